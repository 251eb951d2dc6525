/*
 * Implements Sender without mail: send opens an info message built from the subject, a fixed
 * notice that mail is not set up and the report body, with a single OK button.
 */
package ru.branerix.mail;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;

/**
 * Sender used while no mail server is set up: it sends nothing and shows the report to the user
 * instead.
 */
public class StubReportSender implements Sender {
    private UIFactory<?> factory;

    public StubReportSender(UIFactory<?> factory) {
        this.factory = factory;
    }

    @Override
    public void send(String subject, String body) {
        factory.runMessageEx(new InfoMessage(subject, "Отправка почты не настроена, отчет не отправлен:", body),
                new MessageOKButton());
    }
}
