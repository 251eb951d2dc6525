/*
 * Bean shown as a form through its annotations: read-only fields for the objects' description, the
 * old user and the primary group, plus one editable new-user field. The constructor builds the
 * description once through getCalculateDescriptionOfObject, which subclasses can override.
 * OkSaveUpdateButton reads getObjects and getUser.
 */
package ru.raltezo.common.ui.buttons;

import java.util.List;

import ru.raltezo.common.ui.directories.FRCAsyncRightOwnerViewer;
import ru.raltezo.common.ui.directories.FRCAsyncViewerForIdSingle;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.swing.viewers.SimpleTextViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.core.entities.User;

/**
 * Форма смены приоритетной группы объектов: описание объектов, их текущие пользователь и группа,
 * выбор нового пользователя-создателя (его основная группа станет приоритетной группой объектов).
 */
@ListView(views = @View(title = "Информация об объекте", actions = { @ActionViewer(clazz = OkSaveUpdateButton.class), @ActionViewer(clazz = PanelContext.CancelButton.class) }))
public class UpdatePriorityGroupForm {

	// The caller's list itself; OkSaveUpdateButton saves each element.
	private List<Object> objects;
	private Long primaryGroupId;
	// Starts empty so the read-only field shows a blank value, not null.
	private String oldUser = "";
	private String description;
	private User user;

	// The description hook runs inside this constructor, so a subclass override runs before the
	// subclass's own field initializers.
	public UpdatePriorityGroupForm(List<Object> l, Long primaryGroupId) {
		this.objects = l;
		this.primaryGroupId = primaryGroupId;
		StringBuilder sb = new StringBuilder();
		// One line per object, joined by newlines with no leading newline. Example: objects A and
		// B give "A\nB".
		for (Object o : l)
			sb.append(sb.length() == 0 ? "" : "\n").append(getCalculateDescriptionOfObject(o));
		description = sb.toString();
	}

	/** Описание объекта для формы; подклассы задают и текущего пользователя (setOldUser). */
	public String getCalculateDescriptionOfObject(Object value) {
		// The default is String.valueOf, so a null element shows as "null".
		return String.valueOf(value);
	}

	public List<Object> getObjects() {
		return objects;
	}

	@ListField(fields = @Field(title = "Объекты", order = 10, readOnly = true, viewer = SimpleTextViewer.class))
	public String getDescription() {
		return description;
	}

	@ListField(fields = @Field(title = "Текущий пользователь", order = 20, readOnly = true))
	public String getOldUser() {
		return oldUser;
	}

	public void setOldUser(String oldUser) {
		this.oldUser = oldUser;
	}

	// The group id is shown through a viewer whose contentclazz property names the UsersGroup
	// entity.
	@ListField(fields = @Field(title = "Приоритетная группа", order = 30, readOnly = true, viewer = FRCAsyncViewerForIdSingle.class, propertiesField = "contentclazz=ru.branerix.ws.objects.core.entities.UsersGroup"))
	public Long getPrimaryGroupId() {
		return primaryGroupId;
	}

	// The only editable field. Its value becomes the creator that OkSaveUpdateButton sets.
	@ListField(fields = @Field(title = "Новый пользователь", order = 40, viewer = FRCAsyncRightOwnerViewer.class))
	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}
}
