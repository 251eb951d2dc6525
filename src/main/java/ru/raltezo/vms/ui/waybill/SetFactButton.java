/*
 * Overrides SetRegularyButton's hooks. setMark clears thisRegular and sets thisFact to 1, and the
 * texts and the "Ф" label describe marking runs as traversed.
 */
package ru.raltezo.vms.ui.waybill;

import ru.branerix.ws.objects.vms.entities.ext.WaybillRunExt;

public class SetFactButton extends SetRegularyButton {
	
	@Override
	protected String getDescription() {
		return " пройденными ";
	}
	
	@Override
	protected void setMark(WaybillRunExt wbr) {
		wbr.setThisRegular(0);
		wbr.setThisFact(1);
	}

	@Override
	public String getHint() {
		return "Пометить пройденными";
	}
	
	@Override
		public String getName() {
			return "Ф";
		}
	

}
