/*
 * Turns the map flag into the task's incident location. It calls setIncident on the viewer under
 * valueTask and copies the returned latitude and longitude into the task, or clears both when
 * there was no flag.
 */
package ru.raltezo.vms.ui.police.policetasks.map;

import org.jxmapviewer.viewer.GeoPosition;

import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.police.entities.ext.PoliceTaskExt;

public class SetterIncident extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object event) {
		MapViewer v = (MapViewer) getContext().getParentContext().getPanel().getPresentatorForName("valueTask").getViewer();
		PoliceTaskExt t = (PoliceTaskExt)getContext().getParentContext().getObject();
		GeoPosition p = v.setIncident();
		if (p==null){
			t.setLat(null);
			t.setLon(null);
		} else{
			t.setLat(p.getLatitude());
			t.setLon(p.getLongitude());
		}

		// Both presentators are refreshed so the panel shows the new coordinates.
		getContext().getParentContext().getPanel().updateUIForPresentatorName("lat");
		getContext().getParentContext().getPanel().updateUIForPresentatorName("lon");
	}

	@Override
	public String getName() {
		return "Установить как адрес происшествия";
	}
	
}
