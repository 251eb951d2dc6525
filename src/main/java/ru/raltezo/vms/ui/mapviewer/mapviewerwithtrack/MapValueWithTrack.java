/*
 * Keeps the state behind a map viewer with tracks: center and zoom in a MapValue, two track lists,
 * routes and the current selection. Position feeds enter through the event and eventAll overloads.
 * These find or create a track for a device id, append nodes, ask the attached viewer to repaint
 * through change(), and center the map on the first point while no MapValue exists yet. The hint,
 * registration number, route and GPS point lookups branch on the runtime class of
 * trackInRealTime2. Methods that read the viewer without a null check need mapViewerWithTrack to
 * be assigned first.
 */
package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.GpsEventListener;
import ru.raltezo.vms.ui.mapviewer.MapValue;
import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.imap.IMapViewerWithOneTrack;
import ru.raltezo.vms.ui.mapviewer.imap.IMapViewerWithTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.NodeType;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.Track;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.TrackNDData;
import ru.raltezo.vms.ui.tracks.trackinrealtimelite.TrackInRealTimeLite;
import ru.raltezo.vms.ui.tracks.trackinrealtimelite.TrackInRealTimeLiteBus;
import ru.raltezo.vms.ui.tracks.trackinrealtimelite.busnew.TrackInRealTimeLiteBusNew;
import ru.raltezo.vms.ui.tracks.trackinrealtimelite.withuitransport.TrackInRealTimeLiteImageFromCrewWithAngle;
import ru.raltezo.vms.ui.tracks.tracksmp.MapPropertiesUItrackSMP;
import ru.raltezo.vms.ui.tracks.tracksmp.TrackInRealTimeSMP;
import ru.raltezo.vms.ui.tracks.trackwithzones.TrackInRealTimeWithZones;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Transport2WatchAreaLink;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

public class MapValueWithTrack implements GpsEventListener, IMapValue {

	public static enum TypeMapObject {
		FLAG, OBSTANCLE, INFO, NEAR_ADRESS, CHECKPOINT
	}

	private boolean showHint = false;

	/**
	 * Tracks built from AbstractNDData records, looked up by device id; the event(long,
	 * AbstractNDData...) and eventAll overloads fill it.
	 */
	List<TrackNDData> tracksdata = new ArrayList<>();
	/**
	 * Tracks built from bare lat/lon pairs by the event(long, double[], ...) overloads, kept apart
	 * from tracksdata.
	 */
	List<Track> tracks = new ArrayList<>();
	private TypeMapObject typeMapObject;

	String infoOnGPSDevice;
	/**
	 * Viewer to notify with change() after data changes; most writers skip the notify while it is
	 * null.
	 */
	public IMapViewerWithTrack mapViewerWithTrack;
	Long[] listZoneID;

	public Object getMain() {
		return main;
	}

	public void setMain(Object main) {
		this.main = main;
	}

	/**
	 * Id of the track chosen by init(Long), used in SINGLE_MODE.
	 */
	private Long selectTrack = null;
	int typeFlag = 0;
	private Integer radius;
	private Integer typeZone;
	private Object main;
	public Integer getTypeZone() {
		return typeZone;
	}

	public void setTypeZone(Integer typeZone) {
		this.typeZone = typeZone;
	}

	public Integer getRadius() {
		return radius;
	}

	public void setRadius(Integer radius) {
		this.radius = radius;
	}

	public int getTypeFlag() {
		return typeFlag;
	}

	public void setTypeFlag(int typeFlag) {
		this.typeFlag = typeFlag;
	}

	public Long getSelectTrack() {
		return selectTrack;
	}

	public void setSelectTrack(Long selectTrack) {
		this.selectTrack = selectTrack;
	}

	public Long[] getListZoneID() {
		return listZoneID;
	}

	public void setListZoneID(Long[] listZoneID) {
		this.listZoneID = listZoneID;
	}

	public MapValueWithTrack() {
	}

	public String getInfoOnGPSDevice() {
		return infoOnGPSDevice;
	}

	public void setInfoOnGPSDevice(String infoOnGPSDevice) {
		this.infoOnGPSDevice = infoOnGPSDevice;
	}

	public TypeMapObject getTypeMapObject() {
		return typeMapObject;
	}

	public void setTypeMapObject(TypeMapObject typeMapObject) {
		this.typeMapObject = typeMapObject;
	}

	public boolean isShowHint() {
		return showHint;
	}

	public void setShowHint(boolean showHint) {
		this.showHint = showHint;

	}

	public MapValue getMapValue() {
		return mapValue;
	}

	public void setMapValue(MapValue mapValue) {
		this.mapValue = mapValue;
	}

	private MapValue mapValue;

	/**
	 * Unlike the no-arg constructor, this one sets the center and zoom at once, so later events do
	 * not re-center the map on their first point.
	 */
	public MapValueWithTrack(double lat, double lon, int zoom, TypeMapObject tMO) {
		mapValue = new MapValue(lat, lon, zoom);
		this.typeMapObject = tMO;
	}

	public List<TrackNDData> getTracksNDData() {
		return tracksdata;
	}

	public void setTracksNDData(List<TrackNDData> tracksdata) {
		this.tracksdata = tracksdata;
	}

	/**
	 * GpsEventListener entry: shows the full track (not only the current point) in red and not in
	 * real-time mode.
	 */
	@Override
	public void event(long id, AbstractNDData data) {
		event(id, data, false, Color.RED, false);
	}

	/**
	 * Linear search returning the first track whose id matches, or null when none does.
	 */
	public TrackNDData getTrackNDData(long id) {

		for (int i = 0; i < getTracksNDData().size(); i++) {
			final TrackNDData t = getTracksNDData().get(i);
			if (t.getId() == id) {
				return t;
			}
		}
		return null;
	}

	/**
	 * Collects matches first and removes them afterwards, so removal never shifts the indexes the
	 * scan is still using; tracks with id 0 or above stay.
	 */
	public void deletedTrackNDDataNegative() {
		final List<TrackNDData> del = new ArrayList<>();
		for (int i = 0; i < getTracksNDData().size(); i++) {
			final TrackNDData t = getTracksNDData().get(i);
			if (t.getId() < 0) {
				del.add(t);
			}
		}

		for (final TrackNDData d : del) {
			tracksdata.remove(d);
		}

	}

	/**
	 * Appends one node. Unless only the current point is shown, it moves the track's current index
	 * to the newest node, so with 3 nodes the current index becomes 2.
	 */
	public void event(long id, AbstractNDData data, boolean onlyCurrent, Color color, boolean realTime) {
		final TrackNDData tt = getTrackNDDataCreate(id, onlyCurrent, null, infoOnGPSDevice, null, color, realTime);
		tt.addNode(data);
		if (!onlyCurrent) {
			tt.setCurrent(tt.getNodes().size() - 1);
		}

		if (mapViewerWithTrack != null) {
			mapViewerWithTrack.change();
		}
		// The first point seen while no MapValue exists becomes the map center.
		if (mapValue == null && data != null) {
			init(new double[] { data.getLat().doubleValue(), data.getLon().doubleValue() });
		}
	}

	public synchronized TrackNDData getTrackNDDataCreate(long id, boolean onlyCurrent, Double northAngle,
			String infoOnGPSDevice, NodeType nodeType, Color color, boolean realTime) {
		return getTrackNDDataCreate(id, onlyCurrent, northAngle, infoOnGPSDevice, nodeType, color, realTime, true);
	}

	/**
	 * Synchronized so that two feeds for the same new id cannot both miss the lookup and add two
	 * tracks. Every matching entry is updated; if duplicates exist, the last one is returned.
	 */
	public synchronized TrackNDData getTrackNDDataCreate(long id, boolean onlyCurrent, Double northAngle,
			String infoOnGPSDevice, NodeType nodeType, Color color, boolean realTime, boolean changeVisible) {
		TrackNDData tt = null;
		for (int i = 0; i < getTracksNDData().size(); i++) {
			final TrackNDData t = getTracksNDData().get(i);
			if (t != null && t.getId() == id) {
				tt = t;
				if (tt.isOnlyCurrent() != onlyCurrent) {
					t.setOnlyCurrent(onlyCurrent);
				}
				// Callers pass false here to feed a hidden track without making it visible again.
				if (changeVisible) {
					t.setVisible(true);
				}
				// A null color keeps the existing track's colors; a given color replaces both the
				// normal and the selected color.
				if (color != null) {
					t.setParameter("Color", color);
					t.setParameter("ColorSelected", color);
					if (getTrackInRealTime2() != null && getTrackInRealTime2() instanceof TrackInRealTimeLite) {
						t.setParameter("ShowStatus", true);
					}
				}

			}
		}
		if (tt == null) {
			final TrackNDData t = new TrackNDData(this);
			t.setOnlyCurrent(onlyCurrent);
			t.setId(id, infoOnGPSDevice);
			// New tracks default to red when no color is given, but ColorSelected below still
			// takes the raw argument, which may be null.
			if (color == null) {
				t.setParameter("Color", Color.RED);
			} else {
				t.setParameter("Color", color);
				if (getTrackInRealTime2() != null && getTrackInRealTime2() instanceof TrackInRealTimeLite) {
					t.setParameter("ShowStatus", true);
				}
			}
			t.setParameter("ColorSelected", color);
			tracksdata.add(t);
			tt = t;
		}
		// Runs for found and new tracks alike, so a null angle overwrites the previous last angle.
		tt.setNorthAngleLast(northAngle);
		return tt;
	}

	/**
	 * Reads straight from the viewer, so mapViewerWithTrack must be set; getCenterPosition below
	 * has the same need.
	 */
	public int getZoomValue() {
		return mapViewerWithTrack.getZoomValue();
	}

	public double[] getCenterPosition() {
		return mapViewerWithTrack.getCenterPosition();
	}

	/**
	 * Index 0 is latitude and index 1 is longitude. Both the stored value and the viewer are
	 * updated, whichever of them exists.
	 */
	public void setCenterPosition(double[] latlon) {
		if (mapValue != null) {
			mapValue.setLat(latlon[0]);
			mapValue.setLon(latlon[1]);
		}

		if (mapViewerWithTrack != null) {
			mapViewerWithTrack.setCenterPosition(latlon);
		}

	}

	public void setZoomValue(int zoom) {
		if (mapValue != null) {
			mapValue.setZoom(zoom);
		}

		if (mapViewerWithTrack != null) {
			mapViewerWithTrack.setZoomValue(zoom);
		}
	}

	/**
	 * Same flow as the five-argument overload, but it passes the caller's device info and angle,
	 * and it does not move the current node index.
	 */
	public void event(long id, AbstractNDData data, boolean onlyCurrent, Double northAngle, String infoOnGPSDevice,
			NodeType nodeType, Color color, boolean realtime) {
		final TrackNDData tt = getTrackNDDataCreate(id, onlyCurrent, northAngle, infoOnGPSDevice, nodeType, color,
				realtime);
		event(tt, data);

	}

	public void event(TrackNDData tt, AbstractNDData data) {
		tt.addNode(data);

		if (mapViewerWithTrack != null) {
			mapViewerWithTrack.change();
		}
		if (mapValue == null && data != null) {
			init(new double[] { data.getLat().doubleValue(), data.getLon().doubleValue() });
		}

	}

	/**
	 * Keeps the viewer's current zoom when a viewer is attached and falls back to zoom 5
	 * otherwise, then centers the viewer on the point.
	 */
	private void init(double[] latlon) {
		int z = 5;
		if (mapViewerWithTrack != null) {
			z = mapViewerWithTrack.getZoomValue();
		}
		setMapValue(new MapValue(latlon[0], latlon[1], z));

		if (mapViewerWithTrack != null) {
			mapViewerWithTrack.setCenterPosition(latlon);
		}

	}

	/**
	 * Switches to single-track mode and centers on the newest node of the chosen track, and only
	 * if that track is visible. With no match, the viewer just repaints and the center stays as it
	 * was.
	 */
	public void init(Long tId) {
		mode = SINGLE_MODE;
		setSelectTrack(tId);
		double[] latlon = null;
		for (final TrackNDData t : getTracksNDData()) {
			// If several visible tracks share the id, the last one in the list decides the center.
			if (t.isVisible() && tId != null && t.getId() == tId.longValue()) {
				final NDData data = (NDData) t.getNodes().get(t.getNodes().size() - 1);
				latlon = new double[] { data.getLat(), data.getLon() };
			}
		}
		if (latlon != null) {
			init(latlon);

		} else {
			if (mapViewerWithTrack != null) {
				mapViewerWithTrack.change();
			}
		}
	}

	private List<Long> selected = null;

	public List<Long> getSelected() {
		return selected;
	}

	/**
	 * Selecting a list of ids switches to MANY_MODE; init(Long) switches back to SINGLE_MODE.
	 */
	public void setSelected(List<Long> selected) {
		mode = MANY_MODE;
		this.selected = selected;
		if (mapViewerWithTrack != null) {
			mapViewerWithTrack.change();
		}
	}

	/**
	 * Mode values returned by getMode(); init(Long) and setSelected change the mode.
	 */
	public static int SINGLE_MODE = 0;
	public static int MANY_MODE = 1;
	private int mode = SINGLE_MODE;

	public int getMode() {
		return mode;
	}

	public void eventAll(long id, List<AbstractNDData> list, int begin, int end, boolean onlyCurrent,
			Double northAngle) {
		eventAll(id, list, begin, end, onlyCurrent, northAngle, NodeType.DEFAULT, Color.RED);

	}

	/**
	 * Replaces a track's nodes with the inclusive slice list[begin..end] and always runs with
	 * realTime false.
	 */
	public synchronized void eventAll(long id, List<AbstractNDData> list, int begin, int end, boolean onlyCurrent,
			Double northAngle, NodeType nodeType, Color color) {
		final TrackNDData tt = getTrackNDDataCreate(id, onlyCurrent, northAngle, infoOnGPSDevice, nodeType, color,
				false);

		AbstractNDData nd = null;
		final List<AbstractNDData> d = new ArrayList<>();
		// When the slice is the whole list, it is copied in one call. For example, begin 0 and end
		// 9 on 10 items copy them all, while begin 2 and end 4 copy items 2, 3 and 4.
		if (begin == 0 && end == list.size() - 1) {
			d.addAll(list);
		} else {
			for (int i = begin; i <= end; i++) {
				d.add(list.get(i));
			}
		}
		// The last node of the slice is used to center the map if no MapValue exists yet; an empty
		// slice centers nothing.
		if (d.size() > 0) {
			nd = d.get(d.size() - 1);
		}
		tt.setNodes(d);

		if (mapViewerWithTrack != null) {
			mapViewerWithTrack.change();
		}

		if (mapValue == null && nd != null) {

			init(new double[] { nd.getLat().doubleValue(), nd.getLon().doubleValue() });
		}
	}

	public List<Track> getTracks() {
		return tracks;
	}

	public void setTracks(List<Track> tracks) {
		this.tracks = tracks;
	}

	public void event(long id, double[] latlon, Date dateNode, boolean onlyCurrent, Double northAngle) {
		event(id, latlon, dateNode, onlyCurrent, northAngle, getInfoOnGPSDevice());
	}

	public void event(long id, double[] latlon, Date dateNode, boolean onlyCurrent, Double northAngle,
			String infoOnGPSDevice) {
		event(id, latlon, dateNode, onlyCurrent, northAngle, infoOnGPSDevice, NodeType.DEFAULT);
	}

	public void event(long id, double[] latlon, Date dateNode, boolean onlyCurrent, Double northAngle,
			String infoOnGPSDevice, NodeType nodeType) {
		event(id, latlon, dateNode, onlyCurrent, northAngle, infoOnGPSDevice, nodeType, Color.RED);

	}

	/**
	 * Every Track with the id gets the node. A new Track is made only when none matches, and only
	 * a new track takes the color.
	 */
	public void event(long id, double[] latlon, Date dateNode, boolean onlyCurrent, Double northAngle,
			String infoOnGPSDevice, NodeType nodeType, Color color) {
		Track tt = null;
		for (int i = 0; i < getTracks().size(); i++) {
			final Track t = getTracks().get(i);
			if (t.getId() == id) {
				t.addNode(latlon[0], latlon[1], dateNode, northAngle, nodeType);
				tt = t;
			}
		}
		if (tt == null) {
			final Track t = new Track(this);
			t.setOnlyCurrent(onlyCurrent);
			t.setId(id, infoOnGPSDevice);
			t.addNode(latlon[0], latlon[1], dateNode, northAngle, nodeType);
			t.setParameter("Color", color);
			tracks.add(t);
		}

		if (mapViewerWithTrack != null) {
			mapViewerWithTrack.change();
		}
		if (mapValue == null && latlon != null) {
			init(latlon);
		}

	}

	/**
	 * Empties both track lists and, for a one-track viewer, its extra drawn items; routes,
	 * selection and the MapValue are kept.
	 */
	public void clear() {
		tracks.clear();
		tracksdata.clear();
		if (mapViewerWithTrack != null && mapViewerWithTrack instanceof IMapViewerWithOneTrack) {
			((IMapViewerWithOneTrack) mapViewerWithTrack).clearMisc();
		}
	}

	private List<RouteExt> routes = new ArrayList<>();

	public List<RouteExt> getRoutes() {
		return routes;
	}

	/**
	 * Keeps at most one route. The argument is cast to RouteExt, so other Route types throw
	 * ClassCastException.
	 */
	public void setRoute(Route r) {
		routes.clear();
		routes.add((RouteExt) r);
	}

	/**
	 * Untyped mode object; its runtime class picks the branch in the hint, route, point and
	 * registration lookups below.
	 */
	Object trackInRealTime2;

	public Object getTrackInRealTime2() {
		return trackInRealTime2;
	}

	public void setTrackInRealTime2(Object trackInRealTime2) {
		this.trackInRealTime2 = trackInRealTime2;
	}

	/**
	 * Converts the configured minutes to milliseconds, for example 5 minutes gives 5 * 60 * 1000 =
	 * 300000. It answers only in the crew-with-angle mode and for the names TimeGreen and
	 * TimeYellow; otherwise it returns null.
	 */
	public Long getLongTime(String name) {
		Long res = null;
		if (getTrackInRealTime2() instanceof TrackInRealTimeLiteImageFromCrewWithAngle) {
			final MapPropertiesUItrackSMP p = (MapPropertiesUItrackSMP) mapViewerWithTrack.getUIProperties();
			if ("TimeGreen".equals(name)) {
				res = p.getCountMinuteToGreen() * 60 * 1000L;
			} else if ("TimeYellow".equals(name)) {
				res = p.getCountMinuteToYellow() * 60 * 1000L;
			}

		}
		return res;
	}

	/**
	 * Branches are tested in order, so an object matching several types takes the first branch. If
	 * no branch applies, the input hint comes back unchanged.
	 */
	public String[] tudedHint(String[] hint, TrackNDData tt) {

		if (getTrackInRealTime2() != null && getTrackInRealTime2() instanceof TrackInRealTimeWithZones && ((TrackInRealTimeWithZones) getTrackInRealTime2()).getLinks() != null) {
			final List<String> list = new ArrayList<>();
			for (Object o : ((TrackInRealTimeWithZones) getTrackInRealTime2()).getLinks()) {
				final Transport2WatchAreaLink t = (Transport2WatchAreaLink) o;
				NavigationDevice device = ((TrackInRealTimeWithZones) getTrackInRealTime2()).getDevices()
						.getDID(t.getTransport().getId(), false);
				if (device != null && device.getId() == tt.getId()) {
					list.add("Зона: " + t.getArea().getName());
				}
			}
			// Appends one zone line per link whose transport maps to this track's device; a 2-line
			// hint with 2 zones becomes 4 lines, with the zones at indexes 2 and 3.
			final String[] h = Arrays.copyOf(hint, hint.length + list.size());
			for (int i = 0; i < list.size(); i++) {
				h[i + hint.length] = list.get(i);
			}
			hint = h;
		} else if (getTrackInRealTime2() != null && (getTrackInRealTime2() instanceof TrackInRealTimeSMP
				|| getTrackInRealTime2() instanceof TrackInRealTimeLite)) {
			TransportExt t = null;
			// The newest node supplies the data shown in the hint.
			final AbstractNDData d = tt.getNodes().get(tt.getNodes().size() - 1);
			NavigationDevice dd = null;
			if (getTrackInRealTime2() != null && getTrackInRealTime2() instanceof TrackInRealTimeSMP) {
				t = ((TrackInRealTimeSMP) getTrackInRealTime2()).getDevices().getTransportByDeviceId(tt.getId());
				// The device record is looked up only for positive ids.
				if (tt.getId() > 0) {
					dd = ((TrackInRealTimeSMP) getTrackInRealTime2()).getDevices()
							.getDID(Long.valueOf(tt.getId()), true);
				}
			} else if (getTrackInRealTime2() != null && getTrackInRealTime2() instanceof TrackInRealTimeLite) {
				t = ((TrackInRealTimeLite) getTrackInRealTime2()).getDevices().getTransportByDeviceId(tt.getId());
			}

			// A transport that is not tracked, or not found, gets an empty array, so no hint lines
			// are shown.
			if (t != null && t.isTracking()) {
				final Object p = mapViewerWithTrack.getUIProperties();
				if (p instanceof MapPropertiesUItrackSMP) {
					hint = ((MapPropertiesUItrackSMP) p).tunedHint(t, (NDData) d, dd);
				} else {
					// Default three-line hint when the viewer's properties are not the SMP type:
					// name, state-icon hint and status, with an empty status when the status or
					// its description is missing.
					hint = new String[3];
					hint[0] = t.getNameSMP();
					hint[1] = "Состояние: " + t.getStateIcon().getHint();
					String st;
					st = "";
					if (t.getTransportStatus() != null && t.getTransportStatus().getDescription() != null)
						st = t.getTransportStatus().getDescription();
					hint[2] = "Статус: " + st;
				}

			} else {
				hint = new String[0];
			}
		} else if (getTrackInRealTime2() != null
				&& getTrackInRealTime2() instanceof TrackInRealTimeLiteImageFromCrewWithAngle) {
			TransportUI t = null;
			final AbstractNDData d = tt.getNodes().get(tt.getNodes().size() - 1);
			t = ((TrackInRealTimeLiteImageFromCrewWithAngle) getTrackInRealTime2()).getDevices()
					.getTransportByDId(tt.getId());

			// If the transport is found but the properties are of another type, the caller's hint
			// is kept.
			if (t != null) {
				final Object p = mapViewerWithTrack.getUIProperties();
				if (p instanceof MapPropertiesUItrackSMP) {
					hint = ((MapPropertiesUItrackSMP) p).tunedHint(t, (NDData) d);
				}

			} else {
				hint = new String[0];
			}
		}
		return hint;
	}

	/**
	 * Returns the registration number ("" when it is null) only when the properties enable real
	 * numbers. It returns null when that option is off, the mode is unknown or no transport
	 * matches.
	 */
	public String showGNMap(TrackNDData tt) {
		final Object p = mapViewerWithTrack.getUIProperties();
		if ((p instanceof MapPropertiesUItrackSMP) && ((MapPropertiesUItrackSMP) p).isShowGosNomerReal()) {
			TransportExt t = null;
			System.out.println(getTrackInRealTime2());
			if (getTrackInRealTime2() != null && getTrackInRealTime2() instanceof TrackInRealTimeSMP) {
				t = ((TrackInRealTimeSMP) getTrackInRealTime2()).getDevices().getTransportByDeviceId(tt.getId());
				if (t != null) {
					return t.getRegNum() == null ? "" : t.getRegNum();
				}
			} else if (getTrackInRealTime2() != null
					&& getTrackInRealTime2() instanceof TrackInRealTimeLiteImageFromCrewWithAngle) {
				final TransportUI t1 = ((TrackInRealTimeLiteImageFromCrewWithAngle) getTrackInRealTime2()).getDevices()
						.getTransportByDId(tt.getId());
				if (t1 != null) {
					// Sets a missing tracking flag to false as a side effect, so later checks see
					// a definite value.
					if (t1.getTracking() == null) {
						t1.setTracking(false);
					}
					return t1.getRegNum() == null ? "" : t1.getRegNum();
				}

			} else if (getTrackInRealTime2() != null && getTrackInRealTime2() instanceof TrackInRealTimeLite) {
				t = ((TrackInRealTimeLite) getTrackInRealTime2()).getDevices().getTransportByDeviceId(tt.getId());
				if (t != null) {
					return t.getRegNum() == null ? "" : t.getRegNum();
				}
			}
		}
		return null;
	}

	/**
	 * Builds a hint from the current GPS point through the viewer's SMP properties. Other modes or
	 * property types give null.
	 */
	public String[] tudedHintGP(TrackNDData tt) {
		String[] hint = null;

		if (getTrackInRealTime2() != null && (getTrackInRealTime2() instanceof TrackInRealTimeSMP
				|| getTrackInRealTime2() instanceof TrackInRealTimeLite)) {
			final Object point = getGPSPoint(tt);
			if (tt != null) {
				final Object p = mapViewerWithTrack.getUIProperties();
				if (p instanceof MapPropertiesUItrackSMP) {
					hint = ((MapPropertiesUItrackSMP) p).tunedHintGP(point);
				}

			}
		}
		return hint;
	}

	/**
	 * Only the crew-with-angle mode forces the STATE node type; in any other mode null leaves the
	 * choice to the caller.
	 */
	public NodeType getNodeType(TrackNDData tt) {
		if (trackInRealTime2 instanceof TrackInRealTimeLiteImageFromCrewWithAngle) {
			return NodeType.STATE;
		}
		return null;
	}

	/**
	 * Negative ids never show a hint. A transport found in a known mode decides through its
	 * tracking flag, and the global showHint flag is the fallback.
	 */
	public boolean isShowHint(TrackNDData tt) {
		if (tt.getId() < 0) {
			return false;
		}
		TransportExt t = null;
		if (getTrackInRealTime2() != null && getTrackInRealTime2() instanceof TrackInRealTimeSMP) {
			t = ((TrackInRealTimeSMP) getTrackInRealTime2()).getDevices().getTransportByDeviceId(tt.getId());
		} else if (getTrackInRealTime2() != null
				&& getTrackInRealTime2() instanceof TrackInRealTimeLiteImageFromCrewWithAngle) {
			final TransportUI t1 = ((TrackInRealTimeLiteImageFromCrewWithAngle) getTrackInRealTime2()).getDevices()
					.getTransportByDId(tt.getId());
			if (t1 != null) {
				if (t1.getTracking() == null) {
					t1.setTracking(false);
				}
				return t1.getTracking();
			}

		} else if (getTrackInRealTime2() != null && getTrackInRealTime2() instanceof TrackInRealTimeLite) {
			t = ((TrackInRealTimeLite) getTrackInRealTime2()).getDevices().getTransportByDeviceId(tt.getId());
		}

		if (t != null) {
			return t.isTracking();
		}
		return this.isShowHint();
	}

	/**
	 * SMP mode reads mapGeop and Lite mode reads mapGeopCurrent, both keyed by transport id, not
	 * device id. When the SMP check yields nothing, the Lite check still runs.
	 */
	public Object getGPSPoint(TrackNDData tt) {
		if (getTrackInRealTime2() != null && getTrackInRealTime2() instanceof TrackInRealTimeSMP) {

			TransportExt t = null;

			t = ((TrackInRealTimeSMP) getTrackInRealTime2()).getDevices().getTransportByDeviceId(tt.getId());
			if (t != null && t.isTracking()) {
				return ((TrackInRealTimeSMP) getTrackInRealTime2()).mapGeop.get(t.getId());
			}
		}
		if (getTrackInRealTime2() != null && getTrackInRealTime2() instanceof TrackInRealTimeLite) {
			TransportExt t = null;

			t = ((TrackInRealTimeLite) getTrackInRealTime2()).getDevices().getTransportByDeviceId(tt.getId());
			if (t != null && t.isTracking()) {
				return ((TrackInRealTimeLite) getTrackInRealTime2()).mapGeopCurrent.get(t.getId());
			}
		}

		return null;
	}

	/**
	 * Gives the tracked transport's route in bus mode; untracked transports and other modes give
	 * null.
	 */
	public Route getRoute(TrackNDData tt) {
		if (getTrackInRealTime2() != null && getTrackInRealTime2() instanceof TrackInRealTimeLiteBus) {

			TransportExt t = null;

			t = ((TrackInRealTimeLite) getTrackInRealTime2()).getDevices().getTransportByDeviceId(tt.getId());
			if (t != null && t.isTracking()) {
				return t.getRoute2();
			}
		}

		return null;
	}

	/**
	 * Asks the new bus mode for the route tied to this track's device.
	 */
	public Route getRouteColor(TrackNDData tt) {
		if (getTrackInRealTime2() != null && getTrackInRealTime2() instanceof TrackInRealTimeLiteBusNew) {
			return ((TrackInRealTimeLiteBusNew) getTrackInRealTime2()).getRouteFromDevice(tt.getId());
		}
		return null;
	}

	/**
	 * Only SMP mode places flags; it passes the viewer context's parent, so the viewer must be
	 * attached.
	 */
	public void setFlag(GeoPosition gp) {
		if (getTrackInRealTime2() != null && getTrackInRealTime2() instanceof TrackInRealTimeSMP) {
			((TrackInRealTimeSMP) getTrackInRealTime2()).setFlag(gp,
					mapViewerWithTrack.getViewerContext().getParentContext());
		}

	}

}
