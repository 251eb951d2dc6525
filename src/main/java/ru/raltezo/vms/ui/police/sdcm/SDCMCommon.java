/*
 * Base for panels that show decoded "sdcm" data packages, either loaded for a chosen date and time
 * or streamed live. load fetches stored packages through the web-service proxy using sc, which
 * each subclass narrows to its package name. connecting subscribes through the socket client, and
 * the pushed batches arrive in sendData. Both paths first fill the shared Sisnet buffers from the
 * newest 0x01 package, then decode each package into those same buffers, let the subclass's
 * loadDataNeedRebuild read them, and call rebuildList when it reports a new row. ChangeType
 * switches between the two modes, toggling which controls are editable, closing the subscription
 * and clearing data.
 */
package ru.raltezo.vms.ui.police.sdcm;

import java.awt.Component;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.swing.JPanel;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.Sisnet;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.layout.AbstractTabSplitPercentLayoutManager;
import ru.branerix.beanviewer.swing.viewers.TimeFormatViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.AsyncBVA;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.RadioButtonViewer;
import ru.branerix.beanviewer.viewer.simple.date.DateWithoutButton;
import ru.branerix.client.soap.proxy.vms.DataFromSatellitesWSProxy;
import ru.branerix.websocket.client.SocketClientFactory;
import ru.branerix.websocket.transport.UnsubscribingOptions;
import ru.branerix.ws.business.vms.websocket.DataFromSatellitesSocketIntf;
import ru.branerix.ws.business.vms.websocket.objects.SubscribingOptions_SendListDataFromSatellites;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.DataFromSatellitesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DataFromSatellites;

public abstract  class SDCMCommon extends CommonObjectWithKey implements DataFromSatellitesSocketIntf  {

    /**
     * Field initializer: it runs after super(keyPage) returns and before the rest of this
     * constructor.
     */
    DataFromSatellitesWSProxy proxy = (DataFromSatellitesWSProxy) CurrentProxyFactory.getProxy(DataFromSatellites.class, getKeyPage());
    /**
     * Criteria used by load: system "sdcm", the subclass's package name, no count limit and
     * ascending dateData; load sets the time window on each call.
     */
    DataFromSatellitesSearchCriteria sc;
    
    public SDCMCommon(String keyPage) {
        super(keyPage);
        sc = new DataFromSatellitesSearchCriteria();
        sc.setSystemName("sdcm");
        // Virtual call into the subclass while it is still being built; see setFileltedLoadData.
        setFileltedLoadData();
        // Starts at the current time, so a load without edits targets now.
        date = new Date();
        Calendar c = Calendar.getInstance();
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        sc.setCount(Integer.MAX_VALUE);
        sc.appendSorting(SortObject.getInstance("dateData", SortObject.DIRECTION_ASC));
        sc.setCount(Integer.MAX_VALUE);
    }

    /**
     * Sets the subclass's package name on sc; it runs inside this constructor, before the
     * subclass's own fields are initialized.
     */
    public abstract void setFileltedLoadData();

    /**
     * These two labels are both the radio choices and the values ChangeType compares against; type
     * starts as onDate.
     */
    static String realTime = "В реальном времени";
    static String onDate = "Загрузить на дату";

    private String type = onDate;

    String message;

    private Date date;

    /**
     * Radio viewer that moves its two buttons into the panel component named "1:0", one button per
     * row.
     */
    public static class TypeViewer<T> extends RadioButtonViewer<T> {
        List<String> l;
        
        public TypeViewer(UIFactory<T> owner) {
            super(owner);
        }

        /**
         * Builds l anew on each call; setValue iterates l, which is null until this method has
         * run.
         */
        public List<?> getRadioElement() {
            l = new ArrayList<>();
            l.add(onDate);
            l.add(realTime);
            return l;
        }

        @Override
        public void setValue(Object object) {
            super.setValue(object);
            HashMap<Object, T> map = super.getMapComponent();
            // The cast requires the parent panel's layout to be an
            // AbstractTabSplitPercentLayoutManager, which matches the layout key
            // LongCorrectionsTable declares.
            JPanel p = (JPanel)((AbstractTabSplitPercentLayoutManager)getViewerContext().getParentContext().getPanel().
                    getLayout()).getComponentForName("1:0");
            for( Object c : l ) {
                T t = map.get(c);
                String cons = "";
                // onDate goes to row 0 and realTime to row 1; any other element would be added
                // with empty constraints.
                if( onDate.equals(c) ) cons = "cell 0 0, grow 0";
                else if( realTime.equals(c) ) cons = "cell 0 1, grow 0";
                p.add((Component)t, cons);
            }
            // Makes Swing lay out the buttons again after they are re-added.
            p.revalidate();
        }
    }
    @ListField(fields = @Field(title ="", order = 5,
            viewer = TypeViewer.class,
            propertiesLayout = "1/fill:0//n/spanx,wrap,grow 0, growy 0##cell 10 10",
            changeAction = ChangeType.class
            ))
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public abstract void cleardata();

    public static class ChangeType extends ActionCalculatedObject {

        @Override
        public void actionPerformed(Object message) {
            getContext().getParentContext().getPanel().updateField((ru.branerix.beanviewer.core.FieldPresentation) getContext().getPresentator());
            Object o = getContext().getPresentator().getViewer().getValue();
            // rt is true for any value other than onDate. The date, time, load and message
            // controls become editable only in on-date mode, and run becomes editable only in
            // real-time mode.
            boolean rt = true;
            if ( onDate.equals(o) ) rt = false;
            getContext().getParentContext().getPanel().getPresentatorForName("date").getViewer().setEditable(!rt);
            getContext().getParentContext().getPanel().getPresentatorForName("time").getViewer().setEditable(!rt);
            getContext().getParentContext().getPanel().getPresentatorForName("load").getViewer().setEditable(!rt);
            getContext().getParentContext().getPanel().getPresentatorForName("message").getViewer().setEditable(!rt);
            getContext().getParentContext().getPanel().getPresentatorForName("run").getViewer().setEditable(rt);
            // Skipped while initializing. Otherwise a switch to on-date first closes the live
            // subscription, and either switch clears the subclass data and redraws.
            if( !initializing ) {
                if( !rt ) {
                    ((SDCMCommon)getContext().getParentContext().getPanel().getObject()).close();
                }
                ((SDCMCommon)getContext().getParentContext().getPanel().getObject()).cleardata();
                getContext().getParentContext().getPanel().updateUI();
            }
        }

    }

    /**
     * Timestamp with milliseconds, used for the status message.
     */
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");

    /**
     * Shared decode buffers: each decode_msgtype call fills them from sbsmsg.message, and
     * loadDataNeedRebuild reads them right after, so decoding and reading must stay paired for
     * each package.
     */
    Sisnet.SBASMessageType sbsmsg = new Sisnet.SBASMessageType();
    Sisnet.SBASCorrectionsType sbscorr = new Sisnet.SBASCorrectionsType();
    Sisnet.SBASDegradationsType sbsdegr = new Sisnet.SBASDegradationsType();
    Sisnet.SBASEphemerisType sbseph = new Sisnet.SBASEphemerisType();
    Sisnet.SBASAlmanacsType sbsalm = new Sisnet.SBASAlmanacsType();
    Sisnet.SBASIonosphericType sbsion = new Sisnet.SBASIonosphericType();
    Sisnet.SBASTimeType sbstime = new Sisnet.SBASTimeType();
    Sisnet.SBASServiceType sbsserv = new Sisnet.SBASServiceType();
    Sisnet.SBASCovarianceType sbscov = new Sisnet.SBASCovarianceType();

    /**
     * Fills the buffers from the newest 0x01 package at or before date. For date 12:00 the first
     * window is 11:00 to 12:00. Each empty result moves the start back 50 minutes until it reaches
     * 10 days before 11:00, which allows at most 288 extra queries.
     */
    protected void loadfirstpackage(Date date) {
        DataFromSatellitesSearchCriteria sc = new DataFromSatellitesSearchCriteria();
        sc.setDateDataTill(date);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.HOUR, -1);
        sc.setDateDataFrom(c.getTime());
        sc.setSystemName("sdcm");
        sc.setPackageName("0x01");
        // Count 1 with descending dateData returns only the newest package in the window.
        sc.setCount(1);
        sc.appendSorting(SortObject.getInstance("dateData", SortObject.DIRECTION_DESC));
        Object[] oo = proxy.getList(InitializedVariable.getContext(getKeyPage()), sc).getObjList();
        Calendar c2 = Calendar.getInstance();
        c2.setTime(c.getTime());
        c2.add(Calendar.DAY_OF_MONTH, -10);
        // widen the search window backwards until a package is found
        while( (oo == null || oo.length == 0) && c2.getTimeInMillis() < c.getTimeInMillis() ) {
            c.add( Calendar.MINUTE, -50);
            sc.setDateDataFrom(c.getTime());
            oo = proxy.getList(InitializedVariable.getContext(getKeyPage()), sc).getObjList();
        }
        // If nothing is found, the buffers keep whatever they last held.
        if( oo != null && oo.length > 0 ) {
            DataFromSatellites d = (DataFromSatellites)oo[0];
            this.sbsmsg.message = d.getData();
            Sisnet.decode_msgtype(sbsmsg, sbscorr, sbsdegr, sbseph, sbsalm, sbsion, sbstime, sbsserv, sbscov);

        }
    }

    /**
     * Loads every stored package for date. For 12:00 the first window is 11:59 to 12:00. Each
     * empty result moves the start back 5 minutes until it reaches 24 hours before 11:59, at most
     * 288 extra queries.
     */
    public void load() {
        this.loadfirstpackage(this.date);
        sc.setDateDataTill(this.date);
        Calendar c = Calendar.getInstance();
        c.setTime(this.date);
        c.add(Calendar.MINUTE, -1);
        sc.setDateDataFrom(c.getTime());
        Object[] oo = proxy.getList(InitializedVariable.getContext(getKeyPage()), sc).getObjList();
        Calendar c2 = Calendar.getInstance();
        c2.setTime(c.getTime());
        c2.add(Calendar.HOUR, -24);
        // widen the search window backwards until data is found
        while( (oo == null || oo.length == 0) && c2.getTimeInMillis() < c.getTimeInMillis() ) {
            c.add( Calendar.MINUTE, -5);
            sc.setDateDataFrom(c.getTime());
            oo = proxy.getList(InitializedVariable.getContext(getKeyPage()), sc).getObjList();
        }
        // An array so that loadDataNeedRebuild can report a new row back to this loop.
        Boolean[] needRefresh = new Boolean[] {false};
        if( oo != null && oo.length > 0 ) {
            // sc sorts by ascending dateData, so later packages are decoded last and win in
            // setData.
            for( Object o : oo ) {
                DataFromSatellites d = (DataFromSatellites) o;
                this.sbsmsg.message = d.getData();
                Sisnet.decode_msgtype(sbsmsg, sbscorr, sbsdegr, sbseph, sbsalm, sbsion, sbstime, sbsserv, sbscov);
                loadDataNeedRebuild(d, needRefresh);
            }
            if( needRefresh[0] ) rebuildList();
        }
        else this.message = "Данные не найдены";

    }

    protected abstract void loadDataNeedRebuild(DataFromSatellites d, Boolean[] needRefresh);

    protected abstract void rebuildList();

    @ListField(
        fields = @Field(title = "", order = 10,
            viewer = DateWithoutButton.class,
            propertiesLayout = "1:0#w 100, cell 2 0# cell 1 0, grow 0",
            propertiesUI = "format=dd.MM.yyyy"
        )
    )
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    @ListField(
        fields = @Field(title = " ", order = 20,
            viewer = TimeFormatViewer.class,
            propertiesLayout = "1:0# w 200, wmin 150, cell 4 0#grow 0, cell 3 0",
            propertiesUI = "format=HH:mm:ss"
        )
    )
    public Date getTime() {
        // Returns the same Date as getDate; the date and time controls both edit the single date
        // field.
        return date;
    }

    /**
     * Keeps the day and the milliseconds of the current date and takes only hours, minutes and
     * seconds from the argument. For example, day D at 10:00:00.250 combined with 14:30:15 gives
     * day D at 14:30:15.250. getDate must not be null.
     */
    public void setTime(Date date) {
        Calendar c1, c2;
        c1 = Calendar.getInstance();
        c2 = Calendar.getInstance();
        c1.setTime(this.getDate());
        c2.setTime(date);
        c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
        c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
        c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
        this.date = c1.getTime();
    }

    protected abstract List<String> getPackageNames();

    /**
     * Starts the live subscription through AsyncBVA; the other two callbacks do nothing.
     */
    BeanViewerAction<ViewerContext> run = new AsyncBVA<Object, ViewerContext>(
        (ctx, o) -> {
            connecting();
            return null;
        },
        (o, c) -> {},
        (o, c) -> {}
    ) {

        @Override
        public String getName() {
            return "Начать отображение";
        }

    };

    String sid;

    /**
     * Fills the buffers from the newest 0x01 package before now, then subscribes for the
     * subclass's package names plus "0x01". It passes the current sid, which is null on the first
     * call.
     */
    public void connecting() {
        loadfirstpackage(new Date());
        SubscribingOptions_SendListDataFromSatellites options = new SubscribingOptions_SendListDataFromSatellites();
        options.setContext(InitializedVariable.getContext(getKeyPage()));
        options.setServiceName("DataFromSatellitesWS");
        options.setMethodName("sendData");
        options.setSystemName("sdcm");
        options.setPackageNames(getPackageNames());
        options.getPackageNames().add("0x01");

        options.setSid(sid);

        try {
            // close uses the returned sid to unsubscribe; on failure the stack trace is printed
            // and sid keeps its old value.
            this.sid = SocketClientFactory.subscribe(this, options, InitializedVariable.getAppShortName(getKeyPage()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    
    public void close() {
        // Nothing happens if no subscription was made. Unsubscribe errors are ignored, and sid
        // keeps its value, so the next connecting passes it back in the options.
        if( this.sid != null ) {
            UnsubscribingOptions optionsU = new UnsubscribingOptions();
            optionsU.setContext(InitializedVariable.getContext(getKeyPage()));
            optionsU.setServiceName("DataFromSatellitesWS");
            optionsU.setMethodName("sendData");
            optionsU.setSid(this.sid);

            try {
                SocketClientFactory.unsubscribe(optionsU, InitializedVariable.getAppShortName(getKeyPage()));
            } catch(Exception e) {}
        }

    }

    @ListField(
        fields = @Field(title = " ", order = 30,
            viewer = ActionButton.class,
            propertiesLayout = "1:0#cell 2 1#cell 1 1, grow 0"
        )
    )
    public BeanViewerAction<ViewerContext> getRun() {
        return this.run;
    }

    BeanViewerAction<ViewerContext> load = new BeanViewerAction<ViewerContext>() {

        @Override
        public String getName() {
            return "Загрузить";
        }

        @Override
        public void actionPerformed(Object message) {
            // Runs load synchronously between the panel's updateMainObject and updateUI calls.
            getContext().getParentContext().getPanel().updateMainObject();
            SDCMCommon.this.load();
            getContext().getParentContext().getPanel().updateUI();
        }
    };
    PanelContext pc;

    @ListField(
        fields = @Field(title = " ", order = 30,
            viewer = ActionButton.class,
            propertiesLayout = "1:0#cell 6 0#cell 5 0, grow 0"
        )
    )
    public BeanViewerAction<ViewerContext> getLoad() {
        return load;
    }


    @ListField(
        fields = @Field(title = " ", order = 40,
            propertiesLayout = "1:0#w 800, cell 8 0#cell 7 0, grow 0",
            readOnly = true)
    )
    public String getMessage() {
        return message;
    }


    public void beforeShow(PanelContext pc) {
        // sendData redraws through this context, so it throws NullPointerException if a batch
        // arrives before beforeShow.
        this.pc = pc;
    }


    public void sendData(List<DataFromSatellites> list) {
        Boolean[]needRefresh = new Boolean[] {false};
        for( DataFromSatellites d : list ) {
            this.sbsmsg.message = d.getData();
            Sisnet.decode_msgtype(sbsmsg, sbscorr, sbsdegr, sbseph, sbsalm, sbsion, sbstime, sbsserv, sbscov);
            // The code is message[1] >>> 2 masked to six bits: a value of 4 gives 1, so that
            // package is only decoded, which refreshes the buffers; 100 gives 25, so that package
            // is passed on.
            int code = sbsmsg.message[1]>>>2 & 0x3F;
            if( code != 1 ) {
                loadDataNeedRebuild(d, needRefresh);
            }
        }
        if( needRefresh[0] ) rebuildList();
        pc.getPanel().updateUI();
    }

    public void beforeDestroy(PanelContext pc) {
        // Ends any live subscription when the panel is destroyed.
        close();
        
    }

}
