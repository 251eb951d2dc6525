/*
 * Runs when the filter's value type changes. It first makes dataValue, beginDate and endDate
 * read-only, then unlocks only what the chosen type needs. floatField unlocks dataValue and
 * fixedField unlocks both dates. Any other value, userField included, leaves all three read-only.
 */
package ru.raltezo.vms.ui.pointsui.layerfilterviewer;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.draw.entities.LayerFilter;

public class ChangeTypeDate extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
		Integer c = (Integer) getContext().getPresentator().getViewer().getValue();	
	
	UISetter s= getContext().getParentContext().getPanel();
	
	
	// All three fields are locked first, so a field unlocked by an earlier choice does not stay
	// editable after a switch.
	s.getPresentatorForName("dataValue").getViewer().setEditable(false);
	s.getPresentatorForName("beginDate").getViewer().setEditable(false);
	s.getPresentatorForName("endDate").getViewer().setEditable(false);
		
	
	if ( LayerFilter.floatField.equals(c))
		s.getPresentatorForName("dataValue").getViewer().setEditable(true);
		else
	if (LayerFilter.fixedField.equals(c)) {
		s.getPresentatorForName("beginDate").getViewer().setEditable(true);
		s.getPresentatorForName("endDate").getViewer().setEditable(true);}
    
	 }

}
