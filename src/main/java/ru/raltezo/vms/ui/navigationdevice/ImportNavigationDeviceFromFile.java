/*
 * Lets the user pick a text file and loads navigation devices from it into a device list. The
 * form's edits are copied into the main object before the chooser opens, and the parent panel is
 * redrawn after any approved choice.
 */
package ru.raltezo.vms.ui.navigationdevice;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ImportNavigationDeviceFromFile extends BeanViewerAction<ViewerContext> {

    @Override
    public void actionPerformed(Object message) {

        FileFilter ff = new FileFilter() {

            @Override
            public boolean accept(File f) {
                // Directories are accepted so the user can browse into them. The .txt check is
                // case-sensitive, so a name ending in .TXT is hidden.
                if (f.isDirectory()) {
                    return true;
                }
                if (f.getName().endsWith(".txt")) {
                    return true;
                }
                return false;
            }

            @Override
            public String getDescription() {
                return null;
            }
        };

        getContext().getParentContext().getPanel().updateMainObject();
        int type = JFileChooser.FILES_ONLY;
        JFileChooser jfc = new JFileChooser();
        jfc.setFileSelectionMode(type);
        jfc.setFileFilter(ff);
        // Blocks until the dialog closes; the null parent leaves the dialog unattached to any
        // frame.
        int i = jfc.showDialog(null, "Выбор файла");
        if (i == JFileChooser.APPROVE_OPTION) {
            File f = jfc.getSelectedFile();
            if (f != null) {
                // The parent panel's list, or a new one where the panel holds another object (the import screen).
                PanelContext pc = getContext().getParentContext();
                NavigationDeviceList list = pc.getObject() instanceof NavigationDeviceList ? (NavigationDeviceList) pc.getObject() : new NavigationDeviceList(pc.getKeyPage());
                list.loadFromFile(f);
            }
            // Runs for any approved choice, even when no file came back.
            getContext().getParentContext().getPanel().updateUI();
        }
    }

    @Override
    public String getHint() {
        return "Добавить навигационные приборы из файла";
    }

    @Override
    public String getIcon() {
        return ResourceStrings.btImportTrack;
    }
}
