// Stands in for the camera SDK's activators, which can't be had. A simulated camera that nobody has
// bound plays the part of the camera being added: by QR code it scans the code the app shows (a
// 4G camera when the builder asks for one), by AP the phone joins its hotspot; either way it goes
// into the builder's group (or a new one of the user's) and comes online.
package com.evlevio.smarthome.viewer.business.impl;

import static com.evlevio.smarthome.viewer.business.impl.NativeClient.beans;
import static com.evlevio.smarthome.viewer.business.impl.NativeClient.list;
import static com.evlevio.smarthome.viewer.business.impl.NativeClient.part;
import static com.evlevio.smarthome.viewer.business.impl.NativeClient.text;

import android.net.Uri;

import com.evlevio.smarthome.viewer.api.activator.IZJAPDirectActivator;
import com.evlevio.smarthome.viewer.api.activator.IZJQRActivator;
import com.evlevio.smarthome.viewer.api.activator.builder.APDirectActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.builder.QRActivatorBuilder;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ActivatorImpl implements IZJQRActivator, IZJAPDirectActivator {
    private final QRActivatorBuilder qr;
    private final APDirectActivatorBuilder ap;
    private boolean running;
    private String deviceId;

    ActivatorImpl(QRActivatorBuilder qr, APDirectActivatorBuilder ap) {
        this.qr = qr;
        this.ap = ap;
    }

    /** The first camera of the wanted kind that is in no group. */
    private static String freeCamera(boolean fourG) {
        for (JsonElement element : list(NativeClient.a().data(), "cameras")) {
            JsonObject camera = element.getAsJsonObject();
            JsonObject info = part(camera, "info");
            boolean is4G = info.has("support4G") && info.get("support4G").getAsBoolean();
            if (is4G == fourG && NativeUser.a().groupOf(text(camera, "deviceId")) == null) {
                return text(camera, "deviceId");
            }
        }
        return null;
    }

    /** Binds the camera into the group, or into a new group of the user's when there is none. */
    private int activate(String groupId, String ssid) {
        if (NativeUser.a().account() == null) return NativeUser.NOT_LOGIN;
        if (NativeUser.a().group(groupId) == null) {
            groupId = text(NativeUser.a().createGroup(text(part(NativeDevice.a().camera(deviceId), "info"), "deviceName")), "groupId");
        }
        if (ssid != null && !ssid.isEmpty()) {
            part(NativeDevice.a().camera(deviceId), "net").addProperty("wifiSSID", ssid);
        }
        return NativeUser.a().bind(groupId, deviceId);
    }

    @Override
    public void createQRCode() {
        String code = new Uri.Builder().scheme("qr").authority("activate").appendQueryParameter("s", qr.getSsid())
                .appendQueryParameter("p", qr.getPassword()).appendQueryParameter("g", qr.getGroupId())
                .appendQueryParameter("t", qr.getGroupToken()).appendQueryParameter("4g", String.valueOf(qr.is4GCamera())).build().toString();
        NativeInternal.b().post(() -> qr.getListener().onQRCodeSuccess(code));
    }

    /** The camera scans the code a moment later; stopConfig before that stops it. */
    @Override
    public void startConfig() {
        running = true;
        NativeInternal.b().post(() -> {
            if (!running) return;
            running = false;
            deviceId = freeCamera(qr.is4GCamera());
            int err = deviceId == null ? NativeUser.NOT_FOUND : activate(qr.getGroupId(), qr.getSsid());
            if (err == 0) qr.getListener().onActiveSuccess(deviceId);
            else qr.getListener().onError(err);
        }, 1000);
    }

    @Override
    public void stopConfig() {
        running = false;
    }

    /** The phone is on a camera's hotspot: that camera answers. */
    @Override
    public void startDirect() {
        running = true;
        deviceId = freeCamera(false);
        NativeInternal.b().post(() -> {
            if (!running) return;
            if (deviceId != null) ap.getListener().onDirectSuccess(deviceId);
            else ap.getListener().onError(NativeUser.NOT_FOUND);
        });
    }

    @Override
    public void getWiFiList() {
        NativeInternal.b().post(() -> ap.getListener().onGetWiFiList(beans(list(NativeClient.a().data(), "wifi"), WiFiBean.class)));
    }

    /** The camera joins the Wi-Fi it is given, then the user's group. */
    @Override
    public void startConfig(String ssid, String pwd) {
        NativeInternal.b().post(() -> {
            if (!running || deviceId == null) return;
            running = false;
            ap.getListener().onConnectWiFi(ssid, deviceId);
            int err = activate(ap.getGroupId(), ssid);
            if (err == 0) ap.getListener().onActiveSuccess(deviceId);
            else ap.getListener().onError(err);
        }, 1000);
    }

    @Override
    public void stop() {
        running = false;
    }
}
