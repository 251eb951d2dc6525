/*
 * Converts between latitude/longitude and a local grid anchored at a fixed point, like Rybinsk but
 * with no 100x scaling and a private angle of -2.8 degrees. The origin comes from the third and
 * fourth fields of latLon2UTM. latLon2Local subtracts it and rotates by -angle; local2LatLon
 * rotates by +angle, adds the origin and calls utm2LatLon with a "37 V" prefix.
 */
package ru.raltezo.cartography.importdata.isogd.coordinates;

public class Yaroslavl {
	
	private static double lat = 57.6224702;
	private static double lon = 39.8869553;
	private static double angle = -2.8;
	
	/**
	 * Must stay above mrk_str, because field initializers run top to bottom.
	 */
	private Coordinates coordinates = new Coordinates();
	private String[] mrk_str = coordinates.latLon2UTM(lat, lon).split(" ");
	private double[] mrk_local = new double[]{Double.parseDouble(mrk_str[2]), Double.parseDouble(mrk_str[3])};
	
	/**
	 * 
	 * @param local in LatLon
	 * @return x & y
	 */
	public double[] latLon2Local(double[] local){
		
		String[] str = coordinates.latLon2UTM(local[0], local[1]).split(" ");
		double x = Double.parseDouble(str[2]) - mrk_local[0];
		double y = Double.parseDouble(str[3]) - mrk_local[1];
		
		double newx = x * Math.cos(Math.toRadians(-angle)) - y * Math.sin(Math.toRadians(-angle));
		double newy = x * Math.sin(Math.toRadians(-angle)) + y * Math.cos(Math.toRadians(-angle));
		
		return new double[]{newx, newy};
	}
	
	public double[] local2LatLon(double[] local){
		
		// For local (0, 100): newx ≈ 4.885 and newy ≈ 99.881, because sin(2.8°) ≈ 0.04885 and
		// cos(2.8°) ≈ 0.99881.
		double newx = local[0] * Math.cos(Math.toRadians(angle)) - local[1] * Math.sin(Math.toRadians(angle));
		double newy = local[0] * Math.sin(Math.toRadians(angle)) + local[1] * Math.cos(Math.toRadians(angle));
		
		return coordinates.utm2LatLon("37 V " + (mrk_local[0]+newx) + " " + (mrk_local[1]+newy));
	}
}
