/*
 * An OK button that returns the selected transports' registration numbers as one sorted,
 * comma-joined string, or null when nothing is selected. When the grandparent object is a
 * Request4PlannedReroutingExt or ExplanationUnplannedDeviationsExt whose addTS is 1, numbers
 * already in its listTSAsText are kept. Those not in the new selection are merged in and the
 * result is sorted again.
 */
package ru.raltezo.vms.ui.transport;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.ext.ExplanationUnplannedDeviationsExt;
import ru.branerix.ws.objects.vms.entities.ext.Request4PlannedReroutingExt;

public class OKSelectTransportRegnumList extends PanelContext.OKButton {
	@Override
	public Object getObject() {
		List<?> l = getContext().getPanel().getSelectedItems();
		if (l == null || l.size()==0) return null;

		List<String> ll = new ArrayList<String>(l.size());
		for (int i = 0; i < l.size(); i++) {
			// Each selected item must be a TransportUI, or the cast throws ClassCastException.
			ll.add(((TransportUI)l.get(i)).getRegNum());
		}
		
				
		// Plain String order is used, so the numbers 10 and 9 come out as 10,9.
		String rez = ll.stream().sorted((s1,s2) -> s1.compareTo(s2)).collect(Collectors.joining(","));

		Object obj = getContext().getParentContext().getParentContext().getObject();
		if ((obj instanceof Request4PlannedReroutingExt) || (obj instanceof ExplanationUnplannedDeviationsExt)){
			// The grandparent's pending edits are pushed into its object before its list and addTS
			// are read.
			getContext().getParentContext().getParentContext().getPanel().stopCellEditor();
			getContext().getParentContext().getParentContext().getPanel().updateMainObject();
			String[] oldTS = null;
			if (obj instanceof Request4PlannedReroutingExt){
				Request4PlannedReroutingExt r4pr = (Request4PlannedReroutingExt)obj; 
				// Comparing with Integer.valueOf(1) treats a null addTS as "don't add", with no
				// NullPointerException.
				if (Integer.valueOf(1).equals(r4pr.getAddTS())){
					if ((r4pr.getListTSAsText() != null) && (!r4pr.getListTSAsText().trim().equals(""))){
						 oldTS = r4pr.getListTSAsText().trim().split(",");
					}
				}
			}
			if (obj instanceof Request4PlannedReroutingExt){
				Request4PlannedReroutingExt r4pr = (Request4PlannedReroutingExt)obj; 
				if (Integer.valueOf(1).equals(r4pr.getAddTS())){
					if ((r4pr.getListTSAsText() != null) && (!r4pr.getListTSAsText().trim().equals(""))){
						 oldTS = r4pr.getListTSAsText().trim().split(",");
					}
				}
			}

			if (obj instanceof ExplanationUnplannedDeviationsExt){
				ExplanationUnplannedDeviationsExt r4pr = (ExplanationUnplannedDeviationsExt)obj; 
				if (Integer.valueOf(1).equals(r4pr.getAddTS())){
					if ((r4pr.getListTSAsText() != null) && (!r4pr.getListTSAsText().trim().equals(""))){
						 oldTS = r4pr.getListTSAsText().trim().split(",");
					}
				}
			}
			
			if (oldTS != null){
				List<String> extraTS = new ArrayList<String>(l.size());
				for (int i = 0; i < oldTS.length; i++) {
					// Old entries are compared after trimming. With old text "A, C" and selection
					// A,B, C is extra, and the result is A,B,C.
					if (ll.indexOf(oldTS[i].trim()) < 0){
						extraTS.add(oldTS[i].trim());
					}
				}
				
				if (extraTS.size()>0){
					ll.addAll(extraTS);
					rez = ll.stream().sorted((s1,s2) -> s1.compareTo(s2)).collect(Collectors.joining(","));
				}
				return rez;
				
			}
		}
		return rez;
	}
}
