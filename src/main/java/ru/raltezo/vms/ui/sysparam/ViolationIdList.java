/*
 * Edits a system parameter whose value is a comma-separated list of event template ids, kept in
 * step with eventList, which holds the matching templates. On first show, beforeShow loads every
 * event template from the service and adds those whose id appears in the stored value. It then
 * rewrites the value from that list. Remover shrinks eventList and rebuilds the value with
 * createValue, which sorts the ids ascending, and the result is shown in the read-only value
 * field.
 */
package ru.raltezo.vms.ui.sysparam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ListFrcViewer;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.sysparam.ChangeParameter;
import ru.raltezo.common.ui.sysparam.FRCParameterDirectoryViewer;
import ru.raltezo.common.ui.sysparam.FormForSystemParameterValue;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.EventTemplateWSProxy;
import ru.branerix.ws.objects.core.entities.SystemParameter;
import ru.branerix.ws.objects.core.entities.ext.SystemParameterValueExt;
import ru.branerix.ws.objects.events.EventTemplateSearchCriteria;
import ru.branerix.ws.objects.events.entities.EventTemplate;
import ru.branerix.ws.objects.events.entities.ext.EventTemplateExt;

@ListView(views = { @View(title = "Редактирование списка параметров", keyView = "edit", actions = {
		@ActionViewer(clazz = OkSaveInfoForSystemParameterValue.class), @ActionViewer(clazz = Cancel.class) }, layoutKeys = { "tabSplitPercentLayoutManager" }) })
public class ViolationIdList extends FormForSystemParameterValue {

	// eventList starts empty and is filled only in beforeShow, not from spv.
	public ViolationIdList(SystemParameterValueExt spv) {
		super(spv);
		eventList = new ArrayList<EventTemplateExt>();
	}

	// Set only after a non-empty template list has been loaded. An empty result lets the next
	// beforeShow try again, including the superclass setup.
	boolean initialized = false;

	@Override
	@ListField(fields = @Field(title = "Параметр", keyView = "edit", order = 100, visible = true, viewer = FRCParameterDirectoryViewer.class, readOnly = true, changeAction = ChangeParameter.class, propertiesLayout = "0/wrap 2/#cell 1 0, w 300# cell 0 0"))
	public SystemParameter getParameter() {
		return super.getParameter();
	}

	@Override
	public void setParameter(SystemParameter parameter) {
		super.setParameter(parameter);
	}

	@Override
	@ListField(fields = @Field(title = "Значение", keyView = "edit", order = 200, propertiesField = "readOnly=true", readOnly = true, propertiesLayout = "0#cell 1 1, w 700# cell 0 1"))
	public String getValue() {
		return super.getValue();
	}

	@Override
	public void setValue(String value) {
		super.setValue(value);
	}

	ArrayList<EventTemplateExt> eventList;

	@ListField(fields = @Field(title = "Выбранные параметры", order = 300, keyView = "edit", readOnly = false, content = EventTemplateExt.class, viewer = ListFrcViewer.class, propertiesLayout = "1/fillx/Выбранные события#cell 0 1#cell 0 0", panels = @PanelField(name = "Основное меню", order = 10, actions = {
			@ActionField(clazz = AdderEventTempateInList.class),
			@ActionField(clazz = Remover.class) })))
	public ArrayList<EventTemplateExt> getEventList() {
		return eventList;
	}

	public void setEventList(ArrayList<EventTemplateExt> eventList) {
		this.eventList = eventList;
	}

	public static class Remover extends RemoverButtonInAsyncList {
		@Override
		public void actionPerformed(Object message) {
			// Ends any open cell edit before the selection is read and the list is changed.
			getContext().getParentContext().getPanel().stopCellEditor();
			ArrayList<Object> selItemsList = (ArrayList<Object>) getContext()
					.getParentContext().getPanel().getSelectedItems();
			UISetter panel = getContext().getParentContext().getPanel();
			ViolationIdList obj = (ViolationIdList) panel.getObject();
			ArrayList<EventTemplateExt> list = obj.getEventList();
			// Each selected item is removed if the list holds it; items not in the list are
			// skipped.
			for (int i = 0; i < selItemsList.size(); i++)
				if (list.contains((EventTemplateExt) selItemsList.get(i))) {
					list.remove((EventTemplateExt) selItemsList.get(i));
				}
			obj.setEventList(list);
			// The value is rebuilt from the reduced list, and the object is set back on the panel
			// so the panel shows the new list and value.
			obj.setValue(obj.createValue());
			panel.setObject(obj);
			panel.updateUI();
		}
	}

	@Override
	public void beforeShow(PanelContext pc) {
		if (!initialized) {
			super.beforeShow(pc);
			UISetter panel = pc.getPanel();
			FieldPresentation field = panel.getPresentatorForName("value");
			((BeanPanel) panel).setVisibleToField(field, true);
			field.getViewer().setEditable(false);
			EventTemplateWSProxy proxy = (EventTemplateWSProxy) CurrentProxyFactory
					.getProxy(EventTemplate.class);
			EventTemplateSearchCriteria sc = new EventTemplateSearchCriteria();
			// A count of Integer.MAX_VALUE asks for all templates in one call.
			sc.setCount(Integer.MAX_VALUE);
			Object[] resultList = proxy.getList(InitializedVariable.context, sc).getObjList();
			if (resultList.length != 0) {
				ViolationIdList obj = ((ViolationIdList) panel.getObject());
				// With a null value nothing is matched and the value stays null, yet the form is
				// still marked initialized.
				if (obj.getValue() != null) {
					// Each stored id is compared as a string with every template id. Ids with no
					// template are dropped, and the value is rewritten in sorted order. For
					// example, "7,3,9" with templates 3 and 7 gives eventList [7, 3] and the value
					// "3,7".
					String[] idList = obj.getValue().split(",");
					for (int i = 0; i < idList.length; i++)
						for (int j = 0; j < resultList.length; j++) {
							if (idList[i].equals(String.valueOf(((EventTemplateExt) resultList[j]).getId())))
								obj.eventList.add((EventTemplateExt) resultList[j]);
						}
					obj.setValue(obj.createValue());
					panel.updateUI();
				}
				initialized = true;
			}
		}
	}

	public String createValue() {
		// Sorts eventList in place by id, so the list on screen is reordered too. Every id must be
		// non-null.
		Collections.sort(eventList, new Comparator<EventTemplateExt>() {

			@Override
			public int compare(EventTemplateExt o1, EventTemplateExt o2) {
				return o1.getId().compareTo(o2.getId());
			}
		});
		// An empty list gives an empty string, never null.
		if (eventList.isEmpty()) {
			return "";
		} else {
			String result = "";
			for (int i = 0; i < eventList.size(); i++) {
				result += eventList.get(i).getId() + ",";
			}
			// Drops the trailing comma: ids 5 and 2 sort to "2,5," and "2,5" is returned.
			return result.substring(0, result.lastIndexOf(","));
		}
	}

}
