/*
 * Loads client settings from a properties file. Keys of the form connection.<n>.name, .url or
 * .user become ordered connection entries; every other key becomes a plain parameter. Both are
 * written back on save. The first connection is the current one: saving copies its URL into the
 * services URL parameter, and changeConnection moves a chosen entry to the front and saves. One
 * shared instance is made lazily, and the nested Save action commits the form and saves.
 */
package ru.raltezo.common.ui.configprop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.TreeMap;

import org.apache.log4j.Logger;

import ru.raltezo.common.client.application.CancelCloseApp;
import ru.raltezo.common.client.application.ErrorHandler;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.common.SysProperties;

/**
 * Настройки клиента: подключения к серверу (первое - текущее) и параметры. Хранятся в
 * client.properties рабочего каталога (или в файле системного свойства client.properties),
 * откуда их читает SysProperties; адрес сервисов текущего подключения пишется в параметр
 * "&lt;приложение&gt;.soap.services.url".
 */
@ListView(views = @View(title = "Настройка подключения", actions = {
		@ActionViewer(clazz = ConfigProperties.Save.class),
		@ActionViewer(clazz = CancelCloseApp.class) }))
public class ConfigProperties {

	// Prefix of stored connection keys, followed by the index and the field name.
	private static final String CONNECTION = "connection.";
	// Created on the first getInstance call. The constructor is also public, so other instances
	// can exist, and each one reads the file again.
	private static ConfigProperties instance;

	// Order matters: index 0 is the current connection, and each entry is saved under its
	// position.
	private List<ConfigPropConnect> listConnect = new ArrayList<ConfigPropConnect>();
	private List<ConfigProp> listProp = new ArrayList<ConfigProp>();

	public static synchronized ConfigProperties getInstance() {
		if (instance == null)
			instance = new ConfigProperties();
		return instance;
	}

	public ConfigProperties() {
		Properties p = new Properties();
		File file = file();
		// A missing file is not an error, and the properties stay empty. A read error is logged,
		// and parsing continues with whatever p holds.
		if (file.isFile())
			try (InputStream in = new FileInputStream(file)) {
				p.load(in);
			} catch (Exception e) {
				Logger.getLogger(ConfigProperties.class).error(e.getMessage(), e);
			}
		// Keyed by connection number, so connections come out in numeric order (2 before 10).
		TreeMap<Integer, ConfigPropConnect> connects = new TreeMap<Integer, ConfigPropConnect>();
		// Copying into a TreeMap sorts the keys, so parameters come out in string order.
		// Properties.load stores only strings, so the String array holds them.
		for (String name : new TreeMap<Object, Object>(p).keySet().toArray(new String[0])) {
			String[] key = name.split("\\.");
			// Only keys with exactly three dot-separated parts and a digits-only middle part
			// count. connection.1.url is a connection field; connection.url and connection.1.url.x
			// become plain parameters.
			if (name.startsWith(CONNECTION) && key.length == 3 && key[1].matches("\\d+")) {
				// All fields with the same number fill one entry, whichever key is read first.
				ConfigPropConnect c = connects.computeIfAbsent(Integer.valueOf(key[1]), n -> new ConfigPropConnect());
				// A three-part key with another last part, such as connection.1.port, joins
				// neither list, so a later save does not write it.
				if (key[2].equals("name"))
					c.setName(p.getProperty(name));
				else if (key[2].equals("url"))
					c.setUrl(p.getProperty(name));
				else if (key[2].equals("user"))
					c.setUserName(p.getProperty(name));
			} else
				listProp.add(new ConfigProp(name, p.getProperty(name)));
		}
		// Gaps in the numbering close up: connections 0 and 5 become positions 0 and 1, and are
		// saved as 0 and 1.
		listConnect.addAll(connects.values());
		if (listConnect.isEmpty()) {
			// With no stored connection, the services URL from SysProperties (default null)
			// creates one entry. Its name is the host of that URL. A malformed value makes
			// URI.create throw from the constructor.
			String url = SysProperties.getProperty(urlProperty(), null);
			if (url != null)
				listConnect.add(new ConfigPropConnect(URI.create(url).getHost(), url, null));
		}
	}

	private static File file() {
		// The system property client.properties names the file when set. Otherwise the name
		// client.properties is resolved against the working directory.
		return new File(System.getProperty("client.properties", "client.properties"));
	}

	private static String urlProperty() {
		// Example: an appShortName of ABC gives abc.soap.services.url.
		return InitializedVariable.appShortName.toLowerCase() + ".soap.services.url";
	}

	// Both lists use the generic adder, the editor (also on double click) and the remover. These
	// act on the in-memory lists, and nothing is written until a save.
	@ListField(fields = @Field(title = "Подключения", order = 10, content = ConfigPropConnect.class, viewer = ListViewer.class,
			panels = @PanelField(name = "Подключения", actions = {
					@ActionField(clazz = BeanViewerAction.Adder.class),
					@ActionField(clazz = BeanViewerAction.Editor.class, doubleclick = true),
					@ActionField(clazz = BeanViewerAction.Remover.class) })))
	public List<ConfigPropConnect> getListConnect() {
		return listConnect;
	}

	// Replaces the list the form edits; getDefaultConnect and save then read the new list.
	public void setListConnect(List<ConfigPropConnect> listConnect) {
		this.listConnect = listConnect;
	}

	@ListField(fields = @Field(title = "Параметры", order = 20, content = ConfigProp.class, viewer = ListViewer.class,
			panels = @PanelField(name = "Параметры", actions = {
					@ActionField(clazz = BeanViewerAction.Adder.class),
					@ActionField(clazz = BeanViewerAction.Editor.class, doubleclick = true),
					@ActionField(clazz = BeanViewerAction.Remover.class) })))
	public List<ConfigProp> getListProp() {
		return listProp;
	}

	public void setListProp(List<ConfigProp> listProp) {
		this.listProp = listProp;
	}

	/**
	 * Текущее подключение (первое в списке).
	 */
	public ConfigPropConnect getDefaultConnect() {
		// Null when there is no connection, and save then leaves the URL parameter unchanged.
		return listConnect.isEmpty() ? null : listConnect.get(0);
	}

	/**
	 * Делает подключение текущим и сохраняет настройки.
	 */
	public void changeConnection(ConfigPropConnect connect) {
		// Null is ignored, and nothing is saved.
		if (connect == null)
			return;
		// remove relies on equals, which ConfigPropConnect does not override, so only the same
		// instance is moved. A different instance with the same fields is added at the front as an
		// extra entry.
		listConnect.remove(connect);
		listConnect.add(0, connect);
		saveProrerties();
	}

	public void saveProrerties() {
		ConfigPropConnect current = getDefaultConnect();
		// Without a current URL, the parameters are saved as they are.
		if (current != null && current.getUrl() != null) {
			ConfigProp url = null;
			// If the URL key appears more than once, the last match is updated.
			for (ConfigProp cp : listProp)
				if (urlProperty().equals(cp.getName()))
					url = cp;
			// A missing URL parameter is appended and stays in listProp after the save.
			if (url == null)
				listProp.add(url = new ConfigProp(urlProperty(), null));
			url.setValue(current.getUrl());
		}
		// A fresh Properties replaces the whole file, so only keys held in these two lists
		// survive.
		Properties p = new Properties();
		// Pairs with a null name or value are skipped, because Properties rejects nulls.
		for (ConfigProp cp : listProp)
			if (cp.getName() != null && cp.getValue() != null)
				p.setProperty(cp.getName(), cp.getValue());
		// Each connection is written under its list position, so the first entry is always
		// connection.0. Null fields are left out, so a connection with every field null writes no
		// key and is gone after the next load.
		for (int i = 0; i < listConnect.size(); i++) {
			ConfigPropConnect c = listConnect.get(i);
			if (c.getName() != null)
				p.setProperty(CONNECTION + i + ".name", c.getName());
			if (c.getUrl() != null)
				p.setProperty(CONNECTION + i + ".url", c.getUrl());
			if (c.getUserName() != null)
				p.setProperty(CONNECTION + i + ".user", c.getUserName());
		}
		// Opening the stream truncates the file. A write failure goes to ErrorHandler, and the
		// in-memory lists keep their values.
		try (OutputStream out = new FileOutputStream(file())) {
			p.store(out, "client settings");
		} catch (Exception e) {
			ErrorHandler.error(e);
		}
	}

	/**
	 * Сохранение настроек из формы.
	 */
	public static class Save extends BeanViewerAction<PanelContext> {

		@Override
		public void actionPerformed(Object message) {
			// Stops the open cell edit and copies the form into the bean so the last typed value
			// is included.
			getContext().getPanel().stopCellEditor();
			getContext().getPanel().updateMainObject();
			((ConfigProperties) getContext().getObject()).saveProrerties();
			// The message appears even after a write failure, because saveProrerties reports its
			// own write error and does not throw it.
			getContext().getPanel().getFactory().runMessageEx(new InfoMessage("Настройки сохранены"),
					new BeanViewerAction[] { new MessageOKButton() });
		}

		@Override
		public String getName() {
			return "Сохранить";
		}

		@Override
		public String getIcon() {
			return ResourceString.btSaveImage;
		}
	}
}
