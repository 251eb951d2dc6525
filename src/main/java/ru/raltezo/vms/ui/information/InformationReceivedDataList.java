/*
 * Backs a searchable list screen of received-data information records. The constructor builds an
 * ObjectUIList for the record class and takes that list's own search criteria. It then seeds the
 * criteria's date range from the workplace runtime parameters, so the list starts limited to that
 * period. The annotation on getItems describes the list panel: an editor action opened by
 * double-click, a search action, and a filter panel bound to the search-criteria class through its
 * extractor. Deletion goes through removeItems, which removes a record by its id with the shared
 * proxy.
 */
package ru.raltezo.vms.ui.information;

import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.PeriodDateClass;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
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
import ru.branerix.client.soap.proxy.vms.InformationReceivedDataWSProxy;
import ru.branerix.ws.objects.vms.InformationReceivedDataSearchCriteria;
import ru.branerix.ws.objects.vms.entities.InformationReceivedData;

@ListView(views =
		@View(
                title = "Информация о полученных данных",
                actions = {
                },
                layoutKeys = "tabSplitPercentLayoutManager"
		)
)
public class InformationReceivedDataList extends CommonObjectWithKey {
	// Holds an ObjectUIList after construction; setItems can replace it with any list.
	private List<InformationReceivedData> items;

	// Web-service proxy for the record type; in this class it is used only by removeItems.
	InformationReceivedDataWSProxy proxy = (InformationReceivedDataWSProxy) CurrentProxyFactory.getProxy(InformationReceivedData.class);

	// The constructor replaces this initial instance with the list's own criteria object. That way
	// the dates set there land on the object the list holds, not on a detached copy.
	InformationReceivedDataSearchCriteria searchCriteria = new InformationReceivedDataSearchCriteria();

	// Runtime parameters of the page's workplace. It stays null when the page has no workplace id,
	// and it is passed to PeriodDateClass in either case.
	HashMap<String, String> sp = null;

	public InformationReceivedDataList(String keyPage) {
		super(keyPage);
		if (InitializedVariable.getWorkplaceId(keyPage) != null)
			sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));
		items = new ObjectUIList(InformationReceivedData.class);
		// Must run after the list is created. The cast assumes the list hands back this record's
		// search-criteria class.
		searchCriteria = (InformationReceivedDataSearchCriteria) ((ObjectUIList) items).getSearchCriteria();
		// Both period bounds come from the runtime parameters. Their values when sp is null are
		// decided inside PeriodDateClass.
		PeriodDateClass pd = new PeriodDateClass(sp);
		searchCriteria.setDateInfoFrom(pd.getFirstDate());
		searchCriteria.setDateInfoTill(pd.getLastDate());
	}

	   @ListField(fields = { @Field(title = "",
               order = 10,
               propertiesField = "className=ru.branerix.ws.objects.vms.entities.InformationReceivedData",
               viewer = ListViewer.class,
               propertiesLayout = "Split1/v/l/0.8",
               panels = {
                       @PanelField(
                               name = "Основное меню",
                               order = 10,
                               actions = {
                                       @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
                                       @ActionField(clazz = SearchButton.class),
                               }),
                       @PanelField(
                               name = "Фильтр",
                               order = 30,
                               classView = @ClassView(
                                       name = "sc",
                                       clazz = InformationReceivedDataSearchCriteria.class,
                                       extractor = ExtractorSearchCrteria.class))
               }
               , content = InformationReceivedData.class
       ),

    }
	)
	    public List<InformationReceivedData> getItems() {
	        return items;
	    }

	    public void setItems(List<InformationReceivedData> items) {
	        this.items = items;
	    }

	    // Deletes the record on the server by its id, through the common removal helper and this
	    // class's proxy.
	    public void removeItems(InformationReceivedData o) {
	        ManagerBD.universalRemove(proxy, o.getId());
	    }

}
