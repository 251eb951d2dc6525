/*
 * Keeps a testing report's date fields in step with the protocol status just picked on the
 * enclosing panel. The action reads the status from the parent panel's "status" viewer and
 * compares it with the three statuses held by DeviceTestingReportList. For a match, it stamps the
 * current date into that status's own date field, but only when the edited report has no date
 * there yet. It then redraws the other two date fields. It does nothing without a viewer context
 * and its parent.
 */
package ru.raltezo.vms.ui.transport.report;

import java.util.Date;

import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.DeviceTestingReport;
import ru.branerix.ws.objects.vms.entities.StatusOfTestingProtocol;

public class SetProtocolStatus extends BeanViewerAction<ViewerContext> {
    @Override
    public void actionPerformed(Object message) {
        // Every later step reads the panel and the edited object through the parent context, so
        // both must be present.
        if (getContext() != null && getContext().getParentContext() != null) {
            StatusOfTestingProtocol status =
                (StatusOfTestingProtocol) getContext().getParentContext().getPanel().getPresentatorForName("status").getViewer()
                    .getValue();


          if (status != null) {

              // The second status goes with the date of issue, so that is the field stamped here.
              if (status.equals(DeviceTestingReportList.secondStatus)) {
                DeviceTestingReport dtr =
                  (DeviceTestingReport) getContext().getParentContext().getObject();
                // The emptiness test reads the report object, not the viewer, so a date already
                // stored on the report is never overwritten.
                if (dtr.getDateOfIssue() == null) {
                    getContext().getParentContext().getPanel().getPresentatorForName("dateOfIssue")
                      .getViewer().setValue(new Date());
                }
                getContext().getParentContext().getPanel()
                  .updateUIForPresentatorName("dateOfCancellation");
    
                getContext().getParentContext().getPanel().updateUIForPresentatorName("reportDate");
              }

              // The third status goes with the date of cancellation.
              if (status.equals(DeviceTestingReportList.thirdStatus)) {
                DeviceTestingReport dtr =
                  (DeviceTestingReport) getContext().getParentContext().getObject();
                if (dtr.getDateOfCancellation() == null) {
                    getContext().getParentContext().getPanel().getPresentatorForName("dateOfCancellation")
                      .getViewer().setValue(new Date());
                }
                getContext().getParentContext().getPanel()
                  .updateUIForPresentatorName("dateOfIssue");
                getContext().getParentContext().getPanel().updateUIForPresentatorName("reportDate");
              }
              // The first status goes with the report date.
              if (status.equals(DeviceTestingReportList.firstStatus)) {
                DeviceTestingReport dtr =
                  (DeviceTestingReport) getContext().getParentContext().getObject();
                if (dtr.getReportDate() == null) {
                    getContext().getParentContext().getPanel().getPresentatorForName("reportDate")
                      .getViewer().setValue(new Date());
                }
                getContext().getParentContext().getPanel()
                  .updateUIForPresentatorName("dateOfIssue");
                getContext().getParentContext().getPanel()
                  .updateUIForPresentatorName("dateOfCancellation");
              }
          }
        }

    }
}
