/*
 * Loads a traffic object or a road repair from its web service by id, hands that entity's geometry
 * string to the CommonDataSet base through analysGeom, and then hands over the geometry of the
 * road the entity belongs to, with a false flag. The constructor picks the branch by the
 * argument's runtime type and keeps the freshly fetched entity in currentObject. saveObject later
 * writes an edited geometry back into that same entity, on the field the constructor read, and
 * saves it through the matching proxy.
 */
package ru.raltezo.vms.ui.roads.roadspoint.roadobject;

import java.sql.SQLException;

import org.openstreetmap.josm.data.osm.Way;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.josm.CommonDataSet;
import ru.branerix.client.soap.proxy.vms.RoadRepairWSProxy;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.client.soap.proxy.vms.TrafficObjectWSProxy;
import ru.branerix.ws.objects.vms.entities.RoadRepair;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.TrafficObject;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

public class TrafficDataSet extends CommonDataSet {
	TrafficObjectWSProxy trafficObjectProxy = (TrafficObjectWSProxy) CurrentProxyFactory
			.getProxy(TrafficObject.class);
	RoadRepairWSProxy roadRepairProxy = (RoadRepairWSProxy) CurrentProxyFactory.getProxy(RoadRepair.class);
	Object currentObject;
	Way track;
	RoadWAWSProxy roadWAProxy = (RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWA.class);

	@SuppressWarnings("deprecation")
	public TrafficDataSet(Object t, String keyPage) throws SQLException {
		super(keyPage);

		Long roadId;
		// Any argument that is not a TrafficObject is cast to RoadRepair, so an argument of
		// another type ends in a ClassCastException.
		if (t instanceof TrafficObject) {
			setTypeObject(CommonDataSet.ANY);
			// The entity is fetched again by id, and its road id and geometry are read from the
			// fetched copy, not from the argument.
			currentObject = trafficObjectProxy.getCurrentObject(InitializedVariable.context,
					((TrafficObject) t).getId());
			roadId = ((TrafficObject) currentObject).getRoadId();
			analysGeom(((TrafficObject) currentObject).getGeomRoadSection());

		} else {
			setTypeObject(CommonDataSet.PolyOrLine);
			currentObject = roadRepairProxy.getCurrentObject(InitializedVariable.context, ((RoadRepair) t).getId());
			roadId = ((RoadRepair) currentObject).getRoadId();
			analysGeom(((RoadRepair) currentObject).getGeomRepairArea());
		}
		// The road is loaded after the entity's own geometry has been handed to the base class,
		// and the result is cast to RoadWAExt to get its road geometry.
		RoadWAExt current = (RoadWAExt) roadWAProxy.getCurrentObject(InitializedVariable.context, roadId);

		analysGeom(current.getRoadgeom(), false);
	}

	@Override
	protected String getSRID() {
		return "";
	}

	@Override
	protected boolean saveObject(String geom) {
		// A null geometry returns false without calling any service.
		if (geom != null) {
			if (currentObject instanceof TrafficObject) {
				((TrafficObject) currentObject).setGeomRoadSection(geom);
				// The saved object returned by the server replaces currentObject, so a later save
				// starts from the server's copy.
				currentObject = trafficObjectProxy.save(InitializedVariable.context, (TrafficObject) currentObject);
			} else {
				((RoadRepair) currentObject).setGeomRepairArea(geom);
				currentObject = roadRepairProxy.save(InitializedVariable.context, (RoadRepair) currentObject);
			}
			return true;
		}
		return false;

	}

}
