package ru.raltezo.vms.ui;

import java.awt.Window;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

/** Test helper: runs an action that asks for a file, choosing the given file in the file chooser it shows. */
public final class ChooseFile {

	private ChooseFile() {
	}

	public interface Action {
		void run() throws Exception;
	}

	public static void choosing(File file, Action action) throws Exception {
		Set<Window> seen = new HashSet<>();
		Thread chooser = new Thread(() -> {
			while (true) {
				// a chooser is answered once it has stayed shown a while: hidden while still opening, it would wait for ever
				for (Window w : Window.getWindows())
					if (!(w.isShowing() && w instanceof JDialog && ((JDialog) w).getContentPane().getComponentCount() > 0
							&& ((JDialog) w).getContentPane().getComponent(0) instanceof JFileChooser))
						seen.remove(w);
					else if (!seen.add(w)) {
						JFileChooser c = (JFileChooser) ((JDialog) w).getContentPane().getComponent(0);
						SwingUtilities.invokeLater(() -> {
							c.setSelectedFile(file);
							c.approveSelection();
						});
					}
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		chooser.setDaemon(true);
		chooser.start();
		try {
			action.run();
		} finally {
			chooser.interrupt();
		}
	}
}
