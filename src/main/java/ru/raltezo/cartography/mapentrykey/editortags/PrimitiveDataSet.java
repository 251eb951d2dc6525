/*
 * JOSM DataSet holding one server map primitive, a node or a way, turned into JOSM objects for
 * editing. Edited geometry is written back through the Node and Way web service proxies. The
 * two-argument constructor builds the JOSM objects, puts the main one in col and selects it. save
 * reads the current selection and saves according to type. save uses proxies and a type set only
 * by that constructor.
 */
package ru.raltezo.cartography.mapentrykey.editortags;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;
import org.openstreetmap.josm.data.coor.LatLon;
import org.openstreetmap.josm.data.osm.DataSet;
import org.openstreetmap.josm.data.osm.Node;
import org.openstreetmap.josm.data.osm.OsmPrimitive;
import org.openstreetmap.josm.data.osm.Way;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.cartography.NodeWSProxy;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.entities.AbstractMapEntry;

public class PrimitiveDataSet extends DataSet{

	WayWSProxy wayWSProxy;
	NodeWSProxy nodeWSProxy;
	Way wayJosm;
	Node nodeJosm;
	AbstractMapEntry primitive;
	/**
	 * Type codes; type is only ever assigned these same objects, which is why save can compare
	 * them with ==.
	 */
	static Integer NODE = 0;
	static Integer WAY = 1;
	private Integer type;
	String keyPage;
	
	public PrimitiveDataSet(String keyPage) {
		this.keyPage = keyPage;
	}
	public PrimitiveDataSet(AbstractMapEntry primitive, String keyPage) throws SQLException{
		
	
		
		this.keyPage = keyPage;
		
	// Both proxies are taken for this key page's connection.
	wayWSProxy = (WayWSProxy) CurrentProxyFactory.getProxy(ru.branerix.ws.objects.cartography.entities.Way.class, keyPage);
	nodeWSProxy = (NodeWSProxy) CurrentProxyFactory.getProxy(ru.branerix.ws.objects.cartography.entities.Node.class, keyPage);
	
	this.primitive = primitive;
	wayJosm = null;
	nodeJosm =null;
	// Anything that is not a server Node is cast to a server Way.
	if(!(primitive instanceof ru.branerix.ws.objects.cartography.entities.Node)){
		type = WAY;
		ru.branerix.ws.objects.cartography.entities.Way ww = (ru.branerix.ws.objects.cartography.entities.Way)primitive;
		
		wayJosm = new Way();
		// JOSM ids are set to the server ids with version 1, so existing nodes get positive ids,
		// which save uses to tell them from new ones.
		wayJosm.setOsmId(ww.getId(), 1);
		// Every node but the last is converted and added to the dataset before joining the way; a
		// way with no nodes fails at the last-node lookup below.
		for(int i=0;i<ww.getNodes().length-1;i++){
			ru.branerix.ws.objects.cartography.entities.Node nn = ww.getNodes()[i];
			Node trackNode = new Node( new LatLon(nn.getLat(), nn.getLon()) );
			trackNode.setOsmId(nn.getId(), 1);
			addPrimitive(trackNode);
			wayJosm.addNode( trackNode );
		}
		// Nodes [A,B,C,A] give JOSM nodes A',B',C' with A' reused at the end, so the way stays
		// closed; [A,B,C] adds a separate C'.
		ru.branerix.ws.objects.cartography.entities.Node nn = ww.getNodes()[ww.getNodes().length-1];
		// a closed way reuses its first node as the last one
		if(nn.equals(ww.getNodes()[0]))
			wayJosm.addNode( wayJosm.getNode(0));
		else{
			Node trackNode = new Node( new LatLon(nn.getLat(), nn.getLon()) );
			trackNode.setOsmId(nn.getId(), 1);
			addPrimitive(trackNode);
			wayJosm.addNode( trackNode );
		}
		// The collection is cleared so it holds just the main primitive.
		col.clear();
		addPrimitive(wayJosm);
		col.add(wayJosm);
		setSelected(col);
	}else{
		type = NODE;
		nodeJosm = new Node();
		nodeJosm.setOsmId(primitive.getId(), 1);
		ru.branerix.ws.objects.cartography.entities.Node nn = (ru.branerix.ws.objects.cartography.entities.Node)primitive;
		nodeJosm.setCoor( new LatLon(nn.getLat(), nn.getLon()));
		col.clear();
		addPrimitive(nodeJosm);
		col.add(nodeJosm);
		setSelected(col);
	}
	}
	
	/**
	 * Field initializers run before constructor bodies, so the constructors can use this list
	 * despite its place below them.
	 */
	ArrayList<OsmPrimitive> col = new ArrayList<OsmPrimitive>();
	public Collection<OsmPrimitive> getOsmPrimitives() {
		return col;
	}

	public OsmPrimitive getOsmPrimitive() {
		// Empty after the key-page-only constructor.
		if(col.isEmpty()) return null;
		return col.get(0);
	}
	
	public void save(){
		// Node case: the first selected node becomes nodeJosm, and its coordinates are copied to
		// the server node before it is saved.
		if (type == NODE) {
			Node[] tracks = null;
			// With nothing selected there is only a debug message and nothing is saved.
			if (getSelectedNodes().size() == 0) {
				Logger.getLogger(getClass()).debug("Selected node is null");
			} else {
				tracks = getSelectedNodes().toArray(new Node[] {});
			}
			if (tracks != null) {
				nodeJosm = tracks[0];
				((ru.branerix.ws.objects.cartography.entities.Node)primitive).setLat(nodeJosm.getCoor().lat());
				((ru.branerix.ws.objects.cartography.entities.Node)primitive).setLon(nodeJosm.getCoor().lon());
				primitive = nodeWSProxy.save(InitializedVariable.getContext(keyPage), (ru.branerix.ws.objects.cartography.entities.Node)primitive);
				// The server rebuilds geometry for the id returned by the save.
				nodeWSProxy.rebuildGeom(InitializedVariable.getContext(keyPage), primitive.getId());
			}
		} else {
			Way[] tracks = null;
			if (getSelectedWays().size() == 0) {
				Logger.getLogger(getClass()).debug("Selected way is null");
			} else {
				tracks = getSelectedWays().toArray(new Way[] {});
				wayJosm = tracks[0];
			}
			if (tracks != null) {
				boolean ok = true;
				
				// Saving happens only when exactly one way is selected.
				if (ok && tracks.length == 1) {
					List<Long> ll = new ArrayList<Long>();
					List<ru.branerix.ws.objects.cartography.entities.Node> lNode = new ArrayList<>();
					// Each node is saved in way order: one with a positive id is fetched from the
					// server and updated, otherwise a new one is created; the ids the server
					// returns are collected.
					for (int i = 0; i < wayJosm.getNodesCount(); i++) {

						
						Node n = wayJosm.getNode(i);
						ru.branerix.ws.objects.cartography.entities.Node nn;
						// nodes with a positive id already exist on the server
						if (n.getId() > 0)
							nn = nodeWSProxy.getCurrentObject(InitializedVariable.getContext(keyPage), n.getId());
						else
							nn = new ru.branerix.ws.objects.cartography.entities.Node();

						nn.setLat(n.getCoor().lat());
						nn.setLon(n.getCoor().lon());
						nn = nodeWSProxy.save(InitializedVariable.getContext(keyPage), nn);
						ll.add(nn.getId());
						lNode.add(nn);
						
						
						
						
					}
					((ru.branerix.ws.objects.cartography.entities.Way)primitive).setNodes(lNode.toArray(new ru.branerix.ws.objects.cartography.entities.Node[] {}));
					// The way's node list is replaced by the saved nodes in JOSM order; a closed
					// way lists its first node twice, and that node is saved twice. Geometry is
					// then rebuilt for the nodes first and the way after.
					primitive = wayWSProxy.save(InitializedVariable.getContext(keyPage), (ru.branerix.ws.objects.cartography.entities.Way)primitive);
					nodeWSProxy.rebuildGeomList(InitializedVariable.getContext(keyPage), ll.toArray(new Long[]{}));
					wayWSProxy.rebuildGeom(InitializedVariable.getContext(keyPage), primitive.getId());

				}
			}
		}
	}

}
