/*
 * JPA entity that stores a single class name string alongside the inherited base fields. The
 * setter accepts any value, including null, without checks.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class BackgroundInfoWithClassLinks extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 3603576447654315240L;

	private String classname;

	public String getClassname() {
		return classname;
	}
	public void setClassname(String classname) {
		this.classname = classname;
	}
}
