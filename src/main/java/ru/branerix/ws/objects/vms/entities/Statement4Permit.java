/*
 * Persistent permit statement with a permit date and a number kept as a String. It also holds a
 * waybill id stored as a plain Long rather than as a mapped reference.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Statement4Permit extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 3002540652413288206L;

	private Date datePermit;
	private String num;
	/**
	 * A raw id, not a relation, so nothing here checks that a matching waybill row exists.
	 */
	private Long waybillId;

	public Date getDatePermit() {
		return datePermit;
	}
	public void setDatePermit(Date datePermit) {
		this.datePermit = datePermit;
	}

	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}

	public Long getWaybillId() {
		return waybillId;
	}
	public void setWaybillId(Long waybillId) {
		this.waybillId = waybillId;
	}
}
