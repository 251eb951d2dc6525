/*
 * Persisted plugin record holding a display name, main class name, type string, and a version
 * string with its date.
 */
package ru.branerix.ws.objects.core.entities;

import java.util.Date;

import javax.persistence.Entity;

/**
 * Плагин (отчет, обработка): главный класс, тип, версия и дата версии.
 */
@Entity
public class Plugins extends LowlevelEntity {

	private static final long serialVersionUID = -2772332562440633001L;

	private String name;
	/**
	 * PluginsSearchCriteria filters on this value through its property named mainClassName.
	 */
	private String mainClass;
	private String type;
	/**
	 * This is free text, so any ordering on this column is lexical, for example "10" sorts before
	 * "9"; versionDate gives the chronological order instead.
	 */
	private String version;
	/**
	 * The Date is kept by reference, so mutating it after setting changes this entity.
	 */
	private Date versionDate;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMainClass() {
		return mainClass;
	}

	public void setMainClass(String mainClass) {
		this.mainClass = mainClass;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public Date getVersionDate() {
		return versionDate;
	}

	public void setVersionDate(Date versionDate) {
		this.versionDate = versionDate;
	}
}
