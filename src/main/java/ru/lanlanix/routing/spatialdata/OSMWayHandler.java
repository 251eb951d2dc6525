/*
 * First SAX pass over an OSM file: it collects each way's node refs and tags and, when the way
 * closes, turns the way into graph links if it was a road. startElement moves the shared state
 * from WAY to ROAD when a highway or infor_route_key tag appears, and it records the one-way
 * flags. endElement reads that state, creates missing nodes through the installed Node factory and
 * links each consecutive pair both ways, then resets the per-way fields. Tags and reverse are
 * reset when the next way opens, not when one closes.
 */
package ru.lanlanix.routing.spatialdata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import ru.lanlanix.routing.astar.Link;
import ru.lanlanix.routing.astar.Node;
import ru.lanlanix.routing.astar.NodeFactory;
import ru.lanlanix.routing.astar.NodeFactoryIsNotInstalled;
import ru.lanlanix.routing.map.RoutingMap;

public class OSMWayHandler extends DefaultHandler {
    private State state;
    /**
     * Set by oneway=yes, 1 or -1, or by an infor_route_key tag; it marks one direction of every
     * link in the way as forbidden.
     */
    private boolean oneway = false;
    /**
     * False for infor_route_key ways. It is ANDed into each node's links-need-index flag, so once
     * cleared it stays cleared.
     */
    private boolean index = true;
    private static Logger logger = Logger.getLogger(OSMWayHandler.class);
    private RoutingMap roadNetwork;
    private int roads = 0;

    public OSMWayHandler(RoutingMap roadNetwork) {
        this.roadNetwork = roadNetwork;
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        if ("way".equals(localName.toLowerCase())) {
            if (state == State.ROAD) {
                Node prev = null;
                roads++;
                if (roads % 10000 == 0) {
                    logger.debug("Read " + roads + " roads");
                }
                // Consecutive pairs become links in both directions, each copying all way tags.
                // For refs 1,2,3 with oneway=yes this makes 1->2, 2->1, 2->3 and 3->2, and the
                // backward links 2->1 and 3->2 get forbidden_for_oneway=yes; with oneway=-1 the
                // forward links get it instead.
                for (Long id : points) {
                    Node n = roadNetwork.get(id);
                    if (n == null) {
                        try {
                            // A missing factory aborts the whole parse as a SAXException.
                            n = Node.getFactory().get().createNode(id);
                            roadNetwork.put(id, n);
                        } catch (NodeFactoryIsNotInstalled e) {
                            throw new SAXException(
                                    "Can't create node. Node factory is not installed");
                        }
                    }
                    n.setLinksNeedForIndex(n.isLinksNeedForIndex() & index);
                    if (prev != null) {
                        Link l1 = new Link(n);
                        for (Map.Entry<String, String> e : this.tags.entrySet()) {
                            l1.addTag(e.getKey(), e.getValue());
                        }
                        prev.addLink(l1);
                        Link l2 = new Link(prev);
                        for (Map.Entry<String, String> e : this.tags.entrySet()) {
                            l2.addTag(e.getKey(), e.getValue());
                        }
                        n.addLink(l2);

                        if (oneway) {
                            if (reverse) {
                                l1.addTag("forbidden_for_oneway", "yes");
                            } else {
                                l2.addTag("forbidden_for_oneway", "yes");
                            }
                        }
                    }

                    prev = n;
                }
                wp.addAll(points);
            }
            // Runs for every way, road or not, so nd refs never leak into the next way.
            state = State.NOTHING;
            points.clear();
            oneway = false;
            index = true;
        }
    }

    @Override
    public void startDocument() throws SAXException {
        state = State.BEGIN;
    }

    private ArrayList<Long> points = new ArrayList<>();
    private Set<Long> wp = new HashSet<>();
    private HashMap<String, String> tags = new HashMap<>();

    private boolean reverse = false;

    @Override
    public void startElement(String uri, String localName, String qName,
            Attributes attributes) throws SAXException {
        if ("way".equals(localName.toLowerCase())) {
            state = State.WAY;
            tags.clear();
            reverse = false;
        }
        // Refs are only collected inside a way; outside one, state is BEGIN or NOTHING and stray
        // nd elements are ignored.
        if ((state == State.WAY || state == State.ROAD)
                && "nd".equals(localName.toLowerCase())) {
            points.add(Long.parseLong(attributes.getValue("ref")));
        }
        if (state == State.WAY || state == State.ROAD) {
            if ("tag".equals(localName.toLowerCase())) {
                tags.put(attributes.getValue("k"), attributes.getValue("v"));
                // A highway or infor_route_key tag anywhere in the way makes it a road, and later
                // tags are still collected because ROAD also passes the check above.
                if ("highway".equals(attributes.getValue("k"))
                        || "infor_route_key".equals(attributes.getValue("k"))) {
                    state = State.ROAD;
                    if ("infor_route_key".equals(attributes.getValue("k"))) {
                        oneway = true;
                        index = false;
                    }
                } else if ("oneway".equals(attributes.getValue("k"))
                        && ("yes".equals(attributes.getValue("v")) || "1"
                                .equals(attributes.getValue("v")))) {
                    oneway = true;
                } else if ("oneway".equals(attributes.getValue("k"))
                        && "-1".equals(attributes.getValue("v"))) {
                    oneway = true;
                    reverse = true;
                }
            }
        }
    }
}
