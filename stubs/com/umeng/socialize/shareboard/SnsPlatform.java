// Small working replacement for UMeng share: one entry of the share board.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {

    public String mKeyword;
    public String mShowWord;
    public int mIcon;
    public SHARE_MEDIA mPlatform;

    public SnsPlatform(String keyword, String showWord, int icon, SHARE_MEDIA platform) {
        mKeyword = keyword;
        mShowWord = showWord;
        mIcon = icon;
        mPlatform = platform;
    }

    @Override
    public String toString() {
        return mShowWord;
    }
}
