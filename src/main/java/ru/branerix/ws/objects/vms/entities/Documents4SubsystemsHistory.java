/*
 * Entity that keeps only a url string, unlike Documents4Subsystems, which also stores fileName;
 * rows of this class therefore carry no file name.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Documents4SubsystemsHistory extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 651297693403387386L;

	private String url;

	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
