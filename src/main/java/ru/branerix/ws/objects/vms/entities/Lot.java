/*
 * Directory entity whose rows carry a validity window and a link to one UsersGroup acting as
 * contractor.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.Directories;
import ru.branerix.ws.objects.core.entities.UsersGroup;

@Entity
public class Lot extends Directories {
	private static final long serialVersionUID = -3965627543630342603L;

	private UsersGroup contractor;
	/**
	 * The setters accept any dates, null included, and never compare them, so keeping beginDate no
	 * later than endDate is the caller's job.
	 */
	private Date beginDate;
	private Date endDate;

	@ManyToOne
	public UsersGroup getContractor() {
		return contractor;
	}
	public void setContractor(UsersGroup contractor) {
		this.contractor = contractor;
	}

	public Date getBeginDate() {
		return beginDate;
	}
	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}
