/*
 * Reacts to edits of a tag's value. When the value really changed and the tag's key is in
 * ValueViewer.nameKeys, the value is taken as a local file path. The file is sent by PUT to an
 * upload URL from the security service, and the text the server returns replaces the value. Any
 * failure restores the old value.
 */
package ru.raltezo.cartography.mapentrykey.editortags;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.ServicesConnection;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.common.FileUtils;
import ru.branerix.ws.objects.cartography.Tag;

public class ChangeValue extends ActionCalculatedObject {

	public void actionPerformed(Object message) {
		if(!initializing){
			FieldPresentation fp = getContext().getPresentator();
			Tag t = (Tag) getContext().getParentContext().getObject();
			// The old value is taken before updateMainObject so it can be compared and, on
			// failure, restored.
			String old = t.getValue();
			getContext().getParentContext().getPanel().updateMainObject();
			// A null old value counts as a change; an unchanged value skips the upload, so picking
			// the same path twice sends nothing.
			if(old == null || !old.equals(t.getValue())){
				if(ValueViewer.nameKeys.contains(t.getKey())){
					// upload the chosen file and replace the value with the URL returned by the server
					String fileName =   (String) fp.getViewer().getValue();
					java.io.File file = new File(fileName);
					java.net.URL url;
					InputStream in = null;
					OutputStream out = null;
					SecurityWSProxy proxy = new SecurityWSProxy(ServicesConnection.getConnection(InitializedVariable.getAppShortName(getContext().getKeyPage())));
					// The base upload URL is requested from the server for this page's session
					// context.
					String urlStr = proxy.getUploadURL(InitializedVariable.getContext(getContext().getKeyPage()));
					byte[] fileNameUTF;
					try {
						// Only the file's base name is sent, URL-encoded as the name parameter, so
						// "a b.png" becomes name=a+b.png.
						urlStr += "/?name=" + URLEncoder.encode(file.getName(), "UTF-8");
						url = new URL(urlStr);
						HttpURLConnection conn = (HttpURLConnection) InitializedVariable.getCurrentConnection(url, getContext().getKeyPage());
						conn.setRequestMethod("PUT");
						conn.setDoInput(true);
						conn.setDoOutput(true);
						conn.connect();
						out = conn.getOutputStream();
						// The file body is written before the response is read; getInputStream
						// then finishes the request and opens the reply.
						FileUtils.copy(file.getAbsoluteFile(), new BufferedOutputStream(out));
						in = conn.getInputStream();
						// The whole response body is decoded as UTF-8, and that string becomes the
						// new value in both the viewer and the tag.
						fileNameUTF = FileUtils.readFileToBytes(in);
						urlStr = new String(fileNameUTF, "UTF-8");
						 fp.getViewer().setValue(urlStr);
						 t.setValue(urlStr);
					} catch (Exception e1) {
						// On failure the tag value is restored to the old value; the field is still
						// refreshed below.
						e1.printStackTrace();
						fp.getViewer().setValue(old);
						t.setValue(old);
					}
					// Runs after either success or restore, so the field shows the final value.
					getContext().getParentContext().getPanel().updateField(fp);
					getContext().getParentContext().getPanel().updateUIForPresentatorName(fp.getProperty());
				}
			}
		}
	}

}
