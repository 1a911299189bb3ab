/*
 * Share board type codes, stored by UMeng.showShareBoard and checked in its onclick.
 */
package org.cocos2dx.javascript.umeng;

public class UMengConsts {

    public static final int SHARE_BOARD_TYPE_IAMGE = 0;
    public static final int SHARE_BOARD_TYPE_VIDEO = 1;

}
