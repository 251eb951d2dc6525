/*
 * Action that attaches a note to the route point selected in the curator editor and uploads the
 * note's file to the server. It warns and stops when no point is selected; otherwise it shows an
 * AdderMessage dialog whose OK handler reads the chosen type. A text note gets an empty local file
 * named by a timestamp, which is uploaded, inserted and opened at once. Any other type asks for a
 * file, uploads it under a timestamped name and adds the note only if the upload returns a name;
 * both paths refresh the route and note lists and repaint the map.
 */
package ru.raltezo.vms.ui.curator.tracklist.buttons;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;

import javax.swing.JFileChooser;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.curator.tracklist.CuratorTrackList;
import ru.raltezo.vms.ui.curator.tracklist.DataCuratorEditor;
import ru.raltezo.vms.ui.curator.tracklist.map.MapViewerDataCuratorEditor;
import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.common.FileUtils;
import ru.branerix.ws.objects.vms.entities.NoteRoute;

public class AdderNote extends BeanViewerAction<ViewerContext> {

    /**
     * Static, so it is built once when the class loads, from the SOAP connection current at that
     * moment, and shared by every upload.
     */
    static SecurityWSProxy proxy = new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection());


    /**
     * Inserts a timestamp into the name. With a dot, it joins the part before the first dot, three
     * underscores, the timestamp, then the rest from that dot, so track.tar.gz becomes
     * track___<stamp>.tar.gz; without a dot the timestamp is appended directly.
     */
    public static String uploadFile(File file) {
        String name = file.getName() + CuratorTrackList.dfYMD.format(new Date());
        if (file.getName().indexOf(".") > -1) {
            name = file.getName().substring(0, file.getName().indexOf(".")) + "___" + CuratorTrackList.dfYMD.format(new Date()) + file.getName().substring(file.getName().indexOf("."), file.getName().length());
        }
        return uploadFile(file, name);
    }

    /**
     * Sends the file with an HTTP PUT to the upload URL from the security proxy, passing the name
     * URL-encoded as UTF-8 in the name query parameter. It returns the name on success; any
     * exception is printed and null is returned, which callers treat as failure.
     */
    public static String uploadFile(File file, String name) {
        String urlStr = proxy.getUploadURL(InitializedVariable.context);
        urlStr += "/?name=";
        URL url;

        try {
            url = new URL(urlStr + URLEncoder.encode(name, "UTF-8"));
            HttpURLConnection conn = (HttpURLConnection) InitializedVariable.getCurrentConnection(url);
            conn.setRequestMethod("PUT");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            conn.connect();
            OutputStream out = conn.getOutputStream();

            FileUtils.copy(file.getAbsoluteFile(), new BufferedOutputStream(out));

            // Reading the response completes the request, and an error status surfaces as an
            // IOException that lands in the catch.
            conn.getInputStream();
            return name;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void actionPerformed(Object message) {
        // Notes attach to the selected route point, so nothing proceeds without one.
        if (((DataCuratorEditor) getContext().getParentContext().getObject()).getSelectRoute() == null) {
            getContext().getPresentator().getViewer().getFactory().runMessageEx(new WarningMessage("Нет выбранной точки"), new MessageOKButton());
            return;
        }
        // Captured here because inside the OK handler getContext refers to the dialog's own
        // context, not the editor panel.
        final PanelContext pc = getContext().getParentContext();
        MessageOKButton ok = new MessageOKButton() {
            @Override
            public void actionPerformed(Object message) {
                super.actionPerformed(message);
                // Commits the radio selection into the AdderMessage before its type is read.
                getContext().getPanel().updateMainObject();

                String typeN = ((AdderMessage) getContext().getObject()).getType();
                if ("text".equals(typeN)) {
                    try {

                        NoteRoute nr = new NoteRoute();
                        nr.setType(typeN);
                        // The timestamp serves as the note's path; it is passed to
                        // PlayNote.getFileName for the local file and reused as the upload name.
                        nr.setPath(CuratorTrackList.dfYMD.format(new Date()));
                        nr.setEdited(true);
                        File f = PlayNote.getFileName(nr, ((DataCuratorEditor) pc.getObject()).getDataCurator());
                        PrintWriter out;
                        out = new PrintWriter(f.getAbsoluteFile());
                        // An empty file gives the upload and the note something to open.
                        out.print("");
                        out.close();
                        uploadFile(f, nr.getPath());
                        ((DataCuratorEditor) pc.getObject()).insertNote(nr);
                        pc.getPanel().updateUIForPresentatorName("routeData");
                        pc.getPanel().updateUIForPresentatorName("noteRoutes");
                        ((DataCuratorEditor) pc.getObject()).selectedInListRoute(pc);
                        ((MapViewerDataCuratorEditor) pc.getPanel().getPresentatorForName("value").getViewer()).repaint();
                        // Opens the new note right after it is inserted and shown in the lists and
                        // on the map.
                        PlayNote.runNote(nr, ((DataCuratorEditor) pc.getObject()).getSelectRoute(), ((DataCuratorEditor) pc.getObject()).getDataCurator(), pc);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                } else {
                    int type = 0;
                    JFileChooser jfc = new JFileChooser();
                    // Mode 0 is JFileChooser.FILES_ONLY.
                    jfc.setFileSelectionMode(type);
                    int i = jfc.showDialog(null, "Выбор файла");
                    if (i == JFileChooser.APPROVE_OPTION) {
                        File f = jfc.getSelectedFile();
                        // A null name means the upload failed, so no note is added.
                        String name = uploadFile(f);
                        if (name == null) {
                            return;
                        }
                        NoteRoute nr = new NoteRoute();
                        nr.setType(typeN);
                        nr.setPath(name);
                        nr.setEdited(true);
                        ((DataCuratorEditor) pc.getObject()).insertNote(nr);
                        pc.getPanel().updateUIForPresentatorName("routeData");
                        pc.getPanel().updateUIForPresentatorName("noteRoutes");
                        ((DataCuratorEditor) pc.getObject()).selectedInListRoute(pc);
                        ((MapViewerDataCuratorEditor) pc.getPanel().getPresentatorForName("value").getViewer()).repaint();
                    }
                }
            }
        };
        // The note is created only inside the OK button's handler above.
        getContext().getPresentator().getViewer().getFactory().runMessageEx(new AdderMessage(), ok, new MessageCancelButton());
    }

    @Override
    public String getHint() {
        return "Добавить заметку";
    }

    @Override
    public String getIcon() {
        return ResourceString.btAddImage;
    }
}
