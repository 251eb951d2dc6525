/*
 * Configures one import or export as a JPA entity built on TuningEntity, holding direction and
 * encoding codes, a file path and name mask, an integration class name, a separator and topId. The
 * field list is held only in memory. Two static helpers turn the codes into display text and a
 * charset name, and toString uses the first of them.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;
import javax.persistence.Transient;

@Entity
public class IntegrationTuning extends TuningEntity{

	private static final long serialVersionUID = -1487295294836470578L;

	/**
	 * Direction codes compared against typeIntegration. The field's default 0 matches neither, so
	 * typeIntegrationToString gives its third string for a fresh instance.
	 */
	public static final Integer IMPORT_TYPE = 1;
	public static final Integer EXPORT_TYPE = 2;

	/**
	 * Encoding codes read by typeCodeToString. typeCode starts at 0, which matches neither code.
	 */
	public static final Integer DOS_TYPE = 1;
	public static final Integer WIN_TYPE = 2;
	
	private Integer typeIntegration = 0;

	private Integer typeCode = 0;

	private String pathToFile;

	private String fileNameMask;

	private String classNameIntegration;

	private Long topId;
	
	private String separator;

	private IntegrationTuningField[] fields;

	@Transient
	public IntegrationTuningField[] getFields() {
		return fields;
	}

	public void setFields(IntegrationTuningField[] fields) {
		this.fields = fields;
	}


	public Integer getTypeIntegration() {
		return typeIntegration;
	}

	public void setTypeIntegration(Integer typeIntegration) {
		this.typeIntegration = typeIntegration;
	}

	public Integer getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(Integer typeCode) {
		this.typeCode = typeCode;
	}

	public String getPathToFile() {
		return pathToFile;
	}

	public void setPathToFile(String pathToFile) {
		this.pathToFile = pathToFile;
	}

	public String getFileNameMask() {
		return fileNameMask;
	}

	public void setFileNameMask(String fileNameMask) {
		this.fileNameMask = fileNameMask;
	}

	public String getClassNameIntegration() {
		return classNameIntegration;
	}

	public void setClassNameIntegration(String classNameIntegration) {
		this.classNameIntegration = classNameIntegration;
	}

	public Long getTopId() {
		return topId;
	}

	public void setTopId(Long topId) {
		this.topId = topId;
	}

	@Transient
	public String toString(){
		// Id, name and className come from inherited getters. The direction goes through
		// typeIntegrationToString, so type 2 prints the export string and null prints the
		// fallback.
		return new StringBuilder("IntegrationTuning {id = ")
		.append(getId()).append(", type = ").append(typeIntegrationToString(getTypeIntegration()))
		.append(", name = ").append(getName())
		.append(", className = ").append(getClassName())
		.append(", fileNameMask = ").append(getFileNameMask())
		.append("}").toString();
	}
	
	public static String typeIntegrationToString(Integer type){
		// Calling equals on the constant rather than on the argument lets a null type fall through
		// to the last branch instead of throwing.
		if (IMPORT_TYPE.equals(type))
			return "\u0420\u0451\u0420\u0458\u0420\u0457\u0420\u0455\u0421\u0402\u0421\u201a";
		else if (EXPORT_TYPE.equals(type))
			return "\u0421\u040c\u0420\u0454\u0421\u0403\u0420\u0457\u0420\u0455\u0421\u0402\u0421\u201a";
		else 
			return "<\u0420\u0405\u0420\u00b5\u0420\u0451\u0420\u00b7\u0420\u0406\u0420\u00b5\u0421\u0403\u0421\u201a\u0420\u0405\u0421\u2039\u0420\u2116 \u0421\u201a\u0420\u0451\u0420\u0457>";
	}
	
	// Maps the encoding type to a charset name, defaulting to CP866
	public static String typeCodeToString(Integer type){
		if (DOS_TYPE.equals(type))
			return "CP866";
		else if (WIN_TYPE.equals(type))
			return "CP1251";
		else
			return "CP866";
	}

	public String getSeparator() {
		return separator;
	}

	public void setSeparator(String separator) {
		this.separator = separator;
	}
}
