/*
 * Decides whether a string matches a filter pattern. The constructor strips a leading or trailing
 * asterisk and remembers each as a flag, and conformityEquals uses the two flags to choose
 * substring, prefix, suffix or exact comparison.
 */
package ru.raltezo.vms.ui.systemparameter.multiplechanges;

public class ConformityConditions {
	
	public ConformityConditions(String filter) 
	{
		super();
		// A null or empty filter leaves filter null, so conformityEquals then accepts every
		// non-null input.
		if(filter != null && !filter.isEmpty())
		{
			this.filter = filter;
			if(this.filter.startsWith("*"))
			{
				starts = true;
				this.filter = this.filter.substring(1);
			}
			// This check runs after the leading strip, so "*" alone becomes an empty prefix that
			// every string starts with, while "*ab*" becomes "ab" with both flags set and matches
			// only "ab".
			if(this.filter.endsWith("*"))
			{
				this.ends = true;
				this.filter = this.filter.substring(0, this.filter.length()-1);
			}
		}
	}

    public boolean conformityEquals(String ins)
    {
    	if(ins != null)
    	{
    		if(filter == null)
    			return true;
    		if(!starts && !ends)
    			return ins.contains(filter);
    		else if(starts && ends)
        		return ins.equals(filter);
    		else if(starts && !ends)
        		return ins.startsWith(filter);
    		else if(!starts && ends)
        		return ins.endsWith(filter);
    	}
		return false;
    }
	
	private String filter = null;
	private boolean starts = false;
	private boolean ends = false;

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	public boolean isStarts() {
		return starts;
	}

	public void setStarts(boolean starts) {
		this.starts = starts;
	}

	public boolean isEnds() {
		return ends;
	}

	public void setEnds(boolean ends) {
		this.ends = ends;
	}
}
