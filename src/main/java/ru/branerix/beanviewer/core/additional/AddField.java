/*
 * Immutable record: every value is set once in the constructor and only read afterwards, and no
 * setters exist.
 */
package ru.branerix.beanviewer.core.additional;

/**
 * Description of an additional field of a class, defined outside the code: its name, place,
 * title, whether it is required, and the viewer that shows it (properties[0] is the viewer class,
 * the optional properties[1] the class of its value).
 */
public class AddField {
	private String name;
	private int npp;
	private boolean required;
	private String title;
	private Class<?> classObj;
	private Long id;
	/**
	 * The array is kept and returned as passed, not copied, so changes a caller makes to it show
	 * through getProperties.
	 */
	private Object[] properties;

	public AddField(String name, int npp, boolean required, String title, Class<?> classObj, Long id, Object[] properties) {
		this.name = name;
		this.npp = npp;
		this.required = required;
		this.title = title;
		this.classObj = classObj;
		this.id = id;
		this.properties = properties;
	}

	public String getName() {
		return name;
	}

	public int getNpp() {
		return npp;
	}

	public boolean isRequired() {
		return required;
	}

	public String getTitle() {
		return title;
	}

	public Class<?> getClassObj() {
		return classObj;
	}

	public Long getId() {
		return id;
	}

	public Object[] getProperties() {
		return properties;
	}
}
