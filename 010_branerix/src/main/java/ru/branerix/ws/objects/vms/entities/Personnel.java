package ru.branerix.ws.objects.vms.entities;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Personnel extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 869587075279330260L;

	private String fam;
	private List<Professions2PersonnelLink> link;

	public String getFam() {
		return fam;
	}
	public void setFam(String fam) {
		this.fam = fam;
	}

	@Transient
	public List<Professions2PersonnelLink> getLink() {
		return link;
	}
	public void setLink(List<Professions2PersonnelLink> link) {
		this.link = link;
	}
}
