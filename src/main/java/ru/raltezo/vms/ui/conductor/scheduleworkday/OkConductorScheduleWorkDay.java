/*
 * Saves one conductor schedule work-day record through the schedule web service when the dialog's
 * OK button is pressed. It first pushes pending cell edits into the bound object and refuses to
 * save a record with no day chosen. On success, the object returned by the service is passed to
 * the parent viewer so the list shows the saved state, and the dialog closes. On a service error
 * the detail message is shown and the dialog stays open.
 */
package ru.raltezo.vms.ui.conductor.scheduleworkday;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.utils.MessagesUtils;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.client.soap.proxy.vms.ConductorScheduleWorkDayWSProxy;
import ru.branerix.ws.objects.vms.entities.ConductorScheduleWorkDay;

/**
 * Кнопка с сохранением для ConductorScheduleWorkDay
 */
public class OkConductorScheduleWorkDay extends OkWithSave{

	@Override
	public void update(Object object) {
		super.update(object);
	}

	@Override
	public void actionPerformed(Object obj) {
		// Stopping the cell editor before updating the main object makes sure a value still being
		// typed is included in the object that is checked and saved.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
        Object object = (ConductorScheduleWorkDay)getObject();
        // A null object skips this check and is passed on to the save call as is.
        if (object != null && ((ConductorScheduleWorkDay)object).getDay() == null){
        	//надо значение дня
			getContext().getParentContext().getPresentator().getViewer().getFactory().
			runMessageEx(new ErrorMessage("Ошибка при сохранении", new String[] {"Нельзя сохранять рабочий день кондуктора с невыбранным днем в шаблоне"}),
                new BeanViewerAction[] {new MessageOKButton()});
			getContext().getPanel().updateUI();
        	return;
        }
        ConductorScheduleWorkDayWSProxy proxy = ((ConductorScheduleWorkDayWSProxy)CurrentProxyFactory.getProxy(ConductorScheduleWorkDay.class));
    	try{
    		// The service's returned object replaces the local one, so the viewer update below
    		// receives what the server stored rather than the edited copy.
    		object = proxy._universalSave(InitializedVariable.context, object);
            getContext().getParentContext().getPresentator().getViewer().update(object, getContext().getParentContext().getAction());
			getContext().getPanel().updateUI();

        }catch (SOAPException  se) {
        	//ошибка
			getContext().getParentContext().getPresentator().getViewer().getFactory().
			runMessageEx(new ErrorMessage("Ошибка при сохранении", new String[] {MessagesUtils.formatMessage(se.getDetailMessage())}),
                new BeanViewerAction[] {new MessageOKButton()});
			getContext().getPanel().updateUI();
        	return;
		}
        // Only reached after a successful save, because every error path returns first.
        close();
    }
  }
