/*
 * Backs the map source list screen. The annotation on getItems lays out the table, the action
 * buttons and the search filter, while createItems, editItemsInt and removeItems create, load and
 * delete MapSourceExt objects through the map source web service proxy. Adder and Editor adjust
 * the edit panel so that ourUrl and name_tr can only be changed for a new source. mustReplaced is
 * set to 1 on creation and to 0 on load; the field actions ChangeShortName, ChangeName_tr and
 * ChangeOurUrl then read and update it. The common path to maps is read from runtime parameters at
 * construction and used by ChangeOurUrl to derive URLs.
 */
package ru.raltezo.cartography.mapsource;

import java.util.HashMap;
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
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.cartography.MapSourceWSProxy;
import ru.branerix.ws.objects.cartography.MapSourceSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.ext.MapSourceExt;

@ListView(views=@View(title="", actions={}, layoutKeys="tabSplitPercentLayoutManager"))

public class MapSourceList extends CommonObjectWithKey {

	// Assigned in the instance initializer below, which Java runs after the superclass constructor
	// and before the constructor body. The proxy lookup therefore sees whatever key page the
	// superclass has already set.
	MapSourceWSProxy proxy;
	{	proxy = (MapSourceWSProxy) CurrentProxyFactory.getProxy(MapSourceExt.class, getKeyPage()); }
	
	private List<MapSourceExt> items;

	// Static, so every instance shares it. Each construction with a workplace id replaces it with
	// that workplace's runtime parameters.
	static HashMap<String, String> sp = null;
	// Default used when there is no workplace id or when the parameters lack CommonPathToMaps.
	private String commonPathToMaps = "http://maps.example:8080/";

	// Runs the base add action, then shows ourUrl and makes both ourUrl and name_tr editable on
	// the panel current for this key page.
	public static class Adder extends AdderButtonInAsyncList {
		public void actionPerformed(Object message) {
			super.actionPerformed(message);
			UISetter panel = InitializedVariable.getFactory(getContext().getKeyPage()).getCurrentPanel(getContext().getKeyPage());
			FieldPresentation fieldU = panel.getPresentatorForName("ourUrl");
			((BeanPanel)panel).setVisibleToField(fieldU, true);
			fieldU.getViewer().setEditable(true);
			FieldPresentation field = panel.getPresentatorForName("name_tr");
			field.getViewer().setEditable(true);
			panel.updateUI();
		}
	}

	// Counterpart of Adder for existing sources. It hides ourUrl and locks both ourUrl and
	// name_tr, so these keep their saved values.
	public static class Editor extends EditorButtonInAsyncList {
		public void actionPerformed(Object message) {
			super.actionPerformed(message);
			UISetter panel = InitializedVariable.getFactory(getContext().getKeyPage()).getCurrentPanel(getContext().getKeyPage());
			FieldPresentation fieldU = panel.getPresentatorForName("ourUrl");
			((BeanPanel)panel).setVisibleToField(fieldU, false);
			fieldU.getViewer().setEditable(false);
			FieldPresentation field = panel.getPresentatorForName("name_tr");
			field.getViewer().setEditable(false);
			panel.updateUI();
		}
	}

	public MapSourceList(String keyPage) {
		super(keyPage);
		items = new ObjectUIList(MapSourceExt.class, keyPage);
		if (InitializedVariable.getWorkplaceId(getKeyPage()) != null) {
		sp = InitializedVariable.runtimeParameters(getKeyPage(), InitializedVariable.getWorkplaceId(getKeyPage()));
				if (sp.get("CommonPathToMaps") != null) {
					commonPathToMaps = sp.get("CommonPathToMaps");
			}
		}
	}

	@ListField(fields={@Field(title="Список карт",
		order=10,
		propertiesField="className=ru.branerix.ws.objects.cartography.entities.ext.MapSourceExt",
		viewer=ListViewer.class,
		propertiesLayout="Split1/v/l/0.8",
		panels={
				@PanelField(name="Основное меню", order=10,
						actions={
						@ActionField(clazz=Adder.class, checks=@Check(checkId="MapSourceWS:save")),
						@ActionField(clazz=Editor.class, doubleclick=true),
						@ActionField(clazz=RemoverButtonInAsyncList.class, checks=@Check(checkId="MapSourceWS:delete")),
						@ActionField(clazz=SearchButton.class)}),
				@PanelField(name="Фильтр", order=30, classView=@ClassView(name="sc", extractor=ExtractorSearchCrteria.class, clazz=MapSourceSearchCriteria.class))
				}, content=MapSourceExt.class)})
	public List<MapSourceExt> getItems() {
		return items;
	}

	public void setItems(List<MapSourceExt> items) {
		this.items = items;
	}

	// mustReplaced 1 lets ChangeShortName derive name_tr from the short name. ourUrl 0 leaves the
	// URLs for ChangeOurUrl to fill once the flag is switched on.
	public MapSourceExt createItems() {
		MapSourceExt i = new MapSourceExt();
		i.setMustReplaced(1);
		i.setOurUrl(0);
		return i;
	}

	// Loads the current state of the source with this id from the service. It clears mustReplaced
	// so that editing the short name leaves the stored name_tr alone.
	public MapSourceExt editItemsInt(Long id) {
		MapSourceExt mapSourceExt = (MapSourceExt) proxy._universalGetCurrentObject(InitializedVariable.getContext(getKeyPage()), id);
		mapSourceExt.setMustReplaced(0);
		return mapSourceExt;
	}

	public void removeItems(MapSourceExt o) {
		ManagerBD.universalRemove(proxy, o.getId(), getKeyPage());
	}


	public String getCommonPathToMaps() {
		return commonPathToMaps;
	}

	public void setCommonPathToMaps(String commonPathToMaps) {
		this.commonPathToMaps = commonPathToMaps;
	}
}
