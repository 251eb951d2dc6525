/*
 * Fills the cache for each device id in turn and returns all their points in one list. For each
 * device it asks the base class for the missing days, fetches each day from the server and writes
 * it to its file. It then re-reads the cache, so the returned points come from the files wherever
 * the write succeeded.
 */
package ru.raltezo.vms.ui.tracks.cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.tracks.TrackAll;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.NDDataCachePeriod;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;
import ru.branerix.ws.objects.vms.entities.NDData;

/**
 * Track points of devices given by id (no device links): days missing in the cache are loaded from
 * the server and written to it before the points are returned.
 */
public class CacheForStatusDevice extends CacheBase {

	/**
	 * Obtained once per instance without a page key; the search below uses the static
	 * InitializedVariable.context.
	 */
	NDDataWSProxy ndDataWSProxy = (NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class);

	/**
	 * The points of the devices within [datefrom, datetill]; trackAll is not used.
	 */
	public List<AbstractNDData> getData(Date datefrom, Date datetill, Long[] deviceIds, TrackAll trackAll) {
		List<AbstractNDData> all = new ArrayList<AbstractNDData>();
		// One criteria object is reused: every day overwrites its period, device and time bounds
		// before the call.
		NDDataSearchCriteria sc = (NDDataSearchCriteria) ndDataWSProxy._getSearchCriteriaTemplate();
		sc.appendSorting(SortObject.getInstance("createdDateTime", SortObject.DIRECTION_ASC));
		sc.setCount(Integer.MAX_VALUE);
		for (Long deviceId : deviceIds) {
			List<Object[]> toLoad = getDataFromCache(datefrom, datetill, deviceId);
			List<AbstractNDData> unsaved = new ArrayList<AbstractNDData>();
			for (Object[] oo : toLoad) {
				NDDataCachePeriod p = (NDDataCachePeriod) oo[0];
				sc.setCachePeriod(new NDDataCachePeriod[] { p });
				sc.setDeviceIdList(new Long[] { deviceId });
				sc.setCreatedDateTimeFrom(p.getStartAt());
				sc.setCreatedDateTimeTill(p.getEndAt());
				// Each request covers a whole day, not just the asked period, so the cache file
				// holds the full day.
				SearchResultList ll = ndDataWSProxy.getList(InitializedVariable.context, sc);
				ClassToCache ct = new ClassToCache();
				ct.setDateFrom(p.getStartAt());
				ct.setDateTill(p.getEndAt());
				List<AbstractNDData> d = new ArrayList<AbstractNDData>();
				if (!ll.isEmpty())
					for (Object o : ll.getObjList())
						d.add((AbstractNDData) o);
				ct.setList(d);
				File f = (File) oo[1];
				f.getParentFile().mkdirs();
				try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f))) {
					out.writeObject(ct);
				} catch (Exception e) {
					// On a failed write the partial file is deleted so it is not read later. The
					// day's points within the period go to unsaved so they are still returned.
					e.printStackTrace();
					f.delete();
					for (AbstractNDData x : d)
						if (!x.getCreatedDateTime().before(datefrom) && !x.getCreatedDateTime().after(datetill))
							unsaved.add(x);
				}
			}
			// Re-reading picks up the days just written; with nothing to load, the list from the
			// first call is already complete.
			if (!toLoad.isEmpty())
				getDataFromCache(datefrom, datetill, deviceId);
			all.addAll(list);
			all.addAll(unsaved);
		}
		// Points are time-sorted per device only: devices follow the order of deviceIds, and each
		// device's unsaved points come after its cached ones.
		list = all;
		return list;
	}
}
