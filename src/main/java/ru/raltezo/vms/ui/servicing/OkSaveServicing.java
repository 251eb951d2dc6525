/*
 * Implements the OK button of the servicing editor. It commits pending edits and rejects a record
 * whose start is after its end with an error dialog. Otherwise it saves the object and closes.
 */
package ru.raltezo.vms.ui.servicing;

import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.ServicingExt;

public class OkSaveServicing extends OkWithSave {

    @Override
    public void actionPerformed(Object message) {

        // The cell editor is stopped and the main object updated first, so a value still being
        // typed is included in the check and the save.
        getContext().getPanel().stopCellEditor();
        getContext().getPanel().updateMainObject();

        ServicingExt s = (ServicingExt) getObject();
        // Equal start and end pass; only a start strictly later than the end is refused, and close
        // is not called.
        if (s.getStartAt().after(s.getEndAt())) {
            getContext().getParentContext().getPresentator().getViewer().getFactory().
                    runMessageEx(new ErrorMessage("Некорректно задан временной интервал"), new BeanViewerAction[]{new MessageOKButton()});

            getContext().getPanel().updateUI();

            return;
        }
        update(getObject());
        close();
    }
}
