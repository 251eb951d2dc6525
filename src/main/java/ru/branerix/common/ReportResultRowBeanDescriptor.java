/*
 * A serializable holder of three values read and set through plain accessors; it does no checking,
 * so nothing here keeps fieldsNames and classNames the same length.
 */
package ru.branerix.common;

import java.io.Serializable;

/**
 * Описание класса строки отчета: имя класса, имена полей и их классы.
 */
public class ReportResultRowBeanDescriptor implements Serializable {

	private static final long serialVersionUID = -526165747040139194L;

	private String beanClassName;
	private String[] fieldsNames;
	private String[] classNames;

	public String getBeanClassName() {
		return beanClassName;
	}

	public void setBeanClassName(String beanClassName) {
		this.beanClassName = beanClassName;
	}

	/**
	 * Arrays are stored and returned as the same reference, so a caller's changes are seen by
	 * every holder.
	 */
	public String[] getFieldsNames() {
		return fieldsNames;
	}

	public void setFieldsNames(String[] fieldsNames) {
		this.fieldsNames = fieldsNames;
	}

	public String[] getClassNames() {
		return classNames;
	}

	public void setClassNames(String[] classNames) {
		this.classNames = classNames;
	}
}
