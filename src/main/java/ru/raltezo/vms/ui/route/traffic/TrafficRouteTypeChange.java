package ru.raltezo.vms.ui.route.traffic;

import ru.branerix.beanviewer.core.ActionCalculatedObject;

//обрабатывает изменение типа периодичности движения при создании к-та
public class TrafficRouteTypeChange extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
		// Does nothing in either case; the periodicity change triggers no recalculation here.
		if (initializing)
			return;			
	}
	
}
