/*
 * Directory entity for a police subdivision. It holds a name, a raw parentId, a many-to-one type
 * and Building address, contact details, connection settings and an unmapped array of
 * ReceptionServerPort. Subdivisions form a tree only through parentId, which is a plain Long and
 * not a mapped relation, so reaching a parent means loading it by that id. Equality and hashing
 * use only the database id.
 */
package ru.branerix.ws.objects.police.entities;

import java.util.Objects;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.Directories;
import ru.branerix.ws.objects.vms.entities.Building;

/**
 * Подразделение полиции.
 */
@Entity
public class PoliceSubdivision extends Directories {

	private static final long serialVersionUID = -1128035703401671517L;

	/**
	 * This is kept apart from the inherited description that toString returns; the two fields are
	 * never synchronized here.
	 */
	private String name;
	/**
	 * Only the id is held, so setting it never checks that the parent exists or that no cycle
	 * forms.
	 */
	private Long parentId;
	private PoliceSubdivisionType type;
	private Building adress;
	private String phone;
	private String iconName;
	private String nameZone;
	private String director;
	private String contactName;
	private String contactPhone;
	private String contactPost;
	private String url;
	private String urlGPRS;
	private String username;
	private String password;
	private Long workplaceId;
	/**
	 * The value is held as one unparsed string, and this class reads no structure from it.
	 */
	private String parameters;
	private ReceptionServerPort[] ports;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Long getParentId() {
		return parentId;
	}
	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}
	@ManyToOne
	public PoliceSubdivisionType getType() {
		return type;
	}
	public void setType(PoliceSubdivisionType type) {
		this.type = type;
	}
	@ManyToOne
	public Building getAdress() {
		return adress;
	}
	public void setAdress(Building adress) {
		this.adress = adress;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getIconName() {
		return iconName;
	}
	public void setIconName(String iconName) {
		this.iconName = iconName;
	}
	public String getNameZone() {
		return nameZone;
	}
	public void setNameZone(String nameZone) {
		this.nameZone = nameZone;
	}
	public String getDirector() {
		return director;
	}
	public void setDirector(String director) {
		this.director = director;
	}
	public String getContactName() {
		return contactName;
	}
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}
	public String getContactPhone() {
		return contactPhone;
	}
	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}
	public String getContactPost() {
		return contactPost;
	}
	public void setContactPost(String contactPost) {
		this.contactPost = contactPost;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getUrlGPRS() {
		return urlGPRS;
	}
	public void setUrlGPRS(String urlGPRS) {
		this.urlGPRS = urlGPRS;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public Long getWorkplaceId() {
		return workplaceId;
	}
	public void setWorkplaceId(Long workplaceId) {
		this.workplaceId = workplaceId;
	}
	public String getParameters() {
		return parameters;
	}
	public void setParameters(String parameters) {
		this.parameters = parameters;
	}
	@Transient
	public ReceptionServerPort[] getPorts() {
		return ports;
	}
	public void setPorts(ReceptionServerPort[] ports) {
		this.ports = ports;
	}

	/**
	 * A null id gives 0. Any two subdivisions both without an id are equal under equals and land
	 * in the same hash bucket.
	 */
	@Override
	public int hashCode() {
		return getId() == null ? 0 : getId().hashCode();
	}

	/**
	 * The same record: equal ids.
	 */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof PoliceSubdivision && Objects.equals(getId(), ((PoliceSubdivision) obj).getId());
	}

	/**
	 * The subdivision as the tree of subdivisions shows it: its description (the name its form edits).
	 */
	@Override
	public String toString() {
		return getDescription();
	}
}
