/*
 * Lets a user pick an icon file and attach it to every item selected in the parent directory
 * panel. actionPerformed checks the selection and opens a file chooser at the path last stored on
 * the panel's object. It then stores the new path, rejects files outside 1–20480 bytes, and calls
 * loadIconFromFile once per item. loadIconFromFile builds an upload name from the file name, item
 * id and a millisecond stamp, and PUTs the bytes to the URL from securityProxy. It then writes
 * that name into the item's name or icon field and saves it through the proxy for its entity type.
 */
package ru.raltezo.vms.ui.crew;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.directories.objectgroups.ObjectGroupWithTreeInterface;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.client.soap.proxy.vms.AgriculturePlantsWSProxy;
import ru.branerix.client.soap.proxy.vms.CrewWSProxy;
import ru.branerix.client.soap.proxy.vms.FunctionalServicesWSProxy;
import ru.branerix.client.soap.proxy.vms.ObjectGroupWSProxy;
import ru.branerix.client.soap.proxy.vms.PoliceSubdivisionTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportGroupWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportKindWSProxy;
import ru.branerix.client.soap.proxy.vms.TypeControlObjectWSProxy;
import ru.branerix.client.soap.proxy.vms.TypeRoadObjectWSProxy;
import ru.branerix.client.soap.proxy.vms.TypeTrafficObjectWSProxy;
import ru.branerix.common.FileUtils;
import ru.branerix.ws.objects.police.entities.FunctionalServices;
import ru.branerix.ws.objects.police.entities.PoliceSubdivisionType;
import ru.branerix.ws.objects.vms.entities.AgriculturePlants;
import ru.branerix.ws.objects.vms.entities.Crew;
import ru.branerix.ws.objects.vms.entities.ObjectGroup;
import ru.branerix.ws.objects.vms.entities.TransportGroup;
import ru.branerix.ws.objects.vms.entities.TransportKind;
import ru.branerix.ws.objects.vms.entities.TypeControlObject;
import ru.branerix.ws.objects.vms.entities.TypeRoadObject;
import ru.branerix.ws.objects.vms.entities.TypeTrafficObject;

public class AdderIcon extends BeanViewerAction<ViewerContext> {
	
	/**
	 * Built once per action instance from the current SOAP connection; here it only supplies the
	 * upload URL in loadIconFromFile.
	 */
	SecurityWSProxy securityProxy = new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection());
	
	@Override
	public String getHint() {
		return "Назначить иконку";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btIcon;
	}

	@Override
	public void actionPerformed(Object message) {
		// Every selected item gets the same icon file, so a null or empty selection stops here
		// with an error dialog.
		List<?> list = getContext().getParentContext().getPanel().getSelectedItems();
		if (list==null || (list!=null && list.isEmpty()) ){
			getContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Выберите объект для которого нужно назначить иконку"), new BeanViewerAction[] { new MessageOKButton() });
			return;
		}
		// Shows folders so the user can navigate, and files ending in .ico, .png or .svg; the
		// match is case-sensitive, so "LOGO.PNG" is hidden.
		FileFilter ff = new FileFilter() {
			@Override
			public boolean accept(File f) {
				if (f.isDirectory()) {
		            return true;
		        }
				if (f.getName().endsWith(".ico")) {
		            return true;
		        }
				if (f.getName().endsWith(".png")) {
		            return true;
		        }
				if (f.getName().endsWith(".svg")) {
		            return true;
		        }
		        return false;
			}

			public String getDescription()
			{
			return null;
			}
			};
			getContext().getParentContext().getPanel().updateMainObject();
			// The panel's object must implement Icon4ObjectDirectoryPresentationInterface or this
			// cast throws; its stored path is the last chosen file, and JFileChooser opens that
			// file's parent folder when given a non-directory.
			String sourceDir = ((Icon4ObjectDirectoryPresentationInterface)getContext().getParentContext().getObject()).getPathSource();
		    int type = JFileChooser.FILES_ONLY;
		    JFileChooser jfc = new JFileChooser();
		    jfc.setFileSelectionMode(type);
		    jfc.setFileFilter(ff);
		    if (sourceDir!=null)
		    	jfc.setCurrentDirectory(new File(sourceDir));

			// Cancelling the dialog skips both the upload and the panel refresh.
			int i = jfc.showDialog(null, "Выбор файла");
			if (i == JFileChooser.APPROVE_OPTION) {
				File f = jfc.getSelectedFile();
				// The path is stored before the size check, so even a rejected file sets the
				// starting folder for next time.
				if(f != null){
					((Icon4ObjectDirectoryPresentationInterface)getContext().getParentContext().getObject()).setPathSource(f.getAbsolutePath());
					// Accepts 1 to 20480 bytes; an empty file or a 30000-byte file shows an error
					// and nothing is uploaded for any item.
					if(f.length()<=0 || f.length()>20480){
						getContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Некорректный размер файла"), new BeanViewerAction[] { new MessageOKButton() });
						return;
					}
					// Each item gets its own upload under its own name, so three selected items
					// put three copies of the file on the server.
					for(int j=0;j<list.size();j++){
						loadIconFromFile(f, list.get(j));
					}
				}
				getContext().getParentContext().getPanel().updateUI();
			}
			return;
	}
	
	/**
	 * Resolves the item id, uploads the file, then records the uploaded name on the item; any
	 * exception is printed and swallowed, so the caller's loop goes on to the next item.
	 */
	public  void loadIconFromFile(File f, Object obj){
		// Stays 0 when obj matches none of the checks below, and that 0 then appears in the
		// uploaded name.
		Long id = 0L;
		if (obj instanceof Crew)
			id = ((Crew)obj).getId();
		if (obj instanceof TransportGroup)
			id = ((TransportGroup)obj).getId();
		
		if (obj instanceof AgriculturePlants)
			id = ((AgriculturePlants)obj).getId();
		
		if (obj instanceof TransportKind)
			id = ((TransportKind)obj).getId();
		
		if (obj instanceof FunctionalServices)
			id = ((FunctionalServices)obj).getId();
		
		if (obj instanceof PoliceSubdivisionType)
			id = ((PoliceSubdivisionType)obj).getId();
		
		if (obj instanceof TypeRoadObject)
			id = ((TypeRoadObject)obj).getId();
		
		if (obj instanceof ObjectGroup)
			id = ((ObjectGroup)obj).getId();
		
			String urlString = securityProxy.getUploadURL(InitializedVariable.context);
			if (f.getName()!=null){
				// uploaded name: <base>____<id>_<millis><extension>
				int dot = f.getName().indexOf(".");
				// Everything before the first dot; a name without a dot is used whole.
				String baseName = dot > -1 ? f.getName().substring(0, dot) : f.getName();
				// For "truck.icon.png", id 42 and a clock at 12:00:05.123 this gives
				// "truck____42_123", and the suffix below appends ".icon.png"; dfYMDS yields only
				// the millisecond within the second, 000 to 999.
				String name = baseName+"____"+id+"_"+dfYMDS.format(new Date());
				
				if (f.getName().indexOf(".")>-1)
					name += f.getName().substring(f.getName().indexOf("."), f.getName().length());
				
				try {
					// URL-encoding as UTF-8 lets Cyrillic letters and spaces pass through the
					// query string.
					urlString+="/?name="+URLEncoder.encode(name, "UTF-8");
					URL url = new URL(urlString);
					HttpURLConnection conn = (HttpURLConnection) InitializedVariable.getCurrentConnection(url);
					conn.setRequestMethod("PUT");
					conn.setDoInput(true);
					conn.setDoOutput(true);

					conn.connect();

					OutputStream out = conn.getOutputStream();

					FileUtils.copy(f.getAbsoluteFile(), new BufferedOutputStream(out));

					// Reading the response completes the PUT and throws an IOException on an error
					// status, which skips the save below.
					conn.getInputStream();
					conn.disconnect();
					// The entity is saved only after the upload succeeds; the field that takes the
					// name differs by type: setName, setIconName or setNameIcon.
					if (obj instanceof Crew) {
						CrewWSProxy proxy = (CrewWSProxy) CurrentProxyFactory.getProxy(Crew.class);
						Crew crew = (Crew) obj;
						crew.setName(name);
						proxy.save(InitializedVariable.context, crew);
					}
					if (obj instanceof TransportGroup) {
						TransportGroupWSProxy proxy = (TransportGroupWSProxy) CurrentProxyFactory.getProxy(TransportGroup.class);
						TransportGroup trGr = (TransportGroup) obj;
						trGr.setName(name);
						proxy.save(InitializedVariable.context, trGr);
					}
					if (obj instanceof AgriculturePlants) {
						AgriculturePlantsWSProxy proxy = (AgriculturePlantsWSProxy) CurrentProxyFactory.getProxy(AgriculturePlants.class);
						AgriculturePlants agrPl = (AgriculturePlants) obj;
						agrPl.setIconName(name);
						proxy.save(InitializedVariable.context, agrPl);
					}
					if (obj instanceof TransportKind) {
						TransportKindWSProxy proxy = (TransportKindWSProxy) CurrentProxyFactory.getProxy(TransportKind.class);
						// TransportKind, FunctionalServices and PoliceSubdivisionType are reloaded
						// by id from the server and the fresh copy is saved, not the selected
						// object.
						TransportKind trK = proxy.getCurrentObject(InitializedVariable.context, ((TransportKind)obj).getId());
						trK.setName(name);
						proxy.save(InitializedVariable.context, trK);
					}
					if (obj instanceof FunctionalServices) {
						FunctionalServicesWSProxy proxy = (FunctionalServicesWSProxy) CurrentProxyFactory.getProxy(FunctionalServices.class);
						FunctionalServices trK = proxy._universalGetCurrentObject(InitializedVariable.context, ((FunctionalServices)obj).getId());
						trK.setNameIcon(name);
						proxy.save(InitializedVariable.context, trK);
					}
					if (obj instanceof PoliceSubdivisionType) {
						PoliceSubdivisionTypeWSProxy proxy = (PoliceSubdivisionTypeWSProxy) CurrentProxyFactory.getProxy(PoliceSubdivisionType.class);
						PoliceSubdivisionType trK = proxy._universalGetCurrentObject(InitializedVariable.context, ((PoliceSubdivisionType)obj).getId());
						trK.setIconName(name);
						proxy.save(InitializedVariable.context, trK);
					}
					if (obj instanceof TypeRoadObject) {
						TypeRoadObjectWSProxy proxy = (TypeRoadObjectWSProxy) CurrentProxyFactory.getProxy(TypeRoadObject.class);
						TypeRoadObject agrPl = (TypeRoadObject) obj;
						agrPl.setName(name);
						proxy.save(InitializedVariable.context, agrPl);
					}
					if (obj instanceof TypeControlObject) {
						TypeControlObjectWSProxy proxy = (TypeControlObjectWSProxy) CurrentProxyFactory.getProxy(TypeControlObject.class);
						TypeControlObject agrPl = (TypeControlObject) obj;
						agrPl.setName(name);
						proxy.save(InitializedVariable.context, agrPl);
					}
					if (obj instanceof TypeTrafficObject) {
						TypeTrafficObjectWSProxy proxy = (TypeTrafficObjectWSProxy) CurrentProxyFactory.getProxy(TypeTrafficObject.class);
						TypeTrafficObject agrPl = (TypeTrafficObject) obj;
						agrPl.setName(name);
						proxy.save(InitializedVariable.context, agrPl);
					}
					// Object groups arrive wrapped; the wrapped ObjectGroup is what gets renamed
					// and saved.
					if (obj instanceof ObjectGroupWithTreeInterface) {
						ObjectGroupWSProxy proxy = (ObjectGroupWSProxy) CurrentProxyFactory.getProxy(ObjectGroup.class);
						ObjectGroup agrPl = ((ObjectGroupWithTreeInterface)obj).getObjectGroup();
						agrPl.setName(name);
						proxy.save(InitializedVariable.context, agrPl);
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				} 
			}
	}
	
	/**
	 * Pattern "SSS" formats only the millisecond field of the time as three digits with leading
	 * zeros; one static instance is shared by all actions.
	 */
	public static SimpleDateFormat dfYMDS = new SimpleDateFormat("SSS");
}
