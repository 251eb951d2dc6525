/*
 * Map value built from a centre latitude, longitude and zoom that also holds a DataCuratorEditor
 * through a plain getter and setter, adding no logic beyond the superclass constructor.
 */
package ru.raltezo.vms.ui.curator.tracklist.map;

import ru.raltezo.vms.ui.curator.tracklist.DataCuratorEditor;
import ru.raltezo.vms.ui.mapviewer.newmapviewer.MapValueWithTrackNew;

public class MapValueWithTrackCuratorEditor extends MapValueWithTrackNew{
	
	private DataCuratorEditor dataCuratorEditor;

	public MapValueWithTrackCuratorEditor(double lat, double lon, int zoom) {
		super(lat, lon, zoom);
		
	}

	public DataCuratorEditor getDataCuratorEditor() {
		return dataCuratorEditor;
	}

	public void setDataCuratorEditor(DataCuratorEditor dataCuratorEditor) {
		this.dataCuratorEditor = dataCuratorEditor;
	}
	
	

}
