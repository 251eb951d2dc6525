/*
 * Shows a boolean cell that is ticked only when the bound value is a non-empty NoteRoute array.
 */
package ru.raltezo.vms.ui.curator.tracklist.viewers;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.BooleanViewer;
import ru.branerix.ws.objects.vms.entities.NoteRoute;

public class ExistNotesViewer<T> extends BooleanViewer<T> {
    public ExistNotesViewer(UIFactory<T> factory) {
        super(factory);
    }

    public Class getTableCellViewerClass() {
        return ExistNotesViewer.class;
    }

    /**
     * Always returns null, so this viewer hands no value back.
     */
    public Object getValue() {
        return null;
    }

    @Override
    public void setValue(Object object) {
        boolean value = false;
        // Null or an empty array both show false; any other value must be a NoteRoute[] or the
        // cast throws ClassCastException.
        if ((object != null) && (((NoteRoute[]) object).length > 0)) {
            value = true;
        }
        super.setValue(value);
    }
}
