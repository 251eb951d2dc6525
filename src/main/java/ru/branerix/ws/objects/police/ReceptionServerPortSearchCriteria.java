package ru.branerix.ws.objects.police;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Критерий поиска постов
 */
public class ReceptionServerPortSearchCriteria extends CommonSearchCriteria {

	private Long   policeSubdivisionId;   // Id службы в которой состоит пост
	/**
	 * Per the field note, matches against the most recently installed device type on each post.
	 */
	private Long[] deviceTypeIdList;      // Список тиов устройств установленых на посту (последнее по времие)

	public Long getPoliceSubdivisionId() {
		return policeSubdivisionId;
	}

	public void setPoliceSubdivisionId(Long policeSubdivisionId) {
		this.policeSubdivisionId = policeSubdivisionId;
	}

	public Long[] getDeviceTypeIdList() {
		return deviceTypeIdList;
	}

	public void setDeviceTypeIdList(Long[] deviceTypeIdList) {
		this.deviceTypeIdList = deviceTypeIdList;
	}
}
