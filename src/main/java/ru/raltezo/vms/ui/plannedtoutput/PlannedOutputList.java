/*
 * Backs the annotated screen that lists PlannedOutput records. The ListField on getItems declares
 * add, edit, remove and search buttons and a filter panel bound to a PlannedOutputSearchCriteria.
 * The page key given to the constructor goes both to CommonObjectWithKey and to the item list, so
 * both are built for one key. Removal sends the item's id to the PlannedOutput service proxy.
 * Unlike the personnel list, none of these buttons carries a permission check.
 */
package ru.raltezo.vms.ui.plannedtoutput;

import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.PlannedOutputWSProxy;
import ru.branerix.ws.objects.vms.PlannedOutputSearchCriteria;
import ru.branerix.ws.objects.vms.entities.PlannedOutput;

@ListView(views = { @View(title = "Список выходов", actions = {},
                          layoutKeys = {"tabSplitPercentLayoutManager"})
             })
public class PlannedOutputList extends CommonObjectWithKey{
	List<PlannedOutput> items;
	
	// The same keyPage is passed to the superclass and to the ObjectUIList; a list made without it
	// would not carry this page's key.
	public PlannedOutputList(String keyPage) {
		super(keyPage);
		items = new ObjectUIList<PlannedOutput>(PlannedOutput.class,keyPage);
	}
	
	// Field initialisers run after super(keyPage) and before the constructor body, so the proxy
	// exists before items is created.
	PlannedOutputWSProxy proxy = (PlannedOutputWSProxy) CurrentProxyFactory.getProxy(PlannedOutput.class);
	@ListField(                       
            fields=@Field(title="Список выходов", order=10, viewer = ListViewer.class, propertiesLayout = "Split1/h/l/0.4",
                         panels={
                                 @PanelField(name="Основное меню", order=10,
                                         actions={
                                        		 @ActionField(clazz=AdderButtonInAsyncList.class),
                                                 @ActionField(clazz=EditorButtonInAsyncList.class),
                                                 @ActionField(clazz=RemoverButtonInAsyncList.class),
                                                 @ActionField(clazz=SearchButton.class)                                                 
                                         }),
                                 @PanelField(                                          
                                         name="Фильтр",
                                         order=40,
                                         classView=@ClassView(
                                                 name="sc",
                                                 clazz=PlannedOutputSearchCriteria.class,
                                                 extractor=ExtractorSearchCrteria.class)
                                 )
                         },
                         content=PlannedOutput.class))
	 public List<PlannedOutput> getItems() {
	    // Returns the held list itself, so the screen works on this instance until setItems swaps
	    // it.
	    return items;
	 }
	
	 public void setItems(List<PlannedOutput> items) {		
		// A replacement list is used as given; it is tied to keyPage only if the caller built it
		// with that key.
		this.items = items;
	 }
	 
	 public void removeItems(final PlannedOutput o){
		 // Only the id reaches the service; the entry is not removed from items here.
		 ManagerBD.universalRemove(proxy,o.getId());
	  }
}
