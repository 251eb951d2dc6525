/*
 * Mapnik entry entity for a map layer. Its three many-to-one references (spatial reference system,
 * style, connection parameters) are persisted as foreign keys, while its tag and datasource arrays
 * are held only in memory.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

@Entity
public class Layer extends AbstractMapnikEntry
{
	private static final long serialVersionUID = 3376593036227669014L;

	private SpatialReferenceSystem srs;
	private Style style;
	private ConnectionParameter connectionParameter;
	private LayerTag[] tags;
	private DataSourceTag[] datasource;

	/**
	 * Many-to-one, so many layers may share one SpatialReferenceSystem row.
	 */
	@ManyToOne
	public SpatialReferenceSystem getSrs()
	{
		return srs;
	}

	public void setSrs(SpatialReferenceSystem srs)
	{
		this.srs = srs;
	}

	@ManyToOne
	public Style getStyle()
	{
		return style;
	}

	public void setStyle(Style style)
	{
		this.style = style;
	}

	@ManyToOne
	public ConnectionParameter getConnectionParameter()
	{
		return connectionParameter;
	}

	public void setConnectionParameter(ConnectionParameter connectionParameter)
	{
		this.connectionParameter = connectionParameter;
	}

	@Transient
	public LayerTag[] getTags()
	{
		return tags;
	}

	public void setTags(LayerTag[] tags)
	{
		this.tags = tags;
	}

	@Transient
	public DataSourceTag[] getDatasource()
	{
		return datasource;
	}

	public void setDatasource(DataSourceTag[] datasource)
	{
		this.datasource = datasource;
	}
}
