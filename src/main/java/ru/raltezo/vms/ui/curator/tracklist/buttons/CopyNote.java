/*
 * Reads the item being edited in the presentator's BigContentViewer and passes it, cast to
 * NoteRoute, to setCopy on the DataCuratorEditor held by the parent context.
 */
package ru.raltezo.vms.ui.curator.tracklist.buttons;

import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.curator.tracklist.DataCuratorEditor;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.NoteRoute;

/**
 * Keeps the selected note in the editor as the copy source; disabled while nothing is selected.
 */
public class CopyNote extends BeanViewerAction<ViewerContext> {
    @Override
    public boolean isNotEnableWithEmptySelection() {
        return true;
    }

    @Override
    public String getHint() {
        return "Копировать заметку";
    }

    @Override
    public String getIcon() {
        return ResourceStrings.btCopy;
    }

    @Override
    public void actionPerformed(Object message) {

        // The viewer is cast before the try block, so this action relies on its presentator being
        // a BigContentViewer.
        BigContentViewer bg = (BigContentViewer) getContext().getPresentator().getViewer();
        try {
            // A selection that is not a NoteRoute fails the cast before setCopy is called; the
            // exception is only printed.
            Object o = bg.getEditInstance();
            // An empty selection is ignored.
            if (o == null) return;
            ((DataCuratorEditor) getContext().getParentContext().getObject()).setCopy((NoteRoute) o);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
