package ru.raltezo.vms.ui.route.traffic;

import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.entities.ext.TrafficRouteExt;

//Сохраняет объект к-та в видимый список после его создания или редактирования
//(вызывается после нажатия на кнопку "Ок" на соответствующей форме)
public class OkSaveTrafficRoute extends OkWithSave {

	@Override
	public void actionPerformed(Object message) {
		this.getContext().getPanel().stopCellEditor();		
        this.getContext().getPanel().updateMainObject();
        // The edited object is taken from the panel context after updateMainObject, so it carries
        // the values just committed.
        TrafficRouteExt st = (TrafficRouteExt)this.getContext().getObject();
        // update runs before close; reversing them would drop the change from the visible list.
        update(st);
        this.close();
		
	}
}
