/*
 * Keeps a live list and map of transports in step with two trees, one by groups and one by crews.
 * At show time a background thread builds and ticks both trees. It then turns the ticked
 * transports of the groups tree into the shown devices, and refresh starts a single polling
 * thread. Each poll reads the last data of every shown device, sends only newer points to the map
 * value with a course from the previous point, and rereads the destination points. The trees are
 * locked on their root nodes, and clearing running in beforeDestroy ends the poller. The status
 * and crew buttons act on the transport last chosen through showInfo.
 */
package ru.raltezo.vms.ui.tracks.trackinrealtimelite;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapViewerWithOneTrackInRealTime;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.NodeType;
import ru.raltezo.vms.ui.tracks.OneTrack;
import ru.raltezo.vms.ui.tracks.TrackInRealTime2;
import ru.raltezo.vms.ui.tracks.TransportDevices;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.swing.viewers.tree.TreeNode;
import ru.branerix.beanviewer.swing.viewers.tree.TreeViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;
import ru.branerix.ws.objects.vms.Transport2GPSPointSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Crew;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2GPSPoint;
import ru.branerix.ws.objects.vms.entities.TransportStatus;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

/**
 * Real-time view of transports with two trees, by groups and by crews: the transports ticked in
 * the tree of groups are shown on the list and the map, their positions polled from the server.
 * The chosen transport gets a status or moves to another crew. The destination points of the
 * transports shown are read with their positions. Runtime parameter: InfoOnGPSDevice.
 */
@ListView(views = @View(title = "Отображение в реальном времени для СМП 2", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"))
public class TrackInRealTimeLite extends CommonObjectWithKey {

	/** seconds between two polls of the last positions */
	static final long POLL_SECONDS = 15;

	// Holds the transports and devices currently shown. initFullListIDFromTree refills it, and
	// every poll reads device and transport ids from it.
	protected TransportDevices devices;
	// Keeps one track per shown device, and each colour comes from its position in this list. It
	// is copy-on-write because the poller walks it while refresh, on another thread, clears and
	// refills it.
	protected final List<OneTrack> list = new CopyOnWriteArrayList<OneTrack>();
	// Root of the tree of groups, and also the lock for every read or change of that tree.
	protected TransportTreeNode node;
	// Root of the tree of crews, locked the same way as node.
	protected TransportTreeNode node2;
	// Maps a transport id to its destination point. It is cleared and refilled from the server at
	// each refresh and each poll.
	public HashMap<Long, Transport2GPSPoint> mapGeopCurrent = new HashMap<Long, Transport2GPSPoint>();
	protected MapValueWithTrack value;
	private List<Transport> listTransport = new ArrayList<Transport>();
	// Passed unchanged to the map value with each point. The workplace's InfoOnGPSDevice runtime
	// parameter replaces it when present.
	private String infoOnGPSDevice = "0100000";
	private TransportStatus transportStatus;
	private Crew crew;
	// Set by showInfo. It stays null when the chosen device has no transport, and then the status
	// and crew buttons show a warning.
	private Long selectTransportId;
	// Volatile, so the poller sees beforeDestroy clear it. refresh starts a poller only while it
	// is false.
	private volatile boolean running;
	// The last panel context handed in. refresh keeps it so it can still redraw the list and the
	// crew tree when called with null.
	private PanelContext panelContext;
	TransportWSProxy transportWSProxy;

	// Runtime parameters are read only when the page has a workplace. The map value is pointed
	// back at this object. Both tree roots start as the all-groups node and stay empty until
	// initTree and initAddTrees fill them.
	public TrackInRealTimeLite(String keyPage) {
		super(keyPage);
		if (InitializedVariable.getWorkplaceId(keyPage) != null) {
			HashMap<String, String> sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));
			if (sp.get("InfoOnGPSDevice") != null)
				infoOnGPSDevice = sp.get("InfoOnGPSDevice");
		}
		transportWSProxy = CurrentProxyFactory.getProxy(Transport.class, keyPage);
		devices = new TransportDevices(keyPage);
		value = new MapValueWithTrack();
		value.setTrackInRealTime2(this);
		node = new TransportTreeNodeGroup(TransportTreeNode.AllGroup, this);
		node2 = new TransportTreeNodeCrew(TransportTreeNode.AllGroup, this);
	}

	public void beforeShow(final PanelContext pc) {
		panelContext = pc;
		// The steps run off the calling thread, and their order matters. The groups tree must be
		// filled and ticked before initFullListIDFromTree reads its ticks, and the shown
		// transports must be set before refresh builds tracks from them.
		new Thread(new Runnable() {
			@Override
			public void run() {
				initTree();
				initAddTrees();
				setSelectNode(pc);
				setSelectAddNode(pc);
				initFullListIDFromTree();
				refresh(pc);
			}
		}).start();
	}

	public void beforeDestroy(PanelContext pc) {
		running = false;
	}

	// ---------------------------------------------------------------- trees

	/**
	 * Builds the tree of groups with the transports for which isShowObjectOnCrew holds.
	 */
	protected void initTree() {
		synchronized (node) {
			node.init();
			// Removal goes through the iterator because the children list changes while it is
			// walked. With isShowObjectOnCrew always true here nothing is removed, but a subclass
			// can override it to filter transports out.
			for (TreeNode g : node.getChildrenFromPersistence())
				for (Iterator<TreeNode> i = g.getChildrenFromPersistence().iterator(); i.hasNext();)
					if (!isShowObjectOnCrew((TransportTreeNode) i.next()))
						i.remove();
		}
	}

	/**
	 * Whether the transport of the node is shown in the trees.
	 */
	public boolean isShowObjectOnCrew(TransportTreeNode node) {
		return true;
	}

	/**
	 * Builds the tree of crews.
	 */
	protected void initAddTrees() {
		synchronized (node2) {
			node2.init();
		}
	}

	/**
	 * Ticks every node of the tree of groups.
	 */
	public void setSelectNode(PanelContext pc) {
		synchronized (node) {
			node.setSelect(true);
		}
		// The panel is redrawn only when a context is given; the tick itself does not depend on
		// it.
		if (pc != null)
			pc.getPanel().updateUIForPresentatorName("node");
	}

	protected void setSelectAddNode(PanelContext pc) {
		synchronized (node2) {
			node2.setSelect(true);
		}
		if (pc != null)
			pc.getPanel().updateUIForPresentatorName("node2");
	}

	protected void refreshAddNode(PanelContext pc) {
		synchronized (node2) {
			// Rebuilds the crew tree from scratch and then ticks every node again, so any earlier
			// unticks are lost.
			node2.init();
		}
		setSelectAddNode(pc);
	}

	protected void refreshViewAddNode(PanelContext pc) {
		pc.getPanel().updateUIForPresentatorName("node2");
	}

	/**
	 * Moves the transport's node to the node of its crew in the tree of crews.
	 */
	protected void selectTransportOnAddNode(Transport t, PanelContext pc) {
		synchronized (node2) {
			TransportTreeNodeCrew.changeCrewTransport(t, (TransportTreeNodeCrew) node2);
		}
		refreshViewAddNode(pc);
	}

	/**
	 * The transports ticked in the tree of groups become the transports shown, and the list shows
	 * them.
	 */
	public void initFullListIDFromTree() {
		List<Transport> l = new ArrayList<Transport>();
		synchronized (node) {
			// Only the transport nodes under each group are read, so a group counts only through
			// the ticks of its transports.
			for (TreeNode g : node.getChildrenFromPersistence())
				for (TreeNode t : g.getChildrenFromPersistence())
					if (((TransportTreeNode) t).isSelect())
						l.add(((TransportTreeNode) t).getTransport());
		}
		devices.setTransports(l);
		// The list is copied from devices rather than built from l, so it shows whatever
		// TransportDevices keeps from the set passed in.
		listTransport = new ArrayList<Transport>(devices.getListTransport());
	}

	/**
	 * Reads what the view tells of its transports besides the transports themselves (nothing
	 * here).
	 */
	protected void initListTransport() {
	}

	public TransportDevices getDevices() {
		return devices;
	}

	public String getTransportToString(Transport t) {
		// A missing registration number shows as an empty string.
		return t.getRegNum() == null ? "" : t.getRegNum();
	}

	public String getInfoOnGPSDevice() {
		return infoOnGPSDevice;
	}

	// ---------------------------------------------------------------- positions

	/**
	 * Starts showing the transports now shown: their tracks start afresh and positions (and
	 * destination points) are polled until the view closes.
	 */
	public void refresh(PanelContext pc) {
		if (pc != null)
			panelContext = pc;
		// Tracks and map tracks are dropped and rebuilt in the order of getFullListId. Colours are
		// therefore handed out again from index 0 and can change after a tick.
		list.clear();
		value.getTracksNDData().clear();
		for (Long id : devices.getFullListId())
			getOneTrack(id);
		// Destination points are read at once instead of waiting for the first poll, and connectGP
		// follows.
		updateGP(devices.getFullListTransportId(), true);
		connectGP();
		if (panelContext != null) {
			panelContext.getPanel().updateUIForPresentatorName("listTransport");
			refreshViewAddNode(panelContext);
		}
		// A poller starts only when none runs. Later refreshes reuse it, since it reads devices
		// anew on each pass.
		if (!running) {
			running = true;
			new Thread(new Runnable() {
				@Override
				public void run() {
					while (running) {
						try {
							// A failed poll is printed and the loop goes on; only an interrupt or
							// running turning false stops it.
							loadCurrentData();
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							// After beforeDestroy the thread still finishes its current sleep, up
							// to 15 seconds, before it sees running is false.
							Thread.sleep(POLL_SECONDS * 1000);
						} catch (InterruptedException e) {
							return;
						}
					}
				}
			}).start();
		}
	}

	/**
	 * Reads the destination points of the transports with the given ids (clear: those of the
	 * other transports are dropped).
	 */
	protected void updateGP(Long[] devicesFullListTransportId, boolean clear) {
		if (clear)
			mapGeopCurrent.clear();
		// With no transports, no request is sent, and the map stays cleared when clear is set.
		if (devicesFullListTransportId.length == 0)
			return;
		Transport2GPSPointSearchCriteria sc = new Transport2GPSPointSearchCriteria();
		// Integer.MAX_VALUE lifts the count limit. The window runs from one hour before now to one
		// hour after: the first add moves to -1 hour and the second add of 2 hours moves to +1
		// hour.
		sc.setCount(Integer.MAX_VALUE);
		sc.setTransportIdList(devicesFullListTransportId);
		Calendar c = Calendar.getInstance();
		c.add(Calendar.HOUR_OF_DAY, -1);
		sc.setDateFrom(c.getTime());
		c.add(Calendar.HOUR_OF_DAY, 2);
		sc.setDateTill(c.getTime());
		Transport2GPSPoint[] pp = transportWSProxy.getNextPointByTransportListId(InitializedVariable.getContext(getKeyPage()), sc);
		if (pp != null)
			for (Transport2GPSPoint p : pp)
				mapGeopCurrent.put(p.getTransport().getId(), p);
	}

	/**
	 * Keeps the destination points up to date between refreshes: they are read again at each
	 * poll.
	 */
	protected void connectGP() {
	}

	// Returns the track of deviceId, or creates one with a colour taken from the current list
	// size. For example, with two tracks already present, a new one gets colour index 2.
	private OneTrack getOneTrack(long deviceId) {
		for (OneTrack t : list)
			if (t.getDeviceId() == deviceId)
				return t;
		OneTrack t = new OneTrack(deviceId, new ArrayList<NDData>(), null);
		t.setColor(HelpUtils.getCurrentColor(list.size(), true));
		list.add(t);
		return t;
	}

	private void loadCurrentData() {
		Long[] ids = devices.getFullListId();
		if (ids.length > 0) {
			NDDataWSProxy proxy = CurrentProxyFactory.getProxy(NDData.class, getKeyPage());
			NDDataSearchCriteria sc = (NDDataSearchCriteria) proxy._getSearchCriteriaTemplate();
			sc.setDeviceIdList(ids);
			sc.setCount(Integer.MAX_VALUE);
			Object[] last = proxy.getLastData(InitializedVariable.getContext(getKeyPage()), sc);
			if (last != null)
				for (Object o : last) {
					NDData d = (NDData) o;
					OneTrack t = getOneTrack(d.getDeviceId());
					// Only a point newer than the last one drawn reaches the map, so polls that
					// return the same last point draw nothing. A track's first point has no
					// previous point, so its angle is null.
					if (t.getPrev() == null || t.getPrev().getCreatedDateTime().before(d.getCreatedDateTime())) {
						Double angle = t.getPrev() == null ? null : TrackInRealTime2.getAngle(t.getPrev(), d);
						value.event(d.getDeviceId(), d, false, angle, infoOnGPSDevice, NodeType.DEFAULT, t.getColor(), true);
						// The previous point is stored after the event, so the next course is
						// computed from this point.
						t.setPrev(d);
					}
				}
		}
		updateGP(devices.getFullListTransportId(), true);
	}

	/**
	 * Marks the transport of the device with id id (dev) or the transport with id id as chosen:
	 * on the list and on the map.
	 */
	public void showInfo(Long id, boolean dev, PanelContext pc) {
		// With dev set, id is a device id and its transport is looked up. Without dev, id is taken
		// as the transport id itself and t stays null.
		TransportExt t = dev ? devices.getTransportByDeviceId(id) : null;
		NavigationDevice d = devices.getDID(id, dev);
		// A device without a transport leaves no selection, so the status and crew buttons will
		// warn.
		selectTransportId = t != null ? t.getId() : (dev ? null : id);
		if (d != null)
			value.setSelectTrack(d.getId());
		pc.getPanel().updateUIForPresentatorName("value");
	}

	// ---------------------------------------------------------------- fields

	@ListField(fields = @Field(title = "", order = 0, viewer = TreeNodeViewer.class,
			propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.7:Tab1/Группы:0/hidemode 1, fillx# cell 0 0 5, spanx# cell 0 0 5"))
	public TransportTreeNode getNode() {
		return node;
	}

	@ListField(fields = @Field(title = "", order = 1, viewer = TreeNodeViewer.class,
			propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.7:Tab1/Бригады:0/hidemode 1, fillx# cell 0 0 5, spanx# cell 0 0 5"))
	public TransportTreeNode getNode2() {
		return node2;
	}

	@ListField(fields = @Field(title = "Транспорт", order = 30, content = TransportExt.class, viewer = ListViewerT.class,
			propertiesField = "keyContentView=inRealTime",
			propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.7:Tab1/Общий список:0/hidemode 1, fillx# cell 0 1 4, span # cell 0 0 4",
			panels = @PanelField(classView = @ClassView(clazz = ControlTransport.class, name = "control"))))
	public List<Transport> getListTransport() {
		return listTransport;
	}

	@ListField(fields = @Field(title = "Статус", content = TransportStatus.class, order = 40, viewer = FRCBaseDirectoryViewer.class,
			propertiesLayout = "Split1/h/l/0.25:Split1/v/r/0.7:2/wrap 4/null"))
	public TransportStatus getTransportStatus() {
		return transportStatus;
	}

	public void setTransportStatus(TransportStatus transportStatus) {
		this.transportStatus = transportStatus;
	}

	private TransportExt getSelectTransport() {
		// The transport is read again through the proxy by id and wrapped by devices. No selection
		// or a null result shows a warning and returns null.
		TransportExt t = selectTransportId == null ? null : devices.getTransport(transportWSProxy.getCurrentObject(InitializedVariable.getContext(getKeyPage()), selectTransportId));
		if (t == null)
			InitializedVariable.factory.runMessageEx(new WarningMessage("Нет выбранного транспорта"), new BeanViewerAction[] { new MessageOKButton() });
		return t;
	}

	BeanViewerAction<ViewerContext> btSetStatus = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object message) {
			PanelContext pc = getContext().getParentContext();
			// The status field is updated on the panel before transportStatus is read and sent.
			FieldPresentation fp = pc.getPanel().getPresentatorForName("transportStatus");
			pc.getPanel().updateField(fp);
			TransportExt t = getSelectTransport();
			if (t == null)
				return;
			// The server is updated first, then the local transport, then only that transport's
			// table row, so the whole list is not rebuilt.
			transportWSProxy.updateTransportStatusOne(InitializedVariable.getContext(getKeyPage()), t, transportStatus, new Date(), new Date());
			t.setTransportStatus(transportStatus);
			((ListViewerT<?>) pc.getPanel().getPresentatorForName("listTransport").getViewer()).updateTransportTable(t);
		}

		@Override
		public String getIcon() {
			return ResourceStrings.btArrowRight;
		}

		@Override
		public String getHint() {
			return "Сменить статус у ТС";
		}
	};

	@ListField(fields = @Field(title = "", order = 41, viewer = ActionButton.class, propertiesLayout = "Split1/h/l/0.25:Split1/v/r/0.7:2"))
	public BeanViewerAction<ViewerContext> getBtSetStatus() {
		return btSetStatus;
	}

	@ListField(fields = @Field(title = "Бригада", content = Crew.class, order = 42, viewer = FRCBaseDirectoryViewer.class,
			propertiesLayout = "Split1/h/l/0.25:Split1/v/r/0.7:2"))
	public Crew getCrew() {
		return crew;
	}

	public void setCrew(Crew crew) {
		this.crew = crew;
	}

	BeanViewerAction<ViewerContext> btSetCrew = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object message) {
			PanelContext pc = getContext().getParentContext();
			FieldPresentation fp = pc.getPanel().getPresentatorForName("crew");
			pc.getPanel().updateField(fp);
			TransportExt t = getSelectTransport();
			if (t == null)
				return;
			// The crew is set locally and saved, and then only the transport's node moves in the
			// crew tree; the tree is not rebuilt.
			t.setCrew(crew);
			transportWSProxy.save(InitializedVariable.getContext(getKeyPage()), t);
			selectTransportOnAddNode(t, pc);
		}

		@Override
		public String getIcon() {
			return ResourceStrings.btArrowRight;
		}

		@Override
		public String getHint() {
			return "Перевести ТС в бригаду";
		}
	};

	@ListField(fields = @Field(title = "", order = 43, viewer = ActionButton.class, propertiesLayout = "Split1/h/l/0.25:Split1/v/r/0.7:2"))
	public BeanViewerAction<ViewerContext> getBtSetCrew() {
		return btSetCrew;
	}

	@ListField(fields = @Field(title = "", order = 500, viewer = MapViewerWithOneTrackInRealTime.class, propertiesLayout = "Split1/h/r/0.25"))
	public MapValueWithTrack getValue() {
		return value;
	}

	/**
	 * Tree of groups or crews with a check box at each node: ticking shows the transports of the
	 * node (tree of groups), choosing a transport marks it.
	 */
	public static class TreeNodeViewer extends TreeViewer {

		public TreeNodeViewer(UIFactory<JComponent> factory) {
			super(factory);
			dndEnable(false);
			// One check box paints every cell, so each call must set all of its state.
			final JTree jt = (JTree) tree.getTreeComponent();
			final JCheckBox box = new JCheckBox();
			jt.setCellRenderer(new TreeCellRenderer() {
				@Override
				public Component getTreeCellRendererComponent(JTree t, Object v, boolean selected, boolean expanded, boolean leaf, int row,
						boolean hasFocus) {
					box.setText(String.valueOf(v));
					box.setSelected(v instanceof TransportTreeNode && ((TransportTreeNode) v).isSelect());
					// The box is opaque only when selected, so only the chosen node shows the
					// selection colour.
					box.setOpaque(selected);
					box.setBackground(UIManager.getColor("Tree.selectionBackground"));
					return box;
				}
			});
			// The width of a plain check box marks the tick area at the left of each row.
			final int boxWidth = new JCheckBox().getPreferredSize().width;
			jt.addMouseListener(new MouseAdapter() {
				@Override
				public void mousePressed(MouseEvent e) {
					TreePath p = jt.getPathForLocation(e.getX(), e.getY());
					if (p == null)
						return;
					TransportTreeNode n = (TransportTreeNode) p.getLastPathComponent();
					PanelContext pc = getViewerContext().getParentContext();
					TrackInRealTimeLite t = (TrackInRealTimeLite) pc.getObject();
					// A press within boxWidth of the row's left edge toggles the tick. A press
					// elsewhere on a transport node chooses that transport.
					if (e.getX() < jt.getPathBounds(p).x + boxWidth) {
						n.setSelect(!n.isSelect());
						jt.repaint();
						// The shown transports are recomputed and refresh runs only when the node
						// is a TransportTreeNodeGroup.
						if (n instanceof TransportTreeNodeGroup) {
							t.initFullListIDFromTree();
							t.refresh(pc);
						}
					} else if (n.getType() == TransportTreeNode.Transport)
						t.showInfo(n.getTransport().getId(), false, pc);
				}
			});
		}
	}

	/**
	 * List of the transports shown; choosing one marks it on the map.
	 */
	public static class ListViewerT<T> extends ListViewer<T> {

		public ListViewerT(UIFactory<T> factory) {
			super(factory);
			addActionOnSelect();
		}

		@Override
		protected void actionOnSelect() {
			super.actionOnSelect();
			List<?> l = getSelectedItems();
			// An empty selection leaves the chosen transport as it was.
			if (l == null || l.isEmpty())
				return;
			PanelContext pc = getViewerContext().getParentContext();
			((TrackInRealTimeLite) pc.getObject()).showInfo(((Transport) l.get(0)).getId(), false, pc);
		}

		/**
		 * Redraws the row of the transport t.
		 */
		public void updateTransportTable(Transport t) {
			JTable table = (JTable) getTM().getTableComponent();
			// The index in the viewer's list must be a table row. If it is out of range, the
			// transport is not in the table and nothing is fired.
			int k = getTM().list.indexOf(t);
			if (k < 0 || k >= table.getModel().getRowCount())
				return;
			((DefaultTableModel) table.getModel()).fireTableRowsUpdated(k, k);
		}
	}

	/**
	 * Controls above the list of transports: showing all transports of the tree of groups or none.
	 */
	@ListView(views = { @View(title = ""), @View(title = "", keyView = "3") })
	public static class ControlTransport {
		// Starts true, matching beforeShow, which ticks every node.
		private boolean showAllt = true;

		@ListField(fields = { @Field(title = "Все ТС", order = 10, changeAction = ChangeAllTS.class),
				@Field(title = "Все ТС", order = 10, keyView = "3", changeAction = ChangeAllTS.class) })
		public boolean isShowAllt() {
			return showAllt;
		}

		public void setShowAllt(boolean showAllt) {
			this.showAllt = showAllt;
		}
	}

	/**
	 * Ticks all nodes of the tree of groups or none and shows their transports.
	 */
	public static class ChangeAllTS extends ActionCalculatedObject {
		@Override
		public void actionPerformed(Object message) {
			// Skips changes fired while the viewer is being set up, so the initial value does not
			// rebuild the view.
			if (initializing)
				return;
			PanelContext cp = getContext().getParentContext();
			FieldPresentation fp = getContext().getPresentator();
			cp.getPanel().updateField(fp);
			ControlTransport ct = (ControlTransport) cp.getObject();
			// Two levels above the control's panel is the panel holding TrackInRealTimeLite.
			PanelContext pc = cp.getParentContext().getParentContext();
			TrackInRealTimeLite t = (TrackInRealTimeLite) pc.getObject();
			// All groups are ticked or unticked under the tree lock, then redrawn, and then the
			// shown transports and tracks are rebuilt.
			synchronized (t.node) {
				t.node.setSelect(ct.isShowAllt());
			}
			pc.getPanel().updateUIForPresentatorName("node");
			t.initFullListIDFromTree();
			t.refresh(pc);
		}
	}
}
