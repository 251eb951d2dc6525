/*
 * Converts points between WGS84 latitude/longitude and a local plane, and fits that plane to known
 * control points. The local plane is reached by projecting to EPSG:2497 with GeoTools, swapping
 * the projected axes, adding two shifts and rotating by an angle. Those three numbers travel as
 * the koof/dd array [shiftX, shiftY, angle in radians]. getTransformation derives that array
 * through findCoeff, which repeatedly calls the grid searches getlx, getly and getla, each scored
 * by getP and all sharing the instance fields g, n, e, gz and er. A closed-form series conversion
 * covers the case where neither WKT nor shifts are available.
 */
package ru.raltezo.cartography.coordinatemanager;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.PrecisionModel;
import com.vividsolutions.jts.geom.impl.CoordinateArraySequence;

import java.util.ArrayList;
import java.util.List;

import org.geotools.geometry.GeneralDirectPosition;
import org.geotools.geometry.jts.JTS;
import org.geotools.referencing.CRS;
import org.geotools.referencing.crs.DefaultGeographicCRS;
import org.opengis.geometry.DirectPosition;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.opengis.referencing.operation.MathTransform;

import ru.branerix.ws.objects.cartography.entities.CoordinateTransformParameters;

public class CoordinateManager {


    /**
     * Input is [x, y] and output is [latitude, longitude] in degrees; the millions digit of y
     * selects a zone. Example: y = 7,500,000 gives l0g = 7, the next line subtracts (70 + 5) *
     * 10^5 = 7,500,000 leaving 0, and the longitude then starts from 6 * (7 - 0.5) = 39 degrees
     * before x1 is added.
     */
    public double[] transformFromSk42ToWGS(double[] coordinates) {
        double l0g;
        double x, x1, y;
        double bf, gde0, gde2, gde4, gde6, gde8;
        double lf0;
        x = coordinates[0];
        y = coordinates[1];
        bf = x / 6367558.4968;
        // The int cast truncates toward zero, so only the whole-millions part of y is kept.
        l0g = (int) (y * Math.pow(10, -6));
        y = y - ((l0g * 10) + 5) * Math.pow(10, 5);
        y = y / (6378245 * Math.cos(bf));
        gde2 = Math.pow(y, 2);
        gde0 = bf
                + Math.sin(2 * bf)
                * (0.00252588685 - 0.00001491860 * Math.pow(Math.sin(bf), 2) + 0.00000011904 * Math.pow(Math.sin(bf), 4));
        // gde4, gde6 and gde8 are the second, fourth and sixth powers of sin(gde0), while gde2 is
        // the squared scaled y; together they feed the nested series below.
        gde4 = Math.pow(Math.sin(gde0), 2);
        gde6 = Math.pow(Math.sin(gde0), 4);
        gde8 = Math.pow(Math.sin(gde0), 6);
        lf0 = -gde2
                * Math.sin(2 * gde0)
                * (0.251684631 - 0.003369236 * gde4 + 0.00001127600 * gde6 - gde2
                * (0.10500614 - 0.04559916 * gde4 + 0.00228901 * gde6 - 0.00002987000 * gde8 - gde2
                * (0.042858 - 0.025318 * gde4 + 0.014346 * gde6 - 0.001264 * gde8 - gde2
                * (0.01672 - 0.00630 * gde4 + 0.01188 * gde6 - 0.00328 * gde8))));
        x1 = y
                * (1 - 0.0033467108 * gde4 - 0.0000056002 * gde6 - 0.0000000187 * gde8 - gde2
                * (0.16778975 + 0.16273586 * gde4 - 0.0005249 * gde6 - 0.00000846000 * gde8 - gde2
                * (0.0420025 + 0.1487407 * gde4 + 0.005942 * gde6 - 0.000015000 * gde8 - gde2
                * (0.01225 + 0.09477 * gde4 + 0.03282 * gde6 - 0.0034 * gde8 - gde2
                * (0.0038 + 0.0524 * gde4 + 0.0482 * gde6 + 0.0032 * gde8)))));
        x = gde0 + lf0; // т.е. широта
        // Dividing by 57.29577951 (degrees per radian) turns the zone term into radians, so it can
        // be added to x1 before both are converted to degrees.
        y = 6 * (l0g - 0.5) / 57.29577951 + x1; //т.е. долгота
        x = Math.toDegrees(x);
        y = Math.toDegrees(y);
        double coord[] = new double[2];
        coord[0] = x;
        coord[1] = y;
        return coord;
    }

    /**
     * Each input is [lat, lon] in degrees and each output is [x, y] in the local plane; koof needs
     * three entries. A null list yields an empty list. Any exception, including a missing koof
     * value on a non-empty list, is printed and null is returned.
     */
    public List<Double[]> transformWGStoMSK(List<Double[]> coords, Double koof[]) {

        try {
            DefaultGeographicCRS w_crs = DefaultGeographicCRS.WGS84;

            CoordinateReferenceSystem decodedCRS = CRS.decode("EPSG:2497");
            MathTransform mt = CRS.findMathTransform(w_crs, decodedCRS);

            GeometryFactory geometryFactory = new GeometryFactory(new PrecisionModel(PrecisionModel.FLOATING), 4326);
            List<Double[]> ll = new ArrayList<>();

            if (coords != null)
                for (Double[] c : coords) {
                    Point point_wgs = new Point(
                            new CoordinateArraySequence(new Coordinate[]{new Coordinate(c[1], c[0])}), geometryFactory);
                    Point pointt = (Point) JTS.transform(point_wgs, mt);
                    // The projected y becomes local x and the projected x becomes local y, in the
                    // same order getTransformation stores them for fitting.
                    double x = pointt.getCoordinate().y + koof[0];
                    double y = pointt.getCoordinate().x + koof[1];
                    // The rotation comes after the shift, mirroring getP, so koof values fitted
                    // there reproduce the control points here.
                    double xp = x * Math.cos(koof[2]) - y * Math.sin(koof[2]);
                    double yp = x * Math.sin(koof[2]) + y * Math.cos(koof[2]);
                    ll.add(new Double[]{xp, yp});
                }
            return ll;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reverses transformWGStoMSK for each [x, y]: it rotates by the negated angle first and then
     * subtracts the shifts, undoing the forward steps in reverse order. It returns [lat, lon], or
     * null after any exception.
     */
    public List<Double[]> transformMSKtoWGS(List<Double[]> coords, Double koof[]) {
        try {
            DefaultGeographicCRS w_crs = DefaultGeographicCRS.WGS84;

            CoordinateReferenceSystem decodedCRS = CRS.decode("EPSG:2497");

            MathTransform mt = CRS.findMathTransform(decodedCRS, w_crs);

            GeometryFactory geometryFactory = new GeometryFactory(new PrecisionModel(PrecisionModel.FLOATING), 2497);
            List<Double[]> ll = new ArrayList<>();
            if (coords != null)
                for (Double[] c : coords) {
                    double x = c[0];
                    double y = c[1];
                    double xp = x * Math.cos(-koof[2]) - y * Math.sin(-koof[2]);
                    double yp = x * Math.sin(-koof[2]) + y * Math.cos(-koof[2]);
                    x = xp - koof[0];
                    y = yp - koof[1];

                    Point point_wgs = new Point(
                            new CoordinateArraySequence(new Coordinate[]{new Coordinate(y, x)}), geometryFactory);
                    Point pointt = (Point) JTS.transform(point_wgs, mt);

                    double lat = pointt.getCoordinate().y;
                    double lon = pointt.getCoordinate().x;
                    ll.add(new Double[]{lat, lon});

                }
            return ll;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Chooses one path: a non-blank WKT string takes precedence, then koofs, and only when both
     * are absent the series conversion.
     */
    public double[] transformMSKtoWGS(double[] coords, CoordinateTransformParameters parameters) {

        if (parameters.getStringWKT() != null && !"".equals(parameters.getStringWKT().trim())) {

            MathTransform mathTransform;
            try {
                DefaultGeographicCRS w_crs = DefaultGeographicCRS.WGS84;

                CoordinateReferenceSystem decodedCRS = CRS.parseWKT(parameters.getStringWKT());
                // The true flag asks GeoTools for a lenient search, so a transform can still be
                // built when datum-shift information is lacking.
                mathTransform = CRS.findMathTransform(decodedCRS, w_crs, true);
                // The point enters as (coords[1], coords[0]), and the result is swapped back the
                // same way.
                DirectPosition pt1 = new GeneralDirectPosition(coords[1], coords[0]);
                DirectPosition pt2 = mathTransform.transform(pt1, null);
                return new double[]{pt2.getCoordinate()[1], pt2.getCoordinate()[0]};
            } catch (Exception e) {
                e.printStackTrace();
                // Unlike the other overloads, failure here returns the input array itself, not
                // null.
                return coords;
            }
        } else if (parameters.getKoofs() != null)
            return transformMSKtoWGS(coords, parameters.getKoofs());
        else
            return transformFromSk42ToWGS(coords);
    }


    /**
     * Reads coords[1] as x and coords[0] as y before the inverse rotation, which is the reverse of
     * the order used by the list overload. It returns null after any exception.
     */
    public double[] transformMSKtoWGS(double[] coords, Double[] koof) {
        try {
            DefaultGeographicCRS w_crs = DefaultGeographicCRS.WGS84;

            CoordinateReferenceSystem decodedCRS = CRS.decode("EPSG:2497");

            MathTransform mt = CRS.findMathTransform(decodedCRS, w_crs);

            GeometryFactory geometryFactory = new GeometryFactory(new PrecisionModel(PrecisionModel.FLOATING), 2497);
            double x = coords[1];
            double y = coords[0];
            double xp = x * Math.cos(-koof[2]) - y * Math.sin(-koof[2]);
            double yp = x * Math.sin(-koof[2]) + y * Math.cos(-koof[2]);
            x = xp - koof[0];
            y = yp - koof[1];

            Point point_wgs = new Point(
                    new CoordinateArraySequence(new Coordinate[]{new Coordinate(y, x)}), geometryFactory);
            Point pointt = (Point) JTS.transform(point_wgs, mt);

            double lat = pointt.getCoordinate().y;
            double lon = pointt.getCoordinate().x;
            return new double[]{lat, lon};
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each control point is [lat, lon, localX, localY]. Each is projected and stored as [projected
     * y, projected x, localX, localY], and findCoeff fits [shiftX, shiftY, angle] to these rows. A
     * null or empty list makes the initial averages 0/0, so the shifts come out NaN; an exception
     * yields null.
     */
    public Double[] getTransformation(List<Double[]> coords) {

        try {
            DefaultGeographicCRS w_crs = DefaultGeographicCRS.WGS84;

            CoordinateReferenceSystem decodedCRS = CRS.decode("EPSG:2497");
            CoordinateReferenceSystem msk = decodedCRS;

            MathTransform mt = CRS.findMathTransform(w_crs, msk);

            GeometryFactory geometryFactory = new GeometryFactory(new PrecisionModel(PrecisionModel.FLOATING), 4326);

            List<Double[]> l1 = new ArrayList<>();

            if (coords != null)
                for (Double[] c : coords) {
                    Point point_wgs = new Point(
                            new CoordinateArraySequence(new Coordinate[]{new Coordinate(c[1], c[0])}), geometryFactory);
                    Point pointt = (Point) JTS.transform(point_wgs, mt);
                    Double[] dd = new Double[]{pointt.getCoordinate().y, pointt.getCoordinate().x, c[2], c[3]};
                    l1.add(dd);
                }
            Double dd[] = findCoeff(l1);
            System.out.println("find " + dd[0] + " " + dd[1] + " " + dd[2]);
            return dd;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Sum of squared residuals over all control points after shifting and rotating by dd. Example:
     * the row [0, 0, 1, 0] with dd = [1, 0, 0] maps to (1, 0), which adds 0.
     */
    protected double getP(List<Double[]> l1, Double[] dd) {
        double p = 0;
        for (Double[] c : l1) {
            double x = c[0] + dd[0];
            double y = c[1] + dd[1];
            double xp = x * Math.cos(dd[2]) - y * Math.sin(dd[2]);
            double yp = x * Math.sin(dd[2]) + y * Math.cos(dd[2]);

            p += (c[2] - xp) * (c[2] - xp);
            p += (c[3] - yp) * (c[3] - yp);
        }
        return p;
    }

    /**
     * g is the half-width of the shift searches and n the number of grid intervals per round; n is
     * also used by getla.
     */
    double g = 0.1;
    int n = 10;

    /**
     * Returns the best offset to add to dd[0], searched from -g to g while the other two
     * coefficients are held fixed. pmin persists across rounds, so the result is the best z seen
     * in any round. The search stops once the grid step falls to e or below.
     */
    protected Double getlx(List<Double[]> l1, Double[] dd) {
        double a = -g;
        double b = g;
        Double[] ddt = new Double[]{dd[0], dd[1], dd[2]};

        double ii = (b - a) / n;
        double pmin = Double.MAX_VALUE;
        double vmin = 0;

        while (ii > e) {
            int k = 0;
            for (int i = 0; i <= n; i++) {
                double z = a + ii * i;
                ddt[0] = dd[0] + z;
                double p = getP(l1, ddt);
                if (p < pmin) {
                    k = i;
                    pmin = p;
                    vmin = z;
                }
            }
            // The new a becomes grid point k-1 when k > 0, and b is then set k+1 steps past that
            // new a. Example: on [-0.1, 0.1] with step 0.02 and k = 5, the range becomes [-0.02,
            // 0.1]. If no point beats pmin, k stays 0 and b = a + ii.
            if (k > 0)
                a = a + ii * (k - 1);
            if (k < n)
                b = a + ii * (k + 1);
            ii = (b - a) / n;
        }

        return vmin;
    }

    /**
     * Same search as getlx, applied to dd[1].
     */
    protected double getly(List<Double[]> l1, Double[] dd) {
        double a = -g;
        double b = g;
        Double[] ddt = new Double[]{dd[0], dd[1], dd[2]};

        double ii = (b - a) / n;
        double pmin = Double.MAX_VALUE;
        double vmin = 0;

        while (ii > e) {
            int k = 0;
            for (int i = 0; i <= n; i++) {
                double z = a + ii * i;
                ddt[1] = dd[1] + z;
                double p = getP(l1, ddt);
                if (p < pmin) {
                    k = i;
                    pmin = p;
                    vmin = z;
                }
            }
            if (k > 0)
                a = a + ii * (k - 1);
            if (k < n)
                b = a + ii * (k + 1);
            ii = (b - a) / n;
        }

        return vmin;
    }

    /**
     * gz is the full angular window searched by getla, in radians, and er is its stopping step.
     */
    double gz = 0.0007669903939428206;
    double er = 1e-6;

    /**
     * Same search applied to the angle, over ±gz/2, ending once the step is at or below er.
     */
    protected double getla(List<Double[]> l1, Double[] dd) {
        double a = -gz / 2;
        double b = gz / 2;
        Double[] ddt = new Double[]{dd[0], dd[1], dd[2]};

        double ii = (b - a) / n;
        double pmin = Double.MAX_VALUE;
        double vmin = 0;

        while (ii > er) {
            int k = 0;
            for (int i = 0; i <= n; i++) {
                double z = a + ii * i;
                ddt[2] = dd[2] + z;
                double p = getP(l1, ddt);
                if (p < pmin) {
                    k = i;
                    pmin = p;
                    vmin = z;
                }
            }
            if (k > 0)
                a = a + ii * (k - 1);
            if (k < n)
                b = a + ii * (k + 1);
            ii = (b - a) / n;
        }

        return vmin;
    }

    /**
     * e serves both as the step threshold in getlx and getly and as the residual and change
     * tolerance in findCoeff.
     */
    double e = 1e-4;

    /**
     * Coordinate descent: it starts from the mean offset with no rotation, then refines the x
     * shift, the y shift and the angle in turn.
     */
    protected Double[] findCoeff(List<Double[]> l1) {
        double ddx = 0, ddy = 0, ddz = 0;

        for (Double[] dd : l1) {
            double dx = dd[2] - dd[0];
            double dy = dd[3] - dd[1];
            ddx += dx;
            ddy += dy;
        }
        // The mean of (target − source) gives the starting shift; the starting angle ddz is 0.
        ddx /= l1.size();
        ddy /= l1.size();

        Double[] dd = new Double[]{ddx, ddy, ddz};

        double p = Double.MAX_VALUE;
        double pe = Double.MAX_VALUE;
        double p1;

        // iterate until the residual or its change becomes small enough
        while (p > e && pe > e) {
            // Each search sees the coefficients already updated in this pass, so the order x, y,
            // angle matters.
            double lx = getlx(l1, dd);
            dd[0] += lx;
            double ly = getly(l1, dd);
            dd[1] += ly;
            double la = getla(l1, dd);
            dd[2] += la;

            System.out.println(dd[0] + " " + dd[1] + " " + dd[2]);

            p1 = getP(l1, dd);
            // On the first pass p is Double.MAX_VALUE, so pe is huge and cannot end the loop on
            // its own.
            pe = Math.abs(p - p1);
            p = p1;
        }

        return dd;
    }
}
