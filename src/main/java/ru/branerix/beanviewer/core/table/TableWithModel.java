/*
 * Abstract table model that keeps the row objects in a list and one FieldPresentation per column,
 * and reads or writes cells by calling each column's getter or setter through reflection. Table
 * rows and list indexes are translated by a replaceable WorkExtendedObject, which maps them one to
 * one by default. updateModel must run before the other methods: it sets the list and, when the
 * contained class changes, builds the columns, the sortable flags and the sorter keys, and gives
 * each column viewer a context. Subclasses supply the component side: selection, editing, change
 * events and sort keys. For an AsyncList, removal, update and sorting are handed to the list
 * instead of changing it directly.
 */
package ru.branerix.beanviewer.core.table;

import java.awt.Color;
import java.awt.Font;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

import javax.swing.RowSorter;

import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.swing.viewers.list.TableUIProperties;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.PrimitiveClassTransformer;
import ru.branerix.beanviewer.viewer.action.AbstractContext;
import ru.branerix.beanviewer.viewer.action.ContextHolder;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.AsyncList;
import ru.branerix.beanviewer.viewer.list.BeanPanelInList;
import ru.branerix.beanviewer.viewer.list.ListWithSelection;

/**
 * Модель <i> таблицы </i>: хранит список данных и множество колонок (reflection-объектов методов доступа и viewers).
 */
public abstract class TableWithModel<T> {

    /**
     * Row objects, null until updateModel runs; getRowCount then reports 0, but the other
     * accessors dereference it.
     */
    public List<Object> list;

    /**
     * Rebuilt only when updateModel gets containClassWasChanged true; its indexes are the column
     * indexes used by nosortable and every column accessor.
     */
    private List<FieldPresentation<T>> columns;

    /**
     * When true, isCellEditable returns false for every cell, whatever the column says.
     */
    public boolean readOnly;


    public boolean notDefSelection;

    /**
     * May be null; startEdit, setValueAt and update(ADD) check it before use.
     */
    protected BeanPanelInList<T> bp;


    /**
     * Holds the replaceable behaviour for column parsing, cell reading, styling and table/list row
     * mapping; setExtendedObject installs another instance.
     */
    public static class WorkExtendedObject<T> {

        private TableWithModel<T> tm;

        public WorkExtendedObject(TableWithModel<T> tm) {
            this.tm = tm;
        }

        public TableWithModel<T> getTm() {
            return tm;
        }

        /**
         * По данному классу с помощью UIFactory возвращает описания колонок
         */
        public List<FieldPresentation<T>> getFieldPresentation(Class<?> item, UIFactory<T> factory, String keyContentProperties, ViewerContext vc) {
            // Columns are parsed for the "panelInlist" key together with keyContentProperties,
            // with null passed as the second argument.
            return FieldPresentation.parse(item, null, factory, "panelInlist", keyContentProperties);
        }


        public Object getValueFromObject(int column, Object o) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
            // The column index selects a FieldPresentation whose getter is invoked on o; a null
            // getter throws here, and getValueAt turns that into a null cell.
            return tm.getColumns().get(column).getGetter().invoke(o);
        }

        public Color[] getColorForegroundBackgroundTable(Object value, int row, int column) {
            // Two entries, foreground then background, both null by default; getFontTable likewise
            // returns null.
            return new Color[]{null, null};
        }

        public Font getFontTable(Object value, int row, int column, Font defaultFont) {
            return null;
        }


        public int getRowCount() {
            // Counts the list directly, so the default shows every list element as a row.
            return tm.list != null ? tm.list.size() : 0;
        }

        ;

        /**
         * All three mappings are identity by default, so list row 3 is table row 3; an override
         * must keep getRowInList the inverse of getRowInTable, because setSelectedRows and
         * getSelectedRows convert in opposite directions.
         */
        public int getRowInTable(int rowList) {
            return rowList;
        }

        ;

        public int getRowInTablePosition(int rowList) {
            return rowList;
        }

        ;

        public int getRowInList(int rowTable) {
            return rowTable;
        }

        ;

        public boolean canInnerSort() {
            return true;
        }

        ;
    }

    /**
     * Sort hint parsed from a column's "sorter" property: the column index, a priority number and
     * a sorter name.
     */
    public static class SortKeyForTable implements Comparable<SortKeyForTable> {

        private int column;
        private int orderSorter;
        private String sorter;

        public SortKeyForTable(int column, int orderSorter, String sorter) {
            this.column = column;
            this.orderSorter = orderSorter;
            this.sorter = sorter;
        }

        public int getColumn() {
            return column;
        }

        public void setColumn(int column) {
            this.column = column;
        }

        public int getOrderSorter() {
            return orderSorter;
        }

        public void setOrderSorter(int orderSorter) {
            this.orderSorter = orderSorter;
        }

        public String getSorter() {
            return sorter;
        }

        public void setSorter(String sorter) {
            this.sorter = sorter;
        }

        @Override
        public int compareTo(SortKeyForTable o) {
            // Compares only orderSorter, so keys with order 1 sort before order 2 and keys with
            // equal order are equal whatever their column or name.
            if (orderSorter == o.getOrderSorter())
                return 0;
            else if (orderSorter < o.getOrderSorter())
                return -1;
            else return 1;
        }
    }


    /**
     * <b>Protected</b> - устанавливается для помощи в работе редактора с данным объектом.
     * Если значение <code> не null </code> то это номер выбраной строки.
     */
    protected int[] selTable = null;

    /**
     * Parent of every column viewer context and of the per-cell contexts made in getValueAt;
     * replaced only when the contained class changes.
     */
    private PanelContext pc;

    //Какие колонки не сортируемы
    private boolean[] nosortable;

    private List<SortKeyForTable> sorters;

    public List<SortKeyForTable> getSorters() {
        return sorters;
    }

    public BigContentViewer<T> getViewer() {
        return viewer;
    }

    protected BigContentViewer<T> viewer;

    public TableWithModel(BigContentViewer<T> viewer) {
        this.viewer = viewer;
    }

    /**
     * Bound to this model and using the identity row mapping until replaced.
     */
    private WorkExtendedObject<T> extendedObject = new WorkExtendedObject<T>(this);

    public WorkExtendedObject<T> getExtendedObject() {
        return extendedObject;
    }

    public void setExtendedObject(WorkExtendedObject<T> extendedObject) {
        this.extendedObject = extendedObject;
    }

    /**
     * Appends to the list and fires a full data change; the list must already be set.
     */
    public void addMoreRows(List<? extends Object> objects) {
        list.addAll(objects);
        fireTableDataChanged();
    }

    /**
     * Добавить объект в список и обновить таблицу
     */
    public void addRow(Object o) {
        list.add(o);
        fireTableDataChanged();
    }

    /**
     * Событие как при изменении модели
     */
    public abstract void fireTableDataChanged();

    public abstract void clearSelection();

    public Class<?> getColumnClass(int columnIndex) {
        // The type comes from the getter's return type, or from the column viewer's content class
        // when there is no getter; primitive types are converted by PrimitiveClassTransformer.
        Method getter = columns.get(columnIndex).getGetter();
        Class<?> ret;

        if (getter != null) {
            ret = getter.getReturnType();
        } else {
            ret = columns.get(columnIndex).getViewer().getContentClass();
        }
        if (ret.isPrimitive()) ret = PrimitiveClassTransformer.convert(ret);

        return ret;

    }


    public List<FieldPresentation<T>> getColumns() {
        return columns;
    }


    public int getColumnCount() {
        return columns.size();
    }

    public String getColumnName(int column) {
        return columns.get(column).getLabel();
    }

    public boolean isSortable(int column) {
        // nosortable exists only after updateModel has built columns; true marks a column whose
        // "sortable" property is "off".
        return !nosortable[column];
    }


    /**
     * Viewer колонки
     */
    public FieldViewer<T> getFieldViewer(int i) {
        return columns.get(i).getViewer();
    }

    public FieldPresentation<T> getFieldPresentator(int i) {
        return columns.get(i);
    }


    public Object getObject(int selectedRow) {
        // Translates the table row to a list index before the lookup.
        int rl = extendedObject.getRowInList(selectedRow);
        return list.get(rl);
    }

    public Optional<FieldPresentation<T>> getFieldPresentation(String label) {
        // A parallel stream with findAny gives no fixed choice when several columns share a label.
        return columns.parallelStream().filter(p -> p.getLabel().equals(label)).findAny();
    }

    public FieldPresentation<T> getPresentatorForName(String name) {
        for (FieldPresentation<T> p : columns) {
            // Matches on the property name and returns the first match, or null when none matches.
            if (p.getProperty().equals(name)) return p;
        }
        return null;
    }


    public int getRowCount() {
        return extendedObject.getRowCount();
    }


    public Object[] getRows(int[] selected) {
        Object[] ret = new Object[selected.length];
        for (int i = 0; i < ret.length; i++) {
            // The indexes are used as list indexes without translation, so pass values from
            // getSelectedRows rather than table rows.
            ret[i] = list.get(selected[i]);
        }
        return ret;
    }


    public List<Object> getSelectedItems() {
        // Returns null rather than an empty list when nothing is selected; null row objects are
        // skipped, so the result can be shorter than the selection.
        if (getSelectedRows() != null && getSelectedRows().length > 0) {
            List<Object> ret = new ArrayList<Object>();
            for (int i : getSelectedRows()) {
                Object o = list.get(i);
                if (o != null) ret.add(o);
            }
            return ret;
        } else return null;
    }

    public abstract int[] getSelectedRowsTable();

    public int[] getSelectedRows() {
        // Turns the component's table selection into list indexes; an empty selection gives an
        // empty array.
        int[] ii = getSelectedRowsTable();
        int[] il = new int[ii.length];
        for (int k = 0; k < ii.length; k++) {
            il[k] = extendedObject.getRowInList(ii[k]);

        }

        return il;
    }

    public abstract void setSelectedRowsTable(int[] selectedRows);


    public void setSelectedRows(int[] rows) {
        int[] il = new int[rows.length];

        for (int k = 0; k < rows.length; k++) {
            // Converts list indexes to table rows before they reach the component.
            il[k] = extendedObject.getRowInTable(rows[k]);

        }
        setSelectedRowsTable(il);
    }

    public abstract Class<? extends FieldViewer<T>> getTableCellViewerClass();

    public abstract T getTableComponent();

    public Object getValueAt(int row, int column) {
        Object o = null;

        try {
            // Any failure in row mapping, list lookup or getter invocation yields a null cell.
            o = extendedObject.getValueFromObject(column, list.get(extendedObject.getRowInList(row)));
        } catch (Exception e) {
            return null;
        }
        // Передаём контекст действиям и объектам, хранящим контекст
        Object rowObject = list.get(extendedObject.getRowInList(row));
        // A fresh ViewerContext linking the row object to pc is made on every read, so an action
        // value or a context-holding row always carries the context of its own row.
        if (o instanceof BeanViewerAction || rowObject instanceof ContextHolder) {
            ViewerContext vc = new ViewerContext();
            vc.setObject(rowObject);
            vc.setParentContext(pc);
            if (o instanceof BeanViewerAction)
                ((BeanViewerAction) o).setContext(vc);
            if (rowObject instanceof ContextHolder)
                ((ContextHolder) rowObject).setContext(vc);
        }

        return o;
    }


    public void startEdit(int row) {
        // Moves the panel's selection only when the row differs from its selected row and the
        // panel is not already showing that exact object (identity comparison).
        if (bp != null && row != bp.getSelectRow()) {
            if (bp.getObject() != getObject(row))
                bp.setSelectRow(row);
        }
    }

    String direction;
    String headerSize;

    public String getDirection() {
        return direction;
    }

    ;

    public void setDirection(String direction) {
        this.direction = direction;
    }

    ;

    public String getHeaderSize() {
        return headerSize;
    }

    ;

    public void setHeaderSize(String headerSize) {
        this.headerSize = headerSize;
    }

    ;


    public void setValueAt(Object o, int row, int column) {
        // Same panel check as startEdit, but only for the row currently being edited.
        if (row == getEditingRow()) {
            if (bp != null && bp.getObject() != getObject(row))
                bp.setSelectRow(row);
        }

        Object obj = list.get(extendedObject.getRowInList(row));
        Method setter;
        setter = columns.get(column).getSetter();

        if (setter != null) {
            // The setter's first parameter type decides how UISetter converts the incoming value;
            // invocation failures are printed and swallowed.
            Class<?> argClass = setter.getParameterTypes()[0];
            Object newV = UISetter.getNewValue(argClass, o);
            try {
                setter.invoke(obj, newV);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public boolean isCellEditable(int row, int column) {
        // The model-wide readOnly flag overrides any per-column setting.
        return !(readOnly || columns.get(column).isReadOnly());
    }


    public List<Object> removeRows(int[] rows) {

        // Any active edit is cancelled before rows are removed.
        canselCellEditor();
        // An AsyncList gets compromateAllData instead: nothing is removed here, null is returned
        // and no change event is fired.
        if (list instanceof AsyncList) {
            ((AsyncList) list).compromateAllData();
            return null;
        }
        List<Object> remove = new ArrayList<Object>();
        // The rows array is changed in place. Example {2,5,1}: removing 2 lowers 5 to 4 and leaves
        // 1; removing 4 leaves 1; so the original elements 2, 5 and 1 are removed.
        for (int i = 0; i < rows.length; i++) {
            // After the loop selTable holds the last removed index.
            selTable = new int[]{rows[i]};
            // индексы после удалённой строки сдвигаются на одну позицию
            for (int j = i + 1; j < rows.length; j++)
                if (rows[j] > rows[i]) --rows[j];

            remove.add(list.get(rows[i]));
            list.remove(rows[i]);
        }


        fireTableDataChanged();
        return remove;
    }

    public void setSortKey(List<RowSorter.SortKey> sortKeys) {
        // The first selected item is remembered so a ListWithSelection can select it again after
        // sorting.
        Object sel = (getSelectedItems() != null && getSelectedItems().size() > 0) ? getSelectedItems().get(0) : null;

        if (list instanceof AsyncList) {
            // Only an AsyncList gets sort keys, translated from column indexes to property names;
            // for other lists this method only restores the selection and fires a change.
            List<ObjectSortKey> kl = new ArrayList<ObjectSortKey>(sortKeys.size());
            for (RowSorter.SortKey key : sortKeys) {
                if (isSortable(key.getColumn())) {
                    // Несортируемые колонки пропускаются
                    kl.add(new ObjectSortKey(columns.get(key.getColumn()).getProperty(), key.getSortOrder()));
                }
            }

            ((AsyncList) list).setSortKeysFL(kl);
        }

        if (sel != null)
            if (list instanceof ListWithSelection)
                ((ListWithSelection) list).setSelectTo(sel);

        fireTableDataChanged();
    }

    public boolean isExternalSorter() {
        // Sorting is external only when an AsyncList does not hold its full data.
        return (list instanceof AsyncList) && !((AsyncList) list).isFullList();
    }


    /**
     * Keyed by column index; getViewerToRenderer returns null for a column never set.
     */
    private HashMap<Integer, FieldViewer<T>> viewersToRenderer = new HashMap<Integer, FieldViewer<T>>();

    public void setViewerToRenderer(int column, FieldViewer<T> fieldviewer) {
        viewersToRenderer.put(column, fieldviewer);
    }


    public FieldViewer<T> getViewerToRenderer(int i) {
        return viewersToRenderer.get(i);
    }


    public abstract void setViewerToEditor(int column, FieldViewer<T> fieldViewer);

    /**
     * Проинициализировать все возможные pay load для работы
     */
    public void updateModel(
            List<Object> list,
            Class<?> item, UIFactory<T> factory,
            PanelContext pc,
            TableUIProperties properties,
            boolean containClassWasChanged,
            String keyContentProperties) {

        // The list and selTable are replaced on every call, but the columns stay as they were
        // unless containClassWasChanged is true.
        this.list = list;

        selTable = null;

        if (containClassWasChanged) {
            this.pc = pc;

            columns = new ArrayList<FieldPresentation<T>>(extendedObject.getFieldPresentation(item, factory, keyContentProperties, viewer.getViewerContext()));


            nosortable = new boolean[columns.size()];

            sorters = new ArrayList<SortKeyForTable>();

            for (int i = 0; i < columns.size(); i++) {
                nosortable[i] = false;
                FieldPresentation<T> fp = columns.get(i);
                // context
                ViewerContext viewerContext = new ViewerContext();
                viewerContext.setParentContext(pc);
                viewerContext.setPresentator(fp);
                // pc is dereferenced here, so it must be non-null whenever the class changes.
                viewerContext.setKeyPage(pc.getKeyPage());

                fp.getViewer().setViewerContext(viewerContext);
                fp.getViewer().setBeanViewerActionContextToValidators(viewerContext);
                fp.getViewer().setBeanViewerActionContextToActions(viewerContext);
                if (fp.getFieldProperties() != null) {
                    for (String key : fp.getFieldProperties().keySet()) {
                        if (key.equals("sortable")) {
                            // "off" in any letter case disables sorting for the column; any other
                            // value leaves it sortable.
                            nosortable[i] = fp.getFieldProperties().get(key).toLowerCase().equals("off");
                        }
                        if (key.equals("sorter")) {
                            String value = fp.getFieldProperties().get(key);
                            // The value has the form "order;name", e.g. "2;x" gives
                            // SortKeyForTable(i, 2, "x"); a value without ';' or with a
                            // non-numeric order throws and aborts updateModel.
                            String[] values = value.split(";");
                            SortKeyForTable sk = new SortKeyForTable(i, Integer.parseInt(values[0]), values[1]);
                            sorters.add(sk);
                        }
                    }
                }

            }
        }
    }


    public abstract void addActionOnSelectionListener(BeanViewerAction<AbstractContext<?>> listener);


    @SuppressWarnings("unchecked")
    public void update(Object value, ActionID id) {
        // This is true for any non-null list; a null list skips straight to the final refresh.
        if (list instanceof List) {
            List l = list;
            if (id != null) {
                switch (id) {
                    case ADD: {
                        // With && the editor is stopped only when a panel exists, and the main
                        // object is updated only if stopping succeeded.
                        if (bp != null && stopCellEditor())
                            bp.updateMainObject();

                        l.add(value);
                        if (list instanceof AsyncList) {
                            // An AsyncList gets -1 because the new index is unknown; otherwise
                            // indexOf returns the first equal element, which may be an earlier
                            // duplicate.
                            selTable = new int[]{-1};
                        } else {
                            selTable = new int[]{l.indexOf(value)};
                        }
                        break;
                    }
                    case REMOVE: {
                        // Removes only the first element equal to value.
                        l.remove(value);
                        break;
                    }

                }
            }
        }
        // Runs for every id, including null: an AsyncList has its data marked with
        // compromateAllData, and any other list fires a data change.
        if (list instanceof AsyncList)
            ((AsyncList) list).compromateAllData();
        else fireTableDataChanged();
    }


    public BeanPanelInList<T> getBp() {
        return bp;
    }


    public void setBp(BeanPanelInList<T> bp) {
        this.bp = bp;
    }


    public abstract boolean stopCellEditor();

    public abstract void canselCellEditor();

    public abstract void fireTableRowsUpdated(int editingRow);

    public abstract int getEditingRow();


    // Sort in table component
    public abstract List<?> getSortKeys();

    public abstract void setSortKeys(List<?> keys);

    /**
     * UI property and drag-and-drop hooks default to returning null or doing nothing.
     */
    public TableUIProperties getDefaultUIProperties() {
        return null;
    }


    public TableUIProperties getUIProperties() {
        return null;
    }

    public void setUIProperties(Object viewerProperty) {
    }

    public void dndEnable(boolean b) {

    }


}
