/*
 * Backs the connection parameter list page. The annotations describe two views and the list field,
 * with its add, edit and remove buttons and a filter panel; the methods supply the items and
 * create, load and remove single entries. The constructor binds the filter to the list's own
 * search criteria, so edits in the filter panel drive what the list loads. An entry opened for
 * editing is reloaded from the server, and its tag array is turned into the editable tag list that
 * the OK action turns back into an array before saving.
 */
package ru.raltezo.cartography.mapnik.connectionparameter;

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
import ru.branerix.client.soap.proxy.cartography.ConnectionParameterWSProxy;
import ru.branerix.ws.objects.cartography.AbstractMapnikEntrySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.ConnectionParameterTag;
import ru.branerix.ws.objects.cartography.entities.ext.ConnectionParameterExt;
import ru.branerix.ws.objects.core.SortObject;

/**
 * The first view has no actions. The second, keyed "filterInList", adds OK and Cancel and is the
 * one the directory viewer's button opens.
 */
@ListView(views = {
        @View(title = "Список соединений с данными", actions = {
        }),
        @View(title = "Список соединений с данными", keyView = "filterInList", actions = {
                @ActionViewer(clazz = OKDirectoryList.class),
                @ActionViewer(clazz = Cancel.class)
        })
})

public class ConnectionParameterList {
	// The constructor replaces this with an ObjectUIList, so the ArrayList only lives until then.
	List<ConnectionParameterExt> items = new ArrayList<ConnectionParameterExt>();
	private AbstractMapnikEntrySearchCriteria searchCriteria = new AbstractMapnikEntrySearchCriteria();

    
    // Resolved once per instance and used by editItems and removeItems.
    ConnectionParameterWSProxy proxy = (ConnectionParameterWSProxy)CurrentProxyFactory.getProxy(ConnectionParameterExt.class);
    
    public ConnectionParameterList() {
		items =  new ObjectUIList(ConnectionParameterExt.class);
		((ObjectUIList) items).setTotalFill(true);
        // Taking the criteria from the list, instead of keeping the field's own instance, means
        // the filter panel and the loader share one object.
        searchCriteria = (AbstractMapnikEntrySearchCriteria)((ObjectUIList) items).getSearchCriteria();
        // Asks for up to Integer.MAX_VALUE rows, sorted by name in ascending order.
        searchCriteria.setCount(Integer.MAX_VALUE);
        searchCriteria.appendSorting(SortObject.getInstance("name", SortObject.DIRECTION_ASC)); 
    }
    
    // The two fields differ only in the keyView. Adding needs the ConnectionParameterWS:save check
    // and removing needs the ConnectionParameterWS:delete check, while editing has none. The
    // filter panel edits the criteria object named sc.
    @ListField(fields = {
            @Field(title = "Соединения", propertiesField = "className=ru.branerix.ws.objects.cartography.entities.ext.ConnectionParameterExt", order = 200,
                    panels = {
                            @PanelField(actions = {@ActionField(clazz = AdderButtonInAsyncList.class, checks = { @Check(checkId = "ConnectionParameterWS:save") }),
                            					   @ActionField(clazz = EditorButtonInAsyncList.class ),
                                                   @ActionField(clazz = RemoverButtonInAsyncList.class, checks = { @Check(checkId = "ConnectionParameterWS:delete") })}
                            ),
                            @PanelField(name = "Фильтр", order = 30,
                            		classView = @ClassView(name = "sc", clazz = AbstractMapnikEntrySearchCriteria.class, extractor = ExtractorSearchCrteria.class)
                            )
                    },
                    content = ConnectionParameterExt.class,
                    viewer = ListViewer.class
            ),
            @Field(title = "Соединения", keyView = "filterInList", propertiesField = "className=ru.branerix.ws.objects.cartography.entities.ext.ConnectionParameterExt", order = 200,
            panels = {
                    @PanelField(actions = {@ActionField(clazz = AdderButtonInAsyncList.class, checks = { @Check(checkId = "ConnectionParameterWS:save") }),
    				   @ActionField(clazz = EditorButtonInAsyncList.class ),
                      @ActionField(clazz = RemoverButtonInAsyncList.class, checks = { @Check(checkId = "ConnectionParameterWS:delete") })}
    ),
    				@PanelField(name = "Фильтр", order = 30,
    				classView = @ClassView(name = "sc", clazz = AbstractMapnikEntrySearchCriteria.class, extractor = ExtractorSearchCrteria.class)
    						)
                    
            },
            content = ConnectionParameterExt.class,
            viewer = ListViewer.class
    )
    })
    public List<ConnectionParameterExt> getItems() {
        return items;
    }

    public void setItems(List<ConnectionParameterExt> items) {
        this.items = items;
    }

 // Returns an unsaved blank object; nothing reaches the server here.
 public ConnectionParameterExt createItems() {
        ConnectionParameterExt curObj = new ConnectionParameterExt();

        
        return curObj;
    	
    }
    public ConnectionParameterExt editItems(ConnectionParameterExt obj) {
    	
        // The form edits a fresh server copy found by id, not the row object passed in.
        ConnectionParameterExt curObj = (ConnectionParameterExt)proxy.getCurrentObject(InitializedVariable.context, obj.getId());
    	
        List<ConnectionParameterTag> tagList = new ArrayList<ConnectionParameterTag>();
        // Copies the tag array element by element, in order, into the list that the edit form
        // binds to.
        for (int i=0; i<curObj.getTags().length; i++)
        	tagList.add(curObj.getTags()[i]);
        
        curObj.setConTags(tagList);
        
        return curObj;
    	
    }
    public void removeItems(Object obj) {
    	Long objectID = ((ConnectionParameterExt)obj).getId();
    	
        // Removal goes by id only, through the shared helper, using this list's proxy.
        ManagerBD.universalRemove(proxy, objectID);

    }
 }
