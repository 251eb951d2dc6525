/*
 * Keeps LinkTask's selection handling but opens the remove-control form for the chosen transport,
 * with its own hint and icon.
 */
package ru.raltezo.vms.ui.police.operationalinformation.transporttask;

import ru.raltezo.vms.core.ResourceStrings;

public class SendRemoveControl extends LinkTask {


	public void runFomrm(Long t) {
		SendRemoveControlForm form = new SendRemoveControlForm(t);
		getContext().getPresentator().getViewer().getFactory().newPage(SendRemoveControlForm.class, SendRemoveControlForm.class, form, getContext());

	}

	@Override
	public String getHint() {
		return "Снять с контроля";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btRemoveControl;
	}

}
