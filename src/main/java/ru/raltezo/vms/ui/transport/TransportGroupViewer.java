/*
 * Directory viewer for transport-group fields: whatever content class is passed in is replaced by
 * TransportGroup, and both table cells and the text form show a group by its description.
 */
package ru.raltezo.vms.ui.transport;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.ws.objects.vms.entities.TransportGroup;

public class TransportGroupViewer<T> extends FRCAsyncDirectoryViewer<T> {

    public Class getTableCellViewerClass()
    {
        return TransportGroupCellViewer.class;
    }

    public static class TransportGroupCellViewer<T> extends DefaultTableCellViewer<T> {

        public TransportGroupCellViewer(UIFactory<T> factory)
        {
            super(factory);
        }
        @Override
        public void setValue(Object object)
        {
            // A null cell shows an empty string; any non-null value must be a TransportGroup or
            // the cast fails.
            super.setValue(object == null ? "" : ((TransportGroup) object).getDescription());
        }
    }

    public TransportGroupViewer(UIFactory<T> factory) {
        super(factory);
    }
    
    @Override
    public void setContentClass(Class<?> cls)
    {
        super.setContentClass(TransportGroup.class);
    }
    
    @Override
    public String objectToString(Object o) {
        if (o == null) {
            // Null is left to the parent's conversion instead of being cast to a group.
            return super.objectToString(o);
        }
        return ((TransportGroup)o).getDescription();
    }
}
