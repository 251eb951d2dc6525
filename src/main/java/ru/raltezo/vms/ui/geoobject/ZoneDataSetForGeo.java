/*
 * Serves as the map editor's data set for a geo object: it loads the geometry and writes edits
 * back. The GeoObjectExt constructor fetches the object's current state from the server by id and
 * parses its geometry. saveObject stores the new geometry and the getCrdObject coordinate into
 * that object, then saves it.
 */
package ru.raltezo.vms.ui.geoobject;

import java.sql.SQLException;

import org.openstreetmap.josm.data.coor.LatLon;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.josm.CommonDataSet;
import ru.branerix.client.soap.proxy.vms.GeoObjectWSProxy;
import ru.branerix.ws.objects.geo.entities.GeoObject;
import ru.branerix.ws.objects.geo.entities.ext.GeoObjectExt;
import ru.branerix.ws.objects.vms.ext.Geozone;

public class ZoneDataSetForGeo extends CommonDataSet {
	GeoObjectWSProxy proxy = (GeoObjectWSProxy) CurrentProxyFactory.getProxy(GeoObjectExt.class);

	GeoObject w1;

	/**
	 * This constructor leaves w1 null; saveObject relies on w1, which only the GeoObjectExt
	 * constructor sets.
	 */
	public ZoneDataSetForGeo(Geozone w, String keyPage) throws SQLException {
		super(keyPage);
		analysGeom(w.getGeom());
	}

	public ZoneDataSetForGeo(GeoObjectExt w, String keyPage) throws SQLException {
		super(keyPage);
		setTypeObject(w.getType());
		w1 = proxy.getCurrentObject(InitializedVariable.context,w.getId());
		String geom=w1.getGeom();
		analysGeom(geom);

	}

	/**
	 * Always reports the geometry as closed.
	 */
	@Override
	protected boolean isClosed() {
		return true;
	}

	@Override
	protected boolean saveObject(String geom) {
		// A null geometry saves nothing and returns false.
		if(geom!=null) {
			LatLon crd=getCrdObject();
			w1.setLat(crd.lat());
			w1.setLon(crd.lon());

			w1.setGeom(geom);
			// The object returned by the server replaces w1, so later saves start from it.
			w1 = proxy.save(InitializedVariable.context, w1);
			return true;
		} else return false;
	}

}
