package ru.raltezo.vms.runreport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.report.RunReport;
import ru.raltezo.common.utils.MessagesUtils;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.client.soap.proxy.core.PluginsWSProxy;
import ru.branerix.client.soap.proxy.core.ReportBirtWSProxy;
import ru.branerix.client.soap.proxy.core.TuningWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.BirtParameter;
import ru.branerix.ws.objects.core.PluginsSearchCriteria;
import ru.branerix.ws.objects.core.TuningEntitySearchCriteria;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.core.entities.Plugins;
import ru.branerix.ws.objects.core.entities.TuningEntity;

/**
 * Запустить отчет на сервере или поставить в очередь на формирование для
 * коллекции объектов. В момент запуска отчета для каждого объекта переносим его
 * свойство "Примечание" в формулу.
 */

public abstract class RunReportButton4ChangeObject extends RunReport {

	/** получить прокси для вызова отчета */
	private ReportBirtWSProxy birtWSProxy = new ReportBirtWSProxy(CurrentProxyFactory.getCurrentSOAPConnection());

	/**
	 * Запустить отчет на сервере или поставить в очередь на формирование. В
	 * этом случае в момент запуска отчета переносим для каждого объекта
	 * примечание в формулу.
	 * 
	 * @param nameReport
	 *            -- имя отчета
	 */
	@Override
	public void actionPerformed(Object nameReport) {
		// The action argument is both the report name used for the search and, in the fallback
		// branch, passed unchanged to the superclass.
		String nameReport1 = (String) nameReport;
		String plFileName = this.getFileRptdesign();

		// получаем таблицу просмотра данных объектов
		BigContentViewer viewer = (BigContentViewer) getContext().getPresentator().getViewer();
		// получаем списко выделенных объектов
		List<Object> listSelectedObject = viewer.getSelectedItems();

		// With no rows selected nothing is looked up or run; only a warning is shown.
		if (listSelectedObject != null && listSelectedObject.size() > 0) {

			// получаем описания всех отчетов (чтобы узнать id отчета)
			TuningWSProxy proxy = (TuningWSProxy) CurrentProxyFactory.getProxy(TuningEntity.class);
			TuningEntitySearchCriteria sc = new TuningEntitySearchCriteria();
			sc.setName(nameReport1); // устанавливаем критерий поиска

			SearchResultList sr = proxy.getList(InitializedVariable.context, sc); // возвращаем
																					// список
																					// с
																					// критерием
																					// поиска.
			if (!sr.isEmpty()) { // если отчет такой найден

				// Only the first search hit is used, so several reports matching the name would
				// silently resolve to whichever the server returns first.
				TuningEntity currentTE = proxy.getCurrentObject(InitializedVariable.context,
						((TuningEntity) sr.getObjList()[0]).getId());
				String pluginFileName = getPluginFileName(currentTE.getClassName());
				// The report is handled here only when its plugin main class equals
				// getFileRptdesign(); any other report, including one whose plugin is not found
				// (null), goes to the standard RunReport path. plFileName must be non-null or this
				// throws.
				if (plFileName.equals(pluginFileName)) {

					// получаем список переменных (параметров) отчета
					IntegrationTuningVar[] listVar = currentTE.getListVar();

					// формируем параметры запуска отчета: параметр с id="0"
					BirtParameter[] parameters = new BirtParameter[listVar.length];

					// Могут могут быть дополнительные параметры
					if (listVar.length > 1)
						addExtParams(parameters);

					// Для получения списка иднетификаторов используем свойство
					// "Примечание"
					BirtParameter bp = new BirtParameter();
					bp.setName(getNameParameterOfId()); // устанавливаем имя
														// параметра

					boolean err = true;
					Map<Object, Boolean> mapObjError = new HashMap<Object, Boolean>();

					// Per-object mode runs one report per selected object and records each result;
					// the same BirtParameter instance is reused, so its value is overwritten
					// before every run.
					if (!isListIds()) {

						// Используем параметр "id" (1 отчет -> 1 объект)
						// чтобы получить значене из примечание 1-го объекта
						// и записать его в переменную-формулу отчета перед
						// постановкой в очередь на формирование
						for (Object obj : listSelectedObject) {
							bp.setValue(getStrIdObject(obj));
							parameters[0] = bp;

							boolean err1 = runReportOnProxy(currentTE.getId(), parameters);
							mapObjError.put(obj, err1);
							// err stays true only if every run failed; a single success clears it
							// and triggers the post-processing below.
							err = err && err1;
						}
					} else {

						// получаем список иднетификаторов объектов
						Long ids[] = new Long[listSelectedObject.size()];
						ids = getListIdObject(listSelectedObject);

						// If the subclass returns null ids, nothing is run, the map stays empty
						// and err stays true, so no message or update follows.
						if (ids != null) {
							String strIds = idListToString(ids);// строим строку
																// со списком
																// индетификаторов
							bp.setValue(strIds); // устанавлием параметр в
													// строку со списко id o
							parameters[0] = bp;
							err = runReportOnProxy(currentTE.getId(), parameters); // поставить
																					// отчет
																					// в
																					// очередь
																					// на
																					// формирование.
							for (Object obj : listSelectedObject) {
								mapObjError.put(obj, err);
							}
						}
					}

					// Success path: selection indices are captured before updateSelObject and
					// updateUI, because refreshing the panel can reset the selected rows; they are
					// restored afterwards.
					if (!err) {

						// сохранить выделение
						int arraySel[] = ((ListViewer) this.getContext()
								.getParentContext().getPanel().getPresentatorForName("items").getViewer())
										.getTM().getSelectedRows();

						/*
						 * сохраняем свойство примечание для всех измененных
						 * объектов
						 */
						updateSelObject(mapObjError);

						// обновить панель
						this.getContext().getParentContext().getPanel().updateUI();

						if (arraySel != null && arraySel.length > 0)
							((ListViewer) this.getContext().getParentContext()
									.getPanel().getPresentatorForName("items").getViewer()).getTM()
											.setSelectedRows(arraySel);

						InitializedVariable.factory.runMessageEx(
								new InfoMessage(
										"Отчет(ы) поставлен(ы) в очередь на формирование. См. Журнал сформированных отчетов"),
								new BeanViewerAction[] { new MessageOKButton() });
					}
				} else
					super.actionPerformed(nameReport);
			} else {
				InitializedVariable.factory.runMessageEx(
						new WarningMessage(" Отчет '" + nameReport.toString().trim() + "' не найден."),
						new BeanViewerAction[] { new MessageOKButton() });
			}
		} else {
			InitializedVariable.factory.runMessageEx(new WarningMessage("Не выбраны объекты."),
					new BeanViewerAction[] { new MessageOKButton() });
		}

	}

	/**
	 * запустить отчет (параметр id - один или список)
	 * 
	 * @param TuningEntityId
	 * @param parameters
	 * @return true, если при запуске отчета возникла ошибка
	 */
	protected boolean runReportOnProxy(Long TuningEntityId, BirtParameter[] parameters) {
		// Returns true when an error was reported to the user; false means the report was queued
		// without any error text.
		boolean error = true;
		String errorMessage = "";
		try {
			Integer rez = birtWSProxy.runReport(InitializedVariable.context, TuningEntityId, parameters); // поставить
																											// отчет
																											// в
																											// очередь
																											// на
																											// формирование.
			if (rez.intValue() > 0) {
				errorMessage = "При формировании отчета возникли ошибки. См. logger.";
			}
		} catch (SOAPException se) {
			errorMessage = MessagesUtils.formatMessage(se.getDetailMessage());
		} catch (Exception e) {
			errorMessage = MessagesUtils.formatMessage(e.getMessage());
		}

		// Success is decided solely by an empty error text, so an exception whose formatted
		// message is blank is treated as success.
		if (!errorMessage.trim().equals("")) {

			InitializedVariable.getFactory(this.getContext().getKeyPage()).runMessageEx(
					new ErrorMessage("Ошибка", new String[] { errorMessage }), new BeanViewerAction[] { new MessageOKButton() });

		} else
			error = false;

		return error;
	}

	/**
	 * наименование файла отчета с расширением rptdesign (для проверки, нужно
	 * ли сохранять примечание перед запуском отчета, либо это уже сделано
	 * др.обработчиком перед постановкой отчета на сервере)
	 */
	protected abstract String getFileRptdesign();

	/**
	 * параметр отчета, хранящий идентификатор(ы) объекта(ов)
	 */
	protected abstract String getNameParameterOfId();

	/**
	 * обновить примечание для объектов
	 */
	protected abstract void updateSelObject(Map<Object, Boolean> mapObjError);

	/**
	 * получить список идентификаторов объектов (если isListIds()=true, иначе по
	 * 1му)
	 * 
	 * @param listSelectedObject
	 * @return
	 */
	protected abstract Long[] getListIdObject(List<Object> listSelectedObject);

	/**
	 * получить идентификатор (если isListIds()=false, иначе список)
	 * 
	 * @param obj
	 * @return
	 */
	protected abstract String getStrIdObject(Object obj);

	/**
	 * нужно формировать список идентификаторов объектов или нет
	 * 
	 * @return
	 */
	protected abstract boolean isListIds();

	/**
	 * Добавить дополнительные параметры
	 * 
	 * @param parameters
	 */
	protected abstract void addExtParams(BirtParameter[] parameters);

	// ////////////////////////////////////////////////////////////////////////////
	// вспомогательные не зависимые методы

	/**
	 * Получить строку с идентификаторами объектов (для подстановки в отчет).
	 * 
	 * @param ids
	 * @return строка вида 12353,86874,99877
	 */
	public static String idListToString(Long[] ids) {
		// Builds a comma-separated list with no trailing comma, e.g. {12353, 86874, 99877} gives
		// "12353,86874,99877". A null element appears as "null"; null or empty input gives "".
		String rez = "";
		try {
			if (ids == null || ids.length == 0)
				return rez;
			rez = "";
			for (int i = 0; i < ids.length - 1; i++) {
				rez = rez.concat(String.valueOf(ids[i]).trim()).concat(",");
			}

			rez = rez.concat(String.valueOf(ids[ids.length - 1]).trim()).concat("");

		} catch (Exception e) {
			return rez;
		}
		return rez;
	}

	/**
	 * узнать наименование файла плагина по названию плагина.
	 * 
	 * @param pluginExtensionName
	 *            - расшерение плагина
	 * @return
	 */
	public static String getPluginFileName(String pluginExtensionName) {

		if (pluginExtensionName != null) {
			PluginsWSProxy proxyPlugin = (PluginsWSProxy) CurrentProxyFactory.getProxy(Plugins.class);
			PluginsSearchCriteria scPlugin = (PluginsSearchCriteria) proxyPlugin._getSearchCriteriaTemplate();
			// Wildcards on both sides make this a substring match on the plugin name; the first
			// match's main class is returned, or null when there is no match or the name is null.
			scPlugin.setName("*" + pluginExtensionName + "*"); // устанавливаем
																// критерий
																// поиска

			SearchResultList res = proxyPlugin.getPlugins(InitializedVariable.context, scPlugin); // возвращаем
																									// список
																									// с
																									// критерием
																									// поиска.
			if (res.getObjList() != null && res.getObjList().length > 0) {
				Plugins pl = (Plugins) res.getObjList()[0];
				return pl.getMainClass();
			}
		}
		return null;
	}

}
