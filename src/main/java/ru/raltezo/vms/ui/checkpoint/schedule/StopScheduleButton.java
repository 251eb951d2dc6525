/*
 * Stops the polling loop started by StartScheduleButton by clearing its shared static flag.
 */
package ru.raltezo.vms.ui.checkpoint.schedule;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.action.PanelContext;

public class StopScheduleButton extends PanelContext.CancelButton{

	@Override
	public void actionPerformed(Object arg0) {
		// Takes effect only after the running loop finishes its current sleep.
		StartScheduleButton.setCheckStatus(false);
	}

	@Override
	public String getHint() {
		return "Стоп получения данных по отмеченным КТ";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btStopBlue;
	}

	@Override
	public String getName() {
		return "";
	}

}
