/*
 * Toolbar button for editing an object's geometry in a JOSM window. When triggered in a viewer
 * context whose viewer is a BigContentViewer, it takes the object being edited and passes it to
 * the subclass's init. editGeomObject captures the Swing look and feel before init and puts it
 * back right after init and again when the shared frame closes.
 */
package ru.raltezo.vms.ui.josm;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import ru.raltezo.common.ui.buttons.EditorButton;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Общий класс для "Редактора" в библиотеке общих объектов
 */
public abstract class EditorObjectInJosm extends EditorButton {

    /**
     * Инициализация. Функция должна быть реализована в наследующих классах.
     *
     * @param mainObject
     */
    protected abstract void init(Object mainObject);

    @Override
    public String getHint() {
        return "Редактировать геометрию";
    }
    /**
     * Static, so every subclass and every call use the same window.
     */
    protected static JFrame frame = new JFrame("Редактор (JOSM)");

    protected void editGeomObject(Object object) {
        try {
            // Captured before init so the look and feel in use before the call can be put back
            // both after init and when the window closes.
            final LookAndFeel l = UIManager.getLookAndFeel();
            init(object);
            frame.addWindowListener(new WindowAdapter() {

                @Override
                public void windowClosing(WindowEvent e) {
                    try {
                        UIManager.setLookAndFeel(l);
                    }  catch (UnsupportedLookAndFeelException e1) {
                       e1.printStackTrace();
                    } 
                }                
            });            
           
            UIManager.setLookAndFeel(l);
            
        } catch (UnsupportedLookAndFeelException e1) {
            e1.printStackTrace();
        }
        
        
    }

    @Override
    public String getIcon() {
        return ResourceStrings.btEditGeom;
    }

    @Override
    public void actionPerformed(Object message) {
        try {
            // Does nothing unless the viewer is a BigContentViewer with a non-null edit instance;
            // any exception is only printed.
            if (((ViewerContext) getContext()).getPresentator().getViewer() instanceof BigContentViewer) {
                BigContentViewer<?> bg = (BigContentViewer<?>) ((ViewerContext) getContext()).getPresentator().getViewer();
                Object o = bg.getEditInstance();
                if (o != null) {
                    editGeomObject(o);                   
                }
            }
        }  catch (Exception e1) {        
           e1.printStackTrace();
        }        
    }
}
