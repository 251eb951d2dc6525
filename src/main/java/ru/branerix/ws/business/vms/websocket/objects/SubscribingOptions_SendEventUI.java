/*
 * Narrows EventUI notifications by device and message text for one subscriber.
 */
package ru.branerix.ws.business.vms.websocket.objects;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import ru.branerix.websocket.transport.SubscribingOptions;
import ru.branerix.ws.objects.events.EventUI;

/**
 * Подписка на события устройств из deviceIdList (пустой список - всех устройств), сообщение
 * которых содержит messageLike, если он задан.
 */
public class SubscribingOptions_SendEventUI extends SubscribingOptions<EventUI> {

	private static final long serialVersionUID = 1L;

	/**
	 * Each event's getInitiator is looked up in this list.
	 */
	private List<Long> deviceIdList;
	private String messageLike;

	public void setDeviceIdList(List<Long> deviceIdList) {
		this.deviceIdList = deviceIdList;
	}

	public void setMessageLike(String messageLike) {
		this.messageLike = messageLike;
	}

	@Override
	public Collection<EventUI> filter(Collection<EventUI> values) {
		// An event must pass both conditions, and the result is always a new list. For example,
		// deviceIdList [1] with messageLike "door" keeps an event from initiator 1 whose message
		// is "front door open". It drops events from initiator 2 and events with a null message.
		// Matching is case-sensitive.
		return values.stream()
				.filter(e -> deviceIdList == null || deviceIdList.isEmpty() || deviceIdList.contains(e.getInitiator()))
				.filter(e -> messageLike == null || e.getMessage() != null && e.getMessage().contains(messageLike))
				.collect(Collectors.toList());
	}
}
