/*
 * Shows any object as a lazily expanded tree built by reflection. setValue keeps the object and
 * hands the tree a root node labelled "Объект". Each node collects Getter entries for its value:
 * iterable elements, array elements, public fields, and public no-argument get/is methods. It
 * builds a child node only when the tree first asks for that index, then caches it. getValue
 * returns the object last set, not the node.
 */
package ru.branerix.beanviewer.viewer;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import ru.branerix.beanviewer.core.AbstractNode;
import ru.branerix.beanviewer.core.BaseNode;
import ru.branerix.beanviewer.core.UIFactory;

/**
 * Просмотр объекта. Раскрываем все.
 */
public class RawObjectViewer extends TreeViewer {
	/**
	 * The raw value last passed to setValue, returned unchanged by getValue.
	 */
	private Object object;

	public RawObjectViewer(UIFactory<JComponent> factory) {
		super(factory);
	}

	@Override
	public Object getValue() {
		return object;
	}

	@Override
	public void setValue(Object value) {
		object = value;
		super.setValue(new ObjectItemNode(object, "Объект"));
	}

	private class ObjectItemNode extends AbstractNode {
		private static final long serialVersionUID = -4371314821330105709L;
		private Object item;
		/**
		 * One entry per child, in the order iterable elements, array elements, public fields, then
		 * accessor methods; its size is the child count.
		 */
		private List<Getter> getters = new ArrayList<Getter>();

		/**
		 * Cache of built children, the same length as getters; a null slot means that child has
		 * not been expanded yet.
		 */
		private ObjectItemNode[] children;
		private ObjectItemNode parent;
		private String name;

		public ObjectItemNode(final Object object, String name) {
			this.name = name;
			item = object;
			if (object != null) {
				final Class<?> clo = object.getClass();
				if (Iterable.class.isAssignableFrom(clo)) {
					Iterable<Object> co = (Iterable<Object>) object;
					int i = 0;
					// Elements are captured here, when the node is built, so later changes to the
					// collection do not show in this node.
					for (final Object o : co) {
						final int j = i;
						getters.add(new Getter() {
							@Override
							public Object get() {
								return o;
							}

							@Override
							public String getName() {
								return "[" + j + "]";
							}
						});
						i++;
					}
				}
				if (clo.isArray()) {
					for (int i = 0; i < Array.getLength(object); i++) {
						final int j = i;
						getters.add(new Getter() {
							@Override
							public Object get() {
								// Unlike iterable elements, array slots are read only when the
								// child is first expanded.
								return Array.get(object, j);
							}

							@Override
							public String getName() {
								return "[" + j + "]";
							}
						});
					}
				}

				// Public fields include inherited ones; a field whose read throws gives a child
				// with a null value.
				for (Field field : clo.getFields()) {
					final Field field1 = field;
					getters.add(new Getter() {
						@Override
						public Object get() {
							Object ret = null;
							try {
								ret = field1.get(object);
							} catch (Exception e) {
							}
							return ret;
						}

						@Override
						public String getName() {
							return "Поле " + field1.getName();
						}
					});
				}
				for (Method method : clo.getMethods()) {
					final Method method1 = method;
					// Because Object.getClass matches, every non-null value gets a "getClass()"
					// child; an accessor that throws yields a child with a null value.
					if ((method.getParameterTypes().length == 0) && (method.getReturnType() != null) && (method.getName().startsWith("get") || method.getName().startsWith("is"))) {
						getters.add(new Getter() {
							@Override
							public Object get() {
								Object ret = null;
								try {
									ret = method1.invoke(object);
								} catch (Exception e) {
								}
								return ret;
							}

							@Override
							public String getName() {
								return "Метод " + method1.getName() + "()";
							}
						});
					}
				}
			}
			// For a null object no getters are added, so the array and the child count are both
			// zero.
			children = new ObjectItemNode[getters.size()];
		}

		@Override
		public ObjectItemNode getChildAt(int childIndex) {
			// The getter runs only on first access; later calls return the same node even if the
			// underlying value has changed.
			if (children[childIndex] == null) {
				children[childIndex] = new ObjectItemNode(getters.get(childIndex).get(), getters.get(childIndex).getName());
				children[childIndex].setParent(this);
			}
			return children[childIndex];
		}

		@Override
		public int getChildCount() {
			return getters.size();
		}

		@Override
		public ObjectItemNode getParent() {
			return parent;
		}

		public void setParent(ObjectItemNode parent) {
			this.parent = parent;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public String toString() {
			// For example, a child for field "x" holding Integer 5 prints as "Поле x
			// java.lang.Integer: 5".
			return getName() + " " + (item == null ? "null" : item.getClass().getName() + ": " + item);
		}

		public ObjectItemNode addChild(ObjectItemNode child) {
			return child;
		}

		@Override
		public void removeAllChildren() {

		}

		public void removeChild(ObjectItemNode child) {
		}

		@Override
		public boolean isLeaf() {
			// Null values and strings are leaves; every other non-null value, boxed numbers
			// included, is treated as expandable.
			return (item == null) || (item.getClass().isPrimitive()) || item.getClass().equals(String.class);
		}

		@Override
		public BaseNode addChild(BaseNode child) {
			return child;
		}

		@Override
		public void moveChild(BaseNode child) {

		}

		@Override
		public void removeChild(BaseNode child) {
		}

		@Override
		public int compareTo(BaseNode o) {
			return super.compareTo((ObjectItemNode) o);
		}
	}

	/**
	 * Pairs a lazily evaluated child value with the label shown for that child.
	 */
	private interface Getter {
		Object get();

		String getName();
	}
}
