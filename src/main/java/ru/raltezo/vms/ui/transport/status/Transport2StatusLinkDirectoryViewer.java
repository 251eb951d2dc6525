/*
 * Provides a directory field viewer for Transport2StatusLink values. Both the field text and the
 * table cell render a link through showLinkInfo: the vehicle's registration number, the status
 * description, and the begin and end dates, with " - " for a missing date. The button opens a
 * Transport2StatusLinkList page in its "filterInList" view and preselects the current value.
 */
package ru.raltezo.vms.ui.transport.status;

import java.text.SimpleDateFormat;
import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport2StatusLink;

@SuppressWarnings("serial")
public class Transport2StatusLinkDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {
    public Class getTableCellViewerClass() {
        return Transport2StatusLinkDirectoryCellViewer.class;
    }
    
    public static class Transport2StatusLinkDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {
        public Transport2StatusLinkDirectoryCellViewer(UIFactory<T> factory) {
            super(factory);
        }
        
        @Override
        public void setValue(Object object) {
            // A null cell shows as an empty string, and any other value must be a
            // Transport2StatusLink.
            super.setValue(object == null ? "" : showLinkInfo((Transport2StatusLink)object));
        }
    }
   /**
    * This single static formatter uses day.month.year with 24-hour time and seconds, and all
    * viewers share it.
    */
   static SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss"); 
   public static String showLinkInfo(Transport2StatusLink t2s){
        // The text is built as "ТС: <regNum> -> <status description> с <begin> по <end>". A null
        // begin or end date prints " - ", so an open-ended link ends in "по  - ".
        return "ТС: ".concat(t2s.getTransport().getRegNum()).concat(" -> ").concat(t2s.getStatus().getDescription()).concat(" с ").concat(t2s.getBeginDate()==null? " - ": df.format(t2s.getBeginDate()))
                .concat(" по ").concat(t2s.getEndDate()==null? " - ": df.format(t2s.getEndDate()));
    }

    public Transport2StatusLinkDirectoryViewer(UIFactory<T> uif) {
        super(uif);
    }

    @Override
    public String objectToString(Object o) {
        if(o==null) return super.objectToString(o);
        Transport2StatusLink item = (Transport2StatusLink)o;
        return showLinkInfo(item);
    }
   public String valueToString(Object o) {
        // A null value falls back to the superclass objectToString, just as in objectToString.
        if(o==null) return super.objectToString(o);
        Transport2StatusLink item = (Transport2StatusLink)o;
        return showLinkInfo(item);
    }

    @Override
   public void setContentClass(Class<?> cls) {
        // The requested class is ignored, and the content class is always set to
        // Transport2StatusLink.
        super.setContentClass(Transport2StatusLink.class);
    }
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {
        // The search criteria come back unchanged, and the typed value is ignored.
        return sc;
    }
    public void buttonActionPerfomed() {
        try {
            // The list page model is created on the first click and reused on later clicks, so its
            // filter settings persist between openings.
            if (list == null) list = new Transport2StatusLinkList(getViewerContext().getKeyPage());
            getFactory().newPage(Transport2StatusLink.class, Transport2StatusLinkList.class,
                              list, getViewerContext(), "filterInList");    
            // The viewer's current value is selected in the opened list.
            Object o = getValue();
            ((ObjectUIList)list.getItems()).setSelection(o);
        }catch (Exception err){
                // Any failure while opening the page is only logged as severe and never reaches
                // the caller.
                Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
        }
    }
 
    Transport2StatusLinkList list;
 }
