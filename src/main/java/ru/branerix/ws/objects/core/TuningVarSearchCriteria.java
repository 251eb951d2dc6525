/*
 * Carries criteria for searching report variables: a report id, a type, quick-search text, a code,
 * an id list and an array of SimpleObject entries. It does not extend CommonSearchCriteria, so it
 * has only these fields, and it declares Serializable itself.
 */
package ru.branerix.ws.objects.core;

import java.io.Serializable;

/**
 * Критерий для поиска reportVar-ок, удовлетворяющих множеству всех фильтров
 * (args, columns, parameters, sums)
 */
public class TuningVarSearchCriteria implements Serializable {

	private static final long serialVersionUID = -5204473642115623787L;

	private Long reportId;
	private Integer typeVar;
	private String quickSearch;
	private String code;

	/**
	 * ID ReportVar-ов
	 */
	private Long[] idList;

	/**
	 * Despite the name, this is an array of SimpleObject rather than a java.util.Map; each entry
	 * carries its own id, name and code.
	 */
	private SimpleObject[] map;

	public SimpleObject[] getMap() {
		return map;
	}

	public void setMap(SimpleObject[] map) {
		this.map = map;
	}

	public Long getReportId() {
		return reportId;
	}

	public void setReportId(Long reportId) {
		this.reportId = reportId;
	}

	public Integer getTypeVar() {
		return typeVar;
	}

	public void setTypeVar(Integer typeVar) {
		this.typeVar = typeVar;
	}

	/**
	 * @return the quickSearch
	 */
	public String getQuickSearch() {
		return quickSearch;
	}

	/**
	 * @param quickSearch
	 *            the quickSearch to set
	 */
	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
	}

	public Long[] getIdList() {
		return idList;
	}

	public void setIdList(Long[] idList) {
		this.idList = idList;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

}
