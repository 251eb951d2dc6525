/*
 * Backs a list screen of StationAsudd records made of two annotated properties that share the
 * split named Split1. items is the list, with add, edit, remove and search buttons and a
 * StationAsuddSearchCriteria panel, shown through ListViewer2. value is shown through
 * MapViewerStationAsudd. When a row is selected, ListViewer2 stores the selection in the owning
 * StationAsuddList through setSelect and then calls update on the map viewer. editItems loads a
 * full StationAsudd by id through the proxy, and removeItems deletes one by id through ManagerBD.
 */
package ru.raltezo.vms.ui.roads.roadspoint;

import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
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
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.StationAsuddWSProxy;
import ru.branerix.ws.objects.vms.StationAsuddSearchCriteria;
import ru.branerix.ws.objects.vms.StationAsuddUI;
import ru.branerix.ws.objects.vms.entities.StationAsudd;

@ListView(views = {@View(title="Список станций АСУДД", actions = {}, layoutKeys = {"tabSplitPercentLayoutManager"})})
public class StationAsuddList extends CommonObjectWithKey  
{
	// Starts as an ObjectUIList of StationAsuddUI created in the constructor; setItems can replace
	// it.
	private List<StationAsuddUI> items;

	// Last selection reported by ListViewer2; null until the first selection.
	List<Object> select;
	
	public StationAsuddList(String keyPage) 
	{
		super(keyPage);
		items = new ObjectUIList<StationAsuddUI>(StationAsuddUI.class); 
	}
	
	  // Registers its select handler in the constructor, so actionOnSelect runs whenever the list
	  // selection changes.
	  public static class ListViewer2<T> extends ListViewer<T>
	  {
		
		public ListViewer2(UIFactory<T> factory)
		{
			super(factory);
			addActionOnSelect();
		}
		protected void actionOnSelect() 
		{
			List<Object> 	l = getSelectedItems();
			// The selection is stored and the map refreshed before the superclass handling runs.
			refreshDetail(l);
			super.actionOnSelect();
		}
		  
		 protected void refreshDetail(List<Object> sel) {
			 // Walks from this viewer's context to the parent panel. The panel's object must be a
			 // StationAsuddList, and it must have a presenter named "value" whose viewer is a
			 // MapViewerStationAsudd, which the annotation on getValue provides.
			 StationAsuddList  r = (StationAsuddList)getViewerContext().getParentContext().getPanel().getObject();
			 r.setSelect(sel);
			((MapViewerStationAsudd)getViewerContext().getParentContext().getPanel().getPresentatorForName("value").getViewer()).update();
		}
	  }
	

	// This layout key and the one on getValue both name Split1, which places the list and the map
	// in one split.
	@ListField(fields = {
		@Field(
				order = 10, 
				title = "", 
				propertiesLayout = "Split1/h/l/0.4:Split2/v/l/0.6",
				panels = {
						@PanelField(
								order = 10, 
								name = "Основное меню", 
								actions =
								{	@ActionField(
										clazz = AdderButtonInAsyncList.class, 
										keyView = "wR"
									), @ActionField(
											clazz = EditorButtonInAsyncList.class, 
										keyView = "wR"
									),
									@ActionField(
									clazz = RemoverButtonInAsyncList.class
									),
									@ActionField(
									clazz = SearchButton.class
										)
								}, 
								classView = {
									@ClassView(
									clazz = StationAsuddSearchCriteria.class, 
									name = "sc", extractor = ExtractorSearchCrteria.class
									)
								}
								)
										}, 
						viewer = ListViewer2.class, 
						content = StationAsuddUI.class
						)
	} 
	)
	
	public List<StationAsuddUI> getItems() {
		return items;
	}
	
	public void setItems(List<StationAsuddUI> items) {
		this.items = items;
	}  
	public List<Object> getSelect() {
		return select;
	}
	public void setSelect(List<Object> select) {
		this.select = select;
	}
	public StationAsudd createItems() 
	{
		return new StationAsudd();
	}
	
	// Field initializers run after super(keyPage), so getKeyPage() already returns this instance's
	// key here.
	StationAsuddWSProxy stationAsuddWSProxy =  (StationAsuddWSProxy)CurrentProxyFactory.getProxy(StationAsudd.class, getKeyPage());

	
	public StationAsudd editItems(StationAsuddUI it) 
	{	
		// Loads the full entity for the row's id in the context of this key page.
		return stationAsuddWSProxy._universalGetCurrentObject(InitializedVariable.getContext(getKeyPage()), it.getId());
	}
	
	public void removeItems(StationAsuddUI o) 
	{
		// Deletes by id only; the UI row object is not passed to the server.
		ManagerBD.universalRemove(stationAsuddWSProxy, o.getId());
	} 
	@ListField(fields = {
			@Field(
					order = 20, 
					title = "", 
					propertiesLayout = "Split1/h/r/0.4", 
					viewer = MapViewerStationAsudd.class
					)
		} 
		)
	public Integer getValue()
	{
		// The value is always 0; the property serves to put the MapViewerStationAsudd field on the
		// panel.
		return 0;
	}
		  
}
