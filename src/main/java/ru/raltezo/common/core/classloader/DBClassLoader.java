/*
 * Defines one plugin's classes from bytes fetched through the web service proxy and caches them by
 * name. findClass tries the cache first, then the proxy bytes, then the loader passed in, and
 * loadClass turns a null result into ClassNotFoundException.
 */
package ru.raltezo.common.core.classloader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Hashtable;

import org.apache.log4j.Logger;

import ru.branerix.client.soap.proxy.core.PluginsWSProxy;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.core.entities.Plugins;

public class DBClassLoader extends ClassLoader {

	private InvocationContext ctx;
	private PluginsWSProxy proxy;
	private Plugins plugin;
	private Logger logger;
	private ClassLoader classLoader;

	private DBClassLoader() {
		// The parent is DBClassLoader's own loader, which only getResourceAsStream's fallback
		// reaches because loadClass is overridden.
		super(DBClassLoader.class.getClassLoader());
	}

	public DBClassLoader(InvocationContext ctx, PluginsWSProxy proxy, Plugins plugin, ClassLoader classLoader) {
		this();
		this.ctx = ctx;
		this.proxy = proxy;
		this.plugin = plugin;
		this.classLoader = classLoader;
		logger = Logger.getLogger(getClass());
	}

	@Override
	public Class loadClass(String className) throws ClassNotFoundException {
		Class result = findClass(className);
		if (result == null) {
			throw new ClassNotFoundException(className);
		}
		return result;
	}

	@Override
	public Class findClass(String className) {
		Class result = null;

		//здесь сработало кэширование
		result = (Class)classes.get(className);
		if (result != null) {
			logger.info("Load class from cache " + className);
			return result;
		}

		//может мы имеем такой файл?
		byte[] classByte = proxy.getClassDataOfName(ctx, className, plugin.getId());
		if (classByte.length > 0) {
			logger.info("Load class from DB " + className);
			// The result is cached because defining the same name twice in one loader throws
			// LinkageError.
			result = defineClass(className, classByte, 0, classByte.length, null);
			classes.put(className, result);
			return result;
		}

		//если не нашли, попытаемся загрузить переданным загрузчиком...
		try {
			logger.info("Try other loader fo " + className);
			// Any failure here yields null.
			return classLoader.loadClass(className);
		} catch (Exception e) {
			return null;
		}
	}

	private Hashtable classes = new Hashtable();

	@Override
	public InputStream getResourceAsStream(String name) {

		// Resource names use the same proxy call as classes, and null or empty bytes fall back to
		// the parent lookup.
		byte[] classByte = proxy.getClassDataOfName(ctx, name, plugin.getId());
		if (classByte != null && classByte.length > 0) {
			ByteArrayInputStream inputStream = new ByteArrayInputStream(classByte);
			return inputStream;
		}
		return super.getResourceAsStream(name);
	}

}
