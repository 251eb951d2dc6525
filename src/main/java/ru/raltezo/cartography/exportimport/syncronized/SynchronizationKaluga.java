/*
 * Page with one button that sends a local file to the server and has the server import it. When
 * the button is pressed, the action asks for a file and streams it by HTTP PUT to the upload
 * address from the security proxy. It then waits for the answer, calls the import with the file
 * name and shows the object count that comes back.
 */
package ru.raltezo.cartography.exportimport.syncronized;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.swing.JFileChooser;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.AsyncBVA;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.ServicesConnection;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.common.FileUtils;

/**
 * Synchronisation with Kaluga: the chosen data file is uploaded to the server the same way as in
 * SynchronizationYaroslavl, then the server imports it by name and reports the number of objects.
 */
@ListView(views = { @View(keyView = "", title = "Синхронизация с Калугой", actions = {}, layoutKeys = "tabSplitPercentLayoutManager") })
public class SynchronizationKaluga extends CommonObjectWithKey {

	public SynchronizationKaluga(String keyPage) {
		super(keyPage);
		this.sc = ServicesConnection.getConnection(InitializedVariable.getAppShortName(keyPage));
		this.wayProxy = new WayWSProxy(this.sc);
		this.securityProxy = new SecurityWSProxy(this.sc);
	}

	// Assigned in the constructor body, after field initialisers such as importData; the action
	// reads them only when pressed, so they are set by then.
	ServicesConnection sc;
	WayWSProxy wayProxy;
	SecurityWSProxy securityProxy;

	private BeanViewerAction<ViewerContext> importData = new AsyncBVA<Object, ViewerContext>(
			(o, ctx) -> {
				File file = InitializedVariable.getFactory(getKeyPage()).runFileChooser(null, JFileChooser.OPEN_DIALOG, null, "Выберите файл данных");
				// A cancelled chooser gives null and a directory fails isFile; either way the
				// action ends with no message.
				if (file != null && file.isFile()) {
					try {
						// The name is UTF-8 URL-encoded for the query string, while the import
						// call gets the same name unencoded, so both refer to one file name.
						String urlStr = securityProxy.getUploadURL(InitializedVariable.getContext(getKeyPage())) + "/?name=" + URLEncoder.encode(file.getName(), "UTF-8");
						HttpURLConnection conn = (HttpURLConnection) new URL(urlStr).openConnection();
						conn.setRequestMethod("PUT");
						conn.setDoInput(true);
						// Output must be enabled before connect for the PUT body to be sent.
						conn.setDoOutput(true);
						conn.connect();
						FileUtils.copy(file.getAbsoluteFile(), conn.getOutputStream());
						// reading the answer waits until the whole file has been received
						conn.getInputStream().close();
						conn.disconnect();
						Integer count = this.wayProxy.importDataFromKaluga(InitializedVariable.getContext(getKeyPage()), file.getName());
						InitializedVariable.getFactory(getKeyPage()).runMessageEx(new InfoMessage("Операция выполнена, загружено объектов: " + count), new BeanViewerAction[] { new MessageOKButton() });
					} catch (Exception e) {
						// Upload errors, an error status on reading the answer and import failures
						// all end here with one generic message; the details go only to standard
						// error.
						e.printStackTrace();
						InitializedVariable.getFactory(getKeyPage()).runMessageEx(new ErrorMessage("Произошла ошибка"), new BeanViewerAction[] { new MessageOKButton() });
					}
				}
				return null;
			}, (o, ctx) -> {

			}, (o, c) -> {
			}) {
		@Override
		public String getName() {
			return "Импортировать данные в систему";
		}
	};

	// Exposed as a property, so the bean viewer renders the action as a button with an empty
	// title.
	@ListField(fields = @Field(title = "", order = 100, propertiesLayout = "0/wrap 2", viewer = ActionButton.class))
	public BeanViewerAction<ViewerContext> getImportData() {
		return importData;
	}
}
