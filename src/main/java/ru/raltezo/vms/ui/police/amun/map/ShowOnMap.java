/*
 * Bean behind a list view with one field. getValue returns a MapValueCoord built once from the
 * given AmunGraphics at zoom 5, and the field annotation sends it to this package's MapViewer,
 * which draws those coordinates.
 */
package ru.raltezo.vms.ui.police.amun.map;

import ru.raltezo.vms.ui.police.amun.AmunGraphics;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;

@ListView(views=@View(
		title="Координаты приемника",
		actions={}
		,layoutKeys="tabSplitPercentLayoutManager"
	))
public class ShowOnMap {

	AmunGraphics graphics;
	MapValueCoord value;
	
	public ShowOnMap(AmunGraphics graphics) {
		this.graphics = graphics;
		value = new MapValueCoord(graphics, 5);
	}
	
	@ListField(fields={@Field(
			title="", order=40
			,propertiesLayout = "1/fill#grow# grow 0"
			,viewer=ru.raltezo.vms.ui.police.amun.map.MapViewer.class)
	})
	public MapValueCoord getValue() {
		return value;
	}
	
}
