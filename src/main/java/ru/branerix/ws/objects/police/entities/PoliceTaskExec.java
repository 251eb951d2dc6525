/*
 * Directory entity for task execution states. It adds an Integer color, which PoliceTask reaches
 * through its exec reference.
 */
package ru.branerix.ws.objects.police.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

/**
 * Состояние исполнения задания.
 */
@Entity
public class PoliceTaskExec extends Directories {

	private static final long serialVersionUID = -8615824808038828813L;

	private Integer color;

	public Integer getColor() {
		return color;
	}
	public void setColor(Integer color) {
		this.color = color;
	}
}
