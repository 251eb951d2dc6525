/*
 * Second SAX pass over an OSM file. It fills latitude and longitude for nodes the map already
 * holds, marks them ready, and attaches their tags. Nodes with no entry in the map are skipped
 * along with their tags, so the way pass must have created the road nodes first.
 */
package ru.lanlanix.routing.spatialdata;

import org.apache.log4j.Logger;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import ru.lanlanix.routing.astar.Node;
import ru.lanlanix.routing.map.RoutingMap;

public class OSMNodeHandler extends DefaultHandler {
    private RoutingMap roadNetwork;
    private int nodes = 0;
    private State state;
    private Node n;
    private static Logger logger = Logger.getLogger(OSMNodeHandler.class);

    public OSMNodeHandler(RoutingMap roadNetwork) {
        this.roadNetwork = roadNetwork;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
            Attributes attributes) throws SAXException {
        if ("node".equals(localName.toLowerCase())) {
            // A lookup miss leaves state unchanged, and state is NOTHING once the previous node
            // has closed, so this node's tags are ignored.
            n = roadNetwork.get(Long.parseLong(attributes.getValue("id")));
            if (n != null) {
                state = State.NODE;
                nodes++;
                if (nodes % 100000 == 0) {
                    logger.debug("Read " + nodes + " nodes");
                }
                n.setLat(Double.parseDouble(attributes.getValue("lat")));
                n.setLon(Double.parseDouble(attributes.getValue("lon")));
                n.setReady(true);
            }
        } else if (state == State.NODE && "tag".equals(localName.toLowerCase())) {
            roadNetwork.addTagToNode(n, attributes.getValue("k"), attributes
                    .getValue("v"));
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        if ("node".equals(localName.toLowerCase())) {
            // Closing the node stops later tags from going to n.
            state = State.NOTHING;
        }
    }

    @Override
    public void startDocument() throws SAXException {
        state = State.NOTHING; // sets initial state
    }

}
