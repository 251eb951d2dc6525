/*
 * Directory viewer whose item list starts with an empty entry and which shows each directory as
 * its description followed by its code in brackets.
 */
package ru.raltezo.vms.ui.systemparameter;

import java.util.List;

import org.apache.poi.ss.formula.functions.T;

import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.core.entities.Directories;

public class SystemParameterWithSubsystemViewer extends FRCBaseDirectoryViewer<T> {

        public SystemParameterWithSubsystemViewer(UIFactory<T> factory) {
                super(factory);
        }

        @Override
        protected List<?> getDirectoryItems() {

                // The base list is changed in place, so it must accept insertion.
                List<Object> list = (List<Object>)super.getDirectoryItems() ;

                // empty entry at the top of the list
                list.add(0, null);

                return list;
        }

        /**
         * For description "Main" and code "M1" this gives "Main (M1)".
         */
        protected String getStringDirectory(Directories d) {
                return new StringBuilder()
                                .append(d.getDescription())
                                .append(" (").append(d.getCode()).append(")")
                                .toString();
        }
};
