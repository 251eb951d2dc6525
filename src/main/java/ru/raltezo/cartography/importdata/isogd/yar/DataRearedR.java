/*
 * Adapts Yaroslavl administrative boundary data to AbstractDataRearedOld. getCoord scales the
 * source pair down by 100 and swaps it before calling Yaroslavl.local2LatLon.
 * getPropertyFromString keeps the first two semicolon-separated fields. setProperty tags each
 * boundary with its id, the admin_level fixed at construction and boundary=administrative.
 */
package ru.raltezo.cartography.importdata.isogd.yar;

import java.io.File;
import java.io.IOException;
import java.util.List;

import ru.raltezo.cartography.importdata.AbstractDataProperty;
import ru.raltezo.cartography.importdata.AbstractDataRearedOld;
import ru.raltezo.cartography.importdata.importmifmid.ImportGeomFromMifMid;
import ru.raltezo.cartography.importdata.isogd.coordinates.Yaroslavl;
import ru.branerix.ws.objects.cartography.Tag;

public class DataRearedR extends AbstractDataRearedOld{
	/**
	 * Set once by the constructor and written unchanged onto every boundary.
	 */
	String admin_level;
	
	public DataRearedR(File mif, File mid, String admin_level) throws IOException {
		super(mif, mid);
		this.admin_level = admin_level;
	}
	
	Yaroslavl yaroslavl = new Yaroslavl();
	
	@Override
	public double[] getCoord(double x, double y) {
		// For x=12345 and y=67890 the local point is {678.9, 123.45}.
		double[] latlon = yaroslavl.local2LatLon(new double[]{y/100, x/100});
		return new double[]{latlon[0], latlon[1]};
	}

	@Override
	public AbstractDataProperty getPropertyFromString(String s) {
		// ps[0] keeps any quotes while ps[1] is stripped of them, and a line without a semicolon
		// throws ArrayIndexOutOfBoundsException.
		String[] ps = s.split(";");
		DataPropertyR p = new DataPropertyR(
				ps[0],
				ps[1].replaceAll("\"", "")
				);
		return p;
	}
	
	@Override
	public void setProperty(AbstractDataProperty dp, List<Tag> lwt) {
		DataPropertyR p = (DataPropertyR)dp;
		
		ImportGeomFromMifMid.addTag("sourcedb:id", p.getId(), lwt);
		ImportGeomFromMifMid.addTag("admin_level", admin_level, lwt);
		ImportGeomFromMifMid.addTag("boundary", "administrative", lwt);
	}

	@Override
	public String getR() {
		return "  ";
	}

	public String getRPline() {
		return "  ";
	}
	
}
