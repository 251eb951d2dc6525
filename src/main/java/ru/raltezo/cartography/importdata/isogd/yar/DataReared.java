/*
 * Adapts Yaroslavl building data to the AbstractDataRearedOld reader. getCoord maps a source x/y
 * pair to latitude/longitude through Yaroslavl. getPropertyFromString turns one attribute line
 * into a DataProperty. setProperty casts that record back and appends OSM-style address and
 * building tags to the supplied list. setProperty works only with objects produced by
 * getPropertyFromString, and any other subtype fails the cast.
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

public class DataReared extends AbstractDataRearedOld{
	
	public DataReared(File mif, File mid) throws IOException {
		super(mif, mid);
	}

	@Override
	public String getR() {
		return "  ";
	}
	
	Yaroslavl yaroslavl = new Yaroslavl();
	
	@Override
	public double[] getCoord(double x, double y) {
		// The pair is swapped, so the source y becomes the first local axis, and it is passed
		// unscaled.
		double[] latlon = yaroslavl.local2LatLon(new double[]{y, x});
		return new double[]{latlon[0], latlon[1]};
	}

	@Override
	public AbstractDataProperty getPropertyFromString(String s) {
		// Splitting on quote-comma-quote leaves a stray quote on the first and last pieces, which
		// replaceAll strips, for example `"7` becomes 7. A line with fewer than 23 pieces throws
		// ArrayIndexOutOfBoundsException.
		String[] ps = s.split("\",\"");
		DataProperty p = new DataProperty(
				ps[0].replaceAll("\"", ""),
				ps[8].replaceAll("\"", ""),
				ps[9].replaceAll("\"", ""),
				ps[10].replaceAll("\"", ""),
				ps[11].replaceAll("\"", ""),
				ps[12].replaceAll("\"", ""),
				ps[13].replaceAll("\"", ""),
				ps[15].replaceAll("\"", ""),
				ps[17].replaceAll("\"", ""),
				ps[18].replaceAll("\"", ""),
				ps[19].replaceAll("\"", ""),
				ps[20].replaceAll("\"", ""),
				ps[21].replaceAll("\"", ""),
				ps[22].replaceAll("\"", "")
				);
		return p;
	}

	/*
	 * 
	 * 18 - addr:district
	 * 19 - addr:street
	 * 20 - addr:housenumber 
	 *
	 */
	@Override
	public void setProperty(AbstractDataProperty dp, List<Tag> lwt) {
		DataProperty p = (DataProperty)dp;
		
		ImportGeomFromMifMid.addTag("sourcedb:id", p.getId(), lwt);
		ImportGeomFromMifMid.addTag("building", "yes", lwt);
		// The city and country tags are constant and are added for every record.
		ImportGeomFromMifMid.addTag("addr:city", "Ярославль", lwt);
		ImportGeomFromMifMid.addTag("addr:country", "RU", lwt);
		// The empty string means the value is absent, so no tag is written for it.
		if (!"".equals(p.getDistrictID())) {
			ImportGeomFromMifMid.addTag("addr:district", p.getDistrictID()+" район", lwt);
		}
		if (!"".equals(p.getStreetID())) {
			ImportGeomFromMifMid.addTag("addr:street", p.getStreetID(), lwt);
		}
		if (!"".equals(p.getNum())) {
			ImportGeomFromMifMid.addTag("addr:housenumber", p.getNum(), lwt);
		}
		if (!"".equals(p.getEtazhnost())) {
			ImportGeomFromMifMid.addTag("building:levels", p.getEtazhnost(), lwt);
		}
	}

	public String getRPline() {
		return "  ";
	}
	
}
