package ru.branerix.ws.objects.vms;

/**
 * 
 * Класс описывающий модель данных для критериев поиска списка телефонов
 * абонентов, подключенных к ТС
 * 
 */
public class PhoneConnected2TransportSearchCriteria extends AbstractPhoneConnectedSearchCriteria {

	/**
	 * A null list means no restriction by transport.
	 */
	private Long[] transportIdList;

	public Long[] getTransportIdList() {
		return transportIdList;
	}

	public void setTransportIdList(Long[] transportIdList) {
		this.transportIdList = transportIdList;
	}

}
