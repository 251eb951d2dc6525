/*
 * Describes one failure while saving a generated warrant: an error code, the class name and id of
 * the object involved, and a free-text message. It is Serializable so it can travel back to
 * callers with the result.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

/**
 * Ошибка сохранения сгенерированного наряда
 * 
 *
 */
public class WarrantBuildingError implements Serializable {

	/**
	 * The codes are dotted keys rather than readable text. setErrorCode accepts any string, so
	 * these constants are just the predefined values and not an enforced set.
	 */
	public static final String FIELD_IS_NULL = "null.field";

	private static final long serialVersionUID = -8158247245492196463L;
	public static final String NO_LINKED_OBJECT = "link.not.exist";
	public static final String PARSE_ERROR = "parse.error";
	public static final String ALREADY_EXISTS = "already.exists";
	public static final String NOT_FOUND = "not.found";
	public static final String SAVE_ERROR = "save.error";
	
	
	private String errorCode;
	private String beanClassName;
	private Long beanId;
	private String message;
	
	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * @Param errorCode - сообщение ошибки
	 */
	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * @Param beanId id наряда, вызвавшего ошибку
	 */
	public Long getBeanId() {
		return beanId;
	}

	public void setBeanId(Long beanId) {
		this.beanId = beanId;
	}
	
	@Override
	public String toString() {
		// Only errorCode and beanId are printed, so beanClassName and message never show up in
		// logs built from toString.
		return new StringBuilder("WarrantBuildingError {errorCode = ")
			.append(errorCode)
			.append(", beanId = ")
			.append(beanId)
			.append("}")
			.toString();
	}

	public String getBeanClassName() {
		return beanClassName;
	}

	/**
	 * @Param beanClassName - класс сгенерированного объекта
	 */
	public void setBeanClassName(String beanClassName) {
		this.beanClassName = beanClassName;
	}

}
