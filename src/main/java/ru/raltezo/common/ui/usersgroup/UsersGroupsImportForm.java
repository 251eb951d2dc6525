/*
 * Import form for user groups or roles, built on UsersImportForm with UsersGroupAdv4Show as its
 * row type. The constructor hands isRole straight to the parent. getItems only re-declares the
 * parent's list so it can attach the list viewer, the EditorImportError action and the "list"
 * view. Each row wraps one exported group, held in ownerExp, and shows the name and primary group
 * name read from the wrapped owner.
 */
package ru.raltezo.common.ui.usersgroup;

import java.util.List;

import ru.raltezo.common.ui.buttons.ExitButton;
import ru.raltezo.common.ui.importutils.EditorImportError;
import ru.raltezo.common.ui.users.UsersExportButton;
import ru.raltezo.common.ui.users.UsersImportForm;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;

/**
 * Импорт групп пользователей (или ролей) из файла экспорта групп.
 */
@ListView(views = @View(title = "Импорт групп пользователей", keyView = "", actions = @ActionViewer(clazz = ExitButton.class), layoutKeys = "tabSplitPercentLayoutManager"))
public class UsersGroupsImportForm extends UsersImportForm {

	public UsersGroupsImportForm(boolean isRole) {
		// isRole is not stored here; it goes to UsersImportForm unchanged, together with the row
		// class.
		super(UsersGroupAdv4Show.class, isRole);
	}

	@Override
	@ListField(fields = @Field(title = "", order = 1000, propertiesField = "keyView = list", viewer = ListViewer.class, content = UsersGroupAdv4Show.class, panels = @PanelField(actions = @ActionField(clazz = EditorImportError.class)), propertiesLayout = "00///# "))
	public List<? extends Owner4Show> getItems() {
		return super.getItems();
	}

	@ListView(views = { @View(title = "", keyView = "", layoutKeys = "tabSplitPercentLayoutManager", actions = { @ActionViewer(clazz = PanelContext.CancelButton.class) }), @View(title = "", keyView = "list", layoutKeys = "tabSplitPercentLayoutManager", actions = { @ActionViewer(clazz = PanelContext.CancelButton.class) }) })
	public static class UsersGroupAdv4Show extends Owner4Show {
		// Stays null until setOwnerExp is called, and getName and getPrimaryGroupName read through
		// it, so it must be set before the row is shown.
		private UsersExportButton.GroupList4Export ownerExp = null;

		public UsersExportButton.GroupList4Export getOwnerExp() {
			return ownerExp;
		}

		public void setOwnerExp(UsersExportButton.GroupList4Export ownerExp) {
			this.ownerExp = ownerExp;
		}

		@ListField(fields = @Field(title = "Имя", order = 100, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 0, w 700 # cell 0 0"))
		public String getName() {
			// Returns null when the exported entry has no owner, which leaves the field blank.
			return ownerExp.getOwner() != null ? ownerExp.getOwner().getName() : null;
		}

		@ListField(fields = @Field(title = "Приоритетная группа", order = 200, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 1, w 700 # cell 0 1"))
		public String getPrimaryGroupName() {
			return ownerExp.getOwner() != null ? ownerExp.getOwner().getPrimaryGroupName() : null;
		}

		@Override
		public void beforeShow(PanelContext pc) {
			// Both displayed fields are made read-only before the parent's beforeShow runs, so
			// names taken from the export file cannot be edited in the row panel.
			UISetter<?> panel = pc.getPanel();
			for (String name : new String[] { "name", "primaryGroupName" }) {
				FieldPresentation<?> field = panel.getPresentatorForName(name);
				field.getViewer().setEditable(false);
			}
			super.beforeShow(pc);
		}
	}
}
