/*
 * Toolbar action that opens a group-change form for the waybills selected in the list, or shows a
 * warning when nothing is selected.
 */
package ru.raltezo.vms.ui.waybillsimple;

import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class WayBillSimpleMultipleChangesButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object arg0) {
		List<Object> listSelectedObject = ((BigContentViewer)getContext().getPresentator()
				.getViewer()).getSelectedItems();
		// A null selection and an empty one both lead to the warning.
		if ((listSelectedObject!=null)&&(listSelectedObject.size()>0)) 
			{
				// The form is created empty; newPage gets it together with the current context and
				// this action's key view.
				WayBillSimpleMultipleChangesForm form = new WayBillSimpleMultipleChangesForm();
			    InitializedVariable.getFactory(getContext().getKeyPage()).
			    		newPage(	WayBillSimpleMultipleChangesForm.class,
			                	WayBillSimpleMultipleChangesForm.class, form,
			    		getContext(), getKeyView());
			}
			else
				InitializedVariable.factory
				      .runMessageEx(new WarningMessage(" Не выбран ни один путевой лист. "),
				    			    new BeanViewerAction[]{ new MessageOKButton() });
		
	}

	@Override
	public String getHint() {
		return "Групповые изменения";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.shapesGroup;
	}

	/**
	 * Returning true marks this action as one that is not enabled while the selection is empty.
	 */
	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}
	

}
