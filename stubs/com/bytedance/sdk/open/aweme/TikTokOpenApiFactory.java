// Small working replacement for the Douyin open SDK: makes the api that shares to the Douyin app.
package com.bytedance.sdk.open.aweme;

import android.app.Activity;

import com.bytedance.sdk.open.aweme.api.TiktokOpenApi;

public class TikTokOpenApiFactory {

    public static TiktokOpenApi create(Activity activity, int target) {
        return new TiktokOpenApi(activity);
    }
}
