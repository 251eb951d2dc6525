/*
 * Adds a calibration item only when the parent panel passes isValidate. Otherwise it shows an
 * error that a value correspondence cannot be created for an object with unfilled required fields,
 * and the AdderButton behaviour from super.actionPerformed never runs.
 */
package ru.raltezo.vms.ui.transport.calibration;

import ru.raltezo.common.ui.buttons.AdderButton;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class AddCalibrationItem extends AdderButton {
    @Override
    public void actionPerformed(Object context) {
        if (!getContext().getParentContext().getPanel().isValidate()) {
            getContext().getPresentator().getViewer().getFactory().runMessageEx(
                    new ErrorMessage("Нельзя создавать соотношение значений\n для объекта с незаполненными обязательными полями"),
                    new BeanViewerAction[]{new MessageOKButton()});
            return;
        }
        super.actionPerformed(context);
    }
}
