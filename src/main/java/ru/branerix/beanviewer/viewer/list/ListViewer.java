/*
 * Shows a list, set, other collection or array of beans as an editable table and converts the
 * edited rows back to the bound type. setBValue turns the incoming value into the objects list and
 * works out the content class. initTable then builds the table's editors and renderers and loads
 * their saved UI properties, but only while firstInvoke is set. getTM creates the table and its
 * BeanPanelInList on first use and applies any dnd, direction and headerSize settings stored
 * before that. The popup menu gets export and UI-settings actions, each created once and then
 * reused.
 */
package ru.branerix.beanviewer.viewer.list;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import javax.activation.UnsupportedDataTypeException;
import javax.xml.bind.JAXBException;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.CollectionTypeTouched;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.PropertyManager;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.table.TableWithModel;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.swing.viewers.list.TableUIProperties;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.ManagerListener;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.defaultmenu.TableDataExport;
import ru.branerix.beanviewer.viewer.list.defaultmenu.TableDataExportXML;

public class ListViewer<T> extends BigContentViewer<T> implements
		ManagerListener, CollectionTypeTouched, SwingItem, DataChangedListener {

	@Override
	public void dndEnable(boolean b) {
		// The flag is also stored because the table may not exist yet; getTM applies it when it
		// creates the table.
		if (tm != null)
			tm.dndEnable(b);
		dnd = b;
	}

	private boolean dnd = true;

	public BeanPanelInList<T> getBeanPanelInList() {
		return panel;
	}

	/**
	 * Rows being shown: the caller's own List, a ListWrapper around an array, or a
	 * CopyOnWriteArrayList copy of another collection.
	 */
	List<Object> objects;
	protected BeanPanelInList<T> panel;

	/**
	 * Bound property type set through setListClass; getBValue uses it to choose the return shape,
	 * and setBValue(null) reads it, so it must be set first.
	 */
	Class<? extends Collection<?>> list_class;

	public ListViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public void add(List<?> objects) {
		// Before the table has been created, added rows are dropped.
		if (tm != null) {
			tm.addMoreRows(objects);
		}
	}

	@Override
	public T createContentComponent() {
		return getTM().getTableComponent();
	}

	@Override
	public Object getBValue() {
		// Set types get a fresh HashSet, so duplicate rows collapse. For arrays, a wrapped array
		// is returned as is; otherwise a new array is typed by the component class, e.g. String[]
		// with 3 rows gives String[3]. Lists return the wrapped object or the list itself; any
		// other type gets a copy.
		if (objects == null)
			return null;
		if (list_class != null && Set.class.isAssignableFrom(list_class)) {
			Set<Object> ret = new HashSet<>();
			for (Object object : objects) {
				ret.add(object);
			}
			return ret;
		} else if (list_class != null && list_class.isArray()) {
			return objects instanceof ListWrapper ? ((ListWrapper) objects).getBaseObject()
					: objects.toArray((Object[]) Array.newInstance(list_class.getComponentType(), objects.size()));
		} else if (list_class != null && List.class.isAssignableFrom(list_class)) {
			return objects instanceof ListWrapper ? ((ListWrapper) objects).getBaseObject() : objects;
		} else
			return new CopyOnWriteArrayList<>(objects);
	}

	@Override
	public Object getCurrent() {
		// Returns the first selected row, falls back to row 0, and returns null when the table has
		// no rows.
		int[] selected = tm.getSelectedRows();
		if (selected != null && selected.length > 0) {
			return tm.getRows(selected)[0];
		}
		Object[] ret = tm.getRows(new int[] { 0 });
		return ret.length > 0 ? ret[0] : null;
	}

	@Override
	public List<Object> getSelectedItems() {
		return tm.getSelectedItems();
	}

	@Override
	public void setFocus() {
		getFactory().setFocusOnComponent(getTM().getTableComponent());
	}

	@Override
	public Class<? extends FieldViewer<T>> getTableCellViewerClass() {
		return getTM().getTableCellViewerClass();
	}

	protected TableWithModel<T> tm;

	public TableWithModel<T> getTM() {
		// The panel is created after the table and linked to it through setBp, then the stored
		// settings are pushed in.
		if (tm == null) {
			tm = getFactory().getTable(this);
			panel = new BeanPanelInList<>(tm, getFactory());
			tm.setBp(panel);
			panel.setViewerContext(getViewerContext());
			dndEnable(dnd);
			tm.setDirection(direction);
			tm.setHeaderSize(headerSize);
		}
		return tm;
	}

	@Override
	public void setViewerContext(ViewerContext viewerContext) {
		super.setViewerContext(viewerContext);
		if (panel != null)
			panel.setViewerContext(viewerContext);
		// getTM() here creates the table if needed; each column viewer gets the new key page.
		if (viewerContext != null && getTM().getColumns() != null) {
			getTM().getColumns().stream().forEach(fp -> fp.getViewer().getViewerContext().setKeyPage(viewerContext.getKeyPage()));
		}
	}

	@Override
	public List<Object> remove() {
		int[] selected = tm.getSelectedRows();
		// changeActionAllPerformed(null) runs after removal so the actions see the new row set.
		List<Object> removed = tm.removeRows(selected);
		changeActionAllPerformed(null);
		return removed;
	}

	private Logger logger = Logger.getLogger(this.getClass().getName());

	/**
	 * True until initTable has set up columns, renderers and saved properties; set again by
	 * wasChange or a content class change.
	 */
	boolean firstInvoke = true;

	/**
	 * Требуется полная перерисовка таблицы
	 */
	public void wasChange() {
		firstInvoke = true;
	}

	@Override
	public void initDefault() {
		// Without a real content class (null or Object) nothing is built.
		if (getContentClass() != null && !getContentClass().equals(Object.class)) {
			objects = new ArrayList<>();
			initTable();
		}
	}

	private void initTable() {
		getTM();
		// Panel init and action registration happen only in editable mode on the first build, and
		// only if panel.init reports true.
		if (!isReadOnly() && firstInvoke && panel.init(getContentClass(), getKeyContentView())) {
			for (BeanViewerAction<PanelContext> bva : panel.getListBVA()) {
				panel.addActToMap(bva, super.addActionPanelContext(bva, ""));
			}
		}
		getTM().updateModel(objects, getContentClass(),getFactory(), panel.getPanelContext(), viewerProperty, firstInvoke,getKeyContentView());

		if (firstInvoke) {
			{
				// Each column gets an editor when editable, and a renderer that is either the
				// column's own viewer or a new instance of its table cell viewer class.
				for (int i = 0; i < tm.getColumnCount(); i++) {

					if (!isReadOnly()) {
						FieldViewer<T> editor = tm.getFieldViewer(i);
						editor.setTableField(true);
						tm.setViewerToEditor(i, editor);

					}
					ViewerContext vc = tm.getFieldViewer(i).getViewerContext();
					if (tm.getFieldViewer(i).getTableCellViewerClass() == null) {
						FieldViewer<T> cv = tm.getFieldViewer(i);
						// The key joins "table", the viewer class, the content class and the text
						// form of the Optional property; it is used to look up saved UI
						// properties.
						cv.setKey("table" + cv.getClass().getName() + getContentClass().getName() + tm.getFieldPresentation(tm.getColumnName(i)).map(p -> p.getProperty()));
						tm.setViewerToRenderer(i, cv);
						cv.setViewerContext(vc);
					}

					else {
						try {
							FieldViewer<T> cv = (FieldViewer<T>) tm.getFieldViewer(i).getTableCellViewerClass().getConstructor(UIFactory.class).newInstance(getFactory());
							if (tm.getFieldPresentator(i).getFieldProperties() != null)
								for (String key : tm.getFieldPresentator(i).getFieldProperties().keySet()) {
									cv.setPropertyField(key, tm.getFieldPresentator(i).getFieldProperties().get(key));
								}
							cv.setKey("table" + cv.getClass().getName() + getContentClass().getName() + tm.getFieldPresentation(tm.getColumnName(i)).map(p -> p.getProperty()));
							tm.setViewerToRenderer(i, cv);

							cv.setViewerContext(vc);

						} catch (Exception e) {
							e.printStackTrace();
							FieldViewer<T> cv = tm.getFieldViewer(i);
							cv.setKey("table" + cv.getClass().getName() + getContentClass().getName() + tm.getFieldPresentation(tm.getColumnName(i)).map(p -> p.getProperty()));
							tm.setViewerToRenderer(i, cv);
							cv.setViewerContext(vc);
						}
					}
				}

				// Saved properties are loaded in one batch; keys and fpl are filled in the same
				// order, so properties[i] belongs to the i-th viewer in fpl.
				if (PropertyManager.getSaver() != null) {
					List<String> keys = new ArrayList<>();
					List<FieldViewer<T>> fpl = new ArrayList<>();
					for (int i = 0; i < tm.getColumnCount(); i++) {
						FieldViewer fv = tm.getViewerToRenderer(i);
						if (fv.getUIPropertiesClass() != null) {
							keys.add(fv.getKey());
							fpl.add(fv);
						}
					}
					String[] properties = PropertyManager.getSaver().loadAll(keys.toArray(new String[0]));
					int i = 0;
					for (FieldViewer<T> fv : fpl) {
						String p = properties[i++];
						// Null or empty entries keep the viewer's current properties; a parse
						// failure is logged and the loop goes on.
						if (p != null && !"".equals(p)) {
							try {
								fv.setUIProperties(PropertyManager.xmlToProperties(fv.getUIPropertiesClass(), p));
							} catch (JAXBException e1) {
								logger.severe("Can't load properties for " + fv.getKey());
							}
						}
					}
				}
				// Later calls only refresh the model data until a rebuild is requested.
				firstInvoke = false;
			}

		}
	}

	@Override
	public void setBValue(Object value) {
		// Kept to detect a content class change, which forces a full rebuild.
		final Class<? extends Object> oldContent = getContentClass();

		if (value != null) {
			// A List is used directly without copying; an AsyncList also registers this viewer so
			// dataChanged redraws when it loads.
			if (value instanceof List) {
				objects = (List) value;
				if (value instanceof AsyncList) {
					((AsyncList) value).addDataChangedListener(this);
				}
			} else {
				if (value.getClass().isArray()) {
					try {
						objects = new ListWrapper<>(value);
					} catch (UnsupportedDataTypeException e) {
						e.printStackTrace();
					}
				} else
					objects = new CopyOnWriteArrayList((Collection) value);
			}
		} else {
			// null becomes an empty wrapper: a zero-length array of the content class, or an
			// ArrayList.
			try {
				if (list_class.isArray())
					objects = new ListWrapper<>(Array.newInstance(getContentClass(), 0));
				else
					objects = new ListWrapper<>(new ArrayList<>());
			} catch (UnsupportedDataTypeException ignored) {
			}
		}
		// The content class is inferred unless an AsyncList already has a real one. The first
		// element's class replaces it only if not assignable: with Number and an Integer element,
		// Number stays; with String and an Integer element, it becomes Integer.
		if (!(objects instanceof AsyncList) || getContentClass() == null || getContentClass().equals(Object.class)) {
			if (objects.size() > 0 && objects.get(0) != null) {
				Class cc = objects.get(0).getClass();

				if (getContentClass() != null && !getContentClass().equals(Object.class)) {
					if (!getContentClass().isAssignableFrom(cc)) {
						setContentClass(cc);
					}
				} else {
					setContentClass(cc);
				}
			} else {
				// With no usable first element, the creator is run on the parent object to get a
				// sample; any exception leaves the class unchanged.
				try {
					if (getContentClass() == null || getContentClass().equals(Object.class)) {
						setContentClass(getCreator().invoke(getViewerContext().getParentContext().getObject()).getClass());
					}
				} catch (Exception e1) {
				}
			}
		}
		if (oldContent == null || !oldContent.equals(getContentClass()))
			firstInvoke = true;
		initTable();
		changeActionAllPerformed(null);
		tm.fireTableDataChanged();
		updateCount();
		// With no properties set yet, the table's current ones go through setUIProperties;
		// firstInvoke is now false, so they reach the table.
		if(viewerProperty==null){
			setUIProperties(getUIProperties());
		}

	}

	/**
	 * Change-value actions are ignored by this viewer.
	 */
	@Override
	public void setChangeValueAction(BeanViewerAction beanvieweraction) {
	}

	@Override
	public void setListClass(Class list_class) {
		this.list_class = list_class;
	}

	/**
	 * Called by an AsyncList when its data changes.
	 */
	@Override
	public void dataChanged(Object message) {
		tm.fireTableDataChanged();
		updateCount();

	}

	@Override
	public int[] getSelectedRows() {
		return tm.getSelectedRows();
	}

	protected void updateCountLabel(String text) {
		if (getViewerContext() != null && getViewerContext().getParentContext() != null) {
			// The count goes into the field's label in the parent bean panel as "label/text", or
			// just the text when the label is blank.
			T label = (T) ((BeanPanel) getViewerContext().getParentContext().getPanel()).getLayout().getLabelForPresentator(getViewerContext().getPresentator());
			if (label != null) {
				String s = getViewerContext().getPresentator().getLabel();
				if (s != null && !s.trim().equals(""))
					s = s.concat("/");
				getFactory().setTextToComponent(label, s + text);
			}
		}
	}

	private void updateCount() {
		// The shown count is objects.size().
		String k = "Количество элементов " + objects.size();
		updateCountLabel(k);

	}

	@Override
	public void updateValue(Object value, ActionID id) {
		// The content is replaced only for null or a value of list_class; other values just go to
		// tm.update.
		if (value == null || list_class.isAssignableFrom(value.getClass()))
			setBValue(value);
		if (id != null && id.equals(ActionID.EDIT)) {
			panel.updateUI();
		}
		// parallelStream may call notifyUpdate on several threads, in no set order.
		getObjectManagers().parallelStream().forEach(om -> om.notifyUpdate());
		tm.update(value, id);
		changeActionAllPerformed(null);
		updateCount();

	}

	@Override
	public void addActionOnSelectionListener(BeanViewerAction bva) {
		getTM().addActionOnSelectionListener(bva);
	}

	/**
	 * Last properties passed to setUIProperties; null means none were set, which setBValue checks.
	 */
	private TableUIProperties viewerProperty;

	@Override
	public TableUIProperties getUIProperties() {
		// Reads tm directly, so the table must already exist.
		return tm.getUIProperties();
	}

	@Override
	public void setUIProperties(Object viewerProperty) {
		this.viewerProperty = (TableUIProperties) viewerProperty;
		// During the first build the properties are only stored; initTable passes them to the
		// model through updateModel.
		if (tm != null && !firstInvoke)
			tm.setUIProperties(viewerProperty);

	}

	@Override
	public Class<?> getUIPropertiesClass() {
		return TableUIProperties.class;
	}

	@Override
	public Object getNewUiProperties() {
		return new TableUIProperties();
	}

	/**
	 * Applied only when getTM creates the table, so they take effect only if set before that.
	 */
	String direction;
	String headerSize;

	@Override
	public void setPropertyUI(String key, String value) {
		if ("direction".equals(key))
			direction = value;
		if ("headerSize".equals(key))
			headerSize = value;
	}

	@Override
	public void addHotKey(BeanViewerAction<ViewerContext> beanViewerAction) {
		getFactory().addHotKey(getTM().getTableComponent(), beanViewerAction);

	}

	@Override
	public void destroy() {
		super.destroy();
		// Stops auto refresh so the dropped list stops updating.
		if (objects != null && objects instanceof ListWithAutoRefresh) {
			((ListWithAutoRefresh) objects).setAutoRefresh(false);
		}
	}

	/**
	 * Factory and table must be set before actionPerformed; building a TableDataExport runs the
	 * XLS export.
	 */
	public static class ExportXLS extends BeanViewerAction<ViewerContext> {
		UIFactory<?> factory;
		TableWithModel<?> tableWithModel;

		public TableWithModel<?> getTableWithModel() {
			return tableWithModel;
		}

		public void setTableWithModel(TableWithModel<?> tableWithModel) {
			this.tableWithModel = tableWithModel;
		}

		public UIFactory<?> getFactory() {
			return factory;
		}

		public void setFactory(UIFactory<?> factory) {
			this.factory = factory;
		}

		@Override
		public String getName() {
			return "Выгрузка данных в XLS";
		}

		@Override
		public void actionPerformed(Object message) {
			new TableDataExport(this, factory, tableWithModel);
		}

	}

	/**
	 * Same wiring as ExportXLS, but the export goes to XML through TableDataExportXML.
	 */
	public static class ExportXML extends BeanViewerAction<ViewerContext> {
		UIFactory<?> factory;
		TableWithModel<?> tableWithModel;

		public TableWithModel<?> getTableWithModel() {
			return tableWithModel;
		}

		public void setTableWithModel(TableWithModel<?> tableWithModel) {
			this.tableWithModel = tableWithModel;
		}

		public UIFactory<?> getFactory() {
			return factory;
		}

		public void setFactory(UIFactory<?> factory) {
			this.factory = factory;
		}

		@Override
		public String getName() {
			return "Выгрузка данных в XML";
		}

		@Override
		public void actionPerformed(Object message) {
			new TableDataExportXML(this, factory, tableWithModel);
		}

	}

	/**
	 * Resets the table to its default UI properties.
	 */
	public static class ClearProperties extends BeanViewerAction<ViewerContext> {
		TableWithModel<?> tableWithModel;

		public TableWithModel<?> getTableWithModel() {
			return tableWithModel;
		}

		public void setTableWithModel(TableWithModel<?> tableWithModel) {
			this.tableWithModel = tableWithModel;
		}

		@Override
		public String getName() {
			return "Сброс настроек интерфейса";
		}

		@Override
		public void actionPerformed(Object message) {
			tableWithModel.setUIProperties(tableWithModel.getDefaultUIProperties());
		}

	}

	/**
	 * Opens a page for editing the viewer's table UI properties.
	 */
	public static class SetProperties extends BeanViewerAction<ViewerContext> {
		ListViewer listViewer;

		public ListViewer getListViewer() {
			return listViewer;
		}

		public void setListViewer(ListViewer listViewer) {
			this.listViewer = listViewer;
		}

		@Override
		public String getName() {
			return "Настройка интерфейса";
		}

		@Override
		public void actionPerformed(Object message) {
			Object properties = listViewer.getUIProperties();
			// Falls back to the defaults; if that throws, properties stays null.
			if (properties == null)
				try {
					properties = listViewer.getTM().getDefaultUIProperties();
				} catch (Exception ignored) {
				}
			listViewer.getFactory().newPage(listViewer.getUIPropertiesClass(), listViewer.getUIPropertiesClass(), properties, listViewer.getViewerContext(), listViewer.getUIPropertiesKeyView(), listViewer.getViewerContext().getKeyPage());
		}
	}

	/**
	 * Created by getPopupMenu on first use and reused on later calls.
	 */
	ExportXLS exportXLS;
	ExportXML exportXML;
	ClearProperties clearProperties;
	SetProperties setProperties;

	@Override
	public List<BeanViewerAction<ViewerContext>> getPopupMenu() {
		// Adds the four actions in a fixed order to the inherited menu, or to a new list when
		// there is none.
		List<BeanViewerAction<ViewerContext>> l = super.getPopupMenu();
		if (l == null)
			l = new ArrayList<>();

		if (exportXLS == null) {
			exportXLS = new ExportXLS();
			exportXLS.setFactory(getFactory());
			exportXLS.setTableWithModel(getTM());
		}
		l.add(exportXLS);
		if (exportXML == null) {
			exportXML = new ExportXML();
			exportXML.setFactory(getFactory());
			exportXML.setTableWithModel(getTM());
		}
		l.add(exportXML);
		if (setProperties == null) {
			setProperties = new SetProperties();
			setProperties.setListViewer(this);
		}
		l.add(setProperties);

		if (clearProperties == null) {
			clearProperties = new ClearProperties();
			clearProperties.setTableWithModel(getTM());
		}
		l.add(clearProperties);
		return l;
	}

}
