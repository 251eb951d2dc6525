/*
 * Persistent link record holding one many-to-one reference to a SownArea. Several link rows may
 * point at the same area, and the reference stays null until set.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class SownArea2AgriculturePlantsLink extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -2806071098976196851L;

	private SownArea sownArea;

	@ManyToOne
	public SownArea getSownArea() {
		return sownArea;
	}
	public void setSownArea(SownArea sownArea) {
		this.sownArea = sownArea;
	}
}
