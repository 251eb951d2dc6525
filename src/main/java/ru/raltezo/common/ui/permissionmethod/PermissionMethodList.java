/*
 * Declares, through annotations, a list view of permission methods with add, edit, remove, search,
 * activate and deactivate buttons; the view itself defines no actions. The items are kept in an
 * ObjectUIList built for PermissionMethod.
 */
package ru.raltezo.common.ui.permissionmethod;

import java.util.List;

import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.core.entities.PermissionMethod;

@ListView(views={
    @View(                                             
    	    title="Список методов",                             
    	    actions={}                                     
    	)
})
public class PermissionMethodList
{
	
	private List<PermissionMethod> items = new ObjectUIList<PermissionMethod>(PermissionMethod.class);
	// Add, activate and deactivate need the PermissionMethodWS:save check, and remove needs
	// PermissionMethodWS:delete; edit and search carry no check. content sets the row type to
	// PermissionMethod.
	@ListField(
		  fields = {       
		    @Field(
		        title = "Методы",                       
		        propertiesField = "className=ru.branerix.ws.objects.core.entities.PermissionMethod",                
		        panels = {       
			        @PanelField(
			        	  actions = { 
					        @ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "PermissionMethodWS:save")),
					        @ActionField(clazz = EditorButtonInAsyncList.class),
					        @ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "PermissionMethodWS:delete")),
					        @ActionField(clazz = SearchButton.class),
					        @ActionField(clazz = MarkAllMethodAction.class, checks = @Check(checkId = "PermissionMethodWS:save")),
					        @ActionField(clazz = NoMarkAllMethodAction.class, checks = @Check(checkId = "PermissionMethodWS:save"))
					    }
			        )
		        },
		        content = PermissionMethod.class
		    )
		  }
	)
	public List<PermissionMethod> getItems()
	{		
		return items;
	}

	// Replaces the list outright, so getItems returns whatever list was last set, and that list
	// need not be an ObjectUIList.
	public void setItems(List<PermissionMethod> items)
	{
		this.items = items;
	}
}
