/*
 * Supplies account-level APIs for ServiceFacade. The old API, user, charge and activator factory
 * are all the one ViewerUserImpl from getInstance, so state set through one is seen through the
 * others. Only getAI builds a new object, a ViewerDeviceImpl for the given device.
 */
package app;

import com.evlevio.smarthome.viewer.api.IZJViewerAI;
import com.evlevio.smarthome.viewer.api.IZJViewerCharge;
import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.activator.IZJActivatorFactory;
import com.evlevio.smarthome.viewer.business.impl.ViewerDeviceImpl;
import com.evlevio.smarthome.viewer.business.impl.ViewerUserImpl;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;

import sdk.ServiceFacade;

public class ServiceFacadeImpl implements ServiceFacade {
    @Override
    public IZJViewerOld getOld() {
        return ViewerUserImpl.getInstance();
    }

    @Override
    public IZJViewerUser getUser() {
        return ViewerUserImpl.getInstance();
    }

    @Override
    public IZJViewerCharge getCharge() {
        return ViewerUserImpl.getInstance();
    }

    @Override
    public IZJActivatorFactory getActivatorFactory() {
        return ViewerUserImpl.getInstance();
    }

    @Override
    public IZJViewerAI getAI(String deviceId) {
        return new ViewerDeviceImpl(deviceId);
    }
}
