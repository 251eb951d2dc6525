/*
 * Builds and searches a two-level tree of vehicles for the realtime tracking view. A root node of
 * kind AllGroup holds group nodes, and each group holds vehicle leaves. Subclasses supply the
 * group directory, the filter for the vehicle query, and which directory a vehicle belongs to.
 * init fetches groups and then vehicles through the transport web-service proxy and hangs each
 * vehicle under its group's node. Children live in listChild, which getChildrenFromPersistence
 * returns directly; selection cascades down through setSelect, and find searches the toString
 * labels with wrap-around.
 */
package ru.raltezo.vms.ui.tracks.trackinrealtimelite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.swing.viewers.tree.TreeNode;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.core.entities.Directories;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport;

public  abstract class TransportTreeNode extends TreeNode{
/**
 * Node kinds held in type. They are non-final static ints compared with == in toString and find.
 */
public static int AllGroup=0;
public static int Group=1;
public static int Transport=2;

private int type=0;
private Object group;
private Transport transport;
public boolean selecting=false;


/**
 * The owning view: toString uses it to label vehicle leaves, and init uses its devices to resolve
 * each fetched vehicle.
 */
protected TrackInRealTimeLite trackInRealTime2;


public TrackInRealTimeLite getTrackInRealTime2() {
    return trackInRealTime2;
}


/**
 * Only the root kind gets a child list here. Group and vehicle nodes receive theirs from whoever
 * creates them, and init and initTransport need listChild to be set.
 */
public TransportTreeNode(int tipe, TrackInRealTimeLite createInRealTime) {
    super();
    setType(tipe);
    this.trackInRealTime2 = createInRealTime;
    
    if (tipe==AllGroup){
        listChild=new ArrayList<TreeNode>();
    }

}


/**
 * Returns the next node after from whose label contains find, wrapping round the tree; a null from
 * starts before everything. Example: with groups A[a1,a2] and B[b1] and from a2, the order checked
 * is root, B, b1, A, a1.
 */
public  static TransportTreeNode find(TransportTreeNode from,TransportTreeNode ag,String find){//Ищет следующий тс
	int i=-1;
	int ig=-1;
	int it=-1;
	TransportTreeNode group=null;
	// ig is from's group index under ag and it is from's index inside that group; both stay -1 for
	// a null from. i becomes 0 only for a root start, so the root is not checked again.
	if (from!=null){
	if (from.getType()==TransportTreeNode.AllGroup){
		i=0;
	}else{
	if (from.getType()==TransportTreeNode.Group){
		ig=ag.getChildrenFromPersistence().indexOf(from);
	}else
	if (from.getType()==TransportTreeNode.Transport){
		group=(TransportTreeNode)from.getParent();
		ig=ag.getChildrenFromPersistence().indexOf(group);
		it=group.getChildrenFromPersistence().indexOf(from);
	}}}
	if (i==-1){
	if (ag.toString().contains(find)){
		return ag;
	}}
	// First the rest of from's own group after from.
	if (it>=0){
		for(int k=it+1;k<group.getChildrenFromPersistence().size();k++){
			if (group.getChildrenFromPersistence().get(k).toString().contains(find)){
				return  (TransportTreeNode)group.getChildrenFromPersistence().get(k);
			}
		}
	}
	// iig remembers from's group so that its name is skipped in the forward pass and checked last.
	// For a vehicle start the pass begins at the next group.
	int iig=ig;
	if (ig==-1){ig=0;}
	 i=it<0?ig:ig+1;
	for (;i<ag.getChildrenFromPersistence().size();i++){
		if (i!=iig){
				if (ag.getChildrenFromPersistence().get(i).toString().contains(find)){
					return (TransportTreeNode)ag.getChildrenFromPersistence().get(i);
				}
		}
		
	
			// The leaves of every group in the forward pass are scanned, including from's own
			// group when from is that group.
			for (TreeNode n:ag.getChildrenFromPersistence().get(i).getChildrenFromPersistence()){
				if (n.toString().contains(find)){
					return (TransportTreeNode)n;
				}
			}
		
	}
	// Wrap round: the groups before from's group, each name followed by its leaves.
	for (i=0;i<ig;i++){
		if (ag.getChildrenFromPersistence().get(i).toString().contains(find)){
					return (TransportTreeNode) ag.getChildrenFromPersistence().get(i);
		}
		for (TreeNode n:ag.getChildrenFromPersistence().get(i).getChildrenFromPersistence()){
			if (n.toString().contains(find)){
				return (TransportTreeNode)n;
			}
		}
		
}
	// from's own group name comes near the end. With a null or root start, ig is 0, so the first
	// group's name is checked a second time.
	if (ag.getChildrenFromPersistence().get(ig).toString().contains(find)){
		return (TransportTreeNode)ag.getChildrenFromPersistence().get(ig);
	}
	// Finally the leaves before from in its own group, which closes the cycle.
	if (it>=0){
		for(int k=0;k<it;k++){
				if (group.getChildrenFromPersistence().get(k).toString().contains(find)){
					return  (TransportTreeNode)group.getChildrenFromPersistence().get(k);
				}
		}
	}
	return null;
}


	/**
	 * Marks the node for reloading and drops the superclass children field; listChild is left as
	 * it is.
	 */
	public void refresh(){
		setNeedRefresh(true);
		children=null;
	}




public int getType() {
    return type;
}


public void setType(int type) {
    this.type = type;
}


public Object getGroup() {
    return group;
}


public void setGroup(Object group) {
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
 * Cascades recursively through listChild, so every child must be a TransportTreeNode.
 */
public void setSelect(boolean select) {
    this.select = select;
    if (listChild!=null){
        for (TreeNode  n:listChild){

            ((TransportTreeNode)n).setSelect(select);
        }
    }
}

public void setSelectWithoutChildren(boolean select) {
    this.select = select;

}

protected  abstract String getCommonName();
private boolean select=false; 
@Override
public String toString() {
    // Label by kind: the root uses the subclass name, a group its directory description (so group
    // must hold a Directories), and a vehicle is formatted by the view. find matches against this
    // text.
    if (TransportTreeNode.this.type==TransportTreeNode.this.AllGroup){
        return getCommonName();
    }else if (TransportTreeNode.this.type==TransportTreeNode.this.Group){
        return ((Directories)TransportTreeNode.this.getGroup()).getDescription();
    }else if (TransportTreeNode.this.type==TransportTreeNode.this.Transport){
       
        return trackInRealTime2.getTransportToString(TransportTreeNode.this.getTransport());
    }else{
        return "";
    }
}


/**
 * Accepts the child without storing it; the tree's contents are kept only in listChild.
 */
public TreeNode addChildToPersistence(TreeNode child) {
    return child;
}


private boolean needRefresh;

public boolean isNeedRefresh() {
    return needRefresh;
}


public void setNeedRefresh(boolean needRefresh) {
    this.needRefresh = needRefresh;
}

@Deprecated
protected  abstract void initAllGroup();
protected  abstract void initTransportSC(TransportSearchCriteria TransportSC);
public  abstract TransportTreeNode getNewNode(int type, TrackInRealTimeLite createInRealTime);
public List<TreeNode> listChild=null;


TransportWSProxy transportWSProxy=(TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);
/**
 * Loads the vehicles selected by the subclass's criteria for this node and appends them to
 * listChild as leaves.
 */
public void initTransport(){
    TransportSearchCriteria tsc = new TransportSearchCriteria();
    initTransportSC(tsc);

    // The matching count is fetched and written into the criteria before the list request.
    tsc.setCount(transportWSProxy.getCount(InitializedVariable.context, tsc));

    Object[] oo = transportWSProxy.getList(InitializedVariable.context, tsc).getObjList();

    if (oo!=null){
        for (Object o :oo){
            TransportTreeNode node=getNewNode(TransportTreeNode.Transport, trackInRealTime2);
            // Every leaf gets an empty child list, like the leaves built by init.
            node.listChild=new ArrayList<TreeNode>();
            node.setTransport((Transport)o);
            node.setParent(this);
            listChild.add(node);
        }
      
    }
    
}



	protected abstract Object[] getAllObject();
protected abstract void initTransportSC(TransportSearchCriteria TransportSC,Long[] lIds);
protected abstract Directories getValueDirectories(Transport t);
public void init(){
	init(true);
}
/**
 * Rebuilds the children from scratch. Each directory from getAllObject becomes a group node, and
 * when withTransport is true one vehicle query restricted to all group ids fills the leaves.
 */
public void init(boolean  withTransport){
	listChild.clear();
	
	//insert branches
	HashMap<Directories, TransportTreeNode> maps = new HashMap<Directories, TransportTreeNode>();
	List<Long> lId=new ArrayList<Long>();

    Object[] oo = null;

    oo = getAllObject();

    if (oo!=null){
        for (Object o :oo){
            TransportTreeNode node=getNewNode(TransportTreeNode.Group, trackInRealTime2);
            node.setParent(this);
            node.setGroup((Directories)o);
            node.listChild=new ArrayList<TreeNode>();
            listChild.add(node);
            lId.add(((Directories) o).getId());
            maps.put((Directories) o, node);
        }
     
    }

    
    
    // When this is false, the groups stay as empty lists.
    if (withTransport){
        //insert leafs
        TransportSearchCriteria tsc = new TransportSearchCriteria();
        initTransportSC(tsc,lId.toArray(new Long[0]));

        tsc.setCount(transportWSProxy.getCount(InitializedVariable.context, tsc));

        Object[] o = transportWSProxy.getList(InitializedVariable.context, tsc).getObjList();

        if (o!=null){
            for (Object ob :o){
                TransportTreeNode node=getNewNode(TransportTreeNode.Transport, trackInRealTime2);
                    node.listChild=new ArrayList<TreeNode>();
                // The stored vehicle is the one devices.getTransport returns for the fetched
                // object.
                node.setTransport(trackInRealTime2.devices.getTransport((Transport)ob));
                TransportTreeNode par = maps.get(getValueDirectories((Transport)ob));
                par.listChild.add(node);
                    node.setParent(par);
            }
        } 
    }
}


@Override
public synchronized  List<TreeNode> getChildrenFromPersistence() {
    return listChild;
}

public void removeFromPersistence() {
}

@Override
public void setParent(TreeNode treeNode) {
    super.setParent(treeNode);

}


public void removeAll() {
    children=null;
}




}
