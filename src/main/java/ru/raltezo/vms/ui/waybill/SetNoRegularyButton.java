/*
 * Reuses the parent marking action for the opposite mark; only the flag values, description text,
 * hint and button label differ.
 */
package ru.raltezo.vms.ui.waybill;

import ru.branerix.ws.objects.vms.entities.ext.WaybillRunExt;

public class SetNoRegularyButton extends SetRegularyButton {

	protected String getDescription() {
		return " не регулярными ";
	}

	@Override
	protected void setMark(WaybillRunExt wbr) {
		// Regular is cleared to 0 while fact stays 1, the same fact value the parent writes.
		wbr.setThisRegular(0);
		wbr.setThisFact(1);
	}

	@Override
	public String getHint() {
		return "Пометить не регулярным";
	}

	@Override
	public String getName() {
		return "НР";
	}

}
