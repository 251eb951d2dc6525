/*
 * Simple in-memory IMenu whose state is plain fields set through the interface's setters. Both
 * factory methods give each new menu the next value of a static counter as its id, starting at 0.
 * Only the static variant also sets a name.
 */
package ru.branerix.beanviewer.samples.invoices;

import java.util.List;

import ru.branerix.beanviewer.viewer.menu.IMenu;
import ru.branerix.beanviewer.viewer.menu.MenuAction;

public class SampleMenu extends IMenu {
	
	/**
	 * Shared across all instances. Post-increment hands out the current value, so the first menu
	 * gets id 0, the next gets 1, and so on.
	 */
	private static  Long id_seq=0L;
	Long id;
	String name;
	Integer order;
	List<IMenu> submenus;
	List<MenuAction> actions;
	private boolean divider;

	public static IMenu createSubmenu(String name){
		SampleMenu ret=new SampleMenu();
		ret.id=id_seq++;
		ret.setName(name);
		return ret;
	}
	@Override
	public IMenu createSubmenu() {
		SampleMenu ret=new SampleMenu();
		ret.id=id_seq++;
		return ret;
	}

	@Override
	public List<MenuAction> getActions() {
		return actions;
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
	public Integer getOrder() {
		return order;
	}

	@Override
	public List<IMenu> getSubmenus() {
		return submenus;
	}

	@Override
	public boolean isDivider() {
		return divider;
	}

	@Override
	public void setActions(List<MenuAction> actions) {
		this.actions=actions;
	}

	@Override
	public void setDivider(boolean isDivider) {
		this.divider=isDivider;
	}

	@Override
	public void setName(String name) {
		this.name=name;
	}

	@Override
	public void setOrder(Integer order) {
		this.order=order;
	}

	@Override
	public void setSubmenus(List<IMenu> submenus) {
		this.submenus=submenus;
	}

}
