/*
 * Spreads one array of current waybills over a grid of list viewers. init cuts the array into
 * slices of rowInColumn rows, one per column, and adds tabs until every slice has a column. wrt
 * holds the whole array; list holds the columns in page order; acts and selectionListeners hold
 * what each new column must receive. Selection, removal and the current item are answered by
 * asking every column and merging the results. Any change of value or settings refills or rebuilds
 * the grid through init.
 */
package ru.raltezo.vms.ui.waybill.currentday;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.AbstractContext;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.ws.objects.vms.ext.WaybillRealTimeExt;

/**
 * The current waybills laid out in columns of WarrantListViewers, rowInColumn rows each and colunm
 * columns to a tab (WarrantViewerUI), with as many tabs as needed. The actions of the field are
 * copied to every column.
 */
public class WarrantViewer extends BigContentViewer<JComponent> implements SwingItem {

	/**
	 * Column k shows the slice starting at k * rows of wrt and sits on tab k / columns.
	 */
	protected final List<WarrantListViewer> list = new ArrayList<WarrantListViewer>();
	/** actions of the field with the names of their panels */
	protected final List<Object[]> acts = new ArrayList<Object[]>();
	/**
	 * The full array in its own order; columns get copied slices of it, so changes go through add,
	 * remove or setBValue.
	 */
	protected WaybillRealTimeExt[] wrt;
	protected PanelContext pc;
	/**
	 * Null until createContentComponent runs; before that, setBValue and setUIProperties only
	 * store their input.
	 */
	protected JComponent comp;
	private WarrantViewerUI ui = new WarrantViewerUI();
	/**
	 * Kept so that columns built later by init get the same listeners as the columns that already
	 * exist.
	 */
	private final List<BeanViewerAction<AbstractContext<?>>> selectionListeners = new ArrayList<BeanViewerAction<AbstractContext<?>>>();

	public WarrantViewer(UIFactory<JComponent> factory) {
		super(factory);
	}

	@Override
	public void setViewerContext(ViewerContext viewerContext) {
		super.setViewerContext(viewerContext);
		if (viewerContext != null)
			pc = viewerContext.getParentContext();
		for (WarrantListViewer w : list) // columns made before the field had its context
			w.getViewerContext().setParentContext(pc);
	}

	/**
	 * Clears the selected rows of every table.
	 */
	public void clearSelection() {
		for (WarrantListViewer w : list)
			((JTable) w.getTM().getTableComponent()).clearSelection();
	}

	/**
	 * Sets up the columns of a new table.
	 */
	public void initColumn(JTable table) {
	}

	/**
	 * A column has been sorted.
	 */
	public void sorterChanged(WarrantListViewer w) {
	}

	protected JComponent getMainComponent() {
		return new JTabbedPane();
	}

	protected JScrollPane addToMainComponent(String nt, JPanel t) {
		JScrollPane s = new JScrollPane(t);
		((JTabbedPane) comp).addTab(nt, s);
		return s;
	}

	protected int getCountTab(int countOnTab) {
		// Ceiling division with at least one tab: 130 waybills at 60 per tab give (130 + 59) / 60
		// = 3 tabs, and none or null give 1, so empty columns still show.
		return wrt == null || wrt.length == 0 ? 1 : (wrt.length + countOnTab - 1) / countOnTab;
	}

	protected int getDefaultColumn() {
		return 3;
	}

	private int getColumns() {
		// A null value or one below 1 falls back to getDefaultColumn, which is 3 unless
		// overridden; rows fall back the same way to 20.
		return ui.getColunm() == null || ui.getColunm() < 1 ? getDefaultColumn() : ui.getColunm();
	}

	private int getRows() {
		return ui.getRowInColumn() == null || ui.getRowInColumn() < 1 ? 20 : ui.getRowInColumn();
	}

	private WarrantListViewer createListViewer(JLabel label) {
		WarrantListViewer w = new WarrantListViewer(getFactory(), this);
		w.setPropertyField("keyContentView", getKeyContentView());
		w.setL(label);
		w.setContentClass(WaybillRealTimeExt.class);
		ViewerContext vc = new ViewerContext();
		vc.setParentContext(pc);
		FieldPresentation fp = new FieldPresentation();
		fp.setViewer(w);
		vc.setPresentator(fp);
		w.setViewerContext(vc);
		// Each column gets a new instance of every action class, made through its no-argument
		// constructor, with the doubleclick, key view, empty-selection and order settings copied.
		// An action that cannot be made is printed and left out of that column.
		for (Object[] oo : acts)
			try {
				BeanViewerAction<ViewerContext> bva = (BeanViewerAction<ViewerContext>) oo[0];
				BeanViewerAction<ViewerContext> bn = bva.getClass().newInstance();
				bn.setDoubleclick(bva.isDoubleclick());
				bn.setKeyView(bva.getKeyView());
				bn.setNotEnableWithEmptySelection(bva.isNotEnableWithEmptySelection());
				bn.setOrder(bva.getOrder());
				w.addAction(bn, (String) oo[1]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		for (BeanViewerAction<AbstractContext<?>> l : selectionListeners)
			w.addActionOnSelectionListener(l);
		return w;
	}

	/**
	 * Lays the waybills out: the columns needed are made (or dropped) and each gets its rows.
	 */
	protected void init() {
		int columns = getColumns();
		int rows = getRows();
		// Always a whole number of tabs: 130 waybills, 3 columns and 20 rows give 3 tabs and 9
		// columns.
		int needed = getCountTab(columns * rows) * columns;
		// The columns are rebuilt only when their count changes; otherwise the existing viewers
		// are reused and only refilled below.
		if (list.size() != needed) {
			list.clear();
			((JTabbedPane) comp).removeAll();
			for (int tab = 0; tab * columns < needed; tab++) {
				JPanel t = new JPanel();
				t.setLayout(new BoxLayout(t, BoxLayout.X_AXIS));
				for (int c = 0; c < columns; c++) {
					JPanel pp = new JPanel(new BorderLayout());
					JLabel label = new JLabel("");
					pp.add(label, BorderLayout.NORTH);
					WarrantListViewer w = createListViewer(label);
					list.add(w);
					pp.add((Component) w.getComponent(false, false), BorderLayout.CENTER);
					t.add(pp);
				}
				addToMainComponent(String.valueOf(tab + 1), t);
			}
			// When no settings are stored, the first column's defaults become the shared settings.
			// list cannot be empty here, because needed is at least columns, which is at least 1.
			// Every column then gets that same object.
			if (ui.getTableUIProperties() == null)
				ui.setTableUIProperties(list.get(0).getUIProperties());
			for (WarrantListViewer w : list)
				w.setUIProperties(ui.getTableUIProperties());
		}
		for (int k = 0; k < list.size(); k++) {
			// Both ends are clamped to the array length, so copyOfRange never starts past the end.
			// With 130 waybills, column 6 gets indexes 120 to 129, labelled 121 - 130, and columns
			// 7 and 8 get empty arrays and blank labels.
			int from = Math.min(k * rows, wrt == null ? 0 : wrt.length);
			int to = Math.min(from + rows, wrt == null ? 0 : wrt.length);
			list.get(k).setValue(wrt == null ? new WaybillRealTimeExt[0] : Arrays.copyOfRange(wrt, from, to));
			list.get(k).getL().setText(to > from ? (from + 1) + " - " + to : "");
		}
	}

	@Override
	public JComponent createContentComponent() {
		// comp must exist before init, which adds the tabs to it.
		comp = getMainComponent();
		init();
		return comp;
	}

	@Override
	public Object getBValue() {
		return wrt;
	}

	@Override
	public void setBValue(Object value) {
		// Before the component exists the value is only stored; createContentComponent lays it out
		// later.
		wrt = (WaybillRealTimeExt[]) value;
		if (comp != null)
			init();
	}

	@Override
	public void updateValue(Object value, ActionID id) {
		setBValue(value);
	}

	@Override
	public void addAction(BeanViewerAction<ViewerContext> bva, String namePanel) {
		bva.setContext(getViewerContext());
		// Only stored here: columns made by a later rebuild get copies, but columns that already
		// exist do not.
		acts.add(new Object[] { bva, namePanel });
	}

	@Override
	public void addHotKey(BeanViewerAction<ViewerContext> bva) {
	}

	@Override
	public void addActionOnSelectionListener(BeanViewerAction<AbstractContext<?>> bva) {
		selectionListeners.add(bva);
		for (WarrantListViewer w : list)
			w.addActionOnSelectionListener(bva);
	}

	@Override
	public List<Object> getSelectedItems() {
		List<Object> l = new ArrayList<Object>();
		// Merged in column order, so items on earlier tabs come first; a column that returns a
		// null selection is skipped.
		for (WarrantListViewer w : list)
			if (w.getSelectedItems() != null)
				l.addAll(w.getSelectedItems());
		return l;
	}

	@Override
	public int[] getSelectedRows() {
		List<Object> s = getSelectedItems();
		int[] r = new int[s.size()];
		// Positions come from equals over the whole array: equal waybills all map to the first
		// one's index, and an item not found in wrt gives -1.
		for (int i = 0; i < r.length; i++)
			r[i] = Arrays.asList(wrt).indexOf(s.get(i));
		return r;
	}

	@Override
	public boolean isCanSelect() {
		return true;
	}

	@Override
	public void add(List<?> l) {
		List<WaybillRealTimeExt> n = new ArrayList<WaybillRealTimeExt>(wrt == null ? new ArrayList<WaybillRealTimeExt>() : Arrays.asList(wrt));
		for (Object o : l)
			n.add((WaybillRealTimeExt) o);
		setBValue(n.toArray(new WaybillRealTimeExt[0]));
	}

	@Override
	public List<Object> remove() {
		List<Object> s = getSelectedItems();
		List<WaybillRealTimeExt> n = new ArrayList<WaybillRealTimeExt>(wrt == null ? new ArrayList<WaybillRealTimeExt>() : Arrays.asList(wrt));
		// removeAll drops every waybill equal to a selected one, including equal copies that were
		// not selected.
		n.removeAll(s);
		setBValue(n.toArray(new WaybillRealTimeExt[0]));
		return s;
	}

	@Override
	public Object getCurrent() {
		return getCurrentWaybillRealTime();
	}

	public WaybillRealTimeExt getCurrentWaybillRealTime() {
		List<Object> s = getSelectedItems();
		// The first selected item in column order, or null when no column has a selection.
		return s.isEmpty() ? null : (WaybillRealTimeExt) s.get(0);
	}

	/**
	 * Selects the waybill w and shows its tab; source is not used.
	 */
	public void setCurrentWaybillRealTime(WaybillRealTimeExt w, Object source) {
		if (w == null)
			return;
		int columns = getColumns();
		for (int k = 0; k < list.size(); k++) {
			WarrantListViewer lv = list.get(k);
			// The search runs over what each column actually holds, so i indexes that column's own
			// rows.
			List<Object> rows = lv.getTM().list;
			for (int i = 0; rows != null && i < rows.size(); i++)
				if (w.equals(rows.get(i))) {
					// k / columns picks the tab: with 3 columns, column 7 is on tab 2, the third.
					if (comp instanceof JTabbedPane)
						((JTabbedPane) comp).setSelectedIndex(k / columns);
					// Selections already made in other columns are left as they are.
					lv.getTM().setSelectedRows(new int[] { i });
					return;
				}
		}
	}

	@Override
	public WarrantViewerUI getUIProperties() {
		return ui;
	}

	@Override
	public Class<?> getUIPropertiesClass() {
		return WarrantViewerUI.class;
	}

	@Override
	public void setUIProperties(Object viewerProperty) {
		if (!(viewerProperty instanceof WarrantViewerUI))
			return;
		ui = (WarrantViewerUI) viewerProperty;
		if (comp != null) {
			// Emptying list forces init to rebuild every column, because init otherwise rebuilds
			// only when the column count changes.
			list.clear();
			init();
		}
	}
}
