/*
 * Provides a directory field whose value is a TransportExt, rendered with
 * getIdentifierTransportWithGosNomer. The open button from the superclass calls
 * buttonActionPerfomed, which opens a TransportList page cached per page key and preselects the
 * current transport. initButton appends a clear button that sets the value to null. A "setKeyView"
 * property chooses the view key the list is opened with.
 */
package ru.raltezo.vms.ui.transport;

import java.util.logging.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

/**
 * Поле  для выбора транспорта.
 * Имеет 2 кнопки - открыть справочник и сбросить значение.
 * @param <T>
 */
public class TransportDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {
    
    public Class getTableCellViewerClass() {
        return TransportDirectoryCellViewer.class;
    }
    public static class TransportDirectoryCellViewer<T> extends DefaultTableCellViewer<T>{

        public TransportDirectoryCellViewer(UIFactory<T> factory) {
            super(factory);
        }
        public void setValue(Object object) {
            // Null shows as an empty string; other values must be TransportExt.
            super.setValue(object==null ? "" : ((TransportExt)object).getIdentifierTransport());
        }

    }


    public TransportDirectoryViewer(UIFactory<T> factory){
        super(factory);
    }

    @Override
    public void setContentClass(Class<?> cls){
        // The content class is fixed to TransportExt whatever argument is passed.
        super.setContentClass(TransportExt.class);
    }

    @Override
    public String objectToString(Object o){
        if(o==null){
            return super.objectToString(o);
        }else if(o instanceof TransportExt){
            return ((TransportExt)o).getIdentifierTransportWithGosNomer();
        }else{
            // Any other non-null value is treated as a TransportUI: its id is loaded through the
            // transport proxy for this page and then rendered the same way as a TransportExt.
            TransportWSProxy proxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class, getViewerContext().getKeyPage());
            return ((TransportExt)proxy._universalGetCurrentObject(InitializedVariable.getContext(getViewerContext().getKeyPage()),((TransportUI)o).getId())).getIdentifierTransportWithGosNomer();
        }
    }

    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value){
        ((TransportSearchCriteria)(Object) sc).setQuickSearch(value);
        return sc;
    }

    /**
     * Кнопка действительно очищает значение
     * @param panel панель, в которой размещается кнопка
     */
    @Override
    protected void initButton(T panel) {
        // The superclass adds its buttons first, so the clear button ends up after them in the
        // panel.
        super.initButton(panel);
        BeanViewerAction<ViewerContext> dirClearButton = new BeanViewerAction<ViewerContext>() {
            @Override
            public void actionPerformed(Object message) {
                setValue(null);
            }
        };
        dirClearButton.setName("X");
        dirClearButton.setHint("Очистить");
        buttonClear = getFactory().getAction(dirClearButton, buttonClear);
        getFactory().putObjectToContainer(buttonClear, panel, "width 22, height 22:22:22");
    }


    T buttonClear;
    public void setEditable(boolean editable) {
        super.setEditable(editable);
        // The clear button's visibility follows editability together with whatever the superclass
        // toggles.
        getFactory().setVisibleObject(buttonClear, editable);
    }


    TransportList list;
    public void buttonActionPerfomed(){
        try {
            // The cached list is reused only while it belongs to the same page key; a different
            // page builds a new one.
            if(list==null || !list.getKeyPage().equals(getViewerContext().getKeyPage())){
                list = new TransportList(getViewerContext().getKeyPage());
            }
            // When no setKeyView property was given, the view key defaults to "filterInList".
            getFactory().newPage(TransportExt.class, TransportList.class, list, getViewerContext(),setKeyView==null?"filterInList":setKeyView);
            Object o = getValue();
            // Preselection happens only for a TransportExt value; a TransportUI holding just its
            // id is passed to the list as the selection.
            if(o instanceof TransportExt){
                TransportUI t = new TransportUI();
                t.setId(((TransportExt)o).getId());
                ((ObjectUIList)(Object)list.getItems()).setSelection(t);
            }
        } catch (Exception ex) {
            // Any exception, including one from the selection step, is only logged.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation "+getPresentationClass().getName());
        }
    }
    protected String setKeyView = null;

    @Override
    public void setPropertyField(String key, String value) {
        // The value is captured before the call is passed on, so the superclass still receives
        // every property.
        if("setKeyView".equals(key))  setKeyView = value;
        super.setPropertyField(key, value);
    }

}
