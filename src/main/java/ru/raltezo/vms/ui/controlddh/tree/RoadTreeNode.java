/*
 * Models a node of the road tree, where the type code picks the label: a fixed root text, a group
 * or lot name, or a road's name. Children live in listChild, which getChildrenFromPersistence
 * hands out as the field itself, while the persistence hooks store or delete nothing. setSelect
 * cascades the selection flag through all descendants, and refresh flags the node and clears the
 * inherited children field. A node can also carry a road object, a lot id, a colour, a
 * map-selection flag, a geometry and a list of shapes.
 */
package ru.raltezo.vms.ui.controlddh.tree;

import java.awt.Shape;
import java.util.ArrayList;
import java.util.List;

import org.postgis.Geometry;

import ru.branerix.beanviewer.swing.viewers.tree.TreeNode;
import ru.branerix.ws.objects.vms.RoadWAUI;

public class RoadTreeNode extends TreeNode {
    
    /**
     * LOT and Group share the value 1, so getType cannot tell them apart and toString treats both
     * alike; Road is 2.
     */
    public static int AllGroup = 0;           
    public static int LOT = 1;           
    public static int Group = 1;
    public static int Road = 2;    

    private int type = 0;
    private String group;
    private RoadWAUI roadWAUI;
    private Integer color;

    /**
     * Package-private field read and written through isSelectOnMap and setSelectOnMap; it is kept
     * separate from the select flag.
     */
    boolean selectOnMap;
    
    Long lotid;

    public Long getLotid() {
        return lotid;
    }

    public void setLotid(Long lotid) {
        this.lotid = lotid;
    }

    /**
     * @return the selectOnMap
     */
    public boolean isSelectOnMap() {
        return selectOnMap;
    }

    /**
     * @param selectOnMap the selectOnMap to set
     */
    public void setSelectOnMap(boolean selectOnMap) {
        this.selectOnMap = selectOnMap;
    }
    
    
    /**
     * @return the color
     */
    public Integer getColor() {
        return color;
    }

    /**
     * @param color the color to set
     */
    public void setColor(Integer color) {
        this.color = color;
    }
    
    /**
     * The child list starts empty and non-null, which setSelect and the finder's child scans
     * depend on.
     */
    public RoadTreeNode(int type) {
        setType(type);
        this.listChild = new ArrayList<TreeNode>();
    }

    
    public boolean selecting=false;


    
    /**
     * Marks the node for refresh and clears the inherited children field; listChild is not
     * touched.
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
     * @return the roadWAUI
     */
    public RoadWAUI getRoadWAUI() {
        return roadWAUI;
    }

    /**
     * @param roadWAUI the roadWAUI to set
     */
    public void setRoadWAUI(RoadWAUI roadWAUI) {
        this.roadWAUI = roadWAUI;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Cascades to all descendants through listChild; every child must be a RoadTreeNode or the
     * cast throws ClassCastException.
     */
    public void setSelect(boolean select) {
        this.select = select;
        if (listChild != null) for (TreeNode n : listChild) {
            ((RoadTreeNode) n).setSelect(select);
        }
    }
    
    /**
     * Sets the flag on this node only, leaving the children's flags unchanged.
     */
    public void setSelectWithoutChildren(boolean select) {
        this.select = select;
    }
    
    private boolean select = false;
    
    private boolean needRefresh;
    
    /**
     * Used as the text the finder matches against. A Road node needs a non-null roadWAUI, or a
     * NullPointerException is thrown; a null road name shows as "---".
     */
    public String toString() {
        if (type == AllGroup) return "Все дороги";
        if (type == LOT || type == Group) return getGroup() == null ? "" : getGroup();
        if (type == Road) {
            String rn = getRoadWAUI().getName();
            if (rn == null) rn = "---";
            return rn;
        }
        return "";
    }
    
    /**
     * Hands the child back without storing it; listChild is filled by the caller.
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
     * Returns the listChild field itself rather than a copy, so callers and the finder see and
     * change the same list.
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
     * Clears only the inherited children field; the nodes in listChild remain.
     */
    public void removeAll() {
        this.children = null;
    }
    
    public void updateAdds() {
    }
    
    /**
     * PostGIS geometry held for the node, null until set.
     */
    Geometry currentPolygon = null;

    /**
     * @return the currentPolygon
     */
    public Geometry getCurrentPolygon() {
        return currentPolygon;
    }

    /**
     * @param currentPolygon the currentPolygon to set
     */
    public void setCurrentPolygon(Geometry currentPolygon) {
        this.currentPolygon = currentPolygon;
    }

    /**
     * AWT shapes held for the node, null until set.
     */
    List<Shape> listP = null;

    /**
     * @return the listP
     */
    public List<Shape> getListP() {
        return listP;
    }

    /**
     * @param listP the listP to set
     */
    public void setListP(List<Shape> listP) {
        this.listP = listP;
    }

}
