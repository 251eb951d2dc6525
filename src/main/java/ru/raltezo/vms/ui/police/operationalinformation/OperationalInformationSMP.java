/*
 * Shows calls, teams and a station tree in one split layout, and draws each team's route to its
 * assigned call on the map. Assigning a team calls the server, computes a path from the team's
 * position to the call's position, saves it as a Route, and attaches it to the team's map view.
 * Before the panel is shown, initRoute loads the saved routes for the calls in lissenIdTask and
 * then opens a websocket subscription to RouteWS.sendData4SMP. Each pushed batch is attached the
 * same way through addRoute. sidRoute holds the subscription id: refresh closes and reopens it,
 * and close releases it. The status buttons apply the value picked in a directory field to every
 * selected team or call.
 */
package ru.raltezo.vms.ui.police.operationalinformation;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.MultiLineString;
import org.postgis.Point;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.raltezo.vms.calltransport.actions.CallButton;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.controlddh.tree.FinderNode;
import ru.raltezo.vms.ui.police.TransportDivectoryPoliceViewer;
import ru.raltezo.vms.ui.police.operationalinformation.transporttask.LinkTask;
import ru.raltezo.vms.ui.police.operationalinformation.transporttask.LinkTrackingBorder;
import ru.raltezo.vms.ui.police.operationalinformation.transporttask.LinkZone;
import ru.raltezo.vms.ui.police.operationalinformation.transporttask.SendRemoveControl;
import ru.raltezo.vms.ui.police.operationalinformation.transporttask.SendTransfer2Control;
import ru.raltezo.vms.ui.police.operationalinformation.tree.TransportTreeNode;
import ru.raltezo.vms.ui.police.operationalinformation.tree.TreeNodeViewer;
import ru.raltezo.vms.ui.police.operationalinformation.uivisible.ChangeTask;
import ru.raltezo.vms.ui.police.operationalinformation.uivisible.ChangeTr;
import ru.raltezo.vms.ui.police.operationalinformation.uivisible.ChangeWarrant;
import ru.raltezo.vms.ui.route.routegeom.CreateGeomRoute;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.MedicalSystemWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.websocket.client.SocketClientFactory;
import ru.branerix.websocket.transport.UnsubscribingOptions;
import ru.branerix.ws.business.vms.websocket.Data4SMPSocketIntf;
import ru.branerix.ws.business.vms.websocket.objects.SubscribingOptions_SendData4SMP;
import ru.branerix.ws.objects.police.entities.PoliceTask;
import ru.branerix.ws.objects.police.entities.PoliceTaskExec;
import ru.branerix.ws.objects.police.entities.PoliceWarrantUI;
import ru.branerix.ws.objects.police.entities.StatusOfTaskPoliceWarrant;
import ru.branerix.ws.objects.police.entities.ext.PoliceTaskExt;
import ru.branerix.ws.objects.vms.Data4SMP;
import ru.branerix.ws.objects.vms.NavigationPoint;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.TransportStatus;

@ListView(views = {
		@View(title = "Управление вызовами", actions = {

		}, layoutKeys = "tabSplitPercentLayoutManager")
})
public class OperationalInformationSMP extends OperationalInformation implements Data4SMPSocketIntf {

	// The inherited recalcPath flag is cleared after the base constructor has run, so this class
	// overrides whatever value the base set.
	public OperationalInformationSMP(String keyPage) {
		super(keyPage);
		recalcPath = false;
	}

	// The override exists only to carry this list layout annotation; the data comes unchanged from
	// the base getter. The layout string places the calls list in the Split1/Split2/Split3 area.
	@ListField(fields = @Field(title = "Вызовы", order = 5, propertiesLayout = "Split1/h/l/0.3:0:Split2/v/l/0.5:Split3/v/l/0.7", content = PoliceTaskExt.class, viewer = OperationalInformation.ListViewerTtask.class, propertiesField = "keycontentview=smp", panels = @PanelField(actions = {
			@ActionField(clazz = EditorButtonNW.class, order = 10, keyView = "smp") })))

	@Override
	public List<PoliceTask> getListT() {
		return super.getListT();
	}

	// The teams list adds a CallButton ahead of the editor button; the data comes unchanged from
	// the base getter.
	@ListField(fields = @Field(title = "Бригады", order = 10, propertiesLayout = "Split1/h/l/0.3:0:Split2/v/r/0.5:Split4/v/l/0.5", propertiesField = "keycontentview=smp", content = PoliceWarrantUI.class, viewer = ListViewerTt.class, panels = @PanelField(actions = {
			@ActionField(clazz = CallButton.class, order = 0), @ActionField(clazz = OperationalInformation.EditorButtonNW.class, order = 10, keyView = "smp") })))

	@Override
	public List<PoliceWarrantUI> getListW() {
		return super.getListW();
	}

	// The station tree sits on the Станции tab and carries the transport-task actions, which are
	// ordered by their order values from 150 to 200.
	@ListField(fields = @Field(title = "", order = 10, propertiesLayout = "Split1/h/l/0.3:0:Split2/v/r/0.5:Split4/v/r/0.5:Tab1/Станции", viewer = TreeNodeViewer.class, panels = @PanelField(actions = {
			@ActionField(clazz = OperationalInformation.CallButtonNode.class, order = 0),
			@ActionField(clazz = OperationalInformation.EditorButtonNode.class, order = 10, keyView = "smp"),
			@ActionField(clazz = CommandSendOPButton.class, order = 150),
			@ActionField(clazz = LinkTask.class, order = 160), @ActionField(clazz = LinkZone.class, order = 170),
			@ActionField(clazz = LinkTrackingBorder.class, order = 180),
			@ActionField(clazz = SendTransfer2Control.class, order = 190),
			@ActionField(clazz = SendRemoveControl.class, order = 200) }, classView = @ClassView(clazz = FinderNode.class, name = "1", order = 100))))

	@Override
	public TransportTreeNode getNode() {
		return super.getNode();
	}

	// This initializer runs after super(keyPage) has returned, so getKeyPage() already holds the
	// key passed to the constructor when the proxy is looked up.
	RouteWSProxy routeWSProxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class, (getKeyPage()));

	// Saves a route whose number and name are both "task_regnum", for example task 42 and regnum
	// A123 give "42_A123". It returns the id the server assigns to the saved object, which the
	// caller keeps next to the drawn path.
	private Long saveRoute(Long tid, NavigationPoint[] path, Long transportId, String regnum) {
		Route r = new Route();
		r.setNum((Long.toString(tid) + "_" + regnum));
		r.setName((Long.toString(tid) + "_" + regnum));
		r.setTransportId(transportId);
		// Any exception from setting the task id is ignored, and the route is still built and
		// saved.
		try {
			r.setPoliceTasktId(tid);
		} catch (Exception e1) {

		}

		// Builds EWKT with SRID 4326. Each point is written as longitude then latitude, the x y
		// order WKT expects. For example, points (lat 55.7, lon 37.6) and (lat 55.8, lon 37.7)
		// give "SRID=4326;MULTILINESTRING((37.6 55.7,37.7 55.8))".
		StringBuilder st = new StringBuilder("SRID=4326;");
		st.append("MULTILINESTRING((");
		for (int i = 0; i < path.length; i++) {
			double x = path[i].getLat();
			double y = path[i].getLon();
			if (i > 0)
				st.append(",");
			st.append(y).append(" ").append(x);
		}
		st.append("))");
		r.setRouteGeom(st.toString());
		// The same EWKT string is buffered with a width of 20.0 to make the route's area polygon,
		// so the line and the area share one geometry source.
		CreateGeomRoute createGeomRoute = new CreateGeomRoute();
		createGeomRoute.setWidthRoute(20.0);
		r.setAreaRouteGeom(createGeomRoute.createPolygon(st.toString()));
		r = routeWSProxy.save(InitializedVariable.context, r);
		return r.getId();
	}

	// Reverses the encoding in saveRoute: the PostGIS parser reads the text, and x becomes
	// longitude and y becomes latitude. Only the first line of the multiline is read. On a parse
	// error the stack trace is printed and whatever points were already collected are returned,
	// which may be an empty array.
	private NavigationPoint[] getPathFromGeom(String line) {
		List<NavigationPoint> points = new ArrayList<>();
		try {

			MultiLineString lineString = new MultiLineString(line);
			for (Point p : lineString.getLine(0).getPoints()) {
				NavigationPoint pp = new NavigationPoint();
				pp.setLat(p.y);
				pp.setLon(p.x);
				points.add(pp);
			}
		} catch (SQLException e) {

			e.printStackTrace();
		}

		return points.toArray(new NavigationPoint[points.size()]);
	}

	// Loads the route by id, and does nothing if it has no geometry. Otherwise it scans the team
	// views for the first one whose transport id equals transportId. If no view matches, including
	// when transportId is null, the route is dropped without a message.
	private void addRoute(Long transportId, Long id) {
		Route r = routeWSProxy.getCurrentObject(InitializedVariable.context, id);
		if (r.getRouteGeom() != null)
		{
			WarrantToView w = null;
			for (WarrantToView wv : view.values()) {
				if ((wv.getObject().getTransportId() != null) && wv.getObject().getTransportId().equals(transportId)) {
					w = wv;
					break;
				}
			}
			if (w != null) {
				w.addNewPath(getPathFromGeom(r.getRouteGeom()), id);
			}
		}
	}

	// The count is set to Integer.MAX_VALUE so that one request returns every route for the calls
	// in lissenIdTask. Existing routes are attached before connectingRoute subscribes, so later
	// pushes only add new routes.
	private void initRoute() {
		RouteSearchCriteria sc = new RouteSearchCriteria();
		sc.setCount(Integer.MAX_VALUE);
		sc.setPoliceTasktIdList(lissenIdTask.toArray(new Long[lissenIdTask.size()]));

		for (Object o : routeWSProxy.getList(InitializedVariable.getContext((getKeyPage())), sc).getObjList()) {
			Route r = (Route) o;
			addRoute(r.getTransportId(), r.getId());
		}

		connectingRoute();
	}

	@Override
	public void beforeShow(PanelContext pc) {
		// Routes are loaded only after the base preparation has completed.
		super.beforeShow(pc);
		initRoute();
	}

	@Override
	public void initTaskToView(PoliceTaskExt w) {
		TaskToView wv = viewT.get(w.getId());
		if (wv == null) {
			wv = new TaskToView(w.getId(), w, this, "/iconssvg/medical.svg");
			viewT.put(wv.getId(), wv);
		}
	}

	@Override
	public void UpdateTask() {
		List<PoliceTaskExt> tl = ((ListViewer) pc.getPanel().getPresentatorForName("listT").getViewer())
				.getSelectedItems();
		List<PoliceWarrantUI> wl = ((ListViewer) pc.getPanel().getPresentatorForName("listW").getViewer())
				.getSelectedItems();
		if ((tl != null) && (tl.size() > 0) && (wl != null) && (wl.size() > 0)) {
			prW.updateWarrantTaskById(InitializedVariable.getContext((getKeyPage())), wl.get(0).getId(),
					tl.get(0).getId(), new Date());

			WarrantToView w = view.get(wl.get(0).getId());
			TaskToView v = viewT.get(tl.get(0).getId());
			GeoPosition f = w.getGeoposition();
			GeoPosition t = v.getGeoposition();

			// The callback saves and draws the path only when it has at least one point. The saved
			// route id is stored with the path, and value.change() signals the update.
			Routes.calcPath(w.getLastPaths(), f, t, np -> {
				if ((np != null) && (np.length > 0)) {
					Long rid = saveRoute(v.getId(), np, w.getObject().getTransportId(), w.getObject().getTransportRegnum());
					w.addNewPath(np,rid);
					value.change();
				}
			});

			// The confirmation is shown straight after calcPath is invoked, whether or not a path
			// is produced.
			InitializedVariable.getFactory((getKeyPage()))
					.runMessageEx(new InfoMessage("Операция привязки выполнена"), new BeanViewerAction[] {
							(BeanViewerAction<?>) new MessageOKButton(), });

		} else {
			InitializedVariable.getFactory((getKeyPage()))
					.runMessageEx(new WarningMessage("Необходимо выбрать происшествие и наряд"),
							new BeanViewerAction[] { (BeanViewerAction<?>) new MessageOKButton(), });
		}
	}

	// This button runs the same assignment as UpdateTask, using the current list selections.
	private BeanViewerAction<ViewerContext> dbl = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object message) {
			UpdateTask();
		}

		@Override
		public String getName() {
			return "Назначить бригаду";
		}

		@Override
		public String getHint() {
			return "Назначить бригаду на вызов (Двойной щелчок на карте)";
		}
	};

	// The annotation places the assign button in the Split3 area of the layout.
	@Override
	@ListField(fields = @Field(title = "", order = 10, viewer = ActionButton.class, propertiesLayout = "Split1/h/l/0.3:0:Split2/v/l/0.5:Split3/v/r/0.7:0"))

	public BeanViewerAction<ViewerContext> getDbl() {
		return dbl;
	}

	private BeanViewerAction<ViewerContext> dbl2 = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object message) {
			// Unlinking is delegated to the inherited DeleteTaskWarant.
			DeleteTaskWarant();
		}

		@Override
		public String getName() {
			return "Снять бригаду";
		}

		@Override
		public String getHint() {
			return "Снять бригаду с вызова";
		}
	};

	@Override
	@ListField(fields = @Field(title = "", order = 10, viewer = ActionButton.class, propertiesLayout = "Split1/h/l/0.3:0:Split2/v/l/0.5:Split3/v/r/0.7:0"))

	public BeanViewerAction<ViewerContext> getDbl2() {
		return dbl2;
	}

	private BeanViewerAction<ViewerContext> dbl3 = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object message) {
			// Unlinking every team is delegated to the inherited DeleteTaskWarantAll.
			DeleteTaskWarantAll();
		}

		@Override
		public String getName() {
			return "Снять все бригады";
		}

		@Override
		public String getHint() {
			return "Снять все бригады с вызова";
		}
	};

	@Override
	@ListField(fields = @Field(title = "", order = 10, viewer = ActionButton.class, propertiesLayout = "Split1/h/l/0.3:0:Split2/v/l/0.5:Split3/v/r/0.7:0"))

	public BeanViewerAction<ViewerContext> getDbl3() {
		return dbl3;
	}

	// Uses only the first selected team. A new MedicalSystemWSProxy is built on the current SOAP
	// connection for each click.
	private BeanViewerAction<ViewerContext> dbl4 = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object message) {
			List<PoliceWarrantUI> wl = ((ListViewer) pc.getPanel().getPresentatorForName("listW").getViewer())
					.getSelectedItems();
			if ((wl != null) && (wl.size() > 0)) {

				WarrantToView w = view.get(wl.get(0).getId());
				MedicalSystemWSProxy medicalSystemWSProxy = new MedicalSystemWSProxy(
						CurrentProxyFactory.getCurrentSOAPConnection());
				// The order time is the creation time of the team's data, or the current time when
				// the team has no data, and the team's transport id is sent with it.
				medicalSystemWSProxy.createAcaciaOrder(InitializedVariable.getContext((getKeyPage())),
						w.getData() == null ? new Date() : w.getData().getCreatedDateTime(),
						w.getObject().getTransportId());
				InitializedVariable.getFactory((getKeyPage())).runMessageEx(new InfoMessage("Операция  выполнена"),
						new BeanViewerAction[] { (BeanViewerAction<?>) new MessageOKButton(), });
			} else
				InitializedVariable.getFactory((getKeyPage()))
						.runMessageEx(new WarningMessage("Необходимо выбрать бригаду"),
								new BeanViewerAction[] { (BeanViewerAction<?>) new MessageOKButton(), });
		}

		@Override
		public String getIcon() {
			return ResourceStrings.roadsign;
		}

		@Override
		public String getHint() {
			return "Заказ услуги актуализация графа дорог";
		}
	};

	@ListField(fields = @Field(title = "", order = 10, viewer = ActionButton.class, propertiesLayout = "Split1/h/l/0.3:0:Split2/v/l/0.5:Split3/v/r/0.7:0#wrap"))

	public BeanViewerAction<ViewerContext> getDbl4() {
		return dbl4;
	}

	@Override
	@ListField(fields = @Field(title = "Статус бригады", showInManagerPanel = true, content = TransportStatus.class, order = 33, viewer = TransportDivectoryPoliceViewer.class, propertiesLayout = "Split1/h/l/0.3:0:Split2/v/l/0.5:Split3/v/r/0.7:0:1//n/spanx,newline"))

	public TransportStatus getTransportStatus() {
		return super.getTransportStatus();
	}

	@Override
	@ListField(fields = @Field(title = "", showInManagerPanel = true, order = 34, propertiesLayout = "Split1/h/l/0.3:0:Split2/v/l/0.5:Split3/v/r/0.7:0:1#wrap", viewer = ActionButton.class))

	public BeanViewerAction<ViewerContext> getBtSetStatus() {
		return btSetStatus;
	}

	// Applies the chosen transport status to every selected team that has a transport id; teams
	// without one are skipped.
	BeanViewerAction<ViewerContext> btSetStatus = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object arg0) {
			// The transportStatus field is updated on the parent panel before transportStatus is
			// read, so the value sent is the current one.
			FieldPresentation fp = getContext().getParentContext().getPanel()
					.getPresentatorForName("transportStatus");
			getContext().getParentContext().getPanel().updateField(fp);
			List<PoliceWarrantUI> wl = ((ListViewer) pc.getPanel().getPresentatorForName("listW").getViewer())
					.getSelectedItems();
			if ((wl != null) && (wl.size() > 0)) {
				for (PoliceWarrantUI w : wl) {
					if (w.getTransportId() != null) {
						transportWSProxy.updateTransportStatusById(
								InitializedVariable.getContext((getKeyPage())), w.getTransportId(),
								transportStatus.getId());

					}
				}
			} else
				InitializedVariable.getFactory((getKeyPage()))
						.runMessageEx(new WarningMessage("Необходимо выбрать бригады"),
								new BeanViewerAction[] { (BeanViewerAction<?>) new MessageOKButton(), });
		}

		@Override
		public String getIcon() {
			return ru.raltezo.common.core.ResourceStrings.btArrowRight;
		}

		@Override
		public String getHint() {
			return "Сменить статус у выбранных бригад";
		}

	};

	@Override
	@ListField(fields = @Field(title = "Статус вызова", showInManagerPanel = true, content = PoliceTaskExec.class, order = 31, viewer = FRCBaseDirectoryViewer.class, propertiesLayout = "Split1/h/l/0.3:0:Split2/v/l/0.5:Split3/v/r/0.7:0:1/ins 0,fillx/Управление статусами/spanx,newline,growx"))

	public PoliceTaskExec getPoliceTaskExec() {
		return super.getPoliceTaskExec();
	}

	@Override
	@ListField(fields = @Field(title = "", showInManagerPanel = true, order = 32, propertiesLayout = "Split1/h/l/0.3:0:Split2/v/l/0.5:Split3/v/r/0.7:0:1#wrap", viewer = ActionButton.class))

	public BeanViewerAction<ViewerContext> getBtSetStatus2() {
		return btSetStatus2;
	}

	// Sets the chosen execution status on each selected call and saves the calls one at a time, so
	// there is one save request per call.
	BeanViewerAction<ViewerContext> btSetStatus2 = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object arg0) {
			FieldPresentation fp = getContext().getParentContext().getPanel()
					.getPresentatorForName("policeTaskExec");
			getContext().getParentContext().getPanel().updateField(fp);

			List<PoliceTask> wl = ((ListViewer) pc.getPanel().getPresentatorForName("listT").getViewer())
					.getSelectedItems();
			if ((wl != null) && (wl.size() > 0)) {
				for (PoliceTask w : wl) {
					w.setExec(policeTaskExec);
					proxyT.save(InitializedVariable.getContext((getKeyPage())), w);
				}
			} else
				InitializedVariable.getFactory((getKeyPage()))
						.runMessageEx(new WarningMessage("Необходимо выбрать вызовы"),
								new BeanViewerAction[] { (BeanViewerAction<?>) new MessageOKButton(), });
		}

		@Override
		public String getIcon() {
			return ru.raltezo.common.core.ResourceStrings.btArrowRight;
		}

		@Override
		public String getHint() {
			return "Сменить статус у выбранных вызовов";
		}

	};

	@Override
	@ListField(fields = @Field(title = "Статус задачи бригады", showInManagerPanel = true, content = StatusOfTaskPoliceWarrant.class, order = 35, viewer = FRCBaseDirectoryViewer.class, propertiesLayout = "Split1/h/l/0.3:0:Split2/v/l/0.5:Split3/v/r/0.7:0:1"))

	public StatusOfTaskPoliceWarrant getStatusOfTaskPoliceWarrant() {
		return super.getStatusOfTaskPoliceWarrant();
	}

	@Override
	@ListField(fields = @Field(title = "", showInManagerPanel = true, order = 36, propertiesLayout = "Split1/h/l/0.3:0:Split2/v/l/0.5:Split3/v/r/0.7:0:1#wrap", viewer = ActionButton.class))

	public BeanViewerAction<ViewerContext> getBtSetStatus3() {
		return btSetStatus3;
	}

	// For each selected team, the current transport status is resolved by looking up its code in
	// trStatusesCodes and taking the id. That id is sent together with the chosen task status and
	// the team's link id, so both statuses are written in one call.
	BeanViewerAction<ViewerContext> btSetStatus3 = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object arg0) {
			FieldPresentation fp = getContext().getParentContext().getPanel()
					.getPresentatorForName("statusOfTaskPoliceWarrant");
			getContext().getParentContext().getPanel().updateField(fp);
			List<PoliceWarrantUI> wl = ((ListViewer) pc.getPanel().getPresentatorForName("listW").getViewer())
					.getSelectedItems();
			if ((wl != null) && (wl.size() > 0)) {
				for (PoliceWarrantUI w : wl) {
					proxy3.updateStatusesById(InitializedVariable.getContext((getKeyPage())), w.getId(),
							w.getTransportId(), w.getPoliceWarrant2TaskLinkId(),
							trStatusesCodes.get(w.getStatusTScode()).getId(), statusOfTaskPoliceWarrant.getId());

				}
			} else
				InitializedVariable.getFactory((getKeyPage()))
						.runMessageEx(new WarningMessage("Необходимо выбрать бригады"),
								new BeanViewerAction[] { (BeanViewerAction<?>) new MessageOKButton(), });
		}

		@Override
		public String getIcon() {
			return ru.raltezo.common.core.ResourceStrings.btArrowRight;
		}

		@Override
		public String getHint() {
			return "Сменить статус у выбранных бригад";
		}

	};

	// Checkbox that toggles the station tree; ChangeTr reacts when the value changes.
	@Override
	@ListField(fields = @Field(title = "Станции", order = 5, changeAction = ChangeTr.class, propertiesLayout = "Split1/h/l/0.3:0:1/ins 0, hidemode 0/n/spanx"))

	public boolean getShowTree() {
		return super.getShowTree();
	}

	@Override
	@ListField(fields = @Field(title = "Вызовы", order = 2, changeAction = ChangeTask.class, propertiesLayout = "Split1/h/l/0.3:0:1/ins 0, hidemode 0/n/spanx"))

	public boolean getShowTask() {
		return super.getShowTask();
	}

	@Override
	@ListField(fields = @Field(title = "Бригады", order = 3, changeAction = ChangeWarrant.class, propertiesLayout = "Split1/h/l/0.3:0:1/ins 0, hidemode 0/n/spanx"))

	public boolean getShowWarrant() {
		return super.getShowWarrant();
	}

	// Holds the RouteWS subscription id. It is null until a subscribe succeeds and after a
	// refresh; closeRoute unsubscribes only when it is non-null.
	String sidRoute;

	// Registers this object as the sendData4SMP listener for the calls in lissenIdTask and stores
	// the returned id. If subscribing fails, the trace is printed and sidRoute keeps its previous
	// value.
	public void connectingRoute() {
		try {
			SubscribingOptions_SendData4SMP options = new SubscribingOptions_SendData4SMP();
			options.setContext(InitializedVariable.getContext((getKeyPage())));
			options.setServiceName("RouteWS");
			options.setMethodName("sendData4SMP");
			// Parameters
			options.setTaskIdList(lissenIdTask);
			// Подписка
			sidRoute = SocketClientFactory.subscribe(this, options, InitializedVariable.getAppShortName(getKeyPage()));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// closeRoute does not reset sidRoute; addrefresh sets it to null afterwards.
	public void closeRoute() {
		if (sidRoute != null) {
			UnsubscribingOptions optionsU = new UnsubscribingOptions();
			optionsU.setContext(InitializedVariable.getContext((getKeyPage())));
			optionsU.setServiceName("RouteWS");
			optionsU.setMethodName("sendData4SMP");
			optionsU.setSid(sidRoute);
			try {
				SocketClientFactory.unsubscribe(optionsU, InitializedVariable.getAppShortName(getKeyPage()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void connectingTaskChange() {
		super.connectingTaskChange();
		SubscribingOptions_SendData4SMP options = new SubscribingOptions_SendData4SMP();
		options.setContext(InitializedVariable.getContext((getKeyPage())));
		options.setServiceName("RouteWS");
		options.setMethodName("sendData4SMP");
		options.setTaskIdList(lissenIdTask);
		options.setSid(sidRoute);
		// Подписка
		try {
			sidRoute = SocketClientFactory.subscribe(this, options, InitializedVariable.getAppShortName(getKeyPage()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void addrefresh() {
		try {
			closeRoute();
		} catch (Exception e) {

		}
		sidRoute = null;
		connectingRoute();
	}

	@Override
	public void addClose() {
		closeRoute();
	}

	// Subscription callback. Each item attaches one route by transport id and route id, and
	// value.change() runs once after the whole batch, even when the batch is empty.
	public void sendData4SMP(List<Data4SMP> data) {
		for (Data4SMP d : data) {
			addRoute(d.getTransportId(), d.getRouteId());

		}
		value.change();
	}

}
