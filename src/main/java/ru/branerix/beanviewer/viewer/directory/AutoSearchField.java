/*
 * Text pane for incremental search: it installs WrapEditorKit and an AutoSearchDocumentFilter over
 * the given Finder, so each edit is searched and highlighted by the filter. A typed key char of 10
 * either moves focus on from the parent or sends an ActionEvent with the current text to the
 * listeners added here. Tab always moves focus on from the parent.
 */
package ru.branerix.beanviewer.viewer.directory;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;
import javax.swing.text.AbstractDocument;

import ru.branerix.beanviewer.swing.SwingFactory;

public class AutoSearchField extends SwingFactory.JUITextPane {

	private static final long serialVersionUID = -5961901730052706525L;
	private List<ActionListener> listeners = new ArrayList<ActionListener>();
	private AutoSearchDocumentFilter filter;
	private Finder finder;
	private AutoSearchComboBoxEditor editor;

	private boolean transferOnenter = false;
	
	public boolean isTransferOnenter() {
		return transferOnenter;
	}
	
	public void setTransferOnenter(boolean transferOnenter) {
		this.transferOnenter = transferOnenter;
	}
	
	public AutoSearchComboBoxEditor getEditor() {
		return editor;
	}

	public AutoSearchField(Finder finder,Component opposite,AutoSearchComboBoxEditor editor) {
		this.finder = finder;
		this.editor = editor;
		setEditorKit(new WrapEditorKit());
		filter = new AutoSearchDocumentFilter(finder, this);
		((AbstractDocument)getDocument()).setDocumentFilter(filter);
		addKeyListener(new KeyListener(){

			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
			}

			public void keyTyped(KeyEvent e) {
				if (e.getKeyChar() == 10) {
					if (isTransferOnenter()) {
						// The parent is the scroll pane's viewport when the field is built by
						// AutoSearchComboBoxEditor, so focus moves on from the viewport rather
						// than from the field.
						getParent().transferFocus();
						} else { 
							notifyAllListeners(e.getID());
							}
					}

				
			}});
		getKeymap().addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), new AbstractAction() {

			private static final long serialVersionUID = 7715860803712078041L;

			public void actionPerformed(ActionEvent e) {
				getParent().transferFocus();
			}});
		}

	public void notifyAllListeners(int id) {
			ActionEvent ae = new ActionEvent(this, id, getText());
			for(	ActionListener al : listeners) {
				al.actionPerformed(ae);
			}
	}

	public void addActionListener(ActionListener l) {
		listeners.add(l);
	}
	
	public void removeActionListener(ActionListener l) {
		listeners.remove(l);
	}

	public Object getObject() {
		// The filter's found object is reported only while the pane has text; an empty pane always
		// gives null.
		return getText() != null && !getText().equals("")?filter.getObject():null;
	}

	public void setObject(Object object) {
		// While the flag is on, the model's find returns null at once, so setting the text runs no
		// lookup or list reload.
		finder.setAutomaticUpdate(true);
		setText(finder.objectToString(object));
		finder.setAutomaticUpdate(false);
	}
}
