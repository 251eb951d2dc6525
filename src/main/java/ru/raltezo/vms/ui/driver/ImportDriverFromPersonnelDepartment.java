/*
 * Updates stored drivers from the dBase file VOD_UD.DBF in the personnel-department folder named
 * by the driver list. The work runs on a new thread that reads each record, finds the driver by
 * tab number through the web-service proxy and saves licence number, dates, category and note. A
 * progress bar advances once per record. A record that throws is printed and skipped. The proxy
 * and the search criteria are fields shared by every record, so one criteria object is rewritten
 * for each lookup.
 */
package ru.raltezo.vms.ui.driver;

import java.io.File;
import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.dbf.ReaderDBaseFile;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.buttons.DataExchangeButton;
import ru.raltezo.vms.ui.messagewithprogress.RunMessageProgressBar;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.DriverWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DriverSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Driver;

public class ImportDriverFromPersonnelDepartment extends DataExchangeButton {
	/**
	 * Obtained once when the button is created and used for every lookup and save.
	 */
	DriverWSProxy proxy = (DriverWSProxy) CurrentProxyFactory.getProxy(Driver.class);
	
	/**
	 * Reused for every record, and only its tab number changes between lookups.
	 */
	DriverSearchCriteria sc = new DriverSearchCriteria();
	
	public void actionPerformed(Object arg0) {
		// The import runs on its own thread, so actionPerformed returns at once and the refresh
		// after start() happens before the import ends. The thread redraws the panel again when it
		// finishes.
		new Thread(new Runnable() {
			public void run() {
				DriverList dl  = (DriverList) getContext().getParentContext().getObject(); 
				String path = dl.getPathToPersonnelDepartment();
				// Without the configured path nothing is read: a dialog names the missing system
				// parameter and the thread ends.
				if (path == null) {
		        	ErrorMessage m = new ErrorMessage(
		        			"Не установлен системный параметр 'PathToPersonnelDepartment'\n - "+
		        			"'Путь к программе отдела кадров для обновления информации о водителях).");
		        	InitializedVariable.factory.runMessageEx(m, new BeanViewerAction[] { new MessageOKButton() });
		        	return;				
				}			        

				String fileName = path+File.separator+"VOD_UD.DBF";
				ReaderDBaseFile reader = new ReaderDBaseFile(fileName);
				// An empty result message means the file opened. Any other text is shown to the
				// user and no records are read.
				if (reader.getRezMessage().equals("")) {
					RunMessageProgressBar r  = new RunMessageProgressBar(new String[] {
							"Обновление дынных из отдела кадров.", 
							"Всего - "+reader.getReader().getRecordCount()+" зап."
							}, reader.getReader().getRecordCount());
					r.beginShow();
					
					Object[] line = null;
					// Loops by the file's record count. A null record is skipped, and an exception
					// from one record is printed so the remaining records still run.
					for (int i = 0; i < reader.getReader().getRecordCount(); i++ ) {
						r.incState();
						System.out.println("i = "+i);
						try {
							line = reader.getNextRecord();
							if (line != null){
								checkRecord(line, reader);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					r.close();
					getContext().getParentContext().getPanel().updateUI();
				} else {
		        	InitializedVariable.factory.runMessageEx(
		        			new ErrorMessage("Внимание", new String[] {reader.getRezMessage()}), new BeanViewerAction[] { new MessageOKButton() });
				}
				// The reader is released on both the import branch and the error branch.
				reader.destroy();
	        }
	     }).start();
		getContext().getParentContext().getPanel().updateUI();
	}
	
	private void checkRecord(Object[] _line, ReaderDBaseFile reader) {
		// Raw values go through updateNull with the file's field list before any column is read by
		// name through indexOfName.
		Object[] line = updateNull(_line, reader.getFieldsList());
		
		String tabn = ((String)line[reader.indexOfName("TABN")]).trim();
		
		// Records without a tab number are skipped with no service call.
		if ((tabn == null) || (tabn.isEmpty())) return;
		Driver driver = null;
		
		// The search uses the exact tab number; only the first hit is
		// updated.
		sc.setTabNum(tabn);
		SearchResultList driverSR = proxy.getList(InitializedVariable.context, sc);
		
		if ((driverSR != null) && (driverSR.getObjList() != null) && (driverSR.getObjList().length > 0)) {
			driver = (Driver)driverSR.getObjList()[0];
			// Series and number are joined by one space, e.g. series "12AB" and number "345678"
			// give "12AB 345678".
			driver.setLicenseNum(((String)line[reader.indexOfName("SER")])+" "+((String)line[reader.indexOfName("NOM")]));
			driver.setDataBegin((Date)line[reader.indexOfName("DATA")]);
			driver.setDataEnd((Date)line[reader.indexOfName("DATA_K")]);
			
			driver.setKateg(((String)line[reader.indexOfName("KATEG")]));
			// The note from the file is appended unless the driver's note already contains it
			String str = ((String)line[reader.indexOfName("PRIM")]);
			String prim = driver.getPrim();
			// A missing stored note is replaced by the note from the file.
			if (prim == null) {
				prim = str;
			} else if (prim.indexOf(str) == -1) {
				prim += " "+str;
			}
			driver.setPrim(prim);
			// Each matched driver is saved with its own service call.
			driver = proxy.save(InitializedVariable.context, driver);
		} else {
			return;			
		}
	}
	
	public String getHint() {
		return "Обновить данные из отдела кадров";
	}
	
	public String getIcon() {
		return ResourceStrings.btImportDriver;
	}
	
}
