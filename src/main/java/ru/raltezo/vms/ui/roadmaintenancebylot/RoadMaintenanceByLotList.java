/*
 * Backs the road maintenance plan screen: an annotated list property whose viewer shows
 * RoadMaintenanceByLot rows with add, edit, remove, copy, paste, export, import and search
 * buttons. Items start as an ObjectUIList for the entity class. New rows come from createItems,
 * and removal goes through the service proxy that each instance obtains once when it is created.
 */
package ru.raltezo.vms.ui.roadmaintenancebylot;

import java.util.ArrayList;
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
import ru.branerix.client.soap.proxy.vms.RoadMaintenanceByLotWSProxy;
import ru.branerix.ws.objects.vms.entities.RoadMaintenanceByLot;

// Список планов на обслуживание дорог
@ListView(views = @View(title = "План на обслуживание дорог", actions = {
							}, layoutKeys = "tabSplitPercentLayoutManager"))
public class RoadMaintenanceByLotList 
{
	// Поле со списком всех планов
	private List<RoadMaintenanceByLot> items;
	
	// Ссылка на прокси для работы со списком
	private RoadMaintenanceByLotWSProxy proxy = (RoadMaintenanceByLotWSProxy) 
			CurrentProxyFactory.getProxy(RoadMaintenanceByLot.class);
	
	// Конструктор, связывающий форму и список
	public RoadMaintenanceByLotList()
	{
		// The list is created for the entity class so that it is typed to the objects this screen
		// holds.
		this.items = new ObjectUIList<RoadMaintenanceByLot>(RoadMaintenanceByLot.class);
	}
	
	// Static, so a single id list is shared by every instance of this screen; the static accessors
	// expose it or replace it as a whole.
	static List<Long> copyIdList = new ArrayList<Long>();
	
	public static List<Long> getCopyIdList() {
		return copyIdList;
	}

	public static void setCopyIdList(List<Long> copyIdList) {
		RoadMaintenanceByLotList.copyIdList = copyIdList;
	}

	// Each check id names the service operation a user must be allowed to call for the add, edit
	// or remove button to apply; the remaining buttons carry no check.
	@ListField(fields = @Field(title = "Планы  на обслуживание дорог", order = 10, 
			propertiesField = { "className=ru.branerix.ws.objects.vms.entities.RoadMaintenanceByLot",
								"keyView=list" }, 
			viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", 
			panels = @PanelField(actions = { 
					@ActionField(clazz = AdderButtonInAsyncList.class, checks = { @Check(checkId = "RoadMaintenanceByLotWS:save") }), 
					@ActionField(clazz = EditorButtonInAsyncList.class, checks = { @Check(checkId = "RoadMaintenanceByLotWS:getCurrentObject") }), 
					@ActionField(clazz = RemoverButtonInAsyncList.class, checks = { @Check(checkId = "RoadMaintenanceByLotWS:delete") }),
					@ActionField(clazz = CopyButtonRoadMaintenanceByLot.class),
					@ActionField(clazz = PasteButtonRoadMaintenanceByLot.class),
					@ActionField(clazz = ExportButtonRoadMaintenanceByLot.class),
					@ActionField(clazz = ImportButtonRoadMaintenanceByLot.class),
					@ActionField(clazz = SearchButton.class)
								}
			)))
	// Метод, который возвращает список всех планов
	public List<RoadMaintenanceByLot> getItems()
	{
		return items;
	}

	public void setItems(List<RoadMaintenanceByLot> items) {
		this.items = items;
	}

	// Метод, который создаёт новый план для списка
	public RoadMaintenanceByLot createItems()
	{	
		// Returns a new, empty plan; nothing is sent to the service here.
		return new RoadMaintenanceByLot();
	}

	// Метод, удаляющий план из списка
	public void removeItems(RoadMaintenanceByLot r) {
		// Deletes by id through the service proxy; r must not be null, because its id is read
		// before the call.
		ManagerBD.universalRemove(this.proxy, r.getId());
	}
}
