/*
 * Saves the selected reports of the group form when its OK button is pressed. It takes the
 * selected rows, keeps the vehicle ids of rows marked "да", and sends them with the first selected
 * row's report to the web-service proxy in one saveList call. The panel shows a wait cursor during
 * the call. A positive saved count refreshes the grandparent panel, closes the dialog and shows an
 * info message; otherwise a warning is shown and the dialog stays open.
 */
package ru.raltezo.vms.ui.transport.report;

import java.awt.Cursor;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.DeviceTestingReportWSProxy;
import ru.branerix.ws.objects.vms.entities.DeviceTestingReport;

public class DeviceTestingReportGroupSelectedSave extends PanelContext.OKButton {

	/**
	 * Looked up once when the class loads and shared by every instance.
	 */
	private static DeviceTestingReportWSProxy reportproxy = (DeviceTestingReportWSProxy) CurrentProxyFactory
			.getProxy(DeviceTestingReport.class);

	@Override
	public void actionPerformed(Object source) {
		DeviceTestingReportGroupAddForm form = (DeviceTestingReportGroupAddForm)getContext().getObject();
		// Depends on form.pc, which is set only by the form's beforeShow.
		List<Object> listImportSelect = form.pc.getPanel().getPresentatorForName("items").getSelectedItems();
		if (listImportSelect != null && listImportSelect.size()>0) {
			int recCount = 0;

			JPanel panel = (JPanel) ((ru.branerix.beanviewer.core.BeanPanel) InitializedVariable.getFactory(getContext().getKeyPage()).getCurrentPanel(getContext().getKeyPage()))
					.getPanel();
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			try {

				List<Long> idList = new ArrayList<Long>();
				for (Object obj : listImportSelect) {
					DeviceTestingReport4GroupAdd dtr = (DeviceTestingReport4GroupAdd) obj;
					// Rows not marked permitted are skipped but still counted in the total shown
					// later; example: 5 selected, 3 permitted, 3 saved gives "3 из выбранных : 5".
					if (dtr.getStatusAdd().contains("да")) {
						idList.add(dtr.getTransport().getId());
					}
				}
				// Every id shares the report from the first selected row, whether or not that row
				// was permitted; the call is made even when idList is empty.
				recCount = reportproxy.saveList(InitializedVariable.context, ((DeviceTestingReport4GroupAdd)listImportSelect.get(0)).getDeviceTestingReport(),
						idList.toArray(new Long[idList.size()]));

			} finally {
				// Restores the cursor even when saveList throws; the exception then propagates and
				// no message is shown.
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
			if (recCount > 0) {
				getContext().getParentContext().getParentContext().getPanel().updateUI();
				close();
				InitializedVariable.factory.runMessageEx(
						new InfoMessage(" Info ", new String[] { " Создано протоколов : " + recCount + " из выбранных : " + listImportSelect.size() }),
						new BeanViewerAction[] { new MessageOKButton() });
			} else {
				InitializedVariable.factory.runMessageEx(
						new WarningMessage(" Нет доступных для сохранения объектов "),
						new BeanViewerAction[] { new MessageOKButton() });
			}

		}else {
			InitializedVariable.factory.runMessageEx(
					new WarningMessage(" Не выбраны строки для сохранения "),
					new BeanViewerAction[] { new MessageOKButton() });			
		}
	}

	@Override
	public String getName() {
		return "Сохранить выбранные";
	}
}
