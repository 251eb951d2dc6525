/*
 * Holds the subsystem filter shown in a manager panel and applies it to lists of parameters or
 * parameter values. Choosing a different subsystem raises systemChanged, which
 * ChooseSubsystemChangeAction checks and clears before it refreshes the field named by
 * itemsNameField. When no subsystem is chosen and the "without subsystems" flag is off, both
 * filter methods return the input list unchanged. Otherwise they build a new list of the items
 * that belong to the chosen subsystem or, with the flag on, have no subsystems at all.
 */
package ru.raltezo.vms.ui.systemparameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.core.entities.ext.SystemParameterExt;
import ru.branerix.ws.objects.core.entities.ext.SystemParameterValueExt;
import ru.branerix.ws.objects.vms.entities.Subsystem;

@ListView(
		views = @View(
				title = ""
		)
)
public class FilterSys4ParPanel {
	
	public FilterSys4ParPanel() {
		
	}
	
	public FilterSys4ParPanel(String itemsNameField) {
		this.itemsNameField = itemsNameField;
	}
	
	public String getItemsNameField() {
		return itemsNameField;
	}
	
	public void setItemsNameField(String itemsNameField) {
		this.itemsNameField = itemsNameField;
	}
	
	/**
	 * This is the name of the presentator that ChooseSubsystemChangeAction refreshes. It stays
	 * "items" when the no-argument constructor is used.
	 */
	private String itemsNameField = "items";

	// для предотвращения самопроизвольного обновления данных в панели с параметрами
	private boolean systemChanged = false;

	public boolean isSystemChanged()
	{
		return systemChanged;
	}

	public void setSystemChanged(boolean systemChanged)
	{
		this.systemChanged = systemChanged;
	}

	private Subsystem system = null;
	private boolean showWithoutSystem = false;
	/**
	 * Caches subsystems by parameter id, filled lazily by getFilteredSystemParameterValue. This
	 * class never clears it, so links changed later are not seen by the same instance.
	 */
	protected Map<Long, List<Subsystem>> map =  new HashMap<Long, List<Subsystem>>();
	
	@ListField(fields = @Field(title = "Подсистема",
	order = 10, 
	showInManagerPanel = true,
	content = Subsystem.class,
	changeAction = ChooseSubsystemChangeAction.class,
	viewer = SystemParameterWithSubsystemViewer.class,
	propertiesUI="hint=Выбор подсистемы")
	  )
	public Subsystem getSystem() {
		return system;
	}

	public void setSystem(Subsystem system) {
		// Both sides are checked, so a change from null to a subsystem, from a subsystem to null,
		// or between two subsystems all count. Setting the same subsystem again leaves
		// systemChanged untouched.
		if ((getSystem() != null && !getSystem().equals(system)) || (system != null && !system.equals(getSystem())))
		{
			this.system = system;
			setSystemChanged(true);
		}
	}
		
	@ListField(fields = @Field(title = " Без подсистем",
		order = 200, 
		showInManagerPanel = true,
		propertiesUI="hint=Добавить в выборку параметры без подсистем",
		changeAction = ChooseSubsystemChangeAction.class))
	public boolean isShowWithoutSystem() {
		return showWithoutSystem;
	}

	/**
	 * This setter does not raise systemChanged. ChooseSubsystemChangeAction instead recognises
	 * this property by its name.
	 */
	public void setShowWithoutSystem(boolean showWithoutSystem) {
		this.showWithoutSystem = showWithoutSystem;
	}
	
	public List<SystemParameterValueExt> getFilteredSystemParameterValue(List<SystemParameterValueExt> items) {
		if ((system == null) && !showWithoutSystem) return items;
		List<SystemParameterValueExt> list = new ArrayList<SystemParameterValueExt>();	
		for (Object obj : items) {
			SystemParameterValueExt spv = (SystemParameterValueExt) obj;
			// обращаемся к серверу, только если подсистемы параметра ещё не закэшированы
			List<Subsystem> subsystems = map.get(spv.getParameter().getId());
			if(subsystems == null) {
				subsystems = SystemParameterExt.getSubsystems4Param(spv.getParameter().getId());
				map.put(spv.getParameter().getId(), subsystems);
			}

			// A value passes if its parameter's subsystems include the chosen one, or if the flag
			// is on and the list is empty. For example, with a subsystem chosen and the flag on,
			// both kinds are kept.
			if (subsystems.contains(system) || (showWithoutSystem && subsystems.isEmpty())) list.add(spv);
			
		}
		return list;
	}
	
	public List<SystemParameterExt> getFilteredSystemParameter(List<?> items) {
		if ((system == null) && !showWithoutSystem) return (List<SystemParameterExt>)items;
		List<SystemParameterExt> list = new ArrayList<SystemParameterExt>();	
		for (Object obj : items) {
			SystemParameterExt sp = (SystemParameterExt) obj;
			// Unlike the value filter, this uses the subsystems already held by each parameter and
			// makes no server call. Parameters whose subsystem list is null never pass.
			if ((sp.getSubystems() != null && sp.getSubystems().contains(system)) || (showWithoutSystem && sp.getSubystems() != null && sp.getSubystems().isEmpty())) list.add(sp);
			
		}
		return list;
	}
	
}
