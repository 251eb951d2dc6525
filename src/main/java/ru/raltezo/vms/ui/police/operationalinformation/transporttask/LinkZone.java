/*
 * Keeps LinkTask's selection handling but opens the zone-presence form for the chosen transport,
 * with its own hint and icon.
 */
package ru.raltezo.vms.ui.police.operationalinformation.transporttask;

import ru.raltezo.vms.core.ResourceStrings;

public class LinkZone extends LinkTask {


	public void runFomrm(Long t) {
		TransportZoneForm form = new TransportZoneForm(t);
		getContext().getPresentator().getViewer().getFactory().newPage(TransportZoneForm.class, TransportZoneForm.class, form, getContext());

	}

	@Override
	public String getHint() {
		return "Нахождение в зонах";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btBuildPoint;
	}

}
