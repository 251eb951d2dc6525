package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Поисковое условие для информационных табло.
 */
public class InformationBoardSearchCriteria extends CommonSearchCriteria {

	
	/**
	 * Both lists start null and are stored by reference as given.
	 */
	private Long[] deviceTypeIdList;
	private Long[] checkPointIdList;
	private String code;
	
	public InformationBoardSearchCriteria() {
	}

	/**
	 * @return список ИД типов устройств
	 */
	public Long[] getDeviceTypeIdList() {
		return deviceTypeIdList;
	}

	/**
	 * @param deviceTypeIdList список ИД типов устройств
	 */
	public void setDeviceTypeIdList(Long[] deviceTypeIdList) {
		this.deviceTypeIdList = deviceTypeIdList;
	}

	/**
	 * @return список ИД контрольных пунктов
	 */
	public Long[] getCheckPointIdList() {
		return checkPointIdList;
	}

	/**
	 * @param checkPointIdList список ИД контрольных пунктов
	 */
	public void setCheckPointIdList(Long[] checkPointIdList) {
		this.checkPointIdList = checkPointIdList;
	}

	/**
	 * @return идентификатор сообщения, публикуемого на табло;
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code идентификатор сообщения, публикуемого на табло;
	 */
	public void setCode(String code) {
		this.code = code;
	}

}
