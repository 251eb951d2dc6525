/*
 * Fills the gap between two adjacent selected navigation records with computed route points, saves
 * them and refreshes the editor. A route rules set found from the device's transport kind and
 * status drives a routing service call. Without one, LoaderFromInternet supplies the route. New
 * points get geodesic step distances, timestamps spread over the interval by distance, and
 * randomized speeds near the average. Their saved ids join the selection before the data is
 * reloaded and the map repainted.
 */
package ru.raltezo.vms.ui.tracks.editortrack.buttons;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.geotools.referencing.GeodeticCalculator;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.tracks.editortrack.EditorTrack;
import ru.raltezo.vms.ui.tracks.editortrack.MapViewerEditor;
import ru.raltezo.vms.ui.tracks.json.LoaderFromInternet;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.cartography.RouteRulesSetWSProxy;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportKindRouteRulesWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.CalculateRouteParams;
import ru.branerix.ws.objects.cartography.GPSPoint;
import ru.branerix.ws.objects.cartography.PathElement;
import ru.branerix.ws.objects.cartography.entities.RouteRulesSet;
import ru.branerix.ws.objects.vms.NavigationPoint;
import ru.branerix.ws.objects.vms.RouteNavigationParam;
import ru.branerix.ws.objects.vms.TransportKindRouteRulesSearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.TransportKindRouteRules;
import ru.branerix.ws.objects.vms.entities.ext.NDDataExt;

public class AdderGroup extends BeanViewerAction<ViewerContext> {
	TransportSearchCriteria transportSearchCriteria = new TransportSearchCriteria();
	TransportWSProxy transportWSProxy = (TransportWSProxy)CurrentProxyFactory.getProxy(Transport.class);
	TransportKindRouteRulesWSProxy transportKindRouteRulesWSProxy = (TransportKindRouteRulesWSProxy)CurrentProxyFactory.getProxy(TransportKindRouteRules.class);
	TransportKindRouteRulesSearchCriteria transportKindRouteRulesSearchCriteria = new TransportKindRouteRulesSearchCriteria();
	NDDataWSProxy nddataWSProxy= (NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class);
	/**
	 * Finds the transport holding the device on the given date and takes the first result, which
	 * must have both a status and a kind. It then takes the rules set id of the first kind/status
	 * rule. Any empty step returns null, which selects the internet fallback. The criteria objects
	 * are instance fields that each call overwrites.
	 */
	private Long calcRouteRulesSet(Long deviceId, Date date) {
		transportSearchCriteria.setDeviceIdList(new Long[] {deviceId});
		transportSearchCriteria.setExistDeviceOnDate(date);
		SearchResultList sr=transportWSProxy.getList(InitializedVariable.context, 	transportSearchCriteria);
		if (sr.isEmpty())
			return null;
		Transport t=(Transport) sr.getObjList()[0];
		if (t.getTransportStatus()==null || t.getTransportKind()==null)
			return null;
		transportKindRouteRulesSearchCriteria.setKindIdList(new Long[]{t.getTransportKind().getId()});
		transportKindRouteRulesSearchCriteria.setStatusIdList(new Long[] {t.getTransportStatus().getId()});
		sr=this.transportKindRouteRulesWSProxy.getList(InitializedVariable.context, transportKindRouteRulesSearchCriteria);
		if (sr.isEmpty())
			return null;
		return ((TransportKindRouteRules) sr.getObjList()[0]).getRouteRulesSetId();
		
	}
	String apiKeyForCloudmade;

	public String getApiKeyForCloudmade() {
		return apiKeyForCloudmade;
	}

	public void setApiKeyForCloudmade(String apiKeyForCloudmade) {
		this.apiKeyForCloudmade = apiKeyForCloudmade;
	}
	
	@Override
	public void actionPerformed(Object message) {
		// Selected record ids; at least two are needed.
		List<Long> ls=((EditorTrack)getContext().getParentContext().getObject()).getSelectData();
		if (ls.size()>=2) {
			Long deviceId;
			int ind=-1;
			Object[] ll=((EditorTrack)getContext().getParentContext().getObject()).getNavigationDataList();
			// ind becomes the list position of the first selected record.
			for(int i=0; i<ll.length; i++) {
				if (ls.contains(((NDDataExt)ll[i]).getId())){
					ind=i;
					break;
				}
			}
			deviceId=((NDDataExt)ll[ind]).getDeviceId();
			// The next record must also be selected. Positions 3 and 4 proceed, but 3 and 5 show
			// the warning.
			if ((ind+1)<ll.length && ls.contains(((NDDataExt)ll[ind+1]).getId())){
				GPSPoint from0=new GPSPoint();
				from0.setLat(((NDDataExt)ll[ind]).getLat());
				from0.setLon(((NDDataExt)ll[ind]).getLon());
				GPSPoint to0=new GPSPoint();
				to0.setLat(((NDDataExt)ll[ind+1]).getLat());
				to0.setLon(((NDDataExt)ll[ind+1]).getLon());
				CalculateRouteParams p=new CalculateRouteParams();
				p.setFrom(from0);
				p.setTo(to0);
				// The rules set is looked up for the earlier record's device and creation time.
				Long routeRulesSetId=calcRouteRulesSet(((NDDataExt)ll[ind]).getDeviceId(), ((NDDataExt)ll[ind]).getCreatedDateTime());
				NDDataExt dd=(NDDataExt) ll[ind];
				List<NDDataExt> newData=new ArrayList<NDDataExt>();
				// old chains the distances, so the first new point is measured from the earlier
				// record and each later point from its predecessor.
				NDDataExt old=dd;
				double commondist=0.0;
				if (routeRulesSetId!=null) {
					p.setRulesSetId(routeRulesSetId);
					RouteRulesSetWSProxy routeRulesSetWSProxy = (RouteRulesSetWSProxy)CurrentProxyFactory.getProxy(RouteRulesSet.class);
					PathElement[] pp=routeRulesSetWSProxy.calcRoute(InitializedVariable.context, p);
					for (PathElement pe:pp) {
						NDDataExt d = new NDDataExt(); 
						d.setDeviceId(deviceId);
						d.setLat(pe.getNode().getLat());
						d.setLon(pe.getNode().getLon());
						d.setTripIndex(dd.getTripIndex());
						d.setSpeed(0.0);
						// Each generated record is tagged with OkWithSaveNDData.add as its type.
						d.setType(OkWithSaveNDData.add);
						newData.add(d);
						GeodeticCalculator gc=new GeodeticCalculator();
						// GeodeticCalculator takes longitude before latitude; the result is in
						// metres.
						gc.setStartingGeographicPoint(old.getLon(), old.getLat());
						gc.setDestinationGeographicPoint(d.getLon(), d.getLat());
						double dist1 = gc.getOrthodromicDistance();
						d.setDist(dist1);
						commondist+=dist1;
						old=d;
					
					}
				} else {
					NavigationPoint fromp=new NavigationPoint();
					fromp.setLat(((NDDataExt)ll[ind]).getLat());
					fromp.setLon(((NDDataExt)ll[ind]).getLon());
					NavigationPoint top=new NavigationPoint();
					top.setLat(((NDDataExt)ll[ind+1]).getLat());
					top.setLon(((NDDataExt)ll[ind+1]).getLon());
					
					RouteNavigationParam param = new RouteNavigationParam();
					param.setFrom(fromp);
					param.setTo(top);
					param.setLimitRange(null);
					param.setFintessID(1l);
					NavigationPoint[] points=LoaderFromInternet.getRoute(InitializedVariable.context, param);
					for (NavigationPoint pe:points) {

						NDDataExt d = new NDDataExt(); 
						d.setDeviceId(deviceId);

						d.setLat(pe.getLat());
						d.setLon(pe.getLon());
						d.setTripIndex(dd.getTripIndex());
						d.setSpeed(0.0);
						d.setType(OkWithSaveNDData.add);
						newData.add(d);
						GeodeticCalculator gc=new GeodeticCalculator();
						gc.setStartingGeographicPoint(old.getLon(), old.getLat());
						gc.setDestinationGeographicPoint(d.getLon(), d.getLat());
						double dist1 = gc.getOrthodromicDistance();
						d.setDist(dist1);
						commondist+=dist1;
						old=d;
					}
					
				}
				// Both timestamps are in milliseconds.
				Long dd1=((NDDataExt)ll[ind]).getCreatedDateTime().getTime();
				Long dd2=((NDDataExt)ll[ind+1]).getCreatedDateTime().getTime();
				Long dtime=dd2-dd1;
				Double sp=0.0;
				// Metres per millisecond times 3600 gives km/h: 1000 m over 60000 ms gives 60.
				// When the interval is zero or negative, sp stays 0 and every speed becomes 0.
				if (dtime>Double.valueOf(0)) {
					 sp=3600 *commondist/dtime;
				}
				// The first speed falls in base to base+r, so 48..72 for sp=60. Later steps add
				// noise up to 14% of sp.
				double r=sp*0.4;
				double base=sp*0.8;
				Double prevSpeed=null;
				 double delta_speed=sp*0.14;
				// spread the time interval over the new points by distance and give them randomized speeds
				for(NDDataExt d:newData) {
					// dd1 advances after each point, so timestamps accumulate distance shares. A
					// step holding a quarter of the route takes a quarter of the interval.
					double part=d.getDist()/commondist;
					Long ddd=(long) (dd1+dtime*part);
					d.setCreatedDateTime(new Date(ddd));
					if (prevSpeed==null) {
						double q=r*Math.random();
						d.setSpeed(base+q);
						prevSpeed=d.getSpeed();
						
					} else {
						double q=delta_speed*Math.random();
						// Decays the previous speed by 7% and adds noise. Outside 0.5..1.2 of sp,
						// the noise is subtracted instead, without a second check.
						double ns=prevSpeed*0.93+q;
						if (ns<sp*0.5 || ns>sp*1.2)
							ns=prevSpeed*0.93-q;
						
						prevSpeed=ns;
						d.setSpeed(ns);
					}
					dd1=ddd;
				}
				// Adding the saved ids keeps the new points selected together with the original
				// pair.
				NDData[] newDatas=nddataWSProxy.saveList(InitializedVariable.context, newData.toArray(new NDDataExt[0]));
				for (NDData data:newDatas) {
					((EditorTrack)getContext().getParentContext().getObject()).getSelectData().add(data.getId());
					
				}
				((EditorTrack)getContext().getParentContext().getObject()).loadData(
						getContext().getParentContext());
				// Refreshes the list presentation, then repaints the map viewer so both show the
				// reloaded data.
				getContext().getParentContext().getPanel().updateUIForPresentatorName("navigationDataList");
				((MapViewerEditor)getContext().getParentContext().getPanel().getPresentatorForName("value").getViewer()).repaint();
				
			}
			else
				InitializedVariable.factory.runMessageEx(new WarningMessage("Необходимо выделить два последовательных навигационных отсчета"), 	new BeanViewerAction[] {new MessageOKButton() });
		} else
			InitializedVariable.factory.runMessageEx(new WarningMessage("Необходимо выделить два последовательных навигационных отсчета"), 	new BeanViewerAction[] {new MessageOKButton() });
	}
	
	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}
	
	@Override
	public String getHint() {
		return "Добавление группы навигационных отсчетов вычисленных по системе маршрутизации";
	}
	
	@Override
	public String getIcon() {
		return ResourceStrings.btAddGroup;
	}

}
