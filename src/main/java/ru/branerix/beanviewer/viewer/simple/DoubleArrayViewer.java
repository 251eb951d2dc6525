/*
 * Edits a Double[] as semicolon-separated text in the inherited text field. Each element is
 * converted with DoubleViewer's string and number helpers.
 */
package ru.branerix.beanviewer.viewer.simple;

import ru.branerix.beanviewer.core.UIFactory;

public class DoubleArrayViewer<T> extends DoubleViewer<T> {
	public DoubleArrayViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public Object getValue() {
		String s=getFactory().getTextFromComponent(jtf);
		// Empty text gives null, not an empty array. For example, "1.5;2" gives {1.5, 2.0}.
		if("".equals(s)) return null;
		String[] ss=s.split(";");
		Double[] dd=new Double[ss.length];
		for(int i=0;i<dd.length;i++){
			dd[i]=getDoubleFromString(ss[i]);
		}
		return dd;
	}
	Double[] bd;
		
	@Override
	public void setValue(Object object) {
		bd=(Double[]) object;
		StringBuilder res=new StringBuilder();
		if (bd == null){
			getFactory().setComponentSize(jtf, 100, 24);
		} else {
			for (Double d : bd) {
				// The separator goes before every element except the first, so there is no
				// trailing ";".
				if(res.length()>0) res.append(";");
				res.append(getStringFromDouble(d));
			}
		}
		getFactory().setTextToComponent(jtf, res.toString());
	}
	
}
