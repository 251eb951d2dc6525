/*
 * OK action that saves the edited MapEntryKeyValue through the MapEntryKey web service proxy. It
 * then refreshes the panel two context levels up and closes the editor.
 */
package ru.raltezo.cartography.mapentrykey;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.cartography.MapEntryKeyWSProxy;
import ru.branerix.ws.objects.cartography.entities.MapEntryKey;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue;

public class OklMapEntryKeyWithSave extends OkWithSave {

	public void actionPerformed(Object message) {
		
		// Edits in the UI are pushed into the object before it is read.
		getContext().getPanel().updateMainObject();
		MapEntryKeyValue beanWrapper = (MapEntryKeyValue)getContext().getPanel().getObject();
		// The type name is copied from the type object's description so the saved value carries
		// it; the type object must not be null.
		beanWrapper.setTypeName(beanWrapper.getTypeObject().getDescription());
		MapEntryKeyWSProxy proxy = (MapEntryKeyWSProxy) CurrentProxyFactory.getProxy(MapEntryKey.class);
		// The save runs in the session context found through this panel's key page.
		beanWrapper = (MapEntryKeyValue) proxy._universalSave(InitializedVariable.getContext(getContext().getKeyPage()), beanWrapper);
		// Two levels up is the panel that opened this editor; it re-reads and redraws its object
		// so the saved entry shows.
		getContext().getParentContext().getParentContext().getPanel().updateMainObject();
		getContext().getParentContext().getParentContext().getPanel().updateUI();
		close();
	}

}
