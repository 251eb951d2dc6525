/*
 * Extends the road entity with editor state for drawing a route on a map: an ordered list of route
 * points, the selected point, drawn line and polygon geometry, and action objects for building and
 * clearing routes. addState inserts a clicked map position relative to the selection, renumbers
 * the points, refreshes the "lists" table and selects the new row. setSelect with a panel context
 * re-centres the "value" map. The timestamp changes whenever the list is replaced or a point is
 * added, so callers can compare it to notice list changes.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.util.ArrayList;
import java.util.List;

import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.Geometry;
import org.postgis.MultiLineString;

import ru.raltezo.vms.ui.mapviewer.MapViewer;
import ru.raltezo.vms.ui.roads.ListViewerT;
import ru.raltezo.vms.ui.roads.MapValue;
import ru.raltezo.vms.ui.roads.SetRoadRepairData;
import ru.raltezo.vms.ui.roads.actions.BuildRoute;
import ru.raltezo.vms.ui.roads.actions.BuildRoute2;
import ru.raltezo.vms.ui.roads.actions.ClearDataRoute;
import ru.raltezo.vms.ui.roads.actions.ClearDataRoute2;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.RouteElement;
import ru.branerix.ws.objects.vms.entities.Stationing;

public class RoadWAExt extends RoadWA{
	private static final long serialVersionUID = -851684311636548188L;
	private String group;
	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}
	
	private SetRoadRepairData datFromDirButton = new SetRoadRepairData();
	public SetRoadRepairData getDatFromDirButton() {
		return datFromDirButton;
	}

	public void setDatFromDirButton(SetRoadRepairData datFromDirButton) {
		this.datFromDirButton = datFromDirButton;
	}
	
	MapValue value;
	
	public MapValue getValue() {
		return value;
	}

	public void setValue(MapValue value) {
		this.value = value;
	}
	
	/**
	 * Point that the next addState inserts after; null means the new point goes at the end of the
	 * list.
	 */
	RouteElement select=null;
	List<RouteElement> lists=new ArrayList<RouteElement>();
	
	/**
	 * Comes from System.nanoTime, so it only orders events within one running JVM and is not a
	 * clock time.
	 */
	long timestamp=System.nanoTime();
	
	public long getTimestamp() {
		return timestamp;
	}

	public void setLists(List<RouteElement> lists) {
		this.lists = lists;
		timestamp=System.nanoTime();
	}

	public RouteElement getSelect() {
		return select;
	}

	public void setSelect(RouteElement select) {
		this.select = select;
	}

	/**
	 * Both branches cast the viewer of the presenter named "value" to MapViewer, so the panel must
	 * have that presenter with a map viewer.
	 */
	public void setSelect(RouteElement select, PanelContext pc) {
		setSelect(select);
		if(select!=null) ((MapViewer)pc.getPanel().getPresentatorForName("value").getViewer()).setCenterPosition(new double[]{select.getLat(), select.getLon()});
		else ((MapViewer)pc.getPanel().getPresentatorForName("value").getViewer()).repaint();
	}

	public List<RouteElement> getLists() {
		return lists;
	}
	
	/**
	 * Only renumbers: each element after e gets num equal to its index, which is its 1-based
	 * position once e is gone. e must still be in the list, otherwise indexOf gives -1 and every
	 * element is renumbered from 0.
	 */
	public void removeLists(RouteElement e) {
		int k=lists.indexOf(e)+1;
			for(int i=k;i<lists.size(); i++) {
				lists.get(i).setNum(i);}
	}
	
	public void addState(GeoPosition gp, PanelContext pc) {
		if(lists==null) {
			lists=new ArrayList<RouteElement>();
			timestamp=System.nanoTime();
		}
		RouteElement e=new RouteElementExt();
		e.setLat(gp.getLatitude());
		e.setLon(gp.getLongitude());
		e.setType(2);
		// Nums are 1-based, so the element at index i carries num i+1; the default insertion index
		// is the end of the list.
		int k=lists.size();
		if(select!=null) {
			k=lists.indexOf(select)+1;
			// A final stop (type 6) stays last: when the selection is that final stop, the new
			// point goes just before it.
			if(k==lists.size() && lists.get(k-1).getType().intValue()==6) {
				k--;
			} 			
			// Elements from k onward shift one place right and get num i+2; with nums 1,2,3 and
			// the first selected, k=1, e.num=2, and the old 2,3 become 3,4.
			e.setNum(k+1);
			for(int i=k;i<lists.size(); i++) {
				lists.get(i).setNum(i+2);}
		} else {
			// With no selection a trailing final stop is also kept last: for three points ending
			// in type 6, k becomes 2, that stop gets num 4 and the new point gets num 3.
			if(k==lists.size() && lists.size()>0 && lists.get(k-1).getType().intValue()==6) {
				k--;
				lists.get(k).setNum(k+2);
			} 
			e.setNum(k+1);
		}		
		lists.add(k, e);
		pc.getPanel().updateUIForPresentatorName("lists");
		((ListViewerT)pc.getPanel().getPresentatorForName("lists").getViewer()).getTM().setSelectedRows(new int[]{k});	
		timestamp=System.nanoTime();		
	}	
	
	MultiLineString currentLine = null;
	public MultiLineString getCurrentLine() {
		return currentLine;
	}
	public void setCurrentLine(MultiLineString currentLine) {
		this.currentLine = currentLine;
	}
	Geometry currentPolygon = null;
	public Geometry getCurrentPolygon() {
		return currentPolygon;
	}
	public void setCurrentPolygon(Geometry currentPolygon) {
		this.currentPolygon = currentPolygon;
	}
	
	BuildRoute buildRoute = new BuildRoute();
	public BuildRoute getBuildRoute() {
		return buildRoute;
	}

	public void setBuildRoute(BuildRoute buildRoute) {
		this.buildRoute = buildRoute;
	}

	BuildRoute2 buildRoute2 = new BuildRoute2();
	public BuildRoute2 getBuildRoute2() {
		return buildRoute2;
	}

	public void setBuildRoute2(BuildRoute2 buildRoute2) {
		this.buildRoute2 = buildRoute2;
	}

	//свойство для очистки данных маршрута
	ClearDataRoute clearDataRoute = new ClearDataRoute();
	ClearDataRoute2 clearDataRoute2 = new ClearDataRoute2();
	List<Stationing> listStationings;
	
	
	public ClearDataRoute getClearDataRoute() {
		return clearDataRoute;
	}

	public void setClearDataRoute(ClearDataRoute clearDataRoute) {
		this.clearDataRoute = clearDataRoute;
	}	

	public ClearDataRoute2 getClearDataRoute2() {
		return clearDataRoute2;
	}

	public void setClearDataRoute2(ClearDataRoute2 clearDataRoute2) {
		this.clearDataRoute2 = clearDataRoute2;
	}

	public List<Stationing> getListStationings() {
		return listStationings;
	}

	public void setListStationings(List<Stationing> listStationings) {
		this.listStationings = listStationings;
	}
}
