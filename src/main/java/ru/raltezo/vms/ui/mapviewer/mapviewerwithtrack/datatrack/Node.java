/*
 * Holds one timestamped point of a Track, with its heading and marker type, and builds its drawing
 * style on demand. Two nodes are equal when they share a track and exact coordinates, and
 * Track.addNode relies on this to skip repeated points.
 */
package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Calendar;
import java.util.Date;

public class Node extends Primitive {

	double lat;
	
	double lon;
	
	Date date;
	
	private Track track;
	
	Double northAngle;
	
	private NodeType type=NodeType.DEFAULT;
	
	public NodeType getType() {
		return type;
	}

	public void setType(NodeType type) {
		this.type = type;
	}
	
	/**
	 * Coordinates are compared with ==, so points that differ even in the last digit are
	 * different; date and heading are ignored.
	 */
	public boolean equals(Object obj) {
		if (obj==null)
			return false;
		if (obj instanceof Node && ((Node) obj).getTrack().equals(track) && ((Node) obj).getLat() == this.lat && ((Node) obj).getLon() == this.lon) 
			return true;
		
		return false;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLon() {
		return lon;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public Track getTrack() {
		return track;
	}

	public Double getNorthAngle() {
		return northAngle;
	}
	public void setNorthAngle(Double northAngle) {
		this.northAngle = northAngle;
	}
	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}
	
	public Node(Track track){
		this.track=track;
	}

	/**
	 * Starts from the track's "Color" for both the line and the marker, and a selected node gets a
	 * stroke of width 5. On onlyCurrent tracks, a node dated more than 20 minutes ago is drawn
	 * grey. The track's last node also gets an arrow, a black marker and the track hints as its
	 * "name" and "hint" parameters.
	 */
	public PrimitiveForView Tuned(boolean select) {
		PrimitiveForView forView = new PrimitiveForView(defaultStroke,(Color)track.getParameter("Color"),(Color)track.getParameter("Color"),null);
		if (select)
			forView.setStroke(new BasicStroke(5, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		if (track.isOnlyCurrent()){
			Calendar c = Calendar.getInstance();
		    c.setTime(new Date()); 
		    c.add(Calendar.MINUTE, -20);
			if (getDate().before(c.getTime()))
				forView.setColorLine(Color.GRAY);
		}
		// indexOf uses equals, so the node is found by its track and coordinates.
		if (track.getNodes().indexOf(this)==track.getNodes().size()-1){
			forView.setShowArrow(true);
			setParameter("name", track.getHints()[0]);
			forView.setShowHint(getTrack().getMapValueWithTrack().isShowHint());
			setParameter("hint", track.getHints());
			forView.setColorPixel(Color.BLACK);
		}
		return forView;
	}

}
