/*
 * Models a crash list screen: a searchable list of CrashDataUI rows, the rows the user has
 * selected, and a placeholder property that puts a MapViewerDTP beside the list. The nested list
 * viewer copies each new selection into this object and then tells the map to redraw. The map
 * reads that selection back through getSelect.
 */
package ru.raltezo.vms.ui.roads.roadspoint;

import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.roads.crashdataimport.CrashDataImportButton;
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
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.CrashDataSearchCriteria;
import ru.branerix.ws.objects.vms.CrashDataUI;

@ListView(views = @View(title = "Список ДТП",
		actions = {},
		layoutKeys = { "tabSplitPercentLayoutManager" }))
@SuppressWarnings("serial")
public class ListCrashData extends CommonObjectWithKey {

	// The constructor casts this list to ObjectUIList and its search criteria to
	// CrashDataSearchCriteria, so both types must hold at construction time.
	private List<CrashDataUI> items = new ObjectUIList(CrashDataUI.class);
	// Null until the first selection, and while it is null the map shows no markers.
	List<Object> select;

	public ListCrashData(String keyPage) {
		super(keyPage);
		// The search starts limited to today, from the start of the day to its end.
		CrashDataSearchCriteria sc = (CrashDataSearchCriteria) ((ObjectUIList) items).getSearchCriteria();
		sc.setCrashDateFrom(CommonSearchCriteria.beginOfDay(new Date()));
		sc.setCrashDateTill(CommonSearchCriteria.endOfDay(new Date()));
	}

	// List viewer whose row selection drives the map shown beside it.
	public static class ListViewer2<T> extends ListViewer<T> {

		public ListViewer2(UIFactory<T> factory) {
			super(factory);
			// Registers selection handling so choosing rows redraws the map.
			addActionOnSelect();
		}

		@Override
		protected void actionOnSelect() {
			// The detail is refreshed before the base handler runs, so the owner already holds the
			// new selection.
			List<Object> l = getSelectedItems();
			refreshDetail(l);
			super.actionOnSelect();
		}

		/**
		 * setSelect must run before update, because the map builds its markers from getSelect.
		 * Update clears the old markers, adds one per selected row and zooms to fit them.
		 */
		protected void refreshDetail(List<Object> sel) {
			// The panel object must be the ListCrashData and the value presenter must be a
			// MapViewerDTP, or these casts fail.
			ListCrashData r = (ListCrashData) getViewerContext().getParentContext().getPanel()
					.getObject();
			r.setSelect(sel);
			((MapViewerDTP)getViewerContext().getParentContext().getPanel()
					.getPresentatorForName("value").getViewer()).update();
		}
	}

	@ListField(
			fields = { @Field(
					title = "",
					order = 10,
					viewer = ListViewer2.class,
					propertiesLayout = "Split1/h/l/0.4:Split2/v/l/0.6",
					panels = @PanelField(name = "Основное меню",
							order = 10,
							actions = { @ActionField(clazz = SearchButton.class),
									@ActionField(clazz = CrashDataImportButton.class) },
							classView =
							@ClassView(name = "sc",
									keyView = "newRoad2",
									clazz = CrashDataSearchCriteria.class,
									extractor = ExtractorSearchCrteria.class)
					),
					content = CrashDataUI.class
			) }
	)
	public List<CrashDataUI> getItems() {
		return items;
	}

	// The today-only date range set in the constructor belongs to the old list, so a replacement
	// list keeps its own criteria.
	public void setItems(List<CrashDataUI> items) {
		this.items = items;
	}

	public List<Object> getSelect() {
		return select;
	}

	public void setSelect(List<Object> select) {
		this.select = select;
	}

	// Always 0, because this property only exists so the annotation places the map viewer. That
	// viewer returns null from getValue and ignores the value passed to setValue.
	@ListField(fields = { @Field(title = "", order = 20, viewer = MapViewerDTP.class,
			propertiesLayout = "Split1/h/r/0.4") })
	public Integer getValue() {
		return 0;
	}
}
