/*
 * Backs the layer catalogue screen: a searched list of LayerExt rows with add, edit and remove
 * buttons and a filter panel. The default view has no form actions. The "filterInList" view adds
 * OK and Cancel, and LayerDirectoryViewer opens it to pick a layer. Editing reloads the layer from
 * the web service and turns its tag and datasource arrays into lists for the editors;
 * OkLayerWithSave turns them back into arrays before saving.
 */
package ru.raltezo.cartography.mapnik.layer;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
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
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.cartography.LayerWSProxy;
import ru.branerix.ws.objects.cartography.AbstractMapnikEntrySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.DataSourceTag;
import ru.branerix.ws.objects.cartography.entities.LayerTag;
import ru.branerix.ws.objects.cartography.entities.ext.LayerExt;
import ru.branerix.ws.objects.core.SortObject;

@ListView(views = {
@View(title="Список слоев", actions={}),
@View(title="Список слоев", keyView = "filterInList", actions = {
    @ActionViewer(clazz=OKDirectoryList.class),
    @ActionViewer(clazz = Cancel.class)
})
})
public class LayerList {
 
    // Placeholder; the constructor replaces it with an ObjectUIList.
    List <LayerExt> items = new ArrayList();
 
    // Also replaced in the constructor, by the criteria that the ObjectUIList exposes.
    private AbstractMapnikEntrySearchCriteria searchCriteria = new AbstractMapnikEntrySearchCriteria();
    
    /**
     * Класс взаимодействия с web-сервисом
     */
    LayerWSProxy proxy = (LayerWSProxy) CurrentProxyFactory.getProxy(LayerExt.class);

    /**
     * Необходимо для инициализации
     */   
    public LayerList() {
        items = new ObjectUIList(LayerExt.class);
        ((ObjectUIList)items).setTotalFill(true);
        searchCriteria = (AbstractMapnikEntrySearchCriteria) ((ObjectUIList)items).getSearchCriteria();
        // The unlimited count and the ascending sort by name are set on the criteria obtained from
        // the list, not on a separate object.
        searchCriteria.setCount(Integer.MAX_VALUE);
        searchCriteria.appendSorting(SortObject.getInstance("name", SortObject.DIRECTION_ASC));
    }

    // The two field definitions differ only by keyView; the second one serves the "filterInList"
    // view. Adding needs the LayerWS:save check, removing needs LayerWS:delete, and a double click
    // opens the editor.
    @ListField(fields = {
    @Field(title="Слои", propertiesField = "ru.branerix.ws.objects.cartography.entities.ext.LayerExt", order=200, panels = {
        @PanelField(actions = {
            @ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check (checkId = "LayerWS:save")),
            @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
            @ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check (checkId = "LayerWS:delete"))
            
        }),
              @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = AbstractMapnikEntrySearchCriteria.class, extractor = ExtractorSearchCrteria.class))  
    }, content = LayerExt.class, viewer = ListViewer.class),
    @Field(title="Слои", keyView = "filterInList", propertiesField = "ru.branerix.ws.objects.cartography.entities.ext.LayerExt", order=200, panels = {
        @PanelField(actions = {
            @ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check (checkId = "LayerWS:save")),
            @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
            @ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check (checkId = "LayerWS:delete"))
            
        }),
              @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = AbstractMapnikEntrySearchCriteria.class, extractor = ExtractorSearchCrteria.class))
    }, content = LayerExt.class, viewer = ListViewer.class),
    })
    public List <LayerExt> getItems() {
        return items;
    }
    
    public void setItems(List <LayerExt> items) {
        this.items = items;
    }

    public LayerExt createItems() {
        // Returns a new, empty LayerExt; nothing is sent to the web service here.
        LayerExt curObj = new LayerExt();
        return curObj;
    }

    public LayerExt editItems(LayerExt obj) {
        // The form edits the object the proxy returns for obj's id, not the row object itself.
        LayerExt curObj = (LayerExt)proxy.getCurrentObject(InitializedVariable.context, obj.getId());
        
        // Tags and datasources are copied from arrays into lists, the form the editors use. When
        // an array is null or empty, its list setter is not called.
        if (curObj.getTags() != null && curObj.getTags().length > 0) {
            List <LayerTag> tagList = new ArrayList();
            for (int i=0; i<curObj.getTags().length; i++)
                tagList.add(curObj.getTags()[i]);
            curObj.setParamTags(tagList);
        }
        if (curObj.getDatasource() != null && curObj.getDatasource().length > 0) {
            List <DataSourceTag> dsList = new ArrayList();
            for (int i=0; i<curObj.getDatasource().length; i++)
                dsList.add(curObj.getDatasource()[i]);
            curObj.setDsTags(dsList);
        }
        
        return curObj;
    }
    
    public void removeItems(Object o) {
        // Deletion is by id only, through ManagerBD.universalRemove with this screen's proxy.
        Long objectID = ((LayerExt) o).getId();
        ManagerBD.universalRemove(proxy, objectID);
    }
}
