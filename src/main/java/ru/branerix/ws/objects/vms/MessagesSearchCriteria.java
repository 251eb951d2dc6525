/*
 * Search criteria for messages, extending the common criteria with object ids and an object name,
 * sender and recipient id arrays, message text, a date range, a read flag, a pair of participant
 * ids and a system value. Every field starts null and is stored and returned as given, with array
 * references kept rather than copied.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * 
 * Класс описывающий модель данных для критериев поиска по сообщениям
 * 
 */
public class MessagesSearchCriteria extends CommonSearchCriteria {

	private Long[] objectIdList;
	private String objectName;
	/**
	 * fromIdList and toIdList are arrays, while myId and companionId below are single ids, so
	 * callers fill whichever form their query needs.
	 */
	private Long[] fromIdList;
	private Long[] toIdList;
	private String mess;
	/**
	 * The setters do no validation: nothing checks that dateFrom comes before dateTill or that
	 * either one is set.
	 */
	private Date dateFrom;
	private Date dateTill;
	/**
	 * alreadyRead and system are Integer values with no default, so they stay null until set and
	 * can carry values other than 0 and 1.
	 */
	private Integer alreadyRead;
	private Long myId;
	private Long companionId;
	private Integer system;

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public Long[] getObjectIdList() {
		return objectIdList;
	}

	public void setObjectIdList(Long[] objectIdList) {
		this.objectIdList = objectIdList;
	}

	public Long[] getFromIdList() {
		return fromIdList;
	}

	public void setFromIdList(Long[] fromIdList) {
		this.fromIdList = fromIdList;
	}

	public Long[] getToIdList() {
		return toIdList;
	}

	public void setToIdList(Long[] toIdList) {
		this.toIdList = toIdList;
	}

	public String getMess() {
		return mess;
	}

	public void setMess(String mess) {
		this.mess = mess;
	}

	public Date getDateFrom() {
		return dateFrom;
	}

	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	public Date getDateTill() {
		return dateTill;
	}

	public void setDateTill(Date dateTill) {
		this.dateTill = dateTill;
	}

	public Integer getAlreadyRead() {
		return alreadyRead;
	}

	public void setAlreadyRead(Integer alreadyRead) {
		this.alreadyRead = alreadyRead;
	}

	public Long getMyId() {
		return myId;
	}

	public void setMyId(Long myId) {
		this.myId = myId;
	}

	public Long getCompanionId() {
		return companionId;
	}

	public void setCompanionId(Long companionId) {
		this.companionId = companionId;
	}

	public Integer getSystem() {
		return system;
	}

	public void setSystem(Integer system) {
		this.system = system;
	}
}
