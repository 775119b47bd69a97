/*
 * Publishes a panel class as an OSGi LazyElement service with no properties. The panel is built on
 * the first getElement call through its no-argument constructor, and that same instance is
 * returned afterwards.
 */
package jalralio.selemento;

import org.osgi.framework.BundleContext;

/** Servicio OSGi de un elemento del ERP, que crea su panel la primera vez que se le pide. */
public class LazyElement {
    private final Class<? extends PanelElement> clase;
    private PanelElement elemento;

    private LazyElement(Class<? extends PanelElement> clase) {
        this.clase = clase;
    }

    public static void registerService(BundleContext context, Class<? extends PanelElement> clase) {
        context.registerService(LazyElement.class, new LazyElement(clase), null);
    }

    /**
     * Synchronized so that concurrent first calls create only one panel.
     */
    public synchronized PanelElement getElement() throws ReflectiveOperationException {
        if (elemento == null) {
            elemento = clase.newInstance();
        }
        return elemento;
    }
}
