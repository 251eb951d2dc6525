/*
 * OK button of a selection dialog that links the chosen transports to the current operational
 * information entry: getObject hands the selected rows to update, or null when nothing is
 * selected, in which case update does nothing.
 */
package ru.raltezo.vms.ui.police.operationalinformation;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.PoliceTransportGroupLinkWSProxy;
import ru.branerix.ws.objects.police.entities.PoliceTransportGroupLink;
import ru.branerix.ws.objects.vms.TransportUI;

public class OkSelectTransportPolice extends PanelContext.OKButton {

	@Override
	public void update(Object object) {
		// The proxy is fetched before the null check, so it is looked up even when update ends
		// early.
		PoliceTransportGroupLinkWSProxy proxy = (PoliceTransportGroupLinkWSProxy)CurrentProxyFactory.getProxy(
                PoliceTransportGroupLink.class, getContext().getKeyPage());
		if (object == null)
            return;
        // Each selected row must be a TransportUI; their ids are collected in selection order.
        List<?> l = (List<?>) object;
        List<Long> ll = new ArrayList<Long>();
        for (int i = 0; i < l.size(); i++) {
        	TransportUI c = (TransportUI) l.get(i);
            ll.add(c.getId());
        }
        // The OperationalInformation is the object of the panel two context levels up; after the
        // links are stored, initGroups reloads its groups and the node2 presentator is redrawn.
        OperationalInformation oi = (OperationalInformation) getContext().getParentContext().getParentContext().getPanel().getObject();
        
        proxy.addLinks(InitializedVariable.getContext(getContext().getKeyPage()), oi.current.getId(), ll.toArray(new Long[ll.size()]));
        oi.initGroups();
        getContext().getParentContext().getParentContext().getPanel().updateUIForPresentatorName("node2");
	}

	@Override
	public Object getObject() {
        List<?> l = getContext().getPanel().getSelectedItems();
        if (l == null || l.size() == 0) // не выбрано ни одной записи, в
            // этом случае возвращаем null
            return null;
        return l;
	}

}
