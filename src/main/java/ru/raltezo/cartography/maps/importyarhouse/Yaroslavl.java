/*
 * Converts between latitude/longitude and a local planar grid whose origin is the reference point
 * and whose axes are turned by angle degrees from the UTM grid; both directions go through the UTM
 * conversion in Coordinates.
 */
package ru.raltezo.cartography.maps.importyarhouse;

import ru.raltezo.cartography.importdata.isogd.coordinates.Coordinates;

public class Yaroslavl {
    // reference point and rotation angle of the local coordinate system
    private static double Lat=57.6224702;
    private static double Lon=39.8869553;
    private static double angle=-2.8;

    private Coordinates coordinates=new Coordinates();

    /**
     * Field order matters: coordinates must exist before the reference point is converted, and
     * items 2 and 3 of the split UTM string are the easting and northing.
     */
    private String mrk_str[]= coordinates.latLon2UTM(Lat,Lon).split(" ");
    private double mrk_local[]={Double.parseDouble(mrk_str[2]),Double.parseDouble(mrk_str[3])};

    public double[] latLon2Local(double[] local){
        String[] str=coordinates.latLon2UTM(local[0],local[1]).split(" ");
        double x=Double.parseDouble(str[2])-mrk_local[0];
        double y=Double.parseDouble(str[3])-mrk_local[1];

        // Rotates by -angle, that is 2.8°: the point (100, 0) becomes about (99.88, 4.88).
        // local2LatLon applies the opposite rotation and the fixed zone 37 V.
        double newx=x*Math.cos(Math.toRadians(-angle))-y*Math.sin(Math.toRadians(-angle));
        double newy=x*Math.sin(Math.toRadians(-angle))+y*Math.cos(Math.toRadians(-angle));
        return new double[]{newx,newy};
    }

    public double[] local2LatLon(double[] local){
        double newx=local[0]*Math.cos(Math.toRadians(angle))-local[1]*Math.sin(Math.toRadians(angle));
        double newy=local[0]*Math.sin(Math.toRadians(angle))+local[1]*Math.cos(Math.toRadians(angle));
        return coordinates.utm2LatLon("37 V "+(mrk_local[0]+newx)+" "+(mrk_local[1]+newy));
    }


}
