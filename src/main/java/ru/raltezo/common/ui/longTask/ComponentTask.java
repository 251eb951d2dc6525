/*
 * A Swing progress bar that shows a StateTask, which another thread updates. refresh reads the
 * task's state, maximum and current count. While the task runs, it keeps a 300 ms Swing Timer
 * going that calls refresh again, and it stops the timer once the task is no longer running.
 * ViewerStateProgressBar puts the bar into a form as a field whose value is the StateTask.
 */
package ru.raltezo.common.ui.longTask;

import javax.swing.JComponent;
import javax.swing.JProgressBar;
import javax.swing.Timer;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Индикатор хода длительной задачи: пока задача выполняется, показывает ее состояние, опрашивая
 * его по таймеру (задача меняет состояние в своем потоке).
 */
public class ComponentTask extends JProgressBar {

	private static final long serialVersionUID = 1L;

	private StateTask task;

	/**
	 * A Swing Timer fires on the event thread, so refresh can update the bar directly.
	 */
	private final Timer timer = new Timer(300, e -> refresh());

	public ComponentTask() {
		setStringPainted(true);
		setString("");
	}

	public void setTask(StateTask task) {
		this.task = task;
		refresh();
	}

	public StateTask getTask() {
		return task;
	}

	void refresh() {
		// Each task value is read through StateTask's synchronized getters, but the reads are
		// separate calls.
		boolean running = task != null && task.getState() == StateTask.run;
		Integer max = task == null ? null : task.getMaxProgress();
		// A running task with an unknown volume (a null maximum) shows an indeterminate bar.
		setIndeterminate(running && max == null);
		// A null or non-positive maximum becomes 1, which keeps the bar's range valid.
		setMaximum(max == null || max <= 0 ? 1 : max);
		// The value is capped at the maximum. Example: current 12 with a maximum of 10 shows 10.
		setValue(task == null || max == null ? 0 : Math.min(task.getCurrent(), getMaximum()));
		// Example: current 3 of 10 shows "3 / 10". The text is empty when the task is stopped or
		// its volume is unknown.
		setString(running && max != null ? task.getCurrent() + " / " + max : "");
		// The timer runs only while the task does. The refresh call that sees the stop also stops
		// the timer and shows the final state.
		if (running && !timer.isRunning())
			timer.start();
		else if (!running)
			timer.stop();
	}

	/**
	 * Поле формы со свойством StateTask.
	 */
	public static class ViewerStateProgressBar<T> extends FieldViewer<T> implements SwingItem {

		private final ComponentTask component = new ComponentTask();

		public ViewerStateProgressBar(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		@SuppressWarnings("unchecked")
		public T getComponent(boolean isSelected, boolean hasFocus) {
			// The progress bar itself is the field's component.
			return (T) (JComponent) component;
		}

		@Override
		public Object getValue() {
			return component.getTask();
		}

		@Override
		public void setValue(Object value) {
			component.setTask((StateTask) value);
		}

		/**
		 * Left empty: the field is display-only and reports no value changes.
		 */
		@Override
		public void setChangeValueAction(BeanViewerAction<ViewerContext> action) {
		}
	}
}
