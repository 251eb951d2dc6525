/*
 * Applies the entered minute offset to the departure and return times of each selected run and
 * saves each run. The selected runs come from the list panel two context levels up. Afterwards,
 * the schedule on that panel is passed through the RouteScheduleList found four levels up, set
 * back and redrawn, and the form closes.
 */
package ru.raltezo.vms.ui.routeschedule;

import java.util.Calendar;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.vms.ui.HelpUtils;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RouteScheduleRunWSProxy;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleRunExt;

/**ОК: Смещение времени у выбранных выходов
 * 
 *
 */
public class OkMoveTimeRouteScheduleRunButton extends OkWithSave {

	RouteScheduleRunWSProxy proxy = CurrentProxyFactory
		.getProxy(RouteScheduleRun.class);
	
	@Override
	public void actionPerformed(Object message) {
		// The open cell edit is committed before the form object is updated, so a value still
		// being typed is read as the offset.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		Integer offset = ((MoveTimeRouteScheduleRunForm) getObject()).getOffset();
		
		List<RouteScheduleRunExt> list = (List<RouteScheduleRunExt>) getContext().getParentContext().getParentContext().getPanel().getSelectedItems();
		Calendar c = Calendar.getInstance();
		if(offset!=null && list!=null && list.size()>0){
			for(int i=0; i<list.size(); i++){
				if(list.get(i)!=null && list.get(i).getRunAt()!=null){
					c.setTime(list.get(i).getRunAt());
					// Example: 23:50 with an offset of 20 gives 00:10 of the next day before it is
					// passed through the helper. Each time is shifted only when it is set.
					c.add(Calendar.MINUTE, offset);
					list.get(i).setRunAt(HelpUtils.getRouteScheduleRunTime(c.getTime()));
				}
				if(list.get(i)!=null && list.get(i).getReturnAt()!=null){
					c.setTime(list.get(i).getReturnAt());
					c.add(Calendar.MINUTE, offset);
					list.get(i).setReturnAt(HelpUtils.getRouteScheduleRunTime(c.getTime()));
				}
				// Each run is saved, even when both of its times are null.
				proxy.save(InitializedVariable.context, list.get(i));
			}
		}
		
		RouteScheduleExt rsExt = ((RouteScheduleList) 
		getContext().getParentContext().getParentContext().getParentContext().
		getParentContext().getPanel().getObject()).editItems((RouteScheduleExt) 
		getContext().getParentContext().getParentContext().getPanel().getObject());
		getContext().getParentContext().getParentContext().getPanel().setObject(rsExt);
		getContext().getParentContext().getParentContext().getPanel().updateUI();
		close();
	}

}
