/*
 * Save button for an event form that stamps the reaction time, saves the event, clears the alarm
 * flag of the initiating device when the event looks like an alarm, and then closes the tab.
 */
package ru.raltezo.vms.ui.tracks.trackinrealtimelite.event;

import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.ws.objects.events.entities.Event;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.proxy.UniversalProxy;

/**
 * Кнопка сохранения изменений и закрытия вкладки
 * 
 */
public class OkWithSaveClose extends OkWithSave {

	@Override
	public void update(Object object) {
		UniversalProxy proxy = CurrentProxyFactory.getProxy(object.getClass());
		Event e = (Event) object;
		// Set before saving so the stored record carries the time the button was used.
		e.setReactionDate(new Date());
		e = (Event) ManagerBD.universalSave(proxy, e);
		// Treated as an alarm when the lowercased message contains either alarm word stem, or the
		// importance description is exactly the alarm word; the initiator must be set because its
		// id is passed to clearAlarmFlag, and the check reads the event returned by the save.
		if (e.getInitiator() != null
				&& ((e.getMessage().toLowerCase().indexOf("тревог") > -1 || e.getMessage().toLowerCase().indexOf("тревож") > -1) || (e
						.getImportanceEvent() != null && "тревога".equals(e.getImportanceEvent().getDescription().toLowerCase())))) {
			NDDataWSProxy nddataWSProxy = (NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class);
			nddataWSProxy.clearAlarmFlag(InitializedVariable.context, new Long[] { e.getInitiator() });
		}
	}

	@Override
	public void actionPerformed(Object message) {
		super.actionPerformed(message);
		// Closes the page with the context's key after the base action has finished.
		getContext().getPanel().getFactory().close(getContext().getKeyPage());
	}
}
