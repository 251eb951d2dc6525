/*
 * Imports routes from a legacy DBF table on a background thread and saves a new route on the
 * server for each record whose number is not yet known. For each record, the number comes from the
 * name field, and the route type is chosen from the city and suburban distances, then fetched or
 * created. Durations before and after the route come from max queries on a second legacy table
 * opened through writer_MRS. That writer is set in actionPerformed and read by checkRecord, so it
 * must be opened before any record is checked.
 */
package ru.raltezo.vms.ui.route;

import java.io.File;
import java.math.BigDecimal;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.dbf.ReaderDBaseFile;
import ru.raltezo.dbf.WriterDBaseFile;
import ru.raltezo.vms.ui.buttons.DataExchangeButton;
import ru.raltezo.vms.ui.messagewithprogress.RunMessageProgressBar;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RouteTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RouteType;

public class DataExchangeRouteButton extends DataExchangeButton {

	RouteWSProxy proxy=(RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
	
	RouteSearchCriteria sc = new RouteSearchCriteria();
	
	/**
	 * Replaced on every click when a run starts, and used by checkRecord for the duration lookups.
	 */
	WriterDBaseFile writer_MRS=null;

	public void actionPerformed(Object arg0) {
		new Thread(new Runnable() {
			public void run() {
				String path=((RouteList)getContext().getParentContext().getObject()).getPathToPreviousVersionSkad();
				// A null path for either legacy location ends the run before any file is opened.
				if (path==null) return;
				String fileName=	path+"SK"+File.separator+"MARSHR.DBF";
				String pathNar=((RouteList)getContext().getParentContext().getObject()).getPathToPreviousVersionNar();
				if (pathNar==null) return;
		    	writer_MRS=new WriterDBaseFile(pathNar+"NAR_1"+File.separator, "MRS.DBF");
		    	
		    	final ReaderDBaseFile reader=new ReaderDBaseFile(fileName);
				
				// An empty result message means the reader opened the file; any other message is
				// shown in a warning dialog and nothing is imported.
				if(reader.getRezMessage().equals("")){
					final RunMessageProgressBar r=new RunMessageProgressBar(new String [] {"Импорт списка маршрутов из старой программы.","Всего - "+reader.getReader().getRecordCount()+" зап."},reader.getReader().getRecordCount());
					r.beginShow();
					Object[] line=null;
					// Runs once per reported record count and advances the bar before every read.
					// A record that throws is printed and skipped, so the remaining records still
					// import.
					for(int i=0;i<reader.getReader().getRecordCount();i++){
						r.incState();
						try {
							line=reader.getNextRecord();
							if(line!=null)
								checkRecord(line, reader);
						} catch (Exception e) {
							e.printStackTrace();
						}						
					}
					
					r.close();
					writer_MRS.close();
					getContext().getParentContext().getPanel().updateUI();
				}else{
					InitializedVariable.factory.runMessageEx(new ErrorMessage("Внимание",new String [] {reader.getRezMessage()}),new BeanViewerAction[]{new MessageOKButton()});
				}
				reader.destroy();
			}
		}).start();
		// This runs right after the thread starts, before the import has finished; the thread
		// refreshes the panel again when it is done.
		getContext().getParentContext().getPanel().updateUI();
		
		
	}
	
	private void checkRecord(Object[] line, ReaderDBaseFile reader) {
		line=updateNull(line, reader.getFieldsList());
		
		
		
		// The route number is the trimmed name up to its first space, or the whole name if there
		// is none: "12 North" yields "12" before convertNum.
		String marshName=((String)line[reader.indexOfName("NAZV")]).trim();
		int ind=marshName.indexOf(" ");
		if(ind<0) ind=marshName.length();
		String marshNum=convertNum(marshName.substring(0,ind));
		
		Route route=checkRouteByName(marshNum);
		// Records whose number already matches a route are skipped entirely, and existing routes
		// are never updated.
		if(route==null){
			route=new Route();
			route.setNum(marshNum);
			route.setName(marshName);	 
			
			// Code "4" stays unless exactly one distance is positive and the other is zero, or
			// both are positive: kmg 5 and kmp 0 give "1", 0 and 3 give "2", 5 and 3 give "3", and
			// 0 and 0 give "4".
			String codeTR="4";
			String nameTR="заказы/перегон";
			
			// Rounding mode 2 is ROUND_CEILING, so 12.341 becomes 12.35.
			BigDecimal kmg=new BigDecimal(((Double) line[reader.indexOfName("KMG")]).doubleValue()).setScale(2,2);
			BigDecimal vrg=new BigDecimal(((Double) line[reader.indexOfName("VRG")]).doubleValue());
			BigDecimal kmp=new BigDecimal(((Double) line[reader.indexOfName("KMP")]).doubleValue()).setScale(2,2);
			BigDecimal vrp=new BigDecimal(((Double) line[reader.indexOfName("VRP")]).doubleValue());
			
			if((kmg.compareTo(new BigDecimal("0.0"))==1)&&(kmp.compareTo(new BigDecimal("0.0"))==0)){
				codeTR="1";
				nameTR="город";
			}
			if((kmg.compareTo(new BigDecimal("0.0"))==0)&&(kmp.compareTo(new BigDecimal("0.0"))==1)){
				codeTR="2";
				nameTR="пригород";
			}
			if((kmg.compareTo(new BigDecimal("0.0"))==1)&&(kmp.compareTo(new BigDecimal("0.0"))==1)){
				codeTR="3";
				nameTR="город-пригород";
			}
			
			RouteTypeWSProxy routeTypeWSProxy=(RouteTypeWSProxy)CurrentProxyFactory.getProxy(RouteType.class);
			DirectoriesSearchCriteria directoriesSC = new DirectoriesSearchCriteria();			
			// The code is wrapped in asterisks for the directory search and the first hit is used.
			// If nothing comes back, a new type with this code and name is saved and used instead.
			directoriesSC.setCode("*"+String.valueOf(codeTR).trim()+"*");
			SearchResultList routeTypeSR = routeTypeWSProxy.getList(InitializedVariable.context, directoriesSC);
			RouteType rt=null;
			if(routeTypeSR!=null&&routeTypeSR.getObjList() != null&&routeTypeSR.getObjList().length > 0)
				rt= (RouteType)routeTypeSR.getObjList()[0];
			if(rt==null) {
				rt=new RouteType();	
				rt.setCode(codeTR);
				rt.setDescription(nameTR);
				rt=routeTypeWSProxy.save(InitializedVariable.context, rt);
			}
					
			
			route.setDistance(kmg);
			// Times are multiplied by 60 and rounded up to whole numbers, e.g. 1.01 gives 60.6 and
			// then 61.
			route.setRouteDurInMin(vrg.multiply(new BigDecimal(60)).setScale(0,2).intValue());
			route.setDistanceSub(kmp);
			route.setRouteDurInMinSub(vrp.multiply(new BigDecimal(60)).setScale(0,2).intValue());
			
			route.setRouteType(rt);
			// Both lookups take the max of a column over the mrs rows whose marsh equals the
			// quoted route number.
			route.setBeforeDurInMin(writer_MRS.selectData("mrs", "max(peregon)", new String []{"marsh"}, new String[]{"'"+marshNum.trim()+"'"}).intValue());
			route.setAfterDurInMin(writer_MRS.selectData("mrs", "max(peregon2)", new String []{"marsh"}, new String[]{"'"+marshNum.trim()+"'"}).intValue());
			route.setOldID((Integer)line[reader.indexOfName("MRS")]);						
			route=proxy.save(InitializedVariable.context, route);
						
			
			
		}
	}
	
}
