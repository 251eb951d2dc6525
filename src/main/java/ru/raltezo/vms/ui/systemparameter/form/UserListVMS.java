/*
 * Declares the user list screen as metadata for the ru.branerix beanviewer framework. The class
 * body only forwards to UserList, while the @ListView and @ListField annotations describe which
 * views exist and which buttons and filter panel each one shows. Each view is identified by a
 * keyView string. Every keyView named in @ListView has exactly one @Field with the same keyView on
 * getItems, and the view without a keyView pairs with the @Field without one. Rows are UserUI
 * objects, and the filter panel binds a UserSearchCriteria under the name "sc" through
 * ExtractorSearchCrteria.
 */
package ru.raltezo.vms.ui.systemparameter.form;

import java.util.List;

import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.OKDirectoryListFilter;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.users.UserList;
import ru.raltezo.common.ui.users.UsersExportButton;
import ru.raltezo.common.ui.users.UsersImportButton;
import ru.raltezo.common.ui.users.buttons.ChangeUsersPasswordButton;
import ru.raltezo.common.ui.users.buttons.GroupOfUsersListAction;
import ru.raltezo.common.ui.users.buttons.OkButtonFilterMainUser;
import ru.raltezo.common.ui.users.buttons.RoleOfUsersListAction;
import ru.raltezo.common.ui.users.buttons.UserMenuUpdateAction;
import ru.raltezo.common.ui.usersgroup.common.CopyRightsOfOwnerAction;
import ru.raltezo.common.ui.usersgroup.common.DisablingUsersButton;
import ru.raltezo.common.ui.usersgroup.common.UsersGroupMethodsAccess;
import ru.raltezo.common.ui.usersgroup.common.UsersGroupRightAccess;
import ru.raltezo.vms.ui.logging.LoggingSettingsForOwnerButton;
import ru.raltezo.vms.ui.reports.restrictions.RestrictionOfReportingButton;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.core.UserSearchCriteria;
import ru.branerix.ws.objects.core.UserUI;

@ListView(
		views = {
				@View(title = "Список пользователей", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"),
                @View(title = "Список пользователей",keyView = "filterInList" , actions = {
                        @ActionViewer(clazz = OKDirectoryList.class),
                        @ActionViewer(clazz = PanelContext.CancelButton.class)
                }, layoutKeys = {"tabSplitPercentLayoutManager"}),
                @View(title = "Список пользователей",keyView = "filterInListForListId" , actions = {
                        @ActionViewer(clazz = OKDirectoryListFilter.class),
                        @ActionViewer(clazz = Cancel.class)
                }),
                @View(title = "Список пользователей",keyView = "filterInListMain" , actions = {
                        @ActionViewer(clazz = OkButtonFilterMainUser.class),
                        @ActionViewer(clazz = PanelContext.CancelButton.class)
                }, layoutKeys = {"tabSplitPercentLayoutManager"})})
public class UserListVMS extends UserList{



    // keyPage is handed unchanged to UserList. This subclass declares no fields, so everything
    // apart from the annotations comes from the parent.
    public UserListVMS(String keyPage) {
        super(keyPage);
    }

    @Override
    @ListField(fields = {
            @Field(title = "Пользователи", order = 10, propertiesUI = "defaultfocus=true", propertiesField = "className=ru.branerix.ws.objects.core.UserUI",
                    viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8",
                    panels = {
                            @PanelField(actions = {
                                    @ActionField(clazz = UserList.Adder.class, checks = {@Check(checkId = "UserWS:updateUser")}),
                                    @ActionField(clazz = UserList.Editor.class),
                                    @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {@Check(checkId = "UserWS:delete")}),
                                    @ActionField(clazz = SearchButton.class),
                                    @ActionField(clazz = UserMenuUpdateAction.class, checks = {@Check(checkId = "WorkPlaceUserLinkWS:save")}),
                                    @ActionField(clazz = GroupOfUsersListAction.class, checks = {@Check(checkId = "SecurityWS:getGroupsOfUser")}),
                                    @ActionField(clazz = RoleOfUsersListAction.class, checks = {@Check(checkId = "SecurityWS:getGroupsOfUser")}),
                                    @ActionField(clazz = UsersGroupRightAccess.class, checks = {@Check(checkId = "EntityMetaWS:saveFieldMeta2RightsOwnerLink")}),
                                    @ActionField(clazz = UsersGroupMethodsAccess.class, checks = {@Check(checkId = "PermissionMethodWS:saveLink")}),
                                    @ActionField(clazz = CopyRightsOfOwnerAction.class, checks = {@Check(checkId = "PermissionMethodWS:saveLink")}),
                                    @ActionField(clazz = SysParamWithSubsystemOfUserOrGroupButton.class, checks = {@Check(checkId = "PermissionMethodWS:saveLink")}),
                                    @ActionField(clazz = ChangeUsersPasswordButton.class, checks = {@Check(checkId = "UserWS:changeUserPassword")}),
                                    @ActionField(clazz = DisablingUsersButton.class, checks = {@Check(checkId = "RightsOwner2DisableWS:saveDisable")}),
                                    @ActionField(clazz = RestrictionOfReportingButton.class, checks = {@Check(checkId = "RestrictionOfReportingWS:save")}),
                                    @ActionField(clazz = UsersExportButton.class),
                                    @ActionField(clazz = UsersImportButton.class),
                                    @ActionField(clazz = LoggingSettingsForOwnerButton.class, checks = {@Check(checkId = "LoggingSettingsWS:save")})
                    }),
                            @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = UserSearchCriteria.class, extractor = ExtractorSearchCrteria.class))}, content = UserUI.class),
                            @Field(title = "Пользователи", keyView = "filterInList", order = 10, propertiesUI = "defaultfocus=true", propertiesField = "className=ru.branerix.ws.objects.core.UserUI",
                                    viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8",
                                    panels = {
                                            @PanelField(actions = {
                                                    @ActionField(clazz = UserList.Adder.class, checks = {@Check(checkId = "UserWS:updateUser")}),
                                                    @ActionField(clazz = UserList.Editor.class),
                                                    @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {@Check(checkId = "UserWS:delete")}),
                                                    @ActionField(clazz = SearchButton.class)
                                            }),
                                            @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = UserSearchCriteria.class, extractor = ExtractorSearchCrteria.class))}, content = UserUI.class),
                            @Field(title = "Пользователи", keyView = "filterInListMain", order = 10, propertiesUI = "defaultfocus=true", propertiesField = "className=ru.branerix.ws.objects.core.UserUI",
                                    viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8",
                                    panels = {
                                            @PanelField(actions = {
                                                    @ActionField(clazz = UserList.Adder.class, checks = {@Check(checkId = "UserWS:updateUser")}),
                                                    @ActionField(clazz = UserList.Editor.class),
                                                    @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {@Check(checkId = "UserWS:delete")}),
                                                    @ActionField(clazz = SearchButton.class)
                                            }),
                                            @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = UserSearchCriteria.class, extractor = ExtractorSearchCrteria.class))}, content = UserUI.class),
                            @Field(title = "Пользователи", keyView = "filterInListForListId", order = 10, propertiesUI = "defaultfocus=true", propertiesField = "className=ru.branerix.ws.objects.core.UserUI",
                                    viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8",
                                    panels = {
                                            @PanelField(actions = {
                                                    @ActionField(clazz = UserList.Adder.class, checks = {@Check(checkId = "UserWS:updateUser")}),
                                                    @ActionField(clazz = UserList.Editor.class),
                                                    @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {@Check(checkId = "UserWS:delete")}),
                                                    @ActionField(clazz = SearchButton.class)
                                            }),
                                            @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = UserSearchCriteria.class, extractor = ExtractorSearchCrteria.class))}, content = UserUI.class),
            })
    public List<UserUI> getItems() {
        // Returns the parent's list unchanged. The override adds nothing but the annotations
        // above, so any change to how users are loaded or filtered belongs in UserList, not here.
        return super.getItems();
    }

}
