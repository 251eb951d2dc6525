/*
 * Backs a road-maintenance monitoring page: a map of vehicles fed by a live socket stream, plus
 * trees of transport, roads and geo-object groups whose checkboxes decide what is shown.
 * beforeShow copies workplace settings into the map properties and builds each tree on its own
 * thread; the transport thread then subscribes to point data for the devices in lissenDevice and
 * starts a reconnect timer, while a second timer ages markers and tracks. The onOff overloads
 * switch a tree subtree on or off, updating the shared maps view/viewId, geoms and geomsG,
 * fetching geometry or last positions lazily and resubscribing for transport. Points arriving
 * through sendList are sorted by time and attached to their vehicle views together with
 * server-computed work kinds. Selections made on the map are mirrored into the trees and open info
 * windows, and beforeDestroy stops the timers, disposes views and unsubscribes.
 */
package ru.raltezo.vms.ui.controlddh;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import edu.emory.mathcs.backport.java.util.Arrays;
import edu.emory.mathcs.backport.java.util.Collections;

import java.awt.Color;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.stream.Collectors;

import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.MultiPolygon;
import org.postgis.Point;
import org.postgis.Polygon;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.raltezo.vms.ui.controlddh.executedworks.ExecutedWorks;
import ru.raltezo.vms.ui.controlddh.map.MapValueTransport;
import ru.raltezo.vms.ui.controlddh.map.MapViewer;
import ru.raltezo.vms.ui.controlddh.map.PointData;
import ru.raltezo.vms.ui.controlddh.map.TransportToView;
import ru.raltezo.vms.ui.controlddh.prop.MapPropertiesUIControlDDh;
import ru.raltezo.vms.ui.controlddh.tree.FinderNode;
import ru.raltezo.vms.ui.controlddh.tree.GeoObjectGroupNode;
import ru.raltezo.vms.ui.controlddh.tree.RoadTreeNode;
import ru.raltezo.vms.ui.controlddh.tree.TransportTreeNode;
import ru.raltezo.vms.ui.controlddh.tree.TreeNodeViewer;
import ru.raltezo.vms.ui.controlddh.tree.TreeNodeViewerPGO;
import ru.raltezo.vms.ui.controlddh.tree.TreeNodeViewerRoad;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.swing.viewers.SimpleTextViewer;
import ru.branerix.beanviewer.swing.viewers.tree.TreeNode;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.client.soap.proxy.vms.GeoObjectGroupWSProxy;
import ru.branerix.client.soap.proxy.vms.GeoObjectWSProxy;
import ru.branerix.client.soap.proxy.vms.IconsListWSProxy;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.client.soap.proxy.vms.RoadWAUIWSProxy;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportUIWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.websocket.client.SessionClosed;
import ru.branerix.websocket.client.SocketClientFactory;
import ru.branerix.websocket.transport.UnsubscribingOptions;
import ru.branerix.ws.business.vms.websocket.NDDataSocketIntf;
import ru.branerix.ws.business.vms.websocket.objects.SubscribingOptions_SendListNDData;
import ru.branerix.ws.objects.geo.GeoObjectGroupSearchCriteria;
import ru.branerix.ws.objects.geo.GeoObjectSearchCriteria;
import ru.branerix.ws.objects.geo.IconsListSearchCriteria;
import ru.branerix.ws.objects.geo.entities.GeoObjectGroup;
import ru.branerix.ws.objects.geo.entities.IconsList;
import ru.branerix.ws.objects.geo.entities.ext.GeoObjectExt;
import ru.branerix.ws.objects.geo.entities.ext.GeoObjectGroupExt;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;
import ru.branerix.ws.objects.vms.NDDataThin;
import ru.branerix.ws.objects.vms.RoadJobKindWithWork;
import ru.branerix.ws.objects.vms.RoadWASearchCriteria;
import ru.branerix.ws.objects.vms.RoadWAUI;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.WorksOnMaintenanceOfRoads;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.RoadJobKind;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.Transport;

@ListView(views = @View(
    title = "Мониторинг обслуживания дорог",
		actions = {},
		layoutKeys = "tabSplitPercentLayoutManager"
))
public class ControlDDH extends CommonObjectWithKey
		implements NDDataSocketIntf, FinderNode.SelectFinder, SessionClosed
{

	
	// Socket callback from NDDataSocketIntf with a batch of point records for subscribed devices;
	// it hands them straight to acceptData, so it runs on whatever thread the socket client uses.
	@Override
	public void sendList(List<NDData> list)
	{
		acceptData(list);
	}
	// Runtime parameters of the workplace, filled in beforeShow only when the page has a workplace
	// id; null otherwise.
	protected HashMap<String, String> sp = null;
	
	// Set once the transport tree has finished loading in its background thread; initR and initG
	// do the same for the road and geo-object trees and gate getMinMaxRoad and getMinMaxPGO.
	protected boolean initT = false;
	protected boolean initR = false;
	protected boolean initG = false;
	
	public ControlDDH(String keyPage)
	{
		super(keyPage);
	  // coord is read by index in init: slots 0 and 1 go to the map value and slot 2 is truncated
	  // to an int, and the same array is handed to ExecutedWorks.
	  coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(keyPage));
		// init reads coord, so it must run after coord is set; a subclass overriding init also
		// sees it filled.
		init();
	}
	
	protected void init()
	{
		value = new MapValueTransport(coord[0], coord[1], coord[2].intValue());
		// Gives the map value a reference back to this page.
		value.setInformation(this);
		work = new ExecutedWorks(getKeyPage(), coord); 
	}
	
	
	Gson gson = new GsonBuilder().create();
	
	protected PanelContext pc;
	URI uri;
	// Device ids currently subscribed through the socket; initTree replaces it with an empty list,
	// onn grows it, off shrinks it, and connected sends it whole on every call.
	List<Long> lissenDevice;
	// Views of transport currently switched on, keyed by transport id; viewId holds the same views
	// keyed by device id so incoming points can be matched, and it keeps entries after off removes
	// them from view.
	public HashMap<Long, TransportToView> view = new HashMap<Long, TransportToView>();
	HashMap<Long, TransportToView> viewId = new HashMap<Long, TransportToView>();
	
	// Leaf tree node per transport id, built by initTree; used to get from a view or from the
	// timer back to the tree.
	public HashMap<Long, TransportTreeNode> transportNode = new HashMap<Long, TransportTreeNode>();
	
	// Device and transport ids of all loaded transport, filled by initTree; transport without a
	// device appears only in allTransport.
	protected List<Long> allDevice = new ArrayList<Long>();
	protected List<Long> allTransport = new ArrayList<Long>();
	
	
	public void beforeShow(PanelContext pc)
	{
		this.pc = pc;
		// The map's UI properties are reached through the presentator named "value", i.e. the map
		// field; each runtime parameter below overrides one property only when it is present.
		MapPropertiesUIControlDDh prop = (MapPropertiesUIControlDDh) ((MapViewer) pc.getPanel().getPresentatorForName("value").getViewer()).getUIProperties();
		if (InitializedVariable.getWorkplaceId(getKeyPage()) != null)
		{
			sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getKeyPage()));
			// Numeric parameters go through Integer.parseInt and the color through Color.decode,
			// so a malformed value throws here and stops beforeShow before the trees start
			// loading.
			if (sp.get("control.ddh.TimeStop") != null)
			{
				String s = sp.get("control.ddh.TimeStop");
				prop.setTimeStop(Integer.parseInt(s));
			}
			if (sp.get("control.ddh.TimeStopColor") != null)
			{
				String s = sp.get("control.ddh.TimeStopColor");
				prop.setTimeStopColor(Color.decode(s).getRGB());
			}
			if (sp.get("control.ddh.TimeLengthTail") != null)
			{
				String s = sp.get("control.ddh.TimeLengthTail");
				prop.setTimeLengthTail(Integer.parseInt(s));
			}
			if (sp.get("control.ddh.ArrowWidth") != null)
			{
				String s = sp.get("control.ddh.ArrowWidth");
				prop.setArrowWidth(Integer.parseInt(s));
			}
			if (sp.get("control.ddh.DisplayTsOption") != null)
			{
				String s = sp.get("control.ddh.DisplayTsOption");
				prop.setDisplayTsOption(Integer.parseInt(s));
			}
			
			if (sp.get("control.ddh.LifetimeTS") != null)
			{
				String s = sp.get("control.ddh.LifetimeTS");
				prop.setLifetimeTS(Integer.parseInt(s));
			}
			
			if (sp.get("control.ddh.TypeDisappearanceTrack") != null)
			{
				String s = sp.get("control.ddh.TypeDisappearanceTrack");
				prop.setTypeDisappearanceTrack(Integer.parseInt(s));
			}
		}
		// The three trees load in parallel threads; only the transport thread subscribes and
		// starts the reconnect timer, and it does so after initTree has replaced lissenDevice.
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				initTree();

				// Runs after initTree so lissenDevice is not null; since initTree leaves it empty,
				// nothing is subscribed until some transport is switched on.
				connected();


				pc.getPanel().updateUIForPresentatorName("node");
				initT = true;
				// Reconnect check every second, started only after the first subscription attempt.
				mTimer2 = new Timer();
				mTimer2.schedule(new TimerUpdateStateTask2(ControlDDH.this), 1000, 1000);
			}
		}).start();
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				initTreeRoad();
				pc.getPanel().updateUIForPresentatorName("nodeRoad");
				initR = true;
			}
		}).start();
		
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				initTreePGO();
				pc.getPanel().updateUIForPresentatorName("nodePGO");
				initG = true;
			}
		}).start();
		
		// State timer starts after 15 s and runs every 5 s; it is created on the calling thread,
		// whether or not the trees have loaded yet.
		mTimer = new Timer();
		mTimer.schedule(new TimerUpdateStateTask(this), 15000, 5000);
		
		
	}
	
	@Override
	public void onClose()
	{
		// Only raises the flag; TimerUpdateStateTask2 performs the resubscribe on its next tick.
		needconnected = true;
		System.out.println("onClose");
	}
	
	// Subscription id returned by SocketClientFactory.subscribe; passed back with each new
	// subscription and used by close to unsubscribe.
	String sid = null;
	
	// Each call runs in a new thread and rebuilds the subscription from the current lissenDevice:
	// a non-empty list subscribes with the previous sid, an empty list with a sid unsubscribes,
	// and an empty list without a sid does nothing. needconnected is cleared only when no
	// exception is thrown, so after a failure the reconnect timer tries again.
	public void connected()
	{
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
				
				System.out.println("connected");
				SubscribingOptions_SendListNDData options = new SubscribingOptions_SendListNDData();
				options.setContext(InitializedVariable.getContext(getKeyPage()));
				options.setServiceName("NDDataWS");
				options.setMethodName("sendList");
				options.setDeviceIdList(lissenDevice);
				options.setSid(sid);
				
				if (lissenDevice.size() > 0)
				{
					sid = SocketClientFactory.subscribe(ControlDDH.this, options, InitializedVariable.getAppShortName(getKeyPage()));
				} else if (sid != null)
				{
					close();
				}
				needconnected = false;
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}).start();

	}
	
	// Roots of the three trees; the getters below expose them to the tree viewers and the onOff
	// overloads toggle their subtrees.
	TransportTreeNode node = new TransportTreeNode(TransportTreeNode.AllGroup);
	RoadTreeNode nodeRoad = new RoadTreeNode(RoadTreeNode.AllGroup);
	GeoObjectGroupNode nodePGO = new GeoObjectGroupNode(GeoObjectGroupNode.AllGroup);
	
	TransportUIWSProxy proxy = (TransportUIWSProxy) CurrentProxyFactory.getProxy(TransportUI.class);
	
	// Name used for the top tree level and as the first half of the group key; protected so a
	// subclass can change the grouping.
	protected String getMainGr(TransportUI t)
	{
		return t.getPrimaryGroupName();
	}
	
	// Reloads all transport in one request (count Integer.MAX_VALUE) and rebuilds root, primary
	// group, group and transport levels after clearing the lookup maps. No views are created here;
	// they appear in initTransportToView when transport is switched on.
	public void initTree()
	{
		view.clear();
		viewId.clear();
		transportNode.clear();
		node.listChild.clear();
		allDevice.clear();
		allTransport.clear();
		TransportSearchCriteria sc = new TransportSearchCriteria();
		sc.setCount(Integer.MAX_VALUE);
		HashMap<String, TransportTreeNode> prGroup = new HashMap<String, TransportTreeNode>();
		HashMap<String, TransportTreeNode> group = new HashMap<String, TransportTreeNode>();
		Object[] objects = proxy.getList(InitializedVariable.context, sc).getObjList();
		// A new empty list that replaces the field at the end, so after a reload no device is
		// listened to until onn adds it.
		List<Long> lissenDevice = new ArrayList<Long>();
		for (Object o : objects)
		{
			TransportUI s = (TransportUI) o;
			TransportTreeNode tn = new TransportTreeNode(TransportTreeNode.Transport);
			tn.setTransportUI(s);
			transportNode.put(s.getId(), tn);
			if (s.getDeviceId() != null)
			{
				allDevice.add(s.getDeviceId());
			}
			allTransport.add(s.getId());
			TransportTreeNode prg = prGroup.get(getMainGr(s));
			if (prg == null)
			{
				prg = new TransportTreeNode(TransportTreeNode.GroupPr);
				prGroup.put(getMainGr(s), prg);
				prg.setGroup(getMainGr(s));
				
				node.listChild.add(prg);
				prg.setParent(node);
			}
			// The second-level key joins primary group name and group description, so equal
			// descriptions under different primary groups get separate nodes, e.g. "A"+"Trucks"
			// gives "ATrucks" and "B"+"Trucks" gives "BTrucks".
			TransportTreeNode g = group.get(getMainGr(s) +s.getGroupDescription());
			if (g == null)
			{
				g = new TransportTreeNode(TransportTreeNode.Group);
				group.put(getMainGr(s) + s.getGroupDescription(), g);
				g.setGroup(s.getGroupDescription());
				
				prg.listChild.add(g);
				g.setParent(prg);
			}
			
			g.listChild.add(tn);
			tn.setParent(g);
		}
		
		// Sorting uses the nodes' own ordering; second-level and leaf lists are reached through
		// the values of the two group maps.
		Collections.sort(node.listChild);
		prGroup.values().stream().forEach(t -> Collections.sort(t.listChild));
		group.values().stream().forEach(t -> Collections.sort(t.listChild));
		
		this.lissenDevice = lissenDevice;
	}
	
	SecurityWSProxy securityWSProxy = new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection());
	HashMap<String, URL> iconsM = new HashMap<String, URL>();
	
	//Точка расширения: наследники могут подменить создаваемое представление транспорта
	protected TransportToView getNewInstance(Object uiProp, TransportUI w, URL url, TransportTreeNode	node)
	{
		MapPropertiesUIControlDDh prop = (MapPropertiesUIControlDDh) uiProp;
		return new TransportToView(w.getId(), w, this, url, prop.getArrowWidth(), prop.getDisplayTsOption());
	}

	// Returns the cached view of the node's transport or creates one. Icon URLs are fetched once
	// per icon name and kept in iconsM, including a null URL when the download address is
	// malformed, so that address is not requested again. A new view is registered in both view and
	// viewId.
	public TransportToView initTransportToView(TransportTreeNode node)
	{
		TransportUI w = node.getTransportUI();
		TransportToView wv = view.get(w.getId());
		if (wv == null)
		{
			String icon = w.getTransportKindIcon();
			URL url = null;
			if (iconsM.containsKey(icon))
			{
				url = iconsM.get(icon);
			} else
			{
				String urlStr = securityWSProxy.getURLForDownload(InitializedVariable.context, icon);
				try
				{
					url = new URL(urlStr);
				} catch (MalformedURLException e)
				{
				}
				iconsM.put(icon, url);
			}
			// The map properties are passed as an Object so getNewInstance decides how to read
			// them.
			Object prop = value.mapViewer.getUIProperties();
			wv = getNewInstance(prop, w, url, node);
			
			view.put(wv.getId(), wv);
			viewId.put(w.getDeviceId(), wv);
		}

		return wv;
	}
	
	HashMap<Long, RoadTreeNode> roadTNode = new HashMap<Long, RoadTreeNode>();
	
	protected Timer mTimer;
	protected Timer mTimer2;
		
	// Builds root, lot, operational group and road levels from all road records; each lot node
	// keeps its lot id, which extWork collects. Every node starts unchecked and roadTNode maps
	// road id to its leaf; children stay in server order.
	public void initTreeRoad()
	{
		nodeRoad.listChild.clear();
		nodeRoad.setSelectWithoutChildren(false);

		
		RoadWAUIWSProxy proxy = (RoadWAUIWSProxy) CurrentProxyFactory.getProxy(RoadWAUI.class);
		RoadWASearchCriteria sc = new RoadWASearchCriteria();
		sc.setCount(Integer.MAX_VALUE);
		HashMap<String, RoadTreeNode> prGroup = new HashMap<String, RoadTreeNode>();
		HashMap<String, RoadTreeNode> group = new HashMap<String, RoadTreeNode>();
		for (Object o : proxy.getList(InitializedVariable.context, sc).getObjList())
		{
			RoadWAUI s = (RoadWAUI) o;
			
			RoadTreeNode tn = new RoadTreeNode(RoadTreeNode.Road);
			tn.setSelectWithoutChildren(false);
			tn.setRoadWAUI(s);
			roadTNode.put(s.getId(), tn);
			
			RoadTreeNode prg = prGroup.get(s.getLotName());
			if (prg == null)
			{
				prg = new RoadTreeNode(RoadTreeNode.LOT);
				prGroup.put(s.getLotName(), prg);
				prg.setSelectWithoutChildren(false);
				prg.setGroup(s.getLotName());
				prg.setLotid(s.getLotId());
				
				nodeRoad.listChild.add(prg);
				prg.setParent(nodeRoad);
			}
			// Same concatenated key scheme as the transport tree: lot name followed by operational
			// group.
			RoadTreeNode g = group.get(s.getLotName() +s.getOperationalGroup());
			if (g == null)
			{
				g = new RoadTreeNode(RoadTreeNode.Group);
				group.put(s.getLotName() +s.getOperationalGroup(), g);
				g.setSelectWithoutChildren(false);
				g.setGroup(s.getOperationalGroup());
				
				prg.listChild.add(g);
				g.setParent(prg);
			}
			
			g.listChild.add(tn);
			tn.setParent(g);
		}
		
	}
	
	
	// One group node per geo-object group directly under the root, sorted; a null result leaves
	// the root empty. A group's objects are loaded only when it is switched on.
	public void initTreePGO()
	{
		nodePGO.listChild.clear();
		nodePGO.setSelectWithoutChildren(false);
		
		GeoObjectGroupWSProxy proxy = (GeoObjectGroupWSProxy) CurrentProxyFactory.getProxy(GeoObjectGroup.class);
		GeoObjectGroupSearchCriteria sc = new GeoObjectGroupSearchCriteria();
		sc.setCount(Integer.MAX_VALUE);
		Object[] objects = proxy.getList(InitializedVariable.context, sc).getObjList();
		if (objects != null) for (Object o : objects)
		{
			GeoObjectGroupExt s = (GeoObjectGroupExt) o;
			
			GeoObjectGroupNode prg = new GeoObjectGroupNode(GeoObjectGroupNode.Group);
			prg.setSelectWithoutChildren(false);
			prg.setGroup(s.getTitle());
			prg.setGroupExt(s);
			
			nodePGO.listChild.add(prg);
			prg.setParent(nodePGO);
		}
		Collections.sort(nodePGO.listChild);
		
	}
	
	// Marks long-stopped transport, trims track tails and switches off transport without fresh data
	static class TimerUpdateStateTask extends TimerTask {

		/**
		 * The page whose views and properties each tick reads.
		 */
		ControlDDH d;

		public TimerUpdateStateTask(ControlDDH d) {
			this.d = d;
		}

		/**
		 * Reads every threshold from the map properties on each tick, so changed settings apply
		 * without restarting; minutes become milliseconds, e.g. TimeStop 10 gives 10 * 60 * 1000 =
		 * 600000 ms.
		 */
		public void run() {
			Calendar c = Calendar.getInstance(); 
			c.setTime(new Date()); 
			Long time = ((MapPropertiesUIControlDDh) d.value.mapViewer.getUIProperties()).getTimeStop()* 60 * 1000L;
			Color color = new Color(((MapPropertiesUIControlDDh) d.value.mapViewer.getUIProperties()).getTimeStopColor());
			Integer dd = ((MapPropertiesUIControlDDh) d.value.mapViewer.getUIProperties()).getTypeDisappearanceTrack();
			Long tail = ((MapPropertiesUIControlDDh) d.value.mapViewer.getUIProperties()).getTimeLengthTail() * 60 * 1000L;
			
			Integer lTS = ((MapPropertiesUIControlDDh) d.value.mapViewer.getUIProperties()).getLifetimeTS();
			// LifetimeTS of zero or less leaves lifetimeTS at 0, which disables the switch-off
			// step below.
			Long lifetimeTS = 0L;
			if (lTS > 0)
			{
				lifetimeTS = lTS * 60 * 1000L;
			}
			
			// a copy, since switching transport off removes it from the view map
			for (TransportToView w : new ArrayList<TransportToView>(d.view.values()))
			{
				if (w.getData() != null) 
				{
					// Transport whose latest point is older than the stop time is recolored once;
					// longtimestop keeps the recolor and map refresh from repeating every tick,
					// and nothing here resets it.
					if ((c.getTime().getTime() - w.getData().getData().getCreatedDateTime().getTime() > time))
					{
						if (!w.longtimestop)
						{
							w.longtimestop = true;
							w.setColor(color);
							d.value.change();
							
							
						}
					}
				}
				// With TypeDisappearanceTrack 0 the tail is trimmed every tick to points newer
				// than tail, oldest first, since the old list is read from index 0.
				if (dd == 0)
				{
					while(w.getOld().size() > 0 && c.getTime().getTime() - w.getOld().get(0).getData()
							.getCreatedDateTime().getTime() > tail)
					{
						w.getOld().remove(0);
					}
				} else
				{
					
					// Otherwise trimming waits until the oldest point is older than twice the
					// tail, then cuts back to tail in one pass; with a 5 min tail the track grows
					// to 10 min and then drops to 5.
					if (w.getOld().size() > 0 && 
							c.getTime().getTime() - w.getOld().get(0).getData().getCreatedDateTime().getTime() > 2*tail)
					{
						while(w.getOld().size() > 0 && c.getTime().getTime() - w.getOld().get(0).getData()
							.getCreatedDateTime().getTime() > tail)
						{
							w.getOld().remove(0);
						}
					}
				}
				
				// Transport whose latest point is older than lifetimeTS is passed to onOff; for a
				// checked node that runs off, removing the view from d.view and its device from
				// the subscription, and then resubscribes.
				if (lifetimeTS > 0)			
				{
					if (	w.getData() != null &&		c.getTime().getTime() - w.getData().getData()
							.getCreatedDateTime().getTime() > lifetimeTS)
					{
						TransportTreeNode n = d.transportNode.get(w.getId());
						d.onOff(n);
					}
				}
				
				
			}
			
		}
		
	}
	
	// Resubscribes after the socket session was closed
	static class TimerUpdateStateTask2 extends TimerTask {

		ControlDDH d;

		public TimerUpdateStateTask2(ControlDDH d) {
			this.d = d;
		}

		/**
		 * Polled every second; connected clears the flag once a subscription attempt completes.
		 */
		public void run() {
			if (d.needconnected) {
				d.connected();
			}
		}
	}
	
	// Sorts the batch by creation time in place, so for a device with several points the newest is
	// applied last. Points from devices with no view in viewId are skipped, and each accepted
	// point costs one calcWork server call. The map is refreshed once per batch, even when nothing
	// matched.
	public void acceptData(List<NDData> list)
	{
		Collections.sort(list, new Comparator<NDData>() {

			@Override
			public int compare(NDData o1, NDData o2)
			{
				return o1.getCreatedDateTime().compareTo(o2.getCreatedDateTime());
			}
			
		});
		
		for (NDData d : list)
		{
			TransportToView w = viewId.get(d.getDeviceId());
			if (w != null)
			{
				RoadJobKind[] job = calcWork(w.getId(), d);
				w.setData(new PointData(d, job));
				
			}
		}
		value.change();
		
	}
	
	TransportWSProxy transportWSProxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class,
			this.getKeyPage());
	
	// Asks the server which work kinds this point counts toward for the transport; a null response
	// yields null, not an empty array.
	public RoadJobKind[] calcWork(Long transportId, NDData data)
	{
		RoadJobKindWithWork w = transportWSProxy.executionOfWorksByPoint(InitializedVariable.context, 
				transportId, data);
		
		return w == null ? null : w.getJob();
	}
	
	
	
	// Button action: collects lot ids of the checked lot nodes, hands them to the shared
	// ExecutedWorks object and opens it as a page. Only direct children of the road root are
	// examined, so checking just a group or road under a lot does not add that lot.
	BeanViewerAction<ViewerContext> extWork = new BeanViewerAction<ViewerContext>() {

		@Override
		public String getName() {
			return "Расчет выполнения работ";
		}

		@Override
		public void actionPerformed(Object message)
		{
			Long[] lots = nodeRoad.listChild.stream().filter(l -> ((RoadTreeNode) l).isSelect()).map(ll -> ((RoadTreeNode) ll).getLotid())
					.toArray(Long[]::new);
			work.setLots(lots);
			InitializedVariable.factory.newPage(ExecutedWorks.class, ExecutedWorks.class, work, this.getContext());
		}
	};
	// Created in init and reused; its calculation results feed the info windows in
	// runTransportInfo and setSelectedRoad, and its date drives getTimeR.
	ExecutedWorks	work;
	@ListField(fields = { @Field(propertiesLayout = "Split1/h/l/0.3:1/ins 0",
			viewer = ActionButton.class, title = "", order = 8) })
	public BeanViewerAction<ViewerContext> getExtWork()
	{
		return extWork;
	}
	
	DateFormat df = new SimpleDateFormat("dd.MM.yy HH:mm:ss");
	
	@ListField(fields = { @Field(propertiesLayout = "Split1/h/l/0.3:1#growx, w 400",
			viewer = SimpleTextViewer.class, title = "", order = 9) })
	public String getTimeR()
	{
		// Before the first calculation work has no date, so the fallback text is shown.
		return work!= null && work.getDateR() != null ? "Время расчета: " + df.format(work.getDateR()) : "Расчета выплнения работ не проводилось";
	}
	
	@ListField(						fields = { @Field(propertiesLayout = "Split1/h/l/0.3:Tab1/Основное:Split2/v/l/0.5",
										order = 10,
										title = "Транспорт",
										viewer = TreeNodeViewer.class,
										panels = @PanelField(classView = @ClassView(name = "1", clazz = FinderNode.class)))

										})
	public TransportTreeNode getNode()
	{
		return node;
	}
	
	@ListField(						fields = { @Field(propertiesLayout = "Split1/h/l/0.3:Tab1/Основное:Split2/v/r/0.5",
										order = 20,
										title = "Дороги",
										viewer = TreeNodeViewerRoad.class,
										panels = @PanelField(classView = @ClassView(name = "1", clazz = FinderNode.class)))

										})
	public RoadTreeNode getNodeRoad()
	{
		return nodeRoad;
	}
	
	@ListField(						fields = { @Field(propertiesLayout = "Split1/h/l/0.3:Tab1/ПГО",
			order = 40,
			title = "ПГО",
			viewer = TreeNodeViewerPGO.class,
			panels = @PanelField(classView = @ClassView(name = "1", clazz = FinderNode.class)))
		
	})
	public GeoObjectGroupNode getNodePGO()
	{
		return nodePGO;
	}
	
	protected Double[] coord;
	protected MapValueTransport value;
	@ListField(fields = { @Field(propertiesLayout = "Split1/h/r/0.3",
			viewer = MapViewer.class, title = "", order = 100) })
	public MapValueTransport getValue()
	{
		return value;
	}
	
	
	// Unsubscribes only when a sid exists; sid is set to null only when unsubscribe throws, so
	// after a successful call it keeps its value.
	public void close()
	{
		UnsubscribingOptions o = new UnsubscribingOptions();
		o.setContext(InitializedVariable.getContext(this.getKeyPage()));
		o.setMethodName("sendList");
		o.setServiceName("NDDataWS");
		o.setSid(sid);
		try
		{
			if (sid != null)
			{
				SocketClientFactory.unsubscribe(o, InitializedVariable.getAppShortName(this.getKeyPage()));
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			sid = null;
		}
		
	}
	
	// Cancels both timers, disposes the views currently in view, then unsubscribes from the
	// socket.
	public void beforeDestroy(PanelContext pc)
	{
		if (mTimer != null)
		{
			mTimer.cancel();
		}
		if (mTimer2 != null)
		{
			mTimer2.cancel();
		}
		for (TransportToView w : view.values())
		{
			w.dispose();
		}
		this.close();
	}
	
	// Raised by setSelected and setSelectedRoad while they push a selection into a tree viewer and
	// open info windows; read through isSelect.
	public boolean select = false;
	
	
	// Toggles the map selection of one transport: if it was selected all views are cleared,
	// otherwise only it becomes selected. A null tt means the call did not come from the transport
	// tree, so the tree selection is synced and the info window opened or closed to match. An id
	// without a view does nothing.
	public void setSelected(Long wId, TransportTreeNode tt)
	{
		TransportToView w = view.get(wId);
		if (w != null)
		{
			boolean newSel = true;
			if (w.isSelect())
			{
				newSel = false;
			}
			for (TransportToView ww : view.values())
			{
				ww.setSelect(false);
				
			}
			if (newSel)
			{
				w.setSelect(true);
			}
			select = true;
			
			if (tt == null)
			{
				tt = transportNode.get(wId);
				((TreeNodeViewer) (Object) pc.getPanel().getPresentatorForName("node").getViewer()).setSelection(tt);
				value.change();
				if (newSel)
				{
					// The info window shows tree-node data plus the work kinds attached to the
					// view's latest point.
					TransportInfo i = new TransportInfo();
					i.setRegnum(tt.getTransportUI().getRegNum());
					i.setType(tt.getTransportUI().getTransportTypeDescription());
					i.setPrimaryGroup(tt.getTransportUI().getPrimaryGroupName());
					i.setWorks(w.getData().getJob());
					i.setTransport(tt.getTransportUI());
					runTransportInfo(i, tt);
					
				} else
				{
					closeTransportInfo(tt);
				}
				
			}
			
			value.change();
			select = false;
		}
	}
	
	public void closeTransportInfo(TransportTreeNode rtn)
	{
		InitializedVariable.factory.close(rtn.getKeyPage());
	}
	
	// Attaches records from the last work calculation that belong to this transport, opens a
	// window under page key "kp2" plus transport id, and stores that key on the node so
	// closeTransportInfo closes the same window.
	public void runTransportInfo(TransportInfo i, TransportTreeNode rtn)
	{
		if (work.getMaintenanceOfRoads() != null)
		{
			// Records without a transport are filtered out before their ids are compared.
			List<RoadJobInfo> l = (List) Arrays.asList(work.getMaintenanceOfRoads())
					.stream()
					.filter(w -> 
						((WorksOnMaintenanceOfRoads) w).getTransport() != null &&
						rtn.getTransportUI().getId().equals(((WorksOnMaintenanceOfRoads) w).getTransport().getId()))
					.map(ww -> new RoadJobInfo((WorksOnMaintenanceOfRoads) ww)).collect(Collectors.toList());
			i.setList(l);
		}
		ViewerContext vc = new ViewerContext();
		vc.setKeyPage("kp2" + i.getTransport().getId());
		InitializedVariable.factory.newWindow(i.getClass(), i.getClass(), i,
			vc, "", "kp2" + i.getTransport().getId(), true, true);
		rtn.setKeyPage(vc.getKeyPage());
	}
	
	// Marks exactly one road as selected on the map. With tt null the road is looked up by id,
	// selected in the road tree, and a RoadInfo window with its calculated works opens under key
	// "kp" plus road name; otherwise the map centers on the first point of the road's polygon once
	// it has been loaded.
	public void setSelectedRoad(Long wId, RoadTreeNode tt)
	{
		boolean needSelectTree = false;
		if (tt == null)
		{
			tt = roadTNode.get(wId);
			needSelectTree = true;
		}
		for (RoadTreeNode t : roadTNode.values())
		{
			t.setSelectOnMap(false);
		}
		
		tt.setSelectOnMap(true);
		
		if (needSelectTree)
		{
			select = true;
			((TreeNodeViewerRoad) (Object) pc.getPanel().getPresentatorForName("nodeRoad").getViewer()).setSelection(tt);
			value.change();
			RoadInfo i = new RoadInfo();
			i.setName(tt.getRoadWAUI().getName());
			i.setLot(tt.getRoadWAUI().getLotName());
			i.setGroup(tt.getRoadWAUI().getOperationalGroup());
			i.setPrimaryGroup(tt.getRoadWAUI().getPrimaryGroupName());
			RoadTreeNode rtn = tt;
			if (work.getMaintenanceOfRoads() != null)
			{
				List<RoadJobInfo> l = (List) Arrays.asList(work.getMaintenanceOfRoads())
						.stream()
						.filter(w -> 
							rtn.getRoadWAUI().getId().equals(((WorksOnMaintenanceOfRoads) w).getRoad().getId()))
						.map(ww -> new RoadJobInfo((WorksOnMaintenanceOfRoads) ww)).collect(Collectors.toList());
				i.setList(l);
			}
			InitializedVariable.factory.newWindow(i.getClass(), i.getClass(), i,
					value.mapViewer.getViewerContext(), "", "kp" + i.getName() ,true);
			select = false;
		} else if (tt.getCurrentPolygon() != null)
		{
			Point p = tt.getCurrentPolygon().getFirstPoint();
			// PostGIS points hold longitude in X and latitude in Y, so they are swapped for
			// GeoPosition(lat, lon).
			this.value.center(new GeoPosition(p.getY(), p.getX()));
		}
		
	}
	
	
	// Views hidden by off, keyed by transport id; onn removes them again when the transport comes
	// back.
	HashMap<Long, TransportToView> removeTransport= new HashMap<Long, TransportToView>();
	
	// Recursively unchecks a subtree. Only checked transport leaves that already have a view are
	// hidden: the view leaves view, its device leaves lissenDevice, and its marker and track
	// components become invisible, while the view stays on the tree node for reuse and in viewId.
	public void off(TransportTreeNode node)
	{
		if (node.isSelect())
		{
			if (node.getType() == TransportTreeNode.Transport)
			{
				TransportToView w = node.getTransportToView();
				if (w != null)
				{
					removeTransport.put(w.getId(), w);
					view.remove(w.getId());
					lissenDevice.remove(w.getObject().getDeviceId());
					w.getComponent().setVisible(false);
					w.getComponentH().setVisible(false);
					w.getComponentH2().stream().forEach(o1 -> o1.setVisible(false));
				}
			}
		}
		node.setSelectWithoutChildren(false);
		for (TreeNode n : node.listChild)
		{
			off((TransportTreeNode) n);
		}
	}
	
	
	// Called by onn for each transport being switched on, after it is registered and before its
	// marker is shown; the body here does nothing, so subclasses can add steps.
	public void prepareOn(TransportTreeNode node, TransportToView w)
	{
		
	}
	
	// Recursively checks a subtree. An unchecked leaf with a view is restored and its marker made
	// visible; one without a view gets a new view and its device id goes into newIds so
	// findLastData can place it. Transport without a device id is only checked, with nothing
	// drawn.
	public void onn(TransportTreeNode node, List<Long> newIds)
	{
		if (!node.isSelect())
		{
			if (node.getType() == TransportTreeNode.Transport)
			{
				TransportToView w = node.getTransportToView();
				if (w != null)
				{
					removeTransport.remove(w.getId());
					view.put(w.getId(), w);
					lissenDevice.add(w.getObject().getDeviceId());
					prepareOn(node, w);
					w.getComponent().setVisible(true);
				} else if (node.getTransportUI().getDeviceId() != null)
				{
					lissenDevice.add(node.getTransportUI().getDeviceId());
					newIds.add(node.getTransportUI().getDeviceId());
					w = this.initTransportToView(node);
					prepareOn(node, w);
					node.setTransportToView(w);
				}
			}
		}
		node.setSelectWithoutChildren(true);
		for (TreeNode n : node.listChild)
		{
			onn((TransportTreeNode) n, newIds);
		}
	}
	
	NDDataWSProxy ndDataWSProxy = (NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class);
	
	// Fetches the latest stored point of each newly switched-on device in one request and applies
	// it like a live point, so markers appear without waiting for the socket; the thin record's
	// north angle becomes the direction. An empty newIds skips the request.
	protected void findLastData(List<Long> newIds)
	{
		if (newIds.size() > 0)
		{
			NDDataSearchCriteria sc = new NDDataSearchCriteria();
			sc.setCount(Integer.MAX_VALUE);
			sc.setDeviceIdList(newIds.toArray(new Long[newIds.size()]));
			NDDataThin[] list = ndDataWSProxy.getLastDataThin(InitializedVariable.context, sc);
			for (NDDataThin dd : list)
			{
				TransportToView w = viewId.get(dd.getDeviceId());
				if (w != null)
				{
					NDData d = new NDData();
					d.setId(dd.getId());
					d.setDeviceId(dd.getDeviceId());
					d.setLat(dd.getLat());
					d.setLon(dd.getLon());
					d.setSpeed(dd.getSpeed());
					d.setCreatedDateTime(dd.getCreatedDateTime());
					d.setDirection(dd.getNorthAngle());
					
					RoadJobKind[] job = calcWork(w.getId(), d);
					w.setData(new PointData(d, job));
				}
			}
		}
	}
	
	// The node's own checked state decides the direction for its whole subtree. Afterwards the map
	// presentator is refreshed and connected resubscribes with the changed device list, or
	// unsubscribes when the list became empty.
	public void onOff(TransportTreeNode node)
	{
		if (node.isSelect())
		{
			off(node);
		} else
		{
			List<Long> newIds = new ArrayList<Long>();
			onn(node, newIds);
			findLastData(newIds);
			
		}
		
		pc.getPanel().updateUIForPresentatorName("value");
		
		this.connected();
		
	}
	
	
	public void positionOnFullList()
	{
		if (value != null && value.mapViewer != null)
		{
			value.mapViewer.zoomToTracks();
		}
	}
	
	// Centers on the selected view; if several were selected the last met in iteration wins,
	// though setSelected keeps at most one.
	public void positionOnselect()
	{
		TransportToView ws = null;
		for (TransportToView w : view.values())
		{
			if (w.isSelect())
			{
				ws = w;
			}
		}
		if (ws != null)
		{
			this.value.center(ws.getGeoposition());
		}
	}
	
	
	// Collects the view of every transport leaf under node, adding null for transport never
	// switched on.
	public void initListWarrant(TransportTreeNode node, List<TransportToView> list)
	{
		if (node.getType() == TransportTreeNode.Transport)
		{
			list.add(node.getTransportToView());
		}
		for (TreeNode n : node.listChild)
		{
			initListWarrant((TransportTreeNode) n, list);
		}
	}
	
	// Skips null views and views without a position and fits the map to the rest; an empty list is
	// still passed to value.init.
	public void positionOnselectGroup(TransportTreeNode node)
	{
		List<TransportToView> list = new ArrayList<TransportToView>();
		initListWarrant(node, list);
		List<GeoPosition> gpl = new ArrayList<GeoPosition>();
		for (TransportToView ws : list)
		{
			if (ws != null && ws.getGeoposition() != null)
			{
				gpl.add(ws.getGeoposition());
			}
		}
		this.value.init(gpl);
	}
	
	
	RoadWAWSProxy roadWAWSProxy = (RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWA.class);
	
	// Roads currently switched on that have a parsed polygon, keyed by road id.
	public HashMap<Long, RoadTreeNode> geoms = new HashMap<Long, RoadTreeNode>();
	
	
	
	// Removes checked road leaves from geoms and unchecks the subtree; the loaded polygon stays on
	// the node, so switching the road on again needs no request.
	public void off(RoadTreeNode node)
	{
		if (node.isSelect())
		{
			if (node.getType() == RoadTreeNode.Road)
			{
				this.geoms.remove(node.getRoadWAUI().getId());
			}
		}
		node.setSelectWithoutChildren(false);
		for (TreeNode n : node.listChild)
		{
			off((RoadTreeNode) n);
		}
	}
	
	// On first switch-on a road's full record is fetched, its operational group's color applied,
	// and its area geometry parsed from text: a string containing "MULTIPOLYGON" becomes a
	// MultiPolygon, anything else a Polygon. A parse failure is swallowed and leaves the polygon
	// null, so the road is checked but not added to geoms and is fetched again next time.
	public void onn(RoadTreeNode node)
	{
		if (!node.isSelect())
		{
			if (node.getType() == RoadTreeNode.Road)
			{
				if (node.getCurrentPolygon() == null)
				{
				RoadWA roadWA = roadWAWSProxy.getCurrentObject(InitializedVariable.context, node.getRoadWAUI().getId());
				if (roadWA.getOperationalGroup() != null)
				{
					node.setColor(roadWA.getOperationalGroup().getColor());
				}
				try
				{
					if (roadWA.getAreageom().contains("MULTIPOLYGON"))
					{
						node.setCurrentPolygon(new MultiPolygon(roadWA.getAreageom()));
					} else
					{
						node.setCurrentPolygon(new Polygon(roadWA.getAreageom()));
					}
				} catch (Exception e)
				{
					
				}
				
				}
				if (node.getCurrentPolygon() != null)
				{
					this.geoms.put(node.getRoadWAUI().getId(), node);
				}
			}
		}
		node.setSelectWithoutChildren(true);
		for (TreeNode n : node.listChild)
		{
			onn((RoadTreeNode) n);
		}
	}
	
	// After switching off the map fits all roads; after switching on it fits the node's subtree.
	public void onOff(RoadTreeNode node)
	{
		if (node.isSelect())
		{
			off(node);
			positionOnFullListRoad();
		} else
		{
			onn(node);
			positionOnselectGroupRoad(node);
		}
		
		pc.getPanel().updateUIForPresentatorName("value");
	}
	
	
	
	//PGO 
	
	public HashMap<Long, GeoObjectExt> geomsG = new HashMap<Long, GeoObjectExt>();
	
	
	
	// A checked group removes its objects from geomsG but keeps them in the node's list for reuse.
	public void off(GeoObjectGroupNode node)
	{
		if (node.isSelect())
		{
			if (node.getType() == GeoObjectGroupNode.Group)
			{
				for(GeoObjectExt e : node.getListObject())
				{
					this.geomsG.remove(e.getId());
				}
				
			}
		}
		node.setSelectWithoutChildren(false);
		for (TreeNode n : node.listChild)
		{
			off((GeoObjectGroupNode) n);
		}
	}
	
	// A group's objects are loaded when its list is empty: type 0 objects are parsed as a Point,
	// others as Polygon or MultiPolygon as for roads, and parse errors leave the geometry unset.
	// Icon ids are gathered and fetched in one request, and each icon name is copied to every
	// object with a matching icon id. All the group's objects then go into geomsG, including those
	// whose geometry failed.
	public void onn(GeoObjectGroupNode node)
	{
		if (!node.isSelect())
		{
			if (node.getType() == GeoObjectGroupNode.Group)
			{
				if (node.getListObject().size() == 0)
				{
				GeoObjectWSProxy proxy = (GeoObjectWSProxy) CurrentProxyFactory.getProxy(GeoObjectExt.class);
				GeoObjectSearchCriteria sc = new GeoObjectSearchCriteria();
				sc.setGeoGroupIdList(new Long[] {node.getGroupExt().getId()});
				sc.setCount(Integer.MAX_VALUE);
				sc.setLoadWithCurrentObject(1);
				Object[] objects = proxy.getList(InitializedVariable.context, sc).getObjList();
				List<Long> icIds = new ArrayList<Long>();  
				if (objects != null) Arrays.asList(objects).forEach(o -> {
					GeoObjectExt g = (GeoObjectExt) o;
					if (g.getType().intValue() == 0)
					{
						try
						{
						g.setCurrentPolygon(new Point(g.getGeom()));
						} catch (Exception e)
						{
							
						}
					} else{
							
							try
							{
								if (g.getGeom().contains("MULTIPOLYGON"))
								{
									g.setCurrentPolygon(new MultiPolygon(g.getGeom()));
								} else
								{
									g.setCurrentPolygon(new Polygon(g.getGeom()));
								}
							} catch (Exception e)
							{
								
							}
							
					}
					node.getListObject().add(g);
					icIds.add(g.getIco().getId());
				});
				IconsListWSProxy proxy2 = (IconsListWSProxy) CurrentProxyFactory.getProxy(IconsList.class);
				IconsListSearchCriteria sc2 = new IconsListSearchCriteria();
				sc2.setIdList(icIds.toArray(new Long[icIds.size()]));
				Object[] objects2 = proxy2.getListWithUrl(InitializedVariable.context, sc2).getObjList();
				if (objects2 != null) Arrays.asList(objects2).forEach(o2 -> {
					IconsList i = (IconsList) o2;
					node.getListObject().stream().filter(sg -> i.getId().equals(sg.getIco().getId())).forEach(g -> g.setIcon(i.getIconName()));
				});
				
				}
				
				
				for(GeoObjectExt e : node.getListObject())
				{
					this.geomsG.put(e.getId(), e);
				}
				
			}
		}
		node.setSelectWithoutChildren(true);
		for (TreeNode n : node.listChild)
		{
			onn((GeoObjectGroupNode) n);
		}
	}
	
	
	// latlon: min lat, max lat, min lon, max lon
	protected void addMinMaxPGO(GeoObjectExt n, Double[] latlon)
	{
		// Widens the box with every point of the object's geometry, Y as latitude and X as
		// longitude; null slots take the first value. E.g. points (lon 37.5, lat 55.7) and (lon
		// 37.7, lat 55.6) give [55.6, 55.7, 37.5, 37.7].
		if (n.getCurrentPolygon() != null)
		{
			for (int i = 0; i < n.getCurrentPolygon().numPoints(); i++)
			{
				Point d = n.getCurrentPolygon().getPoint(i);							
				if (latlon[0] == null || d.getY() < latlon[0])
				{
					latlon[0] = d.getY();
				}
				if (latlon[1] == null || d.getY() > latlon[1])
				{
					latlon[1] = d.getY();
				}
				if (latlon[2] == null || d.getX() < latlon[2])
				{
					latlon[2] = d.getX();
				}
				if (latlon[3] == null || d.getX() > latlon[3])
				{
					latlon[3] = d.getX();
				}
			}
		}
	}
	
	
	// A group node contributes only its objects currently in geomsG and stops there; other nodes
	// recurse into their children.
	public void getMinMaxPGOR(GeoObjectGroupNode node, Double[] latlon)
	{
		if (node.getType() == GeoObjectGroupNode.Group)
		{
			for (GeoObjectExt g : node.getListObject())
			{
			
				if (this.geomsG.containsKey(g.getId()))
				{
					addMinMaxPGO(g, latlon);
				}
			}
			return;
		}
		for (TreeNode n : node.getChildrenFromPersistence())
		{
			getMinMaxPGOR((GeoObjectGroupNode)n, latlon);
		}
	}
	
	// Returns null before the geo-object tree has loaded or when no visible object has points;
	// zoomToTracks then receives null.
	public Double[] getMinMaxPGO(GeoObjectGroupNode node)
	{
		
		if (!initG)
		{
			return null;
		}
		Double[] latlon = new Double[4];
		getMinMaxPGOR(node, latlon);
		// Checking slot 0 is enough because every point sets all four slots together.
		if (latlon[0] == null)
		{
			return null;
		}
		
		return latlon;
	}
	
	public void positionOnFullListPGO()
	{
		if (value != null && value.mapViewer != null)
		{
			value.mapViewer.zoomToTracks(getMinMaxPGO(nodePGO));
		}
	}
	
	public void positionOnselectGroupPGO(GeoObjectGroupNode node)
	{
		if (value != null && value.mapViewer != null)
		{
			value.mapViewer.zoomToTracks(getMinMaxPGO(node));
		}
		
	}
	
	public void onOff(GeoObjectGroupNode node)
	{
		if (node.isSelect())
		{
			off(node);
			positionOnFullListPGO();
		} else
		{
			onn(node);
			positionOnselectGroupPGO(node);
		}
		pc.getPanel().updateUIForPresentatorName("value");
	}
	
	
	
	
	//Road WA min-max coordinates
	
	protected void addMinMax(RoadTreeNode n, Double[] latlon)
	{
		// Same box rule as addMinMaxPGO, applied to a road's polygon; a road whose polygon never
		// loaded adds nothing.
		if (n.getCurrentPolygon() != null)
		{
			for (int i = 0; i < n.getCurrentPolygon().numPoints(); i++)
			{
				Point d = n.getCurrentPolygon().getPoint(i);							
				if (latlon[0] == null || d.getY() < latlon[0])
				{
					latlon[0] = d.getY();
				}
				if (latlon[1] == null || d.getY() > latlon[1])
				{
					latlon[1] = d.getY();
				}
				if (latlon[2] == null || d.getX() < latlon[2])
				{
					latlon[2] = d.getX();
				}
				if (latlon[3] == null || d.getX() > latlon[3])
				{
					latlon[3] = d.getX();
				}
			}
		}
	}
	
	
	// Any road leaf in roadTNode with a loaded polygon counts, whether or not it is in geoms;
	// contains on the map values scans them once per visited node.
	public void getMinMaxRoadR(RoadTreeNode node, Double[] latlon)
	{
		if (this.roadTNode.values().contains(node))
		{
			addMinMax(node, latlon);
		}
		for (TreeNode n : node.getChildrenFromPersistence())
		{
			getMinMaxRoadR((RoadTreeNode)n, latlon);
		}
	}
	
	// Same null rules as getMinMaxPGO, gated by initR instead.
	public Double[] getMinMaxRoad(RoadTreeNode node)
	{
		
		if (!initR)
		{
			return null;
		}
		Double[] latlon = new Double[4];
		getMinMaxRoadR(node, latlon);
		if (latlon[0] == null)
		{
			return null;
		}
		
		return latlon;
	}
	
	public void positionOnFullListRoad()
	{
		if (value != null && value.mapViewer != null)
		{
			value.mapViewer.zoomToTracks(getMinMaxRoad(nodeRoad));
		}
	}
	
	public void positionOnselectGroupRoad(RoadTreeNode node)
	{
		if (value != null && value.mapViewer != null)
		{
			value.mapViewer.zoomToTracks(getMinMaxRoad(node));
		}
		
	}
	
	
	@Override
	public boolean isSelect()
	{
		// Exposes the select flag to the tree viewers through FinderNode.SelectFinder.
		return select;
	}
	
	@Override
	public void setSelect(boolean select)
	{
		this.select = select;
	}
	
	// Set by onClose, cleared by connected's worker thread, and polled every second by
	// TimerUpdateStateTask2.
	boolean needconnected = false;
	

}
