/*
 * Opens the editor for the selected control function and shows the save-and-close action only if
 * the selected function's finish date is null or not yet past.
 */
package ru.raltezo.vms.ui.event.controlfunctions;

import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.events.entities.ControlFunctions;

//Editing object in UIList 
public class EditorControlFunctions extends EditorButtonInAsyncList {	
	
	@Override
	public void actionPerformed(Object arg0) {
		super.actionPerformed(arg0);
		UISetter panel = InitializedVariable.factory.getCurrentPanel(
				 getContext().getKeyPage()
				);
		 List<Object> l = ((BigContentViewer) getContext().
	 			getPresentator().getViewer()).getSelectedItems();
			// Save is first made visible, so a panel reused from an earlier expired item does not
			// keep it hidden.
			panel.setVisibleToAction(OkWithSave.class, true);
                        if( l != null && l.size() > 0) {
                             ControlFunctions link = (ControlFunctions) l.get(0);
                              // A finish date before the current moment marks the function as
                              // expired. The first selected item decides, and with no selection
                              // save stays visible.
                              if(link.getFinishDate()!= null && link.getFinishDate().before(new Date(System.currentTimeMillis()))){
						panel.setVisibleToAction(OkWithSave.class, false);
                             }
                        }
	panel.updateUI();
}

}
