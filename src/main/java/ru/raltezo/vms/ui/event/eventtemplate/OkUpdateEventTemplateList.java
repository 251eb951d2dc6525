/*
 * OK button of an event template selection page that merges the selected templates into the event
 * list of a ViolationIdList held by the page two context levels up.
 */
package ru.raltezo.vms.ui.event.eventtemplate;

import java.util.ArrayList;

import ru.raltezo.vms.ui.sysparam.ViolationIdList;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.events.entities.ext.EventTemplateExt;

public class OkUpdateEventTemplateList extends PanelContext.OKButton{

	@Override
	public void actionPerformed(Object message) {

		// Ends any open cell edit so the selection reflects the latest input.
		getContext().getPanel().stopCellEditor();

		ArrayList<Object> selItemsList = (ArrayList<Object>) getContext().getPanel().getSelectedItems();// текущий контекст
		UISetter<?> parentPanel = getContext().getParentContext().getParentContext().getPanel();//контекст мастер страницы

        ViolationIdList obj = (ViolationIdList)parentPanel.getObject();
        ArrayList<EventTemplateExt> list = obj.getEventList();
        // Templates already in the list, by equals, are skipped so repeated picks add no
        // duplicates.
        for(int i=0;i<selItemsList.size();i++){
        	if(!list.contains((EventTemplateExt)selItemsList.get(i))){
        		list.add((EventTemplateExt)selItemsList.get(i));
        	}
        }
        obj.setEventList(list);
        // The value is rebuilt from the updated list before the object is put back and the master
        // panel redrawn.
        obj.setValue(obj.createValue());
        parentPanel.setObject(obj);
    	parentPanel.updateUI();
		close();
	}
}
