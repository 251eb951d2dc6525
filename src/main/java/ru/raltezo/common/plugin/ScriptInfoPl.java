/*
 * Collects facts about one function in an SQL script: the file, function name, argument text and
 * count, and the version, date and author from a version comment line. An argument list may span
 * several lines. addStrArgs appends each line while isArgsNotFull still finds no closing
 * parenthesis. getInParameterCount and parseInfo use the patterns and the counter in
 * GetVersionScriptsButton.
 */
package ru.raltezo.common.plugin;

import java.util.regex.Matcher;

/**
 * Сведения о функции SQL-скрипта: файл, имя функции, ее аргументы и число входных, а из строки
 * версии ("-- ver. 1.2 05.03.2020 Автор") - версия, дата и автор; hash - хэш тела функции.
 */
public class ScriptInfoPl {

	private String fileName;
	private String funcName;
	private String args;
	private int argCount;
	private String ver;
	private String sdate;
	private String author;
	private String hash;

	public ScriptInfoPl() {
	}

	public ScriptInfoPl(String fileName) {
		this.fileName = fileName;
	}

	/** Список аргументов начат, но еще не закрыт ")". */
	public boolean isArgsNotFull() {
		// Null args means the list has not started yet, so it does not count as unfinished.
		return args != null && args.indexOf(')') < 0;
	}

	public void addStrArgs(String s) {
		// Lines after the first are trimmed and joined with one space, so "f(a int," followed by "
		// b int)" gives "f(a int, b int)".
		args = args == null ? s : args + " " + s.trim();
	}

	/** Считает и запоминает число входных аргументов. */
	public int getInParameterCount() {
		// Also overwrites argCount, so getArgCount holds the count only after this has run.
		argCount = GetVersionScriptsButton.getInParameterCount(args);
		return argCount;
	}

	/** Разбирает строку версии: версия - за "ver", затем дата и автор. */
	public void parseInfo(String info) {
		Matcher m = GetVersionScriptsButton.pat_vers.matcher(info);
		// A line without a version match leaves the version, date and author unchanged.
		if (!m.find())
			return;
		String[] v = m.group().trim().split("\\s+");
		// The version is the last word of the matched text.
		ver = v[v.length - 1];
		String rest = info.substring(m.end()).trim();
		Matcher d = GetVersionScriptsButton.pat_date.matcher(rest);
		if (d.find()) {
			sdate = d.group();
			rest = rest.substring(d.end()).trim();
		}
		// Whatever follows the version and the optional date is the author, which may be empty.
		author = rest;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFuncName() {
		return funcName;
	}

	public void setFuncName(String funcName) {
		this.funcName = funcName;
	}

	public String getArgs() {
		return args;
	}

	public void setArgs(String args) {
		this.args = args;
	}

	public int getArgCount() {
		return argCount;
	}

	public void setArgCount(int argCount) {
		this.argCount = argCount;
	}

	public String getVer() {
		return ver;
	}

	public void setVer(String ver) {
		this.ver = ver;
	}

	public String getSdate() {
		return sdate;
	}

	public void setSdate(String sdate) {
		this.sdate = sdate;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getHash() {
		return hash;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}
}
