/*
 * Converts coordinates for a MIF/MID reader: each projected point becomes a latitude, longitude
 * pair in SRID 4326 by sending an ST_Transform query through the static statement shared from
 * ImportFromOSM, while reading is left to AbstractDataReared.
 */
package ru.raltezo.cartography.importdata.importmifmid.importdizo;

import java.io.File;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

import ru.raltezo.cartography.importdata.AbstractDataReared;
import ru.raltezo.cartography.importdata.importfromosm.ImportFromOSM;

public class DataReaderCommonSK76 extends AbstractDataReared {
	/**
	 * No encoding is passed here, so decoding is left to the superclass.
	 */
	public DataReaderCommonSK76(File mif, File mid) throws IOException {
		super(mif, mid);
	}
	
	public DataReaderCommonSK76(File mif, File mid,String encode) throws IOException {
		super(mif, mid,encode);
	}

	@Override
	public double[] getCoord(double x, double y) {
		// Same as the SK42 reader but from SRID 900976; relies on a shared open statement in
		// ImportFromOSM.
		String sql=new StringBuilder("select ST_ASTEXT(ST_transform ('SRID=900976;POINT(").append(x).append(" ").append(y).append(")',4326)) as t").toString();
		ResultSet rs2;
		try {
			rs2 = ImportFromOSM.stmtcart.executeQuery(sql);
			// If no row comes back, getString throws SQLException, which is rethrown below as
			// IllegalStateException.
			rs2.next();
			String s = rs2.getString("t");
			rs2.close();
			//POINT(51.8016995184208 54.4360185611738)
			String t = s.substring(s.indexOf("(") + 1, s.indexOf(")"));
			// For POINT(51.8 54.4), t is "51.8 54.4", giving lon 51.8 and lat 54.4.
			String[] tt = t.split(" ");
			Double xx = Double.parseDouble(tt[0]);
			Double yy = Double.parseDouble(tt[1]);
			// Swaps the WKT lon, lat order to lat, lon.
			return new double[] { yy, xx };
		} catch (SQLException e) {
			e.printStackTrace();
			throw new IllegalStateException("Coordinate conversion failed", e);
		}
	}
}
