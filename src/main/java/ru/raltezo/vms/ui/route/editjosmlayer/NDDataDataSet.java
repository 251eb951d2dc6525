/*
 * Loads the stored position records of one device between two dates from the web service and turns
 * them into a data set: one node per record, plus a single way that joins those nodes. The service
 * is asked to sort by createdDateTime ascending, so the way follows the records in creation order.
 */
package ru.raltezo.vms.ui.route.editjosmlayer;

import java.sql.SQLException;
import java.util.Date;

import org.openstreetmap.josm.data.coor.LatLon;
import org.openstreetmap.josm.data.osm.Node;
import org.openstreetmap.josm.data.osm.Way;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.josm.CommonDataSet;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NDData;

public class NDDataDataSet extends CommonDataSet {
	NDDataWSProxy ndDataWSProxy = (NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class);
	Way track;

	public NDDataDataSet(Long deviceid, Date begin, Date end, String keyPage) throws SQLException {
		super(keyPage);
		NDDataSearchCriteria sc = (NDDataSearchCriteria) ndDataWSProxy._getSearchCriteriaTemplate();
		sc.setDeviceIdList(new Long[] { deviceid });
		sc.setCreatedDateTimeFrom(begin);
		sc.setCreatedDateTimeTill(end);
		sc.appendSorting(SortObject.getInstance("createdDateTime", SortObject.DIRECTION_ASC));
		// Integer.MAX_VALUE lifts the result-count limit so the whole interval is fetched in one
		// call.
		sc.setCount(Integer.MAX_VALUE);
		Object[] objects = ndDataWSProxy.getList(InitializedVariable.context, sc).getObjList();
		Way track = new Way();

		if (objects != null) {
			for (Object object : objects) {
				NDData d = (NDData) object;
				Node trackNode = new Node(new LatLon(d.getLat(), d.getLon()));
				addPrimitive(trackNode);
				track.addNode(trackNode);
			}
		}
		// The way is added even when the service returned no records, which leaves an empty way in
		// the data set.
		addPrimitive(track);
	}

	@Override
	protected boolean saveObject(String geom) {

		return false;
	}

}
