/*
 * JPA entity linking a CheckPoint to an Integer time cycle and a file name. Many schedules may
 * reference the same checkpoint.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class CheckPointSchedule extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -822996416661249055L;

	private CheckPoint checkPoint;
	private Integer timeCycle;
	private String fileName;

	/**
	 * This is mapped many to one on the getter, so the checkpoint is a separate row that this
	 * schedule references rather than embeds.
	 */
	@ManyToOne
	public CheckPoint getCheckPoint() {
		return checkPoint;
	}
	public void setCheckPoint(CheckPoint checkPoint) {
		this.checkPoint = checkPoint;
	}

	public Integer getTimeCycle() {
		return timeCycle;
	}
	public void setTimeCycle(Integer timeCycle) {
		this.timeCycle = timeCycle;
	}

	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}
