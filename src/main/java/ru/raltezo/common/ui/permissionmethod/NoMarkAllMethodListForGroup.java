/*
 * Denies access to the selected methods. getRights is inherited, so this action sends 0 and flags
 * the rows unavailable.
 */
package ru.raltezo.common.ui.permissionmethod;

import ru.raltezo.common.core.ResourceStrings;

public class NoMarkAllMethodListForGroup extends MarkingAllMethodListForGroup
{
	public String getHint()
	{
		return "Выбранные методы сделать НЕ доступными";
	}
	  
	@Override
	public String getIcon()
	{
		return ResourceStrings.btNoMarkAll;
	}
	 
}
