/*
 * Provides a transport directory field whose open button always shows the list under the
 * "filterInListWithCheckDoc" view key and ignores setKeyView, then preselects the current
 * transport the same way its parent does.
 */
package ru.raltezo.vms.ui.transport;

import java.util.logging.Logger;

import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

/**
 * Расширение класса TransportDirectoryViewer
 * Вызовет фильтрацию по ТС с проверкой документов
 *
 * @param <T> тип нативного компонента
 */
public class TransportDirectoryViewerWithCheckDoc<T> extends TransportDirectoryViewer<T> {

    public TransportDirectoryViewerWithCheckDoc(UIFactory<T> factory){
        super(factory);
    }


    @Override
    public void buttonActionPerfomed(){
        try {
            // Unlike the parent, the cached list is not rebuilt when the page key changes; it is
            // created once per field.
            if(list==null){
                list = new TransportList(getViewerContext().getKeyPage());
            }
            getFactory().newPage(TransportExt.class, TransportList.class, list, getViewerContext(),"filterInListWithCheckDoc");
            Object o = getValue();
            if(o instanceof TransportExt){
                TransportUI t = new TransportUI();
                t.setId(((TransportExt)o).getId());
                ((ObjectUIList)(Object)list.getItems()).setSelection(t);
            }
        } catch (Exception ex) {
            // Failures are only logged, and the value stays as it was.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation "+getPresentationClass().getName());
        }
    }

    

}
