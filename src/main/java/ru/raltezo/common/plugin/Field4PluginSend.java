/*
 * Describes one field of the plugin parameter form: the variable kind, title, optional flag and
 * variable name. Equality and hash code use only the kind and the title. Fields of different
 * plugins that share that pair therefore count as one in hash-based collections and comparisons.
 */
package ru.raltezo.common.plugin;

import java.util.Objects;

/**
 * Поле формы ввода параметров плагина: вид переменной (код в PluginsVariableFactory), заголовок,
 * необязательность (1 - необязательное) и имя переменной. Поля разных плагинов с одинаковыми видом и
 * заголовком равны и показываются на форме один раз.
 */
public class Field4PluginSend {

	private final Integer indVariable;
	private final String title;
	private final Integer optional;
	private final String varName;

	public Field4PluginSend(Integer indVariable, String title) {
		// The short form leaves optional and varName null.
		this(indVariable, title, null, null);
	}

	public Field4PluginSend(Integer indVariable, String title, Integer optional, String varName) {
		this.indVariable = indVariable;
		this.title = title;
		this.optional = optional;
		this.varName = varName;
	}

	public Integer getIndVariable() {
		return indVariable;
	}

	public String getTitle() {
		return title;
	}

	public Integer getOptional() {
		return optional;
	}

	public String getVarName() {
		return varName;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Field4PluginSend))
			return false;
		Field4PluginSend f = (Field4PluginSend) obj;
		// optional and varName are ignored, so two fields that differ only in those values are
		// equal.
		return Objects.equals(indVariable, f.indVariable) && Objects.equals(title, f.title);
	}

	@Override
	public int hashCode() {
		return Objects.hash(indVariable, title);
	}
}
