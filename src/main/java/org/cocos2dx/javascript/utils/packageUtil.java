/*
 * Tells whether a package is installed: getPackageInfo throws NameNotFoundException for a name the
 * package manager doesn't know, and that becomes false.
 */
package org.cocos2dx.javascript.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class packageUtil {

    // 检查手机上是否安装了某个应用
    public static boolean checkAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
