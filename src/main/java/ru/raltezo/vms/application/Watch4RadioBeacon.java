/*
 * Subscribes the client to server events from radio-beacon navigation devices and shows each batch
 * on a signals panel. The constructor looks up devices of the radio-beacon types through the
 * navigation device proxy, collects their ids and subscribes an EventListener over the socket
 * client. The subscription id returned is kept in a static field so closeSubscribing can later
 * cancel it. When events arrive, the listener finds an open RadioBeanSignals panel, opening one
 * from the user's menu if none exists, switches to it and passes each event on.
 */
package ru.raltezo.vms.application;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.menu.ReadUserMenu;
import ru.raltezo.vms.ui.navigationdevice.radiobeacon.RadioBeaconList;
import ru.raltezo.vms.ui.police.radiobeacon.RadioBeanSignals;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.menu.IMenu;
import ru.branerix.beanviewer.viewer.menu.MenuAction;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceUIWSProxy;
import ru.branerix.websocket.client.SocketClientFactory;
import ru.branerix.websocket.transport.UnsubscribingOptions;
import ru.branerix.ws.business.vms.websocket.EventSocketIntf;
import ru.branerix.ws.business.vms.websocket.objects.SubscribingOptions_SendEventUI;
import ru.branerix.ws.objects.core.entities.UIModule;
import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.objects.vms.NavigationDeviceUI;
import ru.branerix.ws.objects.vms.NavigationDeviceUISearchCriteria;

public class Watch4RadioBeacon {

	/**
	 * Resolved when the instance is created, before the constructor body runs, so
	 * CurrentProxyFactory must already hold a factory for NavigationDeviceUI.
	 */
	NavigationDeviceUIWSProxy ndProxy = (NavigationDeviceUIWSProxy)CurrentProxyFactory.getProxy(NavigationDeviceUI.class);
	/**
	 * Page key passed to every context, menu and panel lookup in this class; nothing here
	 * reassigns it.
	 */
	static String keyPage = "";
	/**
	 * Device ids sent as the subscription filter, filled by the constructor before connected is
	 * called.
	 */
	List<Long> initiators;

	public Watch4RadioBeacon() {
		//определение и получение списка радиомаяков на которые подсисаться при подключении к брокеру сообщений
		Long[] ndtList = RadioBeaconList.getNavigationDeviceTypeId(RadioBeaconList.getNavigationDeviceType ());
		NavigationDeviceUISearchCriteria ndSc = new NavigationDeviceUISearchCriteria();
		ndSc.setDeviceTypeIdList(ndtList);
		initiators  = new ArrayList<Long>();

		Object [] oo = ndProxy.getList(InitializedVariable.context, ndSc).getObjList();
		if (oo != null) {
			for (Object o : oo) {
				initiators.add(((NavigationDeviceUI)o).getId());
			}
		} else {
			// With no result list the filter gets a single -1, so the id list is never empty.
			initiators.add(-1L);
		}
		// Subscribing comes last so that initiators is complete when it becomes the device filter.
		connected();
	}

	// событие на открытие
	public void connected() {

		SubscribingOptions_SendEventUI options = new SubscribingOptions_SendEventUI();
		options.setContext(InitializedVariable.context);
		options.setServiceName("EventWS");
		options.setMethodName("sendEvent");
		options.setDeviceIdList(initiators);
		try {
			// sid is assigned only when subscribe returns; an exception is printed and leaves sid
			// unchanged.
			sid = SocketClientFactory.subscribe(new EventListener(), options, InitializedVariable.getAppShortName(keyPage));
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	/**
	 * Static so the static closeSubscribing can reach the id of the last subscription made by any
	 * instance.
	 */
	static String sid;
	//событие на закрытие подписки
	public static void closeSubscribing(){
		UnsubscribingOptions optionsU = new UnsubscribingOptions();
		optionsU.setContext(InitializedVariable.context);
		optionsU.setServiceName("EventWS");
		optionsU.setMethodName("sendEvent");
		optionsU.setSid(sid );
		try {
			SocketClientFactory.unsubscribe(optionsU, InitializedVariable.getAppShortName(keyPage));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//событие в открытой подписке
	public final static class EventListener implements EventSocketIntf {
		/**
		 * Key of the panel last found by checkWP; sendEvent uses it to move to that panel.
		 */
		String key_;
		
		public void sendEvent(List<EventUI> data) {

			// No signals panel open: build the menu action for the signals module, with the id
			// found by calcWPId, and run it.
			RadioBeanSignals obj = checkWP();
			
			if (obj ==null){
				//нет нужной рабочей панели
				BeanViewerAction bva = ReadUserMenu.createBA("Сигналы от радиобуев", calcWPId(), "Сигналы от радиобуев", 0, 0, keyPage, 0, UIModule.TYPE_USUAL) ;
				bva.actionPerformed(null);
			}
			// Searched again because running the action may have opened the panel; if it is still
			// absent the batch is dropped.
			obj = checkWP();
			if (obj !=null){
				//перейти на найденную панель
				InitializedVariable.position(key_, keyPage);
				//добавить на нее данные
				for (EventUI event : data)
					obj.runMessage(event);
			}
			
		}	
		
		public RadioBeanSignals checkWP () {
			UISetter bp = null;	
			RadioBeanSignals obj = null;

	    	// Stops at the first open panel of the page whose object is a RadioBeanSignals and
	    	// records its key; with no match it returns null and key_ keeps its old value.
	    	for (String k : InitializedVariable.geCurrenttKeys(keyPage)) {
	    		bp = InitializedVariable.factory.getCurrentPanel (k);
	    		if (bp.getObject() instanceof RadioBeanSignals){
	    			obj = (RadioBeanSignals)bp.getObject();
	    			key_ = k;
	    			break;
	    		}
	    	}

		    return obj;
		}
	    /**
	     * Reads the user's menu for this page and searches it for the signals action id, falling
	     * back to 1 when none is found.
	     */
	    private Long  calcWPId() {
	    	ReadUserMenu userMenu = new ReadUserMenu(InitializedVariable.context, InitializedVariable.user.getId(),keyPage);
	    	IMenu menu = userMenu.getMenu();
	    	Long  id = checkSubMenu (menu.getSubmenus());
	    	//если нет найденного id возвращаем id = 1 
	    	if (id == null)
	    		id = 1L;
			return id;	
		}
	    
		/**
		 * Depth-first search: in each submenu the actions are checked first, then its nested
		 * submenus, and the first match wins. An action name starting with the 20-character title
		 * carries the id after it, e.g. "Сигналы от радиобуев15" gives 15; a non-numeric suffix
		 * makes Long.valueOf throw.
		 */
		private Long  checkSubMenu(List<IMenu> submenus) {
			Long id = null;
			for (int i = 0; i < submenus.size(); i++) {
				IMenu me = submenus.get (i);
				if (me.getActions() != null)
		    		for (int j = 0; j < me.getActions().size(); j++) {
		    			MenuAction act = me.getActions().get(j);
		    			if ((act.getNameC().indexOf("Сигналы от радиобуев")) == 0){
		    				//нужное значение
		    				id =  Long.valueOf(act.getNameC().substring(20));
		    				break;
		    			}
		    		}
				if (id != null)
		    		return id;
				if (me.getSubmenus () != null){
					id = checkSubMenu(me.getSubmenus ());
					if (id != null)
			    		return id;					
				}
			}
			return id;
		}
	}
}
