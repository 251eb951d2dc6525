/*
 * Supplies the transport permit picker page. The constructor builds a searchable ObjectUIList of
 * PermissionDanger4Transport entries and limits its criteria to permits active at construction
 * time. getList hands that list to the bean viewer, whose annotations lay it out as a
 * 'filterInList' page with a search button, a filter panel and OK/Cancel actions.
 * TransportDangerViewer builds one instance on its first button press and keeps it.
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
import ru.branerix.client.soap.proxy.vms.PermissionDanger4TransportWSProxy;
import ru.branerix.ws.objects.vms.PermissionDanger4TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.PermissionDanger4Transport;
import ru.branerix.ws.objects.vms.entities.ext.PermissionDanger4TransportExt;

@ListView(views = @View(title = "Список транспорта", keyView = "filterInList", actions = {
        @ActionViewer(clazz = OKDirectoryList.class),
        @ActionViewer(clazz = PanelContext.CancelButton.class)
}, layoutKeys = {"tabSplitPercentLayoutManager"}))
public class TransportDangerList {
    // Looked up by the entity class during field initialisation, before the constructor body runs;
    // a proxy of another type makes the cast throw ClassCastException.
    PermissionDanger4TransportWSProxy proxyD=(PermissionDanger4TransportWSProxy) CurrentProxyFactory.getProxy(PermissionDanger4Transport.class);
    private  List<PermissionDanger4Transport>list;
    private Date date;

    public TransportDangerList(Date date) {
        this.date = date;
        // Built as an ObjectUIList, which is needed for the getSearchCriteria call below.
        list=new ObjectUIList<>(PermissionDanger4Transport.class);
        PermissionDanger4TransportSearchCriteria sc=(PermissionDanger4TransportSearchCriteria)((ObjectUIList)list).getSearchCriteria();
        // The active date comes from a fresh Date, the moment this constructor runs; the date
        // argument is only kept in the date field.
        sc.setActiveOnDate(new Date());
    }

    @ListField(fields = @Field(
            title = "Список транспорта",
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
                            classView = @ClassView(clazz = PermissionDanger4TransportSearchCriteria.class, name = "sc", extractor = ExtractorSearchCrteria.class))
            },
            content = PermissionDanger4TransportExt.class))
    public List<PermissionDanger4Transport> getList() {
        // Returns the same list object each time, so TransportDangerViewer's selection lands on
        // the list the page shows.
        return list;
    }
}
