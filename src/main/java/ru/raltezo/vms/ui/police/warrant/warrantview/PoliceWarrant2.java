/*
 * Builds a warrant sheet for one day, grouped into rows by police post and shift. The constructor
 * sets the date to now, runs findPlan to pick a disposition plan active on that date, then runs
 * buildTemplate. buildTemplate makes one WarrantString row for each post whose area subdivision
 * equals a roster's subdivision, and one WarrantTemplate for each roster item (shift). Each
 * template holds that day's warrant with the same number, item and post, or a new unsaved one.
 * CangePl refreshes plan, rows and panel after the plan or date field is edited; the fields date,
 * plan, planDate and listWS carry state between these steps.
 */
package ru.raltezo.vms.ui.police.warrant.warrantview;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.police.dispositionplans.DispositionPlanViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.swing.viewers.SimpleTextViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.DispositionPlanWSProxy;
import ru.branerix.client.soap.proxy.vms.PolicePostWSProxy;
import ru.branerix.client.soap.proxy.vms.PoliceRosterWSProxy;
import ru.branerix.client.soap.proxy.vms.PoliceWarrantWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.police.DispositionPlanSearchCriteria;
import ru.branerix.ws.objects.police.PolicePostSearchCriteria;
import ru.branerix.ws.objects.police.PoliceWarrantSearchCriteria;
import ru.branerix.ws.objects.police.entities.DispositionPlan;
import ru.branerix.ws.objects.police.entities.PolicePost;
import ru.branerix.ws.objects.police.entities.PoliceRoster;
import ru.branerix.ws.objects.police.entities.PoliceRosterItem;
import ru.branerix.ws.objects.police.entities.PoliceWarrant;

@ListView(views = {@View(title = "Выпуск нарядов", actions = {}, layoutKeys = "tabSplitPercentLayoutManager")})
public class PoliceWarrant2 extends CommonObjectWithKey {
    // The day the sheet is for. It bounds the warrant search and gives new warrants their date.
    private Date date;
    // Stays null if no plan has been found yet, and buildTemplate then yields an empty list.
    private DispositionPlan plan;
    // The date the plan was last searched for.
    private Date planDate;
    // Replaced by a new list on every buildTemplate call, so rows from an earlier date or plan are
    // dropped.
    List<WarrantString> listWS;
    PanelContext pc;

    // Field initializers run after super(keyPage) returns and before the constructor body, so
    // these proxies exist when findPlan and buildTemplate are first called.
    DispositionPlanWSProxy proxy =
            (DispositionPlanWSProxy) CurrentProxyFactory.getProxy(DispositionPlan.class, getKeyPage());
    PolicePostWSProxy policePostWS = (PolicePostWSProxy) CurrentProxyFactory.getProxy(PolicePost.class, getKeyPage());
    PoliceRosterWSProxy policeRosterWSProxy =
            (PoliceRosterWSProxy) CurrentProxyFactory.getProxy(PoliceRoster.class, getKeyPage());

    PoliceWarrantWSProxy warrantWSProxy =
            (PoliceWarrantWSProxy) CurrentProxyFactory.getProxy(PoliceWarrant.class, getKeyPage());

    // The order is required: findPlan reads date, and buildTemplate reads the plan that findPlan
    // chose.
    public PoliceWarrant2(String keyPage) {
        super(keyPage);

        date = new Date();
        findPlan();
        buildTemplate();
    }

    // Stores the panel context handed in before the object is shown.
    public void beforeShow(PanelContext pc) {
        this.pc = pc;
    }

    // Change action for both the plan and date fields. It does nothing while the inherited
    // initializing flag is set.
    public static class CangePl extends ActionCalculatedObject {

        @Override
        public void actionPerformed(Object message) {
            if (!initializing) {
                // Pushes the edited field values into the panel's object first, so the date
                // comparison and the rebuild below see the new values.
                getContext().getParentContext().getPanel().updateMainObject();

                PoliceWarrant2 ww =
                        (PoliceWarrant2) getContext().getParentContext().getPanel().getObject();
                // findPlan runs before buildTemplate because the rows depend on the plan it picks.
                // It runs only when the date changed, so a plan picked by the user is kept.
                // If no plan is active on the date, the previous plan is kept.
                if (!Objects.equals(ww.getDate(), ww.planDate)) {
                    ww.findPlan();
                }
                ww.buildTemplate();
                // Redraws the panel so the post count and the rows reflect the rebuilt list.
                getContext().getParentContext().getPanel().updateUI();
            }
        }

    }

    @ListField(
            fields = @Field(
                    title = "План единой дислокации",
                    order = 10,
                    viewer = DispositionPlanViewer.class,
                    propertiesLayout = "1/fill, wrap 1:0/fillx/n/growy 0# w 300",
                    changeAction = CangePl.class))
    public DispositionPlan getPlan() {
        return plan;
    }

    public void setPlan(DispositionPlan plan) {
        this.plan = plan;
    }

    @ListField(
            fields = @Field(
                    title = "Постов:",
                    order = 20,
                    propertiesLayout = "1:0",
                    readOnly = true,
                    viewer = SimpleTextViewer.class))
    public String getCountp() {
        // Counts rows (post and roster pairs), not shift templates, and reports "0" before any
        // list exists.
        return listWS == null ? "0" : Integer.toString(listWS.size());
    }

    @ListField(
            fields = @Field(
                    title = "Дата",
                    order = 50,
                    propertiesLayout = "1:0",
                    changeAction = CangePl.class))
    public Date getDate() {
        return date;

    }

    public void setDate(Date date) {
        this.date = date;
    }

    @ListField(fields = @Field(title = "", order = 100, propertiesLayout =
            "1:1" +
                    "/ins 0," +
                    "fill/n/grow, span#grow",
            viewer = ListWarrantStringViewer.class))
    public List<WarrantString> getListWS() {
        return listWS;
    }

    public void setListWS(List<WarrantString> listWS) {
        this.listWS = listWS;
    }

    // Sets planDate before searching, so CangePl does not search again for the same date even when
    // nothing was found. It takes the first plan in the result, then fetches that plan again by id
    // through getCurrentObject.
    private void findPlan() {
        planDate = date;
        DispositionPlanSearchCriteria sc = new DispositionPlanSearchCriteria();
        sc.setActiveOnDate(date);
        SearchResultList planList = proxy.getList(InitializedVariable.getContext(getKeyPage()), sc);
        if (!planList.isEmpty()) {
            plan = (DispositionPlan) planList.getObjList()[0];
            plan = proxy.getCurrentObject(InitializedVariable.getContext(getKeyPage()), plan.getId());
        }
    }

    // Formats shift start and end times as hours and minutes. Although it is declared below
    // findPlan, it is initialized with the other fields before the constructor body runs.
    SimpleDateFormat format = new SimpleDateFormat("HH:mm");

    private void buildTemplate() {

        // Starts empty, and stays empty when there is no plan or the plan has no rosters.
        listWS = new ArrayList<>();
        if ((plan != null) && (plan.getRosters() != null) && (plan.getRosters().length != 0)) {

            PoliceWarrantSearchCriteria warrantSC = new PoliceWarrantSearchCriteria();
            // Covers the whole day of date, and the maximum count asks for every warrant in that
            // window in a single call.
            warrantSC.setWarrantDateFrom(CommonSearchCriteria.beginOfDay(date));
            warrantSC.setWarrantDateTill(CommonSearchCriteria.endOfDay(date));
            warrantSC.setCount(Integer.MAX_VALUE);
            Object[] warObj =
                    warrantWSProxy.getList(InitializedVariable.getContext(getKeyPage()), warrantSC).getObjList();


            PolicePostSearchCriteria policePostSC = new PolicePostSearchCriteria();

            policePostSC.setCount(Integer.MAX_VALUE);
            // Limits the posts to those of the current plan.
            policePostSC.setPlanIdList(new Long[] {plan.getId()});
            Object[] polpost =
                    policePostWS.getList(InitializedVariable.getContext(getKeyPage()), policePostSC).getObjList();
            for (int i = 0; i < plan.getRosters().length; i++) {
                // Fetches each roster by id to read its items.
                PoliceRoster currentRoster = policeRosterWSProxy
                        .getCurrentObject(InitializedVariable.getContext(getKeyPage()), plan.getRosters()[i].getId());
                if ((currentRoster.getItems() != null) && (currentRoster.getItems().length != 0)) {
                    // Copies the roster items into a list so that index k is the shift number used
                    // for counts and labels.
                    List<PoliceRosterItem> l = new ArrayList<>();
                    for (PoliceRosterItem ii : currentRoster.getItems()) {
                        l.add(ii);
                    }
                    if (polpost != null) {
                        for (int j = 0; j < polpost.length; j++) {
                            PolicePost pp = (PolicePost) polpost[j];
                            // Matches a post to a roster by subdivision. A post whose subdivision
                            // appears in several rosters gets one row per roster.
                            if (pp.getAreaSubdivision().equals(currentRoster.getSubdivision())) {
                                // Per-shift counts parsed from the post's roster string, e.g. "[1, 2]"
                                List<Integer> list1;
                                // Strips brackets and splits on commas, e.g. "[1, 2]" becomes "1,
                                // 2", then "1" and " 2", then 1 and 2. A term that does not parse
                                // is skipped, so "[]" gives an empty list and every shift count
                                // becomes 0.
                                String[] terms = pp.getRosterStr().replaceAll("[\\[\\]]", "").trim().split(",");
                                list1 = new ArrayList<>(terms.length);
                                for (String term : terms) {
                                    try {
                                        list1.add(Integer.valueOf(term.trim()));
                                    } catch (Exception e) {
                                    }
                                }
                                WarrantString warrantString = new WarrantString();
                                warrantString.setPoliceRoster(currentRoster);
                                warrantString.setPp(pp);
                                for (int k = 0; k < l.size(); k++) {
                                    // The warrant number is the kind code, a dash and the trimmed
                                    // post number, e.g. code "A" and post " 12" give "A-12". A
                                    // post without a kind uses "??".
                                    String num = (pp.getWarrantKind() == null ? "??" : pp.getWarrantKind().getCode())
                                            .concat("-")
                                            .concat(pp.getNum().trim());
                                    ru.branerix.ws.objects.police.entities.PoliceWarrant w = null;

                                    if (warObj != null) {
                                        // A warrant matches only when number, roster item and post
                                        // all match. If several match, the last one in the result
                                        // is kept.
                                        for (Object o : warObj) {
                                            ru.branerix.ws.objects.police.entities.PoliceWarrant ww =
                                                    (ru.branerix.ws.objects.police.entities.PoliceWarrant) o;
                                            if ((num.equals(ww.getNum())) &&
                                                    (l.get(k).equals(ww.getItem())) &&
                                                    (pp.equals(ww.getPost()))) {
                                                w = ww;
                                            }
                                        }
                                    }
                                    WarrantTemplate t = new WarrantTemplate();
                                    t.setWarrantString(warrantString);
                                    // With no stored warrant for this slot, a new one is built
                                    // with the post, number, roster item and the middle of the
                                    // day. It is not saved here.
                                    if (w == null) {
                                        w = new ru.branerix.ws.objects.police.entities.PoliceWarrant();
                                        w.setPost(pp);

                                        w.setNum(num);
                                        w.setWarrantDate(CommonSearchCriteria.middleOfDay(date));
                                        w.setItem(l.get(k));
                                        t.setWarrant(w);
                                    } else {
                                        t.setWarrant(w);
                                    }
                                    // Shift k takes the k-th parsed count. Shifts beyond the
                                    // parsed numbers get a count of 0.
                                    t.setCountSt(k < list1.size() ? list1.get(k) : 0);
                                    // Builds a 1-based label such as "Смена №1(08:00-16:00)". A
                                    // missing start or end leaves that side of the dash empty.
                                    String s = "Смена №" + (k + 1) + "(";
                                    if (l.get(k).getStartAt() != null) {
                                        s = s + format.format(l.get(k).getStartAt());
                                    }
                                    s = s + "-";
                                    if (l.get(k).getEndAt() != null) {
                                        s = s + format.format(l.get(k).getEndAt());
                                    }
                                    s = s + ")";
                                    t.setRoster(s);


                                    warrantString.listTemplates.add(t);

                                }
                                // The row is added only after all its shift templates have been
                                // filled.
                                listWS.add(warrantString);

                            }
                        }
                    }
                }

            }


        }
    }

}
