/*
 * Holds the geometry that a map editing session works on. The SownArea constructor fetches the
 * server's current copy by id and parses its area geometry, while the Geozone constructor only
 * parses the geometry. saveObject writes the edited geometry into the fetched SownArea, saves it
 * and keeps the returned copy, so it relies on the SownArea constructor having run.
 */
package ru.raltezo.vms.ui.sownarea;

import java.sql.SQLException;

import org.openstreetmap.josm.data.osm.Way;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.josm.CommonDataSet;
import ru.branerix.client.soap.proxy.vms.SownAreaWSProxy;
import ru.branerix.ws.objects.vms.entities.SownArea;
import ru.branerix.ws.objects.vms.ext.Geozone;

public class ZoneDataSet extends CommonDataSet {
	
	
	SownAreaWSProxy proxy = (SownAreaWSProxy)CurrentProxyFactory.getProxy(SownArea.class);
	SownArea sownArea;
	Way track;

	public ZoneDataSet(Geozone data, String keyPage) throws SQLException {
		super(keyPage);

    analysGeom(data.getGeom());
  }

  public ZoneDataSet(SownArea data, String keyPage) throws SQLException {
	  super(keyPage);
	  sownArea = proxy.getCurrentObject(InitializedVariable.context, data.getId());

    String wkt = (sownArea.getAreageom());
    analysGeom(wkt);
  }

  protected boolean isClosed() {
    return true;
  }


  protected boolean saveObject(String geom) {
    sownArea.setAreageom(geom);

    sownArea = proxy.save(InitializedVariable.context, sownArea);
    return true;
  }
}
