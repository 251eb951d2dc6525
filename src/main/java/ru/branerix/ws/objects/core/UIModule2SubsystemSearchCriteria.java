/*
 * Carries two id arrays, one for subsystems and one for modules, on top of CommonSearchCriteria.
 * Both arrays are kept by reference and are null until set.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class UIModule2SubsystemSearchCriteria extends CommonSearchCriteria {

	private Long[] subsystemIdList;
	private Long[] moduleIdList;

	public Long[] getSubsystemIdList() {
		return subsystemIdList;
	}

	public void setSubsystemIdList(Long[] subsystemIdList) {
		this.subsystemIdList = subsystemIdList;
	}

	public Long[] getModuleIdList() {
		return moduleIdList;
	}

	public void setModuleIdList(Long[] moduleIdList) {
		this.moduleIdList = moduleIdList;
	}
	
}
