/*
 * Watches, on a daemon thread per page key, the finished reports owned by the page's user. Each
 * poll collects the ids returned by the server, and ids absent from the previous poll are new
 * reports that show() opens and/or announces. The volatile flags are set from other threads and
 * read by the watcher on each cycle. InitializedVariable.showImmediately mirrors whether a watcher
 * is running.
 */
package ru.raltezo.common.client.application;

import java.awt.Desktop;
import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.plugin.TypeReportViewer;
import ru.raltezo.common.utils.MiscUtils;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.client.soap.proxy.core.ReportBirtDocumentWSProxy;
import ru.branerix.client.soap.proxy.core.ReportTuningWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.ReportBirtDocumentSearchCriteria;
import ru.branerix.ws.objects.core.entities.ReportBirtDocument;
import ru.branerix.ws.objects.core.entities.ReportTuning;

/**
 * Слежение за отчетами пользователя, сформированными на сервере после запуска: о готовом отчете
 * сообщается (showImmediately) и/или он сразу открывается (openImmediately). Опрос раз в
 * TimeUpdateReportShowImmediately секунд (по умолчанию 60).
 */
public class ShowReport {

	/**
	 * One instance per page key, created on first request under the class lock.
	 */
	private static final HashMap<String, ShowReport> instances = new HashMap<String, ShowReport>();

	private final String keyPage;
	private volatile boolean showImmediately;
	private volatile boolean openImmediately;
	private volatile boolean stopReportShow;

	private ShowReport(String keyPage) {
		this.keyPage = keyPage;
	}

	public static synchronized ShowReport getInstance(String keyPage) {
		return instances.computeIfAbsent(keyPage, ShowReport::new);
	}

	public boolean isShowImmediately() {
		return showImmediately;
	}

	public void setShowImmediately(boolean showImmediately) {
		this.showImmediately = showImmediately;
	}

	public boolean isOpenImmediately() {
		return openImmediately;
	}

	public void setOpenImmediately(boolean openImmediately) {
		this.openImmediately = openImmediately;
	}

	public void setStopReportShow(boolean stopReportShow) {
		this.stopReportShow = stopReportShow;
	}

	/**
	 * Does nothing when neither flag is set, so callers must set the flags first. Each call that
	 * gets past this check starts another thread.
	 */
	public void initShowReport() {
		if (!showImmediately && !openImmediately)
			return;
		// Clears an earlier stop request so the new thread runs.
		stopReportShow = false;
		InitializedVariable.showImmediately = true;
		Thread t = new Thread(this::watch, "ShowReport");
		// A daemon thread does not keep the JVM alive at exit.
		t.setDaemon(true);
		t.start();
	}

	private void watch() {
		ReportBirtDocumentWSProxy proxy = CurrentProxyFactory.getProxy(ReportBirtDocument.class, keyPage);
		ReportBirtDocumentSearchCriteria sc = new ReportBirtDocumentSearchCriteria();
		sc.setOwnerIdList(new Long[] { InitializedVariable.getUser(keyPage).getId() });
		sc.setStateReport(2); // завершен
		sc.setCount(Integer.MAX_VALUE);
		// The value is in seconds and converted to milliseconds: "30" gives 30000, and an absent
		// value gives 60000.
		String time = InitializedVariable.runtimeParameters(null).get("TimeUpdateReportShowImmediately");
		long period = time == null ? 60000L : Integer.parseInt(time.trim()) * 1000L;
		// Stays null until the first successful poll. Reports already finished at start are
		// therefore recorded but never shown.
		Set<Long> known = null;
		// The stop flag is checked once per cycle, so a stop takes effect after at most one sleep
		// period.
		while (!stopReportShow) {
			try {
				SearchResultList sr = proxy.getList(InitializedVariable.getContext(keyPage), sc);
				Set<Long> ids = new HashSet<Long>();
				if (!sr.isEmpty())
					for (Object o : sr.getObjList()) {
						ReportBirtDocument d = (ReportBirtDocument) o;
						ids.add(d.getId());
						// A failure to open or announce one report is logged, and the rest of the
						// poll continues.
						if (known != null && !known.contains(d.getId()))
							try {
								show(proxy, d);
							} catch (Exception e) {
								Logger.getLogger(ShowReport.class).error(e.getMessage(), e);
							}
					}
				// Replaced only after a successful poll. After a failed one the old set is kept,
				// and the next poll compares against it.
				known = ids;
				Thread.sleep(period);
			} catch (InterruptedException e) {
				break;
			} catch (Exception e) {
				Logger.getLogger(ShowReport.class).error(e.getMessage(), e);
				try {
					Thread.sleep(period);
				} catch (InterruptedException ie) {
					break;
				}
			}
		}
		// Runs on every exit from the loop, including an interrupt.
		InitializedVariable.showImmediately = false;
	}

	private void show(ReportBirtDocumentWSProxy proxy, ReportBirtDocument d) throws Exception {
		ReportTuning rt = ((ReportTuningWSProxy) CurrentProxyFactory.getProxy(ReportTuning.class, keyPage))
				.getCurrentObject(InitializedVariable.getContext(keyPage), d.getReportId());
		// The report is rendered on the server in the viewer type of its tuning, downloaded, and
		// opened with the desktop's default application.
		if (openImmediately) {
			String url = proxy.renderReport(InitializedVariable.getContext(keyPage), d.getId(), TypeReportViewer.getCurrentValue(rt.getTypeReport()));
			Desktop.getDesktop().open(new File(MiscUtils.fileDownloadFromUrl(url)));
		}
		if (showImmediately)
			InitializedVariable.getFactory(keyPage).runMessageEx(new InfoMessage("Отчет сформирован", rt.getName()),
					new BeanViewerAction[] { new MessageOKButton() });
	}
}
