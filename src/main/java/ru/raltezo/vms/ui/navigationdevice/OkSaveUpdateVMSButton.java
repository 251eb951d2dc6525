/*
 * Takes one object, picks a branch by its runtime type, reloads that record from the server by the
 * object's id through the web-service proxy for its entity class, sets the given user as its
 * creator and stores it through ManagerBD. Each call runs exactly one branch of the if-else chain,
 * the last being the base-class fallback. The reload in every branch uses
 * InitializedVariable.context. The proxy argument is used only by the RoadWA, WatchArea,
 * CheckPoint and Route entity branches and by the fallback.
 */
package ru.raltezo.vms.ui.navigationdevice;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.OkSaveUpdateButton;
import ru.branerix.client.soap.proxy.vms.Binding2BusRoutesWSProxy;
import ru.branerix.client.soap.proxy.vms.CheckPointWSProxy;
import ru.branerix.client.soap.proxy.vms.ContractorWSProxy;
import ru.branerix.client.soap.proxy.vms.DriverWSProxy;
import ru.branerix.client.soap.proxy.vms.ExplanationUnplannedDeviationsWSProxy;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.client.soap.proxy.vms.Request4PlannedReroutingWSProxy;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.client.soap.proxy.vms.WatchAreaWSProxy;
import ru.branerix.client.soap.proxy.vms.WayBillSimpleWSProxy;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.vms.Binding2BusRoutesUI;
import ru.branerix.ws.objects.vms.DriverUI;
import ru.branerix.ws.objects.vms.NavigationDeviceUI;
import ru.branerix.ws.objects.vms.RoadWAUI;
import ru.branerix.ws.objects.vms.RouteUI;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.WayBillSimpleUI;
import ru.branerix.ws.objects.vms.entities.Binding2BusRoutes;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.objects.vms.entities.Contractor;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.ExplanationUnplannedDeviations;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Request4PlannedRerouting;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.WatchArea;
import ru.branerix.ws.objects.vms.entities.WayBillSimple;
import ru.branerix.ws.objects.vms.entities.ext.IndividualContractorExt;
import ru.branerix.ws.objects.vms.entities.ext.Request4PlannedReroutingExt;
import ru.branerix.ws.proxy.UniversalProxy;

/**
 * Save-update button for these entities: each known type is reloaded from the server by id, its
 * createdBy is set to the given user and it is saved; other types go to the base class.
 */
public class OkSaveUpdateVMSButton extends OkSaveUpdateButton {

	/**
	 * Example: for a TransportUI row with id 42, the RoadWAUI test fails and the TransportUI test
	 * matches. Transport 42 is fetched, its createdBy is set to user, and it is saved through the
	 * transport proxy; no later test is evaluated. A null obj fails every instanceof test and is
	 * passed unchanged to the base class.
	 */
	@Override
	public void saveUpdateObject(InvocationContext context, UniversalProxy proxy, User user,Object obj){
		// Branch order matters: the UI-row checks come before the matching entity checks, so an
		// object matching both takes the first branch.
		if (obj instanceof RoadWAUI) {
			// Proxies are looked up from CurrentProxyFactory by entity class on every call, and
			// the cast must match the proxy type registered for that class or it throws
			// ClassCastException.
			RoadWAWSProxy roadWSProxy = (RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWA.class);
			// The fresh server copy is saved, not the passed object, so only createdBy changes;
			// edits held in obj are dropped.
			RoadWA ro = (RoadWA) roadWSProxy._universalGetCurrentObject(
					InitializedVariable.context, ((RoadWAUI) obj).getId());

			// If the server returns no record for the id, this call (and the same call in every
			// other branch) throws a NullPointerException before anything is saved.
			ro.setCreatedBy(user);

			// Saving goes through the proxy the copy was loaded with; every branch does the same
			// except the four entity branches noted further down.
			ro = (RoadWA) ManagerBD.universalSave(roadWSProxy, ro);
		} else 	if (obj instanceof TransportUI) {

			TransportWSProxy transportWSProxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);
			Transport tr = (Transport) transportWSProxy
					._universalGetCurrentObject(InitializedVariable.context,
							((TransportUI) obj).getId());

			tr.setCreatedBy(user);

			tr = (Transport) ManagerBD.universalSave(transportWSProxy, tr);
		} else if (obj instanceof NavigationDeviceUI) {

			NavigationDeviceWSProxy deviceWSProxy = (NavigationDeviceWSProxy) CurrentProxyFactory.getProxy(NavigationDevice.class);
			NavigationDevice nd = (NavigationDevice) deviceWSProxy._universalGetCurrentObject(InitializedVariable.context,
							((NavigationDeviceUI) obj).getId());

			nd.setCreatedBy(user);
			nd = (NavigationDevice) ManagerBD.universalSave(deviceWSProxy, nd);

		} else if (obj instanceof DriverUI) {

			DriverWSProxy driverWSProxy = (DriverWSProxy) CurrentProxyFactory.getProxy(Driver.class);
			// The driver reload needs no cast because the getter already returns Driver; only the
			// save result is cast.
			Driver dr = driverWSProxy
					._universalGetCurrentObject(InitializedVariable.context,
							((DriverUI) obj).getId());

			dr.setCreatedBy(user);

			dr = (Driver) ManagerBD.universalSave(driverWSProxy, dr);
		} else if (obj instanceof RouteUI) {

			RouteWSProxy routeWSProxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
			Route r = (Route) routeWSProxy
					._universalGetCurrentObject(InitializedVariable.context,
							((RouteUI) obj).getId());
			
			r.setCreatedBy(user);
			
			r = (Route) ManagerBD.universalSave(routeWSProxy, r);
		} else if (obj instanceof RoadWA) {
			// An entity RoadWA reaches here only when none of the five UI-row tests above matched.
			// It is still reloaded by id rather than saved as passed, so its own field edits are
			// dropped as well.
			RoadWAWSProxy roadWAWSProxy = (RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWA.class);
			RoadWA dr = (RoadWA) roadWAWSProxy._universalGetCurrentObject(InitializedVariable.context,((RoadWA) obj).getId());
			dr.setCreatedBy(user);
			// This branch and the WatchArea, CheckPoint and Route entity branches save through the
			// proxy passed in, not the one used for the reload.
			dr = (RoadWA) ManagerBD.universalSave(proxy, dr);

		} else if (obj instanceof WatchArea) {
			WatchAreaWSProxy watchAreaWSProxy = (WatchAreaWSProxy) CurrentProxyFactory.getProxy(WatchArea.class);
			WatchArea dr = (WatchArea) watchAreaWSProxy._universalGetCurrentObject(InitializedVariable.context,
					((WatchArea) obj).getId());
			dr.setCreatedBy(user);
			dr = (WatchArea) ManagerBD.universalSave(proxy, dr);

		} else if (obj instanceof CheckPoint) {
			CheckPointWSProxy checkPointWSProxy = (CheckPointWSProxy) CurrentProxyFactory.getProxy(CheckPoint.class);
			CheckPoint dr = (CheckPoint) checkPointWSProxy._universalGetCurrentObject(InitializedVariable.context,
					((CheckPoint) obj).getId());
			dr.setCreatedBy(user);
			dr = (CheckPoint) ManagerBD.universalSave(proxy, dr);

		} else if (obj instanceof Route) {
			// RouteUI rows were taken by the earlier branch, so only objects that are Route but
			// not RouteUI reach this one.
			RouteWSProxy routeWSProxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
			Route dr = (Route) routeWSProxy._universalGetCurrentObject(InitializedVariable.context, ((Route) obj).getId());
			dr.setCreatedBy(user);
			dr = (Route) ManagerBD.universalSave(proxy, dr);
		}else if (obj instanceof WayBillSimpleUI){
			// WayBillSimpleUI is tested after all the entity branches, so it is reached only when
			// obj is none of RoadWA, WatchArea, CheckPoint or Route.
			WayBillSimpleWSProxy wayBillSimpleWSProxy = (WayBillSimpleWSProxy) CurrentProxyFactory.getProxy(WayBillSimple.class);
			// No cast is needed here because this proxy's getter returns WayBillSimple directly.
			WayBillSimple w =  wayBillSimpleWSProxy._universalGetCurrentObject(InitializedVariable.context,  ((WayBillSimpleUI) obj).getId());
			w.setCreatedBy(user);
			w = (WayBillSimple) ManagerBD.universalSave(wayBillSimpleWSProxy, w);
		} else if (obj instanceof IndividualContractorExt){
			ContractorWSProxy contractorWSProxy = (ContractorWSProxy) CurrentProxyFactory.getProxy(Contractor.class);
			// Contractors are loaded through the general Contractor proxy and cast to the
			// individual subtype.
			IndividualContractorExt ic = (IndividualContractorExt) contractorWSProxy._universalGetCurrentObject(InitializedVariable.context, ((IndividualContractorExt) obj).getId());
			ic.setCreatedBy(user);
			// The cast on the save result expects the server to return the individual subtype
			// again; any other Contractor type would raise ClassCastException.
			ic = (IndividualContractorExt) ManagerBD.universalSave(contractorWSProxy, ic);
		} else if (obj instanceof Binding2BusRoutesUI) {
			// The Binding2BusRoutes getter also returns its entity type directly, so only the save
			// result is cast.
			Binding2BusRoutesWSProxy binding2BusRoutesWSProxy = (Binding2BusRoutesWSProxy) CurrentProxyFactory.getProxy(Binding2BusRoutes.class);
			Binding2BusRoutes r =  binding2BusRoutesWSProxy._universalGetCurrentObject(InitializedVariable.context,  ((Binding2BusRoutesUI) obj).getId());
			r.setCreatedBy(user);
			r = (Binding2BusRoutes) ManagerBD.universalSave(binding2BusRoutesWSProxy, r);
		} else if (obj instanceof ExplanationUnplannedDeviations){
			ExplanationUnplannedDeviationsWSProxy explanationUnplannedDeviationsWSProxy = (ExplanationUnplannedDeviationsWSProxy) CurrentProxyFactory.getProxy(ExplanationUnplannedDeviations.class);
			// ExplanationUnplannedDeviations is matched as an entity rather than a UI row, so the
			// id is read straight from the passed object.
			ExplanationUnplannedDeviations r =  (ExplanationUnplannedDeviations) explanationUnplannedDeviationsWSProxy._universalGetCurrentObject(InitializedVariable.context,  ((ExplanationUnplannedDeviations) obj).getId());
			r.setCreatedBy(user);
			r = (ExplanationUnplannedDeviations) ManagerBD.universalSave(explanationUnplannedDeviationsWSProxy, r);
		} else if (obj instanceof Request4PlannedReroutingExt){
			Request4PlannedReroutingWSProxy requestWSProxy = (Request4PlannedReroutingWSProxy) CurrentProxyFactory.getProxy(Request4PlannedRerouting.class);
			// The reloaded object is cast to the Ext subtype, so the server's copy must be a
			// Request4PlannedReroutingExt or this line throws ClassCastException.
			Request4PlannedReroutingExt r =  (Request4PlannedReroutingExt) requestWSProxy._universalGetCurrentObject(InitializedVariable.context,  ((Request4PlannedReroutingExt) obj).getId());
			r.setCreatedBy(user);
			r = (Request4PlannedReroutingExt) ManagerBD.universalSave(requestWSProxy, r);
		} else {
			// Any other type goes to the base class.
			super.saveUpdateObject(context,proxy, user,obj);
		}

	}


}
