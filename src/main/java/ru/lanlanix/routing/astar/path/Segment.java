/*
 * Models a typed polyline of Points. setPoints stores the points, computes the geodesic length,
 * and builds a LineString feature (srid 4326) whose name attribute is the type. setTags keeps a
 * filtered copy of the tags. The constructor sets the type before calling setPoints, because the
 * line feature reads getType(). The geodetic calculator and the id counter are static and shared
 * by all segments.
 */
package ru.lanlanix.routing.astar.path;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.geotools.data.DataUtilities;
import org.geotools.feature.SchemaException;
import org.geotools.feature.simple.SimpleFeatureBuilder;
import org.geotools.referencing.GeodeticCalculator;
import org.opengis.feature.Feature;
import org.opengis.feature.simple.SimpleFeatureType;

public class Segment {

    public long getTypeID() {
        return typeID;
    }
    public void setTypeID(long typeID) {
        this.typeID = typeID;
    }
    private String type;
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    private Point[] points;
    public Point[] getPoints() {
        return points;
    }

    private static GeometryFactory geometryFactory = new GeometryFactory();

    public void setPoints(Point[] points) throws SchemaException {
        // points must hold at least one element, because the length step reads points[0]. A single
        // point gives length 0.
        this.points = points;
        // the arrival field of the accumulator point sums up the distances between consecutive points
        this.length = Arrays.stream(points).skip(1).reduce(new Point(points[0].getCr(), 0, 0, new HashMap<>() ),
                (Point d, Point p) -> {
                    // The accumulator starts as a fresh Point on the first feature with arrival 0.
                    // Each step adds the distance from the accumulator's current feature to the
                    // next point, then moves the accumulator onto that point. The final arrival is
                    // the total length, rounded to four decimals after every addition.
                    final Coordinate prevCoord = d.getCoordinate();
                    final Coordinate nextCoord = p.getCoordinate();
                    // x and y go in as longitude and latitude. Orthodromic distance uses the
                    // calculator's ellipsoid, which gives metres on the default WGS84.
                    geodeticCalculator.setStartingGeographicPoint(prevCoord.x, prevCoord.y);
                    geodeticCalculator.setDestinationGeographicPoint(nextCoord.x, nextCoord.y);
                    d.setAr(d.getAr() + geodeticCalculator.getOrthodromicDistance());
                    d.setCr(p.getCr());
                    return d;
                }).getAr();
        
        // create line		
       	final String type = "LineString";	
       	// The schema has a LineString geometry in srid 4326 plus a String name attribute. The
       	// builder fills them in this order: geometry first, then type.
       	final SimpleFeatureType pathFType = DataUtilities.createType("Path", "geom:" + type + ":srid=4326,name:String");
    	final SimpleFeatureBuilder builder = new SimpleFeatureBuilder(pathFType);			
    	builder.add(geometryFactory.createLineString(Arrays.stream(points).
    			map(p->p.getCoordinate()).toArray(Coordinate[]::new)));
    	builder.add(this.getType());    	
    	// Line ids are "S0", "S1", and so on, from the static counter.
    	this.line = builder.buildFeature("S"+segmentCount++);
    }

    private Map<String, String> tags;

    private static long segmentCount = 0;

    public Map<String, String> getTags() {
        return tags;
    }
    public void setTags(Map<String, String> tags) {
        this.tags =
        new HashMap<String, String>();
        // Drops "start:" keys. The route key value is cut at its last underscore, so "12_3"
        // becomes "12". A value with no underscore makes substring throw.
        tags.entrySet().stream().
              filter(e-> !e.getKey().startsWith("start:")).
              map(e-> "infor_route_key".equals(e.getKey())?
            		  new String[] {e.getKey(), 
		                           e.getValue().substring(0, e.getValue().lastIndexOf("_"))}:
                      new String[] {e.getKey(), e.getValue()}).
              forEach(e-> {final String s = this.tags.put(e[0], e[1]);});
    }
    private double length;
    public double getL() {
        return length;
    }
    public void setL(double length) {
        this.length = length;
    }
    private long typeID;
    private Feature line;
    public Feature getLine() {
        return line;
    }
    public void setLine(Feature line) {
        this.line = line;
    }

    private static GeodeticCalculator geodeticCalculator  = new GeodeticCalculator();

    public Segment(final String type, Long typeID, final Point[] points, Map<String, String> tags) throws Exception
    {
        this.typeID = typeID;
        this.type = type;
        // setPoints runs before setTags, so the tags are unset while the line feature is built.
        this.setPoints(points);
        this.setTags(tags);
    }
}
