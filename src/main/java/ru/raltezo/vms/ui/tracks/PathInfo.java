/*
 * Holds one row of a path list: an id, a name, a distance value, a colour and a map node.
 */
package ru.raltezo.vms.ui.tracks;

import java.awt.Color;
import java.math.BigDecimal;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.simple.ColorViewer;
import ru.branerix.ws.objects.cartography.entities.Node;

/**
 * A row of a path list: the device (or found object) id, its name, the length of its path and the
 * colour its path is drawn in; for a found object, its map node.
 */
@ListView(views = { @View(title = "") })
public class PathInfo {

	private Long id;
	private String name;
	// Shown as the "Расстояние" column, after the colour and the name.
	private BigDecimal param;
	// Package-private, so classes in this package can set it directly; it is shown through
	// ColorViewer.
	Color color;
	// Null unless setN is called; it is not shown as a column.
	private Node n;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@ListField(fields = { @Field(title = "", order = 10, readOnly = true, viewer = ColorViewer.class) })
	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	@ListField(fields = { @Field(title = "Наименование", order = 20, readOnly = true) })
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@ListField(fields = { @Field(title = "Расстояние", order = 30, readOnly = true) })
	public BigDecimal getParam() {
		return param;
	}

	public void setParam(BigDecimal param) {
		this.param = param;
	}

	public Node getN() {
		return n;
	}

	public void setN(Node n) {
		this.n = n;
	}
}
