/*
 * OK action of a roster list. getObject returns the rows selected in its panel. update merges them
 * into the rosters of the plan two context levels up, then refreshes that plan's panel.
 */
package ru.raltezo.vms.ui.police.dispositionplans;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.police.entities.PoliceRoster;
import ru.branerix.ws.objects.police.entities.ext.DispositionPlanExt;

public class OKAdderPoliceRoste extends OKDirectoryList{
	
	@Override
	public Object getObject() {
		List<?> selected = getContext().getPanel().getSelectedItems();
		
		return selected;
	}

	public void update(Object objs) {
		List<Object> selected = (List<Object>)objs;
		
		DispositionPlanExt dp = (DispositionPlanExt)getContext()
				.getParentContext().getParentContext().getObject();
		
		// Existing rosters are copied first, and a selected roster is added only if the list does
		// not already contain it by equals: picking B when [A, B] is set leaves [A, B].
		List<PoliceRoster> list = new ArrayList<PoliceRoster>();
		if (dp.getRosters()!=null){
			for (PoliceRoster p: dp.getRosters()){
				list.add(p);
			}
		}
		
		for (Object o: selected){
			if (!list.contains(o)){
				list.add((PoliceRoster)o);
			}
		}
		dp.setRosters(list.toArray(new PoliceRoster[list.size()]));
		
		getContext().getParentContext()
				.getParentContext().getPanel().updateUI();
	}

}
