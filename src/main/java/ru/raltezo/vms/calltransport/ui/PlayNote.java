/*
 * Viewer action that plays a sound note. It takes the SoundItem being edited and builds a cache
 * path cachePrefix/userId/yyyyMMdd/filename. It then fetches the file by HTTP GET from
 * TrackWithSound.serverName into that path and opens it with the desktop's default application.
 * Errors along the way are printed rather than thrown, so the user sees no message.
 */
package ru.raltezo.vms.calltransport.ui;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.common.FileUtils;
import ru.branerix.common.SysProperties;

public class PlayNote extends BeanViewerAction<ViewerContext> {

	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}

	/**
	 * Built when the class loads, from the current SOAP connection.
	 */
	static SecurityWSProxy proxy = new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection());
	public static String cachePrefix = "";
	static {
		// Property "/var/cache" gives "/var/cache/data/sounds/"; a blank or missing property gives
		// the relative path "data/sounds/".
		String s = SysProperties.getProperty("cache.data.folder", "");
		if (!s.trim().equals("")){
			s += File.separator;
		}
		cachePrefix = s + "data" + File.separator + "sounds"+File.separator;
	}

	/**
	 * Names the per-day subfolder as eight digits: year, month, day.
	 */
	public static SimpleDateFormat dfYMD = new SimpleDateFormat("yyyyMMdd");

	@Override
	public String getHint() {
		return "Отобразить заметку";
	}

	@Override
	public String getName() {
		return "Отобразить заметку";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btPlayBlue;
	}
	
	private static void loadDataFromServer(SoundItem noteRoute, File dest){
		String servername = "http://"+TrackWithSound.serverName+"/";
		try {
			String urlStr = servername + noteRoute.getFilename();
			URL url = new URL(urlStr);
			HttpURLConnection conn = (HttpURLConnection)InitializedVariable.getCurrentConnection(url);
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.connect();
			InputStream input = conn.getInputStream();
			// On any failure the error is only printed; the destination may then be missing or
			// partial, and the caller still gets its path.
			FileUtils.copy(input, dest.getAbsoluteFile());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	public static File getFileName(SoundItem item){
		File desc = null;
		String destinationDir = cachePrefix + String.valueOf(InitializedVariable.user.getId()).trim()
				+File.separator+dfYMD.format(item.getDate());
		desc = new File(destinationDir+File.separator+item.getFilename());
		// Rejects file names such as "../x" whose resolved path falls outside the day folder.
		if (!isInsideDir(new File(destinationDir), desc)) {
			throw new IllegalArgumentException("Invalid sound file name: " + item.getFilename());
		}
		// Creates the user and day folders on first use.
		desc.getParentFile().mkdirs();
		return desc;
	}

	private static boolean isInsideDir(File dir, File file) {
		try {
			// The appended separator keeps folder "a/b" from matching a file under "a/bc". An
			// IOException counts as outside.
			String dirPath = dir.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(dirPath);
		} catch (IOException e) {
			return false;
		}
	}
	
	public static File getNotesFile(SoundItem item) {
		File desc = getFileName(item);
		// Downloads on every call, overwriting any cached copy.
		loadDataFromServer(item, desc);
		return desc;
	}



	public static void runNote(SoundItem item, PanelContext pc) {
		try {
			File desc = getNotesFile(item);
			String destinationDir = desc.getAbsolutePath();
			// drops the backslash of a "\." sequence in the path
			int s = destinationDir.indexOf("\\.");
			if (s>0){
				// Keeps the backslash and skips the dot after it: "C:\a\.b" becomes "C:\a\b". A
				// match at index 0 is left alone.
				destinationDir = destinationDir.substring(0,s+1)+destinationDir.substring(s+2);
				desc = new File(destinationDir);
			}
			Desktop.getDesktop().open(desc);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	

	@Override
	public void actionPerformed(Object message) {
		BigContentViewer<?> bg = (BigContentViewer<?>) ((ViewerContext) getContext()).getPresentator().getViewer();
		try {
			Object o = bg.getEditInstance();
			// Does nothing when the viewer has no edit instance.
			if (o != null){
				SoundItem note = (SoundItem) o;
				runNote(note, (PanelContext)((ViewerContext)getContext()).getParentContext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
