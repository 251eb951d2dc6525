/*
 * Persists a maximumOfDays and reportsPerDay pair for one RightsOwner, linked many-to-one and kept
 * in Hibernate's second-level cache in read-write mode. Identity follows the generated id once it
 * exists.
 */
package ru.branerix.ws.objects.core.entities;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;

@Entity
@Cache(usage = CacheConcurrencyStrategy.READ_WRITE)
public class RestrictionOfReporting implements Serializable{

	private static final long serialVersionUID = -9214606038451757320L;

	private Long id;

	private RightsOwner owner;

	private Integer maximumOfDays;

	private Integer reportsPerDay;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@ManyToOne
	public RightsOwner getOwner() {
		return owner;
	}

	public void setOwner(RightsOwner owner) {
		this.owner = owner;
	}

	public Integer getMaximumOfDays() {
		return maximumOfDays;
	}

	public void setMaximumOfDays(Integer maximumOfDays) {
		this.maximumOfDays = maximumOfDays;
	}

	public Integer getReportsPerDay() {
		return reportsPerDay;
	}

	public void setReportsPerDay(Integer reportsPerDay) {
		this.reportsPerDay = reportsPerDay;
	}


	@Override
	public boolean equals(Object obj) {
		// super is Object, so this first branch is reference identity. After it, two instances
		// match only when both ids are non-null and equal, so unsaved copies never match each
		// other.
		if (super.equals(obj)) return true;
		
		if (obj instanceof RestrictionOfReporting) {
			RestrictionOfReporting link = (RestrictionOfReporting) obj;
			if (link.getId() != null && getId() != null)
				return link.getId().equals(getId());
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Consistent with equals: id 42 hashes to 42 and every unsaved instance hashes to 0. Ids
		// beyond int range are truncated, which can only cause collisions.
		return getId() == null ? 0 : getId().intValue();
	}

	
	@Override
	public String toString(){
		return new StringBuilder("RestrictionOfReporting {id = ")
		.append(id).append(", owner =").append(owner).append("}").toString();
	}
	

}
