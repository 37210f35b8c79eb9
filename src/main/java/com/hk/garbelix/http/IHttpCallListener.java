package com.hk.garbelix.http;

import com.alibaba.fastjson.JSONObject;

/**
 * Answer of a request to the update server, on the main thread. tag names the request.
 */
public interface IHttpCallListener {
    void onSuccess(String tag, JSONObject data);

    void onError();
}
