/*
 * Imports transport records from old DBF files on a background thread. The thread reads a base
 * path from the parent TransportList and, for i from 1 to 3, opens path + "NAR_i/AVTBS.DBF". It
 * keeps rows whose CLN equals i and shows a progress bar while passing each row to checkRecord.
 * checkRecord searches by garage number and creates and saves a Transport only when none is found,
 * so existing transports are never changed. A file that fails to open produces an error dialog,
 * and the loop moves on to the next index.
 */
package ru.raltezo.vms.ui.transport;

import java.io.File;
import java.math.BigDecimal;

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
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Subdivision;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.TransportType;

public class DataExchangeTransportButton extends DataExchangeButton {
	
	TransportWSProxy proxy = (TransportWSProxy)CurrentProxyFactory.getProxy(Transport.class);
	
	/**
	 * One criteria object shared by every checkRecord call; only its garage number is overwritten
	 * per record.
	 */
	TransportSearchCriteria sc = new TransportSearchCriteria();

	@Override
	public void actionPerformed(Object arg0) {
		
		
		new Thread(new Runnable() {
			
	
			@Override
			public void run() {
				
				// The path is joined directly to "NAR_", so it must end with a separator. For i=2
				// this gives path+"NAR_2"+separator+"AVTBS.DBF". A null path ends the import
				// silently.
				String path = ((TransportList)getContext().getParentContext()
				           .getObject()).getPathToPreviousVersionNar();
				if(path == null)
					return;
			
				//бежим по подкаталогам NAR
				for(int i=1;i<4;i++){
						
						String fileName = path+"NAR_"+String.valueOf(i).trim()+File.separator+"AVTBS.DBF";
						ReaderDBaseFile reader = new ReaderDBaseFile(fileName);
						
						// An empty result message means the file opened without error.
						if(reader.getRezMessage().equals("")){
							//отображение процесса выполнения
							RunMessageProgressBar r = new RunMessageProgressBar
									(new String[]{"Импорт списка транспорта из старой программы.","Всего - "+reader.getReader().getRecordCount()+" зап."}, reader.getReader().getRecordCount());			    		    
							r.beginShow();
							
							reader.addFilters("CLN", String.valueOf(i).trim());
							
							Object[] line = null;
							// Iterates the total record count, and a null record is skipped. A
							// failing record is only printed, so the import continues with the
							// next one.
							for(int j=0; j<reader.getReader().getRecordCount(); j++){
								r.incState();
								
								try {
									line = reader.getNextRecord();
									if(line != null)
										checkRecord(line, i, reader);
								} catch (Exception e) {
									e.printStackTrace();
								}
								
							}
							
							//возвращаем видимость отображения процесса выполнения
							r.close();
							
							getContext().getParentContext().getPanel().updateUI();
							
						}
						else{
							//произошли ошибки при открытии DBF-файлов и они вывелись пользователю
							InitializedVariable.factory.runMessageEx(new ErrorMessage("Внимание", new String[]{reader.getRezMessage()})
									, new BeanViewerAction[]{new MessageOKButton()}); 
						}
		
						reader.destroy();
				}
			
			}
		}).start();
		
		getContext().getParentContext().getPanel().updateUI();
		
	}

	private void checkRecord(Object[] line, int i, ReaderDBaseFile reader) {
		line = updateNull(line, reader.getFieldsList());
		
		String garN = ((String)line[reader.indexOfName("GARN")]).trim();
		sc.setGarageNum(garN);
		
		SearchResultList tranSR = proxy.getList(InitializedVariable.context, sc);
		Transport tran = null;
		// If several transports share the garage number, the first result counts as existing.
		if(tranSR!=null&&tranSR.getObjList()!=null&&tranSR.getObjList().length>0){
			tran = (Transport) tranSR.getObjList()[0];
		}
		if(tran==null){
			
			//запись новой информации
			tran = new Transport();
			
			// Subdivision and transport type are chosen by the directory index i, not by fields of
			// the row.
			Subdivision subd = checkSubdivisionByCode(i);
			tran.setSubdivision(subd);
			
			TransportType type = checkTransportTypeByCode(i);
			tran.setTransportType(type);
			
			tran.setDescription((String)line[reader.indexOfName("KODM")]);
			
			tran.setGarageNum((String)line[reader.indexOfName("GARN")]);
			tran.setRegNum((String)line[reader.indexOfName("GOSN")]);
			tran.setRateFuel100(new BigDecimal((Double)line[reader.indexOfName("NORMA")]));
						
			tran = proxy.save(InitializedVariable.context, tran);
		}
	}

}
