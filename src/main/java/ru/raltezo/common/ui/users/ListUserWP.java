/*
 * Bean for a view listing the work-place links of one rights owner, which can be a user, group or
 * role. The constructor builds a header line from the owner's kind and name and copies the given
 * links into the list. The list panel offers add, edit and remove. removeItems deletes a row on
 * the server through the universal proxy resolved from the row's class.
 */
package ru.raltezo.common.ui.users;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.branerix.ws.objects.core.entities.WorkPlaceUserLink;
import ru.branerix.ws.objects.core.entities.ext.UsersGroupExt;
import ru.branerix.ws.proxy.UniversalProxy;

@ListView(views = @View(title = "Рабочие места", actions = {
		@ActionViewer(clazz = OKButtonLocate.class),
		@ActionViewer(clazz = Cancel.class) }))
public class ListUserWP {
	private List<WorkPlaceUserLink> items;
	private RightsOwner ro;
	private String info;

	// isGroup must not be null because it is unboxed, and when it is true currentU must be a
	// UsersGroupExt or the cast fails.
	public ListUserWP(Object[] objects, RightsOwner currentU, Boolean isGroup) {
		String mess = "Пользователь - "; 
		if (isGroup) {
			UsersGroupExt ug = (UsersGroupExt)currentU;
			mess = "Группа - ";
			// Only a positive getIsRole switches to the role label: 1 gives the role label, while
			// 0 or a negative value keeps the group label.
			if ((ug.getIsRole() != 0)&&(ug.getIsRole()>0)) mess = "Роль - ";
		}
		// The leading spaces indent the header text inside the read-only info field.
		setInfo("            "+mess+currentU.getName()); 
		items = new ArrayList<WorkPlaceUserLink>();
		// A null array leaves the list empty, and each element must be a WorkPlaceUserLink.
		if (objects != null)
			for (int i=0; i < objects.length; i++)
				items.add((WorkPlaceUserLink)objects[i]);
		ro = currentU;
	}
	
	@ListField(fields = @Field(title = "", order = 50, readOnly = true))
	public String getInfo() {
		return info;
	}
	
	public void setInfo(String info) {
		this.info = info;
	}
	
	@SuppressWarnings({ "unchecked" })
	@ListField(fields = @Field(title = "Список рабочих мест", order = 200,
							   panels = @PanelField(actions = {@ActionField(clazz = BeanViewerAction.Adder.class, checks = {@Check(checkId = "WorkPlaceUserLinkWS:save")}),
   											       				              @ActionField(clazz = BeanViewerAction.Editor.class),
   											       				              @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {@Check(checkId = "WorkPlaceUserLinkWS:delete")})}),
							   content = WorkPlaceUserLink.class, viewer = ListViewer.class)
				)
	public List<WorkPlaceUserLink> getItems() {
		return items;
	}
	
	public void setItems(List<WorkPlaceUserLink> items) {
		this.items = items;
	}

	public void removeItems(Object item) {
		// The proxy is chosen by the row's runtime class and also supplies the row's id, while the
		// row stays in items here.
		UniversalProxy proxy = CurrentProxyFactory.getProxy(item.getClass());
		ManagerBD.universalRemove(proxy, proxy._universalGetId(item));
	}
	
	public RightsOwner getRightsOwner() {
		return ro;
	}

	public void setRightsOwner(RightsOwner ro) {
		this.ro = ro;
	}
}
