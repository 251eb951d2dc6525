/*
 * JPA entity for a warrant. It holds a number, a date, a call sign and an Integer active value. It
 * also has many-to-one links to the PolicePost it covers, the PoliceRosterItem shift, a Transport
 * and up to three Officers. The officers sit in three separate references, not a collection, so a
 * fourth cannot be stored. Code reading the crew must check officer1, officer2 and officer3 in
 * turn, and any of them may be null.
 */
package ru.branerix.ws.objects.police.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;
import ru.branerix.ws.objects.vms.entities.Transport;

/**
 * Наряд.
 */
@Entity
public class PoliceWarrant extends LowlevelEntityWithChangerInfo {

	private static final long serialVersionUID = 4548270206037213489L;

	private String num;
	private Date warrantDate;
	private String callsign;
	/**
	 * Integer rather than boolean, so null is possible; this class fixes no meaning for the
	 * numbers.
	 */
	private Integer active;
	private PolicePost post;
	/**
	 * This refers to a single shift of a roster, not to the roster as a whole.
	 */
	private PoliceRosterItem item;
	private Transport transport;
	private Officer officer1;
	private Officer officer2;
	private Officer officer3;

	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public Date getWarrantDate() {
		return warrantDate;
	}
	public void setWarrantDate(Date warrantDate) {
		this.warrantDate = warrantDate;
	}
	public String getCallsign() {
		return callsign;
	}
	public void setCallsign(String callsign) {
		this.callsign = callsign;
	}
	public Integer getActive() {
		return active;
	}
	public void setActive(Integer active) {
		this.active = active;
	}
	@ManyToOne
	public PolicePost getPost() {
		return post;
	}
	public void setPost(PolicePost post) {
		this.post = post;
	}
	@ManyToOne
	public PoliceRosterItem getItem() {
		return item;
	}
	public void setItem(PoliceRosterItem item) {
		this.item = item;
	}
	@ManyToOne
	public Transport getTransport() {
		return transport;
	}
	public void setTransport(Transport transport) {
		this.transport = transport;
	}
	@ManyToOne
	public Officer getOfficer1() {
		return officer1;
	}
	public void setOfficer1(Officer officer1) {
		this.officer1 = officer1;
	}
	@ManyToOne
	public Officer getOfficer2() {
		return officer2;
	}
	public void setOfficer2(Officer officer2) {
		this.officer2 = officer2;
	}
	@ManyToOne
	public Officer getOfficer3() {
		return officer3;
	}
	public void setOfficer3(Officer officer3) {
		this.officer3 = officer3;
	}
}
