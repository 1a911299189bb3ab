// Small working replacement for UMeng share: the platforms, each with its app's package.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only WEIXIN is defined here, while UMeng's enum also lists QQ, SINA and other platforms.
     */
    WEIXIN("com.tencent.mm");

    public final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }
}
