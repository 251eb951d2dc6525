/*
 * Logs every unhandled throwable and, when a display exists, shows it in a dialog with an OK
 * button. For a SOAPException with a fault code, the dialog shows the text MessagesUtils gives for
 * that code.
 */
package ru.raltezo.common.client.application;

import java.awt.GraphicsEnvironment;

import org.apache.log4j.Logger;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.utils.MessagesUtils;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.ExceptionMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.client.soap.SOAPException;

/**
 * Ошибка, не обработанная на месте: в журнал и пользователю (сообщение сервера - по его коду).
 */
public class ErrorHandler {

	private static final Logger logger = Logger.getLogger(ErrorHandler.class);

	public static void error(Throwable e) {
		logger.error(e.getMessage(), e);
		// In a headless run, handling stops after logging.
		if (GraphicsEnvironment.isHeadless())
			return;
		// A null message becomes the text "null".
		String text = String.valueOf(e.getMessage());
		if (e instanceof SOAPException && ((SOAPException) e).getFaultCode() != null)
			text = MessagesUtils.formatMessage(((SOAPException) e).getFaultCode());
		// Falls back to the Swing singleton when the application factory is not yet set.
		UIFactory<?> factory = InitializedVariable.factory != null ? InitializedVariable.factory : SwingFactory.getInstance();
		// ExceptionMessage takes an Exception, so Errors and other throwables are wrapped.
		factory.runMessageEx(new ExceptionMessage("Ошибка", e instanceof Exception ? (Exception) e : new Exception(e), text),
				new BeanViewerAction[] { new MessageOKButton() });
	}
}
