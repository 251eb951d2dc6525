/*
 * Saves the conductor waybill being edited and then prints its report. On click, it flushes
 * pending table edits into the panel's object and derives the waybill index from the waybill
 * number. It saves through the waybill web-service proxy and lets the cash list two contexts up
 * adjust the saved object before putting it back into the context and panel. If the cash list has
 * a default report, that report runs on the server with the waybill number and date, and the
 * result is downloaded from the returned URL and sent straight to the printer.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import java.awt.print.PrinterException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.utils.MiscUtils;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.ReportBirtDocumentWSProxy;
import ru.branerix.client.soap.proxy.vms.ConductorWayBillWSProxy;
import ru.branerix.ws.objects.core.BirtParameter;
import ru.branerix.ws.objects.core.entities.ReportBirtDocument;
import ru.branerix.ws.objects.vms.entities.TicketRoll;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWayBillExt;

public class PrintConductorWayBillButton extends
		BeanViewerAction<PanelContext> {

	/**
	 * Both proxies are looked up once, in the constructor, by entity class.
	 */
	ConductorWayBillWSProxy proxy;
	ReportBirtDocumentWSProxy repProxy;
	
	public PrintConductorWayBillButton(){
		proxy =  (ConductorWayBillWSProxy) CurrentProxyFactory.getProxy(ConductorWayBillExt.class);
		repProxy = (ReportBirtDocumentWSProxy) CurrentProxyFactory.getProxy(ReportBirtDocument.class);		
	}
	
	@Override
	public void actionPerformed(Object message) {
		
		
		// Ending the cell edit and pushing the panel's fields into the main object must come
		// first, or the last typed value would be missing from the save.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();

		ConductorWayBillExt obj = (ConductorWayBillExt) getContext().getObject();
		Integer waybillIndex=null;
		try{
			// A number such as "12" gives index 12; a non-numeric or null number makes
			// Integer.valueOf throw NumberFormatException, and the index falls back to 1.
			waybillIndex = Integer.valueOf(obj.getWaybillNum());
		}
		catch(NumberFormatException ne){
			waybillIndex=1;
		}
			
		obj.setWaybillIndex(waybillIndex);
		// The array is sized to the ticket-roll collection, so it holds every roll with no empty
		// slots.
		obj.setRolls(obj.getTicketRoll().toArray(new TicketRoll[obj.getTicketRoll().size()]));
		
		// The saved result replaces obj, so every later step works on what the server returned.
		obj = (ConductorWayBillExt) proxy._universalSave(InitializedVariable.context, obj);
		
		// The cash list object sits on the grandparent context; it supplies the default report id
		// and may replace the saved object through editItems.
		ConductorWayBillCashList cashList = (ConductorWayBillCashList)getContext().getParentContext().getParentContext().getObject();
		obj = cashList.editItems(obj);
		
		getContext().setObject(obj);
		getContext().getPanel().setObject(obj);
		
		// The save above has already happened, so a missing default report only skips printing and
		// shows an error dialog.
		if(cashList.getDefaultReportId() == null){
			 getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Ошибка", new String[]{"Не установлен отчет по умолчанию."}), 
					  new BeanViewerAction[]{new MessageOKButton()});				 
			 return;
		}

		ConductorWayBillExt cwb = (ConductorWayBillExt)getContext().getObject();
		
		BirtParameter[] parameters = new BirtParameter[2];
		BirtParameter bp = new BirtParameter();
		bp.setName("_num_bul");
		bp.setValue(cwb.getWaybillNum());
		parameters[0]=bp;
		bp = new BirtParameter();
		bp.setName("_bul_date");
		// The report receives the date as day.month.four-digit-year text, next to the number
		// passed as _num_bul.
		bp.setValue(new SimpleDateFormat("dd.MM.yyyy").format(cwb.getWaybillDate()));
		parameters[1]=bp;
		// The server runs the report and returns a URL, which is downloaded to a local file and
		// printed from there.
		String url = repProxy.runReportImmediately(InitializedVariable.context, cashList.getDefaultReportId(), parameters);
		
		String fName = MiscUtils.fileDownloadFromUrl(url);
		
		// Print failures are only written to standard error; the panel is still refreshed
		// afterwards.
		try {
			MiscUtils.printImmediately(fName);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (PrinterException e) {
			e.printStackTrace();
		}
		
		getContext().getPanel().updateUI();
	}

	@Override
	public String getName() {
		return "Печать БУЛ";
	}
	
	@Override
	public String getIcon() {
		return ResourceStrings.btPrint;
	}
	
}
