/*
 * Builds an AsyncBVA whose failure handler ignores the exception. It shows a warning with the
 * given error text and an OK button through the viewer's UI factory.
 */
package ru.branerix.beanviewer.viewer;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.action.AbstractContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class AsyncBVAWithErrorInfo<E, T extends AbstractContext<?>> extends AsyncBVA<E, T> {

	public AsyncBVAWithErrorInfo(BiFunction<Object, T, E> action, BiConsumer<E, T> success, String error) {
		// The context is cast to ViewerContext only when a failure is handled, so another context
		// type fails only at that point.
		setActions(action, success, (t, c) -> ((ViewerContext)c).getPresentator().getViewer().getFactory().runMessageEx(new WarningMessage(error), new MessageOKButton()));
	}
	
	public AsyncBVAWithErrorInfo() {
		super();
	}

}
