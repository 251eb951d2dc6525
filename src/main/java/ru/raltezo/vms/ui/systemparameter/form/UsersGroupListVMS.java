/*
 * Declares the user-group list screen for the beanviewer framework as annotations over
 * UsersGroupList. It has no logic of its own beyond forwarding the constructor argument and the
 * item list to the parent. @ListView lists five keyed views plus one without a keyView. @ListField
 * on getItems supplies one @Field per keyView, plus one without a keyView for the default screen.
 * Rows are UsersGroupExt entities, named through the className property, and every field carries a
 * filter panel that binds UsersGroupSearchCriteria as "sc" through ExtractorSearchCrteria.
 */
package ru.raltezo.vms.ui.systemparameter.form;

import java.util.List;

import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.OKDirectoryListFilter;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.buttons.UpdateGroupPriorityButton;
import ru.raltezo.common.ui.users.UsersExportButton;
import ru.raltezo.common.ui.users.UsersImportButton;
import ru.raltezo.common.ui.users.buttons.OkButtonFilterMain;
import ru.raltezo.common.ui.users.buttons.UserMenuUpdateAction;
import ru.raltezo.common.ui.usersgroup.OkListUserByGroup;
import ru.raltezo.common.ui.usersgroup.OkListUserOfGroup;
import ru.raltezo.common.ui.usersgroup.UsersGroupList;
import ru.raltezo.common.ui.usersgroup.UsersGroupListAction;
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
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.core.UsersGroupSearchCriteria;
import ru.branerix.ws.objects.core.entities.ext.UsersGroupExt;

@ListView(
		views = {
				@View(title = "Группы пользователей", actions = {}),
                @View(title = "Группы пользователей",keyView = "filterInListMain" , actions = {
                        @ActionViewer(clazz = OkButtonFilterMain.class),
                        @ActionViewer(clazz = Cancel.class)
                }),
                @View(title = "Группы пользователей",keyView = "filterInListForListId" , actions = {
                        @ActionViewer(clazz = OKDirectoryListFilter.class),
                        @ActionViewer(clazz = Cancel.class)
                }),
                @View(title = "Группы пользователей",keyView = "filterUsers" , actions = {
                        @ActionViewer(clazz = OkListUserOfGroup.class),
                        @ActionViewer(clazz = Cancel.class)
                }),
                @View(title = "Группы пользователей",keyView = "filter" , actions = {
                        @ActionViewer(clazz = OKDirectoryList.class),
                        @ActionViewer(clazz = Cancel.class)
                }),
                @View(title = "Группы пользователей",keyView = "filterByGroup" , actions = {
                        @ActionViewer(clazz = OkListUserByGroup.class),
                        @ActionViewer(clazz = Cancel.class)
                }),
		})
public class UsersGroupListVMS extends UsersGroupList
{
	// The page key is passed straight to UsersGroupList. This subclass holds no fields, so
	// constructing it does nothing beyond what the parent constructor does.
	public UsersGroupListVMS(String keyPage) {
		super(keyPage);
	}

    // There are six field definitions: one without a keyView and one for each keyView in
    // @ListView. They are listed in a different order from the views, so pairs must be found by
    // reading keyView rather than position. Unlike the user list, none sets order, propertiesUI,
    // propertiesLayout or content. The field without a keyView has 16 actions. These include
    // UsersGroupListAction, checked against SecurityWS:getUsersFromGroup, and
    // UpdateGroupPriorityButton, checked against UserWS:updateUser. The keyed fields keep only
    // Adder, Editor, RemoverButtonInAsyncList and SearchButton, with Adder checked against
    // UsersGroupWS:save and RemoverButtonInAsyncList against UsersGroupWS:delete.
    @Override
    @ListField(fields = {
            @Field(title = "Список групп пользователей", propertiesField = "className=ru.branerix.ws.objects.core.entities.ext.UsersGroupExt",
                    viewer = ListViewer.class,
                    panels = {
                            @PanelField(actions = {
                                    @ActionField(clazz = UsersGroupList.Adder.class, checks = {@Check(checkId = "UsersGroupWS:save")}),
                                    @ActionField(clazz = UsersGroupList.Editor.class),
                                    @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {@Check(checkId = "UsersGroupWS:delete")}),
                                    @ActionField(clazz = SearchButton.class),
                                    @ActionField(clazz = UserMenuUpdateAction.class, checks = {@Check(checkId = "WorkPlaceUserLinkWS:save")}),
                                    @ActionField(clazz = UsersGroupListAction.class, checks = {@Check(checkId = "SecurityWS:getUsersFromGroup")}),
                                    @ActionField(clazz = UsersGroupRightAccess.class, checks = {@Check(checkId = "EntityMetaWS:saveFieldMeta2RightsOwnerLink")}),
                                    @ActionField(clazz = UsersGroupMethodsAccess.class, checks = {@Check(checkId = "PermissionMethodWS:saveLink")}),
                                    @ActionField(clazz = CopyRightsOfOwnerAction.class, checks = {@Check(checkId = "PermissionMethodWS:saveLink")}),
                                    @ActionField(clazz = SysParamWithSubsystemOfUserOrGroupButton.class, checks = {@Check(checkId = "PermissionMethodWS:saveLink")}),
                                    @ActionField(clazz = DisablingUsersButton.class, checks = {@Check(checkId = "RightsOwner2DisableWS:saveDisable")}),
                                    @ActionField(clazz = UpdateGroupPriorityButton.class, checks = {@Check(checkId = "UserWS:updateUser")}),
                                    @ActionField(clazz = RestrictionOfReportingButton.class, checks = {@Check(checkId = "RestrictionOfReportingWS:save")}),
                                    @ActionField(clazz = UsersExportButton.class),
                                    @ActionField(clazz = UsersImportButton.class),
                                    @ActionField(clazz = LoggingSettingsForOwnerButton.class, checks = {@Check(checkId = "LoggingSettingsWS:save")})
                            }),
                            @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = UsersGroupSearchCriteria.class, extractor = ExtractorSearchCrteria.class))}),
                    @Field(title = "Список групп пользователей",keyView = "filterInListMain" , propertiesField = "className=ru.branerix.ws.objects.core.entities.ext.UsersGroupExt",
                            viewer = ListViewer.class,
                            panels = {
                                    @PanelField(actions = {
                                            @ActionField(clazz = UsersGroupList.Adder.class, checks = {@Check(checkId = "UsersGroupWS:save")}),
                                            @ActionField(clazz = UsersGroupList.Editor.class),
                                            @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {@Check(checkId = "UsersGroupWS:delete")}),
                                            @ActionField(clazz = SearchButton.class)
                                    }),
                                    @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = UsersGroupSearchCriteria.class, extractor = ExtractorSearchCrteria.class))}),
                    @Field(title = "Список групп пользователей",keyView = "filter" , propertiesField = "className=ru.branerix.ws.objects.core.entities.ext.UsersGroupExt",
                            viewer = ListViewer.class,
                            panels = {
                                    @PanelField(actions = {
                                            @ActionField(clazz = UsersGroupList.Adder.class, checks = {@Check(checkId = "UsersGroupWS:save")}),
                                            @ActionField(clazz = UsersGroupList.Editor.class),
                                            @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {@Check(checkId = "UsersGroupWS:delete")}),
                                            @ActionField(clazz = SearchButton.class)
                                    }),
                                    @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = UsersGroupSearchCriteria.class, extractor = ExtractorSearchCrteria.class))}),
                    @Field(title = "Список групп пользователей",keyView = "filterUsers" , propertiesField = "className=ru.branerix.ws.objects.core.entities.ext.UsersGroupExt",
                            viewer = ListViewer.class,
                            panels = {
                                    @PanelField(actions = {
                                            @ActionField(clazz = UsersGroupList.Adder.class, checks = {@Check(checkId = "UsersGroupWS:save")}),
                                            @ActionField(clazz = UsersGroupList.Editor.class),
                                            @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {@Check(checkId = "UsersGroupWS:delete")}),
                                            @ActionField(clazz = SearchButton.class)
                                    }),
                                    @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = UsersGroupSearchCriteria.class, extractor = ExtractorSearchCrteria.class))}),
                    @Field(title = "Список групп пользователей",keyView = "filterByGroup" , propertiesField = "className=ru.branerix.ws.objects.core.entities.ext.UsersGroupExt",
                            viewer = ListViewer.class,
                            panels = {
                                    @PanelField(actions = {
                                            @ActionField(clazz = UsersGroupList.Adder.class, checks = {@Check(checkId = "UsersGroupWS:save")}),
                                            @ActionField(clazz = UsersGroupList.Editor.class),
                                            @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {@Check(checkId = "UsersGroupWS:delete")}),
                                            @ActionField(clazz = SearchButton.class)
                                    }),
                                    @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = UsersGroupSearchCriteria.class, extractor = ExtractorSearchCrteria.class))}),
                    @Field(title = "Список групп пользователей",keyView = "filterInListForListId" , propertiesField = "className=ru.branerix.ws.objects.core.entities.ext.UsersGroupExt",
                            viewer = ListViewer.class,
                            panels = {
                                    @PanelField(actions = {
                                            @ActionField(clazz = UsersGroupList.Adder.class, checks = {@Check(checkId = "UsersGroupWS:save")}),
                                            @ActionField(clazz = UsersGroupList.Editor.class),
                                            @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {@Check(checkId = "UsersGroupWS:delete")}),
                                            @ActionField(clazz = SearchButton.class)
                                    }),
                                    @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = UsersGroupSearchCriteria.class, extractor = ExtractorSearchCrteria.class))}),
            })
    public List<UsersGroupExt> getItems() {
        // Passes the parent's list through untouched, typed as UsersGroupExt. The override carries
        // only the annotations, so changes to how groups are loaded or filtered belong in
        // UsersGroupList.
        return super.getItems();
    }

}
