/*
 * After the row editor's OK is applied, it rechecks the edited group-add row with the form's allow
 * checkbox and refreshes the form's create status display.
 */
package ru.raltezo.vms.ui.transport.report;

import ru.raltezo.common.ui.buttons.OkWithoutSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class DeviceTestingReport4GroupOkWithoutSave extends OkWithoutSave{

    @Override
    public void update(Object object) {
        super.update(object);
        // The form is reached two context levels up from this editor action.
        DeviceTestingReportGroupAddForm form = (DeviceTestingReportGroupAddForm)getContext().getParentContext().getParentContext()
        .getPanel().getObject();
        DeviceTestingReportGroupAddButton.checkCreated((DeviceTestingReport4GroupAdd) object, form.getCheckBoxAllow());
        form.setStatusCreateUI();
    }

}
