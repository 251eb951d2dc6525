/*
 * Report tuning entity that extends TuningEntity with two directory paths, a file name prefix, and
 * three integer codes for format, kind and confidentiality level.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;

/**
 * Настройка отчета: пути к отчетам и к каталогу ошибок, префикс файла, формат, вид и уровень конфиденциальности.
 */
@Entity
public class ReportTuning extends TuningEntity {

	private static final long serialVersionUID = -2982808244734122920L;

	/**
	 * Both paths are stored as given, and no separator or existence check happens in this class.
	 */
	private String pathToReports;
	private String pathToCatalogOfReport;
	/**
	 * This is kept as a plain string with no validation, so an empty or null prefix is accepted.
	 */
	private String fileNamePre;
	/**
	 * typeReport, kindReport and levelConfidentiality are boxed and not validated, and their code
	 * tables are not defined here, so a null must be handled before unboxing any of them.
	 */
	private Integer typeReport;
	private Integer kindReport;
	private Integer levelConfidentiality;

	public String getPathToReports() {
		return pathToReports;
	}

	public void setPathToReports(String pathToReports) {
		this.pathToReports = pathToReports;
	}

	public String getPathToCatalogOfReport() {
		return pathToCatalogOfReport;
	}

	public void setPathToCatalogOfReport(String pathToCatalogOfReport) {
		this.pathToCatalogOfReport = pathToCatalogOfReport;
	}

	public String getFileNamePre() {
		return fileNamePre;
	}

	public void setFileNamePre(String fileNamePre) {
		this.fileNamePre = fileNamePre;
	}

	public Integer getTypeReport() {
		return typeReport;
	}

	public void setTypeReport(Integer typeReport) {
		this.typeReport = typeReport;
	}

	public Integer getKindReport() {
		return kindReport;
	}

	public void setKindReport(Integer kindReport) {
		this.kindReport = kindReport;
	}

	public Integer getLevelConfidentiality() {
		return levelConfidentiality;
	}

	public void setLevelConfidentiality(Integer levelConfidentiality) {
		this.levelConfidentiality = levelConfidentiality;
	}
}
