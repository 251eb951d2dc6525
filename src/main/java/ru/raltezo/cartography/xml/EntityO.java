/*
 * Plain holder with no checks. desc is stored and returned by reference, and the boxed index and
 * parent read null until they are set.
 */
package ru.raltezo.cartography.xml;

/**
 * One element of the XML file being edited: its tag name, a description taken from its name or
 * description attribute, its attributes, its own index and the index of its parent (-1 at the top).
 */
public class EntityO {
	private String nameO;
	private String description;
	private KeyValueO[] desc;
	private Integer index;
	/**
	 * A null here means never set, unlike the -1 used for a top element.
	 */
	private Integer parent;

	public String getNameO() {
		return nameO;
	}

	public void setNameO(String nameO) {
		this.nameO = nameO;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public KeyValueO[] getDesc() {
		return desc;
	}

	public void setDesc(KeyValueO[] desc) {
		this.desc = desc;
	}

	public Integer getIndex() {
		return index;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}

	public Integer getParent() {
		return parent;
	}

	public void setParent(Integer parent) {
		this.parent = parent;
	}
}
