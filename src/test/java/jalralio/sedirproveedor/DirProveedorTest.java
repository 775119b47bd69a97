/*
 * Exercises the supplier directory end to end: the activator's service registration, the city
 * order of the report and the e-mailed PDF. It runs against an in-memory H2 database and a local
 * GreenMail SMTP server.
 */
package jalralio.sedirproveedor;

import static org.junit.Assert.*;

import java.awt.Container;
import java.util.*;
import java.util.stream.Collectors;

import javax.mail.internet.*;
import javax.persistence.*;
import javax.swing.JComboBox;

import org.apache.felix.framework.Felix;
import org.junit.Test;
import org.osgi.framework.BundleContext;

import com.icegreen.greenmail.util.*;

import jalralio.selemento.LazyElement;
import jalralio.seusuario.PUsuarios;
import net.sf.jasperreports.engine.JRPrintText;

public class DirProveedorTest {

    /**
     * DB_CLOSE_DELAY=-1 keeps the named in-memory database alive between connections, so rows
     * committed through one EntityManager are still there when the report opens another.
     */
    private static PDirProveedor panel() {
        PDirProveedor p = new PDirProveedor();
        p.setEntityManagerFactory(Persistence.createEntityManagerFactory("erp",
                Collections.singletonMap("javax.persistence.jdbc.url", "jdbc:h2:mem:erp;DB_CLOSE_DELAY=-1")));
        return p;
    }

    @Test
    public void activadorRegistraElPanel() throws Exception {
        // init without start already gives a working BundleContext, which is enough to register
        // and look up services.
        Felix felix = new Felix(Collections.singletonMap("org.osgi.framework.storage", "target/felix-test"));
        felix.init();
        BundleContext ctx = felix.getBundleContext();
        new DirProveedorActivator().start(ctx);
        LazyElement lazy = ctx.getService(ctx.getServiceReference(LazyElement.class));
        assertSame(PDirProveedor.class, lazy.getElement().getClass());
        // Two calls must return one instance, which proves the panel is built only once.
        assertSame(lazy.getElement(), lazy.getElement());
    }

    @Test
    public void reporteOrdenadoPorCiudad() throws Exception {
        PDirProveedor p = panel();
        EntityManager em = p.getEntityManagerFactory().createEntityManager();
        em.getTransaction().begin();
        // Sorted by city, the rows run Aguascalientes (Beto), Merida (Carlos), Toluca (Ana),
        // giving the expected [Beto, Carlos, Ana], which differs from insertion order.
        String[] nombres = {"Carlos", "Ana", "Beto"}, ciudades = {"Merida", "Toluca", "Aguascalientes"};
        for (int i = 0; i < 3; i++) {
            em.createNativeQuery("INSERT INTO PROVEEDOR (ID, NOMBRE, CIUDAD) VALUES (?, ?, ?)")
                    .setParameter(1, i).setParameter(2, nombres[i]).setParameter(3, ciudades[i]).executeUpdate();
        }
        em.getTransaction().commit();
        ((JComboBox) ((Container) p.getComponent(1)).getComponent(1)).setSelectedItem("Ciudad");
        // Only page-one texts equal to the three names are kept, which drops headers and other
        // fields and leaves the names in printed order.
        assertEquals("[Beto, Carlos, Ana]", p.generarReporte().llenar().getPages().get(0).getElements().stream()
                .filter(e -> e instanceof JRPrintText).map(e -> ((JRPrintText) e).getFullText())
                .filter(Arrays.asList("Ana", "Beto", "Carlos")::contains).collect(Collectors.toList()).toString());
    }

    @Test
    public void emailEnviaElPdf() throws Exception {
        GreenMail greenMail = new GreenMail(new ServerSetup(3026, null, "smtp"));
        greenMail.start();
        // IReporte builds its mail session from system properties, so these lines point it at
        // GreenMail and set the sender.
        System.setProperty("mail.smtp.port", "3026");
        System.setProperty("mail.from", "erp@localhost");
        PUsuarios.fEMail = "usuario@localhost";
        panel().email();
        MimeMessage[] mensajes = greenMail.getReceivedMessages();
        greenMail.stop();
        assertEquals(1, mensajes.length);
        assertEquals("Directorio de Proveedores", mensajes[0].getSubject());
        assertEquals("DirectorioProveedor.pdf", ((MimeMultipart) mensajes[0].getContent()).getBodyPart(0).getFileName());
    }
}
