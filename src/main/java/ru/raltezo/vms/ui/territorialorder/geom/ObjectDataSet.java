/*
 * Loads a territorial order object's section geometry and its road's geometry into an editable
 * dataset, and writes edited geometry back through the web-service proxy. The constructor fetches
 * the current object by id, analyses its section geometry, then the road's geometry with the extra
 * flag false. saveObject sets the edited geometry string on the loaded object, sends it, and keeps
 * the object the service returns.
 */
package ru.raltezo.vms.ui.territorialorder.geom;

import java.sql.SQLException;

import org.openstreetmap.josm.data.osm.Way;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.josm.CommonDataSet;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.client.soap.proxy.vms.TerritorialOrderObjectWSProxy;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.TerritorialOrderObject;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

public class ObjectDataSet extends CommonDataSet {
	TerritorialOrderObjectWSProxy proxy=CurrentProxyFactory.getProxy(TerritorialOrderObject.class);
	/**
	 * Set only when the constructor received a TerritorialOrderObject; replaced after each save so
	 * later saves send the latest returned state.
	 */
	Object territorialObject;
    Way track;

	RoadWAWSProxy roadProxy = CurrentProxyFactory.getProxy(RoadWA.class);

    
	public ObjectDataSet(Object object, String keyPage) throws SQLException {
		super(keyPage);

    	RoadWA road=null;
    	
    	// Only a TerritorialOrderObject sets road. For any other object, road stays null and the
    	// road lookup below is skipped.
    	if (object instanceof TerritorialOrderObject) {
			setTypeObject(CommonDataSet.ANY);
			territorialObject=proxy.getCurrentObject(InitializedVariable.context, ((TerritorialOrderObject)object).getId());
			road=((TerritorialOrderObject)territorialObject).getRoad();
			// анализ точек
			analysGeom(((TerritorialOrderObject)territorialObject).getGeomRoadSection());
		}
		
		// анализ дороги
		if (road != null) {
			// The road is fetched again by id to get its full geometry, since the object's road
			// reference is used only for its id.
			RoadWAExt current=(RoadWAExt)roadProxy.getCurrentObject(InitializedVariable.context, road.getId());
			analysGeom(current.getRoadgeom(), false);
		}
	}

	protected String getSRID() {
		return "";
	}

	/**
	 * Returns false and sends nothing when geom is null or no territorial object was loaded;
	 * otherwise returns true after storing the service's reply.
	 */
	@Override
	protected boolean saveObject(String geom) {
		if (geom != null  &&  territorialObject instanceof TerritorialOrderObject) {
			((TerritorialOrderObject) territorialObject).setGeomRoadSection(geom);
			territorialObject=proxy.save(InitializedVariable.context, (TerritorialOrderObject) territorialObject);
			return true;
		} else {
			return false;
		}
	}
	
}
