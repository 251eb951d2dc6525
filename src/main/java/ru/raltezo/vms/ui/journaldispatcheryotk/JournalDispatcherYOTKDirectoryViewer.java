/*
 * Directory field editor for journal rows. It shows a row by its identifier and turns typed text
 * into a quick search. On a button press it opens the journal list in its "filterInList" view with
 * the current value preselected.
 */
package ru.raltezo.vms.ui.journaldispatcheryotk;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.JournalDispatcherYOTKSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.JournalDispatcherYOTKExt;

public class JournalDispatcherYOTKDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T>
{

    /**
     * Created on the first button press and reused afterwards, so the same list object serves
     * every later opening.
     */
    JournalDispatcherYOTKList list;

    public Class getTableCellViewerClass()
    {
        return JournalDispatcherYOTKDirectoryCellViewer.class;
    }

    public static class JournalDispatcherYOTKDirectoryCellViewer<T> extends DefaultTableCellViewer<T>
    {

        public JournalDispatcherYOTKDirectoryCellViewer(UIFactory<T> factory)
        {
            super(factory);
        }

        @Override
        public void setValue(Object value)
        {
            // Null becomes an empty cell; any other value must be a JournalDispatcherYOTKExt or
            // the cast fails.
            super.setValue(value == null ? "" : ((JournalDispatcherYOTKExt) value).getIdentifierJournalDispatcherYOTK());
        }
    }

    public JournalDispatcherYOTKDirectoryViewer(UIFactory<T> factory)
    {
        super(factory);
    }

    @Override
    public void setContentClass(Class contentClass)
    {
        // Ignores the requested class and always binds to JournalDispatcherYOTKExt.
        super.setContentClass(JournalDispatcherYOTKExt.class);
    }

    @Override
    public String objectToString(Object value)
    {
        if (value == null)
        {
            return super.objectToString(value);
        } else
        {
            return ((JournalDispatcherYOTKExt) value).getIdentifierJournalDispatcherYOTK();
        }
    }

    /**
     * Puts the typed text into the quick search field; the criteria passed in must be a
     * JournalDispatcherYOTKSearchCriteria.
     */
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String filterValue)
    {
        ((JournalDispatcherYOTKSearchCriteria) sc).setQuickSearch(filterValue);
        return sc;
    }

    public void buttonActionPerfomed()
    {
        // Создаем представления справочника
        try
        {

            if (list == null)
            {
                list = new JournalDispatcherYOTKList();
            }
            getFactory().newPage(JournalDispatcherYOTKExt.class, JournalDispatcherYOTKList.class, list, getViewerContext(),"filterInList");

            // Preselects the field's current value in the list page just opened.
            Object o = getValue();
			((ObjectUIList) list.getItems()).setSelection(o);

        } catch (Exception ex) {
            // Any failure is only logged; no dialog is shown to the user.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation "
                    + getPresentationClass().getName());
        }
    }
}
