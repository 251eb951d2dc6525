/*
 * Carries criteria for hotkey lookups on top of CommonSearchCriteria: two id arrays, one for work
 * places and one for users, plus a hotkey name and a hotkey value. The accessors keep and return
 * the arrays by reference, so changing an array after setting it changes what these criteria hold.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class Hotkey4UserSearchCriteria extends CommonSearchCriteria{
	private Long[] workPlaceIdList;
	private Long[] userIdList;
	private String hotkeyName;
	private String hotkeyValue;
	public Long[] getWorkPlaceIdList() {
		return workPlaceIdList;
	}
	public void setWorkPlaceIdList(Long[] workPlaceIdList) {
		this.workPlaceIdList = workPlaceIdList;
	}
	public Long[] getUserIdList() {
		return userIdList;
	}
	public void setUserIdList(Long[] userIdList) {
		this.userIdList = userIdList;
	}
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
	
}
