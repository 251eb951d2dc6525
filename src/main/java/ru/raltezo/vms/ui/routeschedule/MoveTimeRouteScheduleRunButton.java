/*
 * Opens the time shift form for the runs selected in the list, or shows an error asking to select
 * runs when none are. The form page is opened with this action's context as its parent. The form's
 * OK button walks back up through that context to find the selected runs and the schedule.
 */
package ru.raltezo.vms.ui.routeschedule;

import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**Смещение времени у выбранных выходов
 * 
 *
 */
public class MoveTimeRouteScheduleRunButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {

		BigContentViewer<?> bg = (BigContentViewer<?>) getContext().getPresentator()
				.getViewer();

		List<Object> list = bg.getSelectedItems();
		// Passes only for a non-null list with at least one item.
		if(list!=null && (list==null || (list!=null && list.size()>0))){
			MoveTimeRouteScheduleRunForm form = new MoveTimeRouteScheduleRunForm();
			getContext().getPresentator().getViewer().getFactory()
					.newPage(MoveTimeRouteScheduleRunForm.class,
							MoveTimeRouteScheduleRunForm.class, form, getContext());
		}else{
			InitializedVariable.factory.runMessageEx(
					new ErrorMessage(
					"Выберите рейсы, у которых надо сместить время."),
					new BeanViewerAction[] { new MessageOKButton() });
		}
	}

	@Override
	public String getHint() {
		return "Сместить время рейса";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btShiftInterval;
	}
}
