/*
 * Text viewer and editor: a styled text pane in a scroll pane, with an undo/redo toolbar above it,
 * all inside one panel returned as the component. Edits are recorded by an UndoManager, which
 * setValue clears so undo stops at the loaded text. setChangeValueAction reports document changes.
 * The pane starts read-only until setEditable(true).
 */
package ru.branerix.beanviewer.viewer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.undo.UndoManager;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Просмотр и изменение текстовых данных. JTextPane + undo/redo.
 */
public class TextViewer extends FieldViewer<JComponent> implements SwingItem {
	@Override
	public void setPropertyUI(String key, String value) {
		// The key is matched ignoring case and surrounding spaces; only the value "false" hides
		// the toolbar, and any other key is passed on as a field property.
		if (key.toLowerCase().trim().equals("toolbar")) {
			if (value.toLowerCase().trim().equals("false")) {
				tb.setVisible(false);
			}
		} else {
			super.setPropertyField(key, value);
		}
	}

	@Override
	public Class getTableCellViewerClass() {
		return DefaultTableCellViewer.class;
	}

	public

	static class JUITextField extends JTextField {
		private static final long serialVersionUID = 7507515507088860518L;

		List<BeanViewerAction<ViewerContext>> list = new ArrayList<BeanViewerAction<ViewerContext>>();

		public void addAction(BeanViewerAction<ViewerContext> bva) {
			list.add(bva);
		}

		@Override
		public void setText(String t) {
			super.setText(t);
			for (BeanViewerAction<ViewerContext> bva: list) {
				bva.actionPerformed(null);
			}
		}

	}

	UndoManager undoManager = new UndoManager();
	SwingFactory.JUITextPane tp = new SwingFactory.JUITextPane();
	JPanel panel = new JPanel(new BorderLayout());
	JToolBar tb = new JToolBar();

	public TextViewer(UIFactory<JComponent> factory) {
		super(factory);
		panel.add(new JScrollPane(tp), BorderLayout.CENTER);
		UndoAction undo = new UndoAction();
		tb.add(undo);
		RedoAction redo = new RedoAction();
		tb.add(redo);
		panel.add(tb, BorderLayout.NORTH);
		tp.setEditable(false);
		tp.setPreferredSize(new Dimension(400, 500));
		tp.getDocument().addUndoableEditListener(undoManager);
		// Ctrl+Z and Ctrl+Y are bound to the same action objects as the toolbar buttons.
		tp.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK), "undo");
		tp.getActionMap().put("undo", undo);
		tp.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK), "redo");
		tp.getActionMap().put("redo", redo);
	}

	@Override
	public JComponent getComponent(boolean isSelected, boolean hasFocus) {
		return panel;
	}

	@Override
	public Object getValue() {
		return tp.getText();
	}

	/**
	 * Inserts the text at the caret and then gives the pane focus; an insertion failure is only
	 * printed.
	 */
	public void insertTextFromCurcor(String text) {
		int pos = tp.getCaretPosition();
		try {
			tp.getDocument().insertString(pos, text, null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		tp.grabFocus();
	}

	@Override
	public void setEditable(boolean editable) {
		super.setEditable(editable);
		tp.setEditable(editable);
		// The toolbar is enabled and disabled together with the pane.
		tb.setEnabled(editable);
	}

	@Override
	public void setValue(Object object) {
		// The object must be a String or null; setText itself records undoable edits, so
		// discarding them afterwards stops undo from reverting the newly loaded text.
		tp.setText((String) object);
		undoManager.discardAllEdits();
	}

	@Override
	public int getShape() {
		return TABBED_SHAPE;
	}

	class RedoAction extends AbstractAction {

		private static final long serialVersionUID = -8539128326121500400L;

		public RedoAction() {
			super(null, new ImageIcon(TextViewer.class.getResource("/data/icons/arrow_redo.png")));
			super.putValue(SHORT_DESCRIPTION, "Вернуть изменения");
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// Checking canRedo first avoids the CannotRedoException the manager throws when
			// nothing is left to redo.
			if (undoManager.canRedo()) {
				undoManager.redo();
			}
		}

	}

	class UndoAction extends AbstractAction {

		private static final long serialVersionUID = -2608988213429348517L;

		public UndoAction() {
			super(null, new ImageIcon(TextViewer.class.getResource("/data/icons/arrow_undo.png")));
			super.putValue(SHORT_DESCRIPTION, "Отменить изменения");
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			if (undoManager.canUndo()) {
				undoManager.undo();
			}
		}
	}

	@Override
	public void setFocus() {
		getFactory().setFocusOnComponent(tp);
	}

	@Override
	public void setChangeValueActionOnEnter(BeanViewerAction<ViewerContext> changeAction) {

	}

	@Override
	public void setChangeValueAction(final BeanViewerAction changeAction) {
		// Fires on insertions, removals and attribute changes, so styling such as ScriptViewer's
		// error highlight also triggers the action; each call adds one more listener.
		tp.getDocument().addDocumentListener(new DocumentListener() {

			@Override
			public void changedUpdate(DocumentEvent e) {
				changeAction.actionPerformed(e);
			}

			@Override
			public void insertUpdate(DocumentEvent e) {
				changeAction.actionPerformed(e);
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				changeAction.actionPerformed(e);
			}
		});
	}


}
