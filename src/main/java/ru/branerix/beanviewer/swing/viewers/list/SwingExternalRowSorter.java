/*
 * Row sorter with two modes switched by changerowsorter, starting in external mode. In external
 * mode it keeps its own sort keys, hands them to the TableWithModel to order the data, maps view
 * and model rows one to one and ignores model change notifications. In internal mode every
 * overridden call falls back to the TableRowSorter behaviour inherited through
 * SwingTableRowSorter.
 */
package ru.branerix.beanviewer.swing.viewers.list;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.SortOrder;
import javax.swing.table.TableModel;

import ru.branerix.beanviewer.core.flow.FlowManager;
import ru.branerix.beanviewer.core.table.TableWithModel;

/**
 * 
 * Позволяет использовать внешнюю сортировку, передавать которой управляет TableWithModel.
 *
 * @param <M>
 *            {@link TableModel}
 * 
 */
public class SwingExternalRowSorter<M extends TableModel> extends SwingTableRowSorter<M> {

	/**
	 * Used only in external mode; always either an unmodifiable copy or the empty list, replaced
	 * as a whole by setSortKeys.
	 */
	List<SortKey> sortKeys = Collections.<SortKey> emptyList();

	/**
	 * Receives the external sort keys, and supplies the selection and the row list when the mode
	 * changes.
	 */
	TableWithModel<?> tm;

	boolean isExternalSorter = true;

	/**
	 * True only while changerowsorter is switching modes.
	 */
	boolean changeSorter = false;

	/**
	 * Selection and keys are read under the old mode, the flag is flipped, then the same keys are
	 * applied under the new mode, so the sort carries over. Old selected rows are restored by
	 * index, not by item, dropping any index at or beyond the list size; e.g. with 3 rows and
	 * selection {1, 4} only {1} is re-selected.
	 */
	public void changerowsorter(boolean newsorter) {
		if (newsorter != isExternalSorter) {
			changeSorter = true;
			int[] sels = tm.getSelectedRows();
			List<? extends SortKey> keys = getSortKeys();
			isExternalSorter = newsorter;
			setSortKeys(keys);
			// Acts only when the new mode is internal, making the inherited sorter rebuild its
			// view; in external mode it does nothing.
			allRowsChanged();
			if (sels != null && sels.length > 0) {
				List<Integer> list = new ArrayList<Integer>();
				for (int row : sels) {
					if (tm.list.size() > row) {
						list.add(row);
					}
				}
				int[] sels1 = new int[list.size()];
				for (int i = 0; i < list.size(); i++) {
					sels1[i] = list.get(i);
				}
				tm.setSelectedRows(sels1);
			}
			changeSorter = false;
		}
	}

	public SwingExternalRowSorter(M model, TableWithModel<?> tm) {
		super(model);
		this.tm = tm;
	}

	/**
	 * In external mode an InnerTableModel decides per column; with any other model every column
	 * counts as sortable.
	 */
	@Override
	public boolean isSortable(int column) {
		if (this.isExternalSorter) {
			@SuppressWarnings("unchecked")
			M model = this.getModel();
			if (model instanceof InnerTableModel) {
				return ((InnerTableModel) model).isSortable(column);
			} else {
				return true;
			}
		} else {
			return super.isSortable(column);
		}
	}

	/**
	 * The hourglass cursor covers the whole toggle. External mode cycles a column's key ascending,
	 * descending, removed, appending new keys last; e.g. keys [(2, ASC)] become [(2, ASC), (0,
	 * ASC)] after toggling column 0, then [(2, DESC), (0, ASC)] after toggling 2. No range check
	 * runs here, but setSortKeys rejects a column outside the model.
	 */
	@Override
	public void toggleSortOrder(int column) {
		tm.getViewer().getFactory().setCursor(FlowManager.HOURGLASS_CURSOR);
		if (isSortable(column) && this.isExternalSorter) {
			List<SortKey> keys = new ArrayList<SortKey>(getSortKeys());
			SortKey sortKey;
			int sortIndex;
			for (sortIndex = keys.size() - 1; sortIndex >= 0; sortIndex--) {
				if (keys.get(sortIndex).getColumn() == column) {
					break;
				}
			}
			if (sortIndex == -1) {
				// Key doesn't exist
				sortKey = new SortKey(column, SortOrder.ASCENDING);
				keys.add(sortKey);
			} else {
				sortKey = toggle(keys.get(sortIndex));
				if (sortKey.getSortOrder().equals(SortOrder.UNSORTED)) {
					keys.remove(sortIndex);
				} else {
					keys.set(sortIndex, sortKey);
				}
			}
			setSortKeys(keys);
		} else {
			super.toggleSortOrder(column);
		}
		tm.getViewer().getFactory().setCursor(FlowManager.NORMAL_CURSOR);
	}

	/**
	 * In external mode the table's rows are taken as already ordered, so each index maps to
	 * itself.
	 */
	@Override
	public int convertRowIndexToModel(int index) {
		if (this.isExternalSorter) {
			return index;
		} else {
			return super.convertRowIndexToModel(index);
		}
	}

	@Override
	public int convertRowIndexToView(int index) {
		if (this.isExternalSorter) {
			return index;
		} else {
			return super.convertRowIndexToView(index);
		}
	}

	/**
	 * External mode: null or empty input resets to the empty list; otherwise a null key or a
	 * column outside the model's column count throws IllegalArgumentException before anything is
	 * stored. The table is updated and listeners are told only when the new list differs from the
	 * old, so setting equal keys does nothing.
	 */
	@Override
	public void setSortKeys(List<? extends SortKey> sortKeys) {
		if (this.isExternalSorter) {
			List<SortKey> old = this.sortKeys;
			if ((sortKeys != null) && (sortKeys.size() > 0)) {
				int max = getModel().getColumnCount();
				for (SortKey key : sortKeys) {
					if ((key == null) || (key.getColumn() < 0) || (key.getColumn() >= max)) {
						throw new IllegalArgumentException("Invalid SortKey");
					}
				}
				this.sortKeys = Collections.<SortKey> unmodifiableList(new ArrayList<SortKey>(sortKeys));
			} else {
				this.sortKeys = Collections.<SortKey> emptyList();
			}
			if (!this.sortKeys.equals(old)) {
				tm.setSortKey(this.sortKeys);
				fireSortOrderChanged();
			}
		} else {
			super.setSortKeys(sortKeys);
		}
	}

	@Override
	public List<? extends SortKey> getSortKeys() {
		if (this.isExternalSorter) {
			return sortKeys;
		} else {
			return super.getSortKeys();
		}
	}

	/**
	 * External mode does no filtering, so the view shows every model row.
	 */
	@Override
	public int getViewRowCount() {
		if (this.isExternalSorter) {
			return getModelRowCount();
		} else {
			return super.getViewRowCount();
		}
	}

	@Override
	public int getModelRowCount() {
		if (this.isExternalSorter) {
			return getModel().getRowCount();
		} else {
			return super.getModelRowCount();
		}
	}

	/**
	 * In external mode no view-to-model mapping is kept, so model notifications have nothing to
	 * update; internal mode updates its mapping as usual.
	 */
	@Override
	public void modelStructureChanged() {
		if (!this.isExternalSorter) {
			super.modelStructureChanged();
		}
	}

	@Override
	public void allRowsChanged() {
		if (!this.isExternalSorter) {
			super.allRowsChanged();
		}
	}

	@Override
	public void rowsInserted(int firstRow, int endRow) {
		if (!this.isExternalSorter) {
			super.rowsInserted(firstRow, endRow);
		}
	}

	@Override
	public void rowsDeleted(int firstRow, int endRow) {
		if (!this.isExternalSorter) {
			super.rowsDeleted(firstRow, endRow);
		}
	}

	@Override
	public void rowsUpdated(int firstRow, int endRow) {
		if (!this.isExternalSorter) {
			super.rowsUpdated(firstRow, endRow);
		}
	}

	@Override
	public void rowsUpdated(int firstRow, int endRow, int column) {
		if (!this.isExternalSorter) {
			super.rowsUpdated(firstRow, endRow, column);
		}
	}

}
