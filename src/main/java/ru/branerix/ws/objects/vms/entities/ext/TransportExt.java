/*
 * Extends the transport entity with client-side state and helpers for an editing card and list
 * views. Each related collection (drivers, devices, mobile devices, calibrations, events,
 * permissions, attachments) has a list set by callers. Each also has a create method that builds
 * an unsaved record pointing back to this transport, and a remove method that deletes by id
 * through a web-service proxy taken from CurrentProxyFactory when the object is built. Edit
 * methods reload the chosen record from the server and turn its arrays into lists for editing.
 * Display helpers build identifier strings, and nested icon and color classes give sortable column
 * values.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.tracks.tracksmp.TrackInRealTimeSMP;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.DeviceParameterCalibrationWSProxy;
import ru.branerix.client.soap.proxy.vms.Event2TransportWSProxy;
import ru.branerix.client.soap.proxy.vms.EventTemplateWSProxy;
import ru.branerix.client.soap.proxy.vms.PermissionDanger4TransportWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2AttachmentsLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2DeviceLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2DriverLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2MobileDeviceLinkWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.events.entities.Event2Transport;
import ru.branerix.ws.objects.events.entities.EventTemplate;
import ru.branerix.ws.objects.events.entities.EventTuningValue;
import ru.branerix.ws.objects.events.entities.ext.Event2TransportExt;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CalibrationItem;
import ru.branerix.ws.objects.vms.entities.DeviceParameterCalibration;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.PermissionDanger4Transport;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2AttachmentsLink;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.objects.vms.entities.Transport2DriverLink;
import ru.branerix.ws.objects.vms.entities.Transport2MobileDeviceLink;
import ru.branerix.ws.objects.vms.entities.VehicleFleet;

public class TransportExt extends Transport{
	private static final long serialVersionUID = -4880441458847863080L;
	public Long time; // время открытия карточки
	/**
	 * Icon action with no behaviour: the constructor starts it with the no-data icon and hint, and
	 * instances order by their icon string.
	 */
	public static class BvaIcon extends BeanViewerAction<ViewerContext> implements Comparable<BvaIcon>{
		public BvaIcon()
		{
			setIcon(TrackInRealTimeSMP.nodata);
			setHint("Нет данных");
		}
		@Override
		public void actionPerformed(Object message) {						
		}
		@Override
		public int compareTo(BvaIcon o) {
			// Sorting by the icon path string puts icons showing the same picture next to each
			// other.
			return this. getIcon().compareTo(o.getIcon());
		}
	}
	/**
	 * Icon action whose icon and hint are derived from state, compared against TargetDisable,
	 * TargetYes and TargetNo; any other state falls back to the icon and hint stored in the base
	 * action.
	 */
	public static class BvaIconGP extends BeanViewerAction<ViewerContext> implements Comparable<BvaIconGP>{

		@Override
		public void actionPerformed(Object message) {						
		}
		/**
		 * Takes the value TargetDisable holds when the instance is created (0 unless reassigned),
		 * so a new icon shows the disabled picture.
		 */
		private int state = TargetDisable;
		public int getState() {
			return state;
		}
		public void setState(int state) {
			this.state = state;
		}
		@Override
		public String getHint() {
			if (state == TargetDisable)
				return "Назначение не указано";
			else if (state == TargetYes)
				return "Есть геопривязка";
			else if (state == TargetNo)
				return "Нет геопривязки";
			else return super.getHint();
		}
		@Override
		public String getIcon() {
			if (state == TargetDisable)
				return ResourceStrings.imgTargetDisable;
			else if (state == TargetYes)
				return ResourceStrings.imgTargetYes;
			else if (state == TargetNo)
				return ResourceStrings.imgTargetNo;
			else return super.getIcon();
		}
		@Override
		public int compareTo(BvaIconGP o) {
			// Uses the overridden getIcon, so a sort groups transports by geo-binding state rather
			// than by any icon set on the base action.
			return this. getIcon().compareTo(o.getIcon());
		}
	}
	/**
	 * Sort key tying a status color to its transport: orders by color first, then by the
	 * transport's last status update time, with null placed first at each level.
	 */
	public static class ColorStatusTS implements Comparable<ColorStatusTS>{
		private TransportExt transportExt;
		public ColorStatusTS(TransportExt transportExt){
			this.transportExt = transportExt;
		}	
		public TransportExt getTransportExt(){
			return transportExt;
		}
		private Integer color;

		public Integer getColor() {
			return color;
		}

		public void setColor(Integer color) {
			this.color = color;
		}
		@Override
		public int compareTo(ColorStatusTS o) {
			// A null color sorts first; two null colors compare as equal.
			if(color ==null)return o.getColor() ==null ? 0 : -1;
			if(o.getColor() ==null)return 1;
			// Example: colors 3 and 3 fall through to the update-time comparison, while colors 2
			// and 5 return the negative result of Integer.compareTo.
			if(color.equals(o.getColor())){
				// A null update time sorts first; two null update times compare as equal.
				if( transportExt.getLastUpdateSatus()==null) return o.getTransportExt().getLastUpdateSatus()==null ? 0 : -1;
				if( o.getTransportExt().getLastUpdateSatus()==null) return 1;
				return transportExt.getLastUpdateSatus().compareTo(o.getTransportExt().getLastUpdateSatus());
			}else return  color.compareTo(o.getColor());
		}
	}
	static Logger logger = Logger.getLogger(TransportExt.class);
	/**
	 * Needs time to be set before this is called, because the subtraction unboxes it and a null
	 * time throws NullPointerException.
	 */
	public void beforeShow(PanelContext pc) {
		logger.debug("=========>>>>> End before show TransportExt"+
				(System.currentTimeMillis()-time));
	}
	/**
	 * Separator between garage number and registration number in
	 * getIdentifierTransportWithGosNomer.
	 */
	public static String devider = " - ";
	/**
	 * Set when the object is constructed; getCurrentDevice uses it as the active-on date, so the
	 * lookup reflects that moment unless setCurrentDate changes it.
	 */
	Date currentDate = new Date();// для контролов
	/**
	 * None of the link lists are loaded here; each stays null until its setter is called.
	 */
	List<Transport2DriverLink> driverLinks;	
	List<Transport2DriverLink> changeDriverLinks;
	List<Transport2DeviceLinkExt> deviceLinks;
	List<Transport2MobileDeviceLink> mobileLinks;
	List<DeviceParameterCalibration> deviceCalibration;
	List<Event2TransportExt> events;
	
	List<PermissionDanger4Transport> permissionDanger;	
	List<Transport2AttachmentsLink> attachmentsLinks;
	
	private VehicleFleet parking;
	
	public List<PermissionDanger4Transport> getPermissionDanger() {
		return permissionDanger;
	}

	public void setPermissionDanger(
			List<PermissionDanger4Transport> permissionDanger) {
		this.permissionDanger = permissionDanger;
	}
	/**
	 * Every proxy field is resolved per instance at construction by entity class and cast to its
	 * specific proxy type.
	 */
	PermissionDanger4TransportWSProxy permissionDanger4TransportWSProxy= (PermissionDanger4TransportWSProxy) 
			CurrentProxyFactory.getProxy(PermissionDanger4Transport.class);
	
	/**
	 * Reloads the selected permission from the server by id; the argument must be a
	 * PermissionDanger4TransportExt, and the result is cast back to that type, so another runtime
	 * class throws ClassCastException.
	 */
	public PermissionDanger4TransportExt editPermissionDanger(Object o) {
		
			return (PermissionDanger4TransportExt)  permissionDanger4TransportWSProxy.getCurrentObject(InitializedVariable.context, ((PermissionDanger4TransportExt) o).getId() );
		
	}
	
	/**
	 * Builds an unsaved permission bound to this transport; nothing reaches the server here.
	 */
	public PermissionDanger4TransportExt createPermissionDanger() {
		PermissionDanger4TransportExt link = new PermissionDanger4TransportExt();
		link.setTransport(this);
		return link;
	}

	/**
	 * Deletes only on the server through ManagerBD; the local permissionDanger list keeps the
	 * removed item until it is set again.
	 */
	public void removePermissionDanger(final PermissionDanger4Transport o) {
		ManagerBD.universalRemove(permissionDanger4TransportWSProxy, o.getId());
	}		
	
	Event2TransportWSProxy event2TransportWSProxy = (Event2TransportWSProxy) 
			CurrentProxyFactory.getProxy(Event2Transport.class);

	public List<Event2TransportExt> getEvents() {
		return events;
	}

	public void setEvents(List<Event2TransportExt> events) {
		this.events = events;
	}
	
	/**
	 * Unlike the other create methods, the new event link stores this transport's id rather than
	 * the transport object.
	 */
	public Event2TransportExt createEvents() {
		Event2TransportExt link = new Event2TransportExt();
		link.setTransportId(getId());
		return link;
	}

	public void removeEvents(Event2TransportExt o) {
		ManagerBD.universalRemove(event2TransportWSProxy, o.getId());
	}
	
	
	/**
	 * Reloads the event link and builds its editable tuning list: the template's variables decide
	 * whether tuning applies at all, and saved values take priority over defaults made from those
	 * variables.
	 */
	public Event2TransportExt editEvents(Event2TransportExt e2t) {
		List<EventTuningValue> eventTuningValue = new ObjectUIList<EventTuningValue>(EventTuningValue.class);
		e2t = (Event2TransportExt) event2TransportWSProxy.getCurrentObject(InitializedVariable.context, e2t.getId());
		EventTuningValue[] listCurrentVal = e2t.getValues();
		IntegrationTuningVar[] listVar = null;
		// Without a template, listVar stays null, which clears any saved values in the next step.
		if(e2t.getEventTemplate() != null){
			EventTemplateWSProxy eventTemplateWSProxy = (EventTemplateWSProxy) CurrentProxyFactory.getProxy(EventTemplate.class);
			EventTemplate eventTemplate = eventTemplateWSProxy.getCurrentObject(InitializedVariable.context,e2t.getEventTemplate().getId()); 
			listVar = eventTemplate.getListVar();//все возможные
		}
		//если настраиваемые параметры не указаны
		if(listVar ==null || listVar.length == 0){
			listCurrentVal =null;
		}
		// Only when the template has variables but no values were saved, one default value is made
		// per variable, copying its order number, title, type, name and visibility; a template
		// with 3 variables yields a 3-element array.
		if(listVar !=null && listVar.length >0 && listCurrentVal == null){
			listCurrentVal = new EventTuningValue [listVar.length];
			for (int i = 0; i < listVar.length; i++) {
				EventTuningValue etv = new EventTuningValue() ;
				etv.setNpp(listVar[i].getNpp());
				etv.setTitle(listVar[i].getTitle());
				etv.setTypeVar(listVar[i].getTypeVar());
				etv.setVarname(listVar[i].getVarname());
				etv.setVisible(listVar[i].getVisible());
				listCurrentVal[i] = etv;
			}
		}

		if(listCurrentVal !=null){
			// Arrays.asList returns a fixed-size list backed by the array, so elements can be
			// changed but not added or removed.
			eventTuningValue = Arrays.asList(listCurrentVal);
		}else eventTuningValue =null;
		// A null list is set whenever there is nothing to tune.
		e2t.setEventTuningValue(eventTuningValue);
		return e2t;
	}
	
	DeviceParameterCalibrationWSProxy deviceCalibrationWSProxy = (DeviceParameterCalibrationWSProxy) 
			CurrentProxyFactory.getProxy(DeviceParameterCalibration.class);
	
	public List<DeviceParameterCalibration> getDeviceCalibration() {
		return deviceCalibration;
	}

	public void setDeviceCalibration(
			List<DeviceParameterCalibration> deviceCalibration) {
		this.deviceCalibration = deviceCalibration;
	}
	
	/**
	 * A new calibration starts with type filter 0 and a back-reference to this transport.
	 */
	public DeviceParameterCalibrationExt createDeviceCalibration() {
		DeviceParameterCalibrationExt dc = new DeviceParameterCalibrationExt();
		dc.setTransport(this);
		dc.setTypeFilter(0);
		return dc;
	}
	
	/**
	 * Reloads the calibration by id and exposes its item array as a fixed-size list; when the
	 * server returns no items, the calibration item list is left as the reloaded object holds it.
	 */
	public DeviceParameterCalibrationExt editDeviceCalibration(DeviceParameterCalibrationExt dpc) {
		  List<CalibrationItem> calibrationItemList = new ObjectUIList<CalibrationItem>(CalibrationItem.class);
		  dpc = (DeviceParameterCalibrationExt) deviceCalibrationWSProxy.getCurrentObject(InitializedVariable.context, dpc.getId());
		  if (dpc.getItems() != null) {
		     calibrationItemList = Arrays.asList(dpc.getItems());
		     dpc.setCalibrationItem(calibrationItemList);
		  }

		  return dpc;
	 }
	
	public void removeDeviceCalibration(final DeviceParameterCalibration o) {
		ManagerBD.universalRemove(deviceCalibrationWSProxy, o.getId());
	}	
	Transport2MobileDeviceLinkWSProxy t2mobileProxy =  (Transport2MobileDeviceLinkWSProxy) 
			CurrentProxyFactory.getProxy(Transport2MobileDeviceLink.class);
	public List<Transport2MobileDeviceLink> getMobileLinks() {
		return mobileLinks;
	}

	public void setMobileLinks(List<Transport2MobileDeviceLink> links) {
		this.mobileLinks = links;
	}
	/**
	 * Creates an unsaved mobile device link bound to this transport; removeMobileLinks deletes
	 * only on the server.
	 */
	public Transport2MobileDeviceLink createMobileLinks() {
		Transport2MobileDeviceLink link = new Transport2MobileDeviceLink();
		link.setTransport(this);
		return link;
	}

	public void removeMobileLinks(Transport2MobileDeviceLink o) {
		ManagerBD.universalRemove(t2mobileProxy, o.getId());
	}	
	
	Transport2DriverLinkWSProxy  t2driverProxy = 
			(Transport2DriverLinkWSProxy) CurrentProxyFactory.getProxy(Transport2DriverLink.class);
	
	
	public List<Transport2DriverLink> getDriverLinks() {
		return driverLinks;
	}

	public void setDriverLinks(List<Transport2DriverLink> links) {
		this.driverLinks = links;
	}
	/**
	 * Creates an unsaved driver link bound to this transport.
	 */
	public Transport2DriverLink createDriverLinks() {
		Transport2DriverLink link = new Transport2DriverLink();
		link.setTransport(this);
		return link;
	}

	public void removeDriverLinks(Transport2DriverLink o) {
		ManagerBD.universalRemove(t2driverProxy, o.getId());
    }

	
	public List<Transport2DriverLink> getChangeDriverLinks() {
		return changeDriverLinks;
	}

	public void setChangeDriverLinks(List<Transport2DriverLink> links) {
		this.changeDriverLinks = links;
	}

	/**
	 * Change-driver links use the same entity type and the same proxy as driverLinks, but they are
	 * kept in their own list.
	 */
	public Transport2DriverLink createChangeDriverLinks() {
		Transport2DriverLink link = new Transport2DriverLink();
		link.setTransport(this);
		return link;
	}

	public void removeChangeDriverLinks(Transport2DriverLink o) {
		ManagerBD.universalRemove(t2driverProxy, o.getId());
	}

	Transport2DeviceLinkWSProxy  t2deviceProxy = (Transport2DeviceLinkWSProxy) 
			CurrentProxyFactory.getProxy(Transport2DeviceLink.class);
	
	public List<Transport2DeviceLinkExt> getDeviceLinks() {
		return deviceLinks;
	}
	
	public void setDeviceLinks(List<Transport2DeviceLinkExt> links) {
		this.deviceLinks = links;
	}
	/**
	 * Creates an unsaved device link bound to this transport; removeDeviceLinks deletes it on the
	 * server through t2deviceProxy.
	 */
	public Transport2DeviceLinkExt createDeviceLinks() {
		Transport2DeviceLinkExt link = new Transport2DeviceLinkExt();
		link.setTransport(this);
		return link;
	}

	public void removeDeviceLinks(Transport2DeviceLinkExt o) {
		ManagerBD.universalRemove(t2deviceProxy, o.getId());
	}
	Transport2AttachmentsLinkWSProxy attachmentsLinkWSProxy = (Transport2AttachmentsLinkWSProxy) 
			CurrentProxyFactory.getProxy(Transport2AttachmentsLink.class);

	public List<Transport2AttachmentsLink> getAttachmentsLinks() {
		return attachmentsLinks;
	}

	public void setAttachmentsLinks(List<Transport2AttachmentsLink> attachmentsLinks) {
		this.attachmentsLinks = attachmentsLinks;
	}

	public Transport2AttachmentsLink createAttachmentsLinks() {
		Transport2AttachmentsLink link = new Transport2AttachmentsLink();
		link.setTransport(this);
		return link;
	}

	public void removeAttachmentsLinks(final Transport2AttachmentsLink o) {
		ManagerBD.universalRemove(attachmentsLinkWSProxy, o.getId());
	}
	/**
	 * Returns the garage number, or an empty string when it is null.
	 */
	public String getIdentifierTransport(){
		String rez="";
		if(getGarageNum()!=null)
			rez =rez.concat(getGarageNum());
		return rez; 
	}
	
	/**
	 * Example: garage number 12 and registration A1 give "12 - A1"; with no registration only "12"
	 * is returned, and with no garage number the result is " - A1".
	 */
	public String getIdentifierTransportWithGosNomer(){
		String rez=getIdentifierTransport();
		if(getRegNum()!=null){
			rez =rez.concat(devider).concat(getRegNum());
		}
		return rez;
		
	}
	// идентификатор первого незакрытого устройства / гаражный номер
	public String getIdentifierTransportWithDevice(){
		String rez="";		
		// Makes a server query on every call for all device links of this transport, then takes
		// the first link, in the order the server returns them, whose end date is null.
		Transport2DeviceLinkSearchCriteria t2delSC= new Transport2DeviceLinkSearchCriteria();
		t2delSC.setTransportIdList(new Long[]{getId()});
		SearchResultList sr = t2deviceProxy.getList(InitializedVariable.context, t2delSC);
		if( !sr.isEmpty()){
			NavigationDeviceExt device =  null;
			for (int i = 0; i < sr.getObjList().length; i++) {
				Transport2DeviceLink link= (Transport2DeviceLink) sr.getObjList()[i];
				if(link.getEndDate()==null ){
					// The cast requires the server to return a NavigationDeviceExt as the device.
					device = (NavigationDeviceExt) link.getDevice();
					break;
				}
			}
			if(device !=null ){				
				rez =rez.concat(device.getIdentifierDevice());
			}		
		}	
		// The " / " separator is always appended, so with no open link and no garage number the
		// result is just " / ".
		rez =rez.concat(" / ").concat(getIdentifierTransport());
		return rez;		
	}
	
	public NavigationDevice getCurrentDevice(){
		// Makes a server query for device links of this transport active on currentDate and
		// returns the device of the first match, or null when none match.
		Transport2DeviceLinkSearchCriteria t2delSC= new Transport2DeviceLinkSearchCriteria();
		t2delSC.setTransportIdList(new Long[]{getId()});
		t2delSC.setActiveOnDate(getCurrentDate());
		SearchResultList sr = t2deviceProxy.getList(InitializedVariable.context, t2delSC);
		if (!sr.isEmpty()){			
			return ((Transport2DeviceLink)sr.getObjList()[0]).getDevice();
		}
		return null;
	}
	
	/**
	 * Example: a type description "Bus " and registration "A1" give "Bus A1"; without a type
	 * description only the registration number is returned.
	 */
	public String getMarkaGosNomer(){
		String rez="";
		if(getTransportType()!=null && getTransportType().getDescription()!=null)
			rez = getTransportType().getDescription().trim()+" ";
		rez+= getRegNum();
		return rez;
	}
	public Date getCurrentDate() {
		return currentDate;
	}
	public void setCurrentDate(Date currentDate) {
		this.currentDate = currentDate;
	}	
	private boolean tracking;

	public boolean isTracking() {
		return tracking;
	}
	
	private Integer[] hm;

	public Integer[] getHm() {
		return hm;
	}

	public void setTracking(boolean tracking) {
		this.tracking = tracking;
	}

	public void setHm(Integer[] hm) {
		this.hm = hm;
	}

	/**
	 * Both " - " separators are always added; kind "Car", registration "A1" and no subdivision
	 * give "Car - A1 - ".
	 */
	public String getNameSMP(){
		String rez="";
		if(getTransportKind()!=null)
			if(getTransportKind().getDescription()!=null)
				rez =getTransportKind().getDescription().trim();
		rez+= " - ";
		rez+= getRegNum() + " - ";
		if(getSubdivision()!=null)
			rez += getSubdivision().getDescription();
		return rez;
	}
	
	/**
	 * A single ColorStatusTS per transport is reused, and getColorStatusTS refreshes its color
	 * from the current transport status on each call.
	 */
	ColorStatusTS  t = new ColorStatusTS(this);
	public ColorStatusTS getColorStatusTS(){
		if(getTransportStatus()==null)t.setColor(null);
		else t.setColor(getTransportStatus().getColor());
		return t;
	}
	/**
	 * Each transport starts with its own no-data icon, which setStateIcon can replace.
	 */
	BvaIcon stateIcon = new BvaIcon();
	public BvaIcon getStateIcon(){
		return stateIcon;
	}
	public void setStateIcon(BvaIcon stateIcon){
		this.stateIcon = stateIcon ;
	}
	/**
	 * Geo-binding states that BvaIconGP reads on each call; they are static but not final, so they
	 * are shared by all instances.
	 */
	public static int TargetDisable = 0;
	public static int TargetYes = 1;
	public static int TargetNo = 2;
	
	/**
	 * Each transport starts with its own geo-binding icon in the TargetDisable state.
	 */
	BvaIconGP stateGP = new BvaIconGP();
	private String statusLink;
	private String route;
	private Route route2;
	public void setStateGP(BvaIconGP stateGP){
		this.stateGP =stateGP;
	}
	public BvaIconGP getStateGP(){
		return stateGP;
	}
	public String getStatusLink() {
		return statusLink;
	}
	public void setStatusLink(String statusLink) {
		this.statusLink = statusLink;
	}
	public String getRoute() {
		return route;
	}
	public void setRoute(String route) {
		this.route = route;
	}
	public Route getRoute2() {
		return route2;
	}
	public void setRoute2(Route route2) {
		this.route2 = route2;
	}
	private Double dist=null;

	public Double getDist() {
		return dist;
	}
	public void setDist(Double dist) {
		this.dist = dist;
	}

	public VehicleFleet getParking() {
		return parking;
	}

	public void setParking(VehicleFleet parking) {
		this.parking = parking;
	}

}
