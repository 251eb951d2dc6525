/*
 * Edit screen for a flat, asynchronously loaded list of Analytic records, which can be limited to
 * one top record. The constructor sets up the list's own search criteria (code ascending, optional
 * top id), and setDate and the filter panel later change those criteria. createItems and
 * removeItems serve the add and remove actions. As in the tree editor, the nested Remover sets
 * count to zero at the start of a delete and reads it afterwards, while removeItems raises it.
 * Three views share the list: the main editor, "filter" for picking a record, and
 * "filterForMoving" for picking a move target.
 */
package ru.raltezo.cartography.analytics;

import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.analytics.AnalyticWSProxy;
import ru.branerix.ws.objects.analytics.AnalyticSearchCriteria;
import ru.branerix.ws.objects.analytics.entities.Analytic;
import ru.branerix.ws.objects.core.SortObject;

@ListView(views = {
		@View(title = "Структура НУ", layoutKeys = "tabSplitPercentLayoutManager", actions = {
				@ActionViewer(clazz = OKButtonLocate.class),
				@ActionViewer(clazz = PanelContext.CancelButton.class) }),
		@View(title = "Структура НУ", layoutKeys = "tabSplitPercentLayoutManager", keyView = "filter", actions = {
				@ActionViewer(clazz = OKDirectoryList.class),
				@ActionViewer(clazz = PanelContext.CancelButton.class) }),
		@View(title = "Структура НУ", layoutKeys = "tabSplitPercentLayoutManager", keyView = "filterForMoving", actions = {
				@ActionViewer(clazz = OKDirectoryTreeList.class),
				@ActionViewer(clazz = PanelContext.CancelButton.class) }) })
public class AnalyticsListEdit extends CommonObjectWithKey {
	// Reaches this object through the parent panel context, so it must be used from a panel whose
	// object is an AnalyticsListEdit.
	public static class Remover extends RemoverAnalytic {
		@Override
		public void beginDelete() {
			((AnalyticsListEdit) ((PanelContext) ((ViewerContext) getContext()).getParentContext()).getObject()).count = 0;
		}

		@Override
		public int getCountMessage() {
			return ((AnalyticsListEdit) ((PanelContext) ((ViewerContext) getContext()).getParentContext()).getObject()).count;
		}
	};

	int count = 0;


	private List<ru.branerix.ws.objects.analytics.entities.Analytic> items;
	// Initialized after the superclass constructor has taken keyPage and before the constructor
	// body runs.
	protected AnalyticWSProxy proxy = (AnalyticWSProxy) CurrentProxyFactory
			.getProxy(Analytic.class, this.getKeyPage());
	protected AnalyticSearchCriteria searchCriteria;
	private Analytic top;

	public Analytic getTop() {
		return top;
	}

	public AnalyticsListEdit(String keyPage, Analytic top) {
		super(keyPage);
		// items must stay an ObjectUIList, because the constructor, setSelection and createItems
		// cast it to that type.
		items = new ObjectUIList<Analytic>(
				Analytic.class);
		SortObject[] listSort = new SortObject[1];
		SortObject so = new SortObject();
		so.setName("code");
		so.setDirection(SortObject.DIRECTION_ASC);
		listSort[0] = so;
		searchCriteria = (AnalyticSearchCriteria) ((ObjectUIList<Analytic>) items)
				.getSearchCriteria();

		searchCriteria.setListSort(listSort);
		// With a top record, the criteria get its id as the only top id; with null, no top filter
		// is set.
		if (top != null)
			searchCriteria.setTopIdList(new Long[] { top.getId() });
		this.top=top;
	}

	// Shows the top record's name, or a fixed title when no top record was given.
	public String getDynamicTitle() {
		if (top == null)
			return "Структура аналитики";
		else
			return top.getName();
	}

	@ListField(fields = {
			@Field(content = Analytic.class, propertiesLayout = "Split1/v/l/0.8", propertiesField = "className=ru.branerix.frc.ws.objects.entities.Analytic", viewer = ListViewer.class, title = "", panels = {
					@PanelField(actions = { @ActionField(clazz = AdderButtonInAsyncList.class, order = 10),
							@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true, order = 20),
							@ActionField(clazz = Remover.class, order = 30),
							@ActionField(clazz = SearchButton.class, order = 40)
					}),
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", extractor = ExtractorSearchCrteria.class, clazz = AnalyticSearchCriteria.class))
			}),
			@Field(content = Analytic.class, keyView = "filter", propertiesLayout = "Split1/v/l/0.8", viewer = ListViewer.class, title = "", panels = {
					@PanelField(actions = { @ActionField(clazz = SearchButton.class, order = 0) }, classView = @ClassView(name = "sc", order = 10, extractor = ExtractorSearchCrteria.class, clazz = AnalyticSearchCriteria.class)) }),
			@Field(content = Analytic.class, keyView = "filterForMoving", propertiesLayout = "Split1/v/l/0.8", viewer = ListViewer.class, title = "", panels = {
					@PanelField(actions = { @ActionField(clazz = SearchButton.class, order = 0) }, classView = @ClassView(name = "sc", order = 10, extractor = ExtractorSearchCrteria.class, clazz = AnalyticSearchCriteria.class)) }),

	})
	public List<Analytic> getItems() {
		return items;
	}

	public void setSelection(Object o) {
		if (o != null)
			((ObjectUIList<Analytic>) items).setSelection(o);
	}
	// The new record takes the selected item as its parent: it copies that item's id as parentId
	// along with its topItemId, and the service generates its code from the parent id. A selection
	// is required.
	public Analytic createItems(){
		Analytic da = new Analytic();
		Analytic par = items
				.get(((ObjectUIList<Analytic>) items).getSelection());
		da.setParentId(par.getId());
		da.setTopItemId(par.getTopItemId());
		String code = proxy.generateNumber(
				InitializedVariable.getContext(this.getKeyPage()),
				par.getId());
		da.setCode(code);
		return da;
	}
	public void removeItems(Analytic o) {
		// Uses the same check as the tree editor's removeTree but touches no tree node: count
		// rises only when the record had no end date and the service still returns it after
		// removal.
		boolean wasData = o.getEndDate() != null;
		ManagerBD.universalRemove(proxy, o.getId(), this.getKeyPage());
		Analytic d = (Analytic) proxy._universalGetCurrentObject(
				InitializedVariable.getContext(this.getKeyPage()),
				o.getId());
		if ((!wasData) && (d != null)) {
			count++;
		}
	}

	// A replacement list must also be an ObjectUIList, because of the casts in the other methods.
	public void setItems(List<ru.branerix.ws.objects.analytics.entities.Analytic> items) {
		this.items = items;
	}

	// The date goes into the same criteria object that holds the code sort and top id set in the
	// constructor.
	public void setDate(Date date) {
		searchCriteria.setActiveOnDate(date);
	}
}
