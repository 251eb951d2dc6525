/*
 * Builds and drives a Swing JTable for a list viewer. The constructor sets up the table, a
 * right-click popup menu on the table and its header, and, when the viewer is editable, rebinds
 * the cancel, start-editing and Enter keys. updateModel installs an InnerTableModel and a row
 * sorter, restores selection and reapplies stored sort keys. Selection is kept as model row
 * indexes in selTable and converted through the row sorter on each restore. Column layout (width,
 * view order, visibility, cell viewer) lives in a TableUIProperties object that is applied to the
 * column model and read back from it; updateUIProperties also saves it as XML. The
 * initProccessIsRunning flag makes updateUIProperties do nothing while the code itself scrolls or
 * applies a layout.
 */
package ru.branerix.beanviewer.swing.viewers.list;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.xml.bind.JAXBException;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.PropertyManager;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.table.TableWithModel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.AbstractContext;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.AsyncList;
import ru.branerix.beanviewer.viewer.list.DataChangedListenerFill;
import ru.branerix.beanviewer.viewer.list.DataSelectionListener;
import ru.branerix.beanviewer.viewer.list.ListTableCellViewer;
import ru.branerix.beanviewer.viewer.list.ListTableEditor;
import ru.branerix.beanviewer.viewer.list.ListTableRenderer;
import ru.branerix.beanviewer.viewer.list.ListWithSelection;

public class SwingListTableModel extends TableWithModel<JComponent> implements DataChangedListenerFill, DataSelectionListener, RowSorterListener 
{
	/**
	 * The only Swing component of this model; getTableComponent hands it out and the listeners
	 * below read it.
	 */
	JTable table;
	/**
	 * Detached from the column model while updateModel applies a stored layout, so the moves and
	 * resizes that setUIProperties makes do not reach it; reattached afterwards.
	 */
	private UIColumnModelListener columnListener;
	
	/**
	 * True only around programmatic scrolls and setUIProperties; while it is set,
	 * updateUIProperties returns without reading or saving anything.
	 */
	private boolean initProccessIsRunning;
	
	/**
	 * Kept after the constructor installs it so setDirection can forward the direction to the
	 * header.
	 */
	private MultiSortTableCellHeaderRenderer cellHeaderRenderer;
	
	/**
	 * Cached column layout: built lazily by getUIProperties, replaced by getDefaultUIProperties
	 * and setUIProperties, and written back by updateUIProperties.
	 */
	TableUIProperties properties;
	
	@Override
	public void dndEnable(boolean newValue)
	{
		table.setDragEnabled(newValue);
	}
	
	@Override
	public void setDirection(String direction)
	{
		super.setDirection(direction);
		cellHeaderRenderer.setDirection(direction);
	}
	
	@Override
	public void setHeaderSize(String headerSize)
	{
		super.setHeaderSize(headerSize);
		// A null or empty size leaves the header height alone; otherwise the string is parsed as a
		// pixel height and the current header width is kept, so a non-numeric value throws
		// NumberFormatException.
		if (headerSize != null && !"".equals(headerSize))
			table.getTableHeader().setPreferredSize(new Dimension(table.getTableHeader().getSize().width, Integer.parseInt(headerSize)));
	}
	
	/**
	 * Hook that the constructor calls before the default header renderer is installed; it does
	 * nothing here.
	 */
	protected void setHeader() {}
	
	public SwingListTableModel(BigContentViewer<JComponent> vie)
	{
		super(vie);
		table = new JTable();
		setHeader();
		table.getTableHeader().setDefaultRenderer(cellHeaderRenderer = new MultiSortTableCellHeaderRenderer());
		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		table.setIntercellSpacing(new Dimension(5, 1));
		// Read from the viewer only once, so the key bindings chosen below depend on the read-only
		// state at construction time.
		readOnly = viewer.isReadOnly();
		notDefSelection = viewer.notDefSel;
		// One menu is shared by the table and header listeners and is rebuilt every time it opens.
		final JPopupMenu menu = new JPopupMenu();
		table.addMouseListener(new MouseAdapter(){
			
			@Override
			public void mousePressed(MouseEvent e) 
			{
				// A double click is checked on its own, so it reaches doubleClickCurrent whatever
				// button state is tested next.
				if (e.getClickCount()==2)
					viewer.doubleClickCurrent();
				// Exact equality means the right button with no modifier keys; a Shift+right click
				// fails the test and only hides the menu.
				if (e.getModifiers()==InputEvent.BUTTON3_MASK)
				{
					if (!menu.isVisible()) 
					{
						// Rebuilt from the viewer's current popup actions each time, so the
						// actions can change between openings; when getPopupMenu returns null, no
						// menu appears.
						menu.removeAll();
						List<BeanViewerAction<ViewerContext>> list = vie.getPopupMenu();
						if (list!=null)
						{
							for(BeanViewerAction<ViewerContext> bva:list)
							{
								Action a = ((SwingFactory)vie.getFactory()).createAction( bva,null,null);
								// Each action receives the viewer's current context before its
								// menu item can be chosen.
								bva.setContext(vie.getViewerContext());
								JMenuItem  mi = new JMenuItem(a);
								menu.add( mi);
							}
							int x = e.getX();
							int y = e.getY();
							menu.show(table,x,y);
							menu.repaint();
						}
					}
				}
				else
					menu.setVisible(false);
			}
		});
		// Same menu logic as the table listener, minus the double click; the menu is shown on the
		// table at the header click's coordinates.
		table.getTableHeader().addMouseListener(new MouseAdapter(){

			@Override
			public void mousePressed(MouseEvent e) 
			{
				if (e.getModifiers()==InputEvent.BUTTON3_MASK)
				{
					if (!menu.isVisible()) 
					{
						menu.removeAll();
						List<BeanViewerAction<ViewerContext>> list = vie.getPopupMenu();
						if (list!=null)
						{
							for(BeanViewerAction<ViewerContext> bva:list)
							{
								Action a = ((SwingFactory)vie.getFactory()).createAction( bva,null,null);
								bva.setContext(vie.getViewerContext());
								JMenuItem  mi = new JMenuItem(a);
								menu.add( mi);
							}
							int x = e.getX();
							int y = e.getY();
							menu.show(table,x,y);
							menu.repaint();
						}
					}
				}
				else
					menu.setVisible(false);
			}
		});
		// Editing key bindings are installed only for editable viewers.
		if (!readOnly)
		{
			// Cell selection makes fireTableDataChanged take its single-cell restore branch
			// instead of restoring whole rows.
			table.setCellSelectionEnabled(true);
			// The default cancel action is captured before it is replaced, so the wrapper can
			// cancel the cell editor and then still run the default behaviour.
			final Action cancel = table.getActionMap().get("cancel");
			table.getActionMap().put("cancel",new AbstractAction()
			{
				
				private static final long serialVersionUID = -2531338862340890015L;

				@Override
				public void actionPerformed(ActionEvent e) 
				{
					canselCellEditor();
					cancel.actionPerformed(e);
				}});
			
			// Replaces startEditing so that startEdit gets the model row before JTable.editCellAt
			// runs; it needs both a lead row and a lead column, and does nothing while an edit is
			// in progress.
			table.getActionMap().put("startEditing", new AbstractAction()
			{

				private static final long serialVersionUID = -6333704380871964721L;

				@Override
				public void actionPerformed(ActionEvent e) 
				{
					int leadRow = table.getSelectionModel().getLeadSelectionIndex();
					int leadColumn = table.getColumnModel().getSelectionModel().getLeadSelectionIndex();
					if (leadRow != -1 && leadColumn != -1 && !table.isEditing()) 
					{
						startEdit(table.convertRowIndexToModel(leadRow));
						table.editCellAt(leadRow, leadColumn,e);
					}
				}
			});
			// Looks up the replacement just installed, so Enter also goes through startEdit.
			final Action startEditing = table.getActionMap().get("startEditing");
			
			// The default next-cell action is taken before Enter is rebound, so it stays available
			// as the fallback.
			final Action entrAction = table.getActionMap().get("selectNextRowCell");
			// Enter starts editing an editable cell, otherwise moves to the next cell
			table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "EnterActionOnTable");
			
			table.getActionMap().put("EnterActionOnTable", new AbstractAction()
			{
				
				private static final long serialVersionUID = 5519692762748660172L;

				@Override
				public void actionPerformed(ActionEvent e) 
				{
					if (!table.isEditing() && table.isCellEditable(table.getSelectedRow(), table.getSelectedColumn()))
						startEditing.actionPerformed(e);
					else
						entrAction.actionPerformed(e);
					
				}});
		}	
		
		// Created here but attached to the column model only in updateModel.
		columnListener = new UIColumnModelListener(this); 
		
		// Listener1 is registered only for property changes; its column-model methods are empty.
		table.addPropertyChangeListener(new Listener1(this));
	
	}
	
	public void updateRowHeight()
	{
		// Only runs when there are rows; the height is font height plus row margin, e.g. 15 + 1 =
		// 16 px with the one-pixel vertical spacing set in the constructor.
		if (getRowCount()>0)
		{
		   FontMetrics ff = table.getFontMetrics(table.getFont());
		   table.setRowHeight(ff.getHeight()+table.getRowMargin());
		}
	}
	
	/**
	 * Recomputes row height whenever the table's font property changes.
	 */
	public static class Listener1 implements TableColumnModelListener,
			PropertyChangeListener {

		SwingListTableModel model;
		JTable table;

		public Listener1(SwingListTableModel model) {
			this.model = model;
			// Reads the table through the model, so the model's table must exist before this is
			// built, as it does in the constructor.
			this.table = (JTable) model.getTableComponent();
		}

		@Override
		public void propertyChange(PropertyChangeEvent e) {
			if (e.getPropertyName().equals("font")) 
					model.updateRowHeight();
		}

		@Override
		public void columnAdded(TableColumnModelEvent e) {
		}

		@Override
		public void columnRemoved(TableColumnModelEvent e) {
		}

		@Override
		public void columnMoved(TableColumnModelEvent e) {
		}

		@Override
		public void columnMarginChanged(ChangeEvent e) {
		}

		@Override
		public void columnSelectionChanged(ListSelectionEvent e) {
		}
	}	
	
	@Override
	public TableUIProperties getUIProperties()
	{
		
		TableColumnModel cm = table.getColumnModel();
		// The first call builds the layout from viewer.getNewUiProperties and the live column
		// model; later calls only add entries for missing columns and refresh the cell viewers.
		if (properties==null)
		{
		
			properties = (TableUIProperties) viewer.getNewUiProperties();
			// Any resize mode other than AUTO_RESIZE_OFF counts as automatic width.
			properties.setAutomaticWidthAjust(table.getAutoResizeMode()!=JTable.AUTO_RESIZE_OFF);
			if (properties.getColumns()==null)
				properties.setColumns(new HashMap<String, ColumnUIProperties>());
					// Loops over model indexes; each is converted to a view index to read the
					// width and renderer of the displayed column.
					for (int i=0;i<cm.getColumnCount();i++)
				{
			
							if (properties.getColumns().get(getColumnName(i))==null)
							{
								properties.getColumns().put(getColumnName(i), new ColumnUIProperties());
								properties.getColumns().get(getColumnName(i)).setVisible(true);
							}
							
							// Order is stored as the view position, e.g. model column 2 dragged to
							// the front gets order 0.
							properties.getColumns().get(getColumnName(i)).setWidth(cm.getColumn(table.convertColumnIndexToView(i)).getWidth());
							properties.getColumns().get(getColumnName(i)).setOrder(table.convertColumnIndexToView(i));
					
							// getCellRenderer is null unless setViewerToRenderer installed a
							// ListTableRenderer, so the cast relies on renderers coming only from
							// there.
							ListTableRenderer r = (ListTableRenderer) cm.getColumn(table.convertColumnIndexToView(i)).getCellRenderer();
							
							if (r!=null)
							{
								FieldViewer fv = r.getFieldViewer();
								properties.getColumns().get(getColumnName(i)).setCellViewer(fv);
								// True when the viewer's class is ActionButton itself or one of
								// its supertypes; such columns start hidden.
								if (fv.getClass().isAssignableFrom(ActionButton.class))
									properties.getColumns().get(getColumnName(i)).setVisible(false);
							}
								
							
			
				}
		}
		// Adds columns with no stored entry and refreshes every column's cell viewer from its
		// current renderer.
		for (int i=0;i<cm.getColumnCount();i++)
		{
			ColumnUIProperties p = properties.getColumns().get(getColumnName(i));
			if (p==null)
			{
				p = new ColumnUIProperties();
				p.setName(getColumnName(i));
				p.setOrder(table.convertColumnIndexToView(i));
				p.setVisible(true);
				p.setWidth(cm.getColumn(table.convertColumnIndexToView(i)).getWidth());
				properties.getColumns().put(p.getName(), p);
				ListTableRenderer r = (ListTableRenderer) cm.getColumn(table.convertColumnIndexToView(i)).getCellRenderer();
				
				if (r!=null)
				{
					FieldViewer fv = r.getFieldViewer();
					properties.getColumns().get(getColumnName(i)).setCellViewer(fv);
					if (fv.getClass().isAssignableFrom(ActionButton.class))
						p.setVisible(false);
				}
			}
			
			// The view index is -1 when the column has no view position, and then no renderer is
			// read.
			int k = table.convertColumnIndexToView(i);
			
			if (k>=0)
			{
				ListTableRenderer r = (ListTableRenderer) cm.getColumn(k).getCellRenderer();
				if (r!=null)
				{
					FieldViewer fv = r.getFieldViewer();
					properties.getColumns().get(getColumnName(i)).setCellViewer(fv);
					p.setCellViewer(fv);
				}
			}
			
			
		}
		return properties;
	}
	
	@Override
	public TableUIProperties getDefaultUIProperties()
	{
		
		
			// Always discards the cached layout: automatic width off, every column 250 px wide,
			// order equal to its model index, cell viewer taken from getFieldViewer, and
			// ActionButton columns hidden.
			properties = new TableUIProperties();
			properties.setAutomaticWidthAjust(false);
			if (properties.getColumns()==null)
				properties.setColumns(new HashMap<String, ColumnUIProperties>());
			for (int i=0;i<getColumnCount();i++)
				{
			
							if (properties.getColumns().get(getColumnName(i))==null)
							{
								properties.getColumns().put(getColumnName(i), new ColumnUIProperties());
								properties.getColumns().get(getColumnName(i)).setVisible(true);
							}
							properties.getColumns().get(getColumnName(i)).setWidth(250);
							properties.getColumns().get(getColumnName(i)).setOrder(i);
							FieldViewer fv = getFieldViewer(i);
							properties.getColumns().get(getColumnName(i)).setCellViewer(fv);
							if (fv.getClass().isAssignableFrom(ActionButton.class))
								properties.getColumns().get(getColumnName(i)).setVisible(false);
						}
		
		return properties;
	}
	
	
	@Override
	public void addActionOnSelectionListener(final BeanViewerAction<AbstractContext<?>> bva )
	{
		// Each call adds another listener; the action runs with a null event once per completed
		// change, skipping the adjusting events fired during a mouse drag.
		table.getSelectionModel().addListSelectionListener(new ListSelectionListener()
		{
			@Override
			public void valueChanged(ListSelectionEvent e)
			{
				if (!e.getValueIsAdjusting())
					bva.actionPerformed(null);
			}
		});
	}
	
	@Override
	public void canselCellEditor() 
	{
		// Does nothing when no cell editor is active.
		if (table.getCellEditor()!=null)
			table.getCellEditor().cancelCellEditing();
	}
	
	@Override
	public void fireTableDataChanged()
	{
		
		// A selected row at or past the new list size is dropped first; then the selected column
		// and rows are saved as model indexes in selTable. When no row is selected, selTable keeps
		// its earlier value.
		if (table.getSelectedRow()>=list.size())
			clearSelection();
		int k = table.getSelectedColumn();
		if (k>=0)
			k = table.convertColumnIndexToModel(k);
		int[] s = table.getSelectedRows();
		if (s.length>0)
		{
			this.selTable = new int[s.length];
			
			List<Integer> l = new ArrayList<Integer>();
			for (int i=0;i<s.length;i++)
			{
				// Rows past the current row count are skipped, so selTable can be shorter than the
				// selection.
				if (s[i]<table.getRowCount())
					l.add(table.getRowSorter().convertRowIndexToModel(s[i]));
			}
			selTable = new int[l.size()];
			for (int i=0;i<l.size();i++)
			{
				selTable[i] = l.get(i);
			}
		}
		((DefaultTableModel) table.getModel()).fireTableDataChanged();
		// In row-selection mode, list-driven selection comes first; saved rows are used only when
		// updateSelection returns false.
		if (!table.getCellSelectionEnabled())
		{
			if (!updateSelection())
			{
				if (notDefSelection)
					table.clearSelection();
				else if ((table.getSelectedRowCount()==0&&table.getRowCount()>0) && (selTable!=null && selTable.length>0))
				{
					try
					{
						// The view index is clamped down to the last row; any exception during
						// restore is swallowed and the table stays unselected.
						int ss = table.getRowSorter().convertRowIndexToView(selTable[0]);
						while (ss>=table.getRowCount())
							ss--;
						if (ss>=0)
						{
							table.setRowSelectionInterval(ss, ss);
							for (int i=1;i<selTable.length;i++)
							{
								// Further saved rows are added only while they are still inside
								// the list.
								if (selTable[i]>=0 && list.size()>selTable[i])
								{
									int s1 = table.getRowSorter().convertRowIndexToView(selTable[i]);
									table.addRowSelectionInterval(s1, s1);
									ss = s1;
								}
							}
							// The flag keeps updateUIProperties from running if the scroll
							// triggers it.
							this.initProccessIsRunning = true;
							table.scrollRectToVisible(table.getCellRect(ss, 0, false));
							this.initProccessIsRunning = false;
						}
					}
					catch (Exception ex)
					{}
				}
					
			}
		}
		else
		{
				// In cell-selection mode, restores one cell: the first saved row and the saved
				// column converted back to view, or column 0 when no column was selected; bp, if
				// set, gets the model row.
				if ((table.getRowCount()>0 && (selTable!=null && selTable.length>=0)))
				{
					int ss = table.getRowSorter().convertRowIndexToView(selTable[0]);
					while (ss>=table.getRowCount())
						ss--;
					if (ss>=0)
					{
					table.changeSelection(ss,(k<0)?0:table.convertColumnIndexToView(k),false,false);
					if (this.bp!=null)
						this.bp.setSelectRow(selTable[0]);
					}
				}
		}
		// Row height is recomputed because the row count may have changed from zero.
		updateRowHeight();
	}
	
	@Override
	public void fireTableRowsUpdated(int ind)
	{
		// Negative indexes are ignored.
		if (ind>=0)
		{
			// The row is updated by its model index; it is selected and scrolled to by its view
			// index, while selTable keeps the model index.
			int i = table.getRowSorter().convertRowIndexToView(ind);
			((DefaultTableModel) table.getModel()).fireTableRowsUpdated(ind, ind);
			table.setRowSelectionInterval(i, i);
			table.scrollRectToVisible(table.getCellRect(i, 0, false));
			// The saved selection becomes just this model row.
			this.selTable = new int[]{ind};
		}
	}
	
	@Override
	public int getEditingRow()
	{
		return table.getEditingRow();
	}
	
	@Override
	public int[] getSelectedRowsTable() 
	{
		// Returns model indexes, skipping view rows that are not below list.size().
		int[] selected = table.getSelectedRows();
		List<Integer> l= new ArrayList<Integer>();
		if (selected!=null && selected.length>0)
		{
			for (int i=0;i<selected.length;i++)
			{
				if (list.size()>selected[i])
					l.add(table.getRowSorter().convertRowIndexToModel(selected[i]));
			}
		}
		int[] k = new int[l.size()];
		for (int i=0;i<l.size();i++)
		{
			k[i] = l.get(i);
		}
		return k;
	}

	@Override
	public void setSelectedRowsTable(int[] i) 
	{
		int k;
		// Takes model indexes; an empty array leaves the selection as it is. The view scrolls to
		// the last row added.
		if (i.length>0)
		{
			  k = table.getRowSorter().convertRowIndexToView(i[0]);
			  
			  table.setRowSelectionInterval(k, k);
			  for (int ii=1;ii<i.length;ii++)
			  {
				int s = table.getRowSorter().convertRowIndexToView(i[ii]);   
			  	table.addRowSelectionInterval(s, s); 
			  	k = s;
			  }
			  this.initProccessIsRunning = true;
			  table.scrollRectToVisible(table.getCellRect(k, 0, false));
			  this.initProccessIsRunning = false;
			 
		}
	}
	
	@Override
	public Class getTableCellViewerClass() 
	{
		return ListTableCellViewer.class;
	}

	@Override
	public JComponent getTableComponent() 
	{
		return table;
	}
	
	public void updateUIProperties()
	{
		// Skipped while initProccessIsRunning is set. Otherwise records each column's renderer
		// viewer and view order, pushes the layout to the viewer and, when a saver is registered,
		// stores it as XML under the viewer's key; a JAXBException is only printed.
		if (!initProccessIsRunning)
		{
			TableColumnModel cm = table.getColumnModel();
			if (properties==null)
			{
			
				// The loop below looks up every column name, so the viewer's layout is expected to
				// hold an entry for each column.
				properties = (TableUIProperties) viewer.getUIProperties();
			}
			else
			{
				if (properties.getColumns()==null)
					properties.setColumns(new HashMap<String, ColumnUIProperties>());
				for (int i=0;i<cm.getColumnCount();i++)
				{
				
						if (properties.getColumns().get(getColumnName(i))==null)
						{
							properties.getColumns().put(getColumnName(i), new ColumnUIProperties());
							properties.getColumns().get(getColumnName(i)).setVisible(true);
						}
						
												}
			}
					for (int i=0;i<cm.getColumnCount();i++)
				{
						TableCellRenderer renderer = cm.getColumn(table.convertColumnIndexToView(i)).getCellRenderer();
						if (renderer!=null)
							properties.getColumns().get(getColumnName(i)).setCellViewer(((ListTableRenderer) renderer).getFieldViewer());
						properties.getColumns().get(getColumnName(i)).setOrder(table.convertColumnIndexToView(i));
						// Hidden columns have width 0, so their stored width is kept and is used
						// again when they are shown.
						if (properties.getColumns().get(getColumnName(i)).isVisible())
							properties.getColumns().get(getColumnName(i)).setWidth(cm.getColumn(table.convertColumnIndexToView(i)).getWidth());
			
				}
					viewer.setUIProperties(properties);
					if (PropertyManager.getSaver()!=null)
					{
						try {
							PropertyManager.getSaver().save(viewer.getKey(), PropertyManager.propertiesToXML(properties));	
						} catch (JAXBException e) {
							
							e.printStackTrace();
						}
						
					}
		}
	}

	@Override
	public void setViewerToEditor(int i, FieldViewer<JComponent> viewer) 
	{
		// The editor goes on the column displayed for model index i.
		table.getColumnModel().getColumn(table.convertColumnIndexToView(i)).setCellEditor(new ListTableEditor(viewer));
	}

	@Override
	public void setViewerToRenderer(int i, FieldViewer<JComponent> viewer) 
	{
		super.setViewerToRenderer(i, viewer);
		
			table.getColumnModel().getColumn(table.convertColumnIndexToView(i)).setCellRenderer(new ListTableRenderer(viewer,this));
		
	}
	@Override
	public boolean stopCellEditor() 
	{
		// Returns false when no editor is active; otherwise returns whether stopCellEditing
		// accepted the value.
		if (table.getCellEditor()!=null)
			return table.getCellEditor().stopCellEditing();
		return false;
	}

	
	public void setSorter()
	{
		// AsyncList data gets the external sorter, and this model also listens for its fills;
		// other lists get SwingTableRowSorter. A new sorter is installed on every call.
		if (list instanceof AsyncList)
		{
			table.setRowSorter(new SwingExternalRowSorter<InnerTableModel>((InnerTableModel) table.getModel(), this));
			((AsyncList)list).addDataChangedListenerFill(this);
		}
		else
			table.setRowSorter(new SwingTableRowSorter<InnerTableModel>((InnerTableModel) table.getModel()));
		
		// Registers sorterChanged so that completed sorts reach the viewer.
		table.getRowSorter().addRowSorterListener(this);
	}
	
	@Override
	public void updateModel(List<Object> list, Class<?> item, UIFactory<JComponent> factory, PanelContext pc, TableUIProperties properties, boolean containClassWasChanged, String keyContentProperties)
	{
		super.updateModel(list, item, factory, pc, properties, containClassWasChanged, keyContentProperties);
		// A new InnerTableModel is installed only when the item class changed.
		if (containClassWasChanged)
		{
			InnerTableModel tcm = new InnerTableModel(this);
			table.setModel(tcm);
			table.getColumnModel().removeColumnModelListener(columnListener);
			setUIProperties(properties);
			table.getColumnModel().addColumnModelListener(columnListener);
		}
		setSorter();
		if (list instanceof AsyncList && table.getRowSorter() instanceof SwingExternalRowSorter)
		{
			((AsyncList)list).addDataChangedListenerFill(this);
		}
		if (list instanceof ListWithSelection)
		{
			((ListWithSelection)list).addActionListener(this);
			
		}
		// Runs after the new sorter is in place, so the selection restore converts indexes through
		// it.
		fireTableDataChanged();
		List<SortKeyForTable> ls = getSorters();
		if (ls!=null)
		{
			List<RowSorter.SortKey> keys = new ArrayList<RowSorter.SortKey>(table.getRowSorter().getSortKeys());
			// Stored keys are sorted and then appended to the new sorter's current keys; the
			// sorter name is matched case-insensitively against ASCENDING and DESCENDING, and any
			// other value is skipped.
			Collections.sort(ls);
			for (SortKeyForTable skt:ls)
			{
				RowSorter.SortKey sk = null;
				if (skt.getSorter().toUpperCase().equals("ASCENDING"))
					sk = new RowSorter.SortKey(skt.getColumn(), SortOrder.ASCENDING);
				else if (skt.getSorter().toUpperCase().equals("DESCENDING"))
					sk = new RowSorter.SortKey(skt.getColumn(), SortOrder.DESCENDING);
				if (sk!=null)
					keys.add(sk);
			}
			// setSortKeys also re-sorts all rows when the model has any.
			setSortKeys(keys);
		}
	}
	@Override
	public void setUIProperties(Object properties) 
	{
		// Held true for the whole method, so the column moves and resizes below are not saved
		// back.
		this.initProccessIsRunning = true;
		this.properties = (TableUIProperties)properties;
		if (this.properties!=null)
		{
			// Automatic width maps to AUTO_RESIZE_ALL_COLUMNS; a null layout also leaves every
			// column auto-sized.
			table.setAutoResizeMode((this.properties.isAutomaticWidthAjust()?JTable.AUTO_RESIZE_ALL_COLUMNS:JTable.AUTO_RESIZE_OFF));
			List<String> needRemove = new ArrayList<String>();
			HashMap<String,Integer> orders = new HashMap<String,Integer>();
			if (this.properties.getColumns()!=null)
				{
					// Iterates over a copy of the keys so that stale entries can be removed after
					// the loop.
					List<String> l = new ArrayList<String>(this.properties.getColumns().keySet());
					for (String key : l)
				{
					ColumnUIProperties cp = this.properties.getColumns().get(key);
						boolean exist = true;
						TableColumn tc = null;
						try
						{
							// JTable.getColumn throws IllegalArgumentException for an unknown
							// identifier; tc then stays null and the key is dropped.
							tc = table.getColumn(key);
						}
						catch (IllegalArgumentException e)
						{
						}
						if (tc!=null)
						{
							// Visible columns get a minimum of 15 px, the stored width and a
							// queued move; hidden ones are squeezed to 0 px and made non-resizable
							// but stay in the column model.
							if (cp.isVisible())
							{
								tc.setResizable(true);
								tc.setMinWidth(15);
								tc.setMaxWidth(table.getMaximumSize().width);
								
								tc.setPreferredWidth(cp.getWidth());
								tc.setWidth(cp.getWidth());
								orders.put(key, cp.getOrder());
							}
							else
							{
								tc.setPreferredWidth(0);
								tc.setWidth(0);
								tc.setMinWidth(0);
								tc.setMaxWidth(0);
								tc.setResizable(false);
							}
							exist = false;
						}
						// keys without a matching table column are dropped
						if (exist)
								needRemove.add(key);
					}
						for (String remove:needRemove)
							this.properties.getColumns().remove(remove);
						
				// Moves run in the HashMap's iteration order, not sorted by target; each looks up
				// the column's current index, and targets at or past the column count are skipped.
				for (String key:orders.keySet())
				{
					int old = table.getColumnModel().getColumnIndex(key);
					if (orders.get(key)<table.getColumnCount())
						table.getColumnModel().moveColumn(old, orders.get(key));
				}
						
			}
		}
		else
			table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		this.initProccessIsRunning = false;
	}
	
	
	private boolean updateSelection()
	{
		// For ListWithSelection lists, any type other than 1 applies several model indexes and
		// returns true even if none was valid; type 1 applies one index through
		// getRowInTablePosition and returns true only if it was in range. Every path ends by
		// calling actionOnSelect__.
		if (list instanceof ListWithSelection) 
		{
			if (((ListWithSelection)list).getTypeSelection()!=1)
			{
				Integer[] sel = ((ListWithSelection)list).getSelections();
			
				if (sel.length>0 && sel[0]!=null&& sel[0]>=0 && list.size()>sel[0])
				{
					int s = table.getRowSorter().convertRowIndexToView(sel[0]);
					table.setRowSelectionInterval(s, s);
					for (int i=1;i<sel.length;i++)
					{
						if (sel[i]!=null && sel[i]>=0 && list.size()>sel[i])
						{
							int s1 = table.getRowSorter().convertRowIndexToView(sel[i]);
							table.addRowSelectionInterval(s1, s1);
							s = s1;
						}
					}
					this.initProccessIsRunning = true;
					table.scrollRectToVisible(table.getCellRect(s, 0, false));
					this.initProccessIsRunning = false;
				}
				viewer.actionOnSelect__();
				return true;
			}
			
			Integer sel = ((ListWithSelection)list).getSelection();
			if (sel!=null&&sel>=0 && list.size()>sel)
			{
				int s = table.getRowSorter().convertRowIndexToView(sel);
				s = getExtendedObject().getRowInTablePosition(s);
				table.setRowSelectionInterval(s, s);
				table.scrollRectToVisible(table.getCellRect(s, 0, false));
				viewer.actionOnSelect__();
				return true;
			}
		}
		else if (notDefSelection)
		{
			table.clearSelection();
			viewer.actionOnSelect__();
			return true;
		}
		viewer.actionOnSelect__();
		// False tells fireTableDataChanged to fall back to the saved selTable rows.
		return false;
	}

	@Override
	public void clearSelection() 
	{
		table.clearSelection();
	}


	@Override
	public void dataChanged(boolean newfill) 
	{
		// Only acts when the external sorter can sort internally; the cast relies on setSorter
		// having installed SwingExternalRowSorter for AsyncList data, and the fill flag is passed
		// negated.
		if (getExtendedObject().canInnerSort())
			((SwingExternalRowSorter)table.getRowSorter()).changerowsorter(!newfill);
	}
	
	@Override
	public void  changeSelection()
	{
		updateSelection();
	}
	
	@Override
	public List<?> getSortKeys()
	{
		// Null until a sorter has been installed.
		if (table!=null&&table.getRowSorter()!=null)
			return table.getRowSorter().getSortKeys();
		return null;
	}
	
	@Override
	public void setSortKeys(List<?> keys)
	{
		if (table!=null&&table.getRowSorter()!=null)
		{
			table.getRowSorter().setSortKeys((List<? extends RowSorter.SortKey>) keys);
			if (table.getModel().getRowCount()>0)
			{
				table.getRowSorter().allRowsChanged();
			}
		}
	}

	@Override
	public void sorterChanged(RowSorterEvent e) 
	{
		// Only SORTED events reach the viewer; sort-order-changed events are ignored.
		if (e.getType().equals(RowSorterEvent.Type.SORTED))
		{
			viewer.sorterChanged();
		}
		
	}
}
