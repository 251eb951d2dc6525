/*
 * Wraps one MessageWithCheckPoint and shows it through the shared message factory with no extra
 * actions. When isRemove is true it requests the addRemove view, which adds the Remove button;
 * otherwise it uses the default view.
 */
package ru.raltezo.vms.ui.messagewithcheckpoint;

import java.awt.geom.Point2D;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.ws.objects.vms.entities.CheckPoint;

public class RunMessageWithCheckPoint {

    final MessageWithCheckPoint[] messages = new MessageWithCheckPoint[1];
    boolean isRemove = false;

    public RunMessageWithCheckPoint(CheckPoint rest, Point2D point, boolean isRemove) {
        messages[0] = new MessageWithCheckPoint(rest, point);
        this.isRemove = isRemove;
    }

    public void beginShow() {

        if (isRemove) {
            InitializedVariable.factory.runMessageEx("addRemove", messages[0], new BeanViewerAction[0]);

        } else {
            InitializedVariable.factory.runMessageEx(messages[0], new BeanViewerAction[0]);
        }
    }

    public void close() {

    }
}
