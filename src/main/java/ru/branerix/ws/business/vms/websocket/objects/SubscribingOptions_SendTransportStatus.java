/*
 * Narrows Transport2StatusLink records to those whose linked transport's id is in transportIdList,
 * for a subscription built on SubscribingOptions.
 */
package ru.branerix.ws.business.vms.websocket.objects;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import ru.branerix.websocket.transport.SubscribingOptions;
import ru.branerix.ws.objects.vms.entities.Transport2StatusLink;

/**
 * Подписка на статусы транспорта из transportIdList (пустой список - все).
 */
public class SubscribingOptions_SendTransportStatus extends SubscribingOptions<Transport2StatusLink> {

	private static final long serialVersionUID = 1L;

	private List<Long> transportIdList;

	public void setTransportIdList(List<Long> transportIdList) {
		this.transportIdList = transportIdList;
	}

	@Override
	public Collection<Transport2StatusLink> filter(Collection<Transport2StatusLink> values) {
		if (transportIdList == null || transportIdList.isEmpty())
			return values;
		// A link with no transport yields a null id, which matches only if the list holds null;
		// with ids [5], links to transports 5, 6 and none leave just the one to 5.
		return values.stream().filter(v -> transportIdList.contains(v.getTransport() == null ? null : v.getTransport().getId())).collect(Collectors.toList());
	}
}
