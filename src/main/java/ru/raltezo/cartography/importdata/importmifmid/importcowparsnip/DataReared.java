/*
 * Reads a MIF/MID pair through the inherited reader and turns each geometry into one tagged Node.
 * getPropertyFromString turns each MID line into a DataProperty, and getCoord converts each
 * coordinate with the Rybinsk local transform. parseWayGeom then takes the first coordinate of
 * each geometry and calls setProperty to build that node's tag list. The nodes are collected in
 * the geometry object's node list, where ImportCowParsnip picks them up.
 */
package ru.raltezo.cartography.importdata.importmifmid.importcowparsnip;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.raltezo.cartography.importdata.AbstractDataProperty;
import ru.raltezo.cartography.importdata.AbstractDataRearedOld;
import ru.raltezo.cartography.importdata.isogd.coordinates.Rybinsk;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.Node;

public class DataReared extends AbstractDataRearedOld{

	
	public DataReared(File mif, File mid) throws IOException {
		super(mif, mid);
	}

	/**
	 * One transform instance is created per reader and reused for every coordinate.
	 */
	Rybinsk rybinsk=new Rybinsk();
	@Override
	public double[] getCoord(double x, double y) {
		// Both inputs are scaled by 100 before the transform, so x=1.5, y=2 is passed as {150,
		// 200}; only the first two entries of the result are returned.
		double[] latlon=rybinsk.local2LatLon(new double[] { 100*x,100*y });
		return new double[]{latlon[0],latlon[1]}; 
	}

	@Override
	public AbstractDataProperty getPropertyFromString(String s) {
		// The split is a plain comma split with no quote handling, so a comma inside a quoted
		// field shifts every later column; a line with fewer than five fields throws
		// ArrayIndexOutOfBoundsException.
		String[] ps=s.split(",");
		// Quotes are stripped only from the first three fields; for "\"Lenina\",\"12\",\"3\",5,6"
		// the record holds Lenina, 12, 3, 5 and 6, while quotes in fields four and five would
		// stay.
		DataProperty p=new DataProperty(ps[0].replaceAll("\"",""),ps[1].replaceAll("\"",""), ps[2].replaceAll("\"",""), ps[3], ps[4]);
	return p;
	}

	@Override
	public void setProperty(AbstractDataProperty dp, List<Tag> lwt) {
		// The cast holds only for properties produced by getPropertyFromString above.
		DataProperty p=(DataProperty)dp;
		Tag wt=null;
		wt=new Tag();
		// Every node receives these two fixed tags first and then the five record tags, seven in
		// all and in this order.
		wt.setKey("amenity");
		wt.setValue("hospital");
		lwt.add(wt);
		wt=new Tag();
		wt.setKey("type");
		wt.setValue("cowparsnip");
		lwt.add(wt);
		

			wt=new Tag();
			wt.setKey("street");
			wt.setValue(p.getStreet());
			lwt.add(wt);
		
			wt=new Tag();
			wt.setKey("houseNumber");
			wt.setValue(p.getHousenumber());
			lwt.add(wt);
			
			
			wt=new Tag();
			wt.setKey("places");
			wt.setValue(p.getPlases());
			lwt.add(wt);
			
			wt=new Tag();
			wt.setKey("S_border_zu");
			wt.setValue(p.getSgr());
			lwt.add(wt);
			
			wt=new Tag();
			wt.setKey("S_zone");
			wt.setValue(p.getSz());
			lwt.add(wt);
			
			
	}
	
	@Override
	protected void parseWayGeom(ObjectGeom h,AbstractDataProperty p) {
		// Each geometry yields exactly one node at its first coordinate, with a fresh tag list, so
		// nodes never share Tag objects.
		for (Geom s: h.getList()) {
			Node n=new Node();
			n.setCurrentVersion(1);
			double[] dd=s.coord.get(0);
			n.setLat(dd[0]);
			n.setLon(dd[1]);
			List<Tag> lwt=new ArrayList<Tag>();
			setProperty(p, lwt);
			n.setTags(lwt.toArray(new Tag[] {}));
			h.getListNode().add(n);
		}
	}
	
}
