/*
 * Starts adding a calibration for a transport only when the transport's current navigation device
 * has configured parameters. It reads the TransportExt from the parent context. It shows an info
 * message and stops when there is no device, or when the parameter list from ParameterNamesViewer
 * is null or empty; otherwise it runs the inherited add.
 */
package ru.raltezo.vms.ui.transport.calibration;

import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

public class AddDeviceCalibration extends AdderButtonInAsyncList {
    @Override
    public void actionPerformed(Object context) {
        NavigationDevice device = ((TransportExt)getContext().getParentContext().getObject()).getCurrentDevice();
        if (device == null) {
            InitializedVariable.factory.runMessageEx(new InfoMessage("К данному ТС не подключено устройство навигации."),
                    new BeanViewerAction[]{new MessageOKButton()});
            return;
        }
        List<DeviceParameterNames> list = ParameterNamesViewer.getParameterListOnDevice(device, 1);
        if (list == null || list.size() == 0){
            InitializedVariable.factory.runMessageEx(new InfoMessage("Подключенное к данному ТС устройство навигации\n не имеет настроенных параметров."),
                    new BeanViewerAction[]{new MessageOKButton()});
        } else {
            super.actionPerformed(context);
            // The panel is looked up by key page after the inherited add has run. Its
            // parameterNames field is then made editable in the viewer and not read-only in the
            // presentation, and the whole panel is redrawn.
            UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
            FieldPresentation fp = panel.getPresentatorForName("parameterNames");
            fp.getViewer().setEditable(true);
            fp.setReadOnly(false);
            panel.updateUI();
        }
    }
}
