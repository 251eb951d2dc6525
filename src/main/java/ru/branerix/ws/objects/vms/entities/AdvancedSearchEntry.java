/*
 * JPA entity that pairs a type string with a sql string.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class AdvancedSearchEntry extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -2971082352936018413L;

	private String type;
	/**
	 * Stored as plain text; this class never runs or checks it.
	 */
	private String sql;

	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}

	public String getSql() {
		return sql;
	}
	public void setSql(String sql) {
		this.sql = sql;
	}
}
