/*
 * Lets the user assign an icon to the panel's IconsListExt object. The user picks an .ico or .png
 * file up to 160 KB. The server is then asked for a name for it; if that name differs from the
 * file's own, a dialog offers to overwrite under the original name or to save under the suggested
 * one. The upload is an HTTP PUT to a URL obtained from the security service. curFileName carries
 * the uploaded name from saveFile2Srv back to loadIconFromFile, which writes it into the object's
 * iconName and refreshes that field.
 */
package ru.raltezo.vms.ui.geoobject;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.DummyButton;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.client.soap.proxy.vms.IconsListWSProxy;
import ru.branerix.common.FileUtils;
import ru.branerix.ws.objects.geo.entities.IconsList;
import ru.branerix.ws.objects.geo.entities.ext.IconsListExt;

public class AdderIconUGO extends BeanViewerAction<ViewerContext> {

	/**
	 * Starts as the object's current icon name and is overwritten only after an upload completes.
	 */
	private String curFileName;

	@Override
	public void actionPerformed(Object message) {
		// Directories are accepted so the user can browse into them; the suffix test is
		// case-sensitive, so "icon.PNG" is not listed.
		FileFilter ff = new FileFilter() {
			public boolean accept(File f) {
				if (f.isDirectory())
					return true;
				if (f.getName().endsWith(".ico"))
					return true;
				if (f.getName().endsWith(".png"))
					return true;
				return false;
			}

			public String getDescription() {
				return null;
			}
		};
		JFileChooser jfc = new JFileChooser();

		int type = JFileChooser.FILES_ONLY;
		jfc.setFileSelectionMode(type);
		jfc.setFileFilter(ff);
		// A null parent means the dialog is not attached to any window.
		int choice = jfc.showDialog(null, "Выбор файла");

		if (choice == JFileChooser.APPROVE_OPTION) {

			File f = jfc.getSelectedFile();

			if (f != null) {
				// Empty files and files over 160 * 1024 = 163840 bytes get the error dialog;
				// returning here also skips the panel refresh below.
				if (f.length() <= 0 || f.length() > 160 * 1024) {
					getContext().getPresentator().getViewer().getFactory().runMessageEx(
							new ErrorMessage("Слишком большой размер файла"), 
							new BeanViewerAction<?>[]{new MessageOKButton()});
					return;
				}

				loadIconFromFile(f);
			}
			// Runs for any approved choice, including one where no file was returned.
			getContext().getParentContext().getPanel().updateUI();
		}
	}

	private void loadIconFromFile(File f) {

		if (f.getName() != null) {
			// A failed upload leaves the icon name the object already has.
			curFileName = ((IconsListExt) getContext().getParentContext().getPanel().getObject()).getIconName();
			IconsListWSProxy proxy = (IconsListWSProxy)CurrentProxyFactory.getProxy(IconsList.class);
			final String oldFileName = f.getName();
			// The server returns the name it would store the file under; a result equal to the
			// file's own name means the upload goes ahead with no prompt.
			final String newFileName = proxy.checkIconName(InitializedVariable.context, oldFileName);
			final File aFile = f.getAbsoluteFile();

			if (!f.getName().equals(newFileName)) {

				UIFactory<?> factory = getContext().getPresentator().getViewer().getFactory();

				DummyButton rwButton = new DummyButton("Перезаписать") {
					public void actionPerformed(Object message) {
						super.actionPerformed(message);
						// Overwrite keeps the user's original file name.
						saveFile2Srv(oldFileName, aFile);
					}
				};

				DummyButton newNameButton = new DummyButton("Новое имя") {
					public void actionPerformed(Object message) {
						super.actionPerformed(message);
						// The alternative saves under the name the server suggested.
						saveFile2Srv(newFileName, aFile);
					}
				};

				factory.runMessageEx(new WarningMessage("Файл с таким именем уже существует. Заменить его?\n"
						+ "  Или сохранить с именем " + newFileName + "?"), new BeanViewerAction<?>[] { rwButton, newNameButton });

			} else {
				saveFile2Srv(newFileName, aFile);
			}
			((IconsListExt) getContext().getParentContext().getPanel().getObject()).setIconName(curFileName);
			ViewerContext context = getContext();
			FieldPresentation fp = context.getParentContext().getPanel().getPresentatorForName("iconName");
			context.getParentContext().getPanel().updateField(fp);
			context.getParentContext().getPanel().updateUI();
		}
	}

	private void saveFile2Srv(String fileName, File file) {
		SecurityWSProxy securityProxy = new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection());
		String urlString = securityProxy.getUploadURL(InitializedVariable.context);

		// The name is URL-encoded and appended when the URL is built below.
		urlString = urlString + "/?name=";

		HttpURLConnection conn;

		try {
			// The name is encoded as form data, so "my icon.png" becomes "my+icon.png" in the
			// query.
			URL url = new URL(urlString + URLEncoder.encode(fileName, "UTF-8"));
			conn = (HttpURLConnection) InitializedVariable.getCurrentConnection(url);

			conn.setRequestMethod("PUT");

			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.connect();

			OutputStream out = conn.getOutputStream();

			// Sends the whole file as the PUT body through a buffered stream over the connection's
			// output.
			FileUtils.copy(file, new BufferedOutputStream(out));

			// reading the response completes the upload request
			conn.getInputStream();
			// Recorded only once the upload has completed.
			curFileName = fileName;

			conn.disconnect();
		} catch (Exception e) {
			// Any failure is only printed; curFileName then stays unchanged, so the object keeps
			// its previous icon name.
			e.printStackTrace();
		}
	}

	@Override
	public String getName() {
		// The same label serves as the button name and its hint.
		return "Назначить иконку";
	}

	@Override
	public String getHint() {
		return "Назначить иконку";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btIcon;
	}
}
