/*
 * Keeps the set of transports on display and the navigation devices currently linked to them, so
 * views can go from a transport to its device and back. getTransport keeps one shared object per
 * transport id across calls. setTransports rebuilds the shown set and both device maps from a
 * server search for links active now. The search runs outside the lock and the results are swapped
 * in under it, so the synchronized getters see the old or the new state whole, never a mix.
 */
package ru.raltezo.vms.ui.tracks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.vms.Transport2DeviceLinkWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

/**
 * Transports shown in real time and the navigation devices linked to them now. One TransportExt
 * object stands for each transport, so states set on it (icons, status) are seen by the tree, the
 * list and the map.
 */
public class TransportDevices {

	private final String keyPage;
	/** every transport met, by id */
	private final HashMap<Long, TransportExt> transports = new HashMap<Long, TransportExt>();
	/** the transports shown, by id, in the order given */
	private final LinkedHashMap<Long, TransportExt> full = new LinkedHashMap<Long, TransportExt>();
	/**
	 * Transport id to its current device; holds entries only for transports in full.
	 */
	private final HashMap<Long, NavigationDevice> deviceByTransport = new HashMap<Long, NavigationDevice>();
	private final HashMap<Long, TransportExt> transportByDevice = new HashMap<Long, TransportExt>();

	public TransportDevices(String keyPage) {
		this.keyPage = keyPage;
	}

	/**
	 * The one object standing for the transport t.
	 */
	public synchronized TransportExt getTransport(Transport t) {
		// The first object seen for an id is kept, so a later Transport with the same id gets the
		// earlier object back and its own field values are not taken.
		TransportExt e = transports.get(t.getId());
		if (e == null) {
			e = (TransportExt) t;
			transports.put(t.getId(), e);
		}
		return e;
	}

	/**
	 * Makes ts the transports shown and looks up the devices linked to them now.
	 */
	public void setTransports(Collection<? extends Transport> ts) {
		// A repeated id keeps its first position in the order and maps to the same shared object.
		LinkedHashMap<Long, TransportExt> f = new LinkedHashMap<Long, TransportExt>();
		for (Transport t : ts)
			f.put(t.getId(), getTransport(t));
		HashMap<Long, NavigationDevice> dbt = new HashMap<Long, NavigationDevice>();
		HashMap<Long, TransportExt> tbd = new HashMap<Long, TransportExt>();
		// An empty collection skips the server call and leaves all three maps empty.
		if (!f.isEmpty()) {
			Transport2DeviceLinkWSProxy proxy = CurrentProxyFactory.getProxy(Transport2DeviceLink.class, keyPage);
			Transport2DeviceLinkSearchCriteria sc = (Transport2DeviceLinkSearchCriteria) proxy._getSearchCriteriaTemplate();
			sc.setTransportIdList(f.keySet().toArray(new Long[0]));
			sc.setActiveOnDate(new Date());
			// The count is set to the maximum so all active links come back in one result.
			sc.setCount(Integer.MAX_VALUE);
			SearchResultList sr = proxy.getList(InitializedVariable.getContext(keyPage), sc);
			if (!sr.isEmpty())
				for (Object o : sr.getObjList()) {
					Transport2DeviceLink l = (Transport2DeviceLink) o;
					TransportExt t = f.get(l.getTransport().getId());
					// Links for transports outside the new set, or without a device, are dropped.
					// If a transport has two active links, the later one wins in dbt while both
					// devices stay keys in tbd.
					if (t != null && l.getDevice() != null) {
						dbt.put(t.getId(), l.getDevice());
						tbd.put(l.getDevice().getId(), t);
					}
				}
		}
		synchronized (this) {
			full.clear();
			full.putAll(f);
			deviceByTransport.clear();
			deviceByTransport.putAll(dbt);
			transportByDevice.clear();
			transportByDevice.putAll(tbd);
		}
	}

	public synchronized List<TransportExt> getListTransport() {
		return new ArrayList<TransportExt>(full.values());
	}

	public synchronized Long[] getFullListTransportId() {
		return full.keySet().toArray(new Long[0]);
	}

	/**
	 * Ids of the devices of the transports shown.
	 */
	public synchronized Long[] getFullListId() {
		return transportByDevice.keySet().toArray(new Long[0]);
	}

	public synchronized TransportExt getTransportByDeviceId(Long deviceId) {
		// A null id returns null without touching the map.
		return deviceId == null ? null : transportByDevice.get(deviceId);
	}

	/**
	 * The device with id id (dev) or the device of the transport with id id (not dev); null when
	 * it is not shown.
	 */
	public synchronized NavigationDevice getDID(Long id, boolean dev) {
		if (id == null)
			return null;
		if (!dev)
			return deviceByTransport.get(id);
		// With dev set, the device is found through its transport, so the answer is the device
		// recorded for that transport, which differs from the asked id when the transport had two
		// links.
		TransportExt t = transportByDevice.get(id);
		return t == null ? null : deviceByTransport.get(t.getId());
	}
}
