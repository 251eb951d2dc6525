/*
 * Contract of NDDataWS, with a single operation that takes batches of NDData records as a list.
 */
package ru.branerix.ws.business.vms.websocket;

import java.util.List;

import ru.branerix.websocket.annotation.WebsocketService;
import ru.branerix.ws.objects.vms.entities.NDData;

/**
 * Данные навигационных устройств, посылаемые подписчикам NDDataWS.sendList.
 */
@WebsocketService(name = "NDDataWS")
public interface NDDataSocketIntf {
	void sendList(List<NDData> list);
}
