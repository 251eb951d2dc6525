/*
 * Shows device tracks on a map by layering route, region and node painters over the base map
 * viewer. init creates these painters and starts a background poller, so it must run before
 * setValue, which passes the MapValueWithTrack to the painters. When the value carries no map
 * position, the view is centred on the first node of the first track if there is one. change()
 * only raises a flag, which the poller turns into at most one repaint per second. getValue copies
 * the live centre and zoom back into the value before returning it.
 */
package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.ref.WeakReference;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;

import ru.raltezo.vms.ui.mapviewer.MapValue;
import ru.raltezo.vms.ui.mapviewer.MapViewer;
import ru.raltezo.vms.ui.mapviewer.imap.IMapViewerWithTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.TrackNDData;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.NodePainterData;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.RegionPainter;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.RoutePainter;
import ru.raltezo.vms.ui.mapviewer.ui.DefaultProvider;
import ru.raltezo.vms.ui.tracks.TrackInRealTimeCommon;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.cartography.AdressNearPointParam;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;

public class MapViewerWithTrack extends MapViewer implements IMapViewerWithTrack {

	/**
	 * Created in init and given the current value at the end of every setValue call.
	 */
	RegionPainter regionPainter;
	RoutePainter routePainter;
	
	
	/**
	 * Current value; setValue links it back to this viewer through its mapViewerWithTrack field.
	 */
	protected MapValueWithTrack mapValueWithTrack;
	
	/**
	 * Node painter built by getPainter so subclasses can supply their own; init appends it after
	 * the other painters.
	 */
	protected MapViewPainter<JXMapViewer> wpp;
	

	
	public MapViewerWithTrack(UIFactory<JComponent> factory) {
		super(factory);
	}

	@Override
	public void setValue(Object value) {
		if (value!=null) {
			this.mapValueWithTrack=(MapValueWithTrack)value;
			this.mapValueWithTrack.mapViewerWithTrack=this;
			// Example: with no position and the first track starting at (55.7, 37.6) with no
			// "zoom" parameter, the value becomes MapValue(55.7, 37.6, 5).
			if (mapValueWithTrack.getMapValue()==null &&  mapValueWithTrack.getTracksNDData()!=null && mapValueWithTrack.getTracksNDData().size()>0){
				TrackNDData t=mapValueWithTrack.getTracksNDData().get(0);
				if (t.getNodes()!=null && t.getNodes().size()>0) {
					AbstractNDData n=t.getNodes().get(0);
					int z=5;
					if (t.getParameter("zoom")!=null)
						z=(Integer)t.getParameter("zoom");
					mapValueWithTrack.setMapValue(new MapValue(n.getLat(), n.getLon(), z));
				}
			}
			super.setValue(this.mapValueWithTrack.getMapValue());
			wpp.setValue(mapValueWithTrack);
			Object o =getViewerContext().getParentContext().getObject();
			if (o instanceof TrackInRealTimeCommon) {
				mapValueWithTrack.setShowHint(((TrackInRealTimeCommon)o).isShowHint());
				mapValueWithTrack.setInfoOnGPSDevice(((TrackInRealTimeCommon)o).getInfoOnGPSDevice());
			}
		}
		regionPainter.setValue((MapValueWithTrack)getValue());
		routePainter.setValue((MapValueWithTrack)getValue());
	}

	@Override
	public Object getValue() {
		// Syncs the stored position with whatever the user has panned and zoomed to, so the
		// returned value reflects the visible view.
		if (mapValueWithTrack!=null && mapValueWithTrack.getMapValue()!=null)
		{
			mapValueWithTrack.getMapValue().setLat(map.getMainMap().getCenterPosition().getLatitude());
			mapValueWithTrack.getMapValue().setLon(map.getMainMap().getCenterPosition().getLongitude());
			mapValueWithTrack.getMapValue().setZoom(map.getMainMap().getZoom());
		}
		return mapValueWithTrack;
	}

	private boolean change=false;
	@Override
	public void change(){
			change=true;
	}
	AdressNearPointParam param;
	
	protected MapViewPainter<JXMapViewer> getPainter(){
		return new NodePainterData<JXMapViewer>();
	};
	
	
	protected void init() {
		super.init();
		
		wpp= getPainter();
		
		routePainter = new RoutePainter<JXMapViewer>();
		// Inserted at index 0, ahead of any painters already in the list; the region painter and
		// wpp are appended after it.
		painter.addPainter(routePainter, 0);

	
		regionPainter = new RegionPainter<JXMapViewer>();
		painter.addPainter(regionPainter);

		
		painter.addPainter(wpp);
		
		
		// A click forces an immediate repaint without waiting for the poller.
		map.getMainMap().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				map.getMainMap().repaint();
			}
		});
		
		initRepaint();
		
	}


	/**
	 * Polls the change flag once a second and repaints at most once per second however many
	 * changes arrive. The flag is a plain field read from another thread, and the loop ends
	 * on interruption or once the viewer is no longer referenced elsewhere.
	 */
	protected void initRepaint(){
		new Thread(repaintPoller(new WeakReference<MapViewerWithTrack>(this))).start();
	}

	/**
	 * Static, so the Runnable holds no hidden reference to the viewer and reaches it only through
	 * the weak reference.
	 */
	private static Runnable repaintPoller(final WeakReference<MapViewerWithTrack> ref){
		return new Runnable(){

			@Override
			public void run() {
				try {
					while(repaintIfChanged(ref)){
						Thread.sleep(1000);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			
		};
	}

	/**
	 * Returns false once the viewer has been collected, which ends the loop; otherwise it repaints
	 * if flagged, clears the flag and returns true.
	 */
	private static boolean repaintIfChanged(WeakReference<MapViewerWithTrack> ref){
		MapViewerWithTrack v=ref.get();
		if (v==null)
			return false;
		if (v.change)
		{
			v.repaint();
			v.change=false;
		}
		return true;
	}
	
	@Override
	public Object getUIProperties() {
		// Created on the first call with the default provider list and reused afterwards.
		if (propertiesUI==null) {
			propertiesUI = new MapPropertiesUItrack();
			((MapPropertiesUItrack)propertiesUI).setProvidersInfo(DefaultProvider.getDefaultProviderInfo());
		}
		return propertiesUI;
	}

	@Override
	public Class<?> getUIPropertiesClass() {
		return MapPropertiesUItrack.class;
	}

	
	
	/**
	 * Builds a bounding box from the last node of each visible track that has nodes, as {minLat,
	 * maxLat, minLon, maxLon}, or returns null when no track qualifies. Example: tracks ending at
	 * (55, 37) and (56, 36) give {55, 56, 36, 37}. The track list and every node list must be
	 * non-null.
	 */
	protected Double[] getMinMax(){
		
		Double minLat=null;
		Double maxLat=null;
		Double minLon=null;
		Double maxLon=null;
		
		for (TrackNDData t:mapValueWithTrack.getTracksNDData())
			if (t.isVisible() && t.getNodes().size()>0) {
				AbstractNDData d=t.getNodes().get(t.getNodes().size()-1);
				if (minLat==null || d.getLat()<minLat)
					minLat=d.getLat();
				if (maxLat==null || d.getLat()>maxLat)
					maxLat=d.getLat();
				
				if (minLon==null || d.getLon()<minLon)
					minLon=d.getLon();
				
				if (maxLon==null || d.getLon()>maxLon)
					maxLon=d.getLon();
			}
		if (minLat==null)
			return null;
	
		return new Double[] {minLat,maxLat,minLon,maxLon};
	}

	public AdressNearPointParam getParam() {
		return param;
	}

	public void setParam(AdressNearPointParam param) {
		this.param = param;
	}

	@Override
	protected boolean canGoToData() {
		return true;
	}
  
}
