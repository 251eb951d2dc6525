/*
 * Supplies the FilterSys4ParPanel of the form two context levels up. That form must implement
 * FormWithSubsystemFilter, or the cast fails.
 */
package ru.raltezo.vms.ui.systemparameter;

import ru.branerix.beanviewer.core.Extractor;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ExtractorFilterSys4ParPanel extends Extractor
{
	public Object extract(Object value, Class<?> clManager)
	{
		return ((FormWithSubsystemFilter)getPanelContextManager().getParentContext().getParentContext().getObject()).getFilterSys4ParPanel();
	}

}
