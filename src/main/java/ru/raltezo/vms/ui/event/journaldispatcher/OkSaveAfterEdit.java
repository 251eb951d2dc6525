/*
 * Saves an edited dispatcher journal entry by flushing the panel's edits into the bound row,
 * fetching the stored entity by that row's id, copying the dispatcher message onto it and saving
 * it through the web service proxy before closing the dialog.
 */
package ru.raltezo.vms.ui.event.journaldispatcher;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.JournalDispatcherWSProxy;
import ru.branerix.ws.objects.events.JournalDispatcherUI;
import ru.branerix.ws.objects.events.entities.JournalDispatcher;

public class OkSaveAfterEdit extends OkWithSave {
	
	@Override
	public void actionPerformed(Object message) {

		// Stopping the cell editor first means a value still being typed is included when the main
		// object is refreshed.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		
		JournalDispatcherUI jdUI = (JournalDispatcherUI)getObject();
		JournalDispatcherWSProxy proxy= (JournalDispatcherWSProxy)CurrentProxyFactory.getProxy(JournalDispatcher.class);
		// The stored entity is reloaded and only its message is replaced. Other fields keep their
		// server values.
		JournalDispatcher jd = proxy._universalGetCurrentObject(InitializedVariable.context, jdUI.getId());
		jd.setMessage(jdUI.getDispMessage());
		jd = (JournalDispatcher)proxy._universalSave(InitializedVariable.context, jd);
		
		System.out.println("");
		close();
	}
}
