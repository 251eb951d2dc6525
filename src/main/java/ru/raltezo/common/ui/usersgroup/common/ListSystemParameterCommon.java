/*
 * Holds the system parameter values of one owner and workplace as a list in memory that mirrors
 * the server. The constructor and setOwner load the list through SystemParameterListWSProxy. save
 * and remove change it in memory and then call store, which sends the whole list with owner and
 * workplace through ManagerBD.universalSave and reloads it, so items ends up as the server's copy.
 * The nested AdderButton and EditorButton open FormForSystemParameterValue pages, and form picks a
 * parameter-specific form by code.
 */
package ru.raltezo.common.ui.usersgroup.common;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.ApplicationHelper;
import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.sysdirectories.SearchButtonInListSystemParameter;
import ru.raltezo.common.ui.sysparam.FormForSystemParameterValue;
import ru.raltezo.common.ui.sysparam.RemoveSystemParameter;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.core.SystemParameterListWSProxy;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.branerix.ws.objects.core.entities.SystemParameterList;
import ru.branerix.ws.objects.core.entities.SystemParameterValue;
import ru.branerix.ws.objects.core.entities.WorkPlace;
import ru.branerix.ws.objects.core.entities.ext.SystemParameterValueExt;

/**
 * Значения системных параметров владельца прав (пользователя, группы; нет владельца - общие) для
 * рабочего места (нет - для всех). Список читается и сохраняется на сервере целиком.
 */
@ListView(views = @View(title = "Список параметров", actions = {}))
public class ListSystemParameterCommon extends CommonObjectWithKey {

	// Not final, unlike workPlace, because setOwner can switch it and reload the list.
	private RightsOwner owner;
	private final WorkPlace workPlace;
	private String info;
	// Replaced by a new list on every load, so a list obtained earlier from getItems no longer
	// reflects the form.
	private List<SystemParameterValueExt> items;

	public ListSystemParameterCommon(RightsOwner owner, WorkPlace workPlace, String info, String keyPage) {
		super(keyPage);
		this.owner = owner;
		this.workPlace = workPlace;
		this.info = info;
		// Loading in the constructor means that building the form already makes a server call.
		items = load();
	}

	private SystemParameterListWSProxy proxy() {
		return CurrentProxyFactory.getProxy(SystemParameterList.class, getKeyPage());
	}

	private List<SystemParameterValueExt> load() {
		// A null owner or workplace is sent as a null id.
		SystemParameterList sl = proxy().getWorkPlaceParameters(InitializedVariable.getContext(getKeyPage()),
				owner == null ? null : owner.getId(), workPlace == null ? null : workPlace.getId());
		List<SystemParameterValueExt> list = new ArrayList<SystemParameterValueExt>();
		// A null result or a null value array gives an empty list rather than null. Each value is
		// cast to SystemParameterValueExt, so any other type fails with ClassCastException.
		if (sl != null && sl.getListValues() != null)
			for (SystemParameterValue v : sl.getListValues())
				list.add((SystemParameterValueExt) v);
		return list;
	}

	/** Сохраняет список с новым или измененным значением и перечитывает его. */
	public void save(SystemParameterValueExt spv) {
		// contains uses equals, so a value already in the list, such as one being edited, is not
		// added twice; a new value is appended before the store.
		if (!items.contains(spv))
			items.add(spv);
		store();
	}

	/** Сохраняет список без данных значений и перечитывает его. */
	public void remove(List<?> values) {
		// removeAll also compares with equals and drops every matching element, then the shortened
		// list is stored.
		items.removeAll(values);
		store();
	}

	private void store() {
		SystemParameterList sl = new SystemParameterList();
		sl.setOwner(owner);
		sl.setPlace(workPlace);
		// The whole list is sent, not only the changed value, so the save carries the complete set
		// for this owner and workplace.
		sl.setListValues(items.toArray(new SystemParameterValue[0]));
		ManagerBD.universalSave(proxy(), sl, getKeyPage());
		items = load();
	}

	@ListField(fields = @Field(title = "", order = 10, readOnly = true))
	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public RightsOwner getOwner() {
		return owner;
	}

	/** Другой владелец - другие значения. */
	public void setOwner(RightsOwner owner) {
		this.owner = owner;
		items = load();
	}

	public WorkPlace getWorkPlace() {
		return workPlace;
	}

	@ListField(fields = @Field(title = "Параметры", order = 200, viewer = ListViewer.class, content = SystemParameterValueExt.class,
			panels = @PanelField(actions = {
					@ActionField(clazz = AdderButton.class, checks = @Check(checkId = "SystemParameterWS:save")),
					@ActionField(clazz = EditorButton.class),
					@ActionField(clazz = RemoveSystemParameter.class, checks = @Check(checkId = "SystemParameterWS:delete")),
					@ActionField(clazz = SearchButtonInListSystemParameter.class),
					@ActionField(clazz = SystemParameterExportButton.class),
					@ActionField(clazz = SystemParameterImportButton.class) })))
	public List<SystemParameterValueExt> getItems() {
		return items;
	}

	public void setItems(List<SystemParameterValueExt> items) {
		this.items = items;
	}

	/**
	 * Форма значения: своя форма параметра (по коду, ApplicationHelper.formForSVPList) или общая.
	 */
	static FormForSystemParameterValue form(SystemParameterValueExt spv) {
		// A value without a parameter, or with a code that has no entry in
		// ApplicationHelper.formForSVPList, leaves cls null.
		Class<?> cls = spv.getParameter() == null ? null : ApplicationHelper.formForSVPList.get(spv.getParameter().getCode());
		try {
			if (cls != null)
				return (FormForSystemParameterValue) cls.getConstructor(SystemParameterValueExt.class).newInstance(spv);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new FormForSystemParameterValue(spv);
	}

	/** Новое значение параметра. */
	public static class AdderButton extends BeanViewerAction.Adder {
		@Override
		public void actionPerformed(Object message) {
			// A new value always gets the general form, because no parameter is set yet to choose
			// a specific one.
			FormForSystemParameterValue f = new FormForSystemParameterValue(new SystemParameterValueExt());
			getContext().setActionID(getActionID());
			getContext().getPresentator().getViewer().getFactory().newPage(null, f.getClass(), f, getContext(), "edit", this);
		}
	}

	/** Редактирование значения в форме его параметра. */
	public static class EditorButton extends BeanViewerAction.Editor {
		@Override
		public void actionPerformed(Object message) {
			try {
				// A null edit instance means there is no row to edit, so nothing opens.
				Object o = ((BigContentViewer<?>) getContext().getPresentator().getViewer()).getEditInstance();
				if (o == null)
					return;
				FormForSystemParameterValue f = form((SystemParameterValueExt) o);
				getContext().setActionID(getActionID());
				getContext().getPresentator().getViewer().getFactory().newPage(null, f.getClass(), f, getContext(), "edit", this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
