/*
 * Groups account-level SDK services: the old-device, user, charge and activator-factory getters
 * take no argument, and only the AI service is looked up by device id.
 */
package sdk;

import com.evlevio.smarthome.viewer.api.IZJViewerAI;
import com.evlevio.smarthome.viewer.api.IZJViewerCharge;
import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.activator.IZJActivatorFactory;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;

/**
 * Account, charge, activation, AI and old-device services.
 */
public interface ServiceFacade {
    IZJViewerOld getOld();
    IZJViewerUser getUser();
    IZJViewerCharge getCharge();
    IZJActivatorFactory getActivatorFactory();
    IZJViewerAI getAI(String deviceId);
}
