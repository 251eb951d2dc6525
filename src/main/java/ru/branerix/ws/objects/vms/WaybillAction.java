package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Date;

import ru.branerix.ws.objects.vms.entities.ReplaceReason;

/**
 * Действие, порожденное путевым листом
 * подмена, выход на линию и пр. См ReplaceReason
 * 
 *
 */
public class WaybillAction implements Serializable {
	/**
	 * Fixed so serialized actions remain readable after class changes.
	 */
	private static final long serialVersionUID = 7383164120525738238L;
	/**
	 * The broken transport fields are meaningful together; they describe the transport that left
	 * the line and where its last closed stop and run were.
	 */
	private Long brokenTransportId;
	private Long brokenTransportLastStop;
	private Long brokenTransportLastRunId;
	private Long waybillId;
	private Long warrantId;
	private Date dateTime;
	/**
	 * Kind of action taken from ReplaceReason, such as substitution or first or last visit.
	 */
	private ReplaceReason reason;
	
	
	
	/**
	 * @Param wayBillId id путевого листа, породившего действие
	 */
	public Long getWaybillId() {
		return waybillId;
	}

	public void setWaybillId(Long waybillId) {
		this.waybillId = waybillId;
	}

	public Long getWarrantId() {
		return warrantId;
	}

	public void setWarrantId(Long warrantId) {
		this.warrantId = warrantId;
	}

	/**
	 * @Param dateTime дата и время действия
	 */
	public Date getDateTime() {
		return dateTime;
	}

	public void setDateTime(Date dateTime) {
		this.dateTime = dateTime;
	}

	/**
	 * @Param reason причина действия
	 * Возможные значения
	 * SUBSTITUTE - подмена транспортного средства
	 * FIRST_VISIT - первый выход
	 * LAST_VISIT - последний выход
	 *
	 */
	public ReplaceReason getReason() {
		return reason;
	}

	public void setReason(ReplaceReason reason) {
		this.reason = reason;
	}
	
	/**
	 * Prints an extra ", " before dateTime, and leaves out warrantId and the broken transport
	 * fields.
	 */
	@Override
	public String toString() {
		return new StringBuilder("WaybillAction {waybillId = ")
			.append(waybillId)
			.append(", ")
			.append(", dateTime = ")
			.append(dateTime)
			.append(", reason = ")
			.append(reason)
			.append("}")
			.toString();
	}

	/**
	 * Id сошедшего на линии транспорта
	 * @Param brokenTransportId id сошедшего на линии транспорта
	 */
	public Long getBrokenTransportId() {
		return brokenTransportId;
	}

	/**
	 * Id сошедшего на линии транспорта
	 * @Param brokenTransportId id сошедшего на линии транспорта
	 */
	public void setBrokenTransportId(Long brokenTransportId) {
		this.brokenTransportId = brokenTransportId;
	}

	/**
	 * Id последней закрытой остановки сошедшего транспорта
	 * @Param brokenTransportLastStop id последней закрытой остановки сошедшего транспорта
	 */
	public Long getBrokenTransportLastStop() {
		return brokenTransportLastStop;
	}

	/**
	 * Id последней закрытой остановки сошедшего транспорта
	 * @Param brokenTransportLastStop id последней закрытой остановки сошедшего транспорта
	 */
	public void setBrokenTransportLastStop(Long brokenTransportLastStop) {
		this.brokenTransportLastStop = brokenTransportLastStop;
	}

	/**
	 * Id последнего закрытого рейса сошедшего транспорта
	 * @Param brokenTransportLastRunId id последнего закрытого рейса сошедшего транспорта
	 */
	public Long getBrokenTransportLastRunId() {
		return brokenTransportLastRunId;
	}

	/**
	 * Id последнего закрытого рейса сошедшего транспорта
	 * @Param brokenTransportLastRunId id последнего закрытого рейса сошедшего транспорта
	 */
	public void setBrokenTransportLastRunId(Long brokenTransportLastRunId) {
		this.brokenTransportLastRunId = brokenTransportLastRunId;
	}
}
