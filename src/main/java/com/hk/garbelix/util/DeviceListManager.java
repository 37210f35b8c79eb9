/*
 * Keeps one process-wide device list that observers render. readFromFile seeds the in-memory list
 * and the id map from the cached copy. getDeviceList later rebuilds both from the SDK's groups,
 * carries cached per-device state over and saves the list; setNetInfo then starts asynchronous
 * fetches of snapshots, signal, SIM, 4G and charge-package data for each device. Every callback
 * writes into the same Device objects that serverList holds and passes that very list to the
 * observers, so observers get the live list rather than a copy, and later writes show up in what
 * they already hold.
 */
package com.hk.garbelix.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.GroupDeviceBean;
import com.evlevio.smarthome.viewer.bean.config.I4GChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DeviceListManager {
    private static DeviceListManager instance;
    /**
     * Observers are called synchronously in the order they were added, on whichever thread
     * triggers the update, including SDK callback threads.
     */
    private List<DeviceObserver> observerList = new ArrayList();
    /**
     * This list is handed to observers, returned by getServerList and saved to the cache. It is
     * cleared and refilled in place and never reassigned.
     */
    private ArrayList<Device> serverList = new ArrayList<>();
    /**
     * Id-to-device lookup for getDeviceById. getDeviceList overwrites entries but never removes
     * them, so a device that no longer appears in the groups can still be found here.
     */
    private Map<String, Device> deviceMap = new HashMap();
    private List<Device> fileList = null;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that first
     * calls getInstance; that thread must have a Looper.
     */
    private Handler handler = new Handler();

    public interface DeviceObserver {
        void observer(List<Device> list);
    }

    private DeviceListManager() {
    }

    /**
     * Creates the single instance on first use. The second null check inside the class lock stops
     * a thread that waited on the lock from creating another instance.
     */
    public static DeviceListManager getInstance() {
        if (instance == null) {
            synchronized (DeviceListManager.class) {
                if (instance == null) {
                    instance = new DeviceListManager();
                }
            }
        }
        return instance;
    }

    public ArrayList<Device> getServerList() {
        return this.serverList;
    }

    public void addObserver(DeviceObserver deviceObserver) {
        this.observerList.add(deviceObserver);
    }

    public void removeObeserver(DeviceObserver deviceObserver) {
        this.observerList.remove(deviceObserver);
    }

    /**
     * Empties both lists, the map and the observer list, so every observer would have to register
     * again afterwards.
     */
    private void clear() {
        this.serverList.clear();
        this.fileList.clear();
        this.deviceMap.clear();
        this.observerList.clear();
    }

    /**
     * Observers receive the cached list before the in-memory state is seeded. The restored devices
     * are appended to serverList rather than swapped in, and each is mapped by its id.
     */
    public List<Device> readFromFile() {
        this.fileList = CacheUtil.restoreFromFileAsync(MyApp.myApp.getApplicationContext());
        noticeObserver(this.fileList);
        this.serverList.addAll(this.fileList);
        if (this.fileList != null && this.fileList.size() != 0) {
            for (Device device : this.fileList) {
                this.deviceMap.put(device.getDeviceId(), device);
            }
        }
        return this.fileList;
    }

    private void noticeObserver(List<Device> list) {
        if (this.observerList == null || this.observerList.size() == 0) {
            return;
        }
        for (DeviceObserver deviceObserver : this.observerList) {
            deviceObserver.observer(list);
        }
    }

    /**
     * A null or empty id gives null. An unknown id gives a new placeholder Device with packageId 0
     * that is not added to the map, so each such call returns a fresh object.
     */
    public Device getDeviceById(String deviceId) {
        if (!TextUtils.isEmpty(deviceId)) {
            Device device = this.deviceMap.get(deviceId);
            if (device == null) {
                device = new Device();
                device.setDeviceId(deviceId);
                device.setPackageId(0);
            }
            return device;
        }
        return null;
    }

    /**
     * Groups are walked from last to first, and each group's devices in order; entries without an
     * id are skipped. Reachable devices are inserted at index 0, so they end up reversed:
     * processing A online, B offline and C online yields C, A, B.
     */
    public void getDeviceList() {
        ArrayList devices = new ArrayList();
        List<GroupBean> groupList = ZJViewerSdk.getInstance().getGroupManagerInstance().getGroupList();
        if (groupList != null && groupList.size() > 0) {
            int size = groupList.size();
            IZJViewerUser userInstance = ZJViewerSdk.getInstance().getUserInstance();
            for (int i = size - 1; i >= 0; i--) {
                GroupBean groupBean = groupList.get(i);
                String ownerId = groupBean.getOwnerId();
                List<GroupDeviceBean> deviceList = groupBean.getDeviceList();
                if (deviceList != null && deviceList.size() > 0) {
                    int size2 = deviceList.size();
                    for (int i2 = 0; i2 < size2; i2++) {
                        GroupDeviceBean groupDeviceBean = deviceList.get(i2);
                        ZJLog.i("info", "=============== " + groupDeviceBean);
                        String deviceId = groupDeviceBean.getDeviceId();
                        if (!TextUtils.isEmpty(deviceId)) {
                            Device device = new Device();
                            device.setLastOfflineTime(groupDeviceBean.getLastOfflineTime());
                            device.setDeviceId(deviceId);
                            device.setGroupId(groupBean.getGroupId());
                            device.setJoinTime(groupDeviceBean.getJoinTime());
                            device.setOwnerId(ownerId);
                            // If the SDK reports an empty name, the localized new-device label is
                            // used instead.
                            String deviceName = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceName();
                            if (TextUtils.isEmpty(deviceName)) {
                                deviceName = MyApp.myApp.getResources().getString(R.string.ADD_DEVICE_NEW_DEVICE);
                            }
                            device.setDeviceName(deviceName);
                            device.setDeviceType(ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceType().intValue());
                            device.setPowerSupply(DeviceInfoUtil.getInstance().isPowerSupply(deviceId));
                            device.setPowerLevel(DeviceInfoUtil.getInstance().getPowerLevel(deviceId));
                            device.setNet(DeviceInfoUtil.getDeviceState(MyApp.myApp.getApplicationContext(), device.getDeviceId()));
                            // A device counts as owned when its group's owner id equals the
                            // signed-in user's id.
                            device.setOwner(userInstance.getUserId().equals(ownerId));
                            // carry cached state over from the previous list entry of the same device
                            if (this.serverList != null && this.serverList.size() != 0) {
                                // The copied fields come from the asynchronous fetches in
                                // setNetInfo, which have not rerun yet. Copying them keeps the
                                // last known snapshot path, signal, SIM, charge and package values
                                // instead of blanks until fresh results return.
                                Iterator<Device> it = this.serverList.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    }
                                    Device next = it.next();
                                    if (next.getDeviceId().equals(device.getDeviceId())) {
                                        device.setBitmap(next.getBitmap());
                                        device.setNetLevel(next.getNetLevel());
                                        device.setMsgCont(next.getMsgCount());
                                        device.setSimCardInfo(next.getSimCardInfo());
                                        device.setNetType(next.getNetType());
                                        device.setPackageId(next.getPackageId());
                                        device.setStatus(next.getStatus());
                                        device.setRemain(next.getRemain());
                                        device.setTotal(next.getTotal());
                                        break;
                                    }
                                }
                            }
                            // reachable devices go to the front of the list
                            if (device.getNet() != DeviceStatusEnum.OFFLINE.intValue() && device.getNet() != DeviceStatusEnum.SIM_LIMIT.intValue()) {
                                devices.add(0, device);
                            } else {
                                devices.add(device);
                            }
                            // Each device also starts a charge-manager request, so a rebuild sends
                            // one request per device.
                            CloudChargePackage.getInstance().requestChargeManager(device.getDeviceId());
                            ZJLog.i("info", "===============net " + device);
                        }
                    }
                }
            }
            if (devices.size() != 0) {
                Iterator it = devices.iterator();
                while (it.hasNext()) {
                    Device device = (Device) it.next();
                    this.deviceMap.put(device.getDeviceId(), device);
                }
            }
            // The list is cleared and refilled rather than replaced, so observers and callers that
            // already hold it keep a valid reference.
            if (this.serverList != null) {
                this.serverList.clear();
            }
            this.serverList.addAll(devices);
            noticeObserver(this.serverList);
            CacheUtil.saveDeviceList(MyApp.myApp.getApplicationContext(), this.serverList);
        } else {
            this.serverList.clear();
            noticeObserver(this.serverList);
            CacheUtil.saveDeviceList(MyApp.myApp.getApplicationContext(), this.serverList);
        }
        // Runs after both branches; with an empty list it returns at once.
        setNetInfo();
    }

    /**
     * Only starts per-device work. Offline or SIM-limited devices just refresh their SIM card info
     * synchronously, while reachable ones request a snapshot whose callback drives setDeviceInfo.
     */
    private void setNetInfo() {
        if (this.serverList == null || this.serverList.size() <= 0) {
            return;
        }
        for (Device device : this.serverList) {
            if (device.getNet() != DeviceStatusEnum.OFFLINE.intValue() && device.getNet() != DeviceStatusEnum.SIM_LIMIT.intValue()) {
                // Low-battery devices also record their current energy model.
                if (DeviceInfoUtil.getInstance().isLowBatterDevice(MyApp.myApp.getApplicationContext(), device.getDeviceId())) {
                    device.setCurModelId(DeviceInfoUtil.getInstance().getEnergyMOdel(device.getDeviceId()));
                }
                // A usable device that supports JPEG snapshots is asked right away. Any other
                // reachable device is asked after 5 seconds, on the handler's thread.
                if (device.getNet() == DeviceStatusEnum.CANUSE.intValue() && ZJViewerSdk.getInstance().newIoTInstance(device.getDeviceId()).getInnerIoTInfo().isSupportSnapJpg()) {
                    DeviceInfoUtil.getInstance().getCameraLivePic(device.getDeviceId(), (code, msg, data) -> {
                        setDeviceInfo(code, data, device);
                    });
                } else {
                    this.handler.postDelayed(() -> {
                        DeviceInfoUtil.getInstance().getCameraLivePic(device.getDeviceId(), (code, msg, data) -> {
                            setDeviceInfo(code, data, device);
                        });
                    }, 5000L);
                }
            } else {
                device.setSimCardInfo(DeviceInfoUtil.getInstance().getSimCard(device.getDeviceId()));
            }
        }
    }

    /**
     * A code of 1 is treated as success for every request here. Whatever the snapshot result, the
     * net-info request, the 4G-charge request (when 4G is supported) and the charge-package
     * request still start, and each callback updates the same device and notifies observers.
     */
    private void setDeviceInfo(int code, Object data, Device device) {
        if (1 == code) {
            // On success, data must be the raw image bytes.
            byte[] bytes = (byte[]) data;
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, new BitmapFactory.Options());
            try {
                // The snapshot goes to a file named after the device id in the local directory, so
                // each device has one fixed path. The bitmap path is set only when saving reports
                // success. An exception from building the path or saving is printed and skipped,
                // and the cache is then not saved by this call.
                String path = PathGetter.createLocalPath(MyApp.myApp.getApplicationContext()) + File.separator + device.getDeviceId() + ".png";
                if (BitmapUtil.saveBitmap(bitmap, path)) {
                    device.setBitmap(path);
                }
                noticeObserver(this.serverList);
                CacheUtil.saveDeviceList(MyApp.myApp.getApplicationContext(), this.serverList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Signal, SIM and network type reach observers right away, but they are written to the
        // cache only by a later saveDeviceList call.
        DeviceInfoUtil.getInstance().getDeviceNetInfo(device.getDeviceId(), (netCode, netMsg, netInfo) -> {
            if (netCode == 1) {
                NetworkBean networkBean = (NetworkBean) netInfo;
                device.setNetLevel(networkBean.getSignalStrength());
                device.setSimCardInfo(DeviceInfoUtil.getInstance().getSimCard(device.getDeviceId()));
                device.setNetType(networkBean.getNetType().intValue());
                noticeObserver(this.serverList);
            }
        });
        if (DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId())) {
            DeviceInfoUtil.getInstance().getManagerCharge(device.getDeviceId(), (chargeCode, chargeMsg, charge) -> {
                if (chargeCode == 1) {
                    I4GChargePackageBean i4GChargePackageBean = (I4GChargePackageBean) charge;
                    device.setPlatCard(true);
                    device.setRemain(i4GChargePackageBean.getRemain());
                    device.setTotal(i4GChargePackageBean.getTotal());
                }
                // The status is set to the response code even on failure, and observers are
                // notified either way; the cache is not saved here.
                device.setStatus(chargeCode);
                noticeObserver(this.serverList);
            });
        }
        // For a non-empty list, packageId becomes that of the first package not marked expired, or
        // 0 when all have expired. An empty list leaves packageId unchanged but still notifies
        // observers and saves the cache.
        DeviceInfoUtil.getInstance().getChargePackage(device.getDeviceId(), (packageCode, packageMsg, packages) -> {
            if (packageCode == 1 && packages != null) {
                List list = (List) packages;
                if (list != null && list.size() != 0) {
                    // first package that has not expired
                    ChargePackageBean chargePackageBean = null;
                    Iterator it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        ChargePackageBean chargePackageBean2 = (ChargePackageBean) it.next();
                        if (chargePackageBean2.getStatus() != ChargeStatusEnum.EXPIRED) {
                            chargePackageBean = chargePackageBean2;
                            break;
                        }
                    }
                    if (chargePackageBean == null) {
                        device.setPackageId(0);
                    } else {
                        device.setPackageId(chargePackageBean.getPackageId());
                    }
                }
                noticeObserver(this.serverList);
                CacheUtil.saveDeviceList(MyApp.myApp.getApplicationContext(), this.serverList);
            }
        });
    }
}
