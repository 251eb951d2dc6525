/*
 * Bean behind the availability-materials list page. Its annotations declare a plain view and a
 * "filterInList" picker view with OK and Cancel. Each view shows the items with add, edit, remove
 * and search actions, plus a filter panel bound to AvailabilityMaterialsSearchCriteria. The
 * constructor creates the items as an ObjectUIList, and deletions go through a web-service proxy
 * obtained when the object is built. The nested Adder sets a new record's quantity to zero and
 * refreshes that field on screen.
 */
package ru.raltezo.vms.ui.availabilitymaterials;

import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.InitializedVariable;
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
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.AvailabilityMaterialsWSProxy;
import ru.branerix.ws.objects.vms.AvailabilityMaterialsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AvailabilityMaterials;
import ru.branerix.ws.objects.vms.entities.ext.AvailabilityMaterialsExt;

/**
 * Both views share title and layout; only the keyed one has actions, and its key must equal the
 * string the directory viewer passes to newPage.
 */
@ListView
        (views = {
                @View(title = "Наличие материалов", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"),
                @View(title = "Наличие материалов", keyView = "filterInList",
                        actions = { @ActionViewer(clazz = OKDirectoryList.class), @ActionViewer(clazz = PanelContext.CancelButton.class) },
                        layoutKeys = "tabSplitPercentLayoutManager")})

public class AvailabilityMaterialsList {
    // Holds the ObjectUIList made by the constructor unless setItems replaces it; the directory
    // viewer casts getItems() to ObjectUIList, so a replacement of another type breaks its
    // selection step.
    private List<AvailabilityMaterialsExt> items;

    // The two field entries differ only in keyView and must be changed together to keep both views
    // alike. Add and remove are gated by the save and delete checks; a double-click opens the
    // editor.
    @ListField(fields = {
            @Field(title = "Наличие материалов", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.entities.AvailabilityMaterials", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8",
                    panels = {
                            @PanelField(name = "Основное меню", order = 10,
                                    actions = {
                                                  @ActionField(clazz = Adder.class,
                                                          checks = { @Check(checkId = "AvailabilityMaterialsWS:save") }),
                                            @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
                                            @ActionField(clazz = RemoverButtonInAsyncList.class,
                                                    checks = { @Check(checkId = "AvailabilityMaterialsWS:delete") }),
                                            @ActionField(clazz = SearchButton.class) }),

                            @PanelField(name = "Фильтр", order = 30,
                                    classView = @ClassView(name = "sc", clazz = AvailabilityMaterialsSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) },
                    content = AvailabilityMaterialsExt.class),
            @Field(title = "Наличие материалов", keyView = "filterInList", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.entities.AvailabilityMaterials", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8",
                    panels = {
                            @PanelField(name = "Основное меню", order = 10,
                                    actions = {
                                                  @ActionField(clazz = Adder.class,
                                                          checks = { @Check(checkId = "AvailabilityMaterialsWS:save") }),
                                            @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
                                            @ActionField(clazz = RemoverButtonInAsyncList.class,
                                                    checks = { @Check(checkId = "AvailabilityMaterialsWS:delete") }),
                                            @ActionField(clazz = SearchButton.class) }),

                            @PanelField(name = "Фильтр", order = 30,
                                    classView = @ClassView(name = "sc", clazz = AvailabilityMaterialsSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) },
                    content = AvailabilityMaterialsExt.class),
    })
    public List<AvailabilityMaterialsExt> getItems() {
        return items;
    }

    // Add button that, after the standard add, starts the new record with a quantity of 0.
    public static class Adder extends AdderButtonInAsyncList {
        @Override
        public void actionPerformed(Object arg0) {
            // The inherited add runs first so that the panel's object exists before it is modified
            // below.
            super.actionPerformed(arg0);
            // Finds the current panel by this action's page key; its object is cast to
            // AvailabilityMaterialsExt, so the panel must hold that type.
            UISetter uiSetter = InitializedVariable.factory
                    .getCurrentPanel(this.getContext()
                            .getKeyPage());
            ((AvailabilityMaterialsExt) uiSetter.getObject()).setQuantity(0D);
            // Refreshes only the presenter named "quantity" so the screen shows the 0 just set on
            // the object.
            uiSetter.updateUIForPresentatorName("quantity");
        }
    }


    // Replacing the list bypasses the ObjectUIList set up in the constructor.
    public void setItems(List<AvailabilityMaterialsExt> items) {
        this.items = items;
    }

    // Instance field initializer: the proxy is fetched from CurrentProxyFactory for
    // AvailabilityMaterials each time a list object is created.
    AvailabilityMaterialsWSProxy proxy = (AvailabilityMaterialsWSProxy) CurrentProxyFactory.getProxy(AvailabilityMaterials.class);

    // Deletes the record by id through the proxy; the items list itself is not changed here, and a
    // null item throws NullPointerException.
    public void removeItems(AvailabilityMaterialsExt item) {
        ManagerBD.universalRemove(proxy,
                item.getId());
    }
    static HashMap<String, String> sp = null;

    // Declared to throw ExceptionInConstructor; the directory viewer builds it inside its try, so
    // such a failure is only logged.
    public AvailabilityMaterialsList() throws ExceptionInConstructor {
        // The element class is passed so the list knows the bean type it holds.
        items = new ObjectUIList<AvailabilityMaterialsExt>(
                AvailabilityMaterialsExt.class);

    }
}
