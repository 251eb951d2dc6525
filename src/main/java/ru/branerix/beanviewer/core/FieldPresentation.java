/*
 * Holds how one bean property is presented: its viewer, label, order, getter and setter, read-only
 * and visibility flags, checks, and lower-cased UI and field property maps. The static parse
 * methods build these rows for a class. They walk up from the class through its superclasses to
 * the first UIDefinitionProcessor that accepts one, fall back to the shared RawProcessor, and then
 * hide rows or lock them for editing according to the access rights from Settings. Rows sort by
 * viewer shape and then by order. Results for the extra key tunedviewer are cached in a static
 * map.
 */
package ru.branerix.beanviewer.core;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import ru.branerix.beanviewer.core.processor.Check;
import ru.branerix.beanviewer.core.processor.ClassDefinition;
import ru.branerix.beanviewer.core.processor.FieldDefinition;
import ru.branerix.beanviewer.core.processor.ListClassDefinition;
import ru.branerix.beanviewer.core.processor.UIDefinitionProcessor;
import ru.branerix.beanviewer.core.processor.raw.RawProcessor;
import ru.branerix.beanviewer.viewer.BigContentViewer;

public class FieldPresentation<T> implements Comparable<FieldPresentation<T>> {

    // UI and field properties of this field; keys and values are stored in lower case
    public void addUIProperty(String key, String value) {
        // The map is created lazily, so getUIProperties returns null until the first property is
        // added.
        if (uiProperties == null) {
            uiProperties = new HashMap<>();
        }
        uiProperties.put(key.toLowerCase(), value.toLowerCase());
    }

    public void addFieldProperty(String key, String value) {
        // Created lazily as well; setFieldProperties can also replace the whole map.
        if (fieldProperties == null) {
            fieldProperties = new HashMap<>();
        }
        fieldProperties.put(key.toLowerCase(), value.toLowerCase());
    }
    private boolean visible = true;
    private boolean showInManagerPanel;
    private String propertiesLayout;
    /**
     * Defaults to an empty string rather than null.
     */
    private String master = "";
    private Method setMasterObjects;
    private boolean readOnly = false;
    private String labelInManagerPanel;
    /**
     * When true, compareTo ignores viewer shape and sorts by order alone.
     */
    private boolean comparableToOnlyOrder = false;

    /**
     * @return the notEnableWithEmptySelection
     */
    public boolean isNotEnableWithEmptySelection() {
        return notEnableWithEmptySelection;
    }

    /**
     * @param notEnableWithEmptySelection the notEnableWithEmptySelection to set
     */
    public void setNotEnableWithEmptySelection(boolean notEnableWithEmptySelection) {
        this.notEnableWithEmptySelection = notEnableWithEmptySelection;
    }

    private boolean notEnableWithEmptySelection = false;

    /**
     * @return the addField
     */
    public boolean isAddField() {
        return addField;
    }

    /** 
     * @param addField the addField to set
     */
    public void setAddField(boolean addField) {
        this.addField = addField;
    }
    private boolean addField = false;
    private Long id = null;
    /**
     * @return the id
     */
    public Long getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @return the comparableToOnlyOrder
     */
    public boolean isComparableToOnlyOrder() {
        return comparableToOnlyOrder;
    }

    /**
     * @param comparableToOnlyOrder the comparableToOnlyOrder to set
     */
    public void setComparableToOnlyOrder(boolean comparableToOnlyOrder) {
        this.comparableToOnlyOrder = comparableToOnlyOrder;
    }

    public Method getSetMasterObjects() {
        return setMasterObjects;
    }

    public void setSetMasterObjects(Method setMasterObjects) {
        this.setMasterObjects = setMasterObjects;
    }
    private String property;

    private HashMap<String, String> uiProperties;

    private HashMap<String, String> fieldProperties;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public int compareTo(FieldPresentation<T> fr) {
        // Only this row's flag is consulted. Without it, rows compare by order when either viewer
        // is missing or both shapes match, otherwise by shape. Example: an order-5 simple row
        // against an order-1 tabbed row gives Integer 0 compared with 1, which is -1, so the
        // simple row comes first.
        if (comparableToOnlyOrder == true) {
            return order.compareTo(fr.order);
        } else {
            if (viewer == null || fr.getViewer() == null) {
                return order.compareTo(fr.order);
            }
            if (viewer.getShape() == fr.getViewer().getShape()) {
                return order.compareTo(fr.order);
            }
            return new Integer(viewer.getShape()).compareTo(fr.getViewer().getShape());
        }
    }
    /**
     * Sort key for compareTo; it is stored as an Integer but set and read as an int.
     */
    private Integer order;
    private String label;

    public void setOrder(int order) {
        this.order = order;
    }

    public int getOrder() {
        return order;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
    private FieldViewer<T> viewer;

    public FieldViewer<T> getViewer() {
        return viewer;
    }

    public void setViewer(FieldViewer<T> field) {
        this.viewer = field;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public List<Object> getSelectedItems() {
        // Returns the selection only when the viewer implements Selector and currently allows
        // selecting; otherwise it returns null.
        if (Selector.class.isAssignableFrom(viewer.getClass()) && ((Selector) viewer).isCanSelect() == true) {
            return ((Selector) viewer).getSelectedItems();
        } else {
            return null;
        }
    }

    public int[] getSelectedRows() {
        if (Selector.class.isAssignableFrom(viewer.getClass()) && ((Selector) viewer).isCanSelect() == true) {
            return ((Selector) viewer).getSelectedRows();
        } else {
            return null;
        }
    }
    private List<Check> checks = null;

    public List<Check> getChecks() {
        return checks;
    }

    public void setChecks(List<Check> checks) {
        this.checks = checks;
    }

    public void addChecks(Check check) {
        // The list is created on the first added check, so getChecks stays null until then.
        if (this.checks == null) {
            this.checks = new ArrayList<Check>();
        }
        this.checks.add(check);
    }

    /**
     * Walks from item up to, but not including, Object. The first processor that accepts a class
     * in that chain supplies the definition list, and each field definition gets its property type
     * from JavaBeans introspection of that class before the list is returned. The result is null
     * when no class in the chain is accepted.
     */
    public synchronized static ListClassDefinition getListClassDefinition(Class<?> item) {
        Class cz = item;
        while (cz != null && (!cz.equals(Object.class))) {
            for (UIDefinitionProcessor udp : UIDefinitionProcessor.getProcessors()) {
                if (udp.canProcess(cz)) {
                    ListClassDefinition l = udp.getClassDefinition(cz);
                    for (ClassDefinition cd : l.getListDefinition()) {
                        try {
                            BeanInfo beanInfo = Introspector.getBeanInfo(cz);
                            for (FieldDefinition fd : cd.getFields()) {
                                PropertyDescriptor propertyDescriptor = null;
                                for (PropertyDescriptor pd : beanInfo.getPropertyDescriptors()) {
                                    // Field definitions are matched to bean properties by exact
                                    // name.
                                    if (pd.getName().equals(fd.getBeanPropertyName())) {
                                        propertyDescriptor = pd;
                                        break;
                                    }
                                }
                                fd.setTypeField(propertyDescriptor.getPropertyType());
                            }
                        } catch (IntrospectionException ie) {
                            // The failure is only printed; the list is still returned, with the
                            // types of that definition's fields left unset.
                            ie.printStackTrace();
                        }
                    }
                    return l;
                }
            }
            cz = cz.getSuperclass();
        }
        return null;
    }

    /**
     * A non-null definition from a processor wins; otherwise the shared RawProcessor's cached
     * definition for the same view key is returned.
     */
    public synchronized static ClassDefinition getClassDefinition(Class<?> item, String keyView) {
        ClassDefinition cd = getClassDefinitionByProcessor(item, keyView);
        if (cd != null) {
            return cd;
        }
        return rawProcessor.getCachedClassDefinition(item, keyView);
    }

    public synchronized static ClassDefinition getClassDefinition(Class<?> item) {
        return getClassDefinition(item, "");
    }

    public synchronized static ClassDefinition getClassDefinitionByProcessor(Class<?> item, String keyView) {
        Class cz = item;
        while (cz != null && (!cz.equals(Object.class))) {
            for (UIDefinitionProcessor udp : UIDefinitionProcessor.getProcessors()) {
                if (udp.canProcess(cz)) {
                    // The first accepting processor decides even when its cached definition is
                    // null; no other processor or superclass is tried.
                    return udp.getCachedClassDefinition(cz, keyView);
                }
            }
            cz = cz.getSuperclass();
        }
        return null;
    }

    public static <T> List<FieldPresentation<T>> parse(Class<?> item, UISetter<T> panel, UIFactory<T> factory, String extraKey, String keyView) {
        return parse(item, panel, factory, UIDefinitionProcessor.getProcessors(), extraKey, keyView);
    }

    public static <T> List<FieldPresentation<T>> parse(Class<?> item, UISetter<T> panel, UIFactory<T> factory, String extraKey) {
        return parse(item, panel, factory, extraKey, "");
    }

    public static <T> List<FieldPresentation<T>> parseInManager(Class<?> item, UISetter<T> panel, UIFactory<T> factory, String extraKey, String keyView) {
        List<FieldPresentation<T>> l = parse(item, panel, factory, UIDefinitionProcessor.getProcessors(), extraKey, keyView);
        // Keeps only rows flagged showInManagerPanel and sorts them with compareTo; collecting the
        // sorted stream keeps that order even though the stream is parallel.
        return l.stream().parallel().filter(fp -> fp.showInManagerPanel == true).sorted().collect(Collectors.toList());
    }

    public static <T> List<FieldPresentation<T>> parseInManager(Class<?> item, UISetter<T> panel, UIFactory<T> factory, String extraKey) {
        return parseInManager(item, panel, factory, extraKey, "");
    }
    /**
     * Filled and read only for the extra key tunedviewer; no entries are removed here.
     */
    public static Map<String, Object> rowsCache = new HashMap<>();
    /**
     * Fallback used when no UIDefinitionProcessor accepts the class or any of its superclasses.
     */
    public static RawProcessor rawProcessor = new RawProcessor();

    public static <T> List<FieldPresentation<T>> parse(Class<?> clazz, UISetter panel, UIFactory<T> factory, List<UIDefinitionProcessor> udpl, String extraKey, String keyView) {
        // Nulls count as empty. Example: class a.B, extra key tunedviewer and view key main give
        // the key a.Btunedviewermain.
        String key = (clazz == null ? "" : clazz.getName()) + (extraKey == null ? "" : extraKey) + (keyView == null ? "" : keyView);
        String kp;
        List<FieldPresentation<T>> rows = null;
        Class item = clazz;
        // On a cache hit the same list object that was stored is returned.
        if (("tunedviewer").equals(extraKey)) {
            if (rowsCache.get(key) != null) {
                return (List<FieldPresentation<T>>) rowsCache.get(key);
            }
        }
        List<FieldPresentation<T>> ret;
        // For each class, only the first accepting processor is asked. If it returns null, the
        // search moves to the superclass; any non-null result ends the walk.
        while (item != null && (!item.equals(Object.class))) {
            for (UIDefinitionProcessor udp : udpl) {
                if (udp.canProcess(item)) {
                    ret = udp.processRows(item, panel, factory, extraKey, keyView);
                    rows = ret;
                    break;
                }
            }
            if (rows != null) {
                break;
            }
            {
                item = item.getSuperclass();
            }
        }
        if (rows == null) {
            // The RawProcessor gets the original class, not the last superclass tried.
            rows = rawProcessor.processRows(clazz, panel, factory, extraKey, keyView);
        }
        kp = "";
        // The panel context's key page scopes both access-right lookups; it stays empty when there
        // is no panel or context.
        if (panel != null && panel.getPanelContext() != null) {
            kp = panel.getPanelContext().getKeyPage();
        }
        // Access rights are applied only to requests other than tunedviewer, so cached tunedviewer
        // rows carry no access restrictions.
        if (!("tunedviewer").equals(extraKey)) {
            List<FieldPresentation<T>> rowsInvisible = new ArrayList<>();
            if (Settings.getAccessRight() != null) {
                HashMap<String, Boolean> r = Settings.getAccessRight().getAccessFieldObject(clazz, kp);
                if (r != null) {
                    for (FieldPresentation fp : rows) {
                        // A property missing from the rights map is hidden. False makes the row
                        // read-only and not editable. True keeps the row's own read-only flag, so
                        // readOnly false with right true stays editable. A null map leaves every
                        // row as it is.
                        Boolean b = r.get(fp.getProperty());
                        if (b == null) {
                            rowsInvisible.add(fp);
                        } else {
                            fp.getViewer().setEditable(!(fp.isReadOnly()) && b);
                            fp.setReadOnly(fp.isReadOnly() || !b);
                        }
                    }
                }
            }
            if (Settings.getAccessRightForAction() != null) {
                for (FieldPresentation fp : rows) {
                    if (fp.getChecks() != null && fp.getChecks().size() > 0) {
                        // Rows with checks take their editability from the action rights,
                        // overriding the property pass above. A null answer counts as denied, and
                        // a denied BigContentViewer row is hidden as well.
                        Boolean b = Settings.getAccessRightForAction().getAccessFieldButton(fp.getChecks(), kp);
                        if (b == null) {
                            b = false;
                        }
                        fp.getViewer().setEditable(b);
                        if (b == false && fp.getViewer() instanceof BigContentViewer) {
                            rowsInvisible.add(fp);
                        }
                    }
                }
            }
            // Removal runs after both passes so that rows is not changed while it is being
            // iterated; a row listed twice is removed once, and the second call finds nothing.
            for (FieldPresentation fp : rowsInvisible) {
                rows.remove(fp);
            }
        }
        if (("tunedviewer").equals(extraKey)) {
            // The cached entry is this same list object.
            rowsCache.put(key, rows);
        }
        return rows;
    }

    public String getLabelInManagerPanel() {
        return labelInManagerPanel;
    }

    public void setLabelInManagerPanel(String labelInManagerPanel) {
        this.labelInManagerPanel = labelInManagerPanel;
    }

    public Method getSetter() {
        return setter;
    }

    public void setSetter(Method setter) {
        this.setter = setter;
    }

    public Method getGetter() {
        return getter;
    }

    public void setGetter(Method getter) {
        this.getter = getter;
    }

    public void setProperty(String name) {
        this.property = name;
    }

    public String getProperty() {
        return property;
    }

    public boolean isShowInManagerPanel() {
        return showInManagerPanel;
    }

    public void setShowInManagerPanel(boolean showInManagerPanel) {
        this.showInManagerPanel = showInManagerPanel;
    }

    public String getMaster() {
        return master;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public String getPropertiesLayout() {
        return propertiesLayout;
    }

    public void setPropertiesLayout(String propertiesLayout) {
        this.propertiesLayout = propertiesLayout;
    }
    private Method setter, getter;

    public HashMap<String, String> getUIProperties() {
        return uiProperties;
    }

    public HashMap<String, String> getFieldProperties() {
        return fieldProperties;
    }

    public void setFieldProperties(HashMap<String, String> fieldProperties) {
        this.fieldProperties = fieldProperties;
    }

    /**
     * Single-class variant with no superclass walk, no RawProcessor fallback and no access rights.
     * The first accepting processor builds the rows with an empty key; otherwise the result is an
     * empty list.
     */
    public static <T> List<FieldPresentation<T>> parse(Class<?> item) {
        for (UIDefinitionProcessor udp : UIDefinitionProcessor.getProcessors()) {
            if (udp.canProcess(item)) {
                return udp.processRows(item, "");
            }
        }
        return new ArrayList<FieldPresentation<T>>();
    }
}
