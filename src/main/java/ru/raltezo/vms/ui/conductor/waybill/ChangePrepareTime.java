/*
 * Keeps work time and preparation duration in step when either preparation time of the waybill
 * changes. It snapshots the old values, writes the edited field into the object, reads the new
 * preparation times and shifts both totals by the same amount. The two dependent fields are
 * redrawn on every run past the initializing guard.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWayBillExt;

/**
 * Обнаружение изменения продолжительности подготовки 
 * для билетно-учетного листа
 */
public class ChangePrepareTime extends ActionCalculatedObject{
	
	/* (non-Javadoc)
	 * @see ru.branerix.beanviewer.core.ActionCalculatedObject
	 * 			#actionPerformed(java.lang.Object)
	 */
	@Override
	public void actionPerformed(Object message) {
		if (initializing)
			return;
	
		ConductorWayBillExt cwb = (ConductorWayBillExt) 
			getContext().getParentContext().getObject();
		
		if(cwb != null && cwb.getPrepareTime1() != null && cwb.getWorkTime() != null &&
				cwb.getPrepareTime2() != null){
			// The old values must be read before updateField, which overwrites the edited
			// preparation time in the object.
			Double oldPrepare1 = cwb.getPrepareTime1();
			Double oldPrepare2 = cwb.getPrepareTime2();
			Double oldWork = cwb.getWorkTime();
			Double oldPrepare = cwb.getPrepareDuration();
		// обнаружение изменения
			FieldPresentation fp = getContext().getPresentator();
			getContext().getParentContext().getPanel().updateField(fp);
			
			cwb = (ConductorWayBillExt) 
				getContext().getParentContext().getObject();
		// получение продолжительности работы и подготовки
			if(cwb != null && cwb.getPrepareTime1() != null && cwb.getPrepareTime2() != null){
				Double prepare1 = cwb.getPrepareTime1();
				Double prepare2 = cwb.getPrepareTime2();
				
				// Both totals move by the sum of the two deltas. With old times 0.5 and 0.25, a
				// new first time of 0.75 and an old work time of 8.0, work becomes 8.25 and the
				// preparation duration also grows by 0.25.
				Double work = oldWork + (prepare1 - oldPrepare1) + 
					(prepare2 - oldPrepare2);
				Double prepare = oldPrepare + (prepare1 - oldPrepare1) + 
					(prepare2 - oldPrepare2);
				
				cwb.setWorkTime(work);
				cwb.setPrepareDuration(prepare);
			}
		}
	
		getContext().getParentContext().getPanel().
				updateUIForPresentatorName("prepareDuration");
		getContext().getParentContext().getPanel().
				updateUIForPresentatorName("workTime");
	}
}
