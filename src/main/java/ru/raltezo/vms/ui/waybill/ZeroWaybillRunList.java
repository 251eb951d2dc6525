/*
 * Form bean for a dialog that adds one run segment to a waybill, confirmed by OK or dismissed by
 * Cancel. The user edits start and end stops, the departure and return times and the length, laid
 * out by annotations on their getters. The waybill id, date, shift type, rolling-stock type and
 * transport ids come from the constructor; only waybillId has a setter, so the others stay fixed
 * after construction and are read back when the dialog is confirmed.
 */
package ru.raltezo.vms.ui.waybill;

import java.math.BigDecimal;
import java.util.Date;

import ru.raltezo.vms.ui.route.TransportStopDirectoryViewer;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.swing.viewers.TimeFormatViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.entities.TransportStop;

@ListView(views =
@View(title = "Добавление перегона",
        layoutKeys = "tabSplitPercentLayoutManager",
        actions = {@ActionViewer(clazz = OKZeroWaybillRun.class),
                @ActionViewer(clazz = PanelContext.CancelButton.class)}
))
public class ZeroWaybillRunList {


    // Editable fields, all null until the user fills them, except startStop and runAt, which the
    // longer constructor can prefill.
    private TransportStop startStop = null;
    private TransportStop endStop = null;
    private BigDecimal length = null;
    private Date runAt = null;
    private Date returnAt = null;
    private Date date = null;

    // Context ids supplied by the caller and not shown on the form.
    private Long shiftTypeId = null;
    private Long rsTypeId = null;
    private Long transportId = null;
    private Long waybillId = null;


    // Leaves every field null, including the context ids, which then cannot be set later except
    // waybillId.
    public ZeroWaybillRunList() {
    }

    public ZeroWaybillRunList(Long waybillId, Date date, Long rsTypeId, Long shiftTypeId, Long transportId) {
        setWaybillId(waybillId);
        this.date = date;
        this.rsTypeId = rsTypeId;
        this.shiftTypeId = shiftTypeId;
        this.transportId = transportId;
    }

    // Same as the five-argument constructor, but also prefills the start stop and departure time.
    public ZeroWaybillRunList(Long waybillId, Date date, Long rsTypeId, Long shiftTypeId, Long transportId,
                              TransportStop startStop, Date runAt) {
        setWaybillId(waybillId);
        this.date = date;
        this.rsTypeId = rsTypeId;
        this.shiftTypeId = shiftTypeId;
        this.transportId = transportId;

        this.startStop = startStop;
        this.runAt = runAt;
    }


    // Start stop picked from the transport-stop directory; its layout places it in columns 0 and 1
    // of row 0, beside the end stop in columns 2 and 3.
    @ListField(fields = {
            @Field(
                    title = "Начальная остановка ",
                    order = 10,
                    viewer = TransportStopDirectoryViewer.class,
                    propertiesLayout = "0# cell 1 0, w 200, grow " +
                            "0# cell 0 0")
    })

    public TransportStop getStartStop() {
        return startStop;
    }

    public void setStartStop(TransportStop startStop) {
        this.startStop = startStop;
    }

    @ListField(fields = {
            @Field(
                    title = "Конечная остановка",
                    order = 20,
                    viewer = TransportStopDirectoryViewer.class,
                    propertiesLayout = "0# cell 3 0, w 200, grow " +
                            "0# cell 2 0")
    })
    public TransportStop getEndStop() {
        return endStop;
    }

    public void setEndStop(TransportStop endStop) {
        this.endStop = endStop;
    }


    // Departure time edited as HH:mm on row 1; the return time sits in columns 2 and 3 of the same
    // row.
    @ListField(fields = {
            @Field(
                    title = "Время выхода ",
                    order = 30,
                    viewer = TimeFormatViewer.class,
                    propertiesField = "format=HH:mm",
                    propertiesLayout = "0# cell 1 1, w 100, grow " +
                            "0# cell 0 1")
    })
    public Date getRunAt() {
        return runAt;
    }

    public void setRunAt(Date runAt) {
        this.runAt = runAt;
    }

    @ListField(fields = {
            @Field(
                    title = "Время возвращения ",
                    order = 40,
                    propertiesField = "format=HH:mm",
                    viewer = TimeFormatViewer.class,
                    propertiesLayout = "0# cell 3 1, w 100, grow " +
                            "0# cell 2 1")
    })
    public Date getReturnAt() {
        return returnAt;
    }

    public void setReturnAt(Date returnAt) {
        this.returnAt = returnAt;
    }


    // Length has no viewer set and sits alone on row 2.
    @ListField(fields = {
            @Field(
                    title = "Пробег ",
                    order = 50,
                    propertiesLayout = "0# cell 1 2, w 50, grow " +
                            "0# cell 0 2")
    })
    public BigDecimal getLength() {
        return length;
    }

    public void setLength(BigDecimal length) {
        this.length = length;
    }

    public Long getShiftTypeId() {
        return shiftTypeId;
    }

    public Long getRsTypeId() {
        return rsTypeId;
    }

    public Long getTransportId() {
        return transportId;
    }

    public Date getDate() {
        return date;
    }

    public Long getWaybillId() {
        return waybillId;
    }

    public void setWaybillId(Long waybillId) {
        this.waybillId = waybillId;
    }
}
