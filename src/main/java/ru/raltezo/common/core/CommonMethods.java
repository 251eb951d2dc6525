package ru.raltezo.common.core;

import java.net.InetAddress;
import java.net.UnknownHostException;

import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Общие методы клиента: сведения о рабочей станции, поиск в справочнике по коду.
 */
public class CommonMethods {

	public static String getComputerName() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			return "";
		}
	}

	public static String getIPAdress() {
		try {
			return InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			return "";
		}
	}

	/**
	 * Первая запись справочника с данным кодом; null, если такой нет.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static <T> T checkDirectories(String code, UniversalListProxy proxy, String keyPage) {
		DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
		sc.setCode(code);
		ISearchResultList sr = proxy._universalLoadList(InitializedVariable.getContext(keyPage), sc);
		if (sr == null || sr.isEmpty())
			return null;
		return (T) sr.getObjList()[0];
	}
}
