/*
 * Keeps the signed-in user's e-mail in one process-wide static field.
 */
package jalralio.seusuario;

/** Usuario con sesion iniciada en el ERP. */
public class PUsuarios {
    public static String fEMail;
}
