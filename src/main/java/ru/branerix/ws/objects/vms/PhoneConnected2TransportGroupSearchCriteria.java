package ru.branerix.ws.objects.vms;

/**
 * 
 * Класс описывающий модель данных для критериев поиска списка телефонов
 * абонентов, подключенных к группам ТС
 * 
 */
public class PhoneConnected2TransportGroupSearchCriteria extends AbstractPhoneConnectedSearchCriteria {

	/**
	 * A null list leaves the transport group unrestricted; the array is kept by reference.
	 */
	private Long[] transportGroupIdList;

	public Long[] getTransportGroupIdList() {
		return transportGroupIdList;
	}

	public void setTransportGroupIdList(Long[] transportGroupIdList) {
		this.transportGroupIdList = transportGroupIdList;
	}

}
