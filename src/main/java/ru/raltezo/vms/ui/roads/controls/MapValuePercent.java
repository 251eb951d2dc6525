/*
 * Map value that draws the roads from a statistics list and colors each one by its percentage.
 * setListStat fills the road list and a road-to-percent map. getColor looks up the road's percent
 * and asks the attached viewer's MapPropertiesUIColor for a color, falling back to the superclass
 * color when no viewer is set.
 */
package ru.raltezo.vms.ui.roads.controls;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.vms.ui.roads.roadsonmap.MapValueAll;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

public class MapValuePercent extends MapValueAll {

	public MapValuePercent(double lat, double lon, int zoom) {
		super(lat, lon, zoom);
	}

	MapViewerUiColor viewer;
	
	public MapViewerUiColor getViewer() {
		return viewer;
	}

	public void setViewer(MapViewerUiColor viewer) {
		this.viewer = viewer;
	}

	private HashMap<RoadWA, Integer> percent = new HashMap<RoadWA, Integer>();

	List<RoadControlsMaintence.RoadsStatistic> listStat;

	public List<RoadControlsMaintence.RoadsStatistic> getListStat() {
		return listStat;
	}

	public void setListStat(List<RoadControlsMaintence.RoadsStatistic> listStat) {
		this.listStat = listStat;
		List<RoadWAExt> l = new ArrayList<RoadWAExt>();
		for (RoadControlsMaintence.RoadsStatistic s : listStat){
			// Each statistic's road must be a RoadWAExt, or this cast throws ClassCastException; a
			// null listStat throws NullPointerException in the loop.
			l.add((RoadWAExt) s.getRoad());
			percent.put(s.getRoad(), s.getPersent());
		}
		setList(l);
		
	}

	@Override
	public Color getColor(RoadWA r) {

		if (viewer != null){
			// A road missing from the map yields a null percent, which getColorForPercent turns
			// into the default color.
			return new Color(((MapPropertiesUIColor) viewer.getUIProperties()).getColorForPercent(percent.get(r)));
		}
		
		return super.getColor(r);
	}

	
	
}
