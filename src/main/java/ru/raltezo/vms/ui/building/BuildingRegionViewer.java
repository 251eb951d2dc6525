/*
 * Directory field viewer for building regions: each BuildingRegion is shown by its description,
 * both in the field text and, through the nested cell viewer, in table cells. The content class is
 * fixed to BuildingRegion. There is no button or search override here, so only display changes.
 */
package ru.raltezo.vms.ui.building;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.ws.objects.vms.entities.BuildingRegion;

public class BuildingRegionViewer<T> extends FRCAsyncDirectoryViewer<T>{

    public Class getTableCellViewerClass() {
        return BuildingRegionCellViewer.class;
    }

    public static class BuildingRegionCellViewer<T> extends
            DefaultTableCellViewer<T> {

        public BuildingRegionCellViewer(UIFactory<T> factory) {
            super(factory);
        }

        @Override
        public void setValue(Object object) {
            // A null value shows as ""; any other value must be a BuildingRegion.
            super.setValue(object == null ? "" : ((BuildingRegion) object)
                    .getDescription());
        }
    }

    public BuildingRegionViewer(UIFactory<T> factory) {
        super(factory);
    }

    @Override
    public void setContentClass(Class<?> clazz) {
        // The argument is ignored; the content stays BuildingRegion.
        super.setContentClass(BuildingRegion.class);
    }

    @Override
    public String objectToString(Object object) {
        if (object == null)
            return super.objectToString(object);
        return ((BuildingRegion) object).getDescription();

    }

}
