/*
 * Runs an action's work on CompletableFuture's default async executor instead of the calling
 * thread. The action function turns the message and context into a result. Then success or fail is
 * called with the context, and the optional after hook runs once that handling ends. Callbacks
 * come from the constructor or setActions, and the hooks come from setBeforeAndAfterActions.
 */
package ru.branerix.beanviewer.viewer;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import ru.branerix.beanviewer.viewer.action.AbstractContext;

public class AsyncBVA<E, T extends AbstractContext<?>> extends BeanViewerAction<T> {
	
	private BiConsumer<E, T> success;

	private BiFunction<Object, T, E> action;

	private BiConsumer<Throwable, T> fail;
	
	private Runnable before; 
	private Runnable after;
	
	public AsyncBVA(BiFunction<Object, T, E> action, BiConsumer<E, T> success, BiConsumer<Throwable, T> fail) {
		this.success = success;
		this.action = action;
		this.fail = fail;
	}
	
	public AsyncBVA() {
		super();
	}

	public void setActions(BiFunction<Object, T, E> action, BiConsumer<E, T> success, BiConsumer<Throwable, T> fail) {
		this.success = success;
		this.fail = fail;
		this.action = action;
	}

	@Override
	public void actionPerformed(Object message) {
		if (before != null) {
			// The before hook is started on its own and is not awaited, so it may still be
			// running, or not yet started, when action begins.
			CompletableFuture.runAsync(before);
		}
		CompletableFuture<Object> act = CompletableFuture.supplyAsync(() -> action.apply(message, getContext())).handle((v, e) -> {
			// The exception arrives wrapped in a CompletionException. When fail is null, the
			// success branch runs instead, with a null result.
			if (e != null && fail != null) {
				fail.accept(e, getContext());
			} else if (success != null) {
				success.accept(v, getContext());
			}
			return "";
		});
		
		if (after != null) {
			// The after hook is chained to the handled future, so it also runs when action threw.
			act.thenRun(after);
		}
	}
	
	public void setBeforeAndAfterActions(Runnable before, Runnable after) {
		this.before = before;
		this.after = after;
	}
	
}
