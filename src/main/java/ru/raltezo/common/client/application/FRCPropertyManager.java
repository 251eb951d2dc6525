/*
 * Stores user-interface settings through the parameter service of the page's connection. Every
 * save and load call resolves the proxy again for keyPage and passes that page's invocation
 * context, so settings follow whichever connection the page belongs to.
 */
package ru.raltezo.common.client.application;

import java.util.Arrays;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.PropertyManager;
import ru.branerix.client.soap.proxy.core.SystemParameterListWSProxy;
import ru.branerix.ws.objects.core.entities.SystemParameterList;

/**
 * Настройки интерфейса пользователя (и статистика обращений к формам) хранятся на сервере как
 * параметры визуализации текущего пользователя.
 */
public class FRCPropertyManager extends PropertyManager {

	private final String keyPage;

	public FRCPropertyManager(String keyPage) {
		this.keyPage = keyPage;
	}

	/**
	 * The proxy is looked up on every call, not cached, so factories registered or cleared later
	 * take effect. A page with no factories of its own falls back to the main ones.
	 */
	private SystemParameterListWSProxy proxy() {
		return CurrentProxyFactory.getProxy(SystemParameterList.class, keyPage);
	}

	@Override
	public void save(String key, String value) {
		proxy().saveVisualisationParameters(InitializedVariable.getContext(keyPage), key, value);
	}

	@Override
	public void saveAll(String[] keys, String[] values) {
		proxy().saveVisualisationParametersList(InitializedVariable.getContext(keyPage), keys, values);
	}

	@Override
	public String load(String key) {
		return proxy().getVisualisationParameters(InitializedVariable.getContext(keyPage), key);
	}

	/**
	 * По значению на каждый ключ (null - не сохранялось).
	 */
	@Override
	public String[] loadAll(String[] keys) {
		String[] values = proxy().getVisualisationParametersList(InitializedVariable.getContext(keyPage), keys);
		// copyOf pads with nulls or truncates to the number of keys. For three keys and two
		// returned values the third is null, and a null answer gives all nulls.
		return Arrays.copyOf(values == null ? new String[0] : values, keys.length);
	}

	/**
	 * Статистика сохраняется сразу (при выходе из программы).
	 */
	public void saveStatisticImediatly(String key) {
		saveStatistic(key);
	}
}
