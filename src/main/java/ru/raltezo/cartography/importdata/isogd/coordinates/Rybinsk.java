/*
 * Converts between latitude/longitude and a local planar grid anchored at a fixed reference point.
 * At construction the reference point is run through Coordinates.latLon2UTM, and the third and
 * fourth space-separated fields of the result are kept as its origin. latLon2Local subtracts that
 * origin, scales by 100 and rotates by -angle. local2LatLon applies the inverse: it rotates by
 * +angle, divides by 100, adds the origin and passes a "37 V" string to utm2LatLon.
 */
package ru.raltezo.cartography.importdata.isogd.coordinates;

public class Rybinsk {
	
	private static double lat = 58.0484775;
	private static double lon = 38.8581319444;
	/**
	 * Public, static and mutable, so a change affects both directions in every instance.
	 */
	public static double angle = -0.15;
	
	/**
	 * Instance initializers run in textual order, so coordinates must be declared before mrk_str
	 * and mrk_str before mrk_local.
	 */
	private Coordinates coordinates = new Coordinates();
	private String[] mrk_str = coordinates.latLon2UTM(lat, lon).split(" ");
	private double[] mrk_local = new double[]{Double.parseDouble(mrk_str[2]), Double.parseDouble(mrk_str[3])};
	
	/**
	 * Local coordinates are taken relative to the point (lat, lon), scaled by 100
	 * and rotated by angle.
	 * @param local in LatLon
	 * @return local x & y
	 */
	public double[] latLon2Local(double[] local){
		
		String[] str = coordinates.latLon2UTM(local[0], local[1]).split(" ");
		double x = (Double.parseDouble(str[2]) - mrk_local[0]) * 100;
		double y = (Double.parseDouble(str[3]) - mrk_local[1]) * 100;
		
		
		// Rotating by -angle here and by +angle in local2LatLon makes the two methods inverses
		// apart from rounding.
		double newx = x * Math.cos(Math.toRadians(-angle)) - y * Math.sin(Math.toRadians(-angle));
		double newy = x * Math.sin(Math.toRadians(-angle)) + y * Math.cos(Math.toRadians(-angle));
		
		return new double[]{newx, newy};
	}
	
	public double[] local2LatLon(double[] local){
		
		// For local (100, 0): newx ≈ 99.99966 and newy ≈ -0.2618, which the /100 below turns into
		// origin offsets of about 0.99999657 and -0.002618.
		double newx = local[0] * Math.cos(Math.toRadians(angle)) - local[1] * Math.sin(Math.toRadians(angle));
		double newy = local[0] * Math.sin(Math.toRadians(angle)) + local[1] * Math.cos(Math.toRadians(angle));
		
		return coordinates.utm2LatLon("37 V " 	+ (mrk_local[0] + newx/100) 
				+ " " + (mrk_local[1] + newy/100));
	}
}
