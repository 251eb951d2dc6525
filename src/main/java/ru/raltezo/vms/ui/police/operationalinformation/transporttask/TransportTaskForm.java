/*
 * Backs a transport-task dialog for one transport. The constructor loads the transport by id
 * through the transport proxy. The bean viewer edits a start and an end, a route and a watch flag
 * through the annotated accessors. Each bound is one Date shown twice, as a date field and a time
 * field: the date setters replace the whole value, and the time setters copy only hours, minutes
 * and seconds into it. The route field carries an IsNull validator whose message says it must be
 * given, and the save action carries a check id.
 */
package ru.raltezo.vms.ui.police.operationalinformation.transporttask;

import java.util.Calendar;
import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.route.RouteDirectoryViewer;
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
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

@ListView(views = {@View(title = "Транспортное задание",
        actions = {
        @ActionViewer(clazz = SaveTransportTask.class, checks = {@Check(checkId = "WayBillDangerWS:save")}),
        @ActionViewer(clazz = PanelContext.CancelButton.class)
}, layoutKeys = {"tabSplitPercentLayoutManager"})})
public class TransportTaskForm {
Date dateFrom = new Date();

// Both bounds start at construction time, so an unedited window is empty or at most a few
// milliseconds long.
Date dateTill = new Date();

// Null until the user picks one; the IsNull validator on getRoute reports that case.
RouteExt route;

TransportExt transport;

// Starts false; this class only stores it.
boolean watch = false;

TransportWSProxy proxy  = (TransportWSProxy) CurrentProxyFactory.getProxy(TransportExt.class);




// Field initializers, including the proxy, run before this body. The loaded object is cast to
// TransportExt.
public TransportTaskForm(Long transportId){
	transport = (TransportExt) proxy.getCurrentObject(InitializedVariable.context, transportId);

}


@ListField(fields = { @Field(title = "С  ", order = 10, viewer = DateWithoutButton.class,  propertiesLayout = "1/wrap 4# w 200", propertiesUI = "format=dd.MM.yyyy")})
public Date getDateFrom() {
	return dateFrom;
}
// Replaces date and time together; when both change, set the date first and the time after, or the
// time is lost.
public void setDateFrom(Date dateFrom){
	this.dateFrom = dateFrom;
}
@ListField(fields = {@Field(title = "", order = 20, viewer = TimeFormatViewer.class, propertiesLayout = "1", propertiesUI = "format=HH:mm:ss")})        
public Date getTimeFrom()
{
	return dateFrom;
}
// The parameter shadows the field, so getDateFrom() yields the stored date. For example, stored
// 01.02 00:05:00 with a picked 18:45:30 gives 01.02 18:45:30, keeping milliseconds from the stored
// value.
public void setTimeFrom(Date dateFrom)
{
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
// Like setDateFrom, this overwrites any time merged before it through setTimeTill.
public void setDateTill(Date dateTill){
	 this.dateTill = dateTill;
}
@ListField(fields = {@Field(title = "", order = 40, viewer = TimeFormatViewer.class, propertiesLayout = "1", propertiesUI = "format=HH:mm:ss")})        
public Date getTimeTill()
{
	return dateTill;
}
// Same merge as setTimeFrom, applied to dateTill: the date part is kept and only hours, minutes
// and seconds come from the argument.
public void setTimeTill(Date dateTill)
{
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


// The validator string holds a title, a message and the IsNull check, so a null route is reported
// with that message.
@ListField(fields = { @Field(title = "Маршрут", order = 200, propertiesLayout = "1# w 400,spanx 3",
					  validators = {"Неопределенное значение:Маршрут должен быть указан:IsNull"},
					  viewer = RouteDirectoryViewer.class
					  )})
public RouteExt getRoute() {
	return route;
}
public void setRoute(RouteExt route){
	this.route = route;
}

@ListField(fields = { @Field(title = "Следить", order = 300, propertiesLayout = "1# w 400,spanx 3")})
public boolean isWatch() {
	return watch;
}
public void setWatch(boolean watch){
	this.watch = watch;
}



}
