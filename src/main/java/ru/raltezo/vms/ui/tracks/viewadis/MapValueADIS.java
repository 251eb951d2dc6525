/*
 * Holds the vehicles and addresses shown on the ADIS map, together with the last known data point
 * for each vehicle device. getLastDataCar fetches those points in one request, and getData reads
 * them back by device id.
 */
package ru.raltezo.vms.ui.tracks.viewadis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.ViewCarADIS;

public class MapValueADIS extends MapValueWithTrack {

	
	private Object[] cars;
	private Object[] addrs;
	public Object[] getCars() {
		return cars;
	}
	public void setCars(Object[] cars) {
		this.cars = cars;
	}
	public Object[] getAddrs() {
		return addrs;
	}
	public void setAddrs(Object[] addrs) {
		this.addrs = addrs;
	}
	
	NDDataWSProxy proxy=(NDDataWSProxy)CurrentProxyFactory.getProxy(NDData.class);
	
	HashMap<Long, NDData> datas=new HashMap<Long, NDData>();
	
	public NDData getData(Long id){
		return datas.get(id);
	}
	
	
	/**
	 * Clears the old data first, so with no cars the map stays empty. The request asks for as many
	 * results as there are devices, sorted by creation time ascending. If a device comes back more
	 * than once, the later entry replaces the earlier one in datas.
	 */
	public void getLastDataCar(){
		this.datas.clear();
		if(cars!=null&&cars.length>0){
			List<Long> devIds=new ArrayList<Long>();
			for(Object  car:cars){
				devIds.add(((ViewCarADIS)car).getDeviceId());
			}
			NDDataSearchCriteria sc = (NDDataSearchCriteria)(Object)proxy._getSearchCriteriaTemplate();

			sc.setCount(devIds.size());
			sc.setDeviceIdList(devIds.toArray(new Long[0]));
			sc.appendSorting(SortObject.getInstance("createdDateTime",SortObject.DIRECTION_ASC));
			NDData[] listLastPoint = proxy.getLastCachedData(InitializedVariable.context, sc);
			for(NDData d:listLastPoint){
				datas.put(d.getDeviceId(), d);
			}
		}
	}
	
}
