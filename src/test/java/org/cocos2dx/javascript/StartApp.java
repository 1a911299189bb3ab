/*
 * Runs the app by hand as the game would. Robolectric builds AppActivity, and the packages named
 * in the system property installed (comma-separated) are added. Each call in the property calls
 * (semicolon-separated) is then made. A call is either a static method named class.method relative
 * to org.cocos2dx.javascript with text arguments, or tap(word), which clicks the share-board entry
 * with that word. report() runs after start-up and after each call: it prints only what is new and
 * answers consent requests until none is left.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

// The start (left out of the test run): Android, here Robolectric, starts the app, then each call
// of -Dcalls runs as the game's script makes it, and what came back is printed.
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private AppActivity activity;
    /**
     * What the previous report saw: ad-layer children and showing dialogs. Insertion order keeps
     * the printing order stable.
     */
    private Set<Object> onScreen = new LinkedHashSet<>();
    /**
     * How many evalString logs and toasts were already printed. report() prints from these indexes
     * on and leaves them at the list sizes.
     */
    private int scripts = 0;
    private int toasts = 0;

    @Test
    public void start() throws Exception {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // With no installed property, the default "" splits into one blank name, which is skipped.
        // For example, -Dinstalled=com.ss.android.ugc.aweme makes checkAppInstalled true for that
        // package.
        for (String name : System.getProperty("installed", "").split(",")) {
            if (!name.isBlank()) {
                PackageInfo info = new PackageInfo();
                info.packageName = name.trim();
                shadowOf(activity.getPackageManager()).installPackage(info);
            }
        }
        System.out.println("started " + GameApplication.app + ", " + activity);
        // Prints what start-up itself showed or logged.
        report();
        for (String call : System.getProperty("calls", "").split(";")) {
            if (call.isBlank()) {
                continue;
            }
            System.out.println("> " + call.trim());
            // For "advert.gdt.gdt.showBanner(4)", name is "advert.gdt.gdt.showBanner" and args is
            // ["4"]. For "record.record_.stopRecord()", args is [""], which is passed on as no
            // arguments. Each call needs its parentheses. Arguments are split on every comma and
            // are not unquoted, so a comma inside a value adds an argument.
            String name = call.substring(0, call.indexOf('(')).trim();
            String[] args = call.substring(call.indexOf('(') + 1, call.lastIndexOf(')')).split(",");
            if (name.equals("tap")) {
                AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
                // The latest alert dialog must be the share board and list the word, as in
                // tap(WEIXIN). Otherwise indexOf gives -1 or there is no dialog to click.
                shadowOf(board).clickOnItem(words(board).indexOf(args[0].trim()));
            } else {
                invoke(name, args[0].isBlank() ? new String[0] : args);
            }
            report();
        }
    }

    // As the engine's reflection bridge does: a static method, its int or String arguments given as text.
    private static void invoke(String name, String[] args) throws Exception {
        // lastIndexOf splits class from method: "umeng.UMeng.share" loads
        // org.cocos2dx.javascript.umeng.UMeng and looks for share. getMethods lists only public
        // methods, and the first one with that name and as many parameters as arguments is taken.
        int dot = name.lastIndexOf('.');
        for (Method method : Class.forName("org.cocos2dx.javascript." + name.substring(0, dot)).getMethods()) {
            if (method.getName().equals(name.substring(dot + 1)) && method.getParameterCount() == args.length) {
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    // int parameters are parsed with Integer.valueOf, and a non-number throws
                    // NumberFormatException. Every other parameter gets the trimmed text, so only
                    // int and String parameters can be called.
                    values[i] = method.getParameterTypes()[i] == int.class ? Integer.valueOf(args[i].trim()) : args[i].trim();
                }
                // The target is null, so the method must be static.
                method.invoke(null, values);
                return;
            }
        }
        throw new NoSuchMethodException(name);
    }

    // Lets the main thread run and prints what came back; a consent request is answered "allow".
    private void report() {
        // consent starts each pass as null. A pass that answers a request loops again, so the
        // effects of the answer are printed too.
        for (ShadowActivity.IntentForResult consent = null; ; consent = null) {
            // Posted tasks such as ad loads run first, so their callbacks have happened before
            // anything is printed.
            shadowOf(Looper.getMainLooper()).idle();
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("evalString");
            for (; scripts < logs.size(); scripts++) {
                System.out.println("  script: " + logs.get(scripts).msg);
            }
            List<Toast> shown = shadowOf(activity.getApplication()).getShownToasts();
            for (; toasts < shown.size(); toasts++) {
                System.out.println("  toast: " + ReflectionHelpers.getField(shadowOf(shown.get(toasts)), "text"));
            }
            Set<Object> now = new LinkedHashSet<>();
            for (int i = 0; i < activity.adLayer.getChildCount(); i++) {
                now.add(activity.adLayer.getChildAt(i));
            }
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // A dismissed dialog can remain in getShownDialogs, so only dialogs still showing
                // count.
                if (dialog.isShowing()) {
                    now.add(dialog);
                }
            }
            // Whatever is present now but was not in onScreen is new. Whatever remains in onScreen
            // after these removals has gone.
            for (Object thing : now) {
                if (!onScreen.remove(thing)) {
                    System.out.println("  shown: " + describe(thing));
                }
            }
            for (Object thing : onScreen) {
                System.out.println("  gone: " + describe(thing));
            }
            onScreen = now;
            // Drains every started activity. Activity.startActivity goes through
            // startActivityForResult with request code -1, so only real requests for a result,
            // such as the screen-capture consent, are kept, the last one winning.
            for (ShadowActivity.IntentForResult started; (started = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                System.out.println("  intent: " + started.intent + " " + started.intent.getExtras());
                consent = started.requestCode >= 0 ? started : consent;
            }
            if (consent == null) {
                return;
            }
            System.out.println("  answered: allow");
            // Answers only the last request, and the loop then idles and reports again.
            shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null);
        }
    }

    /**
     * Entry texts are each entry's toString. For a share board, that is the SnsPlatform's show
     * word.
     */
    private static List<String> words(AlertDialog board) {
        List<String> words = new ArrayList<>();
        for (int i = 0; i < board.getListView().getCount(); i++) {
            words.add(board.getListView().getItemAtPosition(i).toString());
        }
        return words;
    }

    private static String describe(Object thing) {
        // Only a dialog built from a list has a list view. So the share board prints with its
        // entries, while the interstitial's dialog or a banner view prints as its class name.
        boolean board = thing instanceof AlertDialog && ((AlertDialog) thing).getListView() != null;
        return board ? "share board " + words((AlertDialog) thing) : thing.getClass().getSimpleName();
    }
}
