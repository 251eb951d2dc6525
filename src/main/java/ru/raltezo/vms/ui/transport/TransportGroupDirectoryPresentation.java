/*
 * Describes, through beanviewer annotations, the transport-group directory screen as two list
 * views told apart by key view. The default view has locate-OK and cancel actions and a list with
 * add, edit (also on double click), remove, icon upload, search and group-priority buttons, plus a
 * filter panel. The "filterInListForListId" view is a split list with only a search button and the
 * same filter panel. Items come from the parent directory presentation, and each new entry starts
 * as a blank TransportGroupExt.
 */
package ru.raltezo.vms.ui.transport;

import java.util.List;

import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.raltezo.common.ui.buttons.OKDirectoryListFilter;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.vms.ui.crew.AdderIcon;
import ru.raltezo.vms.ui.directories.Icon4ObjectDirectoryPresentation;
import ru.raltezo.vms.ui.navigationdevice.UpdateGroupPriorityVMSButton;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.TransportGroupExt;

/**
 * The second view and the second content field share the key view "filterInListForListId", which
 * pairs the filter layout with its own OK and cancel buttons; the unkeyed entries make up the
 * default view.
 */
@ListView(views = { 
		@View(title = "Справочник групп ТС", actions = { @ActionViewer(clazz = OKButtonLocate.class), @ActionViewer(clazz = Cancel.class)}),
		@View(title = "Справочник групп ТС", keyView = "filterInListForListId", actions = { @ActionViewer(clazz = OKDirectoryListFilter.class), @ActionViewer(clazz = PanelContext.CancelButton.class)}, layoutKeys = "tabSplitPercentLayoutManager" ),
})

public class TransportGroupDirectoryPresentation extends Icon4ObjectDirectoryPresentation{
	//Конструктор
    public TransportGroupDirectoryPresentation(Class<?> directoryClass, List<?> items) {
        super(directoryClass, items);
    }
    
    // The content-field annotations sit on the getter, so the list returned by getItems is what
    // each view shows. The icon adder appears only when the check "SecurityWS:getUploadURL"
    // passes. Both views bind the filter panel "sc" to a DirectoriesSearchCriteria through
    // ExtractorSearchCrteria.
    @Override
    @ListField(fields = {
            @Field(title = "Содержимое", propertiesField = "className=ru.branerix.ws.objects.vms.entities.ext.TransportGroupExt", panels = {
                    @PanelField(order = 0, actions = {
                    		@ActionField(clazz = AdderButtonInAsyncList.class),
                    		@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
                    		@ActionField(clazz = RemoverButtonInAsyncList.class), 
                    		@ActionField(clazz = AdderIcon.class, checks = @Check(checkId = "SecurityWS:getUploadURL")),
                    		@ActionField(clazz = SearchButton.class),
                    		@ActionField(clazz = UpdateGroupPriorityVMSButton.class) }
                    ),
                    @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", extractor = ExtractorSearchCrteria.class, clazz = DirectoriesSearchCriteria.class)) }
            ),
            @Field(title = "Содержимое", keyView = "filterInListForListId", viewer = ListViewer.class, propertiesField = "className=ru.branerix.ws.objects.vms.entities.ext.TransportGroupExt", propertiesLayout = "Split1/v/l/0.8", panels = {
            		@PanelField(name = "Основное меню", order = 10, actions = { @ActionField(clazz = SearchButton.class) }), 
            		@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", extractor = ExtractorSearchCrteria.class, clazz = DirectoriesSearchCriteria.class)) }, content = TransportGroupExt.class)
    })
    
    //Возврат списка элементов
	public List<?> getItems()
    {
        return super.getItems();
    }

    @Override
    public TransportGroupExt createItems()
    {
        // Supplies each new item as a blank TransportGroupExt; no fields are set here.
        return new TransportGroupExt();
    }

    
}
