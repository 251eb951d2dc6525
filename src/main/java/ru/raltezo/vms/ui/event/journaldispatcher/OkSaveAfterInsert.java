/*
 * OK action for a journal dispatcher entry form that saves the edited JournalDispatcherExt as a
 * new JournalDispatcher through the web service. It first commits pending edits to the form object
 * and requires an event or a status link. It then copies the message, the status link and the
 * event id into the new entity. After saving, it refreshes the panel two context levels up and
 * closes.
 */
package ru.raltezo.vms.ui.event.journaldispatcher;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.JournalDispatcherWSProxy;
import ru.branerix.ws.objects.events.entities.Event;
import ru.branerix.ws.objects.events.entities.JournalDispatcher;
import ru.branerix.ws.objects.events.entities.ext.JournalDispatcherExt;

public class OkSaveAfterInsert extends OkWithSave {
	
	@Override
	public void actionPerformed(Object message) {

		// Both calls must precede getObject so the object holds values still being typed.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		
		JournalDispatcherExt jd = (JournalDispatcherExt)getObject();
		// An error is shown and the dialog stays open only when both event and status link are
		// missing; either one alone passes.
		if(jd.getEventUI()==null&&jd.getStatusLink()==null){
    		getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(
					new ErrorMessage("Нужно заполнить хотя бы одно из полей!"),
					new MessageOKButton()
					);
        	return;
    	}
		JournalDispatcherWSProxy proxy= (JournalDispatcherWSProxy)CurrentProxyFactory.getProxy(JournalDispatcher.class);
		JournalDispatcher jdNew = new JournalDispatcher();
		jdNew.setMessage(jd.getMessage());
		jdNew.setStatusLink(jd.getStatusLink());
		if(jd.getEventUI()!=null){
			// Only the id is copied, into an otherwise empty Event, to reference the chosen event.
			jdNew.setEvent(new Event());
			jdNew.getEvent().setId(jd.getEventUI().getId());
		}
		jdNew = proxy.save(InitializedVariable.context, jdNew);
		// Redraws the panel two context levels up so it can show the saved entry.
		getContext().getParentContext().getParentContext().getPanel().updateUI();
		System.out.println("");
		close();
	}
}
