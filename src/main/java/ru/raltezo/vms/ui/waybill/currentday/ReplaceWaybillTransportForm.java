/*
 * Backs the transport replacement dialog as a beanviewer form bean. The @Field annotations on its
 * getters define the inputs, and its OK action, OKReplaceWaybillTransport, reads them all and
 * passes them to ReplaceTransport. Construction stores a WaybillRealTimeExt row and resolves the
 * waybill id, the warrant id and the creator's primary user group, using the waybill proxy or
 * WaybillCommonActions. The inputs are the replacement time, new transport, driver, reason and the
 * stop where the old transport leaves, plus one optional run segment for the new transport and one
 * for the leaving transport. That leaving stop is a single field exposed through three getter
 * pairs.
 */
package ru.raltezo.vms.ui.waybill.currentday;

import java.math.BigDecimal;
import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.BooleanFRCViewer;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.driver.TabNumViewer;
import ru.raltezo.vms.ui.route.TransportStopDirectoryViewer;
import ru.raltezo.vms.ui.routeschedule.TransportStopOfRouteViewer;
import ru.raltezo.vms.ui.transport.GarageNumDirectoryViewer;
import ru.raltezo.vms.ui.waybill.currentday.common.WaybillCommonActions;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.swing.viewers.TimeFormatViewer;
import ru.branerix.client.soap.proxy.vms.WayBillWSProxy;
import ru.branerix.ws.objects.core.entities.UsersGroup;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.ReplaceReason;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.TransportStop;
import ru.branerix.ws.objects.vms.entities.WayBill;
import ru.branerix.ws.objects.vms.ext.WaybillRealTimeExt;

/**
 * One view with OKReplaceWaybillTransport and Cancel. The OK action closes the dialog only when
 * the replacement succeeds.
 */
@ListView(views={
		@View(title="Замена ТС",
				transitionEnter=true,
				actions={
						@ActionViewer(clazz = OKReplaceWaybillTransport.class),
						@ActionViewer(clazz = Cancel.class)
		},layoutKeys={"tabSplitPercentLayoutManager"}
)})

public class ReplaceWaybillTransportForm {

	// In Java, field initializers run before any constructor body, so this proxy is ready when
	// initReplaceWaybillTransportForm calls it.
	WayBillWSProxy wbProxy = (WayBillWSProxy)CurrentProxyFactory.getProxy(WayBill.class);
	// May be null. In that case the route, schedule and shift getters return null, and the waybill
	// and warrant ids stay null.
	WaybillRealTimeExt wbrt;
	 Transport transport;
     Date date; //время замены
     ReplaceReason reason;
     // Also read and written through getStop12/setStop12 and getStop21/setStop21. The leaving
     // stop, the end of the first run and the start of the second run are therefore always the
     // same object.
     TransportStop baseStation;

     Long         waybillId;
     Long         warrantId;
     // Set only when a waybill is found and its creator has a primary group; otherwise it stays
     // null.
     Long primaryGroupId=null;

     Driver driver;
     
     // First run segment: stop1 at one end and baseStation at the other, with its duration in
     // minutes, mileage and name.
     Integer run1;
     TransportStop stop1;
     Integer duration1;
     BigDecimal mealage1;
     String name1;

     // Second run segment: from baseStation to stop2, with the same set of values.
     Integer run2;
     TransportStop stop2;
     Integer duration2;
     BigDecimal mealage2;
     String name2;

    // Uses the current time as the replacement time and leaves baseStation unset.
    public ReplaceWaybillTransportForm(WaybillRealTimeExt wbrt){
    	initReplaceWaybillTransportForm(wbrt, null, null);
    }
    // A null curDate also falls back to the current time.
    public ReplaceWaybillTransportForm(WaybillRealTimeExt wbrt, Date curDate){
    	initReplaceWaybillTransportForm(wbrt, curDate, null);
    }
	public ReplaceWaybillTransportForm(WaybillRealTimeExt wbrt, Date curDate, TransportStop stop){
		initReplaceWaybillTransportForm(wbrt, curDate, stop);
	}
	// Shared by the three constructors. The warrant id comes straight from wbrt, but the waybill
	// id needs a lookup, which runs only when wbrt has a transport id.
	private void initReplaceWaybillTransportForm(WaybillRealTimeExt wbrt,Date curDate, TransportStop stop) {
		this.wbrt = wbrt;
    	if (curDate==null)
        	curDate = new Date();
    	// A null stop leaves baseStation null, so the required leaving-stop field starts empty.
    	if(stop!=null)
    		this.baseStation=stop;
        // The resolved time is kept as the form's replacement time and is also the moment used for
        // the waybill search below.
        date=curDate;
    	warrantId = wbrt==null?null:wbrt.getWarrantId();
        if (wbrt!=null && wbrt.getTransportId()!=null){
        	WayBill wb = null;
        	// A known waybill id is loaded directly; otherwise the waybill is searched by
        	// transport and time. For example, a row with no waybill id and transport id 5, passed
        	// to the one-argument constructor, searches transport 5 at the current time.
        	if (wbrt.getWaybillId()!=null){
        		wb = wbProxy.getCurrentObject(InitializedVariable.context, wbrt.getWaybillId());
        	} else {
        		WaybillCommonActions wbca = new WaybillCommonActions(InitializedVariable.context);
        		wb = wbca.getWaybillFromTransportDateTime(wbrt.getTransportId(),curDate);
        	}
        	// If no waybill is found, waybillId and primaryGroupId stay null, and the OK action
        	// then passes a null waybill id.
        	if (wb!=null){
        		waybillId = wb.getId();
        		// The group is looked up from the user id recorded as the waybill's creator.
        		UsersGroup userGroup = HelpUtils.getPrimaryGroup(wb.getCreatedBy_id());
        		if (userGroup!=null)
        			primaryGroupId = userGroup.getId();
        	}
        }
	}
	
	// Shown in HH:mm format. The initial value comes from the constructor and defaults to the
	// current time.
	@ListField(fields={
            @Field(
            		title="Время замены ",
            		order=10,
            		viewer=TimeFormatViewer.class,
            		propertiesField = "format=HH:mm",
            		propertiesLayout = "0#cell 1 0# cell 0 0"
            )
    })
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
    // Required: the IsNull validator rejects an empty value. ChangeNewTransport is set as its
    // change action.
    @ListField(fields={
            @Field(
            		title="Новое ТС ",
            		order=20,
            		viewer=GarageNumDirectoryViewer.class,
            		propertiesLayout = "0#cell 1 1# cell 0 1",
            		changeAction=ChangeNewTransport.class,
            		validators="Неопределенное значение:ТС должно быть установлено:IsNull"
            )
    })
	public Transport getTransport() {
		return transport;
	}

	public void setTransport(Transport transport) {
		this.transport = transport;
	}
	// Optional, with no validator, so a null driver can reach ReplaceTransport.
	@ListField(fields={
	            @Field(
	            		title="Водитель ",
	            		order=25,
	            		viewer=TabNumViewer.class,
	            		propertiesLayout = "0#cell 1 2# cell 0 2"
	            )
	    })
	public Driver getDriver() {
		return driver;
	}
	public void setDriver(Driver driver) {
		this.driver = driver;
	}
	// Required through the same IsNull validator as the transport.
	@ListField(fields={
            @Field(
            		title="Причина ",
            		order=30,
            		content = ReplaceReason.class,
            		viewer = FRCBaseDirectoryViewer.class,
            		propertiesLayout = "0#cell 1 3# cell 0 3",
            		validators="Неопределенное значение:Причина должна быть установлена:IsNull"
            )
    })	
	public ReplaceReason getReason() {
		return reason;
	}
	public void setReason(ReplaceReason reason) {
		this.reason = reason;
	}
	// Required, with ChangeTransportStop as its change action like the other stop fields. Setting
	// it also changes what getStop12 and getStop21 return.
	@ListField(fields={
            @Field(
            		title="Остановка схода",
            		order=40,
            		content=TransportStop.class,
            		viewer=TransportStopOfRouteViewer.class,
            		propertiesLayout = "0#cell 1 4# cell 0 4",
            		changeAction=ChangeTransportStop.class,
            		validators="Неопределенное значение:Остановка схода должна быть установлена:IsNull"
            )
    })
	public TransportStop getBaseStation() {
		return baseStation;
	}

	public void setBaseStation(TransportStop baseStation) {
		this.baseStation = baseStation;
	}
	// An Integer shown with BooleanFRCViewer. Its value is passed unchanged to ReplaceTransport as
	// run1.
	@ListField(fields={
            @Field(
            		title="Перегон нового ТС",
            		order=45,
            		viewer=BooleanFRCViewer.class,
            		propertiesLayout = "0:1/fill/Перегон нового ТС/cell 0 5, spanx 4#cell 1 0#cell 0 0"
            )
    })
	public Integer getRun1() {
		return run1;
	}
	public void setRun1(Integer run1) {
		this.run1 = run1;
	}
	// The accessors for stop1 are named Stop11, and the OK action reads stop1 through getStop11.
	@ListField(fields={
            @Field(
            		title="Остановка 1",
            		order=50,
            		content=TransportStop.class,
            		viewer=TransportStopDirectoryViewer.class,
            		propertiesLayout = "0:1/fill/Перегон нового ТС/cell 0 6, spanx 4#cell 1 1#cell 0 1",
            		changeAction=ChangeTransportStop.class
            )
    })
	public TransportStop getStop11() {
		return stop1;
	}

	public void setStop11(TransportStop stop1) {
		this.stop1 = stop1;
	}
	
	// Read-only alias of baseStation, shown as the second stop of the first run.
	@ListField(fields={
            @Field(
            		title="Остановка 2",
            		order=60,
            		readOnly=true,
            		content=TransportStop.class,
            		viewer=TransportStopOfRouteViewer.class,
            		propertiesLayout = "0:1#cell 1 2#cell 0 2",
            		changeAction=ChangeTransportStop.class
            )
    })
	public TransportStop getStop12() {
		return baseStation;
	}

	public void setStop12(TransportStop baseStation) {
		this.baseStation = baseStation;
	}
	@ListField(fields={
            @Field(
            		title="Наименование перегона",
            		order=70,
            		propertiesLayout = "0:1#cell 1 3#cell 0 3"
            )
    })
	public String getName1() {
		return name1;
	}

	public void setName1(String name1) {
		this.name1 = name1;
	}
	@ListField(fields={
            @Field(
            		title="Время перегона в минутах",
            		order=80,
            		propertiesLayout = "0:1#cell 1 4#cell 0 4"
            )
    })
	public Integer getDuration1() {
		return duration1;
	}

	public void setDuration1(Integer duration1) {
		this.duration1 = duration1;
	}

	@ListField(fields={
            @Field(
            		title="Километраж перегона ",
            		order=90,
            		propertiesLayout = "0:1#cell 1 5#cell 0 5"

            )
    })
	public BigDecimal getMealage1() {
		return mealage1;
	}
	public void setMealage1(BigDecimal mealage1) {
		this.mealage1 = mealage1;
	}
	
	// The same kind of Integer flag, for the leaving transport's run.
	@ListField(fields={
            @Field(
            		title="Перегон сошедшего ТС",
            		order=45,
            		viewer=BooleanFRCViewer.class,
            		propertiesLayout = "0:2/fill/Перегон сошедшего ТС/cell 0 7, spanx 4#cell 1 0#cell 0 0"
            )
    })
	public Integer getRun2() {
		return run2;
	}
	public void setRun2(Integer run2) {
		this.run2 = run2;
	}
	// Read-only alias of baseStation, shown as the first stop of the second run.
	@ListField(fields={
            @Field(
            		title="Остановка 1",
            		order=120,
            		readOnly=true,
            		content=TransportStop.class,
            		viewer=TransportStopOfRouteViewer.class,
            		propertiesLayout = "0:2/fill/Перегон для сошедшего ТС/cell 0 7, spanx 4#cell 1 1#cell 0 1",
            		changeAction=ChangeTransportStop.class
            )
    })
	public TransportStop getStop21() {
		return baseStation;
	}

	public void setStop21(TransportStop baseStation) {
		this.baseStation = baseStation;
	}
	// The editable end stop of the second run, kept in stop2.
	@ListField(fields={
            @Field(
            		title="Остановка 2",
            		order=130,
            		content=TransportStop.class,
            		viewer=TransportStopDirectoryViewer.class,
            		propertiesLayout = "0:2#cell 1 2#cell 0 2",
            		changeAction=ChangeTransportStop.class
            )
    })
	public TransportStop getStop22() {
		return stop2;
	}

	public void setStop22(TransportStop stop2) {
		this.stop2 = stop2;
	}
	@ListField(fields={
            @Field(
            		title="Наименование перегона",
            		order=140,
            		propertiesLayout = "0:2#cell 1 3#cell 0 3"
            )
    })
	public String getName2() {
		return name2;
	}

	public void setName2(String name2) {
		this.name2 = name2;
	}
	@ListField(fields={
            @Field(
            		title="Время перегона в минутах",
            		order=150,
            		propertiesLayout = "0:2#cell 1 4#cell 0 4"
            )
    })
	public Integer getDuration2() {
		return duration2;
	}

	public void setDuration2(Integer duration2) {
		this.duration2 = duration2;
	}
	@ListField(fields={
            @Field(
            		title="Километраж перегона ",
            		order=160,
            		propertiesLayout = "0:2#cell 1 5#cell 0 5"

            )
    })
	public BigDecimal getMealage2() {
		return mealage2;
	}
	public void setMealage2(BigDecimal mealage2) {
		this.mealage2 = mealage2;
	}
	// The getters from here on carry no @Field, so they are not dialog inputs. The route, schedule
	// and shift getters return null when wbrt is null.
	public Long getWaybillId() {
		return waybillId;
	}
	public Long getWarrantId() {
		return warrantId;
	}
	public Long getRouteId() {
		return wbrt==null?null:wbrt.getRouteId();
	}
	public Long getScheduleTypeId() {
		return wbrt==null?null:wbrt.getScheduleTypeId();
	}
	public Long getShiftTypeId() {
		return wbrt==null?null:wbrt.getShiftTypeId();
	}
	public WaybillRealTimeExt getWaybillRealTimeExt() {
		return wbrt;
	}
	public Long getPrimaryGroupId() {
		return primaryGroupId;
	}
}
