/*
 * Backs a status screen for navigation devices. It builds one row per transport and one per device
 * with no transport. A background thread then repeatedly loads each device's last cached point and
 * its mileage for the period, recomputes connection level and display text per row, and redraws
 * the table, pausing timeRepeat between passes. An auto-refreshing event journal is filtered by
 * device ids: either all rows or only the rows selected in the table, depending on dependentEL. A
 * separate part loads raw readings of one device over a window of minutes and switches the
 * readings table between analog and digital column sets. ndItems and initiatorIdList are shared by
 * the polling thread and the UI callbacks.
 */
package ru.raltezo.vms.ui.statusdevice;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CommonMethods;
import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.PeriodDateClass;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.report.RunReport;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.event.ListEventsViewer;
import ru.raltezo.vms.ui.event.ObjectUIListWithAutoRefresh;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.ManagerBeanPanel;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.swing.viewers.TimeFormatViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.beanviewer.viewer.simple.RadioButtonViewer;
import ru.branerix.beanviewer.viewer.simple.date.DateWithoutButton;
import ru.branerix.client.soap.proxy.vms.EventUIWSProxy;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceUIWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2DeviceLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportGroupWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportUIWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.events.EventSearchCriteria;
import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.objects.vms.MileageSearchCriteria;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;
import ru.branerix.ws.objects.vms.NavigationDeviceUI;
import ru.branerix.ws.objects.vms.NavigationDeviceUISearchCriteria;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.objects.vms.entities.TransportGroup;
import ru.branerix.ws.objects.vms.entities.ext.NDDataExt;
import ru.branerix.ws.objects.vms.ext.StatusDeviceExt;

/**
 * The class is shown as one view with no title or actions, laid out by
 * tabSplitPercentLayoutManager.
 */
@ListView(
    views = {@View(
        title = "",
        actions={},
        layoutKeys = "tabSplitPercentLayoutManager")
    }
)

public class StatusDeviceListNew extends CommonObjectWithKey {

	// These proxies are built in field initializers, which run after super(keyPage), so
	// getKeyPage() already holds the page key here; every server call below passes the context of
	// that key.
	EventUIWSProxy eventProxy = (EventUIWSProxy) CurrentProxyFactory.getProxy(EventUI.class, getKeyPage());
	// Replaced by the search criteria of the events list in initEvents and updateSettingEvents.
	EventSearchCriteria eventSC = new EventSearchCriteria();
	NavigationDeviceUIWSProxy ndProxy = (NavigationDeviceUIWSProxy) CurrentProxyFactory.getProxy(NavigationDeviceUI.class, getKeyPage());
	NDDataWSProxy ndDataWSProxy = (NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class, getKeyPage());
	TransportUIWSProxy transportWSProxy = (TransportUIWSProxy) CurrentProxyFactory.getProxy(TransportUI.class, getKeyPage());
	private List<EventUI> events;
	// Rows of the status table; rebuilt by initData, then changed in place by the polling thread
	// and read by the table viewer.
	protected List<StatusDeviceExt> ndItems;
	// Runtime parameters of the workplace; stays null when no workplace id is known, so each
	// lookup checks for null first.
	HashMap<String,String> sp = null;
	// Device ids: initData uses the list to skip devices already shown in a transport row, and
	// after initEvents it is replaced by the event initiator filter.
	List<Long> initiatorIdList = new ArrayList<Long>();
	Date dateFrom;
	Date dateTill;
	// Value 1 makes the journal follow the rows selected in the status table; any other value
	// shows events of all devices.
	Integer dependentEL = 0;
	TransportGroup group = null;
	// Loop flag of the polling thread; the while condition reads it on each pass, so clearing it
	// ends the loop after the current pass.
	boolean refreshData = true;
	PanelContext currentPC;
	Double [] coord = null;

	// One day in milliseconds; calcLevelMissing gives level 0 below this age and level 1 below
	// twice this age.
	static Long periodOutside = 24l*60*60*1000;	//Период относительно которого формируется картинка "светофора"
	static Long timeRepeat = 10000l;					//время в милисекундах своеобразный квант
	// Static, so one counter is shared by every instance and every polling thread; it grows by
	// timeRepeat each pass and restarts after ten passes.
	static Long timeRepeatOccurence = 0l;				//накопленное время в милисекундах
	static Long monthLength = 30l*24*60*60*1000;		//период 

	static int countMonthLength = 2;							//Периодов
	static int countEvents = 5;							//Число строк в журнале событий
	// A speed below this marks a row as stopped in fillFields; the constructor can replace it from
	// the MinSpeedForMileage parameter.
	Double minSpeed = 5.4;

	/**
	 * Событие на закрытие вкладки из панели меня
	 */
	public void beforeDestroy(PanelContext pc)
	{
		// Clearing the flag ends the polling loop at its next check, and stopping auto-refresh
		// ends the journal's own updates.
		setRefreshData(false);
		//Остановка цикла событий
		((ObjectUIListWithAutoRefresh)events).stopAutoRefresh();
	}

	
	/**
	 * Событие перед показом вкладки
	 */
	public void beforeShow(PanelContext pc)
	{
		// The context must be stored before initEvents, which dereferences currentPC to redraw the
		// "events" field, and it is also what lets updateStatusDevice reach the table.
		setCurrentPC(pc);
		initEvents();
		
		
		//Передать параметры как глобальным так и локальным настройками
		FieldPresentation fp = pc.getPanel().getPresentatorForName("ndItems");
		// "Update" is the name given to the StatusDevicePanelBtn class view in the panels of the
		// ndItems field, so this lookup finds that panel's bean.
		ManagerBeanPanel pp = ((BigContentViewer)fp.getViewer()).getManagerBeanPanelForName("Update");
		StatusDevicePanelBtn panBtn = (StatusDevicePanelBtn)pp.getObject();
		
		// Copies the period, the journal mode and the group to the panel bean so its controls show
		// the settings read in the constructor; the group is copied only when one was found.
		panBtn.setDateFrom(getDateFrom());
		panBtn.setDateTill(getDateTill());
		panBtn.setDependentEL(getDependentEL());
		if (getGroup()!= null)
			panBtn.setGroup(getGroup());
		pp.updateUI();
	}
	
	
	/**
	 * Конструктор, в котором считываются настройки
	 * @param keyPage
	 */
	public StatusDeviceListNew(String keyPage) {
		super(keyPage);

		// Parameters are read only when a workplace id exists; otherwise sp stays null, and both
		// PeriodDateClass and the lookups below receive null.
		if (InitializedVariable.getWorkplaceId(getKeyPage()) != null) 
			sp = InitializedVariable.runtimeParameters(getKeyPage(), InitializedVariable.getWorkplaceId(getKeyPage()));
		PeriodDateClass pd = new PeriodDateClass(sp);
		setDateFrom(pd.getFirstDate());
		setDateTill(pd.getLastDate());
		// Without a CodeTransportGroup parameter the group with code "01" is looked up; the result
		// of checkDirectories becomes the group filter of initData.
		String codeTransportGroup = "01";
		if (sp != null && sp.get("CodeTransportGroup") != null)
			codeTransportGroup = sp.get("CodeTransportGroup");
		// Double.valueOf throws NumberFormatException when the parameter text is not a number,
		// which aborts construction.
		if (sp != null && sp.get("MinSpeedForMileage") != null)
			minSpeed = Double.valueOf(sp.get("MinSpeedForMileage"));
		TransportGroupWSProxy transportGWSProxy = (TransportGroupWSProxy) CurrentProxyFactory.getProxy(TransportGroup.class, getKeyPage());
		setGroup((TransportGroup) CommonMethods.checkDirectories(codeTransportGroup, transportGWSProxy, ""));

		// init runs last, so the period, group and speed threshold are set before the first load
		// and before the polling thread starts.
		init();
	}

	
	/**
	 * Первоначальная загрузка данных и запуск цикла обновления
	 */
	public void init() {
		
		// Cleared before the reload; the new thread sets it back to true when it starts running.
		setRefreshData(false);
		initData();
		// The journal is rebuilt by initEvents when the tab is shown, because that step needs the
		// panel context.
		events = null;
		startCycle();
	}
	
	// Search filters of initData: the registration number and the device code passed to the
	// transport and device searches.
	String gosN = "";
	String codedevice = "";
	// Generation token of the polling loop. Each startCycle stores the current time here and each
	// thread keeps its own copy, so a later call makes earlier threads leave their loop.
	long idWhhile;
	
	public String getGosN() {
		return gosN;
	}

	public void setGosN(String gosN) {
		this.gosN = gosN;
	}

	public String getCodedevice() {
		return codedevice;
	}

	public void setCodedevice(String codedevice) {
		this.codedevice = codedevice;
	}

	/**
	 * Заполнение данных первоначальное
	 */
	protected void initData(){
		// A new list replaces the old one on every reload, and initiatorIdList is emptied so the
		// duplicate check below starts fresh.
		ndItems = new ArrayList<StatusDeviceExt>() ;

		initiatorIdList.clear();
		final TransportSearchCriteria transportSC = new TransportSearchCriteria();
		if (getGroup() != null)
			transportSC.setGroupIdList(new Long[]{getGroup().getId()});
		// A count of Integer.MAX_VALUE asks for every matching transport in one page; the group
		// filter is added only when a group was found.
		transportSC.setCount(Integer.MAX_VALUE);
		transportSC.setPoliceSubdivisionIdList(policeSubdivisions);
		transportSC.setRegNum(getGosN());
		transportSC.setDeviceCode(getCodedevice());
		SearchResultList sr = transportWSProxy.getList(InitializedVariable.getContext(getKeyPage()), transportSC);
		
		
		// Devices are searched by code alone, without the group filter, so the second loop can add
		// devices that have no transport.
		final NavigationDeviceUISearchCriteria deviceSC = new NavigationDeviceUISearchCriteria();
		deviceSC.setCount(Integer.MAX_VALUE);
		deviceSC.setCode(getCodedevice());
		SearchResultList srND = ndProxy.getList(InitializedVariable.getContext(getKeyPage()), deviceSC);

		
		// With no transports and no devices ndItems stays empty, and the polling loop ends at once
		// because it needs at least one row.
		if (sr.isEmpty() && srND.isEmpty()){
			return;
		}
		for (int i = 0; i< sr.getObjList().length; i++){
			TransportUI trans = (TransportUI)sr.getObjList()[i];
			StatusDeviceExt sd1 = new StatusDeviceExt();

			// The row name is the transport type description, a space and the registration number,
			// or just the number when the description is null.
			String rez ="";
			if( trans.getTransportTypeDescription() != null)
				rez = trans.getTransportTypeDescription()+" ";
			rez = rez+trans.getRegNum();
			sd1.setName(rez);
			// Occurrence 0 means the polling loop skips the row until the periodic reset sets it
			// to 1.
			sd1.setOccurence(0);
			sd1.setTransportId(trans.getId());
			sd1.setPoliceSubdivisionName(trans.getPoliceSubdivisionName());
			// Rows with a device start at level 5 with the waiting text and occurrence 1, so the
			// first pass requests their data; fillFields replaces the waiting text with "нет
			// данных" if no point comes back.
			if( trans.getDeviceId() != null){
				sd1.setDeviceId(trans.getDeviceId());
				sd1.setCode(trans.getDeviceCode());
				sd1.setLevelMissing(5l);
				sd1.setCommunication("запрос данных...");
				sd1.setOccurence(1);
				initiatorIdList.add(trans.getDeviceId());
				
			}
			else
				sd1.setCode("не подключен прибор");
			ndItems.add(sd1);
		}
		
		// A device gets its own row only when no transport row already holds it and the server
		// reports no transport for it.
		for (int i = 0; i< srND.getObjList().length; i++){
			NavigationDeviceUI nd = (NavigationDeviceUI)srND.getObjList()[i];
			// Приборы, не привязанные к ТС
			if (!initiatorIdList.contains(nd.getId()) && nd.getTransportId()==null) {
				
				StatusDeviceExt sd1 = new StatusDeviceExt();

				String rez ="не подключен к ТС";
				sd1.setName(rez);
				sd1.setOccurence(0);
				sd1.setDeviceId(nd.getId());
				sd1.setCode(nd.getCode());
				sd1.setLevelMissing(5l);
				sd1.setCommunication("запрос данных...");
				sd1.setOccurence(1);
				initiatorIdList.add(nd.getId());
				
				ndItems.add(sd1);
			}
		}
	}

	Transport2DeviceLinkWSProxy t2deviceProxy = (Transport2DeviceLinkWSProxy) CurrentProxyFactory.getProxy(Transport2DeviceLink.class, getKeyPage());
	List<Object> selDetP;
  	List<Object> selDetV;
	// Looks up devices for transport rows that have occurrence set but no device id. Links active
	// on dateFrom are searched for those transport ids, and each matching row gets the linked
	// device's id and code. After initData such rows have occurrence 0, so they are picked up only
	// after the periodic reset in startCycle. When several links come back for one transport, the
	// last one put into the map wins. The query is sent even when no row qualifies.
	private void findNewDevices() {
		
		ArrayList<Long> tIds =new ArrayList<Long>();
		
		//находим те у кого попытка подключиться была "откладывание"
		for (int i = 0; i< ndItems.size(); i++){
			StatusDeviceExt sde = ndItems.get(i);
			if (sde.getOccurence() != 0 && sde.getDeviceId() == null) {
				tIds.add(sde.getTransportId());
			}
		}
		
		Transport2DeviceLinkSearchCriteria t2delSC = new Transport2DeviceLinkSearchCriteria();
		t2delSC.setTransportIdList(tIds.toArray(new Long[]{}));
		t2delSC.setActiveOnDate(getDateFrom());
		SearchResultList sr = t2deviceProxy.getList(InitializedVariable.getContext(getKeyPage()), t2delSC);
		HashMap<Long, NavigationDevice> maps =new HashMap<Long, NavigationDevice>();
		
		if(!sr.isEmpty()){
			for (Object o : sr.getObjList()) {
				Transport2DeviceLink l = (Transport2DeviceLink)o;
				maps.put(l.getTransport().getId(), l.getDevice());
				
			}
		}

		for (int i = 0; i< ndItems.size(); i++){
			StatusDeviceExt sde = ndItems.get(i);
			if (sde.getOccurence() != 0 && sde.getDeviceId() == null) {
				NavigationDevice nd = maps.get(sde.getTransportId());
				if (nd != null) {
					sde.setDeviceId(nd.getId());
					sde.setCode(nd.getCode());
					// The id is appended to whatever list initiatorIdList holds at this moment,
					// which after initEvents is the journal's initiator filter.
					initiatorIdList.add(nd.getId());
				}
			}
		}
		
	}


	/**
	 * Цикл для расчета статуса данных и опросов по интервалу и подписки
	 */
	public void startCycle() {
		// A new token is stored before the thread starts, and the thread compares against its own
		// copy, so any earlier polling thread stops at its next check.
		idWhhile = System.currentTimeMillis();
		
		new Thread() {

			public void run() {
				System.out.println("beginning startCycle - "+(new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(new Date())));
				long l = idWhhile;
				setRefreshData(true);
				// If the period already ended, refreshData is cleared and only the once flag lets
				// the body run a single time before the thread exits.
				boolean once = false;
				if (getDateTill().compareTo(new Date()) < 0) {
					setRefreshData(false);	//Разовое обновление
					once = true;
				}
				// The loop continues while rows exist, no newer startCycle has changed idWhhile,
				// and either refreshData is set or the single pass for an ended period is still
				// due.
				while (ndItems.size() > 0 && idWhhile == l && (isRefreshData() || once) ) {
					once = false;
					List<Long> devices = new ArrayList<Long>();

					findNewDevices();//найти все по transportId для NO_CONNECT
					// Rows with occurrence 0 are skipped. A row still without a device after
					// findNewDevices is switched to 0 and shown as unlinked, so it waits for the
					// next reset.
					for (int i = 0; i< ndItems.size(); i++){
						StatusDeviceExt sde = ndItems.get(i);
						if (sde.getOccurence() == 0)
							continue;
						if (sde.getDeviceId() != null)
							devices.add(sde.getDeviceId());
						else {
							sde.setOccurence(0);
							sde.setCode("не подключен прибор");
						}
						
					}
					// Status calculation and the redraw request both run on this thread;
					// updateStatusDevice does nothing until a panel context is set.
					calcStatusDevice(devices.toArray(new Long[]{}));
					updateStatusDevice();
					
					try {
						Thread.sleep(timeRepeat);
						timeRepeatOccurence = timeRepeatOccurence + timeRepeat;
						// Example: after ten sleeps of 10 000 ms the counter is 100 000, and 100
						// 000 % 100 000 is 0, so every row gets occurrence 1 again and the counter
						// restarts. Rows switched to 0 are therefore retried about every 100
						// seconds.
						if (timeRepeatOccurence % (10*timeRepeat) ==0) {
							
							for (int i = 0; i< ndItems.size(); i++){
								StatusDeviceExt sd1 = ndItems.get(i);
								sd1.setOccurence(1);
							}			
							timeRepeatOccurence=0l;
						}
					} catch (InterruptedException e) {
						// An interrupt only prints the trace; the loop goes on to its next
						// condition check.
						e.printStackTrace();
					}
				
				}
			}
		}.start();
	}

	
	/**
	 * Вызов обновления интерфейса
	 */
	protected void updateStatusDevice() {
		// Nothing is redrawn until beforeShow has stored a context with a panel, so the first
		// passes may only update the rows.
		if(getCurrentPC() != null && getCurrentPC().getPanel()!= null) {
			FieldPresentation fp = getCurrentPC().getPanel().getPresentatorForName("ndItems");
			((ListStatusDeviceViewer)fp.getViewer()).updateTable();
		} 
	}


	/**
	 * Заполняет поля на основании полученной записи  и пробега
	 * @param sd1
	 * @param nddata
	 * @param m
	 * @return
	 */
	protected StatusDeviceExt fillFields(StatusDeviceExt sd1, NDData nddata,
			Double m) {

		// When there is no point, dashes are written only if the row shows nothing yet or still
		// shows the waiting text; otherwise the values from the last received point stay.
		if (nddata == null) {
			if (sd1.getCommunication() == null || "".equals(sd1.getCommunication())) 
			{
				sd1.setCommunication("нет данных");
				sd1.setGpssignal("---");
				sd1.setGsmSignalLevel("---");
				sd1.setSpeed("---");
				sd1.setIgnition("---");
				sd1.setState("---");;
				sd1.setPower("---");
				sd1.setMileageKM(0.0);
				sd1.setMileage("---");
			} else {
				if ("запрос данных...".equals(sd1.getCommunication())) {
					sd1.setCommunication("нет данных");
					sd1.setGpssignal("---");
					sd1.setGsmSignalLevel("---");
					sd1.setSpeed("---");
					sd1.setIgnition("---");
					sd1.setState("---");;
					sd1.setPower("---");
					sd1.setMileageKM(0.0);
					sd1.setMileage("---");
				} 
				
			}
		} else {
			// Any level above 0, including level 1, shows "нет связи". The if/else covers only
			// this text, and the formatting below runs for every point.
			if (sd1.getLevelMissing() > 0)
				sd1.setCommunication("нет связи");
			else
				sd1.setCommunication("на связи");
				// A null satellite count or GSM level shows as empty text. Speed gets two
				// decimals, so 12.5 becomes "12.50" with the default locale's separator.
				sd1.setGpssignal(
						(nddata.getGpsSatCount() == null?
								"":new DecimalFormat("#0").format(nddata.getGpsSatCount())));
				sd1.setGsmSignalLevel(nddata.getGsmSignalLevel() ==null?"":new DecimalFormat("###0").format(nddata.getGsmSignalLevel()));
				sd1.setSpeed(new DecimalFormat("##0.00").format(nddata.getSpeed()));
				sd1.setLat(nddata.getLat());
				sd1.setLon(nddata.getLon());
				sd1.setPowerValue(nddata.getPowerValue());
				// Ignition, state and power are filled only from points created after dateFrom; an
				// older last point shows dashes for them.
				if (nddata.getCreatedDateTime().compareTo(getDateFrom())>0)
				{

					sd1.setIgnition("выключено");
					if (calcIgnition(nddata) == 1)
						sd1.setIgnition("включено");
					// With the default minSpeed of 5.4, a speed of 5.0 gives "остановка", and 5.4
					// or more stays "движение".
					sd1.setState("движение");;
					// Остановка
					if (nddata.getSpeed() < minSpeed)
						sd1.setState("остановка");
					;
					sd1.setPower("выключено");
					// Power counts as on only for a positive value; null or 0 gives "выключено".
					if (nddata.getPowerValue() != null && nddata.getPowerValue().compareTo(new Double("0.00")) > 0)
							sd1.setPower("включено");
					
					// m is divided by 1000 and shown with two decimals, so 12 340 becomes 12.34
					// and "12.34". calcStatusDevice always passes a non-null value, so rows it
					// fills show at least "0.00".
					if (m != null) {
						sd1.setMileageKM( m / 1000);
						sd1.setMileage(new DecimalFormat("####0.00").format(sd1.getMileageKM()));
					} else {
						sd1.setMileageKM(null);
						sd1.setMileage("");
					}
				}
				else 
				{
					sd1.setIgnition("---");
					sd1.setState("---");
					sd1.setPower("---");
				}
		}
	
		return sd1;
	}
	
	private int calcIgnition(NDData nddata) {
		//Использовать спецфункцию
		return 0;
	}

	/**
	 * Получение последних точек для устройств
	 * @param devices
	 * @return
	 */
	public NDData[] loadListLastPoint(Long[] devices) {
		NDDataSearchCriteria sc = new NDDataSearchCriteria();
		// The criteria start from the proxy's template, and device ids, an ascending
		// createdDateTime sort and an unlimited count are set on it before getLastCachedData.
		sc = (NDDataSearchCriteria) ndDataWSProxy._getSearchCriteriaTemplate(); 
		sc.setDeviceIdList(devices);
		sc.appendSorting(SortObject.getInstance("createdDateTime", SortObject.DIRECTION_ASC));
		sc.setCount(Integer.MAX_VALUE);
		
		NDData[] listLastPoint = ndDataWSProxy.getLastCachedData(InitializedVariable.getContext(getKeyPage()),sc);
		
		return listLastPoint;
	}

	
	/**
	 * Расчет статуса прибора
	 * @param devices
	 */
	protected void calcStatusDevice(Long[] devices) {

		// An empty device array skips both server calls and leaves every row unchanged.
		if (devices.length  > 0)
		{
			NDData[] nddata = loadListLastPoint(devices);
			// mil is read in parallel with devices, because calcMileage builds one criteria per
			// device in the same order; the index k found below picks this device's mileage.
			Double[] mil = calcMileage(getDateFrom(), getDateTill(), devices);
			for (int i = 0; i< ndItems.size(); i++){
				StatusDeviceExt sde = ndItems.get(i);
				if (sde.getDeviceId() != null) {
					NDData dd = null;
					// A linear search for the point with this device id; if several points share
					// one device, the first in the array wins.
					for (NDData d : nddata) {
						if (d.getDeviceId().equals(sde.getDeviceId())) {
							dd = d;
							break;
						}
						
					}
					int k = 0;
					for (; k < devices.length ; k++) 
						if (devices[k].equals(sde.getDeviceId()))
							break;
					
					// Mileage falls back to 0.0 when the server array is null, when the device is
					// not in devices, or when its entry is null.
					Double m = 0.0d;
					if (mil != null) {
						if (k < devices.length)
							m = mil[k];
						if (m == null)
							m = 0d;
					}
					// The level is set before fillFields, which reads it to choose the connection
					// text; lastDate keeps its old value when no point came back.
					sde.setLevelMissing(calcLevelMissing(dd == null? null:dd.getCreatedDateTime()));
					if (dd != null)
						sde.setLastDate(dd.getCreatedDateTime());
					sde = fillFields(sde, dd, m);
					
				}
			}
		}
		
	}

	/**
	 * Расчет пробега по приборам за период
	 * @param dateFrom
	 * @param dateTill
	 * @param devices
	 * @return
	 */
	public Double[] calcMileage(Date dateFrom, Date dateTill, Long[] devices) {
		
		// One criteria per device, each covering the whole dateFrom to dateTill period, all sent
		// in a single getListMileage call; calcStatusDevice reads the result by index.
		MileageSearchCriteria[] scl = new MileageSearchCriteria[devices.length];
		MileageSearchCriteria sc;
		for (int i = 0; i < devices.length; i++) {
			sc = new MileageSearchCriteria();
			sc.setCreatedDateTimeFrom(dateFrom);
			sc.setCreatedDateTimeTill(dateTill);
			sc.setDeviceId(devices[i]);
			scl[i] = sc;
		}
		Double[] mil = ndDataWSProxy.getListMileage(InitializedVariable.getContext(getKeyPage()),scl);
		return mil;
	}
    
	
	public void initEvents(){
		// Each time the tab is shown, a new auto-refresh list replaces any earlier one, and that
		// list's own criteria object is configured.
		events = new ObjectUIListWithAutoRefresh<EventUI>(EventUI.class, getKeyPage());
		eventSC = (EventSearchCriteria)((ObjectUIList)events).getSearchCriteria();
		// The journal sorts by importance code descending, then by event date descending, and
		// keeps countEvents rows.
		eventSC.appendSorting(SortObject.getInstance("importanceEvent.code", SortObject.DIRECTION_DESC));
		eventSC.appendSorting(SortObject.getInstance("eventDate", SortObject.DIRECTION_DESC));
		eventSC.setEventDateFrom(getDateFrom());
		eventSC.setEventDateTill(getDateTill());
		eventSC.setCount(countEvents);
		List<Long> ll = new ArrayList<Long>();
	
		
		for (int i = 0; i< getNdItems().size(); i++){
			if (getNdItems().get(i).getDeviceId() != null)
				ll.add(getNdItems().get(i).getDeviceId());
		}
		// With no linked devices, the filter holds the single id -1 instead of staying empty.
		if (ll == null || ll.size() ==0)
			ll.add(-1l);
	
		// This list replaces initiatorIdList, so later additions by findNewDevices go into it.
		setInitiatorIdList(ll);
		eventSC.setInitiatorIdList(getInitiatorIdList().toArray(new Long[getInitiatorIdList().size()]));
		((ObjectUIListWithAutoRefresh)events).startAutoRefresh2(getKeyPage(), eventSC);
		// Needs currentPC, so initEvents must run after setCurrentPC, as it does in beforeShow.
		currentPC.getPanel().updateUIForPresentatorName("events");
	}

	/**
	 * Вычисление уровня отсутствия связи для пришедшего значения
	 * @param lastNdPoint
	 * @return
	 */
	protected Long calcLevelMissing(Date lastNdPoint) {
		// A device with no point at all gets level 2.
		if (lastNdPoint == null)
			return 2l; // Уровень "нет связи"
		
		// Example: a last point 30 hours old gives 108 000 000 ms. That is not below 86 400 000
		// but is below 172 800 000, so the level is 1.
		Long period = (new Date().getTime()-lastNdPoint.getTime());
		if (period < periodOutside)
			return 0l; //"на связи"
		if (period < 2l*periodOutside)
			return 1l; //"возможно нет связи"
		
		return 2l; //"нет связи"
	}
	
	// The left 0.3 of Split1 holds the status table drawn by ListStatusDeviceViewer. The "Update"
	// class view declared here is the panel that beforeShow fills in.
	@ListField(
			 fields = @Field(
					 title="",
					 order = 100,
					 propertiesField = "className=ru.branerix.ws.objects.vms.ext.StatusDeviceExt",
			    	 viewer = ListStatusDeviceViewer.class,
			    	 propertiesLayout = "Split1/v/l/0.3",
	    	 		panels = {
    				 @PanelField(
    						 name="Основное меню", order = 10, 
    						 actions={
    							 @ActionField(
    							    	clazz=RunReport.class)
    								     }),
    				 @PanelField(
    						 name="Обновление", order = 20,
				    	     classView = @ClassView(
				    	    		 clazz = StatusDevicePanelBtn.class,
				    	    		 keyView = "new",  
				    	    		 order = 20, 
				    	    		 name = "Update")
    	    				)}, 
		content = StatusDeviceExt.class))
		
	public List<StatusDeviceExt> getNdItems() {
		return ndItems;
	}

	
	/**
	 * Обновление настроек
	 */
	public void updateSettingEvents() {
		
		// Takes the criteria from the current events list, so initEvents must have run first.
		eventSC = (EventSearchCriteria)((ObjectUIList)events).getSearchCriteria();
		eventSC.setEventDateFrom(getDateFrom());
		eventSC.setEventDateTill(getDateTill());
		
		List<Long> ll = new ArrayList<Long>();
		// In all-devices mode the filter is rebuilt from every row that has a device. In selection
		// mode the list from changeInitiator is kept, and only an empty list is replaced by -1.
		if ( getDependentEL() != 1){
			for (int i = 0; i< getNdItems().size(); i++){
				if (getNdItems().get(i).getDeviceId() != null)
					ll.add(getNdItems().get(i).getDeviceId());
			}
			if (ll == null || ll.size() ==0)
				ll.add(-1l);

			setInitiatorIdList(ll);
		} else{
			if(getInitiatorIdList() == null || getInitiatorIdList().size() == 0){
				ll.add(-1l);
				setInitiatorIdList(ll);
			}
		}
		eventSC.setInitiatorIdList(getInitiatorIdList().toArray(new Long[getInitiatorIdList().size()]));
		eventSC.setCount(countEvents);
		((ObjectUIListWithAutoRefresh)events).compromateAllData();
	}

	public void setNdItems(List<StatusDeviceExt> ndItems) {
		this.ndItems = ndItems;
	}

	// Receives the rows selected in the status table, which is the master of the events field;
	// changeInitiator reads them.
	public void setMasterObjectsEvents(List<Object> selDetP) {
		this.selDetP = selDetP;
	}
	
	/**
	 * Основной журнал  событий
	 * @return
	 */
	@ListField(
			 fields = @Field(
					 title="Журнал сообщений",  
					 master = "ndItems",
					 order = 300,
					 propertiesField = "className=ru.branerix.ws.objects.events.entities.ext.EventExt",
					 viewer = ListEventsViewer.class,
					 propertiesLayout = "Split1/v/r/0.7:Split2/h/l/0.3",
					 panels = {
			    	 },
		content = EventUI.class))
	
	
	public List<EventUI> getEvents() {
		// In selection mode, every read of the events property recomputes the initiators from the
		// current selection and reapplies the criteria before returning the list.
		if ( getDependentEL() == 1){
			changeInitiator();
			updateSettingEvents();
		}
		return events;
	}
	
	// Acts only in selection mode. It collects device ids of the selected rows and skips rows
	// without a device; when no selection has arrived yet, it keeps only the first id of the
	// current list. Example: selected rows with device 7 and with no device give [7]. An empty
	// selection gives an empty list, which updateSettingEvents turns into [-1].
	public void changeInitiator() {
		
		if ( getDependentEL() == 1){
			List<Long> idDocList = new ArrayList<Long>();
			if (selDetP != null){
				for (int i =0; i< selDetP.size(); i++){
					if (((StatusDeviceExt)selDetP.get(i)).getDeviceId()!= null){
						idDocList.add( ((StatusDeviceExt)selDetP.get(i)).getDeviceId());
					}
				}
			} else if (getInitiatorIdList()!= null && getInitiatorIdList().size() > 0){
				//Видимо нужно свериться с самой верхней в списке
				idDocList.add(getInitiatorIdList().get(0));
			}
			setInitiatorIdList( idDocList);
		}
	}
	
	public void setEvents(List<EventUI> events) {
		this.events = events;
	}

	public void setMasterObjectsValue(List<Object> selDetV) {
		this.selDetV = selDetV;
	}


	public List<Long> getInitiatorIdList(){
		return initiatorIdList;
	}


	public void setInitiatorIdList(List<Long> initiatorIdList) {
		this.initiatorIdList = initiatorIdList;
	}


	public Date getDateFrom() {
		return dateFrom;
	}


	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}


	public Date getDateTill() {
		return dateTill;
	}


	public void setDateTill(Date dateTill) {
		this.dateTill = dateTill;
	}
	
	// Changes neither the rows nor the event criteria; they see the new period on the next
	// initData, updateSettingEvents or polling pass.
	public void setPeriodDate(Date dateFrom, Date dateTill){
		this.dateFrom = dateFrom;
		this.dateTill = dateTill;
	}
	
	public Integer getDependentEL() {
		return dependentEL;
	}


	public void setDependentEL(Integer dependentEL) {
		this.dependentEL = dependentEL;
	}


	public TransportGroup getGroup() {
		return group;
	}


	public void setGroup(TransportGroup group) {
		this.group = group;
	}


	public Long[] getPoliceSubdivisions() {
		return policeSubdivisions;
	}


	public void setPoliceSubdivisions(Long[] policeSubdivisions) {
		this.policeSubdivisions = policeSubdivisions;
	}

	// Passed unchanged to the transport search in initData; stays null until setPoliceSubdivisions
	// is called.
	Long[] policeSubdivisions;

	public boolean isRefreshData() {
		return refreshData;
	}

	public void setRefreshData(boolean refreshData) {
		this.refreshData = refreshData;
	}

	/**
	 * Нужно для перерисовывания списка (без обновления данных из БД)
	 * @return
	 */
	public PanelContext getCurrentPC() {
		return currentPC;
	}

	public void setCurrentPC(PanelContext currentPC) {
		this.currentPC = currentPC;
	}



	// Labels of the two sensor options; ChangeType compares the chosen value with analog to pick
	// the readings column set.
	public static String analog = "Аналоговые";
	public static String digital = "Цифровые";
	
	// A static option list shared by every RBV, filled once in the static block below.
	static List<String> values = new ArrayList<String>();
	public static class RBV<T> extends RadioButtonViewer<T> {

		public RBV(UIFactory<T> factory) {
			super(factory);
		}
		
		
		/**
		 * The options come from the static list, not from the bound field.
		 */
		public List<?> getRadioElement(){
			return values;
		}

		@Override
		public Integer getDisposition() {
			return RadioButtonViewer.HORIZONTAL;
		}
		
	}

	
	public static class ChangeType extends ActionCalculatedObject {

		@Override
		public void actionPerformed(Object message) {
			// Changes made while the viewer is initializing are ignored. Otherwise the field is
			// updated first, so getValue below returns the new choice.
			if (!initializing) {
				FieldPresentation fp = getContext().getPresentator();
				getContext().getParentContext().getPanel().updateField(fp);

				StatusDeviceListNew n = (StatusDeviceListNew)
						getContext().getParentContext().getObject();
				// Any value other than analog selects "digital".
				String keyV = "digital";
				if(n.getValue().equals(analog)) {
					keyV = "analog";
				}

				ListViewer lv = (ListViewer)
						getContext().getParentContext().getPanel().getPresentatorForName("data").getViewer();

				// The "data" viewer's key is changed and redrawn only when it differs, so choosing
				// the current option again does nothing.
				if (!lv.getKeyContentView().equals(keyV)) {
					lv.setPropertyField("keycontentview", keyV);
					lv.wasChange();
					getContext().getParentContext().getPanel().updateUIForPresentatorName("data");
				}
			}
		}
		
	};


	// Start of the readings window; the date field and the time field both read and write this one
	// value.
	private Date dateFromdata;
	// Length of the readings window in minutes, which the load action adds to dateFromdata.
	private Integer min = 1;
	@ListField(fields=
	@Field(
		     title = "От", 
		     order = 500,
		     viewer = DateWithoutButton.class,
		     propertiesLayout = "Split1/v/r/0.7:Split2/h/r/0.7:0/wrap 1, fillx/Показания датчиков:1/"
		     ))
	public Date getDateFromdata() {
		return dateFromdata;
	}


	public void setDateFromdata(Date dateFrom) {
		this.dateFromdata = dateFrom;
	}
	
	
	@ListField(fields=
	@Field(
		     title = "", 
		     order = 510,
		     viewer = TimeFormatViewer.class,
		     propertiesLayout = "Split1/v/r/0.7:Split2/h/r/0.7:0//Показания датчиков:1/",
		     propertiesUI = "format=HH:mm:ss"
		     ))
	
	public Date getTimeFromdata() {
		// Returns the same Date as getDateFromdata; the time viewer shows only its HH:mm:ss.
		return dateFromdata;
	}

	public void setTimeFromdata(Date timeFrom1) {
		// Keeps the date part and milliseconds of dateFromdata and takes hour, minute and second
		// from the argument. For example, a date at 00:00:00 combined with 14:30:15 gives that
		// date at 14:30:15. dateFromdata must already be set, because Calendar.setTime needs a
		// non-null Date.
		Calendar c1 =Calendar.getInstance(); 
		Calendar c2 =Calendar.getInstance();
		c1.setTime(getDateFromdata());
		c2.setTime(timeFrom1);
		
		c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
		c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
		c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
		
		this.dateFromdata = c1.getTime();
	}
	
	@ListField(fields=
	@Field(
		     title = "Минут вперед", 
		     order = 510,
		     propertiesLayout = "Split1/v/r/0.7:Split2/h/r/0.7:0:1"
		     ))
	public Integer getMin() {
		return min;
	}


	public void setMin(Integer min) {
		this.min = min;
	}
	// Starts as analog, matching keycontentview=analog on the data field.
	private String value=analog;
	// The device whose readings the load action fetches; null makes load show a warning.
	private Long deviceId;
	
	public Long getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	@ListField(fields=
	@Field(
		     title = "Датчики", 
		     order = 510,
		     viewer = RBV.class,
		     propertiesLayout = "Split1/v/r/0.7:Split2/h/r/0.7:0:1",
		     changeAction = ChangeType.class
		     ))
	public String getValue() {
		return value;
	}


	public void setValue(String value) {
		this.value = value;
	}


	
	/* 
	 *********************************************************************
	 * Показания датчиков
	 *********************************************************************
	 */
	public BeanViewerAction<ViewerContext> load = new BeanViewerAction<ViewerContext>() {
		
		@Override
		public void actionPerformed(Object message) {
			// Warnings go through the page's factory with an OK button, and nothing is loaded.
			if (deviceId == null) {

				InitializedVariable.getFactory(StatusDeviceListNew.this.getKeyPage()).runMessageEx(new WarningMessage("Не выбран прибор"), new BeanViewerAction[]{new MessageOKButton()});
			} else {
				getContext().getParentContext().getPanel().updateMainObject();
				if (dateFromdata == null) {
					InitializedVariable.getFactory(StatusDeviceListNew.this.getKeyPage()).runMessageEx(new WarningMessage("Не задана дата начала"), new BeanViewerAction[]{new MessageOKButton()});
					return;
				}
				// Example: with dateFromdata at 14:30:00 and min 1, every point of the device from
				// 14:30:00 to 14:31:00 is fetched, oldest first, with no row limit.
				NDDataSearchCriteria sc = new NDDataSearchCriteria();
				sc.setDeviceIdList(new Long[]{deviceId});
				sc.setCreatedDateTimeFrom(dateFromdata);
				SortObject so = new SortObject();
				so.setDirection(SortObject.DIRECTION_ASC);
				so.setName("createdDateTime");
				sc.setListSort(new SortObject[]{so});
				Calendar c = Calendar.getInstance();
				c.setTime(dateFromdata);
				c.add(Calendar.MINUTE, min);
				sc.setCreatedDateTimeTill(c.getTime());
				sc.setCount(Integer.MAX_VALUE);
				Object []dd = ndDataWSProxy.getList(InitializedVariable.getContext(StatusDeviceListNew.this.getKeyPage()), sc).getObjList();
				// The result replaces data, and only the "data" field is redrawn.
				data = dd;
				getContext().getParentContext().getPanel().updateUIForPresentatorName("data");
			}
		}
		
		@Override
		public String getIcon() {
			return ResourceStrings.btFilterApply;
		}
	};


	protected Object[] data;

	static {
		// Runs once when the class loads, so both options exist before any RBV is created.
		values.add(analog);
		values.add(digital);
	}
	
	@ListField(fields=
	@Field(
		     title = "", 
		     order = 580,
		     viewer = ActionButton.class,
		     propertiesLayout = "Split1/v/r/0.7:Split2/h/r/0.7:0:1"
	 ))
	public BeanViewerAction<ViewerContext> getLoad() {
		return load;
	}
	
	// The readings table under "Показания датчиков" starts with the analog column set; ChangeType
	// switches its keycontentview.
	@ListField(fields=
	@Field(
		     title = "", 
		     order = 600,
		     viewer = ListViewer.class,
		     propertiesLayout = "Split1/v/r/0.7:Split2/h/r/0.7:0:2/wrap 1, fill",
		     content = NDDataExt.class,
		     propertiesField="keycontentview=analog"
	 ))
	public Object[] getData() {
		return data;
	}

	public void setData(Object[] data) {
		this.data = data;
	}


}
