/*
 * Renders a PluginSend2Form as a panel of labelled input fields and reads the entered values back.
 * setValue rebuilds the panel from the form's slots in ascending order. For each slot it creates
 * the viewer class named by the slot's PluginsVariable, then applies field and UI properties and
 * validators, and restores any earlier value. Each change is pushed at once into the page's
 * workplace parameters under the variable name. getValue must follow setValue: it collects every
 * viewer's value into the form's results, keyed by slot.
 */
package ru.raltezo.common.ui.pluginsend2form;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.plugin.Field4PluginSend;
import ru.raltezo.common.plugin.PluginSend2Form;
import ru.raltezo.common.plugin.PluginsVariable;
import ru.raltezo.common.plugin.PluginsVariableFactory;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.processor.FieldDefinition;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.validator.Validator;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.AbstractContext;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class PluginSend2FormViewer <T> extends FieldViewer<T> implements SwingItem {

	/**
	 * Created once in the constructor; setValue empties and refills this same container rather
	 * than replacing it.
	 */
	T pan;
	PluginSend2Form send2Form;
	public PluginSend2FormViewer(UIFactory<T> factory) {
		super(factory);
		pan = getFactory().getPanel();
	}

	@Override
	public T getComponent(boolean isSelected, boolean hasFocus) {
		return pan;
	}

	@Override
	public Object getValue() {
		// A new map on each call, so the results hold only the viewers built by the latest
		// setValue.
		send2Form.setRezFields(new HashMap<Integer, Object>());
		for (Integer i : mapView.keySet()) {
			FieldViewer<T> fv = mapView.get(i);
			send2Form.addRez(i, fv.getValue());
		}
		return send2Form;
	}

	public void setChangeValueAction(
			BeanViewerAction<ViewerContext> changeAction) {
		 
	}

	@Override
	public void setEditable(boolean editable) {
		 
	}

	public int getShape() {
		return TABBED_SHAPE;
	}
	/**
	 * Slot number to the viewer built for it. setValue fills it and getValue reads it, so both use
	 * the same slot keys as the form's field list.
	 */
	HashMap<Integer, FieldViewer<T>> mapView = new HashMap<Integer, FieldViewer<T>>();
	@Override
	public void setValue(Object object) {
		send2Form = (PluginSend2Form)object;
		// Clearing both the container and the map keeps repeated setValue calls from stacking
		// duplicate fields.
		getFactory().clearContainer(pan);
		mapView.clear();
		PanelContext pc = new PanelContext();
		pc.setParentContext(getViewerContext());
		PluginBeanPanel<T> p = new PluginBeanPanel<T>();
		p.setPc(pc);
		pc.setPanel(p);
		
		// Sorting the slot numbers makes fields appear in slot order, whatever the HashMap order
		// is.
		List<Integer> li = new ArrayList<Integer>(send2Form.getListFields().keySet());
		Collections.sort(li);
		for (Integer i : li) {
			
			try {
				final Field4PluginSend fp = send2Form.getListFields().get(i);
				PluginsVariable pv = PluginsVariableFactory.varList.get(fp.getIndVariable());
				
				// The viewer class must have a public constructor taking a UIFactory; otherwise
				// the catch below skips this field.
				final FieldViewer<T> fv = (FieldViewer<T>) pv.getViewer().getConstructor(new Class[]{UIFactory.class}).newInstance(getFactory());
				getFactory().putObjectToContainer(
						getFactory().getLabel((fp.getTitle() == null ? pv.getTitle() : fp.getTitle())), 
							pan, "");
				
				ViewerContext vc = new ViewerContext();
				vc.setParentContext(pc);
				FieldPresentation<T> fpp = new FieldPresentation<T>();
				fpp.setViewer(fv);
				vc.setPresentator(fpp);
				fv.setViewerContext(vc);
				if (pv.getPropertiesField() != null) {
					for (String property : pv.getPropertiesField()) {
						// Splitting on the first '=' only keeps later '=' in the value. For
						// example "a=b=c" gives key "a" and value "b=c". An entry with no '=' is
						// ignored.
						String[] pair = property.split("=", 2);
						if (pair.length == 2) {
							fv.setPropertyField(pair[0].trim(), pair[1].trim());
							fpp.addFieldProperty(pair[0].trim(), pair[1].trim());
						}
					}
				}

				List<FieldDefinition.ValidatorUI> ret = new ArrayList<FieldDefinition.ValidatorUI>();
	            // валидаторы подключаются только для обязательных полей
	            if ((fp.getOptional() == null || Integer.valueOf(0).equals(fp.getOptional())) && pv.getValidators() != null) {
	                for (int ii = 0; ii < pv.getValidators().length; ii++) {
	                    // Validator entries have the form name:message:parameters; entries with
	                    // fewer than two parts are dropped, a missing parameters part reads as
	                    // empty, and text after the second colon belongs to the parameters.
	                    String[] def = pv.getValidators()[ii].split(":", 3);
	                    if (def.length >= 2) {
	                        FieldDefinition.ValidatorUI vui = new FieldDefinition.ValidatorUI();
	                        vui.setName(def[0].trim());
	                        vui.setMessage(def[1].trim());
	                        vui.setParameters(def.length >= 3 ? def[2].trim() : "");
	                        ret.add(vui);
	                    }
	                }
	            }
				
				for (FieldDefinition.ValidatorUI v : ret) {
					try {
						fv.addValidator(
								(Validator) Validator.getValidator(v.getName()).newInstance(),
								v.getMessage(),  v.getParameters(), v.getName());
					} catch (Exception e) {
						e.printStackTrace();
					}
				 }
			 
				
				// Runs after every validator is added, so each one gets this field's context.
				fv.setBeanViewerActionContextToValidators(vc);
				
				if (pv.getPropertiesUI() != null) {
					for (String property : pv.getPropertiesUI()) {
						String[] pair = property.split("=", 2);
						if (pair.length == 2) {
							fv.setPropertyUI(pair[0].trim(), pair[1].trim());
							fpp.addUIProperty(pair[0].trim(), pair[1].trim());
						}
					}
				}
				fv.setContentClass(pv.getContent());
				
				// Writes the value into the parameters for the workplace of the form's page, keyed
				// by the variable name, on every change and not only on OK.
				fv.addChangeAction(new BeanViewerAction<ViewerContext>(){
		 
					@Override
					public void actionPerformed(Object message) {
						Object value = fv.getValue();
						Long wId = InitializedVariable.getWorkplaceId(send2Form.getKeyPage());
						InitializedVariable.putParameter(send2Form.getKeyPage(), wId, fp.getVarName(), value);
						 
					}});	
				getFactory().putObjectToContainer(
						fv.getComponent(false, false), 
						pan, 
						" w 500, wrap, gapleft 10");

				fv.setEditable(true);
				// Restores the value stored for this slot by an earlier getValue, so reopening the
				// form keeps what was entered.
				fv.setValue(send2Form.getRezFields().get(i));
				mapView.put(i, fv);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		getFactory().revalidate(pan);
	}

}
