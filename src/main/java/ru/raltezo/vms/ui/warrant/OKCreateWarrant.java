/*
 * Builds warrants from schedule templates through the warrant web-service proxy, using the dates,
 * subdivisions and group entered in a CreateWarrantForm. On success, any per-warrant errors the
 * service returns are written to a text file. The parent list is then refreshed and the dialog
 * closes. On a SOAP failure, an error dialog is shown and this dialog stays open.
 */
package ru.raltezo.vms.ui.warrant;

import java.util.Date;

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
import ru.branerix.client.soap.proxy.vms.WarrantWSProxy;
import ru.branerix.ws.objects.vms.WarrantBuildingError;
import ru.branerix.ws.objects.vms.WarrantBuildingParamsByScheduleTemplate;
import ru.branerix.ws.objects.vms.entities.Warrant;

public class OKCreateWarrant extends OkWithSave{
	
	
	public void actionPerformed( Object message ) 
	{
		// Pending cell edits are committed and copied into the form object before any of its
		// values are read.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		
		Date createDate = ((CreateWarrantForm)getObject()).getCreateDate();
		
		if(createDate==null)
			createDate = new Date();
		
		Long[] idList = ((CreateWarrantForm)getObject()).getIdList();
		
		// An empty or missing selection means every subdivision returned by
		// CreateWarrantButton.getAllSubdivisionList.
		if(idList==null || idList.length==0){
			
			idList = CreateWarrantButton.getAllSubdivisionList(); 
		}
		
		int day = ((CreateWarrantForm)getObject()).getDay();
		
		
		
		
		WarrantWSProxy proxy = (WarrantWSProxy)
				 CurrentProxyFactory.getProxy(Warrant.class);
		
		WarrantBuildingParamsByScheduleTemplate params = 
				new WarrantBuildingParamsByScheduleTemplate();
		params.setSubdivisionIdList(idList);
		params.setToDate(createDate);
		params.setPrimaryGroupId(((CreateWarrantForm)getObject()).getPrimaryGroupId());
		// A day of 0 or less leaves the day-of-week parameter unset.
		if(day>0)
			params.setToDayOfWeek(day);
		
		WarrantBuildingError[] list = null;
		try{
			
			 list = proxy.buildWarrantsByScheduleTemplate(
					InitializedVariable.context,params);
			 
		}catch(SOAPException se){
			
			// After the error message is shown, the method returns before close(), so the user can
			// correct the form and retry.
			getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(
					new ErrorMessage("Ошибка при создании",new String[] {MessagesUtils.formatMessage(se.getDetailMessage())}), new BeanViewerAction[] {
					new MessageOKButton() });
			getContext().getPanel().updateUI();
			return;
		}
		
		if(list != null && list.length>0){
			// The current time in milliseconds makes the error file name unique per run, for
			// example warrant_1700000000000.txt.
			String fileName = new String("warrant_"+(new Date()).getTime()+".txt");
			
			System.out.println("Некоторые наряды не были созданы. Подробнее смотреть в "+fileName);
			

			WarrantBuildingErrorInterpretation wbei = new WarrantBuildingErrorInterpretation(list,fileName);
			wbei.printList();
		}
		
		

		getContext().getParentContext().getParentContext().getPanel().updateUI();
		
		close();
	}



}
