/*
 * Holds what the pattern sheet declares for one numbered query: its function names, its title, end
 * and detail rows, and its groups by integer index. PatternParser appends rows to these lists in
 * sheet order. It creates groups on first reference through getGroupByIndex.
 */
package ru.branerix.frc.xls.schema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.apache.poi.hssf.usermodel.HSSFRow;

public class QueryTemplateSchema {
	// функции, вычисляемые на уровне запроса
	private HashSet <String> functions = new HashSet <String> ();
	// группы запроса по индексу
	private HashMap <Integer, GroupTemplateSchema> groups = new HashMap <Integer, GroupTemplateSchema> ();
	// токены, отмечающие шапку запроса
	private ArrayList <HSSFRow> titleRows = new ArrayList <HSSFRow> ();
	// токены, ограничивающие запрос с конца
	private ArrayList <HSSFRow> endRows = new ArrayList <HSSFRow> ();
	// Детальные стороки
	private ArrayList <HSSFRow> detailRows = new ArrayList<HSSFRow> ();
	
	
	

	public ArrayList<HSSFRow> getDetailRows() {
		return detailRows;
	}

	public void setDetailRows(ArrayList<HSSFRow> detailRows) {
		this.detailRows = detailRows;
	}

	public ArrayList <HSSFRow> getTitleRows() {
		return titleRows;
	}

	public void setTitleRows(ArrayList <HSSFRow> titleRows) {
		this.titleRows = titleRows;
	}

	public ArrayList <HSSFRow> getEndRows() {
		return endRows;
	}

	public void setEndRows(ArrayList <HSSFRow> endRows) {
		this.endRows = endRows;
	}

	public HashMap <Integer, GroupTemplateSchema> getGroups() {
		return groups;
	}

	public void setGroups(HashMap <Integer, GroupTemplateSchema> groups) {
		this.groups = groups;
	}
	
	/**
	 * A null index throws NullPointerException before any lookup. With create true, a missing
	 * index gets a new empty group stored under it, so later rows with that index add to the same
	 * group. With false, a missing index returns null.
	 */
	public GroupTemplateSchema getGroupByIndex (Integer index, boolean create) {
		if (index == null) throw new NullPointerException("Index can't be null.");
		
		GroupTemplateSchema group = groups.get(index);
		if (group == null && create) {
			group = new GroupTemplateSchema ();
			groups.put(index, group);
		}
		return group;
	}

	/**
	 * The set drops repeats, so a function named on several rows of the query is kept once.
	 */
	public HashSet <String> getFunctions() {
		return functions;
	}

	public void setFunctions(HashSet <String> functions) {
		this.functions = functions;
	}
	
}
