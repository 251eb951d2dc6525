/*
 * Displays the data of a parent RoadList3 on a JXMapViewer map: roads, road objects, traffic
 * objects, weight-control points, repairs, defects, crashes and ASUDD stations. The map is placed
 * inside a desktop pane that also holds two floating frames for details. setValue takes the
 * RoadList3 from the parent viewer context, then updateMap rebuilds the icon, traffic and repair
 * painters and updateRoad rebuilds the road and stationing painters, after which the view is
 * re-centred and zoomed. A single click is hit-tested against the icons and opens a text frame, a
 * photo list frame or the system browser. The stationing painter is drawn only while the checkbox
 * added in addPanelBttn is ticked.
 */
package ru.raltezo.vms.ui.roads.roadspoint;

import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.Geometry;
import org.postgis.MultiLineString;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.mapviewer.MapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.IconPainter;
import ru.raltezo.vms.ui.roads.RoadList;
import ru.raltezo.vms.ui.roads.roadsonmap.PainterStationing;
import ru.raltezo.vms.ui.roads.roadspoint.roadobject.PainterRoad;
import ru.raltezo.vms.ui.roads.roadspoint.roadobject.PainterTraffic;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.ws.objects.vms.PhotoDataSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CrashData;
import ru.branerix.ws.objects.vms.entities.GravityOfCrash;
import ru.branerix.ws.objects.vms.entities.PhotoData;
import ru.branerix.ws.objects.vms.entities.PointWeightControl;
import ru.branerix.ws.objects.vms.entities.RoadObject;
import ru.branerix.ws.objects.vms.entities.RoadRepair;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.StationAsudd;
import ru.branerix.ws.objects.vms.entities.TrafficObject;
import ru.branerix.ws.objects.vms.entities.ext.RoadDefectExt;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

public class MapViewer extends ru.raltezo.vms.ui.mapviewer.MapViewer {
	
	/**
	 * Runtime parameters of the workplace; stays null until setViewerContext finds a workplace id
	 * for the page key.
	 */
	HashMap<String, String> sp = null;
	/**
	 * Diameter given to crash markers through setD in updateMap. It is 15 unless the
	 * DiametrDTPonMap runtime parameter is set; Integer.valueOf throws NumberFormatException if
	 * that value is not an integer.
	 */
	Integer diametrdtp = 15;
	public void setViewerContext(ViewerContext viewerContext) {
		super.setViewerContext(viewerContext);
		if(InitializedVariable.getWorkplaceId(viewerContext.getKeyPage())!=null){

			 sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(viewerContext.getKeyPage()));

			 // The parameter is read only here, so markers take the new diameter only when
			 // updateMap runs after this call.
			 if(sp.get("DiametrDTPonMap")!=null) diametrdtp = Integer.valueOf(sp.get("DiametrDTPonMap")); 
		 }

	}
	public MapViewer(UIFactory<JComponent> factory) {
		super(factory);

		// The road, icon, traffic and repair painters are attached now and only cleared and
		// refilled later. The traffic painter draws blue and the repair painter draws orange.
		roadpainter =  new PainterRoad<JXMapViewer>();
		painter.addPainter(roadpainter);

		iconPainter = new IconPainter<JXMapViewer>();
		painter.addPainter(iconPainter);

		 trafficPainter = new PainterTraffic<JXMapViewer>();
		 trafficPainter.setColor(Color.BLUE);
		 painter.addPainter(trafficPainter);


		 repairPainter = new PainterTraffic<JXMapViewer>();
		 repairPainter.setColor(Color.ORANGE);
		 painter.addPainter(repairPainter);

		 // Created but not attached; the stationing checkbox in addPanelBttn adds and removes it.
		 painterStationing = new PainterStationing<JXMapViewer>();


		 // The third entry of the coordinate array is truncated to int. The resulting MapValue is
		 // what setValue passes to the superclass, so every setValue starts from this same
		 // position.
		 coord =CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(""));
		 value = new MapValue(coord[0],coord[1],coord[2].intValue());



		 map.getMainMap().addMouseListener(new MouseAdapter() {
		        @Override
		        public void mouseClicked(MouseEvent e) {
		        	mouseClickedOnMap(e);

		        }
		    });


		 // A JDesktopPane has no layout manager, so its children need explicit sizes. The resize
		 // listener below keeps main matched to the pane afterwards.
		 main.setSize(main.getPreferredSize());

		 // Text frame for object details. HIDE_ON_CLOSE keeps it so later clicks can reuse it.
		 f = new JInternalFrame();
		 f.setSize(new Dimension(250,100));
		 f.setClosable(true);
		 f.setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
		 textPane = new JTextPane();
		 f.getContentPane().add(new JScrollPane(textPane));
		 textPane.setEditable(false);

		 // Photo list frame for road defects with more than one photo. It is also hidden, not
		 // disposed, on close.
		 ffoto = new JInternalFrame();
		 ffoto.setSize(new Dimension(500,500));
		 ffoto.setClosable(true);
		 ffoto.setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);

		 // The list panel is bound to vc, whose object is set to this viewer just before a defect
		 // is shown.
		 pageContainerpanel = getFactory().createPanel(RoadDefectExt.class,
					RoadDefectExt.class, null, vc, "list");
		 pageContainerpanel.getPanel().setVisible(true);
		 ffoto.getContentPane().add(new JScrollPane((Component) pageContainerpanel.getPanel()));

		 // The map sits on the default layer and both frames on the palette layer, so the frames
		 // float above the map.
		 pane = new JDesktopPane();
		 pane.add(main, JDesktopPane.DEFAULT_LAYER);
		 pane.add(f, JDesktopPane.PALETTE_LAYER);
		 pane.add(ffoto, JDesktopPane.PALETTE_LAYER);

		 pane.setVisible(true);

		 pane.addComponentListener(new ComponentListener() {
			 @Override
			 public void componentShown(ComponentEvent e) {}
			 @Override
			 public void componentResized(ComponentEvent e) {
				 // Keeps the map filling the desktop pane whenever the pane is resized.
				 main.setSize(pane.getSize());
				 main.revalidate();

			 }
			 @Override
			 public void componentMoved(ComponentEvent e) {}
			 @Override
			 public void componentHidden(ComponentEvent e) {}
			 }
	         );
	}
	/**
	 * Context of the photo list panel; mouseClickedOnMap sets its object to this viewer.
	 */
	ViewerContext vc = new ViewerContext();
	JInternalFrame ffoto;
	BeanPanel<JComponent> pageContainerpanel;
	PainterStationing<JXMapViewer> painterStationing;


	protected Double[] coord;
	MapValue value;
	IconPainter<JXMapViewer> iconPainter;
	PainterRoad<JXMapViewer> roadpainter;
	PainterTraffic<JXMapViewer> trafficPainter;
	PainterTraffic<JXMapViewer> repairPainter;
	/**
	 * Source of everything drawn. It is set in setValue from the parent context; while it is null,
	 * updateMap and updateRoad only clear.
	 */
	RoadList3 roadlist3;
	/**
	 * The flags are ignored; the whole desktop pane with map and frames is the component.
	 */
	public JComponent getComponent(boolean isSelected, boolean hasFocus) {
		return pane;
	}



	/**
	 * Only single clicks count. The click is turned into world pixel coordinates: centre plus
	 * offset from the component centre. For example, with centre (1000,500), size 800x600 and a
	 * click at (500,100), x=1000+500-400=1100 and y=500+100-300=300. The loop has no break, so
	 * when icons overlap, each hit fills the frame again and the last one stays shown.
	 */
	protected void mouseClickedOnMap(MouseEvent e) {
		if(e.getClickCount()==1)
		{
			double x=map.getMainMap().getCenter().getX() + e.getPoint().getX() - map.getMainMap().getWidth() / 2;
			double y=map.getMainMap().getCenter().getY() + e.getPoint().getY() - map.getMainMap().getHeight()/ 2;
			Point2D pClick=new Point2D.Double(x,y);
			for(IconPainter.IconOnMap t:iconPainter.getListIcons())
			{
				// geoToPixel at the current zoom puts the icon in the same world pixel space as
				// pClick, so IconPainter.include can compare them.
				Point2D pPark=map.getMainMap().getTileFactory().geoToPixel(t.getPoint(), map.getMainMap().getZoom());

				if(IconPainter.include(pPark, pClick,t))
				{
					// getText gives the title at index 0 and the body at index 1 for the six known
					// types, and an empty array for any other type.
					String []s = getText(t.getObj());
					if(t.getObj() instanceof RoadDefectExt) {
					   RoadDefectExt d = ((RoadDefectExt) t.getObj());

					   // Builds a photo list for the clicked defect. Its search criteria ask for
					   // photos whose device id is the defect id, with the count limit set to
					   // Integer.MAX_VALUE, and the list is attached to the defect.
					   List<PhotoData> lists = new ObjectUIList<PhotoData>(PhotoData.class);
					   PhotoDataSearchCriteria sc = (PhotoDataSearchCriteria) ((ObjectUIList<PhotoData>) lists).getSearchCriteria();
					   sc.setLoadWithCurrentObject(1);
					   sc.setDeviceIdList(new Long[]{d.getId()});
					   sc.setCount(Integer.MAX_VALUE);
					   d.setLists(lists);

					  // With exactly one photo, its file name is turned into an address by getURL
					  // and opened in the system browser. With more than one, the photo list frame opens. With none, the
					  // text frame opens as for other objects.
					  if(d.getLists().size() == 1){
					    // The single photo's file name goes through getURL, so a plain name
					    // becomes a server download address. Any failure is printed and shown with
					    // that file name.
					    try {
							Desktop.getDesktop().browse(new URI(getURL(d.getLists().get(0).getFileName())));
						}
						catch (Exception e1) {
							e1.printStackTrace();
							InitializedVariable.factory.runMessageEx(new ErrorMessage("Ошибка при открытии url,\n "+d.getLists().get(0).getFileName()), new BeanViewerAction[]{new MessageOKButton()});
						}
					  } else
					 if(d.getLists().size() > 1){
						  // The context object is set before the defect is placed in the panel, so
						  // the panel finds this viewer in its context.
						  vc.setObject(this);
						  ffoto.setTitle(s[0]);
						  pageContainerpanel.setObject(d);
						  // Both frames open at the click point. This works because main fills the
						  // pane, so map and pane coordinates line up.
						  ffoto.setLocation(e.getX(),e.getY());
						  ffoto.setVisible(true);
					 }
					 else{
						 if(s!=null){
						 	f.setTitle(s[0]);
						 	textPane.setText(s[1]);
						 	f.setLocation(e.getX(),e.getY());
						 	f.setVisible(true);
						}
					 }

					}  else
					 if(s!=null){
					 	f.setTitle(s[0]);
					 	textPane.setText(s[1]);
					 	f.setLocation(e.getX(),e.getY());
					 	f.setVisible(true);
					}
				}
			}
		}
	}
	/**
	 * Nothing is edited here, so no value is handed back.
	 */
	public Object getValue() {
		return null;
	}





	 /**
	  * The argument is ignored. The map always gets the stored start value, and the data come from
	  * the parent context's RoadList3. The order matters: painters are refilled first, then
	  * super.setValue sets the start position, then zoomToTracks. Without a viewer context, the
	  * painters keep their previous contents.
	  */
	 public void setValue(Object object) {
			 main.setSize(pane.getSize());

			if(getViewerContext()!=null)
			{
			 // The parent context's object must be a RoadList3, otherwise the cast throws
			 // ClassCastException.
			 roadlist3 = (RoadList3) getViewerContext().getParentContext().getObject();

			updateMap();
			updateRoad();
			}
	     super.setValue(value);

			zoomToTracks();
	 }

	 /**
	  * Refreshes from the RoadList3 already held, without reading the context again and without
	  * resetting to the start value.
	  */
	 public void update() {

		 updateMap();
		 updateRoad();
		 zoomToTracks();
	 }


	 /**
	  * Road service proxy, fetched once per viewer.
	  */
	 RoadWAWSProxy proxy = (RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWA.class);
	    /**
	     * Roads by id, filled on first use by updateRoad. Nothing in this class removes entries,
	     * so a road is fetched from the server only once per viewer.
	     */
	    HashMap<Long, RoadWAExt > cache = new HashMap<Long, RoadWAExt>();

	 /**
	  * Redraws the roads whose ids are in roadlist3.current2; ids of zero or below are skipped. A
	  * road missing from the cache is fetched, its geometry prepared by RoadList.updateObjectGeom,
	  * and then cached. Each road goes to both the road and stationing painters, so stationing
	  * matches the roads even while it is hidden.
	  */
	 public void updateRoad() {

         roadpainter.clear();
 		painterStationing.clear();

		if(roadlist3!=null)
		{


			for(Long id:roadlist3.current2) {
				if(id>0) {
					RoadWAExt r = cache.get(id);
					if(r == null) {
						r = (RoadWAExt) proxy.getCurrentObject(InitializedVariable.context, id);


						RoadList.updateObjectGeom(r);
						cache.put(id, r);
					}


					roadpainter.addRoad(r);
					painterStationing.addRoad(r);

				}


			}



		}
	}




	@Override
	protected boolean canGoToData() {
		return true;
	}

	 /**
	  * Bounding box over every road in the road painter (its line, or its polygon when it has no
	  * line) and every icon. PostGIS points keep longitude in x and latitude in y. Icons at (55.7,
	  * 37.6) and (55.8, 37.5) give {55.7, 55.8, 37.5, 37.6}, in the order minLat, maxLat, minLon,
	  * maxLon. Traffic and repair geometries are not counted. The result is null when nothing was
	  * found.
	  */
	 protected Double[] getMinMax() {

		 	Double minLat = null, maxLat = null, minLon = null, maxLon = null;


			 for(RoadWAExt current : roadpainter.getListR()) {
				 MultiLineString lineString = current.getCurrentLine();
				 if(lineString != null) {
					 for(int i = 0; i < lineString.numPoints(); i++) {
						 double lat = lineString.getPoint(i).getY();
						 double lon = lineString.getPoint(i).getX();

						 if(minLat == null || lat < minLat) minLat = lat;
						 if(maxLat == null || lat > maxLat) maxLat = lat;
						 if(minLon == null || lon < minLon) minLon = lon;
						 if(maxLon == null || lon > maxLon) maxLon = lon;
					 }

				 } else {
					Geometry g = current.getCurrentPolygon();
					 if(g != null) {
						 for(int i = 0; i < g.numPoints(); i++) {
							 double lat = g.getPoint(i).getY();
							 double lon = g.getPoint(i).getX();

							 if(minLat == null || lat < minLat) minLat = lat;
							 if(maxLat == null || lat > maxLat) maxLat = lat;
							 if(minLon == null || lon < minLon) minLon = lon;
							 if(maxLon == null || lon > maxLon) maxLon = lon;
						 }

					 }
				 }
			 }

			 for(IconPainter.IconOnMap i : iconPainter.getListIcons()) {
				  double lat = i.getPoint().getLatitude();
					 double lon = i.getPoint().getLongitude();

					 if(minLat == null || lat < minLat) minLat = lat;
					 if(maxLat == null || lat > maxLat) maxLat = lat;
					 if(minLon == null || lon < minLon) minLon = lon;
					 if( maxLon == null || lon > maxLon) maxLon = lon;
			 }




	    if (minLat == null)  {
	        return null;
	    }

	     return new Double[] {minLat, maxLat, minLon, maxLon};
}



	/**
	 * Names starting with "http" (https included) are returned unchanged. Any other name is sent
	 * to the security service, which builds a download address; a new proxy is made on each call.
	 */
	public String getURL(String filename)
	{
		if(filename.startsWith("http"))
		 {
			 return filename;
		 }else
		 {
			 return (new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection())).getURLForDownload(InitializedVariable.context, filename);
		}
	}



	/**
	 * Day.month.two-digit-year followed by a 24-hour time; used for the crash date in getText.
	 */
	public static SimpleDateFormat dfYMDS = new SimpleDateFormat("dd.MM.yy HH:mm:ss");

	/**
	 * The title and the body lines depend on the object type. Null optional fields print as empty
	 * text, and coordinates are formatted by HelpUtils.convertLatLon using the viewer's template.
	 */
	public String[] getText(Object obj)
	{
		List<String> l = new ArrayList<String>();
		 if(obj instanceof RoadObject)
		 {
			RoadObject ro = (RoadObject) obj;
			l.add(ro.getName());
			StringBuilder st = new StringBuilder(ro.getType().getDescription());
			st.append("\n");
			st.append("Протяженность: ");
			st.append(ro.getLength()==null?"":ro.getLength());
			st.append("\n");
			st.append("Габариты: ");
			st.append(ro.getDimensions()==null?"":ro.getDimensions());
			st.append("\n");
			st.append("Год постройки: ");
			st.append(ro.getYearConstr()==null?"":ro.getYearConstr());
			st.append("\n");
			st.append("Год последнего ремонта: ");
			st.append(ro.getYearRepair()==null?"":ro.getYearRepair());
			st.append("\n");
			st.append("Широта: ");
			st.append(HelpUtils.convertLatLon(ro.getLat(), getTemplConvertLatLon()));
			st.append("\n");
			st.append("Долгота: ");
			st.append(HelpUtils.convertLatLon(ro.getLon(), getTemplConvertLatLon()));
			 l.add(st.toString());
		 } else
		 if(obj instanceof TrafficObject)
		 {
			TrafficObject ro = (TrafficObject)obj;
			l.add(ro.getType().getDescription());
			StringBuilder st = new StringBuilder("");
			st.append("Широта: ");
			st.append(HelpUtils.convertLatLon(ro.getLat(), getTemplConvertLatLon()));
			st.append("\n");
			st.append("Долгота: ");
			st.append(HelpUtils.convertLatLon(ro.getLon(), getTemplConvertLatLon()));
			 l.add(st.toString());

		 } else
			 if(obj instanceof PointWeightControl)
			 {
				 PointWeightControl ro = (PointWeightControl)obj;
				l.add(ro.getTypeControlObject().getDescription());
				StringBuilder st = new StringBuilder(ro.getTypeRoadObject()==null?"":ro.getTypeRoadObject().getDescription());
				st.append("\n");
				st.append("Широта: ");
				st.append(HelpUtils.convertLatLon(ro.getLat(), getTemplConvertLatLon()));
				st.append("\n");
				st.append("Долгота: ");
				st.append(HelpUtils.convertLatLon(ro.getLon(), getTemplConvertLatLon()));
				 l.add(st.toString());
			 } else
				 if(obj instanceof CrashData)
				 {
					 CrashData ro = (CrashData)obj;
					l.add(ro.getDescription());
					StringBuilder st = new StringBuilder(ro.getCrashDate()==null?"":dfYMDS.format(ro.getCrashDate()));
					st.append("\n");
					st.append("Широта: ");
					st.append(HelpUtils.convertLatLon(ro.getLat(), getTemplConvertLatLon()));
					st.append("\n");
					st.append("Долгота: ");
					st.append(HelpUtils.convertLatLon(ro.getLon(), getTemplConvertLatLon()));
					st.append("\n");
					st.append("Тяжесть: ");
					st.append((ro.getGravityOfCrash()==null?"":ro.getGravityOfCrash().getDescription()));
					 l.add(st.toString());
				 } else
					 if(obj instanceof RoadDefectExt)
					 {
						 RoadDefectExt ro = (RoadDefectExt)obj;
						l.add(ro.getName());
						StringBuilder st = new StringBuilder(ro.getTypeRoadDefect()==null?"":ro.getTypeRoadDefect().getDescription());
						st.append("\n");
						st.append("Широта: ");
						st.append(HelpUtils.convertLatLon(ro.getLat(), getTemplConvertLatLon()));
						st.append("\n");
						st.append("Долгота: ");
						st.append(HelpUtils.convertLatLon(ro.getLon(), getTemplConvertLatLon()));
						st.append("\n");
						st.append("Протяженность: ");
						st.append(ro.getLength()==null?"":ro.getLength());
						 l.add(st.toString());
					 }
				     else
				    	if(obj instanceof StationAsudd)
				    		 {
				    		 	StationAsudd ro = (StationAsudd)obj;
				    		 	l.add(ro.getName());
								// For stations the body starts with "code - name"; the name alone
								// is the title.
								StringBuilder st =new StringBuilder(ro.getCode() + " - "+ro.getName());
								st.append("\n");
								st.append("Широта: ");
								st.append(HelpUtils.convertLatLon(ro.getLat(), getTemplConvertLatLon()));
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
	 * Clears the icon, traffic and repair painters even when no RoadList3 is set, but repaints
	 * only when one is. For each list, only objects with a latitude get an icon. The icon address
	 * comes from the type name through getURL, and the question-mark icon is used when that gives
	 * null.
	 */
	public void updateMap() {

		iconPainter.getListIcons().clear();
		trafficPainter.clear();
		repairPainter.clear();

		if(roadlist3!=null)
		{


			for(RoadObject ro : roadlist3.getListRoadObject()) {

				if(ro.getLat()!=null)
				{

					String icon = null;
					icon = getURL(ro.getType().getName());


					GeoPosition g = new GeoPosition(ro.getLat().doubleValue(), ro.getLon().doubleValue());
					if(icon==null) icon = "/data/icons/question.png";
					IconPainter.IconOnMap i = new IconPainter.IconOnMap(icon, g);
					i.setObj(ro);
					iconPainter.addIconOnMap(i);
				}

		    }



			for(TrafficObject ro : roadlist3.getListTrafficObject()) {

				if(ro.getLat()!=null)
				{

					String icon = null;
					icon = getURL(ro.getType().getName());

					GeoPosition g = new GeoPosition(ro.getLat().doubleValue(), ro.getLon().doubleValue());
					if(icon==null) icon = "/data/icons/question.png";
					IconPainter.IconOnMap i = new IconPainter.IconOnMap(icon, g);
					i.setObj(ro);
					iconPainter.addIconOnMap(i);
					// Each traffic object also adds its road section geometry to the blue painter.
					trafficPainter.addObject(ro.getGeomRoadSection());
				}

		    }

			for(PointWeightControl ro : roadlist3.getListPointWeightControl()) {

				if(ro.getLat()!=null)
				{

					String icon = null;
					icon = getURL(ro.getTypeControlObject().getName());


					GeoPosition g = new GeoPosition(ro.getLat().doubleValue(), ro.getLon().doubleValue());
					if(icon==null) icon = "/data/icons/question.png";
					IconPainter.IconOnMap i = new IconPainter.IconOnMap(icon, g);
					i.setObj(ro);
					iconPainter.addIconOnMap(i);

				}
		    }

			// Repairs get no icon; only their repair area is drawn by the orange painter.
			for(RoadRepair ro : roadlist3.getListRoadRepair()) {

				repairPainter.addObject(ro.getGeomRepairArea());
		    }

			for(RoadDefectExt ro : roadlist3.getListRoadDefects()) {

				if(ro.getLat()!=null)
				{

					String icon = null;
					// A defect's own icon file name wins over the icon of its type.
					if(ro.getFileNameIcon()!=null)
					{
						icon = ro.getFileNameIcon();
					} else
					icon = getURL(ro.getType().getName());


					GeoPosition g = new GeoPosition(ro.getLat().doubleValue(), ro.getLon().doubleValue());
					if(icon==null) icon = "/data/icons/question.png";
					IconPainter.IconOnMap i = new IconPainter.IconOnMap(icon, g);
					i.setObj(ro);
					iconPainter.addIconOnMap(i);

				}
		    }




			for(CrashData ro : roadlist3.getListCrashDatas()) {

				if(ro.getLat()!=null)
				{


					GeoPosition g = new GeoPosition(ro.getLat().doubleValue(), ro.getLon().doubleValue());

					// Crash markers have no image and are drawn as coloured circles with the
					// configured diameter. The ARGB of red is the default, replaced by the gravity
					// colour when there is one.
					IconPainter.IconOnMap i = new IconPainter.IconOnMap(null,  g);
					i.setColor(Color.RED.getRGB());

					GravityOfCrash gr = ro.getGravityOfCrash();

					if(gr!=null && gr.getColor() != null){
						i.setColor(gr.getColor());
					}

					i.setObj(ro);
					i.setD(diametrdtp);

					iconPainter.addIconOnMap(i);

				}
		    }




			for(StationAsudd ro : roadlist3.getListStationAsudd()) {

				if(ro.getLat()!=null)
				{

					GeoPosition g = new GeoPosition(ro.getLat().doubleValue(), ro.getLon().doubleValue());
					// Every station uses the same fixed icon.
					IconPainter.IconOnMap i = new IconPainter.IconOnMap("/data/icons/asydd.png", g);
					i.setObj(ro);
					iconPainter.addIconOnMap(i);

				}
		    }


		 repaint();
		}


	}

	 /**
	  * Table cells showing this value use CellViewer.
	  */
	 public Class getTableCellViewerClass() {
	        return CellViewer.class;
	    }


/**
 * Shows "---" in a table cell whatever the value is.
 */
public static class CellViewer<T> extends DefaultTableCellViewer<T> {

		public CellViewer(UIFactory<T> factory) {
	        super(factory);
	    }

	    @Override
	    public void setValue(Object object) {
	           super.setValue("---");
	        }
	    }

JInternalFrame f;
JTextPane textPane;
/**
 * Holds the JDesktopPane built in the constructor.
 */
JLayeredPane pane;



/**
 * Reads the checkbox created in addPanelBttn.
 */
public boolean isShowStationing() {
	 return showStationing.isSelected();
}


JCheckBox showStationing;
	/**
	 * The checkbox starts unticked, matching the constructor, which leaves the stationing painter
	 * off. Ticking it adds the painter and unticking removes it, then the map repaints. It is
	 * placed before the superclass's own buttons.
	 */
	@Override
	protected void addPanelBttn(JPanel panel) {


		showStationing = new JCheckBox("Отобразить пикетаж");
		showStationing.setSelected(false);
		panel.add(showStationing);


		 showStationing.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				if(showStationing.isSelected()) {
					painter.addPainter(painterStationing);
				}
				else {
					painter.removePainter(painterStationing);
				}

				repaint();

			}
		});

		super.addPanelBttn(panel);
	}

}
