/*
 * Base for panels the host places in a window: the host supplies the frame and the persistence
 * factory, and subclasses react to the factory, focus and selection through the abstract hooks.
 */
package jalralio.selemento;

import javax.persistence.EntityManagerFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;

/** Panel de una pantalla del ERP, que el programa principal muestra en su ventana. */
public abstract class PanelElement extends JPanel {
    private JFrame mainFrame;
    private EntityManagerFactory entityManagerFactory;

    public JFrame getMainFrame() {
        return mainFrame;
    }

    public void setMainFrame(JFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    public EntityManagerFactory getEntityManagerFactory() {
        return entityManagerFactory;
    }

    public void setEntityManagerFactory(EntityManagerFactory emf) {
        this.entityManagerFactory = emf;
        // Runs after the field is set, so a subclass may call getEntityManagerFactory inside its
        // hook.
        initEntityManagerFactory(emf);
    }

    public abstract void recuperarFocus();

    public abstract void initEntityManagerFactory(EntityManagerFactory emf);

    public abstract void onSelected();
}
