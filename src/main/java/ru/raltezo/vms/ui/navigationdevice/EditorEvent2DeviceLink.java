/*
 * Opens the inherited editor for an event-to-device link, then decides whether its save-and-close
 * action is shown. The action is visible by default and hidden when the first selected link
 * finished before the current time.
 */
package ru.raltezo.vms.ui.navigationdevice;

import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.events.entities.Event2Device;

public class EditorEvent2DeviceLink extends EditorButtonInAsyncList {

    @Override
    public void actionPerformed(Object event) {
        super.actionPerformed(event);
        
        UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
        List<Object> l = ((BigContentViewer)getContext().getPresentator().getViewer()).getSelectedItems();
        // Reset to visible every time, so a hidden state left by an earlier finished link does not
        // carry over.
        panel.setVisibleToAction(OkWithSave.class, true);
        if (l != null && l.size() > 0) {
            Event2Device link = (Event2Device) l.get(0);
            if (link.getFinishDate() != null && link.getFinishDate().before(new Date())) {
                panel.setVisibleToAction(OkWithSave.class, false);
            }
        }
    }
}
