package org.openstreetmap.josm.gui.layer;

import java.awt.Graphics2D;

import javax.swing.Action;
import javax.swing.Icon;

import org.openstreetmap.josm.data.Bounds;
import org.openstreetmap.josm.data.osm.visitor.BoundingXYVisitor;
import org.openstreetmap.josm.gui.MapView;

/**
 * Stand-in for the embedded editor's Layer: something named that paints itself on the map view.
 * Background layers are painted first. A layer may carry UI properties (its settings as a bean).
 */
public abstract class Layer {
	private final String name;
	private boolean background;

	public Layer(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isBackgroundLayer() {
		return background;
	}

	public void setBackgroundLayer(boolean background) {
		this.background = background;
	}

	public abstract void paint(Graphics2D g, MapView mv, Bounds bounds);

	/** Adds the layer's extent to the visitor; nothing by default. */
	public void visitBoundingBox(BoundingXYVisitor v) {
	}

	public Icon getIcon() {
		return null;
	}

	public Object getInfoComponent() {
		return null;
	}

	public Action[] getMenuEntries() {
		return null;
	}

	public String getToolTipText() {
		return null;
	}

	public boolean isMergable(Layer other) {
		return false;
	}

	public void mergeFrom(Layer from) {
	}

	public Class<?> getUIPropertiesClass() {
		return null;
	}

	public Object getUIProperties() {
		return null;
	}

	public void setUIProperties(Object uiProperties) {
	}
}
