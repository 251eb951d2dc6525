/*
 * Editor button that opens the geometry of the entry being edited in a JOSM window. When
 * triggered, it takes the edit instance from the context's BigContentViewer. It passes that
 * instance and the context's key page to JosmMainCommon.init, which builds the window on one
 * shared static frame. The look and feel active before setup is restored right afterwards and
 * again when the window is closed. Any exception on this path is printed and swallowed.
 */
package ru.raltezo.cartography.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import ru.raltezo.cartography.core.ResourceStrings;
import ru.raltezo.common.ui.buttons.EditorButton;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.cartography.entities.AbstractMapEntry;

public class EditorObjectInJosm extends EditorButton {

    public String getHint() {
        return "Редактировать геометрию";
    }

    /**
     * Shared by every instance of the button, so each edit reinitialises the same frame rather
     * than opening a new one.
     */
    public static JFrame frame = new JFrame("Редактор (JOSM)");

    public void actionPerformed(Object message) {
        try {
            if (((ViewerContext) getContext()).getPresentator().getViewer() instanceof BigContentViewer) {
                BigContentViewer viewer = (BigContentViewer) ((ViewerContext) getContext()).getPresentator().getViewer();
                Object o = viewer.getEditInstance();
                // Nothing happens when the viewer is not a BigContentViewer or has no edit
                // instance.
                if (o != null) {

                    // Captured before JOSM setup so the global look and feel can be put back both
                    // after setup and on window close.
                    final LookAndFeel laf = UIManager.getLookAndFeel();
                    initFrame(o);
                    frame.addWindowListener(new WindowAdapter() {
                        public void windowClosing (WindowEvent e){
                            try {
                                UIManager.setLookAndFeel(laf);
                            } catch (UnsupportedLookAndFeelException ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                    UIManager.setLookAndFeel(laf);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getIcon() {
        return ResourceStrings.btEditGeom;
    }

    public void initFrame(Object o) {
        // The cast requires the edit instance to be an AbstractMapEntry; otherwise the
        // ClassCastException is caught and printed by actionPerformed.
        JosmMainCommon.init(frame, (AbstractMapEntry) o, ((ViewerContext) getContext()).getKeyPage());
    }


}
