/*
 * Lets the user pick a navigation device or a transport, shown in one field, and holds the choice
 * as an array of ids. Two buttons open the device list or the transport list, and each sets the
 * class field cl. That field decides in valueToString whether a single id is loaded directly or is
 * looked up through its open transport link. setValue stores the id array first; valueToString
 * then reads that field, not its argument, to build the text. Quick searches run against the
 * device_transport advanced search.
 */
package ru.raltezo.vms.ui.navigationdevice;

import java.util.logging.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.transport.TransportList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.client.soap.proxy.vms.Transport2DeviceLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.AdvancedSearchCriteria;
import ru.branerix.ws.objects.vms.AdvancedSearchItem;
import ru.branerix.ws.objects.vms.AdvancedSearchParam;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.objects.vms.entities.ext.NavigationDeviceExt;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;
import ru.branerix.ws.proxy.UniversalListProxy;

public class DeviceAndTransportDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

    /**
     * Current selection: null for none, otherwise an array where more than one element means
     * several objects.
     */
    private Long[] lID;

    public Class getTableCellViewerClass() {
        return DeviceAndTransportDirectoryCellViewer.class;
    }

    public static class DeviceAndTransportDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {

        public DeviceAndTransportDirectoryCellViewer(UIFactory<T> factory) {
            super(factory);
        }

        @Override
        public void setValue(Object object) {
            // Table cells hold search items, and a null cell shows empty text.
            super.setValue(object == null ? "" : ((AdvancedSearchItem) object).getValue());
        }
    }

    public DeviceAndTransportDirectoryViewer(UIFactory<T> factory) {
        super(factory);
    }

    /**
     * Changes the given criteria in place and returns the same object; it must really be an
     * AdvancedSearchCriteria or the cast fails.
     */
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {

        ((AdvancedSearchCriteria) (Object) sc).setType("device_transport");
        // The two parameters are set only for a logged-in user with an id; otherwise any params
        // already on the criteria stay as they were, while the quick search text is still applied
        // below.
        if (InitializedVariable.user != null && InitializedVariable.user.getId() != null) {
            AdvancedSearchParam[] param = new AdvancedSearchParam[2];

            AdvancedSearchParam par1 = new AdvancedSearchParam();
            par1.setName("user_id");
            par1.setValue(String.valueOf(InitializedVariable.user.getId()).trim());
            param[0] = par1;

            AdvancedSearchParam par2 = new AdvancedSearchParam();
            par2.setName("nd_id_list");
            par2.setValue("1=1");
            param[1] = par2;

            ((AdvancedSearchCriteria) (Object) sc).setParams(param);
        }
        ((AdvancedSearchCriteria) (Object) sc).setQuickSearch(value);
        
        return sc;
        
    }

    @Override
    public void setContentClass(Class<?> cls) {
        // Ignores the requested class, so the list content is always search items.
        super.setContentClass(AdvancedSearchItem.class);
    }
    BeanViewerAction<ViewerContext> dirEditorButton;
    T button;
    BeanViewerAction<ViewerContext> dirEditorButton2;
    T button2;
    T buttonClear;

    @Override
    protected void initButton(T panel) {
        // Builds three 22-pixel-high buttons in this order: device selection, transport selection
        // and clear.
        dirEditorButton = new BeanViewerAction<ViewerContext>() {
            @Override
            public void actionPerformed(Object message) {
                buttonActionPerfomed();
            }
        };
        dirEditorButton.setName("");
        dirEditorButton.setIcon(ResourceStrings.btDataEdit);
        dirEditorButton.setHint("Выбор устройства");

        button = getFactory().getAction(dirEditorButton, button);
        getFactory().setPropertyToComponent("size", "22x22", button);
        getFactory().putObjectToContainer(button, panel, "width 20:20:20, height 22:22:22");

        dirEditorButton2 = new BeanViewerAction<ViewerContext>() {

            @Override
            public void actionPerformed(Object message) {
                buttonActionPerfomed2();
            }
        };
        dirEditorButton2.setName("");
        dirEditorButton2.setIcon(ResourceStrings.btDataEdit);
        dirEditorButton2.setHint("Выбор транспорта");

        button2 = getFactory().getAction(dirEditorButton2, button2);
        getFactory().setPropertyToComponent("size", "22x22", button2);
        getFactory().putObjectToContainer(button2, panel, "width 20:20:20, height 22:22:22");

        BeanViewerAction<ViewerContext> dirClearButton = new BeanViewerAction<ViewerContext>() {
            @Override
            public void actionPerformed(Object message) {
                // Clearing goes through setValue, so the id array and the text are reset and
                // listeners are notified.
                DeviceAndTransportDirectoryViewer.this.setValue(null);
            }
        };
        dirClearButton.setName("X");
        dirClearButton.setHint("Очистить");
        buttonClear = getFactory().getAction(dirClearButton, buttonClear);
        getFactory().putObjectToContainer(buttonClear, panel, "width 22, height 22:22:22");
    }
    /**
     * Holds the class whose proxy valueToString uses; it starts as the device class and is
     * switched by the selection buttons.
     */
    Class<?> cl = NavigationDevice.class;

    @Override
    public Object getValue() {

        // A search item picked from the quick search replaces the stored ids with its own single
        // id; any other value keeps the array from the last setValue.
        Object o = super.getValue();
        if (o instanceof AdvancedSearchItem) {
            lID = new Long[]{((AdvancedSearchItem) o).getId()};
        }
        return lID;
    }

    @Override
    public void setValue(Object object) {
        // Accepts only null or a Long array. The field must be set before the text is built
        // because valueToString reads it.
        lID = (Long[]) object;
        super.setValue(valueToString(object));
        // Notifies change listeners after the text has been updated.
        changeActionAllPerformed(null);
    }

    public String valueToString(Object value) {
        if (lID == null) {
            return "";
        }

        // A single id is resolved to one object and shown through objectToString; if no object is
        // found, the text is empty.
        if (lID.length == 1) {
            Object tpi = null;
            UniversalListProxy proxy = (UniversalListProxy) CurrentProxyFactory.getProxy(cl);
            if (proxy instanceof TransportWSProxy) {
                // The id belongs to a device: show the transport of its open link
                Transport2DeviceLinkWSProxy t2deviceProxy = (Transport2DeviceLinkWSProxy) CurrentProxyFactory.getProxy(Transport2DeviceLink.class);
                Transport2DeviceLinkSearchCriteria t2delSC = new Transport2DeviceLinkSearchCriteria();
                t2delSC.setDeviceIdList(new Long[]{lID[0]});
                SearchResultList sr = t2deviceProxy.getList(InitializedVariable.context, t2delSC);
                if (!sr.isEmpty()) {
                    // Every link in the result is checked; when several have no end date and a
                    // transport with an id, the last one wins.
                    for (int i = 0; i < sr.getObjList().length; i++) {
                        Transport2DeviceLink link = (Transport2DeviceLink) sr.getObjList()[i];
                        if (link.getEndDate() == null && (TransportExt) link.getTransport() != null && ((TransportExt) link.getTransport()).getId() != null) {
                            tpi = (TransportExt) link.getTransport();
                        }
                    }
                }
            } else {
                // Any other proxy loads the id directly as its current object.
                tpi = proxy._universalGetCurrentObject(InitializedVariable.context, lID[0]);
            }
            if (tpi != null) {
                return objectToString(tpi);
            } else {
                return "";
            }
        } else {
            // Several ids show a count message; for example, three ids give text ending in (3
            // шт.).
            return new StringBuilder("Фильтрация по нескольким объектам (").append(lID.length).append(" шт.)").toString();
        }
    }

    public void buttonActionPerfomed() {
        NavigationDeviceList list = new NavigationDeviceList(getViewerContext().getKeyPage());
        // Switches valueToString back to direct lookup through the device proxy.
        cl = NavigationDevice.class;
        getFactory().newPage(NavigationDeviceExt.class, NavigationDeviceList.class, list, getViewerContext(), "filterInListForId");

    }

    public void buttonActionPerfomed2() {
        try {
            TransportList list = new TransportList(getViewerContext().getKeyPage());
            getFactory().newPage(TransportExt.class, TransportList.class, list,
                    getViewerContext(), "filterInListForId");
            // Set only after the page opens without an error; if the transport list constructor
            // throws, cl keeps its previous class and the failure is only logged.
            cl = Transport.class;
        } catch (ExceptionInConstructor e) {
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
        }
    }

    @Override
    public void setEditable(boolean editable) {
        // Editability is shown only by making the three buttons visible or hidden.
        getFactory().setVisibleObject(button, editable);
        getFactory().setVisibleObject(button2, editable);
        getFactory().setVisibleObject(buttonClear, editable);
    }

    @Override
    public String objectToString(Object o) {
        // Null and plain strings use the inherited formatting, devices and transports show their
        // combined identifiers, and anything else is treated as a search item.
        if (o == null || (o instanceof String)) {
            return super.objectToString(o);
        } else if (o instanceof NavigationDeviceExt) {
            return ((NavigationDeviceExt) o).getIdentifierDeviceWithTransport();
        } else if (o instanceof TransportExt) {
            return ((TransportExt) o).getIdentifierTransportWithDevice();
        } else {
            return ((AdvancedSearchItem) o).getValue();
        }
    }
}
