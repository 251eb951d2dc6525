/*
 * A persistent rights owner that is either a single user or a group, told apart by the type field
 * holding USER_TYPE (0) or GROUP_TYPE (1). JOINED inheritance gives each subclass, such as
 * UsersGroup, its own table joined to this one by key. The shared name, type, allowed login
 * addresses and creator/changer audit fields therefore live here once for every kind of owner. The
 * creator and the last changer are kept as plain ids with timestamps, not as mapped references.
 */
package ru.branerix.ws.objects.core.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

/**
 * Владелец прав: пользователь (USER_TYPE) или группа/роль пользователей (GROUP_TYPE).
 */
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public class RightsOwner extends LowlevelEntity implements ChangerInfoThin {

	private static final long serialVersionUID = 2437741908124863617L;

	/**
	 * These are boxed Integers, so compare them to type with equals rather than ==, because a
	 * deserialized Integer need not be the same instance.
	 */
	public static final Integer USER_TYPE = 0;
	public static final Integer GROUP_TYPE = 1;

	private String name;
	private Integer type;
	/**
	 * Адреса, с которых разрешен вход; null - с любых.
	 */
	private String allowedIPs;

	private Long createdById;
	private Date createdDateTime;
	private Long changedById;
	private Date changedDateTime;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getAllowedIPs() {
		return allowedIPs;
	}

	public void setAllowedIPs(String allowedIPs) {
		this.allowedIPs = allowedIPs;
	}

	public Long getCreatedById() {
		return createdById;
	}

	public void setCreatedById(Long createdById) {
		this.createdById = createdById;
	}

	public Date getCreatedDateTime() {
		return createdDateTime;
	}

	public void setCreatedDateTime(Date createdDateTime) {
		this.createdDateTime = createdDateTime;
	}

	public Long getChangedById() {
		return changedById;
	}

	public void setChangedById(Long changedById) {
		this.changedById = changedById;
	}

	public Date getChangedDateTime() {
		return changedDateTime;
	}

	public void setChangedDateTime(Date changedDateTime) {
		this.changedDateTime = changedDateTime;
	}
}
