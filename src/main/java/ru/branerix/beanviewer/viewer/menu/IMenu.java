/*
 * Abstract contract for a stored menu node with name, order, divider flag, id, actions and
 * submenus; Menu copies from it in its constructor and writes back through setToIMenu.
 */
package ru.branerix.beanviewer.viewer.menu;

import java.util.List;

import ru.branerix.beanviewer.viewer.BeanViewerAction;

public abstract class IMenu {
	/**
	 * Shared static list of available actions; MenuActionDirectoryViewer offers their names as
	 * choices.
	 */
	public static List<BeanViewerAction> actions;
	public abstract Integer getOrder() ;
	public abstract List<MenuAction> getActions() ;
	public abstract List<IMenu> getSubmenus(); 
	public abstract String getName() ;
	public abstract void setActions(List<MenuAction> actions) ;
	public abstract void setSubmenus(List<IMenu> submenus) ;
	public abstract void setName(String name) ;
	public abstract void setOrder(Integer order) ;
	public abstract Long getId() ;
	public abstract IMenu createSubmenu();
	public abstract boolean isDivider();
	public abstract void setDivider(boolean b);
	
}
