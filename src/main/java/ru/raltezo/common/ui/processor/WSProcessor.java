/*
 * Supplies form layouts for classes without a ListView annotation. An XML definition is fetched
 * from the security service and unmarshalled into a ListClassDefinition. definition caches the
 * server's answer per class in a static map, so each class is asked at most once per process.
 * canProcess uses that cache to decide whether this processor applies, and getClassDefinition
 * parses the cached XML again on every call.
 */
package ru.raltezo.common.ui.processor;

import java.io.StringReader;
import java.util.HashMap;

import javax.xml.bind.JAXBContext;

import org.apache.log4j.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.core.processor.ListClassDefinition;
import ru.branerix.beanviewer.core.processor.UIDefinitionProcessor;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;

/**
 * Описания форм объектов сервисов (классов без своей разметки), хранимые на сервере в виде XML;
 * ответ сервера запоминается для каждого класса.
 */
public class WSProcessor extends UIDefinitionProcessor {

	/**
	 * Keys stay once added; a null value records that the server has no definition for that class.
	 */
	private static HashMap<Class<?>, String> definitions = new HashMap<Class<?>, String>();

	public WSProcessor() {
		setOrder(10);
	}

	private static synchronized String definition(Class<?> clazz) {
		if (!definitions.containsKey(clazz)) {
			String xml = null;
			try {
				xml = new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection())
						.getClassDefinition(InitializedVariable.context, clazz.getName());
			} catch (Exception e) {
				Logger.getLogger(WSProcessor.class).debug(e.getMessage());
			}
			// A blank answer or a failed call is stored as null under the key. containsKey then
			// stays true, so the server is not asked again, and nothing here clears the map.
			definitions.put(clazz, xml == null || xml.trim().isEmpty() ? null : xml);
		}
		return definitions.get(clazz);
	}

	@Override
	public boolean canProcess(Class<?> clazz) {
		// A logged-in user is checked first, so no server call is made before login. Classes
		// annotated with ListView are never handled here.
		return InitializedVariable.user != null && !clazz.isAnnotationPresent(ListView.class) && definition(clazz) != null;
	}

	@Override
	public ListClassDefinition getClassDefinition(Class<?> clazz) {
		try {
			ListClassDefinition ret = (ListClassDefinition) JAXBContext.newInstance(ListClassDefinition.class)
					.createUnmarshaller().unmarshal(new StringReader(definition(clazz)));
			ret.updateMap();
			ret.setClazz(clazz);
			return ret;
		} catch (Exception e) {
			Logger.getLogger(WSProcessor.class).error(e.getMessage(), e);
			return null;
		}
	}
}
