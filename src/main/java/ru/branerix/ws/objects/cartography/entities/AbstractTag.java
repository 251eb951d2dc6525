/*
 * Mapped superclass giving each tag entity its own table with a generated Long id and key and
 * value strings; unlike the Tag value class, it is stored.
 */
package ru.branerix.ws.objects.cartography.entities;

import java.io.Serializable;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class AbstractTag implements Serializable
{
	private static final long serialVersionUID = -5535488107479581246L;

	private Long id;
	private String key;
	private String value;

	/**
	 * GenerationType.AUTO leaves the id strategy to the JPA provider; the id stays null until the
	 * entity is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public String getKey()
	{
		return key;
	}

	public void setKey(String key)
	{
		this.key = key;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
