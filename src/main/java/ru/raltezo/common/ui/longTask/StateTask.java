/*
 * Progress state of a long task, written from the task's thread and read by the indicator. Every
 * accessor is synchronized on the instance.
 */
package ru.raltezo.common.ui.longTask;

/**
 * Состояние длительной задачи для индикатора хода: выполняется/остановлена, сделано current из
 * maxProgress (maxProgress null - объем неизвестен). Меняется из потока задачи.
 */
public class StateTask {

	/**
	 * The values of state: stop (0) and run (1).
	 */
	public static final int stop = 0;
	public static final int run = 1;

	private int state = stop;
	private Integer maxProgress;
	private int current;

	public synchronized int getState() {
		return state;
	}

	public synchronized void setState(int state) {
		this.state = state;
	}

	public synchronized Integer getMaxProgress() {
		return maxProgress;
	}

	public synchronized void setMaxProgress(Integer maxProgress) {
		this.maxProgress = maxProgress;
	}

	public synchronized int getCurrent() {
		return current;
	}

	public synchronized void setCurrent(int current) {
		this.current = current;
	}

	/**
	 * Increments under the lock, so concurrent increments are not lost the way a separate get and
	 * set could lose them.
	 */
	public synchronized void incCurrent() {
		current++;
	}
}
