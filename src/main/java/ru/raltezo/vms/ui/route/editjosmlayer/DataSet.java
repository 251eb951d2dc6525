/*
 * A JOSM dataset that downloads map data for a rectangle from a cartography web service and writes
 * edits back through SOAP proxies. load builds a WKT polygon, asks the service for a download URL
 * and parses that stream on JOSM's worker, then either opens a new layer or merges into an
 * existing one. save sorts primitives into modified and deleted lists. saveToServer sends nodes,
 * then ways, then deletions, collects way ids whose geometry must be rebuilt, and tags objects
 * awaiting approval with must_accept. accept approves selected must_accept objects. All calls
 * share the static context set by the constructor and the node-to-way indexes filled by saveWay.
 */
package ru.raltezo.vms.ui.route.editjosmlayer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import org.jxmapviewer.viewer.GeoPosition;
import org.openstreetmap.josm.Main;
import org.openstreetmap.josm.data.Bounds;
import org.openstreetmap.josm.data.coor.LatLon;
import org.openstreetmap.josm.data.osm.DataSource;
import org.openstreetmap.josm.data.osm.IPrimitive;
import org.openstreetmap.josm.data.osm.OsmPrimitive;
import org.openstreetmap.josm.data.osm.visitor.BoundingXYVisitor;
import org.openstreetmap.josm.gui.PleaseWaitRunnable;
import org.openstreetmap.josm.gui.layer.Layer;
import org.openstreetmap.josm.gui.layer.OsmDataLayer;
import org.openstreetmap.josm.io.OsmTransferCanceledException;
import org.openstreetmap.josm.io.OsmTransferException;
import org.openstreetmap.josm.tools.I18n;
import org.xml.sax.SAXException;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.ServicesConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.client.soap.proxy.cartography.GeometryDownloadWSProxy;
import ru.branerix.client.soap.proxy.cartography.NodeWSProxy;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.cartography.AbstractGeometrySearchCriteria;
import ru.branerix.ws.objects.cartography.NodeSearchCriteria;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.WaySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;

public class DataSet extends org.openstreetmap.josm.data.osm.DataSet {
	/**
	 * Rectangle from the last load call; the download task zooms the map view to it once data
	 * arrives.
	 */
	protected Bounds currentBoundsView;
	/**
	 * Static, so every instance uses the context built by the most recent constructor; save and
	 * accept do nothing while it is null.
	 */
	static InvocationContext ctx;

	public DataSet() {
		// The user name and password come from the runtime parameters cart.user.name and
		// cart.user.password, and the context is bound to the "cartography-ws" connection.
		HashMap<String, String> sp = InitializedVariable.runtimeParameters(null);
		InvocationContext contextCart = InitializedVariable.checkCreateInvocationContext(sp.get("cart.user.name"),
				sp.get("cart.user.password"), ServicesConnection.getConnection("cartography-ws"));
		ctx = contextCart;
	}

	/**
	 * point1 and point2 are opposite corners of the area, and newLayer forces a new layer. The
	 * method returns at once; the download and the layer update run later through Main.worker.
	 */
	public void load(GeoPosition point1, GeoPosition point2, boolean newLayer) {

		StringBuilder st = new StringBuilder();
		if (point1 != null && point2 != null) {
			// WKT order is longitude then latitude, and the ring is closed by repeating the first
			// corner. Example: point1 (lat 55, lon 37) and point2 (lat 56, lon 38) give
			// POLYGON((37.0 55.0, 38.0 55.0, 38.0 56.0, 37.0 56.0, 37.0 55.0)).
			st.append("POLYGON((").append(point1.getLongitude()).append(" ").append(point1.getLatitude()).append(", ")
					.append(point2.getLongitude()).append(" ").append(point1.getLatitude()).append(", ")
					.append(point2.getLongitude()).append(" ").append(point2.getLatitude()).append(", ")
					.append(point1.getLongitude()).append(" ").append(point2.getLatitude()).append(", ")
					.append(point1.getLongitude()).append(" ").append(point1.getLatitude()).append("))");
		}
		System.out.println(st);

		// The same corners in latitude, longitude order, kept for the final zoom.
		currentBoundsView = new Bounds(new LatLon(point1.getLatitude(), point1.getLongitude()),
				new LatLon(point2.getLatitude(), point2.getLongitude()));

		PleaseWaitRunnable downloadTask = new PleaseWaitRunnable(I18n.tr("Downloading data", "")) {

			// Fetches data in two steps: the service returns a URL for the polygon, then that
			// stream is parsed by DataReader. A read or parse failure prints a trace and yields
			// null; a SOAP failure also shows a connection error dialog.
			protected DataSet parseDataSet() throws OsmTransferException {
				try {
					GeometryDownloadWSProxy proxy = new GeometryDownloadWSProxy(ServicesConnection.getConnection("cartography-ws"));
					AbstractGeometrySearchCriteria sc = new AbstractGeometrySearchCriteria();
					sc.setAcceptedEntries(null);
					sc.setGeom(st.toString());
					DataSet ds = null;
					String url = proxy.getDownloadURL(ctx, sc);
					InputStream in = null;
					try {
						in = new URL(url).openStream();
						ds = DataReader.parseDataSet(in);

					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						try {
							if (in != null)
								in.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					return ds;
				} catch (SOAPException e) {
					e.printStackTrace();
					JOptionPane.showMessageDialog(org.openstreetmap.josm.Main.parent, "Ошибка подключения к базе", "Ошибка", JOptionPane.DEFAULT_OPTION);
				}
				return null;

			}

			private boolean canceled = false;
			private boolean failed = false;

			public boolean isCanceled() {
				return canceled;
			}

			public void setCanceled(boolean canceled) {
				this.canceled = canceled;
			}

			public boolean isFailed() {
				return failed;
			}

			public void setFailed(boolean failed) {
				this.failed = failed;
			}

			protected DataSet dataSet;

			// Runs in the background and stores the result in dataSet for finish. If the task was
			// cancelled before it started, nothing is downloaded; a cancel exception marks the
			// task cancelled so finish does nothing.
			public void realRun() throws IOException, SAXException, OsmTransferException {

				try {
					if (isCanceled())
						return;
					dataSet = parseDataSet();
				} catch (Exception e) {
					e.printStackTrace();
					if (isCanceled()) {
						System.out.println(I18n.tr("Ignoring exception because download has been canceled. Exception was: {0}", e.toString()));
						return;
					}
					if (e instanceof OsmTransferCanceledException) {
						setCanceled(true);
						return;
					}
					boolean transferFailed = e instanceof OsmTransferException;
				}

			}

			protected DataSet downloadedData;

			protected void rememberDownloadedData(DataSet ds) {
				downloadedData = ds;
			}

			public DataSet getDownloadedData() {
				return downloadedData;
			}

			protected OsmDataLayer targetLayer;

			// Counts OsmDataLayer instances in the map view, or returns 0 when no map view is
			// shown.
			protected int getNumDataLayers() {
				int count = 0;
				if (!org.openstreetmap.josm.Main.isDisplayingMapView())
					return 0;
				Collection<Layer> layers = org.openstreetmap.josm.Main.map.mapView.getAllLayers();
				for (Layer layer : layers) {
					if (layer instanceof OsmDataLayer) {
						count++;
					}
				}
				return count;
			}

			protected OsmDataLayer getEditLayer() {
				if (!org.openstreetmap.josm.Main.isDisplayingMapView())
					return null;
				return org.openstreetmap.josm.Main.map.mapView.getEditLayer();
			}

			// Returns the first OsmDataLayer in layer-list order, or null if there is none.
			protected OsmDataLayer getFirstDataLayer() {
				if (!org.openstreetmap.josm.Main.isDisplayingMapView())
					return null;
				Collection<Layer> layers = org.openstreetmap.josm.Main.map.mapView.getAllLayersAsList();
				for (Layer layer : layers) {
					if (layer instanceof OsmDataLayer)
						return (OsmDataLayer) layer;
				}
				return null;
			}

			protected OsmDataLayer createNewLayer() {
				return new OsmDataLayer(dataSet, OsmDataLayer.createNewName(), null);
			}

			// Runs after realRun. A null dataSet means nothing was downloaded, so no layer is
			// touched.
			protected void finish() {
				if (isFailed() || isCanceled())
					return;
				if (dataSet == null){
					return;
				}
				if (dataSet.allPrimitives().isEmpty()) {
					// An empty result still gets a data source, using a zero-size bounds at 0,0
					// when currentBounds is null.
					dataSet.dataSources.add(new DataSource(currentBounds != null ? currentBounds : new Bounds(new LatLon(0.0D, 0.0D)), "OpenStreetMap server"));
				}
				rememberDownloadedData(dataSet);
				int numDataLayers = getNumDataLayers();
				// A new layer is created when one is requested, when there are no data layers, or
				// when several exist but none is the edit layer. Example: two data layers with an
				// active edit layer and newLayer false merge into the edit layer.
				if ((newLayer) || (numDataLayers == 0) || ((numDataLayers > 1) && (getEditLayer() == null))) {
					targetLayer = createNewLayer();
					boolean isDisplayingMapView = org.openstreetmap.josm.Main.isDisplayingMapView();
					org.openstreetmap.josm.Main.main.addLayer(targetLayer);
					if (isDisplayingMapView) {
						computeBboxAndCenterScale();
					}
				} else {
					targetLayer = getEditLayer();
					if (targetLayer == null) {
						// With no edit layer, the first data layer receives the merge.
						targetLayer = getFirstDataLayer();
					}
					targetLayer.mergeFrom(dataSet);
					computeBboxAndCenterScale();
					targetLayer.onPostDownloadFromServer();
				}

			}

			protected Bounds currentBounds;

			// Whatever the visitor computes, the view zooms to currentBoundsView, the rectangle
			// passed to load.
			protected void computeBboxAndCenterScale() {
				BoundingXYVisitor v = new BoundingXYVisitor();
				if (currentBounds != null) {
					v.visit(currentBounds);
				} else {
					v.computeBoundingBox(dataSet.getNodes());
				}
				org.openstreetmap.josm.Main.map.mapView.zoomTo(currentBoundsView);
			}

			protected void cancel() {
				setCanceled(true);
			}
		};
		Main.worker.execute(downloadTask);
	}

	/**
	 * Service proxies for ways and nodes, taken from the factory by entity class.
	 */
	WayWSProxy wsProxy = (WayWSProxy) CurrentProxyFactory.getProxy(Way.class);
	NodeWSProxy nodeWSProxy = (NodeWSProxy) CurrentProxyFactory.getProxy(Node.class);

	/**
	 * Maps a node id to the server ids of the ways saved with it, so saving or deleting that node
	 * can queue those ways for a geometry rebuild.
	 */
	public HashMap<Long, List<Long>> nodesToWay = new HashMap<Long, List<Long>>();

	/**
	 * Maps a server way id to its JOSM node list at save time; saveToServer uses it to give a
	 * deleted way its nodes back.
	 */
	public HashMap<Long, List<org.openstreetmap.josm.data.osm.Node>> listNodes = new HashMap<Long, List<org.openstreetmap.josm.data.osm.Node>>();

	/**
	 * Builds a service Way from a JOSM way. Only a positive id is sent as the existing id, so new
	 * ways get one from the service. After saving, the JOSM way takes the returned id, which is
	 * the key used in listNodes and nodesToWay.
	 */
	private Way saveWay(org.openstreetmap.josm.data.osm.Way ww) {
		Way w = new Way();
		if (ww.getId() > 0) {
			w.setId(ww.getId());
			w.setRootId(ww.getId());
		}

		List<Node> nlist = new ArrayList<Node>();
		for (org.openstreetmap.josm.data.osm.Node nn : ww.getNodes()) {
			// Nodes are resolved through getNode, so nodes saved earlier in the same saveToServer
			// call are served from the cache with their new ids.
			Node n = getNode(nn.getId());
			nlist.add(n);
		}
		w.setNodes(nlist.toArray(new Node[0]));

		if (ww.isTagged()) {
			List<Tag> ltag = new ArrayList<Tag>();
			for (Map.Entry<String, String> e : ww.getKeys().entrySet()) {
				// must_accept is a local marker and is never sent as a tag.
				if (!e.getKey().equals("must_accept")) {
					Tag t = new Tag();
					t.setKey(e.getKey());
					t.setValue(e.getValue());
					ltag.add(t);
				}
			}
			w.setTags(ltag.toArray(new Tag[0]));
		}
		w.setCurrentVersion(1);
		w = wsProxy.save(ctx, w);
		ww.setOsmId(w.getId(), 1);
		rebGeom.add(w.getId());
		listNodes.put(w.getId(), ww.getNodes());
		for (org.openstreetmap.josm.data.osm.Node nn : ww.getNodes()) {
			List<Long> l = nodesToWay.get(nn.getId());
			if (l == null) {
				l = new ArrayList<Long>();
				nodesToWay.put(nn.getId(), l);
			}
			l.add(ww.getId());
		}
		return w;
	}

	/**
	 * Deletes the way on the server and drops it from the rebuild list, since a deleted way has no
	 * geometry to rebuild.
	 */
	private void deleteWayFromBase(org.openstreetmap.josm.data.osm.Way ww) {
		wsProxy.delete(ctx, ww.getId());
		if (rebGeom.contains(ww.getId()))
			rebGeom.remove(ww.getId());
	}

	/**
	 * Looks in the cache first, otherwise fetches the current object from the service and caches
	 * it under the returned id.
	 */
	private Node getNode(Long id) {
		Node n = nodes.get(id);
		if (n == null) {
			n = nodeWSProxy.getCurrentObject(ctx, id);
			nodes.put(n.getId(), n);
		}
		return n;
	}

	/**
	 * As in saveWay, only a positive id is sent as the existing id. Coordinates are mapped as lat =
	 * Y and lon = X.
	 */
	private Node saveNode(org.openstreetmap.josm.data.osm.Node n) {
		Node nn = new Node();
		if (n.getId() > 0) {
			nn.setId(n.getId());
			nn.setRootId(n.getId());
		}
		nn.setLat(n.getCoor().getY());
		nn.setLon(n.getCoor().getX());
		nn.setCurrentVersion(1);

		if (n.isTagged()) {
			List<Tag> ltag = new ArrayList<Tag>();
			for (Map.Entry<String, String> e : n.getKeys().entrySet()) {
				if (!e.getKey().equals("must_accept")) {
					Tag t = new Tag();
					t.setKey(e.getKey());
					t.setValue(e.getValue());
					ltag.add(t);
				}
			}
			nn.setTags(ltag.toArray(new Tag[0]));
		}

		nn = nodeWSProxy.save(ctx, nn);

		// The node's own geometry is rebuilt at once; the ways containing it are only queued and
		// rebuilt together later.
		nodeWSProxy.rebuildGeom(ctx, nn.getId());

		nodes.put(nn.getId(), nn);
		// Looked up by the JOSM node's id before saveToServer replaces it with the server id.
		List<Long> l = nodesToWay.get(n.getId());
		if (l != null) {
			for (Long id : l) {
				// The contains check keeps each way id only once in rebGeom.
				if (!rebGeom.contains(id))
					rebGeom.add(id);
			}
		}
		return nn;
	}

	private void delNode(org.openstreetmap.josm.data.osm.Node n) {
		// Only nodes with positive ids exist on the server, so others are ignored.
		if (n.getId() > 0) {
			nodeWSProxy._universalDelete(ctx, n.getId());
			List<Long> l = nodesToWay.get(n.getId());
			if (l != null) {
				for (Long id : l) {
					if (!rebGeom.contains(id))
						rebGeom.add(id);
				}
			}
		}
	}

	/**
	 * Cache of service nodes by id, cleared at the start of each saveToServer.
	 */
	private HashMap<Long, Node> nodes = new HashMap<Long, Node>();
	/**
	 * Way ids whose geometry is rebuilt in one batch at the end of saveToServer.
	 */
	List<Long> rebGeom = new ArrayList<Long>();

	/**
	 * Set by an upload task's realRun and read by its finish.
	 */
	boolean ok;

	private org.openstreetmap.josm.data.osm.Way findWay(long id) {
		for (org.openstreetmap.josm.data.osm.Way w : getWays()) {
			if (w.getId() == id) {
				return w;
			}
		}
		return null;
	}

	/**
	 * Order matters: nodes are saved first so ways can reference their server ids, and ways are
	 * deleted before nodes so delWayId is complete when nodes are checked.
	 */
	private void saveToServer(LinkedList<org.openstreetmap.josm.data.osm.Node> modnode,
			LinkedList<org.openstreetmap.josm.data.osm.Way> modway, LinkedList<org.openstreetmap.josm.data.osm.Node> delnode,
			LinkedList<org.openstreetmap.josm.data.osm.Way> delway) {
		rebGeom.clear();
		nodes.clear();
		for (org.openstreetmap.josm.data.osm.Node n : modnode) {
			Node nn = saveNode(n);
			n.setOsmId(nn.getId(), 1);
			// An accepted entry of 0 means the change awaits approval, so the object is tagged
			// must_accept=yes.
			if (nn.getAcceptedEntry() == 0)
				n.put("must_accept", "yes");
		}
		for (org.openstreetmap.josm.data.osm.Way w : modway) {
			Way ww = saveWay(w);
			w.setOsmId(ww.getId(), 1);
			if (ww.getAcceptedEntry() == 0) {
				w.put("must_accept", "yes");
				if (w.getNodesCount() > 0)
					w.getNode(0).put("must_accept", "yes");
			}
		}
		List<Long> delWayId = new ArrayList<Long>();
		for (org.openstreetmap.josm.data.osm.Way w : delway) {
			deleteWayFromBase(w);
			// A deleted way stays visible locally with its nodes restored and deleted=yes plus
			// must_accept tags; accept marks it deleted once approved.
			w.setDeleted(false);
			delWayId.add(w.getId());
			List<org.openstreetmap.josm.data.osm.Node> ln = listNodes.get(w.getId());
			if (ln != null && ln.size() > 0) {
				for (org.openstreetmap.josm.data.osm.Node n : ln) {
					n.setDeleted(false);
				}
			}
			if (ln != null)
				w.setNodes(ln);
			w.put("must_accept", "yes");
			w.put("deleted", "yes");
			if (w.getNodesCount() > 0) {
				w.getNode(0).put("must_accept", "yes");
				w.getNode(0).put("deleted", "yes");
			}
		}
		for (org.openstreetmap.josm.data.osm.Node n : delnode) {
			// A node is skipped if any way containing it was deleted in this call. Example: node 5
			// in way 12 with way 12 deleted keeps node 5. New nodes with ids of 0 or less are
			// skipped too.
			boolean safeToDelete = true;
			List list = nodesToWay.get(n.getId());
			if (nodesToWay.get(n.getId()) != null) {
				for (Long l : nodesToWay.get(n.getId())) {
					if (delWayId.contains(l)) {
						safeToDelete = false;
						break;
					}
				}
			}
			if (safeToDelete && n.getId() > 0) {
				delNode(n);
				n.put("must_accept", "yes");
				n.put("deleted", "yes");
				n.setDeleted(false);
			}
		}

		// After the batch rebuild, each queued way found locally is refetched to refresh
		// must_accept on the way and its first node. Other nodes lose the marker unless they equal
		// the first node, as in a closed way.
		wsProxy.rebuildGeomList(ctx, rebGeom.toArray(new Long[0]));

		for (Long id : rebGeom) {
			org.openstreetmap.josm.data.osm.Way w = findWay(id);
			if (w != null) {
				Way ww = wsProxy.getCurrentObject(ctx, id);
				boolean mustAccept = ww.getAcceptedEntry() == 0;
				if (mustAccept)
					w.put("must_accept", "yes");
				else
					w.remove("must_accept");
				boolean first = true;
				for (org.openstreetmap.josm.data.osm.Node n : w.getNodes()) {
					if (first) {
						if (mustAccept)
							n.put("must_accept", "yes");
						else
							n.remove("must_accept");
						first = false;
					} else {
						if (!n.equals(w.getNode(0))) {
							n.remove("must_accept");
						}
					}
				}
			}
		}
	}

	/**
	 * Does nothing without a context. A deleted node or way goes to a delete list; a new one (id
	 * of 0 or less) or a modified one goes to a modified list; unchanged existing objects are
	 * skipped. Example: an undeleted new node with id -3 goes to modnode.
	 */
	public void save() {
		if (ctx != null) {
			Collection<IPrimitive> all = new ArrayList<IPrimitive>();
			final LinkedList<org.openstreetmap.josm.data.osm.Node> modnode = new LinkedList<org.openstreetmap.josm.data.osm.Node>();
			final LinkedList<org.openstreetmap.josm.data.osm.Way> modway = new LinkedList<org.openstreetmap.josm.data.osm.Way>();
			final LinkedList<org.openstreetmap.josm.data.osm.Node> delnode = new LinkedList<org.openstreetmap.josm.data.osm.Node>();
			final LinkedList<org.openstreetmap.josm.data.osm.Way> delway = new LinkedList<org.openstreetmap.josm.data.osm.Way>();
			for (OsmPrimitive osm : allPrimitives()) {
				if (osm instanceof org.openstreetmap.josm.data.osm.Node) {
					if (((osm.getId() > 0) && !osm.isModified()) || osm.isDeleted()) {
						if (osm.isDeleted()) {
							delnode.add((org.openstreetmap.josm.data.osm.Node) osm);
						}
					} else
						modnode.add((org.openstreetmap.josm.data.osm.Node) osm);
				} else if (osm instanceof org.openstreetmap.josm.data.osm.Way) {
					if (((osm.getId() > 0) && !osm.isModified()) || osm.isDeleted()) {
						if (osm.isDeleted()) {
							delway.add((org.openstreetmap.josm.data.osm.Way) osm);
						}
					} else
						modway.add((org.openstreetmap.josm.data.osm.Way) osm);
				}
			}
			if (modnode.isEmpty() && modway.isEmpty() && delnode.isEmpty() && delway.isEmpty()) {
				JOptionPane.showMessageDialog(Main.parent, I18n.tr("No changes to upload.", new Object[] {}));
				return;
			}
			// Every queued primitive is kept so finish can pass it to cleanupAfterUpload.
			all.addAll(modway);
			all.addAll(modnode);
			all.addAll(delway);
			all.addAll(delnode);
			PleaseWaitRunnable uploadTask = new PleaseWaitRunnable(I18n.tr("Uploading data", new Object[] {})) {
				protected void realRun() throws SAXException {
					// ok is reset on every run. A SOAPException shows an insufficient-rights
					// message; any other exception shows a general save error.
					ok = true;
					try {
						saveToServer(modnode, modway, delnode, delway);
					} catch (SOAPException se) {
						se.printStackTrace();
						ok = false;
						JOptionPane.showMessageDialog(null,
								"Ошибка при сохранении. У Вас недостаточно прав для сохранения");
						return;
					} catch (Exception e) {
						e.printStackTrace();
						ok = false;
						JOptionPane.showMessageDialog(null, "Ошибка при сохранении");
						e.printStackTrace();
					}
				}

				// The layer is cleaned up and repainted only after a successful save.
				protected void finish() {
					if (ok) {
						Main.main.getEditLayer().cleanupAfterUpload(all);
						Main.main.getEditLayer().onPostUploadToServer();
						Main.map.repaint();
					}
				}

				protected void cancel() {
				}
			};
			Main.worker.execute(uploadTask);
		}
	}

	/**
	 * Sends the id lists through the proxies' search criteria templates; an empty list sends no
	 * request.
	 */
	private void acceptToServer(LinkedList<Long> lnode, LinkedList<Long> lway) {
		if (lnode.size() > 0) {
			NodeSearchCriteria sc = (NodeSearchCriteria) nodeWSProxy._getSearchCriteriaTemplate();
			sc.setIdList(lnode.toArray(new Long[0]));
			nodeWSProxy.acceptEntries(ctx, sc);
		}
		if (lway.size() > 0) {
			WaySearchCriteria scw = wsProxy._getSearchCriteriaTemplate();
			scw.setIdList(lway.toArray(new Long[0]));
			wsProxy.acceptEntries(ctx, scw);
		}
	}

	/**
	 * Only selected nodes and ways tagged must_accept=yes are sent for approval.
	 */
	public void accept() {
		if (ctx != null) {
			Collection<IPrimitive> all = new ArrayList<IPrimitive>();
			final LinkedList<Long> lnodeIds = new LinkedList<Long>();
			final LinkedList<Long> lwayIds = new LinkedList<Long>();
			for (OsmPrimitive osm : getSelected()) {
				if (osm instanceof org.openstreetmap.josm.data.osm.Node) {
					if ("yes".equals(osm.get("must_accept"))) {
						lnodeIds.add(((org.openstreetmap.josm.data.osm.Node) osm).getId());
						all.add(osm);
					}
				} else if (osm instanceof org.openstreetmap.josm.data.osm.Way) {
					if ("yes".equals(osm.get("must_accept"))) {
						lwayIds.add(((org.openstreetmap.josm.data.osm.Way) osm).getId());
						all.add(osm);
					}
				}
			}

			if (lnodeIds.isEmpty() && lwayIds.isEmpty()) {
				JOptionPane.showMessageDialog(Main.parent, I18n.tr("No changes to upload.", new Object[] {}));
				return;
			}
			PleaseWaitRunnable uploadTask = new PleaseWaitRunnable(I18n.tr("Uploading data", new Object[] {})) {
				protected void realRun() throws SAXException {
					ok = true;
					try {
						acceptToServer(lnodeIds, lwayIds);
					} catch (SOAPException se) {
						se.printStackTrace();
						ok = false;
						JOptionPane.showMessageDialog(null,
								"Ошибка при утверждении. У Вас недостаточно прав для утверждения");
						return;
					} catch (Exception e) {
						e.printStackTrace();
						ok = false;
						JOptionPane.showMessageDialog(null, "Ошибка при утверждении");
					}
				}

				// On success the marker is removed, and objects tagged deleted=yes are finally
				// marked deleted, together with the nodes of such ways.
				protected void finish() {
					if (ok) {
						for (IPrimitive osm : all) {
							osm.remove("must_accept");
							boolean deleted = "yes".equals(osm.get("deleted"));
							if (deleted)
								osm.setDeleted(true);
							if (osm instanceof org.openstreetmap.josm.data.osm.Way) {
								for (org.openstreetmap.josm.data.osm.Node n : ((org.openstreetmap.josm.data.osm.Way) osm).getNodes()) {
									n.remove("must_accept");
									if (deleted)
										n.setDeleted(true);
								}
							}
						}
						Main.main.getEditLayer().cleanupAfterUpload(all);
						// The selection is cleared after approval.
						Main.main.getCurrentDataSet().clearSelection();
					}
				}

				protected void cancel() {
				}
			};
			Main.worker.execute(uploadTask);
		}

	}
}
