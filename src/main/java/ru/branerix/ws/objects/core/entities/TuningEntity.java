/*
 * Persistent setting with a name and a class name. Its IntegrationTuningVar array is transient, so
 * the variables travel with the object but are not stored by this entity's mapping.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;
import javax.persistence.Transient;

/**
 * Настройка (отчета, интеграции): наименование, класс и переменные.
 */
@Entity
public class TuningEntity extends LowlevelEntity {

	private static final long serialVersionUID = -827987291998462737L;

	private String name;
	/**
	 * Kept as a plain string; nothing here checks that it names a loadable class.
	 */
	private String className;
	private IntegrationTuningVar[] listVar;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	@Transient
	public IntegrationTuningVar[] getListVar() {
		return listVar;
	}

	public void setListVar(IntegrationTuningVar[] listVar) {
		this.listVar = listVar;
	}
}
