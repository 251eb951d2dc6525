/*
 * Reads administrative boundary objects from a MIF/MID file pair through the inherited reader and
 * adds boundary-specific handling. getCoord sends each point to the database as a PostGIS query
 * that transforms it from SRID 900977 to SRID 4326, then parses the returned WKT text. setProperty
 * keeps the base tags and appends an admin_level tag and a boundary=administrative tag to every
 * object.
 */
package ru.raltezo.cartography.importdata.importmifmid.importdizo.boundary;

import java.io.File;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import ru.raltezo.cartography.importdata.AbstractDataReared;
import ru.raltezo.cartography.importdata.importfromosm.ImportFromOSM;
import ru.branerix.ws.objects.cartography.Tag;

public class DataReaderBoundary extends AbstractDataReared {

	/**
	 * Written unchanged as the admin_level tag of every object this reader produces.
	 */
	String adm_level;

	public DataReaderBoundary(File mif, File mid, String adm_level) throws IOException {
		super(mif, mid);
		this.adm_level = adm_level;
	}

	@Override
	public double[] getCoord(double x, double y) {
		// The query returns WKT such as "POINT(38.86 58.05)", with x before y.
		String sql = new StringBuilder("select ST_ASTEXT(ST_transform ('SRID=900977;POINT(").append(x).append(" ").append(y)
				.append(")',4326)) as t").toString();

		try {
			ResultSet rs2 = ImportFromOSM.stmtcart.executeQuery(sql);

			rs2.next();

			String s = rs2.getString("t");
			rs2.close();

			// Trace: "POINT(38.86 58.05)" gives t = "38.86 58.05", so tt = ["38.86", "58.05"] and
			// the method returns {58.05, 38.86}.
			String t = s.substring(s.indexOf("(") + 1, s.indexOf(")"));
			String[] tt = t.split(" ");
			Double xx = Double.parseDouble(tt[0]);
			Double yy = Double.parseDouble(tt[1]);

			// Returned as {y, x}, which puts latitude first.
			return new double[] { yy, xx };

		} catch (SQLException e) {
			e.printStackTrace();
			throw new IllegalStateException("Coordinate conversion failed", e);
		}

	}

	@Override
	public void setProperty(List<?> values, List<Tag> lwt) {
		super.setProperty(values, lwt);
		Tag wt = new Tag();
		wt.setKey("admin_level");
		wt.setValue(this.adm_level);
		lwt.add(wt);
		wt = new Tag();
		wt.setKey("boundary");
		wt.setValue("administrative");
		lwt.add(wt);

	}

}
