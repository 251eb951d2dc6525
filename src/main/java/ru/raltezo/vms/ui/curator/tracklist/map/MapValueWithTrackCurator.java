/*
 * Map value built from a centre latitude, longitude and zoom that also carries a CuratorTrackList;
 * MapViewerDataCurator casts its value to this type to read that list's curator tracks.
 */
package ru.raltezo.vms.ui.curator.tracklist.map;

import ru.raltezo.vms.ui.curator.tracklist.CuratorTrackList;
import ru.raltezo.vms.ui.mapviewer.newmapviewer.MapValueWithTrackNew;

public class MapValueWithTrackCurator extends MapValueWithTrackNew{
	
	private CuratorTrackList curatorTrackList;

	public MapValueWithTrackCurator(double lat, double lon, int zoom) {
		super(lat, lon, zoom);
		
	}

	public CuratorTrackList getCuratorTrackList() {
		return curatorTrackList;
	}

	public void setCuratorTrackList(CuratorTrackList curatorTrackList) {
		this.curatorTrackList = curatorTrackList;
	}
	

}
