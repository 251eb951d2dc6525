/*
 * Opens a new CreateWayBill1CForm page with this button's context as parent. Both the begin and
 * end dates start at the current moment.
 */
package ru.raltezo.vms.ui.waybillsimple;

import java.util.Date;

import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.buttons.DataExchangeButton;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ExportWayBill1C extends DataExchangeButton {

	public void actionPerformed(Object arg0) {
		CreateWayBill1CForm wb = new CreateWayBill1CForm(new Date(),
				new Date());
		getContext().getPresentator().getViewer()
				.getFactory().newPage(CreateWayBill1CForm.class,
						CreateWayBill1CForm.class, wb,
						getContext());
	}

	public String getHint() {
		return "Экспорт путевых листов из 1С";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btImportDriver;
	}

}
