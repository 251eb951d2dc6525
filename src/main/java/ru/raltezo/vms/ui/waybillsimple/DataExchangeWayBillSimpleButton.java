/*
 * Gives the import hint and, on action, opens the import form as a new viewer page built from the
 * current time.
 */
package ru.raltezo.vms.ui.waybillsimple;

import java.util.Date;

import ru.raltezo.vms.ui.buttons.DataExchangeButton;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Opens the 1C import form, with both dates set to today.
 */
public class DataExchangeWayBillSimpleButton extends DataExchangeButton {

	public String getHint() {
		return "Импорт путевых листов из 1С";
	}

	public void actionPerformed(Object arg0) {
		// Both dates include the time of day; the import later widens them to the start and end of
		// the day.
		CreateWayBill1CForm wb = new CreateWayBill1CForm(new Date(),
				new Date());
		getContext().getPresentator().getViewer()
				.getFactory().newPage(CreateWayBill1CForm.class,
						CreateWayBill1CForm.class, wb,
						getContext());
	}

}
