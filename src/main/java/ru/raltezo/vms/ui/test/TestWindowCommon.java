/*
 * Builds a test panel whose buttons try out parts of the client: numbered message windows, a
 * styled text frame, bulk creation of work-place entries, a websocket subscription for track
 * points, and a replay that writes recorded points back to the server as if they were live. The
 * constructor registers the buttons in listEasyBt, takes a record type from the server and
 * computes delta1 to delta3, which shift stored timestamps onto the current clock. Handlers that
 * refresh the panel reach it through getCurrentContext, which reads the context of brRep.
 * btRunData starts runShow1 to runShow3. Each of these replays one of listN1 to listN3 on its own
 * thread, timing the saves by the recorded gaps divided by zoom and giving each point a heading
 * from getAngle.
 */
package ru.raltezo.vms.ui.test;

import edu.emory.mathcs.backport.java.util.Collections;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.report.RunReport;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.WindowMessageFactory;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WindowMessage;
import ru.branerix.beanviewer.viewer.ListActionViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.UIModuleWSProxy;
import ru.branerix.client.soap.proxy.core.WorkPlaceWSProxy;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.client.soap.proxy.vms.RecordTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.WatchAreaTypeWSProxy;
import ru.branerix.websocket.client.SocketClientFactory;
import ru.branerix.ws.business.vms.websocket.NDDataSocketIntf;
import ru.branerix.ws.business.vms.websocket.objects.SubscribingOptions_SendListNDData;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.core.UseModulesSearchCriteria;
import ru.branerix.ws.objects.core.entities.UIModule;
import ru.branerix.ws.objects.core.entities.WorkPlace;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.RecordType;
import ru.branerix.ws.objects.vms.entities.WatchAreaType;

@ListView(
        views = { @View(title = "Test Window Common",
                actions = {
                },
                layoutKeys = { "tabSplitPercentLayoutManager" }
        )
        }
)
public class TestWindowCommon
{
    // Buttons shown by the ListActionViewer through getListEasyBt. The constructor fills it, and
    // the list keeps the order of those addListEasyBt calls.
    List<BeanViewerAction<ViewerContext>> listEasyBt = new ArrayList<BeanViewerAction<ViewerContext>>();

    // Supplies the ViewerContext that handlers get through getCurrentContext, and getbtCalcToHouse
    // also exposes it as a button.
    RunReport brRep;

    //******************************************************************************************************************
    // загрузка координат движения
    NDDataWSProxy nddataProxy = (NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class);
    WorkPlaceWSProxy proxy = (WorkPlaceWSProxy) CurrentProxyFactory.getProxy(WorkPlace.class);
    RecordTypeWSProxy proxyRT = (RecordTypeWSProxy) CurrentProxyFactory.getProxy(RecordType.class);
    // Set once in the constructor and stamped onto every point that getData builds.
    RecordType recordType;

    // Parses the fixed clock strings in the constructor and the timestamp column of the files read
    // by getData.
    SimpleDateFormat dfSource = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    // Formats the times that NDDataListener1 prints. Being static, it is one instance shared by
    // every panel.
    static SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

    // Track points replayed by runShow1, runShow2 and runShow3 respectively. The replay rewrites
    // the time and direction of these stored points in place.
    List<NDData> listN1 = new ArrayList<NDData>();
    List<NDData> listN2 = new ArrayList<NDData>();
    List<NDData> listN3 = new ArrayList<NDData>();

    // Milliseconds added to each replayed point's time, one value per list. They stay null if the
    // constructor cannot parse its fixed strings.
    Long delta1;
    Long delta2;
    Long delta3;

    // Speed factor for the replay, read by all three threads at every pause. Values above 1
    // shorten every pause in proportion.
    long zoom = 1;

    // The button fields are declared further down, but all instance field initializers run before
    // this body, so each entry added here is already assigned.
    public TestWindowCommon()
    {
        brRep = new RunReport();

        addListEasyBt(btChangeUser);
        addListEasyBt(btCreateImage);
        addListEasyBt(btWindowMessage);
        addListEasyBt(btCreateMenu);

        addListEasyBt(btRunData);
        addListEasyBt(btLoadAllList);
        addListEasyBt(btSubscrib);

        // Only the first object of the search result is kept, so the server must return at least
        // one record type for this description. An empty result throws here.
        DirectoriesSearchCriteria dSC=new DirectoriesSearchCriteria();
        dSC.setDescription("*по времени*");
        SearchResultList dSR=proxyRT.getList(InitializedVariable.context, dSC);
        recordType = (RecordType) dSR.getObjList()[0];
        // Only the clock time of each string matters, because the year, month and day are then
        // replaced by today's.
        String dat1 = "2014-11-20 09:43:27";
        String dat2 = "2014-11-20 09:49:20";
        String dat3 = "2014-11-20 08:59:55";

        Calendar calCur = Calendar.getInstance();
        calCur.setTime(new Date());
        Calendar cal = Calendar.getInstance();
        try
        {
            cal.setTime(dfSource.parse(dat1));
            cal.set(Calendar.YEAR, calCur.get(Calendar.YEAR));
            cal.set(Calendar.MONTH, calCur.get(Calendar.MONTH));
            cal.set(Calendar.DAY_OF_MONTH, calCur.get(Calendar.DAY_OF_MONTH));
            // delta1 is how far now lies after that clock time today. For a clock time two and a
            // half hours ago it is 9,000,000 ms, and it is negative when that time has not yet
            // come today.
            delta1 = calCur.getTime().getTime() - cal.getTime().getTime();

            // The same Calendar is reused. setTime replaces the whole instant, and today's date is
            // then written back in.
            cal.setTime(dfSource.parse(dat2));
            cal.set(Calendar.YEAR, calCur.get(Calendar.YEAR));
            cal.set(Calendar.MONTH, calCur.get(Calendar.MONTH));
            cal.set(Calendar.DAY_OF_MONTH, calCur.get(Calendar.DAY_OF_MONTH));
            delta2 = calCur.getTime().getTime() - cal.getTime().getTime();

            cal.setTime(dfSource.parse(dat3));
            cal.set(Calendar.YEAR, calCur.get(Calendar.YEAR));
            cal.set(Calendar.MONTH, calCur.get(Calendar.MONTH));
            cal.set(Calendar.DAY_OF_MONTH, calCur.get(Calendar.DAY_OF_MONTH));
            delta3 = calCur.getTime().getTime() - cal.getTime().getTime();

        } catch (ParseException e)
        {
            // A parse failure leaves this delta and the later ones null, and the object is still
            // built.
            e.printStackTrace();
        }

    }

    // Reads one point per line of a semicolon-separated text file. Column 1 is a yyyy-MM-dd
    // HH:mm:ss time, columns 2 to 4 are speed, lon and lat, and column 0 is not read. Every point
    // gets the given device id, trip index npp, a null id and the record type from the
    // constructor. For a line a;<time>;12.5;37.6;55.7 the point gets speed 12.5, lon 37.6 and lat
    // 55.7.
    private List<NDData> getData(long newId, String name, int npp)
    {
        List<NDData> listN = new ArrayList<NDData>();

        File fileName=new File(name);
        String line=null;
        try
        {
            InputStream is=new FileInputStream(fileName);
            BufferedReader fr=new BufferedReader(new InputStreamReader(is));
            do{
                line=fr.readLine();
                if(line==null)break;
                String[] dd = line.split(";");
                NDData n = new NDData();
                n.setId(null);
                n.setDeviceId(newId);
                n.setCreatedDateTime(dfSource.parse(dd[1]));
                n.setSpeed(Double.valueOf(dd[2]));
                n.setLon(Double.valueOf(dd[3]));
                n.setLat(Double.valueOf(dd[4]));
                n.setTripIndex(npp);
                n.setType(recordType);
                listN.add(n);

            }while(line!=null);
        }catch (FileNotFoundException e1){e1.printStackTrace();}
        catch (Exception e){e.printStackTrace();}

        // On a missing file, a short line or an unparsable value, the trace is printed and only
        // the points read before it are returned, so the result may be empty.
        return listN;
    }
    //******************************************************************************************************************
    @ListField(fields = { @Field(title = "",
            order = 170,
            propertiesLayout = "Split1/h/l/0.25:6",
            viewer = ActionButton.class),
    })
    public BeanViewerAction<ViewerContext> getbtCalcToHouse()
    {
        // Hands brRep itself to the viewer, which the annotation places as an ActionButton.
        return (BeanViewerAction) brRep;
    }

    private ViewerContext getCurrentContext()
    {
        // Handlers that refresh the panel go through here, so they all reach it through the parent
        // of brRep's context.
        return brRep.getContext();
    }

    @ListField(fields = { @Field(title = "",
            propertiesUI = "onlyOnePressed=false",
            order = 40,
            propertiesLayout = "Split1/h/l/0.25:1",
            viewer = ListActionViewer.class),
    })
    public List<BeanViewerAction<ViewerContext>> getListEasyBt()
    {
        // Returns the field itself rather than a copy, so buttons added later through
        // addListEasyBt land in the list the viewer holds.
        return listEasyBt;
    }

    public void addListEasyBt(BeanViewerAction<ViewerContext> newA)
    {
        listEasyBt.add(newA);
    }

    // Refreshes the panel's main object, then runs testMap on a new MapTest on the thread that ran
    // the action.
    BeanViewerAction<ViewerContext> btCreateImage = new BeanViewerAction<ViewerContext>()
    {
        public void actionPerformed(Object message)
        {
            // обновить основной список по текущему
            ViewerContext currentContext = getCurrentContext();
            PanelContext pc = currentContext.getParentContext();
            pc.getPanel().updateMainObject();

            MapTest mapTest = new MapTest();
            mapTest.testMap();
        }
        public String getHint()
        {
            return "Тест create ";
        }
        public String getIcon()
        {
            return ResourceStrings.btIndex1;
        }
    };

    // Click counter for btWindowMessage. It picks the window type and makes each title and window
    // key distinct.
    public int cnt = 0;
    BeanViewerAction<ViewerContext> btWindowMessage = new BeanViewerAction<ViewerContext>()
    {
        public void actionPerformed(Object message)
        {
            // обновить основной список по текущему
            ViewerContext currentContext = getCurrentContext();
            PanelContext pc = currentContext.getParentContext();
            pc.getPanel().updateMainObject();

            WindowMessage el=null;
            cnt++;
            // For positive cnt, each remainder from 0 to 4 matches exactly one branch, so the
            // types cycle. Clicks 1 to 5 give danger, warning, error, info and help, and click 6
            // starts over with danger.
            if(cnt%5==1)el=new WindowMessageFactory.WinDanger();
            if(cnt%5==2)el=new WindowMessageFactory.WinWarning();
            if(cnt%5==3)el=new WindowMessageFactory.WinError();
            if(cnt%5==4)el=new WindowMessageFactory.WinInfo();
            if(cnt%5==0)el=new WindowMessageFactory.WinHelp();

            el.setTitle("Окно "+cnt);
            // The key key1, key2 and so on differs for every click, and the window gets a single
            // MessageOKButton.
            InitializedVariable.factory.runWindow(el, "key"+cnt, new BeanViewerAction[] { new MessageOKButton()});
        }
        public String getHint()
        {
            return "Тест WindowMessage";
        }
        public String getIcon()
        {
            return ResourceStrings.btInfo;
        }
    };

    // Not part of listEasyBt; getTestStyles exposes it as its own button. Each click opens a new
    // frame that shows text in a styled document.
    private BeanViewerAction<ViewerContext> testStyles = new BeanViewerAction<ViewerContext>() {
        @Override
        public String getName() {
            return "Тест стилей";
        }

        @Override
        public void actionPerformed(Object message)
        {
            JFrame f = new JFrame("Styles Example 2");

            StyleContext sc = new StyleContext();
            DefaultStyledDocument doc = new DefaultStyledDocument(sc);
            JTextPane pane = new JTextPane(doc);

            Style defaultStyle = sc.getStyle(StyleContext.DEFAULT_STYLE);
            // MainStyle has the default style as its parent, so any attribute it does not set
            // falls back to that style. The later styles are created with no parent.
            Style mainStyle = sc.addStyle("MainStyle", defaultStyle);
            StyleConstants.setLeftIndent(mainStyle, 16);
            StyleConstants.setRightIndent(mainStyle, 16);
            StyleConstants.setFirstLineIndent(mainStyle, 16);
            StyleConstants.setFontFamily(mainStyle, "serif");
            StyleConstants.setFontSize(mainStyle, 12);

            // cwStyle and cwStyle2 differ only in colour, green versus blue, and the ranges below
            // alternate between them.
            Style cwStyle = sc.addStyle("ConstantWidth", null);
            StyleConstants.setFontFamily(cwStyle, "monospaced");
            StyleConstants.setForeground(cwStyle, Color.green);

            Style cwStyle2 = sc.addStyle("ConstantWidth", null);
            StyleConstants.setFontFamily(cwStyle2, "monospaced");
            StyleConstants.setForeground(cwStyle2, Color.blue);

            Style heading2Style = sc.addStyle("Heading2", null);
            StyleConstants.setForeground(heading2Style, Color.red);
            StyleConstants.setFontSize(heading2Style, 16);
            StyleConstants.setFontFamily(heading2Style, "serif");
            StyleConstants.setBold(heading2Style, true);
            StyleConstants.setLeftIndent(heading2Style, 8);
            StyleConstants.setFirstLineIndent(heading2Style, 0);

            try
            {
                // The ranges are character offsets into text, so editing that constant shifts
                // every one of them. For example, offset 49 with length 13 covers PlainDocument,
                // because the 37-character heading and its newline use offsets 0 to 37 and "The
                // simple " uses 38 to 48.
                doc.setLogicalStyle(0, mainStyle);
                doc.insertString(0, text, null);
                // The false argument merges the style into the existing attributes instead of
                // replacing them.
                doc.setCharacterAttributes(49, 13, cwStyle, false);
                doc.setCharacterAttributes(223, 14, cwStyle2, false);
                doc.setCharacterAttributes(249, 14, cwStyle, false);
                doc.setCharacterAttributes(286, 8, cwStyle2, false);
                doc.setCharacterAttributes(475, 14, cwStyle, false);
                doc.setCharacterAttributes(497, 21, cwStyle2, false);
                doc.setCharacterAttributes(557, 9, cwStyle, false);
                doc.setCharacterAttributes(639, 12, cwStyle2, false);
                doc.setCharacterAttributes(733, 21, cwStyle, false);
                doc.setCharacterAttributes(759, 9, cwStyle2, false);
                // Only the paragraph holding offset 0, the heading line up to the first newline,
                // gets heading2Style.
                doc.setParagraphAttributes(0, 1, heading2Style, false);
            } catch (BadLocationException e)
            {
            }

            // A BadLocationException skips the remaining styling steps, but the frame is still
            // shown at 400 by 300 pixels.
            f.getContentPane().add(new JScrollPane(pane));
            f.setSize(400, 300);
            f.setVisible(true);
        }
    };

    @ListField(fields = { @Field(title = "",
                order = 50,
                propertiesLayout = "Split1/h/l/0.25:1",
                viewer = ActionButton.class),
    })
    public BeanViewerAction<ViewerContext> getTestStyles()
    {
        return testStyles;
    }

    BeanViewerAction<ViewerContext> btChangeUser = new BeanViewerAction<ViewerContext>()
    {
        public void actionPerformed(Object message)
        {

        }
        public String getHint()
        {
            return "btChangeUser";
        }
        public String getIcon()
        {
            return ResourceStrings.btChangeGo;
        }
    };
   // Sample text for testStyles. The offsets used there are counted in this exact string.
   public static final String text = "Attributes, Styles and Style Contexts\n" +
                "The simple PlainDocument class that you saw in the previous chapter is only " +
                "capable of holding text. The more complex text components use a more sophisticated" +
                " model that implements the StyledDocument interface. StyledDocument is a " +
                "sub-interface of Document that contains methods for manipulating attributes that" +
                " control the way in which the text in the document is displayed. The Swing text " +
                "package contains a concrete implementation of StyledDocument called " +
                "DefaultStyledDocument that is used as the default model for JTextPane and is also " +
                "the base class from which more specific models, such as the HTMLDocument class " +
                "that handles input in HTML format, can be created. In order to make use of " +
                "DefaultStyledDocument and JTextPane, you need to understand how Swing represents " +
                "and uses attributes.\n";

    BeanViewerAction<ViewerContext> btCreateMenu = new BeanViewerAction<ViewerContext>()
    {
        public void actionPerformed(Object message)
        {

            // обновить основной список по текущему
            ViewerContext currentContext = getCurrentContext();
            PanelContext pc = currentContext.getParentContext();
            pc.getPanel().updateMainObject();

            // ищем все модули
            UIModuleWSProxy proxyUIM = (UIModuleWSProxy)CurrentProxyFactory.getProxy(UIModule.class);
            UseModulesSearchCriteria sc = new UseModulesSearchCriteria();
            // Count MAX_VALUE asks for as many modules as the server gives, restricted to type 0
            // and sorted by name ascending.
            sc.setCount(Integer.MAX_VALUE);
            sc.setType(0);
            sc.appendSorting(SortObject.getInstance("name", SortObject.DIRECTION_ASC));


            UIModuleWSProxy.SearchResultListUIModule modules = proxyUIM.getModules(InitializedVariable.context,sc);
            WorkPlace wp;

            UIModule ui=null;
            // Modules are filed in groups of 25 under numbered top entries test_01, test_02 and so
            // on, each owned by topId.
            Long topId = 46344234L;
            int nu_ = 1;
            String nu="01";
            WorkPlaceWSProxy proxy = (WorkPlaceWSProxy) CurrentProxyFactory.getProxy(WorkPlace.class);
            // The group is saved before any module entry, because the id read back from the saved
            // WorkPlace becomes the owner of the entries that follow.
            wp = proxy.save(InitializedVariable.context, createWP(ui, topId, "test_"+nu, 0));
            Long parentId = wp.getId();
            int num = 0;
            for(int i = 0; i < ((SearchResultList) (Object) modules).getObjList().length; i++)
            {
                UIModule uim = (UIModule) ((SearchResultList) (Object) modules).getObjList()[i];
                // Trace: modules 1 to 25 go under test_01 with order indexes 10 to 250. Module 26
                // pushes num past 25, so test_02 is saved and that module goes under it with index
                // 10.
                if(++num > 25)
                {
                    nu_++;
                    num = 1;
                    // Pads to two digits: 9 gives 09, and 10 stays 10.
                    nu=(nu_ < 10 ? "0" + String.valueOf(nu_).trim() :  String.valueOf(nu_).trim());
                    wp = proxy.save(InitializedVariable.context, createWP(ui, topId, "test_"+nu, 0));
                    parentId = wp.getId();
                }
                wp = proxy.save(InitializedVariable.context, createWP(uim, parentId, uim.getName(), num*10));
            }
        }
        // In this handler, group entries get the null ui and index 0, while module entries get
        // their module. oneWindow and separateWindow are 0 for both.
        private WorkPlace createWP(UIModule parent, Long topId, String title, Integer index)
        {
            WorkPlace wp = new WorkPlace();
            wp.setTitle(title);
            wp.setOwner_id(topId);
            wp.setOrderIndex(index);
            wp.setModule(parent);

            wp.setOneWindow(0);
            wp.setSeparateWindow(0);
            return wp;
        }
        public String getHint()
        {
            return "btCreateMenu";
        }
        public String getIcon()
        {
            return ResourceStrings.btAddMap;
        }
    };

    BeanViewerAction<ViewerContext> btLoadAllList = new BeanViewerAction<ViewerContext>()
    {
        public void actionPerformed(Object message)
        {

            ViewerContext currentContext = getCurrentContext();
            PanelContext pc = currentContext.getParentContext();
            // обновить основной список по текущему
            pc.getPanel().updateMainObject();

            WatchAreaTypeWSProxy proxy = (WatchAreaTypeWSProxy) CurrentProxyFactory.getProxy(WatchAreaType.class);
            System.out.println("");

        }
        public String getHint()
        {
            return "btLoadAllList";
        }
        public String getIcon()
        {
            return ResourceStrings.btAddStation;
        }
    };

    // Receives the point lists pushed through the subscription that btSubscrib makes, whose
    // options name sendList as the method to call.
    public class NDDataListener1 implements NDDataSocketIntf
    {
        @Override
        public void sendList(List<NDData> datas)
        {
            // Sorts the received list by creation time, earliest first, before printing. A point
            // with a null creation time makes compareTo throw.
            Collections.sort(datas, new Comparator<NDData>() {
                @Override
                public int compare(NDData o1, NDData o2) {
                    return o1.getCreatedDateTime().compareTo(o2.getCreatedDateTime());
                }
            });
            System.out.println("datas.size()== "+datas.size());
            for (NDData n : datas)
            {
                // Each line shows the device id and the time in dd.MM.yyyy HH:mm:ss form.
                System.out.println("=> "+n.getDeviceId()+" - "+df.format(n.getCreatedDateTime()));
            }
        }
    }

    BeanViewerAction<ViewerContext> btSubscrib = new BeanViewerAction<ViewerContext>()
    {
        public void actionPerformed(Object message)
        {

            try
            {
                SubscribingOptions_SendListNDData options = new SubscribingOptions_SendListNDData();
                options.setContext(InitializedVariable.context);
                // подключить сервис
                options.setServiceName("NDDataWS");
                // вызываемый метод
                options.setMethodName("sendList");

               // Nine fixed device ids; points are requested only for these devices.
               Long[] lL = new Long[]{49376753l,49376754l,49376739l,49376740l,48166115l,48166151l,48146081l,48166136l,48166128l};
                options.setDeviceIdList(Arrays.asList(lL));

                // создать подключение
                String sid = SocketClientFactory.subscribe(new NDDataListener1(), options);
                // subscribe returns the id of the new session, which is printed.
                System.out.println("session ID (new): " + sid);

                // After subscribing, blocks the thread that ran the action for 50 minutes,
                // 3,000,000 ms. An interrupt during this wait lands in the catch below.
                Thread.sleep(50*60*1000l);
            }
            catch (Exception e)
            {
                // Any failure, including an interrupted sleep, prints only its message.
                System.out.println("Error: " + e.getMessage());
            }

        }
        public String getHint()
        {
            return "btSubscrib";
        }
        public String getIcon()
        {
            return ResourceStrings.btMailGet;
        }
    };

    BeanViewerAction<ViewerContext> btRunData = new BeanViewerAction<ViewerContext>()
    {
        public void actionPerformed(Object message)
        {
            // обновить основной список по текущему
            ViewerContext currentContext = getCurrentContext();
            PanelContext pc = currentContext.getParentContext();
            pc.getPanel().updateMainObject();

            // Each runShow only starts a thread and returns, so the three lists replay at the same
            // time, each with its own delta.
            runShow1();
            runShow2();
            runShow3();

        }
        public String getHint()
        {
            return "Пуск данных";
        }
        public String getIcon()
        {
            return ResourceStrings.imgTargetNo;
        }
    };

    // Heading in degrees from prev to last, measured clockwise from north, with lon and lat
    // treated as plane coordinates. Traces: due east gives 90, south-east 135, due south 180,
    // south-west 225, due west 270, north-west 315, one step north plus one east gives 45, and due
    // north gives 360 rather than 0. Points closer than 1e-10 give null.
    public Double getAngle(NDData prev, NDData last)
    {
        Double angle = null;
        // The distance is in degrees and serves only to normalise the lat change before asin.
        Double len = Math.sqrt((last.getLon()-prev.getLon())*(last.getLon()-prev.getLon()) + (last.getLat()-prev.getLat())*(last.getLat()-prev.getLat()));
        if(len>0.0000000001)
        {
            angle = Math.asin((last.getLat()-prev.getLat())/len);
            angle = 90 - 180*angle/Math.PI;
            // asin ignores the sign of the lon change. This flip, taken only for eastward moves,
            // together with the final subtraction puts west headings above 180 and east headings
            // below.
            if((last.getLon()-prev.getLon())>0)angle = 360 - angle;
            angle = 360 - angle;
        }
        return angle;
    }


    // Starts one endless thread that replays listN1 pass after pass. An interrupted pause is
    // ignored, and the thread ends only when a step throws, after printing the trace. Each pass
    // adds delta1 to the stored points once more. With delta1 at 1,000 ms and points at t and
    // t+10,000, the first pass saves t+1,000 and t+11,000 after pauses of 0 and 10,000 ms. The
    // second pass saves t+2,000 after no pause, because its gap is negative, then t+12,000 after
    // 10,000 ms.
    public void runShow1()
    {
        new Thread(new Runnable()
        {
            @Override
            public void run() {
                // Starting tt at the first point's shifted time makes the first pause of the first
                // pass zero.
                Long tt = listN1.get(0).getCreatedDateTime().getTime()+delta1;
                while(true)
                {

                    try
                    {
                        for(int l=0;l<listN1.size();l++)
                        {
                            NDData ndd = listN1.get(l);
                            // The direction is computed with the earlier point passed as prev and
                            // the current point passed as last.
                            if(l>0)ndd.setDirection(getAngle(listN1.get(l-1), ndd));
                            ndd.setCreatedDateTime(new Date(ndd.getCreatedDateTime().getTime()+delta1));
                            // Each point is sent on its own in a one-element array, so the server
                            // gets them one at a time in replay order.
                            nddataProxy.saveList(InitializedVariable.context, new NDData[]{ndd});
                            System.out.println("save "+ndd);
                            // The pause equals the recorded gap to the previous point divided by
                            // zoom. With zoom 1 the replay runs in real time, and with zoom 2 a 10
                            // s gap becomes 5 s. A negative gap gives no pause.
                            try {Thread.sleep(Math.max(0L, Math.round((1.0 * (ndd.getCreatedDateTime().getTime() - tt))/zoom)));} catch (InterruptedException e1){}
                            tt = ndd.getCreatedDateTime().getTime();
                        }
                    }catch (Exception e){e.printStackTrace(); return;}
                }
            }
        }).start();
    }

    // Same replay as runShow1, for listN2 shifted by delta2, on a separate thread. The three
    // threads share nddataProxy and zoom.
    public void runShow2()
    {
        new Thread(new Runnable()
        {
            @Override
            public void run() {
                // As in runShow1, the first point of listN2 is saved as soon as the thread starts.
                Long tt = listN2.get(0).getCreatedDateTime().getTime()+delta2;
                while(true)
                {

                    try
                    {
                        for(int l=0;l<listN2.size();l++)
                        {
                            NDData ndd = listN2.get(l);
                            // The direction comes from the previous point's position, so the first
                            // point keeps whatever direction it already has.
                            if(l>0)ndd.setDirection(getAngle(listN2.get(l-1), ndd));
                            ndd.setCreatedDateTime(new Date(ndd.getCreatedDateTime().getTime()+delta2));
                            nddataProxy.saveList(InitializedVariable.context, new NDData[]{ndd});
                            System.out.println("save "+ndd);
                            try {Thread.sleep(Math.max(0L, Math.round((1.0 * (ndd.getCreatedDateTime().getTime() - tt))/zoom)));} catch (InterruptedException e1){}
                            tt = ndd.getCreatedDateTime().getTime();
                        }
                    }catch (Exception e){e.printStackTrace(); return;}
                }
            }
        }).start();
    }

    // Same replay for listN3, shifted by delta3.
    public void runShow3()
    {
        new Thread(new Runnable()
        {
            @Override
            public void run() {
                // Needs listN3 to hold at least one point. With an empty list this get throws
                // inside the new thread, outside the loop's catch.
                Long tt = listN3.get(0).getCreatedDateTime().getTime()+delta3;
                while(true)
                {

                    try
                    {
                        for(int l=0;l<listN3.size();l++)
                        {
                            NDData ndd = listN3.get(l);
                            if(l>0)ndd.setDirection(getAngle(listN3.get(l-1), ndd));
                            ndd.setCreatedDateTime(new Date(ndd.getCreatedDateTime().getTime()+delta3));
                            // A failing save ends only this thread; the other two replays keep
                            // running.
                            nddataProxy.saveList(InitializedVariable.context, new NDData[]{ndd});
                            System.out.println("save "+ndd);
                            try {Thread.sleep(Math.max(0L, Math.round((1.0 * (ndd.getCreatedDateTime().getTime() - tt))/zoom)));} catch (InterruptedException e1){}
                            tt = ndd.getCreatedDateTime().getTime();
                        }
                    }catch (Exception e){e.printStackTrace(); return;}
                }
            }
        }).start();
    }
}
