/*
 * Holds an XML document as a tree of EntityO elements plus the editable row list that the bean
 * viewer shows, with its action buttons declared in the annotations. map links each parent index
 * to its child elements, and mapIndex finds any element by its index. setCurrentListObject
 * rebuilds the rows for one element: its attributes first, then one row per child. SaveFileXmlBtn
 * writes the tree back to disk by reading both maps through their getters.
 */
package ru.raltezo.cartography.xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;

@ListView(views = {
		@View(title = "Редактирование файлов настроек", actions = {}, layoutKeys = { "tabSplitPercentLayoutManager" }) })

public class XmlEditor {
	// Shown read-only in the view and empty until set.
	String fileName = "";
	private List<KeyValueO> items;
	// The getters return these same instances, so callers that change them, such as the child sort
	// in SaveFileXmlBtn, change the editor's state.
	HashMap<Integer, List<EntityO>> map = new HashMap<Integer, List<EntityO>>();
	HashMap<Integer, EntityO> mapIndex = new HashMap<Integer, EntityO>();

	public XmlEditor() {

		items = new ArrayList<KeyValueO>();
	}

	@ListField(fields = @Field(title = "Файл ", order = 5, readOnly = true))
	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	// Runs the inherited add action, then prints the viewer's current object to standard output.
	public static class Adder extends AdderButtonInAsyncList {

		@Override
		public void actionPerformed(Object message) {
			super.actionPerformed(message);

			@SuppressWarnings("unchecked")
			BigContentViewer<KeyValueO> bg = (BigContentViewer<KeyValueO>) getContext()
					.getPresentator().getViewer();
			Object o = bg.getCurrent();
			System.out.println(o.toString());
		}
	}

	@ListField(fields = @Field(title = "Список элементов", order = 10, viewer = ListViewer.class, propertiesField = {
			"className=ru.raltezo.cartography.xml.KeyValueO" }, propertiesLayout = "Split1/v/l/0.8", panels = @PanelField(name = "Основное меню", order = 10, actions = {
					@ActionField(clazz = OpenFileXmlBtn.class), @ActionField(clazz = SaveFileXmlBtn.class),
					@ActionField(clazz = LevelTopBtn.class), @ActionField(clazz = LevelUpBtn.class),
					@ActionField(clazz = LevelDownBtn.class, doubleclick = true),
					@ActionField(clazz = ArrowUpBtn.class), @ActionField(clazz = ArrowDownBtn.class),
					@ActionField(clazz = Adder.class),
					@ActionField(clazz = EditorButtonInAsyncList.class),
					@ActionField(clazz = RemoverButtonInAsyncList.class)

			}), content = KeyValueO.class))
	public List<KeyValueO> getItems() {
		return items;
	}

	public void setItems(List<KeyValueO> items) {
		this.items = items;
	}

	// Returns a blank pair with empty key and value; it is not put into items here.
	public KeyValueO createItems() {
		KeyValueO eo = new KeyValueO("", "");
		return eo;
	}

	// Returns the same instance, so edits apply directly to the object already in items.
	public KeyValueO editItems(KeyValueO kv) {
		return kv;
	}

	public HashMap<Integer, List<EntityO>> getMap() {
		return map;
	}

	public void setMap(HashMap<Integer, List<EntityO>> map) {
		this.map = map;
	}

	public HashMap<Integer, EntityO> getMapIndex() {
		return mapIndex;
	}

	public void setMapIndex(HashMap<Integer, EntityO> mapIndex) {
		this.mapIndex = mapIndex;
	}

	// An index with no element leaves items untouched. Otherwise items is replaced with a new
	// list. The attribute rows are the element's own KeyValueO objects, so editing them changes
	// the element. Each child row is new and carries the child's name, description and index, the
	// parent index and "+". An element with two attributes and three children gives five rows.
	public void setCurrentListObject(Integer ind) {
		List<KeyValueO> items = new ArrayList<KeyValueO>();

		EntityO eoParent = getMapIndex().get(ind);
		if (eoParent != null) {

			items.clear();
			if (eoParent.getDesc() != null && eoParent.getDesc().length > 0) {
				for (int j = 0; j < eoParent.getDesc().length; j++) {
					items.add(eoParent.getDesc()[j]);
				}
			}

			// Child rows are looked up by the element's stored index, and that value also goes
			// into each child row as the parent index.
			Integer index = eoParent.getIndex();
			List<EntityO> eoListO = getMap().get(index);
			if (eoListO != null && !eoListO.isEmpty()) {
				for (int j = 0; j < eoListO.size(); j++) {
					items.add(new KeyValueO(eoListO.get(j).getNameO(), eoListO.get(j).getDescription(),
							eoListO.get(j).getIndex(), index, "+"));

				}
			}
			// Swaps in the new list reference instead of changing the old list, so code holding
			// the previous list no longer sees the current rows.
			setItems(items);
		}

	}

}
