/*
 * Persists one link row joining a SubsystemCore to a UIModule through two many-to-one
 * associations, with its own generated id. Equality uses that id in the same way UIModule does.
 */
package ru.branerix.ws.objects.core.entities;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class UIModule2Subsystem implements Serializable{

	private static final long serialVersionUID = 8092760418255749393L;

	private Long id;

	private SubsystemCore subsystem;

	private UIModule module;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@ManyToOne
	public SubsystemCore getSubsystem() {
		return subsystem;
	}

	public void setSubsystem(SubsystemCore subsystem) {
		this.subsystem = subsystem;
	}

	@ManyToOne
	public UIModule getModule() {
		return module;
	}

	public void setModule(UIModule module) {
		this.module = module;
	}

	@Override
	public boolean equals(Object obj) {
    	// Object identity comes first. After that, a match needs both ids non-null and equal. When
    	// either id is null, res is already false here, so the final return yields false.
    	boolean res = super.equals(obj);
    	
    	if (res) return true;
    	
		if (obj instanceof UIModule2Subsystem) {
			UIModule2Subsystem link = (UIModule2Subsystem) obj;
			if (link.getId() != null && getId() != null)
				return link.getId().equals(getId());
		}
		return res;
	}

	@Override
	public int hashCode() {
		return getId() == null ? 0 : getId().intValue();
	}

	/**
	 * The module part comes from UIModule.toString, which gives its name, group name and
	 * description.
	 */
	@Override
	public String toString(){
		return new StringBuilder("UIModule2Subsystem {id = ")
		.append(id).append(", type = ").append(subsystem).append(", module = ").append(module)
		.append("}").toString();
	}
}
