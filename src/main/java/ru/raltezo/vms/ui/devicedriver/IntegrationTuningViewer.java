/*
 * Directory field viewer for picking an IntegrationTuning. The cell and text show the tuning's
 * name, typed text sets the name in the search criteria, and the button opens a list page. That
 * page uses IntegrationTuningListFilter, which adds only a view with OK and Cancel actions to
 * IntegrationTuningList. The list object is created on the first button press and reused after
 * that, so its contents persist between openings.
 */
package ru.raltezo.vms.ui.devicedriver;

import java.util.logging.Logger;

import ru.raltezo.common.integration.IntegrationTuningList;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.core.IntegrationTuningSearchCriteria;
import ru.branerix.ws.objects.core.entities.IntegrationTuning;

public class IntegrationTuningViewer<T> extends FRCAsyncDirectoryViewer<T>{
	
	/**
	 * Created lazily in buttonActionPerfomed and then reused by this viewer instance.
	 */
	IntegrationTuningListFilter list;
	
	
    @ListView(views =
    @View(title = "Настройка плагинов интеграции", keyView = "", actions = {
            @ActionViewer(clazz = OKDirectoryList.class),
            @ActionViewer(clazz = PanelContext.CancelButton.class)
    })
    )
	public static class IntegrationTuningListFilter extends IntegrationTuningList {

	}
	
    public Class getTableCellViewerClass() {
      return IntegrationTuningViewerDirectoryCellViewer.class;
    }

    public static class IntegrationTuningViewerDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {

        public IntegrationTuningViewerDirectoryCellViewer(UIFactory<T> factory) {
            super(factory);
        }

        @Override
        public void setValue(Object object) {
            // Null shows an empty string; any other value must be an IntegrationTuning.
            super.setValue(object == null ? "" : ((IntegrationTuning) object).getName());
        }

    }

    public IntegrationTuningViewer(UIFactory<T> factory) {
        super(factory);
    }

    @Override
    public String objectToString(Object o) {
        // Null is passed to the superclass so its own text for an empty value is used.
        if (o == null) return super.objectToString(o);
        return ((IntegrationTuning) o).getName();
    }

    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {
    	((IntegrationTuningSearchCriteria) (Object) sc).setName(value);
        return sc;
    }

    public void buttonActionPerfomed() {
        try {
            if (list == null) {
                list = new IntegrationTuningListFilter();
            }
            // The page opens first, then the current value is marked as selected; getItems must
            // return an ObjectUIList for the cast below to succeed.
            getFactory().newPage(IntegrationTuning.class, IntegrationTuningListFilter.class, list, getViewerContext(), "");
            Object o = getValue();
            ((ObjectUIList) list.getItems()).setSelection(o);


        } catch (Exception e) {
            // Any exception is logged as severe under the ExtendedDirectoryViewer logger and not
            // rethrown; a failure after newPage leaves the page open without a selection.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
        }
    }
}
