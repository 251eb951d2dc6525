/*
 * Maps a map way to the map_ways table on top of AbstractMapEntry. It carries two transient
 * arrays, nodes and analytics, which the table mapping leaves out. The analytics are exposed
 * through EntityWithAnalytics.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import ru.branerix.ws.objects.analytics.EntityWithAnalytics;
import ru.branerix.ws.objects.analytics.entities.Analytic;

/**
 * Путь
 */
@Entity
@Table(name = "map_ways")
public class Way extends AbstractMapEntry implements EntityWithAnalytics
{
	private static final long 	serialVersionUID = -2086919446265062932L;

	/**
	 * Set only through setNodes and null until then; toString leaves it out.
	 */
	private Node[]          	nodes;
	private Analytic[] 			analytics;

	@Transient
	public Node[] getNodes()
	{
		return nodes;
	}

	public void setNodes(Node[] nodes)
	{
		this.nodes = nodes;
	}

	/**
	 * Builds a one-line summary from the inherited id, object id and data source id, for example
	 * Way {id = 5, objectId = 12, datasourceid = 3}.
	 */
	@Override
	public String toString()
	{
		StringBuilder b = new StringBuilder();
		b.append("Way {");
		b.append("id = ").append(getId());
		b.append(", objectId = ").append(getObjectid());
		b.append(", datasourceid = ").append(getDatasourceid());
		b.append("}");
		return b.toString();
	}

	@Transient
	@Override
	public Analytic[] getAnalytics()
	{
		return analytics;
	}

	@Transient
	public void setAnalytics(Analytic[] analytics)
	{
		this.analytics = analytics;
	}
}
