/*
 * Opens the editor for the selected event-transport link and then sets whether the OkWithSave
 * action is shown.
 */
package ru.raltezo.vms.ui.transport;

import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.events.entities.Event2Transport;

public class EditorEvent2TransportLink extends EditorButtonInAsyncList {
	
	@Override
	public void actionPerformed(Object arg0) {
		
		super.actionPerformed(arg0);
		
		UISetter panel = InitializedVariable.factory.getCurrentPanel(this.getContext().getKeyPage());
		
		List<Object> l = ((BigContentViewer)this.getContext().getPresentator().getViewer()).getSelectedItems();
		
		//Если дата закрытия уже прошла - кнопка недоступна
		panel.setVisibleToAction(OkWithSave.class, true);
		if(l!=null&&l.size()>0){
			Event2Transport link = (Event2Transport)l.get(0);
			if(link.getFinishDate()!=null&&link.getFinishDate().before(new Date())){
				panel.setVisibleToAction(OkWithSave.class, false);
			}
		}
		
	}

}
