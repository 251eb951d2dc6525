/*
 * Pairs a millisecond timestamp with an integer reading; SputnikValue stores these as history and
 * RetrV plots them.
 */
package ru.raltezo.vms.ui.police.amun.amuntable;

public class ValueRetr{
	Long time;
	Integer sh;
	
	public ValueRetr(Long time, Integer sh) {
		this.time = time;
		this.sh = sh;
	}
	public Long getTime() {
		return time;
	}
	public void setTime(Long time) {
		this.time = time;
	}
	public Integer getSh() {
		return sh;
	}
	public void setSh(Integer sh) {
		this.sh = sh;
	}
	
}
