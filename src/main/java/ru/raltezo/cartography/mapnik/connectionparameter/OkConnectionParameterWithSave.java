/*
 * Saves an edited connection parameter after checking that it has at least one tag. The edited tag
 * list is copied back into the tag array and the object is saved. The panel two context levels up
 * then reloads and redraws before the dialog closes.
 */
package ru.raltezo.cartography.mapnik.connectionparameter;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.cartography.ConnectionParameterWSProxy;
import ru.branerix.ws.objects.cartography.entities.ConnectionParameter;
import ru.branerix.ws.objects.cartography.entities.ConnectionParameterTag;
import ru.branerix.ws.objects.cartography.entities.ext.ConnectionParameterExt;

public class OkConnectionParameterWithSave extends OkWithSave {

	@Override
	public void actionPerformed(Object message) {
        getContext().getPanel().updateMainObject();
        ConnectionParameterExt conPar = (ConnectionParameterExt)getContext().getPanel().getObject();
        // A null object, a null tag list or an empty tag list each show an error dialog with an OK
        // button and return, leaving the dialog open and nothing saved.
        if (conPar==null||(conPar!=null&&(conPar.getConTags()==null || conPar.getConTags().size()==0)))
        {
			InitializedVariable.getFactory(getContext().getKeyPage()).runMessageEx(new ErrorMessage("Ошибка", new String[]{"Необходима установить тэги соединения."}), new BeanViewerAction[]{new MessageOKButton()});

        	return;
        }

        // copy the edited tag list into the array that is saved
        ConnectionParameterTag tags[] = new ConnectionParameterTag[conPar.getConTags().size()]; 
        
        for (int i=0; i<conPar.getConTags().size(); i++)
        	tags[i] = conPar.getConTags().get(i);
        
        // Mirrors editItems in ConnectionParameterList, which turned the array into this list; for
        // example, two tags give an array of length two in the same order.
        conPar.setTags(tags);
        ConnectionParameterWSProxy proxy = (ConnectionParameterWSProxy)CurrentProxyFactory.getProxy(ConnectionParameter.class);
        conPar = (ConnectionParameterExt)proxy._universalSave(InitializedVariable.context, conPar);
        getContext().getParentContext().getParentContext().getPanel().updateMainObject();
        getContext().getParentContext().getParentContext().getPanel().updateUI();
        close();

        
	}

}
