/*
 * A rights-owner lookup whose property holds a record id (Long) rather than the record. setValue
 * loads the record for an id so that the field can show it, and getValue turns the chosen record
 * back into its id. The record class is set from the field property "contentclazz".
 */
package ru.raltezo.common.ui.directories;

import ru.raltezo.common.client.application.ErrorHandler;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.proxy.UniversalProxy;

/**
 * Выбор записи справочника сервера для свойства-идентификатора (Long); класс записей задается
 * свойством поля contentclazz.
 */
public class FRCAsyncViewerForIdSingle<T> extends FRCAsyncRightOwnerViewer<T> {

	public FRCAsyncViewerForIdSingle(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public void setPropertyField(String key, String value) {
		super.setPropertyField(key, value);
		// The key is matched without regard to case, and the value must be a fully qualified class
		// name. If loading fails, the error is reported and the previous content class stays.
		if (key.toLowerCase().equals("contentclazz")) {
			try {
				setContentClass(Class.forName(value));
			} catch (ClassNotFoundException e) {
				ErrorHandler.error(e);
			}
		}
	}

	private String keyPage() {
		return getViewerContext() == null ? "" : getViewerContext().getKeyPage();
	}

	@Override
	public Object getValue() {
		Object o = super.getValue();
		// A null or a Long already held by the field is returned as it is.
		if (o == null || o instanceof Long)
			return o;
		// Any other value is taken as a record, and the proxy for the content class returns its
		// id.
		return ((UniversalProxy<?, ?>) CurrentProxyFactory.getProxy(getContentClass(), keyPage()))._universalGetId(o);
	}

	@Override
	public void setValue(Object value) {
		// An id is replaced by the record loaded from the server so that the field shows the
		// record's text. Other values pass through unchanged.
		if (value instanceof Long)
			value = ((UniversalProxy<?, ?>) CurrentProxyFactory.getProxy(getContentClass(), keyPage()))
					._universalGetCurrentObject(InitializedVariable.getContext(keyPage()), (Long) value);
		super.setValue(value);
	}
}
