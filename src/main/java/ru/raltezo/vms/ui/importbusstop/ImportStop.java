/*
 * Declares a list view for stop import whose single field shows a BusRouteImporterDB as an action
 * button that starts the import.
 */
package ru.raltezo.vms.ui.importbusstop;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.ActionButton;

@ListView(views = {
		@View(title = "Импорт остановок", actions = {
				
		}, layoutKeys = {
				"tabSplitPercentLayoutManager"
		})
})
public class ImportStop {
	// One importer per view instance; its button label comes from BusRouteImporterDB.getName.
	private BusRouteImporterDB bva = new BusRouteImporterDB();
	
	@ListField(fields = {
			@Field( title = "", order = 10, viewer = ActionButton.class, propertiesLayout = "1")
		})
	public BusRouteImporterDB getBva() {
		return bva;
	}
}
