/*
 * Saves an edited route from its dialog and closes the dialog only when the server accepts the
 * save.
 */
package ru.raltezo.vms.ui.route;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.utils.MessagesUtils;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;

public class OkSaveRoute extends OkWithSave {
	
	/**
	 * Copies minFact into maxFact before saving and refreshes the parent viewer with the returned
	 * route; on SOAPException it shows the formatted server detail and returns null instead of
	 * throwing.
	 */
	static RouteExt saveRoute(RouteExt r,PanelContext context){
		RouteWSProxy proxy = ((RouteWSProxy)CurrentProxyFactory.getProxy(Route.class));
		try{
			r.setMaxFact(r.getMinFact());
			r = (RouteExt)proxy._universalSave(InitializedVariable.context, r);
			
			context.getParentContext().getPresentator().getViewer().update(r, context.getParentContext().getAction());
		}catch (SOAPException se) {
            // вывод в диалог сообщения пользователю если ошибка при сохранении
            context.getParentContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Ошибка при сохранении", new String[]{MessagesUtils.formatMessage(se.getDetailMessage())}), new BeanViewerAction[]{new MessageOKButton()});
            context.getPanel().updateUI();
            return null;
        }
		return r;
	}
	
	@Override
	public void actionPerformed(Object message) {
        // Pushes pending cell edits into the route before it is saved.
        getContext().getPanel().stopCellEditor();
        getContext().getPanel().updateMainObject();
        
        RouteExt r = (RouteExt)getObject();
        
        // A null result means the save failed and the error was already shown, so the dialog stays
        // open for correction.
        r = saveRoute(r,getContext());
        if(r!=null){
        	setSelection(r);
        	getContext().getPanel().updateUI();
        	close();
        }
	}

}
