package ru.raltezo.vms.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.proxy.UniversalProxy;

/**
 * Test helper: pages opened as the program opens them, by a factory that records the messages it is asked to show and
 * answers each with the button of index {@link #answer} (the last one if fewer); list rows selected once the table holds
 * them, a form's validity read once its checks have ended, buttons of a list and of a form pressed once the checks have ended.
 */
public final class Forms {

	private Forms() {
	}

	public static final List<Object> messages = new ArrayList<>();
	public static int answer = 0;

	public static final SwingFactory factory = new SwingFactory() {
		public void runMessageEx(Object m, BeanViewerAction<?>... actions) {
			messages.add(m);
			if (actions != null && actions.length > 0)
				actions[Math.min(answer, actions.length - 1)].actionPerformed(null);
		}
	};

	static { // the viewers the program's factory has registered
		try {
			java.lang.reflect.Field viewers = UIFactory.class.getDeclaredField("viewers");
			viewers.setAccessible(true);
			((Map) viewers.get(factory)).putAll((Map) viewers.get(SwingFactory.getInstance()));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Opens the page of the object (of that view) as a new page of the program's window; the page is returned. */
	public static BeanPanel<?> open(Class<?> content, Object page, String keyView) throws Exception {
		InitializedVariable.factory = factory;
		messages.clear();
		answer = 0;
		factory.newPage(content, page.getClass(), page, new ViewerContext(), keyView);
		SwingUtilities.invokeAndWait(() -> {});
		return current();
	}

	public static BeanPanel<?> current() {
		return (BeanPanel<?>) factory.getCurrentPanel("");
	}

	public static ListViewer<?> list(BeanPanel<?> page, String field) {
		return (ListViewer<?>) page.getPresentatorForName(field).getViewer();
	}

	public static Object save(Class<?> type, Object o) {
		return ((UniversalProxy) CurrentProxyFactory.getProxy(type))._universalSave(InitializedVariable.context, o);
	}

	public static void select(ListViewer<?> list, int... rows) throws Exception {
		for (int i = 0; i < 50 && list.getTM().getRowCount() <= max(rows); i++) // the table fills itself once shown
			Thread.sleep(100);
		SwingUtilities.invokeAndWait(() -> {});
		SwingUtilities.invokeAndWait(() -> list.getTM().setSelectedRows(rows));
		for (int i = 0; i < 50 && rows.length > 0 && (list.getSelectedItems() == null || list.getSelectedItems().size() < rows.length); i++) // a server list's rows load on a thread of their own
			Thread.sleep(100);
	}

	/** The form's validity once its checks, each run by a field on a thread of its own, have ended. */
	public static boolean checked(BeanPanel<?> form) throws Exception {
		checksEnded();
		return form.isValidate();
	}

	private static void checksEnded() throws Exception {
		SwingUtilities.invokeAndWait(() -> {});
		for (int i = 0; i < 100 && (i == 0 || checking()); i++)
			Thread.sleep(50);
	}

	private static boolean checking() {
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
			for (StackTraceElement frame : stack)
				if (frame.getClassName().equals(FieldViewer.class.getName() + "$1$1"))
					return true;
		return false;
	}

	private static int max(int[] rows) {
		int m = -1;
		for (int r : rows)
			m = Math.max(m, r);
		return m;
	}

	/** Presses a button of the list; the page it opens, if any, is then current. */
	public static void run(BeanViewerAction<ViewerContext> action, ListViewer<?> list) throws Exception {
		action.setContext(list.getViewerContext());
		checksEnded(); // as the user presses it: the fields' checks have ended
		SwingUtilities.invokeAndWait(() -> action.actionPerformed(null));
		SwingUtilities.invokeAndWait(() -> {});
	}

	/** Presses the form's button of that class. */
	public static void press(BeanPanel<?> form, Class<?> button) throws Exception {
		BeanViewerAction<PanelContext> action = form.getBVAbyClass(button);
		checksEnded();
		SwingUtilities.invokeAndWait(() -> action.actionPerformed(null));
		SwingUtilities.invokeAndWait(() -> {});
	}

	/** Sets the field's value in the form, as the user enters or picks it. */
	public static void set(BeanPanel<?> form, String field, Object value) throws Exception {
		SwingUtilities.invokeAndWait(() -> form.getPresentatorForName(field).getViewer().setValue(value));
	}
}
