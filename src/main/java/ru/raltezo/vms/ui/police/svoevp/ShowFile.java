/*
 * Viewer action that downloads the file of the selected SystemHighlyAccurate record into a local
 * folder and opens it with the desktop's default application. A ".z" download is unpacked into the
 * same folder. The file is opened only when exactly one file results. The static folder path is
 * shared with SendZap03, which also uses it as its working folder.
 */
package ru.raltezo.vms.ui.police.svoevp;

import java.awt.Desktop;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.common.FileUtils;
import ru.branerix.common.SysProperties;
import ru.branerix.ws.objects.vms.entities.SystemHighlyAccurate;

public class ShowFile extends BeanViewerAction<ViewerContext> {
    static String path;
    static {
	// Example: a property value "/data" gives "/data" plus the separator plus "svoevp/"; a blank
	// value gives the relative "svoevp/".
	String p = SysProperties.getProperty("path.resource", "");
	if (!p.trim().equals(""))
	    p += File.separator;
	path = p + "svoevp/";
    }

    // downloads the file; a ".z" archive is unpacked into the local folder and its entries are returned
    public static List<File> getFromServer(String urlStr, Long id, String keyPage, String ext) {

	try {

	    URL url = new URL(urlStr);
	    HttpURLConnection conn = (HttpURLConnection) InitializedVariable.getCurrentConnection(url, keyPage);

	    conn.setRequestMethod("GET");
	    conn.setDoInput(true);
	    conn.setDoOutput(true);

	    conn.connect();

	    // The download is stored under the record id with no extension, so ext alone decides
	    // whether it is unpacked.
	    File file = new File(path + Long.toString(id));
	    InputStream input = conn.getInputStream();
	    FileUtils.copy(input, file);

	    List<File> l = new ArrayList<File>();

	    // Compared case-insensitively, so both "Z" and "z" are unpacked.
	    if ("z".equals(ext.toLowerCase())) {
		ZipFile zip = new ZipFile(file);
		Enumeration zipEntries = zip.entries();
		while (zipEntries.hasMoreElements()) {
		    ZipEntry zipEntry = (ZipEntry) zipEntries.nextElement();

		    // Each entry is written into the shared folder under its own name, replacing any file
		    // with that name.
		    File f = entryFile(zipEntry.getName());
		    write(zip.getInputStream(zipEntry), new BufferedOutputStream(new FileOutputStream(f)));
		    l.add(f);
		}

		zip.close();

		return l;
	    } else {
		l.add(file);
		return l;
	    }
	} catch (IOException e) {
	    e.printStackTrace();
	}
	// Returned after any IOException; in actionPerformed, calling size() on this null throws, and
	// the outer catch takes it.
	return null;
    }

    private static File entryFile(String name) throws IOException {
	File f = new File(path + name);
	// Canonical forms resolve ".." and links. Path.startsWith compares whole name elements, so an
	// entry named "../x" is rejected, and a sibling folder whose name merely begins with "svoevp"
	// does not pass.
	File base = new File(path).getCanonicalFile();
	if (!f.getCanonicalFile().toPath().startsWith(base.toPath())) {
	    throw new IOException("Archive entry is outside the target folder: " + name);
	}
	return f;
    }

    /**
     * Copies until read returns -1 and then closes both streams, so callers must not use either
     * stream afterwards.
     */
    public static void write(final InputStream in, final OutputStream out) throws IOException {
	byte[] buffer = new byte[1024];
	int len;

	while ((len = in.read(buffer)) >= 0) {
	    out.write(buffer, 0, len);
	}
	in.close();
	out.close();
    }

    @Override
    public void actionPerformed(Object arg) {

	try {

	    // Only a BigContentViewer is handled, and its edit instance is taken to be a
	    // SystemHighlyAccurate.
	    if (getContext().getPresentator().getViewer() instanceof BigContentViewer) {
		BigContentViewer<?> bg = (BigContentViewer<?>) getContext().getPresentator().getViewer();
		Object o = bg.getEditInstance();

		SystemHighlyAccurate s = (SystemHighlyAccurate) o;
		List<File> filel = getFromServer(s.getNameFile(), s.getId(), getContext().getKeyPage(), s.getExtFile());
		// A multi-entry archive is still unpacked to disk, but nothing is opened.
		if (filel.size() == 1) {

		    try {
			Desktop.getDesktop().open(filel.get(0));

		    } catch (Exception e1) {
			e1.printStackTrace();

		    }
		}

	    }

	} catch (Exception e1) {
	    e1.printStackTrace();
	}
    }

    @Override
    public String getHint() {
	return "Просмотр";
    }

    @Override
    public String getIcon() {
	return ResourceStrings.btViewText;
    }

}
