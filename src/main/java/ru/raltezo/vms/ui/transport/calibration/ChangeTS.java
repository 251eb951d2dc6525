/*
 * Recomputes a CopyCalibrationToTSForm when its list of selected transport ids changes, deciding
 * which transports can receive the form's current calibration. The chosen transports are loaded
 * sorted by registration number, and each one falls into one of four outcomes: no current device,
 * the calibrated parameter not configured on the device, a calibration for that parameter already
 * present, or eligible. Eligible transports go to the form's listTSID and the other three groups
 * become sections of the info text. Both are written back to the form, and only the info field is
 * redrawn.
 */
package ru.raltezo.vms.ui.transport.calibration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.DeviceParameterCalibrationWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.DeviceParameterCalibrationSearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceParameterCalibration;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

public class ChangeTS extends ActionCalculatedObject {

    /**
     * Four non-breaking spaces indent each registration number in the message. trim() strips only
     * characters up to the ordinary space, so these survive the trim of each group and the first
     * entry keeps its indent.
     */
    static final String space4 = "\u00A0" + "\u00A0" + "\u00A0" + "\u00A0";

    /**
     * Для каждого выбранного ТС проверяет наличие устройства, параметра и калибровки,
     * отбирает ТС для переноса настроек и формирует сообщение для формы
     */
    @Override
    public void actionPerformed(Object context) {
        // The body runs only while the inherited initializing flag is false.
        if (!initializing) {
            FieldPresentation fp = getContext().getPresentator();
            CopyCalibrationToTSForm form = (CopyCalibrationToTSForm) getContext().getParentContext().getObject();

            Long[] listID;
            // Stays null when no ids are selected or the search returns nothing; the form then
            // receives null rather than an empty list.
            List<TransportExt> listTSID = null;
            String info = "";

            listID = (Long[]) fp.getViewer().getValue();

            if (listID != null) {
                DeviceParameterCalibration curDPC = form.getCurDPC();
                DeviceParameterCalibrationSearchCriteria calibrationSc = new DeviceParameterCalibrationSearchCriteria();
                DeviceParameterCalibrationWSProxy calibrationWSProxy = (DeviceParameterCalibrationWSProxy) CurrentProxyFactory.getProxy(DeviceParameterCalibration.class);
                TransportWSProxy transportWSProxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);
                TransportSearchCriteria transportSC = new TransportSearchCriteria();

                // The count is raised to the largest int so every chosen transport comes back in
                // one result rather than a limited page.
                transportSC.setCount(Integer.MAX_VALUE);
                transportSC.setIdList(listID);
                transportSC.appendSorting(SortObject.getInstance("regNum", SortObject.DIRECTION_ASC));
                SearchResultList sr = transportWSProxy.getList(InitializedVariable.context, transportSC);

                //наименования ТС для сообщений
                String withoutDevice = ""; //без устройства
                String withoutDPN = ""; //без настройки параметра на устройстве
                String withDPN = ""; //с настройкой параметра, который мы переносим

                if (!sr.isEmpty()) {
                    listTSID = new ArrayList<TransportExt>();
                    for (int i = 0; i < sr.getObjList().length; i++) {
                        TransportExt trExt = (TransportExt) sr.getObjList()[i];
                        // The current date is set on the transport before getCurrentDevice is
                        // read.
                        trExt.setCurrentDate(new Date());
                        NavigationDevice device = trExt.getCurrentDevice();
                        if (device != null) {
                            List<DeviceParameterNames> listDPN = ParameterNamesViewer.getParameterListOnDevice(device, 1);
                            boolean hasDPN = false;
                            for (int j = 0; j < listDPN.size(); j++) {
                                DeviceParameterNames dpn = listDPN.get(j);
                                // A parameter counts as configured when one of the device's
                                // parameter names equals the one the current calibration is for.
                                if (curDPC.getParameterNames().equals(dpn)) {
                                    hasDPN = true;
                                    break;
                                }
                            }
                            if (!hasDPN){
                                withoutDPN = withoutDPN.concat("\n ").concat(space4).concat(trExt.getRegNum());
                            } else {
                                calibrationSc.setTransportIdList(new Long [] {trExt.getId()});
                                calibrationSc.appendSorting(SortObject.getInstance("endDate", SortObject.DIRECTION_DESC));
                                calibrationSc.setCount(Integer.MAX_VALUE);
                                // Calibrations are searched per transport. Only whether one of
                                // them has the same parameter names matters, so their order does
                                // not change the outcome. A transport with no calibrations at all
                                // is eligible.
                                SearchResultList srC = calibrationWSProxy.getList(InitializedVariable.context, calibrationSc);
                                if (!srC.isEmpty()){
                                    boolean hasCurDPN = false;
                                    for (int j = 0;j < srC.getObjList().length; j++){
                                        DeviceParameterCalibration dPC = (DeviceParameterCalibration)srC.getObjList()[j];
                                        if (curDPC.getParameterNames().equals(dPC.getParameterNames())) {
                                            hasCurDPN = true;
                                            break;
                                        }
                                    }

                                    if (hasCurDPN){
                                        withDPN = withDPN.concat("\n ").concat(space4).concat(trExt.getRegNum());
                                    } else {
                                        listTSID.add(trExt);
                                    }
                                } else {
                                    listTSID.add(trExt);
                                }
                            }
                        } else {
                            withoutDevice = withoutDevice.concat("\n ").concat(space4).concat(trExt.getRegNum());
                        }
                    }
                }
                // Each non-empty group adds a heading and its numbers, then a dashed line and a
                // summary follow. For transport A without a device, B already calibrated and C
                // eligible, the text lists A under missing devices and B under already calibrated,
                // then ends with a transfer count of 1.
                if (!withoutDevice.trim().equals("")){
                    info = info.concat("Не подключены приборы к ТС:\n ").concat(withoutDevice.trim()).concat("\n");
                }
                if (!withoutDPN.trim().equals("")){
                    info = info.concat("Не подключен параметр к прибору ТС:\n ").concat(withoutDPN.trim()).concat("\n");
                }
                if (!withDPN.trim().equals("")){
                    info = info.concat("Параметр уже откалиброван у ТС:\n ").concat(withDPN.trim()).concat("\n");
                }

                info = info.concat("----------------------------------------------------------\n ");
                if (listTSID != null && listTSID.size()>0){
                    info = info.concat("Перенос настроек для ").concat(String.valueOf(listTSID.size())).concat(" ТС");
                } else {
                    info = info.concat("Нет ТС для перенос настроек");
                }
            } else {
                // With no ids selected, the text is only a notice that none are chosen, with no
                // sections, separator or summary.
                info = "Нет выбранных ТС";
            }
            form.setInfo(info);
            form.setListTSID(listTSID);
            PanelContext panelContext = getContext().getParentContext();
            // Only the info field is redrawn; listTSID is set on the form without any redraw of
            // its own.
            panelContext.getPanel().updateUIForPresentatorName("info");
        }
    }
}
