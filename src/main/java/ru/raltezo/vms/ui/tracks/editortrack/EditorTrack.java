/*
 * Provides a form bean for editing the recorded navigation track of a vehicle. Its annotated
 * getters lay out a transport, a device, a date-time range, a load button, a progress bar, a map
 * and a table of records. The device lookup action finds the device linked to the chosen transport
 * on the start date. The load action fetches that device's records in the range, sorted by time,
 * into navigationDataList, which the map editor (value) and the table both show. The editing
 * methods insert, append and reorder records in that array, save them through the NDData proxy and
 * give inserted or moved records times that fit their new positions.
 */
package ru.raltezo.vms.ui.tracks.editortrack;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.geotools.referencing.GeodeticCalculator;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.longTask.ComponentTask.ViewerStateProgressBar;
import ru.raltezo.common.ui.longTask.StateTask;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.navigationdevice.NavigationDeviceDirectoryViewer;
import ru.raltezo.vms.ui.tracks.TrackAll;
import ru.raltezo.vms.ui.tracks.cache.CacheBase;
import ru.raltezo.vms.ui.tracks.editortrack.buttons.AdderGroup;
import ru.raltezo.vms.ui.tracks.editortrack.buttons.DeSelectAll;
import ru.raltezo.vms.ui.tracks.editortrack.buttons.Down;
import ru.raltezo.vms.ui.tracks.editortrack.buttons.OkWithSaveNDData;
import ru.raltezo.vms.ui.tracks.editortrack.buttons.Remove;
import ru.raltezo.vms.ui.tracks.editortrack.buttons.RemoveGroupButton;
import ru.raltezo.vms.ui.tracks.editortrack.buttons.SelectAll;
import ru.raltezo.vms.ui.tracks.editortrack.buttons.Up;
import ru.raltezo.vms.ui.transport.TransportDirectoryViewer;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.swing.viewers.TimeFormatViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.beanviewer.viewer.simple.date.DateWithoutButton;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2DeviceLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.NDDataCachePeriod;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.objects.vms.entities.ext.NDDataExt;

/**
 * The view declares no actions of its own; every control comes from the annotated getters of this
 * class.
 */
@ListView(views

= @View(title = "Редактирование треков", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"))
public class EditorTrack extends CommonObjectWithKey {
	// Both proxies are looked up by entity class and serve every server call made by this
	// instance.
	NDDataWSProxy nddataWSProxy = (NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class);
	TransportWSProxy transportWSProxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);
	// Holds the runtime parameters of the workplace, or stays null when the page has no workplace
	// id.
	HashMap<String, String> sp = null;
	// The default period is 90 days in milliseconds (86 400 000 ms a day). A runtime value
	// in days replaces it, converted to milliseconds.
	Long periodDays4Track = 86400000L * 90  ;
	// Start of the loaded range; its date and its time are edited through two separate fields that
	// share this one Date.
	private Date dateFrom;
	private Date dateTill;
	// The map editor that draws navigationDataList and holds the selected node.
	MapValueEditor value;
	// Maps a transport id to the days that updateCalcOdometer skips; a day found here gets no
	// odometer erase request.
	HashMap<Long, List<Date>> mapTS = new HashMap<Long, List<Date>>();

	public EditorTrack(String keyPage) {
		super(keyPage);
		// Without a workplace id the 90-day default period is kept.
		if(InitializedVariable.getWorkplaceId(getKeyPage())!=null){
			sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getKeyPage()));
			if (sp.get("PeriodInDaysForTrack") != null)
				periodDays4Track = Long.valueOf(sp.get("PeriodInDaysForTrack")) * 86400000L;
		}
		// The map editor is built from the three values returned for this workplace; the third is
		// cut to an int.
		Double[] coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(getKeyPage()));
		value = new MapValueEditor(coord[0],coord[1], coord[2].intValue());
		value.setColor(Color.RED);
		// The map editor gets the list instance that selectData holds at construction time.
		value.setSelected(selectData);
		// The default range runs from 07:00:00.000 today to 18:00:00.000 today, because 7 + 11 =
		// 18.
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		c.set(Calendar.HOUR_OF_DAY, 7);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		dateFrom = c.getTime();
		c.add(Calendar.HOUR_OF_DAY, 11);
		dateTill = c.getTime();
	}

	// The transport chosen in the form; the device lookup and loadData both require it.
	Transport transport2;
	@ListField(fields = @Field(title = "Транспорт ", content = Transport.class, order = 40, propertiesLayout = "Scroll1:Split1/h/l/0.3:m1#w 280", viewer = TransportDirectoryViewer.class))
	public Transport getTransport2() {
		return transport2;
	}
	public void setTransport2(Transport t) {
		transport2 = t;
	}

	// Static because the static getDevice needs it; a single proxy serves all instances.
	static Transport2DeviceLinkWSProxy
	t2deviceProxy = (Transport2DeviceLinkWSProxy) CurrentProxyFactory.getProxy(Transport2DeviceLink.class);
	// Returns the device of the first transport-device link that is active on the given date, or
	// null when there is none; t must not be null because its id is read.
	public static NavigationDevice getDevice(Date date,Transport t) {
		Transport2DeviceLinkSearchCriteria t2delSC = new Transport2DeviceLinkSearchCriteria();	
		t2delSC.setTransportIdList(new Long[]{t.getId()});
		t2delSC.setActiveOnDate(date);
		SearchResultList sr = t2deviceProxy.getList(InitializedVariable.context, t2delSC);
		if (!sr.isEmpty()){
			// Only the first link in the result is used, even when the search returns several.
			return ((Transport2DeviceLink)sr.getObjList()[0]).getDevice();
		}
		return null;	
	}
	// Button action that resolves the device for the chosen transport at the start date and shows
	// it in the read-only device field.
	BeanViewerAction<ViewerContext> getterDevice =
			new BeanViewerAction<ViewerContext>() {
		public String getHint() {return "Получить прибор";}
		public String getIcon() {return ResourceStrings.btCalculation;}
		public void actionPerformed(Object message)  {
			// The day, its time and the transport are pushed from the panel into the object before
			// the lookup, so it uses the values shown on screen.
			FieldPresentation fp = getContext().getParentContext().getPanel().getPresentatorForName("dateFrom");    		
			getContext().getParentContext().getPanel().updateField(fp);
			// Date is pushed before time because setTimeFrom copies the time into the day that
			// getDateFrom currently holds.
			fp = getContext().getParentContext().getPanel().getPresentatorForName("timeFrom");
			getContext().getParentContext().getPanel().updateField(fp);
			fp = getContext().getParentContext().getPanel().getPresentatorForName("transport2");    		
			getContext().getParentContext().getPanel().updateField(fp);
			EditorTrack track = (EditorTrack)getContext().getParentContext().getObject();
			// The lookup uses the full start date-time, so the link must be active at that moment,
			// not just on that day.
			NavigationDevice d = EditorTrack.getDevice( track.getDateFrom(),track.getTransport2());
			track.setDevice(d);
			// Only the device field is redrawn; the other fields already show the values just
			// pushed.
			getContext().getParentContext().getPanel().updateUIForPresentatorName("device");
		}
	};
	@ListField(fields = @Field(title = "", order = 45, propertiesLayout = "Scroll1:Split1/h/l/0.3:m1#wrap", viewer = ActionButton.class))
	public BeanViewerAction<ViewerContext> getGetterDevice() {
		return getterDevice;
	}
	// Shown read-only; it changes only through setDevice, which the lookup action calls.
	NavigationDevice device; 
	@ListField(fields = @Field(title = "Прибор", readOnly =true, content = NavigationDevice.class,	order = 46, propertiesLayout = "Scroll1:Split1/h/l/0.3:m1#w 300, wrap", viewer = NavigationDeviceDirectoryViewer.class))
	public NavigationDevice getDevice() {
		return device;
	}
	public void setDevice(NavigationDevice d) {
		device = d;
	}

	@ListField(fields = @Field(title = "С  ",
			order = 10, viewer = DateWithoutButton.class, propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:0/fillx, ins 0/n/wrap,spanx# w 100", propertiesUI = "format=dd.MM.yyyy"))
	public Date 
	getDateFrom() {
		return dateFrom;
	}
	public void setDateFrom(Date d) {
		dateFrom = d;
	}
	// Reads the same Date as getDateFrom; this viewer shows only its time part.
	@ListField(fields = @Field(title = "",
			order = 20, viewer = TimeFormatViewer.class, propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:0#w 105,wrap", propertiesUI = "format=HH:mm:ss"))
	public Date 
	getTimeFrom() {
		return dateFrom;
	}
	// Keeps the day of the current start and takes hour, minute and second from the argument;
	// milliseconds stay as they were. Example: start day D 07:00:00 and argument 09:30:15 give day
	// D 09:30:15.
	public void setTimeFrom(Date dateFrom) {
		Calendar c1 = Calendar.getInstance();
		Calendar c2= Calendar.getInstance();
		c1.setTime(getDateFrom());
		c2.setTime(dateFrom);	
		c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
		c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
		c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
		this.dateFrom = c1.getTime();
	}
	@ListField(fields = @Field(title =  "по ",
			order = 30, viewer = DateWithoutButton.class, propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:0#w 100", propertiesUI = "format=dd.MM.yyyy"))
	public Date getDateTill() {
		return dateTill;
	}
	public void setDateTill(Date dateTill) {
		this.dateTill = dateTill;
	}
	// Like getTimeFrom, this shows the time part of dateTill, and setTimeTill merges a time into
	// the current end day in the same way.
	@ListField(fields = @Field(title = "",
			order = 40, viewer = TimeFormatViewer.class, propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:0# w 105", propertiesUI = "format=HH:mm:ss"))
	public Date getTimeTill() {
		return dateTill;
	}
	public void setTimeTill(Date dateTill) {
		Calendar c1 = Calendar.getInstance();
		Calendar c2= Calendar.getInstance();
		c1.setTime(getDateTill());
		c2.setTime(dateTill);	
		c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
		c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
		c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
		this.dateTill = c1.getTime();
	}
	// Load button: pushes every panel field into this object, loads the records, redraws the table
	// and the map, then zooms the map to the tracks it now holds.
	private BeanViewerAction<ViewerContext> getData = new BeanViewerAction<ViewerContext>() {
		public String getName() {
			return "Получить данные";
		}
		public void actionPerformed(Object message)  {
			getContext().getParentContext().getPanel().updateMainObject();
			((EditorTrack)getContext().getParentContext().getObject()).loadData(getContext().getParentContext());
			getContext().getParentContext().getPanel().updateUIForPresentatorName("navigationDataList");
			getContext().getParentContext().getPanel().updateUIForPresentatorName("value");
			((MapViewerEditor)getContext().getParentContext().getPanel().getPresentatorForName("value").getViewer()).zoomToTracks();
		}
	};
	// Set by loadData around the blocking fetch; the progress thread loops while it is true.
	boolean flag = false;
	// Progress shown by the stateTask field; the progress thread replaces it at the start of each
	// load.
	StateTask stateTask;

	// Starts a ticker thread that adds 1 to the progress every second while flag is true, then
	// marks the task stopped and redraws it once.
	public void runingTask( final PanelContext pc) {
		new Thread(new Runnable() {
			public void run() {
				stateTask = new StateTask(); 
				// A null maximum means no fixed end, because the length of the fetch is not known
				// in advance.
				stateTask.setMaxProgress(null);
				stateTask.setCurrent(0);
				stateTask.setState(StateTask.run);
				while (flag){
					stateTask.incCurrent();
					// Each redraw runs on its own short thread, so the one-second loop does not
					// wait for the panel.
					new Thread(new Runnable() {
						public void run() {		
							pc.getPanel().updateUIForPresentatorName("stateTask");
						}}).start();
						try {
							// The flag is checked only once per second, so the stopped state can
							// appear up to a second after loading ends.
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
				}
				stateTask.setState(StateTask.stop);
				pc.getPanel().updateUIForPresentatorName("stateTask");
			}}).start();
	}
	@ListField(fields = @Field(title = "", order = 50, viewer = ActionButton.class, propertiesLayout = "Scroll1:Split1/h/l/0.3:m1# spanx, wrap#wrap"))
	public BeanViewerAction<ViewerContext> getGetData() {
		return getData;
	}	
	// Loads the records of the selected device in the range into navigationDataList and hands them
	// to the map; it warns and does nothing when the transport or the device is missing. When
	// TrackAll.checkPeriod returns true for the range and the allowed period, it returns before
	// any fetch.
	public void loadData(PanelContext pc){
		if(TrackAll.checkPeriod(getDateFrom()  , getDateTill(),periodDays4Track, ""))
			return;
		if(transport2 != null && device != null ) {
			// The ticker is started before the fetch, so the progress bar moves while the fetch
			// blocks this thread.
			flag = true;
			runingTask(pc);
			NDDataSearchCriteria sc = (NDDataSearchCriteria) nddataWSProxy._getSearchCriteriaTemplate();
			sc.setCreatedDateTimeFrom(dateFrom);
			sc.setCreatedDateTimeTill(dateTill);
			sc.setDeviceIdList(new Long[]{device.getId()});
			// Raw records are requested and sorted ascending by createdDateTime; the editing
			// methods work from that time order.
			sc.setRawData(1);
			SortObject sort1 = new SortObject();
			sort1.setName("createdDateTime");
			sort1.setDirection(SortObject.DIRECTION_ASC);
			sc.setListSort(new SortObject[]{sort1});
			// A count of Integer.MAX_VALUE asks for every record in the range in a single page.
			sc.setCount(Integer.MAX_VALUE);
			navigationDataList = nddataWSProxy.getList(InitializedVariable.context, sc).getObjList();
			// Odometer calculations are erased for the transport over the whole range, day by day.
			updateCalcOdometer(transport2.getId(), dateFrom, dateTill);
			// A null result becomes an empty array, so the map and getIndex always get an array.
			if(navigationDataList==null) navigationDataList = new Object[0]; 
			value.setNodes(navigationDataList);
			flag = false;
			// The cached track for this device and range is cleared after the load.
			CacheBase.clearCache(dateFrom, dateTill, device.getId());
		} else {
			InitializedVariable.factory.runMessageEx(new WarningMessage("Необходимо выбрать ТС и прибор"), new BeanViewerAction[] {  new MessageOKButton() });
		}
	}
	// Collects the start of each day from dateFrom2's day through dateTill2's day, skips days
	// already listed in mapTS for the transport, and asks the server to erase the odometer
	// calculation for those days. Example: from day 1 10:00 to day 3 08:00 collects day 1, day 2
	// and day 3 at 00:00; day 4 at 00:00 is not before the end of day 3, so the loop stops.
	private void updateCalcOdometer(Long transportId, Date dateFrom2, Date dateTill2) {
		List<Date> listD = mapTS.get(transportId);
		if(listD==null) listD = new  ArrayList<Date>();
		Calendar cal = Calendar.getInstance();
		List<Date> listP = new  ArrayList<Date>();
		Date bd = CommonSearchCriteria.beginOfDay(dateFrom2);
		// The first day is always checked before the end test, so a range that ends before the day
		// of dateFrom2 still yields that one day.
		while(true) {
			if(listD.indexOf(bd) < 0) listP.add(bd);
			cal.setTime(bd);
			cal.add(Calendar.DAY_OF_MONTH, 1);
			bd = cal.getTime();
			if(!bd.before(CommonSearchCriteria.endOfDay(dateTill2))) break; 
		}
		// When every day is already listed, no server call is made.
		if(listP.size()==0 ) return;
		NDDataSearchCriteria sc = new NDDataSearchCriteria();
		sc.setTransportId(transportId);
		NDDataCachePeriod pp[] = new NDDataCachePeriod[listP.size()];
		for (int i = 0; i<listP.size(); i++) {
			NDDataCachePeriod p = new NDDataCachePeriod();
			p.setStartAt(listP.get(i));
			// Each period starts and ends on the same start-of-day date, so one period stands for
			// one day.
			p.setEndAt(listP.get(i));
			pp[i] = p;
		}
		sc.setCachePeriod(pp);
		nddataWSProxy.eraseCalcOdometer( InitializedVariable.context, sc);
	}
	// Created on first read as a stopped task with zero progress, so the progress bar has a value
	// before any load.
	@ListField(fields = @Field(title = "", readOnly = true, propertiesLayout = "Scroll1:Split1/h/l/0.3:m1# spanx, wrap#wrap", order = 51, viewer = ViewerStateProgressBar.class))
	public StateTask getStateTask(){
		if (stateTask==null){
			stateTask = new StateTask();
			stateTask.setCurrent(0);
			stateTask.setMaxProgress(0);
			stateTask.setState(StateTask.stop);
		}
		return stateTask;
	}	
	
	// Ids of the selected records; the list is exposed for reading and replacing.
	List<Long> selectData =  new ArrayList<Long>();	
	public List<Long> getSelectData() {
		return selectData;
	}
	public void setSelectData(List<Long> list) {
		this.selectData = list;
	}


	// The loaded records in time order, never null after a load; the editing methods change this
	// array and then pass it to the map.
	Object[] navigationDataList = new Object[0];
	@ListField(fields = @Field(title = "", order = 100, viewer = MapViewerEditor.class, propertiesLayout = "Scroll1:Split1/h/r/0.3"))
	public MapValueEditor getValue() {
		return value;
	}	
	// The same array is shown as an NDDataExt table with a menu of editing actions; a double-click
	// opens the edit view.
	@ListField(fields = @Field(title = "", order = 100, 
			viewer = ListSelectViewer.class,
			propertiesField="keycontentview=editTable", 
			content = NDDataExt.class, 
			propertiesLayout = "Scroll1:Split1/h/l/0.3:m1# spanx, wrap#wrap",			
			panels = @PanelField(name = "Основное меню", order = 10, actions = {
					@ActionField(clazz=ru.raltezo.vms.ui.tracks.editortrack.buttons.Adder.class,keyView="edit")
					, @ActionField(clazz=AdderGroup.class)
					, @ActionField(clazz=EditorButtonInAsyncList.class,doubleclick=true,keyView="edit")
					, @ActionField(clazz=SelectAll.class)
					, @ActionField(clazz=DeSelectAll.class)
					, @ActionField(clazz=Up.class)
					, @ActionField(clazz=Down.class)
					, @ActionField(clazz=Remove.class)
					, @ActionField(clazz=RemoveGroupButton.class)
					}
			)))

	public Object[] getNavigationDataList() {
		return navigationDataList;
	}
	// Deletes the stored record by its id on the server; navigationDataList is not changed here.
	public void removeNavigationDataList(NDDataExt d) {
		nddataWSProxy.delete(InitializedVariable.context,d.getId());
	}

	// Returns the position of d by a linear search with equals, or -1 when d is not in the array.
	private int getIndex(NDDataExt d) {
		int k = 0;
		while(k<navigationDataList.length) {
			if(navigationDataList[k].equals(d)) break;
			k++;
		}
		if(k<navigationDataList.length) return k;
		else return -1;
	}

	// Inserts a new point at p just after the selected node and gives it a time between that node
	// and the next one. With no selection, or when the last node is selected, it appends through
	// createNavigationDataLast instead.
	public NDDataExt createNavigationData(GeoPosition p) {
		NDDataExt d1 = value.getSelectNode();
		if(d1==null) {
			return createNavigationDataLast( p);
		}
		Integer i = getIndex(d1);
		if(i==navigationDataList.length-1) {
			return createNavigationDataLast( p);
		}
		NDDataExt d2 = (NDDataExt) navigationDataList[i+1];
		NDDataExt d = new NDDataExt();
		d.setDeviceId(d1.getDeviceId());
		d.setType(OkWithSaveNDData.add);
		d.setLat(p.getLatitude());
		d.setLon(p.getLongitude());	
		// Speed is the mean of the two neighbours; trip index and device come from the selected
		// node.
		d.setSpeed((d1.getSpeed() + d2.getSpeed())/2);
		d.setTripIndex(d1.getTripIndex());
		// move sets the time and saves the record, so the inserted element is the object returned
		// by the server.
		d = move(d,d1,d2);
		// The old array is kept because the grown copy must be shifted right from i+2. Example:
		// [A,B,C] with A selected becomes [A,d,B,C].
		Object[] old = navigationDataList;
		navigationDataList =  Arrays.copyOf(navigationDataList, navigationDataList.length+1);
		navigationDataList[i+1] = d;
		for(int ii = i+2;ii<navigationDataList.length ; ii++) {
			navigationDataList[ii] = old[ii-1];
		}
		// The map gets the new array, because this method replaced the field with a longer copy.
		value.setNodes(navigationDataList);
		return d;
	}

	// Appends a new point at p, saves it and shows it on the map. After the last record its time
	// is 2 ms later than that record; with an empty list it uses dateFrom, speed 0 and trip 1, and
	// a device must be set.
	public NDDataExt createNavigationDataLast(GeoPosition p) {
		NDDataExt d = new NDDataExt();
		if (navigationDataList!=null && navigationDataList.length>0){
			NDDataExt d1 = (NDDataExt) navigationDataList[navigationDataList.length -1];
			d.setDeviceId(d1.getDeviceId());
			d.setSpeed(d1.getSpeed());
			d.setTripIndex(d1.getTripIndex());
			d.setCreatedDateTime(new Date( d1.getCreatedDateTime().getTime()+2));
		}else{
			d.setDeviceId(getDevice().getId());
			d.setSpeed(0D);
			d.setTripIndex(1);
			d.setCreatedDateTime(getDateFrom());
			if (navigationDataList==null)
				navigationDataList =  new Object[0];
		}
		d.setType(OkWithSaveNDData.add);
		d.setLat(p.getLatitude());
		d.setLon(p.getLongitude());	
		// The saved object returned by the server is the one stored in the array, not the local
		// instance.
		d = (NDDataExt) nddataWSProxy.save(InitializedVariable.context, d);
		navigationDataList =  Arrays.copyOf(navigationDataList, navigationDataList.length+1);
		navigationDataList[navigationDataList.length-1] = d;
		value.setNodes(navigationDataList);
		return d;
	}
	// Builds, without saving or inserting it, a point halfway between the selected node and the
	// next one in position, speed and time. Example: records at 10:00:00 and 10:00:10 give
	// 10:00:05. It warns and returns null when the selected node has no successor.
	public NDDataExt createNavigationDataList() {
		NDDataExt d1 = value.getSelectNode();
		Integer i = getIndex(d1);
		if(navigationDataList.length<=i+1){
			InitializedVariable.factory.runMessageEx(new WarningMessage("Недостаточно данных в списке"), new BeanViewerAction[] {  new MessageOKButton() });
			return null;
		}
		NDDataExt d2 = (NDDataExt) navigationDataList[i+1];
		NDDataExt d = new NDDataExt();
		d.setDeviceId(d1.getDeviceId());
		d.setType(OkWithSaveNDData.add);
		d.setLat((d1.getLat() + d2.getLat())/2);
		d.setLon((d1.getLon() + d2.getLon())/2);	
		d.setSpeed((d1.getSpeed() + d2.getSpeed())/2);
		d.setTripIndex(d1.getTripIndex());
		d.setCreatedDateTime(new Date((d1.getCreatedDateTime().getTime() + d2.getCreatedDateTime().getTime())/2));
		return d;
	}
	// Gives d a time between d1 and d2, proportional to its distance from each, and saves it
	private  NDDataExt  move(NDDataExt d,NDDataExt d1,NDDataExt d2) {
		// GeoTools takes longitude before latitude; both distances are measured from d to each
		// neighbour.
		GeodeticCalculator gc = new GeodeticCalculator();
		gc.setStartingGeographicPoint(d.getLon(), d.getLat());
		gc.setDestinationGeographicPoint(d1.getLon(), d1.getLat());
		double dist1 = gc.getOrthodromicDistance();
		gc.setDestinationGeographicPoint(d2.getLon(), d2.getLat());
		double dist2 = gc.getOrthodromicDistance();
		// When both distances are equal, including both zero, the time is the midpoint; this also
		// avoids 0/0.
		double p = 0.5;
		if(dist1 != dist2)
			p =  dist1/(dist1 + dist2);
		Long dd1 = d1.getCreatedDateTime().getTime();
		Long dd2 = d2.getCreatedDateTime().getTime();
		// Example: d1 at 1000 ms, d2 at 4000 ms, 100 m to d1 and 200 m to d2 give p = 1/3 and a
		// time of 2000 ms.
		Long dd = (long) (dd1 + (dd2-dd1)*p);
		d.setCreatedDateTime(new Date(dd));

		// A record not yet marked as added is marked as changed, so the save treats it as an
		// update.
		if(!OkWithSaveNDData.add.equals(d.getType())) {
			d.setType(OkWithSaveNDData.change);
		}

		d = (NDDataExt) nddataWSProxy.save(InitializedVariable.context, d);
		return d;
	}
	// Moves data one place up in the array and keeps the times in order. The second record swaps
	// times and places with the first. Any later record gets a new time between the two records
	// before its new place; the first record cannot move up and triggers a warning.
	public void moveUp(NDDataExt data) {
		int i = getIndex(data) ;
		if( i==0 ) {
			InitializedVariable.factory.runMessageEx(new WarningMessage("Невозможно переместить вверх первый навигационный отсчет в списке"), new BeanViewerAction[] {  new MessageOKButton() });
		} else if(i==1 ) {
			NDDataExt d1  = (NDDataExt) navigationDataList[0] ;
			NDDataExt d2  = (NDDataExt) navigationDataList[1] ;
			Date dd1 = d1.getCreatedDateTime();
			d1.setCreatedDateTime(d2.getCreatedDateTime());
			// Exchanging the times together with the positions keeps the two records in ascending
			// time order; both are saved in one call.
			d2.setCreatedDateTime(dd1);
			if(!OkWithSaveNDData.add.equals(d1.getType())) {
				d1.setType(OkWithSaveNDData.change);
			}
			if(!OkWithSaveNDData.add.equals(d2.getType())) {
				d2.setType(OkWithSaveNDData.change);
			}
			nddataWSProxy.saveList(InitializedVariable.context, new NDData[] {d1,d2});
			navigationDataList[0] = d2;
			navigationDataList[1] = d1;
		} else {
			NDDataExt d  = (NDDataExt) navigationDataList[i] ;
			NDDataExt d2  = (NDDataExt) navigationDataList[i-1] ;
			NDDataExt d1  = (NDDataExt) navigationDataList[i-2] ;
			// d gets a time between records i-2 and i-1, then takes place i-1 while the former i-1
			// moves down to i.
			d = move(d, d1,d2);
			navigationDataList[i] = d2;
			navigationDataList[i-1] = d;
		}
	}

	// Mirror of moveUp: the next-to-last record swaps times and places with the last. Any earlier
	// record gets a time between the two records after it and moves one place down; the last
	// record triggers a warning.
	public void moveDown(NDDataExt data) {
		int i = getIndex(data) ;
		if( i==navigationDataList.length-1 ) {
			InitializedVariable.factory.runMessageEx(new WarningMessage("Невозможно переместить вниз последний навигационный отсчет в списке"), new BeanViewerAction[] {  new MessageOKButton() });
		} else if(i==navigationDataList.length-2 ) {
			NDDataExt d1  = (NDDataExt) navigationDataList[i] ;
			NDDataExt d2  = (NDDataExt) navigationDataList[i + 1] ;
			Date dd1 = d1.getCreatedDateTime();
			d1.setCreatedDateTime(d2.getCreatedDateTime());
			d2.setCreatedDateTime(dd1);
			if(!OkWithSaveNDData.add.equals(d1.getType())) {
				d1.setType(OkWithSaveNDData.change);
			}
			if(!OkWithSaveNDData.add.equals(d2.getType())) {
				d2.setType(OkWithSaveNDData.change);
			}
			nddataWSProxy.saveList(InitializedVariable.context, new NDData[] {d1,d2});
			navigationDataList[i] = d2;
			navigationDataList[i+1] = d1;
		} else {
			// d gets a time between records i+1 and i+2, then takes place i+1 while the former i+1
			// moves up to i.
			NDDataExt d  = (NDDataExt) navigationDataList[i] ;
			NDDataExt d2  = (NDDataExt) navigationDataList[i + 2] ;
			NDDataExt d1  = (NDDataExt) navigationDataList[i+1] ;
			d = move(d, d1, d2);
			navigationDataList[i] = d1;
			navigationDataList[i+1] = d;
		}
		
		
	}
	// Selects d on the map and the matching row in the table; a record not in the array leaves the
	// table as it is, and null clears the table selection.
	public void selectNode(NDDataExt d, PanelContext pc) {
		value.setSelectNode(d);
		if (d!=null){
			int k = getIndex(d);
			if (k>=0){
				((ListViewer)pc.getPanel().getPresentatorForName("navigationDataList").getViewer()).getTM().setSelectedRows(new int[]{k});
			}
		}else
			((ListViewer)pc.getPanel().getPresentatorForName("navigationDataList").getViewer()).getTM().clearSelection();
	}
	// Changes only the map selection and leaves the table selection untouched.
	public void selectNodeList(NDDataExt d) {
		value.setSelectNode(d);
	}

}
