/*
 * Opens the check point import form for the route that is the object of the parent context. If
 * that object is null, it shows a warning with an OK button and opens no page.
 */
package ru.raltezo.vms.ui.route.routeimport;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.Route;

public class CheckPointsImportButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		// The form is created before the route check, so it is built and thrown away on the
		// warning path.
		CheckPointsImportForm form = new CheckPointsImportForm(null);
		
		if (getContext().getParentContext().getObject()!=null){
			// The cast assumes the parent context object is a Route; any other type throws
			// ClassCastException here.
			form.setRoute((Route)getContext().getParentContext().getObject());
			// The form is opened as a new page under the current context, with its class serving
			// as both page key arguments.
			getContext().getPresentator().getViewer().getFactory()
			.newPage(CheckPointsImportForm.class, CheckPointsImportForm.class,
					 form, getContext());
		}else{
			InitializedVariable.factory.runMessageEx(new WarningMessage(" Warning ",
					 new String[]{" \u041d\u0435 \u0432\u044b\u0431\u0440\u0430\u043d \u043c\u0430\u0440\u0448\u0440\u0443\u0442."}), 
					 new BeanViewerAction[]{new MessageOKButton()});			
		}
	}

	@Override
	public String getHint() {
		return "\u0418\u043c\u043f\u043e\u0440\u0442 \u043a\u043e\u043d\u0442\u0440\u043e\u043b\u044c\u043d\u044b\u0445 \u0442\u043e\u0447\u0435\u043a";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btImportTrack;
	}

}
