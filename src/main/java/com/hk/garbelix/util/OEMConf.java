package com.hk.garbelix.util;

import android.app.Activity;
import android.content.Context;

import com.hk.garbelix.widget.dialog.PrivacyPolicyDialog;

import java.util.Locale;

/**
 * What this build of the app is branded with: the hotspot names of its cameras, its privacy and
 * terms pages, and the privacy consent that SplashActivity checks.
 */
public class OEMConf {
    public static final String PRIVACY_ACCEPTED = "user_privacy";
    public static final String AI_CAM_AP_PREFIX = "AICAM-AP";
    public static final String ME100 = "ME100-AP";
    public static final String GREEN_VIDEO = "GV-AP";

    public static String getDefaultCamApPrefix() {
        return Constant.WIFI_HISEEX;
    }

    /**
     * Opens the consent dialog over the activity when show is true.
     */
    public static PrivacyPolicyDialog openPrivacy(Activity activity, boolean show) {
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog();
        if (show) {
            dialog.show(activity.getFragmentManager(), "privacy");
        }
        return dialog;
    }

    public static void updatePrivacyAccepted(Context context, boolean accepted) {
        PreferencesUtils.putBoolean(context, PRIVACY_ACCEPTED, accepted);
    }

    public static String showTreayUrl() {
        return isChinese() ? "file:///android_asset/user.html" : "file:///android_asset/user_en.html";
    }

    public static String showPrivacyUrl() {
        return isChinese() ? "file:///android_asset/privace.html" : "file:///android_asset/privace_en.html";
    }

    private static boolean isChinese() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }
}
