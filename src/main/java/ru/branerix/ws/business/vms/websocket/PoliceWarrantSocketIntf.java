/*
 * Contract of PoliceWarrantWS, with one operation that takes a batch of PoliceWarrantUI as a list.
 */
package ru.branerix.ws.business.vms.websocket;

import java.util.List;

import ru.branerix.websocket.annotation.WebsocketService;
import ru.branerix.ws.objects.police.entities.PoliceWarrantUI;

/**
 * Наряды, посылаемые подписчикам PoliceWarrantWS.sendPoliceWarrant.
 */
@WebsocketService(name = "PoliceWarrantWS")
public interface PoliceWarrantSocketIntf {
	void sendPoliceWarrant(List<PoliceWarrantUI> list);
}
