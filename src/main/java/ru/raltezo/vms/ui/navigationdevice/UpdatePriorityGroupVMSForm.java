/*
 * Dialog form for changing the primary group of a batch of monitoring objects; its single view
 * offers an OkSaveUpdateVMSButton and a cancel button. For each object,
 * getCalculateDescriptionOfObject builds a one-line Russian label from type-specific fields. As a
 * side effect it records the previous owner through setOldUser: UI rows parse it out of their
 * primary group name with extractName, while entity classes set it to an empty string. Type checks
 * run top to bottom, the first match returns, and unknown types are left to the parent form.
 */
package ru.raltezo.vms.ui.navigationdevice;

import java.text.SimpleDateFormat;
import java.util.List;

import ru.raltezo.common.ui.buttons.UpdatePriorityGroupForm;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.Binding2BusRoutesUI;
import ru.branerix.ws.objects.vms.DriverUI;
import ru.branerix.ws.objects.vms.NavigationDeviceUI;
import ru.branerix.ws.objects.vms.RoadWAUI;
import ru.branerix.ws.objects.vms.RouteUI;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.WayBillSimpleUI;
import ru.branerix.ws.objects.vms.WaybillUI;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.ExplanationUnplannedDeviations;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RouteSchedule;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Warrant;
import ru.branerix.ws.objects.vms.entities.WatchArea;
import ru.branerix.ws.objects.vms.entities.WayBill;
import ru.branerix.ws.objects.vms.entities.WayBillSimple;
import ru.branerix.ws.objects.vms.entities.ext.IndividualContractorExt;
import ru.branerix.ws.objects.vms.entities.ext.Request4PlannedReroutingExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleExt;
import ru.branerix.ws.objects.vms.entities.ext.WarrantExt;
import ru.branerix.ws.objects.vms.entities.ext.WayBillExt;

@ListView(views = {
    @View(title = "Информация об объекте",
            actions = {
                @ActionViewer(clazz = OkSaveUpdateVMSButton.class),
                @ActionViewer(clazz = PanelContext.CancelButton.class)
            })
})
public class UpdatePriorityGroupVMSForm extends UpdatePriorityGroupForm {

    // Passes the object list and group id straight to the parent form.
    public UpdatePriorityGroupVMSForm(List<Object> l, Long primaryGroupId) {
        super(l, primaryGroupId);
    }

    // value must be non-null. String.concat and df.format throw on null, so the main fields read
    // in each branch (code, name, number, surname, waybill date and so on) must be present; only
    // the optional parts are null-checked.
    @Override
    public String getCalculateDescriptionOfObject(Object value) {
        // Both formats are created per call; df prints the day without a time, and dfs is used
        // only for the begin date of a rerouting request.
        SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy");
        SimpleDateFormat dfs = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
        String rez = "";
        if (NavigationDeviceUI.class.isAssignableFrom(value.getClass())) {
            NavigationDeviceUI ndUI = (NavigationDeviceUI) value;
            // Example: code "17", name "Tracker" and a device type described as "GPS" give
            // "Устройство: 17 - Tracker (GPS)".
            rez = "Устройство: ".concat(ndUI.getCode().concat(" - ").concat(ndUI.getName()));
            if (ndUI.getDeviceType() != null) {
                rez = rez.concat(" (").concat(ndUI.getDeviceType().getDescription()).concat(")");
            }
            // UI rows carry the owner inside the primary group name, so the old user is the text
            // in its last parentheses; the bare entity branch below has no such field and stores
            // an empty string.
            setOldUser(extractName(ndUI.getPrimaryGroupName()));
            return rez;
        }
        if (NavigationDevice.class.isAssignableFrom(value.getClass())) {
            NavigationDevice nd = (NavigationDevice) value;
            rez = "Устройство: ".concat(nd.getCode().concat(" - ").concat(nd.getName()));
            if (nd.getDeviceType() != null) {
                rez = rez.concat(" (").concat(nd.getDeviceType().getDescription()).concat(")");
            }
            setOldUser("");
            return rez;
        }
        if (TransportUI.class.isAssignableFrom(value.getClass())) {
            TransportUI t = (TransportUI) value;
            // TransportUI exposes the kind as text, while the Transport entity below needs
            // getDescription() on its kind object.
            rez = "ТС: ".concat(t.getGarageNum().concat(" - ").concat(t.getRegNum()));
            if (t.getTransportKind() != null) {
                rez = rez.concat(" (").concat(t.getTransportKind()).concat(")");
            }
            setOldUser(extractName(t.getPrimaryGroupName()));
            return rez;
        }
        if (Transport.class.isAssignableFrom(value.getClass())) {
            Transport t = (Transport) value;
            rez = "ТС: ".concat(t.getGarageNum().concat(" - ").concat(t.getRegNum()));
            if (t.getTransportKind() != null) {
                rez = rez.concat(" (").concat(t.getTransportKind().getDescription()).concat(")");
            }
            setOldUser("");
            return rez;
        }
        if (DriverUI.class.isAssignableFrom(value.getClass())) {
            DriverUI dr = (DriverUI) value;
            rez = "Водитель: ".concat(dr.getFam());
            if (dr.getTabNum() != null) {
                rez = rez.concat(" (").concat(dr.getTabNum()).concat(")");
            }
            setOldUser(extractName(dr.getPrimaryGroupName()));
            return rez;
        }
        if (Driver.class.isAssignableFrom(value.getClass())) {
            Driver dr = (Driver) value;
            rez = "Водитель: ".concat(dr.getFam());
            if (dr.getTabNum() != null) {
                rez = rez.concat(" (").concat(dr.getTabNum()).concat(")");
            }
            setOldUser("");
            return rez;
        }
        if (RoadWAUI.class.isAssignableFrom(value.getClass())) {
            RoadWAUI roadUI = (RoadWAUI) value;
            rez = "Дорога: ".concat(roadUI.getName());
            if (roadUI.getRoadType() != null) {
                // The road type is printed through String.valueOf, so a non-string type also
                // works; the UI row's type is already text, whereas the entity's type needs
                // getDescription().
                rez = rez.concat(" (").concat(String.valueOf(roadUI.getRoadType())).concat(")");
            }
            if (roadUI.getType() != null) {
                rez = rez.concat(" /").concat(roadUI.getType()).concat("/");
            }
            setOldUser(extractName(roadUI.getPrimaryGroupName()));
            return rez;
        }
        if (RoadWA.class.isAssignableFrom(value.getClass())) {
            RoadWA road = (RoadWA) value;
            rez = "Дорога: ".concat(road.getName());
            if (road.getRoadType() != null) {
                rez = rez.concat(" (").concat(String.valueOf(road.getRoadType())).concat(")");
            }
            if (road.getType() != null) {
                rez = rez.concat(" /").concat(road.getType().getDescription()).concat("/");
            }
            setOldUser("");
            return rez;
        }
        // WatchArea and CheckPoint are handled only as entities, so their branches always clear
        // the old user.
        if (WatchArea.class.isAssignableFrom(value.getClass())) {
            WatchArea wa = (WatchArea) value;
            rez = "Зона: ".concat(wa.getName());
            if (wa.getType() != null) {
                rez = rez.concat(" /").concat(wa.getType().getDescription()).concat("/");
            }
            setOldUser("");
            return rez;
        }
        if (CheckPoint.class.isAssignableFrom(value.getClass())) {
            CheckPoint cp = (CheckPoint) value;
            rez = "КТ: ".concat(cp.getCode().concat(" - ").concat(cp.getName()));
            setOldUser("");
            return rez;
        }
        // RouteExt is tested before RouteUI and Route; since the first match returns, a value that
        // is both a RouteExt and a Route gets this branch.
        if (RouteExt.class.isAssignableFrom(value.getClass())) {
            RouteExt r = (RouteExt) value;
            rez = "Маршрут: ".concat(r.getNum().concat(" - ").concat(r.getName()));
            setOldUser("");
            return rez;
        }
        if (RouteUI.class.isAssignableFrom(value.getClass())) {
            RouteUI r = (RouteUI) value;
            rez = "Маршрут: ".concat(r.getNum().concat(" - ").concat(r.getName()));
            setOldUser(extractName(r.getPrimaryGroupName()));
            return rez;
        }
        if (Route.class.isAssignableFrom(value.getClass())) {
            Route r = (Route) value;
            rez = "Маршрут: ".concat(r.getNum().concat(" - ").concat(r.getName()));
            setOldUser("");
            return rez;
        }
        if (RouteSchedule.class.isAssignableFrom(value.getClass())) {
            RouteSchedule rs = (RouteSchedule) value;
            // Any RouteSchedule reaching here must actually be a RouteScheduleExt, or the cast
            // throws ClassCastException; the same holds for Warrant and WarrantExt below.
            rez = "Расписание: ".concat(((RouteScheduleExt) rs).getIdentifierRouteSchedule());
            setOldUser("");
            return rez;
        }
        if (Warrant.class.isAssignableFrom(value.getClass())) {
            Warrant w = (Warrant) value;
            rez = "Наряд: ".concat(((WarrantExt) w).getIdentifierWarrant());
            setOldUser("");
            return rez;
        }

        // WayBillExt is checked ahead of WayBill for the same first-match reason. The label is the
        // waybill number, " от " and the date as dd.MM.yyyy, with no time of day.
        if (WayBillExt.class.isAssignableFrom(value.getClass())) {
            WayBillExt wb = (WayBillExt) value;
            rez = "П/лист: ".concat(wb.getWaybillNum().concat(" от ").concat(df.format(wb.getWaybillDate())));
            setOldUser("");
            return rez;
        }
        if (WaybillUI.class.isAssignableFrom(value.getClass())) {
            WaybillUI wb = (WaybillUI) value;
            // For this UI row the label uses the waybill index, turned into text with toString(),
            // so the index must be non-null.
            rez = "П/лист: ".concat(wb.getWaybillIndex().toString().concat(" от ").concat(df.format(wb.getWaybillDate())));
            setOldUser("");
            return rez;
        }
        if (WayBill.class.isAssignableFrom(value.getClass())) {
            WayBill wb = (WayBill) value;
            rez = "П/лист: ".concat(wb.getWaybillNum().concat(" от ").concat(df.format(wb.getWaybillDate())));
            setOldUser("");
            return rez;
        }
        if (WayBillSimple.class.isAssignableFrom(value.getClass())) {
            WayBillSimple wb = (WayBillSimple) value;
            rez = "П/лист: ".concat(wb.getWaybillNum().concat(" от ").concat(df.format(wb.getWaybillDate())));
            setOldUser("");
            return rez;
        }
        if (WayBillSimpleUI.class.isAssignableFrom(value.getClass())) {
            WayBillSimpleUI wb = (WayBillSimpleUI) value;
            rez = "П/лист: ".concat(wb.getWaybillNum().concat(" от ").concat(df.format(wb.getWaybillDate())));
            setOldUser("");
            return rez;
        }
        if (IndividualContractorExt.class.isAssignableFrom(value.getClass())) {
            IndividualContractorExt wb = (IndividualContractorExt) value;
            // The address part is appended only when present, giving "Организация: <id>, адрес:
            // <address>" or just the identifier.
            rez = "Организация: ".concat(wb.getIdentifierContractor()).concat(wb.getAdress() == null ? "" : ", адрес: ".concat(wb.getAdress()));
            setOldUser("");
            return rez;
        }
        if (Binding2BusRoutesUI.class.isAssignableFrom(value.getClass())) {
            Binding2BusRoutesUI r = (Binding2BusRoutesUI) value;
            rez = "Связь ТС-маршрут: ".concat(r.getTransportRegNum().concat(" - ").concat(r.getRouteName()));
            setOldUser(extractName(r.getPrimaryGroupName()));
            return rez;
        }
        if (ExplanationUnplannedDeviations.class.isAssignableFrom(value.getClass())) {
            ExplanationUnplannedDeviations r = (ExplanationUnplannedDeviations) value;
            rez = "Объяснение: ".concat(r.getBriefExplanation());
            setOldUser(extractName(r.getPrimaryGroupName()));
            return rez;
        }
        if (Request4PlannedReroutingExt.class.isAssignableFrom(value.getClass())) {
            Request4PlannedReroutingExt r = (Request4PlannedReroutingExt) value;
            // The begin date includes the time of day and the end date does not. A missing date
            // leaves its side empty, so a request with neither date reads "Заявка: <list> :  - ".
            rez = "Заявка: ".concat(r.getListTSAsText()).concat(" : ").
                    concat(r.getBeginDate() == null ? "" : dfs.format(r.getBeginDate())).
                    concat(" - ").concat(r.getEndDate() == null ? "" : df.format(r.getEndDate()));
            setOldUser(extractName(r.getPrimaryGroupName()));
            return rez;
        }
        // Types that none of the branches recognise are described by the parent form; this method
        // itself calls setOldUser only in the branches above.
        return super.getCalculateDescriptionOfObject(value);
    }

    // Takes the text inside the last pair of parentheses of the group name
    private String extractName(String primaryGroupName) {
        // Example: "Dispatch (ops) (main)" is cut before its last ")" to "Dispatch (ops) (main",
        // and the text after the last "(" is "main". A nested "a (b (c))" yields "c)", because the
        // final ")" closes the outer pair. A name with no ")", or with no "(" before it, gives an
        // empty string, and a null name throws.
        if (primaryGroupName.lastIndexOf(")") < 0) {
            return "";
        }
        String st = primaryGroupName.substring(0, primaryGroupName.lastIndexOf(")"));
        if (st.lastIndexOf("(") < 0) {
            return "";
        }
        return st.substring(st.lastIndexOf("(") + 1);
    }
}
