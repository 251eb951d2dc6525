/*
 * Persists a user account on top of RightsOwner in the users table, cached read-write. It holds
 * names, contact data, activity status, menu style, primary group id, login counters and times,
 * region, subsystem code, transport and activation code. The constructor tags every instance with
 * the inherited USER_TYPE. Equality and hashing rest on the id, so the id-only stubs built by
 * LowlevelEntityWithChangerInfo equal a fully loaded User with the same id.
 */
package ru.branerix.ws.objects.core.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;

@Entity
@Table(name="users")
@Cache(usage = CacheConcurrencyStrategy.READ_WRITE)
public class User extends RightsOwner {

	private static final long serialVersionUID = -595351339082703975L;

	/**
	 * Codes stored in activityStatus. That field has no default, so a new User holds null until a
	 * code is set.
	 */
	public static final Integer CREATED = 0;
	public static final Integer ACTIVE = 1;
	public static final Integer REMOVED = 2;
	public static final Integer UNAUTHORIZED_IP = 3;
	public static final Integer FAILED_LOGIN = 4;
	public static final Integer TEMPORARY_LOCK = 5;
	public static final Integer LOCKED = 6;
	public static final Integer UNAUTHORIZED_EXT_SYSTEM = 7;

	/**
	 * Codes for typeMenu, which likewise starts as null.
	 */
	public static final Integer TYPEMENUTREE = 0;
	public static final Integer TYPEMENUPOPUP = 1;
	
	private String firstName;
	private String middleName;
	private String lastName;
	private String email;
	private Integer activityStatus;
	private Integer typeMenu;
	private Long primaryGroupId;
	/**
	 * A primitive int, so unlike the Integer fields it is never null and starts at 0.
	 */
	private int failedLoginAttempts = 0;
	private String phone;
	private Date lastTimeLogin;
	private String subSystemCode;
	private String region;
	/**
	 * Starts at 1 for every new instance.
	 */
	private Integer transport = 1;
	private String activationCode;
	public String getActivationCode() {
		return activationCode;
	}

	public void setActivationCode(String activationCode) {
		this.activationCode = activationCode;
	}

	public Integer getTransport() {
		return transport;
	}

	public void setTransport(Integer transport) {
		this.transport = transport;
	}

	public String getSubSystemCode() {
    	return subSystemCode;
    }

	public void setSubSystemCode(String subSystemCode) {
    	this.subSystemCode = subSystemCode;
    }

	public String getRegion() {
    	return region;
    }

	public void setRegion(String region) {
    	this.region = region;
    }

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public Long getPrimaryGroupId() {
		return primaryGroupId;
	}

	public void setPrimaryGroupId(Long primaryGroupId) {
		this.primaryGroupId = primaryGroupId;
	}

	/**
	 * Sets the inherited type through setType, so each User, including id-only stubs, carries
	 * USER_TYPE from the moment it is constructed.
	 */
	public User() {
		this.setType(USER_TYPE);
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Integer getActivityStatus() {
		return activityStatus;
	}

	public void setActivityStatus(Integer activityStatus) {
		this.activityStatus = activityStatus;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	@Override
	public boolean equals(Object obj) {
		// Two separate User objects with id 12 are equal. For an argument that is not a User, the
		// inherited equals result is returned unchanged.
		boolean res = super.equals(obj);
		if (obj instanceof User) {
			User u = (User) obj;
			if (u.getId() != null && this.getId() != null) {
				res = u.getId().equals(this.getId());
			}
			else{
				// A User with a null id, on either side, equals only itself.
				res = (u == this);
			}
		}
		return res;
	}

	@Override
	public int hashCode() {
		 // Agrees with equals on saved users: equal ids give equal hashes, such as 12 for id 12,
		 // and users without an id all hash to 0.
		 return this.getId() == null ? 0 : this.getId().intValue();
	}

	public String toString(){
		return new StringBuilder("User {id = ")
		.append(this.getId()).append(", name = ").append(this.getName())
		.append("}").toString();
	}

	public Integer getTypeMenu() {
		return typeMenu;
	}

	public void setTypeMenu(Integer typeMenu) {
		this.typeMenu = typeMenu;
	}
	
	public int getFailedLoginAttempts() {
		return failedLoginAttempts;
	}

	public void setFailedLoginAttempts(int failedLoginAttemps) {
		this.failedLoginAttempts = failedLoginAttemps;
	}
	
	public Date getLastTimeLogin() {
		return lastTimeLogin;
	}

	public void setLastTimeLogin(Date lastTimeLogin) {
		this.lastTimeLogin = lastTimeLogin;
	}
}
