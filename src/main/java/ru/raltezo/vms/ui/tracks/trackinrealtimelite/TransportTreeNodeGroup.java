/*
 * Specialises TransportTreeNode so that the tree's branches are transport groups. Groups are read
 * from the TransportGroup web service with the shared InitializedVariable.context. Each group
 * becomes a child node of this same class, typed TransportTreeNode.Group, and a branch's transport
 * search is narrowed to its group id. getNewNode lets generic node-building code create this
 * subclass.
 */
package ru.raltezo.vms.ui.tracks.trackinrealtimelite;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.vms.TransportGroupWSProxy;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.core.entities.Directories;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.TransportGroup;

/**
 * Tree that groups vehicles by transport group.
 */
public class TransportTreeNodeGroup extends TransportTreeNode {
    public TransportTreeNodeGroup(int tipe, TrackInRealTimeLite createInRealTime) {
        super(tipe, createInRealTime);
    }
    protected String getCommonName(){
        return "Все группы";
    }
    /**
     * Each node fetches its own proxy reference when it is constructed, and so does every child
     * created in initAllGroup.
     */
    TransportGroupWSProxy transportGroupWSProxy =
        (TransportGroupWSProxy) CurrentProxyFactory.getProxy(TransportGroup.class);
    @Override
    protected void initAllGroup() {
        DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();

        Object[] oo = null;
        // The total is fetched first and used as the page size, so the single list call returns
        // every group. Unlike getAllObject, no sort order is set here.
        sc.setCount(transportGroupWSProxy.getCount(InitializedVariable.context, sc));

        oo = transportGroupWSProxy.getList(InitializedVariable.context, sc).getObjList();

        if (oo!=null){
            for (Object o :oo){
                // Children share this node's trackInRealTime2 and receive their group object right
                // after construction.
                TransportTreeNode node=new TransportTreeNodeGroup(TransportTreeNode.Group, trackInRealTime2);
                node.setGroup((Directories)o);
                listChild.add(node);
            }
          
        }

        
    }
    @Override
    protected void initTransportSC(TransportSearchCriteria tsc) {
        // getGroup() must hold a Directories with an id. The one-element id list restricts the
        // search to this node's group.
        tsc.setGroupIdList(new Long[]{((Directories)getGroup()).getId()});
        
    }
    public TransportTreeNode getNewNode(int tipe,TrackInRealTimeLite createInRealTime){
        return new TransportTreeNodeGroup(tipe, createInRealTime);
    }
    @Override
    protected Object[] getAllObject() {

    	 DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
         // Integer.MAX_VALUE as count fetches all groups at once, ordered by description.
         sc.setCount(Integer.MAX_VALUE);

         sc.appendSorting(SortObject.getInstance("description", 
                                                                  SortObject.DIRECTION_ASC));

        return transportGroupWSProxy.getList(InitializedVariable.context, sc).getObjList();
        
    }
    @Override
    protected void initTransportSC(TransportSearchCriteria TransportSC, Long[] lIds) {
        // Unlike the one-argument overload, the caller supplies the ids, so several groups can be
        // searched at once.
        TransportSC.setGroupIdList(lIds);
        
    }
    @Override
    protected Directories getValueDirectories(Transport t) {
        // Decides which branch a vehicle is filed under in init.
        return t.getGroup();
    }
}
