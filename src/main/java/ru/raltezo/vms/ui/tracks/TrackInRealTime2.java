/*
 * Shows transports on a map in near real time and measures their route lengths to a destination
 * point. A tree of transport groups decides which transports are shown; their device ids feed a
 * background thread that asks the server for each device's last point every POLL_SECONDS seconds.
 * New points go into per-device OneTrack queues, then are drained onto the map value with a
 * heading worked out from the previous point. The tree, the filtered transport list, the device
 * data rows, the destination fields and the route list are bean properties that the panel lays out
 * through their annotations, and actions refresh them by presentator name. The tree node is the
 * lock shared by the UI thread and the worker threads.
 */
package ru.raltezo.vms.ui.tracks;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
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

import org.jxmapviewer.viewer.GeoPosition;

import net.sf.geographiclib.Geodesic;
import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.longTask.ComponentTask.ViewerStateProgressBar;
import ru.raltezo.common.ui.longTask.StateTask;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.building.AdvancedItemDirectoryViewer;
import ru.raltezo.vms.ui.mapviewer.MapViewer;
import ru.raltezo.vms.ui.mapviewer.imap.IMapViewerWithOneTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapViewerWithOneTrackInRealTime;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.NodeType;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.TrackNDData;
import ru.raltezo.vms.ui.police.operationalinformation.Routes;
import ru.raltezo.vms.ui.tracks.tracksmp.TrackInRealTimeSMP;
import ru.raltezo.vms.ui.tracks.transporttree.TransportTreeNode;
import ru.raltezo.vms.ui.transport.UpdateTransportGroupPanel;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.swing.viewers.tree.TreeNode;
import ru.branerix.beanviewer.swing.viewers.tree.TreeViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.ListActionViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.BuildingWSProxy;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.ws.objects.vms.AdvancedSearchItem;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;
import ru.branerix.ws.objects.vms.NavigationPoint;
import ru.branerix.ws.objects.vms.entities.Building;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.TransportGroup;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

/**
 * Real-time view of transports: a tree of transport groups whose ticked transports are shown, their
 * list and their last positions on the map, polled from the server every few seconds, with the
 * data of the chosen device, and a destination point (address or coordinates) to which the
 * lengths of the routes of the transports are calculated. Runtime parameters: InfoOnGPSDevice,
 * StatusCodesForSearch, TemplateDisplayLatLon, InnerRoute, TransportType4CalcPathKey.
 */
@ListView(views = @View(title = "Отображение данных в реальном времени new", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"))
public class TrackInRealTime2 extends CommonObjectWithKey {

	/** seconds between two polls of the last positions */
	static final long POLL_SECONDS = 15;

	// Holds the transports now shown and maps them to their device ids and back. Every data load,
	// track and route calculation starts from its getFullListId.
	protected TransportDevices devices;
	// One track per shown device. It is a copy-on-write list because the poll thread walks it
	// while refresh clears it and showInfo or getOneTrack add to it from other threads.
	protected final List<OneTrack> list = new CopyOnWriteArrayList<OneTrack>();
	// Root of the group tree; code that reads or changes its children or ticks synchronizes on it.
	protected TransportTreeNode node;
	// Set by showInfo to the id of the device whose data rows are shown, or null when no device
	// was found.
	protected Long selectDeviceId;
	/** minutes around now in which the destination points of transports are looked for */
	protected int timeIntervalGeoPoint = 30;
	// Intervals in milliseconds: 30 * 60 * 1000 = 1,800,000 and 5 * 60 * 1000 = 300,000.
	protected long timeNoData = 30 * 60 * 1000L;
	protected long timeParking = 5 * 60 * 1000L;
	protected long timeLongParking = 30 * 60 * 1000L;
	protected boolean transportWithoutMobileDevice = false;
	protected SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

	// Map model that receives every point through event() and keeps one TrackNDData per device.
	protected MapValueWithTrack value;
	// Runtime parameters of the workplace. It stays empty when the key page has no workplace, so
	// every field below keeps its default.
	HashMap<String, String> sp = new HashMap<String, String>();
	private List<Transport> listTransport = new ArrayList<Transport>();
	private List<DopInfo> listInfo = new ArrayList<DopInfo>();
	private List<PathInfo> listPath = new ArrayList<PathInfo>();
	private List<BeanViewerAction<ViewerContext>> listEasyBt = new ArrayList<BeanViewerAction<ViewerContext>>();
	private boolean showHint = true;
	private boolean showAllGroup = true;
	private boolean transportFromTree = true;
	private boolean fRestrictionDate = false;
	// Age limit of loaded points as {hours, minutes}, applied only while fRestrictionDate is set;
	// {1, 0} means one hour.
	private Integer[] dateRestriction = new Integer[] { 1, 0 };
	private TransportGroup transportGroup;
	private String filter;
	private String status;
	// Passed unchanged to the map with every point.
	private String infoOnGPSDevice = "0100000";
	// StatusCodesForSearch split at commas without trimming, so "1, 2" gives "1" and " 2".
	private String[] statusCode;
	private String statusCodeSearch;
	private String templConvertLatLon = MapViewer.templConvertLatLon;
	private boolean innerRoute = false;
	private String transportType4CalcPathKey;
	private AdvancedSearchItem advancedItem;
	private String latitude;
	private String longitude;
	// Destination point as {lat, lon}, set only by setNewAlarmPoint. While it is null the route
	// calculation refuses to run.
	private Double[] alarmPoint;
	private StateTask stateTask;
	// True while a poll thread is meant to run. It is volatile so the thread sees the write made
	// by beforeDestroy on another thread.
	private volatile boolean running;
	// Last panel context given to beforeShow or refresh, used by the poll thread to refresh the
	// status field.
	private PanelContext panelContext;

	// Reads the runtime parameters first, because they override field defaults. It then builds the
	// devices, the tree and the map value.
	public TrackInRealTime2(String keyPage) {
		super(keyPage);
		if (InitializedVariable.getWorkplaceId(keyPage) != null)
			sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));
		// Each parameter replaces its default only when present, so a missing key leaves the
		// initial value.
		if (sp.get("InfoOnGPSDevice") != null)
			infoOnGPSDevice = sp.get("InfoOnGPSDevice");
		if (sp.get("StatusCodesForSearch") != null) {
			statusCodeSearch = sp.get("StatusCodesForSearch");
			statusCode = statusCodeSearch.split(",");
		}
		if (sp.get("TemplateDisplayLatLon") != null)
			templConvertLatLon = sp.get("TemplateDisplayLatLon");
		// Only the exact strings "1" and "true" enable it; "TRUE" or "yes" leave it false.
		innerRoute = "1".equals(sp.get("InnerRoute")) || "true".equals(sp.get("InnerRoute"));
		transportType4CalcPathKey = sp.get("TransportType4CalcPathKey");
		devices = new TransportDevices(keyPage);
		node = new TransportTreeNode(TransportTreeNode.AllGroup, this);
		value = new MapValueWithTrack();
		// The map value gets a back reference before the tree is filled, so anything it asks of
		// this object later finds the fields set.
		value.setTrackInRealTime2(this);
		setDefaultTransportGroup();
		// With a null context this only fills and ticks the tree; there is no panel yet to
		// repaint.
		setSelectNode(null);
	}

	/**
	 * The transport group chosen at start: the first one.
	 */
	protected void setDefaultTransportGroup() {
	}

	// Keeps the context so later refreshes can update fields, then does the first fill off the
	// calling thread. Every transport starts ticked, so the list, the status and the poller start
	// with all of them.
	public void beforeShow(final PanelContext pc) {
		panelContext = pc;
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Repainting the tree under its lock keeps it from being read while another thread
				// rebuilds it.
				synchronized (node) {
					pc.getPanel().updateUIForPresentatorName("node");
				}
				// Must run before refresh, which creates tracks only for the device ids set here.
				initFullListIDFromTree();
				refresh(pc);
			}
		}).start();
	}

	// The poll loop checks this flag only after each sleep, so up to POLL_SECONDS seconds can pass
	// before it stops.
	public void beforeDestroy(PanelContext pc) {
		running = false;
	}

	// ---------------------------------------------------------------- transports and devices

	/**
	 * Builds the tree when it is empty and ticks every node of it.
	 */
	public void setSelectNode(PanelContext pc) {
		// init runs only when the root has no children, so a built tree is not reloaded. Ticking
		// the root happens every time.
		synchronized (node) {
			if (node.getChildrenFromPersistence().size() == 0)
				node.init();
			node.setSelect(true);
		}
		// Null from the constructor, where no panel exists yet.
		if (pc != null)
			pc.getPanel().updateUIForPresentatorName("node");
	}

	/**
	 * The transports ticked in the tree become the transports shown.
	 */
	public void initFullListIDFromTree() {
		// Walks exactly two levels, groups then their transports. When transportFromTree is false
		// the ticks are ignored and every transport in the tree is taken.
		List<Transport> l = new ArrayList<Transport>();
		synchronized (node) {
			for (TreeNode g : node.getChildrenFromPersistence())
				for (TreeNode t : g.getChildrenFromPersistence())
					if (((TransportTreeNode) t).isSelect() || !getTransportFromTree())
						l.add(((TransportTreeNode) t).getTransport());
		}
		// Replaces the shown set, which changes getFullListId for the next load.
		devices.setTransports(l);
		// Rebuilds the filtered list from the new set. With a null message it still works when the
		// button has no context yet.
		getApplyFilter().apply(null);
	}

	public TransportDevices getDevices() {
		return devices;
	}

	/**
	 * Ids of the devices whose data is shown.
	 */
	public Long[] getFullListID() {
		return devices.getFullListId();
	}

	/**
	 * The last point of each device shown (only points of the last dateRestriction hours and
	 * minutes when fRestrictionDate is set).
	 */
	public Object[] loadListLastPoint() {
		// An empty id list returns null instead of asking the server; callers skip null.
		Long[] ids = devices.getFullListId();
		if (ids.length == 0)
			return null;
		NDDataWSProxy proxy = CurrentProxyFactory.getProxy(NDData.class, getKeyPage());
		NDDataSearchCriteria sc = (NDDataSearchCriteria) proxy._getSearchCriteriaTemplate();
		sc.setDeviceIdList(ids);
		sc.setCount(Integer.MAX_VALUE);
		// The window start is now minus (hours * 60 + minutes) minutes. With {1, 30} that is (60 +
		// 30) * 60000 = 5,400,000 ms, an hour and a half back.
		if (getfRestrictionDate() && getDateRestriction() != null)
			sc.setCreatedDateTimeFrom(new Date(System.currentTimeMillis() - (getDateRestriction()[0] * 60L + getDateRestriction()[1]) * 60000L));
		// Returns the server's array of last points, which are cast to NDData by loadCurrentData.
		return proxy.getLastData(InitializedVariable.getContext(getKeyPage()), sc);
	}

	/**
	 * Puts the new last points into the tracks of their devices.
	 */
	protected void loadCurrentData() {
		// Merges the server's last points into the tracks. A point is queued only when it is newer
		// than the last accepted time of its track, so the same last point polled twice is queued
		// once.
		Object[] last = loadListLastPoint();
		if (last != null)
			for (Object o : last) {
				NDData d = (NDData) o;
				OneTrack t = getOneTrack(d.getDeviceId());
				// A new track starts at Date(0), so its first point is always newer and accepted.
				if (t.getDateS().before(d.getCreatedDateTime())) {
					t.pushNDData(d);
					t.setDateS(d.getCreatedDateTime());
				}
			}
		// Runs after the points are queued, on the poll thread, before showTracks draws them.
		getTransportStatusFromServer();
	}

	/**
	 * Fetches the states of the transports the view shows besides their positions.
	 */
	protected void getTransportStatusFromServer() {
	}

	// Finds the track of deviceId by a linear search, or creates and adds one. Callers such as
	// showInfo and the route calculation can therefore add a track for any id they pass.
	private OneTrack getOneTrack(long deviceId) {
		for (OneTrack t : list)
			if (t.getDeviceId() == deviceId)
				return t;
		// A new track has an empty point list and no previous point, so its heading is null until
		// a second point comes.
		OneTrack t = new OneTrack(deviceId, new ArrayList<NDData>(), null);
		t.setDateS(new Date(0));
		// The color is picked from list.size() before the add. With two tracks present the new one
		// gets color index 2.
		setColorTrack(t, devices.getTransportByDeviceId(deviceId));
		list.add(t);
		return t;
	}

	// Picks the color from the track count alone; the transport is not read here.
	protected void setColorTrack(OneTrack track, Transport t) {
		track.setColor(HelpUtils.getCurrentColor(list.size(), true));
	}

	/**
	 * Whether only the last point of the transport is drawn (not its way since the view opened).
	 */
	protected boolean onlyC(TransportExt t) {
		// Returns false for every transport, so every shown point is drawn as part of a way, not
		// alone.
		return false;
	}

	/**
	 * Brings the transport's state on the list in line with its new point.
	 */
	protected void updateStateTS(OneTrack track, NDData data) {
	}

	/**
	 * Starts showing the transports now shown: their tracks start afresh and positions are polled
	 * until the view closes.
	 */
	public void refresh(PanelContext pc) {
		// A null context keeps the one already stored, so the poll thread can call through
		// showTracks without one.
		if (pc != null)
			panelContext = pc;
		// Clearing both the tracks and the map's tracks makes every way start afresh. Accept times
		// also reset to Date(0), so the next poll reloads each last point.
		list.clear();
		value.getTracksNDData().clear();
		// Creates an empty track per shown device now, so the colors follow the order of
		// getFullListId.
		for (Long id : devices.getFullListId())
			getOneTrack(id);
		updateStatus();
		if (panelContext != null) {
			panelContext.getPanel().updateUIForPresentatorName("listTransport");
			panelContext.getPanel().updateUIForPresentatorName("status");
		}
		// Starts a poll thread only when none is running, so calling refresh again, for example on
		// each tree tick, reuses the running thread.
		if (!running) {
			running = true;
			new Thread(new Runnable() {
				@Override
				public void run() {
					// One cycle loads, then draws. An exception is printed and the loop goes on,
					// so one failed poll does not stop later ones.
					while (running) {
						try {
							loadCurrentData();
							showTracks();
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							// The pause comes after each cycle, so the first load happens at once:
							// 15 * 1000 = 15,000 ms between polls.
							Thread.sleep(POLL_SECONDS * 1000);
						} catch (InterruptedException e) {
							// An interrupt ends the thread without resetting running.
							return;
						}
					}
				}
			}).start();
		}
	}

	// Drains every queued point of every track in arrival order. Each point's heading is taken
	// from the point drawn before it, which is why prev is updated after each event.
	private void showTracks() {
		for (OneTrack t : list) {
			NDData data;
			while ((data = t.popNDData()) != null) {
				// The first point of a track has no previous point and gets a null heading.
				Double angle = t.getPrev() == null ? null : getAngle(t.getPrev(), data);
				TransportExt tr = devices.getTransportByDeviceId(t.getDeviceId());
				value.event(t.getDeviceId(), data, tr != null && onlyC(tr), angle, infoOnGPSDevice, NodeType.DEFAULT, t.getColor(), true);
				t.setPrev(data);
			}
			// Called once per track with its newest point, which is null for a track that has had
			// no data yet.
			updateStateTS(t, t.getPrev());
		}
		updateStatus();
		if (panelContext != null)
			panelContext.getPanel().updateUIForPresentatorName("status");
	}

	/**
	 * Direction of the move from prev to last in degrees clockwise from north, or null when the
	 * points coincide.
	 */
	public static Double getAngle(AbstractNDData prev, AbstractNDData last) {
		// Computes the heading from plain lat/lon differences, treated as a flat plane. It returns
		// null when both differences give a length of 1e-10 or less.
		Double angle = null;
		// Euclidean length of the step in degrees; it is used only to normalise the latitude
		// difference for asin.
		Double len = Math.sqrt((last.getLon() - prev.getLon()) * (last.getLon() - prev.getLon()) + (last.getLat() - prev.getLat()) * (last.getLat() - prev.getLat()));
		if (len > 1e-10) {
			// asin of dLat/len lies in [-90°, 90°] and gives the elevation of the step above the
			// east–west line.
			angle = Math.asin((last.getLat() - prev.getLat()) / len);
			// 90 minus that elevation gives the angle from north, from 0 to 180, still without the
			// east–west side.
			angle = 90d - 180 * angle / Math.PI;
			// The two 360-minus steps cancel for an eastward step and mirror a westward one. East
			// (dLat 0, dLon 1) gives 90 → 270 → 90, west gives 90 → 270, south gives 180, and due
			// north gives 360, not 0.
			if (last.getLon() - prev.getLon() > 0)
				angle = 360 - angle;
			angle = 360 - angle;
		}
		return angle;
	}

	// Builds the status line from the transport and device counts with the current time, for
	// example "ТС: 3, приборов: 4, обновлено 14:05:10".
	public void updateStatus() {
		status = "ТС: " + devices.getListTransport().size() + ", приборов: " + devices.getFullListId().length + ", обновлено "
				+ new SimpleDateFormat("HH:mm:ss").format(new Date());
	}

	@ListField(fields = @Field(title = "", order = 50, readOnly = true, propertiesLayout = "Split1/h/l/0.25:Split1/v/r/0.6:1/"))
	public String getStatus() {
		return status;
	}

	public String getTransportToString(Transport t) {
		return t.getRegNum() == null ? "" : t.getRegNum();
	}

	// ---------------------------------------------------------------- data of the chosen device

	/**
	 * Shows the data of the device with id id (dev) or of the device of the transport with id id.
	 */
	public void showInfo(Long id, boolean dev, PanelContext pc) {
		// The dev flag tells getDID whether id is a device id (true, from the route list) or a
		// transport id (false, from the tree and the transport list).
		NavigationDevice device = devices.getDID(id, dev);
		// When no device is found, the selection is cleared and the rows list becomes empty.
		selectDeviceId = device == null ? null : device.getId();
		List<DopInfo> l = new ArrayList<DopInfo>();
		if (device != null) {
			TrackNDData t = value.getTrackNDData(device.getId());
			// Rows are built only from a point already drawn, so a device with no data yet shows
			// no rows.
			OneTrack ot = getOneTrack(device.getId());
			if (ot.getPrev() != null)
				showDopInfo(l, ot.getPrev(), t, device);
		}
		listInfo = l;
		pc.getPanel().updateUIForPresentatorName("listInfo");
	}

	// Adds rows to the given list: the transport, when the device has one, then device, time,
	// speed, latitude and longitude. Missing time or speed becomes an empty string. The
	// coordinates are formatted with the TemplateDisplayLatLon template.
	public void showDopInfo(List<DopInfo> listInfo, NDData d, TrackNDData t, NavigationDevice device) {
		TransportExt tr = devices.getTransportByDeviceId(device.getId());
		if (tr != null)
			listInfo.add(new DopInfo("Транспорт", getTransportToString(tr)));
		listInfo.add(new DopInfo("Прибор", device.getName()));
		listInfo.add(new DopInfo("Время", d.getCreatedDateTime() == null ? "" : dateTimeFormat.format(d.getCreatedDateTime())));
		listInfo.add(new DopInfo("Скорость", d.getSpeed() == null ? "" : String.valueOf(d.getSpeed())));
		listInfo.add(new DopInfo("Широта", HelpUtils.convertLatLon(d.getLat(), getTemplConvertLatLon())));
		listInfo.add(new DopInfo("Долгота", HelpUtils.convertLatLon(d.getLon(), getTemplConvertLatLon())));
	}

	@ListField(fields = @Field(title = "Данные по устройству", order = 40, content = DopInfo.class, propertiesLayout = "Split1/h/l/0.25:Split1/v/r/0.6:Tab2/Данные"))
	public List<DopInfo> getListInfo() {
		return listInfo;
	}

	/**
	 * A row of the data of the chosen device.
	 */
	@ListView(views = @View(title = ""))
	public static class DopInfo {
		private final String name;
		private final String value;

		public DopInfo(String name, String value) {
			this.name = name;
			this.value = value;
		}

		@ListField(fields = @Field(title = "Параметр", order = 10, readOnly = true))
		public String getName() {
			return name;
		}

		@ListField(fields = @Field(title = "Значение", order = 20, readOnly = true))
		public String getValue() {
			return value;
		}
	}

	// ---------------------------------------------------------------- tree, list, filter

	@ListField(fields = @Field(title = "", order = 0, viewer = TreeNodeViewer.class,
			propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.6:Tab1/Группы:0/hidemode 1, fillx# cell 0 0 5, spanx# cell 0 0 5"))
	public TransportTreeNode getNode() {
		return node;
	}

	@ListField(fields = @Field(title = "Транспорт", order = 30, content = TransportExt.class, viewer = ListViewerT.class,
			propertiesField = "keyContentView=inRealTime",
			propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.6:Tab1/Общий список:0/hidemode 1, fillx# cell 0 8 2, span # cell 0 7 2",
			panels = @PanelField(classView = @ClassView(clazz = ControlTransport.class, name = "control"))))
	public List<Transport> getListTransport() {
		return listTransport;
	}

	@ListField(fields = @Field(title = "Фильтр", order = 31, propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.6:Tab1/Общий список:0# cell 0 0# cell 0 0"))
	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	// A single filter action whose context the panel sets when it binds the button.
	ApplyFilterCl applyFilter = new ApplyFilterCl();

	@ListField(fields = @Field(title = "", order = 32, viewer = ActionButton.class, propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.6:Tab1/Общий список:0# cell 1 0# cell 1 0"))
	public ApplyFilterCl getApplyFilter() {
		return applyFilter;
	}

	/**
	 * Shows in the list those of the transports shown whose name holds the filter text.
	 */
	public class ApplyFilterCl extends BeanViewerAction<ViewerContext> {

		/**
		 * Reads the typed filter from the panel when bound, then rebuilds the list from the shown
		 * transports. It runs both from the button and directly from initFullListIDFromTree.
		 */
		public void apply(Object message) {
			// Pushes the filter field into the object so the value used below is the one on
			// screen.
			if (getContext() != null && getContext().getParentContext() != null) {
				PanelContext pc = getContext().getParentContext();
				FieldPresentation fp = pc.getPanel().getPresentatorForName("filter");
				if (fp != null)
					pc.getPanel().updateField(fp);
			}
			// Trimmed and lower-cased: "  Ab1 " matches a transport whose registration number
			// contains "ab1" in any case. An empty filter keeps all transports.
			String f = filter == null ? "" : filter.trim().toLowerCase();
			List<Transport> l = new ArrayList<Transport>();
			// A transport without a registration number is shown as "", so it matches only an
			// empty filter.
			for (TransportExt t : devices.getListTransport())
				if (f.isEmpty() || getTransportToString(t).toLowerCase().contains(f))
					l.add(t);
			// Builds a new list and replaces the old one in one step, so a reader never sees it
			// half filled.
			listTransport = l;
			if (getContext() != null && getContext().getParentContext() != null)
				getContext().getParentContext().getPanel().updateUIForPresentatorName("listTransport");
		}

		/**
		 * Same as apply, but on a new thread so the caller does not wait.
		 */
		public void runApply(final Object message) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					apply(message);
				}
			}).start();
		}

		@Override
		public void actionPerformed(Object message) {
			apply(message);
		}

		@Override
		public String getIcon() {
			return ResourceStrings.btArrowDown;
		}

		@Override
		public String getHint() {
			return "Применить фильтр";
		}
	}

	@ListField(fields = @Field(title = "Группа ТС", order = 11, content = TransportGroup.class, viewer = FRCBaseDirectoryViewer.class,
			propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.6:Tab1/Группы:0# cell 0 1# cell 0 1"))
	public TransportGroup getTransportGroup() {
		return transportGroup;
	}

	public void setTransportGroup(TransportGroup transportGroup) {
		this.transportGroup = transportGroup;
	}

	// Ticks the group nodes that equal the chosen group and unticks the rest, or ticks every group
	// when none is chosen. It then shows their transports and restarts the tracks.
	BeanViewerAction<ViewerContext> applyFilterFromGroup = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object message) {
			PanelContext pc = getContext().getParentContext();
			FieldPresentation fp = pc.getPanel().getPresentatorForName("transportGroup");
			pc.getPanel().updateField(fp);
			// Changing the ticks under the tree lock keeps them from changing during the walk in
			// initFullListIDFromTree.
			synchronized (node) {
				for (TreeNode g : node.getChildrenFromPersistence()) {
					TransportTreeNode n = (TransportTreeNode) g;
					n.setSelect(transportGroup == null || transportGroup.equals(n.getGroup()));
				}
			}
			pc.getPanel().updateUIForPresentatorName("node");
			initFullListIDFromTree();
			refresh(pc);
		}

		@Override
		public String getIcon() {
			return ResourceStrings.btArrowRight;
		}

		@Override
		public String getHint() {
			return "Показать ТС группы";
		}
	};

	@ListField(fields = @Field(title = "", order = 12, viewer = ActionButton.class, propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.6:Tab1/Группы:0# cell 1 1# cell 1 1"))
	public BeanViewerAction<ViewerContext> getApplyFilterFromGroup() {
		return applyFilterFromGroup;
	}

	// Moves the transports picked in the tree into the chosen group on the server. It then
	// rebuilds the tree and ticks every node again.
	BeanViewerAction<ViewerContext> updateGroupTS = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object message) {
			PanelContext pc = getContext().getParentContext();
			FieldPresentation fp = pc.getPanel().getPresentatorForName("transportGroup");
			pc.getPanel().updateField(fp);
			// Takes the tree viewer's selected rows, not the ticked ones, and keeps only transport
			// nodes, so picked group nodes are ignored.
			List<Object> l = ((TreeNodeViewer) pc.getPanel().getPresentatorForName("node").getViewer()).getSelectedItems();
			List<Long> ids = new ArrayList<Long>();
			if (l != null)
				for (Object o : l)
					if (((TransportTreeNode) o).getType() == TransportTreeNode.Transport)
						ids.add(((TransportTreeNode) o).getTransport().getId());
			// A message is shown when either the group or the picked transports are missing, and
			// nothing is sent.
			if (transportGroup == null || ids.isEmpty()) {
				InitializedVariable.factory.runMessageEx(new ErrorMessage("Выберите группу и ТС в дереве"), new BeanViewerAction[] { new MessageOKButton() });
				return;
			}
			UpdateTransportGroupPanel.updateTransportGroup(ids.toArray(new Long[0]), transportGroup.getId());
			synchronized (node) {
				// init runs explicitly because setSelectNode rebuilds only an empty tree.
				node.init();
			}
			// Every node is ticked again after the rebuild, and the tree is repainted through the
			// context.
			setSelectNode(pc);
		}

		@Override
		public String getIcon() {
			return ResourceStrings.btGroupTSUpdate;
		}

		@Override
		public String getHint() {
			return "Перенести выбранные в дереве ТС в группу";
		}
	};

	@ListField(fields = @Field(title = "", order = 13, viewer = ActionButton.class, propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.6:Tab1/Группы:0# cell 2 1# cell 2 1"))
	public BeanViewerAction<ViewerContext> getUpdateGroupTS() {
		return updateGroupTS;
	}

	@ListField(fields = @Field(title = "Все группы", order = 14, propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.6:Tab1/Группы:0# cell 0 2# cell 0 2"))
	public boolean getShowAllGroup() {
		return showAllGroup;
	}

	public void setShowAllGroup(boolean showAllGroup) {
		this.showAllGroup = showAllGroup;
	}

	@ListField(fields = @Field(title = "Транспорт из дерева", order = 15, propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.6:Tab1/Группы:0# cell 1 2# cell 1 2"))
	public boolean getTransportFromTree() {
		return transportFromTree;
	}

	public void setTransportFromTree(boolean transportFromTree) {
		this.transportFromTree = transportFromTree;
	}

	@ListField(fields = @Field(title = "Отображать надписи", order = 16, propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.6:Tab1/Группы:0# cell 0 3# cell 0 3"))
	public boolean getShowHint() {
		return showHint;
	}

	public void setShowHint(boolean showHint) {
		this.showHint = showHint;
	}

	@ListField(fields = @Field(title = "Данные не старше (ЧЧ:ММ)", order = 17, propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.6:Tab1/Группы:0# cell 0 4# cell 0 4"))
	public boolean getfRestrictionDate() {
		return fRestrictionDate;
	}

	public void setfRestrictionDate(boolean fRestrictionDate) {
		this.fRestrictionDate = fRestrictionDate;
	}

	@ListField(fields = @Field(title = "", order = 18, viewer = HourWithMinuteViewer.class, propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.6:Tab1/Группы:0# cell 1 4# cell 1 4"))
	public Integer[] getDateRestriction() {
		return dateRestriction;
	}

	public void setDateRestriction(Integer[] dateRestriction) {
		this.dateRestriction = dateRestriction;
	}

	public String getInfoOnGPSDevice() {
		return infoOnGPSDevice;
	}

	@ListField(fields = @Field(title = "", order = 19, propertiesUI = "onlyOnePressed=false", viewer = ListActionViewer.class,
			propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.6:Tab1/Адреса:0# cell 1 0# cell 0 0"))
	public List<BeanViewerAction<ViewerContext>> getListEasyBt() {
		return listEasyBt;
	}

	@ListField(fields = @Field(title = "", order = 500, viewer = MapViewerWithOneTrackInRealTime.class, propertiesLayout = "Split1/h/r/0.25"))
	public MapValueWithTrack getValue() {
		return value;
	}

	/**
	 * Tree of transport groups with a check box at each node: ticking shows the transports of the
	 * node, choosing a transport shows its data.
	 */
	public static class TreeNodeViewer extends TreeViewer {

		/**
		 * Replaces the default tree look with a check box per node and handles clicks itself. Drag
		 * and drop is turned off.
		 */
		public TreeNodeViewer(UIFactory<JComponent> factory) {
			super(factory);
			dndEnable(false);
			final JTree jt = (JTree) tree.getTreeComponent();
			// One check box is reused for every row: the renderer resets its text, tick, opacity
			// and background on each call before returning it.
			final JCheckBox box = new JCheckBox();
			jt.setCellRenderer(new TreeCellRenderer() {
				@Override
				public Component getTreeCellRendererComponent(JTree t, Object v, boolean selected, boolean expanded, boolean leaf, int row,
						boolean hasFocus) {
					box.setText(String.valueOf(v));
					box.setSelected(v instanceof TransportTreeNode && ((TransportTreeNode) v).isSelect());
					// Opaque only for the selected row, so only that row shows the selection
					// background.
					box.setOpaque(selected);
					box.setBackground(UIManager.getColor("Tree.selectionBackground"));
					return box;
				}
			});
			// Width of a bare check box, used to tell a click on the box from a click on the
			// label.
			final int boxWidth = new JCheckBox().getPreferredSize().width;
			// Mouse handling shared by every row: a click on the box toggles, a click on a
			// transport label shows its data.
			jt.addMouseListener(new MouseAdapter() {
				@Override
				public void mousePressed(MouseEvent e) {
					TreePath p = jt.getPathForLocation(e.getX(), e.getY());
					if (p == null)
						return;
					TransportTreeNode n = (TransportTreeNode) p.getLastPathComponent();
					PanelContext pc = getViewerContext().getParentContext();
					TrackInRealTime2 t = (TrackInRealTime2) pc.getObject();
					// A click left of the node's start plus the box width counts as a click on the
					// box.
					if (e.getX() < jt.getPathBounds(p).x + boxWidth) {
						// Toggles only this node. The shown set is then recomputed and the tracks
						// restarted, so every tick resets the ways drawn.
						n.setSelect(!n.isSelect());
						jt.repaint();
						t.initFullListIDFromTree();
						t.refresh(pc);
					} else if (n.getType() == TransportTreeNode.Transport)
						t.showInfo(n.getTransport().getId(), false, pc);
				}
			});
		}
	}

	/**
	 * List of the transports shown; choosing one shows its data and marks it on the map.
	 */
	public static class ListViewerT<T> extends ListViewer<T> {

		/**
		 * Turns on actionOnSelect so choosing a row shows the data of its transport and highlights
		 * it on the map.
		 */
		public ListViewerT(UIFactory<T> factory) {
			super(factory);
			addActionOnSelect();
		}

		@Override
		protected void actionOnSelect() {
			super.actionOnSelect();
			List<?> l = getSelectedItems();
			if (l == null || l.isEmpty())
				return;
			PanelContext pc = getViewerContext().getParentContext();
			TrackInRealTime2 t = (TrackInRealTime2) pc.getObject();
			Transport tr = (Transport) l.get(0);
			t.showInfo(tr.getId(), false, pc);
			NavigationDevice d = t.getDevices().getDID(tr.getId(), false);
			if (d != null) {
				t.getValue().setSelectTrack(d.getId());
				pc.getPanel().updateUIForPresentatorName("value");
			}
		}

		/**
		 * Redraws the row of the transport t.
		 */
		public void updateTransportTable(Transport t) {
			// Refreshes one row in place instead of rebuilding the table. It returns silently when
			// the transport is not in the list, or when its index is past the model's rows.
			JTable table = (JTable) getTM().getTableComponent();
			// indexOf uses the transport's equals, so it finds the row holding an equal transport.
			int k = getTM().list.indexOf(t);
			if (k < 0 || k >= table.getModel().getRowCount())
				return;
			((DefaultTableModel) table.getModel()).fireTableRowsUpdated(k, k);
		}
	}

	/**
	 * Controls above the list of transports: showing all transports of the tree or none.
	 */
	@ListView(views = { @View(title = ""), @View(title = "", keyView = "2") })
	public static class ControlTransport {
		// Starts true, matching the tree, which the constructor ticks in full.
		private boolean showAllt = true;

		// The default view ticks through ChangeAllTS; view "2" uses the tree action of
		// TrackInRealTimeSMP.
		@ListField(fields = { @Field(title = "Все ТС", order = 10, changeAction = ChangeAllTS.class),
				@Field(title = "Все ТС", order = 10, keyView = "2", changeAction = TrackInRealTimeSMP.ChangeAllTSFromTree.class) })
		public boolean isShowAllt() {
			return showAllt;
		}

		public void setShowAllt(boolean showAllt) {
			this.showAllt = showAllt;
		}
	}

	/**
	 * Ticks all nodes of the tree or none and shows their transports.
	 */
	public static class ChangeAllTS extends ActionCalculatedObject {
		/**
		 * Sets every node of the tree to the checkbox value, then shows their transports and
		 * restarts the tracks.
		 */
		@Override
		public void actionPerformed(Object message) {
			// Ignored while the field is being filled, so showing the panel does not retick the
			// tree.
			if (initializing)
				return;
			PanelContext cp = getContext().getParentContext();
			FieldPresentation fp = getContext().getPresentator();
			cp.getPanel().updateField(fp);
			ControlTransport ct = (ControlTransport) cp.getObject();
			// The control panel sits two contexts below the panel of the TrackInRealTime2 it acts
			// on.
			PanelContext pc = cp.getParentContext().getParentContext();
			TrackInRealTime2 t = (TrackInRealTime2) pc.getObject();
			synchronized (t.node) {
				t.node.setSelect(ct.isShowAllt());
			}
			pc.getPanel().updateUIForPresentatorName("node");
			t.initFullListIDFromTree();
			t.refresh(pc);
		}
	}

	// ---------------------------------------------------------------- destination point and paths

	public String getTemplConvertLatLon() {
		return templConvertLatLon;
	}

	public String[] getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String[] statusCode) {
		this.statusCode = statusCode;
	}

	@ListField(fields = @Field(title = "Коды статусов", readOnly = true, order = 10100, propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.6:Tab1/Адреса:0#w 200, cell 1 3 3# cell 0 3"))
	public String getStatusCodeSearch() {
		return statusCodeSearch;
	}

	public void setStatusCodeSearch(String statusCodeSearch) {
		this.statusCodeSearch = statusCodeSearch;
	}

	public boolean isInnerRoute() {
		return innerRoute;
	}

	public String getTransportType4CalcPathKey() {
		return transportType4CalcPathKey;
	}

	@ListField(fields = @Field(title = "Адрес ", content = AdvancedSearchItem.class, order = 10045, viewer = AdvancedItemDirectoryViewer.class,
			propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.6:Tab1/Адреса:0#w 200, cell 1 1 3# cell 0 1"))
	public AdvancedSearchItem getAdvancedItem() {
		return advancedItem;
	}

	public void setAdvancedItem(AdvancedSearchItem advancedItem) {
		this.advancedItem = advancedItem;
	}

	@ListField(fields = @Field(title = "Широта", order = 10070, propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.6:Tab1/Адреса:0#cell 1 2#cell 0 2"))
	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	@ListField(fields = @Field(title = "Долгота", order = 10080, propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.6:Tab1/Адреса:0#cell 3 2# cell 2 2"))
	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	// Borrows the context of the address button, so callers need the panel bound before they set a
	// point.
	protected ViewerContext getCurrentContext() {
		return btGoToHouse.getContext();
	}

	/**
	 * Makes (lat, lon) the destination point: the flag on the map and its coordinates.
	 */
	protected void setNewAlarmPoint(Double lat, Double lon, AdvancedSearchItem item) {
		// Stores the point, shows it in the latitude and longitude fields in the display template,
		// puts the flag on the map when the viewer supports one, and centres the map on it.
		alarmPoint = new Double[] { lat, lon };
		latitude = HelpUtils.convertLatLon(lat, getTemplConvertLatLon());
		longitude = HelpUtils.convertLatLon(lon, getTemplConvertLatLon());
		// Viewers without one-track support get no flag, but they are still centred.
		if (value.mapViewerWithTrack instanceof IMapViewerWithOneTrack) {
			((IMapViewerWithOneTrack) value.mapViewerWithTrack).setFlag(new Double[] { lat, lon });
			((IMapViewerWithOneTrack) value.mapViewerWithTrack).setDateFlag(new Date());
		}
		value.setCenterPosition(new double[] { lat, lon });
		// The panel of the address button is also the panel of the coordinate fields and the map.
		PanelContext pc = getCurrentContext().getParentContext();
		pc.getPanel().updateUIForPresentatorName("latitude");
		pc.getPanel().updateUIForPresentatorName("longitude");
		pc.getPanel().updateUIForPresentatorName("value");
	}

	// Sets the destination to the coordinates of the building picked in the address field. Nothing
	// happens when no item is picked or the building has no coordinates.
	BeanViewerAction<ViewerContext> btGoToHouse = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object message) {
			getContext().getParentContext().getPanel().updateMainObject();
			// The panel values are copied into the object first, so the item read here is the one
			// on screen.
			if (getAdvancedItem() != null && getAdvancedItem().getId() != null) {
				BuildingWSProxy buildingProxy = CurrentProxyFactory.getProxy(Building.class);
				Building building = buildingProxy.getCurrentObject(InitializedVariable.context, getAdvancedItem().getId());
				if (building != null && building.getLat() != null && building.getLon() != null)
					setNewAlarmPoint(building.getLat(), building.getLon(), getAdvancedItem());
			}
		}

		@Override
		public String getIcon() {
			return ru.raltezo.common.core.ResourceStrings.btChangeStatusInvoice;
		}

		@Override
		public String getHint() {
			return "Перейти к выбранному адресу";
		}
	};

	@ListField(fields = @Field(title = "", order = 10060, viewer = ActionButton.class, propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.6:Tab1/Адреса:0#cell 4 1#cell 4 1"))
	public BeanViewerAction<ViewerContext> getbtGoToHouse() {
		return btGoToHouse;
	}

	// Parses the typed coordinates with the display template and makes them the destination, or
	// shows a message naming the template when either fails.
	BeanViewerAction<ViewerContext> btGoToLanLon = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object message) {
			getContext().getParentContext().getPanel().updateMainObject();
			// A decimal comma becomes a dot before parsing, so "55,75" is read as "55.75".
			Double lat = latitude == null ? null : HelpUtils.convertString2Double(latitude.trim().replaceAll(",", "."), getTemplConvertLatLon());
			Double lon = longitude == null ? null : HelpUtils.convertString2Double(longitude.trim().replaceAll(",", "."), getTemplConvertLatLon());
			if (lat == null || lon == null)
				InitializedVariable.factory.runMessageEx(new ErrorMessage("Координаты не соответствуют шаблону " + getTemplConvertLatLon()
						+ "\n(параметр TemplateDisplayLatLon)"), new BeanViewerAction[] { new MessageOKButton() });
			else
				setNewAlarmPoint(lat, lon, null);
		}

		@Override
		public String getIcon() {
			return ru.raltezo.common.core.ResourceStrings.btChangeStatusInvoice;
		}

		@Override
		public String getHint() {
			return "Перейти к выбранным координатам";
		}
	};

	@ListField(fields = @Field(title = "", order = 10090, viewer = ActionButton.class, propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.6:Tab1/Адреса:0#cell 4 2#cell 4 2"))
	public BeanViewerAction<ViewerContext> getbtGoToLanLon() {
		return btGoToLanLon;
	}

	@ListField(fields = @Field(title = "", order = 10130, viewer = ViewerStateProgressBar.class, propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.6:Tab1/Адреса:0#cell 1 5 4#cell 0 5"))
	public StateTask getStateTask() {
		// Created on first use in the stopped state with zero progress, so the progress bar has a
		// value before any calculation.
		if (stateTask == null) {
			stateTask = new StateTask();
			stateTask.setCurrent(0);
			stateTask.setMaxProgress(0);
			stateTask.setState(StateTask.stop);
		}
		return stateTask;
	}

	/**
	 * Lengths of the routes from the last points of the devices (getFullListID) to the destination
	 * point, shortest first.
	 */
	BeanViewerAction<ViewerContext> btCalcToHouse = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object message) {
			// Works out, on a background thread, the route length in km from each shown device's
			// last drawn point to the destination. The results are sorted shortest first into
			// listPath.
			final PanelContext pc = getContext().getParentContext();
			// Without a destination a message is shown and no thread starts.
			if (alarmPoint == null) {
				InitializedVariable.factory.runMessageEx(new ErrorMessage("Для расчета маршрута необходимо установить конечную точку."),
						new BeanViewerAction[] { new MessageOKButton() });
				return;
			}
			// The ids are captured before the thread starts, so a later change of the shown set
			// does not affect this run.
			final Long[] ids = getFullListID();
			final GeoPosition to = new GeoPosition(alarmPoint[0], alarmPoint[1]);
			new Thread(new Runnable() {
				@Override
				public void run() {
					List<PathInfo> l = new ArrayList<PathInfo>();
					// Progress counts every id, including devices skipped for lack of a point.
					getStateTask().setMaxProgress(ids == null ? 0 : ids.length);
					getStateTask().setCurrent(0);
					getStateTask().setState(StateTask.run);
					if (ids != null)
						for (Long id : ids) {
							OneTrack t = getOneTrack(id);
							getStateTask().incCurrent();
							pc.getPanel().updateUIForPresentatorName("stateTask");
							// A device that has drawn no point yet gets no row.
							if (t.getPrev() == null)
								continue;
							GeoPosition from = new GeoPosition(t.getPrev().getLat(), t.getPrev().getLon());
							// Returns the route's points, which may be null or shorter than two.
							NavigationPoint[] p = Routes.caclPath(from, to, isInnerRoute(), getTransportType4CalcPathKey());
							double m = 0;
							// The length is the sum of WGS84 geodesic distances between
							// consecutive route points. Without a usable route the straight
							// geodesic distance from the last point to the destination is used
							// instead.
							if (p != null && p.length > 1)
								for (int i = 1; i < p.length; i++)
									m += Geodesic.WGS84.Inverse(p[i - 1].getLat(), p[i - 1].getLon(), p[i].getLat(), p[i].getLon()).s12;
							else
								m = Geodesic.WGS84.Inverse(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude()).s12;
							// The row id is the device id, which ListViewerPath later passes with
							// dev true.
							PathInfo pi = new PathInfo();
							pi.setId(id);
							TransportExt tr = devices.getTransportByDeviceId(id);
							pi.setName(tr == null ? String.valueOf(id) : getTransportToString(tr));
							pi.setColor(t.getColor());
							// Metres to kilometres at two decimals, half up: 1500.4 m gives
							// 1.5004, stored as 1.50.
							pi.setParam(new BigDecimal(m / 1000).setScale(2, RoundingMode.HALF_UP));
							l.add(pi);
						}
					// Ascending by length. Equal lengths keep their id order because List.sort is
					// stable.
					l.sort((a, b) -> a.getParam().compareTo(b.getParam()));
					listPath = l;
					getStateTask().setState(StateTask.stop);
					pc.getPanel().updateUIForPresentatorName("stateTask");
					pc.getPanel().updateUIForPresentatorName("listPath");
				}
			}).start();
		}

		@Override
		public String getIcon() {
			return ResourceStrings.btCalcPath;
		}

		@Override
		public String getHint() {
			return "Расчет пути до выбранной точки";
		}

		@Override
		public String getName() {
			return "Расчет пути до выбранной точки";
		}
	};

	@ListField(fields = @Field(title = "", order = 10120, viewer = ActionButton.class, propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.6:Tab1/Адреса:0#cell 1 4 4#cell 0 4"))
	public BeanViewerAction<ViewerContext> getbtCalcToHouse() {
		return btCalcToHouse;
	}

	@ListField(fields = @Field(title = "", order = 10110, content = PathInfo.class, viewer = ListViewerPath.class,
			propertiesField = "className=ru.raltezo.vms.ui.tracks.PathInfo",
			propertiesLayout = "Split1/h/l/0.25:Split1/v/l/0.6:Tab1/Адреса:0/hidemode 1, fillx#cell 0 8 5, spanx, growx# cell 0 7 5"))
	public List<PathInfo> getListPath() {
		return listPath;
	}

	/**
	 * List of the route lengths; choosing a row marks its device on the map.
	 */
	public static class ListViewerPath<T> extends ListViewer<T> {

		/**
		 * Turns on actionOnSelect so choosing a route row highlights its device and shows that
		 * device's data.
		 */
		public ListViewerPath(UIFactory<T> factory) {
			super(factory);
			addActionOnSelect();
		}

		@Override
		protected void actionOnSelect() {
			super.actionOnSelect();
			List<?> l = getSelectedItems();
			if (l == null || l.isEmpty())
				return;
			PanelContext pc = getViewerContext().getParentContext();
			TrackInRealTime2 t = (TrackInRealTime2) pc.getObject();
			// The row id is a device id, so it is used directly as the map's track key.
			t.getValue().setSelectTrack(((PathInfo) l.get(0)).getId());
			// Passes true because the id is a device id, not a transport id.
			t.showInfo(((PathInfo) l.get(0)).getId(), true, pc);
			pc.getPanel().updateUIForPresentatorName("value");
		}
	}
}
