/*
 * Empty bean class whose annotation registers a list view titled josm.
 */
package ru.raltezo.vms.ui.josm;

import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;

@ListView(views = @View(title = "josm"))
public class JosmUI {
}
