/*
 * Extends the group-priority update button for the vehicle-monitoring objects. extractedUser maps
 * a selected row to the User who created its record, and viewForm opens an
 * UpdatePriorityGroupVMSForm page for the chosen objects. The creator lookup takes two remote
 * calls: the record is reloaded by id through the supplied proxy to read its creator id, then that
 * id is loaded through a User proxy obtained once in the constructor. Types not recognised here,
 * or records with no creator id, fall back to the parent's logic.
 */
package ru.raltezo.vms.ui.navigationdevice;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.UpdateGroupPriorityButton;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.vms.Binding2BusRoutesUI;
import ru.branerix.ws.objects.vms.DriverUI;
import ru.branerix.ws.objects.vms.NavigationDeviceUI;
import ru.branerix.ws.objects.vms.RoadWAUI;
import ru.branerix.ws.objects.vms.RouteUI;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.WayBillSimpleUI;
import ru.branerix.ws.objects.vms.entities.Binding2BusRoutes;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.ExplanationUnplannedDeviations;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.WayBillSimple;
import ru.branerix.ws.objects.vms.entities.ext.IndividualContractorExt;
import ru.branerix.ws.objects.vms.entities.ext.Request4PlannedReroutingExt;
import ru.branerix.ws.proxy.UniversalProxy;

public class UpdateGroupPriorityVMSButton extends UpdateGroupPriorityButton {

    /**
     * User proxy resolved at construction and reused for every creator lookup.
     */
    UserWSProxy userWSProxy;

    public UpdateGroupPriorityVMSButton() {
        userWSProxy = (UserWSProxy) CurrentProxyFactory.getProxy(User.class);
    }

    /**
     * value must be non-null, since its class is inspected before anything else.
     */
    @Override
    public User extractedUser(Object value, UniversalProxy proxy) {

        Long userId = null;

        // The checks are independent ifs, not else-ifs, so when a value matches more than one type
        // every matching lookup runs and the last one sets userId. Each branch reloads the current
        // object by id through proxy, which must return that entity type for the cast to succeed.
        if (RoadWAUI.class.isAssignableFrom(value.getClass())) {
            userId = ((RoadWA)proxy._universalGetCurrentObject(InitializedVariable.context, ((RoadWAUI) value).getId())).getCreatedBy_id();
        }
        if (TransportUI.class.isAssignableFrom(value.getClass())) {
            userId = ((Transport)proxy._universalGetCurrentObject(InitializedVariable.context, ((TransportUI) value).getId())).getCreatedBy_id();
        }
        if (NavigationDeviceUI.class.isAssignableFrom(value.getClass())) {
            userId = ((NavigationDevice)proxy._universalGetCurrentObject(InitializedVariable.context, ((NavigationDeviceUI) value).getId())).getCreatedBy_id();
        }
        if (DriverUI.class.isAssignableFrom(value.getClass())) {
            userId = ((Driver)proxy._universalGetCurrentObject(InitializedVariable.context, ((DriverUI) value).getId())).getCreatedBy_id();
        }
        // Covers RoadWA entities themselves as well as RoadWAUI rows.
        if (RoadWA.class.isAssignableFrom(value.getClass())) {
            userId = ((RoadWA)proxy._universalGetCurrentObject(InitializedVariable.context, ((RoadWA) value).getId())).getCreatedBy_id();
        }
        if (RouteUI.class.isAssignableFrom(value.getClass())) {
            userId = ((Route)proxy._universalGetCurrentObject(InitializedVariable.context, ((RouteUI) value).getId())).getCreatedBy_id();
        }
        if (WayBillSimpleUI.class.isAssignableFrom(value.getClass())) {
            userId = ((WayBillSimple)proxy._universalGetCurrentObject(InitializedVariable.context, ((WayBillSimpleUI) value).getId())).getCreatedBy_id();
        }
        if (IndividualContractorExt.class.isAssignableFrom(value.getClass())) {
            userId = ((IndividualContractorExt)proxy._universalGetCurrentObject(InitializedVariable.context, ((IndividualContractorExt) value).getId())).getCreatedBy_id();
        }
        if (Binding2BusRoutesUI.class.isAssignableFrom(value.getClass())) {
            userId = ((Binding2BusRoutes)proxy._universalGetCurrentObject(InitializedVariable.context, ((Binding2BusRoutesUI) value).getId())).getCreatedBy_id();
        }
        if (ExplanationUnplannedDeviations.class.isAssignableFrom(value.getClass())) {
            userId = ((ExplanationUnplannedDeviations)proxy._universalGetCurrentObject(InitializedVariable.context, ((ExplanationUnplannedDeviations) value).getId())).getCreatedBy_id();
        }
        if (Request4PlannedReroutingExt.class.isAssignableFrom(value.getClass())) {
            userId = ((Request4PlannedReroutingExt)proxy._universalGetCurrentObject(InitializedVariable.context, ((Request4PlannedReroutingExt) value).getId())).getCreatedBy_id();
        }

        // A recognised type whose record has a null creator id also ends up in the parent's lookup
        // below.
        if (userId != null) {
            // The user is read in the context tied to this page's key, whereas the entity lookups
            // above use InitializedVariable.context.
            return userWSProxy._universalGetCurrentObject(InitializedVariable.getContext(getContext().getKeyPage()), userId);
        }

        return super.extractedUser(value, proxy);
    }

    /**
     * Opens the VMS form as a new page in this button's context, passing the selected objects and
     * primaryGroupId unchanged to the form.
     */
    public void viewForm(List<Object> listObject, Long primaryGroupId) {
        UpdatePriorityGroupVMSForm form = new UpdatePriorityGroupVMSForm(listObject, primaryGroupId);
        getContext().getPresentator().getViewer().getFactory()
                .newPage(UpdatePriorityGroupVMSForm.class, UpdatePriorityGroupVMSForm.class, form, getContext());

    }
}
