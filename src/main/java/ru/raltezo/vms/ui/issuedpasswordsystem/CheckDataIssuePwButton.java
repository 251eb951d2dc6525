/*
 * Check action on the issued-password panel. It commits the panel's edits and rejects the object
 * if required fields are empty; otherwise it asks the server to check the object. An empty answer
 * makes the IssuedPasswordOkWithSave action visible. Any other answer is shown to the user as the
 * check result, and the action's visibility is left as it was.
 */
package ru.raltezo.vms.ui.issuedpasswordsystem;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.IssuedPasswordListWSProxy;
import ru.branerix.ws.objects.vms.entities.IssuedPasswordList;

public class CheckDataIssuePwButton extends BeanViewerAction<PanelContext> {

	protected IssuedPasswordListWSProxy proxy ;

	public CheckDataIssuePwButton() {
		super();
		proxy = (IssuedPasswordListWSProxy) CurrentProxyFactory.getProxy(IssuedPasswordList.class);
	}

	public void actionPerformed(Object object) {

		PanelContext pc = getContext();
		// First commits a cell that is still being edited, then copies the viewer values into the
		// object, so that validation and the server both see the latest input.
		pc.getPanel().stopCellEditor();
		pc.getPanel().updateMainObject();
		if (!pc.getPanel().isValidate()) {
            InitializedVariable.factory.runMessageEx(
                new ErrorMessage("Нельзя создавать объект с незаполненными обязательными полями"),
                new BeanViewerAction[]{new MessageOKButton()});
            return;
		}
        // The empty string means the data passed. A null result does not equal it, so it goes to
        // the message branch.
        String checkRes = proxy.checkData(InitializedVariable.getContext(getContext().getKeyPage()), (IssuedPasswordList)getObject());
        if ("".equals(checkRes)) {
            getContext().getPanel().setVisibleToAction(IssuedPasswordOkWithSave.class, true);
        } else {
        	InitializedVariable.factory.runMessageEx(
        		new InfoMessage(" Результат проверки ", new String[]{checkRes}),
        		new BeanViewerAction[]{new MessageOKButton()});
        }
	}
	
    /**
     * Возвращает текущий редактируемый объект.
     */
    public Object getObject() {
        return getContext().getObject();
    }
    
	public String getName() {
        return "Проверка";
	}

}
