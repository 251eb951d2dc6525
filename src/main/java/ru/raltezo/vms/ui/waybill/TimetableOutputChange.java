/*
 * Field-change handler on a warrant form: once a timetable output is chosen, its route, start and
 * end times, work change and work schedule are copied into the warrant and the panel is redrawn.
 */
package ru.raltezo.vms.ui.waybill;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.TimetableOutput;
import ru.branerix.ws.objects.vms.entities.Warrant;

public class TimetableOutputChange extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
		if (!initializing) {
			FieldPresentation fp = getContext().getPresentator();
			getContext().getParentContext().getPanel().updateField(fp);
			TimetableOutput tto = null;
			// A cleared field leaves tto null, so the warrant keeps its previous values.
			if (fp.getViewer().getValue() != null) {
				tto = (TimetableOutput) fp.getViewer().getValue();
			}
			UISetter panel = getContext().getParentContext().getPanel();
			// Form values are written to the main object before the copy below; the copied values
			// reach the screen only through updateUI.
			panel.updateMainObject();

			// перенесём данные из выхода расписания в наряд
			if (tto != null) {
				Warrant w = (Warrant) getContext().getParentContext().getObject();
				w.setRoute(tto.getRoute());
				w.setStartAt(tto.getOutputOnRoute());
				w.setEndAt(tto.getReturnWithRoute());
				w.setWorkChange(tto.getWorkChange());
				w.setScheduleOfWork(tto.getScheduleOfWork());
			}

			panel.updateUI();
		}
	}
}
