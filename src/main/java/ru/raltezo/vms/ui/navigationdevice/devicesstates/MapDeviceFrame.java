/*
 * Bean for a view whose single list field shows a MapValueDevicesStates through
 * MapViewerDevicesStates; the getter and setter are how the bean framework reads and writes that
 * value.
 */
package ru.raltezo.vms.ui.navigationdevice.devicesstates;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;

@ListView(views = {
		@View(title = "Карта движения транспортных средств", actions = {
		}, layoutKeys = {"tabSplitPercentLayoutManager"})
})
public class MapDeviceFrame {

	MapValueDevicesStates mapValueDevicesStates;

    // The empty title leaves only the map viewer itself in the field.
    @ListField(fields = {
            @Field(title = "", order = 500, viewer = MapViewerDevicesStates.class, propertiesLayout = "Split1/h/r/0.2")
    })
	public MapValueDevicesStates getMapValueDevicesStates() {
		return mapValueDevicesStates;
	}

	public void setMapValueDevicesStates(MapValueDevicesStates mapValueDevicesStates) {
		this.mapValueDevicesStates = mapValueDevicesStates;
	}

}
