/*
 * Toolbar action that builds stationing for a road. It climbs the context chain to the list viewer
 * that holds the roads, takes the first selected road, reloads the full entity by id and opens a
 * BuildStationingForm page for it in the current viewer context.
 */
package ru.raltezo.vms.ui.roads.station;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.ws.objects.vms.RoadWAUI;
import ru.branerix.ws.objects.vms.entities.RoadWA;

public class BuildStationingBtn extends BeanViewerAction<ViewerContext> {
	RoadWAWSProxy proxy = (RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWA.class);

	@Override
	public void actionPerformed(Object message) {
		// The chain goes from this action's viewer context to its panel context, and from there to
		// the viewer context whose presentator shows the road list.
		PanelContext pcX = (PanelContext) ((ViewerContext) getContext()).getParentContext();
		ViewerContext vcY = (ViewerContext) pcX.getParentContext();

		BigContentViewer series = (BigContentViewer) vcY.getPresentator().getViewer();
		List<Object> listObject;
		listObject = series.getSelectedItems();
		// Only the first selected item is used, and the code assumes that at least one is
		// selected.
		RoadWAUI way = (RoadWAUI) listObject.get(0);
		// The road is reloaded through the proxy because the form needs its name, length and
		// geometry string.
		RoadWA road = proxy.getCurrentObject(InitializedVariable.context, way.getId());
		BuildStationingForm form = new BuildStationingForm(road);

		((ViewerContext) getContext()).getPresentator().getViewer().getFactory().newPage(
				BuildStationingForm.class, BuildStationingForm.class, form, (ViewerContext) getContext(), "");

	}

	@Override
	public String getHint() {
		return "Построить пикетаж дороги";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btBuildStationing;
	}

}
