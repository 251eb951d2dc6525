package ru.branerix.ws.objects.events.entities.ext;

import ru.branerix.ws.objects.core.entities.Plugins;
import ru.branerix.ws.objects.events.entities.EventTemplate;

/**
 * Template whose plugin is stored only through its name; the plugin picked in the form is kept
 * here until the form is closed.
 */
public class EventTemplateExt extends EventTemplate {

    private static final long serialVersionUID = 6692266306998808282L;

    private Plugins plugin;

    /**
     * The plugin picked in the form; null for a template loaded from the server.
     */
    public Plugins getPlugin() {
        return plugin;
    }

    /**
     * Null is ignored, leaving the existing plugin name unchanged.
     */
    public void setPlugin(Plugins plugins) {
        plugin = plugins;
        if (plugins != null)
            setPluginName(plugins.getName());
    }
}
