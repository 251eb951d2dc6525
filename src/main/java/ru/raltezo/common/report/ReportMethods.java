/*
 * Copies the content at a URL into a local file, replacing any existing file. The connection comes
 * from InitializedVariable. Any IOException, from opening the URL or from writing the file, is
 * rethrown unchecked with the URL in its message.
 */
package ru.raltezo.common.report;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import ru.raltezo.common.core.InitializedVariable;

/**
 * Общие действия с готовыми отчетами.
 */
public class ReportMethods {

	/**
	 * Скачивает сформированный отчет по адресу в файл (через прокси клиента, если он задан).
	 */
	public static void downloadFile(String url, String fileName) {
		try (InputStream in = InitializedVariable.getCurrentConnection(new URL(url)).getInputStream()) {
			Files.copy(in, new File(fileName).toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException("Ошибка загрузки " + url, e);
		}
	}
}
