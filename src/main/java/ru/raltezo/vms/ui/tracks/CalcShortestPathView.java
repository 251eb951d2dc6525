/*
 * Lets a user pick a target point on a map, either a placed flag or a chosen building address, and
 * computes a route to it from the last known position of each selected vehicle's navigation
 * device. btCalcToHouse chooses the target and calls btCalcPath. btCalcPath starts one worker
 * thread per last point. Each worker gets its route from a server route-rules calculation when the
 * vehicle's kind and status have a rule set, otherwise from LoaderFromInternet. Workers share
 * listP (route points), listPath (rows sorted by route total) and listEnd (finished devices). A
 * watcher thread polls listEnd and refreshes the map and the button once every device is done.
 */
package ru.raltezo.vms.ui.tracks;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.report.RunReport;
import ru.raltezo.common.ui.longTask.ComponentTask.ViewerStateProgressBar;
import ru.raltezo.common.ui.longTask.StateTask;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.building.AdvancedItemDirectoryViewer;
import ru.raltezo.vms.ui.mapviewer.imap.IMapViewerWithOneTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapViewerWithOneTrackCalcPath;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.NodeType;
import ru.raltezo.vms.ui.tracks.json.LoaderFromInternet;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.AbstractContext;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.cartography.RouteRulesSetWSProxy;
import ru.branerix.client.soap.proxy.vms.BuildingWSProxy;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportKindRouteRulesWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.CalculateRouteParams;
import ru.branerix.ws.objects.cartography.GPSPoint;
import ru.branerix.ws.objects.cartography.PathElement;
import ru.branerix.ws.objects.cartography.entities.RouteRulesSet;
import ru.branerix.ws.objects.vms.AdvancedSearchItem;
import ru.branerix.ws.objects.vms.DeviceInfoParams;
import ru.branerix.ws.objects.vms.NDDataThin;
import ru.branerix.ws.objects.vms.NavigationDeviceSearchCriteria;
import ru.branerix.ws.objects.vms.NavigationPoint;
import ru.branerix.ws.objects.vms.RouteNavigationParam;
import ru.branerix.ws.objects.vms.TransportKindRouteRulesSearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Building;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.TransportKindRouteRules;
import ru.branerix.ws.objects.vms.entities.ext.BuildingExt;
import ru.branerix.ws.objects.vms.ext.NavigationPointExt;

@ListView(views = @View(title = "Вычисление кратчайшего пути", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"))
public class CalcShortestPathView extends TrackInRealTimeCommon {

	// Keys of mapFlagDate: DOUBLE_CLICK stamps when the map flag was set, NEAR_HOUSE stamps when
	// an address was picked or jumped to.
	public static enum TypeFlag {
		DOUBLE_CLICK, NEAR_HOUSE
	};

	// Proxies are fetched once per view by entity class, and every worker thread started by
	// btCalcPath calls through these same instances.
	RouteRulesSetWSProxy routeRulesSetWSProxy = (RouteRulesSetWSProxy) CurrentProxyFactory.getProxy(RouteRulesSet.class);
	TransportWSProxy transportWSProxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);
	TransportKindRouteRulesWSProxy transportKindRouteRulesWSProxy = (TransportKindRouteRulesWSProxy) CurrentProxyFactory.getProxy(TransportKindRouteRules.class);

	// Written by the address setter, by btGoToHouse and by btCalcToHouse; btCalcToHouse compares
	// the two dates to decide whether the building or the flag is the target.
	Map<TypeFlag, Date> mapFlagDate = new HashMap<TypeFlag, Date>();

	public void setHouseFlagDate(Date date) {
		mapFlagDate.put(TypeFlag.NEAR_HOUSE, date);
	}

	// Registers the toolbar buttons; the three group-1 buttons are toggles that set what a map
	// click places.
	public CalcShortestPathView(String pageKey) {
		super(pageKey);
		addListEasyBt(new RunReport());
		addListEasyBt(btSetNearAdressInfo);
		addListGroup1Bt(btSetFlag);
		// Selecting and running btSetFlag here makes flag placement the starting mode; its action
		// checks for a null context because the panel is not bound yet.
		btSetFlag.setSelected(true);
		btSetFlag.actionPerformed(null);		
		addListGroup1Bt(btSetObstacle);
		addListGroup1Bt(btSetCheckPoint);
	}
	

	// Last building address used as a target by btCalcToHouse; a building is considered again only
	// when its address differs from this one, ignoring case, so recalculating with the same
	// address falls back to the map flag.
	String oldAdress = "";

	// Target of every route; holds only lat and lon and must be set before btCalcPath runs,
	// because the workers read it directly.
	private NDDataThin alarmPoint;

	public NDDataThin getAlarmPoint() {
		return alarmPoint;
	}

	public void setAlarmPoint(NDDataThin alarmPoint) {
		this.alarmPoint = alarmPoint;
	}

	// Always builds a new object rather than editing the old one, so a target replaced
	// mid-calculation is seen by workers that read it later.
	public void createAlarmPoint(Double latM, Double lonM) {
		NDDataThin alarmPoint = new NDDataThin();
		alarmPoint.setLat(latM);
		alarmPoint.setLon(lonM);
		setAlarmPoint(alarmPoint);
	}

	// поиск по критерию
	private Long fitnessID = 1L;// по умолчанию

	// Sent as the fitness id of each internet route request; server rule-set routes do not use it.
	@ListField(fields = { @Field(title = "Критерий ", order = 144, propertiesLayout = "Split1/h/l/0.25:3/fillx//", content = Long.class, readOnly = false, viewer = TypeCriteriaViewer.class) })
	public Long getFitnessID() {
		return fitnessID;
	}

	public void setFitnessID(Long fitnessID) {
		this.fitnessID = fitnessID;
	}

	Double limit = 0D;

	// Zero means no limit: the worker sends null for 0, so 0 gives null and 12.5 is sent as 12.5.
	@ListField(fields = { @Field(title = "Ограничение по критерию ", order = 145, propertiesLayout = "Split1/h/l/0.25:4///", content = Double.class, readOnly = false) })
	public Double getLimit() {
		return limit;
	}

	public void setLimit(Double limit) {
		this.limit = limit;
	}

	private BuildingExt adress;

	public BuildingExt getBuildingExt() {
		return adress;
	}

	public void setBuildingExt(BuildingExt adress) {
		this.adress = adress;
	}

	private AdvancedSearchItem advancedItem;

	// The address is resolved to a Building by its id when a route or jump is requested; only the
	// id is read here.
	@ListField(fields = { @Field(title = "Адрес ", order = 45, propertiesLayout = "Split1/h/l/0.25:5/fillx//#w 300", content = AdvancedSearchItem.class, readOnly = false, viewer = AdvancedItemDirectoryViewer.class, changeAction = TrackAll.ChangeSkip.class) })
	public AdvancedSearchItem getAdvancedItem() {
		return advancedItem;
	}

	// The field's change action writes a picked address here at once, so an address other than the
	// current one gets the time it was chosen, to be weighed against the time of the map point.
	public void setAdvancedItem(AdvancedSearchItem advancedItem) {
		// Only a non-null id that differs from the held item stamps NEAR_HOUSE; picking the same
		// address again or clearing it leaves the earlier time.
		if (advancedItem != null && advancedItem.getId() != null && (this.advancedItem == null || !advancedItem.getId().equals(this.advancedItem.getId()))) {
			setHouseFlagDate(new Date());
		}
		this.advancedItem = advancedItem;
	}

	@ListField(fields = { @Field(title = "", order = 170, propertiesLayout = "Split1/h/l/0.25:6/fillx//", viewer = ActionButton.class) })
	public BeanViewerAction<ViewerContext> getbtCalcToHouse() {
		return btCalcToHouse;
	}

	// Sets the target and starts the calculation; the button disables itself, and the watcher in
	// startTracking enables it again once all devices finish.
	BeanViewerAction<ViewerContext> btCalcToHouse = new BeanViewerAction<ViewerContext>() {

		@Override
		public void actionPerformed(Object message) {
			// "value" is the map field bound to getValue, whose viewer keeps the flag the user
			// placed.
			FieldPresentation fValue = getContext().getParentContext().getPanel().getPresentatorForName("value");

			Double[] flag = ((IMapViewerWithOneTrack) fValue.getViewer()).getFlag();

			if (flag != null) {
				// The flag's own time is stored so it can be weighed against the address time
				// below.
				mapFlagDate.put(TypeFlag.DOUBLE_CLICK, ((IMapViewerWithOneTrack) fValue.getViewer()).getDateFlag());
				setState(0);
				setbtCalcToHouseEditable(false);
				// Runs before getAdvancedItem is read, so the address read below comes after the
				// panel update.
				getContext().getParentContext().getPanel().updateMainObject();

				Double[] flagForPaint = null;

				if (getAdvancedItem() != null && getAdvancedItem().getId() != null) {
					BuildingWSProxy buildingProxy = (BuildingWSProxy) CurrentProxyFactory.getProxy(Building.class);
					Building building = buildingProxy.getCurrentObject(InitializedVariable.context, getAdvancedItem().getId());
					if (!oldAdress.equalsIgnoreCase(building.getAdress())) {
						oldAdress = building.getAdress();
						// Building coordinates become the target only when present; otherwise the
						// target falls back to the flag.
						if (building != null && building.getLat() != null && building.getLon() != null) {

							// адрес берётся, если он выбран позже, чем точка на карте
							if (mapFlagDate.get(TypeFlag.DOUBLE_CLICK) == null || mapFlagDate.get(TypeFlag.NEAR_HOUSE) != null && mapFlagDate.get(TypeFlag.DOUBLE_CLICK) != null && mapFlagDate.get(TypeFlag.NEAR_HOUSE).compareTo(mapFlagDate.get(TypeFlag.DOUBLE_CLICK)) > 0) {
								flagForPaint = new Double[] { building.getLat(), building.getLon() };

							}
						}
					}
				}

				// Falls back to the flag, copying its first two entries as lat and lon in the
				// order createAlarmPoint takes them.
				if (flagForPaint == null && flag != null) {
					flagForPaint = new Double[] { flag[0], flag[1] };
				}

				if (flagForPaint != null) {

					createAlarmPoint(flagForPaint[0], flagForPaint[1]);
					viewAlarmPoint();

					// Calls the path action directly on this thread; it returns once the workers
					// and the watcher are started.
					btCalcPath.actionPerformed(null);
				} else {
					// No calculation was started, so the watcher will not re-enable the button; it
					// is done here instead.
					setbtCalcToHouseEditable(true);
				}
			} else {
				// Without a flag there is no target; an error dialog is shown and the button state
				// is left unchanged.
				getContext().getParentContext().getPanel().getFactory().runMessageEx(new ErrorMessage("Для расчета маршрута необходимо установить конечную точку."), new BeanViewerAction[] { new MessageOKButton() });
			}
		}

		public String getIcon() {
			return ResourceStrings.btCalcPath;
		};

		public String getHint() {
			return "Расчет пути до выбранной точки";
		};

		public String getName() {
			return "Расчет пути до выбранной точки";
		};
	};

	// Also called from the watcher thread; the presentator name matches the getbtCalcToHouse
	// field.
	protected void setbtCalcToHouseEditable(boolean ed) {
		FieldPresentation fPlay = getCurrentContext().getParentContext().getPanel().getPresentatorForName("btCalcToHouse");
		fPlay.getViewer().setEditable(ed);
	}

	@ListField(fields = { @Field(title = "", order = 160, propertiesLayout = "Split1/h/l/0.25:5", viewer = ActionButton.class) })
	public BeanViewerAction<ViewerContext> getbtGoToHouse() {
		return btGoToHouse;
	}

	// Moves the target and map to the chosen building without calculating routes.
	BeanViewerAction<ViewerContext> btGoToHouse = new BeanViewerAction<ViewerContext>() {

		@Override
		public void actionPerformed(Object message) {
			getContext().getParentContext().getPanel().updateMainObject();

			Double[] flagForPaint = null;

			if (getAdvancedItem() != null && getAdvancedItem().getId() != null) {
				BuildingWSProxy buildingProxy = (BuildingWSProxy) CurrentProxyFactory.getProxy(Building.class);
				Building building = buildingProxy.getCurrentObject(InitializedVariable.context, getAdvancedItem().getId());
				// The stamp is set before the coordinate check, so even a building without
				// coordinates makes a later btCalcToHouse prefer the address over an older flag.
				mapFlagDate.put(TypeFlag.NEAR_HOUSE, new Date());
				if (building != null && building.getLat() != null && building.getLon() != null) {
					flagForPaint = new Double[] { building.getLat(), building.getLon() };
				}
			}

			if (flagForPaint != null) {
				createAlarmPoint(flagForPaint[0], flagForPaint[1]);
				viewAlarmPoint();
			}

		}

		public String getIcon() {
			return ru.raltezo.common.core.ResourceStrings.btChangeStatusInvoice;
		};

		public String getHint() {
			return "Перейти к выбранному адресу";
		};
	};

	public BeanViewerAction<ViewerContext> getBtCalcPath() {
		return btCalcPath;
	}

	// Order matters: shared lists are reset, the target is redrawn, last points are loaded and
	// progress is sized before the watcher and the workers start.
	BeanViewerAction<ViewerContext> btCalcPath = new BeanViewerAction<ViewerContext>() {

		@Override
		public void actionPerformed(Object message) {
			getCurrentContext().getParentContext().getPanel().updateMainObject();

			// Falls back to LoaderFromInternet's MapQuest key when no key is set.
			if (getApiKeyForMapQuest() == null) {
				setApiKeyForMapQuest(LoaderFromInternet.MapQuest_API_KEY);
			}

			// Clearing the lists and zeroing currentLoad keeps points and indexes from an earlier
			// run out of this one; each worker later takes its own index through incCurrentLoad.
			listP.clear();
			currentLoad = 0;
			clearListPath();
			viewAlarmPoint();
			loadListLastPoint();
			// The progress maximum is the number of last points, since each worker increments
			// progress once.
			MessageWithProgress(listLastPoint.length);
			beginrun();

			getCurrentContext().getParentContext().getPanel().updateUI();
			// listEnd is emptied and begtime set before startTracking so the watcher counts only
			// this run and times it from here.
			listEnd.clear();
			begtime = System.currentTimeMillis();
			startTracking();

			// Built once and only read by the workers; it maps device id to the row shown in the
			// result list.
			final Map<Long, PathInfo> listPathCur = getInfo(getFullListID());

			// The internet request runs from this target to the vehicle, while the server route
			// runs from the vehicle to the target.
			final NavigationPoint alarm = new NavigationPoint();
			alarm.setLat(alarmPoint.getLat());
			alarm.setLon(alarmPoint.getLon());

			if (listLastPoint != null) {
				for (int i = 0; i < listLastPoint.length; i++) {
					new Thread(new Runnable() {
						public void run() {
							NavigationPoint[] points = null;
							// Each thread takes the next index, so each last point is routed by
							// one worker.
							int cur = incCurrentLoad();
							final NDDataThin nd = (NDDataThin) listLastPoint[cur];
							NavigationPoint from = new NavigationPoint();
							from.setLat(nd.getLat());
							from.setLon(nd.getLon());
							long beg_time = System.currentTimeMillis();

							// A rule-set id chooses the server route; null chooses the internet
							// route.
							Long routeRulesSetId = calcRouteRulesSet(nd.getDeviceId());

							if (routeRulesSetId != null) {
								GPSPoint from0 = new GPSPoint();
								from0.setLat(nd.getLat());
								from0.setLon(nd.getLon());

								GPSPoint to0 = new GPSPoint();
								to0.setLat(alarmPoint.getLat());
								to0.setLon(alarmPoint.getLon());

								CalculateRouteParams p = new CalculateRouteParams();
								p.setFrom(from0);
								p.setTo(to0);
								p.setRulesSetId(routeRulesSetId);
								// Each PathElement becomes a point whose fitness is the element's
								// weight.
								PathElement[] pp = routeRulesSetWSProxy.calcRoute(InitializedVariable.context, p);

								points = new NavigationPoint[pp.length];

								for (int j = 0; j < pp.length; j++) {
									NavigationPoint np = new NavigationPoint();
									np.setFitness(pp[j].getWeight());
									np.setLat(pp[j].getNode().getLat());
									np.setLon(pp[j].getNode().getLon());
									points[j] = np;
								}
							} else {
								RouteNavigationParam param = new RouteNavigationParam();
								param.setFrom(alarm);
								param.setTo(from);
								param.setLimitRange(getLimit() == 0 ? null : getLimit());
								param.setFintessID(fitnessID);
								points = LoaderFromInternet.getRoute(InitializedVariable.context, param, getApiKeyForMapQuest());
							}

							// A row is added only for a non-empty route of a device that getInfo
							// resolved.
							if (points != null && points.length > 0 && listPathCur.get(nd.getDeviceId()) != null) {
								PathInfo pathInfo = listPathCur.get(nd.getDeviceId());
								// The last point's fitness is taken as the path total, and the
								// list is sorted by it. A device missing from listPathCur is
								// counted as finished below without a route.
								pathInfo.setParam(new BigDecimal(points[points.length - 1].getFitness()));
								updateListPath(pathInfo);
								// Console trace: position, device, point count, a marker when the
								// server rule set was used, and elapsed seconds, so 2350 ms prints
								// t=2.35.
								System.out.print(" lat=" + nd.getLat() + " lon=" + nd.getLon());
								System.out.println(" dId=" + nd.getDeviceId() + " points.length=" + points.length + (routeRulesSetId != null ? " with status" : "") + " t=" + (System.currentTimeMillis() - beg_time) / 1000.0);

								// Each point keeps the device id and the row color so the map
								// track matches its list row.
								for (int j = 0; j < points.length; j++) {
									NavigationPointExt curp = new NavigationPointExt(nd.getDeviceId(), points[j].getLat(), points[j].getLon(), pathInfo.getColor());
									listP.add(curp);
								}

								// Draws the route and, inside that method, adds the device to
								// listEnd; both branches add the device once, which is what the
								// watcher counts.
								viewAllPath(nd.getDeviceId());
							} else {
								listEnd.add(nd.getDeviceId());
							}
							incProgres();
						}
					}).start();
				}
			}

		}

		public String getIcon() {
			return ResourceStrings.btCalcPath;
		};

		public String getName() {
			return "Расчет пути от выбранных ТС до точки";
		};

		public String getHint() {
			return "Расчет пути от выбранных ТС до точки";
		};
	};

	// Filled concurrently by workers with NavigationPointExt items and read by the drawing
	// methods.
	List<Object> listP = Collections.synchronizedList(new ArrayList<Object>());
	// Ids of devices whose worker has finished, with or without a route.
	List<Long> listEnd = Collections.synchronizedList(new ArrayList<Long>());
	// Start time of the current run in milliseconds, printed by the watcher.
	Long begtime;

	// Returns the id of the first kind/status route rule for the transport that holds the device
	// now, or null when there is no transport, no kind or status, or no rule. It uses its own
	// criteria objects, so concurrent workers do not share parameters.
	private Long calcRouteRulesSet(Long deviceId) {
		TransportSearchCriteria transportSearchCriteria = new TransportSearchCriteria();
		TransportKindRouteRulesSearchCriteria transportKindRouteRulesSearchCriteria = new TransportKindRouteRulesSearchCriteria();
		transportSearchCriteria.setDeviceIdList(new Long[] { deviceId });
		// The current date limits the search to transport that has the device attached at the
		// moment of the call.
		transportSearchCriteria.setExistDeviceOnDate(new Date());

		SearchResultList sr = transportWSProxy.getList(InitializedVariable.context, transportSearchCriteria);

		if (sr.isEmpty()) return null;

		Transport t = (Transport) sr.getObjList()[0];

		if (t.getTransportStatus() == null || t.getTransportKind() == null) return null;

		transportKindRouteRulesSearchCriteria.setKindIdList(new Long[] { t.getTransportKind().getId() });
		// Kind and status together select the rule; a rule for only one of them is not looked up.
		transportKindRouteRulesSearchCriteria.setStatusIdList(new Long[] { t.getTransportStatus().getId() });

		sr = transportKindRouteRulesWSProxy.getList(InitializedVariable.context, transportKindRouteRulesSearchCriteria);

		if (sr.isEmpty()) return null;

		return ((TransportKindRouteRules) sr.getObjList()[0]).getRouteRulesSetId();
	}

	// Result rows sorted by route total, smallest first; updateListPath locks on this list while
	// adding and sorting.
	List<PathInfo> listPath = new ArrayList<PathInfo>();

	/**
	 * Ждёт, пока маршруты для всех ТС будут обработаны, затем обновляет карту.
	 */
	protected void startTracking() {
		// Polls once a second; at completion it sets newMap to false and waitSec to 5, logs the
		// total time, re-enables the calc button and replays the map, and the loop ends only then
		// or on interrupt.
		new Thread(new Runnable() {
			public void run() {
				try {
					while (true) {
						if (listEnd.size() == listLastPoint.length) {
							newMap = false;
							waitSec = 5L;
							System.out.println(" time = " + (System.currentTimeMillis() - begtime) + " ms.");

							setbtCalcToHouseEditable(true);
							playAndRefreshMap(getCurrentContext());
							break;
						}

						Thread.sleep(1000);
					}
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
		}).start();
	}

	// The calc button's context serves as the panel context for every helper here, and it is null
	// until the button is bound to a panel.
	protected ViewerContext getCurrentContext() {
		return btCalcToHouse.getContext();
	}

	// Result list viewer: selecting a row highlights that device's route on the map.
	public static class ListViewerT<T> extends ListViewer<T> {

		public ListViewerT(UIFactory<T> factory) {
			super(factory);
			addActionOnSelectionListener(new BeanViewerAction<AbstractContext<?>>() {

				public void actionPerformed(Object message) {
					actionOnSelect();
				}
			});
		}

		@Override
		protected void actionOnSelect() {
			super.actionOnSelect();

			List<Object> l = getSelectedItems();
			CalcShortestPathView t = (CalcShortestPathView) getViewerContext().getParentContext().getObject();
			if (l != null && l.size() > 0 && t.getValue().getTracks().size() > 0) {
				PathInfo o = (PathInfo) l.get(0);
				// Tracks are keyed by negated device id, as in value.event, so device 42 selects
				// track -42; nothing happens when the map has no tracks or nothing is selected.
				t.getValue().setSelectTrack(-o.getId());
				getViewerContext().getParentContext().getPanel().updateUIForPresentatorName("value");
			}

		}
	}

	@ListField(fields = { @Field(title = "", order = 180, propertiesLayout = "Split1/h/l/0.25:8/h 700, fillx//growx#growx#wrap", content = PathInfo.class, propertiesField = "className=ru.raltezo.vms.ui.tracks.PathInfo", viewer = ListViewerT.class) })
	public List<PathInfo> getListPath() {
		return listPath;
	}

	public void setListPath(List<PathInfo> listPath) {
		this.listPath = listPath;
	}

	// Builds one row per device from a server info string: blocks separated by "_", fields by ";",
	// the first field being the code used to find the device.
	private Map<Long, PathInfo> getInfo(Long[] listId) {
		Map<Long, PathInfo> listPathCur = new HashMap<Long, PathInfo>();
		final NavigationDeviceWSProxy navigationDeviceProxy = (NavigationDeviceWSProxy) CurrentProxyFactory.getProxy(NavigationDevice.class);
		final NavigationDeviceSearchCriteria ndSC = new NavigationDeviceSearchCriteria();

		final DeviceInfoParams p = new DeviceInfoParams();
		p.setDeviceIdList(listId);
		p.setDate(new Date());
		String str = navigationDeviceProxy.getInfoByParams(InitializedVariable.context, p);

		String[] blokData = str.split("_");
		for (int i = 0; i < blokData.length; i++) {
			String[] h = blokData[i].split(";");
			String[] hints = null;
			// Multi-field blocks keep only non-empty fields that the display mask allows, falling
			// back to the first field alone when none remain.
			if (h.length > 1) {
				List<String> l = new ArrayList<String>();
				for (int k = 0; k < h.length; k++) {
					if (h[k] != null && !"".equals(h[k])) {
						// проверим разрешено ли отображать
						if (isWriteInfo(k, getInfoOnGPSDevice())) {
							l.add(h[k]);
						}
					}
				}
				if (l != null && l.size() != 0)
					hints = l.toArray(new String[0]);
				else
					hints = new String[] { h[0] };

			} else {
				hints = h;
			}

			// Joins the kept fields with " / "; with mask "011", block "A7;Truck;North" yields
			// "Truck / North".
			String info = "";
			for (int j = 0; j < hints.length; j++) {
				if (info.trim().length() > 0)
					info += " / ";
				info += hints[j];
			}

			// The wildcard search can match several devices; the loop prefers one whose code
			// equals the field exactly (the last such match), otherwise the first result.
			ndSC.setCode("*" + h[0] + "*");
			SearchResultList sr = navigationDeviceProxy.getList(InitializedVariable.context, ndSC);
			if (!sr.isEmpty()) {
				NavigationDevice found = (NavigationDevice) sr.getObjList()[0];
				for (Object o : sr.getObjList()) {
					if (h[0].equals(((NavigationDevice) o).getCode())) {
						found = (NavigationDevice) o;
					}
				}
				Long dId = found.getId();
				PathInfo p3 = new PathInfo();
				p3.setId(dId);
				// The color comes from the block index, and workers copy it to the route points.
				p3.setColor(HelpUtils.getCurrentColor(i, true));
				p3.setName(info);
				listPathCur.put(dId, p3);
			}

		}
		return listPathCur;
	}

	// The mask holds one character per field position: null or blank shows all, '1' shows that
	// position, and any other character or a position past the mask's end hides it.
	private boolean isWriteInfo(int i, String infoindex) {
		if (infoindex == null || "".equals(infoindex.trim()))
			return true;

		if (i >= infoindex.length()) {
			return false;
		}
		String ss = infoindex.substring(i, i + 1);
		if ("1".equals(ss)) return true;
		return false;
	}

	// Empties the result list and redraws the panel before new rows arrive.
	protected void clearListPath() {
		listPath.clear();
		getCurrentContext().getParentContext().getPanel().updateUI();
	}

	// Sorting after each add keeps the shortest route at the top while workers still run; the UI
	// update is made outside the lock.
	protected void updateListPath(PathInfo pathInfo) {
		synchronized (listPath) {
			listPath.add(pathInfo);
			Collections.sort(listPath, comparePathInfo());
		}
		getCurrentContext().getParentContext().getPanel().updateUI();
	}

	// Compares the BigDecimal totals in ascending order; each row gets its total before it is
	// added.
	private Comparator<? super PathInfo> comparePathInfo() {
		return new Comparator<PathInfo>() {
			@Override
			public int compare(PathInfo o1, PathInfo o2) {
				return o1.getParam().compareTo(o2.getParam());
			}
		};
	}

	// Overridden only to attach the map field annotation with the path-calculating map viewer.
	@Override
	@ListField(fields = { @Field(title = "", order = 500, propertiesLayout = "Split1/h/r/0.25", viewer = MapViewerWithOneTrackCalcPath.class) })
	public MapValueWithTrack getValue() {
		return super.getValue();
	}

	// Replaces value with a new map centered on the target, keeping the current zoom (5 when no
	// viewer exists yet) and map object type (FLAG when there is no value), which also drops
	// tracks drawn before.
	protected void viewAlarmPoint() {
		int zoom = 5;
		if (value != null && value.mapViewerWithTrack != null)
			zoom = value.getZoomValue();
		MapValueWithTrack.TypeMapObject tMO = MapValueWithTrack.TypeMapObject.FLAG;
		if (value != null) {
			tMO = value.getTypeMapObject();
		}
		value = new MapValueWithTrack(alarmPoint.getLat(), alarmPoint.getLon(), zoom, tMO);
		getCurrentContext().getParentContext().getPanel().updateUI();
		value.setCenterPosition(new double[] { alarmPoint.getLat(), alarmPoint.getLon() });
		FieldPresentation fValue = getCurrentContext().getParentContext().getPanel().getPresentatorForName("value");
		((IMapViewerWithOneTrack) fValue.getViewer()).setFlag(new Double[] { alarmPoint.getLat(), alarmPoint.getLon() });
	}

	// Redraws the target and then every collected point, with default-size nodes.
	protected void viewAllPath() {
		viewAlarmPoint();
		for (int i = 0; i < listP.size(); i++) {
			NavigationPointExt nd = (NavigationPointExt) listP.get(i);
			value.event(-nd.getDeviceId(), new double[] { nd.getLat(), nd.getLon() }, new Date(), false, null, getInfoOnGPSDevice(), NodeType.DEFAULT, nd.getColor());
		}
	}

	// Draws only this device's points as small nodes, then marks the device finished for the
	// watcher.
	protected void viewAllPath(Long deviceid) {
		for (int i = 0; i < listP.size(); i++) {
			NavigationPointExt nd = (NavigationPointExt) listP.get(i);
			if (nd != null && deviceid.equals(nd.getDeviceId())) {
				value.event(-nd.getDeviceId(), new double[] { nd.getLat(), nd.getLon() }, new Date(), false, null, getInfoOnGPSDevice(), NodeType.SMALL, nd.getColor());
			}
		}
		listEnd.add(deviceid);
	}

	// Progress model shown by the progress bar field; beginrun replaces it on each run.
	StateTask stateTask;

	@ListField(fields = { @Field(title = "", propertiesLayout = "Split1/h/l/0.25:7/fillx/n", order = 170, viewer = ViewerStateProgressBar.class) })
	public StateTask getStateTask() {
		return stateTask;
	}

	private Integer maxState;

	// Stores the maximum for the next beginrun, so it must be called first.
	public void MessageWithProgress(Integer maxstate) {
		maxState = maxstate;
	}

	// Does nothing before the first beginrun.
	public void incProgres() {
		if (stateTask != null) {
			stateTask.incCurrent();
		}
	}

	public void beginrun() {
		stateTask = new StateTask();
		stateTask.setMaxProgress(maxState);
		stateTask.setCurrent(0);
		stateTask.setState(StateTask.run);
	}

	public BeanViewerAction<ViewerContext> getBtTest() {
		return btTest;
	}

	// Prints the ids of the selected devices to the console.
	BeanViewerAction<ViewerContext> btTest = new BeanViewerAction<ViewerContext>() {

		public void actionPerformed(Object message) {
			getCurrentContext().getParentContext().getPanel().updateMainObject();
			Long[] listID = getFullListID();
			System.out.println("----------");
			for (int i = 0; i < listID.length; i++) {
				System.out.print(" " + listID[i] + ",");
			}
			System.out.println("");
			System.out.println("----------");
		};

		public String getIcon() {
			return ResourceStrings.btStopBlue;
		};
	};

	// Toggle that makes a map click place the target flag; clearMisc removes the other modes'
	// overlays before the map is refreshed.
	BeanViewerAction<ViewerContext> btSetFlag = new BeanViewerAction<ViewerContext>() {

		public void actionPerformed(Object message) {
			if (getCurrentContext() != null && getCurrentContext().getParentContext() != null && getCurrentContext().getParentContext().getPanel() != null) {
				getCurrentContext().getParentContext().getPanel().updateMainObject();
			}
			if (value != null) {
				value.setTypeMapObject(MapValueWithTrack.TypeMapObject.FLAG);
				if (value.mapViewerWithTrack != null) {
					((IMapViewerWithOneTrack) value.mapViewerWithTrack).clearMisc();
					refreshMap(getContext());
				}
			}

		}

		@Override
		public boolean isToggle() {
			return true;
		}

		public String getHint() {
			return "Установить точку";
		};

		public String getIcon() {
			return ResourceStrings.btFlag;
		}
	};

	// Toggle that makes a map click place an obstacle and turns on the restriction layer.
	BeanViewerAction<ViewerContext> btSetObstacle = new BeanViewerAction<ViewerContext>() {

		public void actionPerformed(Object message) {
			getCurrentContext().getParentContext().getPanel().updateMainObject();

			if (value != null) {
				value.setTypeMapObject(MapValueWithTrack.TypeMapObject.OBSTANCLE);
				if (value.mapViewerWithTrack != null) {
					((IMapViewerWithOneTrack) value.mapViewerWithTrack).clearMisc();
					((IMapViewerWithOneTrack) value.mapViewerWithTrack).setViewRestrictions(1);
					refreshMap(getContext());
				}
			}
		}

		@Override
		public boolean isToggle() {
			return true;
		}

		public String getHint() {
			return "Установить препятствие";
		};

		public String getIcon() {
			return ResourceStrings.btObstacle;
		}
	};

	// Toggle that makes a map click place a checkpoint and turns on the checkpoint layer.
	BeanViewerAction<ViewerContext> btSetCheckPoint = new BeanViewerAction<ViewerContext>() {

		public void actionPerformed(Object message) {
			getCurrentContext().getParentContext().getPanel().updateMainObject();

			if (value != null) {
				value.setTypeMapObject(MapValueWithTrack.TypeMapObject.CHECKPOINT);
				if (value.mapViewerWithTrack != null) {
					((IMapViewerWithOneTrack) value.mapViewerWithTrack).clearMisc();
					((IMapViewerWithOneTrack) value.mapViewerWithTrack).setViewCheckPoints(1);
					refreshMap(getContext());
				}
			}
		}

		@Override
		public boolean isToggle() {
			return true;
		}

		public String getHint() {
			return "Контрольные точки";
		};

		public String getIcon() {
			return ResourceStrings.btCheckPoint;
		}
	};
	// Toggle that switches map clicks to the info mode.
	BeanViewerAction<ViewerContext> btSetWindowInfo = new BeanViewerAction<ViewerContext>() {

		public void actionPerformed(Object message) {
			getCurrentContext().getParentContext().getPanel().updateMainObject();

			if (value != null) {
				value.setTypeMapObject(MapValueWithTrack.TypeMapObject.INFO);
				if (value.mapViewerWithTrack != null) {
					((IMapViewerWithOneTrack) value.mapViewerWithTrack).clearMisc();
					refreshMap(getContext());
				}
			}
		}

		@Override
		public boolean isToggle() {
			return true;
		}

		public String getHint() {
			return "Информация";
		};

		public String getIcon() {
			return ResourceStrings.btInfo;
		}
	};

	// Not a toggle, so the map object type is kept; it passes the selected device ids to the
	// viewer and opens its nearest-addresses window.
	BeanViewerAction<ViewerContext> btSetNearAdressInfo = new BeanViewerAction<ViewerContext>() {

		public void actionPerformed(Object message) {
			getCurrentContext().getParentContext().getPanel().updateMainObject();
			if (value != null && value.mapViewerWithTrack != null) {
				((IMapViewerWithOneTrack) value.mapViewerWithTrack).clearMisc();
				((IMapViewerWithOneTrack) value.mapViewerWithTrack).setListDeviceID(getFullListID());
				((IMapViewerWithOneTrack) value.mapViewerWithTrack).setViewWindowNearAdress();
				refreshMap(getContext());
			}
		}

		public String getHint() {
			return "Ближайшие адреса";
		};

		public String getIcon() {
			return ResourceStrings.btInfo;
		}
	};

}
