package ru.branerix.ws.objects.events.entities.ext;

import ru.branerix.ws.objects.core.entities.Plugins;
import ru.branerix.ws.objects.events.entities.EventTemplate;

/**
 * Template whose plugin is exposed only through its name.
 */
public class EventTemplateExt extends EventTemplate {

    private static final long serialVersionUID = 6692266306998808282L;

    /**
     * Always null; only the name is stored.
     */
    public Plugins getPlugin() {
        return null;
    }

    /**
     * Null is ignored, leaving the existing plugin name unchanged.
     */
    public void setPlugin(Plugins plugins) {
        if (plugins != null)
            setPluginName(plugins.getName());
    }
}
