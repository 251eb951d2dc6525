/*
 * Builds a selection tree of routes and their vehicles for a real-time tracking view, and keeps
 * the owner's route list in step with what is ticked. init fills the root with one Group node per
 * RouteTemp from the owner, first resolving missing routes in one batch by id when the owner has
 * ids, then by a name search per route. initTransport on a group does the same for its TStemp
 * vehicles, by id batch and then by exact registration number, and adds one Transport node each.
 * updateAdds recomputes which RouteExt objects sit in the owner's route list after a selection
 * change at any of the three levels.
 */
package ru.raltezo.vms.ui.tracks.trackinrealtimelite.busnew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.tracks.CanPositionTS;
import ru.raltezo.vms.ui.tracks.trackinrealtimelite.busnew.TrackInRealTimeLiteBusNew.RouteTemp;
import ru.raltezo.vms.ui.tracks.trackinrealtimelite.busnew.TrackInRealTimeLiteBusNew.TStemp;
import ru.raltezo.vms.ui.tracks.trackinrealtimelite.withuitransport.TransportTreeNode;
import ru.branerix.beanviewer.swing.viewers.tree.TreeNode;
import ru.branerix.client.soap.proxy.vms.RouteUIWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportUIWSProxy;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.RouteUI;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;

public class TransportTreeNodeRoute extends TransportTreeNode {

	public TransportTreeNodeRoute(int type, CanPositionTS trackInRealTime) {
		super(type, trackInRealTime);
	}

	@Override
	protected String getCommonName() {
		// Label of the root node that covers every route.
		return "Все маршруты";
	}

	/**
	 * Field initializers run per node, so each node created by getNewNode fetches its own proxies.
	 */
	RouteWSProxy routeWSProxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
	RouteUIWSProxy routeUIWSProxy = (RouteUIWSProxy) CurrentProxyFactory.getProxy(RouteUI.class);
	@Override
	public String toString() {
		// A group shows its route identifier, or the RouteTemp name with a "not found in system"
		// suffix when no RouteExt could be resolved.
		if (getType() == Group) {
			RouteTemp r = (RouteTemp) getGroup();
			if (r.getRoute() == null) {
				return r.getName()+" (Не найден в системе)";
			}
			return ((RouteTemp) getGroup()).getRoute().getIdentifierRoute();
		}
		return super.toString();
	}
	TransportUIWSProxy transportWSProxy = (TransportUIWSProxy) CurrentProxyFactory.getProxy(TransportUI.class);

	private void initTransport(TStemp t) {
		// Skips vehicles already filled by the batch id lookup and those with a null or empty
		// number, so at most one search runs per unresolved vehicle.
		if (t.getTransport() == null && t.getNumb() != null && !t.getNumb().isEmpty()) {
			TransportSearchCriteria sc = new TransportSearchCriteria();
					// No wildcards, so only a vehicle with exactly this registration number matches.
					sc.setRegNum(t.getNumb());
			// The first match wins; with no match the transport stays null and the leaf node is
			// built with a null transport.
			Object[] oo = transportWSProxy.getList(InitializedVariable.context, sc).getObjList();
			if (oo != null && oo.length > 0) {
				t.setTransport((TransportUI) oo[0]);
			}
		}
	}

	@Override
	public void initTransport() {
		// Keyed by id, so two TStemp with the same id leave only the last one in the map to get
		// the batch result; the other falls back to the registration number search.
		if (((TrackInRealTimeLiteBusNew) trackInRealTime2).isHasId()) {
			Map<Long, TStemp> mapt = new HashMap<Long, TStemp>();
			for (TStemp t : ((RouteTemp) getGroup()).getListTs()) {
				mapt.put(t.getId(), t);
			}
			TransportSearchCriteria sc = new TransportSearchCriteria();
			sc.setIdList(mapt.keySet().toArray(new Long[] {}));
			// Asks for up to Integer.MAX_VALUE results so every requested id can come back in one
			// call.
			sc.setCount(Integer.MAX_VALUE);
			Object[] oo = transportWSProxy.getList(InitializedVariable.context, sc).getObjList();
			if (oo != null && oo.length > 0) {
				for (Object o : oo) {
					TransportUI r = (TransportUI) o;
					TStemp rt = mapt.get(r.getId());
					rt.setTransport(r);
				}
			}
		}
		// One leaf per vehicle in list order; each gets an empty child list so later walks over
		// leaves find no children.
		for (TStemp t : ((RouteTemp) getGroup()).getListTs()) {
			TransportTreeNode node = getNewNode(Transport, trackInRealTime2);
			initTransport(t);
			node.listChild = new ArrayList<>();
			node.setTransport(t.getTransport());
			node.setParent(this);
			listChild.add(node);
		}

	}

	private void initRouteExt(RouteTemp t) {
		if (t.getRoute() == null) {
			RouteSearchCriteria sc = new RouteSearchCriteria();
			// The asterisks make this a contains pattern, so a name like 12 can also match 112,
			// and the first hit is taken.
			sc.setName("*" + t.getName() + "*");
			Object[] oo = routeUIWSProxy.getList(InitializedVariable.context, sc).getObjList();
			if (oo != null && oo.length > 0) {
				// The search returns RouteUI summaries; the full RouteExt is then loaded by the
				// first hit's id.
				RouteExt r = (RouteExt) routeWSProxy.getCurrentObject(InitializedVariable.context,
						((RouteUI) oo[0]).getId());
				t.setRoute(r);
			}
		}
	}

	@Override
	public void init(boolean withTransport) {
		// Clearing first lets init run again without duplicating group nodes.
		listChild.clear();
		List<RouteTemp> l = ((TrackInRealTimeLiteBusNew) trackInRealTime2).getListRoutes();
		if (l != null) {
			if (((TrackInRealTimeLiteBusNew) trackInRealTime2).isHasId()) {
				Map<Long, RouteTemp> mapt = new HashMap<Long, RouteTemp>();
				for (RouteTemp rt : l) {
					// Only routes still lacking a RouteExt are put in the id batch.
					if (rt.getRoute() == null)
						mapt.put(rt.getId(), rt);
				}
				if (mapt.size() > 0) {
					RouteSearchCriteria sc = new RouteSearchCriteria();
					sc.setIdList(mapt.keySet().toArray(new Long[] {}));
					sc.setCount(Integer.MAX_VALUE);
					Object[] oo = routeWSProxy.getList(InitializedVariable.context, sc).getObjList();
					if (oo != null && oo.length > 0) {
						for (Object o : oo) {
							RouteExt r = (RouteExt) o;
							RouteTemp rt = mapt.get(r.getId());
							rt.setRoute(r);
						}
					}
				}
			}
			// initRouteExt is the name-based fallback for routes the id batch did not resolve, or
			// for all routes when the owner has no ids.
			for (RouteTemp rt : l) {
				TransportTreeNode node = getNewNode(Group, trackInRealTime2);
				initRouteExt(rt);
				node.setGroup(rt);
				node.setParent(this);
				node.listChild = new ArrayList<>();
				listChild.add(node);
			}
		}
	}

	@Override
	protected Object[] getAllObject() {
		return null;
	}

	@Override
	public void updateAdds() {

		TransportTreeNodeRoute n = null;
		// The owner's route list is edited in place, so removals and additions here change what
		// the view shows.
		List<RouteExt> list = trackInRealTime2.getValue().getRoutes();
		// At the root the list is rebuilt from scratch: a route goes in if its group node is
		// selected or, failing that, if any of its vehicle nodes is.
		if (getType() == AllGroup) {
			n = this;
			list.clear();
			TransportTreeNodeRoute nr;

			// a route is kept if it or any of its transports is selected
			l1: for (TreeNode nn : n.getChildrenFromPersistence()) {
				nr = (TransportTreeNodeRoute) nn;
				RouteExt r = ((RouteTemp) nr.getGroup()).getRoute();
				if (nr.isSelect()) {
					if (!list.contains(r))
						list.add(r);
				} else {
					for (TreeNode nrn : nr.getChildrenFromPersistence()) {
						if (((TransportTreeNodeRoute) nrn).isSelect()) {
							if (!list.contains(r))
								list.add(r);
							// One selected vehicle is enough, so the scan moves on to the next
							// route.
							continue l1;
						}
					}
				}
			}
		} else if (getType() == Group) {
			// The route is removed first and re-added only if the group or one of its vehicles is
			// still selected; e.g. an unselected group with its second of three vehicles selected
			// keeps the route.
			RouteExt r = ((RouteTemp) getGroup()).getRoute();
			list.remove(r);
			if (!isSelect()) {
				for (TreeNode nrn : getChildrenFromPersistence()) {
					if (((TransportTreeNodeRoute) nrn).isSelect()) {
						if (!list.contains(r))
							list.add(r);
						return;
					}
				}
			} else {
				if (!list.contains(r))
					list.add(r);
			}

		} else {
			// For a vehicle leaf the same rule is applied to its parent group, since a vehicle's
			// selection only matters through its route.
			TransportTreeNodeRoute nr = (TransportTreeNodeRoute) getParent();
			RouteExt r = ((RouteTemp) nr.getGroup()).getRoute();
			list.remove(r);
			if (!nr.isSelect()) {
				for (TreeNode nrn : nr.getChildrenFromPersistence()) {
					if (((TransportTreeNodeRoute) nrn).isSelect()) {
						if (!list.contains(r))
							list.add(r);
						return;
					}
				}
			} else {
				if (!list.contains(r))
					list.add(r);
			}
		}
	}

	@Override
	protected void initTransportSC(TransportSearchCriteria tsc, Long[] lIds) {

	}

	@Override
	public TransportTreeNode getNewNode(int type, CanPositionTS trackInRealTime) {
		// Children are created as this same type, which the casts in updateAdds rely on.
		return new TransportTreeNodeRoute(type, trackInRealTime);
	}

	@Override
	public void setSelectWithoutChildren(boolean select) {
		super.setSelectWithoutChildren(select);
	}

	@Override
	protected void initTransportSC(TransportSearchCriteria tsc) {
	}

	@Override
	protected String getValueDirectories(TransportUI t) {
		return null;
	}

	@Override
	protected void initAllGroup() {
	}
}
