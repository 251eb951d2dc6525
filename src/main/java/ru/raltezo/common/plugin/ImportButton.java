/*
 * Lets the user pick several files in a Swing chooser that reopens in the last used directory. The
 * files are parsed into plugin descriptions by PluginXMLParser, which are shown on a new
 * PluginDescriptionList page in the current context.
 */
package ru.raltezo.common.plugin;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JFileChooser;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.report.PluginButton;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ImportButton extends PluginButton {
	/**
	 * Key under which the last chosen directory is stored and read back.
	 */
	protected final String RPTDESIGN_PROPERTY_NAME = "RPTDESIGN_IMPORT_PROPERTY";
	
	@Override
	public void actionPerformed(Object arg0) {
		File[] files = getFilesFromDialog();
		if (files == null)
			return;
		ArrayList<PluginDescription> items = PluginXMLParser.createPluginDescriptions(files);
		PluginDescriptionList description = new PluginDescriptionList();
		description.setItems(items);

		InitializedVariable.getFactory(getContext().getKeyPage()).newPage(PluginDescriptionList.class,
				PluginDescriptionList.class, description, getContext());
	}

	/**
	 * Returns null when the dialog is cancelled, so actionPerformed stops without opening a page.
	 */
	protected File[] getFilesFromDialog() {
		JFileChooser fileChooser = new JFileChooser(getLastPath(RPTDESIGN_PROPERTY_NAME));
		fileChooser.setMultiSelectionEnabled(true);
		fileChooser.setFileFilter(getFileFilter());
		if (JFileChooser.CANCEL_OPTION == fileChooser.showDialog(null, "Выбор файла"))
			return null;
		else {
			// The directory is cut from the first selected file at its last separator and saved
			// for the next dialog.
			String path = fileChooser.getSelectedFiles()[0].getAbsolutePath()
					.substring(0,
							fileChooser.getSelectedFiles()[0].getAbsolutePath().lastIndexOf(File.separatorChar));
			setLastPath(RPTDESIGN_PROPERTY_NAME, path);
			return fileChooser.getSelectedFiles();
		}

	}

	public String getHint() {
		return "Импорт";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btImportXML;
	}

}
