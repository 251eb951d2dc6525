/*
 * Provides a directory-style field editor for event templates. It holds its value as an array of
 * template ids but displays template descriptions. The constructor loads every template, sorted by
 * description, through the event template web-service proxy into itemsET, and the button action
 * hands that list to a directory presentation page for picking. setValue accepts either one
 * EventTemplate or a Long array, stores the ids in lID and shows the text built by valueToString.
 * Table cells use the nested cell viewer to show a template's description.
 */
package ru.raltezo.vms.ui.event.eventtemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.client.soap.proxy.vms.EventTemplateWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.events.EventTemplateSearchCriteria;
import ru.branerix.ws.objects.events.entities.EventTemplate;

/**
 * Описание класса значений. Колонка в справочнике
 */
public class EventTemplateViewer<T> extends FRCAsyncDirectoryViewer<T> {

    /**
     * Proxy shared by the constructor's list load and by valueToString's lookup of a single
     * template by id.
     */
    EventTemplateWSProxy proxy = (EventTemplateWSProxy) CurrentProxyFactory.getProxy(EventTemplate.class);

    public Class getTableCellViewerClass() {
        return EventTemplateCellViewer.class;
    }

    public static class EventTemplateCellViewer<T> extends DefaultTableCellViewer<T> {

        public EventTemplateCellViewer(UIFactory<T> factory) {

            super(factory);
        }

        public void setValue(Object object) {
            // A null cell shows an empty string; any other value is cast to EventTemplate and
            // shown by its description.
            super.setValue(object == null ? "" : ((EventTemplate) object).getDescription());
        }
    }

    /**
     * Every template returned by the constructor's query, in description order;
     * buttonActionPerfomed passes it to the picker page.
     */
    List<EventTemplate> itemsET = new ArrayList<EventTemplate>();

    public EventTemplateViewer(UIFactory<T> factory) {
        super(factory);

        EventTemplateSearchCriteria sc;
        
        sc = new EventTemplateSearchCriteria();
        // Integer.MAX_VALUE as the count requests the whole result at once rather than a limited
        // batch.
        sc.setCount(Integer.MAX_VALUE);
        sc.appendSorting(SortObject.getInstance("description", SortObject.DIRECTION_ASC));
        SearchResultList sr = proxy.getList(InitializedVariable.context, sc);

        // On an empty result itemsET stays empty, so the picker opens with no entries.
        if (!sr.isEmpty()) {
            itemsET.clear();
            for (int i = 0; i < sr.getObjList().length; i++) {
                EventTemplate wb = (EventTemplate) sr.getObjList()[i];
                itemsET.add(wb);
            }
        } else return;

    }

    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {

        ((EventTemplateSearchCriteria) sc).setQuickSearch(value);
        return sc;
    }

    @Override
    public void setContentClass(Class<?> cls) {
        // The class passed in is ignored and EventTemplate is set instead.
        super.setContentClass(EventTemplate.class);
    }

    /**
     * Ids of the current selection: null until a value is set, one element for a single template,
     * any length when a Long array was given.
     */
    private Long[] lID;

    @Override
    public Object getValue() {
        Object o = super.getValue();
        // If the underlying value is a template, its id replaces lID; otherwise the ids last
        // stored by setValue are returned unchanged.
        if (o instanceof EventTemplate) {
            lID = new Long[] { ((EventTemplate) o).getId() };
        }

        return lID;
    }

    @Override
    public void setValue(Object object) {

        if (object instanceof EventTemplate) {
            lID = new Long[] { ((EventTemplate) object).getId() };
        } else {
            // Non-template values are cast to Long[], so null clears the selection.
            lID = (Long[]) object;
        }

        // lID is assigned before this call because valueToString reads lID, not its argument.
        super.setValue(valueToString(object));
    }

    public String valueToString(Object value) {
        if (lID == null)
            return "";
        else {

            // Example: lID {42} loads template 42 and shows its description, while a length of 3,
            // or 0, shows the several-templates label with that count. A single id whose lookup
            // returns null falls through to the empty string.
            if (lID.length == 1) {
                EventTemplate wb = (EventTemplate) proxy._universalGetCurrentObject(InitializedVariable.context, lID[0]);
                if (wb != null) {
                    return objectToString(wb);
                }
            } else
                return "Отбор по нескольким шаблонам (" + lID.length + " шт.)";

        }
        return "";
    }

    @Override
    public String objectToString(Object value) {
        if (value == null) {
            return super.objectToString(value);
        } else {
            return ((EventTemplate) value).getDescription();
        }
    }

    public void buttonActionPerfomed() {
        try {
            EventTemplateDirectoryPresentation list = new EventTemplateDirectoryPresentation(tunedClass, itemsET);
            // The presentation receives the preloaded template list, so opening the picker runs no
            // new query; any failure is only logged.
            getFactory().newPage(EventTemplate.class, EventTemplateDirectoryPresentation.class, list, getViewerContext(), "filterInListForListId");
        } catch (Exception e) {
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
        }

    }

}
