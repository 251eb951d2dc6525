package ru.branerix.beanviewer.swing.viewers.list;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SortOrder;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * {@link TableRowSorter} с изменённой реализацией toggleSortOrder.
 * 
 */
public class SwingTableRowSorter<M extends TableModel> extends TableRowSorter<M> {

	/**
	 * Creates a <code>TableRowSorter</code> with the specified model.
	 * 
	 * @param model
	 *            <code>TableModel</code> to use as the model for the sorter
	 * @throws IllegalArgumentException
	 *             if <code>model</code> is <code>null</code>
	 */
	public SwingTableRowSorter(M model) {
		super(model);
	}

	/**
	 * Updates the sort order for the specified column.
	 * 
	 * If the specified column is not the primary sort column, it is made the primary sort column leaving the direction of the previous
	 * primary sort column unchanged. If the specified column is the primary sort column, the next sort order is used. The order used next
	 * toggles between <code>SortOrder.ASCENDING</code>, <code>SortOrder.DESCENDING</code>, <code>SortOrder.UNSORTED</code>. For example,
	 * if invoked three times in a row on the same column, the sort order cycles ascending, descending, and unsorted.
	 * 
	 * @param column
	 *            the column to update the sort on
	 * @throws IndexOutOfBoundsException
	 *             if column is beyond the range of the table model
	 */
	public void toggleSortOrder(int column) {
		// Runs before isSortable; a column outside the model throws IndexOutOfBoundsException.
		checkColumn(column);
		if (isSortable(column)) {
			List<SortKey> keys = new ArrayList<SortKey>(getSortKeys());
			SortKey sortKey;
			int sortIndex;
			// A new column is appended as the lowest-priority key, and existing keys keep their
			// places. E.g. [A asc], toggle B gives [A asc, B asc]; toggling A twice gives A desc,
			// then removes A, leaving [B asc].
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
				// An UNSORTED key is removed, not stored, so the list holds only ascending or
				// descending keys.
				if (sortKey.getSortOrder().equals(SortOrder.UNSORTED)) {
					keys.remove(sortIndex);
				} else {
					keys.set(sortIndex, sortKey);
				}
			}
			setSortKeys(keys);
		}
	}

	/**
	 * Returns the next <code>SortKey</code> in line for the specified <code>SortKey</code>. This method is called when toggling a
	 * columns <code>SortOrder</code>. Valid <code>SortOrder</code>s are <code>UNSORTED</code>, <code>ASCENDING</code> and
	 * <code>DESCENDING</code>.
	 * 
	 * @param key
	 *            <code>SortKey</code> to model the next <code>SortOrder</code> from
	 */
	protected SortKey toggle(SortKey key) {
		// Cycle is ASCENDING, DESCENDING, UNSORTED; any other order, including UNSORTED, restarts
		// at ASCENDING.
		if (key.getSortOrder() == SortOrder.ASCENDING) {
			return new SortKey(key.getColumn(), SortOrder.DESCENDING);
		} else if (key.getSortOrder() == SortOrder.DESCENDING) {
			return new SortKey(key.getColumn(), SortOrder.UNSORTED);
		}
		return new SortKey(key.getColumn(), SortOrder.ASCENDING);
	}

	/**
	 * Ensures the that <code>column</code> is valid in terms of the underlying model.
	 * 
	 * @param column
	 *            column index of interest
	 * @throws IndexOutOfBoundsException
	 *             if <code>column</code> is outside the range of the underlying model
	 */
	private void checkColumn(int column) {
		// Checked against the model wrapper's column count, the same range setSortKeys enforces.
		if (column < 0 || column >= getModelWrapper().getColumnCount()) { throw new IndexOutOfBoundsException(
				"column beyond range of TableModel"); }
	}

}
