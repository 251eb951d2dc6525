/*
 * Bean behind two views of one user's memberships, the default groups view and the "roles" view,
 * each showing the user's name above a list of UserGroupLinkExt rows. The constructor wraps each
 * UsersGroup passed in as a link to the given user. The list panels offer actions that open a
 * group or role picker page, remove a row, or update the primary group. removeItems unassigns the
 * row's user from its group on the server through SecurityWSProxy.
 */
package ru.raltezo.common.ui.users;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.users.buttons.UpdatePrimaryGroupButton;
import ru.raltezo.common.ui.usersgroup.UsersGroupList;
import ru.raltezo.common.ui.usersrole.RolesList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.core.entities.UserGroupLink;
import ru.branerix.ws.objects.core.entities.UsersGroup;
import ru.branerix.ws.objects.core.entities.ext.UserGroupLinkExt;

@ListView(views = { @View(title = "Группы", actions = {
		@ActionViewer(clazz = OKButtonLocate.class),
		@ActionViewer(clazz = Cancel.class) }),
        @View(title = "Роли", keyView="roles", actions = {
        		@ActionViewer(clazz = OKButtonLocate.class),
        		@ActionViewer(clazz = Cancel.class) }) })
public class ListGroupOfUser {
    
    // Rows for both views; each pairs this user with one group and is built in initFromItems.
    private List<UserGroupLinkExt> items;
    private User user;
    private String userName;
    
    // Does nothing; the panel is shown unchanged.
    public void beforeShow(final PanelContext pc) {
    }
    
    public ListGroupOfUser(Object[] objects, User user) {
    	this.user = user;
    	// Reads the name at once, so user must not be null; the name stays as read unless
    	// setUserName changes it.
    	userName = user.getName();
        // Must come after user is assigned, since every link built there takes this.user.
        initFromItems(objects);
    }
    
    public void initFromItems(Object[] objects) {
    	// Always replaces the list; a null array gives an empty list, and each element must be a
    	// UsersGroup or the cast throws ClassCastException.
    	items = new ArrayList<UserGroupLinkExt>();
    	if (objects!=null) for (int i=0;i<objects.length;i++) {
    		UserGroupLinkExt ugl = new UserGroupLinkExt();
    		ugl.setUser(user);
    		ugl.setGroup((UsersGroup)objects[i]);
    		items.add(ugl);
    	} 	
    }
    public static class AdderGroup extends BeanViewerAction.Adder {
        public AdderGroup() {
            super();
        }
        
        @Override
        public void actionPerformed(Object arg0) {
        	// Builds the group list with the current page key and opens it as a new page from this
        	// action's context.
        	UsersGroupList l = new UsersGroupList(getContext().getKeyPage());
            InitializedVariable.factory.newPage(l.getClass(), l.getClass(), l, getContext(), "filterInListMain");
            
        } 
    }
    
    public static class AdderRole extends BeanViewerAction.Adder {
        public AdderRole() {
            super();
        }
        
        @Override
        public void actionPerformed(Object arg0) {
        	// Works like AdderGroup but opens a RolesList, whose constructor takes no page key.
        	RolesList l = new RolesList();
            InitializedVariable.factory.newPage(l.getClass(), l.getClass(), l, getContext(), "filterInListMain");
            
        } 
    }

    // The first field serves the default view and the second, through keyView, the "roles" view;
    // both bind to the same items list. Each action carries a permission check id, and only the
    // groups view has the primary-group button.
    @ListField(fields = {@Field(title = "Список групп", propertiesField = "keycontentview=usergroup", order=20,
			panels = @PanelField(actions={ @ActionField(clazz = AdderGroup.class, checks={@Check(checkId="UsersGroupWS:save")}),
										   @ActionField(clazz = RemoverButtonInAsyncList.class, checks={@Check(checkId="UsersGroupWS:delete")}),
                                           @ActionField(clazz = UpdatePrimaryGroupButton.class, checks={@Check(checkId="UsersGroupWS:save")})}), content = UserGroupLinkExt.class,
			viewer = ListViewer.class),
            @Field(title = "Список ролей", propertiesField = "keycontentview=rolesgroup", keyView="roles", order=20,
    			   panels = @PanelField(actions = {@ActionField(clazz = AdderRole.class, checks={@Check(checkId="UsersGroupWS:save")}, keyView = "roles"),
    										       @ActionField(clazz = RemoverButtonInAsyncList.class, checks={@Check(checkId="UsersGroupWS:delete")})
                                               }), content = UserGroupLinkExt.class,
    			   viewer = ListViewer.class)
    })
    public List<UserGroupLinkExt> getItems() {
        return items;
    }
    
    public void setItems(List<UserGroupLinkExt> items) {
        this.items = items;
    }
    
    public void removeItems(Object item) {
    	SecurityWSProxy proxy = new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection());
    	// Each item must be a UserGroupLink with user and group set. The call runs on a new proxy
    	// over the current SOAP connection with the shared context, and items is left untouched
    	// here.
    	proxy.unassignUserFromUsersGroup(InitializedVariable.context, ((UserGroupLink)item).getUser().getId(), ((UserGroupLink)item).getGroup().getId());
    }

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

    // One read-only name field is registered for each of the two views.
    @ListField(fields = {
            @Field(title = "Пользователь", order = 10, readOnly = true),
            @Field(title = "Пользователь",keyView="roles", order = 10, readOnly = true)})
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
