/*
 * Lists reports read from template files and imports them to the server. For each item,
 * importPlugin takes the template out of the file and uploads it as plugin data. It then points
 * the report setting at the resulting plugin by name and saves the setting, reusing the id of any
 * setting with the same name. ImportPlugins runs this for every item, records a result line for
 * each and refreshes the table.
 */
package ru.raltezo.common.plugin;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.core.PluginsWSProxy;
import ru.branerix.client.soap.proxy.core.ReportTuningWSProxy;
import ru.branerix.client.soap.proxy.core.TuningWSProxy;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.TuningEntitySearchCriteria;
import ru.branerix.ws.objects.core.entities.Plugins;
import ru.branerix.ws.objects.core.entities.ReportTuning;
import ru.branerix.ws.objects.core.entities.TuningEntity;
import ru.branerix.ws.objects.core.entities.ext.ReportTuningExt;

/**
 * Отчеты BIRT, прочитанные из файлов шаблонов, перед импортом: "Импортировать" загружает на сервер
 * шаблон (плагин) и настройку каждого отчета; настройка с тем же наименованием заменяется.
 */
@ListView(views = @View(title = "Импорт плагинов", actions = {
		@ActionViewer(clazz = PluginDescriptionList.ImportPlugins.class),
		@ActionViewer(clazz = Cancel.class) }))
public class PluginDescriptionList {

	private List<PluginDescription> items = new ArrayList<PluginDescription>();

	@ListField(fields = @Field(title = "Отчеты", order = 10, readOnly = true, viewer = ListViewer.class, content = PluginDescription.class))
	public List<PluginDescription> getItems() {
		return items;
	}

	public void setItems(List<PluginDescription> items) {
		this.items = items;
	}

	/**
	 * Импорт одного отчета: шаблон (часть файла после описания плагина) сохраняется как данные
	 * плагина, настройка отчета ссылается на плагин по его наименованию.
	 */
	public static void importPlugin(PluginDescription d, String keyPage) throws Exception {
		InvocationContext ctx = InitializedVariable.getContext(keyPage);
		// The template is read next from the item path plus RPTDESIGN_EXTENSION, so this call must
		// have produced that file.
		PluginParserIOUtils.parseTemplateB(d.getPath());
		File template = new File(d.getPath() + PluginParserIOUtils.RPTDESIGN_EXTENSION);
		byte[] data;
		try {
			data = Files.readAllBytes(template.toPath());
		} finally {
			// The temporary template file is deleted even when reading it fails.
			template.delete();
		}
		PluginsWSProxy pluginsProxy = CurrentProxyFactory.getProxy(Plugins.class, keyPage);
		Plugins plugin = pluginsProxy.importBinaryPlugin(ctx, d.getPlugin(), data);
		ReportTuningExt rt = d.getReportTuning();
		// The setting refers to the plugin by the name returned from importBinaryPlugin.
		rt.setClassName(plugin.getName());
		TuningEntitySearchCriteria sc = new TuningEntitySearchCriteria();
		sc.setName(rt.getName());
		SearchResultList sr = ((TuningWSProxy) CurrentProxyFactory.getProxy(TuningEntity.class, keyPage)).getList(ctx, sc);
		// If a setting with this name already exists, its id is copied so the save updates it;
		// with several matches, only the first is used.
		if (sr != null && !sr.isEmpty())
			rt.setId(((TuningEntity) sr.getObjList()[0]).getId());
		((ReportTuningWSProxy) CurrentProxyFactory.getProxy(ReportTuning.class, keyPage)).save(ctx, rt);
	}

	public static class ImportPlugins extends BeanViewerAction<PanelContext> {

		@Override
		public void actionPerformed(Object message) {
			PluginDescriptionList list = (PluginDescriptionList) getContext().getObject();
			for (PluginDescription d : list.getItems()) {
				try {
					// Each item is imported on its own; an exception is caught and recorded, so
					// the remaining items are still tried.
					importPlugin(d, getContext().getKeyPage());
					d.setResult(PluginXMLParser.SUCCESSFUL_IMPORT + d.getName());
				} catch (Exception e) {
					e.printStackTrace();
					// The failure text adds the exception message after the report name.
					d.setResult(PluginXMLParser.FAILED_IMPORT + d.getName() + ": " + e.getMessage());
				}
			}
			// Refreshes the items table so the Result column shows the new texts.
			getContext().getPanel().updateUIForPresentatorName("items");
		}

		@Override
		public String getName() {
			return "Импортировать";
		}
	}
}
