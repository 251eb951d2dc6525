/*
 * Links a container site to a vehicle, given by transport id and registration number, with a
 * visited value and an optional visit time. The constructor sets everything except dateVisited,
 * which stays null until setDateVisited is called. toString prints every field and includes the
 * site's own toString.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Date;

import ru.branerix.ws.objects.vms.entities.ContainerSite;

public class VisitedContainerSite implements Serializable{
	private static final long serialVersionUID = -4375528994713875514L;
	private ContainerSite site;
	private Long transportId;
	private String regnum;
	/**
	 * Boxed even though the constructor takes a primitive int, so a newly built object is never
	 * null here, but setVisited can store null.
	 */
	private Integer visited;
	private Date dateVisited;
	
	/**
	 * site is kept by reference, so later changes to the passed ContainerSite show through
	 * getSite.
	 */
	public VisitedContainerSite(ContainerSite containerSite, Long transportId,
			int visited, String regnum) {
		super();
		this.site = containerSite;
		this.transportId = transportId;
		this.visited = visited;
		this.regnum = regnum;
	}
	
	public ContainerSite getSite() {
		return site;
	}
	public void setSite(ContainerSite site) {
		this.site = site;
	}
	public Long getTransportId() {
		return transportId;
	}
	public void setTransportId(Long transportId) {
		this.transportId = transportId;
	}
	public Integer getVisited() {
		return visited;
	}
	public void setVisited(Integer visited) {
		this.visited = visited;
	}
	public String getRegnum() {
		return regnum;
	}
	public void setRegnum(String regnum) {
		this.regnum = regnum;
	}
	public Date getDateVisited() {
		return dateVisited;
	}
	public void setDateVisited(Date dateVisited) {
		this.dateVisited = dateVisited;
	}
	@Override
	public String toString() {
		return new StringBuilder("VisitedContainerSite [site=").append(site)
				.append(", transportId=").append(transportId).append(", regnum=").append(regnum)
				.append(", visited=").append(visited).append(", dateVisited=")
				.append(dateVisited).append("]").toString();
	}
}
