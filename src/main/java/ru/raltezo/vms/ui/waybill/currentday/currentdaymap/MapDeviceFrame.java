/*
 * Holds the MapValueDevicesStates that the bean-viewer annotations show through
 * MapViewerDevicesStates, in the left part of a split panel. beforeDestroy empties the
 * shown-on-map id list of the attached WarrantOnCurrentDay, so no vehicle stays marked for the
 * map. It skips the clearing when either the value or its warrant is null.
 */
package ru.raltezo.vms.ui.waybill.currentday.currentdaymap;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;

@ListView(views = { @View(title = "Карта движения транспортных средств", actions = {}, layoutKeys = { "tabSplitPercentLayoutManager" }) })
public class MapDeviceFrame {
	MapValueDevicesStates mapValueDevicesStates;

	@ListField(fields = @Field(title = "", order = 500, viewer = MapViewerDevicesStates.class, propertiesLayout = "Split1/h/r/0.2"))
	public MapValueDevicesStates getMapValueDevicesStates() {
		return mapValueDevicesStates;
	}

	public void setMapValueDevicesStates(MapValueDevicesStates mapValueWithTrack) {
		this.mapValueDevicesStates = mapValueWithTrack;
	}

	public void beforeDestroy(PanelContext pc) {
		if (mapValueDevicesStates != null) {
			if (mapValueDevicesStates.getWarrantOnCurrentDay() != null) {
				mapValueDevicesStates.getWarrantOnCurrentDay().getShowOnMaps().clear();
			}
		}
	}
}
