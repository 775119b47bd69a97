// Stand-in for the ERP's main application, the host that loads this bundle.
import java.awt.BorderLayout;
import java.io.File;
import java.util.*;

import javax.persistence.*;
import javax.swing.*;

import org.apache.felix.framework.Felix;
import org.jdesktop.application.Application;
import org.osgi.framework.*;

import jalralio.selemento.*;
import jalralio.seusuario.PUsuarios;

public class Principal {

    public static void main(String[] args) throws Exception {
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("erp", System.getProperties());
        PUsuarios.fEMail = System.getProperty("usuario.email");
        Map<String, String> config = new HashMap<>();
        config.put("org.osgi.framework.bootdelegation", "*");
        config.put("org.osgi.framework.bundle.parent", "app");
        config.put("org.osgi.framework.storage", "target/felix-cache");
        config.put("org.osgi.framework.storage.clean", "onFirstInit");
        Felix felix = new Felix(config);
        felix.start();
        BundleContext ctx = felix.getBundleContext();
        ctx.installBundle(new File(args[0]).toURI().toString()).start();
        for (ServiceReference<LazyElement> ref : ctx.getServiceReferences(LazyElement.class, null)) {
            PanelElement elemento = ctx.getService(ref).getElement();
            JFrame frame = new JFrame();
            elemento.setMainFrame(frame);
            elemento.setEntityManagerFactory(emf);
            JToolBar barra = new JToolBar();
            ActionMap acciones = Application.getInstance().getContext().getActionMap(elemento);
            for (Object clave : acciones.keys()) {
                barra.add(acciones.get(clave));
            }
            frame.add(barra, BorderLayout.NORTH);
            frame.add(elemento);
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.pack();
            frame.setVisible(true);
            elemento.onSelected();
        }
    }
}
