/*
 * Supplies the driver permit picker page. The constructor builds a searchable ObjectUIList of
 * PermissionDanger4Driver entries, restricted to permits active on one date. getList hands that
 * list to the bean viewer, whose annotations lay it out. The class view and the list field share
 * the key view 'filterInList', so the page shows a list viewer with a search button, a filter
 * panel and OK/Cancel actions. DriverDangerViewer builds one instance on its first button press
 * and keeps it.
 */
package ru.raltezo.vms.ui.waybilldanger;

import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.PermissionDanger4DriverWSProxy;
import ru.branerix.ws.objects.vms.PermissionDanger4DriverSearchCriteria;
import ru.branerix.ws.objects.vms.entities.PermissionDanger4Driver;
import ru.branerix.ws.objects.vms.entities.ext.PermissionDanger4DriverExt;

@ListView(views = @View(title = "Список водителей", keyView = "filterInList", actions = {
        @ActionViewer(clazz = OKDirectoryList.class),
        @ActionViewer(clazz = PanelContext.CancelButton.class)
}, layoutKeys = {"tabSplitPercentLayoutManager"}))
public class DriverDangerList {
    // Resolved from CurrentProxyFactory by the entity class while fields initialise, before the
    // constructor body runs; the cast throws ClassCastException at construction if the factory
    // returns another proxy type.
    PermissionDanger4DriverWSProxy proxyD=(PermissionDanger4DriverWSProxy) CurrentProxyFactory.getProxy(PermissionDanger4Driver.class);
    private  List<PermissionDanger4Driver>list;
    private Date date;

    // The date argument is stored and is also used for the search criteria below.
    public DriverDangerList(Date date) {
        this.date = date;
        // Built as an ObjectUIList because only that type offers getSearchCriteria, which the next
        // line reaches through a cast.
        list=new ObjectUIList<>(PermissionDanger4Driver.class);
        PermissionDanger4DriverSearchCriteria sc=(PermissionDanger4DriverSearchCriteria)((ObjectUIList)list).getSearchCriteria();
        // Limits the list to driver permissions active on the given date.
        sc.setActiveOnDate(date);
    }

    // The list is declared with the base entity type, but the field's content class is the Ext
    // type, so rows are laid out by PermissionDanger4DriverExt.
    @ListField(fields = @Field(
            title = "Список водителей",
            keyView = "filterInList",
            propertiesUI = "defaultfocus=true",
            order = 10,
            viewer = ListViewer.class,
            propertiesLayout = "Split1/v/l/0.8",
            panels = {
                    @PanelField(name = "Основное меню",
                            order = 10,
                            actions = {
                                    @ActionField(clazz = SearchButton.class)
                            }),
                    @PanelField(name = "Фильтр",
                            order = 30,
                            classView = @ClassView(clazz = PermissionDanger4DriverSearchCriteria.class, name = "sc", extractor = ExtractorSearchCrteria.class))
            },
            content = PermissionDanger4DriverExt.class))
    public List<PermissionDanger4Driver> getList() {
        // Returns the same list object on every call, so the selection that DriverDangerViewer
        // sets after opening the page lands on the list the page shows.
        return list;
    }
}
