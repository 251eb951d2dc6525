/*
 * A toolbar action that creates a new check point and opens its geometry in the map editor, and it
 * stays enabled with nothing selected. The new instance comes from the viewer. It is placed at the
 * workplace's town-centre coordinates, or at a fixed default point when none are known, and takes
 * its code as its name before editing starts.
 */
package ru.raltezo.vms.ui.checkpoint.josm;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.CheckPointExt;

//Кнопка создания и редактирования новой контрольной точки 
public class AddEditNewCheckPoint extends EditorCheckPointInJosm{

	@Override
	public boolean isNotEnableWithEmptySelection() {
		return false;
	}

	@Override
	public String getHint() {
		return "Создать новую КТ и редактировать ее геометрию";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btEditGeomNew;
	}

	@Override
	public void actionPerformed(Object message) {
		try {
			if(getContext().getPresentator().getViewer() instanceof BigContentViewer) {
				BigContentViewer<?> bg = (BigContentViewer<?>) getContext().getPresentator().getViewer();
				Object o = bg.getNewInstance();	
				if(o != null) {
					// coord[0] is used as latitude and coord[1] as longitude, matching the setters
					// below.
					Double[] coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(getContext().getKeyPage()));
					if(coord == null) 
						coord = new Double[] { 58.0508d, 38.8255d };
					CheckPointExt p = (CheckPointExt) o;
					p.setLat(coord[0]);
					p.setLon(coord[1]);
					p.setName(p.getCode());
					editGeomObject(o);
				}
			}
		} catch (Exception e1) {
			// Errors are only printed. If the viewer is not a BigContentViewer, the action does
			// nothing.
			e1.printStackTrace();
		}
	}
}
