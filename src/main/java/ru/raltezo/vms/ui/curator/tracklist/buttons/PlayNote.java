/*
 * Shows a route note. runNote calls getNotesFile, which builds a local path through getFileName
 * and downloads the content through loadDataFromServer when the curator is saved. Text notes then
 * go to the map viewer, and every other type opens in the desktop's default application. All
 * helpers are static and share one proxy.
 */
package ru.raltezo.vms.ui.curator.tracklist.buttons;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.curator.tracklist.CuratorTrackList;
import ru.raltezo.vms.ui.curator.tracklist.Note;
import ru.raltezo.vms.ui.curator.tracklist.map.MapViewerDataCurator;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.common.FileUtils;
import ru.branerix.ws.objects.vms.entities.DataCurator;
import ru.branerix.ws.objects.vms.entities.NoteRoute;
import ru.branerix.ws.objects.vms.entities.RouteData;

public class PlayNote  extends BeanViewerAction<ViewerContext>{
	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}
	/**
	 * Built once when the class loads, from the SOAP connection current at that moment, and shared
	 * by every instance and subclass.
	 */
	static SecurityWSProxy proxy = new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection());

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

	/**
	 * Asks the proxy for a download URL for the note's path and copies the GET response into dest.
	 * Any failure is only printed, so dest may be missing or stale and callers still go on to use
	 * it.
	 */
	private static void loadDataFromServer(NoteRoute noteRoute, File dest){
		try {
			String urlStr = proxy.getURLForDownload(InitializedVariable.context, noteRoute.getPath());
			URL url = new URL(urlStr);
			HttpURLConnection conn = (HttpURLConnection)InitializedVariable.getCurrentConnection(url);
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.connect();
			InputStream input = conn.getInputStream();
			FileUtils.copy(input, dest.getAbsoluteFile());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static File getFileName(NoteRoute n, DataCurator dc)
	{
		//	path
		File desc = null;
		String destinationDir = CuratorTrackList.localPath+(""+InitializedVariable.user.getId()).trim()+File.separator+
				CuratorTrackList.dfYMD.format(dc.getStartDate())+"-"+CuratorTrackList.dfYMD.format(dc.getFinishDate());
		destinationDir+=File.separator+n.getType();
		File base = new File(destinationDir);
		// A saved curator (non-null id) keeps the note's whole relative path, and parent
		// directories are created for the download. An unsaved one keeps only the last segment,
		// e.g. "a/b/c.txt" becomes "c.txt" directly in the type directory.
		if(dc.getId()!=null){
			desc = new File(destinationDir+File.separator+n.getPath());
			// Paths such as "../x" that resolve outside the type directory throw instead of
			// returning a file.
			if(!isInsideDir(base, desc)){
				throw new IllegalArgumentException("Недопустимый путь заметки: "+n.getPath());
			}
			desc.getParentFile().mkdirs();
		}else{
			desc = new File(destinationDir+File.separator+n.getPath().substring(n.getPath().lastIndexOf(File.separator)+1));
			if(!isInsideDir(base, desc)){
				throw new IllegalArgumentException("Недопустимый путь заметки: "+n.getPath());
			}
		}
		return desc;
	}

	/**
	 * Compares canonical paths, so "." and ".." are resolved first. The added separator makes base
	 * "/d/text" reject "/d/text2/x" but accept "/d/text/x". An I/O error counts as outside.
	 */
	private static boolean isInsideDir(File base, File f)
	{
		try {
			String basePath = base.getCanonicalPath();
			if(!basePath.endsWith(File.separator)){
				basePath += File.separator;
			}
			return f.getCanonicalPath().startsWith(basePath);
		} catch (IOException e) {
			return false;
		}
	}

	public static File getNotesFile(NoteRoute n, DataCurator dc)
	{	
		//	path
		File desc = getFileName(n, dc);
		// Only saved curators trigger a download; for unsaved ones the computed path is returned
		// unchanged.
		if(dc.getId()!=null){
			loadDataFromServer(n, desc);
		}
		return desc;
	}

	public static void runNote(NoteRoute n,RouteData rd,DataCurator dc,PanelContext pc)
	{
		try {
			File desc = getNotesFile(n, dc);
			//	убрать точку, стоящую сразу после обратной косой черты
			String destinationDir = desc.getAbsolutePath();
			// Only the first backslash followed by a dot is handled, e.g. "C:\n\.x\a.txt" becomes
			// "C:\n\x\a.txt".
			int s = destinationDir.indexOf("\\.");
			if(s>=0)
			{
				destinationDir = destinationDir.substring(0,s+1)+destinationDir.substring(s+2);
			}
			//	файл готов
			desc = new File(destinationDir);
			if("text".equals(n.getType()))
			{
				((MapViewerDataCurator)pc.getPanel().getPresentatorForName("value").getViewer()).runTextNotes(n,rd,desc);
			}else{
				Desktop.getDesktop().open(desc);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@SuppressWarnings("unchecked")
	@Override
	public void actionPerformed(Object message) {
		// The edit instance must be a Note and the parent context a PanelContext. A null instance
		// does nothing, and any exception is only printed.
		BigContentViewer<?> viewer = (BigContentViewer<?>)((ViewerContext)getContext()).getPresentator().getViewer();
		try {
			Object editInstance = viewer.getEditInstance();
			if(editInstance!=null){
				Note note = (Note)editInstance;
				NoteRoute n = note.getNode();
				DataCurator dc = note.getCurator();
				RouteData rd = note.getRouteData();
				runNote(n,rd,dc,(PanelContext)((ViewerContext)getContext()).getParentContext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
