/*
 * Shows the list of common system parameter values, narrowed by a subsystem filter panel before
 * display. The class and method annotations tell the bean viewer framework how to build the form:
 * its title, the action buttons, and a filter4system panel read by ExtractorFilterSys4ParPanel.
 * getItems takes the unfiltered list from ListSystemParameterCommon and passes it through the
 * form's own FilterSys4ParPanel. That panel is the instance returned by getFilterSys4ParPanel for
 * FormWithSubsystemFilter. The nested adder opens a separate page for creating a parameter.
 */
package ru.raltezo.vms.ui.systemparameter.form;

import java.util.List;

import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.common.ui.sysdirectories.SearchButtonInListSystemParameter;
import ru.raltezo.common.ui.sysparam.RemoveSystemParameter;
import ru.raltezo.common.ui.usersgroup.common.ListSystemParameterCommon;
import ru.raltezo.common.ui.usersgroup.common.SystemParameterExportButton;
import ru.raltezo.common.ui.usersgroup.common.SystemParameterImportButton;
import ru.raltezo.vms.ui.systemparameter.ExtractorFilterSys4ParPanel;
import ru.raltezo.vms.ui.systemparameter.FilterSys4ParPanel;
import ru.raltezo.vms.ui.systemparameter.FormWithSubsystemFilter;
import ru.raltezo.vms.ui.systemparameter.SystemParameterDirectoryPresentation;
import ru.raltezo.vms.ui.systemparameter.multiplechanges.SystemParameterMultipleChangesButton;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.core.entities.ext.SystemParameterExt;
import ru.branerix.ws.objects.core.entities.ext.SystemParameterValueExt;

/**
 * The view declares an empty actions array, so this form adds no viewer-level buttons such as OK
 * or Cancel.
 */
@ListView(views = @View(title = "Список параметров", actions = { }))
/** Содержит общие системные параметры**/
public class ListSystemParameterWithSubsystem extends ListSystemParameterCommon
implements FormWithSubsystemFilter{

	// Null is passed for the first two superclass arguments, the title text is kept with its
	// leading spaces, and keyPage is forwarded unchanged.
	public ListSystemParameterWithSubsystem(String keyPage)
	{
		super(null,null, "          Общие параметры", keyPage);
	}
	// Adding and removing are gated by the SystemParameterWS save and delete check identifiers,
	// and the editor opens the "edit" view. The filter panel sits at order 20 of the action panel.
	@Override
	@ListField(fields = @Field(title = "Параметры", 
	propertiesField = { 
		"className=ru.branerix.ws.objects.core.entities.ext.SystemParameterValueExt" 
	}, 
	order = 200, 
	panels = @PanelField(actions = { 
		@ActionField(clazz = AdderButtonWithSubsystem.class, checks = @Check(checkId = "SystemParameterWS:save")), 
		@ActionField(clazz = SystemParameterMultipleChangesButton.class), 
		@ActionField(clazz = EditorButton.class, keyView = "edit"), 
		@ActionField(clazz = RemoveSystemParameter.class, checks = @Check(checkId = "SystemParameterWS:delete")),
		@ActionField(clazz = SearchButtonInListSystemParameter.class),
		@ActionField(clazz = SystemParameterExportButton.class),
		@ActionField(clazz = SystemParameterImportButton.class),
		}, classView = @ClassView(name="filter4system", order = 20, clazz = FilterSys4ParPanel.class, 
			extractor = ExtractorFilterSys4ParPanel.class)), 
	content = SystemParameterValueExt.class,
	viewer = ListViewer.class))
	public List<SystemParameterValueExt> getItems()
	{
		// Filtering runs on every call rather than once, so each read of the items uses the
		// panel's current settings.
		return getFilterSys4ParPanel().getFilteredSystemParameterValue(super.getItems());
	}

	// Replaces the default adder step with opening a SystemParameterDirectoryPresentation over
	// SystemParameterExt as a new page in the "filterInList" view, using the current viewer
	// context.
	public static class AdderButtonWithSubsystem extends BeanViewerAction.Adder {

		public void actionPerformed(Object message)
		{
			// If building the presentation or opening the page throws, a message is printed to
			// standard output and no page is opened.
			try {
				SystemParameterDirectoryPresentation form = new SystemParameterDirectoryPresentation(SystemParameterExt.class,
						new ObjectUIList(SystemParameterExt.class));
		        getContext().getPresentator().getViewer().getFactory().newPage(
		        		SystemParameterDirectoryPresentation.class,
		        		SystemParameterDirectoryPresentation.class, 
		                form,
		                getContext(),
		                "filterInList"
		        	);
			} catch (Exception e) {
				System.out.println("Can't create directory presentation: SystemParameterDirectoryPresentation");
			}

		}
	}

	// Each form instance owns one panel, and the same object is handed out on every
	// getFilterSys4ParPanel call.
	private FilterSys4ParPanel filterSys4ParPanel = new FilterSys4ParPanel();

	@Override
	public FilterSys4ParPanel getFilterSys4ParPanel() {
		return filterSys4ParPanel;
	}
}
