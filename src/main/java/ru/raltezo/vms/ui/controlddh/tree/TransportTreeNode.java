/*
 * Models a node of the transport tree: a type code picks the label, which is a fixed root text, a
 * group name for either group type, or the vehicle's registration number. Children are kept in
 * listChild, which is exposed directly, while the persistence hooks do not store or delete
 * anything. setSelect spreads the selection flag to all descendants, and refresh flags the node
 * and clears the inherited children field. Transport nodes also carry the transport objects, a
 * page key, a route id and a growing list of planned-rerouting requests.
 */
package ru.raltezo.vms.ui.controlddh.tree;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.vms.ui.controlddh.map.TransportToView;
import ru.branerix.beanviewer.swing.viewers.tree.TreeNode;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.Request4PlannedRerouting;

public class TransportTreeNode extends TreeNode {
    
    /**
     * Four distinct type codes (0 to 3); GroupPr and Group are labelled the same way in toString.
     */
    public static int AllGroup = 0;           
    public static int GroupPr = 1;           
    public static int Group = 2;
    public static int Transport = 3;

    private int type = 0;
    private String group;
    private TransportToView transportToView;

    /**
     * Page key with a plain getter and setter; nothing in this class reads it.
     */
    String keyPage;
    
    /**
     * @return the keyPage
     */
    public String getKeyPage() {
        return keyPage;
    }

    /**
     * @param keyPage the keyPage to set
     */
    public void setKeyPage(String keyPage) {
        this.keyPage = keyPage;
    }

    
    private TransportUI transportUI;
    
    /**
     * Starts with an empty, non-null child list so recursive selection and searches can iterate
     * it.
     */
    public TransportTreeNode(int type) {
        setType(type);
        this.listChild = new ArrayList<TreeNode>();
    }

    
    public boolean selecting=false;


    
    /**
     * Flags the node for refresh and drops the inherited children field; listChild keeps its
     * nodes.
     */
    public void refresh() {
        setNeedRefresh(true);
        this.children = null;
    }

    
    /**
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * @return the group
     */
    public String getGroup() {
        return group;
    }

    /**
     * @param group the group to set
     */
    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * @return the transportToView
     */
    public TransportToView getTransportToView() {
        return transportToView;
    }

    /**
     * @param transportToView the transportToView to set
     */
    public void setTransportToView(TransportToView transportToView) {
        this.transportToView = transportToView;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Recursive over listChild; each child must be a TransportTreeNode, or the cast throws
     * ClassCastException.
     */
    public void setSelect(boolean select) {
        this.select = select;
        if (listChild != null) for (TreeNode n : listChild) {
            ((TransportTreeNode) n).setSelect(select);
        }
    }
    
    /**
     * Updates only this node's flag, without touching its children.
     */
    public void setSelectWithoutChildren(boolean select) {
        this.select = select;
    }
    
    private boolean select = false;
    
    private boolean needRefresh;
    
    /**
     * Transport nodes need a non-null transportUI, or this throws NullPointerException; a missing
     * registration number shows as "---". Any unknown type yields an empty string.
     */
    public String toString() {
        if (type == AllGroup) return "Все ТС";
        if (type == Group || type == GroupPr) return getGroup() == null ? "" : getGroup();
        if (type == Transport) {
            String rn = getTransportUI().getRegNum();
            if (rn == null) rn = "---";
            return rn;
        }
        return "";
    }
    
    /**
     * Returns the child unchanged and does not add it to listChild.
     */
    public TreeNode addChildToPersistence(TreeNode child) {
        return child;
    }          

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public List<TreeNode> listChild = null;

    /**
     * Returns the live listChild field, so changes through the result affect this node directly.
     */
    @Override
    public synchronized List<TreeNode> getChildrenFromPersistence() {
        return listChild;
    }

    public void removeFromPersistence() {
    }

    public void setParent(TreeNode treeNode) {
        super.setParent(treeNode);
    }                  
    /**
     * Resets only the inherited children field; listChild is kept.
     */
    public void removeAll() {
        this.children = null;
    }
    
    public void updateAdds() {
    }    
    /**
     * @return the transportUI
     */
    public TransportUI getTransportUI() {
        return transportUI;
    }

    /**
     * @param transportUI the transportUI to set
     */
    public void setTransportUI(TransportUI transportUI) {
        this.transportUI = transportUI;
    }

    /**
     * Never null; addRequest4PlannedRerouting appends without checking for duplicates, and the
     * getter returns this same list.
     */
    List<Request4PlannedRerouting> lRequest4PlannedRerouting = new ArrayList<Request4PlannedRerouting>();

    /**
     * @return the lRequest4PlannedRerouting
     */
    public List<Request4PlannedRerouting> getlRequest4PlannedRerouting() {
        return lRequest4PlannedRerouting;
    }
    
    public void addRequest4PlannedRerouting(Request4PlannedRerouting r) {
        lRequest4PlannedRerouting.add(r);
    }
    /**
     * @return the routeId
     */
    public Long getRouteId() {
        return routeId;
    }

    /**
     * @param routeId the routeId to set
     */
    public void setRouteId(Long routeId) {
        this.routeId = routeId;
    }
    /**
     * Boxed, so it stays null until setRouteId is called.
     */
    Long routeId;
}
