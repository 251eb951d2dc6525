/*
 * Directory field for device parameter names, whose table cells and text both show the description
 * of a DeviceParameterNames item. The content class is fixed to that type whatever class is
 * requested.
 */
package ru.raltezo.vms.ui.navigationdevice;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;

public class DeviceParameterNamesViewer<T> extends FRCAsyncDirectoryViewer<T> {

    public Class getTableCellViewerClass() {
        return DeviceParameterNamesCellViewer.class;
    }
    
    public static class DeviceParameterNamesCellViewer<T> extends DefaultTableCellViewer<T> {

        public DeviceParameterNamesCellViewer(UIFactory<T> factory) {
            super(factory);
        }

        @Override
        public void setValue(Object object) {
            // A null cell shows empty text.
            super.setValue(object == null ? "" : ((DeviceParameterNames) object).getDescription());
        }
    }
    
    public DeviceParameterNamesViewer(UIFactory<T> factory) {
        super(factory);
    } 

    @Override
    public void setContentClass(Class<?> cls) {
        super.setContentClass(DeviceParameterNames.class);
    }

    @Override
    public String objectToString(Object o) {
        // Null uses the inherited formatting; any other value must be a DeviceParameterNames or
        // the cast fails.
        if (o==null) return super.objectToString(o);
        return ((DeviceParameterNames) o).getDescription();
    }
    
}
