/*
 * Carries search criteria built on CommonSearchCriteria: five string values and an array of
 * FindData pairs. Each value is stored and returned exactly as given by plain getters and setters,
 * with no checks, defaults or copying, so null means the value was never set.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class FieldNames4SubsystemSearchCriteria extends CommonSearchCriteria {

	private String subsystem;
	private String keyview;
	private String service;
	private String name;
	private String description;
	/**
	 * The property is named finData rather than findData, so bean-based mapping that goes through
	 * the getters and setters exposes it under the name finData.
	 */
	private FindData[] finData;

	public String getSubsystem() {
		return subsystem;
	}

	public void setSubsystem(String subsystem) {
		this.subsystem = subsystem;
	}

	public String getKeyview() {
		return keyview;
	}

	public void setKeyview(String keyview) {
		this.keyview = keyview;
	}

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public FindData[] getFinData() {
		return finData;
	}

	public void setFinData(FindData[] finData) {
		this.finData = finData;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
