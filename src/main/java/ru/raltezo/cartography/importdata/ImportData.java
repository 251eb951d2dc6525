/*
 * Builds a data-import form through the beanviewer annotations, with two text properties, database
 * and url, and a column of buttons, each an action whose actionPerformed starts one import or
 * export routine in another class. Only the OSM actions use the two properties: each first calls
 * updateMainObject on the parent panel, then casts the parent context's object to ImportData and
 * passes its database and url to an ImportFromOSM method. The remaining actions call static
 * methods that take no arguments and read nothing from the form. Each action object is created
 * once per ImportData, and its getter returns that same instance every time.
 */
package ru.raltezo.cartography.importdata;

import ru.raltezo.cartography.importdata.districtselectiap.DistrictSelectIap;
import ru.raltezo.cartography.importdata.importfromosm.ImportFromOSM;
import ru.raltezo.cartography.importdata.importmifmid.ImportGeomFromMifMid;
import ru.raltezo.cartography.importdata.importmifmid.importcowparsnip.ImportCowParsnip;
import ru.raltezo.cartography.importdata.importmifmid.importdizo.ImportGizo;
import ru.raltezo.cartography.importdata.isogd.ImportISOGD;
import ru.raltezo.cartography.importdata.medical.MedicalImport;
import ru.raltezo.cartography.importdata.vybor.CreateOkrug;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * The view declares an empty actions array, so every button on this form comes from an annotated
 * getter below rather than from the view itself; layoutKeys names the layout manager that consumes
 * the propertiesLayout strings on each field.
 */
@ListView(
        views = @View(title = "Импорт данных", actions = {},
                layoutKeys = "tabSplitPercentLayoutManager")
)
public class ImportData {

    // Connection target handed as the first argument to every ImportFromOSM call. It is
    // package-private so the nested action classes can read it straight off the cast ImportData.
    // It stays null until the setter runs, and nothing here checks it before use.
    String database;
    // Second argument to every ImportFromOSM call, read the same way as database. Like database,
    // it is null until set and is passed on unchecked.
    String url;

    // Order 0 is the lowest value in the class, and url and the import-all button both use 1. The
    // propertiesLayout text is repeated verbatim on every member of the OSM section, so editing it
    // on one getter changes only that field's placement.
    @ListField(fields = @Field(
            title = "database",
            order = 0,
            propertiesLayout = "Scroll1:0/fillx, wrap 2:1/wrap 1/" + "Импорт из osm"))
    public String getDatabase() {
        return database;
    }

    public void setDatabase(String database) {
        this.database = database;
    }

    @ListField(fields = @Field(
            title = "url",
            order = 1,
            propertiesLayout = "Scroll1:0/fillx, wrap 2:1/wrap 1/" + "Импорт из osm"))
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    // Runs three OSM imports one after another in a fixed order: railroads, then airports, then
    // amenities. Roads, settlements, boundaries and wetlands are not part of it. The calls are
    // plain sequential statements, so an exception thrown by one import stops the ones after it.
    public static class ImpAll extends BeanViewerAction<ViewerContext> {
        @Override
        public void actionPerformed(Object event){
            // updateMainObject is called once, before database and url are read, so whatever it
            // does to the main object is done before any of the three imports sees the values.
            getContext().getParentContext().getPanel().updateMainObject();

            // Each label is printed to standard output just before its import starts. If the run
            // stops part-way, the last label printed shows which step was running.
            System.out.println("importRailRoad");
            // The parent context's object must be an ImportData, or this cast throws
            // ClassCastException before any import starts. The object is fetched and cast again
            // for each argument, so all six reads go through the context rather than a local copy.
            ImportFromOSM.importRailRoad(((ImportData)getContext().getParentContext().getObject()).database,
                    ((ImportData)getContext().getParentContext().getObject()).url);
            System.out.println("importAero");
            ImportFromOSM.importAero(((ImportData)getContext().getParentContext().getObject()).database,
                    ((ImportData)getContext().getParentContext().getObject()).url);
            System.out.println("importAmenity");
            ImportFromOSM.importAmenity(((ImportData)getContext().getParentContext().getObject()).database,
                    ((ImportData)getContext().getParentContext().getObject()).url);
        }
        public String getName() {
            return "Выполнить импорт всего";
        }
    }
    // One instance per ImportData. The getter hands out this same object, so the button and the
    // action always share the same context.
    ImpAll imprAll = new ImpAll();
    // Shares order 1 with the url field, so the order value alone does not separate the two.
    @ListField(fields = @Field(title = "", order = 1, viewer = ActionButton.class,
            propertiesLayout = "Scroll1:0/fillx, wrap 2:1/wrap 1/" + "Импорт из osm"))
    public ImpAll getImprAll(){
        return imprAll;
    }

    // Imports roads only, through importRoad. This is the one OSM import that neither ImpAll nor
    // any other action here runs.
    public static class Imp extends BeanViewerAction<ViewerContext> {
        @Override
        public void actionPerformed(Object event){
            getContext().getParentContext().getPanel().updateMainObject();
            ImportFromOSM.importRoad(((ImportData)getContext().getParentContext().getObject()).database,
                    ((ImportData)getContext().getParentContext().getObject()).url);

        }
        public String getName() {
            return "Выполнить импорт дорог из osm";
        }
    }
    Imp impr = new Imp();
    @ListField(fields = @Field(title = "", order = 10, viewer = ActionButton.class,
            propertiesLayout = "Scroll1:0/fillx, wrap 2:1/wrap 1/" + "Импорт из osm"))
    public Imp getImpr(){
        return impr;
    }

    // Runs the railroad step from ImpAll on its own: same updateMainObject call first, same cast,
    // same arguments.
    public static class ImpRail extends BeanViewerAction<ViewerContext>{

        @Override
        public void actionPerformed(Object event) {
            getContext().getParentContext().getPanel().updateMainObject();
            ImportFromOSM.importRailRoad(((ImportData)getContext().getParentContext().getObject()).database,
                    ((ImportData)getContext().getParentContext().getObject()).url);
        }
        public String getName() {
            return "Выполнить импорт железных дорог из osm";
        }
    }
    // Runs the airport step from ImpAll on its own, following the same sequence as ImpRail.
    public static class ImpAero extends BeanViewerAction<ViewerContext>{

        @Override
        public void actionPerformed(Object event) {
            getContext().getParentContext().getPanel().updateMainObject();
            ImportFromOSM.importAero(((ImportData)getContext().getParentContext().getObject()).database,
                    ((ImportData)getContext().getParentContext().getObject()).url);
        }
        public String getName() {
            return "Выполнить импорт аэропортов из osm";
        }
    }
    // Runs the amenity step from ImpAll on its own, following the same sequence as ImpRail.
    public static class ImpAm extends BeanViewerAction<ViewerContext>{

        @Override
        public void actionPerformed(Object event) {
            getContext().getParentContext().getPanel().updateMainObject();
            ImportFromOSM.importAmenity(((ImportData)getContext().getParentContext().getObject()).database,
                    ((ImportData)getContext().getParentContext().getObject()).url);
        }
        public String getName() {
            return "Выполнить импорт точек интереса";
        }
    }
    // The three single-step actions are created eagerly with the form, like imprAll and impr.
    ImpRail impRail = new ImpRail();
    ImpAero impAero = new ImpAero();
    ImpAm impAm = new ImpAm();
    // These three getters use a shorter layout string than the fields above, though it ends with
    // the same section text.
    @ListField(fields = @Field(title = "", order = 20, viewer = ActionButton.class,
            propertiesLayout = "Scroll1:0/fillx:1//Импорт из osm"))
    public ImpRail getImpRail(){
        return impRail;
    }
    @ListField(fields = @Field(title = "", order = 30, viewer = ActionButton.class,
            propertiesLayout = "Scroll1:0/fillx:1//Импорт из osm"))
    public ImpAero getImpAero(){
        return impAero;
    }
    @ListField(fields = @Field(title = "", order = 40, viewer = ActionButton.class,
            propertiesLayout = "Scroll1:0/fillx:1//Импорт из osm"))
    public ImpAm getImpAm(){
        return impAm;
    }

    // An anonymous subclass rather than a named nested class. Even so, it reads database and url
    // from the context's object, not from the enclosing ImportData, so it behaves the same as the
    // named OSM actions.
    private BeanViewerAction<ViewerContext> inNPosm = new BeanViewerAction<ViewerContext>() {
        public String getName() {
            return "Выполнить импорт населенных пунктов из osm (точки)";
        }

        @Override
        public void actionPerformed(Object event) {
            getContext().getParentContext().getPanel().updateMainObject();
            // Imports settlements as points. It uses the same updateMainObject-then-cast sequence,
            // so the same ClassCastException precondition applies.
            ImportFromOSM.importNP(((ImportData)getContext().getParentContext().getObject()).database,
                    ((ImportData)getContext().getParentContext().getObject()).url);

        }
    };

    // Order 80 is also used by getGyMM in the MifMid section.
    @ListField(fields = @Field(title = "", order = 80, viewer = ActionButton.class,
            propertiesLayout = "Scroll1:0/fillx:1"))
    public BeanViewerAction<ViewerContext> getInNPosm() {
        return inNPosm;
    }

    // Boundary import from OSM. It reads database and url exactly as the settlement action does.
    private BeanViewerAction<ViewerContext> imBound= new BeanViewerAction<ViewerContext>() {
        public String getName() {
            return "Выполнить импорт административных границ";
        }

        @Override
        public void actionPerformed(Object event) {
            getContext().getParentContext().getPanel().updateMainObject();
            ImportFromOSM.importBoundary(((ImportData)getContext().getParentContext().getObject()).database,
                    ((ImportData)getContext().getParentContext().getObject()).url);
        }
    };
    // Order 100 is shared with getWetland and getInZD.
    @ListField(fields = @Field(title = "", order = 100, viewer = ActionButton.class,
            propertiesLayout = "Scroll1:0/fillx:1"))
    public BeanViewerAction<ViewerContext> getImBound() {
        return imBound;
    }

    // Wetland import from OSM, with the same argument flow as the boundary action.
    private BeanViewerAction<ViewerContext> imWetland= new BeanViewerAction<ViewerContext>() {
        public String getName() {
            return "Выполнить импорт болот";
        }

        @Override
        public void actionPerformed(Object event) {
            getContext().getParentContext().getPanel().updateMainObject();
            ImportFromOSM.importWetland(((ImportData)getContext().getParentContext().getObject()).database,
                    ((ImportData)getContext().getParentContext().getObject()).url);
        }
    };
    // This getter name drops the "im" prefix that its field carries.
    @ListField(fields = @Field(title = "", order = 100, viewer = ActionButton.class,
            propertiesLayout = "Scroll1:0/fillx:1"))
    public BeanViewerAction<ViewerContext> getWetland() {
        return imWetland;
    }

    // From here on, no action calls updateMainObject or reads database or url. Values typed into
    // those two fields have no effect on the MifMid, ISOGD, GIZO, medical or district buttons.
    private BeanViewerAction<ViewerContext> inNPMM = new BeanViewerAction<ViewerContext>() {
        public String getName() {
            return "Выполнить импорт населенных пунктов из MifMid";
        }

        @Override
        public void actionPerformed(Object event) {
            // Starts settlement geometry import through a static call with no arguments; any input
            // location it uses is fixed inside ImportGeomFromMifMid.
            ImportGeomFromMifMid.runImportGeomNP();
        }
    };
    // This layout string begins a new section, like the first field of every later section.
    @ListField(fields = @Field(title = "", order = 50, viewer = ActionButton.class,
            propertiesLayout = "Scroll1:0/fillx:2/wrap 1/" + "Импорт киломметровки"))
    public BeanViewerAction<ViewerContext> getInNPMM() {
        return inNPMM;
    }

    private BeanViewerAction<ViewerContext> inLesMM = new BeanViewerAction<ViewerContext>() {
        public String getName() {
            return "Выполнить импорт лесов из MifMid";
        }

        @Override
        public void actionPerformed(Object event) {
            // Forest import, another argument-free static call on ImportGeomFromMifMid.
            ImportGeomFromMifMid.runImportForest();
        }
    };
    @ListField(fields = @Field(title = "", order = 60, viewer = ActionButton.class,
            propertiesLayout = "Scroll1:0/fillx:2//Импорт киломметровки"))
    public BeanViewerAction<ViewerContext> getInLesMM() {
        return inLesMM;
    }

    private BeanViewerAction<ViewerContext> inLepMM = new BeanViewerAction<ViewerContext>() {
        public String getName() {
            return "Выполнить импорт ЛЭП из MifMid";
        }

        @Override
        public void actionPerformed(Object event) {
            // Power-line import, through the same kind of argument-free call.
            ImportGeomFromMifMid.runImportLEP();
        }
    };
    @ListField(fields = @Field(title = "", order = 70, viewer = ActionButton.class,
            propertiesLayout = "Scroll1:0/fillx:2//Импорт киломметровки"))
    public BeanViewerAction<ViewerContext> getInLepMM() {
        return inLepMM;
    }

    private BeanViewerAction<ViewerContext> inGyMM= new BeanViewerAction<ViewerContext>() {
        public String getName() {
            return "Выполнить импорт гидрографии из MifMid";
        }

        @Override
        public void actionPerformed(Object event) {
            // Hydrography import. runImportGidrpgraphyOst, in the next action, is a separate
            // method on the same class.
            ImportGeomFromMifMid.runImportGidrpgraphy();
        }
    };
    @ListField(fields = @Field(title = "", order = 80, viewer = ActionButton.class,
            propertiesLayout = "Scroll1:0/fillx:2//Импорт киломметровки"))
    public BeanViewerAction<ViewerContext> getGyMM() {
        return inGyMM;
    }

    private BeanViewerAction<ViewerContext> inGyoMM= new BeanViewerAction<ViewerContext>() {
        public String getName() {
            return "Выполнить импорт гидрографии острова из MifMid";
        }

        @Override
        public void actionPerformed(Object event) {
            ImportGeomFromMifMid.runImportGidrpgraphyOst();
        }
    };
    @ListField(fields = @Field(title = "", order = 90, viewer = ActionButton.class,
            propertiesLayout = "Scroll1:0/fillx:2//Импорт киломметровки"))
    public BeanViewerAction<ViewerContext> getGyoMM() {
        return inGyoMM;
    }

    // The ISOGD section holds three actions, each a single static call on ImportISOGD with no
    // arguments.
    private BeanViewerAction<ViewerContext> inZD = new BeanViewerAction<ViewerContext>() {
        public String getName() {
            return "Выполнить импорт зданий из ИСОГД";
        }

        @Override
        public void actionPerformed(Object event) {
            ImportISOGD.runImportZdan();
        }
    };
    @ListField(fields = @Field(title = "", order = 100, viewer = ActionButton.class,
            propertiesLayout = "Scroll1:0/fillx:3/wrap 1/"+ "Импорт ИСОГД"))
    public BeanViewerAction<ViewerContext> getInZD() {
        return inZD;
    }

    private BeanViewerAction<ViewerContext> inZDY = new BeanViewerAction<ViewerContext>() {
        public String getName() {
            return "Выполнить импорт зданий из ИСОГД Ярославль";
        }

        @Override
        public void actionPerformed(Object event) {
            ImportISOGD.runImportZdanYar();
        }
    };
    // Orders 150 here and in getInRY are equal, so order does not rank these two buttons against
    // each other.
    @ListField(fields = @Field(title = "", order = 150, viewer = ActionButton.class,
            propertiesLayout = "Scroll1:0/fillx:3//"+ "Импорт ИСОГД"))
    public BeanViewerAction<ViewerContext> getInZDY() {
        return inZDY;
    }
    private BeanViewerAction<ViewerContext> inRY = new BeanViewerAction<ViewerContext>() {
        public String getName() {
            return "Выполнить импорт границ районов из ИСОГД Ярославль";
        }

        @Override
        public void actionPerformed(Object event) {
            // Imports district boundaries through ImportISOGD.runImportRYar. This is a different
            // routine from the GIZO boundary and district actions further down.
            ImportISOGD.runImportRYar();
        }
    };

    @ListField(fields = @Field(title = "", order = 150, viewer = ActionButton.class,
            propertiesLayout = "Scroll1:0/fillx:3//"+ "Импорт ИСОГД"))
    public BeanViewerAction<ViewerContext> getInRY() {
        return inRY;
    }


    private BeanViewerAction<ViewerContext> inB = new BeanViewerAction<ViewerContext>() {
        public String getName() {
            return "Выполнить импорт Борщевика";
        }

        @Override
        public void actionPerformed(Object event) {
            // Calls ImportCowParsnip.runImportGeomNP. Despite sharing a method name with the
            // MifMid settlement import, this is a different class and a different routine.
            ImportCowParsnip.runImportGeomNP();
        }
    };
    @ListField(fields = @Field(title = "", order = 160, viewer = ActionButton.class,
            propertiesLayout = "Scroll1:0/fillx:4/wrap 2/"+ "Импорт точечный данных"))
    public BeanViewerAction<ViewerContext> getInB() {
        return inB;
    }
    // The GIZO section wraps four buttons, each calling one argument-free static method on
    // ImportGizo.
    private BeanViewerAction<ViewerContext> imGIZOB= new BeanViewerAction<ViewerContext>() {
        public String getName() {
            return "Выполнить импорт границ";
        }

        @Override
        public void actionPerformed(Object event) {
            ImportGizo.runImportBoundary();
        }

    };
    @ListField(fields = @Field(title = "", order = 180, viewer = ActionButton.class,
            propertiesLayout = "Scroll1:0/fillx:5/wrap 2/"+ "Импорт из ГИЗО"))
    public BeanViewerAction<ViewerContext> getImGIZOB() {
        return imGIZOB;
    }
    private BeanViewerAction<ViewerContext> imGIZOR= new BeanViewerAction<ViewerContext>() {
        public String getName() {
            return "Выполнить импорт дорог";
        }

        @Override
        public void actionPerformed(Object event) {
            ImportGizo.runImportRails();
        }

    };
    // Order 1980 is used by three GIZO getters, while getImGIZOB uses 180. Among those three,
    // order does not fix the sequence.
    @ListField(fields = @Field(title = "", order = 1980, viewer = ActionButton.class,
            propertiesLayout = "Scroll1:0/fillx:5/wrap 2/"+ "Импорт из ГИЗО"))
    public BeanViewerAction<ViewerContext> getImGIZOR() {
        return imGIZOR;
    }

    private BeanViewerAction<ViewerContext> imGIZOTs= new BeanViewerAction<ViewerContext>() {
        public String getName() {
            return "Выполнить импорт тематических слоев";
        }

        @Override
        public void actionPerformed(Object event) {
            ImportGizo.runImportTemSl();
        }

    };
    @ListField(fields = @Field(title = "", order = 1980, viewer = ActionButton.class,
            propertiesLayout = "Scroll1:0/fillx:5/wrap 2/"+ "Импорт из ГИЗО"))
    public BeanViewerAction<ViewerContext> getImGIZOTs() {
        return imGIZOTs;
    }

    private BeanViewerAction<ViewerContext> imR= new BeanViewerAction<ViewerContext>() {
        public String getName() {
            return "Выполнить импорт районов terra";
        }

        @Override
        public void actionPerformed(Object event) {
            // Imports districts through ImportGizo.runImportRayon, not ImportISOGD.
            ImportGizo.runImportRayon();
        }

    };
    @ListField(fields = @Field(title = "", order = 1980, viewer = ActionButton.class,
            propertiesLayout = "Scroll1:0/fillx:5/wrap 2/"+ "Импорт из ГИЗО"))
    public BeanViewerAction<ViewerContext> getR() {
        return imR;
    }

    private BeanViewerAction<ViewerContext> imOkr= new BeanViewerAction<ViewerContext>() {
        public String getName() {
            return "Создать округа";
        }

        @Override
        public void actionPerformed(Object event) {
            // Unlike the other buttons, this action creates records through CreateOkrug rather
            // than importing a file or database. It has its own layout section.
            CreateOkrug.createOkrugs();
        }

    };
    @ListField(fields = @Field(title = "", order = 2000, viewer = ActionButton.class,
            propertiesLayout = "Scroll1:0/fillx:6/wrap 2/"+ "Округа"))
    public BeanViewerAction<ViewerContext> getOkr() {
        return imOkr;
    }

    // The medical section pairs an import and an export for each of two datasets. The export
    // methods are called RunExportMU and RunExportMO, with a capital R, unlike the import methods.
    private BeanViewerAction<ViewerContext> imMed = new BeanViewerAction<ViewerContext>() {
        public String getName() {
            return "Выполнить импорт медицинский учреждений";
        }

        @Override
        public void actionPerformed(Object event) {
            MedicalImport.runImportMU();
        }
    };
    @ListField(fields = @Field(title = "", order = 2010, viewer = ActionButton.class,
            propertiesLayout = "Scroll1:0/fillx:7/wrap 2/"+ "Проект Медицина"))
    public BeanViewerAction<ViewerContext> getMed() {
        return imMed;
    }

    private BeanViewerAction<ViewerContext> exMed = new BeanViewerAction<ViewerContext>() {
        public String getName() {
            return "Выполнить экспорт медицинский учреждений";
        }

        @Override
        public void actionPerformed(Object event) {
            MedicalImport.RunExportMU();
        }
    };
    // Orders 2010 to 2050 rise by ten through the section, giving each medical-section button its
    // own value.
    @ListField(fields = @Field(title = "", order = 2020, viewer = ActionButton.class,
            propertiesLayout = "Scroll1:0/fillx:7/wrap 2/"+ "Проект Медицина"))
    public BeanViewerAction<ViewerContext> getexMed() {
        return exMed;
    }

    private BeanViewerAction<ViewerContext> imMod = new BeanViewerAction<ViewerContext>() {
        public String getName() {
            return "Выполнить импорт МО";
        }

        @Override
        public void actionPerformed(Object event) {
            MedicalImport.runImportMO();
        }
    };
    @ListField(fields = @Field(title = "", order = 2030, viewer = ActionButton.class,
            propertiesLayout = "Scroll1:0/fillx:7/wrap 2/"+ "Проект Медицина"))
    public BeanViewerAction<ViewerContext> getImMod() {
        return imMod;
    }

    private BeanViewerAction<ViewerContext> exMod = new BeanViewerAction<ViewerContext>() {
        public String getName() {
            return "Выполнить экспорт МО";
        }

        @Override
        public void actionPerformed(Object event) {
            // Export of the MO dataset; it takes no arguments, like its import counterpart.
            MedicalImport.RunExportMO();
        }
    };
    @ListField(fields = @Field(title = "", order = 2040, viewer = ActionButton.class,
            propertiesLayout = "Scroll1:0/fillx:7/wrap 2/"+ "Проект Медицина"))
    public BeanViewerAction<ViewerContext> getexMod() {
        return exMod;
    }

    private BeanViewerAction<ViewerContext> exNN = new BeanViewerAction<ViewerContext>() {
        public String getName() {
            return "Выполнить экспорт Нижний";
        }

        @Override
        public void actionPerformed(Object event) {
            // Calls DistrictSelectIap.runImportGeom with no arguments. Its layout string places it
            // in the medical section, and order 2050 is the highest value in the class.
            DistrictSelectIap.runImportGeom();
        }
    };
    @ListField(fields = @Field(title = "", order = 2050, viewer = ActionButton.class,
            propertiesLayout = "Scroll1:0/fillx:7/wrap 2/"+ "Проект Медицина"))
    public BeanViewerAction<ViewerContext> getexNN() {
        return exNN;
    }

}
