/*
 * Backing bean for the fuel measurement list screen. Its annotations describe two views of the
 * same asynchronous list: a plain one, and one keyed filterInList with OK and Cancel that the
 * directory viewer opens as a picker. The constructor builds the ObjectUIList and seeds its search
 * criteria with a date range from PeriodDateClass. Edits reload an entity by id through the
 * web-service proxy, and removals pass the same proxy to ManagerBD.
 */
package ru.raltezo.vms.ui.fuelmeasurement;

import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.InitializedVariable;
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
import ru.branerix.client.soap.proxy.vms.FuelMeasurementWSProxy;
import ru.branerix.ws.objects.vms.FuelMeasurementSearchCriteria;
import ru.branerix.ws.objects.vms.entities.FuelMeasurement;
import ru.branerix.ws.objects.vms.entities.ext.FuelMeasurementExt;

/**
 * The two views share title and layout. Only the one keyed filterInList adds OK and Cancel, and
 * that key must match the one passed to newPage by the directory viewer.
 */
@ListView(views = { 
@View(title = "Замеры", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"), 
@View(title = "Замеры", keyView = "filterInList", layoutKeys = "tabSplitPercentLayoutManager", 
actions = { 
 @ActionViewer(clazz = OKDirectoryList.class), 
 @ActionViewer(clazz = PanelContext.CancelButton.class) 
}) 
}) 
public class FuelMeasurementList {
    
    // The constructor makes this an ObjectUIList, and callers of getItems() cast it back to
    // ObjectUIList. A list passed to setItems must therefore be one too.
    private List<FuelMeasurementExt> items;
    FuelMeasurementWSProxy proxy = (FuelMeasurementWSProxy)
            CurrentProxyFactory.getProxy(FuelMeasurement.class); 
     
    // This is static and shared by every instance. It is handed unchanged to PeriodDateClass, and
    // nothing in this class assigns it.
    static HashMap<String, String> sp = null;

    public FuelMeasurementList () throws ExceptionInConstructor {
            items = new ObjectUIList(FuelMeasurementExt.class);
            // Java runs the field initializer before this body. The criteria owned by the
            // ObjectUIList then replaces the one it created, so the dates set below land in the
            // list's own criteria.
            searchCriteria = (FuelMeasurementSearchCriteria) ((ObjectUIList) items).getSearchCriteria();
            ((ObjectUIList) items).setTotalFill(true);
            // The period's first and last dates become the initial begin and end filter of the
            // list.
            PeriodDateClass pd = new PeriodDateClass(sp);
            searchCriteria.setDateBegin(pd.getFirstDate());
            searchCriteria.setDateEnd(pd.getLastDate());
    }
    
	FuelMeasurementSearchCriteria searchCriteria = new FuelMeasurementSearchCriteria(); 
    // There are two field descriptions, identical except that the second is bound to the
    // filterInList view. Each has a main-menu panel at order 10: an add button gated by the
    // FuelMeasurementWS:save check, an edit button also fired by double click, a remove button
    // gated by the FuelMeasurementWS:delete check, and search. Each also has a filter panel at
    // order 30 that shows FuelMeasurementSearchCriteria through ExtractorSearchCrteria. A change
    // to one view's buttons or checks needs the same change in the other.
    @ListField(fields = {
            @Field(title = "Замеры", order = 10,
                    propertiesField = "className=ru.branerix.ws.objects.vms.entities.FuelMeasurement",
                    viewer = ListViewer.class,
                    propertiesLayout = "Split1/v/l/0.8",
                    panels = {
                           @PanelField(name = "Основное меню", order = 10,
                            actions = {    
                            		@ActionField(clazz = AdderButtonInAsyncList.class,
                                            checks = @Check(checkId = "FuelMeasurementWS:save")),
                                    @ActionField(clazz = EditorButtonInAsyncList.class,
                                             doubleclick = true),
                                    @ActionField(clazz = RemoverButtonInAsyncList.class,
                                            checks = @Check(checkId = "FuelMeasurementWS:delete")),
                                    @ActionField(clazz = SearchButton.class) }),
                            @PanelField(name = "Фильтр", order = 30,
                                        classView = @ClassView(name="sc",
                                            clazz = FuelMeasurementSearchCriteria.class,                                               
                                            extractor = ExtractorSearchCrteria.class)) 
                    }, content = FuelMeasurementExt.class ),
                    @Field(title = "Замеры", keyView = "filterInList", order = 10,
                            propertiesField = "className=ru.branerix.ws.objects.vms.entities.FuelMeasurement",
                            viewer = ListViewer.class,
                            propertiesLayout = "Split1/v/l/0.8",
                            panels = {
                                   @PanelField(name = "Основное меню", order = 10,
                                    actions = {    
                                    		@ActionField(clazz = AdderButtonInAsyncList.class,
                                                    checks = @Check(checkId = "FuelMeasurementWS:save")),
                                            @ActionField(clazz = EditorButtonInAsyncList.class,
                                                     doubleclick = true),
                                            @ActionField(clazz = RemoverButtonInAsyncList.class,
                                                    checks = @Check(checkId = "FuelMeasurementWS:delete")),
                                            @ActionField(clazz = SearchButton.class) }),
                                    @PanelField(name = "Фильтр", order = 30,
                                                classView = @ClassView(name="sc",
                                                    clazz = FuelMeasurementSearchCriteria.class,                                                                                               
                                                    extractor = ExtractorSearchCrteria.class)) 
                            }, content = FuelMeasurementExt.class )
    })
    public List<FuelMeasurementExt> getItems() {
        return items;
    }

    public void setItems(List<FuelMeasurementExt> items) {
        this.items = items;
    }
    
    public FuelMeasurement editItems(Object o) {
    	// The argument is cast to FuelMeasurement, and the object returned is whatever the proxy
    	// gives for that id, fetched fresh from the service.
    	return proxy.getCurrentObject(InitializedVariable.context, ((FuelMeasurement)o).getId());
     }

    public void removeItems(FuelMeasurementExt o) {
            // Deletion goes by id through ManagerBD with this class's proxy. The items list itself
            // is not changed here.
            ManagerBD.universalRemove(proxy, o.getId());
    }

}
