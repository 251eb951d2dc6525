/*
 * Runs the plugins or reports the user picked once the parameter form is confirmed. For each
 * selected tuning entry it reloads the entry from the server, maps the form values onto the
 * entry's variables, and then takes one of three paths: a plugin import, a plugin export, or a
 * BIRT report. Version 2 of the BIRT path queues the report on the server after a status check.
 * Version 1 prepares a URL and opens it in the desktop browser. Plugin results are file paths
 * whose content is shown in an html view. The static fields response and showImmediately are
 * shared by every instance and carry state between entries and calls.
 */
package ru.raltezo.common.ui.pluginsend2form;

import java.awt.Desktop;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.pluginmanager.PluginManager;
import ru.raltezo.common.plugin.CommonPlugin;
import ru.raltezo.common.plugin.Field4PluginSend;
import ru.raltezo.common.plugin.PluginSend2Form;
import ru.raltezo.common.plugin.PluginsVariableFactory;
import ru.raltezo.common.plugin.RunPlugin;
import ru.raltezo.common.utils.MessagesUtils;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.QuestionMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.ServicesConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.client.soap.proxy.core.PluginsWSProxy;
import ru.branerix.client.soap.proxy.core.ReportBirtDocumentWSProxy;
import ru.branerix.client.soap.proxy.core.ReportBirtWSProxy;
import ru.branerix.client.soap.proxy.core.TuningWSProxy;
import ru.branerix.common.FileUtils;
import ru.branerix.common.SysProperties;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.BirtParameter;
import ru.branerix.ws.objects.core.PluginsSearchCriteria;
import ru.branerix.ws.objects.core.SimpleObject;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.core.entities.Plugins;
import ru.branerix.ws.objects.core.entities.TuningEntity;
import ru.branerix.ws.objects.core.entities.ext.ReportTuningExt;

/**
 * The form's confirm button; its label comes from getName.
 */
public class OKButtonPlugins extends PanelContext.OKButton {

	/**
	 * A variable with this name is left out of the main parameter pass and added last, holding the
	 * node id split off the _image_uri value.
	 */
	static String NAME_FOR_NODEID = "_nodeid_forimage";
	static String runReportVersion;
	/**
	 * Only okButton sets this to 1, and the report path resets it to 0 just before asking its
	 * question, so it tells whether the user confirmed.
	 */
	public static int response = 0;
	/**
	 * This is overwritten only when the form has a field with the matching title. Otherwise it
	 * keeps the value left by an earlier entry or call.
	 */
	static Integer showImmediately = 0;
	MessageOKButton okButton = new MessageOKButton() {
		public void actionPerformed(Object message) {
			response = 1;
		}
	};

	public boolean isFormValidatorAcceptor() {
		return true;
	}

	/**
	 * The message is either the form UI itself, in which case the dialog is closed first, or
	 * something else that super handles, after which the UI comes from the context object.
	 */
	@Override
	public void actionPerformed(Object message) {
		PluginSend2FormUI fui = null;
		if (message instanceof PluginSend2FormUI) {
			close();
			fui = (PluginSend2FormUI) message;
		} else {
			super.actionPerformed(message);
			fui = (PluginSend2FormUI) (getContext().getObject());
		}
		PluginSend2Form f = fui.getSend2Form();

		ReportBirtWSProxy birtWSProxy = new ReportBirtWSProxy(ServicesConnection
				.getConnection(InitializedVariable.getAppShortName(getContext().getKeyPage())));
		String runReportVersion = SysProperties.getProperty("run.report.version", "2");

		List<Object> list = fui.getList();
		Integer typeOperation = fui.getTypeOperation();
		TuningWSProxy proxy = (TuningWSProxy) CurrentProxyFactory.getProxy(TuningEntity.class,
				(getContext().getKeyPage()));
		// Each selected entry is processed on its own; a continue skips just that entry.
		for (int i = 0; i < list.size(); i++) {

			TuningEntity currentTE = proxy.getCurrentObject(
					InitializedVariable.getContext(getContext().getKeyPage()),
					(((TuningEntity) (list.get(i))).getId()));
			String typeReport = "";
			// typeOperation is reread from the form here, so a switch to REPORT_BIRT for one entry
			// does not carry over to the next.
			typeOperation = fui.getTypeOperation();
			// Types 2 and 3 are switched to REPORT_BIRT when the plugin type contains "birt"; the
			// switch applies to this entry only because typeOperation is reset inside the
			// loop.
			if (RunPlugin.EXPORT.equals(typeOperation)
					|| RunPlugin.REPORT.equals(typeOperation)) {
				Plugins plugins = ((ReportTuningExt) currentTE).getPlugin();
				if (plugins.getType().toLowerCase().indexOf("birt") >= 0) {
					typeOperation = RunPlugin.REPORT_BIRT;
				}
			}

			String repName = null;

			String err = "";
			try {
				CommonPlugin integr = null;
				// A plugin instance is created only for operation codes below REPORT_BIRT, and the
				// same condition guards setRezFields and setTuningEntity.
				if (typeOperation < RunPlugin.REPORT_BIRT) {
					integr = (CommonPlugin) PluginManager.getInstance()
							.getPluginInstance("*" + currentTE.getClassName() + "*");
				}
				IntegrationTuningVar[] listVar = currentTE.getListVar();
				// rezFields maps a variable's npp to the form value whose key the class's link
				// table gives. For example, with npp 3 linked to form key 7, the result is {3:
				// value of key 7}. Without a link table the map stays empty.
				HashMap<Integer, Object> rezFields = new HashMap<Integer, Object>();
				if (listVar != null && listVar.length > 0) {
					HashMap link = fui.getLink().get(currentTE.getClassName());
					if (link != null) {
						for (int j = 0; j < listVar.length; j++) {
							rezFields.put(listVar[j].getNpp(), f.getRezFields().get(link.get(listVar[j].getNpp())));
						}
					}
				}

				// The show-after-generation flag is read from whichever form field carries that
				// exact title.
				if (f.getListFields() != null && f.getListFields().size() > 0) {
					for (Integer key : f.getListFields().keySet()) {
						if (f.getListFields().get(key).getTitle().equals("Показывать после формирования")) {
							showImmediately = (Integer) f.getRezFields().get(key);
						}
					}
				}
				if (typeOperation < RunPlugin.REPORT_BIRT) {
					integr.setRezFields(rezFields);
					integr.setTuningEntity(currentTE);
				}

				// IMPORT calls importData, EXPORT and REPORT call exportData, and every other code
				// takes the BIRT branch, which sets repName to "" so that no file is shown
				// afterwards.
				if (RunPlugin.IMPORT.equals(typeOperation)) {
					repName = integr.importData();
				} else if (!RunPlugin.EXPORT.equals(typeOperation)
						&& !RunPlugin.REPORT.equals(typeOperation)) {
					repName = "";
					String siteBirtOnServer = SysProperties.getProperty("birt.external.url", "");
					// Version 1 builds its URL from birt.external.url, so an entry is skipped with
					// an error when that property is blank.
					if (siteBirtOnServer.trim().equals("") && "1".equals(runReportVersion.trim())) {
						InitializedVariable.getFactory(getContext().getKeyPage()).runMessageEx(
								new ErrorMessage("В prop-файле не прописан параметр birt.external.url\n - адрес к BIRT."),
								new BeanViewerAction[] { new MessageOKButton() });
						continue;
					}
					java.util.List<BirtParameter> param = new ArrayList<BirtParameter>();
					if (listVar != null && listVar.length > 0) {
						HashMap<Integer, Integer> link = fui.getLink()
								.get(currentTE.getClassName());
						// Visible variables take their value from the form. Hidden ones stay null
						// here and are computed later from the whole variable list.
						Object[] listRez = new Object[listVar.length];
						for (int k = 0; k < listVar.length; k++) {
							if (Integer.valueOf(1).equals(listVar[k].getVisible())) {
								listRez[k] = f.getRezFields().get(link.get(listVar[k].getNpp()));
							} else {
								listRez[k] = null;
							}
						}
						String nodeId = "0";

						for (int j = 0; j < listVar.length; j++) {
							String varName = listVar[j].getVarname().trim();
							if (varName.equalsIgnoreCase(NAME_FOR_NODEID)) {
								continue;
							}
							BirtParameter bp = new BirtParameter();
							bp.setName(varName);
							if (Integer.valueOf(1).equals(listVar[j].getVisible())) {
								// Single quotes are doubled, so O'Neil becomes O''Neil.
								bp.setValue(PluginsVariableFactory
										.valueToString(listVar[j].getTypeVar(), listRez[j]).replaceAll("'", "''"));
							} else {
								String rez = PluginsVariableFactory.calcValueToString(listVar[j].getTypeVar(), listVar, listRez).replaceAll("'",
										"''");
								// A value such as "path***42" is split into "path" for the
								// parameter and "42" for nodeId. A marker at position 0 is not
								// split.
								if (varName.equalsIgnoreCase("_image_uri") && rez.indexOf("***") > 0) {
									nodeId = rez.substring(rez.indexOf("***") + 3);
									rez = rez.substring(0, rez.indexOf("***"));
								}
								bp.setValue(rez);
							}
							param.add(bp);
						}
						// The node-id parameter goes after all the others and holds "0" when no
						// split happened. Only the first matching variable is used.
						for (int j = 0; j < listVar.length; j++) {
							if (listVar[j].getVarname().equalsIgnoreCase(NAME_FOR_NODEID)) {
								BirtParameter bp = new BirtParameter();
								bp.setName(listVar[j].getVarname());
								bp.setValue(nodeId);
								param.add(bp);
								break;
							}
						}
					}
					BirtParameter[] parameters = param.toArray(new BirtParameter[param.size()]);

					java.net.URI uri = null;
					if ("2".equals(runReportVersion.trim())) {
						SimpleObject check = birtWSProxy.checkReportIsRun(
								InitializedVariable.getContext(getContext().getKeyPage()),
								currentTE.getId(), parameters);
						// Status "2" ends the whole method, not just this entry, so the remaining
						// entries are not run.
						if ("2".equals(check.getName().trim())) {// отчет формируется - уходим и ждем
							InitializedVariable.getFactory(getContext().getKeyPage())
									.runMessageEx(new InfoMessage("Отчет с такими параметрами формируется. Ждите..."),
											new BeanViewerAction[] { new MessageOKButton() });
							return;
						} else if ("1".equals(check.getName().trim()) || "3".equals(check.getName().trim())) {//отчет в очереди на выполнение или сформирован - удалить?
							// The question is asked with okButton. If the user cancels, response
							// stays 0 and the entry is skipped. If the user confirms, the existing
							// document with the check id is deleted and the report is run again.
							response = 0;
							String mess = "Отчет находиться в очереди на выполнение.";
							if ("3".equals(check.getName().trim())) {
								mess = "Отчет уже сформирован.";
							}
							InitializedVariable.getFactory(getContext().getKeyPage()).runMessageEx(
									new QuestionMessage(
											mess + "\n" + " Удалить из списка и выполнить отчет снова?"),
									new BeanViewerAction[] { okButton,
											new MessageCancelButton() });
							if (response == 0)
								continue;

							ReportBirtDocumentWSProxy birtDocProxy = new ReportBirtDocumentWSProxy(
									ServicesConnection
											.getConnection(InitializedVariable.getAppShortName(getContext().getKeyPage())));
							birtDocProxy.delete(
									InitializedVariable.getContext(getContext().getKeyPage()),
									check.getId());
						}

						// The parameters are copied into a list so that showReportImmediately can
						// be appended when the flag is positive.
						List<BirtParameter> paramN = new ArrayList<BirtParameter>();
						for (int j = 0; j < parameters.length; j++) {
							paramN.add(parameters[j]);
						}

						if (showImmediately > 0) {
							BirtParameter bp = new BirtParameter();
							bp.setName("showReportImmediately");
							bp.setValue(String.valueOf(showImmediately));
							paramN.add(bp);
						}

						BirtParameter[] parametersN = paramN
								.toArray(new BirtParameter[paramN.size()]);

						String errorMessage = "";

						try {
							Integer rez = birtWSProxy.runReport(
									InitializedVariable.getContext(getContext().getKeyPage()),
									currentTE.getId(), parametersN);
							// A positive return code from runReport is reported as an error and
							// the entry is skipped.
							if (rez.intValue() > 0) {
								errorMessage = "При формировании отчета возникли ошибки. См. logger.";
							}
						} catch (SOAPException se) {
							errorMessage = MessagesUtils.formatMessage(se.getDetailMessage());
						} catch (Exception e) {
							errorMessage = MessagesUtils.formatMessage(e.getMessage());
						}
						if (!errorMessage.trim().equals("")) {
							InitializedVariable.getFactory(getContext().getKeyPage())
									.runMessageEx(new ErrorMessage("Ошибка", new String[] { errorMessage }),
											new BeanViewerAction[] { new MessageOKButton() });
							continue;
						}
					}

					else { //здесь версия 1 - uri

						// Version 1 finds the plugin by name pattern, has the server prepare the
						// report with the first match's id, and builds a run URL on the external
						// BIRT address.
						PluginsWSProxy pluginsWSProxy = (PluginsWSProxy) CurrentProxyFactory.getProxy(Plugins.class,
								(getContext().getKeyPage()));
						PluginsSearchCriteria pluginsSC = new PluginsSearchCriteria();
						pluginsSC.setName("*" + currentTE.getClassName() + "*");
						SearchResultList sr = pluginsWSProxy.getPlugins(
								InitializedVariable.getContext(getContext().getKeyPage()), pluginsSC);
						if (sr.isEmpty()) {
							InitializedVariable.getFactory(getContext().getKeyPage()).runMessageEx(
									new ErrorMessage("Не удалось найти отчет с именем" + currentTE.getClassName()),
									new BeanViewerAction[] { new MessageOKButton() });
							continue;
						}

						String url = birtWSProxy.prepareReport(
								InitializedVariable.getContext(getContext().getKeyPage()),
								((Plugins) sr.getObjList()[0]).getId(), parameters);

						uri = new java.net.URI(
								siteBirtOnServer + "/run?" + typeReport + "__report=" + url);
					}
					// uri is set only on the version-1 path. When Desktop is not supported,
					// nothing is opened.
					if (uri != null) {
						try {
							Desktop desktop = null;
							if (Desktop.isDesktopSupported()) {
								desktop = Desktop.getDesktop();
							}

							if (desktop != null) {
								desktop.browse(uri);
							}
						} catch (java.io.IOException ioe) {
							ioe.printStackTrace();
						}
					}
				} else {
					repName = integr.exportData();
				}
			} catch (Exception e) {
				e.printStackTrace();
				e.getMessage();
				err = e.getMessage();
			}
			// A null result shows an error naming the entry. A non-empty result is treated as a
			// file path, and its content is copied into the html view from the panel's factory.
			if (repName == null) {
				UIFactory<?> factory = getContext().getPanel().getFactory();
				factory.runMessageEx(
						new ErrorMessage(
								" Произошла ошибка при выполнении плагина: \n" + currentTE.getName() + " \n" + err),
						new BeanViewerAction[] { new MessageOKButton() });
			} else if (!repName.trim().equals("")) {
				try {
					FileUtils.copy(new FileInputStream(repName),
							getContext().getPanel().getFactory().browse("html"));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * The button label, which means "Continue".
	 */
	public String getName() {
		return "Продолжить";
	}
}
