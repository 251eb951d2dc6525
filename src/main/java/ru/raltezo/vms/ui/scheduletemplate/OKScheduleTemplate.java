/*
 * OK button for a schedule template that normalizes the day of week and refuses to save when day
 * numbering has gaps or duplicates.
 */
package ru.raltezo.vms.ui.scheduletemplate;

import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ScheduleTemplate;

public class OKScheduleTemplate extends OkWithSave{
	public void actionPerformed(Object message) {
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		ScheduleTemplate st = (ScheduleTemplate)getObject();
		// A day of week of 0 is stored as null.
		if(st != null && st.getDayOfWeek() != null && st.getDayOfWeek() == 0){
			st.setDayOfWeek(null);
		}
		if(st != null && st.getDays() != null){
			// Each number from 1 to n must match exactly one day's numPP. With days 1, 3, the
			// check reports day 2 as missing. At the first problem, the button shows an error and
			// returns without saving or closing.
			for(int i=1; i <= st.getDays().length; i++){
				int countCoincidence = 0;
				for(int j=0; j < st.getDays().length; j++){
					if(i == st.getDays()[j].getNumPP()){
						countCoincidence++;
					}
				}
				if(countCoincidence==0){
					getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("В шаблоне отсутствует " + i + " день"), new BeanViewerAction[]{new MessageOKButton()});
					getContext().getPanel().updateUI();
					return;
				}
				else if(countCoincidence>1){
					getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("В шаблоне дублируется " + i + " день"), new BeanViewerAction[]{new MessageOKButton()});
					getContext().getPanel().updateUI();
					return;
				}
			}
		}
		// `update` and `close` are reached only when every number passed the check, or when there
		// are no days.
		update(st);
		close();
	}	
}
