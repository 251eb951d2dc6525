/*
 * Adds creator and last-changer tracking to persistent subclasses. Each user is kept as a raw id
 * column beside a timestamp, and the User-typed accessors are unmapped views over those ids. Each
 * of the four id setters logs a warning with a stack trace when it is given null while an id is
 * already held, yet still makes the assignment.
 */
package ru.branerix.ws.objects.core.entities;

import java.util.Date;

import javax.persistence.MappedSuperclass;
import javax.persistence.Transient;

import org.apache.log4j.Logger;

@MappedSuperclass
public abstract class LowlevelEntityWithChangerInfo extends LowlevelEntity implements ChangerInfo{
	
	private static final Logger logger = Logger.getLogger(LowlevelEntityWithChangerInfo.class);
	
	private Long createdBy_id;
	private Date createdDateTime;

	private Long changedBy_id;
	private Date changedDateTime;

	public LowlevelEntityWithChangerInfo() {
	}

	@Transient
	public User getCreatedBy() {
		if (createdBy_id==null)
			return null;
		else {
			User u = new User();
			u.setId(createdBy_id);
			return u;
		}
	}

	/**
	 * The Exception is never thrown; it only records the caller's stack in the log. A non-null
	 * User whose own id is null also clears the column, and no warning is logged in that case.
	 */
	public @java.beans.Transient void setCreatedBy(User createdBy) {
		if (createdBy==null && this.createdBy_id!=null) {
			logger.warn("null value set to createdBy_Id", new Exception());
		}
		
		createdBy_id = createdBy==null ? null : createdBy.getId();
	}

	public Date getCreatedDateTime() {
		return createdDateTime;
	}

	public void setCreatedDateTime(Date createdDateTime) {
		this.createdDateTime = createdDateTime;
	}

	@Transient
	public User getChangedBy() {
		if (changedBy_id==null)
			return null;
		else {
			User u = new User();
			u.setId(changedBy_id);
			return u;
		}
	}

	public @java.beans.Transient void setChangedBy(User changedBy) {
		if (changedBy==null && this.changedBy_id!=null) {
			logger.warn("null value set to changedBy_id", new Exception());
		}
		
		this.changedBy_id = changedBy==null ? null : changedBy.getId();
	}

	public Date getChangedDateTime() {
		return changedDateTime;
	}

	public void setChangedDateTime(Date modifiedDateTime) {
		this.changedDateTime = modifiedDateTime;
	}

	public Long getCreatedBy_id() {
		return createdBy_id;
	}

	public void setCreatedBy_id(Long createdBy_id) {
		if (this.createdBy_id!=null && createdBy_id==null) {
			logger.warn("null value set to createdBy_id", new Exception());
		}
		
		this.createdBy_id = createdBy_id;
	}

	public Long getChangedBy_id() {
		return changedBy_id;
	}

	public void setChangedBy_id(Long modifiedBy_id) {
		if (this.changedBy_id!=null && modifiedBy_id==null) {
			logger.warn("null value set to changedBy_id", new Exception());
		}
		
		this.changedBy_id = modifiedBy_id;
	}
}
