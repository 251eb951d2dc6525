package ru.raltezo.vms.ui.josm.roadwa;

import ru.raltezo.vms.ui.josm.EditorObjectInJosm;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.RoadWA;

/**
 * 
 * Действие при редактировании участка дорог
 * 
 */
public class EditorRoadInJosm extends EditorObjectInJosm {

	/**
	 * Инициализация Josm и загрузка дороги
	 */
	@Override
	protected void init(Object object) {
		// The edited object must be a RoadWA; the page key goes to the JOSM data set for saving.
		JosmMain2.init(frame, (RoadWA) object, ((ViewerContext) getContext()).getKeyPage());
	}

}
