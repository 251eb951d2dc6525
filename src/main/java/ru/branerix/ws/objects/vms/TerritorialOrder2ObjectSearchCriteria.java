/*
 * Extends CommonSearchCriteria with four id lists, for territorial orders, roads, types and
 * municipalities, and three strings: an object code, a road section and a program name. Every
 * field is null until set, and setters store arrays by reference without copying or checking them.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class TerritorialOrder2ObjectSearchCriteria extends CommonSearchCriteria {
    private Long[] territorialOrderIdList;
	private Long[] roadIdList;
	private Long[] typeIdList;
	private Long[] municipalityIdList;
	/**
	 * The three strings are stored exactly as passed; any trimming or pattern matching happens
	 * outside this class.
	 */
	private String codeObject;
	private String roadSection;
	private String nameProgram;

	public Long[] getTerritorialOrderIdList() {
		return territorialOrderIdList;
	}

	public void setTerritorialOrderIdList(Long[] territorialOrderIdList) {
		this.territorialOrderIdList = territorialOrderIdList;
	}

	public Long[] getRoadIdList() {
		return roadIdList;
	}

	public void setRoadIdList(Long[] roadIdList) {
		this.roadIdList = roadIdList;
	}

	public Long[] getTypeIdList() {
		return typeIdList;
	}

	public void setTypeIdList(Long[] typeIdList) {
		this.typeIdList = typeIdList;
	}

	public Long[] getMunicipalityIdList() {
		return municipalityIdList;
	}

	public void setMunicipalityIdList(Long[] municipalityIdList) {
		this.municipalityIdList = municipalityIdList;
	}

	public String getCodeObject() {
		return codeObject;
	}

	public void setCodeObject(String codeObject) {
		this.codeObject = codeObject;
	}

	public String getRoadSection() {
		return roadSection;
	}

	public void setRoadSection(String roadSection) {
		this.roadSection = roadSection;
	}

	public String getNameProgram() {
		return nameProgram;
	}

	public void setNameProgram(String nameProgram) {
		this.nameProgram = nameProgram;
	}
	
}
