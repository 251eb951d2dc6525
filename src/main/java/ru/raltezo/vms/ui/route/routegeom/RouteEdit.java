/*
 * Opens geometry editing for the current route: it reloads the full route by id, prepares a
 * RouteGeomBuilderFromRoute for the page key, and opens the builder as a new page.
 */
package ru.raltezo.vms.ui.route.routegeom;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.vms.RouteUI;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;

public class RouteEdit extends BeanViewerAction<ViewerContext> {

	public String getName() {
		return "Редактировать геометрию";
	}

	RouteWSProxy routeWSProxy = (RouteWSProxy) CurrentProxyFactory
			.getProxy(Route.class);

	public void actionPerformed(Object arg0) {

		BigContentViewer<?> bg = ((BigContentViewer<?>) (this
				.getContext().getPresentator().getViewer()));
		
		RouteUI routeUI=(RouteUI)bg.getCurrent();
		
		RouteExt r = null;
		// With no current route the action does nothing.
		if (routeUI != null) {
			r= (RouteExt) routeWSProxy.getCurrentObject(
					InitializedVariable.context, routeUI.getId());	
		
		RouteGeomBuilderFromRoute rr = new RouteGeomBuilderFromRoute(
				this.getContext().getKeyPage());
		// setRoute precedes loadR, and both run before newPage hands the builder to the new page.
		rr.setRoute(r);
		rr.loadR();

		this.getContext().getPresentator().getViewer()
				.getFactory().newPage(null, rr.getClass(), rr,
						getContext(), getKeyView());
		}
	}

	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}

}
