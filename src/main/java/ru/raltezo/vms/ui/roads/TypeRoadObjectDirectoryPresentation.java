/*
 * Declares, through beanviewer annotations, how the directory list of road object types is shown.
 * There are two views with the same title. The default view offers OK and Cancel. The
 * "filterInList" view uses OKDirectoryList, the panel's cancel button and a tab split layout. The
 * getItems override returns the parent's items unchanged; it only carries the field annotations.
 */
package ru.raltezo.vms.ui.roads;

import java.util.List;

import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.vms.ui.crew.AdderIcon;
import ru.raltezo.vms.ui.directories.Icon4ObjectDirectoryPresentation;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.CommonSearchCriteria;

@ListView(views = {
        @View(title = "Тип объекта", actions = {@ActionViewer(clazz = OKButtonLocate.class),
                @ActionViewer(clazz = Cancel.class)}),
        @View(title = "Тип объекта", keyView = "filterInList",
                actions = {@ActionViewer(clazz = OKDirectoryList.class),
                        @ActionViewer(clazz = PanelContext.CancelButton.class)},
                layoutKeys = "tabSplitPercentLayoutManager")
})
public class TypeRoadObjectDirectoryPresentation extends Icon4ObjectDirectoryPresentation {
    // Passes the directory class and item list to the parent unchanged.
    public TypeRoadObjectDirectoryPresentation(Class<?> directoryClass, List<?> items) {
        super(directoryClass, items);
    }

    // The first field belongs to the default view and includes AdderIcon, which is shown only when
    // the check "SecurityWS:getUploadURL" passes. The filterInList field has the same add, edit
    // (also on double-click), remove and search buttons but no AdderIcon. Both fields attach a
    // "Фильтр" panel at order 30, bound to a CommonSearchCriteria named "sc" through
    // ExtractorSearchCrteria.
    @Override
    @ListField(fields = {
            @Field(title = "Содержимое", propertiesLayout = "0/wrap 1, fill#growy#growy 0", panels = {
                    @PanelField(order = 0, actions = {@ActionField(clazz = AdderButtonInAsyncList.class),
                            @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
                            @ActionField(clazz = RemoverButtonInAsyncList.class),
                            @ActionField(clazz = AdderIcon.class, checks = {@Check(checkId = "SecurityWS:getUploadURL")}),
                            @ActionField(clazz = SearchButton.class)}),
                    @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc",
                            extractor = ExtractorSearchCrteria.class, clazz = CommonSearchCriteria.class))
            }),
            @Field(title = "Содержимое", propertiesLayout = "0/wrap 1, fill#growy#growy 0", keyView = "filterInList",
                    panels = {
                            @PanelField(order = 0, actions = {@ActionField(clazz = AdderButtonInAsyncList.class),
                                    @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
                                    @ActionField(clazz = RemoverButtonInAsyncList.class), @ActionField(clazz = SearchButton.class)}),
                            @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc",
                                    extractor = ExtractorSearchCrteria.class, clazz = CommonSearchCriteria.class))
                    })})
    public List<?> getItems() {
        return super.getItems();
    }
}
