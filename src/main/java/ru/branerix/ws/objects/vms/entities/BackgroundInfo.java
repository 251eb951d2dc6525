/*
 * JPA entity holding three free-text properties, key, title and description, plus the inherited
 * base fields. Each one is a plain getter and setter pair with no validation, so null or duplicate
 * keys are accepted here.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class BackgroundInfo extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 4189233771345055666L;

	private String key;
	private String title;
	private String description;

	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
}
