/*
 * Builds the pick list of device parameter names for a calibration editor and shows a chosen entry
 * by its description. getDirectoryItems looks three contexts up for a transport or navigation
 * device. Without a device it loads the whole parameter-name directory from the service. With one,
 * it uses getParameterListOnDevice, which combines cached fixed entries with the device's Ae0..Ae9
 * and De0..De9 names. Each entry is stored in itemsObjectMap under its description, keyed by
 * content class name plus key, and only the sorted descriptions are returned. The fixed entries
 * live in static fields shared by every instance and are loaded by readListConst.
 */
package ru.raltezo.vms.ui.transport.calibration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.DeviceParameterNamesWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceParameterCalibration;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.ext.NavigationDeviceExt;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

public class ParameterNamesViewer<T> extends FRCBaseDirectoryViewer<T> {
    /**
     * Shared by all instances and filled by readListConst; it is reloaded whenever it is empty, so
     * if none of the searched codes is found, the service is queried again on every call.
     */
    static List<DeviceParameterNames> listConst = new ArrayList<>();
    /**
     * Entry matched by the "*object*" code; it stays null when nothing matches and is added only
     * when place is 0.
     */
    static DeviceParameterNames obj_dpn = null;

    public Class getTableCellViewerClass() {
        return ParameterNamesCellViewer.class;
    }

    public static class ParameterNamesCellViewer<T> extends DefaultTableCellViewer<T> {
        public ParameterNamesCellViewer(UIFactory<T> factory) {
            super(factory);
        }

        /**
         * Null shows as an empty string; any other value is cast to DeviceParameterNames, so it
         * must be one.
         */
        public void setValue(Object object) {
            super.setValue((object == null) ? ""
                    : ((DeviceParameterNames) object).getDescription());
        }
    }

    public ParameterNamesViewer(UIFactory<T> factory) {
        super(factory);
    }

    @Override
    protected List<?> getDirectoryItems() {

        // Removing the cached map first means that a null or empty result leaves no entries from
        // an earlier call behind.
        itemsObjectMap.remove(getContentClass().getName() + getKey());
        // пробуем получить список
        List<DeviceParameterNames> list = new ArrayList<>();

        NavigationDevice device = null;
        // Owner object three contexts up; getClass is called on it below, so it must be non-null.
        Object object = getViewerContext().getParentContext().getParentContext().getParentContext().getObject();

        // Row object being edited; without it no list is offered.
        Object parObject = getViewerContext().getParentContext().getObject();    // старый аналог this
        if (parObject == null)
            return null;


        // place becomes 1 for a DeviceParameterCalibration row, and that keeps obj_dpn out of the
        // device list.
        Integer place = 0;
        if (parObject.getClass().isAssignableFrom(DeviceParameterCalibration.class)) {
            place = 1;
        }

        if (object.getClass().isAssignableFrom(TransportExt.class))
            device = ((TransportExt) object).getCurrentDevice();

        if (object.getClass().isAssignableFrom(NavigationDeviceExt.class))
            device = (NavigationDevice) object;

        // Neither owner check matched, so the full directory is used instead of the device slots.
        if (device == null) {
            DeviceParameterNamesWSProxy proxy = (DeviceParameterNamesWSProxy)
                    CurrentProxyFactory.getProxy(DeviceParameterNames.class);
            DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
            // Integer.MAX_VALUE as the count asks for every directory entry in one request.
            sc.setCount(Integer.MAX_VALUE);
            SearchResultList sr = proxy.getList(InitializedVariable.context, sc);

            if (!sr.isEmpty()) {
                for (int i = 0; i < sr.getObjList().length; i++)
                    list.add((DeviceParameterNames) sr.getObjList()[i]);
            }
        } else {
            list = getParameterListOnDevice(device, place);
        }

        if ((list != null) && (list.size() != 0)) {

            // если список не пустой, то создаем мап и заполняем его значениями
            HashMap<String, Object> map = new HashMap<>();
            // Keyed by description, so entries that share a description collapse into one key,
            // with the later entry winning.
            for (int i = 0; i < list.size(); i++) {
                map.put(list.get(i).getDescription(), list.get(i));
            }

            // кладем его в общий контекст
            String key = getContentClass().getName() + getKey();
            // Other code can turn a selected description back into its object through this map
            // under the same key.
            itemsObjectMap.put(key, map);

            // сортируем в списке только строки
            ArrayList<String> keyList = new ArrayList<>(map.keySet());
            if (keyList != null) {
                Collections.sort(keyList);
            }

            // The list holds only description strings; the objects stay in itemsObjectMap.
            return keyList;
        } else {
            // если список не получили ничего не передаем на выход
            return null;
        }
    }

    @Override
    public void setValue(Object object) {
        // Clearing both caches before setting the value forces the next getDirectoryItems call to
        // rebuild the list.
        itemsMap.remove(getContentClass().getName() + getKey());
        itemsObjectMap.remove(getContentClass().getName() + getKey());
        super.setValue(object);
    }


    /**
     * Order is the fixed entries, then obj_dpn when place is 0, then Ae0..Ae9, then De0..De9,
     * skipping null slots. For example, a device with only Ae0 and De3 set, at place 0, gives the
     * constants, obj_dpn, Ae0 and then De3. d must be non-null.
     */
    public static List<DeviceParameterNames> getParameterListOnDevice(NavigationDevice d, Integer place) {
        List<DeviceParameterNames> ll = new ArrayList<>();

        if (listConst.size() == 0) {
            readListConst();
        }
        // Copying into a new list keeps listConst unchanged when the caller appends to the result.
        ll.addAll(listConst);

        if (Integer.valueOf(0).equals(place) && obj_dpn != null)
            ll.add(obj_dpn);


        if (d.getAe0_name() != null)
            ll.add(d.getAe0_name());
        if (d.getAe1_name() != null)
            ll.add(d.getAe1_name());
        if (d.getAe2_name() != null)
            ll.add(d.getAe2_name());
        if (d.getAe3_name() != null)
            ll.add(d.getAe3_name());
        if (d.getAe4_name() != null)
            ll.add(d.getAe4_name());
        if (d.getAe5_name() != null)
            ll.add(d.getAe5_name());
        if (d.getAe6_name() != null)
            ll.add(d.getAe6_name());
        if (d.getAe7_name() != null)
            ll.add(d.getAe7_name());
        if (d.getAe8_name() != null)
            ll.add(d.getAe8_name());
        if (d.getAe9_name() != null)
            ll.add(d.getAe9_name());

        if (d.getDe0_name() != null)
            ll.add(d.getDe0_name());
        if (d.getDe1_name() != null)
            ll.add(d.getDe1_name());
        if (d.getDe2_name() != null)
            ll.add(d.getDe2_name());
        if (d.getDe3_name() != null)
            ll.add(d.getDe3_name());
        if (d.getDe4_name() != null)
            ll.add(d.getDe4_name());
        if (d.getDe5_name() != null)
            ll.add(d.getDe5_name());
        if (d.getDe6_name() != null)
            ll.add(d.getDe6_name());
        if (d.getDe7_name() != null)
            ll.add(d.getDe7_name());
        if (d.getDe8_name() != null)
            ll.add(d.getDe8_name());
        if (d.getDe9_name() != null)
            ll.add(d.getDe9_name());

        return ll;
    }


    /**
     * Runs six wildcard code searches with one reused criteria object. Each of the first five adds
     * at most its first hit, in the order speed, gpsSatCount, gsmSignalLevel, alarmDevice,
     * powervalue. The last search sets obj_dpn instead, and a search without a match adds nothing.
     */
    private static void readListConst() {

        // Clearing first keeps a reload from duplicating entries.
        listConst.clear();
        DeviceParameterNamesWSProxy proxy = (DeviceParameterNamesWSProxy)
                CurrentProxyFactory.getProxy(DeviceParameterNames.class);
        DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
        sc.setCode("*speed*");

        SearchResultList sr = proxy.getList(InitializedVariable.context, sc);

        if (!sr.isEmpty()) {
            listConst.add((DeviceParameterNames) sr.getObjList()[0]);
        }

        sc.setCode("*gpsSatCount*");
        sr = proxy.getList(InitializedVariable.context, sc);

        if (!sr.isEmpty()) {
            listConst.add((DeviceParameterNames) sr.getObjList()[0]);
        }


        sc.setCode("*gsmSignalLevel*");
        sr = proxy.getList(InitializedVariable.context, sc);

        if (!sr.isEmpty()) {
            listConst.add((DeviceParameterNames) sr.getObjList()[0]);
        }


        sc.setCode("*alarmDevice*");
        sr = proxy.getList(InitializedVariable.context, sc);

        if (!sr.isEmpty()) {
            listConst.add((DeviceParameterNames) sr.getObjList()[0]);
        }

        sc.setCode("*powervalue*");
        sr = proxy.getList(InitializedVariable.context, sc);

        if (!sr.isEmpty()) {
            listConst.add((DeviceParameterNames) sr.getObjList()[0]);
        }

        sc.setCode("*object*");
        sr = proxy.getList(InitializedVariable.context, sc);

        if (!sr.isEmpty()) {
            obj_dpn = (DeviceParameterNames) sr.getObjList()[0];
        }

    }


}
