/*
 * Directory field viewer that picks a building through an advanced search whose results are
 * AdvancedSearchItem values of type "building". Typed text is rewritten before searching: once it
 * exceeds three characters, a workplace-specific address prefix can be joined in front of it. The
 * result is sorted by "_value". The button opens a BuildingList in the "filterInList" view, whose
 * OK action turns the picked BuildingExt into an AdvancedSearchItem. The prefix settings are read
 * once per viewer and kept in fields.
 */
package ru.raltezo.vms.ui.building;

import java.util.HashMap;
import java.util.logging.Logger;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.AdvancedSearchCriteria;
import ru.branerix.ws.objects.vms.AdvancedSearchItem;
import ru.branerix.ws.objects.vms.entities.ext.BuildingExt;

public class AdvancedItemDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {



    /**
     * Table cells use the nested viewer, which shows an AdvancedSearchItem's value.
     */
    public Class getTableCellViewerClass() {
        return AdvancedItemDirectoryCellViewer.class;
    }

    public static class AdvancedItemDirectoryCellViewer<T> extends
            DefaultTableCellViewer<T> {

        public AdvancedItemDirectoryCellViewer(UIFactory<T> factory) {
            super(factory);
        }

        @Override
        public void setValue(Object object) {
            // A null value shows as ""; anything else must be an AdvancedSearchItem.
            super.setValue(object == null ? "" : ((AdvancedSearchItem) object).getValue());
        }
    }

    public AdvancedItemDirectoryViewer(UIFactory<T> factory) {
        super(factory);
    }

    @Override
    public void setContentClass(Class<?> clazz) {
        // The argument is ignored; the content is always AdvancedSearchItem.
        super.setContentClass(AdvancedSearchItem.class);
    }

    @Override
    public String objectToString(Object object) {
        if (object == null)
            return super.objectToString(object);
        // A BuildingExt is shown by its identifier and an AdvancedSearchItem by its value; any
        // other type fails the cast.
        if(object instanceof BuildingExt)
        {
            return ((BuildingExt)object).getIdentifierBuilding();
        }
        return ((AdvancedSearchItem) object).getValue();

    }

    /**
     * pref is the address prefix, "" when none is configured; sear says whether prefixing is still
     * active for the current typing; sp caches the runtime parameters.
     */
    String pref="";
    boolean sear=true;
    HashMap<String, String> sp=null;

    public CommonSearchCriteria updateSearchCriteria(
            CommonSearchCriteria searchCriteria, String searchText) {
        // Loaded only on the first call; the workplace id comes from this viewer's page key.
        if(sp==null){
            sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getViewerContext().getKeyPage()));
            if (sp.get("PrefixForAddressSearch") != null) {pref = sp.get("PrefixForAddressSearch");}

        }
        ((AdvancedSearchCriteria)searchCriteria).setType("building");
        String valu=searchText;
        // Example with pref "City": "Lenin" (5 characters) becomes "City*Lenin". Typing "city" (4
        // characters) is contained in the prefix, so it stays unchanged and sear turns false.
        // Later, longer texts also stay unchanged until the text is 3 characters or fewer, which
        // sets sear back to true.
        if(searchText.length()>3){
            if (sear) {
                // An empty or blank pref fails this test, so with no prefix configured the text is
                // never changed and sear just turns false.
                if (!(pref.toLowerCase().contains(searchText.toLowerCase()))&&pref!=null&&!pref.trim().equals("")) {
                    valu=pref.concat("*").concat(searchText);
                }
                else {
                    sear=false;
                }
            }
        } else {
            sear=true;
        }
        // подключаемся к общему ui-фильтру
        ((AdvancedSearchCriteria) searchCriteria).setQuickSearch(valu);
        ((AdvancedSearchCriteria)searchCriteria).appendSorting(SortObject.getInstance("_value", SortObject.DIRECTION_ASC));
        // The same criteria object is returned, now carrying the type, the text and the "_value"
        // ascending sort.
        return searchCriteria;
    }

    BuildingList list;

    public void buttonActionPerfomed() {
        try {
            if (list==null) {
                // Created once, with this viewer's page key, so the list can look up the same
                // workplace settings.
                list= new BuildingList(getViewerContext().getKeyPage());
            }
            // In "filterInList", BuildingList's OK action is OKBuildingDirectoryList, so the value
            // returned to this field is an AdvancedSearchItem.
            getFactory().newPage(BuildingExt.class, BuildingList.class,list , getViewerContext(), "filterInList");

            // The field's current value is passed to the list as its selection once the page is
            // open.
            Object object = getValue();
            ((ObjectUIList) list.getItems()).setSelection(object);

        } catch (Exception e) {
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation "
                    + this.getPresentationClass().getName());
        }
    }
}
