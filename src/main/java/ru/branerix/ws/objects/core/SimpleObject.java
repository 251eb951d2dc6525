/*
 * Holds an id, a name and an optional code. The two getInstance factories fill either id and name
 * or all three, and toString prints a dash for any null field.
 */
package ru.branerix.ws.objects.core;

import java.io.Serializable;

/**
 * Простой объект, служащий для map-ов
 * 
 */
public class SimpleObject implements Serializable {

	private static final long serialVersionUID = -4401986250060737081L;
	private Long id;
	private String name;
	private String code;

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

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Leaves code null; use the three-argument form when a code is needed.
	 */
	public static SimpleObject getInstance(Long id, String name) {
		SimpleObject so = new SimpleObject();
		so.setId(id);
		so.setName(name);
		return so;
	}

	public static SimpleObject getInstance(Long id, String name, String code) {
		SimpleObject so = new SimpleObject();
		so.setId(id);
		so.setName(name);
		so.setCode(code);
		return so;
	}

	@Override
	public String toString() {
		// Example: getInstance(5L, null) yields "SimpleObject: id=5 name=- code=-".
		return new StringBuilder().append("SimpleObject: id=").append(getId() == null ? "-" : getId())
				.append(" name=").append(getName() == null ? "-" : getName()).append(" code=")
				.append(getCode() == null ? "-" : getCode()).toString();
	}

}
