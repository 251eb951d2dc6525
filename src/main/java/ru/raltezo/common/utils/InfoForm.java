/*
 * Read-only form that shows who created and last changed an object, and when. Every getter goes
 * through entity(). An object that is not a LowlevelEntityWithChangerInfo therefore shows only its
 * text, with empty user names and null dates. User ids are turned into names by a server lookup
 * each time a field is read.
 */
package ru.raltezo.common.utils;

import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.proxy.UniversalProxy;

/**
 * Сведения об объекте: кто и когда его создал и изменил.
 */
@ListView(views = @View(title = "Информация об объекте", actions = @ActionViewer(clazz = Cancel.class)))
public class InfoForm {

	private InfoClass info;

	public InfoForm(InfoClass info) {
		this.info = info;
	}

	// Null for objects without change info; each caller tests it and falls back to "" or null.
	private LowlevelEntityWithChangerInfo entity() {
		return info.getObject() instanceof LowlevelEntityWithChangerInfo ? (LowlevelEntityWithChangerInfo) info.getObject() : null;
	}

	// A null id gives "", and an id whose user is not found gives the id itself (42 becomes "42"),
	// so a missing user still shows its id.
	@SuppressWarnings("unchecked")
	private String userName(Long id) {
		if (id == null)
			return "";
		User u = ((UniversalProxy<User, ?>) CurrentProxyFactory.getProxy(User.class))._universalGetCurrentObject(InitializedVariable.context, id);
		return u == null ? String.valueOf(id) : u.getName();
	}

	@ListField(fields = @Field(title = "Объект", order = 10, readOnly = true))
	public String getObjectName() {
		// String.valueOf keeps a null object from failing: it shows as "null".
		return String.valueOf(info.getObject());
	}

	@ListField(fields = @Field(title = "Создал", order = 20, readOnly = true))
	public String getCreatedBy() {
		return entity() == null ? "" : userName(entity().getCreatedBy_id());
	}

	@ListField(fields = @Field(title = "Дата создания", order = 30, readOnly = true))
	public Date getCreatedDateTime() {
		return entity() == null ? null : entity().getCreatedDateTime();
	}

	@ListField(fields = @Field(title = "Изменил", order = 40, readOnly = true))
	public String getChangedBy() {
		return entity() == null ? "" : userName(entity().getChangedBy_id());
	}

	@ListField(fields = @Field(title = "Дата изменения", order = 50, readOnly = true))
	public Date getChangedDateTime() {
		return entity() == null ? null : entity().getChangedDateTime();
	}
}
