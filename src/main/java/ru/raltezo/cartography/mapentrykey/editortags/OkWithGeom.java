/*
 * Button labelled "Задать геометрию". It commits the panel's edits and opens the JOSM editor for
 * the current AbstractMapEntry in the shared EditorObjectInJosm frame. The look and feel is
 * restored right after opening and again when the frame closes. The dialog is closed in every
 * case.
 */
package ru.raltezo.cartography.mapentrykey.editortags;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import ru.raltezo.cartography.common.EditorObjectInJosm;
import ru.raltezo.cartography.common.JosmMainCommon;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.cartography.entities.AbstractMapEntry;

public class OkWithGeom extends OkWithSave {

	public OkWithGeom() {
		super();
	}

	public String getName() {
		return "Задать геометрию";
	}

	public void actionPerformed(Object message) {
		// The cell editor is stopped before updateMainObject, so a value still being typed in a
		// table cell is committed.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		AbstractMapEntry o = (AbstractMapEntry) getObject();
		if(o != null){
			try {
				// The current look and feel is captured before JOSM starts, so it can be put back
				// afterwards.
				LookAndFeel l = UIManager.getLookAndFeel();
				JosmMainCommon.init(EditorObjectInJosm.frame, o, getContext().getKeyPage());
				EditorObjectInJosm.frame.addWindowListener(new WindowAdapter() {
					@Override
					public void windowClosing(WindowEvent e) {
						try {
							UIManager.setLookAndFeel(l);
						} catch (UnsupportedLookAndFeelException e1) {
							e1.printStackTrace();
						}
					}
				});
				UIManager.setLookAndFeel(l);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
			// Runs even when the object is null or opening fails.
			close();
	}

}
