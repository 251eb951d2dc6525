/*
 * Holds a track's navigation data array and line colour, set once in the constructor; getNodes
 * returns the array itself, not a copy.
 */
package ru.raltezo.vms.ui.mapviewer.newmapviewer;

import java.awt.Color;

import ru.branerix.ws.objects.vms.entities.AbstractNDData;

/**
 * A track drawn on the map: its navigation data in time order and the colour of its line.
 */
public class TrackData {

	private AbstractNDData[] nodes;

	private Color color;

	public TrackData(AbstractNDData[] nodes, Color color) {
		this.nodes = nodes;
		this.color = color;
	}

	public AbstractNDData[] getNodes() {
		return nodes;
	}

	public Color getColor() {
		return color;
	}
}
