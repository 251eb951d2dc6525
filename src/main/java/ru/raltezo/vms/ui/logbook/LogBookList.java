/*
 * Shows LogBook entities in a list form built from bean-viewer annotations. There are two views
 * with the same title: a plain one, and one keyed "filterInList" that adds OK and Cancel actions.
 * Each view gets its own list field with add, edit, remove and search buttons and a filter panel.
 * The filter panel is bound to LogBookSearchCriteria. The list is an ObjectUIList, and the form
 * reuses that list's own search criteria. Deletion goes through the LogBook web-service proxy by
 * entity id.
 */
package ru.raltezo.vms.ui.logbook;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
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
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.LogBookWSProxy;
import ru.branerix.ws.objects.vms.LogBookSearchCriteria;
import ru.branerix.ws.objects.vms.entities.LogBook;

/**
 * The second view is picked by keyView "filterInList", and the second field descriptor on getItems
 * carries the same key, so each view shows its own copy of the list field.
 */
@ListView( 
 views = {
	
        @View(title = "Журнал учета работ", actions = {
                
        }, layoutKeys = "tabSplitPercentLayoutManager"),

        @View(title = "Журнал учета работ", keyView = "filterInList", actions = {
                @ActionViewer(clazz = OKDirectoryList.class),
                @ActionViewer(clazz = PanelContext.CancelButton.class),
			
        }, layoutKeys = "tabSplitPercentLayoutManager")
})
public class LogBookList {
	
    // Declared as a List but created as an ObjectUIList, which the constructor relies on when it
    // casts it back.
    private List<LogBook> items;
    // The proxy is looked up by entity class and cast to LogBookWSProxy once, when the object is
    // built.
    LogBookWSProxy proxy = (LogBookWSProxy) CurrentProxyFactory.getProxy(LogBook.class);
    // This initial criteria object is discarded by the constructor and replaced with the list's
    // own criteria.
    LogBookSearchCriteria searchCriteria = new LogBookSearchCriteria();
	
    public LogBookList() {
        super();
        // The list must be created before the next line, because that line casts items to
        // ObjectUIList to read its criteria.
        items = new ObjectUIList(LogBook.class);
        // Sharing the list's criteria instance means filters edited through this field apply
        // directly to the list's search.
        searchCriteria = (LogBookSearchCriteria) ((ObjectUIList) items).getSearchCriteria();
    }
    
    
    // Both descriptors are identical except for keyView; the one without a key belongs to the
    // default view.
    @ListField(fields = {
            @Field(title = "", order = 10,
                    propertiesField = "className=ru.branerix.ws.objects.vms.entities.LogBook",
                    viewer = ListViewer.class,
                    propertiesLayout = "Split1/v/l/0.8",
                    panels = {
                            @PanelField(name = "Основное меню", order = 10,
                                    actions = {
                                            @ActionField(clazz = AdderButtonInAsyncList.class),
                                            @ActionField(clazz = EditorButtonInAsyncList.class,
                                                    doubleclick = true),
                                            @ActionField(clazz = RemoverButtonInAsyncList.class,
                                                    checks = @Check(checkId = "LogBookWS:delete")),
                                            @ActionField(clazz = SearchButton.class)
                                    }),
                            @PanelField(name = "Фильтр", order = 30,
                                    classView = @ClassView(name = "sc", clazz = LogBookSearchCriteria.class,
                                            extractor = ExtractorSearchCrteria.class))
                    }, content = LogBook.class							              
            		),
            @Field(title = "", keyView = "filterInList", order = 10,
                    propertiesField = "className=ru.branerix.ws.objects.vms.entities.LogBook",
                    viewer = ListViewer.class,
                    propertiesLayout = "Split1/v/l/0.8",
                    panels = {
                            @PanelField(name = "Основное меню", order = 10,
                                    actions = {
                                            @ActionField(clazz = AdderButtonInAsyncList.class),
                                            @ActionField(clazz = EditorButtonInAsyncList.class,
                                                    doubleclick = true),
                                            @ActionField(clazz = RemoverButtonInAsyncList.class,
                                                    checks = @Check(checkId = "LogBookWS:delete")),
                                            @ActionField(clazz = SearchButton.class)
                                    }),
                            @PanelField(name = "Фильтр", order = 30,
                                    classView = @ClassView(name = "sc", clazz = LogBookSearchCriteria.class,
                                            extractor = ExtractorSearchCrteria.class))
                    }, content = LogBook.class							              
            		)
	})	
    public List<LogBook> getItems() {
        return items;
    }
    
    
    
    // Replacing the list does not reassign searchCriteria, which still refers to the criteria of
    // the list created in the constructor.
    public void setItems(List<LogBook> items) {
        this.items = items;
    }

    public void removeItems(LogBook o) {
        // Deletes by id through the web-service proxy, so o must be non-null; the items list
        // itself is not changed here.
        ManagerBD.universalRemove(proxy, o.getId());
    }
    
    

}
