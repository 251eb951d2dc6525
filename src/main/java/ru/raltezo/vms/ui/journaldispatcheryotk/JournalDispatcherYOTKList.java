/*
 * Backs the journal list screen. It holds the rows in an ObjectUIList, presets that list's search
 * criteria to a default date period, and deletes rows by id. There are two annotated views: the
 * full list with buttons to mark and unmark rows for the report, and a "filterInList" selection
 * view without them, which the directory field opens.
 */
package ru.raltezo.vms.ui.journaldispatcheryotk;

import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.PeriodDateClass;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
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
import ru.branerix.client.soap.proxy.vms.JournalDispatcherYOTKWSProxy;
import ru.branerix.ws.objects.vms.JournalDispatcherYOTKSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.JournalDispatcherYOTKExt;

/**
 * The second view adds OK and cancel actions for choosing a row.
 */
@ListView(views =
{
    @View(title = "Журнал управления движением", actions =
    {
    }, layoutKeys =
    {
        "tabSplitPercentLayoutManager"
    }),
    @View(title = "Журнал управления движением", keyView = "filterInList", actions =
    {
        @ActionViewer(clazz = OKDirectoryList.class),
            @ActionViewer(clazz = PanelContext.CancelButton.class)
    }, layoutKeys =
    {
        "tabSplitPercentLayoutManager"
    })
})
public class JournalDispatcherYOTKList
{

    private List<JournalDispatcherYOTKExt> items;
    // Static, so all instances share one proxy, obtained when the class loads.
    static JournalDispatcherYOTKWSProxy proxy = (JournalDispatcherYOTKWSProxy) CurrentProxyFactory.getProxy(JournalDispatcherYOTKExt.class);
    static HashMap<String, String> sp = null;
    // This default instance is replaced in the constructor by the criteria object that the list
    // itself exposes.
    JournalDispatcherYOTKSearchCriteria searchCriteria = new JournalDispatcherYOTKSearchCriteria();

    public JournalDispatcherYOTKList() throws ExceptionInConstructor
    {
        // The list must exist before its criteria can be read on the next line.
        items = new ObjectUIList(JournalDispatcherYOTKExt.class);
        searchCriteria = (JournalDispatcherYOTKSearchCriteria) ((ObjectUIList) items).getSearchCriteria();
        ((ObjectUIList) items).setTotalFill(true);        
        
            // PeriodDateClass derives a period from sp. Its first and last dates become the
            // initial date range, so a freshly built list is filtered to that period.
            PeriodDateClass pd = new PeriodDateClass(sp);
            searchCriteria.setDateFrom(pd.getFirstDate());
            searchCriteria.setDateTill(pd.getLastDate());        
    }

    // Both fields name the JournalDispatcherYOTK entity class through propertiesField and show a
    // filter panel of search criteria. Only the main field has the add-to-report and
    // remove-from-report buttons, both gated by the save check. Deletion needs the delete check,
    // and a double-click opens the editor.
    @ListField(fields =
    {
        @Field(
            title = "Журнал управления движением",
            order = 10,
            propertiesField = "className=ru.branerix.ws.objects.vms.entities.JournalDispatcherYOTK",
            viewer = ListViewer.class,
            propertiesLayout = "Split1/v/l/0.8",
            panels =
            {
                @PanelField(
                    name = "Основное меню",
                    order = 10,
                    actions =
                    {
                        @ActionField(clazz = AdderFromReport.class,  checks = @Check(checkId = "JournalDispatcherYOTKWS:save")),                        
                        @ActionField(clazz = RemoverFromReport.class,  checks = @Check(checkId = "JournalDispatcherYOTKWS:save")),
                        @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
                        @ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "JournalDispatcherYOTKWS:delete")),
                        @ActionField(clazz = SearchButton.class)
                    }),
                @PanelField(
                    name = "Фильтр",
                    order = 30,
                    classView = @ClassView(
                        name = "sc",
                        clazz = JournalDispatcherYOTKSearchCriteria.class,
                        extractor = ExtractorSearchCrteria.class))
            },
            content = JournalDispatcherYOTKExt.class),
        @Field(
            title = "Журнал управления движением",
            keyView = "filterInList",
            order = 10,
            propertiesField = "className=ru.branerix.ws.objects.vms.entities.JournalDispatcherYOTK",
            viewer = ListViewer.class,
            propertiesLayout = "Split1/v/l/0.8",
            panels =
            {
                @PanelField(
                name = "Основное меню",
                order = 10,
                actions =
                {
                    @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
                    @ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "JournalDispatcherYOTKWS:delete")),
                    @ActionField(clazz = SearchButton.class)

                }),
                @PanelField(
                name = "Фильтр",
                order = 30,
                classView = @ClassView(
                    name = "sc",
                    clazz = JournalDispatcherYOTKSearchCriteria.class,
                    extractor = ExtractorSearchCrteria.class))
            },
            content = JournalDispatcherYOTKExt.class)
    })
    public List<JournalDispatcherYOTKExt> getItems()
    {
        // Returns the ObjectUIList created in the constructor, unless setItems has replaced it.
        return items;
    }

    public void setItems(List<JournalDispatcherYOTKExt> items)
    {
        // A replacement list does not update searchCriteria, which still refers to the original
        // list's criteria.
        this.items = items;
    }

    public void removeItems(JournalDispatcherYOTKExt o)
    {
        // Deletes on the server by id through ManagerBD; the row object is not otherwise used.
        ManagerBD.universalRemove(proxy, o.getId());
    }
}
