/*
 * Builds UI view definitions from annotations placed on a bean class. canProcess accepts only
 * classes that carry ListView. getClassDefinition turns each View in that annotation into a
 * ClassDefinition with an empty field list. It then walks the bean's introspected properties and
 * attaches a FieldDefinition for every Field annotation on a getter to the view whose keyView
 * matches. The view pass must run before the property pass, because fields can only be routed into
 * views it has already registered.
 */
package ru.branerix.beanviewer.core.processor;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.FieldPresentation;

public class AnnotationProcessor extends UIDefinitionProcessor {
	public AnnotationProcessor() {
		setOrder(100);
	}

	@Override
	public synchronized boolean canProcess(Class<?> clazz) {
		return clazz.isAnnotationPresent(ListView.class);
	}

	@Override
	public synchronized ListClassDefinition getClassDefinition(Class<?> clazz) {
		final ListView lv = clazz.getAnnotation(ListView.class);
		final ListClassDefinition lcd = new ListClassDefinition(clazz);

		if (lv == null)
			return null;

		for (View view : lv.views()) {
			ClassDefinition classDefinition = new ClassDefinition();
			classDefinition.setIcon(view.icon());
			classDefinition.setTitle(view.title());
			classDefinition.setProperties(view.properties());
			classDefinition.setActions(ActionViewerDefinition
					.getActionViewerDefinitionForActionViewer(view.actions()));
			classDefinition.setLayoutKeys(view.layoutKeys());
			classDefinition.setKeyView(view.keyView());
			// A fresh mutable list is required because the property loop below appends to it
			// through getFields(), so each view starts with no fields.
			List<FieldDefinition> fields = new ArrayList<>();
			classDefinition.setFields(fields);
			classDefinition.setTransitionEnter(view.transitionEnter());			
			lcd.addClassDefinition(classDefinition);
		}
		try {
			for (final PropertyDescriptor pd : Introspector.getBeanInfo(clazz)
					.getPropertyDescriptors()) {
				// Only getters are inspected: a write-only property has no read method and is
				// skipped, and so is any getter without ListField.
				final ListField lf = pd.getReadMethod() == null ? null : pd
						.getReadMethod().getAnnotation(ListField.class);
				if (lf != null) {
					for (final Field field : lf.fields()) {
						// Each Field names its target view by keyView; when no registered view
						// matches, that Field is dropped, so one getter can feed several views or
						// none.
						final ClassDefinition cd = lcd.getClassDefinition(field
								.keyView());
						if (cd != null) {
							FieldDefinition fd = new FieldDefinition();
							fd.setBeanPropertyName(pd.getName());
							fd.setPanels(PanelFieldDefinition.getPanels(field
									.panels()));
							fd.setMaster(field.master());
							fd.setChangeAction(field.changeAction());
							fd.setContent(field.content());
							fd.setEmptyItemPresent(field.emptyItemPresent());
							fd.setOrder(field.order());
							fd.setReadOnly(field.readOnly());
							fd.setValidators(field.validators());
							fd.setPropertiesUI(field.propertiesUI());
							fd.setPropertiesLayout(field.propertiesLayout());
							fd.setPropertiesField(field.propertiesField());
							fd.setShowInManagerPanel(field
									.showInManagerPanel());
							fd.setVisible(field.visible());
							String title = field.title();
							// "#" means the title is taken from the property type's definition
							if (field.title().equals("#")) {
								ClassDefinition cd2 = FieldPresentation
										.getClassDefinition(pd.getPropertyType());
								if (cd2 != null)
									title = cd2.getTitle();
								else
									title = pd.getDisplayName();
							}
							fd.setTitle(title);
							// Uses the same "#" convention as the title, but here "#" yields null
							// instead of a looked-up title.
							fd.setTitleInManagerPanel(field.titleInManagerPanel().equals("#")?null:field.titleInManagerPanel());
							fd.setViewer((Class[]) field.viewer());
							fd.setNotEnableWithEmptySelection(field.notEnableWithEmptySelection());
							List<Check> lc = new ArrayList<>();
							for (ru.branerix.beanviewer.annotation.Check c : field.checks()) {
								lc.add(new Check(c.checkId()));
							}
							fd.setChecks(lc);
							cd.getFields().add(fd);
						}
					}
				}
			}
		} catch (IntrospectionException e) {
		}
		// If introspection fails, the exception is swallowed and the views are returned with
		// whatever fields were attached before the failure.
		return lcd;
	}
}
