package ru.raltezo.vms.ui;

import java.awt.Window;
import java.util.HashSet;
import java.util.Set;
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
			closer.join();
		}
	}
}
