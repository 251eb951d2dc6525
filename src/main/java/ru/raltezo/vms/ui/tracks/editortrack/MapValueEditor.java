/*
 * Holds the map state of the track editor with no logic of its own: the edited points, the drawing
 * colour, the checked point ids and the selected point.
 */
package ru.raltezo.vms.ui.tracks.editortrack;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import ru.raltezo.vms.ui.mapviewer.newmapviewer.MapValueWithTrackNew;
import ru.branerix.ws.objects.vms.entities.ext.NDDataExt;

/**
 * Map of the track editor: the points of the edited track, the colour it is drawn in, the ids of
 * the checked points and the point selected on the map or in the list.
 */
public class MapValueEditor extends MapValueWithTrackNew {

	private Color color;
	/**
	 * Starts empty rather than null; the setter replaces the list reference itself.
	 */
	private List<Long> selected = new ArrayList<Long>();
	/**
	 * Read by MapViewerEditor.getMinMax, which casts each element to AbstractNDData; null or empty
	 * means no bounds.
	 */
	private Object[] nodes;
	private NDDataExt selectNode;

	public MapValueEditor(double lat, double lon, int zoom) {
		super(lat, lon, zoom);
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public List<Long> getSelected() {
		return selected;
	}

	public void setSelected(List<Long> selected) {
		this.selected = selected;
	}

	public Object[] getNodes() {
		return nodes;
	}

	public void setNodes(Object[] nodes) {
		this.nodes = nodes;
	}

	public NDDataExt getSelectNode() {
		return selectNode;
	}

	public void setSelectNode(NDDataExt selectNode) {
		this.selectNode = selectNode;
	}
}
