/*
 * Directory field for choosing Transport2RepeaterLinkExt records, whose value is kept as an array
 * of ids in lID rather than as the entity. setValue accepts either an entity or a Long array and
 * fills lID. The shown text comes from valueToString: for one id it loads the record through the
 * proxy and shows its identifier, and for several it shows a count. getValue returns lID. Typed
 * search text filters by garage number, sorted ascending, and table cells show each link's
 * identifier.
 */
package ru.raltezo.vms.ui.transport;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.client.soap.proxy.vms.Transport2RepeaterLinkWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport2RepeaterLink;
import ru.branerix.ws.objects.vms.entities.ext.Transport2RepeaterLinkExt;

public class Transport2RepeaterLinkListDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T>
{
	public static class Transport2RepeaterLinkDirectoryCellViewer<T> extends DefaultTableCellViewer<T>
    {
        public Transport2RepeaterLinkDirectoryCellViewer(UIFactory<T> factory)
        {
            super(factory);
        }

        public void setValue(Object object)
        {
            // A null cell shows an empty string instead of an identifier.
            super.setValue(object != null ? ((Object) (((Transport2RepeaterLinkExt)object).getIdentifier())) : "");
        }
    }
		
	public Class getTableCellViewerClass()
    {
        return Transport2RepeaterLinkDirectoryCellViewer.class;
    }

    public Transport2RepeaterLinkListDirectoryViewer(UIFactory<T> factory)
    {
        super(factory);
    }

    /**
     * The criteria object is cast to TransportSearchCriteria; the typed text becomes the garage
     * number filter and results are sorted by garageNum ascending, replacing any earlier sort
     * list.
     */
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value)
    {
        ((TransportSearchCriteria)(Object)sc).setGarageNum(value);
        SortObject sortObject = new SortObject();
        sortObject.setDirection(SortObject.DIRECTION_ASC);
        sortObject.setName("garageNum");
        ((TransportSearchCriteria)(Object)sc).setListSort(new SortObject[]{
            sortObject
        });
        return sc;
    }
	
	public void setContentClass(Class<?> cls)
    {
        // The argument is ignored, so the content class is always Transport2RepeaterLinkExt.
        super.setContentClass(Transport2RepeaterLinkExt.class);
    }
	/**
	 * Ids of the chosen links, shared by getValue, setValue and valueToString; null means nothing
	 * is chosen.
	 */
	private Long[] lID;

	/**
	 * When the superclass value is not an entity, the lID last set is returned unchanged.
	 */
	public Object getValue() {
		Object o = super.getValue();
		if (o instanceof Transport2RepeaterLinkExt)
			lID = new Long[] {((Transport2RepeaterLinkExt) o).getId()};
		return lID;
	}

	/**
	 * A value that is not an entity is taken as a Long array, and null clears lID.
	 */
	public void setValue(Object object) {
		if (object instanceof Transport2RepeaterLinkExt)
			lID = new Long[] {((Transport2RepeaterLinkExt) object).getId()};
		else
			lID = (Long[]) object;
		// valueToString reads the lID assigned just above, so the assignment has to come first.
		super.setValue(valueToString(object));
	}

	public String valueToString(Object value) {
		if (lID == null)
			return "";
		// One id triggers a server lookup and shows its identifier, or an empty string if no
		// record is found; three ids show the count text with 3.
		if (lID.length == 1) {
			Transport2RepeaterLinkExt tpi = null;
			Transport2RepeaterLinkWSProxy proxy = (Transport2RepeaterLinkWSProxy) CurrentProxyFactory.getProxy(Transport2RepeaterLink.class);			
			tpi = (Transport2RepeaterLinkExt) proxy._universalGetCurrentObject(InitializedVariable.context, lID[0]);
			if (tpi != null)
				return objectToString(tpi);
			else
				return "";
		} else {
			return "Фильтрация по нескольким объектам (" + lID.length + " шт.)";
		}
	}

	public String objectToString(Object o) {
		if (o == null)
			return "";
		// Shows only the link's identifier.
		return ((Transport2RepeaterLinkExt) o).getIdentifier();
	}
}
