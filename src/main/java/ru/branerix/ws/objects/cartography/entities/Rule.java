/*
 * Maps a rule to the mapnik_rule table on top of AbstractMapnikEntry and reports its file
 * extension; the tags array is transient, so the table mapping leaves it out.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Правило
 */
@Entity
@Table(name = "mapnik_rule")
public class Rule extends AbstractMapnikEntry implements MapnikFileExtension
{
	private static final long	serialVersionUID	= 3184266402751923603L;

	private RuleTag[]			tags;

	@Transient
	public RuleTag[] getTags()
	{
		return this.tags;
	}

	public void setTags(RuleTag[] tags)
	{
		this.tags = tags;
	}

	/**
	 * Returns the constant "rul" for MapnikFileExtension; the transient mark keeps this value out
	 * of the table columns.
	 */
	@Override
	@Transient
	public String getFileExtension()
	{
		return "rul";
	}
}
