package ru.raltezo.vms.ui;

import java.awt.Window;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.raltezo.common.core.InitializedVariable;

/**
 * Test helper: runs an action that may show modal messages, closing each message it shows until the action returns, or
 * recording the messages it shows instead of showing them.
 */
public final class Messages {

	private Messages() {
	}

	public interface Action {
		void run() throws Exception;
	}

	public static void closing(Action action) throws Exception {
		AtomicBoolean done = new AtomicBoolean();
		// seen is touched only by the closer thread.
		Set<Window> seen = new HashSet<>();
		Thread closer = new Thread(() -> {
			while (!done.get()) {
				// a message is closed once it has stayed shown a while: hidden while still opening, it would wait for ever
				for (Window w : Window.getWindows())
					if (!(w instanceof JDialog && w.isVisible()))
						seen.remove(w);
					else if (!seen.add(w))
						SwingUtilities.invokeLater(() -> w.setVisible(false));
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		closer.start();
		try {
			action.run();
		} finally {
			done.set(true);
			// join makes sure the closer has stopped before the caller goes on.
			closer.join();
		}
	}

	public static List<Object> recorded(Action action) throws Exception {
		List<Object> messages = new ArrayList<>();
		UIFactory factory = InitializedVariable.factory;
		// The factory is replaced only while the action runs and is restored in finally, even when
		// the action throws. Messages are not shown, and none of their buttons are pressed.
		InitializedVariable.factory = new SwingFactory() {
			public void runMessageEx(Object m, BeanViewerAction<?>... actions) {
				messages.add(m);
			}
		};
		try {
			action.run();
		} finally {
			InitializedVariable.factory = factory;
		}
		return messages;
	}
}
