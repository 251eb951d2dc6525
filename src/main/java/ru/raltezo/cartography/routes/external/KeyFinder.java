/*
 * ContentHandler that remembers the key of the current entry and tests each primitive against
 * matchKey. Returning false from primitive halts the parse and keeps the value.
 */
package ru.raltezo.cartography.routes.external;

import org.json.simple.parser.ContentHandler;

/**
 * Stops the JSON parser at the first primitive value whose entry key is the match key and keeps
 * that value; with resumable parsing the caller may go on to the next match.
 */
public class KeyFinder implements ContentHandler {
	private Object value;
	private boolean found = false;
	private String key;
	private String matchKey;

	public void setMatchKey(String matchKey) {
		this.matchKey = matchKey;
	}

	public Object getValue() {
		return value;
	}

	public boolean isFound() {
		return found;
	}

	public void setFound(boolean found) {
		this.found = found;
	}

	public void startJSON() {
		// value is not reset, so read it only when isFound is true.
		found = false;
	}

	public void endJSON() {
	}

	public boolean startObject() {
		return true;
	}

	public boolean endObject() {
		return true;
	}

	public boolean startObjectEntry(String key) {
		// key is one field, not a stack: in {"a":[{"b":1},5]} the 5 is not seen as under a,
		// because the inner entry clears key.
		this.key = key;
		return true;
	}

	public boolean endObjectEntry() {
		key = null;
		return true;
	}

	public boolean startArray() {
		return true;
	}

	public boolean endArray() {
		return true;
	}

	public boolean primitive(Object value) {
		if (key != null && key.equals(matchKey)) {
			this.value = value;
			found = true;
			return false;
		}
		return true;
	}
}
