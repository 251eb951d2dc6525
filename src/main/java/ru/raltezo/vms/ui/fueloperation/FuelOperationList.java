/*
 * Backing bean for the fuel operation list screen. Annotations declare a plain view and a
 * filterInList view with OK and Cancel, which the directory viewer opens as a picker. The
 * constructor wraps the items in an ObjectUIList and presets its search criteria to the date range
 * from PeriodDateClass. Removal passes the id and the web-service proxy to ManagerBD.
 */
package ru.raltezo.vms.ui.fueloperation;

import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.PeriodDateClass;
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
import ru.branerix.client.soap.proxy.vms.FuelOperationWSProxy;
import ru.branerix.ws.objects.vms.FuelOperationSearchCriteria;
import ru.branerix.ws.objects.vms.entities.FuelOperation;
import ru.branerix.ws.objects.vms.entities.ext.FuelOperationExt;

/**
 * Both views use the same title and layout. The filterInList one alone adds OK and Cancel, and its
 * key must match the one given to newPage by the directory viewer.
 */
@ListView(views = { 
@View(title = "Операции с топливом", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"), 
@View(title = "Операции с топливом", keyView = "filterInList", layoutKeys = "tabSplitPercentLayoutManager", 
actions = { 
 @ActionViewer(clazz = OKDirectoryList.class), 
 @ActionViewer(clazz = PanelContext.CancelButton.class) 
}) 
}) 
public class FuelOperationList {
    
    // This is built as an ObjectUIList, and getItems() callers cast it back. Anything given to
    // setItems must be an ObjectUIList as well.
    private List<FuelOperationExt> items;
    FuelOperationWSProxy proxy = (FuelOperationWSProxy)
            CurrentProxyFactory.getProxy(FuelOperation.class); 
     
    // This is shared by all instances because it is static. It is passed unchanged to
    // PeriodDateClass, and this class never assigns it.
    static HashMap<String, String> sp = null;

    public FuelOperationList () throws ExceptionInConstructor {
            items = new ObjectUIList(FuelOperationExt.class);
            // The field initializer has already run before this line. Its criteria is replaced
            // here by the ObjectUIList's own, so the dates below filter this list.
            searchCriteria = (FuelOperationSearchCriteria) ((ObjectUIList) items).getSearchCriteria();
            ((ObjectUIList) items).setTotalFill(true);
            // The first and last dates of this period become the initial begin and end of the
            // search.
            PeriodDateClass pd = new PeriodDateClass(sp);
            searchCriteria.setDateBegin(pd.getFirstDate());
            searchCriteria.setDateEnd(pd.getLastDate());
    }
    
	FuelOperationSearchCriteria searchCriteria = new FuelOperationSearchCriteria(); 
    // There are two field descriptions, differing only in that the second belongs to the
    // filterInList view. Each has a main-menu panel at order 10: add gated by
    // FuelOperationWS:save, edit also on double click, remove gated by FuelOperationWS:delete, and
    // search. Each also has a filter panel at order 30 that displays FuelOperationSearchCriteria
    // via ExtractorSearchCrteria. Keep both descriptions in step when changing buttons or checks.
    @ListField(fields = {
            @Field(title = "Операции с топливом", order = 10,
                    propertiesField = "className=ru.branerix.ws.objects.vms.entities.FuelOperation",
                    viewer = ListViewer.class,
                    propertiesLayout = "Split1/v/l/0.8",
                    panels = {
                           @PanelField(name = "Основное меню", order = 10,
                            actions = {    
                            		@ActionField(clazz = AdderButtonInAsyncList.class,
                                            checks = @Check(checkId = "FuelOperationWS:save")),
                                    @ActionField(clazz = EditorButtonInAsyncList.class,
                                             doubleclick = true),
                                    @ActionField(clazz = RemoverButtonInAsyncList.class,
                                            checks = @Check(checkId = "FuelOperationWS:delete")),
                                    @ActionField(clazz = SearchButton.class) }),
                            @PanelField(name = "Фильтр", order = 30,
                                        classView = @ClassView(name="sc",
                                            clazz = FuelOperationSearchCriteria.class,                                               
                                            extractor = ExtractorSearchCrteria.class)) 
                    }, content = FuelOperationExt.class ),
                    @Field(title = "Операции с топливом", keyView = "filterInList", order = 10,
                            propertiesField = "className=ru.branerix.ws.objects.vms.entities.FuelOperation",
                            viewer = ListViewer.class,
                            propertiesLayout = "Split1/v/l/0.8",
                            panels = {
                                   @PanelField(name = "Основное меню", order = 10,
                                    actions = {    
                                    		@ActionField(clazz = AdderButtonInAsyncList.class,
                                                    checks = @Check(checkId = "FuelOperationWS:save")),
                                            @ActionField(clazz = EditorButtonInAsyncList.class,
                                                     doubleclick = true),
                                            @ActionField(clazz = RemoverButtonInAsyncList.class,
                                                    checks = @Check(checkId = "FuelOperationWS:delete")),
                                            @ActionField(clazz = SearchButton.class) }),
                                    @PanelField(name = "Фильтр", order = 30,
                                                classView = @ClassView(name="sc",
                                                    clazz = FuelOperationSearchCriteria.class,                                                                                               
                                                    extractor = ExtractorSearchCrteria.class)) 
                            }, content = FuelOperationExt.class )
    })
    public List<FuelOperationExt> getItems() {
        return items;
    }

    public void setItems(List<FuelOperationExt> items) {
        this.items = items;
    }

    public void removeItems(FuelOperationExt o) {
            // The record is deleted by id through ManagerBD using this class's proxy. The items
            // list is left as it is.
            ManagerBD.universalRemove(proxy, o.getId());
    }

}
