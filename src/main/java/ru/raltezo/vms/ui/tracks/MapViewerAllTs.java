/*
 * Map viewer for a track holding many data entries, each with its own bounds. A click selects the
 * entry drawn under the pointer, and the view can either fit all entries or zoom to a single one.
 */
package ru.raltezo.vms.ui.tracks;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;

import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapViewerWithTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.NodePainterDataTAll;
import ru.branerix.beanviewer.core.UIFactory;

public class MapViewerAllTs extends MapViewerWithTrack 
{
	public MapViewerAllTs(final UIFactory<JComponent> factory)
	{
		super(factory);
		map.getMainMap().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				TrackAllTs t = (TrackAllTs)((MapValueWithTrack)getValue()).getTrackInRealTime2();
				for (TrackAllTs.Data d : t.getListData())
				{
					// Only the first entry whose painted node contains the click is selected, then
					// the map repaints.
					if (((NodePainterDataTAll)wpp).include(d, e.getPoint()))
					{
						t.setSelected(d, false);
						repaint();
						break;
					}
				}
			}
		});
	}
	

	@Override	
	protected MapViewPainter<JXMapViewer> getPainter() {
		return new NodePainterDataTAll<JXMapViewer>();
	}
	
	@Override
	protected Double[] getMinMax() {
		Double minLat = null; 
		Double maxLat = null; 
		Double minLon =null; 
		Double maxLon = null;
		TrackAllTs t = (TrackAllTs)((MapValueWithTrack)getValue()).getTrackInRealTime2();
		for (TrackAllTs.Data d : t.getListData())
		{
			// Each entry's getMm holds min latitude, max latitude, min longitude and max
			// longitude; a null running value is always replaced, so entries [50,51,30,31] and
			// [49,50.5,30.5,32] give [49,51,30,32].
			if ((minLat==null) || (d.getMm()[0]!=null && d.getMm()[0]<minLat)) minLat = d.getMm()[0];
			if ((maxLat==null) || (d.getMm()[1]!=null && d.getMm()[1]>maxLat)) maxLat = d.getMm()[1];
			if ((minLon==null) || (d.getMm()[2]!=null && d.getMm()[2]<minLon)) minLon = d.getMm()[2];
			if ((maxLon==null) || (d.getMm()[3]!=null && d.getMm()[3]>maxLon)) maxLon = d.getMm()[3];
		}
		// Null when there are no entries or none of them gives a minimum latitude.
		if (minLat==null) return null;
		return new Double[] {minLat, maxLat, minLon, maxLon};
	}

	public void zoomToData(TrackAllTs.Data d)
	{
		super.zoomToTracks(d.getMm());
	}

}
