/*
 * Shows the selected traffic-control stations as icons on a map and opens a small read-only info
 * window when one is clicked. setValue reads the station list from the parent context, and
 * updateMap turns each station that has a latitude into an icon held by iconPainter. getMinMax
 * reports the bounding box of those icons for zooming. The map panel and the info frame share one
 * layered desktop pane, which is what getComponent returns. The info frame is built once in the
 * constructor, and each later click only retitles it, refills it, moves it and shows it.
 */
package ru.raltezo.vms.ui.roads.roadspoint;

import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.mapviewer.MapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.IconPainter;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.ws.objects.vms.StationAsuddUI;

public class MapViewerStationAsudd extends ru.raltezo.vms.ui.mapviewer.MapViewer {
	HashMap<String, String> sp = null;
	public MapViewerStationAsudd(UIFactory<JComponent> factory) {
		super(factory);		
		// Registers the icon painter with the map's painter, so the icons added in updateMap get
		// drawn.
		painter.addPainter(iconPainter);
		// The starting view comes from the workplace's configured coordinates: the first two
		// entries become the MapValue position, and the third is truncated to an int for it.
		coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(""));
		value =  new MapValue(coord[0],coord[1],coord[2].intValue());
		
		map.getMainMap().addMouseListener(new MouseAdapter() {			
			@Override
			public void mouseClicked(MouseEvent e) {					
				mouseClickedOnMap(e);
			}
		});		
		
		main.setSize(main.getPreferredSize());
		// One info frame is reused for every click. HIDE_ON_CLOSE keeps it alive after the user
		// closes it, so a later click can show it again.
		f = new JInternalFrame();
		f.setSize(new Dimension(250,100));
		f.setClosable(true);
		f.setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
		textPane = new JTextPane();
		f.getContentPane().add(new JScrollPane(textPane));	 
		textPane.setEditable(false);
		
		// The map goes on the default layer and the info frame on the palette layer, so the frame
		// floats above the map inside the same pane.
		pane = new JDesktopPane();
		pane.add(main,JLayeredPane.DEFAULT_LAYER);
		pane.add(f,JLayeredPane.PALETTE_LAYER);
		pane.setVisible(true);
		
		// JDesktopPane does no layout of its own, so this resize handler keeps the map panel the
		// same size as the pane.
		pane.addComponentListener(new ComponentListener() {			
			@Override
			public void componentShown(ComponentEvent e) {}
			
			@Override
			public void componentResized(ComponentEvent e) {				
				main.setSize(pane.getSize());
				main.revalidate();
			}
			
			@Override
			public void componentMoved(ComponentEvent e) {}
			
			@Override
			public void componentHidden(ComponentEvent e) {			}
		});
	}	
	ViewerContext vc = new ViewerContext();
	@Override
	public void setViewerContext(ViewerContext viewerContext) {
		super.setViewerContext(viewerContext);		
	}
	protected Double[] coord;		
	MapValue value;	
	IconPainter<JXMapViewer> iconPainter = new IconPainter<JXMapViewer>();
	JInternalFrame f;	
	JTextPane textPane;
	JLayeredPane pane;
		
	@Override
	public JComponent getComponent(boolean isSelected, boolean hasFocus) {	
		return pane;		
	}	
	/**
	 * On a single click, converts the click into world pixel coordinates at the current zoom: the
	 * map centre plus the click's offset from the component's middle. For example, a centre x of
	 * 1000 and a click at x 300 on a 400-wide map give 1000+300-200=1100. Each icon's geo position
	 * is converted with the same zoom and tested with IconPainter.include. Every hit rewrites the
	 * frame, so when icons overlap the last one in the list wins.
	 */
	protected void mouseClickedOnMap(MouseEvent e) {
		if (e.getClickCount() == 1) {		
			double x =map.getMainMap().getCenter().getX()+e.getPoint().getX()-map.getMainMap().getWidth()/2;
			double y= map.getMainMap().getCenter().getY()+e.getPoint().getY()-map.getMainMap().getHeight()/2;
			Point2D pClick = new Point2D.Double(x,y);
			for (IconPainter.IconOnMap t : iconPainter.getListIcons()){	
				Point2D pPark=map.getMainMap().getTileFactory().geoToPixel(t.getPoint(), map.getMainMap().getZoom());
				if (IconPainter.include(pPark, pClick, t)) {						
					String [] s = getText(t.getObj());	
					if (s!= null){
						f.setTitle(s[0]);
						textPane.setText(s[1]);
						f.setLocation(e.getX(), e.getY());
						f.setVisible(true);
					}
				}
			}
		}
	}
	StationAsuddList list;	
	@Override
	public Object getValue() {
		return null;
	}
	@Override
	public void setValue(Object newValue) {
		main.setSize(pane.getSize());
		if (getViewerContext()!= null){
			list = (StationAsuddList) getViewerContext().getParentContext().getObject();
			updateMap();
		}
		super.setValue(value);
		zoomToTracks();				
	}
	public void update() {
		updateMap();
		zoomToTracks();
	}
	@Override
	protected boolean canGoToData() {
		return true;
	}
	/**
	 * Returns {minLat, maxLat, minLon, maxLon} over all icons, or null when there are none. For
	 * example, icons at (55.7, 37.6) and (55.8, 37.5) give {55.7, 55.8, 37.5, 37.6}.
	 */
	@Override
	protected Double[] getMinMax() {		
		Double minLat = null;
		Double maxLat = null;
		Double minLon = null;
		Double maxLon = null;
		
			
		for (IconPainter.IconOnMap i : iconPainter.getListIcons()){	
			double lat = i.getPoint().getLatitude();
			double lon = i.getPoint().getLongitude();
			if (minLat == null || lat < minLat) minLat = lat; 
			if (maxLat == null || lat > maxLat) maxLat = lat; 
			if (minLon == null || lon < minLon) minLon = lon; 
			if (maxLon == null || lon > maxLon) maxLon = lon; 
			
		}			
		if (minLat == null ) return null;		
		return new Double[]{minLat,maxLat,minLon,maxLon};		
	}
	/**
	 * Names starting with "http" are returned as they are; any other name is turned into a
	 * download URL through the security web service.
	 */
	public String getURL(String filename) {
		if (filename.startsWith("http")) return filename;
		return new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection()).getURLForDownload(InitializedVariable.context , filename);
	}
	/**
	 * For a StationAsuddUI, returns {title, body}: the title is the name, and the body holds code
	 * and name, then the converted latitude, longitude and both direction names, one per line. Any
	 * other object gives an empty array.
	 */
	public String [] getText(Object obj){		
		List<String> l = new ArrayList<String>();							
		if (obj instanceof StationAsuddUI){
			StationAsuddUI ro= (StationAsuddUI) obj;			
			l.add(ro.getName());
			StringBuilder st = new StringBuilder(ro.getCode()+" - "+ro.getName());
			st.append("\n");
			st.append("Широта: ");		
			st.append(HelpUtils.convertLatLon(ro.getLat() , getTemplConvertLatLon()));
			st.append("\n");
			st.append("Долгота: ");		
			st.append(HelpUtils.convertLatLon(ro.getLon(), getTemplConvertLatLon()));
			st.append("\n");
			st.append("Направление А: ");		
			st.append(ro.getDirectionNameA());
			st.append("\n");
			st.append("Направление В: ");		
			st.append(ro.getDirectionNameB());
			l.add(st.toString());
		}	
		return l.toArray(new String[l.size()]);
	}
	/**
	 * Clears the icons first, so a missing or empty selection leaves a blank map. Each icon keeps
	 * its station object, which a click later passes to getText.
	 */
	public void updateMap() {
		iconPainter.getListIcons().clear();
		if (list == null || list.getSelect()==null) return;
		for (Object o: list.getSelect()){
			StationAsuddUI ro = (StationAsuddUI) o;			
			if (ro.getLat() != null ) {
				GeoPosition g = new GeoPosition(ro.getLat().doubleValue(), ro.getLon().doubleValue());
				IconPainter.IconOnMap i = new IconPainter.IconOnMap("/data/icons/asydd.png", g);
				i.setObj(ro);
				iconPainter.addIconOnMap(i);
			}			
		}	
		repaint();
	}
	public Class getTableCellViewerClass() {
		return CellViewer.class;
	}
	/**
	 * In a table cell no map is drawn; the cell shows the fixed text "---" whatever value it
	 * receives.
	 */
	public static class CellViewer <T> extends DefaultTableCellViewer<T>{
		public CellViewer(UIFactory<T> factory) {
			super(factory);
		}
		@Override
		public void setValue(Object object) {
			super.setValue("---");
		}
	}
}
