/*
 * Asynchronous directory picker fixed to SubsystemCore entries, whatever class the caller passes.
 * Both the editor text and the table cell show the entry's description.
 */
package ru.raltezo.vms.ui.transport.group;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.ws.objects.core.entities.SubsystemCore;

public class SubsystemViewer<T> extends FRCAsyncDirectoryViewer<T> {

    public Class getTableCellViewerClass()
    {
        return SubsystemCellViewer.class;
    }

    public static class SubsystemCellViewer<T> extends DefaultTableCellViewer<T>
    {
        public SubsystemCellViewer(UIFactory<T> factory) {
            super(factory);
        }

        public void setValue(Object object) {
            // Null gives an empty cell; other values must be SubsystemCore.
            super.setValue((object == null) ? "" : ((SubsystemCore)object).getDescription());
        }
    }

    public SubsystemViewer(UIFactory<T> factory) {
        super(factory);
    }

    @Override
    public void setContentClass(Class<?> cls) {
        // The argument is ignored so the directory always lists SubsystemCore.
        super.setContentClass(SubsystemCore.class);
    }

    @Override
    public String objectToString(Object o) {
        if (o == null)
            return super.objectToString(o);
        // Non-null values are cast to SubsystemCore.
        return ((SubsystemCore)o).getDescription();
    }
}
