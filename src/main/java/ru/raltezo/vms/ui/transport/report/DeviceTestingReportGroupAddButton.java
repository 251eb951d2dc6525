/*
 * Builds the rows of a group protocol add. On click it checks in turn the form's report date,
 * signer name and position, that a first status exists and that transports are selected, stopping
 * at the first missing item, with a warning dialog for each form field. It then loads the chosen
 * transports through the transport web service, builds one prefilled DeviceTestingReport4GroupAdd
 * per transport, runs checkCreated on each and puts the rows into the form. checkCreated is static
 * so the row editor's OK action can recheck one edited row.
 */
package ru.raltezo.vms.ui.transport.report;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport;

public class DeviceTestingReportGroupAddButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object param) {
		// Committing the open cell edit and copying panel values into the form object first keeps
		// the checks below from reading stale values.
		getContext().getParentContext().getPanel().stopCellEditor();
		getContext().getParentContext().getPanel().updateMainObject();
		DeviceTestingReportGroupAddForm form = (DeviceTestingReportGroupAddForm)getContext().getParentContext().getPanel().getObject();
		Date dateProtocoReport = form.getDateReport();
		if (dateProtocoReport == null) {  
			InitializedVariable.factory.runMessageEx(new WarningMessage(" Внимание ", 
					new String[]{" Не указана дата формирования протоколов "}),
					new BeanViewerAction[]{new MessageOKButton()});
			return;
		}
		String personName = form.getPersonName();
		if (personName == null || personName.isEmpty()){
			InitializedVariable.factory.runMessageEx(new WarningMessage(" Внимание ", 
					new String[]{" Не указано ФИО подписанта "}),
					new BeanViewerAction[]{new MessageOKButton()});
			return;
		}
		String personPosition = form.getPersonPosition();
		if (personPosition == null || personPosition.isEmpty()){
			InitializedVariable.factory.runMessageEx(new WarningMessage(" Внимание ", 
					new String[]{" Не указана должность подписанта "}),
					new BeanViewerAction[]{new MessageOKButton()});
			return;
		}
		// On false the action stops here; each new row below takes
		// DeviceTestingReportList.firstStatus as its status.
		if (!DeviceTestingReportList.checkExistFirstStatus()) return;
		
		Long[] idsTC = form.getTransportIdList();
		if (idsTC == null || idsTC.length <= 0){
			InitializedVariable.factory.runMessageEx(new WarningMessage(" Внимание ", 
					new String[]{" Не выбраны ТС "}),
					new BeanViewerAction[]{new MessageOKButton()});
			return;
		}
		ArrayList<DeviceTestingReport4GroupAdd> listProtocolAdd = new ArrayList<DeviceTestingReport4GroupAdd>();
		TransportWSProxy proxy = (TransportWSProxy)CurrentProxyFactory.getProxy(Transport.class);
		TransportSearchCriteria tSC = new TransportSearchCriteria();
		// The count limit is raised to Integer.MAX_VALUE so the result is not capped below the
		// number of selected ids.
		tSC.setCount(Integer.MAX_VALUE);
		tSC.setIdList(idsTC);
		SearchResultList sr = proxy.getList(InitializedVariable.context, tSC);
		// When the service finds none of the ids, the form's existing rows and status display are
		// left unchanged.
		if (!sr.isEmpty()) {
			boolean allowGroupROA = form.getCheckBoxAllow();
			for(Object o : sr.getObjList()){
				DeviceTestingReport4GroupAdd ddd = new DeviceTestingReport4GroupAdd();
				Transport t = (Transport)o;
				ddd.setTransport(t);
				ddd.setReportDate(dateProtocoReport);
				ddd.setStatus(DeviceTestingReportList.firstStatus);
				ddd.setPersonName(personName);
				ddd.setPersonPosition(personPosition);
				// A transport without a linked device leaves the row's device null, which
				// checkCreated then records as an error.
				NavigationDevice nd = SetNavigationDeviceFromLink.getNavigationDeviceFromLinc(t);
				if (nd != null) ddd.setDevice(nd);
				checkCreated(ddd,allowGroupROA);

				listProtocolAdd.add(ddd);
			}
			form.setItems(listProtocolAdd);
			getContext().getParentContext().getPanel().updateUI();
			form.setStatusCreateUI();
			
		} 
		
	}
	
	/**
	 * Rechecks every row already in the form with the current checkbox value; it does not refresh
	 * the panel or the status display.
	 */
	protected void checkCreatedFromList(){
		DeviceTestingReportGroupAddForm form = (DeviceTestingReportGroupAddForm)getContext().getParentContext().getPanel().getObject();
		List<DeviceTestingReport4GroupAdd> listReport = form.getItems();
		boolean allowGroupROA = form.getCheckBoxAllow();
		for(DeviceTestingReport4GroupAdd ddd : listReport){
			checkCreated(ddd,allowGroupROA);
		}
	}
	
	/**
	 * Runs every check even after one fails, so the row lists all its problems. Example: a
	 * transport with no device and a ReadOnly Access group, with allowGroupROA true, gets two
	 * errors and status "нет", since the missing device alone blocks creation.
	 */
	static boolean checkCreated(DeviceTestingReport4GroupAdd ddd,boolean allowGroupROA){

		boolean crPermission = true;
		
		Transport t = ddd.getTransport();
		NavigationDevice nd = ddd.getDevice();
		ddd.getErrors().clear();
		if (nd == null){
			ddd.addErrors("У ТС нет прибора навигации.");
			crPermission = false;
		} 
		if (!OkWithSaveWithCreator.checkExistDocForTransport(t)){ //Проверка на наличие документа у Тс
			ddd.addErrors("У ТС нет номера договора.");
			crPermission = false;
		} 
		// A ReadOnly Access group is always recorded as an error, but blocks creation only when
		// the form's allow checkbox is off.
		if (!OkWithSaveWithCreator.checkUserGroup(t)) {
			ddd.addErrors("Приоритетной группой ТС является ReadOnly Access.");
			if (!allowGroupROA){
				crPermission = false;
			}
		}
		if (!OkWithSaveWithCreator.checkExistReport(t,nd, null))	{
			ddd.addErrors("У ТС и/или прибора навигации уже есть действующий протокол.");
			crPermission = false;
		} 
		if (crPermission){
			ddd.setStatusAdd("да");
		} else ddd.setStatusAdd("нет");
		return crPermission;
	}


	@Override
	public String getHint() {
		return "Создать";
	}
	@Override
	public String getName() {
		return "Создать";
	}	
	
	@Override
	public String getIcon() {
		return ResourceStrings.btAddGroup;
	}
}
