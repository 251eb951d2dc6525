/*
 * Holds a device track made of Node objects. setId loads the device's descriptive text from the
 * navigation-device web service and turns it into hints, and addNode appends points. Two tracks
 * are equal when their ids match.
 */
package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.ws.objects.vms.DeviceInfoParams;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;

public class Track extends Primitive {

	/**
	 * Obtained once per instance, when the track is constructed.
	 */
	NavigationDeviceWSProxy proxy = (NavigationDeviceWSProxy) CurrentProxyFactory.getProxy(NavigationDevice.class);

	
	long id;

	public long getId() {
		return id;
	}
	
	private List<Node> nodes = new ArrayList<Node>();

	private MapValueWithTrack mapValueWithTrack;
	
	public MapValueWithTrack getMapValueWithTrack() {
		return mapValueWithTrack;
	}

	public Track(MapValueWithTrack mapValueWithTrack){
		this.mapValueWithTrack=mapValueWithTrack;
	}
	
	private boolean onlyCurrent;

	public boolean isOnlyCurrent() {
		return onlyCurrent;
	}

	public void setOnlyCurrent(boolean onlyCurrent) {
		this.onlyCurrent = onlyCurrent;
	}
	
	
	private String[] hints;
	
	public String[] getHints() {
		return hints;
	}


	public void setId(long id) {
		setId(id,"");
	}

	/**
	 * Example: service text "A;B;;C" with infoindex "1101" splits into [A, B, "", C]; the empty
	 * field is dropped and the mask keeps indexes 0, 1 and 3, giving hints [A, B, C]. If the mask
	 * keeps nothing, the hints fall back to the first field, and text without ';' becomes a single
	 * hint. The call also resets "Color" to the default.
	 */
	public void setId(long id, String infoindex) {
		this.id=id;
		DeviceInfoParams p=new DeviceInfoParams();
		p.setDeviceIdList(new Long[]{id});
		p.setDate(new Date());
		String s=proxy.getInfoByParams(InitializedVariable.context, p);
		// Limit -1 keeps trailing empty fields, so "A;" counts as two fields and goes through the
		// mask.
		String[] h=s.split(";",-1);
		if (h.length>1){
			List<String> l = new ArrayList<String>();
			for (int i=0; i<h.length; i++){
				if (h[i]!=null && !"".equals(h[i]) && isWriteInfo(i,infoindex))
					l.add(h[i]);
			}
			if (l==null || l.size()==0)
				hints=new String[]{h[0]};
			else hints= l.toArray(new String[0]);
		}
		else hints=h;
		setParameter("Color", defaultColor);
	}


	/**
	 * A blank mask keeps every field; otherwise field i is kept only when character i is '1', and
	 * fields past the end of the mask are dropped.
	 */
	private boolean isWriteInfo(int i,String infoindex) {
		if (infoindex==null || "".equals(infoindex.trim()))
			return true;
		if (i>=infoindex.length())
			return false;
		if ("1".equals(infoindex.substring(i,i+1)))
			return true;
		return false;
	}


	public List<Node> getNodes() {
		return nodes;
	}

	public void setNodes(List<Node> nodes) {
		this.nodes = nodes;
	}
	
	public void addNode(double lat,double lon,Date d,Double northAngle) {
		addNode(lat,lon,d,northAngle,NodeType.DEFAULT);
	}
	
	public void addNode(double lat,double lon,Date d,Double northAngle,NodeType nodeType) {
		Node n=new Node(this);
		n.setLat(lat);
		n.setLon(lon);
		n.setDate(d);
		n.setType(nodeType);
		n.setNorthAngle(northAngle);
		// An onlyCurrent track keeps just the newest point.
		if (onlyCurrent)
			nodes.clear();
		// Skips a node equal to one already stored, that is, one with the same track and
		// coordinates.
		if (!nodes.contains(n))
			nodes.add(n);
	}
	
	public boolean equals(Object obj) {
		if (obj==null)
			return false;
		if (obj instanceof Track && ((Track) obj).getId() == this.id) 
			return true;
		
		return false;
	}



}
