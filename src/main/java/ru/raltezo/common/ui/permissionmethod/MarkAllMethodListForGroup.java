/*
 * Group-level form of the bulk rights action that grants access instead of denying it.
 */
package ru.raltezo.common.ui.permissionmethod;

import ru.raltezo.common.core.ResourceStrings;

public class MarkAllMethodListForGroup extends MarkingAllMethodListForGroup
{
	/*
	 * 1 - разрешение 0 - запрет
	 */
	@Override
	public Integer getRights()
	{
		// With 1, the base action marks the rows available.
		return 1;
	}

	public String getHint()
	{
		return "Выбранные методы сделать доступными";
	}
	  
	@Override
	public String getIcon()
	{
		return ResourceStrings.btMarkAll;
	}
	 
}
