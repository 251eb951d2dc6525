/*
 * Sends HTML mail through an authenticated SMTP session with STARTTLS, reading connection and
 * sender settings from SysProperties on every call, and exposes one shared instance through
 * getInstance. Both send methods build a fresh Session, then set the sender, recipients and UTF-8
 * subject. They wrap the caller's HTML fragment in a full XHTML page and send it as a multipart
 * message. sendEMail can add a prepared attachment part, while sendEMailWithPicture appends an img
 * tag pointing at a path. Each returns 0 on success and -9 after logging any exception.
 */
package ru.branerix.common;

import java.util.Date;
import java.util.Properties;

import javax.mail.Address;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.log4j.Logger;

import ru.branerix.ws.objects.InvocationContext;

public class SendEMail {
	// settings read from SysProperties:
	// notification.smtp.email
	// notification.smtp.userTitle
	// mail.smtp.host
	// mail.smtp.port
	// smtp.authentication.userName
	// smtp.authentication.password

	static final Logger logger = Logger.getLogger(SendEMail.class);
	/**
	 * Created once when the class loads; the instance has no fields, so each call reads its
	 * settings afresh.
	 */
	private static final SendEMail send = new SendEMail();

	public static final SendEMail getInstance() {
		return send;
	}

	private SendEMail() {
	}

	public Integer sendEMail(final InvocationContext ctx, final Address[] address, final String subject, final String mess, final MimeBodyPart attachPart) {

		try {
			Properties mailProps = new Properties();
			// The host has no fallback; if the lookup yields null, Properties.put throws
			// NullPointerException, which the catch turns into -9.
			mailProps.put("mail.smtp.host", SysProperties.getProperty("mail.smtp.host", null));
			// Port falls back to 25 when not configured.
			mailProps.put("mail.smtp.port", SysProperties.getProperty("mail.smtp.port", "25"));
			mailProps.put("mail.smtp.auth", "true");
			mailProps.put("mail.smtp.starttls.enable", "true");

			// The credentials are read only when the transport asks for them during sending, so
			// their current values are used at that moment.
			Session mailSession = Session.getInstance(mailProps, new Authenticator() {
				@Override
				protected PasswordAuthentication getPasswordAuthentication() {
					String userName = SysProperties.getProperty("smtp.authentication.userName", null);
					String psw = SysProperties.getProperty("smtp.authentication.password", null);
					return new PasswordAuthentication(userName, psw);
				}
			});

			MimeMessage message = new MimeMessage(mailSession);
			InternetAddress from = null;
			String emailFrom = SysProperties.getProperty("notification.smtp.email", null);
			String person = SysProperties.getProperty("notification.smtp.userTitle", null);

			// Without a display title the From header carries only the address; with one it reads
			// as the title followed by the address in angle brackets.
			if (person == null) {
				from = new InternetAddress(emailFrom);
			} else {
				from = new InternetAddress(emailFrom, person);
			}

			message.setFrom(from);
			message.setRecipients(Message.RecipientType.TO, address);
			// Encoding the subject as UTF-8 keeps non-ASCII text intact in the header.
			message.setSubject(subject, "UTF-8");

			// The caller's fragment goes in unchanged between the body tags, and the subject is
			// repeated as the page title.
			StringBuilder msgText = new StringBuilder("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\" xml:lang=\"en\" lang=\"en\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />");
			msgText.append("<title>").append(subject).append("</title>");
			msgText.append("</head><body>");
			msgText.append(mess);
			msgText.append("</body></html>");

			Multipart mp = new MimeMultipart();
			MimeBodyPart mbp1 = new MimeBodyPart();
			mbp1.setHeader("Content-type", "text/html");
			// The explicit UTF-8 charset on the part matches the meta tag in the page head.
			mbp1.setContent(msgText.toString(), "text/html;charset=\"utf-8\"");
			mp.addBodyPart(mbp1);

			// With a null attachment the message carries only the HTML part.
			if (attachPart != null) {
				mp.addBodyPart(attachPart);
			}

			message.setContent(mp);
			message.setSentDate(new Date());
			// Transport.send connects, authenticates through the session's authenticator and
			// throws on failure; that exception becomes -9 below.
			Transport.send(message);

			return 0;

		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			// Every failure maps to this one code, so the cause is found only in the log.
			return -9;
		}
	}

	/**
	 * Follows the same steps as sendEMail but takes no attachment part. After the message it adds
	 * three line breaks and an img element whose src is imagePath, so the image is referenced by
	 * location rather than embedded.
	 */
	public Integer sendEMailWithPicture(final InvocationContext ctx, final Address[] address, final String subject, final String mess, final String imagePath) {

		try {
			Properties mailProps = new Properties();
			mailProps.put("mail.smtp.host", SysProperties.getProperty("mail.smtp.host", null));
			mailProps.put("mail.smtp.port", SysProperties.getProperty("mail.smtp.port", "25"));
			mailProps.put("mail.smtp.auth", "true");
			mailProps.put("mail.smtp.starttls.enable", "true");

			Session mailSession = Session.getInstance(mailProps, new Authenticator() {
				@Override
				protected PasswordAuthentication getPasswordAuthentication() {
					String userName = SysProperties.getProperty("smtp.authentication.userName", null);
					String psw = SysProperties.getProperty("smtp.authentication.password", null);
					return new PasswordAuthentication(userName, psw);
				}
			});

			MimeMessage message = new MimeMessage(mailSession);
			InternetAddress from = null;
			String emailFrom = SysProperties.getProperty("notification.smtp.email", null);
			String person = SysProperties.getProperty("notification.smtp.userTitle", null);

			if (person == null) {
				from = new InternetAddress(emailFrom);
			} else {
				from = new InternetAddress(emailFrom, person);
			}

			message.setFrom(from);
			message.setRecipients(Message.RecipientType.TO, address);
			message.setSubject(subject, "UTF-8");

			StringBuilder msgText = new StringBuilder("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\" xml:lang=\"en\" lang=\"en\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />");
			msgText.append("<title>").append(subject).append("</title>");
			msgText.append("</head><body>");
			msgText.append(mess);
			msgText.append("<br><br><br>").append("<img src=\"").append(imagePath).append("\">");
			msgText.append("</body></html>");

			Multipart mp = new MimeMultipart();
			MimeBodyPart mbp1 = new MimeBodyPart();
			mbp1.setHeader("Content-type", "text/html");
			mbp1.setContent(msgText.toString(), "text/html;charset=\"utf-8\"");
			mp.addBodyPart(mbp1);

			message.setContent(mp);
			message.setSentDate(new Date());
			Transport.send(message);

			return 0;

		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return -9;
		}
	}

}
