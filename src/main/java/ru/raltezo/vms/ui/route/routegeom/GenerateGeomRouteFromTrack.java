/*
 * Builds a route's geometry from a selected track. The constructor seeds speed and width from the
 * workplace runtime parameters, and the user picks a route and a track in the form.
 * actionBtAdditional turns the track points into NavigationPoints and runs CreateGeomRoute on
 * them. It writes the resulting line and area WKT onto the route and saves the generated route
 * elements through the route web-service proxy, then refreshes the panel and zooms the map.
 */
package ru.raltezo.vms.ui.route.routegeom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.mapviewer.MapViewer;
import ru.raltezo.vms.ui.route.RouteDirectoryViewer;
import ru.raltezo.vms.ui.tracks.TrackAll;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.Route2ColorConditionLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.draw.entities.ColorCondition;
import ru.branerix.ws.objects.vms.NavigationPoint;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Route2ColorConditionLink;
import ru.branerix.ws.objects.vms.entities.RouteElement;
import ru.branerix.ws.proxy.UniversalProxy;

@ListView(views = @View(  title = "Задание геометрии маршрута на основе трека", actions = {},
layoutKeys={"tabSplitPercentLayoutManager"}))
public class GenerateGeomRouteFromTrack extends TrackAll{
	HashMap<String,String> sp=null;
	public GenerateGeomRouteFromTrack(String keyPage) {
		super(keyPage);
		this.setBtAdditionalName("Задание геометрии маршрута на основе трека");
		// Width stays 20.0 and speed 0.0 unless the workplace has runtime parameters with these
		// keys; a non-numeric value makes parseDouble throw NumberFormatException out of the
		// constructor.
		if(InitializedVariable.getWorkplaceId(keyPage)!=null){
			sp=InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));
			if(sp.get("DefaultSpeedRoute")!=null){
				speedRoute=Double.parseDouble(sp.get("DefaultSpeedRoute"));
			}
			if(sp.get("DefaultWidthRoute")!=null){
				widthRoute=Double.parseDouble(sp.get("DefaultWidthRoute"));
			}
		}	
	}

	private Route route;
	@ListField(fields = @Field(title = "Маршрут ", readOnly=false,content=Route.class,order=60,propertiesLayout="Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:7",viewer=RouteDirectoryViewer.class))
	public Route getRoute() {
		return route;
	}

	public void setRoute(Route route) {
		this.route = route;
	}


	private Double widthRoute=20.0;
	@ListField(fields = @Field(title = "Ширина вокруг маршрута, м", order=50,propertiesLayout="Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:5"))
	public Double getWidthRoute() {
		return widthRoute;
	}

	public void setWidthRoute(Double widthRoute) {
		this.widthRoute = widthRoute;
	}

	private Double speedRoute=0.0;
	@ListField(fields = @Field(title = "Скорость ", order=55,propertiesLayout="Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:6"))
	public Double getSpeedRoute() {
		return speedRoute;
	}

	public void setSpeedRoute(Double speedRoute) {
		this.speedRoute = speedRoute;
	}
	// The three proxies are fetched once per instance while its fields are initialised, before the
	// constructor body runs.
	RouteWSProxy proxy=(RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
	Route2ColorConditionLinkWSProxy conditionLinkWSProxy=(Route2ColorConditionLinkWSProxy) CurrentProxyFactory.getProxy(Route2ColorConditionLink.class);
	UniversalProxy condProxy = CurrentProxyFactory.getProxy(ColorCondition.class);
	@Override
	public void actionBtAdditional() {
		List<RouteElement> lists=new ArrayList<RouteElement>();
		// Pushes the form's edited values into the main object first, so the route read from it on
		// the next line reflects the user's current selection rather than this instance's own
		// field.
		getCurrentContext().getParentContext().getPanel().updateMainObject();
		Route route=((GenerateGeomRouteFromTrack)getCurrentContext().getParentContext().getObject()).getRoute();
		if(route==null){
			InitializedVariable.factory.runMessageEx(new ErrorMessage("Выберите маршрут."), new BeanViewerAction[]{new MessageOKButton()});
			return;
		}
		// A line needs at least two track points; a null list or one with fewer than two points
		// shows an error instead.
		if (getList()!=null && getList().size()>=2){
			NavigationPoint []points = new NavigationPoint[getList().size()];
			for (int i=0;i<getList().size();i++){

				points[i] = new NavigationPoint();
				points[i].setLat(getList().get(i).getLat());
				points[i].setLon(getList().get(i).getLon());
			}

			CreateGeomRoute createGeomRoute=new CreateGeomRoute ();
			createGeomRoute.setSpeed(getSpeedRoute());
			createGeomRoute.setWidthRoute(getWidthRoute());
			createGeomRoute.create(points );
			lists = createGeomRoute.getLists();
			// Both geometries are cleared first, so a failed build leaves them null rather than
			// keeping the old shapes; a null route geometry is what selects the error message
			// after the save.
			route.setRouteGeom(null);
			route.setAreaRouteGeom(null);
			if(createGeomRoute.getCurrentLine()!=null)
				route.setRouteGeom(createGeomRoute.getCurrentLine().toString());
			if(createGeomRoute.getCurrentPolygon()!=null)
				route.setAreaRouteGeom(createGeomRoute.getCurrentPolygon().toString());
			// The route's own width is set to 20.0 only when it is unset or zero; the form's width
			// goes only to the builder.
			if(route.getWidthRoute()==null || route.getWidthRoute()==0)
				route.setWidthRoute(20.0);
			// Appends the last element a second time; an empty list from CreateGeomRoute would
			// throw IndexOutOfBoundsException here.
			lists.add(lists.get(lists.size()-1));

			// Assigns num values from 1 upward in list order before the save.
			for (int i=0;i<lists.size();i++) {
				lists.get(i).setNum(i+1);
			}
			// The route and its element array go to the server in one call, before success or
			// failure is reported to the user.
			proxy.saveRouteElements(InitializedVariable.context, route,lists.toArray(new RouteElement[0]));
			if(route.getRouteGeom()==null)
				InitializedVariable.factory.runMessageEx(new ErrorMessage("Не удалось построить геометрию маршрута."), new BeanViewerAction[]{new MessageOKButton()}); 
			else
				InitializedVariable.factory.runMessageEx(new InfoMessage("Геометрия маршрута построена."), new BeanViewerAction[]{new MessageOKButton()});
			// The map is found as the viewer of the panel's presenter named "value" and is assumed
			// to be a MapViewer.
			getCurrentContext().getParentContext().getPanel().updateUI();
			((MapViewer)getCurrentContext().getParentContext().getPanel().getPresentatorForName("value").getViewer()).zoomToTracks();
		}else{
			InitializedVariable.factory.runMessageEx(new ErrorMessage("Выберите не пустой трек."), new BeanViewerAction[]{new MessageOKButton()}); 

		}
	}

}
