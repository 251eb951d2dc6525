/*
 * Opens the photo selected in a big-content viewer in the system browser. actionPerformed takes
 * the first selected PhotoData. If its file name starts with "http" it is used as is; otherwise
 * the shared SecurityWSProxy turns the name into a download URL. The result is passed to
 * Desktop.browse, and any failure is printed and shown in an error dialog with an OK button.
 */
package ru.raltezo.vms.ui.roads.roadspoint;

import java.awt.Desktop;
import java.net.URI;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.ws.objects.vms.entities.PhotoData;

public class ShowFoto extends BeanViewerAction<ViewerContext>{

	public ShowFoto()
	{
	}
	/**
	 * Returning true keeps the action disabled with no selection, which actionPerformed relies on
	 * because it reads element 0 of the selection.
	 */
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}
	static public String localPath = null;
	/**
	 * Built once when the class loads, from the current SOAP connection, and shared by every
	 * instance.
	 */
	static SecurityWSProxy proxy = new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection());
	public String getHint() 
	{
		return "Отобразить";
	}
	public String getName() 
	{
		return "Отобразить";
	}

	public String getIcon() 
	{
		return ResourceStrings.btIcon;
	}


	@Override
	public void actionPerformed(Object message) 
	{
		
		// Assumes the presenter's viewer is a BigContentViewer whose selected items are PhotoData.
		BigContentViewer<?> bg =  (BigContentViewer<?>) getContext().getPresentator().getViewer();
		PhotoData  d =(PhotoData)bg.getSelectedItems().get(0);
		try {
			// A name that is not an address is turned into a download address first; an address
			// with spaces or other illegal characters throws URISyntaxException and goes to the error dialog.
			Desktop.getDesktop().browse((new URI(d.getFileName().startsWith("http") ? d.getFileName() : proxy.getURLForDownload(InitializedVariable.context, d.getFileName()))));
		} catch (Exception e) {
			e.printStackTrace();
			// The message includes the file name, so the user sees which photo failed.
			InitializedVariable.factory.runMessageEx(new ErrorMessage("Ошибка при открытии url,\n "+d.getFileName()), 
					new BeanViewerAction[] {new MessageOKButton()});
		}
		

	}

}
