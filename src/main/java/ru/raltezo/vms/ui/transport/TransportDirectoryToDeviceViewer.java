/*
 * Provides a directory field whose value is an array of ids, shown as text. A single id is
 * resolved to a transport and displayed by its identifier, and several ids are summarised as a
 * count. setValue stores the array in lID, renders it through valueToString and fires change
 * actions. getValue rebuilds a one-element array when the parent holds an AdvancedSearchItem
 * picked from the list. updateSearchCriteria tags the quick search with the
 * "transport_with_device" type and the current user's id, while initButton adds a button that
 * opens TransportList as a new page and a button that sets the value to null.
 */
package ru.raltezo.vms.ui.transport;

import java.util.logging.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.vms.core.ResourceStrings;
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
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.objects.vms.entities.ext.NavigationDeviceExt;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;
import ru.branerix.ws.proxy.UniversalListProxy;

/**
 * Поле  для выбора транспорта.
 * Имеет 2 кнопки - открыть справочник и сбросить значение.
 * @param <T>
 */
public class TransportDirectoryToDeviceViewer<T> extends FRCAsyncDirectoryViewer<T> {

    /**
     * Table cells for this field are drawn by the nested TransportDirectoryToDevice viewer instead
     * of the default cell viewer.
     */
    public Class getTableCellViewerClass() {
        return TransportDirectoryToDevice.class;
    }

    public static class TransportDirectoryToDevice<T> extends DefaultTableCellViewer<T>{

        public TransportDirectoryToDevice(UIFactory<T> factory) {
            super(factory);
        }
        public void setValue(Object object) {
            // A null cell value shows as an empty string; any other value must be an
            // AdvancedSearchItem, whose getValue text is displayed, otherwise the cast throws.
            super.setValue(object==null ? "" : ((AdvancedSearchItem)object).getValue());
        }

    }


    public TransportDirectoryToDeviceViewer(UIFactory<T> factory){
        super(factory);
    }

    /**
     * Дополняет критерий поиска типом поиска, параметром текущего пользователя и строкой быстрого поиска
     */
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value){
        ((AdvancedSearchCriteria)(Object)sc).setType("transport_with_device");
        
        //если известен текущий пользователь, передаем его идентификатор в параметры поиска
        if(InitializedVariable.user!=null && InitializedVariable.user.getId()!=null){
            // A one-element parameter array replaces whatever params the criteria held; when no
            // user id is known, the params are left as they were.
            AdvancedSearchParam[] param=new AdvancedSearchParam[1];
            AdvancedSearchParam par1 = new AdvancedSearchParam();
            par1.setName("user_id");
            // The id becomes text through String.valueOf, so 42L gives "42"; trim removes any
            // surrounding whitespace.
            par1.setValue(String.valueOf(InitializedVariable.user.getId()).trim());
            param[0] = par1;

            ((AdvancedSearchCriteria)(Object)sc).setParams(param);
        }
        ((AdvancedSearchCriteria)(Object)sc).setQuickSearch(value);
        return sc;
    }


    @Override
    public void setContentClass(Class<?> cls){
        // The requested class is ignored and the content class is always AdvancedSearchItem, which
        // matches the casts in the cell viewer and in getValue.
        super.setContentClass(AdvancedSearchItem.class);
    }

    /**
     * Добавляет на панель кнопку открытия справочника и кнопку очистки значения
     * @param panel панель куда добавляем кнопки
     */
    @Override
    protected void initButton(T panel) {
        //кнопка для открытия справочника
        dirEditorButton = new BeanViewerAction<ViewerContext>() {
            @Override
            public void actionPerformed(Object message) {
                buttonActionPerfomed();
            }
        };
        dirEditorButton.setName("");
        dirEditorButton.setIcon(ResourceStrings.btDataEdit);
        dirEditorButton.setHint("Выбор транспорта");
        // getAction builds or reuses the native component from the passed field, and the result is
        // kept so setEditable can show or hide it.
        button = getFactory().getAction(dirEditorButton, button);
        getFactory().setPropertyToComponent("size", "22x22", button);
        getFactory().putObjectToContainer(button, panel, "width 20:20:20, height 22:22:22");

        //чистит значение
        BeanViewerAction<ViewerContext> dirClearButton = new BeanViewerAction<ViewerContext>() {
            @Override
            public void actionPerformed(Object message) {
                // Clearing passes null, which setValue stores as a null lID, so valueToString
                // yields an empty string.
                setValue(null);
            }
        };
        dirClearButton.setName("X");
        dirClearButton.setHint("Очистить");
        buttonClear = getFactory().getAction(dirClearButton, buttonClear);
        getFactory().putObjectToContainer(buttonClear, panel, "width 22, height 22:22:22");
    }

    BeanViewerAction<ViewerContext> dirEditorButton;
    /**
     * Class used to look up the proxy in valueToString; buttonActionPerfomed sets it back to
     * Transport.
     */
    Class<?> cl=Transport.class;
    /**
     * возвращает массив идентификаторов
     */
    @Override
    public Object getValue(){
        // When the parent holds an AdvancedSearchItem chosen from the list, its id replaces lID as
        // a one-element array; otherwise the last array given to setValue is returned as it is.
        Object o = super.getValue();
        if(o instanceof AdvancedSearchItem){
            lID = new Long[]{((AdvancedSearchItem)o).getId()};
        }
        return lID;
    }
    private Long[] lID;
    /**
     * устанавливает массив идентификаторов
     * @param object
     */
    @Override
    public void setValue(Object object){
        // The argument must be null or a Long array; lID is assigned before valueToString runs
        // because that method reads it.
        lID=(Long[])object;
        super.setValue(valueToString(object));
        // Listeners are notified only after the displayed text has been updated.
        changeActionAllPerformed(null);
    }
    public String valueToString(Object value){
        // Either null leads to an empty string, so a cleared field shows no text.
        if(value==null || lID==null){
            return "";
        }
        if(lID.length==1)
        {
            Object transport=null;
            UniversalListProxy proxy = (UniversalListProxy) CurrentProxyFactory.getProxy(cl);
            // With a transport proxy, the single id is treated as a device id: links for that
            // device are fetched, and the transport of a link with no end date and a non-null id
            // is used; if several qualify, the last one in the list wins.
            if(proxy instanceof TransportWSProxy){
                Transport2DeviceLinkWSProxy t2deviceProxy = (Transport2DeviceLinkWSProxy) CurrentProxyFactory.getProxy(Transport2DeviceLink.class);
                Transport2DeviceLinkSearchCriteria t2delSC = new Transport2DeviceLinkSearchCriteria();
                t2delSC.setDeviceIdList(new Long[]{lID[0]});
                SearchResultList searchResult = t2deviceProxy.getList(InitializedVariable.context, t2delSC);
                if(!searchResult.isEmpty()){
                    for(int i=0; i<searchResult.getObjList().length; i++){
                        Transport2DeviceLink link = (Transport2DeviceLink)searchResult.getObjList()[i];
                        if(link.getEndDate()==null && (TransportExt)link.getTransport()!=null && ((TransportExt)link.getTransport()).getId()!=null){
                            transport = (TransportExt)link.getTransport();
                        }
                    }
                }
            }else{
                // Any other proxy resolves the id directly to its current object.
                transport = proxy._universalGetCurrentObject(InitializedVariable.context,lID[0]);
            }
            if(transport!=null){
                return objectToString(transport);
            }else{
                return "";
            }

        }
        // More than one id, or an empty array, yields a count summary; for example, three ids give
        // text ending in "(3 шт.)".
        return new StringBuilder("Фильтрация по нескольким объектам (").append(lID.length).append(" шт.)").toString();
    }


    
    @Override
    public void setEditable(boolean editable) {
        // Editability only toggles the visibility of both buttons; the superclass setEditable is
        // not called here.
        getFactory().setVisibleObject(button, editable);
        getFactory().setVisibleObject(buttonClear, editable);
    }

    @Override
    public String objectToString(Object o) {
        // Null and strings go to the superclass, device and transport extensions use their
        // combined identifier getters, and anything else is cast to AdvancedSearchItem.
        if(o == null || o instanceof String){
            return super.objectToString(o);
        }else{
            if(o instanceof NavigationDeviceExt){
                return ((NavigationDeviceExt)o).getIdentifierDeviceWithTransport();
            }else if(o instanceof TransportExt){
                return ((TransportExt)o).getIdentifierTransportWithGosNomer();
            }else{
                return ((AdvancedSearchItem)o).getValue();
            }
        }
    }
    T button;//кнопка вызова справочника
    T buttonClear;//кнопка очистки

    public void buttonActionPerfomed(){
        try {
            TransportList list;
            // A new TransportList is created on every press, keyed by the current page.
            list =new TransportList(getViewerContext().getKeyPage());
            // The list opens as a new page under the "filterInListForId" view key.
            getFactory().newPage(TransportExt.class, TransportList.class, list, getViewerContext(),"filterInListForId");
            cl=Transport.class;
        } catch (ExceptionInConstructor ex) {
            // A failed list construction is only logged, and the field value stays as it was.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation "+getPresentationClass().getName());
        }
    }

}
