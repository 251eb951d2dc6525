/*
 * The setters configure one SMTP account; each send builds a fresh Session from the current
 * fields, so later setter calls take effect on the next letter.
 */
package ru.branerix.mail;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends a report as a plain text letter through an SMTP server; the server asks for the login and
 * password only when a login is given.
 */
public class TextMailSender implements Sender {
    private String host;
    /**
     * 25 is the standard SMTP port, used unless setPort changes it.
     */
    private int port = 25;
    private String login;
    private String password;
    private String mailTo;
    private String mailFrom;

    @Override
    public void send(String subject, String body) throws Exception {
        Properties props = new Properties();
        props.put("mail.smtp.host", host);
        props.put("mail.smtp.port", String.valueOf(port));
        // A null or empty login turns authentication off, and the password is then ignored.
        boolean auth = login != null && !login.isEmpty();
        props.put("mail.smtp.auth", String.valueOf(auth));
        MimeMessage message = new MimeMessage(Session.getInstance(props, !auth ? null : new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                // Reads the fields when the server asks for them, not when send started.
                return new PasswordAuthentication(login, password);
            }
        }));
        // Without mailFrom, no sender address is set on the message here.
        if (mailFrom != null && !mailFrom.isEmpty()) {
            message.setFrom(new InternetAddress(mailFrom));
        }
        // mailTo may list several addresses separated by commas.
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(mailTo));
        message.setSubject(subject, "UTF-8");
        message.setText(body, "UTF-8");
        // Connects, sends and closes in one call; a MessagingException reaches the caller through
        // send's throws clause.
        Transport.send(message);
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMailTo(String mailTo) {
        this.mailTo = mailTo;
    }

    public void setMailFrom(String mailFrom) {
        this.mailFrom = mailFrom;
    }
}
