/*
 * Sends an activation code by email as a Runnable task, so a thread or executor can run it apart
 * from the caller. The constructor captures the context, recipient, code and project name. run
 * builds a short HTML body: the code, then a thin rule and a small italic footnote. It passes that
 * body to the shared SendEMail instance and logs a negative result or any exception instead of
 * throwing.
 */
package ru.branerix.common;

import javax.mail.Address;
import javax.mail.internet.InternetAddress;

import org.apache.log4j.Logger;

import ru.branerix.ws.objects.InvocationContext;

public class SendActivationCode implements Runnable {

	private static final Logger logger = Logger.getLogger(SendActivationCode.class);

	protected String email;
	protected String code;
	protected String projectName;
	protected InvocationContext ctx;
	SendEMail sendEMail = SendEMail.getInstance();

	public SendActivationCode(final InvocationContext context, final String email, final String code, final String projectName) {
		super();
		this.email = email;
		this.code = code;
		this.projectName = projectName;
		this.ctx = context;
	}

	@Override
	public void run() {
		try {
			StringBuilder sb = new StringBuilder("Код активации - ");
			sb = sb.append(code);
			sb = sb.append("<br><br><br>").append("<hr size=\"1\">");
			sb = sb.append("<em> <p style=\"font-size:12px\"> P.S. Письмо отправлено роботом, отвечать на него бесполезно - он читать не умеет.</p></em>");
			String message = sb.toString();

			logger.debug(new StringBuilder("email:").append(email).toString());
			// The address is trimmed before parsing, and a malformed one throws into the catch
			// below; no attachment part is passed.
			Integer rez = sendEMail.sendEMail(this.ctx, new Address[] { new InternetAddress(email.trim()) }, "Код активации в " + projectName, message, null);
			// SendEMail returns 0 after sending and -9 after any failure, so a negative value
			// means the mail did not go out.
			if (rez < 0) {
				logger.error(new StringBuilder("Send email result code: ").append(rez).append(" for email:").append(email).toString());
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}
}
