/*
 * Shows search results on the map when rows of this list are selected. A selection listener
 * registered in the constructor calls actionOnSelect. That method clears the map's icons and ways,
 * then turns each selected GeoNode into either a Way built from its WKT geometry or a flag icon at
 * its point. It then stores the ways, positions the map and refreshes the panel's "value" field.
 * The form behind the parent context must be a SearchLocationForm, and every selected item must be
 * a GeoNode.
 */
package ru.raltezo.cartography.search;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.LineString;
import org.postgis.LinearRing;
import org.postgis.Point;
import org.postgis.Polygon;

import ru.raltezo.cartography.core.ResourceStrings;
import ru.raltezo.cartography.mapviewer.MapViewer;
import ru.raltezo.cartography.mapviewer.painter.IconOnMap;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.AbstractContext;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;
import ru.branerix.ws.objects.cartography.ext.GeoNode;

public class ListGeoNodeViewer<T> extends ListViewer<T> {

	/**
	 * The listener calls actionOnSelect through the outer instance, so the override below runs on
	 * every selection change.
	 */
	public ListGeoNodeViewer(UIFactory<T> panelFactory) {
		super(panelFactory);

		addActionOnSelectionListener(new BeanViewerAction<AbstractContext<?>>() {
			@Override
			public void actionPerformed(Object value) {
				ListGeoNodeViewer.this.actionOnSelect();
			}
		});

	}

	@Override
	protected void actionOnSelect() {
		super.actionOnSelect();

		List<Object> selected = getSelectedItems();
		SearchLocationForm form = (SearchLocationForm) getViewerContext().getParentContext().getObject();

		// An empty or null selection returns before anything is cleared, so the map keeps whatever
		// it last showed.
		if (selected == null || selected.size() <= 0)
			return;
		
		
		// Clears earlier icons and ways so that only the current selection is drawn.
		form.getValue().deleteAllIcons();
		form.getValue().setWays(null);
		
		List<Way> ways = new ArrayList<Way>();
		
		for (int itemIndex = 0; itemIndex < selected.size(); itemIndex++) {
			GeoNode geoNode = (GeoNode) selected.get(itemIndex);
			
			// Entries not marked as points carry WKT geometry, which is parsed into a Way; marked
			// points only get an icon.
			if (!geoNode.isNode()) {
				List<Node> nodes = new ArrayList<Node>();

				Polygon polygon = null;
				// The test ignores case. A linestring's points become the single ring of a
				// polygon, so lines and polygons go through the same point loop below.
				if (geoNode.getGeom().toLowerCase().indexOf("linestring") > -1) { 
					try {
						LineString l = new LineString(geoNode.getGeom());
						LinearRing lr = new LinearRing(l.getPoints());
						polygon = new Polygon(new LinearRing[] { lr });
					} catch (SQLException e) {
						e.printStackTrace();
					}

				} else { 
					try {
						polygon = new Polygon(geoNode.getGeom());
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}

				// The points of all rings are joined, in order, into one node array; Y becomes the
				// latitude and X the longitude.
				for (int ringIndex = 0 ; ringIndex < polygon.numRings(); ringIndex++) {
					for (int pointIndex = 0 ; pointIndex < polygon.getRing(ringIndex).numPoints(); pointIndex++) {
						Point point = polygon.getRing(ringIndex).getPoint(pointIndex);

						Node node = new Node();
						node.setLat(point.getY());
						node.setLon(point.getX());
						nodes.add(node);
					}
				}

				// The way keeps the raw WKT text alongside the nodes derived from it.
				Way way = new Way();
				way.setNodes(nodes.toArray(new Node[nodes.size()]));
				way.setGeom(geoNode.getGeom());
				ways.add(way);

			} else {
				GeoPosition point = new GeoPosition(geoNode.getLat(), geoNode.getLon());
				// The flag is placed at the entry's own latitude and longitude, not at any parsed
				// geometry.
				form.getValue().addIconOnMap(new IconOnMap(ResourceStrings.btFlag32, point));
			}
		}
		
		// With no non-point entries, the ways stay null, as set above.
		if (ways.size() > 0 )
			form.getValue().setWays(ways.toArray(new Way[ways.size()]));

		((MapViewer)getViewerContext().getParentContext().getPanel().getPresentatorForName("value").getViewer()).positionOnWay();
		getViewerContext().getParentContext().getPanel().updateUIForPresentatorName("value");

	}

}
