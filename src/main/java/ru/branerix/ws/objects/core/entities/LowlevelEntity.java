/*
 * Root mapped superclass for the entities here: a generated id, a soft-delete integer that
 * defaults to 0, a unique key string, and equality based on the id.
 */
package ru.branerix.ws.objects.core.entities;

import java.io.Serializable;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.Transient;

import ru.branerix.synchro.Synchronizable;

/**
 * Базовая сущность: id, признак удаления (isDeleted) и уникальный ключ для синхронизации.
 */
@MappedSuperclass
public abstract class LowlevelEntity implements Serializable, LazyRemoveable, Synchronizable {

	private static final long serialVersionUID = -3071594786502613846L;

	private Long id;
	/**
	 * This starts at 0 so that a newly built object has a non-null deletion marker before it is
	 * first saved.
	 */
	private Integer isDeleted = 0;
	private String uniqueKey;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(Integer isDeleted) {
		this.isDeleted = isDeleted;
	}

	public String getUniqueKey() {
		return uniqueKey;
	}

	public void setUniqueKey(String uniqueKey) {
		this.uniqueKey = uniqueKey;
	}

	/**
	 * Объект уже сохранен (получил id).
	 */
	@Transient
	public boolean isStored() {
		return getId() != null;
	}

	/** Одна запись - один id (объекты, прочитанные разными вызовами, равны). */
	@Override
	public boolean equals(Object obj) {
		// Two distinct unsaved objects are never equal, because a null id fails the check; the
		// classes must match exactly, so a ReportBirtDocumentUI never equals a ReportBirtDocument
		// with the same id.
		return this == obj || obj != null && obj.getClass() == getClass() && getId() != null && getId().equals(((LowlevelEntity) obj).getId());
	}

	@Override
	public int hashCode() {
		// This falls back to the identity hash while the id is null, so the hash changes once an
		// id is assigned; an object added to a HashSet before saving will not be found there
		// afterwards.
		return getId() == null ? System.identityHashCode(this) : getId().hashCode();
	}
}
