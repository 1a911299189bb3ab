// Small working replacement for the Douyin open SDK: a request's media.
package com.bytedance.sdk.open.aweme.base;

public class TikTokMediaContent {
    public TikTokVideoObject mMediaObject;
}
