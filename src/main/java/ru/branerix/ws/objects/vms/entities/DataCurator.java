/*
 * JPA entity naming a date range, with an owning User and an attached array of RouteData. The
 * owner is a many-to-one association. The RouteData array is transient, so JPA neither stores nor
 * loads it, and callers must populate it.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;
import ru.branerix.ws.objects.core.entities.User;

@Entity
public class DataCurator extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 402285667877145142L;

	private RouteData[] data;
	private User owner;
	/**
	 * startDate and finishDate are separate Date objects, and no check here keeps startDate before
	 * finishDate.
	 */
	private Date startDate;
	private Date finishDate;
	private String name;

	@Transient
	public RouteData[] getData() {
		return data;
	}
	public void setData(RouteData[] data) {
		this.data = data;
	}

	@ManyToOne
	public User getOwner() {
		return owner;
	}
	public void setOwner(User owner) {
		this.owner = owner;
	}

	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getFinishDate() {
		return finishDate;
	}
	public void setFinishDate(Date finishDate) {
		this.finishDate = finishDate;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
