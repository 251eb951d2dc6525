/*
 * Exports the report settings selected in the list into a folder the user picks. Each selected
 * item is reloaded from the server by id, passed to Report2XMLWriter, and written as one
 * .rptdesign file named after the report. The chosen folder is remembered under
 * RPTDESIGN_PROPERTY_NAME through PluginButton, so the next dialog opens there. A message giving
 * the number of selected items ends the run.
 */
package ru.raltezo.common.plugin;

import java.io.File;
import java.util.List;

import javax.swing.JFileChooser;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.report.PluginButton;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.client.soap.proxy.core.ReportTuningWSProxy;
import ru.branerix.ws.objects.core.entities.ReportTuning;

/**
 * Экспорт выбранных настроек отчетов с их шаблонами в файлы .rptdesign выбранной папки (один файл
 * на отчет, имя - наименование отчета).
 */
public class ExportButton extends PluginButton {

	/**
	 * Preferences key for the last export folder; PluginButton stores it per key.
	 */
	protected final String RPTDESIGN_PROPERTY_NAME = "RPTDESIGN_EXPORT_PROPERTY";

	@Override
	public void actionPerformed(Object message) {
		List<Object> selected = getContext().getPresentator().getSelectedItems();
		// An empty selection means nothing to export, and no dialog is shown.
		if (selected == null || selected.isEmpty())
			return;
		JFileChooser fc = new JFileChooser(getLastPath(RPTDESIGN_PROPERTY_NAME));
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if (fc.showDialog(null, "Выбор каталога") != JFileChooser.APPROVE_OPTION)
			return;
		String dir = fc.getSelectedFile().getAbsolutePath();
		// The folder is remembered before any file is written, so it is kept even if an export
		// below fails.
		setLastPath(RPTDESIGN_PROPERTY_NAME, dir);
		ReportTuningWSProxy proxy = CurrentProxyFactory.getProxy(ReportTuning.class, getContext().getKeyPage());
		for (Object o : selected) {
			ReportTuning rt = proxy.getCurrentObject(InitializedVariable.getContext(getContext().getKeyPage()),
					((ReportTuning) o).getId());
			Report2XMLWriter.getPluginVersion(rt);
			Report2XMLWriter.write(dir + File.separator + changeWrongSymbol(rt.getName()) + ".rptdesign");
		}
		InitializedVariable.getFactory(getContext().getKeyPage()).runMessageEx(
				new InfoMessage(" Инфо ", new String[] { " Экспортировано отчетов: " + selected.size() }),
				new BeanViewerAction[] { new MessageOKButton() });
	}

	/**
	 * Имя файла из наименования: символы, недопустимые в именах файлов, заменяются на "_".
	 */
	public static String changeWrongSymbol(String name) {
		// Replaces each of \ / : * ? " < > | with an underscore, so A/B:C becomes A_B_C; a null
		// name gives an empty string.
		return name == null ? "" : name.replaceAll("[\\\\/:*?\"<>|]", "_");
	}

	@Override
	public String getHint() {
		return "Экспорт";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btExportXML;
	}

	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}
}
