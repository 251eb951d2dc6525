/*
 * A module-scoped list of system parameters, opened for one workplace, with OK and Cancel actions.
 * It reuses the common parameter-list logic, sets an info line naming the workplace, and shows the
 * owner as an editable field. Choosing a different owner fires the ChangeWorkPlace action.
 */
package ru.raltezo.common.ui.usersgroup.common;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.branerix.ws.objects.core.entities.WorkPlace;

@ListView(views= @View(title="Список параметров", actions= {
		@ActionViewer(clazz=OKButtonLocate.class),
		@ActionViewer(clazz=Cancel.class)
}))
public class ListSystemParameterForWP extends ListSystemParameterCommon
{

	public ListSystemParameterForWP(WorkPlace currentWorkPlace,String keyPage)
	{
		// No owner is passed and the third argument is empty, so the list starts scoped only by
		// the workplace until an owner is picked.
		super(null, currentWorkPlace, "", keyPage);
		setInfo(new StringBuilder("Параметры для модуля - ").append(currentWorkPlace.getTitle()).toString());
	}
	
	// The override only adds the owner field's UI metadata: it is ordered after lower-order
	// fields, allows an empty choice and is rendered by UsersAndGroupViewer.
	@Override
	@ListField(fields=@Field(
            title="Владелец"
          ,order=50
          ,emptyItemPresent=true
          ,viewer=UsersAndGroupViewer.class
          ,changeAction=ChangeWorkPlace.class
	))
	public RightsOwner getOwner() 
	{
		return super.getOwner();
	}
	

}
