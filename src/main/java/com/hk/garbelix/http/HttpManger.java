package com.hk.garbelix.http;

import com.hk.garbelix.util.Constant;

/**
 * Asks the update server about the app on behalf of one listener.
 */
public class HttpManger {
    private final IHttpCallListener listener;

    public HttpManger(IHttpCallListener listener) {
        this.listener = listener;
    }

    /**
     * The newest version of the app with this app id and its release notes.
     */
    public void getAppUpdateInfo(String appId) {
        HttpUtil.get(String.format(Constant.UrL.UPDATEINFO_APP, HttpUtil.encode(appId)), "getAppUpdateInfo", listener);
    }
}
