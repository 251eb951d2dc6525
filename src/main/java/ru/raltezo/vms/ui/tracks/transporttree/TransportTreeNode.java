/*
 * Builds a two-level tree of transport groups and their vehicles for a Swing tree viewer, loading
 * both levels through SOAP proxies. A root node of type AllGroup owns the top child list. init
 * fills that list with one Group node per group and attaches each Transport node under the group
 * it belongs to. Selection set through setSelect spreads down the child lists. Every node carries
 * the shared TrackInRealTime2, which is used to label vehicles.
 */
package ru.raltezo.vms.ui.tracks.transporttree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.tracks.TrackInRealTime2;
import ru.branerix.beanviewer.swing.viewers.tree.TreeNode;
import ru.branerix.client.soap.proxy.vms.TransportGroupWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.TransportGroup;

public class TransportTreeNode extends TreeNode {

	/**
	 * Node kinds stored in type. They decide the label in toString and whether the constructor
	 * creates a child list.
	 */
	public static int AllGroup=0;
	public static int Group=1;
	public static int Transport=2;

	private int type=0;
	private TransportGroup group;
	private Transport transport;
	public boolean selecting=false;
	public TrackInRealTime2 getTrackInRealTime2() {
		return trackInRealTime2;
	}
	public TransportTreeNode(int type,TrackInRealTime2 trackInRealTime2) {
		super();
		setType(type);
		this.trackInRealTime2=trackInRealTime2;

		// Only the root gets a child list here. init gives group and transport nodes their own
		// lists, so setSelect can recurse into them.
		if(type==AllGroup){
			listChild=new ArrayList<TreeNode>();
		}

	}

	/**
	 * Marks the node for reloading and drops the children cached by the base class.
	 */
	public void refresh(){
		setNeedRefresh(true);
		this.children=null;
	}
	
	
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public TransportGroup getGroup() {
		return group;
	}
	public void setGroup(TransportGroup group) {
		this.group = group;
	}
	public Transport getTransport() {
		return transport;
	}
	public void setTransport(Transport transport) {
		this.transport = transport;
	}


	public boolean isSelect() {
		return select;
	}
	/**
	 * Applies the flag to this node and recursively to every node in listChild, so selecting the
	 * root selects all groups and vehicles below it.
	 */
	public void setSelect(boolean select) {
		this.select = select;
		if(listChild!=null){
			for(TreeNode n:listChild){
				((TransportTreeNode) n).setSelect(select);
			}
		}
	}
	
	public void setSelectWithoutChildren(boolean select) {
		this.select = select;
		
	}

	private boolean select=false;
	
	TrackInRealTime2 trackInRealTime2;
	/**
	 * The root shows a fixed label, a group shows its description, and a vehicle shows whatever
	 * the track formats for it. Any other type gives an empty string.
	 */
	@Override

	public String toString() {

		if(type==AllGroup){

			return "Все группы";
		} else if(type==Group){
			return getGroup().getDescription();
		}
		else if(type==Transport){
			return trackInRealTime2.getTransportToString(getTransport());
		}

		return "";
	}


	/**
	 * The persistence hooks change nothing here; the child lists are filled by init instead.
	 */
	public TreeNode addChildToPersistence(TreeNode child) {
		return null;
	}


	public void removeFromPersistence() {

	}


	private boolean needRefresh;
	public boolean isNeedRefresh() {
		return needRefresh;
	}
	public void setNeedRefresh(boolean needRefresh) {
		this.needRefresh = needRefresh;
	}
	protected List<TreeNode> listChild=null;
	TransportGroupWSProxy transportGroupWSProxy=(TransportGroupWSProxy)CurrentProxyFactory.getProxy(TransportGroup.class);

	/**
	 * Loads every group into listChild, asking for the count the proxy reports, with no sorting.
	 */
	private void initAllGroup(){
		DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();

		sc.setCount(transportGroupWSProxy.getCount(InitializedVariable.context, sc));
		Object[] oo = transportGroupWSProxy.getList(InitializedVariable.context, sc).getObjList();
		if(oo!=null){
			for(Object o:oo){
				TransportTreeNode node = new TransportTreeNode(Group,trackInRealTime2);
				node.setGroup((TransportGroup) o);
				listChild.add(node);
			}
		}
	}

	TransportWSProxy transportWSProxy =(TransportWSProxy)CurrentProxyFactory.getProxy(Transport.class);
	/**
	 * Loads the vehicles of this node's group into listChild. A group must be set and a child list
	 * must exist first.
	 */
	private void initTransport(){
		TransportSearchCriteria tsc = new TransportSearchCriteria();
		tsc.setGroupIdList(new Long[]{getGroup().getId()});
		tsc.setCount(transportWSProxy.getCount(InitializedVariable.context, tsc));
		Object[] oo = transportWSProxy.getList(InitializedVariable.context, tsc).getObjList();
		if(oo!=null){
			for(Object o:oo){
				TransportTreeNode node = new TransportTreeNode(Transport,trackInRealTime2);
				node.setTransport((Transport) o);
				listChild.add(node);
			}
		}
	}

	
	/**
	 * Works on the root, whose list is cleared and rebuilt. Groups come back sorted by description
	 * with no count limit, and their ids drive a single vehicle query. Each vehicle is placed
	 * under the node found by looking up its group in maps. This relies on the group object of
	 * each vehicle being equal to one returned by the group query.
	 */
	public void init(){
		listChild.clear();
		DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();

		sc.setCount(Integer.MAX_VALUE);
		sc.appendSorting(SortObject.getInstance("description",SortObject.DIRECTION_ASC));

		HashMap<TransportGroup, TransportTreeNode> maps = new HashMap<TransportGroup, TransportTreeNode>();
		List<Long> lId=new ArrayList<Long>();
		Object[] oo = transportGroupWSProxy.getList(InitializedVariable.context, sc).getObjList();
		if(oo!=null){
			for(Object o:oo){
				TransportTreeNode node = new TransportTreeNode(Group,trackInRealTime2);
				node.setGroup((TransportGroup) o);
				node.listChild=new ArrayList<TreeNode>();
				listChild.add(node);
				lId.add(((TransportGroup)o).getId());
				maps.put((TransportGroup)o,node);
			}
		}

		TransportSearchCriteria tsc = new TransportSearchCriteria();
		tsc.setGroupIdList(lId.toArray(new Long[0]));

		tsc.setCount(transportWSProxy.getCount(InitializedVariable.context, tsc));
		Object[] o1 = transportWSProxy.getList(InitializedVariable.context, tsc).getObjList();

		if(o1!=null){
			for(Object o:o1){
				TransportTreeNode node = new TransportTreeNode(Transport,trackInRealTime2);
				node.listChild=new ArrayList<TreeNode>();
				node.setTransport((Transport) o);
				TransportTreeNode par = maps.get(((Transport)o).getGroup());
				par.listChild.add(node);
			}
		}
	}
	

	/**
	 * Returns the live child list itself, so callers see later changes made by init.
	 */
	@Override
	public synchronized List<TreeNode> getChildrenFromPersistence() {

		return listChild;
	}

}
