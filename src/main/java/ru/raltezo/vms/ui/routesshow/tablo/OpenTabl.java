/*
 * Opens the display frame when the menu action fires and feeds WebSocket panel messages into it.
 */
package ru.raltezo.vms.ui.routesshow.tablo;

import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import ru.raltezo.common.ui.menu.BeanViewerActionMenu;

public class OpenTabl extends BeanViewerActionMenu {

	@Override
	public void actionPerformed(Object message) {
		// The frame is created later on the event thread, so the message callback reads it through
		// this reference and drops messages that arrive before it exists.
		AtomicReference<MainFrame> mf = new AtomicReference<MainFrame>();
		SwingUtilities.invokeLater(() -> { mf.set(new MainFrame (new Properties())); mf.get().setVisible(true);});
		
		// Blocks the calling thread inside openAndWait.
		IPControl.run((i, m) -> SwingUtilities.invokeLater(()-> {
			MainFrame mm = mf.get(); 
			if (mm!=null) mm.setMessageToPanel(i, m);
		}));
	}

}
