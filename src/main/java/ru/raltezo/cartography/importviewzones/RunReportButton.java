/*
 * Runs a report on the intersection of the current way with the zones chosen in the form's
 * intersectionWays list. It looks up the tuning entity named "Пересечение участка и ПО зон" and
 * builds one BirtParameter for each variable of that entity. Known variables are filled from
 * ImportViewZones.curWay, the selected ways and the user, and the parameters are passed to
 * runReport. With nothing selected it only shows a warning. viewReport opens a given report
 * address in the desktop browser after a short wait.
 */
package ru.raltezo.cartography.importviewzones;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.report.RunReport;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.core.ReportBirtWSProxy;
import ru.branerix.client.soap.proxy.core.TuningWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;
import ru.branerix.ws.objects.core.BirtParameter;
import ru.branerix.ws.objects.core.TuningEntitySearchCriteria;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.core.entities.TuningEntity;

/** Строит отчёт
 */
public class RunReportButton extends RunReport {
	/**
	 * Allows up to twelve fraction digits, drops trailing zeros and uses no grouping; for example,
	 * 39.8790 formats as 39.879.
	 */
	DecimalFormat dfa = new DecimalFormat("##0.############");
	@Override
	public void actionPerformed(Object message) {
		
		// The cast requires the intersectionWays presentator to use a ListViewer; its selected
		// items are later cast to Way.
		List<Object> l = ((ListViewer)getContext().getParentContext().getPanel().getPresentatorForName("intersectionWays").getViewer()).getSelectedItems();//Выбранные пересекающиеся объекты
		
		if(l!=null && !l.isEmpty()){
			String keyrep = "";
			ReportBirtWSProxy birtWSProxy = new ReportBirtWSProxy(CurrentProxyFactory.getCurrentSOAPConnection());
			
			TuningWSProxy proxy = CurrentProxyFactory.getProxy(TuningEntity.class);
        	
	        TuningEntitySearchCriteria sc = new TuningEntitySearchCriteria();
	        sc.setName("Пересечение участка и ПО зон");
	        
	        SearchResultList sr = proxy.getList(InitializedVariable.context, sc);
	        // The first search hit is used, so at least one entity with this name must exist or
	        // the array access fails.
	        TuningEntity currentTE = proxy.getCurrentObject(InitializedVariable.context, ((TuningEntity)sr.getObjList()[0]).getId());
	        
	        ImportViewZones form = (ImportViewZones)getContext().getParentContext().getObject();
			
			//выберем и запустим отчёт по пересечению
			IntegrationTuningVar[] listVar = currentTE.getListVar();
	        BirtParameter[] parameters = new BirtParameter[listVar.length];
	        // Variable names are trimmed and matched ignoring case; a variable that matches none
	        // of the three names is passed with only its name set.
	        for (int j = 0; j < listVar.length; j++) {
	        	String varName = listVar[j].getVarname().trim();
	        	BirtParameter bp = new BirtParameter();
	        	bp.setName(varName);
	        	if(varName.equalsIgnoreCase("_sector")){
		        	// Builds name##lon,lat;lon,lat##key,value;key,value; for example, an unnamed
		        	// way with nodes at lat 57.633 lon 39.879 and lat 57.64 lon 39.88 and no tags
		        	// gives <неизвестно>##39.879,57.633;39.88,57.64##-,-.
		        	StringBuilder sb = new StringBuilder();//новый сектор
		        	sb.append(ImportViewZones.curWay.getName()==null?"<неизвестно>":ImportViewZones.curWay.getName())
		        	.append("##");
		        	for(int i=0;i<ImportViewZones.curWay.getNodes().length;i++){
		        		Node n = ImportViewZones.curWay.getNodes()[i];
		        		// Longitude comes before latitude in each pair; replacing a locale decimal
		        		// comma with a dot keeps it from clashing with the pair separator.
		        		sb.append(dfa.format(n.getLon()).replaceAll(",", "."))
		        		.append(",");
		        		sb.append(dfa.format(n.getLat()).replaceAll(",", "."));
		        		if(i<ImportViewZones.curWay.getNodes().length-1)sb.append(";");
		        	}
		        	sb.append("##");
		        	if(ImportViewZones.curWay.getTags()==null || ImportViewZones.curWay.getTags().length==0){
		        		sb.append("-,-");
		        	} else {
		        		for(int i=0;i<ImportViewZones.curWay.getTags().length;i++){
			        		Tag t = ImportViewZones.curWay.getTags()[i];
			        		sb.append(t.getKey()).append(",");
			        		// A null tag value is written as an empty string, giving "key," for
			        		// that tag.
			        		sb.append(t.getValue()==null?"":t.getValue());
			        		if(i<ImportViewZones.curWay.getTags().length-1)sb.append(";");
			        	}
		        	}
		        	bp.setValue(sb.toString());
	        	}
	        	if(varName.equalsIgnoreCase("_way_id_list")){
	        		// Joins the ids of the selected ways with commas and no trailing comma; ids 5
	        		// and 7 give "5,7".
	        		StringBuilder sb = new StringBuilder();
	        		int i=0;
	        		for(Object iw: l) {
	        			sb.append(((Way)iw).getId());
	        			i++;
	        			if(i<l.size())sb.append(",");
	        		}
	        		bp.setValue(sb.toString());
	        	}
	        	if(varName.equalsIgnoreCase("_unique_key")){
	        		// The key is the user id, an underscore and the current epoch milliseconds, so
	        		// user 12 gets 12_ followed by the millisecond count.
	        		keyrep = InitializedVariable.user.getId()+"_"+(new Date()).getTime();
	        		bp.setValue(keyrep);
	        	}
	        	parameters[j] = bp;
	        }	        
	        
	        birtWSProxy.runReport(InitializedVariable.context,
		        		currentTE.getId(),
		            	parameters);	        
		} else 
			InitializedVariable.factory.runMessageEx(
			        new WarningMessage("Не выбраны пересекаемые зоны."),
			        new BeanViewerAction[] {
			        		  new MessageOKButton() });	
	}
	
	  /**
	   * Waits two seconds, then parses fileName as a URI and opens it with the system browser. A
	   * bad URI, missing desktop support or an I/O error leaves the report unopened, and each
	   * failure is printed as a stack trace.
	   */
	  public void viewReport(String fileName){
		  try {
			Thread.sleep(2000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		  URI uri=null;
		  try {
			uri = new URI(fileName);
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		
		  try {
		    if (uri != null){
		      Desktop desktop = null;
		      if (Desktop.isDesktopSupported()) {
		          desktop = Desktop.getDesktop();
		      }
		      
		      if(desktop!=null) {
		    	  	desktop.browse(uri);
		      }
		    }
		  } catch (IOException ioe){ ioe.printStackTrace(); }
	  }
}
