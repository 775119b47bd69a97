/*
 * Read-only JPA view of one supplier row: @Id on a field makes JPA fill the fields directly, and
 * getters exist only for the text columns, none for the id.
 */
package jalralio.sedirproveedor;

import javax.persistence.Entity;
import javax.persistence.Id;

/** Proveedor del ERP, tal como lo lee el directorio. */
@Entity
public class Proveedor {
    @Id
    private Integer id;
    private String nombre;
    private String representante;
    private String ciudad;
    private String estado;
    private String telefono;

    public String getNombre() {
        return nombre;
    }

    public String getRepresentante() {
        return representante;
    }

    public String getCiudad() {
        return ciudad;
    }

    public String getEstado() {
        return estado;
    }

    public String getTelefono() {
        return telefono;
    }
}
