/*
 * One element of a path: the Node at this step, a Double weight and the Tag pairs attached to it,
 * carried as a Serializable value with no logic.
 */
package ru.branerix.ws.objects.cartography;

import java.io.Serializable;

import ru.branerix.ws.objects.cartography.entities.Node;

public class PathElement implements Serializable
{
	private static final long serialVersionUID = 4427306789473555895L;

	private Node node;
	private Double weight;
	private Tag[] tags;

	public Node getNode()
	{
		return node;
	}

	public void setNode(Node node)
	{
		this.node = node;
	}

	public Double getWeight()
	{
		return weight;
	}

	public void setWeight(Double weight)
	{
		this.weight = weight;
	}

	public Tag[] getTags()
	{
		return tags;
	}

	public void setTags(Tag[] tags)
	{
		this.tags = tags;
	}
}
