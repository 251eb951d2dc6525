/*
 * Holds one device track made of service records (AbstractNDData), together with its display
 * state: visibility, selected path and point, hints, label, image and geometries. setId fetches
 * the device text and builds the hints, and addNode appends records. TunedNode works out the style
 * of each record and, for the last record, stores hint, label, heading and image values as
 * parameters. Selection, hint visibility, node type and the TimeGreen and TimeYellow parameters
 * are all looked up through the owning MapValueWithTrack.
 */
package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack;

import java.awt.Color;
import java.awt.Image;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.postgis.Geometry;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.ws.objects.vms.DeviceInfoParams;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Route;

public class TrackNDData extends Primitive {

	/**
	 * Obtained once per instance, when the track is constructed.
	 */
	NavigationDeviceWSProxy proxy = (NavigationDeviceWSProxy) CurrentProxyFactory.getProxy(NavigationDevice.class);

	
	long id;

	public long getId() {
		return id;
	}
	
	private List<AbstractNDData> nodes = new ArrayList<AbstractNDData>();

	private MapValueWithTrack mapValueWithTrack;
	
	public MapValueWithTrack getMapValueWithTrack() {
		return mapValueWithTrack;
	}

	private Integer current = null;
	private Image image;
	
	public Integer getCurrent() {
		return current;
	}
	public void setCurrent(Integer current) {
		this.current = current;
	}
	public Integer[] getSelectedPoint() {
		return selectedPoint;
	}
	/**
	 * Setting a point clears the selected path; setSelected(path) clears the point, and the
	 * two-argument setSelected sets both.
	 */
	public void setSelectedPoint(Integer[] selectedPoint) {
		this.selectedPath=null;
		this.selectedPoint = selectedPoint;
	}

	public TrackNDData(MapValueWithTrack mapValueWithTrack){
		this.mapValueWithTrack=mapValueWithTrack;
	}
	
	private boolean onlyCurrent;

	public boolean isOnlyCurrent() {
		return onlyCurrent;
	}

	public void setOnlyCurrent(boolean onlyCurrent) {
		this.onlyCurrent = onlyCurrent;
	}
	
	/**
	 * When true, TunedNode draws records older than two hours in grey.
	 */
	private boolean realTime;

	public Double getNorthAngleLast() {
		return northAngleLast;
	}

	public void setNorthAngleLast(Double northAngleLast) {
		this.northAngleLast = northAngleLast;
	}

	
	public boolean isRealTime() {
		return realTime;
	}

	public void setRealTime(boolean realTime) {
		this.realTime = realTime;
	}
	
	private String[] hints;
	
	private Double northAngleLast;
	
	public String[] getHints() {
		return hints;
	}
	public void setHints(String[] hints) {
		this.hints = hints;
	}

	public void setId(long id) {
		setId(id,"");
	}

	/**
	 * Parses the text the same way as Track.setId, except that this split drops trailing empty
	 * fields: "A;" gives one field, so the hints become [A] without consulting the mask. Example:
	 * "A;B;C" with mask "011" gives [B, C]. The call sets both the "Color" and "ColorSelected"
	 * defaults.
	 */
	public void setId(long id, String infoindex) {
		this.id=id;
		DeviceInfoParams p=new DeviceInfoParams();
		p.setDeviceIdList(new Long[]{id});
		p.setDate(new Date());
		String s=proxy.getInfoByParams(InitializedVariable.context, p);
		String[] h=s.split(";");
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
		setParameter("ColorSelected", defaultColorSelected);
	}


	private boolean isWriteInfo(int i,String infoindex) {
		if (infoindex==null || "".equals(infoindex.trim()))
			return true;
		if (i>=infoindex.length())
			return false;
		if ("1".equals(infoindex.substring(i,i+1)))
			return true;
		return false;
	}


	public List<AbstractNDData> getNodes() {
		return nodes;
	}

	public void setNodes(List<AbstractNDData> nodes) {
		this.nodes = nodes;
	}
	
	/**
	 * An onlyCurrent track keeps only the newest record; duplicates are found with the records'
	 * own equals.
	 */
	public void addNode(AbstractNDData n) {
		if (onlyCurrent)
			nodes.clear();
		if (!nodes.contains(n))
			nodes.add(n);
	}

	public boolean equals(Object obj) {
		if (obj==null)
			return false;
		if (obj instanceof TrackNDData && ((TrackNDData) obj).getId() == this.id) 
			return true;
		
		return false;
	}

	private Integer[] selectedPath;
	private Integer[] selectedPoint;
	
	public Integer[] getSelectedPath() {
		return selectedPath;
	}
	public void setSelected(Integer[] selectedPath) {
		this.selectedPoint=null;
		this.selectedPath = selectedPath;
	}
	
	public void setSelected(Integer[] selectedPath, Integer[] selectedPoint) {
		this.selectedPath = selectedPath;
		this.selectedPoint = selectedPoint;
	}

	boolean visible=true;
	
	public boolean isVisible() {
		return visible;
	}
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	/**
	 * In SINGLE_MODE the track is selected when its id equals the map value's selected track id;
	 * in any other mode, when its id is in the map value's selected collection.
	 */
	public boolean isSelect(){
		if (mapValueWithTrack.getMode() == MapValueWithTrack.SINGLE_MODE){
			if (mapValueWithTrack!=null && mapValueWithTrack.getSelectTrack()!=null && this.id==(mapValueWithTrack.getSelectTrack()))
				return true;
			else return false;
		}
		else
		{
			if (mapValueWithTrack.getSelected() !=null && mapValueWithTrack.getSelected().contains(this.id))
				return true;
			else return false;
		}
	}
	
	private String label;
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	/**
	 * The selected argument picks the wide stroke and "ColorSelected" instead of the default
	 * stroke and "Color". It is separate from isSelect, whose result goes into the select flag.
	 * Real-time records more than two hours old get a grey line, and the marker colour is always
	 * black.
	 */
	public PrimitiveForView TunedNode(AbstractNDData data,boolean last,boolean selected){
		PrimitiveForView forView = new PrimitiveForView(selected?defaultStrokeSelected:defaultStroke,selected?(Color)getParameter("ColorSelected"):(Color)getParameter("Color"),selected?(Color)getParameter("ColorSelected"):(Color)getParameter("Color"),null);
		forView.setColorPixel(Color.BLACK);
		if (isRealTime()){
			Calendar c = Calendar.getInstance();
		    c.setTime(new Date()); 
		    c.add(Calendar.HOUR, -2);
			if (data.getCreatedDateTime().before(c.getTime()))
				forView.setColorLine(Color.GRAY);
		}
		forView.setSelect(isSelect());

		// For the last record, turns on the arrow, stores the first hint as "name", and stores the
		// hint, label, heading and image values that the map value derives for this track. The
		// node type comes from the map value; if there is none, it is BIG when selected and
		// DEFAULT otherwise.
		if (last){
			forView.setShowArrow(true);
			if (getHints()!=null && getHints().length>0)
				setParameter("name", getHints()[0]);
			forView.setShowHint(mapValueWithTrack.isShowHint(this));
			setParameter("hint", mapValueWithTrack.tudedHint(getHints(),this));
			setLabel(mapValueWithTrack.showGNMap(this));
			setParameter("hintGP", mapValueWithTrack.tudedHintGP(this));
			setParameter("northAngleLast", getNorthAngleLast());
			forView.setColorPixel(Color.BLACK);
			NodeType t=mapValueWithTrack.getNodeType(this);
			if (t==null)
				forView.setType(selected?NodeType.BIG:NodeType.DEFAULT);
			else forView.setType(t);
			setParameter("image", getImage());
		}
		return forView;
	}
	
	/**
	 * This method and the two route getters return null when no map value is attached.
	 */
	public Object getGPSPoint() {
		if (mapValueWithTrack!=null)
			return mapValueWithTrack.getGPSPoint(this);
		else return null;
	}
	
	
	public Route getRoute() {
		if (mapValueWithTrack!=null)
			return mapValueWithTrack.getRoute(this);
		else return null;
	}
	
	public Route getRouteColor() {
		if (mapValueWithTrack!=null)
			return mapValueWithTrack.getRouteColor(this);
		else return null;
	}
	@Override
	public Object getParameter(String name) {
		if ("TimeGreen".equals(name) || "TimeYellow".equals(name))
			return mapValueWithTrack.getLongTime(name);
		else
			return super.getParameter(name);
	}
	public Image getImage() {
		return image;
	}
	public void setImage(Image image) {
		this.image = image;
	}
	private List<Geometry> listGeometry;
	public List<Geometry> getListGeometry() {
		return listGeometry;
	}
	public void setListGeometry(List<Geometry> listGeometry) {
		this.listGeometry = listGeometry;
	}

}
