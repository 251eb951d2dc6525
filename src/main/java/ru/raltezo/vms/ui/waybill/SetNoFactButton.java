/*
 * Overrides SetRegularyButton's hooks. setMark clears both thisRegular and thisFact, and the texts
 * and the "НФ" label describe marking runs as not traversed.
 */
package ru.raltezo.vms.ui.waybill;

import ru.branerix.ws.objects.vms.entities.ext.WaybillRunExt;

public class SetNoFactButton extends SetRegularyButton {
	
	@Override
	protected String getDescription() {
		return " не пройденными ";
	}
	
	@Override
	protected void setMark(WaybillRunExt wbr) {
		wbr.setThisRegular(0);
		wbr.setThisFact(0);
	}

	@Override
	public String getHint() {
		return "Пометить не пройденными";
	}
	
	@Override
	public String getName() {
		return "НФ";
	}

}
