/*
 * Edit session for a zone outline. It takes the geometry string either from a Geozone or from a
 * WatchArea reloaded by id, hands it to analysGeom, and on save writes the edited geometry into
 * that WatchArea through the proxy.
 */
package ru.raltezo.vms.ui.josm.zone;

import java.sql.SQLException;

import org.openstreetmap.josm.data.osm.Way;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.josm.CommonDataSet;
import ru.branerix.client.soap.proxy.vms.WatchAreaWSProxy;
import ru.branerix.ws.objects.vms.entities.WatchArea;
import ru.branerix.ws.objects.vms.ext.Geozone;

public class ZoneDataSet extends CommonDataSet {
	WatchAreaWSProxy proxy = ((WatchAreaWSProxy)CurrentProxyFactory.getProxy(WatchArea.class));
	WatchArea watchArea;
	Way track;
	
	public ZoneDataSet(Geozone w,String keyPage) throws SQLException {
		super(keyPage);
		String geom = w.getGeom();
		analysGeom(geom);

	}

	public ZoneDataSet(WatchArea w, String keyPage) throws SQLException {
		super(keyPage);
		// Reloads the area by id so that edits start from the server's copy.
		watchArea = proxy.getCurrentObject(InitializedVariable.context,w.getId());
		String geom = watchArea.getAreageom();

		analysGeom(geom);

	}

	@Override
	protected boolean isClosed() {
		return true;
	}

	@Override
	protected boolean saveObject(String geom) {
		watchArea.setAreageom(geom);
		// Keeps the object the server returns, so later saves build on it.
		watchArea = proxy.save(InitializedVariable.context, watchArea);
		return true;
	}
}
