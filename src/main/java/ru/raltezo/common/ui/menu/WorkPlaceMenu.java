/*
 * Holds one node of a work-place menu tree: an optional work-place id, a display name, a sort
 * order, a divider flag, the node's actions and its child menus. The static factory builds a named
 * node that carries a work-place id. The instance createSubmenu returns an empty node without an
 * id, so only nodes built through the factory return a non-null getId.
 */
package ru.raltezo.common.ui.menu;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.beanviewer.viewer.menu.IMenu;
import ru.branerix.beanviewer.viewer.menu.MenuAction;

/**
 * Пункт меню рабочих мест: id рабочего места, название, порядок, вложенные пункты и действия.
 */
public class WorkPlaceMenu extends IMenu {

	private Long id;
	private String name;
	/**
	 * Defaults to 0, so a node that never had an order set returns 0, not null.
	 */
	private Integer order = 0;
	private boolean divider;
	/**
	 * Both lists start empty, not null, and setters store whatever list reference they are given.
	 * The getters hand out the live list, so a caller who adds to it changes this node.
	 */
	private List<MenuAction> actions = new ArrayList<MenuAction>();
	private List<IMenu> submenus = new ArrayList<IMenu>();

	public static IMenu createSubmenu(String name, Long id) {
		WorkPlaceMenu m = new WorkPlaceMenu();
		m.setName(name);
		// The id is assigned directly because there is no setter for it; after construction it
		// cannot change.
		m.id = id;
		return m;
	}

	@Override
	public IMenu createSubmenu() {
		return new WorkPlaceMenu();
	}

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public Integer getOrder() {
		return order;
	}

	@Override
	public void setOrder(Integer order) {
		this.order = order;
	}

	@Override
	public boolean isDivider() {
		return divider;
	}

	@Override
	public void setDivider(boolean b) {
		divider = b;
	}

	@Override
	public List<MenuAction> getActions() {
		return actions;
	}

	@Override
	public void setActions(List<MenuAction> actions) {
		this.actions = actions;
	}

	@Override
	public List<IMenu> getSubmenus() {
		return submenus;
	}

	@Override
	public void setSubmenus(List<IMenu> submenus) {
		this.submenus = submenus;
	}
}
