/*
 * Toolbar action that marks each selected waybill run, saves it through the run web-service proxy,
 * reports any runs that failed to save, and writes an event-log record naming the waybill and the
 * runs that did save. Subclasses change the result by overriding setMark, which actionPerformed
 * calls once per run, and getDescription, which it calls once for the log text. The panel is
 * redrawn at the end even when nothing was selected.
 */
package ru.raltezo.vms.ui.waybill;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.HelpUtils;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.WaybillRunWSProxy;
import ru.branerix.ws.objects.vms.entities.WaybillRun;
import ru.branerix.ws.objects.vms.entities.ext.WayBillExt;
import ru.branerix.ws.objects.vms.entities.ext.WaybillRunExt;

public class SetRegularyButton extends BeanViewerAction<ViewerContext> {
	/**
	 * Date pattern for the waybill date in the log record, and time pattern for each run's
	 * departure-return span.
	 */
	DateFormat df_date = new SimpleDateFormat("dd.MM.yyyy");
	DateFormat df_time = new SimpleDateFormat("HH:mm");

	/**
	 * Inserted between two fixed phrases of the log text, so its leading and trailing spaces are
	 * needed.
	 */
	protected String getDescription() {
		return " регулярными ";
	}

	/**
	 * Hook called on each run after its label is built and before it is saved; here both flags
	 * become 1.
	 */
	protected void setMark(WaybillRunExt wbr) {
		wbr.setThisRegular(1);
		wbr.setThisFact(1);
	}

	@Override
	public void actionPerformed(Object message) {
		// The panel is fetched before the selection check because it is redrawn at the end whether
		// or not the list was empty.
		UISetter panel = getContext().getParentContext().getPanel();
		List<?> list = getContext().getPresentator().getSelectedItems();
		if (list != null && !list.isEmpty()) {
			WaybillRunWSProxy proxy = (WaybillRunWSProxy) CurrentProxyFactory.getProxy(WaybillRun.class);
			String runs = new String("");
			String failed = new String("");
			boolean hasFailed = false;
			for (Object object : list) {
				// A failure on one run does not stop the remaining runs from being marked and
				// saved.
				String run = new String("");
				try {
					WaybillRunExt wbr = (WaybillRunExt) object;
					if (wbr != null) {
						// The label is built before the save so a run that fails can still be
						// named, e.g. route 12 leaving 06:30 and returning 14:15 gives "12
						// (06:30-14:15)  ".
						run = run.concat((wbr.getRoute() != null ? wbr.getRoute().getNum() : "") + " ");
						if (wbr.getRunAt() != null && wbr.getReturnAt() != null) {
							run = run.concat("(" + df_time.format(wbr.getRunAt()) + "-" + df_time.format(wbr.getReturnAt()) + ")  ");
						}
					}
					// If the selected item is null, this call throws, the catch adds its empty
					// label to the failures, and the loop moves on.
					setMark(wbr);
					// Only runs whose save returns normally are added to the log list below;
					// failed runs appear only in the error message.
					wbr = (WaybillRunExt) proxy._universalSave(InitializedVariable.context, wbr);
					runs = runs.concat(run);
				} catch (Exception e) {
					hasFailed = true;
					failed = failed.concat(run);
				}
			}
			if (hasFailed) {
				InitializedVariable.factory.runMessageEx(new ErrorMessage("Не удалось сохранить выходы: " + failed), new BeanViewerAction[] {new MessageOKButton()});
			}

			// The log record is written only when the parent panel holds an object, and the cast
			// expects that object to be a WayBillExt.
			if (getContext() != null
					&& getContext().getParentContext() != null
					&& getContext().getParentContext().getPanel() != null
					&& getContext().getParentContext().getPanel().getObject() != null)
			{
				WayBillExt temp = (WayBillExt) getContext().getParentContext().getPanel().getObject();
				String str = new String("Установка");
				str = str.concat(getDescription());
				str = str.concat("выходов путевого листа ");
				// Waybill index and date are each optional; when one is missing its part of the
				// text is skipped, and the run labels follow directly.
				if (temp != null &&
						temp.getWaybillIndex() != null) {
					str = str.concat(temp.getWaybillIndex().toString());
				}
				if (temp != null &&
						temp.getWaybillDate() != null) {
					str = str.concat(" от " + df_date.format(temp.getWaybillDate()) + ": ");
				}
				str = str.concat(runs);
				HelpUtils.addRecordInEventLog(str);
			}
		}
		panel.updateUI();
	}

	@Override
	public String getHint() {
		return "Пометить регулярными";
	}

	@Override
	public String getName() {
		return "Р";
	}

}
