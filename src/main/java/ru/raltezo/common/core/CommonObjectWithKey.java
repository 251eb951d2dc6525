/*
 * Base for form objects that carry their page key; the key can be reassigned after construction.
 */
package ru.raltezo.common.core;

/**
 * Объект формы, знающий ключ своей страницы (подключения, рабочего места).
 */
public class CommonObjectWithKey {

	private String keyPage;

	public CommonObjectWithKey(String keyPage) {
		this.keyPage = keyPage;
	}

	public String getKeyPage() {
		return keyPage;
	}

	public void setKeyPage(String keyPage) {
		this.keyPage = keyPage;
	}
}
