package ru.branerix.ws.objects.core;

import java.io.Serializable;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Carries criteria for module lookups on top of CommonSearchCriteria: name, group name and
 * description texts, a single type and a type list, a class name, a key view and a load marker.
 * Every field is a plain value with a getter and setter and starts as null.
 */
public class UseModulesSearchCriteria extends CommonSearchCriteria implements Serializable {

	private static final long serialVersionUID = -7083582550385388073L;
	private String tempName;
	private String tempGroupName;
	private String tempDescription;
	/**
	 * Type is an Integer while typeList holds Long values, so a caller filling both from the same
	 * numbers has to convert between the two types.
	 */
	private Integer type;
	private Long[] typeList;
	private String className;
	private String keyView;
	/**
	 * Stored as an Integer rather than a boolean; it stays null until set, and the accessors
	 * accept any integer without checking it.
	 */
	private Integer loadWithCurrentObject;

	public Long[] getTypeList() {
		return typeList;
	}

	public void setTypeList(Long[] typeList) {
		this.typeList = typeList;
	}

	public Integer getLoadWithCurrentObject() {
		return loadWithCurrentObject;
	}

	public void setLoadWithCurrentObject(Integer loadWithCurrentObject) {
		this.loadWithCurrentObject = loadWithCurrentObject;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getKeyView() {
		return keyView;
	}

	public void setKeyView(String keyView) {
		this.keyView = keyView;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getTempName() {
		return tempName;
	}

	public void setTempName(String tempName) {
		this.tempName = tempName;
	}

	public String getTempGroupName() {
		return tempGroupName;
	}

	public void setTempGroupName(String tempGroupName) {
		this.tempGroupName = tempGroupName;
	}

	public String getTempDescription() {
		return tempDescription;
	}

	public void setTempDescription(String tempDescription) {
		this.tempDescription = tempDescription;
	}

}
