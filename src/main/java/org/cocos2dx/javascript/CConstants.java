/*
 * Mutable static settings shared across the app, such as the debug flag that selects the Adjust
 * environment, and the log tag.
 */
package org.cocos2dx.javascript;

public class CConstants {
    /**
     * DEBUG is a boxed Boolean, so setting it to null makes the unboxing in GameApplication throw.
     */
    public static Boolean DEBUG = false;
    public static String TAG = "lmss_log";
    public static  String ADJUST_AppToken="YOUR_ADJUST_APP_TOKEN";
    public static  int BANNER_FRESH_COUNT=10;
    public static  boolean IS_LOGIN_SUCCESS=false;

    public static  String ADT_APPKEY="YOUR_ADT_APP_KEY";
    public static String ADT_VIDEO = "11487";

    public static String ADT_BANNER = "11597";

    public static String ADT_TESTSUIT = "YOUR_ADT_APP_KEY";
}
