/*
 * Supplies group objects for GroupFacade: a new ViewerGroupImpl for each group id, while the group
 * manager is the one shared ViewerUserImpl instance.
 */
package app;

import com.evlevio.smarthome.viewer.api.IZJViewerGroup;
import com.evlevio.smarthome.viewer.api.IZJViewerGroupManager;
import com.evlevio.smarthome.viewer.business.impl.ViewerGroupImpl;
import com.evlevio.smarthome.viewer.business.impl.ViewerUserImpl;

import sdk.GroupFacade;

public class GroupFacadeImpl implements GroupFacade {
    @Override
    public IZJViewerGroup getGroup(String groupId) {
        return new ViewerGroupImpl(groupId);
    }

    @Override
    public IZJViewerGroupManager getGroupManager() {
        return ViewerUserImpl.getInstance();
    }
}
