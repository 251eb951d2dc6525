/*
 * Lists the system parameter values of a single rights owner, either a user or a group, and passes
 * them through a subsystem filter before display. SysParamWithSubsystemOfUserOrGroupButton creates
 * it with the owner, a group flag and the page key, and ListSystemParameterForOwner supplies the
 * owner's items. getItems filters those items through the form's own FilterSys4ParPanel. Unlike
 * the common list, this view adds OK and Cancel buttons, and its action panel reuses the common
 * list's adder and editor.
 */
package ru.raltezo.vms.ui.systemparameter.form;

import java.util.List;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.raltezo.common.ui.sysdirectories.SearchButtonInListSystemParameter;
import ru.raltezo.common.ui.sysparam.RemoveSystemParameter;
import ru.raltezo.common.ui.usersgroup.common.ListSystemParameterCommon;
import ru.raltezo.common.ui.usersgroup.common.ListSystemParameterForOwner;
import ru.raltezo.common.ui.usersgroup.common.SystemParameterExportButton;
import ru.raltezo.common.ui.usersgroup.common.SystemParameterImportButton;
import ru.raltezo.vms.ui.systemparameter.ExtractorFilterSys4ParPanel;
import ru.raltezo.vms.ui.systemparameter.FilterSys4ParPanel;
import ru.raltezo.vms.ui.systemparameter.FormWithSubsystemFilter;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.branerix.ws.objects.core.entities.ext.SystemParameterValueExt;

/**
 * OKButtonLocate and Cancel are viewer-level actions for the whole page, separate from the list's
 * own action panel below.
 */
@ListView(views = @View(title = "Список параметров", actions = { 
		@ActionViewer(clazz = OKButtonLocate.class), 
		@ActionViewer(clazz = Cancel.class) }))
public class ListSystemParameterWithSubsystemForOwner extends ListSystemParameterForOwner
implements FormWithSubsystemFilter{

	// The owner and group flag go unchanged to ListSystemParameterForOwner, which uses them to
	// pick whose parameters are listed.
	public ListSystemParameterWithSubsystemForOwner(RightsOwner currentU, Boolean isGroup, String keyPage)
	{
		super(currentU, isGroup, keyPage);

	}

	// This panel matches the common list's panel except that it has no multiple-changes button and
	// the adder carries keyView "edit". It keeps the same save and delete checks and the same
	// filter4system panel at order 20.
	@Override
	@ListField(fields = @Field(title = "Параметры", 
	propertiesField = { 
		"className=ru.branerix.ws.objects.core.entities.ext.SystemParameterValueExt" 
	}, 
	order = 200, 
	panels = @PanelField(actions = { 
		@ActionField(clazz = ListSystemParameterWithSubsystem.AdderButtonWithSubsystem.class, checks = @Check(checkId = "SystemParameterWS:save"), keyView = "edit"), 
		@ActionField(clazz = ListSystemParameterCommon.EditorButton.class, keyView = "edit"), 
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
		// The owner-specific list from the superclass is filtered again on every call, using the
		// panel's current settings.
		return getFilterSys4ParPanel().getFilteredSystemParameterValue(super.getItems());
	}

	// Each form has its own panel, so filter settings here are kept apart from those in the common
	// list form.
	private FilterSys4ParPanel filterSys4ParPanel = new FilterSys4ParPanel();

	@Override
	public FilterSys4ParPanel getFilterSys4ParPanel() {
		return filterSys4ParPanel;
	}
}
