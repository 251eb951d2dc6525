/*
 * Extends CommonSearchCriteria with subsystem and parameter id lists and a Boolean isCommon.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class SystemParameter4SubsystemsSearchCriteria extends CommonSearchCriteria {
    private Long[] subsystemIdList;
    private Long[] parameterIdList;
    /**
     * Boxed Boolean, so it has three states: null, true and false; JavaBeans introspection needs
     * the get prefix rather than is for a Boolean wrapper.
     */
    private Boolean isCommon;

    public Long[] getSubsystemIdList() {
        return subsystemIdList;
    }

    public void setSubsystemIdList(Long[] subsystemIdList) {
        this.subsystemIdList = subsystemIdList;
    }

    public Long[] getParameterIdList() {
        return parameterIdList;
    }

    public void setParameterIdList(Long[] parameterIdList) {
        this.parameterIdList = parameterIdList;
    }

    public Boolean getIsCommon() {
        return isCommon;
    }

    public void setIsCommon(Boolean isCommon) {
        this.isCommon = isCommon;
    }
}
