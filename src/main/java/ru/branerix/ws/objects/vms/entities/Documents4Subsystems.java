/*
 * Entity storing a document reference as a url string together with a fileName; both are free
 * text, nullable and unvalidated here.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Documents4Subsystems extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -1708151673785009807L;

	/**
	 * Kept separate from fileName, so fileName need not match any part of url.
	 */
	private String url;
	private String fileName;

	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}

	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}
