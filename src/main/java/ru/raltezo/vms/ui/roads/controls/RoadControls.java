/*
 * Backs a road-service control screen. The form holds a period, a transport group and a road list,
 * and the "Сводка" action sends them as a TransportSearchCriteria to the road web service. Each
 * returned road's line is then turned into a buffered polygon, and the list is handed to the
 * shared mapValueAll. Geometry moves between EPSG 4326 and 3395 through static transforms built
 * once in the static block, and the buffer width is a static value the constructor may read from
 * runtime parameters. Two more buttons look up a building or a road and put a marker point on the
 * same map.
 */
package ru.raltezo.vms.ui.roads.controls;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Polygon;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.geotools.geometry.GeneralDirectPosition;
import org.geotools.referencing.CRS;
import org.jxmapviewer.viewer.GeoPosition;
import org.opengis.geometry.DirectPosition;
import org.opengis.referencing.FactoryException;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.opengis.referencing.operation.MathTransform;
import org.postgis.Geometry;
import org.postgis.MultiLineString;
import org.postgis.MultiPolygon;
import org.postgis.Point;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.raltezo.vms.ui.VMSAsyncDirectoryViewerForID;
import ru.raltezo.vms.ui.building.AdvancedItemDirectoryViewer;
import ru.raltezo.vms.ui.roads.RoadDirectoryViewer;
import ru.raltezo.vms.ui.roads.RoadList;
import ru.raltezo.vms.ui.roads.actions.BuildRoute;
import ru.raltezo.vms.ui.roads.roadsonmap.MapValueAll;
import ru.raltezo.vms.ui.roads.roadsonmap.MapViewerAll;
import ru.raltezo.vms.ui.route.routegeom.RouteGeomBuilder;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.swing.viewers.TimeFormatViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.AsyncBVA;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.date.DateWithoutButton;
import ru.branerix.client.soap.proxy.vms.BuildingWSProxy;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.ws.objects.vms.AdvancedSearchItem;
import ru.branerix.ws.objects.vms.RoadWAUI;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Building;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.TransportGroup;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

@ListView(views=@View(title="Контроль и анализ обслуживания дорог", actions={},
layoutKeys="tabSplitPercentLayoutManager"))
public class RoadControls extends CommonObjectWithKey{

	// Start of the period. getDateFrom and getTimeFrom both return this one Date; the date editor
	// replaces it whole, while the time editor rewrites only its hours, minutes and seconds.
	private Date dateFrom;
	// End of the period, edited the same way as dateFrom.
	private Date dateTill;
	TransportGroup transportGroup;
	private Long[] roadList;
	Double[] coord;
	// Static, so the value is shared by every instance, and the last constructor that parsed a
	// valid parameter wins; it stays at 100 if the parameter is absent or unparsable.
	static Double wightRoad=100.;
	// Runtime parameters of the workplace; remains null when the page has no workplace id.
	HashMap<String, String> sp = null;
	 MapValueAll mapValueAll; 
	public RoadControls(String keyPage) {
		super(keyPage);
		// Parameters are read only when a workplace id exists; otherwise coordinates are taken
		// through the id-based overload with that null id.
		if (InitializedVariable.getWorkplaceId(getKeyPage())!=null){
        sp =InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getKeyPage()));
        if (sp.get("WidthOfRoadInAnalysis")!=null){
        	try{
        		// A malformed value is ignored, leaving the current width unchanged.
        		wightRoad=new Double(sp.get("WidthOfRoadInAnalysis"));
        	}catch (NumberFormatException e) {
			}
        }
        coord=CoordinatesDownTown.getCoordinatesDownTown(sp);
		}else{
			coord=CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(getKeyPage()));
		}
		// The default period is today 07:00:00.000 to 18:00:00.000; adding 11 hours to 07:00 gives
		// 18:00.
		Calendar c=Calendar.getInstance();
		c.setTime(new Date());
		c.set(Calendar.HOUR_OF_DAY, 7);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		dateFrom=c.getTime();
		c.add(Calendar.HOUR_OF_DAY, 11);
		dateTill=c.getTime();
		// coord holds two numbers followed by a third that is cut to int for the map constructor,
		// so the array must have at least three elements.
		mapValueAll=new MapValueAllControl(coord[0], coord[1], coord[2].intValue());
	}
	
	@ListField(fields=@Field(title="С  ",order=10,viewer=DateWithoutButton.class, 
			propertiesLayout="Split1/h/l/0.3:00/fillx, wrap 2:0/fillx/Период дат/spanx# w 100",
			propertiesUI="format=dd.MM.yyyy"))
	public Date getDateFrom() {
		return dateFrom;
	}

	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}
	
	@ListField(fields=@Field(title="",order=20,viewer=TimeFormatViewer.class,  propertiesLayout="Split1/h/l/0.3:00:0# w 105, wrap",
			propertiesUI="format=HH:mm:ss"))
	public Date getTimeFrom() {
		return dateFrom;
	}

	// Keeps the day of the current dateFrom and copies only hour, minute and second from the
	// argument; milliseconds stay from the old value. For example, 05.03 07:00 with an argument at
	// 09:30:15 becomes 05.03 09:30:15. getDateFrom must not be null here.
	public void setTimeFrom(Date dateFrom) {
		Calendar c1=Calendar.getInstance();
		Calendar c2=Calendar.getInstance();
		c1.setTime(getDateFrom());
		c2.setTime(dateFrom);
		c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
		c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
		c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
		this.dateFrom = c1.getTime();
	}

	@ListField(fields=@Field(title="по ",order=30,viewer=DateWithoutButton.class,  
			propertiesLayout="Split1/h/l/0.3:00:0# w 100",
			propertiesUI="format=dd.MM.yyyy"))
	
	public Date getDateTill() {
		return dateTill;
	}

	public void setDateTill(Date dateTill) {
		this.dateTill = dateTill;
	}
	@ListField(fields=@Field(title="",order=40,viewer=TimeFormatViewer.class,  propertiesLayout="Split1/h/l/0.3:00:0# w 105",
			propertiesUI="format=HH:mm:ss"))
	public Date getTimeTill() {
		return dateTill;
	}

	// Same merge as setTimeFrom, applied to dateTill.
	public void setTimeTill(Date dateTill) {
		Calendar c1=Calendar.getInstance();
		Calendar c2=Calendar.getInstance();
		c1.setTime(getDateTill());
		c2.setTime(dateTill);
		c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
		c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
		c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
		this.dateTill = c1.getTime();
	}

	@ListField(fields=@Field(title="Группа ТС",order=60,propertiesLayout="Split1/h/l/0.3:00",
			content=TransportGroup.class,viewer=FRCBaseDirectoryViewer.class))
	public TransportGroup getTransportGroup() {
		return transportGroup;
	}

	public void setTransportGroup(TransportGroup transportGroup) {
		this.transportGroup = transportGroup;
	}

	@ListField(fields=@Field(title="Список дорог",order=80, content=RoadWAUI.class,
			viewer=VMSAsyncDirectoryViewerForID.class,propertiesLayout="Split1/h/l/0.3:00"))
	public Long[] getRoadList() {
		return roadList;
	}

	public void setRoadList(Long[] roadList) {
		this.roadList = roadList;
	}

	
	static GeometryFactory f=new GeometryFactory();
	static CoordinateReferenceSystem sourceCRS;
	  static CoordinateReferenceSystem targetCRS;
	static  {
		  try {
		// On FactoryException the trace is printed and the CRSs and transforms stay null, which
		// makes later transform calls fail. The assignments to math and math2 survive because
		// their declarations below carry no initializer.
		sourceCRS = CRS.parseWKT(BuildRoute.wkt4326);
		targetCRS = CRS.parseWKT(BuildRoute.wkt3395);
		math = CRS.findMathTransform(sourceCRS, targetCRS);
		math2 = CRS.findMathTransform(targetCRS, sourceCRS);
	}catch (FactoryException e) {
		e.printStackTrace();
	}
	

}
	/** Модель трансформации из формата 4326 в формат 3395. */
	static MathTransform math;
	// Inverse transform from 3395 back to 4326, passed to RouteGeomBuilder together with the 3395
	// coordinates.
	static MathTransform math2;

	// Obtained once per instance and used by the summary action.
	RoadWAWSProxy proxy= (RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWA.class);

	// Asynchronous action in three parts: load roads from the service, build polygons and fill the
	// map, or show a "no data" message.
	BeanViewerAction<ViewerContext> sv=new AsyncBVA<RoadWA[], ViewerContext>(
			(o,c1)->{
				// Done before any field is read, so the criteria below use the panel's current
				// state.
				c1.getParentContext().getPanel().updateMainObject();
				TransportSearchCriteria sc = new TransportSearchCriteria();
				sc.setDateFrom(dateFrom);
				sc.setDateTill(dateTill);
				// The group filter is set only when a group is chosen; roadList is passed as is
				// and may be null.
				if (transportGroup != null)
					sc.setGroupIdList(new Long[] { transportGroup.getId() });
				sc.setRoadIdList(roadList);
					// Integer.MAX_VALUE removes any practical limit on the number of returned
					// roads.
					sc.setCount(Integer.MAX_VALUE);
				RoadWA[] obj=
				proxy.servedRoad(InitializedVariable.context,sc);
				// Throws on a null or empty answer, so no empty array ever reaches the second
				// lambda.
				if (obj==null || obj.length==0)	throw new Error();
				return obj;
			}
				,(obj,ctx)->
				{
					List<RoadWAExt> ll=new ArrayList<>();
					for (RoadWA w:obj){
						// Every element must be a RoadWAExt; this cast is outside the try, so a
						// plain RoadWA would abort the whole loop.
						RoadList.updateObjectGeom(((RoadWAExt)w));
						try{
							// Only the first line of the MultiLineString is used; its points are
							// transformed to 3395 as x, y pairs.
							MultiLineString s =((RoadWAExt)w).getCurrentLine();
							Coordinate[] cc=new Coordinate[s.getLine(0).getPoints().length];
							for (int i=0; i<cc.length;i++){
								
								 DirectPosition pt1 = new GeneralDirectPosition(
											s.getLine(0).getPoint(i).getX(),s.getLine(0).getPoint(i).getY()); 
										   DirectPosition pt2 = math.transform(pt1, null);
										   Coordinate c1=new Coordinate(pt2.getCoordinate()[0],pt2.getCoordinate()[1]);
										cc[i]=c1;
							}
							((RoadWAExt)w).setCurrentPolygon(null);
							((RoadWAExt)w).setReadWidth(wightRoad);
							// The stored width is doubled before the call, so the default 100
							// becomes 200. oo[0] is used as the polygon for the whole line.
							Object[] oo=RouteGeomBuilder.createPolygonByCoordinate3395(cc, f, math2, ((RoadWAExt)w).getReadWidth()*2);
							if (oo!=null){
								((RoadWAExt)w).setCurrentPolygon((Geometry)oo[0]);
							}else{
								// Полигон по всей линии не построен - собираем его по отдельным отрезкам
								List<Polygon> listsP=new ArrayList<>();
								// Fallback when no whole-line polygon was built: each pair of
								// neighbouring points gets its own polygon from oo[1], so a line
								// of 5 points yields 4 polygons.
								for (int i=1; i<cc.length;i++){
								   oo=RouteGeomBuilder.createPolygonByCoordinate3395(
											new Coordinate[]{cc[i-1],cc[i]}, f, math2, ((RoadWAExt)w).getReadWidth()*2);
										listsP.add((Polygon) oo[1]);
								}
								// The JTS multipolygon is converted to PostGIS by writing it as
								// WKT text and parsing that text.
								com.vividsolutions.jts.geom.Geometry g=f.createMultiPolygon(listsP.toArray(new Polygon[0]));
								MultiPolygon p1=new MultiPolygon(g.toString());
 								((RoadWAExt)w).setCurrentPolygon(p1);
							}
						}catch (Exception e1) {
						}
						// Roads are added even when geometry building threw, since the catch is
						// empty; such a road keeps a null polygon if the failure came after it was
						// cleared.
						ll.add(((RoadWAExt)w));
					}
					// The map receives a new list of every road and the whole panel is redrawn.
					mapValueAll.setList(ll);
					ctx.getParentContext().getPanel().updateUI();
				}
				, (e1,c1)->{c1.getParentContext().getPanel().getFactory().runMessageEx(new InfoMessage("Нет данных для отображения"), 
						new BeanViewerAction[]{new MessageOKButton()});
				}
				)
	{
		
		// Caption shown on the summary button.
		public String getName() {
			return "Сводка";
		}
		
	};

	@ListField(fields=@Field(title="",order=1000,viewer=ActionButton.class,propertiesLayout="Split1/h/l/0.3:00/spanx 2"))
	public BeanViewerAction<ViewerContext> getSv() {
		return sv;
	}
	
	@ListField(fields=@Field(title="",propertiesLayout="Split1/h/r/0.3",order=0,viewer=MapViewerAll.class))

	public MapValueAll getMapValueAll() {
		return mapValueAll;
	}

	private AdvancedSearchItem advancedItem;

	 @ListField(fields = @Field(title = "Адрес ", readOnly = false,content=AdvancedSearchItem.class, order = 10045,
			 propertiesLayout="Split1/h/l/0.3:00:06/fillx/n/spanx#w 200, cell 1 1 3# cell 0 1",
			 viewer = AdvancedItemDirectoryViewer.class))
	 
	public AdvancedSearchItem getAdvancedItem() {
		return advancedItem;
	}

	
	
	public void setAdvancedItem(AdvancedSearchItem advancedItem) {

		this.advancedItem = advancedItem;
	}
	
	@ListField(fields = @Field(title = "",order=10060, propertiesLayout="Split1/h/l/0.3:00:06#cell 4 1#cell 4 1", viewer=ActionButton.class))
		public BeanViewerAction<ViewerContext> getbtGoToHouse() {
			return btGoToHouse;
		}
	// Moves the marker to the chosen address; nothing happens, not even a redraw, when no address
	// with an id is selected.
	BeanViewerAction<ViewerContext> btGoToHouse=new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object arg0) {
			getContext().getParentContext().getPanel().updateMainObject();
 			if (getAdvancedItem()!=null
					&& getAdvancedItem().getId()!=null){
 				BuildingWSProxy buildingProxy = (BuildingWSProxy) CurrentProxyFactory.getProxy(Building.class);
 				Building building = buildingProxy.getCurrentObject(InitializedVariable.context, getAdvancedItem().getId());
				// A building without both coordinates clears the marker instead of leaving the old
				// one in place.
				if(building != null && building.getLat()!=null
						&&building.getLon()!=null){
				setNewAlarmPoint(building.getLat(),building.getLon(),getAdvancedItem());
				}else{
					mapValueAll.setAlarm(null);
				}
				// Only the map presenter is redrawn, not the whole panel.
				getContext().getParentContext().getPanel().updateUIForPresentatorName("mapValueAll");
					}
		}
		@Override
		public String getIcon() {
			return ResourceStrings.btChangeStatusInvoice;
		}
		@Override
		public String getHint() {
			return "Перейти к выбранному адресу";
		}
	};

	// Sets the marker and also stores the same latitude and longitude on the map value; the item
	// argument is not read here.
	protected void setNewAlarmPoint(Double lat, Double lon, AdvancedSearchItem item) {
		GeoPosition gp=new GeoPosition(lat, lon);
		mapValueAll.setAlarm(gp);
		mapValueAll.setLat(lat);
		mapValueAll.setLon(lon);
	}
	private RoadWA roadWA;
	@ListField(fields=@Field( title ="Дорога", 
							order=20000, 
							content=RoadWA.class, 
							viewer=RoadDirectoryViewer.class, 
							propertiesLayout="Split1/h/l/0.3:00:06/fillx/n/spanx#w 200, cell 1 2 3# cell 0 2")) 

	public RoadWA getRoadWA() {
		return roadWA;
	}
	public void setRoadWA(RoadWA roadWA) {
		this.roadWA = roadWA;
	}
	@ListField(fields = @Field(title = "",order=10060, 
								propertiesLayout="Split1/h/l/0.3:00:06#cell 4 2#cell 4 2", 
								viewer=ActionButton.class))
		public BeanViewerAction<ViewerContext> getbtGoToHouse2() {
			return btGoToHouse2;
		}
	// Moves the marker to the chosen road; the service result must be a RoadWAExt for the cast to
	// succeed.
	BeanViewerAction<ViewerContext> btGoToHouse2=new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object arg0) {
			getContext().getParentContext().getPanel().updateMainObject();
 			if (getRoadWA()!=null){
 				RoadWAWSProxy proxy = (RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWA.class);
 				RoadWAExt r =(RoadWAExt) proxy.getCurrentObject(InitializedVariable.context, getRoadWA().getId());
				RoadList.updateObjectGeom(r);
				// The road's line is tried first and its polygon second; the first point of
				// whichever exists becomes the marker.
				Point p=null;
				if (r.getCurrentLine()!=null){
					p=r.getCurrentLine().getPoint(0);
				}else if (r.getCurrentPolygon()!=null){
					p=r.getCurrentPolygon().getPoint(0);
				}
				if(p != null){
				// The point's y is passed as latitude and its x as longitude.
				setNewAlarmPoint(p.getY(),p.getX(),null);
				}else{
					mapValueAll.setAlarm(null);
				}
				getContext().getParentContext().getPanel().updateUIForPresentatorName("mapValueAll");
				
					}
		}
		@Override
		public String getIcon() {
			return ResourceStrings.btChangeStatusInvoice;
		}
		@Override
		public String getHint() {
			return "Перейти к выбранной дороге";
		}
	};
}
