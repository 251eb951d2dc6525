/*
 * Backs an annotation-driven list screen of InformationBoard entities. The class-level @ListView
 * and the @ListField on getItems tell the bean viewer how to lay out the list and which buttons to
 * show. The constructor fills items with an ObjectUIList bound to InformationBoard and keeps that
 * list's search criteria in sc. removeItems deletes one entity on the server through the proxy
 * that is looked up when the instance is created.
 */
package ru.raltezo.vms.ui.navigationdevice.infoboard;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.InformationBoardWSProxy;
import ru.branerix.ws.objects.vms.InformationBoardSearchCriteria;
import ru.branerix.ws.objects.vms.entities.InformationBoard;

@ListView( views = {
        @View( title = "Информационное табло",
                actions = {},
                layoutKeys = "tabSplitPercentLayoutManager"
        )
})
public class InformationBoardList {
    private List<InformationBoard> items;
  InformationBoardSearchCriteria sc;
  // The proxy is fetched by entity class during field initialisation, before the constructor body
  // runs, so it is ready whenever removeItems is called.
  InformationBoardWSProxy proxy = (InformationBoardWSProxy) CurrentProxyFactory.getProxy(InformationBoard.class);
    public InformationBoardList() {
        super();
        // items must be an ObjectUIList here, because the next statement casts it back to read its
        // search criteria; a plain list would throw ClassCastException.
        items = new ObjectUIList(InformationBoard.class);


         // sc keeps the object returned by the list's getSearchCriteria, cast to the
         // InformationBoard-specific type, so search parameters can be set on it.
         sc = (InformationBoardSearchCriteria) ((ObjectUIList) items).getSearchCriteria();
    }

    // Only the add and remove buttons are gated, by the checks "InformationBoardWS:save" and
    // "InformationBoardWS:delete"; edit and search carry no check.
    @ListField(fields = {
            @Field( title = "Информационное табло", order = 10,
                    viewer = ListViewer.class,
                    propertiesLayout = "Split1/v/l/0.8",
                    panels = {
                            @PanelField(
                                    name = "Основное меню",
                                    order = 10,
                                    actions = {
                                            @ActionField(clazz = AdderButtonInAsyncList.class,
                                                    checks = {@Check(checkId = "InformationBoardWS:save")}),
                                            @ActionField(clazz = EditorButtonInAsyncList.class),
                                            @ActionField(clazz = RemoverButtonInAsyncList.class,
                                                    checks = {@Check(checkId = "InformationBoardWS:delete")}),
                                            @ActionField(
                                                    clazz = SearchButton.class)
                                    }
                            )
                    },
                    content = InformationBoard.class)
    })

    public List<InformationBoard> getItems() {
        return items;
    }

    // Replacing items does not update sc, which still refers to the criteria of the list created
    // in the constructor.
    public void setItems(List<InformationBoard> items) {
        this.items = items;
    }
public void removeItems(Object object){
    // The argument must be an InformationBoard or the cast throws; only its id and the proxy reach
    // ManagerBD.universalRemove, and the local items list is not changed here.
    ManagerBD.universalRemove(proxy, ((InformationBoard)object).getId());
}
}
