/*
 * Search criteria for municipalities that add arrays of status ids and subject ids plus a name
 * string to the common criteria. The arrays are kept as the same references callers pass in, so
 * later changes to those arrays show up here.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * 
 * Класс описывающий модель данных для критериев поиска по Муниципалитетам
 * 
 */
public class MunicipalitySearchCriteria extends CommonSearchCriteria {

	private Long[] statusIdList;
	private Long[] subjectIdList;
	private String name;

	public Long[] getStatusIdList() {
		return statusIdList;
	}

	public void setStatusIdList(Long[] statusIdList) {
		this.statusIdList = statusIdList;
	}

	public Long[] getSubjectIdList() {
		return subjectIdList;
	}

	public void setSubjectIdList(Long[] subjectIdList) {
		this.subjectIdList = subjectIdList;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
