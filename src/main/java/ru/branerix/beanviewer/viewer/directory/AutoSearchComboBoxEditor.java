/*
 * Adapts AutoSearchField to the ComboBoxEditor contract. The field lives inside a borderless
 * scroll pane with both scroll bars disabled, and the combo box receives that pane as its editor
 * component. Item, listener, focus and selection calls go straight to the field. The model passed
 * in becomes the field's Finder, so typing in the editor drives the model's search.
 */
package ru.branerix.beanviewer.viewer.directory;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;

import javax.swing.ComboBoxEditor;
import javax.swing.JScrollPane;

public class AutoSearchComboBoxEditor implements ComboBoxEditor {
	private AutoSearchField field;

	/**
	 * Initialized before the constructor body runs, so the field receives a ready pane.
	 */
	private JScrollPane sp = new JScrollPane();
	
	public AutoSearchField getField() {
		return field;
	}
	
	public void setTransferOnenter(boolean transferOnenter) {
		field.setTransferOnenter(transferOnenter);
	}
	
	public boolean isTransferOnenter() {
		return field.isTransferOnenter();
	}
	
	public AutoSearchComboBoxEditor(AutoSearchComboBoxModel model) {
		field = new AutoSearchField(model,sp,this);
		field.setMargin(new Insets(0,0,2,2));
		sp.getViewport().add(field);
		sp.setBorder(null);
		sp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		sp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
	}

	public void setEditable(boolean flag) {
		field.setEditable(flag);
}
	
	public void addActionListener(ActionListener l) {
		field.addActionListener(l);
	}

	public Component getEditorComponent() {
	
		return sp;
	}

	public Object getItem() {
		return field.getObject();
	}

	public void removeActionListener(ActionListener l) {
		field.removeActionListener(l);
	}

	public void selectAll() {
		field.selectAll();
	}

	public void setItem(Object object) {
		field.setObject(object);
	}
	
	public void addFocusListener(FocusListener l) {
		field.addFocusListener(l);
	}
	
	public void removeFocusListener(FocusListener l) {
		field.removeFocusListener(l);
	}
}
