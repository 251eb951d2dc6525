/*
 * Saves the edited node's PoliceSubdivision through the universal proxy and puts the entity the
 * save returns back into the node. It then selects that node in the tree viewer of the parent
 * context.
 */
package ru.raltezo.vms.ui.police.policesubdivision;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.TreeViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.police.entities.PoliceSubdivision;
import ru.branerix.ws.proxy.UniversalProxy;

public class OkSavePolice extends OkWithSave{

	@Override
	public void update(Object object) {
		UniversalProxy proxy = CurrentProxyFactory.getProxy(PoliceSubdivision.class);
		// The entity returned by the save replaces the one the node held, so the node and the
		// selection show the saved state.
		PoliceSubdivision da = (PoliceSubdivision)ManagerBD.universalSave(proxy, ((PoliceSubdivisionWithTreeInterface)object).getPoliceSubdivision());
		((PoliceSubdivisionWithTreeInterface)object).setPoliceSubdivisionWithParent(da);
		((TreeViewer)(Object)getContext().getParentContext().getPresentator().getViewer()).setSelection(object);
	}


}
