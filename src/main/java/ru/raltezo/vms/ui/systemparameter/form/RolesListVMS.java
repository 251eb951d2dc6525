/*
 * Defines the user-roles list form as a subclass of RolesList that adds VMS-specific actions
 * through annotations alone. Three views are declared, and each is paired by its keyView with one
 * Field on getItems. The default view has no viewer buttons and a full action panel. The
 * "filterInList" view has OKDirectoryList and Cancel, and the "filterInListMain" view has
 * OkButtonFilterMainRole and Cancel. The data itself comes unchanged from RolesList.
 */
package ru.raltezo.vms.ui.systemparameter.form;

import java.util.List;

import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.buttons.UpdateGroupPriorityButton;
import ru.raltezo.common.ui.users.UsersExportButton;
import ru.raltezo.common.ui.users.UsersImportButton;
import ru.raltezo.common.ui.users.buttons.UserMenuUpdateAction;
import ru.raltezo.common.ui.usersgroup.RolesGroupListAction;
import ru.raltezo.common.ui.usersgroup.common.CopyRightsOfOwnerAction;
import ru.raltezo.common.ui.usersgroup.common.UsersGroupMethodsAccess;
import ru.raltezo.common.ui.usersgroup.common.UsersGroupRightAccess;
import ru.raltezo.common.ui.usersrole.OkButtonFilterMainRole;
import ru.raltezo.common.ui.usersrole.RolesList;
import ru.raltezo.vms.ui.logging.LoggingSettingsForOwnerButton;
import ru.raltezo.vms.ui.reports.restrictions.RestrictionOfReportingButton;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.ws.objects.core.entities.ext.UsersGroupExt;

/**
 * The view without a keyView, "filterInList" and "filterInListMain" match the keyView values of
 * the three Field entries on getItems. All three views share one title.
 */
@ListView(views = {
	@View(title = "Роли пользователей", actions = { }), 
	@View(title = "Роли пользователей", keyView = "filterInList", 
		actions = {
			@ActionViewer(clazz = OKDirectoryList.class),
	        @ActionViewer(clazz = Cancel.class)
		}
	),
	@View(title = "Роли пользователей", keyView = "filterInListMain", 
		actions = {
			@ActionViewer(clazz = OkButtonFilterMainRole.class),
	        @ActionViewer(clazz = Cancel.class)
	        }
		)
	})
/**Список ролей пользователей**/
public class RolesListVMS extends RolesList
{


	// All three fields list UsersGroupExt with keycontentview=roles. In each, the add and edit
	// buttons open the "roles" view, and add and delete are gated by the UsersGroupWS save and
	// delete checks. Only the default field adds the role-management actions. The method-access,
	// copy-rights and subsystem-parameter buttons share the PermissionMethodWS:saveLink check,
	// while search, export and import have none. The two filter views offer only add, edit, remove
	// and search.
	@Override
	@ListField(
	    fields = {
	        @Field(
	        	title = "Список ролей пользователей", 
	            propertiesField = {
	            	"className=ru.branerix.ws.objects.core.entities.ext.UsersGroupExt",
	            	"keycontentview=roles"
	            	},
	            panels = @PanelField(
        			actions = {
        					@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "UsersGroupWS:save")
        							,keyView = "roles"
        							), 
        					@ActionField(clazz = EditorButtonInAsyncList.class
        							,keyView = "roles"), 
        					@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "UsersGroupWS:delete")),
        					@ActionField(clazz = SearchButton.class),
        					@ActionField(clazz = UserMenuUpdateAction.class, checks = @Check(checkId = "WorkPlaceUserLinkWS:save")),
        					@ActionField(clazz = RolesGroupListAction.class, checks = @Check(checkId = "SecurityWS:getUsersFromGroup")),
        					@ActionField(clazz = UsersGroupRightAccess.class, checks = @Check(checkId = "EntityMetaWS:saveFieldMeta2RightsOwnerLink")),
        					@ActionField(clazz = UsersGroupMethodsAccess.class, checks = @Check(checkId = "PermissionMethodWS:saveLink")),
        					@ActionField(clazz = CopyRightsOfOwnerAction.class, checks = @Check(checkId = "PermissionMethodWS:saveLink")),
        					@ActionField(clazz = SysParamWithSubsystemOfUserOrGroupButton.class, checks = @Check(checkId = "PermissionMethodWS:saveLink")),
        					@ActionField(clazz = UpdateGroupPriorityButton.class, checks = @Check(checkId = "UserWS:updateUser")),
        					@ActionField(clazz = RestrictionOfReportingButton.class,checks = @Check(checkId = "RestrictionOfReportingWS:save")),
        					@ActionField(clazz = UsersExportButton.class),
        					@ActionField(clazz = UsersImportButton.class),
        					@ActionField(clazz = LoggingSettingsForOwnerButton.class,checks = @Check(checkId = "LoggingSettingsWS:save")),
        			}
        		)
	            ),//end default
	        @Field(
		        	title = "Список ролей пользователей", 
		        	keyView = "filterInList",
		            propertiesField = {
		            	"className=ru.branerix.ws.objects.core.entities.ext.UsersGroupExt",
		            	"keycontentview=roles"
		            	},
		            panels = @PanelField(
	        			actions = {
	        					@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "UsersGroupWS:save")
	        							,keyView = "roles"
	        							), 
	        					@ActionField(clazz = EditorButtonInAsyncList.class
	        							,keyView = "roles"), 
	        					@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "UsersGroupWS:delete")),
	        					@ActionField(clazz = SearchButton.class)
	        			}
	        			)
		            ),//end filterInList
	        @Field(
		        	title = "Список ролей пользователей", 
		        	keyView = "filterInListMain",
		            propertiesField = {
		            	"className=ru.branerix.ws.objects.core.entities.ext.UsersGroupExt",
		            	"keycontentview=roles"
		            	},
		            panels = @PanelField(
	        			actions = {
	        					@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "UsersGroupWS:save")
	        							,keyView = "roles"
	        							), 
	        					@ActionField(clazz = EditorButtonInAsyncList.class
	        							,keyView = "roles"), 
	        					@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "UsersGroupWS:delete")),
	        					@ActionField(clazz = SearchButton.class)
	        			}
	        			)
		            )//end filterInListMain
	        }//all
	    )
	public List<UsersGroupExt> getItems() {
		// The override only carries the annotation; the items are whatever RolesList returns.
		return super.getItems();
	}



}
