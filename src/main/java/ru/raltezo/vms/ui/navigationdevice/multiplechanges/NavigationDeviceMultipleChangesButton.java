/*
 * Toolbar action that starts group changes on navigation devices. It reads the selected rows from
 * the presentator's viewer; when at least one row is selected, it opens a new
 * NavigationDeviceMultipleChangesForm page through the factory for the context's page key.
 * Otherwise it shows a warning with a single OK button. The hint and icon describe the button, and
 * isNotEnableWithEmptySelection reports true.
 */
package ru.raltezo.vms.ui.navigationdevice.multiplechanges;

import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class NavigationDeviceMultipleChangesButton extends BeanViewerAction<ViewerContext> {

    @SuppressWarnings("unchecked")
    @Override
    public void actionPerformed(Object message) {

        // The presentator's viewer is cast to BigContentViewer, so this action only works on
        // screens whose viewer has that type.
        List<Object> listSelectedObject = ((BigContentViewer) (getContext().getPresentator().getViewer())).getSelectedItems();
        // A null result and an empty list both lead to the warning branch.
        if (listSelectedObject != null && listSelectedObject.size() > 0) {
            // The form is created empty; the selected objects are not handed to it here.
            NavigationDeviceMultipleChangesForm form = new NavigationDeviceMultipleChangesForm();
            InitializedVariable.getFactory(getContext().getKeyPage()).newPage(NavigationDeviceMultipleChangesForm.class,
                                                                              NavigationDeviceMultipleChangesForm.class,
                                                                              form, getContext(), "");


        } else {
            // The warning goes through the static InitializedVariable.factory field, not the
            // page-keyed lookup used in the other branch.
            InitializedVariable.factory.runMessageEx(new WarningMessage(" Не выбрано ни одного ПН. "),
                                                     new BeanViewerAction[]{new MessageOKButton()});
        }
    }

    @Override
    public String getHint() {
        return "Групповые изменения";
    }

    @Override
    public String getIcon() {
        return ResourceStrings.shapesGroup;
    }


    /**
     * Returns true unconditionally.
     */
    @Override
    public boolean isNotEnableWithEmptySelection() {
        return true;
    }


}
