/*
 * Holds the geometry of a geozone or a road for JOSM editing and writes edited road geometry back
 * through the road web service. The road constructor refetches the road by id before parsing its
 * stored geometry. saveObject asks for a road width in a dialog, then sends the road, width and
 * new geometry to the server to build the area around the road.
 */
package ru.raltezo.vms.ui.roads.josm;

import java.sql.SQLException;

import org.openstreetmap.josm.Main;
import org.openstreetmap.josm.data.osm.Way;
import org.openstreetmap.josm.gui.ExtendedDialog;
import org.openstreetmap.josm.gui.layer.OsmDataLayer;
import org.openstreetmap.josm.tools.I18n;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.josm.CommonDataSet;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.ext.Geozone;

public class ZoneDataSet extends CommonDataSet {
	RoadWAWSProxy proxy=(RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWA.class);
	
	RoadWA roadWA;
	Way track;

	public ZoneDataSet(Geozone w, String keyPage) throws SQLException {
		super(keyPage);
		  analysGeom(w.getGeom());
	}
	public ZoneDataSet(RoadWA w, String keyPage) throws SQLException {
		super(keyPage);
		// The road is reloaded from the server, so editing starts from the stored state rather
		// than from the object passed in.
		roadWA=proxy.getCurrentObject(InitializedVariable.context, w.getId());
		String geom=roadWA.getRoadgeom();
		 analysGeom(geom);
	}
	
	@Override
	protected String getSRID() {		
		return "";
	}

	@Override
	protected boolean saveObject(String geom) {
		{
			// A missing or zero width defaults to 20.0 before it is shown in the dialog.
			if (roadWA.getReadWidth()==null || roadWA.getReadWidth()==0.0){
				roadWA.setReadWidth(20.0);
			}
			
			WidthDialog dlg = new WidthDialog(roadWA.getReadWidth());
			ExtendedDialog d=new ExtendedDialog(Main.parent,"Данные",new String[]{I18n.tr("Apply", ""),I18n.tr("Cancel", "")});
			d.setContent(dlg);
			d.showDialog();
			int answer=d.getValue();
			
			// Answer 1 is the first button, Apply; any other answer, or no active layer, leaves
			// the road unchanged.
			if (answer==1 && (OsmDataLayer) Main.map.mapView.getActiveLayer()!=null)
			{	
				Double z;
				try {
					z=dlg.getThickness();
				} catch (NumberFormatException e) {
					z=null;
				}
				roadWA.setReadWidth(z);
				if (roadWA.getReadWidth()==null || roadWA.getReadWidth()==0.0){
					roadWA.setReadWidth(20.0);
				}
				roadWA.setRoadgeom(geom);
				proxy.buildAreaAroundTheRoad(InitializedVariable.context, roadWA, null);
			}
			// Returns true whether the user applied or cancelled.
			return true;
		}
	
}
}
