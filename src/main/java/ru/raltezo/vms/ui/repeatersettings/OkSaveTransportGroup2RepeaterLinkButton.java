/*
 * Save button that assigns one repeater to whole transport groups. It commits the dialog's edits,
 * then sends the group ids, the repeater id and the date range to the service's group create call.
 * It shows the service's summary when there is one, then closes the dialog and refreshes the panel
 * two context levels up. Unlike the single-transport button, it runs no overlap query before
 * creating.
 */
package ru.raltezo.vms.ui.repeatersettings;

import java.text.SimpleDateFormat;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.Transport2RepeaterLinkWSProxy;
import ru.branerix.ws.objects.vms.RepeaterLastData;
import ru.branerix.ws.objects.vms.Transport2RepeaterLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport2RepeaterLink;
import ru.branerix.ws.objects.vms.entities.ext.Transport2RepeaterLinkExt;

public class OkSaveTransportGroup2RepeaterLinkButton extends OkWithSave {

    Transport2RepeaterLinkWSProxy proxy =
    		(Transport2RepeaterLinkWSProxy) CurrentProxyFactory
					.getProxy(Transport2RepeaterLink.class);
    Transport2RepeaterLinkSearchCriteria sc = new Transport2RepeaterLinkSearchCriteria();
    SimpleDateFormat dfs = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

    public OkSaveTransportGroup2RepeaterLinkButton() {
        super();
    }

    @Override
    public void actionPerformed(Object arg0) {
        // все параметры как и при обычной VSC кнопке
        getContext().getPanel().stopCellEditor();
        // The cell editor is stopped and the bean updated before the bean is read, so a value
        // still in an open editor is included.
        getContext().getPanel().updateMainObject();

        Transport2RepeaterLinkExt t2rObj = (Transport2RepeaterLinkExt)getObject();
        Long[] listTGId = t2rObj.getTransportGroupIdList();
        System.out.println(listTGId);
        Transport2RepeaterLinkSearchCriteria sc = new Transport2RepeaterLinkSearchCriteria();
        // The group ids are placed in the criteria's transport id list. The same criteria also
        // carries the repeater id and the begin and end dates.
        sc.setTransportIdList(listTGId);
    	sc.setRepeaterIdList(new Long[]{t2rObj.getRepeater().getId()});
    	sc.setStartsBefore(t2rObj.getBeginDate());
    	sc.setEndsAfter(t2rObj.getEndDate());
    	RepeaterLastData rez = proxy.create4TSGroupList(InitializedVariable.context, sc);
		String mess = "";
		// Same report format as the single-transport button: a created count taken from deviceId,
		// then any codeRepeater text on a new line. When both are empty, no dialog is shown.
		if ((rez.getCodeRepeater() != null && !rez.getCodeRepeater().trim().equals("")) || rez.getDeviceId() != null) {
			if (rez.getDeviceId() != null) {
				mess = "Создано ".concat(String.valueOf(rez.getDeviceId()).trim()).concat(" настроек.");
			}
			if (rez.getCodeRepeater() != null && !rez.getCodeRepeater().trim().equals("")) {
				mess = mess.concat("\n").concat(rez.getCodeRepeater().trim());
			}
		}
		if (!mess.trim().equals("")) {
	        InitializedVariable.factory.runMessageEx(
	        		new InfoMessage(
	        				"Внимание",
	        				new String[] {
	        					mess
	        				}),
	        			new BeanViewerAction[] {
	        					new MessageOKButton()
	        				}
	        	);
		}

		close();

        // обновление грида
        getContext().getParentContext().getParentContext().
        	getPanel().updateUI();

    }

}
