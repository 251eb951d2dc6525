/*
 * JAXB writes each list item as its own profile element, with no extra wrapper; a null list writes
 * none.
 */
package ru.raltezo.cartography.importdata.medical.exportmu;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;

/**
 * Wrapper of an institution's profile elements.
 */
public class Profiles {

	private List<Profile> profile;

	@XmlElement
	public List<Profile> getProfile() {
		return profile;
	}

	public void setProfile(List<Profile> profile) {
		this.profile = profile;
	}
}
