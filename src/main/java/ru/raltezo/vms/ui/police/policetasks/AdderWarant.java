/*
 * An add action that creates no new item; it only pushes the parent panel's current edits into
 * that panel's main object.
 */
package ru.raltezo.vms.ui.police.policetasks;

import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class AdderWarant  extends BeanViewerAction.Adder{


@Override
public void actionPerformed(Object e)
{
	getContext().getParentContext().getPanel().updateMainObject();
}

}
