/*
 * Map viewer for point data. It starts centred on coordinates looked up for the current workplace.
 * Each time a value is set, it clears its painters and adds one track painter per track-type
 * layer, and all of them share the same value.
 */
package ru.raltezo.vms.ui.pointsui.viewers;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;

import ru.raltezo.common.client.application.MainFrame;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.raltezo.vms.ui.pointsui.viewers.painters.PointPainter;
import ru.raltezo.vms.ui.pointsui.viewers.painters.TrackPainter;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.draw.entities.LayerUI;
import ru.branerix.ws.objects.draw.entities.ext.LayerUIExt;

public class MapViewer extends ru.raltezo.vms.ui.mapviewer.MapViewer{

	public Double[] coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(MainFrame.keyPage));


	public MapViewer(UIFactory<JComponent> uif) {
		super(uif);
	}

	/**
	 * The arguments are ignored: coord supplies latitude, longitude and, as its third element, the
	 * zoom level.
	 */
	protected MapValue getNewInstance(double lat, double lon, int zoom){
        return new MapValue(coord[0], coord[1], coord[2].intValue());
    }

	@Override
    public void setValue(Object newValue) {
		super.setValue(newValue);
		painter.removeAllPainters();
		LayerUI[] dd = ((MapValue) value).getDataUI().getLayers();
		if (dd!=null){
			for (LayerUI d : dd) {
				@SuppressWarnings("unchecked")
				PointPainter<JXMapViewer> p = null;
				if(d!=null){
					if(((LayerUIExt)d).getType() == LayerUIExt.Track){
						p = new TrackPainter();
					}
				}
				// only track layers have a painter
				if(p==null){
					continue;
				}
				// The layer index becomes the painter's order, which the painter uses to pick both
				// its layer style and its point list.
				p.setOrder(d.getLayerIndex());
				p.setMapValue((MapValue) value);
				painter.addPainter(p);
			}
		}
	}
}
