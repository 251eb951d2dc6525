/*
 * Keeps a road graph of nodes keyed by id, indexes every link segment in an STR-tree using
 * EPSG:3857 (Web Mercator) metres, and attaches temporary nodes that join an arbitrary coordinate
 * to the nearest segments. The expected order is: load nodes with put and addTagToNode, call
 * createIndex once, then for each request call createLinkFromPointToMap and later cleanTempPoints
 * with the records it returned. The static coordinate transforms and the temporary-id counter are
 * shared by all instances. sheduleUpdate derives schedule tags from per-route time offsets, and
 * updateLinkWeights resets every link weight to the geodesic length in metres.
 */
package ru.lanlanix.routing.map;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.LinearRing;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygon;
import com.vividsolutions.jts.geom.PrecisionModel;
import com.vividsolutions.jts.geom.impl.CoordinateArraySequence;
import com.vividsolutions.jts.index.quadtree.Quadtree;
import com.vividsolutions.jts.index.strtree.STRtree;
import com.vividsolutions.jts.linearref.LinearLocation;
import com.vividsolutions.jts.linearref.LocationIndexedLine;

import gnu.trove.map.hash.TLongObjectHashMap;
import gnu.trove.procedure.TObjectProcedure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.geotools.geometry.jts.JTS;
import org.geotools.referencing.CRS;
import org.geotools.referencing.GeodeticCalculator;
import org.geotools.referencing.crs.DefaultGeographicCRS;
import org.opengis.geometry.MismatchedDimensionException;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.opengis.referencing.operation.MathTransform;
import org.opengis.referencing.operation.TransformException;

import ru.lanlanix.routing.astar.Link;
import ru.lanlanix.routing.astar.Node;
import ru.lanlanix.routing.astar.NodeFactory;
import ru.lanlanix.routing.astar.NodeFactoryIsNotInstalled;
import ru.lanlanix.routing.astar.transport.Pedestrian;

public class RoutingMap {

    private static Logger logger = org.apache.log4j.Logger.getLogger(RoutingMap.class);

    /**
     * All nodes by id, including temporary ones added by createLinkFromPointToRoad until
     * cleanTempPoints removes them.
     */
    private TLongObjectHashMap<Node> map = new TLongObjectHashMap<>();

    /**
     * Entries are IndexItem values keyed by the projected envelope of their segment, with node
     * capacity 2000. A JTS STRtree builds itself on its first query and refuses inserts after
     * that, so all inserts must come before any lookup.
     */
    private STRtree linkIndex = new STRtree(2000);
    /**
     * Nodes given a bus_stop tag through addTagToNode; createIndex joins each of them to its
     * nearest segments.
     */
    private Set<Node> stops = new HashSet<>();

    /**
     * Barrier geometries stored under their envelope in WGS84 degrees.
     */
    private Quadtree barrierIndex = new Quadtree();

    /**
     * Next id for a temporary node. It is static, so every instance draws from one counter, and it
     * goes up by one for each temporary node created.
     */
    private static long fakeid = 35000000000L;

    /**
     * Web Mercator; distances and nearest points are computed in this planar CRS in metres.
     */
    private static CoordinateReferenceSystem flat;
    private static MathTransform wgs84_to_flat;
    private static MathTransform flat_to_wgs84;

    /**
     * Floating precision with SRID 4326; it builds every geometry here, including those that hold
     * projected coordinates.
     */
    private static GeometryFactory wgs84gf;

    static {
        // If decoding or transform lookup fails, only a stack trace is printed and these static
        // fields stay null, so later transform calls fail.
        try {
            flat = CRS.decode("EPSG:3857");
            wgs84_to_flat = CRS.findMathTransform(DefaultGeographicCRS.WGS84, flat);
            flat_to_wgs84 = CRS.findMathTransform(flat, DefaultGeographicCRS.WGS84);
            wgs84gf = new GeometryFactory(new PrecisionModel(PrecisionModel.FLOATING), 4326);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * With area true the coordinates must form a closed ring of at least four points (first equal
     * to last), or the JTS LinearRing constructor throws IllegalArgumentException.
     */
    public void putBarrier(Coordinate[] geometry, boolean area) {
        Object o = null;
        if (area)
            o = new Polygon(new LinearRing(new CoordinateArraySequence(geometry), wgs84gf), null, wgs84gf);
        else
            o = new LineString(new CoordinateArraySequence(geometry), wgs84gf);
        barrierIndex.insert(((Geometry) o).getEnvelopeInternal(), o);
    }

    public boolean isObstacle(Coordinate point, double precision) {
        return false;
    }

    // Widens the search envelope tenfold until enough links are found or the limit is reached
    private List<IndexItem> query(double expand, Envelope e, int count) {
        // At least five candidates are wanted even when fewer links are requested, so the later
        // sort has some choice.
        count = count >= 5 ? count : 5;
        // expandBy changes e in place, so each recursive call widens the already widened box:
        // half-widths grow 1, 11, 111 … metres.
        e.expandBy(expand);
        List<IndexItem> r = linkIndex.query(e);
        // Stops on strictly more than count hits, or after the expand-1000000 step; the 100000
        // step still recurses because 100000 > 100000 is false. By then the half-width is 1111111
        // m, and the result may still be empty.
        if (r.size() > count || expand > 100000) {
            return r;
        } else {
            return query(expand * 10, e, count);
        }
    }

    /**
     * Makes a temporary node from the shared counter at the given point and joins it to the road
     * graph; needs an installed node factory.
     */
    public List<RouteFromStartToLink> createLinkFromPointToMap(double lat, double lon, LinkMode mode, int count, Map<String, String> linkParameters) throws NodeFactoryIsNotInstalled {
        Node pstart = Node.getFactory().get().createNode(fakeid++);
        pstart.setLat(lat);
        pstart.setLon(lon);
        logger.debug("Map index size is " + linkIndex.size());
        return createLinkFromPointToRoad(mode, pstart, count, linkParameters);
    }

    /**
     * Projects start to metres, collects candidate segments, keeps the count nearest by planar
     * distance and, for each, adds a node pperp at the nearest point of the segment, wired
     * according to mode. It returns one record per kept segment. A segment that fails is logged
     * and skipped, and a failure to project start returns an empty list.
     */
    public List<RouteFromStartToLink> createLinkFromPointToRoad(LinkMode mode, Node start, int count, Map<String, String> linkParameters) {
        // A negative count makes the ArrayList constructor throw IllegalArgumentException.
        ArrayList<RouteFromStartToLink> ret = new ArrayList<>(count);
        try {
            // x is longitude and y is latitude, the axis order of GeoTools' WGS84 CRS.
            Coordinate c = new Coordinate(start.getLon(), start.getLat());
            Geometry pt = JTS.transform(new Point(new CoordinateArraySequence(new Coordinate[]{c}), wgs84gf), wgs84_to_flat);
            // A zero-size box at the projected point; query grows it until enough segments fall
            // inside.
            Envelope e = new Envelope(pt.getCoordinate());
            List<IndexItem> lines = query(1, e, count);
            logger.debug("Query index result is " + lines.size() + " lines");
            // The comparator recomputes both distances at each comparison, so items end in
            // ascending planar distance in metres.
            lines.stream().sorted((l1, l2) -> {
                l1.fitness = calcNearestPointFromNodeToLink(pt, l1);
                l2.fitness = calcNearestPointFromNodeToLink(pt, l2);
                return l1.fitness.max.compareTo(l2.fitness.max);
            }).limit(count).forEach(cr -> {
                try {
                    // Recomputed because a stream of one item is never compared, which would leave
                    // fitness null.
                    cr.fitness = calcNearestPointFromNodeToLink(pt, cr);
                    RouteFromStartToLink rsl = new RouteFromStartToLink();
                    Node pperp = Node.getFactory().get().createNode(fakeid++);
                    // fitness.p is in projected metres and is converted back to degrees; the
                    // result has x as longitude and y as latitude.
                    Point crpt = (Point) JTS.transform(new Point(new CoordinateArraySequence(new Coordinate[]{new Coordinate(cr.fitness.p.x, cr.fitness.p.y)}), wgs84gf), flat_to_wgs84);
                    pperp.setLat(crpt.getY());
                    pperp.setLon(crpt.getX());
                    // Both ids are recorded so that cleanTempPoints can drop these nodes from the
                    // map and cut their links.
                    rsl.fakePoints.add(start.getId());
                    rsl.fakePoints.add(pperp.getId());
                    GeodeticCalculator gc = new GeodeticCalculator();
                    switch (mode) {
                        // Outbound only: start→pperp, then pperp→each segment end. Only temporary
                        // nodes gain links, so rsl.links stays unset.
                        case FROM: {
                            logger.debug("Calculate FROM links");
                            Link l = new Link(pperp);
                            gc.setStartingGeographicPoint(start.getLon(), start.getLat());
                            gc.setDestinationGeographicPoint(l.getTo().getLon(), l.getTo().getLat());
                            // Scaling by 0.00001 makes the leg off the road nearly free: a 50 m
                            // walk to the road weighs 0.0005.
                            l.setWeight(gc.getOrthodromicDistance() * 0.00001);
                            // Request tags go on first and the segment's own tags after them;
                            // every link built below gets tags in this same order.
                            for (Map.Entry<String, String> tag : linkParameters.entrySet()) {
                                l.addTag(tag.getKey(), tag.getValue());
                            }
                            for (Map.Entry<String, String> tag : cr.link.getTags().entrySet()) {
                                l.addTag(tag.getKey(), tag.getValue());
                            }
                            start.addLink(l);
                            logger.debug("Add temporary link from " + start.getId() + " to " + l.getTo().getId() + " with weight " + l.getWeight());
                            Link l1 = new Link(cr.n0);
                            gc.setStartingGeographicPoint(pperp.getLon(), pperp.getLat());
                            gc.setDestinationGeographicPoint(l1.getTo().getLon(), l1.getTo().getLat());
                            l1.setWeight(gc.getOrthodromicDistance());
                            for (Map.Entry<String, String> tag : linkParameters.entrySet()) {
                                l1.addTag(tag.getKey(), tag.getValue());
                            }
                            for (Map.Entry<String, String> tag : cr.link.getTags().entrySet()) {
                                l1.addTag(tag.getKey(), tag.getValue());
                            }
                            Link l2 = new Link(cr.link.getTo());
                            gc.setStartingGeographicPoint(pperp.getLon(), pperp.getLat());
                            gc.setDestinationGeographicPoint(l2.getTo().getLon(), l2.getTo().getLat());
                            l2.setWeight(gc.getOrthodromicDistance());
                            for (Map.Entry<String, String> tag : linkParameters.entrySet()) {
                                l2.addTag(tag.getKey(), tag.getValue());
                            }
                            for (Map.Entry<String, String> tag : cr.link.getTags().entrySet()) {
                                l2.addTag(tag.getKey(), tag.getValue());
                            }
                            pperp.addLink(l1);
                            logger.debug("Add temporary link from " + pperp.getId() + " to " + l1.getTo().getId() + " with weight " + l1.getWeight());
                            pperp.addLink(l2);
                            logger.debug("Add temporary link from " + pperp.getId() + " to " + l2.getTo().getId() + " with weight " + l2.getWeight());
                            break;
                        }
                        // Inbound only: each segment end→pperp→start. Real segment ends gain links
                        // here, so they are recorded in rsl.links for removal.
                        case TO: {
                            logger.debug("Calculate TO links");
                            Link l = new Link(start);
                            gc.setStartingGeographicPoint(pperp.getLon(), pperp.getLat());
                            gc.setDestinationGeographicPoint(l.getTo().getLon(), l.getTo().getLat());
                            l.setWeight(gc.getOrthodromicDistance() * 0.00001);
                            for (Map.Entry<String, String> tag : linkParameters.entrySet()) {
                                l.addTag(tag.getKey(), tag.getValue());
                            }
                            for (Map.Entry<String, String> tag : cr.link.getTags().entrySet()) {
                                l.addTag(tag.getKey(), tag.getValue());
                            }
                            logger.debug("Add temporary link from " + pperp.getId() + " to " + l.getTo().getId() + " with weight " + l.getWeight());
                            pperp.addLink(l);
                            Link l1 = new Link(pperp);
                            gc.setStartingGeographicPoint(cr.n0.getLon(), cr.n0.getLat());
                            gc.setDestinationGeographicPoint(l1.getTo().getLon(), l1.getTo().getLat());
                            l1.setWeight(gc.getOrthodromicDistance());
                            for (Map.Entry<String, String> tag : linkParameters.entrySet()) {
                                l1.addTag(tag.getKey(), tag.getValue());
                            }
                            for (Map.Entry<String, String> tag : cr.link.getTags().entrySet()) {
                                l1.addTag(tag.getKey(), tag.getValue());
                            }
                            Link l2 = new Link(pperp);
                            gc.setStartingGeographicPoint(cr.link.getTo().getLon(), cr.link.getTo().getLat());
                            gc.setDestinationGeographicPoint(l2.getTo().getLon(), l2.getTo().getLat());
                            l2.setWeight(gc.getOrthodromicDistance());
                            for (Map.Entry<String, String> tag : linkParameters.entrySet()) {
                                l2.addTag(tag.getKey(), tag.getValue());
                            }
                            for (Map.Entry<String, String> tag : cr.link.getTags().entrySet()) {
                                l2.addTag(tag.getKey(), tag.getValue());
                            }
                            logger.debug("Add temporary link from " + cr.n0.getId() + " to " + l1.getTo().getId() + " with weight " + l1.getWeight());
                            cr.n0.addLink(l1);
                            logger.debug("Add temporary link from " + cr.link.getTo().getId() + " to " + l2.getTo().getId() + " with weight " + l2.getWeight());
                            cr.link.getTo().addLink(l2);
                            rsl.links = new ArrayList<>(2);
                            rsl.links.add(new RouteFromStartToLink.LinkForRemove(cr.n0, l1));
                            rsl.links.add(new RouteFromStartToLink.LinkForRemove(cr.link.getTo(), l2));
                            break;
                        }
                        // Both directions: start↔pperp at the scaled weight, plus pperp↔each
                        // segment end at full length.
                        case BOTH: {
                            Link l = new Link(pperp);
                            gc.setStartingGeographicPoint(start.getLon(), start.getLat());
                            gc.setDestinationGeographicPoint(l.getTo().getLon(), l.getTo().getLat());
                            l.setWeight(gc.getOrthodromicDistance() * 0.00001);
                            for (Map.Entry<String, String> tag : linkParameters.entrySet()) {
                                l.addTag(tag.getKey(), tag.getValue());
                            }
                            for (Map.Entry<String, String> tag : cr.link.getTags().entrySet()) {
                                l.addTag(tag.getKey(), tag.getValue());
                            }
                            start.addLink(l);
                            l = new Link(start);
                            // gc still holds the start→pperp pair, so the return link reuses that
                            // distance.
                            l.setWeight(gc.getOrthodromicDistance() * 0.00001);
                            for (Map.Entry<String, String> tag : linkParameters.entrySet()) {
                                l.addTag(tag.getKey(), tag.getValue());
                            }
                            for (Map.Entry<String, String> tag : cr.link.getTags().entrySet()) {
                                l.addTag(tag.getKey(), tag.getValue());
                            }
                            pperp.addLink(l);
                            Link l1 = new Link(cr.n0);
                            gc.setStartingGeographicPoint(pperp.getLon(), pperp.getLat());
                            gc.setDestinationGeographicPoint(l1.getTo().getLon(), l1.getTo().getLat());
                            // Kept so that the reverse link n0→pperp can reuse it without a second
                            // geodesic call.
                            double dist1 = gc.getOrthodromicDistance();
                            l1.setWeight(dist1);
                            for (Map.Entry<String, String> tag : linkParameters.entrySet()) {
                                l1.addTag(tag.getKey(), tag.getValue());
                            }
                            for (Map.Entry<String, String> tag : cr.link.getTags().entrySet()) {
                                l1.addTag(tag.getKey(), tag.getValue());
                            }
                            Link l2 = new Link(cr.link.getTo());
                            gc.setStartingGeographicPoint(pperp.getLon(), pperp.getLat());
                            gc.setDestinationGeographicPoint(l2.getTo().getLon(), l2.getTo().getLat());
                            double dist2 = gc.getOrthodromicDistance();
                            l2.setWeight(dist2);
                            for (Map.Entry<String, String> tag : linkParameters.entrySet()) {
                                l2.addTag(tag.getKey(), tag.getValue());
                            }
                            for (Map.Entry<String, String> tag : cr.link.getTags().entrySet()) {
                                l2.addTag(tag.getKey(), tag.getValue());
                            }
                            pperp.addLink(l1);
                            pperp.addLink(l2);
                            l1 = new Link(pperp);
                            l1.setWeight(dist1);
                            for (Map.Entry<String, String> tag : linkParameters.entrySet()) {
                                l1.addTag(tag.getKey(), tag.getValue());
                            }
                            for (Map.Entry<String, String> tag : cr.link.getTags().entrySet()) {
                                l1.addTag(tag.getKey(), tag.getValue());
                            }
                            l2 = new Link(pperp);
                            l2.setWeight(dist2);
                            for (Map.Entry<String, String> tag : linkParameters.entrySet()) {
                                l2.addTag(tag.getKey(), tag.getValue());
                            }
                            for (Map.Entry<String, String> tag : cr.link.getTags().entrySet()) {
                                l2.addTag(tag.getKey(), tag.getValue());
                            }
                            cr.n0.addLink(l1);
                            cr.link.getTo().addLink(l2);
                            rsl.links = new ArrayList<>(2);
                            rsl.links.add(new RouteFromStartToLink.LinkForRemove(cr.n0, l1));
                            rsl.links.add(new RouteFromStartToLink.LinkForRemove(cr.link.getTo(), l2));
                            break;
                        }
                        default:
                            break;
                    }
                    // Both nodes go into the map so that get and cleanTempPoints can find them; a
                    // start that is already in the map is written over by itself.
                    map.put(start.getId(), start);
                    map.put(pperp.getId(), pperp);
                    rsl.id = start.getId();
                    ret.add(rsl);
                } catch (TransformException | NodeFactoryIsNotInstalled te) {
                    logger.error("Can't create link from point to roads", te);
                }
            });
        } catch (MismatchedDimensionException | TransformException e1) {
            e1.printStackTrace();
        }
        return ret;

    }

    /**
     * Builds the segment from n0 to the link target, projects it to metres and snaps pt onto it
     * with LocationIndexedLine. p is the closest point and max is the planar distance to it. If
     * projection fails, max is Double.MAX_VALUE, so that segment sorts last.
     */
    private CurrentResult calcNearestPointFromNodeToLink(Geometry pt, IndexItem l) {
        CurrentResult ret = new CurrentResult();
        try {
            LineString g = new LineString(new CoordinateArraySequence(new Coordinate[]{new Coordinate(l.n0.getLon(), l.n0.getLat()), new Coordinate(l.link.getTo().getLon(), l.link.getTo().getLat())}), wgs84gf);
            LocationIndexedLine g1 = new LocationIndexedLine(JTS.transform(g, wgs84_to_flat));
            LinearLocation here = g1.project(pt.getCoordinate());
            Coordinate point = g1.extractPoint(here);
            ret.p = point;
            double dist = point.distance(pt.getCoordinate());
            ret.max = dist;
        } catch (TransformException e2) {
            e2.printStackTrace();
            ret.max = Double.MAX_VALUE;
        }
        return ret;
    }

    /**
     * Inserts every segment whose both ends report isReady, for nodes flagged isLinksNeedForIndex,
     * and only then links the stops, because that linking queries the tree and seals it. Calling
     * this again makes each insert fail, and each failure is only printed.
     */
    public void createIndex() {
        map.forEachValue(n -> {
            if (n.isLinksNeedForIndex()) {
                n.getLinks().stream().forEach(l -> {
                    try {
                        if (n.isReady() && l.getTo().isReady()) {
                            LineString g = new LineString(new CoordinateArraySequence(new Coordinate[]{new Coordinate(n.getLon(), n.getLat()), new Coordinate(l.getTo().getLon(), l.getTo().getLat())}), wgs84gf);
                            Geometry g1 = JTS.transform(g, wgs84_to_flat);
                            IndexItem ii = new IndexItem();
                            ii.n0 = n;
                            ii.link = l;
                            linkIndex.insert(g1.getEnvelopeInternal(), ii);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
            return true;
        });
        // Each stop is joined in BOTH mode with the pedestrian endpoint count and tag
        // bus_stop=path. The returned records are discarded, so these links stay in the graph.
        stops.stream().forEach(s -> createLinkFromPointToRoad(LinkMode.BOTH, s, new Pedestrian().getLinksCountForEndPoints(), new HashMap<String, String>() {{
            put("bus_stop", "path");
        }}));
        logger.debug("Spatial index created, size is " + linkIndex.size());
    }

    public Node get(long id) {
        // Returns null when no node has this id.
        return map.get(id);
    }

    /**
     * Collects both ends of every link that has a tag whose key contains matchKey and whose value
     * contains matchVal; a null matchVal accepts any value. Tags with a null key or value never
     * match.
     */
    public SetNodesWithLinks getByLinkTag(String matchKey, String matchVal) {
        SetNodesWithLinks ret = new SetNodesWithLinks();
        ret.nodes = new HashSet<>();
        map.forEachValue(new TObjectProcedure<Node>() {
            @Override
            public boolean execute(Node n) {
                n.getLinks().stream().filter(l -> l.getTags().entrySet().stream().anyMatch(e -> e.getKey() != null && e.getValue() != null && e.getKey().contains(matchKey) && (matchVal == null || matchVal != null && e.getValue().contains(matchVal)))).forEach(l -> {
                    ret.nodes.add(n);
                    ret.nodes.add(l.getTo());
                });
                return true;
            }
        });
        return ret;
    }

    public void addTagToNode(Node n, String key, String val) {
        // A null node is ignored; a null key throws when it is trimmed.
        if (n != null) {
            n.addTag(key, val);
            // The key is matched after trimming and lower-casing, so " Bus_Stop " also registers
            // the node as a stop. Only stops registered before createIndex get linked.
            if ("bus_stop".equals(key.trim().toLowerCase())) {
                stops.add(n);
            }
        }
    }

    /**
     * For each temporary id still in the map, every outgoing link's target is set to null and the
     * node is removed. Then clean is called on each recorded link pair that pairs a real node with
     * a link added to it. Records that share a start id are handled by the null check, since only
     * the first one finds it.
     */
    public void cleanTempPoints(List<RouteFromStartToLink> listOfRSL) {
        listOfRSL.stream().forEach(rsl -> {
            if (rsl.fakePoints != null) {
                rsl.fakePoints.forEach(p -> {
                    Node point = map.get(p);
                    if (point != null) {
                        point.getLinks().forEach(l -> l.setTo(null));
                        map.remove(p);
                    }
                });
            }
            if (rsl.links != null) {
                rsl.links.forEach(l -> l.clean());
            }
        });
    }

    public int mapSize() {
        return map.size();
    }

    /**
     * For each tag "time:<route>", the value is a per-node offset. Each link with infor_route_key
     * <route> and each of its "start:HH:MM" values give a departure time here and an arrival
     * offset at the target. Example: start 08:15, offset 120 here and 300 at the target give tag
     * "shedule:r:29820" = "r:29820:30000". A target without a time:<route> tag makes
     * Long.parseLong throw NumberFormatException, which ends the whole pass.
     */
    public void sheduleUpdate() {
        map.forEachValue(new TObjectProcedure<Node>() {
            @Override
            public boolean execute(Node n) {
                // Results are collected here and tagged only after the tag stream ends, so the
                // node's tag map is not changed while it is being iterated.
                List<String> sh1 = new ArrayList<>();
                List<Long> sh2 = new ArrayList<>();
                n.getTags().entrySet().stream().forEach(ekv -> {
                    String k = ekv.getKey();
                    String v = ekv.getValue();
                    if (k.startsWith("time:")) {
                        // Only the text between the first and second colon is taken as the route.
                        String route = k.split(":")[1];
                        Long shift = Long.parseLong(v);
                        n.getLinks().stream().filter(l -> route.equals(l.getTags().get("infor_route_key"))).forEach(l -> {
                            l.getTags().entrySet().stream().filter(ek1v1 -> ek1v1.getKey().startsWith("start:")).map(e -> e.getValue()).forEach(v1 -> {
                                String[] time = v1.split(":");
                                Node to = l.getTo();
                                if (to != null) {
                                    sh1.add(route + ":" + (Long.parseLong(time[0]) * 3600 + Long.parseLong(time[1]) * 60 + shift));
                                    long shift1 = Long.parseLong(to.getTags().get("time:" + route));
                                    sh2.add(Long.parseLong(time[0]) * 3600 + Long.parseLong(time[1]) * 60 + shift1);
                                }
                            });
                        });
                    }
                });
                // sh1 and sh2 are paired by index. A link whose target is null adds to neither
                // list, so the pairing holds.
                for (int i = 0; i < sh1.size(); i++) {
                    n.addTag("shedule:" + sh1.get(i), sh1.get(i) + ":" + sh2.get(i));
                }

                return true;
            }
        });
    }

    /**
     * Sets every link weight to the geodesic length in metres from its node to its target, which
     * overwrites the 0.00001-scaled weights of temporary links still present.
     */
    public void updateLinkWeights() {
        GeodeticCalculator gc = new GeodeticCalculator();
        map.forEachValue(new TObjectProcedure<Node>() {
            @Override
            public boolean execute(Node n) {
                gc.setStartingGeographicPoint(n.getLon(), n.getLat());
                for (Link l : n.getLinks()) {
                    gc.setDestinationGeographicPoint(l.getTo().getLon(), l.getTo().getLat());
                    l.setWeight(gc.getOrthodromicDistance());
                }
                return true;
            }
        });
    }

    /**
     * Replaces any node with the same id. The spatial index is not updated, so nodes must be added
     * before createIndex.
     */
    public void put(Long id, Node n) {
        map.put(id, n);
    }


    /**
     * Result of snapping a point onto one segment; both fields are in projected metres.
     */
    private static class CurrentResult {

        public Double max;

        public Coordinate p;
    }

    /**
     * One indexed segment: from n0 along link. fitness caches its last distance to the query
     * point.
     */
    private static class IndexItem {


        public Node n0;

        public Link link;

        public CurrentResult fitness;
    }
}
