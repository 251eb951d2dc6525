/*
 * Builds a reflective editing panel for one bean object, with rendering left to subclasses.
 * selfInit reads the class definition, installs a layout manager, and parses the field rows. It
 * then appends the additional-field rows and gives each row a viewer context. It also links detail
 * rows to their masters and adds Enter-key navigation and management-panel actions. setObject
 * pushes getter values into the viewers, and updateField and updateMainObject push viewer values
 * back through the setters. storeOldValues and restoreOldValues snapshot and roll back the bean,
 * and when fv is set the object goes to that single viewer whole instead of row by row.
 */
package ru.branerix.beanviewer.core;

import java.awt.Dimension;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.logging.Logger;

import ru.branerix.beanviewer.core.additional.AddFieldManager;
import ru.branerix.beanviewer.core.layout.UIGLayoutManager;
import ru.branerix.beanviewer.core.processor.ActionViewerDefinition;
import ru.branerix.beanviewer.core.processor.ClassDefinition;
import ru.branerix.beanviewer.swing.CreateFieldViewerException;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ContextHolder;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.menu.MenuAction;

public abstract class BeanPanel<T> extends UISetter<T> {

    /**
     * Ordered rows: the parsed rows first, then the additional-field rows appended by selfInit.
     * ActionOnEnter relies on this order, because its index is a position in this list.
     */
    private List<FieldPresentation<T>> rows;

    public List<FieldPresentation<T>> getRows(){
        return rows;
    }

    /**
     * Visibility of each row, kept in step with the layout by setVisibleToField; ActionOnEnter
     * skips rows mapped to false.
     */
    protected HashMap<FieldPresentation<T>,Boolean> rowsVisible = new HashMap<>();
    /**
     * When non-null, the panel works in whole-object mode: the object is handed to this one viewer
     * and every row-by-row path is skipped.
     */
    protected FieldViewer<T> fv = null;
    /**
     * Scanned by getSelectedItems for BigContentViewer instances that allow selection.
     */
    private List<FieldViewer<T>> viewers = new ArrayList<>();
    protected Object obj;
    /**
     * Values of additional fields keyed by row id, loaded in setObject and written back as a whole
     * in updateMainObject.
     */
    HashMap<Long,String> valuesAdd = null;
    /**
     * Ids of the additional rows, collected in selfInit and used by setObject to fetch their
     * values.
     */
    List<Long> valuesAddId = null;

    String title,keyView;

    public String getKeyView() {
        return keyView;
    }

    /**
     * Snapshot of writable row values taken by storeOldValues and replayed by restoreOldValues.
     */
    private HashMap<FieldPresentation<T>, Object> oldValues = new HashMap<>();
    private UIGLayoutManager<T> layout;
    private boolean transitionOnEnter;
    /**
     * Raw "key=value" strings from the class definition, parsed by setProperties.
     */
    String[] properties;

    // получает данные из полей для редактирования
    @Override
    public void storeOldValues() {
        // A fresh map each time, so a row that is no longer writable keeps no stale value from an
        // earlier snapshot.
        oldValues = new HashMap<>();
        // With no object, or in whole-object mode, only the object reference is remembered.
        if (obj == null || fv != null) {
            oldValue = obj;
        } else if (rows!=null) {
            try {
                //get setter getter from row
                for (FieldPresentation<T> row : rows ){
                    // Same filter that restoreOldValues applies, so only rows that can be written
                    // back are captured.
                    if ((row.getSetter()!= null || row.isAddField()) && !row.isReadOnly ()) {
                        Object val = getNewValue(row, obj);
                        oldValues.put(row, val);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the value currently held by the bean, not by the viewer: an additional field comes
     * from valuesAdd (null before setObject loaded it), any other row from its getter; a failing
     * getter is printed and gives null.
     */
    public Object getNewValue(FieldPresentation<T> row, Object obj) {
            if (row.isAddField()){
                if (valuesAdd != null)
                return valuesAdd.get(row.getId());
                else
                    return null;
            }
            else {
                try{
                    return row.getGetter().invoke(obj);
                }
                catch(Exception e){
                    e.printStackTrace();
                    return null;
                } 
            }
    }

    /**
     * Additional-field values are cast to String and kept only in valuesAdd until updateMainObject
     * persists them; other rows go through the setter, and a failing setter is printed and
     * ignored.
     */
    public void setNewValue(FieldPresentation<T> row, Object obj, Object newValue) {
            if (row.isAddField())
                valuesAdd.put(row.getId(), (String) newValue);
            else try{
                row.getSetter().invoke(obj, newValue);
            }
            catch (Exception e){
                e.printStackTrace();
            }
    }

    private Object oldValue;
    /**
     * True while setObject is pushing bean values into the viewers; updateMainObject checks it.
     */
    private boolean filling;
            
    @Override
    public void restoreOldValues(){
        // Writes the snapshot back through the setters, or restores the whole-object reference in
        // whole-object mode; BeanViewerAction values are never written back.
        if (obj!=null )
                 try{
                if (fv==null){
                    Object newValue;
                    for (FieldPresentation<T>row : rows){
                        newValue = oldValues.get(row);
                        if (row!=null && (row.getSetter()!=null || row.isAddField ()) && !row.isReadOnly ()
                                &&! (newValue instanceof BeanViewerAction) ) 
                            setNewValue(row, obj, newValue);
                    }
                }
                else
                    obj=oldValue;
                
            }
            catch (Exception e){
                 e.printStackTrace();
            }
    
    }
    
        
    
    @Override
    public UIGLayoutManager<T> getLayout() {
         return layout;
    }


    /**
     * factory and keyView are assigned first because selfInit reads them through getKeyView and
     * parseRows; init then runs with the rows and layout already built.
     */
    public BeanPanel(Class<?> contentClass, Class<?> cls, Object obj,ViewerContext vc,UIFactory<T> factory,String keyView){
        this.factory = factory;
        this.keyView = keyView;
        selfInit(contentClass,cls,vc,factory);
        init(obj);
    }
    
    /**
     * Leaves rows, layout and contexts unset; selfInit must run before any other method is used.
     */
    public BeanPanel() {
    }

    abstract public T addActionToManagementPanel(BeanViewerAction<PanelContext> action);

    protected abstract FieldViewer<T> addComponent(Class<?> cls, Class<? extends FieldViewer<T>> viewerClass, UIGLayoutManager<T>  layout) throws CreateFieldViewerException;

    protected abstract void addField(FieldPresentation<T> fr, UIFactory<T> factory, UIGLayoutManager<T>  layout) ;
            

    /**
     * Appends to the end of rows and shows the row. Unlike the rows built in selfInit, this row
     * gets no viewer context, master link or Enter action here.
     */
    public void addNewField(FieldPresentation<T> fr, UIFactory<T> factory, UIGLayoutManager<T>  layout) {
        rows.add(fr);
        addField(fr, factory, layout);
        rowsVisible.put(fr, true);
    }

    public void setContext(ViewerContext context){
        pc.setParentContext(context);
    }
    
    @Override
    public Object getObject() {
        return obj;
    }

    abstract public T getPanel();

    @Override
    public Optional<FieldPresentation<T>> getPresentator(String label){
        // Matching runs over a parallel stream with findAny, so when several rows share a label
        // any one of them may be returned.
        return rows.parallelStream().filter(p -> p.getLabel().equals(label)).findAny();
    }

    @Override
    public FieldPresentation<T> getPresentatorForName(String name){
        // Returns the first row with that property name, or null if none matches.
        for(FieldPresentation<T> p : rows)
            if (p.getProperty().equals(name))
                return p;
        return null;
    }
    
    /**
     * Takes the viewer's value and converts it with the inherited getNewValue(Class, Object)
     * overload. The target type is String for additional fields and the setter's first parameter
     * type otherwise; a row with no setter gives null.
     */
    public Object getRowNewValue(FieldPresentation<T> row) {
        if (row.isAddField()){
            return getNewValue(String.class, row.getViewer().getValue());
        }
        else {
            Method setter = row.getSetter();
            if (setter != null) {
                Class<?> argClass = setter.getParameterTypes()[0];
                return getNewValue(argClass, row.getViewer().getValue());
            }
            return null;
        }
    }
    
    @Override
    public List<Object> getSelectedItems() {
        // Gathers the selections of every row, then of every selectable BigContentViewer in
        // viewers.
        List<Object> selected = new ArrayList<>();
        for (FieldPresentation<T> fp : rows){
            List<Object> o = fp.getSelectedItems();
            if (o!=null)
                for(Object object : o)
                    selected.add(object);
        }
        for (FieldViewer<T> viewer : viewers)
            if ((BigContentViewer.class.isAssignableFrom(viewer.getClass()) &&
                    ((BigContentViewer) viewer).isCanSelect()))
                selected.addAll(((BigContentViewer)viewer).getSelectedItems());
        return selected;
    }

    public String getTitle(){
        // The bean's own title method, when provided, wins over the stored title; if it throws,
        // the stored title is used.
        if (getMethodGetTitle() != null && getObject() != null){
            try{
                return (String) getMethodGetTitle().invoke(getObject());
            }
            catch (Exception e){
                e.printStackTrace();
                return title;
            }
        
        }
        else
            return title;
    }

    public Object help(){
        return null;
    }

    abstract public void setDynamicTitle(String title);

    public void setDynamicTitle(){
        setDynamicTitle(getTitle());
    }

    abstract public void hideManagementPanel();

    protected abstract void init(Object obj);
                
    /**
     * Tries the class's layout keys in order, and the first manager class the factory resolves and
     * can manage is built. A constructor taking a UIFactory is preferred. If an instance can't be
     * created, this is logged and the next key is tried, and with no usable key the factory's
     * default manager is returned.
     */
    private UIGLayoutManager<T> installLayoutManager(ClassDefinition cd){
                if ( cd.getLayoutKeys()!=null ) {
                    for (String s : cd.getLayoutKeys()){
                    final Class<? extends UIGLayoutManager> lm = getFactory().getUIGLayoutManagerbyKey ( s );
                    if (lm!=null  && getFactory().canManage ( lm )) {
                            try {
                                Constructor<?>[] constr = lm.getConstructors ();
                                if(constr != null) {
                                    for(Constructor<?> c : constr) {
                                        Class[] par = c.getParameterTypes ();
                                        if(par.length == 1 && par[0].equals( UIFactory.class))
                                            return  lm.getConstructor ( UIFactory.class ).newInstance ( getFactory() );
                                    }
                                }
                                // Reached when no constructor takes exactly one UIFactory
                                // parameter, so a public no-arg constructor is needed.
                                return lm.newInstance();
                            } catch (Exception e) {
                                Logger.getLogger(getClass().getName()).severe("Can`t create instance of " +lm.getName());
                            }
                    }
                 }
                }
             return getFactory().getDefaultLayoutManager ();
         }


    abstract public boolean isVisible();

    /**
     * Saving means writing the viewer values into the bean; nothing else is persisted here.
     */
    public void save(){
        updateMainObject();
    }
            
    protected List<FieldPresentation<T>> parseRows(Class<?> cls){
        // Rows are parsed for the "panel" presentation under this panel's key view.
        return FieldPresentation.parse(cls, this,factory, "panel",keyView);
    }
    
    protected List<ActionViewerDefinition> getActions(ClassDefinition cd){
      return cd == null? null : cd.getActionsForPanel();
    }
    
    /**
     * Attached to the row at indexCurrentField. On Enter it moves focus to the next row that is
     * both editable and visible, or to the first management action when no such row follows.
     */
    class ActionOnEnter extends BeanViewerAction<ViewerContext> {
        Integer indexCurrentField;
        public ActionOnEnter(Integer indexCurrentField){
                    super();
                    this.indexCurrentField = indexCurrentField;
                } 
        @Override
        public void actionPerformed(Object message) {
           
            // Example: with four rows, Enter on row 1, row 2 hidden and row 3 editable moves focus
            // to row 3; if row 3 is not editable, i reaches 4 and setFocusOnFirstAction is called.
            int i = indexCurrentField + 1;
            while ( i < rows.size() ) {
               if (rows.get ( i ).getViewer ().isEditable ()  && rowsVisible.get ( rows.get ( i ) )) break;
               i++;
               }
            if (i < rows.size ())  
                rows.get ( i ).getViewer ().setFocus ();
            else setFocusOnFirstAction ();
        }  
    
    }

    public String[] getProperties() {
            return properties;
        }

    /**
     * Filled from "blink=a;b" as the pieces split on ';', here {"a", "b"}.
     */
    String[] blink = null;
    boolean notClose = false;
    private Integer blinkInterval;

    public boolean isNotClose() {
        return notClose;
    }

    public String[] getBlink() {
        return blink;
    }

    public Integer getBlinkInterval() {
        return blinkInterval;
    }
        
    /**
     * Each entry must contain '=', and the size keys need a value of the form WIDTHxHEIGHT with
     * integers, or an exception is thrown; unknown keys are ignored. Example: "size=300x200" gives
     * a Dimension of width 300 and height 200.
     */
    public void setProperties(String[] properties) {
        this.properties = properties;
        if(properties != null)
            for (String s : properties) {
                // Only the first two pieces are used, so in "titleForm=a=b" the value becomes "a".
                String[] ss = s.split ( "=" );
                if ( "size".equals ( ss[0] ) ) {
                    String[] s2 = ss[1].split ( "x" );
                    size = new Dimension ( Integer.parseInt (  s2[0] ), Integer.parseInt( s2[1]) );
                } 
                else if ( "minsize".equals ( ss[0] ) ) {
                    String[] s2 = ss[1].split ( "x" );
                    minSize = new Dimension ( Integer.parseInt (  s2[0] ), Integer.parseInt( s2[1]) );
                } else if ( "maxsize".equals ( ss[0] ) ) {
                    String[] s2 = ss[1].split ( "x" );
                    maxSize = new Dimension ( Integer.parseInt (  s2[0] ), Integer.parseInt( s2[1]) );
                } else if ( "blink".equals ( ss[0] ) ) {
                    blink = ss[1].split ( ";" );
                }
                else if ( "blinkInterval".equals ( ss[0] ) ) {
                    blinkInterval = Integer.parseInt ( ss[1]);
                }
                else if ( "notClose".equals ( ss[0] ) ) {
                    notClose = Boolean.parseBoolean ( ss[1] );
                }
                else if ( "titlePanel".equals ( ss[0] ) ) {
                    notClose = Boolean.parseBoolean ( ss[1] );
                }
                else if ( "titleForm".equals ( ss[0] ) ) {
                    titleForm = ss[1] ;
                }

            }
        }

    public String getTitleForm() {
        return titleForm;
    }

    public void setTitleForm(String titleForm) {
        this.titleForm = titleForm;
    }

    String titleForm;

    private Dimension minSize = null;
    private Dimension maxSize = null;
    private Dimension size = null;
    
    public Dimension getMinSize() {
         return minSize;
     }

    public Dimension getMaxSize() {
        return maxSize;
    }

    public Dimension getSize() {
        return size;
    }
    
    Class<?> contentClass;
    
    /**
     * The order matters: the layout is built before the rows because addField needs it. Contexts
     * and master links are set only after every row, additional ones included, exists. Enter
     * actions are indexed over the final list, and actions come last.
     */
    protected void selfInit(Class<?> contentClass, Class<?> cls, ViewerContext vc,UIFactory<T> factory){
        this.contentClass = contentClass;
        if (vc!=null) {
            pc.setKeyPage ( vc.getKeyPage () );
        }
        pc.setParentContext(vc);
        pc.setPanel(this);
        // The key view selects which definition of the class applies.
        ClassDefinition cd = FieldPresentation.getClassDefinition(cls, getKeyView()  );
        transitionOnEnter = cd.isTransitionEnter();
        layout = installLayoutManager ( cd );
        setProperties ( cd.getProperties());
        rows = parseRows(cls);
        // Additional rows are looked up for the class and appended after the parsed rows.
        List<FieldPresentation<T>> rowsAdd = AddFieldManager.getAddFieldRowsToClass ( factory,cls);
        valuesAddId = new ArrayList<Long> (  );
        for (FieldPresentation<T>fr : rows) {
            addField(fr, factory, layout);
            rowsVisible.put (fr,true);
        }
        if (rowsAdd!=null){
            // The layout learns about the additional rows before they are added to it.
            layout.setPropertiesAdd ( rowsAdd );
            for (FieldPresentation<T>fr : rowsAdd) {
                 rows.add (fr);
                addField ( fr, factory, layout );
                rowsVisible.put (fr,true);
                // The ids are kept so that setObject can fetch these rows' stored values.
                valuesAddId.add ( fr.getId () );
            }}


        for (FieldPresentation<T> fp:rows) {
            // Each row gets its own context whose parent is the panel context.
            ViewerContext viewerContext = new ViewerContext();
            viewerContext.setParentContext(pc);
            viewerContext.setPresentator(fp);
            fp.getViewer().setViewerContext(viewerContext);
            // The master is found by property name among all rows, and the detail is registered
            // only if the master's viewer implements Master.
            if (!fp.getMaster().equals("")) {
                FieldViewer<?> m = getPresentatorForName(fp.getMaster()).getViewer();
                if (Master.class.isAssignableFrom(m.getClass())) {
                    ((Master) m).addDetail(fp);
                }
            }
        }

        if (transitionOnEnter) {
            if (transitionOnEnter)
                for (int i = 0; i < rows.size (); i++) {
                        // i is the row's position in rows, which ActionOnEnter uses to find the
                        // following row.
                        rows.get ( i ).getViewer ().addChangeActionOnEnter(new ActionOnEnter( i) );
                }
        }
        List<ActionViewerDefinition> listActions = getActions(cd);
        if (listActions!=null && listActions.size ()> 0 ) {

            HashMap<ActionViewerDefinition,Boolean>m = null;
            // When an access-rights provider is configured, it returns the allowed actions for
            // this page's key; an empty key is used if there is no panel context.
            if (Settings.getAccessRightForAction ()!=null) {
                String kp = "";
                if ( getPanelContext ()!=null) kp = getPanelContext ().getKeyPage ();
                    m = Settings.getAccessRightForAction ().getAccessViewerActionList (listActions,kp) ;
            }



            for (ActionViewerDefinition acd : listActions)  {
                try {
                    // A failure for one action is logged and the remaining actions are still
                    // created.
                    BeanViewerAction<PanelContext> bva = createActionView(acd, m);
                    // Each action is mapped to the component the subclass created for it on the
                    // management panel.
                    actions.put ( bva, addActionToManagementPanel ( bva ) );
                }
                catch(Exception e) {
                    Logger.getLogger(getClass().getName()).severe("Coudn't create action of " + acd.getClazz().getName() + ":" + e.getMessage());
                }
            }
        }
    }

    /**
     * Instantiates the action class through its no-arg constructor, binds it to the panel context
     * and copies the order. With no rights map it is enabled; with one, an action missing from the
     * map is disabled.
     */
    protected BeanViewerAction<PanelContext> createActionView(ActionViewerDefinition acd, HashMap<ActionViewerDefinition, Boolean> m) throws InstantiationException, IllegalAccessException {
        BeanViewerAction<PanelContext> bva = (BeanViewerAction) acd.getClazz().newInstance();
        bva.setContext(pc);
        bva.setOrder(acd.getOrder());
        Boolean e = true;
        if (m!=null) {
            e = m.get ( acd );
            if (e==null) e= false;
        }
        bva.setEnable (e);
        bva.setRightForEnable ( e);
        return bva;
    }

    @Override
    public void setField(String title, Object value){
        for (FieldPresentation<T> row : rows)
            if(row.getLabel().equals(title))
                row.getViewer().setValue(value);
    }

    protected boolean initialized = false;

    /**
     * Requires selfInit to have run, because valuesAddId is read. A null object loads nothing, but
     * the title refresh and beforeShow still run. The static ActionCalculatedObject.initializing
     * flag stays raised while the values are loaded.
     */
    @Override
    public void setObject(Object obj) {
        if (obj != null) {
            initialized = true;
            ActionCalculatedObject.initializing = true;
            this.obj = obj;
            if (obj!=null){
                valuesAdd = AddFieldManager.getValues ( obj , valuesAddId.toArray(new Long[0]));}
                // Validation results from the previous object are dropped.
                validities.clear ();
                pc.setObject(obj);
                // A bean implementing ContextHolder receives the panel context.
                if (obj instanceof  ContextHolder) ((ContextHolder) obj).setContext(pc);
                for (BeanViewerAction<PanelContext>bva:actions.keySet() ){
                    bva.setContext( pc);
                }

                if (fv == null) {
                    if (rows != null) {
                        filling = true;
                        try {
                            for (FieldPresentation<T> row : rows) {
                                ViewerContext bvac = row.getViewer().getViewerContext();
                                // A row without a context gets a new one, so every viewer ends up
                                // with a context parented to pc.
                                if (bvac == null) {
                                    bvac = new ViewerContext();
                                    row.getViewer().setViewerContext(bvac);
                            }
                                bvac.setParentContext(pc);
                                bvac.setPresentator(row);
                            // The row's validators and actions are bound to the same row context.
                            row.getViewer().setBeanViewerActionContextToValidators(bvac);
                            row.getViewer().setBeanViewerActionContextToActions(bvac);
                            // Only rows with no master are filled from the bean; detail rows are
                            // left to their master viewer.
                            if (row.getMaster().equals("")) {
                                Object val = getNewValue(row, obj);
                                // Action or context-holder values are bound to the row's context
                                // before the viewer shows them.
                                if (val instanceof BeanViewerAction) {
                                    ((BeanViewerAction) val).setContext(bvac);
                                }
                                if (val instanceof ContextHolder) ((ContextHolder) val).setContext(bvac);
                                row.getViewer().setValue(val);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                        // Placed after the catch, so filling is cleared even when filling a row
                        // throws.
                        filling = false;
                }
            }
            else {
                fv.setValue(obj);
            }

            ActionCalculatedObject.initializing = false;
        }
        // Runs even for a null object, so the title falls back to the stored one.
        setDynamicTitle();
        beforeShow ();
    }

    /**
     * Calls the bean's before-show hook with the panel context as its single argument; a failure
     * is printed and ignored.
     */
    public  void beforeShow(){
        if (getMethodBeforeShow() != null && getObject() != null){
            try{
                getMethodBeforeShow().invoke(getObject(),pc);
            }
            catch (Exception e){
                e.printStackTrace();
            }
            return;
        }
    }

    /**
     * Same as beforeShow but for the before-destroy hook; destroy calls it before the viewers are
     * destroyed.
     */
    public  void beforeDestroy(){
        if (getMethodBeforeDestroy() != null && getObject() != null){
            try{
                getMethodBeforeDestroy().invoke(getObject(),pc);
            }
            catch (Exception e){
                e.printStackTrace();
            }
            return;
        }
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }
    
    public void update(Object object) {
        setObject ( object );
    }

    /**
     * Collects every row with the property, since more than one row may present the same property.
     */
    private List<FieldPresentation<T>> getRowByName(String name) {
        List<FieldPresentation<T>> ret = new ArrayList<>();
        for (FieldPresentation<T> row : rows)
            if (row.getProperty().equals(name))
                ret.add(row);
        return ret;
    }
            
    /**
     * Layout and rowsVisible are updated together, so Enter navigation skips exactly the hidden
     * rows.
     */
    public void setVisibleToField(FieldPresentation<T> fp, boolean visible){
        getLayout ().setVisibleToFieldPresentation ( fp, visible);
        rowsVisible.put (fp,visible);
    }
    
    /**
     * Writes one row's viewer value back into the bean. Nothing happens with no object, in
     * whole-object mode, or for a null or read-only row, and action values are not written.
     */
    @Override
    public void updateField(FieldPresentation<T> fp) {
        if (obj == null || fv != null|| fp==null || fp.isReadOnly ())  return;
        {
            try{
                Object newValue = getRowNewValue(fp);
                if (fp != null && (fp.getSetter()!= null || fp.isAddField()) && !(newValue instanceof BeanViewerAction)&& !fp.isReadOnly ()) {
                    setNewValue(fp,obj,newValue);
                }
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }
    }
               
    /**
     * Copies every writable row's viewer value into the bean, or takes the viewer's value as the
     * object in whole-object mode.
     */
    @Override
    public  void updateMainObject(){
        // a change action fired while the viewers are being filled must not write the rows not yet filled back
        if (obj != null && !filling){
            try{
                if (fv==null){
                    Object newValue;
                    for (FieldPresentation<T>row : rows){
                        newValue = getRowNewValue(row);
                        // Action values are written back only when the bean itself is a
                        // MenuAction.
                        if (row!=null && (row.getSetter()!=null || row.isAddField())
                                && (!(newValue instanceof BeanViewerAction) || obj instanceof MenuAction)
                                && !row.isReadOnly ()  ) {
                            setNewValue(row,obj,newValue);
                        }
                    }
                    // Additional values were only gathered in valuesAdd by setNewValue; they are
                    // persisted here in one call after all rows.
                    if (valuesAdd != null) AddFieldManager.setValues ( obj, valuesAdd );
                }
                else
                obj=fv.getValue();
            }  catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public Class<?> getContentClass() {
        return contentClass;
    }

    /**
     * Refreshes the master-less rows from the bean through update, without rebinding contexts as
     * setObject does.
     */
    @Override
    public void updateUI(){
        if (obj!=null) {
            ActionCalculatedObject.initializing = true;
            if (fv==null){
                if (rows!=null)
                    try{
                        for (FieldPresentation<T> row : rows ){
                            if (row.getMaster().equals("")) {
                                Object val = getNewValue(row, obj);

                                row.getViewer().update(val, null);
                            }
                        }
                    }
                    catch(Exception e){
                        e.printStackTrace();
                    }
            }
            else
                fv.update(obj, null);
            ActionCalculatedObject.initializing = false;
         }
    }
    
    @Override
    public void updateUIForPresentatorName(String name){
        if (obj!=null) {
            List<FieldPresentation<T>> fps = getRowByName(name);
            for(FieldPresentation<T>fp : fps) {
            if (fp!=null) {
                ActionCalculatedObject.initializing = true;
                try{
                    Object val = getNewValue(fp, obj);
                    fp.getViewer().update(val, null);
                    ActionCalculatedObject.initializing = false;
                }
                 catch(Exception e){
                     e.printStackTrace();
                 }
                }
             }
         }
    }

    @Override
    public boolean getComparableToOnlyOrder () {
        // Without a layout this answers false.
        return layout==null? false : layout.getComparableToOnlyOrder ();
    }

    /**
     * When a calculation type is configured and the bean is an instance of it, every public no-arg
     * method of that type is invoked on the bean in the order getMethods returns them; each
     * failure is printed and the rest still run.
     */
    @Override
    public void runCalculatedObject (){
        if (Settings.getCalculate()!=null && Settings.getCalculate().isAssignableFrom(obj.getClass())) {
            Method[] mm = Settings.getCalculate().getMethods();
            for (int i = 0; i < mm.length; i++) {
                if (mm[i].getParameterTypes().length == 0) {
                    try {
                        mm[i].invoke(obj);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }
    
    /**
     * Runs the bean's before-destroy hook first, then destroys the viewers of master-less rows, or
     * the single viewer in whole-object mode.
     */
    @Override
    public void destroy() {
        if (obj!=null) {
            beforeDestroy();
            if (fv==null){
                if (rows!=null) {
                    for (FieldPresentation<T> row : rows) {
                        if (row.getMaster().equals(""))
                            row.getViewer().destroy();
                    }
                }
            }
            else
                fv.destroy();
        
        }
    }


    /**
     * Focuses the first row whose UI property "defaultfocus" is "true", through the layout; in
     * whole-object mode the single viewer takes focus.
     */
    public void setDefaultFocus() {
        if (fv == null) {
            if (rows != null) {
                for (FieldPresentation<T> row : rows) {
                    if (row.getUIProperties () != null && "true".equals ( row.getUIProperties ().get ( "defaultfocus" ) )) {
                        getLayout ().setFocusOnComponent ( row );
                        return;
                    }
                }
            }
        } else {
            fv.setFocus ();
        }


    }

}
