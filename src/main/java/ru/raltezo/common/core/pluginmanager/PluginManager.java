/*
 * Loads a plugin stored on the server. The main-connection proxy finds plugins by name mask, and
 * the first match's data feeds a new DBClassLoader whose parent is this class's loader. The
 * plugin's main class is then created through its no-argument constructor.
 */
package ru.raltezo.common.core.pluginmanager;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.classloader.DBClassLoader;
import ru.branerix.client.soap.proxy.core.PluginsWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.PluginsSearchCriteria;
import ru.branerix.ws.objects.core.entities.Plugins;

/**
 * Плагины, хранящиеся на сервере: главный класс плагина загружается из его данных
 * (DBClassLoader) и создается.
 */
public class PluginManager {

	private static final PluginManager instance = new PluginManager();

	public static PluginManager getInstance() {
		return instance;
	}

	/**
	 * Экземпляр главного класса первого плагина, подходящего под маску имени (например "*Имя*").
	 */
	public Object getPluginInstance(String nameMask) throws Exception {
		// Uses the main factories and the main context, not a page key.
		PluginsWSProxy proxy = CurrentProxyFactory.getProxy(Plugins.class);
		PluginsSearchCriteria sc = new PluginsSearchCriteria();
		sc.setName(nameMask);
		SearchResultList sr = proxy.getPlugins(InitializedVariable.context, sc);
		if (sr == null || sr.isEmpty())
			throw new ClassNotFoundException("Не найден плагин " + nameMask);
		// When several plugins match, only the first result is used.
		Plugins plugin = (Plugins) sr.getObjList()[0];
		DBClassLoader loader = new DBClassLoader(InitializedVariable.context, proxy, plugin, PluginManager.class.getClassLoader());
		Class<?> cls = loader.loadClass(plugin.getMainClass());
		if (cls == null)
			throw new ClassNotFoundException(plugin.getMainClass());
		// Errors from a missing or failing no-argument constructor propagate to the caller.
		return cls.getDeclaredConstructor().newInstance();
	}
}
