/*
 * Describes how one object property maps between its name in the NK and its column name in an
 * exchanged file, as a bean edited through annotation-driven forms. The class annotation declares
 * two form views, keyed "import" and "export", and each getter's @ListField holds one @Field per
 * view with that key, which gives the field's title, order, layout and viewer. The flags choose
 * how the property is treated: as an object id, an NK id or a data source id, and whether it is
 * added to the object at all or even when empty. The last two flags appear only in the import
 * view.
 */
package ru.raltezo.cartography.exportimport;

import ru.raltezo.cartography.exportimport.viewer.OkSave;
import ru.raltezo.cartography.exportimport.viewer.TypeViewer;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.simple.BooleanViewer;

@ListView(views = { @View(title = "Свойство объекта", keyView = "import", layoutKeys = "tabSplitPercentLayoutManager",
	actions = { @ActionViewer(clazz = OkSave.class), @ActionViewer(clazz = Cancel.class) }), @View(
	title = "Свойство объекта", keyView = "export", layoutKeys = "tabSplitPercentLayoutManager",
	actions = { @ActionViewer(clazz = OkSave.class), @ActionViewer(clazz = Cancel.class) }) })
public class ColumnTag {

	// Type code for a numeric property; it is also the initial value of type.
	public static int NUMBER = 0;

	// Type code for a text property.
	public static int TEXT = 1;

	public ColumnTag() {
	}

	// Sets only the two names; the other fields keep their declared defaults: type NUMBER, addProp
	// true, the other flags false and value null.
	public ColumnTag(String nameNK, String nameFile) {
		this.nameNK = nameNK;
		this.nameFile = nameFile;
	}

	String nameNK;

	String nameFile;

	// Boxed Integer, so it can hold NUMBER, TEXT or null as set through setType.
	Integer type = NUMBER;

	String value;

	boolean idObject;

	boolean idInNK;

	boolean idDs;

	boolean addEmpty;

	// Starts true, so a property is added to the object unless the user clears it; it can be
	// edited only in the import view.
	boolean addProp = true;

	// Editable in the import view and read-only in the export view; the file name below has the
	// opposite setting.
	@ListField(fields = { @Field(keyView = "import", title = "Наименование в НК", order = 10,
		propertiesLayout = "0/wrap 2# w 300"), @Field(keyView = "export", title = "Наименование в НК", order = 10,
		propertiesLayout = "0/wrap 2# w 300", readOnly = true) })
	public String getNameNK() {
		return nameNK;
	}

	public void setNameNK(String nameNK) {
		this.nameNK = nameNK;
	}

	@ListField(fields = { @Field(keyView = "import", title = "Наименование в файле", order = 20,
		propertiesLayout = "0", readOnly = true), @Field(keyView = "export", title = "Наименование в файле", order = 20,
		propertiesLayout = "0") })
	public String getNameFile() {
		return nameFile;
	}

	public void setNameFile(String nameFile) {
		this.nameFile = nameFile;
	}

	// TypeViewer edits the integer code in both views instead of a plain number field.
	@ListField(fields = { @Field(keyView = "import", title = "Тип свойства", order = 25, propertiesLayout = "0",
		viewer = TypeViewer.class), @Field(keyView = "export", title = "Тип свойства", order = 25,
		propertiesLayout = "0", viewer = TypeViewer.class) })
	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	// A fixed value entered here is shown with a hint field in both views.
	@ListField(fields = { @Field(keyView = "import", title = "Fixed value", order = 30, propertiesLayout = "0",
		propertiesUI = "hint=Фиксированное значение"), @Field(keyView = "export", title = "Fixed value", order = 30,
		propertiesLayout = "0", propertiesUI = "hint=Фиксированное значение") })
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@ListField(fields = { @Field(keyView = "import", title = "ID объекта", order = 40, propertiesLayout = "0",
		propertiesUI = "hint=Уникальный идентификатор объекта", viewer = BooleanViewer.class), @Field(
		keyView = "export", title = "ID объекта", order = 40, propertiesLayout = "0",
		propertiesUI = "hint=Уникальный идентификатор объекта", viewer = BooleanViewer.class) })
	public boolean isIdObject() {
		return idObject;
	}

	public void setIdObject(boolean idObject) {
		this.idObject = idObject;
	}

	@ListField(fields = { @Field(keyView = "import", title = "ID в НК", order = 50, propertiesLayout = "0",
		propertiesUI = "hint=Уникальный идентификатор в НК", viewer = BooleanViewer.class), @Field(keyView = "export",
		title = "ID в НК", order = 50, propertiesLayout = "0", propertiesUI = "hint=Уникальный идентификатор в НК",
		viewer = BooleanViewer.class) })
	public boolean isIdInNK() {
		return idInNK;
	}

	public void setIdInNK(boolean idInNK) {
		this.idInNK = idInNK;
	}

	@ListField(fields = { @Field(keyView = "import", title = "DS ID", order = 60, propertiesLayout = "0",
		propertiesUI = "hint=Уникальный идентификатор источника данных", viewer = BooleanViewer.class), @Field(
		keyView = "export", title = "DS ID", order = 60, propertiesLayout = "0",
		propertiesUI = "hint=Уникальный идентификатор источника данных", viewer = BooleanViewer.class) })
	public boolean isIdDs() {
		return idDs;
	}

	public void setIdDs(boolean idDs) {
		this.idDs = idDs;
	}

	// Import view only; order 70 places it after "Add Tag" (order 65) even though its getter comes
	// first in the class.
	@ListField(fields = { @Field(keyView = "import", title = "Add empty tag", order = 70, propertiesLayout = "0",
		propertiesUI = "hint=Добавлять свойство даже если пустое значение", viewer = BooleanViewer.class), })
	public boolean isAddEmpty() {
		return addEmpty;
	}

	public void setAddEmpty(boolean addEmpty) {
		this.addEmpty = addEmpty;
	}

	@ListField(fields = { @Field(keyView = "import", title = "Add Tag", order = 65, propertiesLayout = "0",
		propertiesUI = "hint=Добавлять свойство объекту", viewer = BooleanViewer.class), })
	public boolean isAddProp() {
		return addProp;
	}

	public void setAddProp(boolean addProp) {
		this.addProp = addProp;
	}

}
