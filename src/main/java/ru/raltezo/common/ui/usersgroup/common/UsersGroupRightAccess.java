/*
 * Shows and edits the field access rights of the first selected owner. actionPerformed converts
 * the row with UserList.toOwner and opens FieldRights. FieldRights fetches the owner's entities
 * with UsersExportButton.getEntityMeta4Export and flattens them into one FieldRight row per entity
 * field. Edits in the table go through setWriteable on the rights taken from entities, and
 * SaveFieldRights passes a copy of that entity list to UsersImportForm.setEntityMeta for the
 * owner.
 */
package ru.raltezo.common.ui.usersgroup.common;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.users.UserList;
import ru.raltezo.common.ui.users.UsersExportButton;
import ru.raltezo.common.ui.users.UsersImportForm;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.core.EntityFieldAccessRight;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.branerix.ws.objects.core.entities.UsersGroup;

/**
 * Права выбранного пользователя, группы или роли на поля классов: 0 - нет доступа, 1 - чтение,
 * 2 - запись.
 */
public class UsersGroupRightAccess extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		if (getContext().getPresentator().getSelectedItems() == null || getContext().getPresentator().getSelectedItems().isEmpty())
			return;
		// Only element 0 is used; the empty check above keeps get(0) from failing.
		RightsOwner owner = UserList.toOwner(getContext().getPresentator().getSelectedItems().get(0), getContext().getKeyPage());
		FieldRights form = new FieldRights(owner, getContext().getKeyPage());
		getContext().getPresentator().getViewer().getFactory().newPage(FieldRights.class, FieldRights.class, form, getContext());
	}

	@ListView(views = @View(title = "Права доступа к полям", actions = {
			@ActionViewer(clazz = SaveFieldRights.class),
			@ActionViewer(clazz = Cancel.class) }))
	public static class FieldRights extends UserOrGroupCommon {

		private final List<UsersExportButton.EntityMeta4Export> entities;
		private List<FieldRight> items = new ArrayList<FieldRight>();

		public FieldRights(RightsOwner owner, String keyPage) {
			super(keyPage);
			setIsGroup(owner instanceof UsersGroup);
			setOwner(owner);
			// entities is kept because the save action sends it back; items only holds rows built
			// on top of its rights.
			entities = UsersExportButton.getEntityMeta4Export(owner, keyPage);
			// One row per right, e.g. an entity with three field rights gives three rows, each
			// labelled with that entity's title.
			for (UsersExportButton.EntityMeta4Export e : entities)
				for (EntityFieldAccessRight r : e.getRights())
					items.add(new FieldRight(e.getEntityMeta().getTitle(), r));
		}

		@Override
		@ListField(fields = @Field(title = "Владелец", order = 10, readOnly = true))
		public String getNameTypeOwner() {
			return super.getNameTypeOwner();
		}

		@ListField(fields = @Field(title = "Поля", order = 20, viewer = ListViewer.class, content = FieldRight.class))
		public List<FieldRight> getItems() {
			return items;
		}

		public void setItems(List<FieldRight> items) {
			this.items = items;
		}
	}

	public static class FieldRight {
		private final String entity;
		private final EntityFieldAccessRight right;

		public FieldRight(String entity, EntityFieldAccessRight right) {
			this.entity = entity;
			this.right = right;
		}

		@ListField(fields = @Field(title = "Класс", order = 10, readOnly = true))
		public String getEntity() {
			return entity;
		}

		@ListField(fields = @Field(title = "Поле", order = 20, readOnly = true))
		public String getFieldName() {
			return right.getFieldName();
		}

		@ListField(fields = @Field(title = "Права (0, 1, 2)", order = 30))
		public Integer getRights() {
			// Maps writeable to a number: null gives 0, false gives 1, true gives 2.
			return right.getWriteable() == null ? 0 : right.getWriteable() ? 2 : 1;
		}

		public void setRights(Integer rights) {
			// Zero, negatives and null clear the right to null; 1 gives false; 2 or more give
			// true. For example, 5 is stored as true and read back as 2.
			right.setWriteable(rights == null || rights <= 0 ? null : Boolean.valueOf(rights >= 2));
		}
	}

	/** Сохраняет права на поля владельцу. */
	public static class SaveFieldRights extends PanelContext.OKButton {
		@Override
		public void update(Object object) {
			FieldRights form = (FieldRights) object;
			// A throwaway UsersImportForm for users is created only to call setEntityMeta. The
			// ArrayList copy is a new list holding the same entity objects that the table rows
			// were built from.
			new UsersImportForm(UsersImportForm.UsersAdv4Show.class, false).setEntityMeta(form.getOwner(), getContext().getKeyPage(),
					new ArrayList<UsersExportButton.EntityMeta4Export>(form.entities));
		}

		@Override
		public String getName() {
			return "Сохранить";
		}
	}

	@Override
	public String getHint() {
		return "Права доступа к полям";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btRightsOfAccess;
	}

	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}
}
