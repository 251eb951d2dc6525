/*
 * OK action for editing one driver schedule work day. It commits cell edits into the object and
 * refuses to save while no template day is chosen. Otherwise it saves through the web-service
 * proxy, hands the saved object to the parent viewer and closes. A SOAP failure shows its
 * formatted detail message and keeps the dialog open.
 */
package ru.raltezo.vms.ui.driverscheduleworkday;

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
import ru.branerix.client.soap.proxy.vms.DriverScheduleWorkDayWSProxy;
import ru.branerix.ws.objects.vms.entities.DriverScheduleWorkDay;

public class OkDriverScheduleWorkDay extends OkWithSave{


	/**
	 * Only delegates to OkWithSave.update.
	 */
	public void update(Object rezult) {
		super.update(rezult);
		
		
	}

	public void actionPerformed(Object object) {
		

		// обновление главного объекта в форме
		this.getContext().getPanel().stopCellEditor();
		this.getContext().getPanel().updateMainObject();

		Object obj = (DriverScheduleWorkDay) getObject();
		
		// A null object passes this check and goes on to the save call.
		if (obj != null && ((DriverScheduleWorkDay) obj).getDay() == null) {
			this.getContext().getParentContext().getPresentator()
					.getViewer().getFactory()
					.runMessageEx(new ErrorMessage("Ошибка при сохранении", new String [] {"Нельзя сохранять рабочий день водителя с невыбранным днем в шаблоне"}), 
							new BeanViewerAction[] { new MessageOKButton()});
			this.getContext().getPanel().updateUI();
			return;
		}
		
		DriverScheduleWorkDayWSProxy proxy = (DriverScheduleWorkDayWSProxy)CurrentProxyFactory.getProxy(DriverScheduleWorkDay.class);
		
		try {
			// The object returned by _universalSave replaces the edited one and is passed to the
			// parent viewer along with the parent context's action.
			obj = proxy._universalSave(InitializedVariable.context, obj);
			
			this.getContext().getParentContext().getPresentator().getViewer()
				.update(obj, this.getContext().getParentContext().getAction());
			
			this.getContext().getPanel().updateUI();
		} catch (SOAPException e) {
			this.getContext().getParentContext().getPresentator()
			.getViewer().getFactory()
			.runMessageEx(new ErrorMessage("Ошибка при сохранении", new String [] {MessagesUtils.formatMessage(e.getDetailMessage())}), 
					new BeanViewerAction[] { new MessageOKButton()});
			// Returning here skips close, so the user can correct the data and retry.
			this.getContext().getPanel().updateUI();
			return;
		}
		close();
	
		
	}

}
