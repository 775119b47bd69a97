/*
 * Runs the task while the frame's glass pane shows a tinted overlay with a message and a Cancelar
 * button; done hides the overlay whether the task ends or is cancelled.
 */
package jalralio.sutil.com;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridBagLayout;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingWorker;

/** SwingWorker que cubre la ventana con un aviso y un boton "Cancelar" mientras trabaja. */
public abstract class GlassPaneWorkerCancel extends SwingWorker<Object, Object> {
    private JPanel panel;

    public void execute(final Color color, JFrame frame, String mensaje, Icon icono) {
        panel = new JPanel(new GridBagLayout()) {
            @Override
            protected void paintComponent(Graphics g) {
                // The panel is not opaque, so the window still shows beneath it and a translucent
                // color only tints it.
                g.setColor(color);
                g.fillRect(0, 0, getWidth(), getHeight());
            }
        };
        panel.setOpaque(false);
        panel.add(new JLabel(mensaje, icono, JLabel.CENTER));
        JButton cancelar = new JButton("Cancelar");
        // true lets cancel interrupt the worker thread.
        cancelar.addActionListener(e -> cancel(true));
        panel.add(cancelar);
        frame.setGlassPane(panel);
        panel.setVisible(true);
        execute();
    }

    @Override
    protected void done() {
        // Only the four-argument execute sets panel, so the worker must be started through it.
        panel.setVisible(false);
    }
}
