/*
 * Shows ticked transports live on a map, with one drawing thread per track and one polling thread
 * per load. Each loadData takes a new number in idLoad, refills the tracks from the last points
 * and starts those threads. Every thread keeps its load number and stops once idLoad moves on or
 * state leaves 1, so a refresh retires the old threads without interrupting them. The poller
 * pushes newer points into each OneTrack, whose own thread pops them and sends them to the map
 * with a course and green and yellow ageing times. Ticking in the tree adds tracks for new devices
 * without starting a new load.
 */
package ru.raltezo.vms.ui.tracks.trackinrealtimelite.withuitransport;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.NodeType;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.TrackNDData;
import ru.raltezo.vms.ui.tracks.CanPositionTS;
import ru.raltezo.vms.ui.tracks.OneTrack;
import ru.raltezo.vms.ui.tracks.TrackInRealTime2;
import ru.raltezo.vms.ui.tracks.tracksmp.MapViewerWithOneTrackInRealTimeSMP;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.viewers.tree.TreeNode;
import ru.branerix.beanviewer.swing.viewers.tree.TreeViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.NDData;

/**
 * Real-time view of transports drawn as icons turned along their course and coloured by the age
 * of their last point: the transports ticked in the tree (light TransportUI objects) are shown,
 * each with its own drawing thread, their positions polled from the server under one load id, so
 * that a reload ends the threads of the one before. Runtime parameter: InfoOnGPSDevice.
 */
@ListView(views = @View(title = "Отображение в реальном времени с иконками бригад", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"))
public class TrackInRealTimeLiteImageFromCrewWithAngle extends CommonObjectWithKey implements CanPositionTS {

	/** seconds between two polls of the last positions */
	static final long POLL_SECONDS = 15;

	protected Devices devices = new Devices();
	// Tracks of the current load. It is copy-on-write because drawing, polling and UI threads walk
	// it while loadData and addLoadData change it.
	protected final List<OneTrack> list = new CopyOnWriteArrayList<OneTrack>();
	protected TransportTreeNode node;
	/** id of the current load; threads of another load end */
	protected long idLoad = 0;
	// Holds 1 while the view runs. beforeDestroy sets it to 0, which ends every thread at its next
	// check.
	private volatile int state = 0;
	private MapValueWithTrack value;
	// Passed unchanged to the map, and replaced by the workplace's InfoOnGPSDevice runtime
	// parameter when present.
	private String infoOnGPSDevice = "0100000";

	public TrackInRealTimeLiteImageFromCrewWithAngle(String keyPage) {
		super(keyPage);
		if (InitializedVariable.getWorkplaceId(keyPage) != null) {
			HashMap<String, String> sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));
			if (sp.get("InfoOnGPSDevice") != null)
				infoOnGPSDevice = sp.get("InfoOnGPSDevice");
		}
		value = new MapValueWithTrack();
		value.setTrackInRealTime2(this);
		// The tree root exists from construction but stays empty until beforeShow fills it.
		initTree();
	}

	/**
	 * Transports shown, by the ids of their devices.
	 */
	public class Devices {
		private final HashMap<Long, TransportUI> byDevice = new HashMap<Long, TransportUI>();

		/**
		 * Returns the live map itself, so callers outside the lock see later changes.
		 */
		public synchronized HashMap<Long, TransportUI> getDevices() {
			return byDevice;
		}

		/**
		 * The transports ticked in the tree (with a device) become the transports shown.
		 */
		public synchronized void setFullList() {
			// The map is cleared first, so unticked transports drop out, and transports without a
			// device are never kept. The lock order is devices, then node.
			byDevice.clear();
			synchronized (node) {
				for (TreeNode g : node.getChildrenFromPersistence())
					for (TreeNode t : g.getChildrenFromPersistence()) {
						TransportUI tr = ((TransportTreeNode) t).getTransport();
						if (((TransportTreeNode) t).isSelect() && tr != null && tr.getDeviceId() != null)
							byDevice.put(tr.getDeviceId(), tr);
					}
			}
		}

		public synchronized Long[] getFullListId() {
			// Returns a snapshot array that callers can loop over while the map changes.
			return byDevice.keySet().toArray(new Long[0]);
		}

		public synchronized TransportUI getTransportByDId(long deviceId) {
			return byDevice.get(deviceId);
		}
	}

	public Devices getDevices() {
		return devices;
	}

	protected void initTree() {
		node = new TransportTreeNodeGroup(TransportTreeNode.AllGroup, this);
	}

	public void beforeShow(final PanelContext pc) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				synchronized (node) {
					// The tree is built and fully ticked only the first time; on a later show the
					// earlier ticks are kept.
					if (node.getChildrenFromPersistence().size() == 0) {
						node.init();
						node.setSelect(true);
					}
				}
				pc.getPanel().updateUIForPresentatorName("node");
				refresh(pc);
			}
		}).start();
	}

	public void beforeDestroy(PanelContext pc) {
		setState(0);
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	/**
	 * Starts a new load of the transports ticked in the tree.
	 */
	public void refresh(PanelContext pc) {
		devices.setFullList();
		// Each refresh starts load idLoad + 1. For example, load 3 after load 2 ends every thread
		// of load 2.
		loadData(idLoad + 1);
	}

	/**
	 * The tick of the tree has changed: the transports shown follow it.
	 */
	public void setFullListId() {
		devices.setFullList();
		// Only devices without a track get one. Devices no longer ticked keep their track and
		// thread until the next load.
		addLoadData(devices.getFullListId());
	}

	/**
	 * Load number idLoad: the tracks start from the last points and are drawn and polled until
	 * another load starts.
	 */
	public void loadData(long idLoad) {
		// idLoad is set before any thread starts, so every thread captures the new number.
		this.idLoad = idLoad;
		setState(1);
		list.clear();
		value.getTracksNDData().clear();
		Object[] last = loadListLastPoint();
		if (last != null)
			for (Object o : last) {
				NDData d = (NDData) o;
				OneTrack t = new OneTrack(d.getDeviceId(), new ArrayList<NDData>(), null);
				t.setColor(HelpUtils.getCurrentColor(list.size(), true));
				// The last point is queued so the track's thread draws it first. dateS records the
				// newest time taken, which polls compare against.
				t.pushNDData(d);
				t.setDateS(d.getCreatedDateTime());
				list.add(t);
			}
		// Drawing threads start for the tracks just made, then one poller starts for the load.
		runView(list);
		runView();
	}

	public Object[] loadListLastPoint() {
		return loadListLastPoint(devices.getFullListId());
	}

	/**
	 * The last points of the devices.
	 */
	public Object[] loadListLastPoint(Long[] listId) {
		// With no devices, no request is sent and null is returned, which callers treat as nothing
		// loaded.
		if (listId.length == 0)
			return null;
		NDDataWSProxy proxy = CurrentProxyFactory.getProxy(NDData.class, getKeyPage());
		NDDataSearchCriteria sc = (NDDataSearchCriteria) proxy._getSearchCriteriaTemplate();
		sc.setDeviceIdList(listId);
		sc.setCount(Integer.MAX_VALUE);
		return proxy.getLastData(InitializedVariable.getContext(getKeyPage()), sc);
	}

	/**
	 * Adds tracks for the devices that have none and starts drawing them; returns the new tracks.
	 */
	public List<OneTrack> addLoadData(Long[] newIds) {
		List<OneTrack> added = new ArrayList<OneTrack>();
		for (Long id : newIds) {
			boolean has = false;
			for (OneTrack t : list)
				has |= t.getDeviceId() == id;
			if (!has) {
				OneTrack t = new OneTrack(id, new ArrayList<NDData>(), null);
				t.setColor(HelpUtils.getCurrentColor(list.size(), true));
				list.add(t);
				added.add(t);
			}
		}
		// Only the new tracks get threads. No new load starts, so the running poller reaches them
		// on its next pass.
		runView(added);
		return added;
	}

	/**
	 * Polls the last points of the devices shown while this load lasts.
	 */
	public void runView() {
		final long id = idLoad;
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The sleep comes first, so the first poll runs 15 seconds after the load starts,
				// while loadData's points cover the start.
				while (state == 1 && idLoad == id) {
					try {
						Thread.sleep(POLL_SECONDS * 1000);
						Object[] last = loadListLastPoint();
						if (last != null)
							for (Object o : last) {
								NDData d = (NDData) o;
								for (OneTrack t : list)
									if (t.getDeviceId() == d.getDeviceId() && (t.getDateS() == null || t.getDateS().before(d.getCreatedDateTime()))) {
										t.pushNDData(d);
										t.setDateS(d.getCreatedDateTime());
									}
							}
					} catch (InterruptedException e) {
						return;
					} catch (Exception e) {
						// Any other failure is printed and polling goes on.
						e.printStackTrace();
					}
				}
			}
		}).start();
	}

	/**
	 * Starts drawing the tracks, a thread each.
	 */
	public void runView(List<OneTrack> tracks) {
		for (final OneTrack t : tracks) {
			// The track's state is set to 1 before its thread starts, and the thread sets it back
			// to 0 in finally when it ends.
			t.setState(1);
			new Thread(new Runnable() {
				@Override
				public void run() {
					runViewTransport(t);
				}
			}).start();
		}
	}

	/**
	 * Draws the points put into the track while this load lasts.
	 */
	protected void runViewTransport(OneTrack t) {
		final long id = idLoad;
		try {
			while (state == 1 && idLoad == id) {
				NDData d = t.popNDData();
				if (d == null) {
					// With an empty queue the thread waits a second and checks again, so it ends
					// within about a second after its load does.
					Thread.sleep(1000);
					continue;
				}
				value.event(getTrackNDDataCreate(t, d), d);
				// The previous point is stored after drawing, so the next course starts from this
				// point.
				t.setPrev(d);
			}
		} catch (InterruptedException e) {
		} finally {
			t.setState(0);
		}
	}

	/**
	 * The map track of the device of data, with the course to data and the times after which its
	 * icon turns from green to yellow and red.
	 */
	public TrackNDData getTrackNDDataCreate(OneTrack track, NDData data) {
		// The first point, or the same point again, takes the device's own direction. Any other
		// point takes the course from the previous point to this one.
		Double angle = track.getPrev() == null || track.getPrev() == data ? data.getDirection() : TrackInRealTime2.getAngle(track.getPrev(), data);
		TrackNDData t = value.getTrackNDDataCreate(data.getDeviceId(), true, angle, infoOnGPSDevice, NodeType.STATE, track.getColor(), true);
		Long green = value.mapViewerWithTrack == null ? null : value.getLongTime("TimeGreen");
		Long yellow = value.mapViewerWithTrack == null ? null : value.getLongTime("TimeYellow");
		// Defaults apply when the map has no viewer or no setting: green is 5 * 60000 = 300000 ms
		// and yellow is 15 * 60000 = 900000 ms.
		t.setParameter("TimeGreen", green == null ? 5 * 60000L : green);
		t.setParameter("TimeYellow", yellow == null ? 15 * 60000L : yellow);
		return t;
	}

	/**
	 * Marks the track of the device with id id (dev) or of the transport with id id on the map.
	 */
	public void showInfo(Long id, boolean dev, PanelContext pc) {
		Long deviceId = id;
		// A transport id is turned into its device id by searching the shown transports. If none
		// matches, id itself is used as the device id.
		if (!dev)
			for (TransportUI t : devices.getDevices().values())
				if (id.equals(t.getId()))
					deviceId = t.getDeviceId();
		value.setSelectTrack(deviceId);
		pc.getPanel().updateUIForPresentatorName("value");
	}

	/**
	 * Centres the map on the last point of the device that raised the event.
	 */
	@Override
	public void positionTS(EventUI eventUI) {
		// The initiator is used as a device id, and events without one are ignored.
		if (eventUI.getInitiator() == null)
			return;
		value.setSelectTrack(eventUI.getInitiator());
		// The map is centred only when the track has already drawn a point.
		for (OneTrack t : list)
			if (t.getDeviceId() == eventUI.getInitiator() && t.getPrev() != null)
				value.setCenterPosition(new double[] { t.getPrev().getLat(), t.getPrev().getLon() });
	}

	@Override
	public String getTransportToString(TransportUI transport) {
		return getTransportToString2(transport);
	}

	/**
	 * Kind and registration number, e.g. "Bus - A123BC".
	 */
	public static String getTransportToString2(TransportUI t) {
		return (t.getTransportKind() == null ? "" : t.getTransportKind()) + " - " + (t.getRegNum() == null ? "" : t.getRegNum());
	}

	@ListField(fields = @Field(title = "", order = 0, viewer = TreeNodeViewer2.class,
			propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.7:Tab1/Группы:0/hidemode 1, fillx# cell 0 1 4, spanx# cell 0 1 4"))
	public TransportTreeNode getNode() {
		return node;
	}

	@Override
	@ListField(fields = @Field(title = "", order = 500, viewer = MapViewerWithOneTrackInRealTimeSMP.class, propertiesLayout = "Split1/h/r/0.25"))
	public MapValueWithTrack getValue() {
		return value;
	}

	/**
	 * Tree of transports with a check box at each node: ticking shows the transports of the node,
	 * choosing a transport marks it on the map.
	 */
	public static class TreeNodeViewer2 extends TreeViewer {

		public TreeNodeViewer2(UIFactory<JComponent> factory) {
			super(factory);
			dndEnable(false);
			final JTree jt = (JTree) tree.getTreeComponent();
			final JCheckBox box = new JCheckBox();
			jt.setCellRenderer(new TreeCellRenderer() {
				@Override
				public Component getTreeCellRendererComponent(JTree t, Object v, boolean selected, boolean expanded, boolean leaf, int row,
						boolean hasFocus) {
					box.setText(String.valueOf(v));
					box.setSelected(v instanceof TransportTreeNode && ((TransportTreeNode) v).isSelect());
					box.setOpaque(selected);
					box.setBackground(UIManager.getColor("Tree.selectionBackground"));
					return box;
				}
			});
			final int boxWidth = new JCheckBox().getPreferredSize().width;
			jt.addMouseListener(new MouseAdapter() {
				@Override
				public void mousePressed(MouseEvent e) {
					TreePath p = jt.getPathForLocation(e.getX(), e.getY());
					if (p == null)
						return;
					// The pressed node becomes the selection first, because actionOnOff and
					// actionOnSelect both act on the selection.
					setSelection(p.getLastPathComponent());
					// A press within a check box's width of the row's left edge toggles the tick.
					// A press elsewhere only marks the node, with center false, so the map does
					// not move.
					if (e.getX() < jt.getPathBounds(p).x + boxWidth)
						actionOnOff();
					else
						actionOnSelect(false);
				}
			});
		}

		private TrackInRealTimeLiteImageFromCrewWithAngle getTrack() {
			return (TrackInRealTimeLiteImageFromCrewWithAngle) getViewerContext().getParentContext().getObject();
		}

		/**
		 * Ticks or unticks the chosen node and shows the transports ticked.
		 */
		public void actionOnOff() {
			List<Object> l = getSelectedItems();
			if (l == null || l.isEmpty())
				return;
			TransportTreeNode n = (TransportTreeNode) l.get(0);
			if (n.getType() == TransportTreeNode.Group && n.getChildCount() == 0)
				n.initTransportWithMessage(); // a group built without its transports (routes) loads them now
			n.setSelect(!n.isSelect());
			repaint();
			// Ticks only add tracks for newly ticked devices; unticked ones keep drawing until the
			// next load.
			getTrack().setFullListId();
		}

		/**
		 * Marks the chosen transport on the map (center: the map is centred on it).
		 */
		public void actionOnSelect(boolean center) {
			List<Object> l = getSelectedItems();
			if (l == null || l.isEmpty() || ((TransportTreeNode) l.get(0)).getType() != TransportTreeNode.Transport)
				return;
			TransportUI t = ((TransportTreeNode) l.get(0)).getTransport();
			TrackInRealTimeLiteImageFromCrewWithAngle track = getTrack();
			// A transport without a device has no track, so nothing is marked.
			if (t.getDeviceId() == null)
				return;
			track.showInfo(t.getDeviceId(), true, getViewerContext().getParentContext());
			if (center)
				for (OneTrack o : track.list)
					if (o.getDeviceId() == t.getDeviceId() && o.getPrev() != null)
						track.getValue().setCenterPosition(new double[] { o.getPrev().getLat(), o.getPrev().getLon() });
		}

		public void repaint() {
			((JTree) tree.getTreeComponent()).repaint();
		}
	}
}
