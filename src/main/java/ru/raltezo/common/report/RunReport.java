/*
 * Button with a drop-down of the reports assigned to the current workplace. getItems asks the
 * server for the names of both report module types. Choosing a name looks up the setting with that
 * name, opens the parameter form for it and pre-fills parameters from the selected row. If the
 * form has no fields, the OK action of the newly opened page runs at once, so the report starts
 * without confirmation.
 */
package ru.raltezo.common.report;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.core.ViewForClass;
import ru.raltezo.common.plugin.Field4PluginSend;
import ru.raltezo.common.plugin.PluginsVariableFactory;
import ru.raltezo.common.plugin.RunPlugin;
import ru.raltezo.common.ui.pluginsend2form.OKButtonPlugins;
import ru.raltezo.common.ui.pluginsend2form.PluginSend2FormUI;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ActionList;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.App2WorkPlaceWSProxy;
import ru.branerix.client.soap.proxy.core.TuningWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.App2WorkPlaceSearchCriteria;
import ru.branerix.ws.objects.core.TuningEntitySearchCriteria;
import ru.branerix.ws.objects.core.entities.App2WorkPlace;
import ru.branerix.ws.objects.core.entities.TuningEntity;
import ru.branerix.ws.objects.core.entities.UIModule;

/**
 * Кнопка со списком отчетов рабочего места: выбранный отчет (по наименованию) запускается через
 * форму ввода его параметров; параметры, тип которых совпадает с классом выделенного объекта,
 * заполняются этим объектом.
 */
public class RunReport extends ActionList<ViewerContext> {

	@Override
	public List<Object> getItems() {
		List<Object> items = new ArrayList<Object>();
		App2WorkPlaceWSProxy proxy = CurrentProxyFactory.getProxy(App2WorkPlace.class, getContext().getKeyPage());
		App2WorkPlaceSearchCriteria sc = new App2WorkPlaceSearchCriteria();
		// Only modules linked to the current workplace are listed.
		sc.setPlaceIdList(new Long[] { InitializedVariable.getWorkplaceId(getContext().getKeyPage()) });
		// The same criteria object is reused with only the type changed, so names of TYPE_REPORT
		// come first, then those of TYPE_REPORT_BIRT.
		for (Integer type : new Integer[] { UIModule.TYPE_REPORT, UIModule.TYPE_REPORT_BIRT }) {
			sc.setType(type);
			String[] names = proxy.getApp2WorkPlaceRuntimeList(InitializedVariable.getContext(getContext().getKeyPage()), sc);
			// A type with no names adds nothing; a name returned for both types appears twice.
			if (names != null)
				Collections.addAll(items, (Object[]) names);
		}
		return items;
	}

	@Override
	public void actionPerformed(Object nameReport) {
		String keyPage = getContext().getKeyPage();
		TuningWSProxy proxy = CurrentProxyFactory.getProxy(TuningEntity.class, keyPage);
		TuningEntitySearchCriteria sc = new TuningEntitySearchCriteria();
		sc.setName(String.valueOf(nameReport));
		SearchResultList sr = proxy.getList(InitializedVariable.getContext(keyPage), sc);
		// An unknown name shows a warning and stops before any form is built.
		if (sr == null || sr.isEmpty()) {
			InitializedVariable.getFactory(keyPage).runMessageEx(new WarningMessage(" Отчет '" + nameReport + "' не найден."),
					new BeanViewerAction[] { new MessageOKButton() });
			return;
		}
		List<Object> reports = new ArrayList<Object>();
		// If several settings share the name, only the first is run.
		reports.add(sr.getObjList()[0]);
		PluginSend2FormUI form = new PluginSend2FormUI(reports, RunPlugin.REPORT, keyPage);
		// The context may have no list; then nothing is pre-filled.
		List<Object> selected = getContext().getPresentator() == null ? null : getContext().getPresentator().getSelectedItems();
		if (selected != null && !selected.isEmpty()) {
			// Only the first selected row is used for pre-filling.
			Class<?> cls = ViewForClass.calculateClassOfObject(selected.get(0));
			for (Integer i : form.getSend2Form().getListFields().keySet()) {
				Field4PluginSend field = form.getSend2Form().getListFields().get(i);
				Class<?> content = PluginsVariableFactory.getContentClass(field.getIndVariable());
				// A field is filled when its content class accepts the row's class, so a parameter
				// of a base type takes a row of a subclass.
				if (content != null && cls != null && content.isAssignableFrom(cls))
					form.getSend2Form().getRezFields().put(i, selected.get(0));
			}
		}
		// The page must be opened first, so that getCurrentPanel below returns this form's panel
		// and its actions.
		InitializedVariable.getFactory(keyPage).newPage(form.getClass(), form.getClass(), form, getContext());
		// без параметров отчет запускается сразу
		if (form.getSend2Form().getListFields().isEmpty())
			for (Object bva : InitializedVariable.getFactory(keyPage).getCurrentPanel().getActions())
				if (bva instanceof OKButtonPlugins)
					((OKButtonPlugins) bva).actionPerformed(form);
	}

	@Override
	public String getHint() {
		return "Отчеты";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btReportView;
	}
}
