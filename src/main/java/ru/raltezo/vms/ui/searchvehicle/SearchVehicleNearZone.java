/*
 * Finds vehicles that were inside a chosen zone during a time interval, then replays their tracks
 * on a map. The search action reads the flag point from the map viewer and asks the transport
 * service for matching vehicles. calcPeriodsInZone then gets each vehicle's in-zone periods and
 * fixes the playback timeline minDate..maxDate, measured in seconds on the progressAccel slider.
 * Each track is then loaded through setCurrentTS followed by loadData. The inner ShowAllWays
 * replays on background threads that share current, lastDate, listTSview and the cached tracks
 * with the UI actions, which only change its state and position.
 */
package ru.raltezo.vms.ui.searchvehicle;

import java.awt.Color;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.report.RunReport;
import ru.raltezo.common.ui.longTask.ComponentTask.ViewerStateProgressBar;
import ru.raltezo.common.ui.longTask.StateTask;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.building.AdvancedItemDirectoryViewer;
import ru.raltezo.vms.ui.mapviewer.imap.IMapViewerWithOneTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapViewerWithOneTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.NodeType;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.RegionPainter;
import ru.raltezo.vms.ui.tracks.TrackAll;
import ru.raltezo.vms.ui.tracks.cache.CacheForTSInfo;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.flow.FlowManager;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.ListActionViewer;
import ru.branerix.beanviewer.swing.viewers.TimeFormatViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.PSValue;
import ru.branerix.beanviewer.viewer.simple.SliderViewer2;
import ru.branerix.beanviewer.viewer.simple.date.DateWithoutButton;
import ru.branerix.client.soap.proxy.vms.BuildingWSProxy;
import ru.branerix.client.soap.proxy.vms.CheckPointWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2DeviceLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SimpleObject;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.cartography.AdressNearPointParam;
import ru.branerix.ws.objects.vms.AdvancedSearchItem;
import ru.branerix.ws.objects.vms.NDDataThin;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;
import ru.branerix.ws.objects.vms.entities.Building;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;

@ListView(views = { @View(title = "", actions = { }, layoutKeys = { "tabSplitPercentLayoutManager" }) })
public class SearchVehicleNearZone extends CommonObjectWithKey
{
	// Sets the default interval to today 08:00:00.000 through 08:30:00.000 (Calendar fields 11 to
	// 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND). It also sets a 60-second playback step
	// and a map value in flag mode with the current radius and zone type. showAllWays is created
	// last; getListTS calls its initMap, so it has to exist before the viewer reads that list.
	public SearchVehicleNearZone(String keyPage)
	{
		super(keyPage);
		if (InitializedVariable.getWorkplaceId(keyPage) != null) {
			sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));
			// The parameter is given in days and turned into milliseconds: 30 gives 30 ×
			// 86,400,000 = 2,592,000,000. A value that is not a number makes Long.valueOf throw,
			// and the constructor fails.
			if (sp.get("PeriodInDaysForTrack") != null) {
				this.periodDays4Track = Long.valueOf(sp.get("PeriodInDaysForTrack")).longValue()*1000L*60*60*24;
		    }
        }
		this.accel = Integer.valueOf(60);
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		c.set(11, 8);
		c.set(12, 0);
		c.set(13, 0);
		c.set(14, 0);
		this.dateFrom = c.getTime();
		// The same Calendar is reused, so the end is 30 minutes after the 08:00 start on the same
		// day.
		c.add(12, 30);
		this.dateTill = c.getTime();
		this.value = new MapValueWithTrack();
		if (this.value != null) {
			this.value.setTypeMapObject(MapValueWithTrack.TypeMapObject.FLAG);
			this.value.setTypeFlag(1);
			this.value.setRadius(getRadiusCycle());
			this.value.setTypeZone(getTypeZone());
			this.value.getTracksNDData().clear();
		}
		// RunReport is the only entry added here; listEasyBt is shown as a row of action buttons.
		addListEasyBt(new RunReport());
		this.showAllWays = new ShowAllWays();
	}

	@ListField(fields={@Field(title="", propertiesUI="onlyOnePressed=false", order=5, propertiesLayout="Split1/h/l/0.2:m:Tab1/Основное:0/wrap 1:00", viewer=ListActionViewer.class)})
	public List<BeanViewerAction<ViewerContext>> getListEasyBt()
	{
		return this.listEasyBt;
	}

	public void addListEasyBt(BeanViewerAction<ViewerContext> newA)
	{
		this.listEasyBt.add(newA);
	}

	// dateFrom backs two fields, the date picker here and the time field getTimeFrom; setDateFrom
	// replaces the whole value, time included.
	@ListField(fields={@Field(title="С  ", order=10, viewer=DateWithoutButton.class, propertiesLayout="Split1/h/l/0.2:m:Tab1/Основное:1/fillx/n/#", propertiesUI="format=dd.MM.yyyy")})
	public Date getDateFrom()
	{
		return this.dateFrom;
	}

	public void setDateFrom(Date dateFrom)
	{
	    this.dateFrom = dateFrom;
	}

	@ListField(fields={@Field(title="", order=20, viewer=TimeFormatViewer.class, propertiesLayout="Split1/h/l/0.2:m:Tab1/Основное:1# w 105", propertiesUI="format=HH:mm:ss")})
	public Date getTimeFrom()
	{
		return this.dateFrom;
	}

	// Keeps the day of the current dateFrom and copies only hour, minute and second from the time
	// field, leaving the milliseconds as they were. A start at 08:00:00 with a time field of
	// 14:25:10 becomes the same day at 14:25:10. dateFrom must be non-null here, or
	// Calendar.setTime throws.
	public void setTimeFrom(Date dateFrom)
	{
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		c1.setTime(getDateFrom());
		c2.setTime(dateFrom);
		c1.set(11, c2.get(11));
		c1.set(12, c2.get(12));
		c1.set(13, c2.get(13));
		this.dateFrom = c1.getTime();
	}

	@ListField(fields={@Field(title="по ", order=30, viewer=DateWithoutButton.class, propertiesLayout="Split1/h/l/0.2:m:Tab1/Основное:2/fillx/n/# w 100", propertiesUI="format=dd.MM.yyyy")})
	public Date getDateTill()
	{
		return this.dateTill;
	}

	public void setDateTill(Date dateTill)
	{
		this.dateTill = dateTill;
	}

	@ListField(fields={@Field(title="", order=40, viewer=TimeFormatViewer.class, propertiesLayout="Split1/h/l/0.2:m:Tab1/Основное:2# w 105", propertiesUI="format=HH:mm:ss")})
	public Date getTimeTill()
	{
		return this.dateTill;
	}

	// Same merge as setTimeFrom, applied to dateTill: the day stays and the clock time comes from
	// the field.
	public void setTimeTill(Date dateTill)
	{
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		c1.setTime(getDateTill());
		c2.setTime(dateTill);
		c1.set(11, c2.get(11));
		c1.set(12, c2.get(12));
		c1.set(13, c2.get(13));
		this.dateTill = c1.getTime();
	}

	// calcPeriodsInZone reads this value. 2, the default, builds a square zone locally; any other
	// value asks the check point service for the geometry. ChangeTypeZone copies each user change
	// into the map value.
	@ListField(fields={@Field(title="     ", readOnly=false, content=Integer.class, order=53, propertiesLayout="Split1/h/l/0.2:m:Tab1/Основное:3//#w 200", changeAction=ChangeTypeZone.class, viewer=TypeZoneViewer.class)})
	public Integer getTypeZone()
	{
		return this.typeZone;
	}

	public void setTypeZone(Integer typeZone)
	{
		this.typeZone = typeZone;
	}

	// ChangeRadiusCycle pushes each change into the map value, and calcPeriodsInZone uses the
	// value as the zone radius.
	@ListField(fields={@Field(title="  Размер, м ", readOnly=false, content=Double.class, order=55, propertiesLayout="Split1/h/l/0.2:m:Tab1/Основное:3///#w 50", changeAction=ChangeRadiusCycle.class)})
	public Integer getRadiusCycle()
	{
		return this.radiusCycle;
	}

	public void setRadiusCycle(Integer radiusCycle)
	{
		this.radiusCycle = radiusCycle;
	}

	@ListField(fields={@Field(title="Адрес ", readOnly=false, content=AdvancedSearchItem.class, order=60, propertiesLayout="Split1/h/l/0.2:m:Tab1/Основное:4/fillx//#w 300", viewer=AdvancedItemDirectoryViewer.class)})
	public AdvancedSearchItem getAdvancedItem()
	{
		return this.advancedItem;
	}

	public void setAdvancedItem(AdvancedSearchItem advancedItem)
	{
		this.advancedItem = advancedItem;
	}

	@ListField(fields={@Field(title="", order=65, propertiesLayout="Split1/h/l/0.2:m:Tab1/Основное:4", viewer=ActionButton.class)})
	public BeanViewerAction<ViewerContext> getbtGoToHouse()
	{
		return this.btGoToHouse;
	}

	@ListField(fields={@Field(title="", order=80, propertiesLayout="Split1/h/l/0.2:m:Tab1/Основное:5/fillx/n/#", viewer=ActionButton.class)})
	public BeanViewerAction<ViewerContext> getCheckData()
	{
		return this.btSearchVehicle;
	}

	@ListField(fields={@Field(title="", propertiesLayout="Split1/h/l/0.2:m:Tab1/Основное:6/fillx/n", order=90, viewer=ViewerStateProgressBar.class)})
	public StateTask getStateTask()
	{
		return this.stateTask;
	}

	// Only stores the maximum; beginrun applies it to the next StateTask it creates.
	public void MessageWithProgress(Integer MaxState)
	{
		this.maxState = MaxState;
	}

	// Ticks that arrive before beginrun has created a StateTask are ignored.
	public void incProgres()
	{
		if (this.stateTask != null) {
			this.stateTask.incCurrent();
		}
	}

	// Creates a fresh progress state for each run, starting at 0 in run state; the repeatCycle
	// loop keeps ticking until that state is set to stop.
	public void beginrun()
	{
		this.stateTask = new StateTask();
		this.stateTask.setMaxProgress(this.maxState);
		this.stateTask.setCurrent(0);
		this.stateTask.setState(StateTask.run);
	}

	// Runs the whole search on the calling thread. It validates the interval and the zone, queries
	// vehicles near the zone, rebuilds listTS, computes in-zone periods and then loads every
	// vehicle's track. endLoadData is false during the run and becomes true only after all tracks
	// were requested.
	BeanViewerAction<ViewerContext> btSearchVehicle = new BeanViewerAction<ViewerContext>()
			{
				public String getName()
				{
					return "Поиск ТС";
				}

				public void actionPerformed(Object arg0)
				{
					getContext().getParentContext().getPanel().updateMainObject();
					// checkPeriod returning true means the interval was rejected, with
					// periodDays4Track as the allowed length, so the search stops before any state
					// is touched.
					if (TrackAll.checkPeriod(SearchVehicleNearZone.this.dateFrom, SearchVehicleNearZone.this.dateTill, SearchVehicleNearZone.this.periodDays4Track, "")) {
						return;
					}
					// Stops a progress indicator left from an earlier search before repeatCycle
					// starts a new one.
					if (SearchVehicleNearZone.this.stateTask != null) {
						SearchVehicleNearZone.this.stateTask.setState(StateTask.stop);
					}
					// The zone comes from the map viewer, not from the form fields. It holds the
					// flag point placed on the map or set by btGoToHouse.
					AdressNearPointParam param = ((IMapViewerWithOneTrack)SearchVehicleNearZone.this.value.mapViewerWithTrack).getParam();
					// A latitude or longitude below 1.0 counts as not set, so a 0/0 point is
					// rejected along with a missing one.
					if ((param == null) || (param.getLat() == null) || (param.getLat() < 1.0D) || (param.getLon() == null) || (param.getLon() < 1.0D)) {
						InitializedVariable.factory.runMessageEx(new ErrorMessage("Не установлена зона поиска!"), new BeanViewerAction[] { new MessageOKButton() });
						return;
					}
					// Without a radius from the viewer, the service gets 100.
					if (param.getRadius() == null) {
						param.setRadius(Integer.valueOf(100));
					}
					// Tracks cached by an earlier search are dropped, so loadData fetches them
					// again for the new interval.
					SearchVehicleNearZone.this.mapTrackNDData.clear();
					SearchVehicleNearZone.this.setEndLoadData(false);
					TransportSearchCriteria transportSC = new TransportSearchCriteria();
					// The id filter is built from vehicles still checked in the previous result,
					// so a repeated search narrows to them. With an empty list, as on the first
					// search, no id filter is set.
					if ((SearchVehicleNearZone.this.listTS != null) && (SearchVehicleNearZone.this.listTS.size() > 0)) {
						List<Long> listId = new ArrayList<Long>();
						for (int i = 0; i < SearchVehicleNearZone.this.listTS.size(); i++) {
							if ((SearchVehicleNearZone.this.listTS.get(i).getId() != null) && (SearchVehicleNearZone.this.listTS.get(i).getCheck().intValue() == 1)) {
								listId.add(SearchVehicleNearZone.this.listTS.get(i).getId());
							}
						}
						if (listId.size() > 0) {
							transportSC.setIdList(listId.toArray(new Long[listId.size()]));
						}
					}
					// Results are sorted ascending by regNum, and that order decides the color
					// each vehicle gets below.
					transportSC.appendSorting(SortObject.getInstance("regNum", SortObject.DIRECTION_ASC));
					transportSC.setDateFrom(SearchVehicleNearZone.this.getDateFrom());
					transportSC.setDateTill(SearchVehicleNearZone.this.getDateTill());

					TransportWSProxy transportWSProxy = (TransportWSProxy)CurrentProxyFactory.getProxy(Transport.class);
					// The progress thread starts before the blocking service call so the bar moves
					// while waiting; it is stopped right after the call returns.
					SearchVehicleNearZone.this.repeatCycle();
					SimpleObject[] soList = transportWSProxy.getVehicleNearZone(InitializedVariable.context, transportSC, param);
					if (SearchVehicleNearZone.this.stateTask != null) {
						SearchVehicleNearZone.this.stateTask.setState(StateTask.stop);
					}
					// listTS is cleared only after the id filter above was built from it.
					SearchVehicleNearZone.this.listTS.clear();
					if ((soList != null) && (soList.length > 0)) {
						// Each found vehicle starts checked and gets the color HelpUtils returns
						// for its position in the result.
						for (int i = 0; i < soList.length; i++) {
							TSInfo tsi = new TSInfo();
							tsi.setId(soList[i].getId());
							tsi.setName(soList[i].getName());
							tsi.setCheck(Integer.valueOf(1));
							tsi.setColor(HelpUtils.getCurrentColor(Integer.valueOf(i), true));
							SearchVehicleNearZone.this.listTS.add(tsi);
						}
					}
					// Periods are computed before tracks are loaded because reload1 reads
					// mapPeriodsInZone to mark period start and end indices in each track.
					SearchVehicleNearZone.this.calcPeriodsInZone();
					if ((SearchVehicleNearZone.this.listTS != null) && (SearchVehicleNearZone.this.listTS.size() > 0)) {
						// setCurrentTS has to run before loadData, since it fetches the device
						// links that loadData hands to the cache. Vehicles are handled one after
						// another in list order.
						for (int i = 0; i < SearchVehicleNearZone.this.listTS.size(); i++) {
							SearchVehicleNearZone.this.setCurrentTS(SearchVehicleNearZone.this.listTS.get(i));
							SearchVehicleNearZone.this.loadData();
						}
					}
					SearchVehicleNearZone.this.setEndLoadData(true);
					getContext().getParentContext().getPanel().updateUI();
				}

			};

	// Looks up the building chosen in the address field and, when it has coordinates, moves the
	// flag and the map center there. Nothing happens when no address is chosen or the building
	// lacks lat or lon.
	BeanViewerAction<ViewerContext> btGoToHouse = new BeanViewerAction<ViewerContext>()
			{
				public String getHint()
				{
					return "Перейти к выбранному адресу";
				}

				public String getIcon()
				{
					return ResourceStrings.btChangeStatusInvoice;
				}

				public void actionPerformed(Object arg0)
				{
					getContext().getParentContext().getPanel().updateMainObject();
					Double[] flagForPaint = (Double[])null;
					if ((SearchVehicleNearZone.this.getAdvancedItem() != null) && (SearchVehicleNearZone.this.getAdvancedItem().getId() != null))
					{
						BuildingWSProxy buildingProxy = (BuildingWSProxy)CurrentProxyFactory.getProxy(Building.class);
						Building building = buildingProxy.getCurrentObject(InitializedVariable.context, SearchVehicleNearZone.this.getAdvancedItem().getId());
						if ((building != null) && (building.getLat() != null) && (building.getLon() != null)) {
							flagForPaint = new Double[] { building.getLat(), building.getLon() };
						}
					}
					if (flagForPaint != null)
					{
						SearchVehicleNearZone.this.createAlarmPoint(flagForPaint[0], flagForPaint[1]);
						SearchVehicleNearZone.this.viewAlarmPoint();
					}
				}

			};

	// Methods without a context of their own reach the panel through btGoToHouse's context, so
	// they depend on the viewer having set it.
	public ViewerContext getCurrentContext()
	{
		return this.btGoToHouse.getContext();
	}

	// Replaces value with a new MapValueWithTrack centered on alarmPoint. It keeps the old zoom,
	// or 5 when no viewer exists yet, and the old object type. After the panel refresh it sets
	// center, flag type, radius and zone on the new value and places the flag on the viewer. The
	// search and calcPeriodsInZone later read that flag back. alarmPoint must be set first, as
	// createAlarmPoint does.
	protected void viewAlarmPoint()
	{
		Double[] gp = new Double[] { SearchVehicleNearZone.this.alarmPoint.getLat(), SearchVehicleNearZone.this.alarmPoint.getLon() };
		int zoom = 5;
		if ((this.value != null) && (this.value.mapViewerWithTrack != null)) {
			zoom = this.value.getZoomValue();
		}
		MapValueWithTrack.TypeMapObject tMO = MapValueWithTrack.TypeMapObject.FLAG;
		if (this.value != null) {
			tMO = this.value.getTypeMapObject();
		}
		this.value = new MapValueWithTrack(this.alarmPoint.getLat().doubleValue(), this.alarmPoint.getLon().doubleValue(), zoom, tMO);
		getCurrentContext().getParentContext().getPanel().updateUIForPresentatorName("value");
		getCurrentContext().getParentContext().getPanel().updateUI();

		this.value.setCenterPosition(new double[] { gp[0].doubleValue(), gp[1].doubleValue() });
		this.value.setTypeFlag(1);
		this.value.setRadius(getRadiusCycle());
		this.value.setTypeZone(getTypeZone());

		FieldPresentation fValue = getCurrentContext().getParentContext().getPanel().getPresentatorForName("value");
		((IMapViewerWithOneTrack)fValue.getViewer()).setFlag(new Double[] { this.alarmPoint.getLat(), this.alarmPoint.getLon() });
	}

	// Only lat and lon are filled, the two values viewAlarmPoint reads.
	public void createAlarmPoint(Double lat, Double lon)
	{
		NDDataThin alarmPoint = new NDDataThin();
		alarmPoint.setLat(lat);
		alarmPoint.setLon(lon);
		setAlarmPoint(alarmPoint);
	}

	public NDDataThin getAlarmPoint()
	{
		return this.alarmPoint;
	}

	public void setAlarmPoint(NDDataThin alarmPoint)
	{
		this.alarmPoint = alarmPoint;
	}

	// Toggle that puts the map back into flag mode, clears other drawings from the viewer, and
	// refreshes while keeping zoom and center. The panel is updated only when the whole context
	// chain is present.
	BeanViewerAction<ViewerContext> btSetFlag = new BeanViewerAction<ViewerContext>()
			{
				public String getHint()
				{
					return "Установить точку";
				}

				public String getIcon()
				{
					return ru.raltezo.vms.core.ResourceStrings.btFlag;
				}

				public boolean isToggle()
				{
					return true;
				}

				public void actionPerformed(Object arg0)
				{
					if ((SearchVehicleNearZone.this.getCurrentContext() != null) && (SearchVehicleNearZone.this.getCurrentContext().getParentContext() != null) && (SearchVehicleNearZone.this.getCurrentContext().getParentContext().getPanel() != null)) {
						SearchVehicleNearZone.this.getCurrentContext().getParentContext().getPanel().updateMainObject();
					}
					if (SearchVehicleNearZone.this.value != null) {
						SearchVehicleNearZone.this.value.setTypeMapObject(MapValueWithTrack.TypeMapObject.FLAG);
						if (SearchVehicleNearZone.this.value.mapViewerWithTrack != null)
						{
							((IMapViewerWithOneTrack)SearchVehicleNearZone.this.value.mapViewerWithTrack).clearMisc();
							SearchVehicleNearZone.this.refreshMap(getContext());
						}
					}
				}

			};
	// Reads zoom and center before updateUI and writes them back afterwards, so the refresh leaves
	// the map where it was. Without a viewer it only refreshes.
	public void refreshMap(ViewerContext context)
	{
		if (this.value.mapViewerWithTrack != null) {
			int zoom = this.value.getZoomValue();
			double[] gp = this.value.getCenterPosition();
			context.getParentContext().getPanel().updateUI();
			this.value.setZoomValue(zoom);
			this.value.setCenterPosition(gp);
		} else {
			context.getParentContext().getPanel().updateUI();
		}
	}
	// Each read by the viewer rebuilds listTSview from the checked entries of listTS and resets
	// the per-vehicle flags in showAllWays. Checking or unchecking a vehicle therefore changes
	// what playback and the detail tab show. It returns listTS itself.
	@ListField(fields={@Field(title="Список ТС", propertiesField="className=ru.raltezo.vms.ui.searchvehicle.TSInfo", content=TSInfo.class, order=180, propertiesLayout="Split1/h/l/0.2:m:Tab1/Основное:7/h 700//##wrap", panels={@PanelField(actions={@ActionField(clazz=MarkAllTS.class), @ActionField(clazz=NoMarkAllTS.class)})}, viewer=ListViewerTSInfo.class)})
	public List<TSInfo> getListTS()
	{
		this.listTSview.clear();
		for (int i = 0; i < this.listTS.size(); i++) {
			if (this.listTS.get(i).getCheck().intValue() == 1) {
				this.listTSview.add(this.listTS.get(i));
			}
		}
		this.showAllWays.initMap();
		return this.listTS;
	}

	public void setListTS(List<TSInfo> listTS)
	{
		this.listTS = listTS;
	}

	@ListField(fields={@Field(title="Список ТС", propertiesField="className=ru.raltezo.vms.ui.searchvehicle.TSInfo", content=TSInfo.class, order=200, panels={ }, viewer=ListViewerTSInfo.class, propertiesLayout="Split1/h/l/0.2:m:Tab1/Подробно:0/h 300//##wrap")})
	public List<TSInfo> getListTSview()
	{
		return this.listTSview;
	}

	public void setListTSview(List<TSInfo> listTSview)
	{
		this.listTSview = listTSview;
	}

	// Selection from the detail tab's vehicle list; getListPeriod reads only its first element.
	List<Object> selDetP;
	public void setMasterObjectsListPeriod(List<Object> selDetP)
	{
		this.selDetP = selDetP;
	}

	// The list is filled from the first selected vehicle on the detail tab. A vehicle without an
	// entry in mapPeriodsInZone gives an empty list.
	@ListField(fields={@Field(title="Периоды в зоне", content=PeriodInZone.class, order=203, master="listTSview", panels={ }, viewer=ListViewerTSInfo.class, propertiesLayout="Split1/h/l/0.2:m:Tab1/Подробно:1/h 300//##wrap")})
	public List<PeriodInZone> getListPeriod()
	{
		listPeriod.clear();
		if (selDetP != null){
			Long trId = ((TSInfo)(selDetP.get(0))).getId();
			List<PeriodInZone> list_ = mapPeriodsInZone.get(trId);
			for(int i = 0;list_ != null && i < list_.size(); i++){
				listPeriod.add(list_.get(i));
			}
		}
		return this.listPeriod;
	}

	public void setListPeriod(List<PeriodInZone> listPeriod)
	{
		this.listPeriod = listPeriod;
	}

	// Playback step in seconds of track time, 60 by default. Each commonCycle tick and each step
	// button moves the position by this amount.
	@ListField(fields={@Field(title=" Ускорение ", order=210, propertiesLayout="Split1/h/l/0.2:m:Tab1/Основное:8/fillx")})
	public Integer getAccel()
	{
		return this.accel;
	}

	public void setAccel(Integer accel)
	{
		this.accel = accel;
	}

	BeanViewerAction<ViewerContext> btPlay = new BeanViewerAction<ViewerContext>()
			{
				public String getHint()
				{
					return "Пуск";
				}

				public String getIcon()
				{
					return ru.raltezo.vms.core.ResourceStrings.btPlayBlue;
				}

				// updateMainObject runs first so a changed accel is in place before playback
				// starts or resumes.
				public void actionPerformed(Object arg0)
				{
					getContext().getParentContext().getPanel().updateMainObject();
					SearchVehicleNearZone.this.showAllWays.play();
				}

			};

	@ListField(fields={@Field(title="", order=220, viewer=ActionButton.class, propertiesLayout="Split1/h/l/0.2:m:Tab1/Основное:8")})
	public BeanViewerAction<ViewerContext> getBtPlay() {
		return this.btPlay;
	}

	BeanViewerAction<ViewerContext> btPlayStop = new BeanViewerAction<ViewerContext>()
			{
				public String getHint()
				{
					return "Стоп";
				}

				public String getIcon()
				{
					return ru.raltezo.vms.core.ResourceStrings.btPauseBlue;
				}

				// Pauses playback, then reads zoom and center and writes them straight back onto
				// the map value.
				public void actionPerformed(Object arg0)
				{
					getContext().getParentContext().getPanel().updateMainObject();
					SearchVehicleNearZone.this.showAllWays.stop();
					if (SearchVehicleNearZone.this.value.mapViewerWithTrack != null) {
						int zoom = SearchVehicleNearZone.this.value.getZoomValue();
						double[] gp = SearchVehicleNearZone.this.value.getCenterPosition();

						SearchVehicleNearZone.this.value.setZoomValue(zoom);
						SearchVehicleNearZone.this.value.setCenterPosition(gp);
					}
				}

			};

	@ListField(fields={@Field(title="", order=222, viewer=ActionButton.class, propertiesLayout="Split1/h/l/0.2:m:Tab1/Основное:8")})
	public BeanViewerAction<ViewerContext> getBtPlayStop()
	{
		return this.btPlayStop;
	}

	BeanViewerAction<ViewerContext> btStepPrev = new BeanViewerAction<ViewerContext>()
			{
				public String getHint()
				{
					return "Шаг назад";
				}

				public String getIcon()
				{
					return ru.raltezo.vms.core.ResourceStrings.btPlay1PrevBlue;
				}

				public void actionPerformed(Object arg0)
				{
					getContext().getParentContext().getPanel().updateMainObject();
					// Enables Play and disables Stop, and setCurrent below pauses a running
					// playback. The position moves back by accel seconds but not below the slider
					// minimum: at 30 with accel 60 and min 0 it goes to 0.
					SearchVehicleNearZone.this.setPlayStopButton(SearchVehicleNearZone.this.getCurrentContext(), true, false);
					if (SearchVehicleNearZone.this.progressAccel.getValue() - SearchVehicleNearZone.this.getAccel().intValue() < SearchVehicleNearZone.this.progressAccel.getMin()) {
						SearchVehicleNearZone.this.progressAccel.setValue(SearchVehicleNearZone.this.progressAccel.getMin());
					} else {
						SearchVehicleNearZone.this.progressAccel.setValue(SearchVehicleNearZone.this.progressAccel.getValue() - SearchVehicleNearZone.this.getAccel().intValue());
					}
					SearchVehicleNearZone.this.showAllWays.setCurrent(SearchVehicleNearZone.this.progressAccel.getValue());

					SearchVehicleNearZone.this.getCurrentContext().getParentContext().getPanel().updateUIForPresentatorName("lastTime");
					SearchVehicleNearZone.this.getCurrentContext().getParentContext().getPanel().updateUIForPresentatorName("progressAccel");
				}

			};

	@ListField(fields={@Field(title="", order=226, viewer=ActionButton.class, propertiesLayout="Split1/h/l/0.2:m:Tab1/Основное:8")})
	public BeanViewerAction<ViewerContext> getBtStepPrev()
	{
		return this.btStepPrev;
	}

	BeanViewerAction<ViewerContext> btStepNext = new BeanViewerAction<ViewerContext>()
			{
			public String getHint()
			{
				return "Шаг вперед";
			}

			public String getIcon()
			{
				return ru.raltezo.vms.core.ResourceStrings.btPlay1NextBlue;
			}

			public void actionPerformed(Object arg0)
			{
				getContext().getParentContext().getPanel().updateMainObject();
				SearchVehicleNearZone.this.setPlayStopButton(SearchVehicleNearZone.this.getCurrentContext(), true, false);
				// Moves forward by accel, clamped at the slider maximum: with max 1800, value 1790
				// and accel 60 it stops at 1800.
				if (SearchVehicleNearZone.this.progressAccel.getValue() + SearchVehicleNearZone.this.getAccel().intValue() > SearchVehicleNearZone.this.progressAccel.getMax()) {
					SearchVehicleNearZone.this.progressAccel.setValue(SearchVehicleNearZone.this.progressAccel.getMax());
				} else {
					SearchVehicleNearZone.this.progressAccel.setValue(SearchVehicleNearZone.this.progressAccel.getValue() + SearchVehicleNearZone.this.getAccel().intValue());
				}
				// setCurrent redraws every visible track from minDate up to the new position and
				// pauses a running playback.
				SearchVehicleNearZone.this.showAllWays.setCurrent(SearchVehicleNearZone.this.progressAccel.getValue());

				SearchVehicleNearZone.this.getCurrentContext().getParentContext().getPanel().updateUIForPresentatorName("lastTime");
				SearchVehicleNearZone.this.getCurrentContext().getParentContext().getPanel().updateUIForPresentatorName("progressAccel");
			}

			};

	@ListField(fields={@Field(title="", order=228, viewer=ActionButton.class, propertiesLayout="Split1/h/l/0.2:m:Tab1/Основное:8#wrap")})
	public BeanViewerAction<ViewerContext> getBtStepNext()
	{
		return this.btStepNext;
	}

	// Value is seconds from minDate. calcPeriodsInZone sets its range, and
	// ChangeSliderInSearchVehicleNearZone is attached as its change action.
	@ListField(fields={@Field(title="", order=240, viewer=SliderViewer2.class, propertiesLayout="Split1/h/l/0.2:m:Tab1/Основное:9/fillx#wrap", changeAction=ChangeSliderInSearchVehicleNearZone.class)})
	public PSValue getProgressAccel()
	{
		return this.progressAccel;
	}

	public void setProgressAccel(PSValue progressAccel)
	{
		this.progressAccel=progressAccel;
	}

	// lastDate is set only by playback, so before any playback the field shows an empty string.
	@ListField(fields={@Field(title="Время:", order=243, readOnly=true, propertiesLayout="Split1/h/l/0.2:m:Tab1/Основное:10# w 200", propertiesUI="background=#d4d0c8")})
	public String getLastTime()
	{
		if (this.lastDate != null) {
	      return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(this.lastDate);
       }
	    return "";
	}

	@ListField(fields={@Field(title="", order=500, viewer=MapViewerWithOneTrack.class, propertiesLayout="Split1/h/r/0.25")})
	public MapValueWithTrack getValue()
	{
		return this.value;
	}

	// Background indicator with 60 steps and one tick every 50 ms. i % 61 == 60 resets the bar at
	// i = 60, 121, 182, and so on, so it refills about every 3 s. The loop ends when the search
	// sets the state to stop, and the bar then drops to 0.
	private void repeatCycle()
	{
		new Thread(new Runnable()
		{
				public void run()
				{
					SearchVehicleNearZone.this.MessageWithProgress(Integer.valueOf(60));
					SearchVehicleNearZone.this.beginrun();
					int i = 0;
					while (SearchVehicleNearZone.this.stateTask.getState() != StateTask.stop)
					{
						i++;
						SearchVehicleNearZone.this.incProgres();
						SearchVehicleNearZone.this.getCurrentContext().getParentContext().getPanel().updateUIForPresentatorName("stateTask");
						if (i % 61 == 60) {
							SearchVehicleNearZone.this.stateTask.setCurrent(0);
						}
						try
						{
							Thread.sleep(50L);
						}
						catch (InterruptedException e)
						{
							e.printStackTrace();
						}
					}
					SearchVehicleNearZone.this.stateTask.setCurrent(0);
				}

		}).start();
	}

	// Track of the current vehicle shown on the map; viewPartTrack replaces it, and getMinMax
	// zooms on its end points.
	List<AbstractNDData> list = new ArrayList<AbstractNDData>();
	// Shows the whole cached track of the current vehicle. The map entry is copied, so clearing
	// list later leaves the cache intact. A vehicle with no cached entry makes the ArrayList copy
	// constructor throw NullPointerException.
	public void setLoadData() {
        if (list != null) {
            list.clear();
        }
        value.getTracksNDData().clear();
        list = new ArrayList<AbstractNDData>(mapTrackNDData.get(this.getCurrentTS().getId()));
        this.viewPartTrack(list, 0, list.size(), this.getCurrentTS().getColor());
	}

	private CacheForTSInfo cache = new CacheForTSInfo();
    // Asks the cache only when mapTrackNDData has nothing for the current vehicle. It passes the
    // interval, the device links set by setCurrentTS, and this object.
    public void loadData() {
    	if (list != null) {
                list.clear();
    	}
    	value.getTracksNDData().clear();
    	list = mapTrackNDData.get(this.getCurrentTS().getId());
        if ((list == null) || (list.size() == 0))
        {
            cache.getData2(getDateFrom(), getDateTill(), getLinkT2D().getObjList(), this);
        }
    }

	private     TSInfo currentTS;

    // Shows the hourglass cursor for the page while reload1 runs and restores the normal cursor
    // after it returns.
    public void reload(List<AbstractNDData> list) {
    	getCurrentContext().getParentContext().getPanel().getFactory().setCursor(FlowManager.HOURGLASS_CURSOR, getCurrentContext().getKeyPage());
    	reload1(list);
    	getCurrentContext().getParentContext().getPanel().getFactory().setCursor(FlowManager.NORMAL_CURSOR, getCurrentContext().getKeyPage());
    }

    // Stores a copy of the received track under the current vehicle id. For each in-zone period of
    // that vehicle, it records the track index whose time matches the period start (begin) and end
    // (end). A null list changes nothing.
    public void reload1(List<AbstractNDData> list) {
    	if (list != null) {
            this.value.getTracksNDData().clear();
            this.mapTrackNDData.put(this.getCurrentTS().getId(), new ArrayList<AbstractNDData>(list));

            // The period list for this vehicle is absent when calcPeriodsInZone found no
            // periods for it; then there is nothing to mark.
            List<PeriodInZone> listP = mapPeriodsInZone.get(this.getCurrentTS().getId());

            Calendar c = Calendar.getInstance();
            for(int j = 0 ; listP != null && j < listP.size(); j++){
            	PeriodInZone p = listP.get(j);
            	for(int i = 0 ; i < list.size(); i++){
            		c.setTime(list.get(i).getCreatedDateTime());
            		// Period bounds come from text with second precision, so each point time is
            		// cut to whole seconds before the equality test. The scan does not stop at a
            		// match, so the last matching index wins; a bound with no exact match keeps
            		// its previous index.
            		c.set(Calendar.MILLISECOND, 0);
            		if(c.getTime().equals(p.getDateFrom())){
            			p.setBegin(i);
                    }
            		if(c.getTime().equals(p.getDateTill())){
            			p.setEnd(i);
            		}
            	}

            }

    	}
    }

    // Draws list[from .. till-1] using the device id of the point at from, refreshes the value
    // field and zooms to getMinMax. Callers pass an exclusive upper bound; setLoadData passes
    // list.size(). An empty list skips the drawing but still refreshes and zooms, with null
    // bounds.
    public void viewPartTrack(List<AbstractNDData> list, int from, int till, Color color)
    {
      this.list = list;
      if (this.list.size() > 0)
      {
        this.value.eventAll(this.list.get(from).getDeviceId().longValue(), list, from, till - 1, false, null, NodeType.DEFAULT, color);
      }
      FieldPresentation fp = getCurrentContext().getParentContext().getPanel().getPresentatorForName("value");
      getCurrentContext().getParentContext().getPanel().updateField(fp);
      value.mapViewerWithTrack.zoomToTracks(getMinMax());
    }

    public TSInfo getCurrentTS()
    {
      return this.currentTS;
    }

    // Also loads every device link of the vehicle, sorted ascending by beginDate. A count of
    // Integer.MAX_VALUE asks for all rows in one result, and loadData relies on the linkT2D set
    // here.
    public void setCurrentTS(TSInfo currentTS)
    {
      this.currentTS = currentTS;
      Transport2DeviceLinkWSProxy t2deviceProxy = (Transport2DeviceLinkWSProxy)CurrentProxyFactory.getProxy(Transport2DeviceLink.class);

      Transport2DeviceLinkSearchCriteria t2delSC = new Transport2DeviceLinkSearchCriteria();
      t2delSC.setTransportIdList(new Long[] { currentTS.getId() });
      t2delSC.setCount(Integer.valueOf(2147483647));
      t2delSC.appendSorting(SortObject.getInstance("beginDate", SortObject.DIRECTION_ASC));
      SearchResultList sr = t2deviceProxy.getList(InitializedVariable.context, t2delSC);
      setLinkT2D(sr);
    }

    public SearchResultList getLinkT2D()
    {
      return this.linkT2D;
    }

    public void setLinkT2D(SearchResultList linkT2D)
    {
      this.linkT2D = linkT2D;

    }

    // Rebuilds mapPeriodsInZone from the flag on the map viewer and sets the playback timeline.
    // Without a flag, without vehicles or with no checked vehicle, no service is called, and the
    // timeline falls back to the form interval.
    public void calcPeriodsInZone() {
    	countAllData = 0;
    	mapPeriodsInZone.clear();

    	String geom = null;
    	minDate = null;
    	maxDate = null;
    	getCurrentContext().getParentContext().getPanel().updateMainObject();
    	FieldPresentation fValue = getCurrentContext().getParentContext().getPanel().getPresentatorForName("value");
    	Double[] flag = ((IMapViewerWithOneTrack)fValue.getViewer()).getFlag();

    	if ((flag != null) && (listTS != null) && (listTS.size() > 0)) {
			AdressNearPointParam param = new AdressNearPointParam();
			param.setLat(flag[0]);
			param.setLon(flag[1]);
			param.setRadius(getRadiusCycle());
			// Type 2 builds a square around the flag locally; every other type asks the check
			// point service for a geometry built from the point and the radius.
			if (getTypeZone().intValue() == 2) {
	    		geom = RegionPainter.buildSquare(param);

	    	} else {
	    		CheckPointWSProxy checkPointProxy = (CheckPointWSProxy)CurrentProxyFactory.getProxy(CheckPoint.class);
	    		geom = checkPointProxy.getGeomFromPoint(InitializedVariable.context, param);
	    	}

			TransportSearchCriteria transportSC = new TransportSearchCriteria();
			List<Long> listId = new ArrayList<Long>();
			for(int i = 0 ; i < listTS.size(); i++){
				if ((listTS.get(i).getId() != null) && (listTS.get(i).getCheck().intValue() == 1)) {
					listId.add(listTS.get(i).getId());
				}
			}
			if (listId.size() > 0) {
				transportSC.setIdList(listId.toArray(new Long[listId.size()]));
				transportSC.setDateFrom(this.getDateFrom());
				transportSC.setDateTill(this.getDateTill());

				TransportWSProxy transportWSProxy = (TransportWSProxy)CurrentProxyFactory.getProxy(Transport.class);
				// Each returned object is one period: its id is the vehicle, and its name holds
				// both bounds as text, which PeriodInZone.setData parses.
				SimpleObject[] soList = transportWSProxy.getPeriodsInZone(InitializedVariable.context, transportSC, geom);

				if(soList.length > 0){
					for(int i = 0 ; i < soList.length; i++){
						Long trId = soList[i].getId();
						PeriodInZone p = new PeriodInZone();
						p.setData(trId, soList[i].getName());

						// minDate and maxDate become the earliest start and the latest end over
						// all periods of all vehicles, so every vehicle shares one timeline.
						if(minDate == null || p.getDateFrom().before(minDate)){
							minDate = p.getDateFrom();
						}
						if(maxDate == null || p.getDateTill().after(maxDate)){
							maxDate = p.getDateTill();
						}
						// Periods are grouped per vehicle, keeping the order the service returned
						// them in.
						List<PeriodInZone> listP = mapPeriodsInZone.get(trId);
						if(listP == null){
							listP = new ArrayList<>();
						}
						listP.add(p);
						mapPeriodsInZone.put(trId, listP);
					}
				}
			}
		}

    	// Without periods the form interval becomes the timeline, for example the default 08:00 to
    	// 08:30.
    	if(minDate == null){ minDate = this.getDateFrom(); }
    	if(maxDate == null){ maxDate = this.getDateTill(); }

    	progressAccel.setMin(0);
    	// The slider range is in whole seconds: periods from 08:00:00 to 08:30:00 give max 1800,
    	// major 450 and minor 900. The int cast holds ranges up to 2,147,483,647 seconds.
    	progressAccel.setMax((int)((maxDate.getTime() - minDate.getTime())/1000));
    	progressAccel.setMajor((progressAccel.getMax() - progressAccel.getMin())/4);
    	progressAccel.setMinor((progressAccel.getMax() - progressAccel.getMin())/2);

    	// countAllData mirrors the slider max; when both bounds are equal it is 0, and play and
    	// setCurrent then do no playback.
    	countAllData = progressAccel.getMax();
    }

    // Returns {minLat, maxLat, minLon, maxLon} taken from the first and last points of list only;
    // the points in between are not considered. Returns null when list is null or empty.
    public Double[] getMinMax() {
        if ((list != null) && (list.size() > 0))
        {
          Double minLat = Double.valueOf(Math.min(list.get(0).getLat().doubleValue(), list.get(list.size() - 1).getLat().doubleValue()));
          Double maxLat = Double.valueOf(Math.max(list.get(0).getLat().doubleValue(), list.get(list.size() - 1).getLat().doubleValue()));
          Double minLon = Double.valueOf(Math.min(list.get(0).getLon().doubleValue(), list.get(list.size() - 1).getLon().doubleValue()));
          Double maxLon = Double.valueOf(Math.max(list.get(0).getLon().doubleValue(), list.get(list.size() - 1).getLon().doubleValue()));
          return new Double[] { minLat, maxLat, minLon, maxLon };
        }
        return null;
    }

    // Finds the buttons by presentation name, which follows the getter names getBtPlay and
    // getBtPlayStop.
    public void setPlayStopButton(ViewerContext context, boolean playEditable, boolean pauseEditable)
    {
        FieldPresentation fPlay = context.getParentContext().getPanel().getPresentatorForName("btPlay");
        fPlay.getViewer().setEditable(playEditable);
        FieldPresentation fPause = context.getParentContext().getPanel().getPresentatorForName("btPlayStop");
        fPause.getViewer().setEditable(pauseEditable);
    }

	List<BeanViewerAction<ViewerContext>> listEasyBt = new ArrayList<BeanViewerAction<ViewerContext>>();
	private Date dateFrom;
	private Date dateTill;
	Long[] listZoneID;
	CheckPoint checkPoint;
	MapValueWithTrack value;
	// listTS holds every vehicle of the last search with its check flag; listTSview holds only the
	// checked ones and is rebuilt by getListTS.
	List<TSInfo> listTS = new ArrayList<TSInfo>();
	List<TSInfo> listTSview = new ArrayList<TSInfo>();
	private AdvancedSearchItem advancedItem;
	String oldAdress = "";
	private NDDataThin alarmPoint;
	StateTask stateTask;
	private Integer maxState;
	// Default radius 100, the same value the search falls back to when the viewer gives none.
	private Integer radiusCycle = Integer.valueOf(100);
	private Integer typeZone = Integer.valueOf(2);
	private Date lastDate;
	SearchResultList linkT2D;
	private Integer accel;
	// Playback slider; calcPeriodsInZone resets min, max, major and minor after each search.
	PSValue progressAccel = new PSValue(0, 0, 200, 10, 50);

	private List<PeriodInZone> listPeriod = new ArrayList<PeriodInZone>();
	// Vehicle id mapped to its in-zone periods, filled by calcPeriodsInZone and cleared at its
	// start.
	HashMap<Long, List<PeriodInZone>> mapPeriodsInZone = new HashMap<Long, List<PeriodInZone>>();
	// Vehicle id mapped to its loaded track, filled by reload1 and cleared at each search.
	HashMap<Long, List<AbstractNDData>>  mapTrackNDData = new HashMap<Long, List<AbstractNDData>>();
	// Timeline bounds for playback: a position of current seconds corresponds to minDate plus
	// current seconds.
	private Date minDate = null;
	private Date maxDate = null;

	ShowAllWays showAllWays = null;
	// Replays the tracks of the visible vehicles along the shared timeline. commonCycle runs the
	// clock on its own thread while play, stop, exit and setCurrent change state and position from
	// the UI side. startView adds one worker per vehicle that draws the part of its track inside
	// its current period.
	public class ShowAllWays {
		// 0 - idle, 1 - playing, 2 - paused, 4 - exit requested
		private int state = 0;
		/**
		 * Position in seconds from minDate; end is the position at which commonCycle stops.
		 */
		private int current;
		private int end = 0;
		/**
		 * Per-vehicle flag read by the startView workers: 0 means still to draw and 1 means drawn.
		 * commonCycle and initMap reset the flags to 0.
		 */
		private HashMap<Long, Integer> map = new HashMap<>();
		/**
		 * While playing or paused, a seek sets the position, pauses playback and redraws every
		 * visible vehicle from minDate up to the new time. When idle or after exit, with data
		 * loaded, it starts a paused cycle plus the per-vehicle workers instead.
		 */
		public void setCurrent(int current){
			if(state == 1 || state == 2){
				if(state == 1){
					state = 2;
				}
				this.current = current;
				if(countAllData != 0){
					lastDate = new Date(minDate.getTime() + this.current*1000L);
					progressAccel.setValue(this.current);
					value.getTracksNDData().clear();
					for (TSInfo t: listTSview) {
						// Steps go back to 0 so that nextStep scans each track from its first
						// point.
						t.setStep(0);
					}
					nextStep(minDate, lastDate);
				}
			} else if (countAllData != 0) {
				state = 2;
				end = countAllData;
				commonCycle();
				startView();
			}
		}

		/**
		 * For every visible vehicle, sends each point with bd <= time < ed to the map, starting at
		 * the vehicle's saved step. The step is left on the last index visited, and that point is
		 * not drawn twice because its time lies before the next bd. A point exactly at ed is
		 * skipped now and drawn by the next call, whose bd equals this ed.
		 */
		private void nextStep(Date bd, Date ed){
			for (TSInfo t: listTSview) {
				List<AbstractNDData> list = mapTrackNDData.get(t.getId());
				Integer i = t.getStep();
			    for (int k = i; k < list.size() && list.get(k).getCreatedDateTime().before(ed); k++) {
			    	if ((list.get(k).getCreatedDateTime().before(ed)) && ((list.get(k).getCreatedDateTime().after(bd)) || (list.get(k).getCreatedDateTime().equals(bd)))) {
			          value.event(t.getId().longValue(), list.get(k), false, t.getColor(), false);
			        }
			    	t.setStep(k);
			    }
			}
		}

		/**
		 * Clock thread. Each tick sets lastDate to minDate plus current seconds, updates the time
		 * label and slider, draws points from the previous tick's time up to lastDate, advances by
		 * accel and sleeps 500 ms. With accel 60 that is one minute of track per half second, 120
		 * times real speed.
		 */
		public void commonCycle() {
			value.getTracksNDData().clear();
		    new Thread(new Runnable()
		    {
			      public void run() {
			    	// The first window starts at minDate, so a cycle started at a later position
			    	// first draws every point before it.
			    	Date lastDatepred = new Date(minDate.getTime());

					for(Long key : map.keySet()){
						setMapValue(key,0);
					}

					for (TSInfo t: listTSview) {
						t.setStep(0);
					}

			    	while (current < end) {

			    		lastDate = new Date(minDate.getTime() + current*1000L);
			    		progressAccel.setValue(current);
			    		getCurrentContext().getParentContext().getPanel().updateUIForPresentatorName("lastTime");
			    		getCurrentContext().getParentContext().getPanel().updateUIForPresentatorName("progressAccel");

		    			nextStep(lastDatepred, lastDate);
		    			lastDatepred = lastDate;

				        current += getAccel().intValue();

				        try {
				        	Thread.sleep(500L);
				        	// While paused (state 2), the thread waits here in 500 ms steps until
				        	// play sets state 1.
				        	while (getState() == 2)
				        		Thread.sleep(500L);
				        } catch (InterruptedException e) {
				        	e.printStackTrace();
				        }

				        // exit sets state 4, and the loop ends at this check after the current
				        // tick.
				        if (getState() == 4) {
				        	break;
				        }
				      }
			    	// When the loop ends, whether at end or on exit, Play is enabled, Stop is
			    	// disabled and the state returns to 0.
			    	setPlayStopButton(getCurrentContext(), true, false);
			    	ShowAllWays.this.setState(0);
	          }
	        }).start();
	    }

		/**
		 * From pause (state 2) it only sets state 1, so the waiting clock thread continues.
		 * Otherwise it sets the range and starts a new clock thread in state 1.
		 */
		public synchronized void play(int start, int end)
		{
			if (this.state == 2) {
				state = 1;
				setPlayStopButton(getCurrentContext(), false, true);
				return;
	      }
	      this.end = end;
	      this.current = start;
	      setPlayStopButton(getCurrentContext(), false, true);
	      state = 1;
	      commonCycle();
		}

		/**
		 * Plays the whole timeline from 0 to countAllData; with no timeline it only resets the
		 * buttons.
		 */
		public void play() {
			if(countAllData != 0){
				play(0, countAllData);
			} else {
				setPlayStopButton(getCurrentContext(), true, false);
			}
		}

	    /**
	     * Pauses only a running playback; the clock thread stays alive in its wait loop.
	     */
	    public synchronized void stop() {
	      if (state == 1) {
	        state = 2;
	      }
	      setPlayStopButton(getCurrentContext(), true, false);
	    }

	    /**
	     * Puts the position and the time label back at minDate and asks the clock thread to end
	     * through state 4.
	     */
	    public synchronized void exit() {
	      current = 0;
	      if(minDate != null){ lastDate = new Date(minDate.getTime() + current*1000); }
	      progressAccel.setValue(current);

	      getCurrentContext().getParentContext().getPanel().updateUIForPresentatorName("lastTime");
		  getCurrentContext().getParentContext().getPanel().updateUIForPresentatorName("progressAccel");

	      state = 4;
	    }

		public int getState()
		{
			return this.state;
	    }

		private synchronized void setState(int state)
		{
			this.state = state;
		}

		/**
		 * Sets the flag of every visible vehicle to 0 and drops ids that are no longer visible.
		 */
		public void initMap() {
			map.clear();
			for (int i = 0; i < listTSview.size(); i++)
				setMapValue(listTSview.get(i).getId(), 0);
	    }

		private synchronized void setMapValue(Long tsId, int state)
		{
			map.put(tsId, state);
	    }

		 /**
		  * Starts one worker per visible vehicle, each taking the next index from incCurrentView.
		  * A worker finds the period that contains lastDate, the track index of that period's
		  * start and the last point before lastDate, then draws that slice through viewPartTrack.
		  * The body runs at least once and repeats only while the state is neither 2 nor 4.
		  */
		 public void startView() {
			 {
				 if ((listTSview == null) || (listTSview.size() <= 0)) {
				      return;
				 }
				 for (int nts = 0; nts < listTSview.size(); nts++)
				 {
					new Thread(new Runnable() {
						public void run() {
							int cur = incCurrentView(listTSview.size());
							Long tsId = listTSview.get(cur).getId();
							System.out.println(" start -> " + listTSview.get(cur).getName() + " tsId=" + tsId);
					        List<PeriodInZone> listP = mapPeriodsInZone.get(tsId);
					        List<AbstractNDData> list = mapTrackNDData.get(tsId);
							int beg = 0;
							int end = 0;
							int curNPeriod = -1;
							do {
								if ((list != null) && (list.size() > 0) && map.get(tsId).intValue() == 0) {
									beg = 0;
									end = list.size() - 1;

									Calendar c = Calendar.getInstance();

							          boolean findP = false;
							          for(int j = 0 ; j < listP.size(); j++){
							            	PeriodInZone p = listP.get(j);
							            	System.out.println(p.toString());
							            	if(p.getDateFrom().before(lastDate) && p.getDateTill().after(lastDate)){
							            		findP = true;
							            		// The start index is searched only when lastDate
							            		// falls in a period index different from the one
							            		// seen before.
							            		if(curNPeriod == -1 || curNPeriod != j){
										            curNPeriod = j;
										            for(int i = 0 ; i < list.size(); i++){
									            		c.setTime(list.get(i).getCreatedDateTime());
									            		c.set(Calendar.MILLISECOND, 0);
									            		if(c.getTime().equals(p.getDateFrom())){
									            			beg = i;
									            			break;
									            		}
									            	}
							            		}

								            	 // end becomes the point before lastDate whose next
								            	 // point is after it; if no pair matches, end stays
								            	 // at the last index.
								            	 for(int i = 0 ; i < list.size() - 1; i++){
										            		if(list.get(i).getCreatedDateTime().before(lastDate) && list.get(i+1).getCreatedDateTime().after(lastDate)){
										            			end = i;
										            			break;
										              }
										         }
							            	}
							          if(findP){ break; }
								     }
							          if(!findP){ curNPeriod = -1; }

							          if(curNPeriod != -1){

										    viewPartTrack(list, beg, end, listTSview.get(cur).getColor());
							          }
									// Marks the vehicle as drawn, so later passes skip it until
									// its flag is reset to 0.
									setMapValue(tsId, 1);
								 }
							} while ((getState() != 2) && (getState() != 4));
						}
					}).start();
				}
		    }
		 }

	    /**
	     * Round-robin index: with i = 3 it returns 0, 1, 2 and then 0 again. The method is
	     * synchronized so that each read and increment happens as one step.
	     */
	    synchronized int incCurrentView(int i) {
	      int temp = currentView;
	      currentView += 1;
	      if (currentView == i) {
	        currentView = 0;
	      }
	      return temp;
	    }
	 }

	// Handles changes to the zone type field. Outside initialization, it pushes the panel values
	// into the object and copies the type into the map value so the drawn zone follows the field.
	public static class ChangeTypeZone extends ActionCalculatedObject
	{
		public void actionPerformed(Object message)
	    {
	      if (!this.initializing)
	      {
	    	  getContext().getParentContext().getPanel().updateMainObject();
	    	  SearchVehicleNearZone svz = (SearchVehicleNearZone)getContext().getParentContext().getObject();
	    	  svz.getValue().setTypeZone(svz.getTypeZone());
	      }
	    }

	}

	// Same as ChangeTypeZone, but copies the radius into the map value.
	public static class ChangeRadiusCycle extends ActionCalculatedObject
	{
		public void actionPerformed(Object message)
	    {
	      if (!this.initializing)
	      {
	    	  getContext().getParentContext().getPanel().updateMainObject();
	    	  SearchVehicleNearZone svz = (SearchVehicleNearZone)getContext().getParentContext().getObject();
	    	  svz.getValue().setRadius(svz.getRadiusCycle());
	      }
	    }

	}

	  // One interval a vehicle spent in the zone, with second-precision bounds. begin and end are
	  // indices into that vehicle's track, set by reload1.
	  @ListView(views={@View(title="")})
	public static class PeriodInZone
	{
		  private Long transportId;
		  private Date dateFrom;
		  private Date dateTill;
		  private int begin;
		  private int end;

		  // Format of both bounds in the service text; its one-second precision is why reload1 and
		  // startView zero the milliseconds before comparing.
		  SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss dd.MM.yyyy");

		  public int getBegin() {
			return begin;
		}

		  public void setBegin(int begin) {
			this.begin = begin;
		}

		  public int getEnd() {
			return end;
		}

		  public void setEnd(int end) {
			this.end = end;
		}

		  public Long getTransportId() {
			return transportId;
		}

		  public void setTransportId(Long transportId) {
			this.transportId = transportId;
		}

		  @ListField(fields={@Field(title="С", order=200)})
		  public Date getDateFrom() {
			return dateFrom;
		}

		  public void setDateFrom(Date dateFrom) {
			this.dateFrom = dateFrom;
		}

		  @ListField(fields={@Field(title="По", order=300)})
		  public Date getDateTill() {
			return dateTill;
		}

		  public void setDateTill(Date dateTill) {
			this.dateTill = dateTill;
		}

		  // Splits the text on '-' into start and end; the date format has no '-' of its own. If
		  // start parses and end does not, only start is set. On a ParseException the dates that
		  // failed keep their old value, which is null on a new object. A text without '-' throws
		  // ArrayIndexOutOfBoundsException at blokData[1].
		  public void setData(Long trId, String str) {
			String[] blokData = str.split("-");
			this.setTransportId(trId);
			try {
				this.setDateFrom(df.parse(blokData[0]));
				this.setDateTill(df.parse(blokData[1]));
			 } catch (ParseException e) {
			 }
		  }

		  // Used by the debug output in startView; a null dateFrom or dateTill makes format throw.
		  @Override
			public String toString() {
				return "PeriodInZone trId=" + transportId + " from=" + df.format(dateFrom) + " till=" + df.format(dateTill) + " beg" + begin + " end=" + end;
			}
	}

	// Runtime parameters of the workplace, read once by the constructor.
	HashMap<String, String> sp = null;
	// Shared counter behind incCurrentView.
	int currentView = 0;
	// Timeline length in seconds, set by calcPeriodsInZone; 0 means there is nothing to play.
	int countAllData = 0;
	// 7776000000 ms is 90 days; the workplace parameter PeriodInDaysForTrack, when present,
	// is given in days and replaces it converted to ms.
	Long periodDays4Track = Long.valueOf(7776000000L);
	// False while the search is loading tracks, true once it has finished.
	private boolean endLoadData = false;
	public boolean isEndLoadData() {
		return endLoadData;
	}

	public void setEndLoadData(boolean endLoadData) {
		this.endLoadData = endLoadData;
	}

	private String stackVal = "";

	public String getStackVal() {
		return stackVal;
	}

	 public void setStackVal(String stackVal) {
		 this.stackVal = stackVal;
	 }

}
