/*
 * Builds the Swing panel for one bean. A layout manager places field components into a shared
 * content component, action buttons go into a horizontal management box, and init wraps both in a
 * BorderLayout panel. The panel starts hidden, and the object's values are loaded lazily on its
 * first paint rather than at construction. Fields whose viewer has a properties class get an F4
 * binding that opens a page for editing those properties. Content and management may be created
 * before or after the panel, so each path attaches them to whichever already exists.
 */
package ru.branerix.beanviewer.swing;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.layout.UIGLayoutManager;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class SwingPanel extends BeanPanel<JComponent> {

    JComponent content;
    JTabbedPane jtp;
    Box management;
    private JPanel panel;

    public SwingPanel(Class<?> pclass, Class<?> mclass, Object obj, ViewerContext vc,
            UIFactory<JComponent> factory, String keyView) {
        super(pclass, mclass, obj, vc, factory, keyView);
    }

    @Override
    public JComponent addActionToManagementPanel(BeanViewerAction<PanelContext> a) {
        if (management == null) {
            management = Box.createHorizontalBox();
            if (panel != null) {
                panel.add(management, BorderLayout.SOUTH);
            }
        }
        JComponent c = getFactory().getAction(a, null);
        // The first action is centered between two glues. Later ones go before the trailing glue,
        // each after a 4-pixel strut, giving glue, a1, strut, a2, glue, so the row stays centered.
        if (management.getComponentCount() == 0) {
            management.add(Box.createGlue());
            management.add(c);
            management.add(Box.createGlue());
        } else {
            management.add(Box.createHorizontalStrut(4), management.getComponentCount() - 1);
            management.add(c, management.getComponentCount() - 1);
        }
        return c;
    }

    /**
     * Instantiates the viewer through its public constructor that takes a UIFactory, and wraps any
     * reflective failure in CreateFieldViewerException. The viewer's component is added to the
     * content component, which the given layout creates if none exists yet.
     */
    @Override
    public FieldViewer<JComponent> addComponent(Class<?> clazz,
            Class<? extends FieldViewer<JComponent>> view, UIGLayoutManager<JComponent> layout) throws CreateFieldViewerException {
        FieldViewer<JComponent> fv = null;
        try {
            fv = view.getConstructor(UIFactory.class).newInstance(getFactory());
        } catch (Exception e) {
            throw new CreateFieldViewerException(e, view);
        }
        // Stored in the inherited fv field, so the last viewer added replaces any earlier one.
        this.fv = fv;
        if (content == null) {
            content = layout.getPanel();
        }
        layout.addComponent(content, fv.getComponent(false, false));
        fv.setContentClass(clazz);
        return fv;
    }

    @Override
    protected void addField(final FieldPresentation<JComponent> fr, UIFactory<JComponent> factory,
            UIGLayoutManager<JComponent> layout) {
        // A null layout falls back to the factory's default layout manager.
        if (layout == null) {
            layout = getFactory().getDefaultLayoutManager();
        }
        if (content == null) {
            content = layout.getPanel();
        }
        JComponent comp = layout.addField(content, fr);
        // F4 pressed anywhere inside the field's component opens a page for the viewer's UI
        // properties. It uses the existing properties object, or a new instance of the properties
        // class when none is set.
        if (fr.getViewer().getUIPropertiesClass() != null) {
            comp.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0),
                    "editProperties");
            comp.getActionMap().put("editProperties", new AbstractAction() {

                private static final long serialVersionUID = -8896185252389473789L;

                @Override
                public void actionPerformed(ActionEvent e) {
                    Object properties = fr.getViewer().getUIProperties();
                    if (properties == null) {
                        // If instantiation fails, properties stays null and the page is still
                        // opened.
                        try {
                            properties = fr.getViewer().getUIPropertiesClass().newInstance();
                        } catch (Exception ee) {
                        }
                    }
                    getFactory().newPage(fr.getViewer().getUIPropertiesClass(),
                            fr.getViewer().getUIPropertiesClass(),
                            properties, fr.getViewer().getViewerContext(),
                            fr.getViewer().getUIPropertiesKeyView(),
                            fr.getViewer().getViewerContext().getKeyPage());
                }
            });
        }
    }

    @Override
    public JPanel getPanel() {
        return panel;
    }

    @Override
    public void hideManagementPanel() {
        if (panel != null) {
            panel.remove(management);
        }
    }

    /**
     * Builds the outer panel around the content and management components, and registers a hot key
     * for each action that defines one.
     */
    @Override
    protected void init(Object obj) {
        this.obj = obj;
        pc.setObject(obj);

        panel = new JPanel(new BorderLayout()) {
            private static final long serialVersionUID = 3875284965523631408L;

            @Override
            public void paint(Graphics g) {
                // The inherited initialized flag makes lzy_init run only on the first paint, so
                // values are loaded once the panel is actually drawn.
                if (!initialized) {
                    initialized = true;
                    lzy_init();
                }
                try {
                    super.paint(g);
                } catch (Exception e) {
                    // некоторые компоненты в TabbedPane нельзя отрисовать
                }
            }
        };
        // The panel stays hidden until it is made visible elsewhere; isVisible reports this flag.
        panel.setVisible(false);
        if (content != null) {
            panel.add(content, BorderLayout.CENTER);
            String t = getTitle();
            content.setBorder(BorderFactory.createTitledBorder(t));
            // The title is also stored as a client property, so it can be read from the panel
            // itself.
            panel.putClientProperty("Title", t);
        } else {
            // Content is null only if neither addField nor addComponent has run, so the panel gets
            // no center component and the problem is only logged.
            Logger.getLogger(getClass().getName()).log(Level.SEVERE,
                    "Can't parse class " + obj.getClass());
        }

        if (management != null) {
            panel.add(management, BorderLayout.SOUTH);
        }

        for (BeanViewerAction<?> a : actions.keySet()) {
            if (a.getHotKey() != null) {
                getFactory().addHotKey(panel, a);
            }
        }
    }

    @Override
    public boolean isVisible() {
        return panel != null && panel.isVisible();
    }

    private void lzy_init() {
        // Call order is important
        setObject(getObject() == null ? obj : getObject());
        storeOldValues();
    }

    /**
     * Replaces the titled border only; the Title client property set in init keeps its old value.
     */
    @Override
    public void setDynamicTitle(String title) {
        if (content != null) {
            content.setBorder(BorderFactory.createTitledBorder(title));
        }
    }
}
