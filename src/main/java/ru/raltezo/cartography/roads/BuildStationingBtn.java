/*
 * Action that opens a BuildStationingForm page for the first selected road, after reloading that
 * road from the server by id.
 */
package ru.raltezo.cartography.roads;

import java.util.List;

import ru.raltezo.cartography.core.ResourceStrings;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.entities.Way;

public class BuildStationingBtn extends BeanViewerAction<ViewerContext> {

	/**
	 * One proxy per action instance, used to fetch the current way.
	 */
	WayWSProxy wsProxy = CurrentProxyFactory.getProxy(Way.class);

	public String getIcon() {
		return ResourceStrings.btBuildStationing;
	}

	/**
	 * Uses only the first selected way and does nothing if none is selected. The way is reloaded
	 * from the server so the form gets the current geometry.
	 */
	@Override
	public void actionPerformed(Object message) {

		// The viewer holding the selection is reached two context levels up, through a
		// PanelContext and then a ViewerContext, so the action must sit in that nesting or the
		// casts fail.
		BigContentViewer bg = (BigContentViewer) ((ViewerContext) ((PanelContext) getContext().getParentContext())
				.getParentContext()).getPresentator().getViewer();

		List<Object> listObject = bg.getSelectedItems();
		if (listObject == null || listObject.isEmpty())
			return;

		Way way = (Way) listObject.get(0);

		way = wsProxy.getCurrentObject(InitializedVariable.context, way.getId());

		BuildStationingForm form = new BuildStationingForm(way);

		// The form is opened as a new page whose parent context is this action's context.
		getContext().getPresentator().getViewer().getFactory().newPage(BuildStationingForm.class,
				BuildStationingForm.class, form, (ViewerContext) getContext(), "");

	}

	public String getHint() {
		return "Построить пикетаж дороги";
	}

}
