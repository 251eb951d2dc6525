/*
 * Directory field for ContainerSite entities that shows each site by its description, both in the
 * cells of the lookup table and as the text of the field itself.
 */
package ru.raltezo.vms.plugin.viewer;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.ws.objects.vms.entities.ContainerSite;

public class ContainerSiteDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T>
{

    public ContainerSiteDirectoryViewer(UIFactory<T> factory)
    {
        super(factory);
    }

    public static class ContainerSiteCellViewer<T> extends DefaultTableCellViewer<T>
    {

        public ContainerSiteCellViewer(UIFactory<T> factory)
        {
            super(factory);
        }

        @Override
        public void setValue(Object object)
        {
            // A null row renders as an empty cell; a non-ContainerSite value fails the cast.
            super.setValue(object == null ? "" : ((ContainerSite) object).getDescription());
        }
        
    }

    @Override
    public Class getTableCellViewerClass()
    {
        return ContainerSiteCellViewer.class;
    }

    @Override
    public void setContentClass(Class<?> cls)
    {
        // The requested class is ignored; the content class is always ContainerSite.
        super.setContentClass(ContainerSite.class);
    }
    
    @Override
    public String objectToString(Object o)
    {
        if (o == null)
        {
            // Null is handed to the base class rather than converted here.
            return super.objectToString(o);
        }
        return ((ContainerSite) o).getDescription();
    }
    
}
