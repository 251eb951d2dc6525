/*
 * Narrows NDData notifications by device id for one subscriber.
 */
package ru.branerix.ws.business.vms.websocket.objects;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import ru.branerix.websocket.transport.SubscribingOptions;
import ru.branerix.ws.objects.vms.entities.NDData;

/**
 * Подписка на данные устройств из deviceIdList (пустой список - все).
 */
public class SubscribingOptions_SendListNDData extends SubscribingOptions<NDData> {

	private static final long serialVersionUID = 1L;

	private List<Long> deviceIdList;

	public void setDeviceIdList(List<Long> deviceIdList) {
		this.deviceIdList = deviceIdList;
	}

	@Override
	public Collection<NDData> filter(Collection<NDData> values) {
		// A null or empty list returns the same collection unfiltered.
		if (deviceIdList == null || deviceIdList.isEmpty())
			return values;
		// Otherwise builds a new list. For example, deviceIdList [10] keeps only NDData whose
		// getDeviceId equals 10, and an empty list results if none do.
		return values.stream().filter(v -> deviceIdList.contains(v.getDeviceId())).collect(Collectors.toList());
	}
}
