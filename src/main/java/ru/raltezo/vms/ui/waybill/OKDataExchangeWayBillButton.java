/*
 * Imports waybills from dBase files into the server. On confirm, actionPerformed commits the form,
 * keeps its creation date in createDate and starts a background thread, while the dialog itself
 * closes at once. The thread walks the numbered subdirectories and reads PTL.DBF in each behind a
 * progress bar. Each record goes to checkRecord, which finds the transport by garage number, lets
 * getWarrant build and save up to two warrants (one per shift) and then saves a waybill that links
 * them. The search criteria objects and createDate are instance state shared by these calls on the
 * worker thread.
 */
package ru.raltezo.vms.ui.waybill;

import java.io.File;
import java.util.Date;

import javax.swing.SwingUtilities;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.dbf.ReaderDBaseFile;
import ru.raltezo.vms.ui.buttons.DataExchangeButton;
import ru.raltezo.vms.ui.messagewithprogress.RunMessageProgressBar;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.DriverWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.client.soap.proxy.vms.WarrantWSProxy;
import ru.branerix.client.soap.proxy.vms.WayBillWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DriverSearchCriteria;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Warrant;
import ru.branerix.ws.objects.vms.entities.WayBill;

public class OKDataExchangeWayBillButton extends OkWithSave {

	 /**
	  * Number of subdirectories scanned; with 3 the loop opens NAR_1, NAR_2 and NAR_3 in that
	  * order.
	  */
	 static Integer kolSubd;
	 	
	 /**
	  * Set on the event thread before the worker starts, then used as both the waybill date and
	  * the warrant date for every imported record.
	  */
	 Date createDate;

	 WayBillWSProxy proxy = (WayBillWSProxy) CurrentProxyFactory.getProxy(WayBill.class);
	 WarrantWSProxy warrantProxy = (WarrantWSProxy) CurrentProxyFactory.getProxy(Warrant.class);
	 TransportWSProxy transportProxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);
	 /**
	  * Criteria objects are reused for every record; each lookup overwrites the single search
	  * value before calling the proxy.
	  */
	 TransportSearchCriteria transportSC = new TransportSearchCriteria();
	 DriverWSProxy driverProxy = (DriverWSProxy) CurrentProxyFactory.getProxy(Driver.class);
	 DriverSearchCriteria driverSC = new DriverSearchCriteria();
	 RouteWSProxy routeProxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
	 RouteSearchCriteria routeSC = new RouteSearchCriteria();

	 static{
		 kolSubd = 3;
	 }
	public void actionPerformed(Object message) {
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		
		createDate = ((DataExWayBillForm)getObject()).getCreateDate();

		new Thread(new Runnable(){
			
			 public void run() {
				 
				// The path is joined directly to the subdirectory name, so it must already end
				// with a separator; a null path ends the thread without importing or reporting
				// anything.
				String path = ((WayBillList)getContext().getParentContext().getParentContext().getObject()).getPathToPreviousVersionNar();
				if (path==null){return;}
				ReaderDBaseFile reader=null;
				Object[] line=null;
				RunMessageProgressBar r=null;

				String fileName = "PTL.DBF";
				for (int i=0;i<kolSubd;i++){
						reader = new ReaderDBaseFile(path+"NAR_"+String.valueOf(i+1).trim()+File.separator+fileName);
					// An empty result message means the file opened; otherwise the message is
					// shown and the next subdirectory is tried, with the reader still destroyed
					// below.
					if (reader.getRezMessage().equals("")){

						r = new RunMessageProgressBar(new String[]{"Импорт списка путевых листов из старой программы.","Всего - "+reader.getReader().getRecordCount()+" зап."},reader.getReader().getRecordCount());
						r.beginShow();
						for(int j=0;j<reader.getReader().getRecordCount();j++){
							// The bar advances before the read, so it reaches the record count
							// even when rows are null or fail; a failing row is printed and
							// skipped and the rest of the file continues.
							r.incState();
							try {
						    	line = reader.getNextRecord();
						    	if (line!=null) {
						    		checkRecord(line, reader);
						    	}
							} catch (Exception e) {
								e.printStackTrace();
							}						
						}
						r.close();  // Закрываем диало с индикатором
						// the list is refreshed on the event thread: refreshed from here while it paints, both wait for ever
						SwingUtilities.invokeLater(() -> getContext().getParentContext().getParentContext().getPanel().updateUI());
					}else{
						InitializedVariable.factory.runMessageEx(
								new ErrorMessage("Внимание",new String[]{reader.getRezMessage()})
								,new BeanViewerAction[]{new MessageOKButton()});
					}
					reader.destroy();
					
				}
			}
		}).start();
		
		// Runs on the event thread as soon as the worker starts, so this refresh comes before the
		// import has saved anything; the refresh after each file is what shows the imported rows.
		getContext().getParentContext().getParentContext().getPanel().updateUI();
		close();
	}
	
	/**
	 * Fills empty fields through updateNull and takes the first transport with the trimmed garage
	 * number. If none exists it only prints a notice, so nothing is saved for that row. Warrants
	 * are saved before the waybill because the waybill references them.
	 */
	private void checkRecord(Object[] line, ReaderDBaseFile reader){
		
		    line = DataExchangeButton.updateNull(line,reader.getFieldsList());
						
			String garN = ((String)line[reader.indexOfName("GARN")]).trim();
			
			transportSC.setGarageNum(garN);				
			SearchResultList tranSR = transportProxy.getList(InitializedVariable.context, transportSC);
			Transport tran =null;
			if (!tranSR.isEmpty()){
				tran = (Transport)tranSR.getObjList()[0];
			}
			if (tran==null){ 
				System.out.println("Нет транспорта с гар.№="+garN); 
			}else{
				
				Warrant warrant1 = getWarrant(reader, line, tran, 1);
				Warrant warrant2 = getWarrant(reader, line, tran, 2);
				WayBill wayBill = new WayBill();
				wayBill.setWaybillDate(createDate);
				// The numeric field arrives as a Double and is truncated, so 57.0 gives waybill
				// number "57" and index 57.
				Integer numwa = ((Double)line[reader.indexOfName("NPTL")]).intValue();
				wayBill.setWaybillNum(String.valueOf(numwa));
				wayBill.setWaybillIndex(numwa);
				wayBill.setWarrant1(warrant1);
				wayBill.setWarrant2(warrant2);
				wayBill.setTransport(tran);
				wayBill = proxy.save(InitializedVariable.context, wayBill);
			}
	}
	
	/**
	 * Shift 1 reads TABN, VRZ and VRV, shift 2 reads TAB2, VRZ2 and VRV2. A blank personnel number
	 * returns null and saves nothing. An unknown driver or route is only printed, and the warrant
	 * is still saved with that link null.
	 */
	private Warrant getWarrant(ReaderDBaseFile reader, Object[] line, Transport tran, int i){
		String tabn = "TABN";
		
		if (i==2){ tabn = "TAB2"; }
		if (((String)line[reader.indexOfName(tabn)]).trim().equals("")) return null;
		
		String tabnom = ((String)line[reader.indexOfName(tabn)]).trim();

		// The personnel number is searched as given, so only an exact match is taken.
		driverSC.setTabNum(tabnom);				
		SearchResultList driverSR = driverProxy.getList(InitializedVariable.context, driverSC);
		Driver driver =null;
		if (!driverSR.isEmpty()){
			driver = (Driver)driverSR.getObjList()[0];
		}
		if (driver==null){ 
			System.out.println("Нет водителя с таб.№="+tabnom); 
		}	

		String marshName = ((String)line[reader.indexOfName("MARSH")]).trim();
		
		// The route number is the text before the first space, or the whole text when there is
		// none: "15 Center" gives "15" before convertNum.
		int ind = marshName.indexOf(" ");
		if (ind<0) { ind = marshName.length(); }
		String marshNum = DataExchangeButton.convertNum(marshName.substring(0, ind));				
		Route route = DataExchangeButton.checkRouteByName(marshNum);

		
		if (route==null){ 
			System.out.println("Нет маршрута с №="+marshNum); 
		}	
		Warrant warrant = new Warrant();
		warrant.setDriver(driver);
		warrant.setRoute(route);
		String dops="";
		if (i==2) dops = "2";
		warrant.setStartAt(DataExchangeButton.convertToDate(line[reader.indexOfName("VRZ"+dops)]));
		warrant.setEndAt(DataExchangeButton.convertToDate(line[reader.indexOfName("VRV"+dops)]));
		warrant.setScheduleOfWork(1);
		warrant.setSubdivision(tran.getSubdivision());
		warrant.setTransport(tran);
		warrant.setWarrantDate(createDate);
		// The work change equals the shift number, 1 or 2.
		warrant.setWorkChange(i);
		// The saved warrant returned by the proxy is what the waybill links to.
		warrant = warrantProxy.save(InitializedVariable.context, warrant);
		
		
		return warrant;
	}
}
