/*
 * Adapts one web-service map entry, a node or a way, into a JOSM DataSet and writes edits back.
 * The constructor copies the entry's geometry into JOSM primitives, using server ids as OSM ids
 * with version 1. It records the main primitive in col and selects it; if nothing was built, it
 * adds a selected placeholder node at the workplace's downtown coordinates. save reads the current
 * selection, pushes coordinates through the node and way proxies, and then asks the server to
 * rebuild geometry. newNodeIds keeps newly drawn nodes from being created again on later saves.
 */
package ru.raltezo.cartography.common;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.openstreetmap.josm.data.coor.LatLon;
import org.openstreetmap.josm.data.osm.DataSet;
import org.openstreetmap.josm.data.osm.Node;
import org.openstreetmap.josm.data.osm.OsmPrimitive;
import org.openstreetmap.josm.data.osm.PrimitiveId;
import org.openstreetmap.josm.data.osm.Way;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.branerix.client.soap.proxy.cartography.NodeWSProxy;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.entities.AbstractMapEntry;

public class ObjectDataSet extends DataSet {
    WayWSProxy wayWSProxy;
    NodeWSProxy nodeWSProxy;
    Way wayJosm;
    Node nodeJosm;
    AbstractMapEntry primitive;
    /**
     * type is always assigned one of these two objects, so save's == test compares the same
     * references.
     */
    static Integer NODE = 0;
    static Integer WAY = 1;
    private Integer type;
    String keyPage;
    /**
     * Keyed by object identity rather than Node equality, so each JOSM node object maps to the
     * server id created for it on its first save.
     */
    private final Map<Node, Long> newNodeIds = new IdentityHashMap<Node, Long>();

    public ObjectDataSet(AbstractMapEntry primitive, String keyPage) throws SQLException {
        wayWSProxy = (WayWSProxy) CurrentProxyFactory.getProxy(ru.branerix.ws.objects.cartography.entities.Way.class,keyPage);
        nodeWSProxy = (NodeWSProxy) CurrentProxyFactory.getProxy(ru.branerix.ws.objects.cartography.entities.Node.class,keyPage);
        this.keyPage = keyPage;
        this.primitive = primitive;
        wayJosm = null;
        nodeJosm = null;
        if (primitive instanceof ru.branerix.ws.objects.cartography.entities.Node) {
            type = NODE;
            nodeJosm = new Node();
            ru.branerix.ws.objects.cartography.entities.Node wsNode = (ru.branerix.ws.objects.cartography.entities.Node) primitive;
            col.clear();
            // A node without id gets no JOSM primitive, leaving col empty so the centring step
            // below runs.
            if (primitive.getId() != null){
                nodeJosm.setOsmId(primitive.getId(), 1);
                nodeJosm.setCoor(new LatLon(wsNode.getLat(), wsNode.getLon()));
                addPrimitive(nodeJosm);
                col.add(nodeJosm);
                setSelected(col);
            }

        } else {
            type = WAY;
            ru.branerix.ws.objects.cartography.entities.Way wsWay = (ru.branerix.ws.objects.cartography.entities.Way) primitive;
            wayJosm = new Way();
            if (primitive.getId() != null){
                // A way without id still gets its nodes copied, keeping the default JOSM id.
                wayJosm.setOsmId(wsWay.getId(), 1);
            }

            col.clear();
            if (wsWay.getNodes() != null && wsWay.getNodes().length > 0){
                // All nodes except the last are copied here; the last is handled separately so
                // that a closed ring reuses its first node. An empty node array is skipped here.
                for (int i = 0; i < (wsWay.getNodes().length - 1); i++) {
                    ru.branerix.ws.objects.cartography.entities.Node wsNode = wsWay.getNodes()[i];
                    Node trackNode = new Node(new LatLon(wsNode.getLat(), wsNode.getLon()));
                    trackNode.setOsmId(wsNode.getId(), 1);
                    addPrimitive(trackNode);
                    wayJosm.addNode(trackNode);
                }

                ru.branerix.ws.objects.cartography.entities.Node wsNode = wsWay.getNodes()[wsWay.getNodes().length - 1];
                // Equality here is whatever the entity class's equals defines. For nodes A,B,C,A
                // the loop adds A,B,C and this branch appends the same JOSM A object, closing the
                // ring. For a single node the loop adds nothing and the else branch adds it.
                if (wsWay.getNodes().length > 1 && wsNode.equals(wsWay.getNodes()[0])){
                    wayJosm.addNode(wayJosm.getNode(0));
                } else {
                    Node trackNode = new Node(new LatLon(wsNode.getLat(), wsNode.getLon()));
                    trackNode.setOsmId(wsNode.getId(), 1);
                    addPrimitive(trackNode);
                    wayJosm.addNode(trackNode);
                }


                // The way is added and recorded only when it has nodes, so col holds at most one
                // primitive: the node or the way.
                addPrimitive(wayJosm);
                col.add(wayJosm);
            }

            // Called even when col is empty, for a way without nodes.
            setSelected(col);
        }
        // центруем, если нет геометрии.
        if (col.isEmpty()){
            // Runs when col is empty: a node without id, or a way whose node array is null or empty.
            Double[] coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(keyPage));
            Node n = new Node(new LatLon(coord[0], coord[1]));
            addPrimitive(n);
            // Placeholder node is selected but not put in col, so getOsmPrimitive still returns
            // null for it.
            setSelected(new PrimitiveId[]{n});
        }
    }

    /**
     * Declared after the constructor but initialised before the constructor body runs, as all
     * field initialisers are.
     */
    ArrayList<OsmPrimitive> col = new ArrayList<OsmPrimitive>();

    public Collection<OsmPrimitive> getOsmPrimitives() {
        return col;
    }

    /**
     * Null signals that the entry had no geometry; JosmMainCommon.init uses this to choose between
     * zooming and centring.
     */
    public OsmPrimitive getOsmPrimitive(){
        return col.isEmpty() ? null : col.get(0);
    }

    public void save() {
        // Only the first selected node is saved: its coordinates overwrite the entry's, and the
        // object returned by the proxy replaces primitive so its id drives the rebuild.
        if(type == NODE){
            Node[] tracks = null;
            if (getSelectedNodes().size() == 0) {
                Logger.getLogger(getClass()).debug("Selected node is null");
            } else {
                tracks = getSelectedNodes().toArray(new Node[0]);
            }
            if (tracks != null){
                nodeJosm = tracks[0];
                ((ru.branerix.ws.objects.cartography.entities.Node)primitive).setLat(nodeJosm.getCoor().lat());
                ((ru.branerix.ws.objects.cartography.entities.Node)primitive).setLon(nodeJosm.getCoor().lon());
                primitive = nodeWSProxy.save(InitializedVariable.getContext(keyPage), (ru.branerix.ws.objects.cartography.entities.Node) primitive);
                nodeWSProxy.rebuildGeom(InitializedVariable.getContext(keyPage), primitive.getId());
            }

        }else{
            org.openstreetmap.josm.data.osm.Way[] tracks = null;
            if (getSelectedWays().size() == 0) {
                Logger.getLogger(getClass()).debug("Selected way is null");
            } else {
                tracks = getSelectedWays().toArray(new org.openstreetmap.josm.data.osm.Way[0]);
                wayJosm = tracks[0];
            }
            if (tracks != null){
                boolean ok = true;

                if (ok){
                    // With several ways selected nothing is saved; only the first selected way
                    // would be used anyway.
                    if (tracks.length == 1){
                        List<Long> ids = new ArrayList<Long>();
                        List<ru.branerix.ws.objects.cartography.entities.Node> wsNodes = new ArrayList<ru.branerix.ws.objects.cartography.entities.Node>();
                        for (int i = 0; i < wayJosm.getNodesCount(); i++) {
                            org.openstreetmap.josm.data.osm.Node node = wayJosm.getNode(i);
                            ru.branerix.ws.objects.cartography.entities.Node wsNode;
                            // Positive ids are existing server nodes, which are reloaded; new JOSM
                            // nodes have non-positive ids and are created once, then reused.
                            Long savedId = newNodeIds.get(node);
                            if (node.getId() > 0){
                                wsNode = nodeWSProxy.getCurrentObject(InitializedVariable.getContext(keyPage), node.getId());
                            }else if (savedId != null){
                                wsNode = nodeWSProxy.getCurrentObject(InitializedVariable.getContext(keyPage), savedId);
                            }else{
                                // A node drawn in JOSM and not yet saved: a fresh server node is
                                // created and its id recorded below.
                                wsNode = new ru.branerix.ws.objects.cartography.entities.Node();
                            }
                            wsNode.setLat(node.getCoor().lat());
                            wsNode.setLon(node.getCoor().lon());
                            wsNode = nodeWSProxy.save(InitializedVariable.getContext(keyPage), wsNode);
                            // For example, a new node with JOSM id -3 saved as server id 57 is
                            // stored as -3's object mapped to 57, so the next save loads node 57
                            // instead of creating another.
                            if (node.getId() <= 0){
                                newNodeIds.put(node, wsNode.getId());
                            }
                            // Collected in way order, duplicates included, for the geometry
                            // rebuild below.
                            ids.add(wsNode.getId());
                            wsNodes.add(wsNode);
                        }
                        ((ru.branerix.ws.objects.cartography.entities.Way)primitive).setNodes(wsNodes.toArray(new ru.branerix.ws.objects.cartography.entities.Node[0]));
                        // The way is saved after all its nodes so it references their server ids;
                        // the returned object replaces primitive and supplies the id for the
                        // rebuild.
                        primitive = wayWSProxy.save(InitializedVariable.getContext(keyPage), (ru.branerix.ws.objects.cartography.entities.Way) primitive);
                        // Node geometry is rebuilt first, then the way's.
                        nodeWSProxy.rebuildGeomList(InitializedVariable.getContext(keyPage), ids.toArray(new Long[0]));
                        wayWSProxy.rebuildGeom(InitializedVariable.getContext(keyPage), primitive.getId());
                    }
                }
            }
        }
    }
}
