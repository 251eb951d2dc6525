/*
 * Keeps LinkTask's selection handling but opens the transfer-to-service-or-control form for the
 * chosen transport, with its own hint and icon.
 */
package ru.raltezo.vms.ui.police.operationalinformation.transporttask;

import ru.raltezo.vms.core.ResourceStrings;

public class SendTransfer2Control extends LinkTask {


	/**
	 * Only the form type differs from LinkTask.runFomrm; the page opens under this action's
	 * context.
	 */
	public void runFomrm(Long t) {
		SendTransfer2ControlForm form = new SendTransfer2ControlForm(t);
		getContext().getPresentator().getViewer().getFactory().newPage(SendTransfer2ControlForm.class, SendTransfer2ControlForm.class, form, getContext());

	}

	@Override
	public String getHint() {
		return "Передать на обслуживание/контроль";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btSendControl;
	}

}
