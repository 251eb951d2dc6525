/*
 * Holds one device parameter as a small value object. Equality and hash use only group and index,
 * so renaming it through setName never moves it in a map or set.
 */
package ru.raltezo.vms.ui.tracks.parameterdevice;

/**
 * A device parameter shown on the track graphs: its name, its group (an: -1 built-in values, 1
 * analog inputs, 0 discrete inputs) and its index in the group. Two parameters are equal when
 * group and index are.
 */
public class Parameter {

	private String name;
	private int index;
	private int an;

	public Parameter(String name, int index, int an) {
		this.name = name;
		this.index = index;
		this.an = an;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getIndex() {
		return index;
	}

	public int getAn() {
		return an;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Parameter && ((Parameter) obj).index == index && ((Parameter) obj).an == an;
	}

	@Override
	public int hashCode() {
		// Equal parameters share group and index, so they always hash alike. For example, group -1
		// and index 2 give 31 * -1 + 2 = -29.
		return 31 * an + index;
	}
}
