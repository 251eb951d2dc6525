/*
 * Confirm action that saves the edited object group through the proxy, puts the saved result back
 * into its tree wrapper together with its parent, then selects that wrapper in the parent
 * context's tree viewer.
 */
package ru.raltezo.vms.ui.directories.objectgroups;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.TreeViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ObjectGroup;
import ru.branerix.ws.proxy.UniversalProxy;

public class OkObjectGroup extends OkWithSave{
	@Override
    public void update(Object object)
    {
        UniversalProxy proxy=CurrentProxyFactory.getProxy(ObjectGroup.class);
        // The object must be an ObjectGroupWithTreeInterface, and the group returned by
        // universalSave, not the edited one, goes back into the wrapper.
        ObjectGroup da = (ObjectGroup)ManagerBD.universalSave(proxy,((ObjectGroupWithTreeInterface)object).getObjectGroup());
        ((ObjectGroupWithTreeInterface)object).setObjectGroupWithParent(da);
       
        ((TreeViewer) getContext().getParentContext().getPresentator().getViewer()).setSelection(object);
    }
}
