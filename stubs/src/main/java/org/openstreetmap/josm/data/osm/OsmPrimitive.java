package org.openstreetmap.josm.data.osm;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for JOSM's OsmPrimitive: id, tags and the modified/deleted state. A new primitive has
 * id 0 until setOsmId gives it the id stored on the server. As in JOSM, changes made through these
 * methods do not mark it modified (the editor's commands do).
 */
public abstract class OsmPrimitive implements IPrimitive {
	private final Map<String, String> keys = new LinkedHashMap<String, String>();
	private long id;
	private boolean modified, deleted;

	public long getId() {
		return id;
	}

	public void setOsmId(long id, int version) {
		// Version is ignored here; JOSM stores it and rejects values below 1.
		this.id = id;
	}

	public boolean isModified() {
		return modified;
	}

	public void setModified(boolean modified) {
		this.modified = modified;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public boolean isTagged() {
		return !keys.isEmpty();
	}

	public Map<String, String> getKeys() {
		return new HashMap<String, String>(keys);
	}

	public String get(String key) {
		return keys.get(key);
	}

	public void put(String key, String value) {
		keys.put(key, value);
	}

	public void remove(String key) {
		keys.remove(key);
	}
}
