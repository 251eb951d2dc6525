/*
 * Geometry data set for the JOSM editor that always treats its shape as closed. It is built either
 * from a Geozone's geometry or from a road's area geometry, which is reloaded through the proxy by
 * the road's id. saveObject writes edited geometry back into that road and saves it.
 */
package ru.raltezo.vms.ui.josm.roadwa;

import java.sql.SQLException;

import org.openstreetmap.josm.data.osm.Way;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.josm.CommonDataSet;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.ext.Geozone;

public class ZoneDataSet extends CommonDataSet {
	RoadWAWSProxy proxy = (RoadWAWSProxy) CurrentProxyFactory
			.getProxy(RoadWA.class);
	RoadWA w1;
	Way track;

	public ZoneDataSet(Geozone w, String keyPage) throws SQLException {
		super(keyPage);
		analysGeom(w.getGeom());
	}

	public ZoneDataSet(RoadWA w, String keyPage) throws SQLException {
		super(keyPage);
		w1 = proxy
				.getCurrentObject(InitializedVariable.context, w.getId());
		String geom = w1
				.getAreageom();
		analysGeom(geom);
	}

	@Override
	protected boolean isClosed() {
		return true;
	}

	@Override
	protected boolean saveObject(String geom) {
		w1.setAreageom(geom);
		// Keeps the object returned by save, so that a later save sends that latest state.
		w1 = proxy.save(InitializedVariable.context, w1);
		return true;
	}

}
