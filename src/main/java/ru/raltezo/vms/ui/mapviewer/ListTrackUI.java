/*
 * Describes, through annotations, a list screen of TrackUI display templates, and supplies the
 * data and row operations behind it. The rows live in an ObjectUIList built for TrackUI. Editing
 * reloads a row through the TrackUIWSProxy, creating returns a blank TrackUI, and removing deletes
 * by id through ManagerBD. Both declared views use the same list field layout; only the
 * filterInList view adds OK and Cancel actions.
 */
package ru.raltezo.vms.ui.mapviewer;

import java.util.List;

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
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.TrackUIWSProxy;
import ru.branerix.ws.objects.draw.TrackUISearchCriteria;
import ru.branerix.ws.objects.draw.entities.TrackUI;

/**
 * The second view, keyed filterInList, adds an OKTUIDirectoryList action and the panel's Cancel
 * button, while the first view declares no actions of its own.
 */
@ListView(views = {
		@View(title = "Шаблоны отображения пройденного пути", actions = {

		}, layoutKeys = {
				"tabSplitPercentLayoutManager"
		}),
		@View(title = "Шаблоны отображения пройденного пути", keyView = "filterInList", actions = {
				@ActionViewer(clazz = OKTUIDirectoryList.class),
				@ActionViewer(clazz = PanelContext.CancelButton.class),
		}, layoutKeys = {
				"tabSplitPercentLayoutManager"
		})
})
public class ListTrackUI {

	// Starts as an ObjectUIList typed to TrackUI, but setItems can replace it with any list,
	// including null.
	private List<TrackUI> items;

	// The proxy is taken from the factory by the entity class and has to be a TrackUIWSProxy.
	TrackUIWSProxy proxy = (TrackUIWSProxy) CurrentProxyFactory.getProxy(TrackUI.class);

	public ListTrackUI() {
		this.items = new ObjectUIList(TrackUI.class);
	}

	// The two field entries match except for keyView, so any change to the buttons, checks or
	// filter panel must be made in both. Add and remove are gated by the TrackUIWS:save and
	// TrackUIWS:delete checks, while edit has no check and also opens on double click. Add and
	// edit both open the editor view.
	@ListField(fields = {
			@Field(title = "", order = 10, viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", propertiesField = "keyContentView=editor", panels = {
					@PanelField(name = "Основное меню", order = 10, actions = {
							@ActionField(clazz = AdderButtonInAsyncList.class, checks = {
									@Check(checkId = "TrackUIWS:save")
							}, keyView = "editor"),
							@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick=true, keyView = "editor"),
							@ActionField(clazz = RemoverButtonInAsyncList.class, checks = {
									@Check(checkId = "TrackUIWS:delete")
							}),
							@ActionField(clazz = SearchButton.class)
					}),
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = TrackUISearchCriteria.class, extractor = ExtractorSearchCrteria.class)),
			}, content = TrackUI.class),
			@Field(title = "", order = 10, keyView = "filterInList", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", propertiesField = "keyContentView=editor", panels = {
					@PanelField(name = "Основное меню", order = 10, actions = {
							@ActionField(clazz = AdderButtonInAsyncList.class, checks = {
									@Check(checkId = "TrackUIWS:save")
							}, keyView = "editor"),
							@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick=true, keyView = "editor"),
							@ActionField(clazz = RemoverButtonInAsyncList.class, checks = {
									@Check(checkId = "TrackUIWS:delete")
							}),
							@ActionField(clazz = SearchButton.class)
					}),
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = TrackUISearchCriteria.class, extractor = ExtractorSearchCrteria.class)),
			}, content = TrackUI.class) })
	public List<TrackUI> getItems() {
		return items;
	}

	public void setItems(List<TrackUI> items) {
		this.items = items;
	}

	// o must be non-null and carry an id, since the lookup uses the shared InitializedVariable
	// context and that id.
	public TrackUI editItems(TrackUI o) {
		// The row is reloaded from the service by id so the editor works on the full current
		// object, not the list copy.
		return proxy.getCurrentObject(InitializedVariable.context, o.getId());
	}

	// Returns an unsaved TrackUI with no id and sends nothing to the service.
	public TrackUI createItems() {
		return new TrackUI();
	}

	// o must be non-null, and the delete goes through the same proxy that editItems reads from.
	public void removeItems(TrackUI o) {
		// Deletes by id through the service; the list row itself is not removed here.
		ManagerBD.universalRemove(proxy, o.getId());
	}
}
