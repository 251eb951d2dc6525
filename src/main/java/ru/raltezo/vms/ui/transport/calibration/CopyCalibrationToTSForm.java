/*
 * Holds the state of the calibration copy dialog: the calibration given to the constructor, the
 * ids picked in the transport list field, a read-only text line shown under that field, and a list
 * of TransportExt objects set from outside. The bean viewer builds the two visible fields from the
 * annotated getters, in order 10 then 20, and runs the field's change action each time the picked
 * ids change.
 */
package ru.raltezo.vms.ui.transport.calibration;

import java.util.List;

import ru.raltezo.vms.ui.transport.TransportListDirectoryViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.vms.AdvancedSearchItem;
import ru.branerix.ws.objects.vms.entities.DeviceParameterCalibration;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

/**
 * Form for copying a calibration to other transports: on choosing them (ChangeTS) it keeps those
 * that can receive it and shows why the others cannot.
 */
@ListView(views = { @View(title = "Перенос настроек калибровки", actions = {}) })
public class CopyCalibrationToTSForm {

    // Final, so the source calibration stays the one passed to the constructor for the whole life
    // of the form.
    private final DeviceParameterCalibration curDPC;
    // Holds ids as Long values, not transport objects; null until the first setListID.
    private Long[] listID;
    // Shown read-only, with an empty title, so only code sets it; the user never types it in.
    private String info;
    private List<TransportExt> listTSID;

    public CopyCalibrationToTSForm(DeviceParameterCalibration curDPC) {
        this.curDPC = curDPC;
    }

    public DeviceParameterCalibration getCurDPC() {
        return curDPC;
    }

    @ListField(fields = @Field(title = "Транспорт ", content = AdvancedSearchItem.class, order = 10, viewer = TransportListDirectoryViewer.class,
            propertiesField = "clazz=ru.raltezo.vms.ui.VMSAsyncDirectoryViewerForID", changeAction = ChangeTS.class))
    public Long[] getListID() {
        return listID;
    }

    public void setListID(Long[] listID) {
        this.listID = listID;
    }

    @ListField(fields = @Field(title = "", order = 20, readOnly = true))
    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setListTSID(List<TransportExt> listTSID) {
        this.listTSID = listTSID;
    }
}
