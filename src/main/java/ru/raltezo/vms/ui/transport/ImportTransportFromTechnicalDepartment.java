/*
 * Updates transports from a dBase file, PASP_AV.DBF, in the directory held by the parent
 * TransportList. actionPerformed starts a background thread that reads each record with a progress
 * bar and passes it to checkRecord. For each record, checkRecord finds or creates a Transport by
 * garage number and a TransportType by MARKA, then saves both through web service proxies. One
 * proxy and one search criteria object are shared by all records. This is safe only because
 * records are handled one after another on that single thread.
 */
package ru.raltezo.vms.ui.transport;

import java.io.File;
import java.math.BigDecimal;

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
import ru.branerix.client.soap.proxy.vms.TransportTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.TransportType;

public class ImportTransportFromTechnicalDepartment  extends DataExchangeButton  {

	/**
	 * Created once in the constructor and used for every search and save.
	 */
	TransportWSProxy proxy;
	/**
	 * Reused for every record; only its garage number is overwritten each time, so any other field
	 * set on it would carry over between records.
	 */
	TransportSearchCriteria sc;
	public ImportTransportFromTechnicalDepartment(){
		super();
		proxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);
        sc = new TransportSearchCriteria();
	}
	
	
	@Override
	public void actionPerformed(Object arg0) {

		// The import runs off the calling thread, so the user interface stays responsive while
		// records are read and saved.
		new Thread(new Runnable() {
			@Override
			public void run() {
				String path = ((TransportList)getContext().getParentContext().getObject()).getPathToTechnicalDepartment();
				
				
				// Without a configured path, the user gets an error message and the import stops
				// before the file is opened.
				if (path == null){
					String st = "Не установлен системный параметр 'PathToTechnicalDepartment'\n - 'Путь к программе отдела кадров для обновления информации о водителях).";
					InitializedVariable.factory.runMessageEx(new ErrorMessage(st), new BeanViewerAction[]{new MessageOKButton()});
					return;
				}

				String fileName = path + File.separator + "PASP_AV.DBF";
		
				ReaderDBaseFile reader = new ReaderDBaseFile(fileName);
				// An empty result message means the reader opened the file; any other text is
				// shown to the user instead.
				if (reader.getRezMessage().equals("")){
					RunMessageProgressBar r = new RunMessageProgressBar(new String[]{"Обновление дынных из тех отдела.", "Всего - "+reader.getReader().getRecordCount() + " зап."}, reader.getReader().getRecordCount());   
					r.beginShow();
					Object[] line = null;
					
					// The loop runs once per record the file reports. Progress is advanced before
					// each read, so the bar reaches its total even when some records fail.
					for (int i = 0; i < reader.getReader().getRecordCount(); i++) {
						r.incState();
						try {
							line = reader.getNextRecord();
							if (line != null){
								checkRecord(line, reader);
							}
						} catch (Exception e) {
							// A failing record is printed and skipped; the loop goes on with the
							// next one.
							e.printStackTrace();
						}
			        }
					r.close();
					// The parent panel is refreshed again once all records are done, after the
					// refresh at the end of actionPerformed.
					getContext().getParentContext().getPanel().updateUI();

				}else{
					InitializedVariable.factory.runMessageEx(new ErrorMessage("Внимание", new String[]{reader.getRezMessage()}), new BeanViewerAction[]{new MessageOKButton()});
				}
				// The reader is released in both branches, whether or not the file opened.
				reader.destroy();
			}
		}).start();
		// This refresh runs at once, before the background import has finished.
		getContext().getParentContext().getPanel().updateUI();
	}


	/**
	 * Finds a transport whose garage number is GARN, or creates a new one. Sets the
	 * registration number, KODM and fuel norm from the record, and links a transport type found or
	 * created by MARKA. Then saves the transport.
	 */
	private void checkRecord(Object[] line, ReaderDBaseFile reader) {
		line = updateNull(line, reader.getFieldsList());
		// The record is skipped when its trimmed garage number is empty.
		String garageNum = ((String)line[reader.indexOfName("GARN")]).trim();
		if (garageNum == null || garageNum.isEmpty()) return;
		Transport transport = null;
		// Wildcards on both sides can match several transports; only a result whose garage number
		// equals the record's one is updated.
		sc.setGarageNum("*" + garageNum + "*");
		SearchResultList transportSR = proxy.getList(InitializedVariable.context, sc);
		if ((transportSR != null) && (transportSR.getObjList() != null) && (transportSR.getObjList().length > 0)){ //Нашли
			for (Object o : transportSR.getObjList()) {
				// The first result whose garage number matches exactly, with case, is used; for
				// example, a search for *12* may return 12 and 120, and only 12 is taken.
				if (garageNum.equals(((Transport)o).getGarageNum())) {
					transport = (Transport)o;
					break;
				}
			}
		}
		
		// With no exact match, a new transport is started with this garage number, and the save
		// below creates it.
		if (transport==null){
			transport = new Transport();
			transport.setGarageNum(garageNum);
		}
		transport.setRegNum(((String)line[reader.indexOfName("GOSN")]).trim()); //Регистрационный номер
		transport.setCodeM(((String)line[reader.indexOfName("KODM")]).trim());
		
		/*По марке найдём тип ТС, при отсутствии создадим его*/
		String marka = ((String)line[reader.indexOfName("MARKA")]).trim();
		TransportType tt = null;
		TransportTypeWSProxy ttProxy = (TransportTypeWSProxy) CurrentProxyFactory.getProxy(TransportType.class);
		DirectoriesSearchCriteria ttsc = new DirectoriesSearchCriteria();
		ttsc.setDescription(marka);
		SearchResultList srl = ttProxy.getList(InitializedVariable.context, ttsc);
		// When several types share the description, the first one returned is used.
		if ((srl != null) && (srl.getObjList() != null) && (srl.getObjList().length > 0)){ //Нашли
			tt = (TransportType)srl.getObjList()[0];
		}else{
			// A missing type is created with the record's KODM as its code and saved first, so the
			// transport links to the saved instance.
			tt = new TransportType();
			tt.setCode(transport.getCodeM());
			tt.setDescription(marka);
			tt = ttProxy.save(InitializedVariable.context, tt);
		}
		transport.setTransportType(tt);
		
		// NORMA must be read as a Double. new BigDecimal(double) keeps the exact binary value, so
		// 0.1 becomes 0.1000000000000000055511151231257827021181583404541015625.
		transport.setRateFuel100(new BigDecimal(((Double)line[reader.indexOfName("NORMA")]).doubleValue()));
		
		transport = proxy.save(InitializedVariable.context, transport);
	}

	
	@Override
	public String getHint() {
		return "Обновить данные из тех отдела";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btImportDriver;
	}
	
	
	

}
