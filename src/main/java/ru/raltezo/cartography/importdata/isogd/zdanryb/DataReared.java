/*
 * Adapts Rybinsk building data to AbstractDataRearedOld. getCoord scales the pair by 100 without
 * swapping it; Rybinsk.local2LatLon divides by 100 again, so x and y act as direct origin offsets
 * before rotation. Attributes are split on plain commas into a zdanryb DataProperty, and
 * setProperty writes building, address, material and appointment tags.
 */
package ru.raltezo.cartography.importdata.isogd.zdanryb;

import java.io.File;
import java.io.IOException;
import java.util.List;

import ru.raltezo.cartography.importdata.AbstractDataProperty;
import ru.raltezo.cartography.importdata.AbstractDataRearedOld;
import ru.raltezo.cartography.importdata.importmifmid.ImportGeomFromMifMid;
import ru.raltezo.cartography.importdata.isogd.coordinates.Rybinsk;
import ru.branerix.ws.objects.cartography.Tag;

public class DataReared extends AbstractDataRearedOld{
	
	public DataReared(File mif, File mid) throws IOException {
		super(mif, mid);
	}

	@Override
	public String getR() {
		return "  ";
	}
	
	Rybinsk rybinsk = new Rybinsk();
	
	@Override
	public double[] getCoord(double x, double y) {
		// For x=1 and y=0 the local point is {100, 0}, and after rotation and /100 that becomes
		// offsets of about 0.99999657 and -0.002618.
		double[] latlon = rybinsk.local2LatLon(new double[]{x*100, y*100});
		return new double[]{latlon[0], latlon[1]};
	}

	@Override
	public AbstractDataProperty getPropertyFromString(String s) {
		// A comma inside a quoted value shifts every later column, and ps[2] is passed with its
		// quotes intact.
		String[] ps = s.split(",");
		DataProperty p = new DataProperty(
				ps[0].replaceAll("\"", ""),
				ps[1].replaceAll("\"", ""),
				ps[2],
				ps[3].replaceAll("\"", ""),
				ps[4].replaceAll("\"", "")
				);
		return p;
	}

	@Override
	public void setProperty(AbstractDataProperty dp, List<Tag> lwt) {
		DataProperty p = (DataProperty)dp;
		
		ImportGeomFromMifMid.addTag("building", "yes", lwt);
		ImportGeomFromMifMid.addTag("addr:city", "Рыбинск", lwt);
		ImportGeomFromMifMid.addTag("addr:country", "RU", lwt);
		// Street, house number, material and appointment are added even when empty; only levels is
		// checked first.
		ImportGeomFromMifMid.addTag("addr:street", p.getStreat(), lwt);
		ImportGeomFromMifMid.addTag("addr:housenumber", p.getNumberDoma(), lwt);
		if (!"".equals(p.getEtazh())) {
			ImportGeomFromMifMid.addTag("building:levels", p.getEtazh(), lwt);
		}
		ImportGeomFromMifMid.addTag("material", p.getMaterial(), lwt);
		ImportGeomFromMifMid.addTag("appointment", p.getNazn(), lwt);
	}
}
