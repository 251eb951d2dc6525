/*
 * Toolbar button that opens a new page with a CreateVedomostAZSForm started on the current date,
 * using the viewer's factory and this button's context as the parent; it also supplies its hint
 * text and icon.
 */
package ru.raltezo.vms.ui.waybill;

import java.util.Date;

import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.buttons.DataExchangeButton;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ExportVedomostAZS extends DataExchangeButton {

	public ExportVedomostAZS() {
		super();
	}
	
	@Override
	public void actionPerformed(Object message) {
		CreateVedomostAZSForm o = new CreateVedomostAZSForm(new Date());
		getContext().getPresentator().getViewer().getFactory().newPage(CreateVedomostAZSForm.class, CreateVedomostAZSForm.class, o, 
				getContext());
	}

	@Override
	public String getHint() {
		return "Создание ведомости для АЗС";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btImportDriver;
	}
	
}
