/*
 * Wraps a GeoTools feature as a path point with arrival and departure times rounded to four
 * decimals and a filtered copy of its tags. It can be built from an existing feature or from a
 * coordinate pair. In the second case it creates a point feature in srid 4326 with a sequential
 * id. getCoordinate reads the point geometry back from attribute 0.
 */
package ru.lanlanix.routing.astar.path;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.geotools.data.DataUtilities;
import org.geotools.feature.simple.SimpleFeatureBuilder;
import org.opengis.feature.Feature;
import org.opengis.feature.simple.SimpleFeature;
import org.opengis.feature.simple.SimpleFeatureType;

public class Point {

    private Feature feature;
    private Map<String, String> tags;
    public double getAr() {
        return arrival;
    }
    public void setAr(double arrive) {
        // Rounds to four decimals, for example 1.234567 becomes 1.2346. Segment relies on this
        // rounding when it sums lengths.
        this.arrival = Math.round(arrive*10000.0)/10000.0;
    }
    public double getDp() {
        return departure;
    }
    public void setDp(double departure) {
        this.departure = Math.round(departure*10000.0)/10000.0;
    }
    public Map<String, String> getTg() {
        return tags;
    }
    public void setTg(Map<String, String> tags) {
        // Stores a new map, so later edits to the caller's map do not reach this point. Keys
        // starting with the schedule and time prefixes are dropped.
        this.tags = new HashMap<>();
        tags.entrySet().stream().
                 filter(e->!Arrays.stream(new String[]{"shedule:", "time:", "total%time:"}).anyMatch(s->e.getKey().startsWith(s))).
                 forEach(e-> {final String s = this.tags.put(e.getKey(), e.getValue());});
    }
    private double arrival;
    private double departure;
    public Feature getCr() {
        return feature;
    }
    public void setCr(Feature feature) {
        this.feature = feature;
    }

    private static GeometryFactory geometryFactory = new GeometryFactory();

    public Point(Feature feature, double arrive, double departure, Map<String, String> tags)
    {
        this.feature = feature;
        setAr(arrive);
        setDp(departure);
        setTg(tags);
    }

    public Point(final double[] coordinates, double arrive, double departure, Map<String, String> tags) throws Exception
    {
        final String type = "Point";
        final SimpleFeatureType pathFType = DataUtilities.createType("Point", "geom:" + type + ":srid=4326");
        final SimpleFeatureBuilder builder = new SimpleFeatureBuilder(pathFType);
        // coordinates[0] becomes x and coordinates[1] becomes y. Segment treats these as longitude
        // and latitude.
        builder.add(geometryFactory.createPoint(new Coordinate(coordinates[0], coordinates[1])));
        // Feature ids come from the static counter shared by every Point: "0", "1", and so on.
        this.feature = builder.buildFeature("" + pointCount++);
        setAr(arrive);
        setDp(departure);
        setTg(tags);
    }

    private static long pointCount = 0;

    public Coordinate getCoordinate()
    {
        // Works only when the feature is a SimpleFeature whose first attribute is a JTS Point, as
        // the coordinate constructor builds it.
        return ((com.vividsolutions.jts.geom.Point)((SimpleFeature)this.getCr()).getAttribute(0)).getCoordinate();
    }
}
