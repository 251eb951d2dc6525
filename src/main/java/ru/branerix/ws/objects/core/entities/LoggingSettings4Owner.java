/*
 * Join entity that assigns a LoggingSettings row to a rights owner, with one owner reference and
 * one setting reference, both many-to-one.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

/**
 * Настройка журналирования для владельца прав.
 */
@Entity
public class LoggingSettings4Owner extends LowlevelEntity {

	private static final long serialVersionUID = -2388823337792353847L;

	private RightsOwner owner;
	private LoggingSettings setting;

	@ManyToOne
	public RightsOwner getOwner() {
		return owner;
	}

	public void setOwner(RightsOwner owner) {
		this.owner = owner;
	}

	/**
	 * Several owners can point to the same LoggingSettings, so changing that setting affects every
	 * link that refers to it.
	 */
	@ManyToOne
	public LoggingSettings getSetting() {
		return setting;
	}

	public void setSetting(LoggingSettings setting) {
		this.setting = setting;
	}
}
