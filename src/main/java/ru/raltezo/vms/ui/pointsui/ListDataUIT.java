/*
 * Lists layer display settings (LayerListUI) that are loaded and removed through a web-service
 * proxy from CurrentProxyFactory, with add, edit, remove and Show actions declared in the
 * ListField annotation. editItems reloads a chosen item from the service by its id. removeItems
 * deletes one through ManagerBD. Show opens a ListPoints page built from the selected item.
 */
package ru.raltezo.vms.ui.pointsui;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButton;
import ru.raltezo.common.ui.buttons.EditorButton;
import ru.raltezo.common.ui.buttons.RemoverButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.LayerListUIWSProxy;
import ru.branerix.ws.objects.draw.entities.LayerListUI;

@ListView(views = { 
		@View(title = "Отображение настройки", actions = {}, layoutKeys = { "tabSplitPercentLayoutManager" }) })
public class ListDataUIT {

	// Toolbar action that opens a new page showing the selected layer set; the selection is taken
	// from the viewer's edit instance.
	public static class Show extends BeanViewerAction<ViewerContext> {

		@Override
		public void actionPerformed(Object message) {
			// The presentator's viewer is cast to BigContentViewer because only that type exposes
			// the selected row through getEditInstance.
			BigContentViewer<?> bg = (BigContentViewer<?>) getContext().getPresentator().getViewer();
			try {
				Object o = bg.getEditInstance();
				// The new page shares the current key page, so ListPoints resolves the same
				// workplace coordinates as this screen.
				ListPoints l = new ListPoints(getContext().getKeyPage());
				l.setData((LayerListUI) o);
				// The factory gets the page's class, the page object itself and the current
				// context, under this action's view key.
				if (o != null)
					getContext().getPresentator().getViewer().getFactory().newPage(null, l.getClass(),
							l, getContext(), this.getKeyView());

			} catch (Exception e) {
				// Any failure while building or opening the page is printed and dropped, so the
				// list screen stays open.
				e.printStackTrace();
			}
		}

		@Override
		public boolean isNotEnableWithEmptySelection() {
			return true;
		}

		@Override
		public String getName() {
			return "Показать тестовый пример";
		}

	}

	public ListDataUIT() {
		// The list starts empty as an ObjectUIList typed with LayerListUI.class, and setItems can
		// replace it later.
		items = new ObjectUIList<LayerListUI>(LayerListUI.class);

	}

	private List<LayerListUI> items;

	@ListField(fields = { @Field(title = "", order = 10, 
			viewer = ListViewer.class, 
					propertiesLayout = "Split1/v/l/0.8", content = LayerListUI.class,
					
					panels = {@PanelField(name = "Основное меню", order = 10, actions = { 
							@ActionField(clazz = AdderButton.class),  
							@ActionField(clazz = EditorButton.class, doubleclick = true), 
							@ActionField(clazz = RemoverButton.class),
							@ActionField(clazz = Show.class),
							 }) }) })

	public List<LayerListUI> getItems() {

		return items;
	}

	public void setItems(List<LayerListUI> items) {
		this.items = items;
	}

	public LayerListUI editItems(LayerListUI layerListUI) {
		// Reads a fresh copy of the item from the service by its id in the global
		// InitializedVariable.context, rather than editing the row object held in the list.
		return proxy.getCurrentObject(InitializedVariable.context,  layerListUI.getId());
	}

	// Field initializers run before the constructor body, so the proxy is ready before editItems
	// or removeItems can be called.
	LayerListUIWSProxy proxy = (LayerListUIWSProxy) CurrentProxyFactory
			.getProxy(LayerListUI.class);

	public void removeItems(LayerListUI o) {
		ManagerBD.universalRemove(proxy, o.getId());
	}

}
