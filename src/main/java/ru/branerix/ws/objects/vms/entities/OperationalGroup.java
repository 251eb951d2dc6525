package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;
import ru.branerix.ws.objects.vms.RepairPeriod;

/**
 * Оперативная группа
 */
@Entity
public class OperationalGroup extends Directories {	
	private static final long serialVersionUID = 7315331403372998778L;
	
    /**
     * Stored as an int, presumably a packed color value; nothing here checks its range.
     */
    private Integer color;
    private RepairPeriod period;
    /**
     * Plain Double with no unit or check; null means not set.
     */
    private Double costOfRepairOfKilometer;
    
    /**
     * Nothing in this class orders groups by priority or checks that two groups differ in it.
     */
    private Integer priority;
    
	/**
	 * Цвет
	 * @return the color
	 */
	public Integer  getColor() {
		return color;
	}
	/**
	 * Цвет
	 * @param color the color to set
	 */
	public void setColor(Integer color) {
		this.color = color;
	}
	
    /**
	 * Режим работы
	 * 
	 * @return the period
	 */
	public RepairPeriod getPeriod() {
		return period;
	}
	/**
	 * Режим работы
	 * 
	 * @param period the period to set
	 */
	public void setPeriod(RepairPeriod period) {
		this.period = period;
	}
	
	public Double getCostOfRepairOfKilometer() {
		return costOfRepairOfKilometer;
	}
	public void setCostOfRepairOfKilometer(Double costOfRepairOfKilometer) {
		this.costOfRepairOfKilometer = costOfRepairOfKilometer;
	}
	
	
	/**
	 * Приоритет
	 * 
	 * @return the priority
	 */
	public Integer getPriority() {
		return priority;
	}
	
	/**
	 *  Приоритет
	 * 
	 * @param priority the priority to set
	 */
	public void setPriority(Integer priority) {
		this.priority = priority;
	}

}
