/*
 * Holds the data of the new-transport dialog as an annotated bean. Only the time, the transport
 * and the driver carry ListField annotations; the remaining properties (first-leg stop, run,
 * duration, mileage and name) are plain getter and setter pairs. All three constructors go through
 * one init method, which defaults the time to now, keeps the optional stop as the base station and
 * copies the waybill and warrant ids from the WaybillRealTimeExt. That object is also kept for the
 * route, schedule-type and shift-type getters.
 */
package ru.raltezo.vms.ui.waybill.currentday;

import java.math.BigDecimal;
import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.vms.ui.driver.TabNumViewer;
import ru.raltezo.vms.ui.transport.GarageNumDirectoryViewer;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.swing.viewers.TimeFormatViewer;
import ru.branerix.client.soap.proxy.vms.WayBillWSProxy;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.TransportStop;
import ru.branerix.ws.objects.vms.entities.WayBill;
import ru.branerix.ws.objects.vms.ext.WaybillRealTimeExt;

@ListView(views = @View(
        title = "Новый борт",
        transitionEnter = true,
        actions = {
        @ActionViewer(clazz = OKNewTransport.class),
        @ActionViewer(clazz = Cancel.class)
}, layoutKeys = "tabSplitPercentLayoutManager")
)
public class NewTransportForm {

    WayBillWSProxy wbProxy = (WayBillWSProxy) CurrentProxyFactory.getProxy(WayBill.class);

    WaybillRealTimeExt wbrt;

    Transport transport;

    Date date;

    TransportStop baseStation;

    Long waybillId;

    Long warrantId;

    Driver driver;

    Integer run1;

    TransportStop stop1;

    Integer duration1;

    BigDecimal mealage1;

    String name1;

    public NewTransportForm(WaybillRealTimeExt wbrt) {
        initNewTransportForm(wbrt, null, null);
    }

    public NewTransportForm(WaybillRealTimeExt wbrt, Date curDate) {
        initNewTransportForm(wbrt, curDate, null);
    }

    public NewTransportForm(WaybillRealTimeExt wbrt, Date curDate, TransportStop stop) {
        initNewTransportForm(wbrt, curDate, stop);
    }
	
	// wbrt must be non-null, because its ids are read at the end of this method.
	private void initNewTransportForm(WaybillRealTimeExt wbrt, Date curDate, TransportStop stop) {
		this.wbrt = wbrt;
		// A missing time falls back to the moment the form is built.
		if (curDate == null)
			curDate = new Date();

        // With a null stop, the base station, and so stop12, stays null.
        if (stop != null) {
            this.baseStation = stop;
        }
        this.date = curDate;
        this.waybillId = wbrt.getWaybillId();
        this.warrantId = wbrt.getWarrantId();
    }
	
    // TimeFormatViewer with the pattern HH:mm shows this Date as hours and minutes only.
    @ListField(fields = {
            @Field(
                    title = "Время выхода ",
                    order = 10,
                    viewer = TimeFormatViewer.class,
                    propertiesField="format=HH:mm",
                    propertiesLayout="0#cell 1 0"+ "# cell 0 0"
            ),
    })
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    // changeAction runs ChangeNewTransport when the transport changes. That action fills stop11
    // only for a ReplaceWaybillTransportForm, so on this form it just writes the field into the
    // object and redraws it.
    @ListField(fields = {
            @Field(
                    title = "Новый борт ",
                    order = 20,
                    viewer = GarageNumDirectoryViewer.class,
                    propertiesLayout = "0#cell 1 1"+ "# cell 0 1",
                    changeAction = ChangeNewTransport.class
            ),
    })
    public Transport getTransport() {
        return transport;
    }

    public void setTransport(Transport transport) {
        this.transport = transport;
    }

    @ListField(fields = {
            @Field(
                    title = "Водитель ",
                    order = 25,
                    viewer = TabNumViewer.class,
                    propertiesLayout = "0#cell 1 2"+"# cell 0 2"
            )
    }
    )
    public Driver getDriver() {
        return driver;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    // Carries no ListField annotation, and shares its field with getStop12.
    public TransportStop getBaseStation() {
        return baseStation;
    }

    public void setBaseStation(TransportStop baseStation) {
        this.baseStation = baseStation;
    }

    public Integer getRun1() {
        return run1;
    }

    public void setRun1(Integer run1) {
        this.run1 = run1;
    }

    // The property stop11 is backed by the field stop1.
    public TransportStop getStop11() {
        return stop1;
    }

    public void setStop11(TransportStop stop1) {
        this.stop1 = stop1;
    }

    // stop12 is an alias of baseStation: reading or writing either property affects the other, so
    // setStop12(s) makes getBaseStation() return s.
    public TransportStop getStop12() {
        return baseStation;
    }

    public void setStop12(TransportStop baseStation) {
        this.baseStation = baseStation;
    }

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public Integer getDuration1() {
        return duration1;
    }

    public void setDuration1(Integer duration1) {
        this.duration1 = duration1;
    }

    public BigDecimal getMealage1() {
        return mealage1;
    }

    public void setMealage1(BigDecimal mealage1) {
        this.mealage1 = mealage1;
    }

    public Long getWaybillId() {
        return waybillId;
    }

    public Long getWarrantId() {
        return warrantId;
    }

    // These three read from wbrt on every call and return null when it is null.
    public Long getRouteId() {
        return wbrt == null ? null : wbrt.getRouteId();
    }

    public Long getScheduleTypeId() {
        return wbrt == null ? null : wbrt.getScheduleTypeId();
    }

    public Long getShiftTypeId() {
        return wbrt == null ? null : wbrt.getShiftTypeId();
    }

    public WaybillRealTimeExt getWaybillRealTimeExt() {
        return wbrt;
    }
}
