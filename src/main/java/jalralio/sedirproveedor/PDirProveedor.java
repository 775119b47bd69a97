/*
 * Swing panel that lets the user pick a sort field and builds a supplier directory report from a
 * compiled Jasper template. generarReporte bundles the template stream, the combo box's selected
 * label under the key ORDEN and a new EntityManager into a Reporte. The action methods pass the
 * main frame to inherited PanelElement helpers for preview, Excel, PDF, email and printing, and
 * they only log any failure. The focus, factory and selection overrides do nothing. The
 * constructor builds the layout, so cbOrden already holds a selection before any report is
 * requested.
 */
package jalralio.sedirproveedor;

import java.awt.Color;
import java.awt.Font;
import java.io.InputStream;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.EntityManagerFactory;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import org.jdesktop.application.Action;

import jalralio.selemento.PanelElement;
import jalralio.seusuario.PUsuarios;
import jalralio.sreporteslib.IReporte;
import jalralio.sreporteslib.Reporte;
import jalralio.sutil.com.GlassPaneWorkerCancel;

public class PDirProveedor extends PanelElement implements IReporte {
    private ButtonGroup bgGrupo;
    /**
     * Its selected label is the only user input that reaches the report.
     */
    private JComboBox cbOrden;
    private JPanel pOrden;
    private JPanel pTitulo;
    private JLabel lOrden;
    private JLabel lTitulo;
    
    public PDirProveedor() {
        initComponents();
    }

    @Override
    public Reporte generarReporte() {
        // getResourceAsStream returns null if the compiled template is not on the classpath, and
        // that null is passed on to Reporte unchecked.
        InputStream isRep=this.getClass().getResourceAsStream("/jalralio/sedirproveedor/rep/DirProveedores.jasper");
        HashMap hm=new HashMap();
        // The array-based DefaultComboBoxModel selects its first entry, so this is never null and
        // is always one of the four labels, e.g. "Ciudad", sent exactly as it is displayed.
        hm.put("ORDEN", cbOrden.getSelectedItem().toString());
        // Each call opens a fresh EntityManager from the inherited factory;
        // initEntityManagerFactory below ignores its argument, so the factory comes only from
        // getEntityManagerFactory.
        return new Reporte(isRep, hm, this.getEntityManagerFactory().createEntityManager());
    }

    @Override
    public String nombreReporte() {
        // email builds its attachment name from this, giving DirectorioProveedor.pdf, so renaming
        // it changes that file name too.
        return "DirectorioProveedor";
    }

    @Override
    public void recuperarFocus() {
        
    }

    @Override
    public void initEntityManagerFactory(EntityManagerFactory emf) {
        
    }

    @Override
    public void onSelected() {
        
    }

    @Action
    public void previa() {
        // The preview runs inside the worker's doInBackground, so the waiting overlay stays up
        // until mostrarEnFrame returns.
        GlassPaneWorkerCancel worker=new GlassPaneWorkerCancel() {
            @Override
            protected Object doInBackground() throws Exception {
                mostrarEnFrame(getMainFrame());
                return null;
            }
        };
        // Color(235,235,235,180) is light gray with alpha 180 of 255, about 70% opaque, shown over
        // the main frame with the message "Generando Reporte...".
        worker.execute(new Color(235,235,235,180), this.getMainFrame(), "Generando Reporte...", null);
    }
    
    @Action
    public void excel() {
        try {
            generarExcel(this.getMainFrame());
        } catch (Exception ex) {
            // Failures are not rethrown; they are logged at SEVERE with a null message and only
            // the exception attached.
            Logger.getLogger(PDirProveedor.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    @Action
    public void pdf() {
        try {
            generarPdf(this.getMainFrame());
        } catch (Exception ex) {
            Logger.getLogger(PDirProveedor.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Action
    public void email() {
        try {
            // The file name is derived from nombreReporte, and the recipient is read from the
            // static PUsuarios.fEMail at the moment of the call.
            enviarPorMail(this.getMainFrame(), PUsuarios.fEMail, nombreReporte()+".pdf", "Directorio de Proveedores");
        } catch (Exception ex) {
            Logger.getLogger(PDirProveedor.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    @Action
    public void imprimir() {
        try {
            // This does not recurse: the argument selects the inherited imprimir overload that
            // takes a frame.
            imprimir(this.getMainFrame());
        } catch (Exception ex) {
            Logger.getLogger(PDirProveedor.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    //<editor-fold defaultstate="collapsed" desc=" Generated Code ">
    private void initComponents() {
        bgGrupo = new ButtonGroup();
        pOrden = new JPanel();
        lOrden = new JLabel();
        cbOrden = new JComboBox();
        pTitulo = new JPanel();
        lTitulo = new JLabel();

        setOpaque(false);

        pOrden.setBackground(new Color(235, 235, 235));
        pOrden.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, new Color(205, 205, 205)));
        // With opacity off, Swing does not fill the gray background, so only the 1-pixel top and
        // bottom matte border is drawn; pTitulo below works the same way.
        pOrden.setOpaque(false);

        lOrden.setFont(new Font("Lucida Sans", Font.BOLD, 12)); // NOI18N
        lOrden.setIcon(new ImageIcon(getClass().getResource("/jalralio/sedirproveedor/resources/ordenar16.png"))); // NOI18N
        lOrden.setText("Ordenar por:");

        cbOrden.setFont(new Font("Lucida Sans", Font.BOLD, 12));
        // The order of these four labels sets the default selection, since the first one,
        // "Nombre", starts selected.
        cbOrden.setModel(new DefaultComboBoxModel(new String[] { "Nombre", "Representante", "Ciudad", "Estado" }));

        GroupLayout pOrdenLayout = new GroupLayout(pOrden);
        pOrden.setLayout(pOrdenLayout);
        // cbOrden keeps a fixed 227-pixel width, and any extra width goes into the trailing gap,
        // which prefers 330 pixels and can grow without limit.
        pOrdenLayout.setHorizontalGroup(
            pOrdenLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pOrdenLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lOrden)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cbOrden, GroupLayout.PREFERRED_SIZE, 227, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(330, Short.MAX_VALUE))
        );
        pOrdenLayout.setVerticalGroup(
            pOrdenLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pOrdenLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pOrdenLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lOrden)
                    .addComponent(cbOrden, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pTitulo.setBackground(new Color(235, 235, 235));
        pTitulo.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, new Color(205, 205, 205)));
        pTitulo.setOpaque(false);

        lTitulo.setFont(new Font("Lucida Sans", Font.BOLD, 12)); // NOI18N
        lTitulo.setIcon(new ImageIcon(getClass().getResource("/jalralio/sedirproveedor/resources/dirProveedor16.png"))); // NOI18N
        lTitulo.setText("Directorio de Proveedores");

        GroupLayout pTituloLayout = new GroupLayout(pTitulo);
        pTitulo.setLayout(pTituloLayout);
        pTituloLayout.setHorizontalGroup(
            pTituloLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pTituloLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lTitulo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        pTituloLayout.setVerticalGroup(
            pTituloLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pTituloLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lTitulo)
                .addContainerGap(8, Short.MAX_VALUE))
        );

        // The panel lays out the two bands, pTitulo above pOrden, each at its preferred height.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // pTitulo and pOrden stretch to the full width of the panel.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(pTitulo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(pOrden, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The trailing gap, with a preferred size of 379 pixels and no upper limit, takes up the
        // leftover height, so both bands stay pinned to the top.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(pTitulo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pOrden, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(379, Short.MAX_VALUE))
        );
    }
    //</editor-fold >
}
