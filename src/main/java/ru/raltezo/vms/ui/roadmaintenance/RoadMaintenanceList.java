/*
 * Backs the road maintenance task list screen, which is declared entirely through annotations:
 * three views, each with a task list, buttons and a filter panel. The constructor binds the list
 * and the filter criteria to one shared object. createItems and editItems return a task whose
 * attached result list is filtered to that task's id, sorted by planVolume descending, with no
 * page limit. removeItems deletes the task's results one by one, then the task itself.
 */
package ru.raltezo.vms.ui.roadmaintenance;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OKDirectoryListFilter;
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
import ru.branerix.client.soap.proxy.vms.RoadMaintenanceResultWSProxy;
import ru.branerix.client.soap.proxy.vms.RoadMaintenanceWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.RoadMaintenanceResultSearchCriteria;
import ru.branerix.ws.objects.vms.RoadMaintenanceResultUI;
import ru.branerix.ws.objects.vms.RoadMaintenanceSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadMaintenanceResult;
import ru.branerix.ws.objects.vms.entities.ext.RoadMaintenanceExt;

/**
 * The three views share one title and layout key. The first has no keyView and no actions. The
 * other two are selected by keyView and pair a confirm action (OKDirectoryList or
 * OKDirectoryListFilter) with a cancel button.
 */
@ListView(views = {
        @View(title = "Задания на обслуживание дорог", layoutKeys = "tabSplitPercentLayoutManager", actions = {}),
        @View(title = "Задания на обслуживание дорог", layoutKeys = "tabSplitPercentLayoutManager", keyView = "filterInList", actions = {
        @ActionViewer(clazz = OKDirectoryList.class),
        @ActionViewer(clazz = PanelContext.CancelButton.class)
        }),
        @View(title = "Задания на обслуживание дорог", layoutKeys = "tabSplitPercentLayoutManager", keyView = "filterForRoadMaintenanceResult", actions = {
        @ActionViewer(clazz = OKDirectoryListFilter.class),
        @ActionViewer(clazz = PanelContext.CancelButton.class)
        })
        })
public class RoadMaintenanceList {
    
    // Set in the constructor to an ObjectUIList of RoadMaintenanceExt, so the list carries its own
    // search criteria.
    private List<RoadMaintenanceExt> items;
    // Proxy looked up by entity class. editItems uses it to reload a task, and removeItems passes
    // it to ManagerBD.universalRemove.
    private RoadMaintenanceWSProxy proxy = (RoadMaintenanceWSProxy) 
    CurrentProxyFactory.getProxy(RoadMaintenanceExt.class);
    // This instance is replaced in the constructor by the list's own criteria, so its initial
    // value is discarded.
    private RoadMaintenanceSearchCriteria searchCriteria =
        new RoadMaintenanceSearchCriteria();

    public RoadMaintenanceList() throws ExceptionInConstructor
    {
        items = new ObjectUIList(RoadMaintenanceExt.class);
        // After this assignment, the filter and the list hold the same criteria object, so edits
        // made through the filter reach the list's search.
        searchCriteria = (RoadMaintenanceSearchCriteria) ((ObjectUIList) items).getSearchCriteria();
    }

    // There is one Field per view, matched by keyView; the first, with no keyView, goes with the
    // default view. All three are otherwise identical: add is gated by the RoadMaintenanceWS:save
    // check, remove by RoadMaintenanceWS:delete, edit also fires on double-click, and the filter
    // panel binds a RoadMaintenanceSearchCriteria named "sc" through ExtractorSearchCrteria.
    @ListField(fields = {
            @Field(title = "Задания", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.entities.ext.RoadMaintenanceExt", viewer = ListViewer.class,
                    propertiesLayout = "Split1/v/l/0.8", content = RoadMaintenanceExt.class,
                    panels = {
                    @PanelField(name = "Основное меню", order = 10, actions = {
                            @ActionField(clazz = AdderButtonInAsyncList.class,
                    checks = { @Check(checkId = "RoadMaintenanceWS:save") }),
                            @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
                            @ActionField(clazz = RemoverButtonInAsyncList.class,
                    checks = { @Check(checkId = "RoadMaintenanceWS:delete") }),
                            @ActionField(clazz = SearchButton.class) }),
                            @PanelField(name = "Фильтр", order = 20, classView = @ClassView(name = "sc",
                    clazz = RoadMaintenanceSearchCriteria.class,
                    extractor = ExtractorSearchCrteria.class))
                }),
                @Field(title = "Задания", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.entities.ext.RoadMaintenanceExt", viewer = ListViewer.class,
                        propertiesLayout = "Split1/v/l/0.8", content = RoadMaintenanceExt.class,
                        keyView = "filterInList",
                        panels = {
                        @PanelField(name = "Основное меню", order = 10, actions = {
                                @ActionField(clazz = AdderButtonInAsyncList.class,
                        checks = { @Check(checkId = "RoadMaintenanceWS:save") }),
                                @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
                                @ActionField(clazz = RemoverButtonInAsyncList.class,
                        checks = { @Check(checkId = "RoadMaintenanceWS:delete") }),
                                @ActionField(clazz = SearchButton.class) }),
                                @PanelField(name = "Фильтр", order = 20, classView = @ClassView(name = "sc",
                        clazz = RoadMaintenanceSearchCriteria.class,
                        extractor = ExtractorSearchCrteria.class))
                }),
                @Field(title = "Задания", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.entities.ext.RoadMaintenanceExt", viewer = ListViewer.class,
                        propertiesLayout = "Split1/v/l/0.8", content = RoadMaintenanceExt.class,
                        keyView = "filterForRoadMaintenanceResult",
                        panels = {
                        @PanelField(name = "Основное меню", order = 10, actions = {
                                @ActionField(clazz = AdderButtonInAsyncList.class,
                        checks = { @Check(checkId = "RoadMaintenanceWS:save") }),
                                @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
                                @ActionField(clazz = RemoverButtonInAsyncList.class,
                        checks = { @Check(checkId = "RoadMaintenanceWS:delete") }),
                                @ActionField(clazz = SearchButton.class) }),
                                @PanelField(name = "Фильтр", order = 20, classView = @ClassView(name = "sc",
                        clazz = RoadMaintenanceSearchCriteria.class,
                        extractor = ExtractorSearchCrteria.class))
                })
    })
    public List<RoadMaintenanceExt> getItems() {
        return items;
    }

    public void setItems(List<RoadMaintenanceExt> items) {
        // Only the list is replaced; searchCriteria keeps whatever object it held before.
        this.items = items;
    }

    public RoadMaintenanceSearchCriteria getSearchCriteria() {
        return searchCriteria;
    }
    

    public void setSearchCriteria(RoadMaintenanceSearchCriteria searchCriteria) {
        this.searchCriteria = searchCriteria;
    }
    
    // Applies the shared sort and count first, then limits results to the given task ids. For
    // example, editing task 42 yields criteria with id list {42}, planVolume descending and count
    // Integer.MAX_VALUE.
    private RoadMaintenanceResultSearchCriteria initSearchCriteriaWithMaintenanceIdList(
            List<RoadMaintenanceResultUI> resultList,
            Long[] maintanenceIdList) {
        RoadMaintenanceResultSearchCriteria searchCriteria = initSearchCriteria(resultList);
        searchCriteria.setMaintanenceIdList(maintanenceIdList);
        
        return searchCriteria;
    }
    
    private RoadMaintenanceResultSearchCriteria initSearchCriteria(
            List<RoadMaintenanceResultUI> resultList) {
        // resultList must be an ObjectUIList, or this cast throws ClassCastException. The criteria
        // are taken from the list itself, so the settings below shape that list's own searches.
        RoadMaintenanceResultSearchCriteria searchCriteria =
            (RoadMaintenanceResultSearchCriteria) 
            ((ObjectUIList) resultList).getSearchCriteria();
        // appendSorting adds to the existing sort. Each caller passes a freshly created list, so
        // the sort is added once per list.
        searchCriteria.appendSorting(SortObject
                .getInstance("planVolume", SortObject.DIRECTION_DESC));
        // Integer.MAX_VALUE as the count means all results of a task come back with no paging.
        searchCriteria.setCount(Integer.MAX_VALUE);
        return searchCriteria;
    }

    // Builds an empty task for the add action. Because it has no id yet, its result criteria
    // filter on the maintenance id -1.
    public RoadMaintenanceExt createItems() {
        Long maintenanceId = -1L;
        RoadMaintenanceExt roadMaintenance = new RoadMaintenanceExt();
        List<RoadMaintenanceResultUI> resultList = new ObjectUIList(RoadMaintenanceResultUI.class);
    
        // The list is attached before its criteria are built, and those criteria come from the
        // same list, so the task and its results share one criteria object.
        roadMaintenance.setResults(resultList);
    
        RoadMaintenanceResultSearchCriteria searchCriteria = initSearchCriteriaWithMaintenanceIdList(resultList, new Long[]{
            maintenanceId
        });
        roadMaintenance.setSearchCriteria(searchCriteria);
    
        return roadMaintenance;
    }

    // The argument must be a RoadMaintenanceExt with an id. The full task is reloaded from the
    // service by that id instead of reusing the list row, then given a fresh result list filtered
    // to the same id.
    public RoadMaintenanceExt editItems(Object object) {
        Long maintenanceId = ((RoadMaintenanceExt) object).getId();
        RoadMaintenanceExt roadMaintenance = (RoadMaintenanceExt) proxy
                ._universalGetCurrentObject(InitializedVariable.context, maintenanceId);
        List<RoadMaintenanceResultUI> resultList = new ObjectUIList(RoadMaintenanceResultUI.class);
    
        roadMaintenance.setResults(resultList);
    
        RoadMaintenanceResultSearchCriteria searchCriteria = initSearchCriteriaWithMaintenanceIdList(resultList, new Long[]{
            maintenanceId
        });
        roadMaintenance.setSearchCriteria(searchCriteria);
    
        return roadMaintenance;
    }

    // Deletion runs in two stages: every RoadMaintenanceResult whose maintenance id matches is
    // deleted through the result proxy, and only then is the task removed.
    public void removeItems(RoadMaintenanceExt object) {
        Long maintenanceId = object.getId();
        //удаление RoadMaintenanceResult
        RoadMaintenanceResultSearchCriteria resultSearchCriteria =
            new RoadMaintenanceResultSearchCriteria();
        resultSearchCriteria.setMaintanenceIdList(new Long[]{
            maintenanceId
        });
        resultSearchCriteria.setCount(Integer.MAX_VALUE);

        // The result proxy is looked up on each call, by the RoadMaintenanceResult entity class.
        RoadMaintenanceResultWSProxy resultProxy = (RoadMaintenanceResultWSProxy) 
        CurrentProxyFactory.getProxy(RoadMaintenanceResult.class);

        // The count is set to Integer.MAX_VALUE above, so every result comes back with no page limit.
        SearchResultList resultList = resultProxy
                .getList(InitializedVariable.context, resultSearchCriteria);
        // For an empty search result, the loop is skipped and only the task itself is removed.
        if (!resultList.isEmpty()) {
            for (int i = 0; i < resultList.getObjList().length; i++) {
                Long id = ((RoadMaintenanceResult) resultList
                        .getObjList()[i]).getId();
                resultProxy._universalDelete(InitializedVariable.context, id);
            }
        }
        // The task is deleted last, after all its results have been deleted one at a time.
        ManagerBD.universalRemove(proxy, object.getId());
    }

  

}
