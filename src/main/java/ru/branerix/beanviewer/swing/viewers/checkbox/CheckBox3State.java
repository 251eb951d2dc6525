/*
 * Checkbox with three states. The state enum is the source of truth: setState sets the Swing
 * selection from it, and a wrapper icon draws the partial bar.
 */
package ru.branerix.beanviewer.swing.viewers.checkbox;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.UIManager;

/**
 * Check box with a third, partial state, drawn as a bar in the box. A click moves
 * UNCHECKED -> CHECKED -> PARTIAL -> UNCHECKED before the action listeners are told.
 */
public class CheckBox3State extends JCheckBox {
	private static final long serialVersionUID = 2385049711745153924L;

	public enum State {
		UNCHECKED, CHECKED, PARTIAL
	}

	private State state;

	public CheckBox3State() {
		this(null, null, State.UNCHECKED);
	}

	public CheckBox3State(String text, Icon icon, State state) {
		super(text);
		// The given icon, or the look-and-feel checkbox icon, is painted first, and the wrapper
		// adds the bar on top.
		final Icon box = icon != null ? icon : UIManager.getIcon("CheckBox.icon");
		setIcon(new Icon() {
			@Override
			public void paintIcon(Component c, Graphics g, int x, int y) {
				box.paintIcon(c, g, x, y);
				if (getState() == State.PARTIAL) {
					g.setColor(getForeground());
					// A bar 3 pixels high, inset 3 pixels on each side. For a 13-pixel box it
					// starts at y + 5 and is 7 pixels wide.
					g.fillRect(x + 3, y + box.getIconHeight() / 2 - 1, box.getIconWidth() - 6, 3);
				}
			}

			@Override
			public int getIconWidth() {
				return box.getIconWidth();
			}

			@Override
			public int getIconHeight() {
				return box.getIconHeight();
			}
		});
		setState(state);
	}

	public State getState() {
		return state;
	}

	public void setState(State state) {
		// Null becomes UNCHECKED, so the state is never null.
		this.state = state == null ? State.UNCHECKED : state;
		// Only CHECKED counts as selected, so isSelected is false for PARTIAL. This replaces the
		// toggle the button model made on the click.
		setSelected(this.state == State.CHECKED);
		repaint();
	}

	@Override
	protected void fireActionPerformed(ActionEvent event) {
		// Advances by ordinal: PARTIAL (2) becomes (2 + 1) % 3 = 0, which is UNCHECKED. The
		// listeners then see the new state.
		setState(State.values()[(state.ordinal() + 1) % State.values().length]);
		super.fireActionPerformed(event);
	}
}
