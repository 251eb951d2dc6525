/*
 * Holds one menu item of a user's work place tree: ids, a title, the UIModule it opens, an order
 * index, window flags, a hotkey and nested subItems. valueOf copies fields from a WorkPlace
 * entity, but it leaves the hotkey fields and subItems unset for the caller to fill. toString
 * descends into subItems, because Arrays.toString calls each child's own toString.
 */
package ru.branerix.ws.objects.core;

import java.io.Serializable;
import java.util.Arrays;

import ru.branerix.ws.objects.core.entities.UIModule;
import ru.branerix.ws.objects.core.entities.WorkPlace;

public class UserWorkPlace implements Serializable {

	private static final long serialVersionUID = 5730718629458962144L;
	/**
	 * In valueOf, dbId and workPlaceId both receive place.getId(), so they match on any instance
	 * built there; the setters can still make them differ.
	 */
	private Long dbId;

	private Long workPlaceId;
	private String title;
	private UIModule module;
	/**
	 * Defaults to Integer.MAX_VALUE rather than null, so an item whose order index is never set
	 * holds the largest int value.
	 */
	private Integer orderIndex = Integer.MAX_VALUE;

	private Integer separateWindow;
	private Integer oneWindow;
	private Integer copyName2Panel;
	
	private String hotkeyName;
	private String hotkeyValue;

	/**
	 * Child items of the same type; null until set, and valueOf never fills it.
	 */
	private UserWorkPlace[] subItems;
	
	public String getHotkeyName() {
		return hotkeyName;
	}

	public void setHotkeyName(String hotkeyName) {
		this.hotkeyName = hotkeyName;
	}

	public String getHotkeyValue() {
		return hotkeyValue;
	}

	public void setHotkeyValue(String hotkeyValue) {
		this.hotkeyValue = hotkeyValue;
	}

	public Integer getCopyName2Panel() {
		return copyName2Panel;
	}

	public void setCopyName2Panel(Integer copyName2Panel) {
		this.copyName2Panel = copyName2Panel;
	}

	public Long getWorkPlaceId() {
		return workPlaceId;
	}

	public void setWorkPlaceId(Long workPlaceId) {
		this.workPlaceId = workPlaceId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public UIModule getModule() {
		return module;
	}

	public void setModule(UIModule module) {
		this.module = module;
	}

	public UserWorkPlace[] getSubItems() {
		return subItems;
	}

	public void setSubItems(UserWorkPlace[] subItems) {
		this.subItems = subItems;
	}

	@Override
	public String toString() {
		// Only the id, the title and the nested subItems are printed; module, order and window
		// fields are left out, and a null subItems prints as "null".
		return new StringBuilder().append("UserWorkPlace {id = " + workPlaceId).append(", title = ").append(title)
				.append(", subItems = ").append(Arrays.toString(subItems)).append("}").toString();
	}

	/**
	 * Place must not be null, because its getters are called right away.
	 */
	public static UserWorkPlace valueOf(WorkPlace place) {
		UserWorkPlace uwp = new UserWorkPlace();
		uwp.setModule(place.getModule());
		uwp.setWorkPlaceId(place.getId());
		uwp.setTitle(place.getTitle());
		uwp.setDbId(place.getId());
		// A null order index in the entity is skipped so that the Integer.MAX_VALUE default stays:
		// an entity with no order index gives MAX_VALUE, and an entity with 3 gives 3.
		if (place.getOrderIndex() != null) {
			uwp.setOrderIndex(place.getOrderIndex());
		}
		uwp.setSeparateWindow(place.getSeparateWindow());
		uwp.setOneWindow(place.getOneWindow());
		uwp.setCopyName2Panel(place.getCopyName2Panel());

		return uwp;
	}

	public Integer getOrderIndex() {
		return orderIndex;
	}

	public void setOrderIndex(Integer orderIndex) {
		this.orderIndex = orderIndex;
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

	public Long getDbId() {
		return dbId;
	}

	public void setDbId(Long dbId) {
		this.dbId = dbId;
	}

}
