/*
 * Directory field that picks one or more ContainerSite records as a filter and holds the choice as
 * an array of ids. setValue and getValue exchange that array with callers. The displayed text
 * comes from valueToString: the site's name fetched from the service for one id, or a count for
 * several. Typed text narrows the lookup list by name.
 */
package ru.raltezo.vms.plugin.viewer;

import java.util.logging.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.vms.ui.contractor.ContractorList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.client.soap.proxy.vms.ContainerSiteWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.ContainerSiteSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ContainerSite;

public class ContainerSiteListDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T>
{

    /**
     * Shared selection: written by setValue and getValue, read by valueToString, which ignores its
     * own argument.
     */
    private Long[] lID;
    
    public ContainerSiteListDirectoryViewer(UIFactory<T> factory)
    {
        super(factory);
    }

    public static class ContainerSiteDirectoryCellViewer<T> extends DefaultTableCellViewer<T>
    {

        public ContainerSiteDirectoryCellViewer(UIFactory<T> factory)
        {
            super(factory);
        }

        @Override
        public void setValue(Object object)
        {
            super.setValue(object == null ? "" : ((ContainerSite) object).getName());
        }
        
    }
    
    /**
     * The typed text becomes the name filter on the same criteria object, which must be a
     * ContainerSiteSearchCriteria or the cast throws.
     */
    @Override
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value)
    {
        ((ContainerSiteSearchCriteria) (Object) sc).setName(value);
        return sc;
    }

    @Override
    public Class getTableCellViewerClass()
    {
        return ContainerSiteDirectoryCellViewer.class;
    }

    @Override
    public void setContentClass(Class<?> cls)
    {
        super.setContentClass(ContainerSite.class);
    }

    @Override
    public Object getValue()
    {
        Object o = super.getValue();
        // A site picked in the base viewer replaces the stored ids with its single id; otherwise
        // the ids set last come back unchanged, possibly null.
        if (o instanceof ContainerSite)
        {
            lID = new Long[]
            {
                ((ContainerSite) o).getId()
            };
        }

        return lID;
    }

    @Override
    public void setValue(Object object)
    {
        if (object instanceof ContainerSite)
        {
            lID = new Long[]
            {
                ((ContainerSite) object).getId()
            };
        }
        else
        {
            // Null clears the selection; a value that is neither a ContainerSite nor a Long[]
            // throws ClassCastException.
            lID = (Long[]) object;
        }
        // lID must be assigned before this call because valueToString reads the field.
        super.setValue(valueToString(object));
    }

    public String valueToString(Object value)
    {
        if (lID == null)
        {
            return "";
        }
        // A single id means one service round trip for the name; an id the service does not return
        // shows as "".
        if (lID.length == 1)
        {
            ContainerSite cs = null;
            ContainerSiteWSProxy proxy = (ContainerSiteWSProxy)
            CurrentProxyFactory.getProxy(ContainerSite.class);
            cs = proxy._universalGetCurrentObject(InitializedVariable.context, lID[0]);
            if (cs != null)
            {
                return objectToString(cs);
            }
            else
            {
                return "";

            }
        }
        else
        {
            // Two or more ids, and also an empty array, show a count, e.g. three ids give
            // "Фильтрация по нескольким объектам (3 шт.)".
            return "Фильтрация по нескольким объектам (" + lID.length + " шт.)";
        }
    }
    
    @Override
    public String objectToString(Object o)
    {
        if (o == null)
        {
            return "";
        }
        return ((ContainerSite) o).getName();
    }

    @Override
    public void buttonActionPerfomed(){
        try{
            ContractorList list = new ContractorList();
            // Opens the selection page in "filterInList" mode; any failure is only logged at
            // SEVERE under ExtendedDirectoryViewer's logger.
            getFactory().newPage(ContainerSite.class , ContainerSite.class, list, getViewerContext(), "filterInList");
        }
        catch (Exception e){        
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
        }
    }

}
