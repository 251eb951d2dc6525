/*
 * Extends NavigationDevice with four child collections: transport links, event bindings, repair
 * history and sensor configuration. Each has a create method that ties the new child to this
 * device and a remove method that deletes it by id through its proxy. editEvents reloads an event
 * binding and fills its tuning values from the event template's variables. getTransGarageNum
 * queries the device's transport links on every call. Its result depends on the pr field, which
 * getIdentifierDeviceWithTransport and getIdentifierMarkaGosNomer set just before calling it, so
 * pr is shared state and the call order matters.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.DeviceRepairingHistoryWSProxy;
import ru.branerix.client.soap.proxy.vms.Event2DeviceWSProxy;
import ru.branerix.client.soap.proxy.vms.EventTemplateWSProxy;
import ru.branerix.client.soap.proxy.vms.NamedSensorsWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2DeviceLinkWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.events.entities.Event2Device;
import ru.branerix.ws.objects.events.entities.EventTemplate;
import ru.branerix.ws.objects.events.entities.EventTuningValue;
import ru.branerix.ws.objects.events.entities.ext.Event2DeviceExt;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceRepairingHistory;
import ru.branerix.ws.objects.vms.entities.NamedSensors;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;

public class NavigationDeviceExt extends NavigationDevice {

	private static final long serialVersionUID = -219896949304720522L;
	/**
	 * Start timestamp in milliseconds. It must be set before beforeShow runs, because subtracting
	 * a null Long throws NullPointerException on unboxing.
	 */
	public Long time;
	static Logger logger = Logger.getLogger(NavigationDeviceExt.class);
	public void beforeShow(PanelContext pc) {
        logger.debug("=========>>>>> End before show NavigationDeviceExt" + ((System.currentTimeMillis() - time)));
	}
	
	
	List<Transport2DeviceLinkExt> links;
	/**
	 * This and the other proxy fields are looked up whenever an instance is constructed.
	 */
	Transport2DeviceLinkWSProxy t2deviceProxy = (Transport2DeviceLinkWSProxy)CurrentProxyFactory.getProxy(Transport2DeviceLink.class);
	List<Event2DeviceExt> events;
	Event2DeviceWSProxy event2DeviceWSProxy = (Event2DeviceWSProxy)CurrentProxyFactory.getProxy(Event2Device.class);
	
	/**
	 * история ремонтов прибора
	 */
	List<DeviceRepairingHistory> history;
	DeviceRepairingHistoryWSProxy deviceRepairingHistoryWSProxy = (DeviceRepairingHistoryWSProxy)CurrentProxyFactory.getProxy(DeviceRepairingHistory.class);
	
	/**
	 * конфигурация прибора
	 */
	List<NamedSensors> sensors;
	public List<NamedSensors> getSensors() {
		return sensors;
	}


	public void setSensors(List<NamedSensors> sensors) {
		this.sensors = sensors;
	}


	NamedSensorsWSProxy namedSensorsWSProxy = (NamedSensorsWSProxy)CurrentProxyFactory.getProxy(NamedSensors.class);
	
	
	public List<DeviceRepairingHistory> getHistory() {
		return history;
	}	
	/**
	 * The new sensor only references this device. It is neither added to sensors nor saved.
	 */
	public NamedSensors createSensors(){  
		NamedSensors link=new NamedSensors();  
		link.setDevice(this);
		return link;        
	}  
	public void removeSensors(NamedSensors o){ 
		ManagerBD.universalRemove(namedSensorsWSProxy, o.getId());
	}

	public void setHistory(List<DeviceRepairingHistory> history) {
		this.history = history;
	}
	public DeviceRepairingHistory createHistory(){  
		DeviceRepairingHistory history=new DeviceRepairingHistory();  
		history.setDevice(this);
		return history;        
	}  
	public void removeHistory(DeviceRepairingHistory o){ 
		ManagerBD.universalRemove(deviceRepairingHistoryWSProxy, o.getId());
	}

	public NavigationDeviceExt() {
		super();
	}
	public List<Transport2DeviceLinkExt> getLinks() { 
		return links;  
	}
	public void setLinks(List<Transport2DeviceLinkExt> links) {  
		this.links = links;  
	}    
	 
	public Transport2DeviceLinkExt createLinks(){  
		Transport2DeviceLinkExt link=new Transport2DeviceLinkExt();  
		link.setDevice(this);
		return link;        
	}  
	public void removeLinks(Transport2DeviceLinkExt o){ 
		// Deletes the link on the server by id. The links list is not touched.
		ManagerBD.universalRemove(t2deviceProxy, o.getId());
	}	
	
public List<Event2DeviceExt> getEvents() {
		return events;
	}


	public void setEvents(List<Event2DeviceExt> events) {
		this.events = events;
	}
	

	public Event2DeviceExt createEvents(){  
		Event2DeviceExt link=new Event2DeviceExt();  
		// Unlike the other create methods, this one binds the event by device id rather than by
		// the device object.
		link.setDeviceId(this.getId());
		return link;        
	}  
	
	
	public void removeEvents(Event2DeviceExt o){ 
		ManagerBD.universalRemove(event2DeviceWSProxy, o.getId());
	}

 

	@SuppressWarnings("unchecked")
    public Event2DeviceExt editEvents(Event2DeviceExt e2d){ 
		List<EventTuningValue> eventTuningValue = null;
		eventTuningValue = new ObjectUIList(EventTuningValue.class);
		// Only the argument's id is used. The returned object is a fresh copy from the server, so
		// unsaved changes on the passed object do not carry over.
		e2d = (Event2DeviceExt) event2DeviceWSProxy.getCurrentObject(InitializedVariable.context, e2d.getId());
	    EventTuningValue[] listCurrentVal = e2d.getValues();		
		IntegrationTuningVar[] listVar = null;
	    // Template variables are fetched only when the binding has a template. Otherwise listVar
	    // stays null.
	    if (e2d.getEventTemplate() != null) {
			EventTemplateWSProxy eventTemplateWSProxy = null;
		    eventTemplateWSProxy = (EventTemplateWSProxy) CurrentProxyFactory.getProxy(EventTemplate.class);
			EventTemplate eventTemplate = eventTemplateWSProxy.getCurrentObject(InitializedVariable.context, e2d.getEventTemplate().getId());
			listVar = eventTemplate.getListVar();			
		}
		// With no template variables, any stored tuning values are dropped and the binding ends up
		// with a null list.
		if (listVar == null || listVar.length == 0) {
		    listCurrentVal = null;
		}
	    // Stored values are kept as loaded. When there are none, one new value is made per
	    // template variable, copying npp, title, type, varname and visibility. A template with 3
	    // variables therefore yields 3 new values in the same order.
	    if (listVar != null	 && listVar.length > 0 && listCurrentVal == null) {
		    listCurrentVal = new EventTuningValue[listVar.length];
		    for (int i = 0; i < listVar.length; i++) {
		      EventTuningValue etv = new EventTuningValue();
		      etv.setNpp(listVar[i].getNpp());
		      etv.setTitle(listVar[i].getTitle());
		      etv.setTypeVar(listVar[i].getTypeVar());
		      etv.setVarname(listVar[i].getVarname());
		      etv.setVisible(listVar[i].getVisible());
		      listCurrentVal[i] = etv;
		    }
		}
	    if (listCurrentVal != null) {
	      // Arrays.asList returns a fixed-size list backed by the array, so elements can be
	      // replaced but not added or removed.
	      eventTuningValue = Arrays.asList(listCurrentVal);
	    } else {
	      eventTuningValue = null;
	    }	   
		e2d.setEventTuningValue(eventTuningValue);
		return e2d;  
	}
	
	public String getIdentifierDevice(){
		String rez = "";
		// Example: code "D1" and name "N" give "D1 - N". A null code gives " - N", and both null
		// give "".
		if(this.getCode()!=null)
			rez += this.getCode();
		if(this.getName()!=null)
			rez += " - "+this.getName();
		return rez;
	}
	
	public String getIdentifierDeviceWithTransport(){
		String rez = getIdentifierDevice();
		// Selects garage-number mode. The result, such as "D1 - N/G7", gets the suffix only when a
		// non-empty garage number is found. pr stays 1 after the call.
		this.setPr(1);
		String rez2 = getTransGarageNum();
		if(!"".equals(rez2))
			rez += "/"+rez2;
		return rez;
	}
	
	public String getIdentifierMarkaGosNomer(){
		String rez = getIdentifierDevice();
		// Selects mode 2. A non-empty make and registration value from the current transport
		// replaces the whole identifier. Otherwise the device identifier is returned. pr stays 2
		// afterwards, so later calls to getTransGarageNum use this mode.
		this.setPr(2);
		String rez2 = getTransGarageNum();
		if(!"".equals(rez2))
			rez = rez2;
		return rez;
	}
	
	public String getTransGarageNum() {
		// An unsaved device has no links to search, so it returns "" without a server call.
		if(this.getId()==null) return "";
		Transport2DeviceLinkSearchCriteria t2delSC = new Transport2DeviceLinkSearchCriteria();
		t2delSC.setDeviceIdList(new Long[]{this.getId()});
		SearchResultList sr = t2deviceProxy.getList(InitializedVariable.context, t2delSC);
		if(!sr.isEmpty()){
			TransportExt trans = null;
			for(int i = 0; i < sr.getObjList().length; i++){
				Transport2DeviceLink link = (Transport2DeviceLink) sr.getObjList()[i];
				// The first link with no end date counts as the current one. Its transport is cast
				// to TransportExt, so the proxy must return that subclass.
				if(link.getEndDate()==null){
					trans = (TransportExt) link.getTransport();
					break;
				}
			}
			if(trans!=null){
				// In mode 1 a null garage number gives "". Any pr value other than 1 or 2 also
				// falls through to "".
				if(this.getPr() == 1 && trans.getGarageNum() != null)
					return trans.getGarageNum();
				else if(this.getPr() == 2)
					return trans.getMarkaGosNomer();
			}
			return "";
		}else
			return "";
	}
	
	/**
	 * Mode selector for getTransGarageNum: 1 returns the garage number, 2 returns the make and
	 * registration value.
	 */
	int pr = 1;

	/**
	 * @return the pr
	 */
	public int getPr() {
		return pr;
	}

	/**
	 * @param pr the pr to set
	 */
	public void setPr(int pr) {
		this.pr = pr;
	}
	
	String manufacturer;

	/**
	 * @return the manufacturer
	 */
	public String getManufacturer() {
		// The result comes from the device type's description, or is "" without a type. The value
		// stored by setManufacturer is not read here.
		return this.getDeviceType() == null ? "" : this.getDeviceType().getDescription();
	}

	/**
	 * @param manufacturer the manufacturer to set
	 */
	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

}
