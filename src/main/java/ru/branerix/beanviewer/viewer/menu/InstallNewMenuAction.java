/*
 * Updates the parent panel's main object first, then hands the context object, cast to Menu, to
 * the viewer's factory as the menu to install.
 */
package ru.branerix.beanviewer.viewer.menu;

import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public  class InstallNewMenuAction extends BeanViewerAction<ViewerContext>{
	@Override
	public void actionPerformed(Object message) {
		PanelContext pc=getContext().getParentContext();
		pc.getPanel().updateMainObject();

		getContext().getPresentator().getViewer()
			.getFactory().setMenu(
					(Menu)getContext().getObject());
	}
	public String getName(){
		return "Установить меню"; 
	}
	
}
