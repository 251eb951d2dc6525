/*
 * Persists one user-interface module entry, with its name, description, group name, a numeric type
 * code, a class name and a keyView, cached read-write. Mapping annotations sit on getters, so the
 * realization flag and the client-type links exist only in memory. Equality and hashing rest on
 * the generated id.
 */
package ru.branerix.ws.objects.core.entities;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Transient;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;

@Entity
@Cache(usage = CacheConcurrencyStrategy.READ_WRITE)
public class UIModule implements Serializable {

	private static final long serialVersionUID = 8680107617911852050L;
	
	/**
	 * Values for the type field. New instances start at TYPE_USUAL, which is 0.
	 */
	public static final Integer TYPE_USUAL = 0;
	public static final Integer TYPE_ADDITIONAL = 1;
	public static final Integer TYPE_REPORT = 2;
	public static final Integer TYPE_POPUP_MENU = 3;
	public static final Integer TYPE_REPORT_BIRT = 4;
	public static final Integer TYPE_DIRECTORY = 5;
	public static final Integer TYPE_DIRECTORY_TREE = 6;

	private Long id;

	private String name;

	private String description;

	private String groupName;

	private Integer type = TYPE_USUAL;

	private String className;

	private String keyView;

	private Integer isRealization = 0;

	private UIModule2TypeClient[] module2client;

	/**
	 * Never stored or loaded, so a freshly loaded module holds the initializer value 0 until set.
	 */
	@Transient
	public Integer getIsRealization() {
    	return isRealization;
    }

	public void setIsRealization(Integer isRealization) {
    	this.isRealization = isRealization;
    }

	/**
	 * Also unmapped: the link array is null until a caller sets it.
	 */
	@Transient
	public UIModule2TypeClient[] getModule2client() {
		return module2client;
	}

	public void setModule2client(UIModule2TypeClient[] module2client) {
		this.module2client = module2client;
	}

	/**
	 * Raises the column length to 2000 here and to 4000 for description, above JPA's default of
	 * 255.
	 */
	@Column(length=2000)
	public String getClassName() {
    	return className;
    }

	public void setClassName(String className) {
    	this.className = className;
    }

	public String getKeyView() {
    	return keyView;
    }

	public void setKeyView(String keyView) {
    	this.keyView = keyView;
    }

	public Integer getType() {
    	return type;
    }

	public void setType(Integer type) {
    	this.type = type;
    }

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {

		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(length=4000)
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	@Transient
	public String toString(){
		return new StringBuilder("UseModules {name = ")
		.append(name).append(", groupName = ").append(groupName)
		.append(", description = ").append(description)
		.append("}").toString();
	 
		 
	}
	

	@Transient
	public boolean equals (Object obj){
		// super is Object, so this is reference identity. Otherwise both ids must be non-null and
		// equal.
		boolean res = super.equals(obj);
		
		if (res) return res;
		
		if (obj instanceof UIModule) {
			UIModule c = (UIModule) obj;
			if (c.getId()!=null && this.getId()!=null) {
				return c.getId().equals(this.getId());
			}
		}
		return false;
	}

	@Transient
	public int hashCode () {
		// Hashes the id's low 32 bits, so ids 1 and 4294967297 both hash to 1 but stay unequal,
		// and all unsaved modules share 0.
		return this.getId()==null ? 0 : this.getId().intValue();
	}
}
