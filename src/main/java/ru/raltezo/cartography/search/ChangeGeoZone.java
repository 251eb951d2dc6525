/*
 * Responds to a new geo-zone selection on the search form by redrawing that zone on the form's
 * map. It first pushes the changed field and the main object from the panel into the form, so the
 * form already holds the new zone. Then, if a zone is chosen, it sets it as the map's only zone,
 * gives it a cyan style and centres the map on the zone's first node.
 */
package ru.raltezo.cartography.search;

import java.awt.Color;

import ru.raltezo.cartography.mapviewer.painter.WayViewSettings;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.cartography.entities.Way;

public class ChangeGeoZone extends ActionCalculatedObject {
	@Override
	public void actionPerformed(Object message) {
		// Does nothing while the inherited initializing flag is set, so filling the panel at
		// start-up does not trigger map changes.
		if (!initializing) {
			FieldPresentation fp = ((ViewerContext) getContext()).getPresentator();
			((PanelContext) ((ViewerContext) getContext()).getParentContext()).getPanel().updateField(fp);
			((PanelContext) ((ViewerContext) getContext()).getParentContext()).getPanel().updateMainObject();
			SearchLocationForm form = (SearchLocationForm) ((PanelContext) ((ViewerContext) getContext()).getParentContext())
					.getObject();
			
			// When the zone is cleared, nothing is reset here, so the map keeps the zones and
			// position it had before.
			if (fp.getViewer().getValue() != null) {
				form.getValue().setZones(new Way[]{form.getGeoZone().getWay()});
				form.getValue().setPolygonViewSetting(setNewPolygonViewSetting(Color.CYAN));
				// Requires the zone's way to have at least one node; its first node becomes the
				// map's latitude and longitude.
				form.getValue().setLat(form.getGeoZone().getWay().getNodes()[0].getLat());
				form.getValue().setLon(form.getGeoZone().getWay().getNodes()[0].getLon());
			} 
			
			((PanelContext) ((ViewerContext) getContext()).getParentContext()).getPanel()
					.updateUIForPresentatorName("value");
		}
	}

	/**
	 * Builds a style with the given colour's RGB and two alphas out of 255: 90 for the line and 10
	 * for the pixel colour. For example, CYAN (0,255,255) gives a line of (0,255,255,90) and a
	 * pixel colour of (0,255,255,10).
	 */
	public WayViewSettings setNewPolygonViewSetting(Color cyan) {
		WayViewSettings v = new WayViewSettings();
		final Color w1  = new Color(cyan.getRed(), cyan.getGreen(), cyan.getBlue(), 10);
		final Color w2  = new Color(cyan.getRed(), cyan.getGreen(), cyan.getBlue(), 90);
		
		v.setColorLine(w2);
		v.setColorPixel(w1);
		
		return v;
	}
}
