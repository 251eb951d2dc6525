/*
 * Keeps LinkTask's selection handling but opens the border-crossing tracking form for the chosen
 * transport, with its own hint and icon.
 */
package ru.raltezo.vms.ui.police.operationalinformation.transporttask;

import ru.raltezo.vms.core.ResourceStrings;

public class LinkTrackingBorder extends LinkTask {

	public void runFomrm(Long t) {
		TrackingBorderForm form = new TrackingBorderForm(t);
		getContext().getPresentator().getViewer().getFactory().newPage(TrackingBorderForm.class, TrackingBorderForm.class, form, getContext());

	}

	@Override
	public String getHint() {
		return "Слежение за пересечением границ";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btTrackingBorder;
	}

}
