/*
 * Small client helpers: hashing a password for the server, downloading a URL to a temporary file,
 * and printing a file through the desktop's print action.
 */
package ru.raltezo.common.utils;

import java.awt.Desktop;
import java.awt.print.PrinterException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import ru.raltezo.common.report.ReportMethods;

public class MiscUtils {

	/**
	 * Пароль в том виде, в каком он передается серверу: MD5 в Base64.
	 */
	public static String encryptField(String field) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// A 16-byte MD5 digest always encodes to 24 Base64 characters; a null field throws
			// here.
			return Base64.getEncoder().encodeToString(md.digest(field.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Скачивает файл по адресу во временный файл (с тем же расширением); возвращает его путь.
	 */
	public static String fileDownloadFromUrl(String url) {
		try {
			String name = new URL(url).getPath();
			int dot = name.lastIndexOf('.');
			// The suffix is kept only if the last dot comes after the last slash. "/r/out.pdf"
			// gives ".pdf", while "/a.b/out" gives none and createTempFile then uses ".tmp".
			// getPath leaves out any query string.
			File file = File.createTempFile("report", dot > name.lastIndexOf('/') ? name.substring(dot) : null);
			ReportMethods.downloadFile(url, file.getAbsolutePath());
			return file.getAbsolutePath();
		} catch (IOException e) {
			// A malformed URL is also an IOException and is rethrown unchecked here.
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Печать файла на принтер по умолчанию без диалога.
	 */
	public static void printImmediately(String fileName) throws FileNotFoundException, IOException, PrinterException {
		File file = new File(fileName);
		// Checked first so that a missing file is reported with its name.
		if (!file.exists())
			throw new FileNotFoundException(fileName);
		Desktop.getDesktop().print(file);
	}
}
