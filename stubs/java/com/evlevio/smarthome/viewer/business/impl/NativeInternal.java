// Stands in for the camera SDK's native listener registry, which can't be had: listeners are kept
// per type and hear events on the main thread, and command results wait here under a request id.
package com.evlevio.smarthome.viewer.business.impl;

import android.os.Handler;
import android.os.Looper;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.callback.I4GPackageNoticeListener;
import com.evlevio.smarthome.viewer.callback.IAdNoticeListener;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener1;
import com.evlevio.smarthome.viewer.callback.IGroupStatusListener;
import com.evlevio.smarthome.viewer.callback.ILanSearchListener;
import com.evlevio.smarthome.viewer.callback.ILocalEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.INVRSubDevStatusChangedListener;
import com.evlevio.smarthome.viewer.callback.INatTypeListener;
import com.evlevio.smarthome.viewer.callback.IOwnerCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.callback.IRecvCustomCmdListener;
import com.evlevio.smarthome.viewer.callback.IServerStatusListener;
import com.evlevio.smarthome.viewer.callback.ISystemNoticeListener;
import com.evlevio.smarthome.viewer.callback.IUpgradeProgressListener;
import com.evlevio.smarthome.viewer.callback.IUserCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IWeChatStatusChangeListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public class NativeInternal {
    private static final NativeInternal INSTANCE = new NativeInternal();
    private final Map<Class<?>, List<Object>> listeners = new ConcurrentHashMap<>();
    private final Map<Integer, Object> results = new ConcurrentHashMap<>();
    private final AtomicInteger nextRequest = new AtomicInteger(1);

    public static NativeInternal b() {
        return INSTANCE;
    }

    public void init() {
    }

    public void destroy() {
        listeners.clear();
    }

    public void post(Runnable runnable) {
        post(runnable, 0);
    }

    public void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    /** Delivers on the main thread unless the returned task is cancelled first. */
    public ITask task(Runnable deliver) {
        AtomicBoolean cancelled = new AtomicBoolean();
        post(() -> {
            if (!cancelled.get()) deliver.run();
        });
        return () -> cancelled.set(true);
    }

    public <T> void fire(Class<T> type, Consumer<T> call) {
        fire(type, call, 0);
    }

    /** Calls every listener registered under the type, on the main thread after the delay. */
    public <T> void fire(Class<T> type, Consumer<T> call, long delayMillis) {
        post(() -> {
            for (Object listener : listeners.getOrDefault(type, new CopyOnWriteArrayList<>())) {
                call.accept(type.cast(listener));
            }
        }, delayMillis);
    }

    /** Keeps a command's result (an Integer is an error code) and returns its request id. */
    public int request(Object result) {
        int id = nextRequest.getAndIncrement();
        results.put(id, result);
        return id;
    }

    /** The result kept under the id; an id that names no request is itself an error code. */
    public Object takeResult(int id) {
        Object result = results.remove(id);
        return result == null ? Integer.valueOf(id) : result;
    }

    private void add(Class<?> type, Object listener) {
        List<Object> list = listeners.computeIfAbsent(type, k -> new CopyOnWriteArrayList<>());
        if (listener != null && !list.contains(listener)) {
            list.add(listener);
        }
    }

    private void remove(Class<?> type, Object listener) {
        List<Object> list = listeners.get(type);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void a(IGroupStatusListener l) { add(IGroupStatusListener.class, l); }
    public void b(IGroupStatusListener l) { remove(IGroupStatusListener.class, l); }
    public void a(IDeviceStatusListener l) { add(IDeviceStatusListener.class, l); }
    public void b(IDeviceStatusListener l) { remove(IDeviceStatusListener.class, l); }
    public void a(IOwnerCfgUpdateListener l) { add(IOwnerCfgUpdateListener.class, l); }
    public void b(IOwnerCfgUpdateListener l) { remove(IOwnerCfgUpdateListener.class, l); }
    public void a(IEventNoticeListener1 l) { add(IEventNoticeListener1.class, l); }
    public void b(IEventNoticeListener1 l) { remove(IEventNoticeListener1.class, l); }
    public void a(ILocalEventNoticeListener l) { add(ILocalEventNoticeListener.class, l); }
    public void b(ILocalEventNoticeListener l) { remove(ILocalEventNoticeListener.class, l); }
    public void a(IRecvCustomCmdListener l) { add(IRecvCustomCmdListener.class, l); }
    public void b(IRecvCustomCmdListener l) { remove(IRecvCustomCmdListener.class, l); }
    public void a(IUpgradeProgressListener l) { add(IUpgradeProgressListener.class, l); }
    public void b(IUpgradeProgressListener l) { remove(IUpgradeProgressListener.class, l); }
    public void a(IDeviceP2PStatusListener l) { add(IDeviceP2PStatusListener.class, l); }
    public void b(IDeviceP2PStatusListener l) { remove(IDeviceP2PStatusListener.class, l); }
    public void a(IAdNoticeListener l) { add(IAdNoticeListener.class, l); }
    public void b(IAdNoticeListener l) { remove(IAdNoticeListener.class, l); }
    public void a(INatTypeListener l) { add(INatTypeListener.class, l); }
    public void b(INatTypeListener l) { remove(INatTypeListener.class, l); }
    public void a(INVRSubDevStatusChangedListener l) { add(INVRSubDevStatusChangedListener.class, l); }
    public void b(INVRSubDevStatusChangedListener l) { remove(INVRSubDevStatusChangedListener.class, l); }

    public void b(IServerStatusListener l) { add(IServerStatusListener.class, l); }
    public void a(IServerStatusListener l) { remove(IServerStatusListener.class, l); }
    public void b(IDeviceCfgUpdateListener l) { add(IDeviceCfgUpdateListener.class, l); }
    public void a(IDeviceCfgUpdateListener l) { remove(IDeviceCfgUpdateListener.class, l); }
    public void b(IUserCfgUpdateListener l) { add(IUserCfgUpdateListener.class, l); }
    public void a(IUserCfgUpdateListener l) { remove(IUserCfgUpdateListener.class, l); }
    public void b(ILanSearchListener l) { add(ILanSearchListener.class, l); }
    public void a(ILanSearchListener l) { remove(ILanSearchListener.class, l); }
    public void b(IEventNoticeListener l) { add(IEventNoticeListener.class, l); }
    public void a(IEventNoticeListener l) { remove(IEventNoticeListener.class, l); }
    public void b(IRecordMP4Listener l) { add(IRecordMP4Listener.class, l); }
    public void a(IRecordMP4Listener l) { remove(IRecordMP4Listener.class, l); }
    public void b(ISystemNoticeListener l) { add(ISystemNoticeListener.class, l); }
    public void a(ISystemNoticeListener l) { remove(ISystemNoticeListener.class, l); }
    public void b(I4GPackageNoticeListener l) { add(I4GPackageNoticeListener.class, l); }
    public void a(I4GPackageNoticeListener l) { remove(I4GPackageNoticeListener.class, l); }
    public void b(IWeChatStatusChangeListener l) { add(IWeChatStatusChangeListener.class, l); }
    public void a(IWeChatStatusChangeListener l) { remove(IWeChatStatusChangeListener.class, l); }
}
