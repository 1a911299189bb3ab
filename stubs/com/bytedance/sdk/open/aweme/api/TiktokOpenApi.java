// Small working replacement for the Douyin open SDK: hands a share request to the Douyin app.
package com.bytedance.sdk.open.aweme.api;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.share.Share;

import java.util.ArrayList;

public class TiktokOpenApi {

    private static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";

    private final Activity activity;

    public TiktokOpenApi(Activity activity) {
        this.activity = activity;
    }

    // Starts the Douyin app with the request's video paths (extra "video_paths").
    public boolean share(Share.Request request) {
        ArrayList<String> paths = request.mMediaContent == null ? new ArrayList<>()
                : request.mMediaContent.mMediaObject.mVideoPaths;
        activity.startActivity(new Intent(Intent.ACTION_SEND).setPackage(DOUYIN_PACKAGE).setType("video/mp4")
                .putStringArrayListExtra("video_paths", paths));
        return true;
    }
}
