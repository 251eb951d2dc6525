/*
 * Shares the service name EventWS with EventSocketIntf but declares only the alarm operation,
 * which takes EventUI values in a list.
 */
package ru.branerix.ws.business.vms.websocket;

import java.util.List;

import ru.branerix.websocket.annotation.WebsocketService;
import ru.branerix.ws.objects.events.EventUI;

/**
 * Тревожные события, посылаемые подписчикам EventWS.sendEventAlarm.
 */
@WebsocketService(name = "EventWS")
public interface EventAlarmSocketIntf {
	void sendEventAlarm(List<EventUI> list);
}
