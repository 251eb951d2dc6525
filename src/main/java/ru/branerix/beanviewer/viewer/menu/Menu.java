/*
 * Tree node for an editable menu. Each Menu holds a name, order, divider flag, optional id, a list
 * of MenuAction items and child menus kept sorted by order. The constructor builds the tree
 * recursively from an IMenu, and setToIMenu writes it back, reusing existing IMenu submenus by
 * matching id and creating new ones otherwise. Children are added and moved through addChild,
 * which sets the parent link and re-sorts.
 */
package ru.branerix.beanviewer.viewer.menu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.TreeNode;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.BaseNode;

@ListView(views = { @View(title = "Меню") })
public  class Menu implements BaseNode {
	private static final long serialVersionUID = -6853545950047330985L;

	private List<Menu> submenus = new ArrayList<Menu>();
	private List<MenuAction> actions;
	private String name;
	private Integer order = 0;
	private Menu parent;
	private Integer copyName2Panel =0;
	public Integer getCopyName2Panel() {
		return copyName2Panel;
	}
	public void setCopyName2Panel(Integer copyName2Panel) {
		this.copyName2Panel = copyName2Panel;
	}

	public Menu() {
	}

	private boolean divider=false;

	private Long id;

	@ListField(fields = { @Field(title = "Разделитель", order = 10) })
	public boolean isDivider() {	    	return divider;	    }

	public void setDivider(boolean divider) {	    	this.divider = divider;	    	}
	
	// A null source leaves an empty menu; a divider copies only its order and flag, so it gets no
	// name, id, children or actions.
	public Menu(IMenu imenu){
		if (imenu == null)
			return;
		setOrderNode(imenu.getOrder());
		setDivider(imenu.isDivider());
		if (isDivider()) 
			return;
		this.setName(imenu.getName());
		// id stays null for nodes not built from an IMenu, and setToIMenu then treats them as new.
		id=imenu.getId();
		if (imenu.getSubmenus() != null && imenu.getSubmenus().size() > 0) {
			for (IMenu i : imenu.getSubmenus()) {
				Menu submenu = new Menu(i);
				submenu.parent = this;
				submenus.add(submenu);
			}
			Collections.sort(submenus);
		}
		if (imenu.getActions() != null) {
			// Keeps the IMenu's own list rather than a copy, so sorting here also reorders that
			// list; setActions copies instead.
			actions = imenu.getActions();
			if (actions != null)Collections.sort(actions);
		}
	}

	// Each child is matched by id against the target's existing submenus; a match is updated in
	// place, otherwise createSubmenu supplies a new one. Example: target submenus with ids 1 and
	// 2, children with ids 2 and null: the first updates entry 2, the second gets a new submenu,
	// and entry 1 is dropped when the list is replaced by subs.
	public IMenu setToIMenu(IMenu imenu) {
	    	imenu.setOrder(getOrderNode());
	    	imenu.setDivider(isDivider());
	    	if (isDivider())  return imenu;
	    	
		imenu.setName(getName());
		List<IMenu> subs = new ArrayList<IMenu>();
		for (BaseNode menu : getChildren()) {
			boolean installed = false;
			// Creates the list so the id search can run on a target that has no submenus.
			if (imenu.getSubmenus() == null)
				imenu.setSubmenus(new ArrayList<IMenu>());
			for (IMenu imenu2 : imenu.getSubmenus()) {

				if (((Menu)menu).id != null
						&& ((Menu)menu).id.equals(imenu2.getId())) {
					subs.add(((Menu)menu).setToIMenu(imenu2));
					installed = true;
					break;
				}

			}
			if (!installed) {
				subs.add(((Menu)menu).setToIMenu(imenu.createSubmenu()));
			}
		}
		imenu.setSubmenus(subs);
		// Passes null when this node has no actions.
		imenu.setActions(getActions());

		return imenu;
	}

	@Override
	public BaseNode addChild(BaseNode child) {
		submenus.add((Menu)child);
		((Menu)child).parent = this;
		// Re-sorts on every insert so children() and getChildAt follow order.
		Collections.sort(submenus);
		return child;
	}

	@Override
	public Enumeration<Menu> children() {
		return new Enumeration<Menu>() {
			Iterator<Menu> i = submenus.iterator();

			@Override
			public boolean hasMoreElements() {
				return i.hasNext();
			}

			@Override
			public Menu nextElement() {
				return i.next();
			}
		};

	}

	@Override
	public int compareTo(BaseNode o) {
		// A null order on the other node counts as 0, and a null order on this node makes it equal
		// to anything. Example: orders 5 and null compare as 5 against 0, so the first sorts
		// later.
		return order == null ? 0 : order.compareTo(((Menu)o)
				.getOrderNode() == null ? 0 : ((Menu)o).getOrderNode());
	}

	
	@ListField(fields = { @Field(title = "Действия", content = MenuAction.class) })
	public List<MenuAction> getActions() {
		if (actions == null)
			return null;
		// Sorts in place on every read, so callers always get the list in order.
		Collections.sort(actions);
		return actions;
	}

	 @Override
    public boolean getAllowsChildren() {
        return true;
    }

    @Override
	public BaseNode getChildAt(int childIndex) {
		return submenus.get(childIndex);
	}

	@Override
	public int getChildCount() {
		return submenus.size();
	}

	@Override
	public List<? extends BaseNode> getChildren() {
		return submenus;
	}

	 @Override
	public int getIndex(TreeNode node) {
		return submenus.indexOf(node);
	}

	@ListField(fields = { @Field(title = "Наименование", order = 20) })
	@Override
	public String getName() {
	    // Dividers show a fixed dash label instead of the stored name.
	    return isDivider() ? "----" : name;
	}

	@ListField(fields = { @Field(title = "Порядок", order = 20) })
	@Override
	public Integer getOrderNode() {
		return order;
	}

	@Override
	public BaseNode getParent() {
		return parent;
	}

	 @Override
	public boolean isLeaf() {
		// Every node reports itself as a non-leaf, empty ones included.
		return false;
	}

	@Override
	public void moveChild(BaseNode child) {

	    	// The child must already have a Menu parent; it is removed there, then addChild
	    	// re-sorts it in here and resets its parent link.
	    	Menu subchild = (Menu) child;
        ((Menu) subchild.getParent()).removeChild(child);
        addChild(subchild);
		
	}

	@Override
	public void removeAllChildren() {
		submenus.clear();
		
	}

	@Override
	public void removeChild(BaseNode child) {
		submenus.remove(child);
		
	}

	 

	public void setActions(List<MenuAction> actions) {
		// Stores a copy, so later changes to the caller's list do not reach this menu.
		this.actions = new ArrayList<MenuAction>(actions);
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void setOrderNode(Integer order) {
		this.order = order;
	}

	@Override
	public String toString() {
		return getName();
	}
	public Long getId() {		return id;	}
	public void setId(Long id) {		this.id = id;	}

}
