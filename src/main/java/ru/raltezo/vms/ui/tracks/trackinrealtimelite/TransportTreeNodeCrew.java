/*
 * Specialises the vehicle tree so that its groups are crews. The root label is fixed, groups come
 * from the crew directory sorted by description, and vehicles are filtered and placed by their
 * crew. changeCrewTransport keeps a tree that is already built in step when a vehicle changes
 * crew.
 */
package ru.raltezo.vms.ui.tracks.trackinrealtimelite;

import java.util.ArrayList;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.swing.viewers.tree.TreeNode;
import ru.branerix.client.soap.proxy.vms.CrewWSProxy;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.core.entities.Directories;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Crew;
import ru.branerix.ws.objects.vms.entities.Transport;

public class TransportTreeNodeCrew extends TransportTreeNode{
    public TransportTreeNodeCrew(int tipe, TrackInRealTimeLite createInRealTime) {
        super(tipe, createInRealTime);
    }
    /**
     * Root label returned through toString.
     */
    protected String getCommonName(){
        return "Все бригады";
    }

    /**
     * Crew directory proxy, created for each node instance.
     */
    CrewWSProxy crewWSProxy =
        (CrewWSProxy) CurrentProxyFactory.getProxy(Crew.class);
    /**
     * Builds crew group nodes, with the list size taken from getCount. Unlike the nodes built by
     * init, these get no parent and no child list.
     */
    @Override
    protected void initAllGroup() {
        DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();

        Object[] oo = null;
        sc.setCount(crewWSProxy.getCount(InitializedVariable.context, sc));

        oo = crewWSProxy.getList(InitializedVariable.context, sc).getObjList();

        if (oo!=null){
            for (Object o :oo){
                TransportTreeNode node=new TransportTreeNodeCrew(TransportTreeNode.Group, trackInRealTime2);
                node.setGroup((Directories)o);
                listChild.add(node);
            }
          
        }

        
    }
    @Override
    protected void initTransportSC(TransportSearchCriteria tsc) {
        // Restricts the vehicle query to this node's crew, so the node must be a group holding a
        // Directories.
        tsc.setCrewIdList(new Long[]{((Directories)getGroup()).getId()});
        
    }
    public TransportTreeNode getNewNode(int tipe,TrackInRealTimeLite createInRealTime){
        return new TransportTreeNodeCrew(tipe, createInRealTime);
    }
    @Override
    protected Object[] getAllObject() {

    	 // The count is set to Integer.MAX_VALUE instead of being queried as in initAllGroup. The
    	 // description sort sets the order of groups in the tree.
    	 DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
         sc.setCount(Integer.MAX_VALUE);

         sc.appendSorting(SortObject.getInstance("description", 
                                                                  SortObject.DIRECTION_ASC));

        return crewWSProxy.getList(InitializedVariable.context, sc).getObjList();
        
    }
    @Override
    protected void initTransportSC(TransportSearchCriteria TransportSC, Long[] lIds) {
        // init passes the ids of all loaded crews here, so one query returns the vehicles of every
        // group.
        TransportSC.setCrewIdList(lIds);
        
    }
    @Override
    protected Directories getValueDirectories(Transport t) {
        // Key for init's map: each vehicle goes under the node whose group equals its crew.
        return t.getCrew();
    }

    /**
     * Moves the node for vehicle t under the crew node matching t's crew. When no node for t
     * exists, a new selected leaf of t is created. A group emptied by the move is deselected. If the
     * new crew is unselected, it becomes selected only when all its leaves are selected.
     */
    public static void changeCrewTransport(Transport t,TransportTreeNodeCrew root){
    	TransportTreeNodeCrew newParent=null;
    	TransportTreeNodeCrew old=null;
    	 // A single pass finds the crew node for newParent and searches every group's leaves for
    	 // t's current leaf. If several match, the last one wins.
    	 for (TreeNode node : root.getChildrenFromPersistence()) {
    		 if(((TransportTreeNodeCrew)node).getGroup().equals(t.getCrew())){
    			 newParent=(TransportTreeNodeCrew)node;
    		 }
    		 for (TreeNode n2 : node.getChildrenFromPersistence()) {
        		 // Compares the stored Transport with equals.
        		 if(((TransportTreeNodeCrew)n2).getTransport().equals(t)){
        			 old=(TransportTreeNodeCrew)n2;
        		 }
    		 }
    	 }
    	 if (old!=null){
    		 // The old parent is read before removal so that it can be checked afterwards.
    		 TransportTreeNodeCrew tt=(TransportTreeNodeCrew)old.getParent();
    		 old.remove();
    		 if (tt.isLeaf()){
    			 tt.setSelect(false);
    		 }
    	 }
    	 // If no crew group equals t's crew, the leaf is only removed and nothing is added.
    	 if (newParent!=null){
    		 if (old==null){
    			 // Built through getNewNode with the group's view, and given an empty child list
    			 // like the leaves built by init.
    			 old = (TransportTreeNodeCrew)newParent.getNewNode(TransportTreeNode.Transport, newParent.trackInRealTime2);
    			 old.listChild=new ArrayList<TreeNode>();
    			 old.setTransport(t);
    			 old.setSelect(true);
    		 }
    		 newParent.addChild(old);
    	 }
    	 // Only an unselected crew is recomputed; a crew that is already selected stays selected.
    	 // sel is an AND over the children, so children selected, selected, unselected give false.
    	 if (newParent!=null && !newParent.isSelect()){
    		 boolean sel=true;
    		 for (TreeNode n :newParent.getChildrenFromPersistence())
                 sel=sel&& ((TransportTreeNodeCrew)n).isSelect();
    		 newParent.setSelect(sel);
    	 }
    }
}
