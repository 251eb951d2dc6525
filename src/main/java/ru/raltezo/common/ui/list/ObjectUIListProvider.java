/*
 * Fetches pages, counts and row positions of server objects through a UniversalListProxy obtained
 * for the class and keyPage. The search criteria are created lazily from the proxy template and
 * changed in place for each request: pending sort keys are converted into them once, then the
 * begin index and count are set before loading. When an extension class is given, each loaded
 * object is wrapped through its one-argument constructor, and revert unwraps an object before its
 * position is looked up. Changing the sort keys signals the attached AsyncList through
 * compromateAllData.
 */
package ru.raltezo.common.ui.list;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import javax.swing.SortOrder;

import org.apache.log4j.Logger;

import ru.raltezo.common.client.application.ErrorHandler;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.beanviewer.core.table.ObjectSortKey;
import ru.branerix.beanviewer.viewer.list.AsynListProvider;
import ru.branerix.beanviewer.viewer.list.AsyncList;
import ru.branerix.common.BeanCopierGenerator;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.proxy.UniversalListProxy;

public class ObjectUIListProvider<T> implements AsynListProvider<T> {

	protected static Logger logger = Logger.getLogger(ObjectUIListProvider.class);

	private AsyncList<T> listUI;
	private List<ObjectSortKey> sortKeys;
	protected UniversalListProxy proxy;
	CommonSearchCriteria searchCriteria = null;

	private boolean tuned = false;
	protected Constructor<? extends T> constructor;

	private Method revert;
	String keyPage;

	public ObjectUIListProvider(Class<T> cls, String keyPage) {
		this.keyPage = keyPage;
		try {
			proxy = (UniversalListProxy) CurrentProxyFactory.getProxy(cls, keyPage);

		} catch (Exception e) {
			ErrorHandler.error(e);
			proxy = null;
		}
	}

	public ObjectUIListProvider(Class<T> cls, Class<? extends T> ext, String keyPage) {
		try {
			this.keyPage = keyPage;
			proxy = (UniversalListProxy) CurrentProxyFactory.getProxy(cls, keyPage);
			// The extension must declare a public constructor taking the base class and a public
			// no-argument revert method; if either lookup fails, proxy, constructor and revert are
			// all cleared.
			constructor = ext.getConstructor(cls);
			revert = ext.getMethod("revert");

		} catch (Exception e) {
			ErrorHandler.error(e);
			proxy = null;
			constructor = null;
			revert = null;
		}
	}

	public CommonSearchCriteria getSearchCriteria() {
		if (searchCriteria == null) {
			searchCriteria = (CommonSearchCriteria) proxy._getSearchCriteriaTemplate();
		}
		return searchCriteria;
	}

	public void setSearchCriteria(CommonSearchCriteria searchCriteria) {
		this.searchCriteria = searchCriteria;
	}

	/**
	 * When the held criteria is a strict subclass of the template class, its properties are copied
	 * onto a fresh template instance, so the server receives exactly the template type; otherwise
	 * the held criteria is sent unchanged.
	 */
	public CommonSearchCriteria getSearchCriteriaToServer() {
		CommonSearchCriteria scMain = (CommonSearchCriteria) proxy._getSearchCriteriaTemplate();
		CommonSearchCriteria scReal = getSearchCriteria();
		if (scMain.getClass().isAssignableFrom(scReal.getClass())
				&& !scMain.getClass().getName().equalsIgnoreCase(scReal.getClass().getName())) {
			BeanCopierGenerator.getInstance(scMain.getClass(), false).copy(scReal, scMain, null);

			return scMain;
		}

		return scReal;

	}

	int count = -1;
	private boolean isCountActual;

	public boolean isCountActual() {
		return isCountActual;
	}

	public int getCount() {
		// Every call queries the server again and marks the count as current.
		count = proxy._universalGetCount(InitializedVariable.getContext(keyPage), getSearchCriteriaToServer());
		isCountActual = true;
		return count;
	}

	@SuppressWarnings("unchecked")
	public List<T> getValues(int begin, int count) {

		tuneSearchCriteria();
		// The paging values are written into the shared held criteria, which
		// getSearchCriteriaToServer then sends directly or copies.
		getSearchCriteria().setBeginIndex(begin);
		getSearchCriteria().setCount(count);
		long b = System.currentTimeMillis();
		SearchResultList srl = (SearchResultList) proxy._universalLoadList(InitializedVariable.getContext(keyPage),
				getSearchCriteriaToServer());
		Object[] invoicesUI = srl.getObjList();

		if (constructor != null) {
			// If a constructor call throws, the error is reported, wrapping stops and the
			// remaining slots stay null.
			Object[] simple = invoicesUI;
			invoicesUI = new Object[simple.length];
			try {
				for (int i = 0; i < simple.length; i++) {
					invoicesUI[i] = constructor.newInstance(simple[i]);
				}
			} catch (Exception e) {
				ErrorHandler.error(e);
			}

		}

		// Here count is the method parameter, which shadows the field, so the requested size is
		// logged rather than the number of objects returned.
		logger.debug("Get " + count + " items from " + begin + " through " + proxy.getClass().getSimpleName() + " at "
				+ (System.currentTimeMillis() - b) + " ms");
		return invoicesUI == null ? null : Arrays.asList((T[]) invoicesUI);
	}

	protected void tuneSearchCriteria() {
		// Runs once per setSortKeys call. UNSORTED keys are dropped, so three keys with one
		// unsorted give a two-element sort array in their original order.
		if (sortKeys != null && !tuned) {

			int len = sortKeys.size();
			for (int i = 0; i < sortKeys.size(); i++) {
				if (sortKeys.get(i).getSortOrder() == SortOrder.UNSORTED)
					len--;
			}
			SortObject[] listSort = new SortObject[len];
			int j = 0;
			for (int i = 0; i < sortKeys.size(); i++) {
				ObjectSortKey sortObject = sortKeys.get(i);
				SortOrder direc = sortObject.getSortOrder();
				if (direc != SortOrder.UNSORTED) {
					SortObject so = new SortObject();
					so.setName(sortObject.getName());
					if (direc == SortOrder.ASCENDING) {
						so.setDirection(SortObject.DIRECTION_ASC);
					} else {
						so.setDirection(SortObject.DIRECTION_DESC);
					}
					listSort[j] = so;
					j++;
				}
			}
			getSearchCriteria().setListSort(listSort);

			tuned = true;
		}
	}

	public boolean add(T obj) {
		return true;
	}

	public void setAsyncList(AsyncList<T> list) {
		listUI = list;
	}

	public void setSortKeys(List<ObjectSortKey> sortKeys) {
		// Clearing tuned makes the next load or position lookup rebuild the sort array from the
		// new keys.
		tuned = false;
		this.sortKeys = sortKeys;

		if (listUI != null) {
			listUI.compromateAllData();
		}

	}

	public T set(int arg0, T arg1) {

		return null;
	}

	public Integer getObjectPosition(Object sel) {
		tuneSearchCriteria();
		try {
			// revert turns a wrapped object back into the base object before its id is taken; any
			// failure is reported and null is returned, which the list's checkSel keeps as null.
			return ManagerBD.universalGetRowIndex(proxy, getSearchCriteriaToServer(),
					proxy._universalGetId(revert == null ? sel : revert.invoke(sel)), keyPage);
		} catch (Exception e) {
			ErrorHandler.error(e);
			return null;
		}
	}
}
