/*
 * Shows a tag value as text and, when the tag's key is one of a fixed set of media and file names,
 * adds a button that opens a file chooser and writes the chosen absolute path back as the value.
 * The "extension" and "type" properties configure the chooser's file filter and mode. Each
 * setValue call reads the key from the parent Tag and shows or hides the button. The button is
 * placed in the panel that getComponent builds around the default component.
 */
package ru.raltezo.cartography.mapentrykey.editortags;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.filechooser.FileFilter;

import ru.branerix.beanviewer.core.DefaultViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.cartography.Tag;

public class ValueViewer<T> extends DefaultViewer<T> {
    /**
     * Accepted extensions from the "extension" property; while null, the chooser gets no filter.
     */
    private String[] exts = null;
    /**
     * Entries from the "type" property that select the chooser mode.
     */
    private String[] typs = null;
    static List<String> nameKeys = new ArrayList<String>();

    static {
        nameKeys.add("audio");
        nameKeys.add("audiofile");
        nameKeys.add("icon");
        nameKeys.add("image");
        nameKeys.add("imagefile");
        nameKeys.add("text");
        nameKeys.add("textfile");
        nameKeys.add("video");
        nameKeys.add("videofile");
    }

    public ValueViewer(UIFactory<T> factory) {
        super(factory);
    }

    /**
     * Stays null until a listed key is first seen, so the button is created and added only once.
     */
    BeanViewerAction<ViewerContext> bva = null;
    T btn;
    T p = null;

    public void setKeyValue(String key) {
        if (key != null && nameKeys.contains(key)) {
            if (bva == null) {
                bva = new BeanViewerAction<ViewerContext>() {

                    @Override
                    public void actionPerformed(Object message) {
                        FileFilter ff = null;
                        if (exts != null) {
                            ff = new FileFilter() {

                                @Override
                                public String getDescription() {
                                    return null;
                                }

                                @Override
                                public boolean accept(File f) {

                                    // Directories are always accepted so the user can browse; a
                                    // name matches when it ends with "." plus an extension,
                                    // case-sensitively, so "jpg, png" yields " png" and "a.png"
                                    // fails.
                                    if (f.isDirectory()) {
                                        return true;
                                    }
                                    for (String ext : exts) {
                                        if (f.getName().endsWith("." + ext)) {
                                            return true;
                                        }
                                    }
                                    return false;
                                }
                            };
                        }
                        // chooser mode: 0 - files, 1 - directories, 2 - files and directories
                        int type = 2;
                        // "file" gives mode 0, " Directory" gives 1, both give 2; any other entry
                        // leaves the default 2.
                        if (typs != null) {
                            boolean file = false;
                            boolean dir = false;
                            for (String t : typs) {
                                if (t.trim().toLowerCase().equals("file")) {
                                    file = true;
                                }
                                if (t.trim().toLowerCase().equals("directory")) {
                                    dir = true;
                                }
                            }
                            if (file && dir) {
                                type = 2;

                            } else if (file) { type = 0; } else if (dir) { type = 1; }
                        }

                        String fn = (String) ValueViewer.this.getValue();
                        // A null or empty current value opens the chooser with no starting file.
                        File dest = ValueViewer.this.getFactory().runFileChooser(fn != null && !fn.equals("") ? new File(fn) : null, type, ff);
                        if (dest != null) {
                            ValueViewer.this.setValue(dest.getAbsolutePath());
                        }
                        // Runs even when the chooser is cancelled and the value is unchanged.
                        ValueViewer.this.changeActionAllPerformed(null);

                    }

                };

                bva.setName("Выбрать");
                btn = getFactory().getAction(bva, null);
                getFactory().putObjectToContainer(btn, p, "growprio 0");
                getFactory().revalidate(p);
            }
            // For a listed key the button follows the viewer's editable state; for any other key
            // it is hidden but kept.
            getFactory().setVisibleObject(btn, isEditable());
            bva.setVisible(isEditable());
        } else if (bva != null) {
            bva.setVisible(false);
            getFactory().setVisibleObject(btn, false);
        }
    }

    public void setPropertyField(String key, String value) {
        // Property names are matched case-insensitively and are always passed on to the superclass
        // as well.
        if (key.toLowerCase().equals("extension")) {
            exts = value.split(",");
        }
        if (key.toLowerCase().equals("type")) {
            typs = value.split(",");
        }
        super.setPropertyField(key, value);
    }

    @Override
    public void setEditable(boolean editable) {

        super.setEditable(editable);
    }

    @Override
    public void setValue(Object object) {
        super.setValue(object);
        if (getViewerContext() != null) {
            // The parent context's object is taken to be a Tag; its key decides whether the
            // chooser button shows.
            Tag t = (Tag) getViewerContext().getParentContext().getObject();
            setKeyValue(t.getKey());
        }
    }

    @Override
    public T getComponent(boolean isSelected, boolean hasFocus) {
        // The panel is built once; later calls return the same panel holding the default
        // component.
        if (p == null) {
            p = getFactory().getPanel();
            T comp = super.getComponent(isSelected, hasFocus);
            getFactory().putObjectToContainer(comp, p, "growx");

        }
        return p;
    }

}
