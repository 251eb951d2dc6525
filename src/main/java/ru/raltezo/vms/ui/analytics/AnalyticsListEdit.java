/*
 * Backs the classifier-structure list editor for Analytic records. When a top record is given, the
 * list is restricted to it. Entries are sorted by code ascending through the search criteria owned
 * by the list. Three annotated views ("", "filter", "filterForMoving") differ only in their OK
 * action and panels. New records are created as children of the selected record with a
 * service-generated code. Removal counts the records that had no end date and still exist after
 * the remove call, and Remover reads that count.
 */
package ru.raltezo.vms.ui.analytics;

import java.util.Date;
import java.util.List;

import ru.raltezo.cartography.analytics.RemoverAnalytic;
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

@ListView(views = { @View(title = "Структура классификаторов", layoutKeys = "tabSplitPercentLayoutManager", actions = {
		@ActionViewer(clazz = OKButtonLocate.class), @ActionViewer(clazz = PanelContext.CancelButton.class),

}), @View(title = "Структура классификаторов", layoutKeys = "tabSplitPercentLayoutManager", keyView = "filter", actions = {
		@ActionViewer(clazz = OKDirectoryList.class), @ActionViewer(clazz = PanelContext.CancelButton.class),

}), @View(title = "Структура классификаторов", layoutKeys = "tabSplitPercentLayoutManager", keyView = "filterForMoving", actions = {
	@ActionViewer(clazz = OKDirectoryTreeList.class), @ActionViewer(clazz = PanelContext.CancelButton.class),

}) })
public class AnalyticsListEdit {
	// Reaches the AnalyticsListEdit instance through the parent PanelContext. beginDelete zeroes
	// count before a delete run, and getCountMessage returns what removeItems accumulated.
	public static class Remover extends RemoverAnalytic {
		@Override
		public void beginDelete() {
			AnalyticsListEdit l = (AnalyticsListEdit) ((PanelContext) ((ViewerContext) getContext()).getParentContext()).getObject();
			l.count = 0;
		}

		@Override
		public int getCountMessage() {
			AnalyticsListEdit l = (AnalyticsListEdit) ((PanelContext) ((ViewerContext) getContext()).getParentContext()).getObject();
			return l.count;
		}
	}

	// Number of removed records that had no end date and were still returned by the service
	// afterwards. It is reset by Remover.beginDelete.
	int count = 0;
	private List<Analytic> items;
	protected AnalyticWSProxy proxy = CurrentProxyFactory.getProxy(Analytic.class);
	// The same criteria object the ObjectUIList queries with, so sort, top id and active date set
	// here change what the list loads.
	protected AnalyticSearchCriteria searchCriteria;
	private Analytic top;

	public Analytic getTop() {
		return top;
	}

	public AnalyticsListEdit(Analytic top) {
		items = new ObjectUIList<Analytic>(Analytic.class);
		SortObject[] listSort = new SortObject[1];
		SortObject so = new SortObject();
		so.setName("code");
		so.setDirection(SortObject.DIRECTION_ASC);
		listSort[0] = so;
		// The cast relies on the ObjectUIList built for Analytic handing out an
		// AnalyticSearchCriteria.
		searchCriteria = ((AnalyticSearchCriteria) ((ObjectUIList<Analytic>) items).getSearchCriteria());
		searchCriteria.setListSort(listSort);
		// A null top leaves the top-id filter unset, so the list is not limited to one top record.
		if (top != null)
			searchCriteria.setTopIdList(new Long[] { top.getId() });
		this.top = top;
	}

	// The page title becomes the top record's name, or the generic title when there is no top.
	public String getDynamicTitle() {
		if (top == null)
			return "Структура классификаторов";
		return top.getName();
	}

	@ListField(fields = { @Field(content = Analytic.class, propertiesLayout = "Split1/v/l/0.8", propertiesField = "className=ru.branerix.frc.ws.objects.entities.Analytic", viewer = ListViewer.class, title = "", panels = {
			@PanelField(actions = { @ActionField(clazz = AdderButtonInAsyncList.class, order = 10), @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true, order = 20), @ActionField(clazz = AnalyticsListEdit.Remover.class, order = 30), @ActionField(clazz = SearchButton.class, order = 40) }), @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", extractor = ExtractorSearchCrteria.class, clazz = AnalyticSearchCriteria.class)),

	}), @Field(content = Analytic.class, keyView = "filter", propertiesLayout = "Split1/v/l/0.8", viewer = ListViewer.class, title = "", panels = { @PanelField(actions = { @ActionField(clazz = SearchButton.class, order = 0) }, classView = @ClassView(name = "sc", order = 10, extractor = ExtractorSearchCrteria.class, clazz = AnalyticSearchCriteria.class)) }), @Field(content = Analytic.class, keyView = "filterForMoving", propertiesLayout = "Split1/v/l/0.8", viewer = ListViewer.class, title = "", panels = { @PanelField(actions = { @ActionField(clazz = SearchButton.class, order = 0) }, classView = @ClassView(name = "sc", order = 10, extractor = ExtractorSearchCrteria.class, clazz = AnalyticSearchCriteria.class)) })

	})
	public List<Analytic> getItems() {
		return items;
	}

	public void setSelection(Object o) {
		// A null selection is ignored, and the current selection stays.
		if (o != null)
			((ObjectUIList<Analytic>) items).setSelection(o);
	}

	public Analytic createItems() {
		Analytic da = new Analytic();
		// Requires a current selection. The new record takes the selected record as parent and
		// copies its top item id.
		Analytic par = items.get(((ObjectUIList<Analytic>) items).getSelection());
		da.setParentId(par.getId());
		da.setTopItemId(par.getTopItemId());
		// The code is generated by the service for the parent id, so numbering follows the chosen
		// parent.
		String code = proxy.generateNumber(InitializedVariable.context, par.getId());
		da.setCode(code);
		return da;
	}

	public void removeItems(Analytic o) {
		// Records whether the record already had an end date before removal.
		boolean wasData = o.getEndDate() != null;
		ManagerBD.universalRemove(proxy, o.getId());
		// The record is read back after removal. For example, a record with a null end date that
		// the service still returns raises count by one, while a record that already had an end
		// date never does.
		Analytic d = proxy._universalGetCurrentObject(InitializedVariable.context, o.getId());
		if (!wasData && d != null) {
			count++;

		}
	}

	public void setItems(List<Analytic> items) {
		this.items = items;
	}

	public void setDate(Date date) {
		// Sets the active-on date filter on the criteria used by the list.
		this.searchCriteria.setActiveOnDate(date);
	}
}
