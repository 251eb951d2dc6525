/*
 * Save button for a transport-to-repeater link dialog, with two modes. When the link names one
 * transport, it may check for an overlapping link. On a conflict it reports the match and closes
 * without saving; otherwise it saves through update. When no transport is set, it passes the
 * transport id list to the service's bulk create call and shows the returned summary. Both saving
 * paths close the dialog and refresh the panel two context levels up.
 */
package ru.raltezo.vms.ui.repeatersettings;

import java.text.SimpleDateFormat;
import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.Transport2RepeaterLinkWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RepeaterLastData;
import ru.branerix.ws.objects.vms.Transport2RepeaterLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RepeaterSettings;
import ru.branerix.ws.objects.vms.entities.Transport2RepeaterLink;
import ru.branerix.ws.objects.vms.entities.ext.Transport2RepeaterLinkExt;

public class OkSaveTransport2RepeaterLinkButton extends OkWithSave {

    Transport2RepeaterLinkWSProxy proxy =
    		(Transport2RepeaterLinkWSProxy) CurrentProxyFactory
					.getProxy(Transport2RepeaterLink.class);
    /**
     * Criteria reused across clicks for the overlap query. The multi-transport branch builds its
     * own local criteria instead.
     */
    Transport2RepeaterLinkSearchCriteria sc = new Transport2RepeaterLinkSearchCriteria();
    SimpleDateFormat dfs = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

    public OkSaveTransport2RepeaterLinkButton() {
        super();
    }

    @Override
    public void actionPerformed(Object arg0) {
        Transport2RepeaterLinkExt t2rObjOld = (Transport2RepeaterLinkExt) getObject();
        // The old ids are read before updateMainObject runs, so they describe the link as it stood
        // before the panel's edits are applied.
        Long oldTSId = null;
        Long oldRSId = null;
        if (t2rObjOld.getTransport() != null) oldTSId = t2rObjOld.getTransport().getId();
        if (t2rObjOld.getRepeater() != null) oldRSId = t2rObjOld.getRepeater().getId();

        // все параметры как и при обычной VSC кнопке
        getContext().getPanel().stopCellEditor();
        getContext().getPanel().updateMainObject();

        // ищем на том же диапозоне уже есть ли для ТС и репитера, такая запись
        Transport2RepeaterLinkExt t2rObj = (Transport2RepeaterLinkExt)getObject();
        Date currBD = t2rObj.getBeginDate();
        Date currED = t2rObj.getEndDate();
        // An empty begin date is treated as now for the overlap query only; the link's own begin
        // date is left unchanged.
        if (currBD == null) currBD = new Date();
        RepeaterSettings rs = t2rObj.getRepeater();
        if (t2rObj.getTransport() != null) { 	// это значит добавляем конфигурации к ОДНОМУ ТС
        	// проверку делаем, только если было задано и изменилось значение ТС или репитера
        	if ((oldTSId != null && !oldTSId.equals(t2rObj.getTransport().getId())) ||
        			(oldRSId != null && !oldRSId.equals(rs.getId()))
        		) {
	            sc.setTransportIdList(new Long[]{t2rObj.getTransport().getId()});
	        	sc.setRepeaterIdList(new Long[]{rs.getId()});
	        	// Overlap test: an existing link matches if it starts before the new end and ends
	        	// after the new begin.
	        	sc.setStartsBefore(currED);
	        	sc.setEndsAfter(currBD);
	        	SearchResultList sr = proxy.getList(InitializedVariable.context, sc);
	        	// If any link for this transport and repeater overlaps the begin-end range, the
	        	// first match is reported and the dialog closes without saving.
	        	if (!sr.isEmpty()) {
	        		Transport2RepeaterLink t2r = (Transport2RepeaterLink)sr.getObjList()[0];
	                String mess = "Существует настройка" +
	                		"\n для ТС   ".concat(t2r.getTransport().getRegNum()) +
	                		"\n с ".concat(dfs.format(t2r.getBeginDate())) +
	                		" до ".concat(t2r.getEndDate() != null ? dfs.format(t2r.getEndDate()) : "...") +
	                		"\n через ретранслятор ".concat(rs.getCode());
	                InitializedVariable.factory.runMessageEx(new InfoMessage("Внимание",
	                        new String[] { mess }), new BeanViewerAction[] { new MessageOKButton() });
	                close();
	                return;
	        	}
        	}
        	// Saves the edited link through the inherited update when there is no conflict or no
        	// check was needed.
        	update(getObject());
        } else {	// добавляем одну корню к множеству ТС
        	Transport2RepeaterLinkSearchCriteria sc = new Transport2RepeaterLinkSearchCriteria();
            sc.setTransportIdList(t2rObj.getTransportIdList());
        	sc.setRepeaterIdList(new Long[]{t2rObj.getRepeater().getId()});
        	sc.setStartsBefore(t2rObj.getBeginDate());
        	sc.setEndsAfter(t2rObj.getEndDate());
    		// The returned object serves as a report. deviceId is shown as the count of settings
    		// created, and codeRepeater as extra text.
    		RepeaterLastData rez = proxy.create4TSList(InitializedVariable.context, sc);
    		String mess = "";
    		// Example: deviceId 3 and codeRepeater R1 give the created-count line, a newline, then
    		// R1. With only codeRepeater set, the message starts with a newline. With neither set,
    		// no dialog is shown.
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
        }

		// The conflict path returns before this point, so only the saving paths refresh the grid.
		close();

        // обновление грида
        getContext().getParentContext().getParentContext().
        	getPanel().updateUI();
    }

}
