/*
 * Imports drivers from dBase files of an older program on a background thread. actionPerformed
 * opens VD.DBF under the SK folder of the path the DriverList supplies, shows a progress bar and
 * hands each record to checkRecord. checkRecord creates and saves a Driver only when no driver
 * with that tab number exists. For a new driver, findInfoUD pulls licence data and a full name
 * from two more files under NAR_1.
 */
package ru.raltezo.vms.ui.driver;

import java.io.File;
import java.math.BigDecimal;
import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.dbf.ReaderDBaseFile;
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

public class DataExchangeDriverButton extends DataExchangeButton {

	DriverWSProxy proxy = (DriverWSProxy) CurrentProxyFactory.getProxy(Driver.class);

	/**
	 * Reused for every record; its tab number is overwritten before each search.
	 */
	DriverSearchCriteria	sc = new DriverSearchCriteria();
	
	public void actionPerformed(Object message) {
		// The import runs on its own thread, so this method returns at once and the refresh below
		// happens before the import ends; the thread refreshes again when it finishes.
		new Thread (new Runnable() {
			public void run() {
				String path = ((DriverList)getContext().getParentContext().getObject()).getPathToPreviousVersionSkad();
				// With no configured path the import ends silently, with no dialog.
				if (path == null) return;
				// The path is concatenated with no separator, so it must already end with one:
				// "C:\old\" gives "C:\old\SK\VD.DBF".
				String fileName = path+"SK"+File.separator+"VD.DBF";
				ReaderDBaseFile r = new ReaderDBaseFile(fileName);
				// An empty result message means the file opened; any other text is shown to the
				// user instead.
				if (r.getRezMessage().equals(""))
				{
					RunMessageProgressBar rmp = new RunMessageProgressBar(new String[] {"Импорт списка водителей из старой программы.", "Всего - "+r.getReader().getRecordCount()+" зап."}, r.getReader().getRecordCount());
			    	rmp.beginShow();
			    	Object[] line = null;
					// Each record gets its own try block, so a failing record is printed and
					// skipped and the rest are still imported.
					for (int k=0; k < r.getReader().getRecordCount(); k++){
							rmp.incState();
						try {
							line = r.getNextRecord();
							if (line!=null)
							checkRecord(line, r);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					rmp.close();
					getContext().getParentContext().getPanel().updateUI();
				}
				else
					InitializedVariable.factory.runMessageEx(new ErrorMessage("Внимание", new String[] {r.getRezMessage()}),
							new BeanViewerAction[] {new MessageOKButton()});
				r.destroy();
			}
		}).start();
		getContext().getParentContext().getPanel().updateUI();
		
	}

	private void checkRecord(Object[] line, ReaderDBaseFile r) {
		line = updateNull(line, r.getFieldsList());
		String tabn = ((String)line[r.indexOfName("TAB").intValue()]).trim();
		Driver driver = null;
		// The tab number is searched as is, so only an existing driver with the same number
		// counts as a match and blocks creation.
		sc.setTabNum(tabn);
		SearchResultList driverSR = proxy.getList(InitializedVariable.context, sc);
		// Only the first hit is taken; any hit means the record is skipped.
		if (driverSR != null && driverSR.getObjList() !=null && driverSR.getObjList().length > 0)
			driver = (Driver) driverSR.getObjList()[0];
		if (driver == null)
		{
			driver = new Driver();
			driver.setTabNum(tabn);
			driver.setClassn((String)line[r.indexOfName("CLAS").intValue()]);
			driver.setFam((String)line[r.indexOfName("FIO").intValue()]);
			// The TARIF column must arrive as a Double, or the cast fails and the record is
			// dropped by the caller's catch.
			driver.setTarif(new BigDecimal(((Double)line[r.indexOfName("TARIF").intValue()]).doubleValue()));
			driver.setCrew(checkCrewByCode((String)line[r.indexOfName("BRIG").intValue()]));
			// Both extra files are reopened and scanned for every new driver.
			Object[] lineUD = findInfoUD(tabn);
			if (lineUD!=null){
				if (lineUD[0]!=null) driver.setLicenseNum((String)lineUD[0]);
				if (lineUD[1]!=null) driver.setDataBegin((Date)lineUD[1]);
				if (lineUD[2]!=null) driver.setDataEnd((Date)lineUD[2]);
				if (lineUD[3]!=null) driver.setKateg((String)lineUD[3]);
				if (lineUD[4]!=null) driver.setPrim((String)lineUD[4]);
				if (lineUD[5]!=null) driver.setFullName((String)lineUD[5]);
			}
			// With no full name found, the surname field upper-cased is used, for example "Ivanov"
			// becomes "IVANOV".
			if (driver.getFullName()==null || driver.getFullName().equals("")){
				driver.setFullName(driver.getFam().toUpperCase());
			}
			driver = proxy.save(InitializedVariable.context, driver);
		}
	}

	/**
	 * Returns six slots: 0 licence "SER NOM", 1 start date, 2 end date, 3 category, 4 note, 5 full
	 * name. Slots without a match stay null, and the array itself is always returned, never null.
	 */
	private Object[] findInfoUD(String tabn) {
		Object[] line = null;
		Object[] rezult = new Object[6];
		String path = ((DriverList)getContext().getParentContext().getObject()).getPathToPreviousVersionNar();
		// Unlike the SK path, a separator is inserted here after the path.
		String fileName = path+File.separator+"NAR_1"+File.separator+"VOD_UD.DBF";
		ReaderDBaseFile r = new ReaderDBaseFile(fileName);
		if (r.getRezMessage().equals(""))
		{
			for (int k=0; k < r.getReader().getRecordCount(); k++){
				line = r.getNextRecord();
				if (line==null) continue;
				// The file's tab number is trimmed and compared ignoring case; the scan stops at
				// the first match.
				if (tabn.equalsIgnoreCase(((String)line[r.indexOfName("TABN").intValue()]).trim())){
					line = updateNull(line, r.getFieldsList());
					rezult[0] = ((String)line[r.indexOfName("SER").intValue()])+" "+((String)line[r.indexOfName("NOM").intValue()]);
					rezult[1] = (Date)line[r.indexOfName("DATA").intValue()];
					rezult[2] = (Date)line[r.indexOfName("DATA_K").intValue()];
					rezult[3] = (String)line[r.indexOfName("KATEG").intValue()];
					rezult[4] = (String)line[r.indexOfName("PRIM").intValue()];
					break;
				}
			}
			r.destroy();
		}
		// The second file is read whether or not the first one opened.
		fileName = path+File.separator+"NAR_1"+File.separator+"VD.DBF";
		r = new ReaderDBaseFile(fileName);
		if (r.getRezMessage().equals(""))
		{
			for (int k=0; k < r.getReader().getRecordCount(); k++){
				line = r.getNextRecord();
				if (line==null) continue;
				if (tabn.equalsIgnoreCase(((String)line[r.indexOfName("TABN").intValue()]).trim())){
					line = updateNull(line, r.getFieldsList());
					rezult[5] = (String)line[r.indexOfName("FAM").intValue()];
					break;
				}
			}
			r.destroy();
		}
		else
			return rezult;
		return rezult;
	}

}
