/*
 * Shows the vehicles that currently have a mobile device linked, with each vehicle's owner group
 * and status text, next to a list of messages on those devices. A background thread keeps both
 * lists current. The constructor reads the period and the first transport status. Then init()
 * builds the vehicle rows, configures the message list and starts the polling thread. Each pass
 * reloads the messages for the chosen devices and rewrites the status texts, redrawing only on
 * change. With dependentEL equal to 1 the messages follow the rows selected on the left; otherwise
 * they cover every listed device.
 */
package ru.raltezo.vms.ui.mobiledevice;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.PeriodDateClass;
import ru.raltezo.common.report.RunReport;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.event.ObjectUIListWithAutoRefresh;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.ManagerBeanPanel;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.core.UsersGroupWSProxy;
import ru.branerix.client.soap.proxy.vms.DeviceMessagesWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2MobileDeviceLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportStatusWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.core.UsersGroupSearchCriteria;
import ru.branerix.ws.objects.core.entities.UsersGroup;
import ru.branerix.ws.objects.vms.DeviceMessagesSearchCriteria;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.TransportStatusSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceMessages;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2MobileDeviceLink;
import ru.branerix.ws.objects.vms.entities.TransportStatus;
import ru.branerix.ws.objects.vms.ext.MobileDeviceWithTS;

@ListView(views = { @View(
		 title = "", 
            actions ={},
            layoutKeys = { "tabSplitPercentLayoutManager" }
            
    )         	   
		  })

// список машин с назначенными мобильными устройствами (группа и наименование статуса ТС)
// и список сообщений на этих устройствах
// может работать в зависимом режиме (выбор в левом списке задает устройства для списка сообщений),
// иначе сообщения читаются по всем устройствам списка
// данные перечитываются в отдельном потоке раз в timeRepeat мс, пока не закончился период
public class MobileDeviceStatusList  extends CommonObjectWithKey{

	// Vehicle rows, rebuilt only by initData. The polling loop stops as soon as this list is
	// empty, so an empty list at start means no polling at all.
	private List<MobileDeviceWithTS>  items;
	private List<DeviceMessages> itemsM;
	
	// Field initializers run right after super(keyPage) returns, so getKeyPage() already holds
	// this page's key here.
	Transport2MobileDeviceLinkWSProxy mobileLinkWSProxy=(Transport2MobileDeviceLinkWSProxy) CurrentProxyFactory.getProxy(Transport2MobileDeviceLink.class,getKeyPage());
	
	DeviceMessagesWSProxy proxyMes=(DeviceMessagesWSProxy) CurrentProxyFactory.getProxy(DeviceMessages.class,getKeyPage());
	DeviceMessagesSearchCriteria messagesSearchCriteria;
	
	// Polling flag. init clears it, the thread raises it again when it starts, and the loop checks
	// it on every pass, so setting it false ends polling after the current sleep.
	boolean refreshData=true; 
	
	// Runtime parameters of the workplace. They stay null when the page has no workplace id and
	// are handed to PeriodDateClass either way.
	HashMap<String,String> sp=null;
	
	public MobileDeviceStatusList(String keyPage) {
		super(keyPage);
		if (InitializedVariable.getWorkplaceId(getKeyPage()) != null)
			sp = InitializedVariable.runtimeParameters(
					getKeyPage(),InitializedVariable.getWorkplaceId(getKeyPage()));

		// This period bounds the message search and decides whether polling starts at all.
		PeriodDateClass pd=new PeriodDateClass(sp);		
		setDateFrom(pd.getFirstDate());
		setDateTill(pd.getLastDate());
				
		TransportStatusWSProxy transportSWSProxy=(TransportStatusWSProxy) CurrentProxyFactory.getProxy(TransportStatus.class,getKeyPage());		
		TransportStatusSearchCriteria dsc = new TransportStatusSearchCriteria();
        // Only one row is read, sorted by code ascending, so it is the status with the lowest
        // code; with no statuses the field stays null.
        dsc.setCount(1);
        dsc.appendSorting(SortObject.getInstance("code", SortObject.DIRECTION_ASC));
        SearchResultList sr=transportSWSProxy.getList(InitializedVariable.getContext(getKeyPage()), dsc);
        TransportStatus ts=null;
        if (!sr.isEmpty())
        	ts=(TransportStatus) sr.getObjList()[0];
        
		setTransportStatus(ts);
        
		// Runs inside the constructor. The fields declared below are already initialized at this
		// point, because all field initializers run before the constructor body.
		init();
	}
	
	Date dateFrom;
	Date dateTill;
	// A value of 1 selects dependent mode; any other value, including the initial 0, means
	// messages for all listed devices.
	Integer dependentEL=0;
	TransportStatus transportStatus;
	// Device ids that filter the message list. updateMessagesList and changeInitiator replace the
	// whole list rather than append to it.
	List<Long> initiatorIdList=new ArrayList<Long>();

	PanelContext currentPC;

	// Both values are static and non-final, so every instance shares them: at most 20 messages per
	// read, and 10000 ms (10 seconds) between polling passes.
	static int countMessages=20;
	
	static Long timeRepeat=10000L;
		

	// Keeps the panel context, which updateStatus later uses for redraws, and copies the
	// constructor's settings into the "Update" form.
	public void beforeShow(PanelContext pc) {
		setCurrentPC(pc);
		// "Update" matches the ClassView name of the MobileDevicePanelBtn panel declared on
		// getItems. The presenter's viewer must be a BigContentViewer for the cast to work.
		FieldPresentation fp = pc.getPanel().getPresentatorForName("items");
		ManagerBeanPanel pp =((BigContentViewer) (fp
				.getViewer())).getManagerBeanPanelForName("Update");
		MobileDevicePanelBtn panBtn = (MobileDevicePanelBtn) pp.getObject();
		
		// устанавлиываем форму с параметрами
		panBtn.setDateFrom(getDateFrom());
		panBtn.setDateTill(getDateTill());
		panBtn.setDependentEL(getDependentEL());

		// если задан статус - передаем его в форму
		if (getTransportStatus()!=null)
		panBtn.setTransportStatus(getTransportStatus());
		
		// Cleared after the first hand-over, so a later beforeShow does not pass the status to the
		// form again.
		setTransportStatus(null);
		pp.updateUI();
		
	}
	   
	
	public void init() {
		
		// задаем действия и вызываем цикл
		setRefreshData(false);
		initData();
		initEvents();
		startCycle();
	}
	
	public void startCycle() {

		// Each call starts a new thread; only the refresh flag and the item list decide how long
		// it runs.
		Thread thread = new Thread() {
			// цикл для обновления статусов по времени
			public void run() {
				System.out.println("beginning startCycle - "
						+ new SimpleDateFormat("dd.MM.yyyy HH:mm:ss")
						.format(new Date()));
				// The flag is raised inside the thread and dropped at once when the period's end
				// already lies in the past, so a period that has ended is never polled.
				setRefreshData(true);
				if (getDateTill().compareTo(new Date())<0)
					setRefreshData(false);
					
				while (items.size() > 0 && isRefreshData()) {
					System.out.println(" start repeat....");
			
					updateMessagesList();
					updateStatus();
					
					// An interrupt only prints the trace; the loop goes on and checks the flag
					// again.
					try {
						sleep(timeRepeat);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				
			}
		};
		thread.start();

	}
	
	// обновляет данные (наиенование статуса ТС)
	protected  void updateStatus() {

		// Collects the transport id of every row, duplicates included, for one bulk lookup.
		List<Long> listTSID = new ArrayList<Long>();
		for (int i = 0; i < items.size(); i++) {
			listTSID.add(items.get(i).getTransportId());
		}

		TransportWSProxy proxy = (TransportWSProxy) CurrentProxyFactory
				.getProxy(Transport.class , getKeyPage());
		TransportSearchCriteria tSC = new TransportSearchCriteria();
		tSC.setCount(Integer.MAX_VALUE);
		tSC.setIdList(listTSID.toArray(new Long[listTSID.size()]));
		SearchResultList sr = proxy.getList(InitializedVariable.getContext(getKeyPage()), tSC);

		if (!sr.isEmpty()) {
			HashMap<Long, String> map = new HashMap<Long, String>();
			for (int i = 0; i < sr.getObjList().length; i++) {
				Transport ts = (Transport) sr.getObjList()[i];
				// The status text is "code - description", so a status with code 3 and description
				// Parked gives "3 - Parked". A vehicle without a status gets " - ".
				map.put(ts.getId(), ts.getTransportStatus()==null
						? " - "
								: ts.getTransportStatus().getCode()+" - "+ts.getTransportStatus().getDescription());
			}
			
			boolean isChange=false;
			for (int i = 0; i < items.size(); i++) {
				MobileDeviceWithTS mdts = items.get(i);
				// map.get returns null for a transport the request did not return; such an item
				// keeps its current status name.
				if (map.get(mdts.getTransportId()) != null
						&& !map.get(mdts.getTransportId()).equals(mdts.getStatusName())) {
					// если есть измениения в статусе - перезагружаем панель
					mdts.setStatusName(map.get(mdts.getTransportId()));
					isChange=true;
				}
			}
			// The panel is redrawn only when some text changed. This needs beforeShow to have
			// stored the panel context first.
			if (isChange)
				getCurrentPC().getPanel().updateUI();
		}
		
	
	}
	
	

	// стандартное чтение списка
	private void initData() {
		items = new ArrayList<MobileDeviceWithTS>();
		Transport2DeviceLinkSearchCriteria t2dSC = new Transport2DeviceLinkSearchCriteria();
		t2dSC.setCount(Integer.MAX_VALUE);
        
		// активно на дату
		t2dSC.setActiveOnDate(new Date());
		
		// Only links active at the moment of the call count, not the panel period. Both the device
		// and the transport must be set for a row to be built.
		SearchResultList srT2D=mobileLinkWSProxy.getList(InitializedVariable.getContext(getKeyPage()), t2dSC);
        if (!srT2D.isEmpty()) {
        	List<Long> listGrID=new ArrayList<Long>();

        	for (int i=0; i<srT2D.getObjList().length; i++) {
        		Transport2MobileDeviceLink t2mdl=(Transport2MobileDeviceLink) srT2D.getObjList()[i];
        		if (t2mdl.getDevice()!=null && t2mdl.getTransport()!=null) {
        			MobileDeviceWithTS mdts=new  MobileDeviceWithTS(t2mdl.getDevice(),t2mdl.getTransport());
        			// Rows whose vehicle has no creator id are left out, since the group is the
        			// creator's primary group.
        			if (t2mdl.getTransport().getCreatedBy_id()!=null) {
        				UsersGroup  group=HelpUtils.getPrimaryGroup(t2mdl.getTransport().getCreatedBy_id());
        				listGrID.add(group.getId());
        				mdts.setGroupId(group.getId());
        				// Placeholder group name, kept when the group lookup below does not return
        				// this group.
        				mdts.setGroupTS("Неизвестная приоритетная группа");
        				items.add(mdts);
        			}
        		}
        	}
        	
        	// определяем наименование группы
		UsersGroupWSProxy proxy = (UsersGroupWSProxy) CurrentProxyFactory
				.getProxy(UsersGroup.class , getKeyPage());
		UsersGroupSearchCriteria criteria = new UsersGroupSearchCriteria();
		// Group ids repeat when several vehicles share a group, and one lookup resolves them all.
		// This lookup runs only when some links were found.
		criteria.setIdList(listGrID.toArray(new Long[listGrID.size()]));
		SearchResultList sr = proxy.getUsersGroupList(InitializedVariable.getContext(getKeyPage()),
				criteria);
		if (!sr.isEmpty()) {
			HashMap<Long, String> map = new HashMap<Long, String>();
			for (int i = 0; i < sr.getObjList().length; i++) {
				map.put(((UsersGroup) sr.getObjList()[i]).getId(),
						((UsersGroup) sr.getObjList()[i]).getName());
			}
			for (int i = 0; i < items.size(); i++) {
				MobileDeviceWithTS mdts=items.get(i);
				if (mdts.getGroupId()!=null && map.get(mdts.getGroupId())!=null)
				mdts.setGroupTS(map.get(mdts.getGroupId()));
			}

		 }

        }
        
	}

	private void initEvents() {
		
		// The message list refreshes itself as well. Its criteria ask for the newest messages
		// first, within the period, at most countMessages rows.
		itemsM = new ObjectUIListWithAutoRefresh<DeviceMessages>(DeviceMessages.class, getKeyPage());
		
		// Configures the search criteria taken from the list; updateMessagesList fetches the
		// criteria again before each reload.
		messagesSearchCriteria =(DeviceMessagesSearchCriteria)((ObjectUIList) itemsM).getSearchCriteria();
		messagesSearchCriteria.appendSorting(SortObject.getInstance("createdDateTime",
				SortObject.DIRECTION_DESC));
		messagesSearchCriteria.setDateFrom(getDateFrom());
		messagesSearchCriteria.setDateTill(getDateTill());
        messagesSearchCriteria.setCount(countMessages);
       
        ((ObjectUIListWithAutoRefresh<DeviceMessages>) itemsM).setTotalFill(true);


	}

	public void updateMessagesList() {
		// читаем список новых сообщений
		messagesSearchCriteria = (DeviceMessagesSearchCriteria) ((ObjectUIList) itemsM)
				.getSearchCriteria();
		messagesSearchCriteria.setDateFrom(getDateFrom());
		messagesSearchCriteria.setDateTill(getDateTill());
		List<Long> ll=new ArrayList<Long>();
		// In independent mode, rows for devices 7 and 9 plus a row without a device give [7, 9].
		// If no row has a device id the list is [-1], so the filter list is never empty.
		if (getDependentEL()!=1) {
			for (int i=0; i<this.getItems().size(); i++)
				if (this.getItems().get(i).getDeviceId()!=null)
					ll.add(this.getItems().get(i).getDeviceId());
			if (ll==null || ll.size()==0)
				ll.add(-1L);
			setInitiatorIdList(ll);
		} else {
			// In dependent mode the ids chosen by changeInitiator are used as they are; only an
			// empty list is replaced by [-1].
			if (getInitiatorIdList()==null || getInitiatorIdList().size()==0) {
				ll.add(-1L);
				setInitiatorIdList(ll);
			}
		}
		
		// Called both from the polling thread and from getItemsM, and each call rewrites the same
		// criteria fields before reloading.
		messagesSearchCriteria.setDeviceIdList(getInitiatorIdList().toArray(new Long[getInitiatorIdList().size()]));
				
		messagesSearchCriteria.setCount(countMessages);
		
		((ObjectUIListWithAutoRefresh<DeviceMessages>) itemsM).compromateAllData();
	}
	
	// The vehicle list takes the left 0.3 of the split and the message list the right 0.7. The
	// second panel holds the MobileDevicePanelBtn form under the name "Update", which beforeShow
	// looks up.
	@ListField
	(
			fields={
					@ru.branerix.beanviewer.annotation.Field(
							title = "",
							order = 100, 
							propertiesField = "className=ru.branerix.ws.objects.vms.ext.MobileDeviceWithTS",
							viewer = ListViewer.class,
							propertiesLayout = "Split1/v/l/0.3",
							 panels = 
							    	{@ru.branerix.beanviewer.annotation.PanelField(
							    			name = "Основное меню",
							    			order = 10,
							    			actions = @ActionField(clazz = RunReport.class)
							    	),
							    	 @ru.branerix.beanviewer.annotation.PanelField(
								    		 name = "Обновление",
								    		 order = 20, 
								    		 classView = @ClassView(
								    				 clazz = MobileDevicePanelBtn.class,
								    				 order =20,
								    				 name = "Update") 
								    )},
							content = MobileDeviceWithTS.class
					)

					
	}                   
			 )

	public List<MobileDeviceWithTS> getItems() {
				return items;
			}

	public void setItems(List<MobileDeviceWithTS> items) {
				this.items = items;
			}

	
	List<Object> selDetP;

	// Stores the rows selected in the master list; changeInitiator casts each entry to
	// MobileDeviceWithTS.
	public void setMasterObjectsItemsM(List<Object> selDetP) {
		this.selDetP = selDetP;
	}

    // список сообщений
	@ListField(
			fields={
					@ru.branerix.beanviewer.annotation.Field(
							title = "Сообщения",
							master = "items",
							order = 300, 
							propertiesField = "className=ru.branerix.ws.objects.vms.entities.DeviceMessages",
							viewer = ListMessagesViewer.class,
							propertiesLayout = "Split1/v/r/0.7",
							panels = {},
							
							content = DeviceMessages.class
					)
					
	}                   
			 )

	public List<DeviceMessages> getItemsM() {
	
		// In dependent mode every call of this getter rebuilds the device filter from the
		// selection and reloads the messages before returning the list; in other modes it only
		// returns the list.
		if (getDependentEL()==1) {
			// если зависимый режим - заполняем компоненты поиска списка сообщений
			changeInitiator();
			updateMessagesList();
		}
		
		return itemsM;
	}
	
	
	
	public void changeInitiator() {
		
		// если зависимый режим - заполняем компоненты поиска списка сообщений
		if (getDependentEL()==1) {
		List<Long> idDocList = new ArrayList<Long>();
		// Selected rows with devices 5 and 8 plus one without a device give [5, 8]. An empty
		// selection gives an empty list, which updateMessagesList turns into [-1].
		if (selDetP != null) {
			for (int i = 0; i < selDetP.size(); i++) {
				if (((MobileDeviceWithTS) selDetP.get(i)).getDeviceId()!=null)
					idDocList.add(((MobileDeviceWithTS) selDetP.get(i)).getDeviceId());
			}
		} else {
			// Without a stored selection only the first current id is kept, so [5, 8] shrinks to
			// [5].
			if (getInitiatorIdList()!=null && getInitiatorIdList().size()>0)
				idDocList.add(getInitiatorIdList().get(0));
		}
		setInitiatorIdList(idDocList);
		}

	}	
	
public void setItemsM(List<DeviceMessages> itemsM) {
		this.itemsM = itemsM;
	}


// Stops both refresh paths. The polling thread leaves its loop after its current sleep, and the
// message list's own auto refresh is stopped.
public void beforeDestroy(PanelContext pc) {
	setRefreshData(false);
	((ObjectUIListWithAutoRefresh<DeviceMessages>)itemsM).stopAutoRefresh();
	
	}

public boolean isRefreshData() {
	return refreshData;
}
public void setRefreshData(boolean refreshData) {
	this.refreshData = refreshData;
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


public Integer getDependentEL() {
	return dependentEL;
}


public void setDependentEL(Integer dependentEL) {
	this.dependentEL = dependentEL;
}


public TransportStatus getTransportStatus() {
	return transportStatus;
}


public void setTransportStatus(TransportStatus transportStatus) {
	this.transportStatus = transportStatus;
}


public List<Long> getInitiatorIdList() {
	return initiatorIdList;
}


public void setInitiatorIdList(List<Long> initiatorIdList) {
	this.initiatorIdList = initiatorIdList;
}


public PanelContext getCurrentPC() {
	return currentPC;
}


public void setCurrentPC(PanelContext currentPC) {
	this.currentPC = currentPC;
}



    
}
