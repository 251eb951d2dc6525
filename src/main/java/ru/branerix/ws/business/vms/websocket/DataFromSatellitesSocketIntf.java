/*
 * Declares the sendData operation of the DataFromSatellitesWS websocket service, which takes a
 * batch of DataFromSatellites packets as one list.
 */
package ru.branerix.ws.business.vms.websocket;

import java.util.List;

import ru.branerix.websocket.annotation.WebsocketService;
import ru.branerix.ws.objects.vms.entities.DataFromSatellites;

/**
 * Пакеты данных со спутников, посылаемые подписчикам DataFromSatellitesWS.sendData.
 */
@WebsocketService(name = "DataFromSatellitesWS")
public interface DataFromSatellitesSocketIntf {
	void sendData(List<DataFromSatellites> list);
}
