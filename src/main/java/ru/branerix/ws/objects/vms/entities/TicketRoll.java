/*
 * Persistent roll of tickets of one TicketType, reached by a many-to-one reference. It holds first
 * and last numbers, a count, tickets in cash and a newly added figure, all as nullable Integers.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class TicketRoll extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -2368589952409350161L;

	private TicketType type;
	private Integer firstNum;
	/**
	 * Stored independently of firstNum and lastNum. Nothing here derives or checks it, so a caller
	 * that sets the number range must also set ticketCount itself.
	 */
	private Integer ticketCount;
	private Integer lastNum;
	private Integer ticketInCash;
	private Integer newlyAdded;

	@ManyToOne
	public TicketType getType() {
		return type;
	}
	public void setType(TicketType type) {
		this.type = type;
	}

	public Integer getFirstNum() {
		return firstNum;
	}
	public void setFirstNum(Integer firstNum) {
		this.firstNum = firstNum;
	}

	public Integer getTicketCount() {
		return ticketCount;
	}
	public void setTicketCount(Integer ticketCount) {
		this.ticketCount = ticketCount;
	}

	public Integer getLastNum() {
		return lastNum;
	}
	public void setLastNum(Integer lastNum) {
		this.lastNum = lastNum;
	}

	public Integer getTicketInCash() {
		return ticketInCash;
	}
	public void setTicketInCash(Integer ticketInCash) {
		this.ticketInCash = ticketInCash;
	}

	public Integer getNewlyAdded() {
		return newlyAdded;
	}
	public void setNewlyAdded(Integer newlyAdded) {
		this.newlyAdded = newlyAdded;
	}
}
