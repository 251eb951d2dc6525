/*
 * Extends the current-day warrant screen so the table's active sort column also groups the rows.
 * Sorting by a sortable column reorders a private copy of the rows and splits it into runs of
 * equal values, which a combo box offers as choices. WarrantViewer2 shows the rows in one list
 * viewer and, whenever the table sort key changes, calls changeSorter on the screen object;
 * changeSorter sorts lwrt, rebuilds ll with rebuiltLL and hands ll to the SortViewer behind the
 * "os" field. Picking a group goes through setOs, which makes getWrt return only that group's
 * rows, and ChangeOS then redraws the "wrt" field. setWrt must run before any sorting, since lwrt
 * is built there.
 */
package ru.raltezo.vms.ui.waybill.currentday;

import edu.emory.mathcs.backport.java.util.Arrays;
import edu.emory.mathcs.backport.java.util.Collections;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.table.TableColumnModel;

import ru.raltezo.vms.ui.waybill.currentday.currentdaymap.DeSelectAll;
import ru.raltezo.vms.ui.waybill.currentday.currentdaymap.SelectAll;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.AbstractContext;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;
import ru.branerix.ws.objects.vms.ext.WaybillRealTimeExt;

@ListView(views = { @View(title = "Список текущих нарядов", actions = { }, layoutKeys = "tabSplitPercentLayoutManager", properties = "minsize=800x600") })
public class WarrantOnCurrentDay2 extends WarrantOnCurrentDay {

	public WarrantOnCurrentDay2(String keyPage) {
		super(keyPage);
	}
	
	// Shows the rows through a single WarrantListViewer in a BorderLayout panel rather than in
	// tabs, and reports the table's sort column to the enclosing screen object.
	public static class WarrantViewer2 extends WarrantViewer {


		public WarrantViewer2(UIFactory<JComponent> factory) {
			super(factory);
		}
		@Override
		public void initColumn(JTable table) {
			super.initColumn(table);

			TableColumnModel cm = table.getColumnModel();
			// Columns 9 and 10, the same indices as FACT and REGULAR, get one shared header group;
			// the cast below throws ClassCastException unless the table already uses a
			// GroupableTableHeader.
			ColumnGroup g1 = new ColumnGroup("Текущее прохождение");
			g1.add(cm.getColumn(9));
			g1.add(cm.getColumn(10));

			GroupableTableHeader header = (GroupableTableHeader)table.getTableHeader();
			header.addColumnGroup(g1);
		}
		@Override
		protected void init() {
			// The list viewer is built only on the first call, while list is empty; later calls
			// just push the current rows into it.
			if (list.size()==0) {
				JPanel t = new JPanel();
				BoxLayout b = new BoxLayout(t, BoxLayout.X_AXIS);
				t.setLayout(b);
				JPanel pp = new JPanel(new BorderLayout());
				WarrantListViewer w = new WarrantListViewer(getFactory(), this);
				w.setPropertyField("keyContentView", getKeyContentView());
				JLabel c = new JLabel("");				
				w.setL(c);
				pp.add(c, BorderLayout.NORTH);
				list.add(w);
				w.setContentClass(WaybillRealTimeExt.class);
				ViewerContext vc = new ViewerContext();
				vc.setParentContext(pc);
				FieldPresentation fp = new FieldPresentation();
				fp.setViewer(w);
				vc.setPresentator(fp);
				w.setViewerContext(vc);
				// Each action in acts is re-created through its no-argument constructor and its
				// settings are copied, so this list viewer gets its own action objects, with oo[1]
				// passed along to addAction; an action whose class can't be instantiated is
				// printed and skipped.
				for (Object[] oo : acts) {
					@SuppressWarnings("unchecked")
					BeanViewerAction<ViewerContext> bva = (BeanViewerAction<ViewerContext>) oo[0];
					try {
						@SuppressWarnings("unchecked")
						BeanViewerAction<ViewerContext> bn = (BeanViewerAction<ViewerContext>) bva.getClass().newInstance();
						bn.setDoubleclick(bva.isDoubleclick());
						bn.setEnable(bva.isEnable());
						bn.setHint(bva.getHint());
						bn.setIcon(bva.getIcon());
						bn.setKeyView(bva.getKeyView());
						bn.setName(bva.getName());
						bn.setNotEnableWithEmptySelection(bva.isNotEnableWithEmptySelection());
						bn.setOrder(bva.getOrder());
						bn.setRightForEnable(bva.isRightForEnable());
						bn.setSelected(bva.isSelected());
						bn.setToggle(bva.isToggle());
						bn.setVisible(bva.isVisible());
						w.addAction(bn, (String)oo[1]);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				pp.add((Component) w.getComponent(false, false), BorderLayout.CENTER);
				t.add(pp);			
				addToMainComponent("", t);
				w.setUIProperties(getUIProperties().getTableUIProperties());
			}
			WarrantListViewer w = list.get(0);
			// When wrt is null no value is pushed, and the viewer keeps whatever it showed.
			if (wrt!=null) {				
				w.setValue(wrt);
			}
		}

		/**
		 * True only while updateValue pushes a value, so any sorterChanged call fired in the
		 * meantime does nothing and the grouping stays as it was.
		 */
		private boolean update = false;
		
		@Override
		public void updateValue(Object value, ActionID id) {
			update = true;
			if (list.size()>0) {
				list.get(0).setValue(value);
			}
			update = false;
		}

		@Override
		protected JComponent getMainComponent() {
			return new JPanel(new BorderLayout());
		}

		@Override
		protected JScrollPane addToMainComponent(String nt, JPanel t) {
			comp.add(t, BorderLayout.CENTER);
			return null;
		}

		/**
		 * One tab, whatever countOnTab is.
		 */
		protected int getCountTab(int countOnTab) {
			return 1;
		}	

		/**
		 * Selects the withoutRC variants of the settings views and fields declared on
		 * WarrantViewerUI.
		 */
		public String getUIPropertiesKeyView() {		
			return "withoutRC";
		}

		protected int getDefaultColumn() {
			return 1;
		}

		public void setUIProperties(Object viewerProperty) {
			super.setUIProperties(viewerProperty);
			// After new settings are applied, the grouping is brought in line with the first list
			// viewer's current sort keys.
			if (list.size()>0) {
				sorterChanged(list.get(0));
			}
		}

		/**
		 * Takes the column of the first sort key, e.g. 9 when the table is sorted by FACT, and has
		 * the screen object sort and group by it; an empty key list passes -1, which clears the
		 * groups, and a null list changes nothing. Both non-null cases repaint the parent panel.
		 */
		public void sorterChanged(WarrantListViewer w) {
			if (!update) {
				List<?> l = w.getTM().getSortKeys();
				if (l!=null && l.size()>0) {
					RowSorter.SortKey key = (RowSorter.SortKey)l.get(0);
					((WarrantOnCurrentDay2)getViewerContext().getParentContext().getObject()).changeSorter(key.getColumn());
					getViewerContext().getParentContext().getPanel().updateUI();
				}
				else if (l!=null){
					((WarrantOnCurrentDay2)getViewerContext().getParentContext().getObject()).changeSorter(-1);
					getViewerContext().getParentContext().getPanel().updateUI();
				}
				
			}
		}
	}
	// One group of equal-valued rows: begin and end are inclusive indices into the sorted lwrt,
	// name is the combo text returned by toString, and value is the shared column value that
	// refresh uses to find the same group again.
	public static class ObjectSort {
		int begin;
		int end;
		String name;
		Object value;
		public Object getValue() {
			return value;
		}
		public void setValue(Object value) {
			this.value = value;
		}
		public ObjectSort(int begin, int end, String name, Object value) {
			super();
			this.begin = begin;
			this.end = end;
			this.name = name;
			this.value = value;
		}
		@Override
		public String toString() {
			return name;
		}
		public int getBegin() {
			return begin;
		}
		public void setBegin(int begin) {
			this.begin = begin;
		}
		public int getEnd() {
			return end;
		}
		public void setEnd(int end) {
			this.end = end;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
	}
	// Column currently used for sorting and grouping, -1 for none; changeSorter does nothing when
	// asked for this same column.
	private int columnSorter = -1;
	// Table column indices that can be grouped; they are compared with the column of the table's
	// first sort key.
	static int ROUTE = 0, SHIFTTYPE = 2,  FACT = 9, REGULAR = 10, CONTRACTORNAME = 8;
	static Integer[] sortable = new Integer[]{ROUTE, SHIFTTYPE, FACT, REGULAR, CONTRACTORNAME};
	@SuppressWarnings("unused")
	private int compare(WaybillRealTimeExt o1, WaybillRealTimeExt o2, int col) {
		if (col == -1) return 0;
		if (col == ROUTE) return o1.getRouteNum().compareTo(o2.getRouteNum());
		if (col == SHIFTTYPE) return o1.getShiftType().compareTo(o2.getShiftType());
		if (col == FACT) return o1.getThisFact().compareTo(o2.getThisFact());
		if (col == REGULAR) return o1.getThisRegular().compareTo(o2.getThisRegular());
		if (col == CONTRACTORNAME) return (o1.getContractorName()==null?"":o1.getContractorName())
				.compareTo((o2.getContractorName()==null?"":o2.getContractorName()));
		return 0;
	}
	
	// Value the rows are grouped by; a null contractor name becomes an empty string so equals can
	// still match it, and unknown columns give an empty string.
	private Object getValueFromWRT(WaybillRealTimeExt w, int column) {
		if (column == ROUTE) return w.getRouteNum();
		if (column == SHIFTTYPE) return w.getShiftType();
		if (column == FACT) return w.getThisFact();
		if (column == REGULAR) return w.getThisRegular();
		if (column == CONTRACTORNAME) return (w.getContractorName()==null?"":w.getContractorName());
		return "";
	}
	// Builds a group's label from row b of lwrt, which is the group's first row.
	private String getNameColumn(int col, int b) {
		if (col == ROUTE) {
			StringBuilder s = new StringBuilder("Маршрут № ").append(lwrt.get(b).getRouteNum());
			return s.toString();
		}
		if (col == SHIFTTYPE) {
			StringBuilder s = new StringBuilder("Смена № ").append(lwrt.get(b).getShiftType());
			return s.toString();
		}
		if (col == FACT) {
			StringBuilder s = new StringBuilder("Факт ").append(lwrt.get(b).getThisFact());
			return s.toString();
		}
		if (col == REGULAR) {
			StringBuilder s = new StringBuilder("Регулярность ").append(lwrt.get(b).getThisRegular());
			return s.toString();
		}
		if (col == CONTRACTORNAME) {
			StringBuilder s = new StringBuilder("Организация \"")
			.append((lwrt.get(b).getContractorName()==null?"":lwrt.get(b).getContractorName()))
			.append("\"");
			return s.toString();
		}
		return "";
	}
	
	public void refresh() {
		// The selected group is kept so that, after regrouping, the new group with the same value
		// can be selected.
		ObjectSort s = getOs();
		super.refresh();
		// The new rows are sorted and grouped again by the sorted column, if any, so the groups
		// index the new rows.
		int c = columnSorter;
		// Resetting to -1 first makes changeSorter redo the sort even when c is unchanged; when c
		// is already -1, the call does nothing.
		columnSorter = -1;
		changeSorter(c);
		if (s!=null) {
			// Scans the new groups for one whose value equals the saved one, so the same route,
			// for example, stays selected wherever its rows now start; if none matches, the
			// selection is cleared.
			int i=0;
			while (i<ll.size()) {
				if (!s.getValue().equals(ll.get(i).getValue())) i++;
				else break;
			}
			if (i<ll.size()) setOs(ll.get(i));
			else setOs(null);
		}
	}

	
	// groups consecutive rows of the sorted list that share the same value in the column
	public void rebuiltLL(int col) {
		// Built locally and stored through setLl as a whole; a negative column yields an empty
		// list.
		List<ObjectSort> ll = new ArrayList<ObjectSort>();
		if (col>=0) {
			int b = 0, e = 0;
			while (b<lwrt.size()) {
				e=b+1;
				Object rb = getValueFromWRT(lwrt.get(b), col);
				while (e < lwrt.size() && rb.equals(getValueFromWRT(lwrt.get(e), col))) e++;
				// The inner loop stops one past the run, so e steps back to its last equal row;
				// for values A, A, B this gives groups 0..1 and 2..2.
				e--;
				ObjectSort o = new ObjectSort(b, e, getNameColumn(col,b), getValueFromWRT(lwrt.get(b), col));
				ll.add(o);
				b = e+1;
			}
		}
		setLl(ll);
	}
	
	@SuppressWarnings("unchecked")
	public void changeSorter(int col) {
		if (columnSorter!=col) {
			columnSorter = col;
			if (Arrays.asList(sortable).contains(col)) {
				// Sorting must come before rebuiltLL, since groups are runs of adjacent equal
				// values.
				Collections.sort(lwrt, new Comparator<WaybillRealTimeExt>() {
					@Override
					public int compare(WaybillRealTimeExt o1,
							WaybillRealTimeExt o2) {
						return WarrantOnCurrentDay2.this.compare(o1, o2, col);
					}									
				});			
				rebuiltLL(col);
				// The panel needs a presentator named os whose viewer is a SortViewer, or the cast
				// fails.
				FieldPresentation fp = pc.getPanel().getPresentatorForName("os");
				((SortViewer<ObjectSort>)fp.getViewer()).setLl(ll);
				setOs(null);
			}
			else { 
				FieldPresentation fp = pc.getPanel().getPresentatorForName("os");
				((SortViewer<ObjectSort>)fp.getViewer()).setLl(null);
				setOs(null);
			}
		}
	}
	
	// Current groups, replaced by rebuiltLL and listed by the os combo.
	List<ObjectSort> ll = new ArrayList<WarrantOnCurrentDay2.ObjectSort>();
	
	// Directory viewer whose items are the groups in ll; its combo box is hidden while there are
	// no groups, as right after construction, when ll is still null.
	public static class SortViewer<T> extends BaseDirectoryViewer<T> {

		List<ObjectSort> ll;
		public List<ObjectSort> getLl() {
			return ll;
		}
		public void setLl(List<ObjectSort> ll) {
			// New groups drop the cached items and the current choice.
			this.ll = ll;
			clearCache();
			super.setValue(null);
			getFactory().setVisibleObject(comboBox, ll!=null && ll.size()>0);
		}

		public SortViewer(UIFactory<T> factory) {
			super(factory);
			getFactory().setVisibleObject(comboBox, ll!=null && ll.size()>0);
		}

		protected List<?> getDirectoryItems() {
			return ll;
		}		
	}
	
	// Runs when the os choice changes; outside initialization it redraws the os field and the wrt
	// field, whose getter now returns the chosen group's rows.
	public static class ChangeOS extends ActionCalculatedObject {

		@Override
		public void actionPerformed(Object message) {
			if (!initializing) {
				FieldPresentation fp = getContext().getPresentator();
				getContext().getParentContext().getPanel().updateField(fp);				
				getContext().getParentContext().getPanel().updateUIForPresentatorName("wrt");
			}
		}
		
	}
	
	// Selected group, or null for all rows.
	ObjectSort os;
	
	@ListField(fields = @Field(title = "", order = 0, viewer = SortViewer.class,
		propertiesLayout = "Split1/v/l/0.6:0#w 350",
		changeAction = ChangeOS.class
	))
	public ObjectSort getOs() {
		return os;
	}
	// lwrt is the sorted copy the groups index into; wrt2 is what getWrt returns.
	List<WaybillRealTimeExt> lwrt;
	WaybillRealTimeExt[] wrt2;

	// Copies rows begin to end of lwrt into a new array, e.g. begin 3 and end 5 give three rows;
	// null falls back to the inherited wrt in its original order, not the sorted lwrt.
	public void setOs(ObjectSort os) {
		this.os = os;
		if (os!=null) {
			WaybillRealTimeExt[] w2 = new WaybillRealTimeExt[os.getEnd() - os.getBegin() + 1];
			int i = os.begin, k = 0;
			while (i<=os.end) {
				w2[k++] = lwrt.get(i++);
			}
			wrt2 = w2;
		}
		else wrt2 = wrt;
	}
	
	
	public List<ObjectSort> getLl() {
		return ll;
	}


	public void setLl(List<ObjectSort> ll) {
		this.ll = ll;
	}


	// Shown by WarrantViewer2; returns only the selected group's rows, or all rows when no group
	// is selected.
	@Override
	@ListField(fields = @Field(title = "", order = 10, 
			content = WaybillRealTimeExt.class, viewer = WarrantViewer2.class,
			propertiesLayout = "Split1/v/l/0.6",
			propertiesField = "keyContentView=2",
			panels = {
				@PanelField(order = 10,
					actions = { 
						@ActionField(clazz = SelectAll.class), 
						@ActionField(clazz = DeSelectAll.class)})
			}))
	public WaybillRealTimeExt[] getWrt() {
		return wrt2;
	}


	// The rows are copied into a new list so sorting lwrt leaves the array's order unchanged; wrt
	// must not be null, since the loop iterates it, and wrt2 is reset so getWrt returns every new
	// row.
	@Override
	public void setWrt(WaybillRealTimeExt[] wrt) {
		super.setWrt(wrt);
		lwrt = new ArrayList<WaybillRealTimeExt>();
		for(WaybillRealTimeExt w : wrt) {
			lwrt.add(w);
		}
		wrt2 = wrt;
	}
	
}
