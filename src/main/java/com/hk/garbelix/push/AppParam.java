package com.hk.garbelix.push;

/**
 * The app's keys at the phone makers' push services, filled in for a release build.
 */
public class AppParam {
    public static String appKey = "YOUR_OPPO_APP_KEY";
    public static String appSecret = "YOUR_OPPO_APP_SECRET";
    public static String xiaomiAppid = "YOUR_XIAOMI_APP_ID";
    public static String xiaomiAppAppKey = "YOUR_XIAOMI_APP_KEY";
}
