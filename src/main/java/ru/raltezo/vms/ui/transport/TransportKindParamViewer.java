package ru.raltezo.vms.ui.transport;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.ws.objects.vms.entities.TransportKind;

/**
 * Combo viewer for TransportKind values, shown by description.
 */
public class TransportKindParamViewer<T> extends FRCAsyncDirectoryViewer<T> {

    public Class getTableCellViewerClass()
    {
        return TransportKindCellViewer.class;
    }

    public static class TransportKindCellViewer<T> extends DefaultTableCellViewer<T> {

        public TransportKindCellViewer(UIFactory<T> factory)
        {
            super(factory);
        }
        @Override
        public void setValue(Object object)
        {
            super.setValue(object == null ? "" : ((TransportKind) object).getDescription());
        }
    }

    public TransportKindParamViewer(UIFactory<T> factory) {
        super(factory);
    }
    
    /**
     * The requested class is ignored; content is always TransportKind.
     */
    @Override
    public void setContentClass(Class<?> cls)
    {
        super.setContentClass(TransportKind.class);
    }
    
    @Override
    public String objectToString(Object o) {
        if (o == null) {
            return super.objectToString(o);
        }
        return ((TransportKind)o).getDescription();
    }
}
