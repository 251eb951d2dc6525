/*
 * Backs a dialog that sets up border-crossing tracking for one transport over a time window with
 * three boolean options. The constructor loads the transport and searches for events of this
 * transport active at the window's default start. For an event whose template description matches
 * the tracking text, it copies that event's dates and option values into the form, so the dialog
 * opens pre-filled. Each bound is one Date shown as a date field and a time field: the date
 * setters replace the whole value, while the time setters swap in only hours, minutes and seconds.
 */
package ru.raltezo.vms.ui.police.operationalinformation.transporttask;

import java.util.Calendar;
import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.transport.TransportDirectoryViewer;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.swing.viewers.TimeFormatViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.simple.date.DateWithoutButton;
import ru.branerix.client.soap.proxy.vms.Event2TransportWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.Event2TransportSearchCriteria;
import ru.branerix.ws.objects.events.entities.Event2Transport;
import ru.branerix.ws.objects.events.entities.EventTuningValue;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

@ListView(views = {@View(title = "Слежение за пересечением границ",
        actions = {
        @ActionViewer(clazz = SaveTrackingBorder.class, checks = {@Check(checkId = "Event2TransportWS:save")}),
        @ActionViewer(clazz = PanelContext.CancelButton.class)
}, layoutKeys = {"tabSplitPercentLayoutManager"})})

public class TrackingBorderForm {
Date dateFrom = new Date();

// 86400000 ms is 24 hours, so the default window runs from the moment the form is built to the
// same time next day.
Date dateTill = new Date(dateFrom.getTime()+86400000L);	

TransportExt transport;

TransportWSProxy proxy  = (TransportWSProxy) CurrentProxyFactory.getProxy(TransportExt.class);
Event2TransportWSProxy proxyE2T  = (Event2TransportWSProxy) CurrentProxyFactory.getProxy(Event2Transport.class);

boolean type = false;
boolean method = false;
// Unlike type and method this option starts true, and it stays true when the found event carries
// no "when" value.
boolean when = true;
// Stays null when no matching active event is found, so anything reading getEven2T must handle a
// form with no existing event.
Event2Transport even2T = null;

public TrackingBorderForm(Long transportId){
	transport = (TransportExt) proxy.getCurrentObject(InitializedVariable.context, transportId);
	
	
	// load the settings of an already active tracking event of this transport
	Event2TransportSearchCriteria sc = new Event2TransportSearchCriteria();
	sc.setTransportIdList(new Long[]{transportId});
	// No setter has run yet, so this is still the construction time.
	sc.setActiveOnDate(getDateFrom());
	SearchResultList sr = proxyE2T.getList(InitializedVariable.context, sc);
	// With no active events the form keeps its defaults: now to now plus 24 hours, type and method
	// false, when true.
	if (sr.isEmpty()) return;
	for (int i=0; i<sr.getObjList().length; i++){
		Event2Transport e2t = ((Event2Transport)sr.getObjList()[i]) ;
		
		// Matching is by description text, ignoring case; if several events match, each overwrites
		// the form in turn, so the last in the result list wins.
		if (e2t.getEventTemplate().getDescription().equalsIgnoreCase("Слежение за передачей на контроль/обслуживание")){
			// The list entry is replaced by the object fetched again by id, and only the tuning
			// values of that fetched object are read below.
			e2t = proxyE2T.getCurrentObject(InitializedVariable.getContext(""),e2t.getId());
			setEven2T(e2t);
			setDateFrom(e2t.getStartDate());
			setDateTill(e2t.getFinishDate());
			EventTuningValue[] etvArr = e2t.getValues();
			for (int j=0; j<etvArr.length; j++){
				if (etvArr[j].getVarname().equals("type")){
					// Only the value "1" after trimming gives true; "0" or any other text gives
					// false, and a varname that is absent leaves the field's default.
					setType("1".equals(etvArr[j].getValueParam().trim()));
					
				}
				if (etvArr[j].getVarname().equals("method")){
					setMethod("1".equals(etvArr[j].getValueParam().trim()));
					
				}
				if (etvArr[j].getVarname().equals("when")){
					setWhen("1".equals(etvArr[j].getValueParam().trim()));
					
				}
			}
		}
		
		
	}
	
}


@ListField(fields = { @Field(title = "С  ", order = 10, viewer = DateWithoutButton.class,  propertiesLayout = "1/wrap 4# w 200", propertiesUI = "format=dd.MM.yyyy")})
public Date getDateFrom() {
	return dateFrom;
}
public void setDateFrom(Date dateFrom){
	this.dateFrom = dateFrom;
}
@ListField(fields = {@Field(title = "", order = 20, viewer = TimeFormatViewer.class, propertiesLayout = "1", propertiesUI = "format=HH:mm:ss")})        
public Date getTimeFrom()
{
	// Returns the same Date as getDateFrom, so both fields show one instant, formatted once as a
	// date and once as a time.
	return dateFrom;
}
public void setTimeFrom(Date dateFrom)
{
	   // The parameter shadows the field, so getDateFrom() supplies the stored date. For example,
	   // stored 05.03 10:00:00 with a picked 14:30:15 becomes 05.03 14:30:15, keeping the stored
	   // milliseconds.
	   Calendar c1 = Calendar.getInstance();
	   Calendar c2 = Calendar.getInstance();
	   
	   c1.setTime(getDateFrom());
	   c2.setTime(dateFrom);
	   
	   c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
	   c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
	   c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
	   
	   this.dateFrom = c1.getTime();
}

@ListField(fields = { @Field(title = "по ", order = 30, viewer = DateWithoutButton.class,  propertiesLayout = "1", propertiesUI = "format=dd.MM.yyyy")})
public Date getDateTill() {
	return dateTill;
}
// Replaces date and time together, so a time merged earlier through setTimeTill is overwritten by
// whatever time this Date carries.
public void setDateTill(Date dateTill){
	 this.dateTill = dateTill;
}
@ListField(fields = {@Field(title = "", order = 40, viewer = TimeFormatViewer.class, propertiesLayout = "1", propertiesUI = "format=HH:mm:ss")})        
public Date getTimeTill()
{
	return dateTill;
}
public void setTimeTill(Date dateTill)
{
	   // Same merge as setTimeFrom, applied to dateTill: the date part of the stored value is kept
	   // and the hours, minutes and seconds come from the argument.
	   Calendar c1 = Calendar.getInstance();
	   Calendar c2 = Calendar.getInstance();
	   
	   c1.setTime(getDateTill());
	   c2.setTime(dateTill);
	   
	   c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
	   c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
	   c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
	   
	   this.dateTill = c1.getTime();
	   
}





@ListField(fields = { @Field(title = "Транспорт", order = 100, propertiesLayout = "1# w 400,spanx 3", viewer = TransportDirectoryViewer.class,readOnly = true)})
public TransportExt getTransport() {
	return transport;
}
public void setTransport(TransportExt transport){
	this.transport = transport;
}



@ListField(fields = { @Field(title = "Вид передачи (контроль/обслуживание) ", order = 200, propertiesLayout = "1# w 400,spanx 3")})
public boolean isType() {
	return type;
}
public void setType(boolean type){
	this.type = type;
}


@ListField(fields = { @Field(title = "Способ передачи при обслуживании (GPRS/SMS) ", order = 300, propertiesLayout = "1# w 400,spanx 3")})
public boolean isMethod() {
	return method;
}
public void setMethod(boolean method){
	this.method = method;
}


@ListField(fields = { @Field(title = "Момент передачи (вручную/автоматически) ", order = 400, propertiesLayout = "1# w 400,spanx 3")})
public boolean isWhen() {
	return when;
}
public void setWhen(boolean when){
	this.when = when;
}


// Holds the event found by the constructor, or null; nothing in this class reads the field besides
// this getter.
public Event2Transport getEven2T() {
	return even2T;
}
public void setEven2T(Event2Transport even2t){
	  even2T = even2t;
}





}
