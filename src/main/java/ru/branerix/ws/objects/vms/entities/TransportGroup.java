/*
 * JPA reference entity for vehicle groups, built on Directories. It records creation and change
 * audit data as plain timestamps and raw user ids rather than as relations to User. The User-typed
 * accessors turn those ids into lightweight User objects and back, while the *_id accessors are
 * the persisted properties.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.ChangerInfo;
import ru.branerix.ws.objects.core.entities.Directories;
import ru.branerix.ws.objects.core.entities.User;

@Entity
public class TransportGroup extends Directories implements ChangerInfo {
	private static final long serialVersionUID = -2867435296506193662L;
	private Integer color;
	private Date createdDateTime;
	private Date changedDateTime;
	private String name;
	private Integer countTS;

	private Long createdBy_id;
	private Long changedBy_id;
	/**
	 * Builds a new User on each call holding only the stored id, with no lookup, so no other user
	 * data is loaded and two calls return distinct objects. A null id gives null. getChangedBy
	 * works the same way.
	 */
	@Transient
	public User getCreatedBy() {
		if (createdBy_id == null) {
			return null;
		}
		User u = new User();
		u.setId(createdBy_id);
		return u;
	}
	/**
	 * Keeps only the user's id and drops any other data on the User; passing null clears the id.
	 */
	@Transient
	public void setCreatedBy(User createdBy) {
		this.createdBy_id = (createdBy == null ? null : createdBy.getId());
	}
	@Transient
	public User getChangedBy() {
		if (changedBy_id == null) {
			return null;
		}
		User u = new User();
		u.setId(changedBy_id);
		return u;
	}
	@Transient
	public void setChangedBy(User changedBy) {
		this.changedBy_id = (changedBy == null ? null : changedBy.getId());
	}
	/**
	 * The id-typed pair is the persisted property behind the User-typed accessors, and both views
	 * share one field.
	 */
	public Long getCreatedBy_id() {
		return createdBy_id;
	}
	public void setCreatedBy_id(Long createdBy_id) {
		this.createdBy_id = createdBy_id;
	}
	public Long getChangedBy_id() {
		return changedBy_id;
	}
	public void setChangedBy_id(Long changedBy_id) {
		this.changedBy_id = changedBy_id;
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	@Transient
	public boolean isStored() {
		if (getId() != null) {
			return true;
		} else {
			return false;
		}
	}
	public Date getCreatedDateTime() {
		return createdDateTime;
	}
	public void setCreatedDateTime(Date createdDateTime) {
		this.createdDateTime = createdDateTime;
	}
	public Date getChangedDateTime() {
		return changedDateTime;
	}
	public void setChangedDateTime(Date changedDateTime) {
		this.changedDateTime = changedDateTime;
	}
	public Integer getColor() {
		return color;
	}
	public void setColor(Integer color) {
		this.color = color;
	}
	public Integer getCountTS() {
		return countTS;
	}
	public void setCountTS(Integer countTS) {
		this.countTS = countTS;
	}
}
