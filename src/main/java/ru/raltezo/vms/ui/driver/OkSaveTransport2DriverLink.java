/*
 * Saves a vehicle-to-driver link when its dialog is confirmed. Cell edits and panel fields are
 * committed, and then two checks run in order. First the begin date must not be after the end
 * date, and then the end date must not be before today. Only after both pass is the inherited
 * update called. A failed check or a SOAP error shows a message, redraws the panel and keeps the
 * dialog open.
 */
package ru.raltezo.vms.ui.driver;

import java.util.Calendar;
import java.util.Date;

import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.utils.MessagesUtils;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.vms.entities.Transport2DriverLink;

public class OkSaveTransport2DriverLink extends OkWithSave {
	public void actionPerformed(Object message) {
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		Transport2DriverLink s = (Transport2DriverLink) getObject();
		if ((s.getBeginDate() != null) && (s.getEndDate() != null) && (s.getBeginDate().after(s.getEndDate()))) {
            getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(
                    new ErrorMessage("Некорректно задан временной интервал"),
                    new BeanViewerAction[] { new MessageOKButton() });
            getContext().getPanel().updateUI();
            return;
		}
		// The start of today is computed in the default time zone of the running JVM.
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		// Hours, minutes, seconds and milliseconds are cleared, so the cutoff is exactly midnight.
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		// An end date of yesterday 23:59 is rejected, while today 00:00 or any later time passes.
		// A null end date skips this check.
		if ((s.getEndDate() != null) && (s.getEndDate().before(c.getTime()))) {
            getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(
                    new ErrorMessage("Дата окончания не может быть меньше текущей даты"),
                    new BeanViewerAction[] { new MessageOKButton() });
            getContext().getPanel().updateUI();
            return;
		}
		
		try {
			update(s);
		} catch (SOAPException se) {
            getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(
                    new ErrorMessage("Ошибка при сохранении", new String[] {MessagesUtils.formatMessage(se.getDetailMessage())}),
                    new BeanViewerAction[] { new MessageOKButton() });
            getContext().getPanel().updateUI();
            return;
		}
		close();
	}
}
