/*
 * Lazily paged List over an AsynListProvider. get(index) returns a cached element, or first loads
 * a page of up to pageSize slots around the index from the provider into an AsyncListIndexes
 * store. The first page loads on the caller's thread. A background thread then prefetches the
 * following pages with the later sizes in the page-size sequence and, with totalFill, fills every
 * remaining gap. compromateAllData marks the current store dead and replaces it, so loaders still
 * working on the old store stop saving and return null. A plain List or a Java array can also be
 * wrapped directly.
 */
package ru.branerix.beanviewer.viewer.list;

import java.lang.reflect.Array;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import ru.branerix.beanviewer.core.table.ObjectSortKey;

public class AsyncList<T> extends AbstractList<T> {

	private AsynListProvider<T> alp;

	protected synchronized boolean isFilling() {
		return filling;
	}

	protected synchronized void setFilling(boolean filing) {
		this.filling = filing;
	}

	/**
	 * filling lets only one total-fill loop run at a time; pageSize entry 0 sizes foreground loads
	 * and later entries size the prefetched pages; size -1 means the count must be fetched again.
	 */
	private boolean filling = false;
	private boolean fullList = false;
	protected AsyncListIndexes<T> indxs = new AsyncListIndexes<T>();
	protected AbstractList<DataChangedListener> listeners = new ArrayList<DataChangedListener>();
	protected AbstractList<DataChangedListenerFill> listenersfill = new ArrayList<DataChangedListenerFill>();
	private List<Integer> pageSize = new ArrayList<Integer>();
	protected int size;
	private boolean totalFill = false;

	/**
	 * alp stays null here, so setProvider must be called before the list is used.
	 */
	public AsyncList() {
		this.setPageSize(25);
	}

	public AsyncList(AsynListProvider<T> alp, int pageSize) {
		this.setProvider(alp);
		alp.setAsyncList(this);
		this.setPageSize(pageSize);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public AsyncList(Object list) {
		if (list instanceof List) {
			final List ilist = (List) list;
			this.alp = new AsynListProvider<T>() {

				@Override
				public boolean add(T t) {
					return ilist.add(t);
				}

				@Override
				public int getCount() {
					return ilist.size();
				}

				@Override
				public List<T> getValues(int index, int card) {
					// subList requires index+card not to exceed the list size; calcIndexes keeps
					// the end below size().
					return ilist.subList(index, index + card);
				}

				@Override
				public boolean isCountActual() {
					return true;
				}

				@Override
				public T set(int i, T object) {
					return (T) ilist.set(i, object);
				}

				@Override
				public void setAsyncList(AsyncList<T> asynList) {
				}

				@Override
				public void setSortKeys(List<ObjectSortKey> sortKeys) {
				}

			};
		} else if (list.getClass().isArray()) {
			this.alp = new AsynListProvider<T>() {

				@Override
				public boolean add(T t) {
					return false;
				}

				@Override
				public int getCount() {
					return Array.getLength(list);
				}

				@Override
				public List<T> getValues(int index, int card) {
					if (index < 0)
						index = 0;
					if (index + card > getCount())
						card = getCount();
					List<T> ret = new ArrayList<T>();
					for (int i = 0; i < card; i++) {
						ret.add((T) Array.get(list, i + index));
					}
					return ret;
				}

				@Override
				public boolean isCountActual() {
					return true;
				}

				@Override
				public T set(int i, T object) {
					Array.set(list, i, object);
					return object;
				}

				@Override
				public void setAsyncList(AsyncList<T> asynList) {
				}

				@Override
				public void setSortKeys(List<ObjectSortKey> sortKeys) {
				}

			};
		}
		this.setPageSize(25);
		// -1 makes the first size() call ask the provider.
		this.size = -1;
	}

	@Override
	public boolean add(T e) {
		boolean ret = this.alp.add(e);
		if (ret) {
			// The cached size is refreshed only when the provider accepts the element.
			this.size = this.alp.getCount();
		}
		return ret;
	}

	public void addDataChangedListener(DataChangedListener dcl) {
		if (!this.listeners.contains(dcl)) {
			this.listeners.add(dcl);
		}
	}

	public void addPageSizeToSequence(int pageSize) {
		this.pageSize.add(pageSize);
	}

	/**
	 * Scans forward from index for up to pageSize slots, stopping at the list end or the first
	 * cached slot, to get the exclusive end e. It then spends the remaining budget scanning
	 * backward, stopping at 0 or at a cached slot, which it steps past. Example: pageSize 25, size
	 * 30, nothing cached, index 20: e=30 uses 10 slots, the remaining 15 take s from 20 to 5,
	 * giving [5, 30]. If index itself is cached the result is [index+1, index], which is empty.
	 */
	private int[] calcIndexes(int index, int pageSize, AsyncListIndexes<T> indx) {
		int b;
		int e;
		for (e = index, b = 0; b < pageSize && e < this.size() && !indx.containsKey(e); e++, b++) ;
		int s;
		for (s = index, b = 0; b < pageSize - (e - index) && s > 0 && !indx.containsKey(s); s--, b++) ;
		if (indx.containsKey(s)) {
			s++;
		}
		return new int[]{s, e};
	}

	/**
	 * The old store is marked dead before it is replaced, so threads still loading into it discard
	 * their results; listeners get dataChanged(null).
	 */
	public synchronized void compromateAllData() {
		this.indxs.setDead(true);
		this.setFilling(false);
		this.setFullList(false);
		this.indxs = new AsyncListIndexes<T>();
		this.size = -1;
		for (DataChangedListener changedListener : this.listeners) {
			changedListener.dataChanged(null);
		}
	}

	/**
	 * The range is recorded in the load map during the provider call so that concurrent gets
	 * inside it wait. Returns {start, loaded count}, with count 0 when the range was empty or the
	 * provider returned null.
	 */
	private int[] fillPage(int index, int pageSize, AsyncListIndexes<T> indx) {
		int[] ind = this.calcIndexes(index, pageSize, indx);
		List<T> ret = null;
		if (ind[1] > ind[0]) {
			indx.loadAdd(ind[0], ind[1] - ind[0]);
			ret = this.alp.getValues(ind[0], ind[1] - ind[0]);
			indx.loadRemove(ind[0]);
			if (!indx.isDead() && ret != null) {
				for (int i = ind[0]; i - ind[0] < ret.size(); i++) {
					indx.put(i, ret.get(i - ind[0]));
				}
			}
		}
		return new int[]{ind[0], ret == null ? 0 : ret.size()};
	}

	@Override
	public synchronized T get(int index) {
		return this.get(index, 0, this.indxs);
	}

	public T get(final int index, final int tail, final AsyncListIndexes<T> indx) {
		// Past the end or on a dead store it yields null; size() here may query the provider.
		if (indx.isDead() || index >= this.size())
			return null;
		if (!indx.containsKey(index)) {
			// tail picks the page size from the sequence, and a negative tail uses 250. isSheduled
			// claims the range in the plan and returns false, so only the first caller goes on to
			// load it.
			if (!this.isSheduled(index,
					tail >= 0 ? this.pageSize.get(tail) : 250, indx)) {
				final int[] e1 = this.fillPage(index,
						tail >= 0 ? this.pageSize.get(tail) : 250, indx);
				if (e1[1] == 0) { // если неизвестно количество строк
					this.size = -1;
				}
				if (indx.isDead()) {
					return null;
				}
				// The loaded slots now live in indexes, so they leave the plan.
				for (int i = e1[0]; i < e1[0] + e1[1]; i++) {
					indx.planRemove(i);
				}
				// Only a top-level call (tail 0) that loaded something starts the thread; the
				// prefetch calls pass tail 1 and up, so they never start more threads.
				if (tail == 0 && e1[1] != 0) {
					new Thread() {
						@Override
						public void run() {
							// Example with sequence [25, 50, 100]: get(0) loads 0..24, then this
							// loop calls get(25,1), which loads 50 slots, and get(75,2), which
							// loads 100. With a single page size the loop does nothing.
							int actual = e1[0] + e1[1];
							if (!AsyncList.this.totalFill) {
								for (int i = 1; i < AsyncList.this.pageSize
										.size()
										&& !indx.isDead()
										&& actual < AsyncList.this.size(); actual += AsyncList.this.pageSize
										.get(i), i++) {
									AsyncList.this.get(actual, i, indx);
								}
							}
							if (AsyncList.this.totalFill
									&& !AsyncList.this.isFilling()) {
								AsyncList.this.setFilling(true);
								actual = 0;
								int i = AsyncList.this.pageSize.size() - 1;
								while (!indx.isDead() && actual < AsyncList.this.size()) {
									while (indx.containsKey(actual))
										actual++;
									if (!AsyncList.this.isSheduled(actual, AsyncList.this.pageSize.get(i),
											indx)) {
										int[] e1 = AsyncList.this.fillPage(actual, AsyncList.this.pageSize
												.get(i), indx);
										if (e1[1] == 0) // если неизвестно количество строк
											AsyncList.this.size = -1;
										for (int k = e1[0]; k < e1[0] + e1[1]; k++) {
											indx.planRemove(k);
										}
										actual += e1[1];
									} else
										actual += AsyncList.this.pageSize.get(i);
								}
								AsyncList.this.setFilling(false);
								// The list counts as full once the cached count reaches size.
								AsyncList.this.setFullList(indx.size() >= AsyncList.this.size());
							}
						}

					}.start();
				}
				this.setFullList(indx.size() >= this.size());
			} else { // следет подождать пока загрузчик зальет данные
				long b = System.currentTimeMillis();
				// Polls every 30 ms while the index is inside a range being loaded, stopping early
				// if that load finishes or the store dies.
				if (indx.loadContains(index) && !indx.isDead()) {
					do {
						if (!indx.loadContains(index) || indx.isDead())
							break;
						try {
							Thread.sleep(30);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					} while ((System.currentTimeMillis() - b) <= 1000000); // ждет окончания загрузки, но не дольше заданного времени
				} else {//проверяем на такой индекс и соответственно убираем
					if (!indx.containsKey(index) && !indx.isDead()) {
						indx.planRemove(index);// снимаем индекс из плана и загружаем его заново
						// The retry goes through get(index), so it reads the current store with
						// tail 0.
						this.get(index);
					}
				}
			}
		}
		return indx.isDead() ? null : indx.get(index);
	}

	public boolean isFullList() {
		return this.fullList;
	}

	/**
	 * Synchronized on the list, so two callers cannot both find a slot unplanned and both claim
	 * it; only uncached slots in the calcIndexes range are claimed.
	 */
	private synchronized boolean isSheduled(int value, int size,
	                                        AsyncListIndexes<T> indx) {
		if (indx.planContains(value))
			return true;
		int[] ind = this.calcIndexes(value, size, indx);
		for (int i = ind[0]; i < ind[1] && i < this.size() && !indx.containsKey(i); i++) {
			indx.planAdd(i);
		}
		return false;
	}

	@Override
	public synchronized T remove(int index) {
		this.size = -1; // размер будет заново запрошен у провайдера
		// The whole cache is cleared after the removal, so later gets reload every element from
		// the provider.
		T ret = this.indxs.remove(index);
		this.indxs.clear();
		return ret;
	}

	@Override
	public synchronized boolean remove(Object o) {
		this.size = -1; // размер будет заново запрошен у провайдера
		this.indxs.clear();
		// Always returns true after clearing the cache.
		return true;
	}

	public void removeDataChangedListener(DataChangedListener dcl) {
		this.listeners.remove(dcl);
	}

	@Override
	public T set(int index, T element) {
		// Goes straight to the provider; a cached element at that index stays as it was until the
		// cache is cleared.
		return this.alp.set(index, element);
	}

	public void addDataChangedListenerFill(DataChangedListenerFill dcl) {
		if (!this.listenersfill.contains(dcl)) {
			this.listenersfill.add(dcl);
			// A new fill listener immediately receives the current fullList state.
			dcl.dataChanged(this.fullList);
		}
	}

	public void removeDataChangedListenerFill(DataChangedListenerFill dcl) {
		this.listenersfill.remove(dcl);
	}

	protected void setFullList(boolean b) {
		boolean old = this.fullList;
		this.fullList = b;
		// Listeners hear only actual changes.
		if (old != b) {
			for (DataChangedListenerFill dcl : this.listenersfill) {
				dcl.dataChanged(b);
			}
		}

	}

	/**
	 * Resets the sequence to one size, so addPageSizeToSequence calls must come after this.
	 */
	public void setPageSize(int pageSize) {
		this.pageSize.clear();
		this.addPageSizeToSequence(pageSize);
	}

	public void setProvider(AsynListProvider<T> alp) {
		this.alp = alp;
		this.alp.setAsyncList(this);
		this.size = -1;
	}

	public void setSortKeys(List<ObjectSortKey> sortKeys) {
		// Ignored once every element is cached; setSortKeysFL always forwards.
		if (!this.isFullList()) {
			this.alp.setSortKeys(sortKeys);
		}
	}

	public void setSortKeysFL(List<ObjectSortKey> sortKeys) {
		this.alp.setSortKeys(sortKeys);
	}

	/**
	 * Read by the background thread that starts after the next first-page load.
	 */
	public void setTotalFill(boolean tf) {
		this.totalFill = tf;

	}

	@Override
	public int size() {
		// The count is cached only while the provider reports it as actual; otherwise every call
		// asks the provider.
		if (this.size < 0 || !this.alp.isCountActual()) {
			this.size = this.alp.getCount();
		}
		return this.size;
	}

	public void updateSize() {
		this.size = this.alp.getCount();
	}
	public double getRate(){
		// Fraction of elements cached, for example 25 of 100 gives 0.25; an empty list gives NaN
		// (0.0/0).
		return indxs.size()*1.0/this.size();
	}


}
