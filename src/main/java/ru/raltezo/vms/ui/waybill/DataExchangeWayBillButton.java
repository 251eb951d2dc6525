/*
 * Button that opens the waybill data-exchange dialog. It creates a DataExWayBillForm preset to the
 * current date and shows it as a new page under this button's context, where the form's OK action
 * takes over.
 */
package ru.raltezo.vms.ui.waybill;

import ru.raltezo.vms.ui.buttons.DataExchangeButton;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class DataExchangeWayBillButton extends DataExchangeButton {

	@Override
	public void actionPerformed(Object message) {
		DataExWayBillForm form = new DataExWayBillForm ();
		getContext().getPresentator().getViewer().getFactory().newPage(DataExWayBillForm.class, DataExWayBillForm.class, form, getContext());
	
	}

	
	
}
