/*
 * Supplies a styled editor kit whose view factory builds the usual view for each element kind.
 * Text runs report a zero minimum width, so the paragraph layout may break them at any point.
 * Installing the kit on a pane also binds SHIFT+ENTER to the insert-break action.
 */
package ru.branerix.beanviewer.viewer.directory;

import java.awt.event.KeyEvent;

import javax.swing.JEditorPane;
import javax.swing.KeyStroke;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BoxView;
import javax.swing.text.ComponentView;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.Element;
import javax.swing.text.IconView;
import javax.swing.text.LabelView;
import javax.swing.text.ParagraphView;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

/**
 * Styled editor kit that wraps text at the pane's width even inside a long word, so the pane never
 * needs a horizontal scroll bar. SHIFT+ENTER inserts a line break.
 */
public class WrapEditorKit extends StyledEditorKit {
	private static final long serialVersionUID = -1887424931396462367L;

	/**
	 * One factory serves the kit for its whole life; getViewFactory hands it out for every view
	 * built for the document.
	 */
	private final ViewFactory factory = new ViewFactory() {
		@Override
		public View create(Element elem) {
			String kind = elem.getName();
			if (AbstractDocument.ContentElementName.equals(kind)) {
				// A zero minimum width lets the paragraph break a word that does not fit.
				return new LabelView(elem) {
					@Override
					public float getMinimumSpan(int axis) {
						return axis == View.X_AXIS ? 0 : super.getMinimumSpan(axis);
					}
				};
			} else if (AbstractDocument.ParagraphElementName.equals(kind)) {
				// Paragraphs lay their rows out within the width the section gives them, which is
				// where the zero minimum width of the text runs takes effect.
				return new ParagraphView(elem);
			} else if (AbstractDocument.SectionElementName.equals(kind)) {
				// The section stacks the paragraphs from top to bottom.
				return new BoxView(elem, View.Y_AXIS);
			} else if (StyleConstants.ComponentElementName.equals(kind)) {
				return new ComponentView(elem);
			} else if (StyleConstants.IconElementName.equals(kind)) {
				return new IconView(elem);
			}
			// Element names not listed fall back to a plain text view without the zero minimum
			// width.
			return new LabelView(elem);
		}
	};

	@Override
	public ViewFactory getViewFactory() {
		return factory;
	}

	@Override
	public void install(JEditorPane c) {
		// The default install runs first; the key binding then goes into this pane's own input
		// map, so it applies only to the pane the kit is installed on.
		super.install(c);
		c.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.SHIFT_DOWN_MASK), DefaultEditorKit.insertBreakAction);
	}
}
