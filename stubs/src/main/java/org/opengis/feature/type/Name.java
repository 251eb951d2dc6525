package org.opengis.feature.type;

/** Stand-in for the OpenGIS qualified name; here just a local part. */
public class Name {
	private final String localPart;

	public Name(String localPart) {
		this.localPart = localPart;
	}

	public String getLocalPart() {
		return localPart;
	}

	@Override
	public String toString() {
		return localPart;
	}
}
