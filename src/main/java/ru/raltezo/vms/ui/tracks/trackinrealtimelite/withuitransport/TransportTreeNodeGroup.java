/*
 * Builds the same group tree as the other TransportTreeNodeGroup, for the CanPositionTS variant
 * whose rows are TransportUI objects. Groups come from the TransportGroup web service through
 * getListWithCount, and a node's transport search is narrowed to its group id. Vehicles are
 * matched to branches by a group code string rather than by a directory object. Group nodes label
 * themselves with the group description and its vehicle count.
 */
package ru.raltezo.vms.ui.tracks.trackinrealtimelite.withuitransport;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.tracks.CanPositionTS;
import ru.branerix.client.soap.proxy.vms.TransportGroupWSProxy;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.core.entities.Directories;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.TransportGroup;

public class TransportTreeNodeGroup extends TransportTreeNode {

	public TransportTreeNodeGroup(int type, CanPositionTS trackInRealTime) {
		super(type, trackInRealTime);
	}

	@Override
	protected String getCommonName() {
		return "Все группы";
	}

	/**
	 * Obtained per instance, so every child node also fetches a proxy when it is constructed.
	 */
	TransportGroupWSProxy transportGroupWSProxy = ((TransportGroupWSProxy) CurrentProxyFactory
			.getProxy(TransportGroup.class));

	@Override
	protected void initAllGroup() {
		DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
		Object[] oo = null;

		// The count is fetched first and set as the page size so the list call returns every
		// group.
		sc.setCount(transportGroupWSProxy.getCount(InitializedVariable.context,sc));
		oo = transportGroupWSProxy.getListWithCount(InitializedVariable.context, sc).getObjList();

		if (oo != null) {
			for (Object o : oo) {
				// Each group becomes a child node of type Group that shares this node's
				// trackInRealTime2.
				TransportTreeNode node = new TransportTreeNodeGroup(TransportTreeNode.Group, trackInRealTime2);
				node.setGroup((Directories) o);
				listChild.add(node);
			}
		}

	}

	@Override
	protected void initTransportSC(TransportSearchCriteria tsc) {
		// Narrows the transport search to this node's group, which must be a Directories with an
		// id.
		tsc.setGroupIdList(new Long[] { ((Directories) getGroup()).getId() });
	}

	@Override
	public TransportTreeNode getNewNode(int type, CanPositionTS trackInRealTime) {
		// Lets generic node-building code create this subclass with the given type and position
		// target.
		return new TransportTreeNodeGroup(type, trackInRealTime);
	}

	@Override
	protected Object[] getAllObject() {
		DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
		// Integer.MAX_VALUE as the count requests all groups in one call, sorted by description.
		sc.setCount( Integer.MAX_VALUE);
		sc.appendSorting(SortObject.getInstance("description", SortObject.DIRECTION_ASC));
		return transportGroupWSProxy.getListWithCount(InitializedVariable.context, sc).getObjList();
	}

	@Override
	protected void initTransportSC(TransportSearchCriteria tsc, Long[] lIds) {
		tsc.setGroupIdList(lIds);
	}

	@Override
	protected String getValueDirectories(TransportUI t) {
		// Returns the group code string carried on the TransportUI row, whereas the
		// Transport-based variant returns the group directory object.
		return t.getGroupCode();
	}

	@Override
	public String toString() {
		if (getType() == TransportTreeNode.Group) {
			// Group nodes display the name and the number of vehicles, for example "Trucks (12)";
			// this requires the group object to be a TransportGroup.
			return ((TransportGroup) getGroup()).getDescription()+" ("+((TransportGroup) getGroup()).getCountTS()+")";
		} else {
			return super.toString();
		}
	}

}
