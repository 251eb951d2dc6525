/*
 * Wraps a Gson JsonObject parsed once in the constructor; every getter goes through get, which
 * rejects missing keys and JSON null alike.
 */
package ru.branerix.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Объект JSON, разобранный из текста; значения читаются по ключу. Отсутствующий ключ или значение
 * не того типа дают RuntimeException.
 */
public class JSONObject {

	private final JsonObject obj;

	public JSONObject(String source) {
		// Text whose top level is not an object fails here, not at the first getter.
		this.obj = JsonParser.parseString(source).getAsJsonObject();
	}

	private JsonElement get(String key) {
		JsonElement e = obj.get(key);
		if (e == null || e.isJsonNull()) {
			throw new RuntimeException("JSONObject[" + key + "] not found.");
		}
		return e;
	}

	public int getInt(String key) {
		return get(key).getAsInt();
	}

	public String getString(String key) {
		return get(key).getAsString();
	}
}
