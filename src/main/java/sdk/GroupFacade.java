package sdk;

import com.evlevio.smarthome.viewer.api.IZJViewerGroup;
import com.evlevio.smarthome.viewer.api.IZJViewerGroupManager;

/**
 * Groups of devices shared between users.
 */
public interface GroupFacade {
    IZJViewerGroup getGroup(String groupId);
    IZJViewerGroupManager getGroupManager();
}
