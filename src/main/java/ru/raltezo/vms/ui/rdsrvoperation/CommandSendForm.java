/*
 * Sends a chosen command to one or more navigation devices and shows the event journal for those
 * devices. The constructor builds read-only labels, gathers the device ids, filters the event list
 * by them and subscribes to a websocket event stream for the same ids. beforeShow fills the
 * command picker with the operations for the first device's type. The send action builds one
 * DeviceCommand per device id, all sharing one parameter array. beforeDestroy unsubscribes using
 * the session id kept from subscribing, and incoming events containing "004:" open a popup that a
 * background thread closes after closingTimeOfMessageWindow seconds.
 */
package ru.raltezo.vms.ui.rdsrvoperation;

import java.io.BufferedOutputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;

import ru.raltezo.cartography.core.Utils;
import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.event.ListEventsViewer;
import ru.raltezo.vms.ui.event.ObjectUIListWithAutoRefresh;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.client.soap.proxy.vms.EventUIWSProxy;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.client.soap.proxy.vms.RDSrvOperationWSProxy;
import ru.branerix.common.FileUtils;
import ru.branerix.websocket.client.SocketClientFactory;
import ru.branerix.websocket.transport.UnsubscribingOptions;
import ru.branerix.ws.business.vms.websocket.EventSocketIntf;
import ru.branerix.ws.business.vms.websocket.objects.DeviceCommand;
import ru.branerix.ws.business.vms.websocket.objects.DeviceCommandParam;
import ru.branerix.ws.business.vms.websocket.objects.SubscribingOptions_SendEventUI;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.events.EventSearchCriteria;
import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.objects.rds.RDSrvOperationSearchCriteria;
import ru.branerix.ws.objects.rds.entities.RDSrvOperation;
import ru.branerix.ws.objects.vms.NavigationDeviceUI;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;

@ListView(views = {
    @View(title = "Передача команды", actions = {
    		@ActionViewer(clazz = PanelContext.CancelButton.class)
    	},
    	layoutKeys = {
    		"tabSplitPercentLayoutManager"
		}
	)
})
public class CommandSendForm extends CommonObjectWithKey{ 
	
	static Logger logger = Logger.getLogger(CommandSendForm.class);
	static SecurityWSProxy securityProxy 	= new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection());
	// Field initializers run right after the super(keyPage) call and before the constructor body.
	RDSrvOperationWSProxy proxy  = (RDSrvOperationWSProxy) CurrentProxyFactory.getProxy(RDSrvOperation.class, getKeyPage());
	// Its count is set to Integer.MAX_VALUE in the constructor, and its device type name is set in
	// beforeShow.
	RDSrvOperationSearchCriteria criteria 							= new RDSrvOperationSearchCriteria();
	
	String ts_regnum;
	String nd_code_type;
	String code_type;
	
	RDSrvOperation operation;
	Object[] params;
	List<EventUI> events;
	
	// для работы с сервисом рассылки сообщений на UI
	String sidInitiator;
	// Session id returned by the subscription in connectedEventUI; closeEventUI passes it back to
	// unsubscribe, and it stays null if subscribing failed.
	Long initiatorId;
	// Device ids in the order of the constructor's nd list; the event filter, the subscription and
	// the send action all read it.
	List<Long> initiatorIdList;	
	
	// Default when the runtime parameter is absent; it is multiplied by 1000 before sleeping.
	Long closingTimeOfMessageWindow=10L; // Время закрытия окна сообщения о работе оборудования в режиме реального времени в секундах
	
	
	// для работы с журналом сообщений
	EventUIWSProxy eventProxy = (EventUIWSProxy) CurrentProxyFactory.getProxy(EventUI.class, getKeyPage());
	EventSearchCriteria eventSC 				= new EventSearchCriteria();	
	// Runtime parameters for the workplace, loaded in the constructor.
	HashMap<String,String> sp	= null;

	public CommandSendForm(String keyPage, List<TransportUI> ts, List<NavigationDeviceUI> nd) {
		super(keyPage);
		criteria.setCount(Integer.MAX_VALUE);
		
		if ( sp==null ){
			sp = InitializedVariable.runtimeParameters(keyPage, InitializedVariable.getWorkplaceId(keyPage));
			// An absent parameter keeps 10 seconds, while a present but non-numeric value such as
			// "abc" falls into the catch and gives 11.
			if (sp.get("ClosingTimeOfMessageWindow")!=null){
				try{
					closingTimeOfMessageWindow = Long.valueOf(sp.get("ClosingTimeOfMessageWindow"));
				}catch (Exception e1){
					closingTimeOfMessageWindow = Long.valueOf(11l);
				}
			}
		}		
		
		// Label shown when ts is null or empty.
		ts_regnum = " не установлен";
		if (ts!=null && ts.size()>0){
			// Registration numbers are sorted and comma-joined, e.g. "B2","A1" becomes "A1, B2".
			ts_regnum = ts.stream().sorted((s1, s2) -> s1.getRegNum().compareTo(s2.getRegNum())).map(mm->mm.getRegNum()).collect(Collectors.joining(", "));
		}

		// Only the first device's type is used, so nd must be non-empty; an empty list throws
		// here.
		code_type = nd.get(0).getDeviceType().getCode();
		
		// Uses the first device's type description for all, e.g. description "Tracker" with codes
		// "7","3" gives "Tracker: 3, 7".
		nd_code_type = nd.get(0).getDeviceType().getDescription().concat(": ").concat(nd.stream().sorted((s1, s2) -> s1.getCode().compareTo(s2.getCode())).map(mm->mm.getCode()).collect(Collectors.joining(", ")));
		
		List<Long> idList = new ArrayList<Long>();
		for(int i =0; i< nd.size(); i++){
			idList.add(nd.get(i).getId());
		}
		this.setInitiatorIdList(idList);
		
		// initEvents reads initiatorIdList, so the id list must be set first.
		initEvents();
		connectedEventUI();
		
	}
	
	@ListField(fields = {
			@Field(title = "Идентификатор объекта", 
					order=10, 
					propertiesLayout = "Split1/v/l/0.5:0/wrap 1/#cell 3 0, w 800 # cell 2 0",
					readOnly = true,
					propertiesUI="background=#FFFFE1"
			)
		}
	)	
	public String getTs_regnum() {
		return ts_regnum;
	}




	public void setTs_regnum(String ts_regnum) {
		this.ts_regnum = ts_regnum;
	}
	
	@ListField(fields = {
			@Field(title = "Оборудование", 
					order=20, 
					propertiesLayout = "Split1/v/l/0.5:0#cell 3 1,w 800  # cell 2 1",
					readOnly = true,
					propertiesUI="background=#FFFFE1"
			)
		}
	)	
	public String getNd_code_type() {
		return nd_code_type;
	}


	public void setNd_code_type(String nd_code_type) {
		this.nd_code_type = nd_code_type;
	}


	@ListField(fields = {
			@Field(title = "Команда", 
					order=30, 
					propertiesLayout="Split1/v/l/0.5:0#cell 3 2, w 800 # cell 2 2",
					readOnly = false,
					viewer=ListViewerOperation.class,
					changeAction = ChangeListOperation.class
					
			)
		}
	)	
	public RDSrvOperation getOperation() {
		return operation;
	}


	public void setOperation(RDSrvOperation operation) {
		this.operation = operation;
	}
	
	@ListField(fields = {
			@Field(title = "Параметры", 
					order=30, 
					propertiesLayout="Split1/v/l/0.5:0#cell 2 4 2, w 800, h 300 # cell 2 3 2",
					readOnly = false,
					viewer = ParametersOperationViewer.class
			)
		}
	)		
	public Object[] getParams() {
		// The send action expects element 1 to hold a DeviceCommandParam array.
		return params;
	}


	public void setParams(Object[] params) {
		this.params = params;
	}
	
	@ListField(fields = {
			@Field(title = "", order=1000,
					viewer=ActionButton.class,
					propertiesLayout="Split1/v/l/0.5:0#cell 3 10, w 800 # cell 2 10"
			)
		}
	)	
	public BeanViewerAction<ViewerContext> getShowTransitKP()
	{
		// Exposes the send action so the viewer renders it as a button.
		return sendCommand;
	}
	

	@ListField(fields = {
			@Field(title = "Журнал сообщений", 
					order =300,
					propertiesLayout = "Split1/v/r/0.5",
					propertiesField = "className=ru.branerix.ws.objects.events.EventUI",
					viewer = ListEventsViewer.class,
					panels={},
					content=EventUI.class
					)
		}
	)	  
	public List<EventUI> getEvents() {
		return events;
	}


	public void setEvents(List<EventUI> events) {
		this.events = events;
	}	
	
	public List<Long> getInitiatorIdList() {
		return initiatorIdList;
	}


	public void setInitiatorIdList(List<Long> initiatorIdList) {
		this.initiatorIdList = initiatorIdList;
	}


	BeanViewerAction<ViewerContext> sendCommand = new BeanViewerAction<ViewerContext>() {

		@Override
		public void actionPerformed(Object c) {
			
			// Runs before params and operation are read below, so they are read after the panel's
			// update.
			getContext().getParentContext().getPanel().updateMainObject();
			// Throws if params is null, has fewer than two elements, or element 1 is another type.
			DeviceCommandParam[] pars = (DeviceCommandParam[]) CommandSendForm.this.params[1];
			
			if (pars!=null && pars.length>0){
				for (int i=0; i<pars.length; i++){
					// Only logs keys starting with "file_name" in any case, e.g. "FILE_NAME_1";
					// nothing is sent differently.
					if (pars[i].getKey().toLowerCase().startsWith("file_name")){
						CommandSendForm.logger.debug("uploadFile out="+pars[i].getValue());
					}
				}
			}
			// One command per device id; each gets the same command code and the same pars array.
			DeviceCommand[] arrDC = new DeviceCommand[CommandSendForm.this.getInitiatorIdList().size()];
			
			for ( int j=0; j<CommandSendForm.this.getInitiatorIdList().size(); j++ ){
				DeviceCommand dc = new DeviceCommand();
				// Throws NullPointerException when no operation is selected.
				dc.setCommandCode(CommandSendForm.this.getOperation().getName().getCode());
				dc.setDeviceId(CommandSendForm.this.getInitiatorIdList().get(j));
				dc.setParams(pars);
				arrDC[j] = dc;
			}

			// This local proxy hides the RDSrvOperation proxy field.
			NavigationDeviceWSProxy proxy  = (NavigationDeviceWSProxy) CurrentProxyFactory.getProxy(NavigationDevice.class, CommandSendForm.this.getKeyPage());
			proxy.sendListCommands(InitializedVariable.getContext(CommandSendForm.this.getKeyPage()), arrDC);

		}

		@Override
		public String getName() {
			return ("Отправить команду");
		}


	};
	
	
	PanelContext pc;

			// Zips the single file at value, PUTs the archive to the upload URL and returns the
			// archive's file name; on any exception it shows an error window and returns null.
			private String uploadFile(String value) {
				BufferedOutputStream out;
				logger.debug("uploadFile in="+value);
				
				try {
					String zipFile = Utils.zipFiles (new String[]{value});
					File file = new File(zipFile);
					String urlString = securityProxy.getUploadURL(InitializedVariable.getContext(getKeyPage()));
		
					// The archive name is URL-encoded, e.g. "a b.zip" becomes "?name=a+b.zip".
					urlString+="/?name="+URLEncoder.encode(file.getName(), "UTF-8");
					URL url = new URL(urlString);
					HttpURLConnection conn = (HttpURLConnection)url.openConnection();
					conn.setRequestMethod("PUT");
					conn.setDoInput(true);
					conn.setDoOutput(true);
					conn.connect();
		
					out = new BufferedOutputStream(conn.getOutputStream());
					FileUtils.copy(file.getAbsoluteFile(), out);
		
					// Reading the response completes the exchange; HttpURLConnection throws here
					// on an error status, which lands in the catch.
					conn.getInputStream();
		
					conn.disconnect();
					return file.getName();
				}catch(Exception e){
					e.printStackTrace();
					
					InitializedVariable.getFactory(getKeyPage()).runMessageEx(new ErrorMessage("Произошла ошибка"),
							new BeanViewerAction[]{
							new MessageOKButton()
					});
				}
				return null;
			}
	/**
	 * Инициализация списка событий.
	 */
	public void initEvents() {
		// Builds the auto-refreshing journal list; initiatorIdList must already be non-null.
		events = new ObjectUIListWithAutoRefresh<EventUI>( EventUI.class, getKeyPage());
		
		// The list's own criteria object, so the sorting and filters below are set on it.
		eventSC= (EventSearchCriteria) (Object) ((ObjectUIList) (Object) events).getSearchCriteria(); 
		
		// Most important events first, then newest within each importance.
		eventSC.appendSorting(SortObject.getInstance("importanceEvent.code", SortObject.DIRECTION_DESC));
		eventSC.appendSorting(SortObject.getInstance("eventDate", SortObject.DIRECTION_DESC));
		
		// Day bounds are computed once here, so a form left open past midnight keeps the earlier
		// day's window.
		eventSC.setEventDateFrom(CommonSearchCriteria.beginOfDay(new Date()));
		eventSC.setEventDateTill(CommonSearchCriteria.endOfDay(new Date()));
		
		eventSC.setInitiatorIdList(initiatorIdList.toArray(new Long[initiatorIdList.size()]));

	}
	
		
	// Keeps the panel context and loads the commands offered for the device type into the
	// "operation" field's viewer.
	public void beforeShow(PanelContext pc) {
		this.pc = pc;
		
		List<RDSrvOperation> listOperation = new ArrayList<RDSrvOperation>();
		
		// A null or blank type leaves the command list empty.
		if (code_type==null || code_type.trim().equals("")){
			
		}else{
			criteria.setDeviceTypeName(code_type);
			
	        SearchResultList sr  =  proxy.getList(InitializedVariable.getContext(getKeyPage()), criteria);
	        if (!sr.isEmpty()){
	        	for ( int i=0; i<sr.getObjList().length; i++) {
	        		// Each search result is fetched again by id, one extra service call per
	        		// result, and the fetched object is what the list holds.
	        		RDSrvOperation o = proxy.getCurrentObject(InitializedVariable.getContext(getKeyPage()), ((RDSrvOperation)sr.getObjList()[i]).getId());
	        		listOperation.add(o);
	        	}
	        }
			
			
		}
		// The presentator name matches the operation property, whose viewer is
		// ListViewerOperation.
		ListViewerOperation v = (ListViewerOperation)pc.getPanel().getPresentatorForName("operation").getViewer();
		v.setList(listOperation);
		
		pc.getPanel().updateUIForPresentatorName("operation");

	}
	
	

	// Ends the websocket subscription when the panel is destroyed.
	public void beforeDestroy(PanelContext pc) {
		closeEventUI();
	}	
	
	
	// Service and method names must match those used in connectedEventUI; exceptions are printed,
	// not rethrown.
	public void closeEventUI() {

		UnsubscribingOptions optionsU = new UnsubscribingOptions();
		optionsU.setContext(InitializedVariable.getContext(getKeyPage()));
		optionsU.setServiceName("EventWS");
		optionsU.setMethodName("sendEvent");
		optionsU.setSid(sidInitiator);

		try {
			SocketClientFactory.unsubscribe(optionsU, InitializedVariable.getAppShortName(getKeyPage()));
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	

	// для работы сообщений в UI в ответ на команду передачи на г.к.
		public void connectedEventUI() {
			// Subscribes to events for the form's device ids; a failure is only printed and leaves
			// sidInitiator null.
			SubscribingOptions_SendEventUI options = new SubscribingOptions_SendEventUI();
			options.setContext(InitializedVariable.getContext(getKeyPage()));
			options.setServiceName("EventWS");
			options.setMethodName("sendEvent");
			options.setDeviceIdList(this.initiatorIdList);
			try {
				sidInitiator =  SocketClientFactory.subscribe(new EventListener(), options, InitializedVariable.getAppShortName(getKeyPage()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		//Listener
		public final class EventListener implements EventSocketIntf {

			@Override
			public void sendEvent(List<EventUI> data) {
				// Opens one popup per event whose message contains "004:", then refreshes the
				// journal once per batch.
				for (EventUI e : data) {
					if ( e.getMessage().indexOf("004:") > -1 ){
						runMessage(e);
					}
				}
				((ObjectUIListWithAutoRefresh<EventUI>) (Object) events).getNewsData();
			}

		}
		
		// The window key includes the event id, e.g. "MessageFromRealEvent42", so each event gets
		// its own window.
		private void runMessage(EventUI eventUI) {
			EventMessage m = new EventMessage(eventUI);
			ViewerContext vc = new ViewerContext();
			
			InitializedVariable.getFactory(getKeyPage()).newWindow(m.getClass(),m.getClass(), m, vc, "",  "MessageFromRealEvent" + eventUI.getId(),false);
			
			
			// A separate thread per popup, so the caller is not blocked while waiting to close it.
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					try {
						// E.g. 10 seconds sleeps 10000 ms; if interrupted, the window is still
						// closed right away.
						Thread.sleep(closingTimeOfMessageWindow * 1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					
					// Closes the window by the key page of the context that was passed to
					// newWindow.
					InitializedVariable.getFactory(getKeyPage()).close(vc.getKeyPage());
				}
			}).start();
			
		}
		
		
}
