/*
 * Declares with beanviewer annotations a list form for FunctionalServices entries, titled as the
 * transport ownership directory, with OK and Cancel actions on the view. getItems only delegates
 * to the superclass; it exists to carry the list field layout annotation. That layout has a button
 * panel with add, edit, remove, icon upload and search actions, and a filter panel bound to
 * DirectoriesSearchCriteria.
 */
package ru.raltezo.vms.ui.transport;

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
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.police.entities.FunctionalServices;

/**
 * Справочник принадлежности ТС. Форма для отображения экземпляров сущности {@link FunctionalServices}
 */
@ListView(views = {
    @View(title = "Справочник принадлежности ТС", actions = {
        @ActionViewer(clazz = OKButtonLocate.class), 
        @ActionViewer(clazz = Cancel.class)
})})
public class TransportFunctionalServicesDirectoryPresentation extends Icon4ObjectDirectoryPresentation {

    public TransportFunctionalServicesDirectoryPresentation(Class<?> directoryClass, List<?> items){
        // The directory class and items go straight to Icon4ObjectDirectoryPresentation.
        super(directoryClass, items);
    }
    // Double-clicking a row triggers the edit action, and the icon adder is tied to the
    // "SecurityWS:getUploadURL" check. The filter panel, at order 30, follows the button panel at
    // order 0 and binds the "sc" class view through ExtractorSearchCrteria.
    @ListField(
            fields = {
                    @Field(title = "Содержимое", propertiesField = "className=ru.branerix.ws.objects.vms.entities.FunctionalServices", content = FunctionalServices.class,
                            panels = {
                                    //1 панель
                                    @PanelField(order = 0, actions = {
                                            @ActionField(clazz = AdderButtonInAsyncList.class),
                                            @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
                                            @ActionField(clazz = RemoverButtonInAsyncList.class),
                                            //кнопка добавления иконки
                                            @ActionField(clazz = AdderIcon.class, checks = @Check(checkId = "SecurityWS:getUploadURL")),
                                            @ActionField(clazz = SearchButton.class)
                                    }),
                                    //2 панель
                                    @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", extractor = ExtractorSearchCrteria.class, clazz=DirectoriesSearchCriteria.class))
                            })
            }
    )
    public List<?> getItems() {
        // Returns the superclass items unchanged, so the annotation above decides how they are
        // shown.
        return super.getItems();
    }
}
