/*
 * Opens the SMS form for the items selected in the parent panel's list. An empty or null selection
 * does nothing.
 */
package ru.raltezo.vms.ui.rdsrvoperation;

import java.util.List;

import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Переход на экран SMS
 * 
 * 
 * 
 */

public class SendSMSButton extends BeanViewerAction<ViewerContext> {

	public void actionPerformed(Object arg0) {
		
        // The selection is taken from the parent panel, and its element type is not checked.
        List<?> objects = getContext().getParentContext().getPanel().getSelectedItems();
   	   
	  	 // A new page is opened only when at least one item is selected.
	  	 if (objects != null && objects.size() > 0) {

			// Receives the selected list as is.
			SendSMSForm form = new SendSMSForm(objects);

			getContext().getPresentator().getViewer()
					.getFactory().newPage(SendSMSForm.class,
							SendSMSForm.class, form,
							getContext());
	  	 }

	  	
	  	
	  }

	/**
	 * Hint and name give the tooltip and caption text.
	 */
	@Override
	public String getHint() {
		return "Передача смс";
	}

	@Override
	public String getName() {
		return "СМС";
	}
}
