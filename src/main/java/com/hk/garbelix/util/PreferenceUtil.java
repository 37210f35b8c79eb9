/*
 * Getters fall back to "" for strings, 0 for numbers and true for the show-once flags, so a fresh
 * install shows every tip. Each per-device prefix ends in an underscore before the id:
 * "resolution_" and device "abc" give "resolution_abc". The login password alone lives in a static
 * field instead of the file.
 */
package com.hk.garbelix.util;

import android.content.Context;

/**
 * The app's named settings, kept through PreferencesUtils. Per-device values carry the device id
 * in their key.
 */
public class PreferenceUtil {
    /**
     * These strings are the names stored on disk; renaming one loses the values already saved
     * under the old name.
     */
    private static final String LANGUAGE = "language";
    private static final String RESOLUTION = "resolution_";
    private static final String SCREEN_MODEL = "screen_model_";
    private static final String GUN_KNOWS = "gun_knows";
    private static final String BANNER_SHOW = "banner_show";
    private static final String SHOW_GUIDE = "show_guide";
    private static final String LOGIN_ACCOUNT = "login_account";
    private static final String IS_LOGOUT = "is_logout";
    private static final String FIRST_LOGIN = "first_login";
    private static final String HUAWEI_TOKEN = "huawei_token";
    private static final String VERSION_NAME = "version_name";
    private static final String MAC = "mac_";
    private static final String SIM = "sim_";
    private static final String DEVICE_NAME = "device_name_";

    /**
     * "" rather than null when no language was chosen.
     */
    public static String getLanugage(Context context) {
        return PreferencesUtils.getString(context, LANGUAGE, "");
    }

    public static void setLanguageKey(Context context, String language) {
        PreferencesUtils.putString(context, LANGUAGE, language);
    }

    /**
     * Index of the stream quality, 0 or 1; 0 until one is chosen.
     */
    public static int getResolutionMode(Context context, String deviceId) {
        // Prefix plus id gives each device its own choice; a null id makes the key
        // "resolution_null".
        return PreferencesUtils.getInt(context, RESOLUTION + deviceId, 0);
    }

    /**
     * Writes the value getResolutionMode reads for the same device; nothing here holds it to 0 or
     * 1.
     */
    public static void setResolutionMode(Context context, String deviceId, int mode) {
        PreferencesUtils.putInt(context, RESOLUTION + deviceId, mode);
    }

    /**
     * Per-device integer, 0 until set.
     */
    public static int getScreenMdeol(Context context, String deviceId) {
        return PreferencesUtils.getInt(context, SCREEN_MODEL + deviceId, 0);
    }

    public static void setScreenMdeol(Context context, String deviceId, int model) {
        PreferencesUtils.putInt(context, SCREEN_MODEL + deviceId, model);
    }

    /**
     * The gun-ball tip shows until it is dismissed once.
     */
    public static boolean getGunKonwsIsShow(Context context) {
        // Reads true until setGunKonws stores false.
        return PreferencesUtils.getBoolean(context, GUN_KNOWS, true);
    }

    public static void setGunKonws(Context context, boolean show) {
        PreferencesUtils.putBoolean(context, GUN_KNOWS, show);
    }

    public static boolean getBannerIsShow(Context context) {
        return PreferencesUtils.getBoolean(context, BANNER_SHOW, true);
    }

    /**
     * Stores whether the player's guide banner still shows; false stops it.
     */
    public static void setBannerHide(Context context, boolean show) {
        PreferencesUtils.putBoolean(context, BANNER_SHOW, show);
    }

    /**
     * Shares its name with the setter below; the overload taking a boolean writes, this one reads
     * and defaults to true.
     */
    public static boolean needShowGuide(Context context) {
        return PreferencesUtils.getBoolean(context, SHOW_GUIDE, true);
    }

    public static void needShowGuide(Context context, boolean show) {
        PreferencesUtils.putBoolean(context, SHOW_GUIDE, show);
    }

    public static String getLoginAccount(Context context) {
        // "" when no account has been saved.
        return PreferencesUtils.getString(context, LOGIN_ACCOUNT, "");
    }

    public static void setLoginAccount(Context context, String account) {
        PreferencesUtils.putString(context, LOGIN_ACCOUNT, account);
    }

    /**
     * The password of the last login or registration. It is kept in memory only, never in the
     * preferences file, so it pre-fills the login until the app's process ends.
     */
    private static String loginPassword = "";

    /**
     * Both password methods ignore the context; the value is "" after each process start.
     */
    public static String getUnencodePWD(Context context) {
        return loginPassword;
    }

    public static void setUnencodePSW(Context context, String password) {
        loginPassword = password;
    }

    public static void setIsLogout(Context context, boolean isLogout) {
        // Each setter returns before the write reaches disk, since PreferencesUtils uses apply().
        PreferencesUtils.putBoolean(context, IS_LOGOUT, isLogout);
    }

    /**
     * Argument order differs from the other setters: flag first, context second.
     */
    public static void setIsFristLogin(boolean isFirst, Context context) {
        PreferencesUtils.putBoolean(context, FIRST_LOGIN, isFirst);
    }

    public static void setHuaweiToken(Context context, String token) {
        PreferencesUtils.putString(context, HUAWEI_TOKEN, token);
    }

    public static void setVersionName(Context context, String versionName) {
        PreferencesUtils.putString(context, VERSION_NAME, versionName);
    }

    /**
     * "" until a MAC is stored for this device.
     */
    public static String getMacAddress(Context context, String deviceId) {
        return PreferencesUtils.getString(context, MAC + deviceId, "");
    }

    public static void setMacAddress(Context context, String deviceId, String mac) {
        PreferencesUtils.putString(context, MAC + deviceId, mac);
    }

    public static void setSim(Context context, String deviceId, String sim) {
        PreferencesUtils.putString(context, SIM + deviceId, sim);
    }

    /**
     * Keyed "device_name_" plus id, so renaming one device overwrites only its own entry.
     */
    public static void setDeviceName(Context context, String deviceId, String name) {
        PreferencesUtils.putString(context, DEVICE_NAME + deviceId, name);
    }
}
