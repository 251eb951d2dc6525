/*
 * Menu item of a work place, forming a tree in which owner_id holds the parent item's id as a
 * plain number rather than a mapped reference, and orderIndex orders the items. The opened module
 * is a many-to-one reference, so many items can open the same UIModule. The three window and panel
 * flags are stored as Integers; nothing here limits them to 0 or 1.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

/**
 * Пункт меню рабочего места: заголовок, родительский пункт (owner_id), порядок и открываемый модуль.
 */
@Entity
public class WorkPlace extends LowlevelEntity {

	private static final long serialVersionUID = -785407165658837946L;

	private String title;
	/**
	 * Because the parent is held only as a Long id, loading an item never loads its parent.
	 */
	private Long owner_id;
	private Integer orderIndex;
	private UIModule module;
	private Integer separateWindow;
	private Integer oneWindow;
	private Integer copyName2Panel;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Long getOwner_id() {
		return owner_id;
	}

	public void setOwner_id(Long owner_id) {
		this.owner_id = owner_id;
	}

	public Integer getOrderIndex() {
		return orderIndex;
	}

	public void setOrderIndex(Integer orderIndex) {
		this.orderIndex = orderIndex;
	}

	@ManyToOne
	public UIModule getModule() {
		return module;
	}

	public void setModule(UIModule module) {
		this.module = module;
	}

	public Integer getSeparateWindow() {
		return separateWindow;
	}

	public void setSeparateWindow(Integer separateWindow) {
		this.separateWindow = separateWindow;
	}

	public Integer getOneWindow() {
		return oneWindow;
	}

	public void setOneWindow(Integer oneWindow) {
		this.oneWindow = oneWindow;
	}

	public Integer getCopyName2Panel() {
		return copyName2Panel;
	}

	public void setCopyName2Panel(Integer copyName2Panel) {
		this.copyName2Panel = copyName2Panel;
	}
}
