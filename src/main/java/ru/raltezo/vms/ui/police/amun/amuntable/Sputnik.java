/*
 * Groups SputnikValue entries, each keyed by a ch and k pair, under one numbered object, and
 * orders such objects by type rank and then by number. getValue is a find-or-create lookup that
 * tells the caller, through a flag array, when the list has grown.
 */
package ru.raltezo.vms.ui.police.amun.amuntable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Sputnik implements Comparable<Sputnik>{
	private Integer num;
	private String n;
	private Integer L;
	private Double um;
	private Boolean up;
	private Double az;
	
	List<SputnikValue> listValues = new ArrayList<SputnikValue>();

	String type;
	
	public List<SputnikValue> getListValues() {
		return listValues;
	}

	/**
	 * ch and k must be non-null. On a miss a new entry is appended and needRefresh[0] is set to
	 * true, while a hit leaves the flag as it was, so a flag cleared before several calls reports
	 * whether any of them added an entry.
	 */
	public SputnikValue getValue(String ch, String k, Boolean needRefresh[]){
		for(SputnikValue sv : listValues){
			if(ch.equals(sv.getCh()) && k.equals(sv.getK())){
				return sv;
			}
		}

		needRefresh[0] = true;
		SputnikValue v = new SputnikValue();
		v.setCh(ch);
		v.setK(k);

		listValues.add(v);

		return v;
	}
	
	public Integer getNum() {
		return num;
	}
	public void setNum(Integer num) {
		this.num = num;
	}
	public String getN() {
		return n;
	}
	public void setN(String n) {
		this.n = n;
	}
	public Integer getL() {
		return L;
	}
	public void setL(Integer l) {
		L = l;
	}
	public Double getUm() {
		return um;
	}
	public void setUm(Double um) {
		this.um = um;
	}
	public Boolean getUp() {
		return up;
	}
	public void setUp(Boolean up) {
		this.up = up;
	}
	public Double getAz() {
		return az;
	}
	public void setAz(Double az) {
		this.az = az;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	/**
	 * Rank of each type name for compareTo, with ГЛОНАСС first and Неизвестно last. Objects of
	 * different types can only be compared when both types are keys here and non-null.
	 */
	static HashMap<String, Integer> types = new HashMap<>();
	static {
		types.put("ГЛОНАСС", 0);
		types.put("GPS", 1);
		types.put("SBAS", 2);
		types.put("Galileo", 3);
		types.put("GIOVE", 4);
		types.put("Неизвестно", 5);
	}

	@Override
	public int compareTo(Sputnik o) {
		if(getType().equals(o.getType())){
			return getNum().compareTo(o.getNum()); 
		}else{
			return types.get(getType()).compareTo(types.get(o.getType()));
		}
	}
	
}
