/*
 * Shows vehicle tracks live on a map, with vehicles grouped by route in a tree. The
 * route-to-vehicle list comes either from today's waybills through the waybill web service or from
 * a semicolon-separated dispatch file named after today's date. Both load buttons feed updateTree,
 * which rebuilds listRoutes as RouteTemp groups holding TStemp vehicles, re-initialises the
 * TransportTreeNodeRoute tree and refreshes the panel. Track points are labelled with the
 * vehicle's registration number, and getRouteFromDevice walks the same tree back from a device to
 * its route group's route.
 */
package ru.raltezo.vms.ui.tracks.trackinrealtimelite.busnew;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapViewerWithTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.TrackNDData;
import ru.raltezo.vms.ui.tracks.OneTrack;
import ru.raltezo.vms.ui.tracks.trackinrealtimelite.withuitransport.TrackInRealTimeLiteImageFromCrewWithAngle;
import ru.raltezo.vms.ui.tracks.trackinrealtimelite.withuitransport.TransportTreeNode;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.swing.viewers.tree.TreeNode;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.client.soap.proxy.vms.WayBillSimpleWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.WayBillSimpleSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.WayBillSimple;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;

/**
 * Класс, отображающий треки с ТС в режиме реального времени
 * 
 */

@ListView(views = @View(title = "Отображение данных в реальном времени", actions = {}, layoutKeys = { "tabSplitPercentLayoutManager" }))
public class TrackInRealTimeLiteBusNew extends TrackInRealTimeLiteImageFromCrewWithAngle{
	
	// Runtime parameters of the page's workplace; stays null when the page has no workplace id.
	HashMap<String,String> sp = null;
	// Static, so one directory is shared by every instance; the constructor may set it from a
	// runtime parameter, otherwise readFromFile derives it on first use.
	private static String pathToFileRouteWithTS=null;
	static SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy");
	// Created once when the class loads and used by readFromWaybill for every waybill search.
	static WayBillSimpleWSProxy proxy = (WayBillSimpleWSProxy)CurrentProxyFactory.getProxy(WayBillSimple.class);
	// Running the class standalone only reads today's dispatch file and discards the result.
	public static void main(String[] args) {
		readFromFile();
	}

	// Returns one row per waybill of the current day that has both a route and a transport, or
	// null when the search finds nothing at all.
	private static Object[] readFromWaybill() {
		WayBillSimpleSearchCriteria searchCriteria = new WayBillSimpleSearchCriteria();
		// The count is set to the largest int so the whole day's waybills come back in one result
		// list.
		searchCriteria.setCount(Integer.MAX_VALUE);
		searchCriteria.setWaybillDateFrom(CommonSearchCriteria.beginOfDay(new Date()));
		searchCriteria.setWaybillDateTill(CommonSearchCriteria.endOfDay(new Date()));
		SearchResultList searchResult = proxy.getList(InitializedVariable.context, searchCriteria);
		// If waybills exist but every one lacks a route or transport, an empty array is returned
		// here rather than null.
		if (searchResult.isEmpty()) return null;
		List<Object[]> test=new ArrayList<Object[]>();
		for (int i=0;i<searchResult.getObjList().length;i++) {
			WayBillSimple wb = (WayBillSimple)searchResult.getObjList()[i];
			if (wb.getRoute()==null || wb.getTransport()==null) continue;
			// The index order must match the casts in updateTree: 0 route name, 1 registration
			// number, 2 route id, 3 transport id, 4 route object.
			test.add(new Object[]{wb.getRoute().getName(),wb.getTransport().getRegNum(),wb.getRoute().getId(),wb.getTransport().getId(),wb.getRoute()});
		}
		return test.toArray(new Object[]{});
	}
	// Reads today's file as CP1251 and returns one "route_vehicle" string per line; the result is
	// never null, only possibly empty.
	private static String[] readFromFile() {
		if (pathToFileRouteWithTS==null){
			File placeFile = new File("place_to_splash.txt");
			pathToFileRouteWithTS = placeFile.getAbsolutePath();
			// Cutting at the last separator keeps only the directory part of the absolute path,
			// i.e. the directory the relative name resolves against.
			pathToFileRouteWithTS=pathToFileRouteWithTS.substring(0, pathToFileRouteWithTS.lastIndexOf(File.separator));
		}
		pathToFileRouteWithTS +=File.separator;
		// The file name is "Разнарядка_" plus today's date in dd.MM.yyyy form plus ".csv".
		File file = new File(pathToFileRouteWithTS + "Разнарядка_" + df.format(new Date()) + ".csv");
		String line=null;
		List<String> test = new ArrayList<String>();
		try {
			InputStream input = new FileInputStream(file.getAbsolutePath());
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					input,"CP1251"));
			do {
				line = reader.readLine();
				if (line==null) break;
				if (line!=null) {
					String [] parts=line.split(";");
					// Only the first two fields are kept: "12;А123;x" becomes "12_А123", and a
					// line without a semicolon is skipped.
					if (parts!=null && parts.length>1) test.add(parts[0].concat("_").concat(parts[1]));
				}
			} while (line!=null);
		} catch (FileNotFoundException e) {
			// After the error message the method still returns whatever lines were collected,
			// which is none when the file is missing.
			InitializedVariable.factory.runMessageEx(new ErrorMessage("Нет нужного файла: \n" + file.getAbsolutePath()), new BeanViewerAction[]{new MessageOKButton()});
		} catch (IOException e1) {
			InitializedVariable.factory.runMessageEx(new ErrorMessage("Не смог прочитать файл \n" + file.getAbsolutePath()), new BeanViewerAction[]{new MessageOKButton()});
		}
		return test.toArray(new String[]{});
	}

	public TrackInRealTimeLiteBusNew(String keyPage) {
		super(keyPage);
		// Only a page tied to a workplace can override the static file directory.
		if (InitializedVariable.getWorkplaceId(keyPage) != null) {
			sp=InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));
			if (sp.get("PathToFileRouteWithTS")!=null) pathToFileRouteWithTS = sp.get("PathToFileRouteWithTS");
		}
		
	}
		
	@Override
	protected void initTree() {
		// The tree root groups transports by route instead of the parent class's grouping.
		node = new TransportTreeNodeRoute(TransportTreeNode.AllGroup, this);
	}

	// Exposes the waybill loader as a button; order 5 and 6 place it and the file loader side by
	// side in the layout.
	@ListField(fields = @Field(title = "", order = 5, 
			viewer = ActionButton.class, 
			propertiesLayout="Split1/h/l/0.25:Split1/v/l/0.7:Tab1/Группы:0/hidemode 1, fill# cell 0 0,growy 0# cell 0 0, growx 0,growy 0"))
	public BeanViewerAction<ViewerContext> getLoadData(){
		return loadData;
	}
	
	@ListField(fields = @Field(title = "", order = 6, 
			viewer = ActionButton.class, 
			propertiesLayout="Split1/h/l/0.25:Split1/v/l/0.7:Tab1/Группы:0/hidemode 1, fill# cell 1 0,growy 0, spanx# cell 1 0, spanx , growx 0,growy 0"))
	public BeanViewerAction<ViewerContext> getLoadData2(){
		return loadData2;
	}
	// One vehicle inside a route group; id is filled only when the list was loaded from waybills.
	public static class TStemp {
		Long id;
		String numb;
		TransportUI transport;
		public Long getId() {
			return id;
		}
		public void setId(Long id) {
			this.id = id;
		}
		public String getNumb() {
			return numb;
		}
		public void setNumb(String numb) {
			this.numb = numb;
		}
		public TransportUI getTransport() {
			return transport;
		}
		public void setTransport(TransportUI transport) {
			this.transport = transport;
		}
	}
	// A route group; route and id stay null when a route number read from the file finds no
	// matching route.
	public static class RouteTemp {
		String name;
		Long id;
		RouteExt route;
		public Long getId() {
			return id;
		}
		public void setId(Long id) {
			this.id = id;
		}
		List<TStemp> listTs = new ArrayList<TStemp>();
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public RouteExt getRoute() {
			return route;
		}
		public void setRoute(RouteExt route) {
			this.route = route;
		}
		public List<TStemp> getListTs() {
			return listTs;
		}
	}
	@Override
	public TrackNDData getTrackNDDataCreate(OneTrack track, NDData data) {
		// The parent builds the point, then the label is replaced by the registration number of
		// the transport owning the device, if that device is known.
		TrackNDData t= super.getTrackNDDataCreate(track, data);
		TransportUI tt = devices.getDevices().get(data.getDeviceId());
		if (tt!=null) t.setLabel(tt.getRegNum());
		return t;
	}
	List<RouteTemp> listRoutes = new ArrayList<RouteTemp>();

	public List<RouteTemp> getListRoutes() {
		return listRoutes;
	}
	// Holds the last result of readFromFile read by loadData2.
	String [] test=null;
	BeanViewerAction<ViewerContext> loadData = new BeanViewerAction<ViewerContext>() {

		@Override
		public void actionPerformed(Object message) {
			// Waybill rows go in as the third argument, so updateTree takes its id-based branch.
			Object[] test = TrackInRealTimeLiteBusNew.readFromWaybill();
			if (test != null) {
				updateTree(getContext().getParentContext(), null,test);
			} else
				getContext().getPresentator().getViewer().getFactory()
						.runMessageEx(new ErrorMessage("Не введены путевые листы."),
								new BeanViewerAction[] { new MessageOKButton() });
		}
		@Override
		public String getName() {
			return "Путевые листы";
		}
	};
	BeanViewerAction<ViewerContext> loadData2 = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object message) {
			test = readFromFile();
			if (test != null) {
				// File lines go in as the second argument, so updateTree takes its name-based
				// branch.
				updateTree(getContext().getParentContext(), test,null);
			} else
				getContext().getPresentator().getViewer().getFactory()
						.runMessageEx(new ErrorMessage("В файле нет данных."),
								new BeanViewerAction[] { new MessageOKButton() });
		}
		@Override
		public String getName() {
			return "Из файла";
		}
	};

	private boolean hasId=false;

	private boolean colorFromRoute;
	// Exactly one source is used: test when it is not null, otherwise ids_n, which must then be
	// non-null.
	public void updateTree(PanelContext pc,String[] test,Object[] ids_n) {
		listRoutes.clear();
		if (test!=null) {
			// hasId records which source built the current list: false for file names, true for
			// waybill ids.
			hasId= false;
			HashMap<String,RouteTemp> maps = new HashMap<String,RouteTemp>();
			for (String s:test){
				// The -1 limit keeps trailing empty fields, so "12_" gives ["12", ""] and sl[1]
				// exists; without it the array would have one element.
				String [] sl= s.split("_", -1);
				TStemp t = new TStemp();
				t.setNumb(sl[1]);
				// Groups are cached by route name, so each distinct name costs one route search,
				// and listRoutes keeps first-appearance order.
				RouteTemp r = maps.get(sl[0]);
				if (r==null){
					r = new RouteTemp();
					r.setName(sl[0]);
					// An empty route name still forms a group, but no search is made and it has no
					// route.
					if (sl[0]!=null && !sl[0].equals("")){
						RouteSearchCriteria rSc = new RouteSearchCriteria();
						RouteWSProxy proxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
						rSc.setCount(new Integer(1));
						// The number is matched exactly and only the first hit is taken, so "5"
						// does not resolve to routes such as "15".
						rSc.setNum(sl[0]);
						SearchResultList srList = proxy.getList(InitializedVariable.context, rSc);
						if (srList!=null && !srList.isEmpty()){
							r.setRoute((RouteExt) srList.getObjList()[0]);
							r.setId(r.getRoute().getId());
						}
					}
					maps.put(sl[0], r);
					listRoutes.add(r);
				}
			    r.getListTs().add(t);
			}
		}
		else {
			hasId= true;
			// Here groups are keyed by route id; the group name and route object come from the
			// first waybill row with that id.
			HashMap<Long,RouteTemp> maps = new HashMap<Long,RouteTemp>();
			for (Object s1:ids_n){
				TStemp t = new TStemp();
				t.setNumb((String) ((Object [])s1)[1]);
				t.setId((Long) ((Object [])s1)[3]);
				Long id = (Long) ((Object [])s1)[2];
				RouteExt routeExt=(RouteExt) ((Object [])s1)[4];
				RouteTemp r = maps.get(id);
				if (r==null){
					r = new RouteTemp();
					r.setId(id);
					r.setName((String) ((Object [])s1)[0]);
					r.setRoute(routeExt);
					maps.put(id, r);
					listRoutes.add(r);
				}
			    r.getListTs().add(t);
			}
			
		}
		// selecting is held true while the node is rebuilt from listRoutes and the "node"
		// presentator is redrawn, and cleared before the panel refresh.
		node.selecting=true;
		node.init(false);
		pc.getPanel().updateUIForPresentatorName("node");
		node.selecting=false;
		refresh(pc);
	}

	public boolean isHasId() {
		return hasId;
	}

	public void setHasId(boolean hasId) {
		this.hasId = hasId;
	}
	// On a change of the colour checkbox outside initialisation, updates the field and repaints
	// the map viewer under presentator name "value" so tracks are redrawn at once.
	public static class ChangeColor  extends ActionCalculatedObject {
		@Override
		public void actionPerformed(Object message) {
			if (!initializing) {
				FieldPresentation fp = getContext().getPresentator();
				getContext().getParentContext().getPanel().updateField(fp);
				((MapViewerWithTrack)getContext().getParentContext().getPanel().getPresentatorForName("value").getViewer()).repaint();
			}
		}
	}

	@ListField(fields = @Field(title="Цвет-по маршрутам/по времени", changeAction ={ChangeColor.class}, order = 5, propertiesLayout="Split1/h/l/0.25:Split1/v/l/0.7:Tab1/Группы:0:1/fillx/n/spanx, cell 0 2 4#cell 0 0 2, wrap#cell 0 0 2"))
	public boolean isColorFromRoute() {
		return colorFromRoute;
	}

	public void setColorFromRoute(boolean colorFromRoute) {
		this.colorFromRoute = colorFromRoute;
	}
	// Returns null when the device has no known transport, when that transport is in no route
	// group, or when its group has no route.
	public RouteExt getRouteFromDevice(Long devId) {
		TransportUI t = devices.getDevices().get(devId);
		if (t!=null){
			TransportTreeNode tt=null;
			// Scans two levels: route groups under the root, then transport nodes in each group,
			// stopping at the first node whose transport equals the device's.
			for (TreeNode n: node.getChildrenFromPersistence()){
				for (TreeNode n1: n.getChildrenFromPersistence()){
					if (((TransportTreeNode)n1).getTransport().equals(t)) {
						tt = (TransportTreeNode) n1;
						break;
					}
				}
				if (tt!=null)break;
			}
			// The matched node's parent is the route group node, whose group object is the
			// RouteTemp built by updateTree.
			if (tt!=null) return ((RouteTemp)((TransportTreeNodeRoute)tt.getParent()).getGroup()).getRoute();
			else return null;
		}			
		else return null;
	}
}
