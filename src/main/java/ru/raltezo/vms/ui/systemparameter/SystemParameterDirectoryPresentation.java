/*
 * Shows the system parameter directory as a table whose rows are the inherited directory items
 * narrowed by a subsystem filter panel that this presentation owns. Each view's content field
 * carries an action bar with add, edit, remove, search and SubsystemControlButton, plus two
 * panels: "filter4system", whose object comes from ExtractorFilterSys4ParPanel, and a
 * search-criteria panel named "sc". The directory class and items go straight to
 * DirectoryPresentation. getItems then passes the result of super.getItems() to the
 * FilterSys4ParPanel held in a field, so the table reflects whatever that panel holds at the
 * moment the list is read. getFilterSys4ParPanel is the public accessor for that panel, and the
 * class also implements FormWithSubsystemFilter.
 */
package ru.raltezo.vms.ui.systemparameter;

import java.util.List;

import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.sysdirectories.DirectoryPresentation;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.core.entities.SystemParameter;

/**
 * Two views of the same directory. The default one confirms with OKButtonLocate. The
 * "filterInList" view confirms with OkAddParameterWithSubsystem.
 */
@ListView(
                views ={
                        @View(
                                        title="Справочник",
                                        actions ={
                                                        @ActionViewer(clazz=OKButtonLocate.class),
                                                        @ActionViewer(clazz=Cancel.class)
                                        }

                        ),

                        @View(
                                        title="Справочник",
                                        keyView="filterInList",
                                        actions ={
                                                        @ActionViewer(clazz=OkAddParameterWithSubsystem.class),
                                                        @ActionViewer(clazz=Cancel.class)
                                        }

                        )

                }

)
public class SystemParameterDirectoryPresentation extends DirectoryPresentation implements FormWithSubsystemFilter{

        // Passes the directory class and item list to DirectoryPresentation as they are. No
        // subsystem filtering happens here; it is applied each time getItems is read.
        public SystemParameterDirectoryPresentation(Class<?> directoryClass, List<?> items) {
                // Java assigns filterSys4ParPanel only after this super call returns. getItems
                // depends on that field, so it has its panel only once construction has passed
                // this point.
                super(directoryClass, items);
        }

        // The two Field entries differ only in keyView, because each view picks the field declared
        // for its own key. Keep their panels and actions in step when one changes.
        @Override
        @ListField(fields =
                        {@Field(
                                        title = "Содержимое",
                                        propertiesLayout = "0/wrap 1, fill#growy#growy 0",
                                        propertiesField = "keyContentView=table",
                                        panels = {
                                                        @PanelField(
                                                                        order = 0,
                                                                        actions= {
                                                                                        @ActionField(clazz = AdderButtonInAsyncList.class),
                                                                                        @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick=true),
                                                                                        @ActionField(clazz = RemoverButtonInAsyncList.class),
                                                                                            @ActionField(clazz = SearchButton.class),
                                                                                      @ActionField(clazz = SubsystemControlButton.class)

                                                                        },
                                                                        classView = @ClassView(
                                                                                        name="filter4system",
                                                                                        order=20,
                                                                                        clazz=FilterSys4ParPanel.class,
                                                                                        extractor=ExtractorFilterSys4ParPanel.class
                                                                        )
                                                        ),
                                                        @PanelField(
                                                                        name = "Фильтр",
                                                                        order = 30,
                                                                        classView = @ClassView(
                                                                                        name="sc",
                                                                                        extractor=ExtractorSearchCrteria.class,
                                                                                        clazz = CommonSearchCriteria.class
                                                                        )
                                                        )
                                        }
                        ),
                        @Field(
                                        title = "Содержимое",
                                        propertiesLayout = "0/wrap 1, fill#growy#growy 0",
                                        keyView="filterInList",
                                        propertiesField = "keyContentView=table",
                                        panels = {
                                                        @PanelField(
                                                                        order = 0,
                                                                        actions= {
                                                                                        @ActionField(clazz = AdderButtonInAsyncList.class),
                                                                                        @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick=true),
                                                                                        @ActionField(clazz = RemoverButtonInAsyncList.class),
                                                                                        @ActionField(clazz = SearchButton.class),
                                                                                         @ActionField(clazz = SubsystemControlButton.class)
                                                                        },
                                                                        classView = @ClassView(
                                                                                        name="filter4system",
                                                                                        order=20,
                                                                                        clazz=FilterSys4ParPanel.class,
                                                                                        extractor=ExtractorFilterSys4ParPanel.class
                                                                        )
                                                        ),
                                                        @PanelField(
                                                                        name = "Фильтр",
                                                                        order = 30,
                                                                        classView = @ClassView(
                                                                                        name="sc",
                                                                                        extractor=ExtractorSearchCrteria.class,
                                                                                        clazz = CommonSearchCriteria.class
                                                                        )
                                                        )

                                        }
                        )
        })
        public List<?>		getItems() {
                // Every list shown passes through the subsystem filter panel, so what appears is
                // the base items narrowed by the subsystem chosen there.
                return getFilterSys4ParPanel().getFilteredSystemParameter(super.getItems());
        }

        // Returns its argument unchanged.
        public SystemParameter editItems(SystemParameter t){
                // No copy is made: the caller receives the very SystemParameter it passed in, so a
                // change made through either reference is seen through both.
                return t;
        }

        // Created once per presentation, so the filter choice lasts as long as this presentation
        // object.
        private FilterSys4ParPanel filterSys4ParPanel = new FilterSys4ParPanel();


        // Returns the one panel instance created with this presentation, never a new one. getItems
        // and every caller of this accessor therefore share a single filter state, and a choice
        // made on the panel affects the next list that getItems builds.
        public FilterSys4ParPanel getFilterSys4ParPanel() {
                return filterSys4ParPanel;
        }


}
