package org.openstreetmap.josm.gui;

import java.io.IOException;

import javax.swing.SwingUtilities;

import org.openstreetmap.josm.io.OsmTransferException;
import org.xml.sax.SAXException;

/**
 * Stand-in for JOSM's PleaseWaitRunnable: a task whose work (realRun) runs on the calling worker
 * thread and whose finish runs afterwards on the event thread. No progress dialog is shown.
 */
public abstract class PleaseWaitRunnable implements Runnable {
	public PleaseWaitRunnable(String title) {
	}

	protected abstract void realRun() throws SAXException, IOException, OsmTransferException;

	protected abstract void finish();

	public final void run() {
		try {
			realRun();
		} catch (Exception e) {
			e.printStackTrace();
		}
		SwingUtilities.invokeLater(this::finish);
	}
}
