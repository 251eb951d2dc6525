/*
 * Opens a map page for the route selected in a list viewer. The selected row's id is used to load
 * the full RouteExt from the server, then two check point link lists are attached to it, one per
 * direction, each with its own search criteria sorted by minOffsetInSec. If the route has neither
 * geometry nor check points, a warning is shown; otherwise the route is wrapped in a RouteKPMap
 * and opened as a new page.
 */
package ru.raltezo.vms.ui.route.kpmap;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.Route2CheckPointLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.Route2CheckPointLinkSearchCriteria;
import ru.branerix.ws.objects.vms.RouteUI;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;
import ru.branerix.ws.objects.vms.entities.ext.Route2CheckPointLinkExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;

/**
 * Opens the selected route on the map with check points for both directions.
 */
public class RouteView extends BeanViewerAction<ViewerContext> {

	@Override
	public String getName() {
		return "Показать на карте";
	}
	
	/**
	 * Both proxies are fetched once per action instance, keyed by entity class, and cast to the
	 * concrete proxy types used below.
	 */
	RouteWSProxy routeWSProxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
	Route2CheckPointLinkWSProxy linkWSProxy = (Route2CheckPointLinkWSProxy) CurrentProxyFactory.getProxy(Route2CheckPointLink.class);
	
	@Override
	public void actionPerformed(Object message) {
		// The presentator's viewer is cast to BigContentViewer to read the current row; when no
		// row is current the action does nothing and shows no message.
		BigContentViewer<?> bg = (BigContentViewer<?>) getContext().getPresentator().getViewer();
		RouteUI routeUI = (RouteUI) bg.getCurrent();
		RouteExt r = null;
		if (routeUI != null) {
			// The full route is loaded by id and cast to RouteExt so the two direction lists can
			// be attached to it.
			r = (RouteExt)routeWSProxy.getCurrentObject(InitializedVariable.context, routeUI.getId());
			// Each direction gets its own list filled entirely, sorted by minOffsetInSec, with
			// count set to the server's total so no paging remains.
			List<Route2CheckPointLinkExt> list = new ObjectUIList(Route2CheckPointLinkExt.class);
			((ObjectUIList)list).setTotalFill(true);
			Route2CheckPointLinkSearchCriteria sc = (Route2CheckPointLinkSearchCriteria) ((ObjectUIList)list).getSearchCriteria();
			sc.setRouteIdList(new Long[] {r.getId()});
			// Direction 0 fills list2 and direction 1 fills list3, matching how MapViewer picks a
			// list from dir.
			sc.setDirection(0);	
			SortObject so = new SortObject();
			so.setDirection(SortObject.DIRECTION_ASC);
			so.setName("minOffsetInSec");
			sc.setListSort(new SortObject[] {so});
			sc.setCount(linkWSProxy._universalGetCount(InitializedVariable.context, sc));
			
			r.setList2(list);
			List<Route2CheckPointLinkExt> list3 = new ObjectUIList(Route2CheckPointLinkExt.class);
			((ObjectUIList)list3).setTotalFill(true);
			Route2CheckPointLinkSearchCriteria sc3 = (Route2CheckPointLinkSearchCriteria) ((ObjectUIList)list3).getSearchCriteria();
			sc3.setRouteIdList(new Long[] {r.getId()});
			sc3.setDirection(1);			
			// A new SortObject is created rather than reusing the first one, so the sort already
			// set on the direction 0 criteria is not changed.
			so = new SortObject();
			so.setDirection(SortObject.DIRECTION_ASC);
			so.setName("minOffsetInSec");
			sc3.setListSort(new SortObject[] {so});
			sc3.setCount(linkWSProxy._universalGetCount(InitializedVariable.context, sc3));
			
			r.setList3(list3);
			// Without geometry or check points the map would have nothing to show, so a warning is
			// given instead.
			if (r.getRouteGeom() == null && r.getAreaRouteGeom() == null && list.size() == 0 && list3.size() == 0) {
				// The warning has a single OK button, and the return keeps the map page from
				// opening.
				InitializedVariable.factory.runMessageEx(new WarningMessage("У выбранного маршрута не задана геометрия и контрольные точки"), new BeanViewerAction[]{new MessageOKButton()});
				return;
			}
			RouteKPMap map = new RouteKPMap();
			map.setRouteExt(r);
			// Passing RouteKPMap's class lets the page be built from that class's view
			// annotations, with getKeyView choosing the view.
			getContext().getPresentator().getViewer().getFactory().newPage(null, map.getClass(), map, getContext(), getKeyView());
		}
	}

	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}

}
