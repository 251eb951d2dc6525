package ru.raltezo.vms.ui;

import java.awt.Window;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/** Test helper: runs an action that may show modal messages, closing each message it shows until the action returns. */
public final class Messages {

	private Messages() {
	}

	public interface Action {
		void run() throws Exception;
	}

	public static void closing(Action action) throws Exception {
		AtomicBoolean done = new AtomicBoolean();
		Thread closer = new Thread(() -> {
			while (!done.get()) {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isVisible())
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
			closer.join();
		}
	}
}
