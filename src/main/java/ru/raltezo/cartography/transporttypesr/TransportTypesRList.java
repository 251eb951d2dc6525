/*
 * Backs the annotation-driven list page of transport type route settings, used both on its own
 * and, under the filterInList key, as a picker with OK and Cancel actions. Both views declare the
 * same panels: add, edit, remove and search buttons, where add and remove are gated by permission
 * check ids, plus a filter bound to TransportTypesRSearchCriteria. Rows are read and replaced
 * through getItems and setItems. editItems reloads an entry by id through the proxy, and
 * removeItems deletes one by id through the same proxy.
 */
package ru.raltezo.cartography.transporttypesr;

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
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext.CancelButton;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.cartography.TransportTypesRWSProxy;
import ru.branerix.ws.objects.cartography.TransportTypesRSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.TransportTypesR;
import ru.branerix.ws.objects.cartography.entities.ext.TransportTypesRExt;

@ListView(views = {
        @View(title = "Настройки расчета маршрута для типа транспорта", actions = {}, layoutKeys = {"tabSplitPercentLayoutManager"}),
        @View(title = "Настройки расчета маршрута для типа транспорта", keyView = "filterInList", actions = {
                @ActionViewer(clazz = OKDirectoryList.class), @ActionViewer(clazz = CancelButton.class)
        }, layoutKeys = {"tabSplitPercentLayoutManager"})}        
        )
public class TransportTypesRList {

    private List<TransportTypesRExt> items;
    
    // Obtained once per instance from the factory keyed by TransportTypesR and shared by edit and
    // remove.
    TransportTypesRWSProxy proxy = (TransportTypesRWSProxy) CurrentProxyFactory.getProxy(TransportTypesR.class);

    public TransportTypesRList() throws ExceptionInConstructor {
    	// The list starts empty and is told its element class; it is filled later through
    	// setItems.
    	items = new ObjectUIList<TransportTypesRExt>(TransportTypesRExt.class);
    }
    
    // There are two Field entries because the framework chooses by view key: the one without
    // keyView serves the default view, and the filterInList one serves the picker. The editor
    // button is also bound to double-click.
    @ListField(fields = {
            @Field(title = "Настройки расчета маршрута для типа транспорта", panels = {
                    @PanelField(name = "Основное меню", order = 10, actions = {
                            @ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "TransportTypesRWS:save")), 
                            @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true), 
                            @ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "TransportTypesRWS:delete")), 
                            @ActionField(clazz = SearchButton.class)
                    }), @PanelField(name = "Фильтр", order = 30, classView = @ClassView(clazz = TransportTypesRSearchCriteria.class, name = "sc", extractor = ExtractorSearchCrteria.class))
            }, content = TransportTypesRExt.class, order = 10, propertiesField = "className=ru.branerix.ws.objects.cartography.entities.TransportTypesR", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8"),
            @Field(title = "Настройки расчета маршрута для типа транспорта", keyView = "filterInList", panels = {
                    @PanelField(name = "Основное меню", order = 10, actions = {
                            @ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "TransportTypesRWS:save")), 
                            @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true), 
                            @ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "TransportTypesRWS:delete")), 
                            @ActionField(clazz = SearchButton.class)
                    }), @PanelField(name = "Фильтр", order = 30, classView = @ClassView(clazz = TransportTypesRSearchCriteria.class, name = "sc", extractor = ExtractorSearchCrteria.class))
            }, content = TransportTypesRExt.class, order = 10, propertiesField = "className=ru.branerix.ws.objects.cartography.entities.TransportTypesR", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8")
    }        
    )
    public List<TransportTypesRExt> getItems() {
        return items;
    }
    
    public TransportTypesRExt editItemsInt(Long id) {
    	// Fetches the server's current copy using the shared InitializedVariable context; the cast
    	// assumes the proxy returns a TransportTypesRExt.
    	TransportTypesRExt ttrExt = (TransportTypesRExt) proxy.getCurrentObject(InitializedVariable.context, id);
    	return ttrExt;
    }
    
    public TransportTypesRExt editItems(Object o) {    	
    	// Only the row's id is used, so the row passed in must be a TransportTypesRExt with an id
    	// set.
    	return editItemsInt(((TransportTypesRExt) o).getId());
    }
    
    public void setItems(List<TransportTypesRExt> items) {
        // Stores the given reference as is, replacing the initial ObjectUIList.
        this.items = items;
    }
    
 // удаление Настройки расчета маршрута для типа транспорта
    public void removeItems(TransportTypesRExt o) {
    	// Deletes on the server by id only; the items list is not changed here.
    	ManagerBD.universalRemove(proxy, o.getId());
    }
}
