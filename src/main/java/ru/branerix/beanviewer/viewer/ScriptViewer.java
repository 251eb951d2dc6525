/*
 * Script editor with the text pane from TextViewer on the left and a tree of the engine's
 * variables on the right. setValue takes a two-element array of script text and ScriptEngine and
 * fills the tree from every bindings scope. It adds a "Тест" button that evaluates the text and
 * then either rebuilds the tree or marks the failing line. A second, arrow-icon button inserts the
 * selected variable's access path at the caret. EnvironmentNode expands a variable into its fields
 * through FieldPresentation, building children on the first count.
 */
package ru.branerix.beanviewer.viewer;

import java.awt.Color;
import java.lang.reflect.Method;
import java.util.List;

import javax.script.Bindings;
import javax.script.ScriptEngine;
import javax.script.ScriptException;
import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.Utilities;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.AbstractNode;
import ru.branerix.beanviewer.core.BaseNode;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.processor.UIDefinitionProcessor;
import ru.branerix.beanviewer.core.processor.raw.RawProcessor;
import ru.branerix.beanviewer.swing.SwingFactory;

public class ScriptViewer extends TextViewer {
	ScriptEngine se;
	JSplitPane splitPanel = new JSplitPane();
	/**
	 * Background attributes: err marks the failing line in pink, and reg resets the text to white
	 * before each run.
	 */
	AttributeSet err;
	AttributeSet reg;

	public ScriptViewer(UIFactory<JComponent> factory) {
		super(factory);
		splitPanel.setLeftComponent(panel);
		err = StyleContext.getDefaultStyleContext().addAttribute(SimpleAttributeSet.EMPTY, StyleConstants.Background, new Color(255, 150, 150));
		reg = StyleContext.getDefaultStyleContext().addAttribute(SimpleAttributeSet.EMPTY, StyleConstants.Background, new Color(255, 255, 255));

	}

	@Override
	public Object getValue() {
		// Same layout that setValue expects: index 0 is the text, index 1 the engine.
		return new Object[] { super.getValue(), se };
	}

	@Override
	public void setValue(Object object) {
		// The argument must be an Object[] of at least two elements, with the text first and a
		// ScriptEngine second, or the casts fail.
		super.setValue(((Object[]) object)[0]);
		se = (ScriptEngine) ((Object[]) object)[1];

		final EnvironmentNode root = new EnvironmentNode();
		root.setName("Доступные объекты");
		root.setValue("Доступные объекты");
		final Objects obj = new Objects(root);

		List<Integer> scopes = se.getContext().getScopes();

		// Scopes are visited in the order the context lists them; a name bound in several scopes
		// gets one node per scope.
		for (int i : scopes) {
			Bindings bindings = se.getBindings(i);
			for (String t : bindings.keySet()) {
				EnvironmentNode en = new EnvironmentNode();
				en.setName(t);
				en.setValue(bindings.get(t));
				root.addChild(en);
			}
		}
		final BeanPanel<JComponent> bp = SwingFactory.getInstance().createPanel(null, Objects.class, obj, null, "");
		BeanViewerAction test = new BeanViewerAction() {
			@Override
			public void actionPerformed(Object message) {
				try {
					int length = tp.getText().length();
					// Clearing the highlight first makes a previous error mark disappear once the
					// script runs.
					tp.getStyledDocument().setCharacterAttributes(0, length, reg, false);
					se.eval(tp.getText());
					List<Integer> scopes = se.getContext().getScopes();
					// The tree is rebuilt after eval so that variables created by the script
					// appear; unlike the first build, the names print, println and context are
					// skipped here.
					root.removeAllChildren();
					for (int i : scopes) {
						Bindings bindings = se.getBindings(i);
						for (String t : bindings.keySet()) {
							if (t.equals("print") || t.equals("println") || t.equals("context"))
								continue;
							EnvironmentNode en = new EnvironmentNode();
							en.setName(t);
							en.setValue(bindings.get(t));
							root.addChild(en);
						}
					}
					obj.setRootElement(root);
					bp.update(obj);

				} catch (ScriptException e1) {
					// подсветка строки, в которой произошла ошибка
					String s = tp.getText();
					int chars = 0;
					int lines = 0;
					while (lines < e1.getLineNumber() - 1 && chars < s.length()) {
						if (s.charAt(chars) == '\n') {
							lines++;
						}
						chars++;
					}
					try {
						int end = Utilities.getRowEnd(tp, chars);
						// The length runs up to and including the row end, so the character after
						// the row, usually its line break, is coloured too.
						tp.getStyledDocument().setCharacterAttributes(chars, end - chars + 1, err, false);

					} catch (BadLocationException e2) {
						e2.printStackTrace();
					}
				}
			}
		};
		test.setName("Тест");
		bp.addActionToManagementPanel(test);
		BeanViewerAction arrow = new BeanViewerAction() {
			@Override
			public void actionPerformed(Object message) {
				JTextPane tp = ScriptViewer.this.tp;
				// The root's selected object is cast to EnvironmentNode, so it must be a variable
				// node.
				String sig = ((EnvironmentNode) root.getSelected()).getSignature();
				try {
					tp.getDocument().insertString(tp.getCaretPosition(), sig, null);
				} catch (BadLocationException e) {
					e.printStackTrace();
				}
			}
		};
		arrow.setName("Тест");
		arrow.setIcon("/data/icons/arrow_left.png");

		bp.addActionToManagementPanel(arrow);
		splitPanel.setRightComponent(bp.getPanel());
	}

	@Override
	public JComponent getComponent(boolean isSelected, boolean hasFocus) {
		return splitPanel;
	}

	@ListView(views = @View(title = "Доступные объекты"))
	public class Objects {
		EnvironmentNode root;

		public Objects(EnvironmentNode root) {
			setRootElement(root);
		}

		@ListField(fields = @Field(title = "Список", viewer = TreeViewer.class))
		public EnvironmentNode getRoot() {
			return root;
		}

		public void setRootElement(EnvironmentNode root) {
			this.root = root;
		}
	}

	@ListView(views = @View(title = "Доступные объекты"))
	public class EnvironmentNode extends AbstractNode {
		private static final long serialVersionUID = 3310000918725574872L;
		String name;
		Object value;
		List<FieldPresentation<JComponent>> fpl;

		@Override
		public int compareTo(BaseNode oo) {
			EnvironmentNode o = (EnvironmentNode) oo;
			// Leaves are compared under a fixed key of repeated 'я', which compares greater than
			// names in Latin letters, so branches come first, ordered by name, and leaves follow
			// without order among themselves.
			return ((isLeaf()) ? "яяяяяяяяяя" : "" + getName()).compareTo((o.isLeaf()) ? "яяяяяяяяяя" : "" + o.getName());
		}

		/**
		 * The method that produced this value from its parent, used to build the access path; it
		 * stays null for top-level variables.
		 */
		Method getter = null;
		Object selected;

		public Object getSelected() {
			return selected;
		}

		public void setSelected(Object selected) {
			this.selected = selected;
		}

		public String getSignature() {
			// A node whose parent is the root is a top-level variable, so its path is just its
			// binding name.
			if (getParent().getParent() == null) {
				return getName();
			}

			// For example, a variable "x" with a child reached through getFoo() gives
			// "x.getFoo()"; parameter types, if any, are listed by class name between the
			// brackets.
			String signature = "";
			if (getter != null) {
				signature += "." + getter.getName() + "(";
				boolean first = true;
				for (Class<?> cls : getter.getParameterTypes()) {
					if (first == false) {
						signature += ", ";
					} else {
						first = false;
					}
					signature += cls.getName();
				}
				signature += ")";
			}
			return ((EnvironmentNode) getParent()).getSignature() + signature;
		}

		@Override
		public String getName() {
			return name;
		}

		public void setName(String title) {
			this.name = title;
		}

		@Override
		public String toString() {

			StringBuilder val = new StringBuilder(getName());
			if (isLeaf()) {
				val.append('=');
				char q = '"';
				// A leaf with a null value is shown as plain "null", without quotes.
				if (getValue() instanceof String) {
					val.append(q).append(getValue()).append(q);
				} else {
					val.append(getValue());
				}
			}
			return val.toString();
		}

		public Object getValue() {
			return value;
		}

		public void setValue(Object value) {
			this.value = value;
			// The first RawProcessor in the returned list is removed before parsing, so the
			// value's fields are described by the remaining processors.
			List<UIDefinitionProcessor> udpl = UIDefinitionProcessor.getProcessors();
			for (int index = 0; index < udpl.size(); index++) {
				if (udpl.get(index) instanceof RawProcessor) {
					udpl.remove(index);
					break;
				}
			}
			// A null value gets no field list, which makes isLeaf fall back to the actual child
			// count.
			this.fpl = (value == null) ? null : FieldPresentation.parse(value.getClass(), null, ScriptViewer.this.getFactory(), udpl, "", ScriptViewer.this.getViewerContext().getPresentator().getFieldProperties().get("keyView"));
		}

		@Override
		public boolean isLeaf() {
			if (fpl == null) {
				return getChildCount() == 0;
			}
			return fpl.size() == 0;
		}

		@Override
		public int getChildCount() {
			// Children are built once, on the first count while none exist. Fields whose getter
			// returns null or throws are left out, so the count can be below the number of field
			// presentations.
			if ((super.getChildCount() == 0) && (fpl != null)) {
				for (FieldPresentation<JComponent> fp : fpl) {
					EnvironmentNode en = new EnvironmentNode();
					en.setName(fp.getLabel());
					try {
						Object val = fp.getGetter().invoke(getValue());
						if (val != null) {
							en.setValue(val);
							// Recording the getter lets getSignature extend the path with this
							// step.
							en.setGetter(fp.getGetter());
							this.addChild(en);
						}
					} catch (Exception e) {
					}
				}
			}
			return super.getChildCount();
		}

		public Method getGetter() {
			return getter;
		}

		public void setGetter(Method getter) {
			this.getter = getter;
		}
	}
}
