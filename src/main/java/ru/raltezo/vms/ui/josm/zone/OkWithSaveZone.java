/*
 * The OK button for a zone form. A zone not yet stored is saved once, given the creator of its
 * owner, and saved again. The list viewer is then refreshed and the saved zone selected. A zone
 * that is already stored goes through the inherited update.
 */
package ru.raltezo.vms.ui.josm.zone;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.WatchAreaExt;
import ru.branerix.ws.proxy.UniversalProxy;

public class OkWithSaveZone extends OkWithSave {
	
	@Override
	public void update(Object object) {
		WatchAreaExt w = (WatchAreaExt)object;
		if (!w.isStored()) {
			UniversalProxy proxy = CurrentProxyFactory.getProxy(object.getClass(), getContext().getKeyPage());
			
			//если не существует, то создаем

			w = (WatchAreaExt)ManagerBD.universalSave(proxy, w, getContext().getKeyPage());
			// This needs the result of the first save, because its owner's creator is read from
			// it. The second save stores that value.
			w.setCreatedBy(w.getOwner().getCreatedBy());
			w = (WatchAreaExt)ManagerBD.universalSave(proxy, w, getContext().getKeyPage());
			// The refresh is passed the object as it came in, not the saved copy w.
			getContext().getParentContext().getPresentator().getViewer().update(object, getContext().getParentContext().getAction());
			
			if (w != null) setSelection(w); 
		}
		else super.update(object);
	}
	
}
