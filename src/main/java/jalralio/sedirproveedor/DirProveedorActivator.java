/*
 * Bundle activator whose start hands the bundle context and the PDirProveedor class to
 * LazyElement.registerService; stop has an empty body and releases nothing itself.
 */
package jalralio.sedirproveedor;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

import jalralio.selemento.LazyElement;

public class DirProveedorActivator implements BundleActivator {

    @Override
    public void start(BundleContext context) throws Exception {
        LazyElement.registerService(context, PDirProveedor.class);
    }

    @Override
    public void stop(BundleContext context) throws Exception {
    }
    
}
