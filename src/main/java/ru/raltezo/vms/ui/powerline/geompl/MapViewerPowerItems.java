/*
 * Map viewer for editing a power line's points. A double click adds the clicked position to the
 * line held in the current MapValue and recomputes the length with
 * PowerLineItemsChange.calcLength. It then stores that length on the parent panel's PowerLineExt
 * and refreshes the panel's length and itemsList fields. setValue hands the same MapValue to the
 * NewPowerItemPainter that init adds to the shared painter, then zooms to the bounding box from
 * getMinMax.
 */
package ru.raltezo.vms.ui.powerline.geompl;

import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.MapViewer;
import ru.raltezo.vms.ui.powerline.PowerLineItemsChange;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.energy.entities.ext.PowerLineExt;
import ru.branerix.ws.objects.energy.entities.ext.PowerLineItemsExt;

public class MapViewerPowerItems extends MapViewer {
	
	NewPowerItemPainter<JXMapViewer> routePainter2;
	
	public MapViewerPowerItems(UIFactory<JComponent> uiFactory) {
		super(uiFactory);
	}
	
	@Override
	protected void init() {
		super.init();
		// setValue dereferences this painter, so it must exist before any value is set.
		routePainter2 = new NewPowerItemPainter<JXMapViewer>();
		painter.addPainter(routePainter2);
	}
	
	@Override
	protected boolean canGoToData() {
		return true;
	}
	
	@Override
	protected void mouseClickedOnMap(double x, double y, GeoPosition gp,
			MouseEvent e) {
		super.mouseClickedOnMap(x, y, gp, e);
		if(e.getClickCount()==2) {
			// The first double click on an empty value creates the line; whether Ctrl is held is
			// passed on to addItems.
			if(((MapValue) getValue()).powerLineExt == null) ((MapValue) getValue()).setPowerLineExt(new PowerLineExt());
			((MapValue) getValue()).powerLineExt.addItems(gp,getViewerContext().getParentContext(), e.isControlDown());
			Double len = PowerLineItemsChange.calcLength(((MapValue) getValue()).powerLineExt.getItemsList());
			System.out.println(len);
			// The length is written to the parent context's object, not to the map value's line.
			PowerLineExt obj = (PowerLineExt) getViewerContext().getParentContext().getObject();
			obj.setLength(len);
			getViewerContext().getParentContext().getPanel().updateMainObject();
			getViewerContext().getParentContext().getPanel().updateUIForPresentatorName("length");
			getViewerContext().getParentContext().getPanel().updateUIForPresentatorName("itemsList");
			repaint();
		}
	}
	

	protected MapValue getNewInstance(double lat, double lon, int zoom) {
		return new MapValue(coord[0], coord[1], coord[2].intValue());
	}
	
	// Bounding box of the power line points, used to center the map
		@Override
		protected Double[] getMinMax() {
			Double minLat = null;
			Double maxLat = null;
			Double minLon = null;
			Double maxLon = null;
		 if(getValue() != null && ((MapValue) getValue()).getPowerLineExt() != null) {
				List<PowerLineItemsExt> list = ((MapValue) getValue()).getPowerLineExt().getItemsList();
				for(int i=0;i<list.size();i++) {
					double lat = list.get(i).getLat();
					double lon = list.get(i).getLon();
					
					if (minLat == null || lat < minLat)
						minLat = lat;
					if (maxLat == null || lat > maxLat)
						maxLat = lat;
					if (minLon == null || lon < minLon)
						minLon = lon;
					if (maxLon == null || lon > maxLon)
						maxLon = lon;
				}
			}
			// Null comes back when there is no value, no line or no points; for example, points
			// (55.1, 37.2) and (55.3, 37.0) give {55.1, 55.3, 37.0, 37.2}.
			if (minLat == null)
				return null;
			return new Double[] { minLat, maxLat, minLon, maxLon };
		}

		@Override
		public void setValue(final Object arg0) {
			super.setValue(arg0);
			routePainter2.setValue((MapValue) arg0);
			zoomToTracks();
		}
		
}
