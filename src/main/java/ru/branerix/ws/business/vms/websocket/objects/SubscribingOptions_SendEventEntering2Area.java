/*
 * Narrows Event2Transport notifications to the transports a subscriber asked for.
 */
package ru.branerix.ws.business.vms.websocket.objects;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import ru.branerix.websocket.transport.SubscribingOptions;
import ru.branerix.ws.objects.events.entities.Event2Transport;

/**
 * Подписка на события входа в зону транспорта из transportIdList (пустой список - все).
 */
public class SubscribingOptions_SendEventEntering2Area extends SubscribingOptions<Event2Transport> {

	private static final long serialVersionUID = 1L;

	private List<Long> transportIdList;

	public void setTransportIdList(List<Long> transportIdList) {
		this.transportIdList = transportIdList;
	}

	@Override
	public Collection<Event2Transport> filter(Collection<Event2Transport> values) {
		// A null or empty list passes the input collection itself through, not a copy.
		if (transportIdList == null || transportIdList.isEmpty())
			return values;
		// Otherwise builds a new list in input order. For example, ids [5, 7] keep the events of
		// transports 5 and 7, and no match gives an empty list.
		return values.stream().filter(v -> transportIdList.contains(v.getTransportId())).collect(Collectors.toList());
	}
}
