/*
 * Runs when the filter-mode field changes: it reads the new mode from that field's viewer, finds
 * the devicesIdList field on the same parent panel and sets whether it can be edited.
 */
package ru.raltezo.vms.ui.pointsui.layerfilterviewer;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.draw.entities.LayerFilter;

/**
 * devicesIdList is editable only in the fixed mode.
 */
public class ChangeTypeDevice extends ActionCalculatedObject {

	
	@Override
	public void actionPerformed(Object message) {
		Integer c = (Integer) getContext().getPresentator().getViewer().getValue();	
	
	UISetter s= getContext().getParentContext().getPanel();
	
	
	// Because equals is called on the constant, a null mode gives false rather than failing, so
	// the field is disabled for null and for every mode other than fixedField.
	s.getPresentatorForName("devicesIdList").getViewer().setEditable(LayerFilter.fixedField.equals(c));
	 }

}
