/*
 * Describes the descent dialog as an annotated bean. The ListView and ListField annotations give
 * the viewer framework the dialog title, its OK and Cancel actions, and the getter pairs shown as
 * fields with their viewers, order and layout. Each constructor passes its arguments, with nulls
 * for any it lacks, to one private init method. That method loads the transport by id, defaults
 * the time to now and copies the waybill and warrant ids out of the WaybillRealTimeExt. Route,
 * schedule-type and shift-type ids are read from that object on demand rather than stored.
 */
package ru.raltezo.vms.ui.waybill.currentday;

import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.raltezo.vms.ui.routeschedule.TransportStopOfRouteViewer;
import ru.raltezo.vms.ui.transport.GarageNumDirectoryViewer;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.swing.viewers.TimeFormatViewer;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.vms.entities.ReplaceReason;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.TransportStop;
import ru.branerix.ws.objects.vms.ext.WaybillRealTimeExt;

@ListView(views = @View(
        title = "Сход",
        actions = {
                @ActionViewer(clazz = OKDescentWaybillTransport.class),
                @ActionViewer(clazz = Cancel.class)
        },
        layoutKeys = "tabSplitPercentLayoutManager")
)
public class DescentWaybillTransportForm {
    // Field initializers run before any constructor body, so this proxy is ready when the init
    // method loads the transport.
    TransportWSProxy transportProxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);

    Transport transport;

    Date date;

    Long waybillId;

    Long warrantId;

    ReplaceReason reason;

    TransportStop stop;

    WaybillRealTimeExt wbrt;

    public DescentWaybillTransportForm(WaybillRealTimeExt wbrt) {
        DescentWaybillTransportForm(wbrt, null, null, null);
    }

    public DescentWaybillTransportForm(WaybillRealTimeExt wbrt, Long transportId) {
        DescentWaybillTransportForm(wbrt, transportId, null, null);
    }

    public DescentWaybillTransportForm(WaybillRealTimeExt wbrt, Long transportId, Date date) {
        DescentWaybillTransportForm(wbrt, transportId, date, null);
    }

    public DescentWaybillTransportForm(WaybillRealTimeExt wbrt, Long transportId, Date date, TransportStop stop) {
        // This calls the private void method of the same name declared below, not a constructor;
        // the four-argument form forwards its arguments unchanged.
        DescentWaybillTransportForm(wbrt, transportId, date, stop);
    }

    // Common initialization shared by all constructors
    private void DescentWaybillTransportForm(WaybillRealTimeExt wbrt, Long transportId, Date curDate, TransportStop stop) {
        this.wbrt = wbrt;
        // Without an id, transport stays null and no web-service call is made.
        if (transportId != null)
            transport = transportProxy.getCurrentObject(InitializedVariable.context, transportId);

        // A null time becomes the moment of construction, so the time field starts filled.
        if (curDate == null) curDate = new Date();
        if (stop != null) {
            this.stop = stop;
        }
        this.date = curDate;

        // wbrt must be non-null, because these calls throw NullPointerException otherwise, even
        // though the route getters below tolerate null.
        waybillId = wbrt.getWaybillId();
        warrantId = wbrt.getWarrantId();
    }

    @ListField(fields = {
            @Field(
                    title = "Время схода ",
                    order = 10,
                    viewer = TimeFormatViewer.class,
                    propertiesField = "format=HH:mm",
                    propertiesLayout = "0#cell 1 0"+ "# cell 0 0"
            )
    })
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    // The field is read-only in the dialog, so it shows the transport loaded in the init method
    // unless setTransport is called.
    @ListField(fields = {
            @Field(
                    title = "Транспорт схода",
                    readOnly = true,
                    order = 20,
                    viewer = GarageNumDirectoryViewer.class,
                    propertiesLayout = "0#cell 1 1"+"# cell 0 1"
            )
    })
    public Transport getTransport() {
        return transport;
    }

    public void setTransport(Transport transport) {
        this.transport = transport;
    }

    @ListField(fields = {
            @Field(
                    title = "Причина ",
                    order = 30,
                    content = ReplaceReason.class,
                    viewer = FRCBaseDirectoryViewer.class,
                    propertiesLayout = "0#cell 1 2"+"# cell 0 2")
    })
    public ReplaceReason getReason() {
        return reason;
    }

    public void setReason(ReplaceReason reason) {
        this.reason = reason;
    }

    // Exposed under the property name baseStation while the value is stored in the field stop.
    @ListField(fields = {
            @Field(
                    title = "Остановка схода",
                    order = 50,
                    content = TransportStop.class,
                    viewer = TransportStopOfRouteViewer.class,
                    propertiesLayout = "0#cell 1 4"+"# cell 0 4"
            )
    })
    public TransportStop getBaseStation() {
        return stop;
    }

    public void setBaseStation(TransportStop stop) {
        this.stop = stop;
    }

    public Long getWaybillId() {
        return waybillId;
    }

    public Long getWarrantId() {
        return warrantId;
    }

    // Null-safe, unlike the init method; returns null when no WaybillRealTimeExt is held.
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
