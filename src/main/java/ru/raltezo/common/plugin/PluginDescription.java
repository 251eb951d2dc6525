/*
 * Holds one report read from a template file before import: the file path, the report setting and
 * the plugin. These are shown as the read-only columns Report, Version, Version date, File and
 * Result. PluginDescriptionList reads the setting, plugin and path during import and writes the
 * outcome back through setResult.
 */
package ru.raltezo.common.plugin;

import java.util.Date;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.ws.objects.core.entities.Plugins;
import ru.branerix.ws.objects.core.entities.ext.ReportTuningExt;

/**
 * Описание отчета BIRT из файла шаблона: путь к файлу, настройка отчета и плагин; после импорта -
 * его результат.
 */
public class PluginDescription {

	private final String path;
	private final ReportTuningExt reportTuning;
	private final Plugins plugin;
	/**
	 * Empty until an import is tried, then holds the success or failure text.
	 */
	private String result = "";

	public PluginDescription(String path, ReportTuningExt reportTuning, Plugins plugin) {
		this.path = path;
		this.reportTuning = reportTuning;
		this.plugin = plugin;
	}

	@ListField(fields = @Field(title = "Отчет", order = 10, readOnly = true))
	public String getName() {
		// The name and the two plugin columns show null when their object is missing instead of
		// throwing.
		return reportTuning == null ? null : reportTuning.getName();
	}

	@ListField(fields = @Field(title = "Версия", order = 20, readOnly = true))
	public String getVersion() {
		return plugin == null ? null : plugin.getVersion();
	}

	@ListField(fields = @Field(title = "Дата версии", order = 30, readOnly = true))
	public Date getVersionDate() {
		return plugin == null ? null : plugin.getVersionDate();
	}

	@ListField(fields = @Field(title = "Файл", order = 40, readOnly = true))
	public String getPath() {
		return path;
	}

	@ListField(fields = @Field(title = "Результат", order = 50, readOnly = true))
	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public ReportTuningExt getReportTuning() {
		return reportTuning;
	}

	public Plugins getPlugin() {
		return plugin;
	}
}
