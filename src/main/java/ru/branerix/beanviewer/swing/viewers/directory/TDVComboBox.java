/*
 * Builds an editable, auto-searching combo box for a TunedDirectoryViewer, which supplies the
 * model's content and the text shown for each item. The viewer's changeActionAllPerformed runs
 * when the editor fires an action, when the box or editor loses focus, and, depending on
 * addChangeListener, on every action or when the popup hides. Showing the popup or focusing the
 * editor sets the viewer's canReadTunedValues flag, and F5 clears the viewer's cache.
 */
package ru.branerix.beanviewer.swing.viewers.directory;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import ru.branerix.beanviewer.viewer.directory.AutoSearchComboBoxEditor;
import ru.branerix.beanviewer.viewer.directory.AutoSearchComboBoxModel;
import ru.branerix.beanviewer.viewer.directory.AutoSearchField;
import ru.branerix.beanviewer.viewer.directory.CBUI;
import ru.branerix.beanviewer.viewer.directory.ListTuner;
import ru.branerix.beanviewer.viewer.directory.TunedDirectoryViewer;
import ru.branerix.beanviewer.viewer.directory.TuningCombobox;

public class TDVComboBox extends JComboBox implements TuningCombobox{
	/**
	 * Also pushes the enabled state into the auto-search editor so its text field follows the box;
	 * editors of other types are left alone.
	 */
	@Override
	public void setEnabled(boolean b) {
		super.setEnabled(b);
		if (getEditor() != null && getEditor() instanceof AutoSearchComboBoxEditor){
			((AutoSearchComboBoxEditor) getEditor()).setEditable(b);
		}
	}

	private static final long serialVersionUID = 1412536376444887700L;
	/**
	 * Kept so the focus listener below can compare it with the editor of an auto-search field.
	 */
	AutoSearchComboBoxEditor editor;
	/**
	 * Makes only the first addChangeListener call register a listener; later calls do nothing,
	 * whatever their argument.
	 */
	private boolean init = false;
	/**
	 * The viewer given to the constructor; the listeners cast it back to TunedDirectoryViewer to
	 * notify it.
	 */
	private ListTuner<JComponent> tuner;

	/**
	 * With always true, the viewer is notified on every action event of the box; with false, only
	 * when the popup is about to hide.
	 */
	@Override
	public void addChangeListener(boolean always) {
		if (!init) {
			init = true;
			if (always) {
				addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						((TunedDirectoryViewer<?>) tuner).changeActionAllPerformed(e);
					}
				});
			} else {
				addPopupMenuListener(new PopupMenuListener() {

					@Override
					public void popupMenuCanceled(PopupMenuEvent e) {
					}

					@Override
					public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
						((TunedDirectoryViewer<?>) tuner).changeActionAllPerformed(e);
					}

					@Override
					public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
					}

				});
			}
		}
	}

	public TDVComboBox(final TunedDirectoryViewer<JComponent> viewer) {
		super();
		tuner = viewer;
		// Preferred width comes from this 18-character prototype, so the box's size does not
		// depend on the loaded items.
		setPrototypeDisplayValue("******************");
		// The binding works while focus is anywhere inside the box, including its editor, and maps
		// F5 to the update action below.
		getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), "update");
		getActionMap().put("update", new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				viewer.clearCache();
			}
		});
		setUI(new CBUI());
		setPopupVisible(false);
		// The box must be editable for the auto-search editor set below to be shown and to take
		// typed text.
		setEditable(true);
		// Passes the viewer's table-field flag to Swing's combo box handling, which treats a box
		// with this property as a table cell editor.
		putClientProperty("JComboBox.isTableCellEditor", viewer.isTableField());

		AutoSearchComboBoxModel model = new AutoSearchComboBoxModel(viewer, this);

		addPopupMenuListener(new PopupMenuListener() {

			@Override
			public void popupMenuCanceled(PopupMenuEvent e) {
			}

			@Override
			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
			}

			@Override
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
				// здесь только включаем флажок canReadTunedValues
				viewer.canReadTunedValues = true;
			}

		});

		setModel(model);
		editor = new AutoSearchComboBoxEditor(model);

		// Focusing the editor, like opening the popup, turns the flag on; no listener here turns
		// it off.
		editor.addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				viewer.canReadTunedValues = true;
			}

			@Override
			public void focusLost(FocusEvent e) {
			}
		});
		// These editor action events reach the viewer whether or not addChangeListener was called.
		editor.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				viewer.changeActionAllPerformed(e);

			}
		});

		setEditor(editor);
		// Items of the viewer's content class are drawn with the viewer's objectToString text; any
		// other value, such as typed text, is drawn as it is.
		setRenderer(new BasicComboBoxRenderer() {

			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				if (viewer.getContentClass().isAssignableFrom(value.getClass())) {
					return super.getListCellRendererComponent(list, viewer.objectToString(value), index, isSelected, cellHasFocus);
				} else {
					return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				}
			}

		});
		// Loss of focus by the box itself also notifies the viewer.
		addFocusListener(new FocusListener() {

			@Override
			public void focusGained(FocusEvent e) {
			}

			@Override
			public void focusLost(FocusEvent e) {
				viewer.changeActionAllPerformed(e);
			}
		});

		// The check passes only when the opposite component is a JScrollPane whose first viewport
		// child is an AutoSearchField built on this same editor; a search field of another combo
		// box still counts as a real focus loss.
		editor.addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
			}

			@Override
			public void focusLost(FocusEvent e) {
				// отсекаем вызовы focuslost, когда фокус переводим на автопоиск компонента
				if (e.getOppositeComponent() instanceof JScrollPane && ((JScrollPane) (e.getOppositeComponent())).getViewport()
						.getComponent(0) instanceof AutoSearchField) {
					AutoSearchField field = (AutoSearchField) ((JScrollPane) (e.getOppositeComponent())).getViewport().getComponent(0);
					if (editor.equals(field.getEditor())) {
						return;
					}
				}
				viewer.changeActionAllPerformed(e);
			}
		});

	}

	/**
	 * Returns the text in the editor's field, which may be typed text not yet matched to an item;
	 * the cast holds only while the editor set in the constructor is still in place.
	 */
	@Override
	public String getText() {
		return ((AutoSearchComboBoxEditor) getEditor()).getField().getText();

	}

	@Override
	public int getSelectedIndex() {
		// Before the constructor assigns the tuner, -1 (no selection) is returned; afterwards the
		// index is the viewer's lookup of the selected item, not the model's own index.
		if (tuner != null) {
			return tuner.getIndex(getSelectedItem());
		}
		return -1;
	}
}
