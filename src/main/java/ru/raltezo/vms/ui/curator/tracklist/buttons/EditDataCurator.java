/*
 * Builds a DataCuratorEditor for the record selected in a BigContentViewer, keyed by the current
 * page, and asks the viewer factory to open it as a new page under this button's view key.
 */
package ru.raltezo.vms.ui.curator.tracklist.buttons;

import ru.raltezo.common.ui.buttons.EditorButton;
import ru.raltezo.vms.ui.curator.tracklist.DataCuratorEditor;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.DataCurator;

/**
 * Opens the selected curator record on a new DataCuratorEditor page; does nothing for other viewer
 * types or an empty selection.
 */
public class EditDataCurator extends EditorButton {

    @Override
    public void actionPerformed(Object arg0) {
        try {
            if (getContext().getPresentator().getViewer() instanceof BigContentViewer) {
                BigContentViewer bg = (BigContentViewer) getContext().getPresentator().getViewer();
                Object o = bg.getEditInstance();
                if (o == null) return;
                // The selection is cast to DataCurator, so the button suits only viewers listing
                // curator records; the editor's class serves as both page-class arguments.
                DataCuratorEditor e = new DataCuratorEditor(getContext().getKeyPage(), (DataCurator) o);
                getContext().getPresentator().getViewer().getFactory().newPage(e.getClass(), e.getClass(), e, getContext(), getKeyView());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
