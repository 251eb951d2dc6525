/*
 * JPA entity for one shift of a roster, bounded by startAt and endAt and identified only by its
 * database id.
 */
package ru.branerix.ws.objects.police.entities;

import java.util.Date;
import java.util.Objects;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntity;

/**
 * Смена расстановки.
 */
@Entity
public class PoliceRosterItem extends LowlevelEntity {

	private static final long serialVersionUID = -239503361530815263L;

	private Date startAt;
	/**
	 * Nothing here requires startAt to come before endAt, and either one may be null.
	 */
	private Date endAt;

	public Date getStartAt() {
		return startAt;
	}
	public void setStartAt(Date startAt) {
		this.startAt = startAt;
	}
	public Date getEndAt() {
		return endAt;
	}
	public void setEndAt(Date endAt) {
		this.endAt = endAt;
	}

	/**
	 * This agrees with equals: an item without an id hashes to 0. Two such items also compare
	 * equal to each other.
	 */
	@Override
	public int hashCode() {
		return getId() == null ? 0 : getId().hashCode();
	}

	/**
	 * The same record: equal ids.
	 */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof PoliceRosterItem && Objects.equals(getId(), ((PoliceRosterItem) obj).getId());
	}
}
