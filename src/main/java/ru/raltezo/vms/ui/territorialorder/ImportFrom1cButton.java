/*
 * Imports data from a JSON file the user picks into whichever territorial-order entity the current
 * viewer shows. actionPerformed opens a file chooser, reads the file into one string through
 * getFileData, and passes it to the importFrom_1C call of the proxy that matches the viewer's
 * content class: orders, order objects or order payments. A non-null array from the server counts
 * as success and refreshes the parent panel. Any other outcome, including an unmatched content
 * class or an exception, ends with the import-failed dialog.
 */
package ru.raltezo.vms.ui.territorialorder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.TerritorialOrderObjectWSProxy;
import ru.branerix.client.soap.proxy.vms.TerritorialOrderPaymentWSProxy;
import ru.branerix.client.soap.proxy.vms.TerritorialOrderWSProxy;
import ru.branerix.ws.objects.vms.entities.TerritorialOrder;
import ru.branerix.ws.objects.vms.entities.TerritorialOrderObject;
import ru.branerix.ws.objects.vms.entities.TerritorialOrderPayment;
import ru.branerix.ws.objects.vms.entities.ext.TerritorialOrderExt;

public class ImportFrom1cButton extends BeanViewerAction<ViewerContext>{

	@Override
	public void actionPerformed(Object message) {
		FileFilter ff=new FileFilter() {
			
			@Override
			public String getDescription() {
				return null;
			}
			
			@Override
			public boolean accept(File f) {
				// Directories stay visible so the user can navigate. endsWith is case-sensitive,
				// so a file named "DATA.JSON" is hidden.
				if(f.isDirectory()) return true;
				if(f.getName().endsWith(".json")) return true;
				return false;
			}
		};
		// 0 is JFileChooser.FILES_ONLY, so directories can be opened but not selected.
		int type=0;
		JFileChooser jfc=new JFileChooser();
		jfc.setFileSelectionMode(type);
		jfc.setFileFilter(ff);
		int i=jfc.showDialog(null,"Выбор файла");
		if(i==JFileChooser.APPROVE_OPTION)
		{
			File f=jfc.getSelectedFile();
			if(f!=null)
			{
				boolean dataImport=false;
				try {
					StringBuilder sb = getFileData(f);
					if (getContext().getPresentator().getViewer().getContentClass().equals(TerritorialOrderExt.class)) {
						TerritorialOrder[] list = null;
						TerritorialOrderWSProxy proxy = (TerritorialOrderWSProxy)CurrentProxyFactory.getProxy(TerritorialOrder.class);
						list = proxy.importFrom_1C(InitializedVariable.context, sb.toString());
						// An empty array still counts as success; among results, only null marks
						// failure.
						dataImport = list!=null;
					} else if (getContext().getPresentator().getViewer().getContentClass().
							equals(TerritorialOrderObject.class)) {
						TerritorialOrderObject[] list = null;
						TerritorialOrderObjectWSProxy proxy = (TerritorialOrderObjectWSProxy)CurrentProxyFactory.getProxy(TerritorialOrderObject.class);
						list = proxy.importFrom_1C(InitializedVariable.context, sb.toString());
						dataImport = list!=null;
					} else if (getContext().getPresentator().getViewer().getContentClass().
							equals(TerritorialOrderPayment.class)) {
						TerritorialOrderPayment[] list = null;
						TerritorialOrderPaymentWSProxy proxy = (TerritorialOrderPaymentWSProxy)CurrentProxyFactory.getProxy(TerritorialOrderPayment.class);
						list = proxy.importFrom_1C(InitializedVariable.context, sb.toString());
						dataImport = list!=null;
					}
					
				} catch (IOException e) {
					e.printStackTrace();
				} catch (UncheckedIOException e1) {
					// This clause comes before the general Exception clause because it catches a
					// runtime subclass. The import-failed dialog still follows this one, because
					// dataImport stays false.
					e1.printStackTrace();
					getContext().getPresentator().getViewer().getFactory().
						runMessageEx(new ErrorMessage("Невозможно корректно прочитать файл, возможно неверная кодировка."), 
								new BeanViewerAction[] {new MessageOKButton()});
				} catch (Exception ex) {
					// Only this exact server message gets the data-format dialog. Every exception
					// is printed, and the import-failed dialog follows afterwards.
					if("internal.server.error:: unsupported data format".equals(ex.getMessage()))
						getContext().getPresentator().getViewer().getFactory().
							runMessageEx(new ErrorMessage("Неверный формат данных."), 
									new BeanViewerAction[] {new MessageOKButton()});
					ex.printStackTrace();
				}
				if(dataImport) {
					getContext().getParentContext().getPanel().updateUI();
				}
				else {
					getContext().getPresentator().getViewer().getFactory().
						runMessageEx(new ErrorMessage("Не удалось импортировать данные."), 
							new BeanViewerAction[] {new MessageOKButton()});
				}
			}
		}
	}
	
	/**
	 * Reads with the platform default charset and appends lines without separators, so the lines
	 * "{" and "\"a\":1}" become "{\"a\":1}". Both streams close when the block exits, even on
	 * error.
	 */
	private StringBuilder getFileData(File fileName) throws FileNotFoundException, IOException {
		String line = null;
		StringBuilder sb = new StringBuilder("");
		try (InputStream is = new FileInputStream(fileName);
				BufferedReader fr = new BufferedReader(new InputStreamReader(is))) {
			while ( (line = fr.readLine()) != null) {
				sb = sb.append(line);
			}
		}
		return sb;
	}

	@Override
	public String getHint() {
		return "Импорт из 1С";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.bt1CImport;
	}

}
