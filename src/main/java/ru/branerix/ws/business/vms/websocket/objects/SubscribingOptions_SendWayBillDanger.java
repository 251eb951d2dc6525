/*
 * Narrows WayBillDanger records to those whose linked transport's id is in transportIdList, with
 * the same rule as the transport status subscription.
 */
package ru.branerix.ws.business.vms.websocket.objects;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import ru.branerix.websocket.transport.SubscribingOptions;
import ru.branerix.ws.objects.vms.entities.WayBillDanger;

/**
 * Подписка на путевые листы опасных грузов транспорта из transportIdList (пустой список - все).
 */
public class SubscribingOptions_SendWayBillDanger extends SubscribingOptions<WayBillDanger> {

	private static final long serialVersionUID = 1L;

	private List<Long> transportIdList;

	public void setTransportIdList(List<Long> transportIdList) {
		this.transportIdList = transportIdList;
	}

	@Override
	public Collection<WayBillDanger> filter(Collection<WayBillDanger> values) {
		if (transportIdList == null || transportIdList.isEmpty())
			return values;
		// A record with no transport maps to a null id and is kept only if the list contains null;
		// the records that pass keep their order in a new list.
		return values.stream().filter(v -> transportIdList.contains(v.getTransport() == null ? null : v.getTransport().getId())).collect(Collectors.toList());
	}
}
