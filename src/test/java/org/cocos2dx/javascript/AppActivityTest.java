/*
 * Robolectric tests that start AppActivity and call the gdt, record_ and UMeng entry points as the
 * game's script would. They then check what came of it: views in adLayer, dialogs, toasts, started
 * intents, and the script calls read back from the log tag evalString. Ad loads and their
 * callbacks are posted to the main looper, so each test calls idle() before it looks. Robolectric
 * resets toasts, dialogs, logs and installed packages between tests, so a check such as a null
 * latest dialog sees only the current test.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.RelativeLayout;

import org.cocos2dx.javascript.advert.gdt.gdt;
import org.cocos2dx.javascript.advert.gdt.gdtVideo;
import org.cocos2dx.javascript.record.record_;
import org.cocos2dx.javascript.umeng.UMeng;
import org.cocos2dx.javascript.utils.packageUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Starts out not installed. The recording test expects checkAppInstalled to give false until
     * it installs a PackageInfo with this name.
     */
    private static final String DOUYIN = "com.ss.android.ugc.aweme";

    private AppActivity activity;

    @Before
    public void start() {
        // setup() runs create, start and resume, so adLayer exists and the modules are started
        // before any test body runs.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Runs the tasks posted to the main looper until none is due, including ones those tasks post,
     * such as a load that posts the show.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Messages logged under evalString, in logging order. ShadowLog keeps them for the whole test,
     * so later checks index into the full list (get(1), get(3)).
     */
    private static List<String> evals() {
        return ShadowLog.getLogsForTag("evalString").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Takes the next request started for a result, that is the screen-capture consent, and answers
     * it with resultCode through onActivityResult. It then idles for what the answer posts. It
     * throws if no request was started.
     */
    private void answerConsent(int resultCode) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, resultCode, null);
        idle();
    }

    @Test
    public void startsTheAppAndItsModules() {
        // Holds only if the manifest names GameApplication, which Robolectric reads to make the
        // application.
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        assertNotNull(activity.adLayer.getParent());
        // Each throws unless its module was initialised.
        gdt.hideBanner();
        record_.stopRecord();
        UMeng.share("l", "i", "t", "d");
        idle();
        // After idling, hideBanner with no banner left adLayer empty, and none of the calls showed
        // a toast.
        assertEquals(0, activity.adLayer.getChildCount());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void videoReportsCompleteOnlyWhenPlayedThroughAndFailOnAFailedLoad() {
        // With a network the video loads, plays through and closes in one idle, so exactly one
        // report is logged: complete with "1".
        gdt.showVideo();
        idle();
        assertEquals(Arrays.asList("cc.vv.SDKMgr.adVideoComplete(\"1\")"), evals());
        gdtVideo video = new gdtVideo();
        video.init(activity);
        // onVideoComplete before show() does not count: the test expects the close right after
        // show() to report "0".
        video.onVideoComplete();
        video.show();
        video.onADClose();
        assertEquals("cc.vv.SDKMgr.adVideoComplete(\"0\")", evals().get(1));
        idle();
        // After the idle, the ad that show() asked for has been shown, so the test expects this
        // onADLoad to give the already-shown toast instead of showing it again.
        video.onADLoad();
        assertEquals("此条广告已经展示过，请再次请求广告后进行广告展示！", ShadowToast.getTextOfLatestToast());
        // With no active network, AdError.ofLoad returns an error for every load from here on, so
        // the video, banner and interstitial loads all fail.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        gdt.showVideo();
        gdt.showBanner(1);
        gdt.showInstl();
        idle();
        // Index 3, because one more report was logged between the "0" above and this failure.
        assertEquals("cc.vv.SDKMgr.adVideoFail()", evals().get(3));
        assertEquals(1, ShadowLog.getLogsForTag("BANNER").size());
        // gdtInstl.onNoAD only logs, so no interstitial dialog appears.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannerPositionsGiveTheirRulesHideTakesTheLatestOffAndInterstitialShowsOnceReceived() {
        // Side rule expected for positions 1, 4 and 5 in turn. Position 2 gets no rule at all.
        int[] sides = {RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_RIGHT};
        int[] positions = {1, 4, 5, 2};
        for (int i = 0; i < positions.length; i++) {
            gdt.showBanner(positions[i]);
            idle();
            // Child 0 is read each round, so each showBanner must leave only the newest banner in
            // the layer. The empty layer after a single hideBanner relies on this too.
            int[] rules = ((RelativeLayout.LayoutParams) activity.adLayer.getChildAt(0).getLayoutParams()).getRules();
            // getRules() has one slot per verb, 0 where unset, so a zeroed array of the same
            // length is the no-rule case. For position 4 (i = 1) only ALIGN_PARENT_BOTTOM and
            // ALIGN_PARENT_LEFT hold RelativeLayout.TRUE. For position 2 (i = 3) all slots stay 0.
            int[] expected = new int[rules.length];
            if (i < sides.length) {
                expected[RelativeLayout.ALIGN_PARENT_BOTTOM] = RelativeLayout.TRUE;
                expected[sides[i]] = RelativeLayout.TRUE;
            }
            assertArrayEquals(expected, rules);
        }
        gdt.hideBanner();
        gdt.showInstl();
        // showInstl only posts the load, so no dialog exists before the idle. After it,
        // onADReceive has shown the ad as a dialog.
        assertNull(ShadowDialog.getLatestDialog());
        idle();
        assertEquals(0, activity.adLayer.getChildCount());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareOpensWeChatBoardAndTapSendsTheWebCard() {
        UMeng.share("https://a.b/c", "https://a.b/i.png", "Title", "Desc");
        idle();
        // The latest alert dialog is the share board. Its entries print as their show words, so
        // the WEIXIN platform appears as "WEIXIN".
        ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("WEIXIN", board.getAdapter().getItem(0).toString());
        // Tapping the entry sends the web card as an ACTION_SEND to the WEIXIN app's package, with
        // url, title and description as extras. The thumb extra is not checked.
        board.clickOnItem(0);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("https://a.b/c", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Title", sent.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("Desc", sent.getStringExtra("description"));
    }

    @Test
    public void recordingAsksConsentAndStopSharesToDouyinOnlyWhenInstalled() {
        assertFalse(packageUtil.checkAppInstalled(activity, DOUYIN));
        record_.beginRecord();
        idle();
        assertEquals("开始录制", ShadowToast.getTextOfLatestToast());
        // beginRecord showed the start toast and asked for consent. A refused consent makes no
        // script call.
        answerConsent(Activity.RESULT_CANCELED);
        assertTrue(evals().isEmpty());
        record_.beginRecord();
        idle();
        answerConsent(Activity.RESULT_OK);
        // An allowed consent makes exactly one call, beginRecordResult().
        assertEquals(Arrays.asList("cc.vv.SDKMgr.beginRecordResult()"), evals());
        record_.stopRecord();
        idle();
        // The success toast comes before the install hint, so showedToast finds it while the hint
        // is the latest. The path is read from the shared recorder after stop.
        assertTrue(ShadowToast.showedToast("录屏成功：" + GameApplication.app.getSRHelper().getRecordFilePath()));
        assertEquals("请安装抖音或通过相册分享", ShadowToast.getTextOfLatestToast());
        // With the app missing, no share board opens.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        PackageInfo douyin = new PackageInfo();
        douyin.packageName = DOUYIN;
        // Installing a PackageInfo in the shadow package manager is all checkAppInstalled needs.
        shadowOf(activity.getPackageManager()).installPackage(douyin);
        assertTrue(packageUtil.checkAppInstalled(activity, DOUYIN));
        record_.beginRecord();
        idle();
        answerConsent(Activity.RESULT_OK);
        record_.stopRecord();
        idle();
        String path = GameApplication.app.getSRHelper().getRecordFilePath();
        // Now the success toast is the last one, and the board offers the app's entry. Tapping it
        // sends the recording's path in video_paths to that package.
        assertEquals("录屏成功：" + path, ShadowToast.getTextOfLatestToast());
        ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("抖音", board.getAdapter().getItem(0).toString());
        board.clickOnItem(0);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DOUYIN, sent.getPackage());
        assertEquals(Arrays.asList(path), sent.getStringArrayListExtra("video_paths"));
    }
}
