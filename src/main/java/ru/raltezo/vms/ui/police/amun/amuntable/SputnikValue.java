/*
 * Keeps the latest reading of one ch and k pair, fed through serSH, together with a capped history
 * of earlier readings. Pairs are ordered by ch and then by k.
 */
package ru.raltezo.vms.ui.police.amun.amuntable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SputnikValue implements Comparable<SputnikValue>{
	private String ch;
	private String k;
	private Integer sh;
	private Boolean canuse = null;
	private Boolean rr = null;
	private Double diff;
	private Double pom;
	private Date date = null;
	
	List<ValueRetr> retr = new ArrayList<>();

	public void serSH(Integer sh, Date d){
		// A sample no newer than the current one goes straight to the history. A newer one pushes
		// the old current pair into the history and takes its place: with current time 10, time 5
		// is only recorded, while time 12 records (10, old sh) and becomes current.
		if(date != null && !date.before(d)){
			retr.add(new ValueRetr(d.getTime(), sh));
		}else{
			if(date != null){
				retr.add(new ValueRetr(date.getTime(), this.sh));
			}
			date = d;
			this.sh = sh;
		}
		
		// Drops entries from the front so the history keeps at most 7200.
		while(retr.size() > 7200){
			retr.remove(0);
		}
	}
	
	public Date getDate() {
		return date;
	}
	public void setDate(Date date) {
		this.date = date;
	}
	public String getCh() {
		return ch;
	}
	public void setCh(String ch) {
		this.ch = ch;
	}
	public String getK() {
		return k;
	}
	public void setK(String k) {
		this.k = k;
	}
	public Integer getSh() {
		return sh;
	}
	public void setSh(Integer sh) {
		this.sh = sh;
	}
	public Boolean getCanuse() {
		return canuse;
	}
	public void setCanuse(Boolean canuse) {
		this.canuse = canuse;
	}
	public Double getDiff() {
		return diff;
	}
	public void setDiff(Double diff) {
		this.diff = diff;
	}
	public Double getPom() {
		return pom;
	}
	public void setPom(Double pom) {
		this.pom = pom;
	}


	public List<ValueRetr> getRetr() {
		return retr;
	}

	public Boolean getRr() {
		return rr;
	}

	public void setRr(Boolean rr) {
		this.rr = rr;
	}

	public void setRetr(List<ValueRetr> retr) {
		this.retr = retr;
	}

	@Override
	public int compareTo(SputnikValue o) {
		if(getCh().equals(o.getCh())){
			return getK().compareTo(o.getK()); 
		}else{
			return getCh().compareTo(o.getCh());
		}
		
	}
	
}
