/*
 * Opens the paste-part-of-route form when RouteList holds copied ids, and otherwise shows an error
 * dialog saying the paste list is empty, with a single OK button.
 */
package ru.raltezo.vms.ui.route;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class PastlePartRouteButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		
		// The page opens only when the static copy id list is non-null and has at least one entry;
		// a null or empty list falls to the error branch.
		if(RouteList.getCopyIdList()!=null &&(((RouteList.getCopyIdList()==null||(RouteList.getCopyIdList().size() >= 1))))){
	    	PastlePartRouteForm pb = new PastlePartRouteForm();
	    	// A fresh form bean is passed to the viewer factory as the new page, so the user fills
	    	// its fields and then confirms with the form's own OK action.
	    	getContext().getPresentator().getViewer().getFactory().newPage(PastlePartRouteForm.class, PastlePartRouteForm.class, pb, getContext());
		}
		else{
			InitializedVariable.factory.runMessageEx(new ErrorMessage("Список для вставки пуст."),
					new BeanViewerAction[] {new MessageOKButton()});			
		}
		
	}

	@Override
	public String getHint() {
		return "Вставить часть маршрута";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btPastle;
	}

}
