/*
 * Sends an SMS by calling an HTTP gateway whose base URL, credentials and query template come from
 * SysProperties, through one shared instance from getInstance. sendSMS checks configuration first,
 * then phone, then message. It fills the template with URL-encoded values and reads the gateway's
 * reply. It returns 0 on success, -1 for missing configuration, -2 for no phone, -3 for no
 * message, -4 for no reply, -5 for a reply mentioning fail or error, and -9 on an I/O exception.
 */
package ru.branerix.common;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.log4j.Logger;

import ru.branerix.ws.objects.InvocationContext;

public class SendSMS {

	static final Logger logger = Logger.getLogger(SendSMS.class);
	private static final SendSMS send = new SendSMS();

	public static final SendSMS getInstance() {
		return send;
	}

	private SendSMS() {
	}

	public Integer sendSMS(final InvocationContext context, final String phone, final String message) {

		try {

			logger.debug(new StringBuilder("transfer SMS to ").append(phone).append(" : ").append(message).toString());

			String url = SysProperties.getProperty("send.sms.url", null);
			String username = SysProperties.getProperty("send.sms.username", null);
			String password = SysProperties.getProperty("send.sms.password", null);
			String template = SysProperties.getProperty("send.sms.template", null);
			if ((url == null) || (username == null) || (password == null) || url.trim().equals("") || username.trim().equals("") || password.trim().equals("") || (template == null)
					|| template.trim().equals("")) {

				logger.error("Null: url or username or password or template");
				return -1;
			}

			if ((phone == null) || phone.trim().equals("")) {
				logger.error("No phone to send sms");
				return -2;
			}

			if ((message == null) || message.trim().equals("")) {
				logger.error("No message to send sms");
				return -3;
			}

			// send SMS
			String urlStr = url.concat(String.format(template, URLEncoder.encode(username, "UTF-8"), URLEncoder.encode(password, "UTF-8"), URLEncoder.encode(phone.trim(), "UTF-8"), URLEncoder
					.encode(message.trim(), "UTF-8")));
			logger.debug(new StringBuilder("urlSMS = ").append(url).toString());
			String rez = FileUtils.load2StringFromInternet(urlStr);

			if (rez == null) {
				logger.error(new StringBuilder("answer null from ").append(url).toString());
				return -4;
			} else if ((rez.toLowerCase().indexOf("fail") > -1) || (rez.toLowerCase().indexOf("error") > -1)) {
				logger.error(new StringBuilder("answer from ").append(url).append(" error: ").append(rez).toString());
				return -5;
			}

			return 0;

		} catch (IOException e) {
			logger.error(e.getMessage(), e);
			e.printStackTrace();
			return -9;
		}
	}
}
