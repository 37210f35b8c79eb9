// Stands in for the camera SDK's IZJViewerUser, which can't be had.
package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.bean.config.OwnerAccountInfo;
import com.evlevio.smarthome.viewer.callback.ILoginCallback;
import com.evlevio.smarthome.viewer.callback.IGetUserIdCallback;
import com.evlevio.smarthome.viewer.callback.IGetDidByLicenseCallback;
import com.evlevio.smarthome.viewer.callback.IRefreshVcardCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.ICacheSizeCallback;
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback;
import com.evlevio.smarthome.viewer.constant.PushPlatformEnum;

public interface IZJViewerUser {
    boolean isLogin();
    String getUserId();
    String getUserToken();
    void loginByEmail(String email, String pwd, ILoginCallback callback);
    void loginByMobile(String countryCode, String mobile, String pwd, ILoginCallback callback);
    void registerByEmail(String email, String pwd, IResultCallback callback);
    void registerByMobile(String countryCode, String mobile, String pwd, IResultCallback callback);
    void resetPwdByEmail(String email, String pwd, IResultCallback callback);
    void resetPwdByMobile(String countryCode, String mobile, String pwd, IResultCallback callback);
    void setPushToken(PushPlatformEnum platform, String token);
    ITask getUserIdByEmail(String email, IGetUserIdCallback callback);
    ITask getUserIdByMobile(String countryCode, String mobile, IGetUserIdCallback callback);
    void getDeviceIdByLicense(String license, IGetDidByLicenseCallback callback);
    UserVCardBean getShareUserVCardInfo(String userId);
    UserVCardBean getOwnerVCardInfo();
    void setOwnerVCardInfo(UserVCardBean vCard);
    OwnerAccountInfo getOwnerAccountInfo();
    void refreshUserVCardInfo(String userId, IRefreshVcardCallback callback);
    void changeDeviceOwner(String url, String groupId, IResultCallback callback);
    void shareDeviceByQR(String deviceId, IResultCallback callback);
    void deleteAccount(IResultCallback callback);
    void refreshDeviceStatus(IResultCallback callback);
    void startLanSearch();
    void getLocalCacheSize(ICacheSizeCallback callback);
    void cleanLocalCache(int type, IResultCallback callback);
    void uploadPTZImageToCloud(String deviceId, String filePath, IUploadFileCallback callback);
    void deleteCloudFile(String deviceId, String fileId, IResultCallback callback);
}
