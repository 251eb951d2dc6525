/*
 * Edits a table cell through a FieldViewer. Editing starts on a double click and marks the
 * grandparent context with the edit action. The viewer then receives the cell value, and its
 * component is returned without a border. The edited value is read back from the viewer.
 * Cancelling re-enables its validator, and a successful stop fires its change actions.
 */
package ru.branerix.beanviewer.viewer.list;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;

public class ListTableEditor extends AbstractCellEditor implements TableCellEditor
{
	private static final long serialVersionUID = 7463829824914859424L;
	FieldViewer<JComponent> fv;

	public FieldViewer<JComponent> getFieldViewer() {
		return fv;
	}
	@Override
	public void cancelCellEditing() {
		super.cancelCellEditing();
		setValidatorTrue();
	}
	private void setValidatorTrue(){
		fv.addValidatorTrue();
	}
	@Override
    public boolean stopCellEditing() {
		// The viewer's change actions run only when the superclass accepted the stop.
		boolean f=super.stopCellEditing();
		if (f){
			fv.changeActionAllPerformed(null);
		}
		return f;
	}

	/**
	 * Non-mouse events keep the superclass decision; mouse events also need at least two clicks.
	 */
	@Override public boolean isCellEditable(EventObject event) {
		Boolean b = super.isCellEditable(event);
		if (event instanceof MouseEvent) b = b & (((MouseEvent)event).getClickCount() >= 2);
		if (b) fv.getViewerContext().getParentContext().getParentContext().setActionID(ActionID.EDIT);
		return b;
	}

	public ListTableEditor(FieldViewer<JComponent> fv)
	{
		this.fv = fv;
	}

	/**
	 * The view row is converted to a model index before startEdit, so a sorted table edits the
	 * right object; the parent context's panel must be a BeanPanelInList.
	 */
	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
	{
	    // Configure the editor for the cell
		((BeanPanelInList<?>)fv.getViewerContext().getParentContext().getPanel()).
			getModel().startEdit(table.convertRowIndexToModel(row));
		fv.setValue(value);
		fv.selectValue(null);
		fv.getFactory().setPropertyToComponent("border", null, fv.getComponent(true, true));
		return fv.getComponent(true, true);
	}

	@Override
	public Object getCellEditorValue() {
		return fv.getValue();
	}
}
