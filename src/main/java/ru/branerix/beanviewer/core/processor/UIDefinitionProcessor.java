/*
 * Turns a class's field definitions into FieldPresentation rows, each with a UI viewer chosen and
 * configured from its definition, and keeps the static registry of concrete processors. Subclasses
 * decide which classes they handle and how to build a ListClassDefinition; results are cached per
 * class in a static map that every processor instance shares. processRows takes the cached
 * definition for a view key, matches each visible field to a JavaBeans property, builds its row
 * through createFieldPresentation, sorts the rows, restores saved UI properties and binds
 * lifecycle methods of the bean class. Processors stay sorted by their order value.
 */
package ru.branerix.beanviewer.core.processor;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.bind.JAXBException;

import ru.branerix.beanviewer.core.BaseDirectoryPresentator;
import ru.branerix.beanviewer.core.CollectionTypeTouched;
import ru.branerix.beanviewer.core.Extractor;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.ManagerBeanPanel;
import ru.branerix.beanviewer.core.ManyActionManager;
import ru.branerix.beanviewer.core.PropertyManager;
import ru.branerix.beanviewer.core.Settings;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.core.processor.xml.XMLDefinitionProcessor;
import ru.branerix.beanviewer.validator.Validator;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public abstract class UIDefinitionProcessor implements Comparable<UIDefinitionProcessor> {

    private Logger logger = Logger.getLogger(getClass().getName());

    public abstract boolean canProcess(Class<?> clazz);

    public abstract ListClassDefinition getClassDefinition(Class<?> clazz);

    /**
     * Full row builder; setter receives the title and lifecycle methods and may be null. extraKey
     * "tunedviewer" builds getter-only rows, and both "tunedviewer" and "panelInlist" skip loading
     * saved UI properties.
     */
    public <T> List<FieldPresentation<T>> processRows(Class<?> clazz, UISetter<T> setter, UIFactory<T> factory, String extraKey, String keyView) {
        ClassDefinition cd = getCachedClassDefinition(clazz, keyView);
        if (setter != null)
            setter.setTitle(cd.getTitle());
        List<FieldPresentation<T>> rows = new ArrayList<FieldPresentation<T>>();

        try {
            BeanInfo beanInfo = Introspector.getBeanInfo(clazz);

            // Fields whose property name has no matching bean property are skipped without notice;
            // each field scans all descriptors.
            for (FieldDefinition fd : cd.getFields()) {
                if (fd.isVisible()) {
                    PropertyDescriptor propertyDescriptor = null;
                    for (PropertyDescriptor pd : beanInfo.getPropertyDescriptors()) {
                        if (pd.getName().equals(fd.getBeanPropertyName())) {
                            propertyDescriptor = pd;
                            break;
                        }
                    }
                    if (propertyDescriptor != null) {
                        // A null title in the definition falls back to the property's display
                        // name.
                        rows.add(createFieldPresentation(extraKey, setter, fd.getTitle() != null ? fd.getTitle() : propertyDescriptor.getDisplayName(),
                                fd.getOrder(), fd.getChangeAction(), fd.getViewer(), factory, propertyDescriptor,
                                fd.getContent(), fd.isEmptyItemPresent(), fd.getPanels(), fd.isReadOnly(), fd.getValidatorUI(), fd.getPropertiesUI(), fd.getPropertiesLayout(), fd.getPropertiesField(), fd.isShowInManagerPanel(), fd.master, clazz, fd.getTitleInManagerPanel(), fd.isNotEnableWithEmptySelection(), fd.getChecks()));
                    }

                }
            }

        } catch (IntrospectionException ie) {
            // Introspection fails before the loop, so the trace is printed and an empty list goes
            // through the later steps.
            ie.printStackTrace();
        }

        // Row order follows FieldPresentation's own ordering, not definition order.
        Collections.sort(rows);

        // Saved UI properties come from one loadAll call; keys and viewers are collected in the
        // same order, so properties[i] belongs to the i-th collected viewer.
        if (!"panelInlist".equals(extraKey) && !"tunedviewer".equals(extraKey)) {
            if (PropertyManager.getSaver() != null) {
                List<String> keys = new ArrayList<String>();
                List<FieldViewer<T>> fpl = new ArrayList<FieldViewer<T>>();

                for (FieldPresentation<T> fp : rows) {
                    if (fp.getViewer().getUIPropertiesClass() != null) {
                        keys.add(fp.getViewer().getKey());
                        fpl.add(fp.getViewer());
                    }
                }
                String properties[] = PropertyManager.getSaver().loadAll(keys.toArray(new String[0]));
                int i = 0;
                for (FieldViewer<T> fv : fpl) {
                    String p = properties[i++];
                    // Null or empty stored text leaves the viewer's defaults; XML that fails to
                    // parse is only logged.
                    if (p != null && !"".equals(p))
                        try {
                            fv.setUIProperties(PropertyManager.xmlToProperties(fv.getUIPropertiesClass(), p));
                        } catch (JAXBException e) {
                            logger.severe("Can't load properties for " + fv.getKey());
                        }
                }
            }
        }

        // Names are matched case-insensitively, so getDynamicTitle or getdynamictitle both bind;
        // if several public methods share a name, the last one returned by getMethods wins.
        Method mtds[] = clazz == null ? null : clazz.getMethods();
        if (setter != null && mtds != null)
            for (Method m : mtds) {
                if (m.getName().toLowerCase().equals("getdynamictitle"))
                    setter.setMethodGetTitle(m);
                if (m.getName().toLowerCase().equals("beforeshow"))
                    setter.setMethodBeforeShow(m);
                if (m.getName().toLowerCase().equals("beforedestroy"))
                    setter.setMethodBeforeDestroy(m);
            }
        return rows;
    }

    /**
     * Light variant without setter or factory: rows carry only label, order, property name and
     * getter, and are returned in definition order, unsorted.
     */
    public <T> List<FieldPresentation<T>> processRows(Class<?> clazz, String keyView) {
        ClassDefinition cd = getCachedClassDefinition(clazz, keyView);
        List<FieldPresentation<T>> rows = new ArrayList<FieldPresentation<T>>();

        try {
            BeanInfo beanInfo = Introspector.getBeanInfo(clazz);

            for (FieldDefinition fd : cd.getFields()) {
                if (fd.isVisible()) {
                    PropertyDescriptor propertyDescriptor = null;
                    for (PropertyDescriptor pd : beanInfo.getPropertyDescriptors()) {
                        if (pd.getName().equals(fd.getBeanPropertyName())) {
                            propertyDescriptor = pd;
                            break;
                        }
                    }
                    if (propertyDescriptor != null) {
                        rows.add(createFieldPresentation(fd.getTitle() != null ? fd.getTitle() : propertyDescriptor.getDisplayName(),
                                fd.getOrder(), propertyDescriptor));
                    }

                }
            }

        } catch (IntrospectionException ie) {
            ie.printStackTrace();
        }
        return rows;
    }

    /**
     * Shared by all processors and keyed by class alone, so the first processor asked about a
     * class fixes that definition for every other processor.
     */
    private static Map<Class<?>, ListClassDefinition> definitions = new HashMap<Class<?>, ListClassDefinition>();

    public ListClassDefinition getCachedListClassDefinition(Class<?> clazz) {
        ListClassDefinition l;
        if (definitions.containsKey(clazz)) {
            l = definitions.get(clazz);
        } else {
            l = getClassDefinition(clazz);
            // A null result is stored too, since containsKey then returns true on later calls.
            definitions.put(clazz, l);
        }
        return l;
    }

    /**
     * Picks the view with the given key, falling back to the view under the empty key when the key
     * is unknown.
     */
    public ClassDefinition getCachedClassDefinition(Class<?> clazz, String key) {
        ListClassDefinition l;
        if (definitions.containsKey(clazz)) {
            l = definitions.get(clazz);
        } else {
            l = getClassDefinition(clazz);
            definitions.put(clazz, l);
        }
        ClassDefinition cd = l.getClassDefinition(key);
        if (cd == null)
            cd = l.getClassDefinition("");
        return cd;
    }

    /**
     * Builds one row and, when factory is non-null, its viewer: viewer choice, content class,
     * type-specific setup, field properties, panels, naming-convention methods and editability,
     * then setter, getter, change actions, validators, UI properties and the persistence key.
     * master is dereferenced, so it must be non-null; the panel and method-binding steps need a
     * non-null propertyDescriptor.
     */
    public static <T> FieldPresentation<T> createFieldPresentation(String extraKey, UISetter setter, String title, int order,
            Class<? extends BeanViewerAction<ViewerContext>>[] changeActionClass,
            Class<? extends FieldViewer<?>> posibleViewers[],
            UIFactory<T> factory, PropertyDescriptor propertyDescriptor, Class<?> contentClass, boolean emptyItemPresence,
            List<PanelFieldDefinition> panels, boolean readOnly, List<FieldDefinition.ValidatorUI> validators, String propertiesUI[], String propertiesLayout, String propertiesField[], boolean showInManagerPanel, String master, Class<?> clazz, String titleInManagerPanel,
            boolean notEnableWithEmptySelection, List<Check> checks) {
        FieldPresentation<T> fr = new FieldPresentation<T>();
        fr.setLabel(title);
        fr.setOrder(order);
        if (propertyDescriptor != null)
            fr.setProperty(propertyDescriptor.getName());

        // A tuned row needs only the getter and field properties; it returns before any viewer is
        // created, so its viewer stays unset.
        if ("tunedviewer".equals(extraKey)) {
            fr.setGetter(propertyDescriptor == null ? null : propertyDescriptor.getReadMethod());
            if (propertiesField != null)
                for (String property : propertiesField) {
                    // The split limit of 2 keeps any further '=' in the value, and entries without
                    // '=' are ignored. Example: "format = a=b" gives key "format" and value "a=b".
                    String pair[] = property.split("=", 2);
                    if (pair.length == 2)
                        fr.addFieldProperty(pair[0].trim(), pair[1].trim());
                }
            return fr;
        }

        fr.setChecks(checks);
        fr.setMaster(master);
        fr.setPropertiesLayout(propertiesLayout);

        fr.setLabelInManagerPanel(titleInManagerPanel);
        fr.setNotEnableWithEmptySelection(notEnableWithEmptySelection);

        FieldViewer<T> viewer = null;
        // The first listed viewer the factory can manage wins; each needs a public constructor
        // taking a UIFactory, and one that fails to construct is logged before the next is tried.
        if (factory != null) {
            if (posibleViewers != null)
                for (int i = 0; i < posibleViewers.length; i++) {
                    try {
                        if (factory.canManage(posibleViewers[i])) {
                            viewer = (FieldViewer<T>) posibleViewers[i].getConstructor(UIFactory.class).newInstance(factory);
                            break;
                        }
                    } catch (Exception e) {
                        Logger.getLogger(UIDefinitionProcessor.class.getName()).severe("Can't create viewer " + posibleViewers[i].getName() + " " + e.getMessage());
                    }
                }
            // With no usable listed viewer, the factory picks one by property type, or by
            // contentClass when there is no property.
            if (viewer == null)
                viewer = factory.getViewer(propertyDescriptor == null ? contentClass : propertyDescriptor.getPropertyType());
            viewer.setTitle(fr.getLabel());
            // Arrays and collections with a declared content class get that element type;
            // everything else uses the property type. Example: a List property with content
            // Item.class gets Item, a String property gets String.
            viewer.setContentClass(
                    propertyDescriptor != null && (propertyDescriptor.getPropertyType().isArray() || Collection.class.isAssignableFrom(propertyDescriptor.getPropertyType()))
                            && contentClass != null ? contentClass
                            : (propertyDescriptor == null ? contentClass : propertyDescriptor.getPropertyType()));
            if (BaseDirectoryPresentator.class.isAssignableFrom(viewer.getClass())) {
                ((BaseDirectoryPresentator) viewer).setEmptyItemPresent(emptyItemPresence);
            }

            if (CollectionTypeTouched.class.isAssignableFrom(viewer.getClass())) {
                CollectionTypeTouched lv = (CollectionTypeTouched) viewer;
                // Receives the raw container type, while the content class set above holds the
                // element type.
                lv.setListClass((Class) propertyDescriptor.getPropertyType());
            }

            if (propertiesField != null)
                for (String property : propertiesField) {
                    String pair[] = property.split("=", 2);
                    if (pair.length == 2) {
                        viewer.setPropertyField(pair[0].trim(), pair[1].trim());
                        fr.addFieldProperty(pair[0].trim(), pair[1].trim());
                    }
                }
            // Public methods of the bean class, used below for the naming-convention bindings; a
            // null clazz skips those bindings.
            Method mtds[] = clazz == null ? null : clazz.getMethods();
            if (ManyActionManager.class.isAssignableFrom(viewer.getClass())) {
                ManyActionManager bcv = (ManyActionManager) viewer;
                if (panels != null)
                    for (PanelFieldDefinition pfd : panels) {
                        // Actions and class views arrive already merged by order, so they are
                        // added in that merged sequence.
                        List<Object> ll = pfd.getActionAndClass();

                        HashMap<ActionFieldDefinition, Boolean> m = null;
                        // When an access-rights checker is configured, it yields an enabled flag
                        // per action for the page key, which stays empty unless the setter has a
                        // panel context.
                        if (Settings.getAccessRightForAction() != null) {
                            String kp = "";
                            if (setter != null && setter.getPanelContext() != null)
                                kp = setter.getPanelContext().getKeyPage();
                            m = Settings.getAccessRightForAction().getAccessFieldActionList(pfd.getActions(), kp);
                        }
                        for (Object o : ll) {
                            if (o instanceof ActionFieldDefinition) {
                                ActionFieldDefinition bvad = (ActionFieldDefinition) o;
                                try {
                                    @SuppressWarnings("unchecked")
                                    BeanViewerAction<ViewerContext> bva_instance = (BeanViewerAction<ViewerContext>) bvad.getClazz().newInstance();
                                    Boolean e = (Boolean) true;
                                    if (m != null) {
                                        // actions missing from the access map are disabled
                                        e = m.get(bvad);
                                        if (e == null)
                                            e = (Boolean) false;
                                    }
                                    // Enabled state and access right get the same flag, so a
                                    // denied action starts disabled; without a checker every
                                    // action is enabled.
                                    bva_instance.setEnable(e);
                                    bva_instance.setRightForEnable(e);
                                    bva_instance.setDoubleclick(bvad.isDoubleclick());
                                    bva_instance.setKeyView(bvad.getKeyView());
                                    bcv.addAction(bva_instance, pfd.getName());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (o instanceof ClassViewDefinition) {
                                ClassViewDefinition c = (ClassViewDefinition) o;
                                Extractor e = null;
                                Class<?> cont = c.getClazz();
                                try {
                                    // The extractor may replace the declared class with one
                                    // derived from the setter's content class; on any failure,
                                    // including a null setter, the declared class is kept, and an
                                    // extractor that was already created is still attached.
                                    e = (Extractor) ((ClassViewDefinition) o).getExtractor().newInstance();

                                    Class<?> cl = e.getContentClassForClassValue(setter.getContentClass());
                                    if (cl != null)
                                        cont = cl;

                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                                // Each class view becomes its own manager panel for the chosen
                                // class and is added under this panel definition's name.
                                ManagerBeanPanel<T> mbp = new ManagerBeanPanel<T>(cont, cont,
                                        null, null, factory, c.getName(), c.getKeyView());
                                mbp.setExtractor(e);
                                bcv.addPanels(mbp, pfd.getName());
                            }
                        }
                    }
            }
            // bind helper methods of the bean class by naming convention: setMasterObjects<Prop>, create<Prop>, remove<Prop>, edit<Prop>, popup<Prop>
            if ((ManyActionManager.class.isAssignableFrom(viewer.getClass()) || (master != null && !master.equals("")))
                    && mtds != null)
                for (Method m : mtds) {

                    // The property's getter is excluded, so it is never bound as a helper.
                    // Example: for property items, setMasterObjectsItems matches, because its
                    // suffix after the 16-character prefix, lowercased, equals items.
                    if (!m.equals(propertyDescriptor.getReadMethod())
                            && m.getName().startsWith("setMasterObjects")
                            && m.getName().substring(16).toLowerCase().equals(propertyDescriptor.getName().toLowerCase())) {
                        fr.setSetMasterObjects(m);
                    }
                    if (ManyActionManager.class.isAssignableFrom(viewer.getClass())) {
                        ManyActionManager bcv = (ManyActionManager) viewer;

                        // Compares the lowercased suffix after "create" with the property name;
                        // example: createItems becomes the creator for property items.
                        if (!m.equals(propertyDescriptor.getReadMethod())
                                && m.getName().startsWith("create")
                                && (m.getName().substring(6, 7).toLowerCase() + m.getName().substring(7).toLowerCase()).equals(propertyDescriptor.getName().toLowerCase())) {
                            bcv.setCreator(m);
                        }

                        if (!m.equals(propertyDescriptor.getReadMethod())
                                && m.getName().startsWith("remove")
                                && m.getName().substring(6).toLowerCase().equals(propertyDescriptor.getName().toLowerCase())) {
                            bcv.setRemover(m);
                        }

                        if (!m.equals(propertyDescriptor.getReadMethod())
                                && m.getName().startsWith("edit")
                                && m.getName().substring(4).toLowerCase().equals(propertyDescriptor.getName().toLowerCase())) {
                            bcv.setEditor(m);
                        }
                        if (!m.equals(propertyDescriptor.getReadMethod())
                                && m.getName().startsWith("popup")
                                && m.getName().substring(5).toLowerCase().equals(propertyDescriptor.getName().toLowerCase())) {
                            bcv.setPopupMenuGetter(m);
                        }
                    }
                }

            // A field with a master stays editable in its viewer even when read-only. Example:
            // readOnly true with master "" gives not editable; with a non-empty master it gives
            // editable.
            viewer.setEditable(!readOnly || !master.equals(""));

        }

        // Only fields without a master write back through the property's write method; a master
        // field keeps no setter and so becomes read-only below.
        if (master.equals(""))
            fr.setSetter(propertyDescriptor == null ? null : propertyDescriptor.getWriteMethod());
        // The row is read-only when the property has no write method or the definition marks it
        // read-only.
        if (fr.getSetter() == null || readOnly)
            fr.setReadOnly(true);
        if (setter != null)
            fr.setComparableToOnlyOrder(setter.getComparableToOnlyOrder());
        fr.setGetter(propertyDescriptor == null ? null : propertyDescriptor.getReadMethod());
        if (viewer != null) {
            if (changeActionClass != null)
                for (int i = 0; i < changeActionClass.length; i++) {
                    // Entries equal to Object.class are skipped; each remaining change action gets
                    // its own ViewerContext pointing at this row.
                    if (!changeActionClass[i].equals(Object.class)) {
                        try {
                            BeanViewerAction<ViewerContext> bva = changeActionClass[i].newInstance();
                            ViewerContext bvac = new ViewerContext();
                            bvac.setPresentator(fr);
                            bva.setContext(bvac);
                            viewer.addChangeAction(bva);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            if (validators != null)
                for (FieldDefinition.ValidatorUI v : validators) {
                    try {
                        // Validators are looked up by name and instantiated per field; a failure
                        // skips only that validator.
                        viewer.addValidator((Validator) Validator.getValidator(v.getName()).newInstance(), v.getMessage(), v.getParameters(), v.getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            if (propertiesUI != null)
                for (String property : propertiesUI) {
                    String pair[] = property.split("=", 2);
                    if (pair.length == 2) {
                        viewer.setPropertyUI(pair[0].trim(), pair[1].trim());
                        fr.addUIProperty(pair[0].trim(), pair[1].trim());
                    }
                }
        }

        fr.setShowInManagerPanel(showInManagerPanel);
        fr.setViewer(viewer);
        if (viewer != null) {
            // The key joins viewer class name, bean class name and property display name, leaving
            // out absent parts; processRows uses it to match saved UI properties.
            viewer.setKey(viewer.getClass().getName() + (clazz == null ? "" : clazz.getName()) + (propertyDescriptor == null ? "" : propertyDescriptor.getDisplayName()));
        }

        // Default initialization of big-content viewers is skipped for rows built inside a list
        // panel.
        if (!"panelInlist".equals(extraKey) && (viewer instanceof BigContentViewer))
            ((BigContentViewer) viewer).initDefault();

        return fr;
    }

    /**
     * Minimal row with label, order, property name and getter; a null descriptor leaves name and
     * getter unset.
     */
    public static <T> FieldPresentation<T> createFieldPresentation(String title, int order, PropertyDescriptor propertyDescriptor) {
        FieldPresentation<T> fr = new FieldPresentation<T>();
        fr.setLabel(title);
        fr.setOrder(order);
        if (propertyDescriptor != null)
            fr.setProperty(propertyDescriptor.getName());
        fr.setGetter(propertyDescriptor == null ? null : propertyDescriptor.getReadMethod());
        return fr;
    }

    /**
     * By default a processor sorts after any processor given a smaller order.
     */
    private Integer order = Integer.MAX_VALUE;

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    /**
     * Compares by getOrder, which registerProcessor uses to keep the registry ascending.
     */
    public int compareTo(UIDefinitionProcessor o) {
        return getOrder().compareTo(o.getOrder());
    }

    /**
     * Registry of processor instances, re-sorted on every registration.
     */
    private static List<UIDefinitionProcessor> processors = new ArrayList<UIDefinitionProcessor>();

    static {
        // Both default processors register in one try block, so if the first fails the second is
        // not registered either, and the error is only printed.
        try {
            registerProcessor(XMLDefinitionProcessor.class);
            registerProcessor(AnnotationProcessor.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the processor with its no-argument constructor and re-sorts; the sort is stable, so
     * equal orders keep registration order. Registering a class twice adds two instances.
     */
    public static void registerProcessor(Class<? extends UIDefinitionProcessor> clazz)
            throws InstantiationException, IllegalAccessException {
        processors.add(clazz.newInstance());
        Collections.sort(processors);
    }

    /**
     * Returns the live list, so changes made through it alter the registry itself.
     */
    public static List<UIDefinitionProcessor> getProcessors() {
        return processors;
    }
}
