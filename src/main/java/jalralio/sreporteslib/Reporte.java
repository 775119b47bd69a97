/*
 * Holds a compiled report stream, its parameter map and an EntityManager, and fills the report by
 * running its JPA query on that manager.
 */
package jalralio.sreporteslib;

import java.io.InputStream;
import java.util.Map;

import javax.persistence.EntityManager;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.query.JRJpaQueryExecuterFactory;

/** Reporte compilado con sus parametros y el EntityManager de su consulta. */
public class Reporte {
    private final InputStream report;
    private final Map params;
    private final EntityManager em;

    public Reporte(InputStream report, Map params, EntityManager em) {
        this.report = report;
        this.params = params;
        this.em = em;
    }

    public JasperPrint llenar() throws JRException {
        // Writes into the caller's map, which must therefore be mutable.
        params.put(JRJpaQueryExecuterFactory.PARAMETER_JPA_ENTITY_MANAGER, em);
        try {
            return JasperFillManager.fillReport(report, params);
        } finally {
            // The manager closes whether the fill succeeds or throws, so a Reporte serves only one
            // fill.
            em.close();
        }
    }
}
