/*
 * Directory field for choosing an OperationalSignificanceParams record. It shows the chosen record
 * by its identifier, both in table cells and as text, and passes typed text to the quick-search
 * criterion. Its button opens the list page in the filterInList view with the current value
 * preselected. The list bean is created on the first press and reused on later presses.
 */
package ru.raltezo.vms.ui.operationalsignificanceparams;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.OperationalSignificanceParamsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.OperationalSignificanceParams;
import ru.branerix.ws.objects.vms.entities.ext.OperationalSignificanceParamsExt;

public class OperationalSignificanceParamsDirectoryViewer<T> extends
        FRCAsyncDirectoryViewer<T> {

    OperationalSignificanceParamsList list;

    /**
     * Table cell renderer that shows a record's identifier, or an empty string when the value is
     * null.
     */
    public static class OperationalSignificanceParamsDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {

        public OperationalSignificanceParamsDirectoryCellViewer(UIFactory<T> factory) {
            super(factory);
        }

        public void setValue(Object obj) {

            super.setValue((obj == null ? "" : ((OperationalSignificanceParamsExt) obj).getIdentifierOperationalSignificanceParams()));
        }
    }

    public Class getTableCellViewerClass() {
        return OperationalSignificanceParamsDirectoryCellViewer.class;
    }

    /**
     * Конструктор просмотрщика справочника.
     * @param factory UI фабрика
     */
    public OperationalSignificanceParamsDirectoryViewer(UIFactory<T> factory) {
        super(factory);
    }

    @Override
    public void setContentClass(Class<?> objClass) {
        // The argument is ignored, so the content class is always OperationalSignificanceParams.
        super.setContentClass(OperationalSignificanceParams.class);
    }

    @Override
    public String objectToString(Object obj) {
        if (obj == null) {
            return super.objectToString(obj);
        }
        return ((OperationalSignificanceParamsExt) obj).getIdentifierOperationalSignificanceParams();
    }

    /**
     * The criteria must be an OperationalSignificanceParamsSearchCriteria. The text becomes its
     * quick search, and the same object is returned.
     */
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc,
            String text) {
        ((OperationalSignificanceParamsSearchCriteria) sc).setQuickSearch(text);
        return sc;
    }

    public void buttonActionPerfomed() {
        try {
            // Created lazily, so later presses reuse the same list and the items it has loaded.
            if (list == null) {
                list = new OperationalSignificanceParamsList();
            }
            getFactory().newPage(OperationalSignificanceParams.class,
                OperationalSignificanceParamsList.class,
                list, getViewerContext(), "filterInList");

            Object o = getValue();

            ((ObjectUIList) list.getItems()).setSelection(o);
        } catch (Exception e) {
            // Any failure while opening the page or setting the selection is only logged as severe
            // and is not rethrown.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).
                    severe("Can't create directory presentation " +
                    getPresentationClass().getName());
        }
    }
}
