/*
 * Keeps a shared list of open Closeable stores and closes them all in one call.
 */
package ru.raltezo.common.ui.cache;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Открытые хранилища данных клиента по месяцам; при выходе из программы закрываются все.
 */
public class MonthBrick {

	private static final List<Closeable> bricks = new ArrayList<Closeable>();

	public static synchronized void close() {
		for (Closeable c : bricks)
			try {
				// Each store is closed on its own. A failure is logged and the rest still close,
				// then the list is emptied.
				c.close();
			} catch (Exception e) {
				Logger.getLogger(MonthBrick.class).error(e.getMessage(), e);
			}
		bricks.clear();
	}
}
