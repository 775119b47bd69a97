/*
 * Turns a panel's report into a viewer window, a PDF or Excel file, an e-mailed PDF or a printout.
 * Implementers supply only generarReporte and nombreReporte. Every action asks generarReporte for
 * a new Reporte and fills it once.
 */
package jalralio.sreporteslib;

import java.io.File;

import javax.activation.DataHandler;
import javax.mail.*;
import javax.mail.internet.*;
import javax.mail.util.ByteArrayDataSource;
import javax.swing.*;

import net.sf.jasperreports.engine.*;
import net.sf.jasperreports.engine.export.ooxml.JRXlsxExporter;
import net.sf.jasperreports.export.*;
import net.sf.jasperreports.view.JasperViewer;

/** Reporte de un panel: vista previa, PDF, Excel, correo e impresion. */
public interface IReporte {

    Reporte generarReporte();

    String nombreReporte();

    default void mostrarEnFrame(JFrame frame) throws Exception {
        JasperPrint jp = generarReporte().llenar();
        // Filling runs on the calling thread and only the viewer opens on the event thread; false
        // keeps the program running when the viewer is closed.
        SwingUtilities.invokeLater(() -> JasperViewer.viewReport(jp, false));
    }

    default void generarPdf(JFrame frame) throws Exception {
        File archivo = elegirArchivo(frame, ".pdf");
        // Null means the save dialog was cancelled, so the report is never filled.
        if (archivo != null) {
            JasperExportManager.exportReportToPdfFile(generarReporte().llenar(), archivo.getPath());
        }
    }

    default void generarExcel(JFrame frame) throws Exception {
        File archivo = elegirArchivo(frame, ".xlsx");
        if (archivo != null) {
            JRXlsxExporter exporter = new JRXlsxExporter();
            exporter.setExporterInput(new SimpleExporterInput(generarReporte().llenar()));
            exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(archivo));
            exporter.exportReport();
        }
    }

    default File elegirArchivo(JFrame frame, String extension) {
        JFileChooser fc = new JFileChooser();
        // The suggested name is the report name plus the extension, so Ventas and .pdf give
        // Ventas.pdf.
        fc.setSelectedFile(new File(nombreReporte() + extension));
        // Any result other than approval, such as cancel or an error, gives null.
        return fc.showSaveDialog(frame) == JFileChooser.APPROVE_OPTION ? fc.getSelectedFile() : null;
    }

    default void enviarPorMail(JFrame frame, String para, String archivo, String asunto) throws Exception {
        MimeBodyPart adjunto = new MimeBodyPart();
        // The PDF is built in memory and attached as application/pdf under the name given in
        // archivo.
        adjunto.setDataHandler(new DataHandler(new ByteArrayDataSource(JasperExportManager.exportReportToPdf(generarReporte().llenar()), "application/pdf")));
        adjunto.setFileName(archivo);
        // The session reads the system properties, so the SMTP port and the sender that setFrom
        // uses come from properties such as mail.smtp.port and mail.from.
        MimeMessage mensaje = new MimeMessage(Session.getInstance(System.getProperties()));
        mensaje.setFrom();
        mensaje.setRecipients(Message.RecipientType.TO, para);
        mensaje.setSubject(asunto);
        mensaje.setContent(new MimeMultipart(adjunto));
        Transport.send(mensaje);
    }

    default void imprimir(JFrame frame) throws Exception {
        // true shows the print dialog first.
        JasperPrintManager.printReport(generarReporte().llenar(), true);
    }
}
