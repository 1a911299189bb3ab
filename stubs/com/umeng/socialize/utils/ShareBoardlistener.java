// Small working replacement for UMeng share: the share board's tap listener.
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    // platform is null for a button added with ShareAction.addButton.
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform);
}
