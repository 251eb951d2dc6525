/*
 * Finds and runs a report for one object. send2Run looks up a plugin whose main class name
 * contains the design file name, then the tuning entity whose class name contains that plugin's
 * name. It loads that entity's settings and starts the report with the object id, the current date
 * and showReportImmediately set to 1. Before the lookups, checkImmediately sets the report viewer
 * to open and show reports immediately. actionPerformed does nothing here; Save2WordCard and
 * Save2WordEscorted override it to save the request and then call send2Run.
 */
package ru.raltezo.vms.ui.request;

import java.text.SimpleDateFormat;
import java.util.Date;

import ru.raltezo.common.client.application.ShowReport;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.core.PluginsWSProxy;
import ru.branerix.client.soap.proxy.core.ReportBirtWSProxy;
import ru.branerix.client.soap.proxy.core.TuningWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.BirtParameter;
import ru.branerix.ws.objects.core.PluginsSearchCriteria;
import ru.branerix.ws.objects.core.TuningEntitySearchCriteria;
import ru.branerix.ws.objects.core.entities.Plugins;
import ru.branerix.ws.objects.core.entities.TuningEntity;

/**
 * Сохраняет заявку в Word.
 **/

public class Save2Word extends BeanViewerAction<PanelContext> {

    /**
     * Left empty here; the subclasses supply the behaviour.
     */
    @Override
    public void actionPerformed(Object message) {
        // Затычка
    }

    /**
     * If either lookup finds nothing, an error dialog is shown and the method returns without
     * running a report.
     */
    public void send2Run(String nameDesign, String varName, Long objectId) {
        // Runs before the lookups so the viewer settings are in place by the time the report is
        // started.
        checkImmediately();
        SimpleDateFormat dfs = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
        ReportBirtWSProxy birtWSProxy = new ReportBirtWSProxy(
                CurrentProxyFactory.getCurrentSOAPConnection());
        PluginsWSProxy pluginWSProxy = (PluginsWSProxy) CurrentProxyFactory
                .getProxy(Plugins.class);
        PluginsSearchCriteria scPlugin = new PluginsSearchCriteria();
        // Wildcards on both sides make this a contains match; when several plugins match, the
        // first one returned is used.
        scPlugin.setMainClassName("*"+nameDesign+"*");
        SearchResultList sr = pluginWSProxy.getPlugins(
                InitializedVariable.context, scPlugin);
        if (sr.isEmpty()) {
            InitializedVariable.factory
            .runMessageEx(
                    new ErrorMessage(
                            " Отчет с шаблоном '"+nameDesign+"' не найден."),
                            new BeanViewerAction[] { new MessageOKButton() });
            return;
        }
        // The name is trimmed because it becomes part of the next wildcard pattern.
        String nameReport = ((Plugins) sr.getObjList()[0]).getName().trim();
        // Ищем TuningEntity
        TuningWSProxy proxy = (TuningWSProxy) CurrentProxyFactory
                .getProxy(TuningEntity.class);
        TuningEntitySearchCriteria sc = new TuningEntitySearchCriteria();
        sc.setClassName("*" + nameReport + "*");
        sr = proxy.getList(InitializedVariable.context, sc);
        if (sr.isEmpty()) {
            InitializedVariable.factory.runMessageEx(
                    new ErrorMessage(" Отчет '" + nameReport
                            + "' не настроен."),
                            new BeanViewerAction[] { new MessageOKButton() });
            return;
        }

        // Загружаем настройку отчета
        TuningEntity currentTE = proxy.getCurrentObject(
                InitializedVariable.context,
                ((TuningEntity) sr.getObjList()[0]).getId());

        // Запуск записи отчета
        BirtParameter[] parameters = new BirtParameter[3];
        // Slot 0 carries the object id under the caller's parameter name; String.valueOf turns a
        // null id into the text "null".
        BirtParameter bp0 = new BirtParameter();
        bp0.setName(varName);
        bp0.setValue(String.valueOf(objectId));
        parameters[0] = bp0;
        BirtParameter bp1 = new BirtParameter();
        bp1.setName("_date_");
        bp1.setValue(dfs.format(new Date()));
        parameters[1] = bp1;
        // Добавляем параметр
        BirtParameter bp2 = new BirtParameter();
        // Slot 2, with value 1, asks for the finished report to be shown at once.
        bp2.setName("showReportImmediately");
        bp2.setValue(String.valueOf(1));
        parameters[2] = bp2;
        birtWSProxy.runReport(InitializedVariable.context,
                currentTE.getId(), parameters);
    }

    /**
     * Returns early only when both viewer flags and the global InitializedVariable.showImmediately
     * are on. If either flag is off and the global flag is on, the viewer is told to stop first;
     * then both flags are set and the viewer is reinitialised. Example: open on, show off, global
     * on gives stop, set, reinit; both flags on with global off gives only set and reinit.
     */
    private void checkImmediately() {
        ShowReport showReport = ShowReport.getInstance(getContext().getKeyPage());
        boolean showImmediately = showReport.isShowImmediately();
        boolean openImmediately = showReport.isOpenImmediately();
        if (openImmediately && showImmediately && InitializedVariable.showImmediately) {
            return;
        }
        boolean restartRequired = false;
        if (openImmediately == false) {
            restartRequired = true;
        }
        if (showImmediately == false) {
            restartRequired = true;
        }
        if (restartRequired && InitializedVariable.showImmediately) {
            showReport.setStopReportShow(true);
        }
        if (restartRequired || !InitializedVariable.showImmediately) {
            showReport.setOpenImmediately(true);
            showReport.setShowImmediately(true);
            showReport.initShowReport();
        }
    }

    @Override
    public String getHint() {
        return new String("Сохранить в Word");
    }
    @Override
    public String getIcon() {
        return ResourceStrings.btDocWord;
    }
    /**
     * Returning true lets this action take part in form validation.
     */
    public boolean isFormValidatorAcceptor() {
        return true;
    }

}
