/*
 * Opens a filter form on the search criteria held by the parent context's object, which must be a
 * MethodListForGroup. This action's context becomes the new page's context.
 */
package ru.raltezo.common.ui.permissionmethod;

import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.usersgroup.common.MethodListForGroup;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.core.PermissionMethodSearchCriteria;

public class SearchButtonInListMethods extends BeanViewerAction<ViewerContext>
{
	@Override
	public void actionPerformed(Object message)
	{
		PermissionMethodSearchCriteria sc = ((MethodListForGroup)getContext().getParentContext().getObject()).getSearchCriteria(); 
		// The page is built for the runtime class of the criteria.
		getContext().getPresentator().getViewer().getFactory().newPage(null, sc.getClass(), sc, getContext());
	}

	/**
	 * The hint offers to apply the filter, and the icon is the filter button resource.
	 */
	public String getHint()
	{
		return "Применить фильтр";
	}
  
	@Override
	public String getIcon()
	{
		return ResourceStrings.btFilter;
	}
}
