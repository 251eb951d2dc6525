/*
 * A combo box for choosing one of the configured connections, with a text label that shows the
 * state of the connection check. The items come from ConfigProperties, and the label is placed
 * inside the viewer's own component. The caller drives it by calling connecting(true) while the
 * check runs, then connecting(false) or error(...).
 */
package ru.raltezo.common.ui.configprop;

import java.util.List;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;

/**
 * Выбор подключения из настроенных, с состоянием проверки связи с сервером.
 */
public class ConnectViewer<T> extends BaseDirectoryViewer<T> {

	private boolean canConnect = false;
	/**
	 * The field initializer runs after the super constructor, so getFactory() already returns the
	 * factory at this point. The label starts with empty text.
	 */
	private T state = getFactory().getLabel("");

	public ConnectViewer(UIFactory<T> factory) {
		super(factory);
		// Puts the state label into the viewer's own component so it shows next to the selection.
		getFactory().putObjectToContainer(state, getComponent(false, false), "");
	}

	@Override
	protected List<?> getDirectoryItems() {
		return ConfigProperties.getInstance().getListConnect();
	}

	public boolean isCanConnect() {
		return canConnect;
	}

	public void setCanConnect(boolean canConnect) {
		this.canConnect = canConnect;
	}

	/**
	 * Идет проверка связи с сервером.
	 */
	public void connecting(boolean connecting) {
		// Passing false clears the label by writing an empty string.
		getFactory().setTextToComponent(state, connecting ? "Подключение..." : "");
	}

	/**
	 * Ошибка подключения (null - нет ошибки).
	 */
	public void error(String error) {
		// A null error leaves the label's current text unchanged.
		if (error != null)
			getFactory().setTextToComponent(state, error);
	}
}
