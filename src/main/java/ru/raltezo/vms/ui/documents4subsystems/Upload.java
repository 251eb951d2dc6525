/*
 * A "Загрузить" action that lets the user pick a file and sends it by HTTP PUT to an upload URL
 * from the security service. It then records the stored name on the document held by the parent
 * panel. A document with no id is validated and saved first, so that its id can go into the stored
 * name. The panel is refreshed with updateUI after that save and again after a successful upload.
 * Transfer failures are shown in an error dialog.
 */
package ru.raltezo.vms.ui.documents4subsystems;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFileChooser;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.client.soap.proxy.vms.Documents4SubsystemsWSProxy;
import ru.branerix.common.FileUtils;
import ru.branerix.ws.objects.vms.entities.ext.Documents4SubsystemsExt;

public class Upload extends BeanViewerAction<ViewerContext> { 
	    	
		/**
		 * The pattern "SSS" formats only the millisecond field of the current time, three digits
		 * from 000 to 999, so the suffix is short and not a full timestamp.
		 */
		static public SimpleDateFormat dfYMDS = new SimpleDateFormat("SSS");

		
		@Override
		public void actionPerformed(Object message) {
			SecurityWSProxy securityProxy=new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection());
			Documents4SubsystemsWSProxy proxy=(Documents4SubsystemsWSProxy) CurrentProxyFactory.getProxy(Documents4SubsystemsExt.class);
		    // Zero is JFileChooser.FILES_ONLY, so only files, not directories, can be chosen.
		    int type=0;
			JFileChooser jfc=new JFileChooser();
			jfc.setFileSelectionMode(type);
			// There is no parent window; cancelling or closing the dialog gives a value other than
			// APPROVE_OPTION and ends the action.
			int i=jfc.showDialog(null,"Выбор файла");
			if (i==JFileChooser.APPROVE_OPTION) { 
				File f=jfc.getSelectedFile();
                if (f!=null) {
                	String urlString=securityProxy.getUploadURL(InitializedVariable.context);
                	Documents4SubsystemsExt d=(Documents4SubsystemsExt) getContext().getParentContext().getPanel().getObject();
					getContext().getParentContext().getPanel().updateMainObject();
                	// Only a document without an id goes through validation and saving; one that
                	// already has an id goes straight to the upload.
                	if (d.getId()==null) {
                		if (!getContext().getParentContext().getPanel().isValidate()) {
                			this.getContext().getPresentator().getViewer().getFactory().runMessageEx(
                   				 	new ErrorMessage("Нельзя загружать документ для объекта с незаполненными обязательными полями"), 
                				 	new MessageOKButton());
                			// Invalid required fields stop the action before anything is saved or
                			// sent.
                			return;
                		}
                		if (!d.isStored()) {
                			// the object must be saved first so that its id can go into the file name
                   			d=(Documents4SubsystemsExt) ManagerBD.universalSave(proxy, d);
                   			// The saved instance replaces the panel's object, so the panel and d
                   			// both carry the new id used in the name below.
                   			getContext().getParentContext().getPanel().setObject(d);            
        					getContext().getParentContext().getPanel().updateUI();
                		} 
                	}	
                	if (f.getName()!=null) {
                		// stored name: <base>____<id>_<millis><extension>
                		String name=(f.getName().indexOf(".")>-1 ? f.getName().substring(0,f.getName().indexOf(".")) : f.getName())+"____"+d.getId()+"_"+dfYMDS.format(new Date());
                		// Everything from the first dot on counts as the extension. For example,
                		// "report.v2.pdf" with id 15 at millisecond 42 becomes
                		// "report____15_042.v2.pdf". A name with no dot gets no extension.
                		if (f.getName().indexOf(".")>-1) {
                			name+=f.getName().substring(f.getName().indexOf("."),f.getName().length());
                		}
                		// The name goes into the query URL-encoded as UTF-8, so spaces or other
                		// reserved characters in the file name are escaped.
                		try {
                			urlString+="/?name="+URLEncoder.encode(name, "UTF-8");
                			URL url = new URL(urlString);
		    				// The connection comes from InitializedVariable, not
		    				// url.openConnection, and the cast assumes it is HTTP.
		    				HttpURLConnection conn= (HttpURLConnection)  InitializedVariable.getCurrentConnection(url); 
		    				conn.setRequestMethod("PUT");
		    				conn.setDoInput(true);
		    				// Output must be enabled before connect, or getOutputStream cannot
		    				// send the PUT body.
		    				conn.setDoOutput(true);
		    				conn.connect();
		    				OutputStream out = conn.getOutputStream();
		    				FileUtils.copy(f.getAbsoluteFile(), new BufferedOutputStream(out));
		    				// Reading the response makes the request complete, and an HTTP error
		    				// status (400 or above) throws an IOException here. A failed upload
		    				// therefore goes to the catch block before setFileName runs.
		    				conn.getInputStream();
		    				conn.disconnect();
		    				// This changes only the in-memory object shown in the panel; this
		    				// action does not save it to the server.
		    				d.setFileName(name);
    						getContext().getParentContext().getPanel().updateUI();
                		} catch (Exception e) {
                			e.printStackTrace();
                			// Every failure gets the same generic dialog, whether it comes from
                			// URL encoding, connecting, copying or the server's response.
                			this.getContext().getPresentator().getViewer().getFactory().runMessageEx(
                				 	new ErrorMessage("Не удалось загрузить файл"), 
                				 	new MessageOKButton());
                		}
                	}
                }
			}
		}

		public String getName() {
			return "Загрузить";
		}

		public String getIcon() {
			return ResourceStrings.btArrowUp;
		}
}
