/*
 * Backs the police warrant list screen: the annotations declare a default view and a
 * "filterInList" view, each with a toolbar of actions and a filter panel bound to
 * PoliceWarrantSearchCriteria. The constructor builds an ObjectUIList of PoliceWarrantUI rows for
 * the page key, takes that list's own criteria object, and presets its sort order and date range.
 * The table holds summary rows, so editing reloads the full warrant by id through the page-keyed
 * proxy, and removal sends the row id to ManagerBD with that same proxy. New warrants are built
 * locally and are not sent to the server here.
 */
package ru.raltezo.vms.ui.police.warrant;

import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.Cancel;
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
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.PoliceWarrantWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.police.PoliceWarrantSearchCriteria;
import ru.branerix.ws.objects.police.entities.PoliceWarrant;
import ru.branerix.ws.objects.police.entities.PoliceWarrantUI;
import ru.branerix.ws.objects.police.entities.ext.PoliceWarrantExt;

/**
 * Both views share the title and layout; only the "filterInList" view adds OKDirectoryList and
 * Cancel actions, and the default view has an empty action list.
 */
@ListView(views={
		@View(title="Наряды полиции",layoutKeys="tabSplitPercentLayoutManager",actions={
		}
		),
		@View(title="Наряды полиции",layoutKeys="tabSplitPercentLayoutManager",keyView="filterInList",actions={
				@ActionViewer(clazz=OKDirectoryList.class),@ActionViewer(clazz=Cancel.class)
		}
		)
		
		})
public class PoliceWarrantList extends CommonObjectWithKey{

	// Opens with today's warrants sorted by date, then by number.
	public PoliceWarrantList(String keyPage) throws ExceptionInConstructor {
		super(keyPage);
		// The page key is passed so the list and its criteria belong to this page; the cast on the
		// next line requires getSearchCriteria to return a PoliceWarrantSearchCriteria, or
		// construction fails with a ClassCastException.
		items=new ObjectUIList(PoliceWarrantUI.class, getKeyPage());
		searchCriteria=(PoliceWarrantSearchCriteria)((ObjectUIList)items).getSearchCriteria();
		// Both sort objects are ascending; so1 is built first but placed second in the array, so
		// the array order, not the build order, decides the keys.
		SortObject so1=new SortObject();
		so1.setDirection(SortObject.DIRECTION_ASC);
		so1.setName("num");
		
		SortObject so2=new SortObject();
		so2.setDirection(SortObject.DIRECTION_ASC);
		so2.setName("warrantDate");
		// Order matters: warrantDate is the primary sort key and num the secondary one.
		searchCriteria.setListSort(new SortObject[]{so2,so1});
		// beginOfDay and endOfDay of the same moment cover the whole current day.
		searchCriteria.setWarrantDateTill(CommonSearchCriteria.endOfDay(new Date()));
		// Both bounds are set on the criteria object shared with the list, so the first load and
		// the filter panel start from the same one-day range.
		searchCriteria.setWarrantDateFrom(CommonSearchCriteria.beginOfDay(new Date()));
		((ObjectUIList)items).setTotalFill(true);
	}
	// The constructor replaces this instance with the list's own criteria object, so filter edits
	// reach the list.
	PoliceWarrantSearchCriteria searchCriteria=new PoliceWarrantSearchCriteria(); 
	// Set by the constructor to an ObjectUIList, but setItems can replace it with any List of
	// rows.
	private List<PoliceWarrantUI> items;
    // Two fields, one for the default view and one for the "filterInList" picker view; they differ
    // only in the add and delete checks.
    @ListField(fields={
			@Field(
			title="",viewer=ListViewer.class,propertiesLayout="Split1/v/l/0.8",order=10,
			panels={
					@PanelField(name="Основное меню",order=10,
							actions={
									@ActionField(clazz=AdderButtonInAsyncList.class,checks=@Check(checkId="PoliceWarrantWS:save")),
									@ActionField(clazz=EditorButtonInAsyncList.class),
									@ActionField(clazz=RemoverButtonInAsyncList.class,checks=@Check(checkId="PoliceWarrantWS:delete")),
									@ActionField(clazz=SearchButton.class),
									@ActionField(clazz=CreatePoliceWarrantButton.class,checks=@Check(checkId="PoliceWarrantWS:save")),
									@ActionField(clazz=MarkAllMethodAction.class,checks=@Check(checkId="PoliceWarrantWS:save")),
									@ActionField(clazz=NoMarkAllMethodAction.class,checks=@Check(checkId="PoliceWarrantWS:save")),
									}
					),
					@PanelField(name="Фильтр",order=40,
							classView=@ClassView(name="sc",clazz=PoliceWarrantSearchCriteria.class,extractor=ExtractorSearchCrteria.class))
					}
			,content=PoliceWarrantUI.class)
			,
			@Field(
					title="",keyView="filterInList",viewer=ListViewer.class,propertiesLayout="Split1/v/l/0.8",order=10,
					panels={
							@PanelField(name="Основное меню",order=10,
									actions={
											@ActionField(clazz=AdderButtonInAsyncList.class,checks=@Check(checkId="PoliceRosterWS:save")),
											@ActionField(clazz=EditorButtonInAsyncList.class),
											@ActionField(clazz=RemoverButtonInAsyncList.class,checks=@Check(checkId="PoliceRosterWS:delete")),
											@ActionField(clazz=SearchButton.class),
											@ActionField(clazz=CreatePoliceWarrantButton.class,checks=@Check(checkId="PoliceWarrantWS:save")),
											@ActionField(clazz=MarkAllMethodAction.class,checks=@Check(checkId="PoliceWarrantWS:save")),
											@ActionField(clazz=NoMarkAllMethodAction.class,checks=@Check(checkId="PoliceWarrantWS:save")),
											}
							),
							@PanelField(name="Фильтр",order=40,
									classView=@ClassView(name="sc",clazz=PoliceWarrantSearchCriteria.class,extractor=ExtractorSearchCrteria.class))
							}
					,content=PoliceWarrantUI.class)
		}
					
			)
	
	public List<PoliceWarrantUI> getItems() {
		// Returns the instance held in items itself, not a copy.
		return items;
	}
	// New warrants default to the current date.
	public PoliceWarrant createItems() {
		// The return type is PoliceWarrant, but the Ext subtype is built, matching the type that
		// editItems loads.
		PoliceWarrantExt w=new PoliceWarrantExt();
		w.setWarrantDate(new Date());
		return w;
	}
	public void setItems(List<PoliceWarrantUI> items) {
		this.items = items;
	}
	
	// The table holds PoliceWarrantUI rows, so the full PoliceWarrantExt is loaded by id for
	// editing.
	public PoliceWarrantExt editItems(PoliceWarrantUI wUI){
		// The row's id is the lookup key, and the cast requires the proxy to return a
		// PoliceWarrantExt for that id, otherwise it throws ClassCastException.
		return (PoliceWarrantExt)proxy._universalGetCurrentObject(InitializedVariable.getContext(getKeyPage()),wUI.getId());
	}
	// Initialized after the constructor body's super call, so getKeyPage() is already set when
	// this runs.
	PoliceWarrantWSProxy proxy=(PoliceWarrantWSProxy) CurrentProxyFactory.getProxy(PoliceWarrant.class,getKeyPage());

	public void removeItems(PoliceWarrantUI o) {
		// Only the server record is removed by id here; the row object itself is left in items by
		// this method.
		ManagerBD.universalRemove(proxy, o.getId());
	}
}
