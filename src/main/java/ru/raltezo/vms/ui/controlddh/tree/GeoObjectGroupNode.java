/*
 * Models a node of the geo-object group tree: a type of AllGroup gives the fixed root label, and
 * Group shows the group name. Children are kept in listChild, which getChildrenFromPersistence
 * returns directly, while addChildToPersistence and removeFromPersistence store or delete nothing.
 * Selection set through setSelect cascades to every descendant, and refresh flags the node and
 * clears the inherited children field. Each node can also hold a group entity and a list of geo
 * objects.
 */
package ru.raltezo.vms.ui.controlddh.tree;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.beanviewer.swing.viewers.tree.TreeNode;
import ru.branerix.ws.objects.geo.entities.ext.GeoObjectExt;
import ru.branerix.ws.objects.geo.entities.ext.GeoObjectGroupExt;

public class GeoObjectGroupNode extends TreeNode {
       
    /**
     * Type codes compared in toString; any other value makes toString return an empty string.
     */
    public static int AllGroup = 0;           
    public static int Group = 1;

    private int type = 0;
    private String group;

    /**
     * @return the groupExt
     */
    public GeoObjectGroupExt getGroupExt() {
        return groupExt;
    }

    /**
     * @param groupExt the groupExt to set
     */
    public void setGroupExt(GeoObjectGroupExt groupExt) {
        this.groupExt = groupExt;
    }

    GeoObjectGroupExt groupExt;
    /**
     * Every node starts with an empty, non-null child list, so setSelect and the finder can
     * iterate it right away.
     */
    public GeoObjectGroupNode(int type) {
        setType(type);
        this.listChild = new ArrayList<TreeNode>();
    }
    
    
    /**
     * Created empty with the node and returned as the same list, so callers add objects through
     * the getter.
     */
    private List<GeoObjectExt> listObject = new ArrayList<GeoObjectExt>();

    /**
     * @return the listObject
     */
    public List<GeoObjectExt> getListObject() {
        return listObject;
    }


    public boolean selecting=false;


    
    /**
     * Sets the refresh flag and drops the inherited children field; listChild is left as it is.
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
    

    public boolean isSelect() {
        return select;
    }

    /**
     * Recurses through listChild, so every child must be a GeoObjectGroupNode or the cast throws
     * ClassCastException.
     */
    public void setSelect(boolean select) {
        this.select = select;
        if (listChild != null) for (TreeNode n : listChild) {
            ((GeoObjectGroupNode) n).setSelect(select);
        }
    }
    
    /**
     * Changes only this node's flag, for example to mark a parent without overriding its children.
     */
    public void setSelectWithoutChildren(boolean select) {
        this.select = select;
    }
    
    private boolean select = false;
    
    private boolean needRefresh;
    
    public String toString() {
        if (type == AllGroup) return "Все группы ПГО";
        if (type == Group) return getGroup()== null ? "" : getGroup();
        
            return "";
    }
    
    /**
     * Returns the child without adding it to listChild; callers add children to listChild
     * themselves.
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

    @Override
    public synchronized List<TreeNode> getChildrenFromPersistence() {
        return listChild;
    }

    public void removeFromPersistence() {
    }

    public void setParent(TreeNode treeNode) {
        super.setParent(treeNode);
    }                  
    public void removeAll() {
        this.children = null;
    }
    
    public void updateAdds() {
    }    
           
}
