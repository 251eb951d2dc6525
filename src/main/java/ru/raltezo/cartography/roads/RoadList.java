/*
 * Model of the road list page. The constructor wraps an ObjectUIList of Way and presets its search
 * criteria to ways having a highway tag key. The getWays annotation lays out the list with its
 * action buttons and a filter panel bound to sc. createWays, editWays and removeWays supply new,
 * reloaded and deleted entries through the way proxy, and StationingBtn opens a StationingRoad
 * page for the first selected road.
 */
package ru.raltezo.cartography.roads;

import java.util.List;

import ru.raltezo.cartography.common.AccepterButton;
import ru.raltezo.cartography.common.EditorObjectInJosm;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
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
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.MapEntryKeyFilter;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.WaySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue;
import ru.branerix.ws.objects.cartography.entities.Way;

/**
 * Представление списка дорог
 * 
 *
 */
@ListView(views = @View(title = "Список дорог", actions = {}, layoutKeys = { "tabSplitPercentLayoutManager" }))

public class RoadList {

	List<Way> ways;
	WayWSProxy wsProxy = CurrentProxyFactory.getProxy(Way.class);
	// Search criteria taken from the list in the constructor; the filter panel is bound to it
	// through the field name sc.
	WaySearchCriteria sc;

	@SuppressWarnings("unchecked")
	public RoadList() {
		super();
		ObjectUIList<Way> list = new ObjectUIList<Way>(Way.class);
		ways = list;
		sc = (WaySearchCriteria) list.getSearchCriteria();

		// Only the key is set on this entry, so no value for highway is given.
		MapEntryKeyValue mekv = new MapEntryKeyValue();
		mekv.setKey("highway");

		MapEntryKeyFilter mek = new MapEntryKeyFilter();
		mek.setValues(new MapEntryKeyValue[] { mekv });

		sc.setKeyFilter(new MapEntryKeyFilter[] { mek });
		sc.setHaveTags(1);
	}

	public static class StationingBtn extends BeanViewerAction<ViewerContext> {

		public String getName() {
			return "Пикетаж дороги";
		}

		@Override
		public boolean isNotEnableWithEmptySelection() {
			return true;
		}

		@Override
		public void actionPerformed(Object message) {
			BigContentViewer<?> bg = (BigContentViewer<?>) getContext().getPresentator().getViewer();
			// An empty or null selection does nothing, and with several rows selected only the
			// first is used.
			List<Object> selected = bg.getSelectedItems();
			if (selected != null && selected.size() > 0) {
				Way w = (Way) selected.get(0);

				StationingRoad roadPage = new StationingRoad(w);

				// The page class fills both view class arguments, and this action's context
				// becomes the parent.
				InitializedVariable.factory.newPage(roadPage.getClass(), roadPage.getClass(), roadPage, getContext());
			}
		}

	}

	/**
	 * Представление контейнера управления дорогами
	 * 
	 */
	@ListField(fields = {
			@Field(title = "Дороги", order = 100, propertiesField = "keyContentView=road", propertiesLayout = "Split1/h/l/0.25", content = Way.class, panels = {
					@PanelField(name = "Основное меню", order = 10, actions = {
							@ActionField(
									clazz = AdderButtonInAsyncList.class,
									keyView = "road",
									checks = { @Check(checkId = "WayWS:save") }),
							@ActionField(
									clazz = EditorButtonInAsyncList.class,
									doubleclick = true,
									keyView = "road",
									checks = { @Check(checkId = "WayWS:save") }),
							@ActionField(
									clazz = RemoverButtonInAsyncList.class,
									checks = { @Check(checkId = "WayWS:delete") }),

							@ActionField(
									clazz = EditorObjectInJosm.class,
									checks = { @Check(checkId = "WayWS:save") }),
							@ActionField(
									clazz = AccepterButton.class,
									checks = { @Check(checkId = "WayWS:acceptEntries") }),

							@ActionField(clazz = StationingBtn.class),

							@ActionField(clazz = SearchButton.class) }),
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc",
							clazz = WaySearchCriteria.class,
							extractor = ExtractorSearchCrteria.class)) }) })
	public List<Way> getWays() {
		// The annotation above gives each button its check id: add, edit and EditorObjectInJosm
		// need WayWS:save, remove needs WayWS:delete and the accepter needs WayWS:acceptEntries,
		// while stationing and search have none; edit also runs on double click.
		return ways;
	}

	public void setWays(List<Way> ways) {
		this.ways = ways;
	}

	// ---ABSTRACT LIST---//

	/**
	 * Создаёт {@link Way} с тегом highway только визуально
	 * 
	 * @return w
	 */
	public Way createWays() {

		// The tag gets key highway with no value set, matching the key used in the list's search
		// filter.
		Way w = new Way();

		Tag t = new Tag();

		t.setKey("highway");
		w.setTags(new Tag[] { t });
		return w;
	}

	/**
	 * Загружает {@link Way} для редактирования
	 * 
	 * @param cont
	 * @return текущий объект с сервера
	 */
	public Way editWays(Way cont) {
		// Fetched by id through the proxy, so editing starts from the server copy rather than the
		// list row.
		return wsProxy.getCurrentObject(InitializedVariable.context, cont.getId());
	}

	/**
	 * Удаляет {@link Way}
	 * 
	 * @param cont
	 */
	public void removeWays(Way cont) {
		// Only the id is sent; the local list is not touched here.
		wsProxy.delete(InitializedVariable.context, cont.getId());
	}

}
