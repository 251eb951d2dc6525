/*
 * Adds a lookup from a report setting to its plugin through a call to the plugins service proxy.
 */
package ru.branerix.ws.objects.core.entities.ext;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.core.PluginsWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.PluginsSearchCriteria;
import ru.branerix.ws.objects.core.entities.Plugins;
import ru.branerix.ws.objects.core.entities.ReportTuning;

public class ReportTuningExt extends ReportTuning {

	private static final long serialVersionUID = -7014480213325902164L;

	/**
	 * Плагин отчета: первый плагин, в имени которого есть имя класса отчета; null, если такого нет.
	 */
	public Plugins getPlugin() {
		PluginsSearchCriteria sc = new PluginsSearchCriteria();
		// Wrapping the class name in asterisks makes a contains match: a class name Foo searches
		// for *Foo*, so any plugin whose name includes Foo qualifies and the first one returned
		// wins.
		sc.setName("*" + getClassName() + "*");
		PluginsWSProxy proxy = (PluginsWSProxy) CurrentProxyFactory.getProxy(Plugins.class);
		SearchResultList res = proxy.getPlugins(InitializedVariable.context, sc);
		// A null or empty result gives null rather than an index error.
		return res == null || res.isEmpty() ? null : (Plugins) res.getObjList()[0];
	}
}
