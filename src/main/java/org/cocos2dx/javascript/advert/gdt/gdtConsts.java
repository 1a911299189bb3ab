/*
 * Shared constants for the ad helpers: banner position codes read by gdtBanner.show, and the app
 * and per-placement ID strings passed to the SDK ad constructors.
 */
package org.cocos2dx.javascript.advert.gdt;

public class gdtConsts {

    public final static int BANNER_POSITION_B = 1;
    public final static int BANNER_POSITION_LB = 4;
    public final static int BANNER_POSITION_RB = 5;

    public final static String APP_ID = "1110120961";

    public final static String POSITION_BANNER_ID = "8050290725468616";
    public final static String POSITION_VIDEO_ID = "9080995755967740";
    public final static String POSITION_INSTL_ID = "1040292745868668";
}
