/*
 * Radio-button viewer over a fixed set of 25 choices: ten named ae0 to ae9, ten named de0 to de9,
 * and five extra parameters such as speed and powerValue. init builds the choices once.
 * setViewerContext moves each choice's button into two panels, which it finds by name through the
 * parent's layout manager, and adds captions for the extra five and a clear button. getValue and
 * setValue translate between the selected Param and its name string, so callers deal only in
 * names.
 */
package ru.raltezo.vms.ui.navigationdevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.core.layout.AbstractTabSplitPercentLayoutManager;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.RadioButtonViewer;

public class MRadioButtonViewer<T> extends RadioButtonViewer<T> {

	public MRadioButtonViewer(UIFactory<T> factory) {
		super(factory);
	}

	/**
	 * Names of the two target panels, taken from the "ae" and "de" property fields;
	 * setViewerContext passes them to the layout manager to look the panels up.
	 */
	String ae;
	String de;

	@Override
	public void setPropertyField(String key, String value) {
		super.setPropertyField(key, value);
		if ("ae".equals(key)) {
			ae = value;
		}
		if ("de".equals(key)) {
			de = value;
		}
	}

	T label1 = getFactory().getLabel("M");
	T label2 = getFactory().getLabel("M");
	
	/**
	 * Clears the selection and revalidates both panels so that the empty state is redrawn.
	 */
	BeanViewerAction clearAction=new BeanViewerAction() {
		@SuppressWarnings("rawtypes")
		@Override
		public void actionPerformed(Object message) {
			MRadioButtonViewer.this.setValue(null);
			MRadioButtonViewer.this.getFactory().revalidate(panel);
			MRadioButtonViewer.this.getFactory().revalidate(paneld);
		}
		@SuppressWarnings("unchecked")
		@Override
		public String getIcon() {
			return ResourceString.btCross;
		}
		@SuppressWarnings("unchecked")
		@Override
		public String getHint() {
			return "Удалить выбор параметра для расчета моточасов";
		}
	};
	
	T clearButton=getFactory().getAction(clearAction, null);
	
	/**
	 * Assigned only in setViewerContext; clearAction revalidates both.
	 */
	T panel;
	T paneld;

	@SuppressWarnings("unchecked")
	@Override
	public void setViewerContext(ViewerContext viewerContext) {
		super.setViewerContext(viewerContext);
		// Placement happens only when the base viewer has a component map keyed by Param and the
		// parent panel is a BeanPanel; otherwise nothing is moved.
		HashMap<Object, T> map = getMapComponent();
		if (map != null) {
			UISetter<?> uisparent = viewerContext.getParentContext().getPanel();
			if ((Object) uisparent instanceof BeanPanel) {
				UISetter<?> uis;
					AbstractTabSplitPercentLayoutManager layoutManager = (AbstractTabSplitPercentLayoutManager) (Object) uisparent.getLayout();
					panel = (T) layoutManager.getComponentForName(ae);
					getFactory().putObjectToContainer(label1, panel, "cell 2 0");
					
					// elements must already hold all 25 choices in init order. Indexes 0 to 9 are
					// ae0 to ae9, so ae0 goes to "cell 2 1" and ae9 to "cell 2 10", below the
					// label at "cell 2 0".
					for (int i = 0; i < 10; i++) {
						Param param = elements.get(i);
						T component = map.get(param);
						getFactory().putObjectToContainer(component, panel, "cell 2 " + (i + 1));
					}

					uis = viewerContext.getParentContext().getPanel();
					layoutManager = (AbstractTabSplitPercentLayoutManager) (Object) uis.getLayout();
					paneld =  (T) layoutManager.getComponentForName(de);
					
					getFactory().putObjectToContainer(label2, paneld, "cell 2 0");
					getFactory().putObjectToContainer(clearButton, paneld, "cell 2 0, width 15:15:15, height 15:15:15, growprio 0");
					
					// Indexes 10 to 19 are de0 to de9; subtracting 10 puts de0 at "cell 2 1" of
					// the second panel, mirroring the first.
					for (int i = 10; i < 20; i++) {
						Param param = elements.get(i);
						T component = map.get(param);
						getFactory().putObjectToContainer(component, paneld, "cell 2 " + (i-10 + 1));
					}
					
					// Index 20 is speed: its caption goes to "cell 0 12 2" and its button to "cell
					// 2 12" of the first panel, and gpsSatCount and gsmSignalLevel follow on rows
					// 13 and 14.
					Param param = elements.get(20);
					T component = map.get(param);
					getFactory().putObjectToContainer(speed, panel, "cell 0 12 2");
					getFactory().putObjectToContainer(component, panel, "cell 2 12");
					
					param = elements.get(21);
					component = map.get(param);
					getFactory().putObjectToContainer(gpsSatCount, panel, "cell 0 13 2");
					getFactory().putObjectToContainer(component, panel, "cell 2 13");
					
					param = elements.get(22);
					component = map.get(param);
					getFactory().putObjectToContainer(gsmSignalLevel, panel, "cell 0 14 2");
					getFactory().putObjectToContainer(component, panel, "cell 2 14");
					
					
					// alarmDevice and powerValue, indexes 23 and 24, go to rows 12 and 13 of the
					// second panel instead.
					param = elements.get(23);
					component = map.get(param);
					getFactory().putObjectToContainer(alarmDevice, paneld, "cell 0 12 2");
					getFactory().putObjectToContainer(component, paneld, "cell 2 12");
					
					param = elements.get(24);
					component = map.get(param);
					getFactory().putObjectToContainer(powerValue, paneld, "cell 0 13 2");
					getFactory().putObjectToContainer(component, paneld, "cell 2 13");
					
			}
		}
	}
	
	T speed=getFactory().getLabel("Скорость");
	T gpsSatCount=getFactory().getLabel("Количество спутников");
	T gsmSignalLevel=getFactory().getLabel("Уровень GSM");
	T alarmDevice=getFactory().getLabel("Тревожная кнопка");
	T powerValue=getFactory().getLabel("Напряжение бортовой сети");
	
	
    /**
     * The five names outside the ae and de groups; the list is static so that other code can tell
     * an extra parameter from a numbered one by its name alone.
     */
    static List<String> addParameter=new ArrayList<>();
	static {
		addParameter.add("speed");
		addParameter.add("gpsSatCount");
		addParameter.add("gsmSignalLevel");
		addParameter.add("alarmDevice");
		addParameter.add("powerValue");
	}

	/**
	 * Choice object stored as the radio value; two Params are equal when their names are equal.
	 */
	public static class Param {
		private String name;

		public Param(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == null || !(obj instanceof Param))
				return false;
			return this.name.equals(((Param) obj).getName());
		}

		@Override
		public String toString() {
			return "";
		}
	}

	List<Param> elements;
	private HashMap<String, Param> maps;

	private void init() {
		// maps doubles as the built-once flag, so a second call keeps the same Param objects and
		// the component map and the setValue lookups keep matching.
		if (maps == null) {
			maps = new HashMap<String, Param>();
			elements=new ArrayList<Param>();
			for (int i = 0; i <= 9; i++) {
				String key = "ae" + i;
				Param p = new Param(key);
				maps.put(key, p);
				elements.add(p);
			}

			for (int i = 0; i <= 9; i++) {
				String key = "de" + i;
				Param p = new Param(key);
				maps.put(key, p);
				elements.add(p);
			}

			String key = "speed";
			Param p = new Param(key);
			maps.put(key, p);
			elements.add(p);

			key = "gpsSatCount";
			p = new Param(key);
			maps.put(key, p);
			elements.add(p);

			key = "gsmSignalLevel";
			p = new Param(key);
			maps.put(key, p);
			elements.add(p);
			
			key = "alarmDevice";
			p = new Param(key);
			maps.put(key, p);
			elements.add(p);

			key = "powerValue";
			p = new Param(key);
			maps.put(key, p);
			elements.add(p);
		}
	}

	/**
	 * Returns the selected Param's name, for example "speed", or null when nothing is selected.
	 */
	@Override
	public Object getValue() {
		Param p = (Param)super.getValue();
		if (p == null)
			return null;
		return p.getName();
	}

	/**
	 * Takes a name and selects the Param registered under it; maps must already exist, so
	 * getRadioElement has to have run init first.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void setValue(Object object) {
		if (object == null) {
			super.setValue(null);
		}
		super.setValue(maps.get(object));
	}

	/**
	 * Builds the choices on first use and returns the same list on every call.
	 */
	public List<?> getRadioElement() {
		init();
		return elements;
	}

}
