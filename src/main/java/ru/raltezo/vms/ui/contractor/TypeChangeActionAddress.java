/*
 * Runs when the building value changes on an individual contractor form. It updates the lat and
 * lon fields on the parent panel, then fills any coordinate that is still null from the chosen
 * building. Nothing happens while initializing, or when the parent object is not an
 * IndividualContractorExt.
 */
package ru.raltezo.vms.ui.contractor;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.BuildingExt;
import ru.branerix.ws.objects.vms.entities.ext.IndividualContractorExt;

public class TypeChangeActionAddress extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object arg) {
		// initializing, inherited from ActionCalculatedObject, skips this work during setup.
		if (!initializing && (getContext().getParentContext()).getObject() instanceof IndividualContractorExt){
		IndividualContractorExt ic = (IndividualContractorExt)(getContext().getParentContext()).getObject();
		FieldPresentation fp_lat = getContext().getParentContext().getPanel().getPresentatorForName("lat");
		// Both coordinate fields are updated before the null checks below read ic.
		getContext().getParentContext().getPanel().updateField(fp_lat);
		FieldPresentation fp_lon = getContext().getParentContext().getPanel().getPresentatorForName("lon");
		getContext().getParentContext().getPanel().updateField(fp_lon);
		// Незаданные координаты берутся из выбранного здания
		if ((ic.getLat()==null || ic.getLon()==null)&& (getContext().getPresentator().getViewer()).getValue() instanceof BuildingExt){
			BuildingExt bb = (BuildingExt)getContext().getPresentator().getViewer().getValue();
			Double lat = bb.getLat();
			Double lon = bb.getLon();
			// Each coordinate is handled on its own. For example, ic lat 55.7 and lon null with
			// building 55.8/37.6 sets only lon to 37.6. Existing values are never overwritten, and
			// a null building coordinate leaves the field null.
			if (ic.getLat()==null && lat!=null) {
				ic.setLat(lat);
				// Only the UI of the changed field is refreshed.
				getContext().getParentContext().getPanel().updateUIForPresentatorName("lat");
			}
			if (ic.getLon()==null && lon!=null) {
				ic.setLon(lon);
				getContext().getParentContext().getPanel().updateUIForPresentatorName("lon");
			}

		}}
		}
		}
