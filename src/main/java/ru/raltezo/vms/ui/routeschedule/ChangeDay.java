/*
 * When a weekday flag of a schedule is edited, copies that flag to every run linked to the
 * schedule and saves each run right away. The edited field is first written into the schedule
 * object, so the new flag value is read from it. Each link then gets only the flag whose property
 * name matches the edited field and is saved through the run proxy, and the links view is redrawn.
 */
package ru.raltezo.vms.ui.routeschedule;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RouteScheduleRunWSProxy;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleRunExt;

/**
 * При сохранении у сменного расписания дней его выходы тоже сохраняются
 *
 *
 */
public class ChangeDay extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
		// Skipped while initializing is set, so no runs are changed or saved then.
		if (!this.initializing) {
			RouteScheduleRunWSProxy rsrproxy = CurrentProxyFactory
					.getProxy(RouteScheduleRun.class);

			FieldPresentation fp = ((ViewerContext) getContext())
					.getPresentator();
			((PanelContext) ((ViewerContext) getContext()).getParentContext())
					.getPanel().updateField(fp);
			RouteScheduleExt rs = (RouteScheduleExt) ((PanelContext) ((ViewerContext) getContext())
					.getParentContext()).getObject();
			// With no links, nothing is saved, but the links view is still redrawn.
			if (rs != null && rs.getLinks() != null && rs.getLinks().size() > 0) {

				for (int i = 0; i < rs.getLinks().size(); i++) {
					// Важно заполнить дни у расписания и у рейсов
					if (fp.getProperty().equals("runOnMonday")) {
						((RouteScheduleRunExt) rs.getLinks().get(i))
								.setRunOnMonday(rs.getRunOnMonday());
					}
					if (fp.getProperty().equals("runOnTuesday")) {
						((RouteScheduleRunExt) rs.getLinks().get(i))
								.setRunOnTuesday(rs.getRunOnTuesday());
					}
					if (fp.getProperty().equals("runOnWednesday")) {
						((RouteScheduleRunExt) rs.getLinks().get(i))
								.setRunOnWednesday(rs.getRunOnWednesday());
					}
					if (fp.getProperty().equals("runOnThursday")) {
						((RouteScheduleRunExt) rs.getLinks().get(i))
								.setRunOnThursday(rs.getRunOnThursday());
					}

					if (fp.getProperty().equals("runOnFriday")) {
						((RouteScheduleRunExt) rs.getLinks().get(i))
								.setRunOnFriday(rs.getRunOnFriday());
					}

					if (fp.getProperty().equals("runOnSaturday")) {
						((RouteScheduleRunExt) rs.getLinks().get(i))
								.setRunOnSaturday(rs.getRunOnSaturday());
					}
					if (fp.getProperty().equals("runOnSunday")) {
						((RouteScheduleRunExt) rs.getLinks().get(i))
								.setRunOnSunday(rs.getRunOnSunday());
					}

					// Each run is saved separately, so if a save throws part way through, the runs
					// before it stay saved.
					rsrproxy.save(InitializedVariable.context,
							(RouteScheduleRun) rs.getLinks().get(i));
				}
			}
			((PanelContext) ((ViewerContext) getContext()).getParentContext())
					.getPanel().updateUIForPresentatorName("links");

		}

	}

}
