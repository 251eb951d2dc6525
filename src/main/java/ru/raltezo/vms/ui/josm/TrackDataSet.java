/*
 * Builds a JOSM data set from an array of NDData points. It creates one node per point, in array
 * order, and joins them all into a single way that forms the track.
 */
package ru.raltezo.vms.ui.josm;

import org.openstreetmap.josm.data.coor.LatLon;
import org.openstreetmap.josm.data.osm.DataSet;
import org.openstreetmap.josm.data.osm.Node;
import org.openstreetmap.josm.data.osm.Way;

import ru.branerix.ws.objects.vms.entities.NDData;

public class TrackDataSet extends DataSet {


	public TrackDataSet(Object[] data) {
		
		Way track = new Way();
		for (Object node : data) {
			// Each element must be an NDData; any other type throws ClassCastException.
			Node trackNode = new Node(new LatLon(((NDData)node).getLat().doubleValue(), ((NDData)node).getLon().doubleValue()));
			addPrimitive(trackNode);
			track.addNode(trackNode);
		}
		addPrimitive(track);
	
	
	}
	
	
	
	
}
