/*
 * Initializes game analytics and drives the share board. One shared instance holds the activity
 * and the pending share data. The static share stores the link, image, title and description, then
 * opens the image board on the UI thread, while record_ sets videoUrl before opening the video
 * board. showShareBoard records shareType, and onclick uses it to send either the stored video
 * through the TiktokOpenApi or a web card to the WEIXIN platform.
 */
package org.cocos2dx.javascript.umeng;

import com.bytedance.sdk.open.aweme.TikTokOpenApiFactory;
import com.bytedance.sdk.open.aweme.api.TiktokOpenApi;
import com.bytedance.sdk.open.aweme.base.TikTokMediaContent;
import com.bytedance.sdk.open.aweme.base.TikTokVideoObject;
import com.bytedance.sdk.open.aweme.share.Share;
import com.qq.e.R;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;

import org.cocos2dx.javascript.AppActivity;

public class UMeng implements ShareBoardlistener, UMShareListener {

    /**
     * Replaced by init. The static share method needs init to have run first, since it
     * dereferences instance.activity.
     */
    protected static UMeng instance = null;
    protected AppActivity activity = null;
    /**
     * Starts as the image type, is overwritten on each showShareBoard call and is read in onclick
     * to pick what to send.
     */
    protected int shareType = UMengConsts.SHARE_BOARD_TYPE_IAMGE;

    public String shareImageUrl = "";
    public String shareTitle = "";
    public String shareLink = "";
    public String shareDesc = "";
    public String videoUrl = "";

    public static UMeng getInstance() {
        if (null == instance) {
            instance = new UMeng();
        }
        return instance;
    }

    // 统计初始化
    public void init(AppActivity activity) {
        UMGameAgent.init(activity);

        this.activity = activity;

        instance = this;
    }

    // 打开分享面板
    public void showShareBoard(int shareType) {

        this.shareType = shareType;

        switch (this.shareType) {
            case UMengConsts.SHARE_BOARD_TYPE_IAMGE:
                // A board click callback is set, so tapping WEIXIN is delivered to onclick, which
                // builds the actual web share from the stored fields.
                ShareAction action = new ShareAction(this.activity).withText(this.activity.getString(R.string.app_name));
                action.setDisplayList(SHARE_MEDIA.WEIXIN);
                action.setShareboardclickCallback(this);
                action.open();
                break;
            case UMengConsts.SHARE_BOARD_TYPE_VIDEO:
                ShareAction douyinAction = new ShareAction(this.activity)
                        .withText("弹出地牢");
                // Adds a custom button with the keyword umeng_sharebutton_douyin. onclick matches
                // on that exact keyword, so the two strings must stay equal.
                douyinAction.addButton("抖音","umeng_sharebutton_douyin","icon_douyin","icon_douyin");
                douyinAction.setShareboardclickCallback(this);
                douyinAction.open();
                break;
        }
    }

    /**
     * The fields are set before the board is opened on the UI thread, so a later tap in onclick
     * sees this call's values.
     */
    public static void share(String link, String imageUrl, String title, String des) {
        instance.shareLink = link;
        instance.shareImageUrl = imageUrl;
        instance.shareTitle = title;
        instance.shareDesc = des;

        instance.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.showShareBoard(UMengConsts.SHARE_BOARD_TYPE_IAMGE);
            }
        });
    }

    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        // Custom buttons arrive with share_media null and are told apart by their keyword.
        if (share_media == null) {
            if (snsPlatform.mKeyword.equals("umeng_sharebutton_douyin")) {

                TiktokOpenApi tiktokOpenApi = TikTokOpenApiFactory.create(activity, 1);

                Share.Request request = new Share.Request();

                // 分享视频时，必须使用 mMediaContent
                ArrayList<String> mUri = new ArrayList<>();

                // For the video type, the recorded file path is wrapped as the request's media
                // content. For the image type, the request is sent with no media content.
                if (this.shareType != UMengConsts.SHARE_BOARD_TYPE_IAMGE) {
                    mUri.add(this.videoUrl);
                    TikTokVideoObject videoObject = new TikTokVideoObject();
                    videoObject.mVideoPaths = mUri;

                    TikTokMediaContent mediaContent = new TikTokMediaContent();
                    mediaContent.mMediaObject = videoObject;
                    request.mMediaContent = mediaContent;
                }

                tiktokOpenApi.share(request);
            }
        } else {
            // Taps on built-in platforms only act for the image type. The web card uses shareLink
            // as its URL, shareImageUrl for the thumbnail, plus the stored title and description.
            if (this.shareType == UMengConsts.SHARE_BOARD_TYPE_IAMGE) {
                UMImage image = new UMImage(instance.activity, this.shareImageUrl);

                UMWeb web = new UMWeb(this.shareLink);
                web.setTitle(this.shareTitle);
                web.setThumb(image);
                web.setDescription(this.shareDesc);

                new ShareAction(instance.activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
            }
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }


}
