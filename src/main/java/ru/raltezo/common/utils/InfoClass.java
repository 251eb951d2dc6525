/*
 * Pairs a list object with a workplace id so that InfoForm can be built from one argument;
 * InfoForm only reads the object.
 */
package ru.raltezo.common.utils;

/**
 * Выбранный объект списка и рабочее место, для которых открывается форма сведений.
 */
public class InfoClass {

	private Object object;
	private Long workplaceId;

	public InfoClass(Object object, Long workplaceId) {
		this.object = object;
		this.workplaceId = workplaceId;
	}

	public Object getObject() {
		return object;
	}

	public Long getWorkplaceId() {
		return workplaceId;
	}
}
