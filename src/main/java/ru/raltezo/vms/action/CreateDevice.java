/*
 * For each unprocessed receive-log entry among the given ids, makes sure a navigation device
 * exists for the entry's plugin name and device code. When none is found it creates one and saves
 * the log entry. Device types are cached per instance by plugin name. The two search-criteria
 * objects are fields that are reused and overwritten on every lookup. Returns false only when the
 * search finds no unprocessed entries.
 */
package ru.raltezo.vms.action;

import java.util.HashMap;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.vms.EventLogReceivingWSProxy;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.EventLogReceivingSearchCriteria;
import ru.branerix.ws.objects.events.entities.EventLogReceiving;
import ru.branerix.ws.objects.vms.NavigationDeviceSearchCriteria;
import ru.branerix.ws.objects.vms.NavigationDeviceTypeSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;

public class CreateDevice implements CommonActionImpl {

	NavigationDeviceTypeWSProxy ndtWSProxy = (NavigationDeviceTypeWSProxy) CurrentProxyFactory
			.getProxy(NavigationDeviceType.class);
	NavigationDeviceTypeSearchCriteria ndtSC = new NavigationDeviceTypeSearchCriteria();
	NavigationDeviceWSProxy ndWSProxy = (NavigationDeviceWSProxy) CurrentProxyFactory
			.getProxy(NavigationDevice.class);
	NavigationDeviceSearchCriteria ndSC = new NavigationDeviceSearchCriteria();
	// device types cached by plugin name
	HashMap<String, NavigationDeviceType> mapNDT = new HashMap<String, NavigationDeviceType>();

	@Override
	public Boolean performAction(InvocationContext ctx, Long[] listId) {

		EventLogReceivingWSProxy logWSProxy = (EventLogReceivingWSProxy) CurrentProxyFactory
				.getProxy(EventLogReceiving.class);
		EventLogReceivingSearchCriteria sc = new EventLogReceivingSearchCriteria();

		sc.setIdList(listId);
		// Only entries whose processed value is 0 are returned. The log search uses the global
		// InitializedVariable.context, while the device calls use ctx.
		sc.setProcessed(0);

		SearchResultList sr = logWSProxy.getList(
				InitializedVariable.context, sc);

		if (sr.isEmpty())
			return false;

		for (int i = 0; i < sr.getObjList().length; i++) {
			EventLogReceiving elr = (EventLogReceiving) sr.getObjList()[i];

			// Entries without a plugin name or device code cannot be matched to a type or device,
			// so they are skipped.
			if (elr.getPluginName() == null
					|| elr.getPluginName().trim().equals(""))
				continue;
			if (elr.getDeviceCode() == null
					|| elr.getDeviceCode().trim().equals(""))
				continue;

			NavigationDeviceType ndt = getNavigationDeviceType(ctx, elr
					.getPluginName().trim());
			if (ndt == null)
				continue;

			ndSC.setDeviceTypeIdList(new Long[] { ndt.getId() });
			// The device search is narrowed to the resolved type and to the trimmed code wrapped
			// in asterisks. Code " 123 " is searched as "*123*".
			ndSC.setCode("*" + elr.getDeviceCode().trim() + "*");

			SearchResultList ndSR = ndWSProxy.getList(ctx, ndSC);
			if (ndSR.isEmpty()) {
				NavigationDevice nd = new NavigationDevice();
				nd.setDeviceType(ndt);
				nd.setCode(elr.getDeviceCode().trim());
				nd.setName(elr.getDeviceCode().trim());
				nd.setSoftVersion(elr.getPluginVersion());
				nd = ndWSProxy.save(ctx, nd);
				// The log entry is saved only when a device was created. Entries whose device
				// already exists are not saved.
				logWSProxy.save(ctx, elr);
			}
		}
		return true;
	}

	private NavigationDeviceType getNavigationDeviceType(InvocationContext ctx,
			String pluginName) {
		// On a miss, the first type whose plugin name matches "*name*" is cached. A null result is
		// not cached, so an unknown plugin is searched again each time it appears.
		if (mapNDT.get(pluginName) == null) {
			ndtSC.setPluginName("*" + pluginName + "*");
			SearchResultList sr = ndtWSProxy.getList(ctx, ndtSC);
			if (sr.isEmpty())
				return null;
			NavigationDeviceType ndt = (NavigationDeviceType) sr.getObjList()[0];
			mapNDT.put(pluginName, ndt);
		}
		return mapNDT.get(pluginName);
	}

}
