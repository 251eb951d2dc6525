/*
 * JPA entity holding one User reference, repUser, on top of inherited
 * LowlevelEntityWithChangerInfo state.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;
import ru.branerix.ws.objects.core.entities.User;

@Entity
public class RepairingUser2GroupLink extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 187980488274288122L;

	private User repUser;

	/**
	 * This is many-to-one, so the same User may appear in many link rows.
	 */
	@ManyToOne
	public User getRepUser() {
		return repUser;
	}
	public void setRepUser(User repUser) {
		this.repUser = repUser;
	}
}
