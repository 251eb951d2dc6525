/*
 * Handles OK on the excluded-day edit dialog: it commits edits from the panel, checks the date
 * range, saves the record through the web service, then updates the parent list and closes. A
 * failed range check or a SOAP error shows an error dialog and keeps the edit dialog open. On
 * success, the saved object returned by the service is the one pushed to the list viewer and
 * selected.
 */
package ru.raltezo.vms.ui.conductor.excludedday;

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
import ru.branerix.client.soap.proxy.vms.ConductorExcludedDayWSProxy;
import ru.branerix.ws.objects.vms.entities.ConductorExcludedDay;
import ru.branerix.ws.objects.vms.entities.ext.ConductorExcludedDayExt;

public class OkSaveConductorExcludedDay extends OkWithSave {

    public void actionPerformed(Object obj) {
        // Committing an active cell edit and copying panel values into the main object must come
        // first, or the range check would read stale values.
        getContext().getPanel().stopCellEditor();
        getContext().getPanel().updateMainObject();

        Object object = getObject();

        ConductorExcludedDayExt ced = (ConductorExcludedDayExt)object;

        // Start equal to end fails as well, because start must be strictly before end; if either
        // date is null, the check is skipped and the save goes ahead.
        if (ced.getExcludeFrom() != null && ced.getExcludeTill() != null && !ced.getExcludeFrom().before(ced.getExcludeTill())) {
		    getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Некорректно задан временной интервал"),
		                                                                                                                              new BeanViewerAction[] {new MessageOKButton()});
			getContext().getPanel().updateUI();

            return;
        }


        ConductorExcludedDayWSProxy proxy =
	        (ConductorExcludedDayWSProxy)CurrentProxyFactory.getProxy(ConductorExcludedDay.class);

        try {
		    // The object returned by the service replaces the local one, so the list update and
		    // the selection use the saved version.
		    object = proxy._universalSave(InitializedVariable.context, object );
            getContext().getParentContext().getPresentator().getViewer().update(object, getContext().getParentContext().getAction());

            // The grandparent panel is refreshed to redraw the screen that holds the list.
            getContext().getParentContext().getParentContext().getPanel().updateUI();

            setSelection(object);

            // The dialog closes only after a successful save.
            close();

        }
        catch (SOAPException se) {
            // Only SOAPException is caught; the service's detail message is formatted into the
            // dialog, and the edit dialog stays open for correction.
            getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Ошибка при сохранении", new String[] {MessagesUtils.formatMessage(se.getDetailMessage())
            }),
                                                 new BeanViewerAction[] {new MessageOKButton()});
            getContext().getPanel().updateUI();
        }


    }

}
