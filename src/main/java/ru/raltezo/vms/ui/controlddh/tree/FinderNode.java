/*
 * Implements a text search over a tree viewer as a small bean whose search field and two action
 * buttons are shown in a manager panel. When a button is pressed, the action reads the typed text
 * and starts from the first selected tree node, or from the viewer's value when nothing is
 * selected. It then walks the tree forward (pre-order) or backward (reverse pre-order), comparing
 * each node's toString case-insensitively by substring. A match is selected in the viewer while
 * the owning panel object's SelectFinder flag is held true. When no match is found, an information
 * message with an OK button is shown instead.
 */
package ru.raltezo.vms.ui.controlddh.tree;

import java.util.Iterator;
import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.swing.viewers.tree.TreeNode;
import ru.branerix.beanviewer.swing.viewers.tree.TreeViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

@ListView(views = { @View(title = "")})
public class FinderNode {

    // Backing value for the search field; the actions read the text from the field's viewer after
    // updateField, not from this property.
    private String findString;

    @ListField(fields = { @Field(title = "Поиск", order = 0, showInManagerPanel = true) })
    public String getFindString() {
        return findString;
    }

    public void setFindString(String findString) {
        this.findString = findString;
    }
    
    // One instance of each action per FinderNode; the field orders 10 and 11 place both buttons
    // after the search field (order 0).
    FindL find = new FindL();
    
    FindUp findU = new FindUp();

    @ListField(fields = { @Field(title = "", order = 10, viewer = ActionButton.class, showInManagerPanel = true) })
    public BeanViewerAction<ViewerContext> getFind() {
        return find;
    }
    
    @ListField(fields = { @Field(title = "", order = 11, viewer = ActionButton.class, showInManagerPanel = true) })
    public BeanViewerAction<ViewerContext> getFindU() {
        return findU;
    }
    
    // Implemented by the object of the panel four contexts above the action; its flag is true only
    // while the tree selection is moved to a match.
    public static interface SelectFinder {
        public boolean isSelect();
        
        public void setSelect(boolean select);
    }
    
    // Reuses FindL.actionPerformed unchanged, switching only the search direction and the icon.
    public static class FindUp extends FindL {
        
        @Override
        protected TreeNode findT(TreeNode from, String findString) {
            return FinderNode.find(from, true, findString);
        }
        
        @Override
        public String getIcon() {
            return ResourceStrings.btArrowUp;
        }
    }

    public static class FindL extends BeanViewerAction<ViewerContext> {

        protected TreeNode findT(TreeNode from, String findString) {
            return FinderNode.find(from, false, findString);
        }
        
        @Override
        public void actionPerformed(Object object) {
            // The field is looked up by the property name "findString" and updated before its
            // viewer value is read as the search text.
            FieldPresentation fp = getContext().getParentContext().getPanel().getPresentatorForName("findString");
            getContext().getParentContext().getPanel().updateField(fp);
            // The tree viewer sits two contexts above the action's context; only the first
            // selected item is used as the start node.
            List<Object> l = (List)((TreeViewer) getContext().getParentContext().getParentContext().getPresentator().getViewer()).getSelectedItems();
            TreeNode from = null;
            
            if (l != null && l.size() > 0) from = (TreeNode) l.get(0);
                
            // With an empty or null selection the search starts from the viewer's value instead.
            if (from == null) from = (TreeNode) ((TreeViewer) getContext().getParentContext().getParentContext().getPresentator().getViewer()).getValue();
            
            TreeNode f = findT(from, ((String) fp.getViewer().getValue()));
            
            // The panel object must implement SelectFinder, otherwise this cast throws
            // ClassCastException.
            SelectFinder ddh = (SelectFinder) getContext().getParentContext().getParentContext().getParentContext().getPanel().getObject();
            
            // On a null result the selection is left as it was; find has already shown the "no
            // results" message.
            if (f != null) { 
                ddh.setSelect(true);
                ((TreeViewer) getContext().getParentContext().getParentContext().getPresentator().getViewer()).setSelection(f);
                ddh.setSelect(false);
            }
            
        }
        
        public String getIcon() {
            return ResourceStrings.btArrowDown;
        }
    }    
    
    // Chooses backward (findUp) or forward (find) search and shows the info message whenever the
    // result is null, so callers need not report a miss.
    public static TreeNode find(TreeNode from, boolean up, String findString) {
        TreeNode f = null;
        if (up) f = findUp(from, findString);
        else f = find(from, findString);

        if (f == null) InitializedVariable.factory.runMessageEx(new InfoMessage("Поиск не дал результатов"), new BeanViewerAction[] {new MessageOKButton()});
        
        return f;
    }
    
    // Depth-first pre-order search below parent: each child is tested before its own subtree, and
    // parent itself is never tested; returns the first match or null.
    public static TreeNode findL(TreeNode parent, String find) {
        for (TreeNode n : parent.getChildrenFromPersistence()) {
            if (n.toString().toLowerCase().contains(find.toLowerCase())) return n;
            
            n = findL(n, find);
            
            if (n != null) {
                return n;
            }
            
        }
        return null;
    }

    // Mirror of findL: children are scanned from last to first and each child's subtree is
    // searched before the child itself, so the result is the last match below parent in pre-order.
    public static TreeNode findU(TreeNode parent, String find) {
        for (int i = parent.getChildrenFromPersistence().size() - 1; i >= 0; i--) {
            TreeNode n = parent.getChildrenFromPersistence().get(i);
            
            TreeNode n1 = findU(n, find);
            
            if (n1 != null) {
                return n1;
            }
            
            if (n.toString().toLowerCase().contains(find.toLowerCase())) return n;
        }
        return null;
    }
    
    // Forward search: from's subtree first, then, level by level, the siblings after the current
    // node and their subtrees, then a wrap-around from the top. Example: root with children A (A1,
    // A2) and B, from = A1, text "b": A1 has no children, A2 does not match, then at root level B
    // matches and is returned.
    public static TreeNode find(TreeNode from, String find) {
        TreeNode n = findL(from, find);

        if (n != null) {
            return n;
        }
        
        TreeNode parent = from.getParent();
        
        n = from;
        
        while (parent != null) {
            // If n is not found in its parent's list, indexOf gives -1 and the loop scans that
            // whole list from index 0.
            int ind = parent.getChildrenFromPersistence().indexOf(n);
            
            for (int i = ind + 1; i < parent.getChildrenFromPersistence().size(); i++) {
                TreeNode n1 = parent.getChildrenFromPersistence().get(i);
                
                if (n1.toString().toLowerCase().contains(find.toLowerCase())) return n1;
                
                n1 = findL(n1, find);
                
                if (n1 != null) {
                    return n1;
                }
            }
            n = parent;
            parent = n.getParent();
        }
        
        parent = n;
        
        // wrap around: search again from the root
        TreeNode n1 = findL(n, find);
        
        // After climbing, n is the root; a wrap-around hit equal to the start node means it was
        // the only match, which counts as no result.
        if (n1 != null && n1.equals(from)) return null;
        
        return n1;
    }


    // Backward search in reverse pre-order, with no pre-pass over from's own subtree: its
    // descendants come after from and are reached only by the wrap-around.
    public static TreeNode findUp(TreeNode from, String find) {
        TreeNode parent = from.getParent();
        
        TreeNode n = from;
        
        while (parent != null) {
            int ind = parent.getChildrenFromPersistence().indexOf(n);
            
            // Starting at ind lets the ancestor on the path be tested itself (it precedes its
            // descendants), while its subtree is skipped because n equals n1; from itself is
            // excluded from matching. An indexOf of -1 skips this level entirely.
            for (int i = ind; i >= 0; i--) {
                TreeNode n1 = parent.getChildrenFromPersistence().get(i);
                
                if (!n.equals(n1)) {
                    TreeNode n2 = findU(n1, find);
                    if (n2 != null) return n2;
                }
                
                if (!from.equals(n1) && n1.toString().toLowerCase().contains(find.toLowerCase())) return n1;
            }
            n = parent;
            parent = n.getParent();
        }
        
        parent = n;
        
        // wrap around: search again from the end of the tree
        TreeNode n1 = findU(n, find);
        
        // As in find, the wrap-around (the last match in the whole tree) is discarded when it is
        // the start node.
        if (n1 != null && n1.equals(from)) return null;
        
        return n1;
    }

}
