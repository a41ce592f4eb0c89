/*
 * Reads a comma-separated access log line by line, checks each line against a fixed field layout
 * and copies the accepted lines into the log table of the polaris database. The constructor opens
 * the file, ExtValidas hands the extension selection to config, and leyendoLog then empties the
 * table and runs leerRegLog and getRegLog over every line, inserting each parsed record whose
 * request passes verificarExt. Parsing state is shared through fields: tipoArchivo marks whether
 * the last line parsed, probfecha keeps that line's alternate date form for a retried insert, and
 * tipoLog becomes 3 once any line parses. Callers read getTipoLog and getMensaje afterwards.
 */
package prePro;

import Utils.conexion;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Clase que se encarga de leer un fichero de registro de acceso y verifica si tiene el formato esperado
 * Esto se hace en base al campo extensiones, indicadas en la clase confpre
 * <p/>
 * El fichero es almacenado en la base de datos temporal.
 */
public class leerIIS {

    /**
     * Opened in the constructor together with entrada, and closed only after leyendoLog has read
     * to the end of the file.
     */
    private FileReader archivo;

    private BufferedReader entrada;

    /**
     * 'n' before any line and after a line that fails parsing, 'a' while a line is being parsed,
     * 'i' after a line parses; the end-of-file read leaves it as the last line set it.
     */
    private char tipoArchivo;

    /**
     * Incremented on every leerRegLog call, including the final read that returns no line, so
     * after a full pass it is one more than the number of lines.
     */
    private long numRegs;

    private String nombreArchivoLog;

    /**
     * Set by leerRegLog when readLine returns null; it is what ends the loop in leyendoLog.
     */
    private boolean finFichero;

    /**
     * Created and connected in leyendoLog rather than in the constructor, and closed at the end of
     * that method.
     */
    conexion conx;

    confpre config;

    /**
     * 0 until a line parses, then 3; it is never reset, so one good line anywhere in the file is
     * enough for ejecutarPrepro to treat the file as an IIS log.
     */
    private int tipoLog;

    /**
     * Month-day-year form of the date of the line parsed last; the retry in leyendoLog can use it
     * because each insert follows right after its own line was parsed.
     */
    String probfecha = "";

    /**
     * Holds the open error from the constructor or the saved-record count from leyendoLog.
     */
    String msj = "";

    /**
     * If the file can't be opened the exception is caught and only msj records it; config and
     * tipoLog are assigned inside the same try, after the file opens.
     */
    public leerIIS(String ruta) {
        tipoArchivo = 'n';
        numRegs = 0;
        finFichero = false;

        try {
            archivo = new FileReader(ruta);
            entrada = new BufferedReader(archivo);
            nombreArchivoLog = ruta;
            config = new confpre();
            tipoLog = 0;
        } catch (Exception e) {
            System.out.println("ERROR: La ruta o archivo no existen: " + e);
            msj = "ERROR: File doesn't exist: " + e;
        }
    }

    /**
     * Reports the state left by the last line read, not a summary of the whole file.
     */
    public char gettipoArchivo() {
        return tipoArchivo;
    }

    public long getnumRegs() {
        return numRegs;
    }

    public String getnombreArchivoLog() {
        return nombreArchivoLog;
    }

    /**
     * este metodo es el encargado de leer cada lineas del fichero log
     * e inserta los datos en la temporal cada vez que lea una
     */
    public void leyendoLog() {
        String errorins = "";
        conx = new conexion();
        conx.conectar("polaris",conexion.usuario(), conexion.clave());
        // Each call starts from an empty table: TRUNCATE drops earlier rows and the sequence
        // restart makes ids begin at 1 again.
        conx.non_query("TRUNCATE TABLE log");
        conx.non_query("ALTER SEQUENCE log_id_seq RESTART WITH 1");
        // This style is what lets the day-month-year string built by getFecha be read as intended,
        // and the out-of-range retry below depends on it.
        conx.non_query("SET DateStyle TO 'ISO, DMY'"); // la fecha se inserta como dia-mes-ano

        int totalerror = 0;
        int totalreg = 0;
        // Column list for insertar; the value strings built below must keep this order of eleven
        // values.
        String elemento = "hostremoto, auser, fecha, hora, metodo, peticion, protocolo, estado, bytes, referencia, agenteu";
        regLog leer;
        boolean comprobarExt = true;

        // The loop runs one read past the last line; on that read leer is null and the finFichero
        // check skips it.
        do {
            leer = leerRegLog();

            if (!finFichero) {
                // tipoArchivo was set by getRegLog for this same line, so anything but 'n' means
                // leer is a full record; unparsed lines only raise totalerror.
                if (tipoArchivo != 'n') {

                    String comPeticion = leer.getSolicitud();
                    comPeticion = comPeticion.trim();
                    // Lines whose request fails the extension check are counted as errors and
                    // never stored.
                    comprobarExt = verificarExt(comPeticion);
                    if (comprobarExt == true) {
                        try {

                            // Text fields are quoted and escaped with esc, while estado and bytes
                            // go in unquoted because they are ints.
                            String reglog = "'" + esc(leer.getHostremoto()) + "', '" + esc(leer.getaUser()) + "', '" + esc(leer.getFecha()) + "', '" + esc(leer.getHora()) + "', '" + esc(leer.getMetodo()) + "', '"
                                    + esc(leer.getSolicitud()) + "', '" + esc(leer.getProtocolo()) + "', " + leer.getEstado() + ", " + leer.getBytes() + ", '" + esc(leer.getReferente()) + "', '" + esc(leer.getNavegador()) + "'";

                            if (conx != null) {
                                errorins = conx.insertar("log", elemento, reglog);
                                // si la fecha no es aceptada se reintenta con el formato mes-dia-ano
                                if (errorins.contains("date/time field value out of range")) {
                                    // For a field "25/12/yyyy" getFecha gives "12-25-yyyy" first,
                                    // which fails under DMY with month 25; the swapped
                                    // "25-12-yyyy" kept in probfecha is then tried once, and that
                                    // second result is not checked again.
                                    leer.putFecha(this.probfecha);
                                    reglog = "'" + esc(leer.getHostremoto()) + "', '" + esc(leer.getaUser()) + "', '" + esc(leer.getFecha()) + "', '" + esc(leer.getHora()) + "', '" + esc(leer.getMetodo()) + "', '"
                                            + esc(leer.getSolicitud()) + "', '" + esc(leer.getProtocolo()) + "', " + leer.getEstado() + ", " + leer.getBytes() + ", '" + esc(leer.getReferente()) + "', '" + esc(leer.getNavegador()) + "'";
                                    errorins = conx.insertar("log", elemento, reglog);
                                }
                                // The count rises whenever insertar was reached, whether or not
                                // the first or retried insert reported an error.
                                totalreg++;
                            }
                        } catch (Exception e) {
                            System.out.println("no pudo");
                            totalerror++;
                        }
                    } else {
                        totalerror++;
                    }
                } else {
                    System.out.println("ERROR");
                    totalerror++;
                }
            }
        }
        while (finFichero == false);

        // Always true once the loop exits; streams and the connection are closed here and msj
        // reports totalreg only.
        if (finFichero == true) {
            try {
                entrada.close();
                archivo.close();
                conx.cerrarConexion();
                msj = totalreg + " records are saved...";
            } catch (IOException ioex) {
                System.out.println("Error al cerrar el archivo");
                msj = "Error: File couldn't close...";
            }
        }
    }

    /**
     * este metodo es el encargado de verificar y comprobar la
     * extension de las peticiones
     *
     * @param pet peticion sobre el servidor
     * @return true si la peticion termina en una extension valida
     */
    public boolean verificarExt(String pet) {
        // Delegates to leerLog.extension with this reader's config; any non-null result means the
        // request is kept.
        return leerLog.extension(config, pet) != null;
    }

    private String esc(Object s) {
        // Doubles single quotes for SQL literals, so it's becomes it''s; String.valueOf turns a
        // null field into the text null.
        return String.valueOf(s).replace("'", "''");
    }

    public void ExtValidas(int[] indices, int total) {
        // ejecutarPrepro calls this right after construction and before leyendoLog, so the
        // extension selection is in config by the time verificarExt runs.
        config.extensionesValidas(indices, total);
    }

    public int getTipoLog() {
        System.out.println("t: " + this.tipoLog);
        return tipoLog;
    }


    /**
     * Reads one line and parses it; returns null both at end of file and when the line fails to
     * parse, and finFichero is what tells the two apart.
     */
    private regLog leerRegLog() {
        regLog regActual = null;
        String linea = "nada";
        // Local and reset on every call, so the block below runs for each parsed line and tipoLog
        // is simply set to 3 again.
        boolean primerTipo = false;

        try {
            // On an IOException linea stays "nada", which has no comma, so it is handled as a
            // failed line instead of ending the loop.
            linea = entrada.readLine();
        } catch (IOException ex) {
            System.out.println("Error al leer linea del archivo");
        }

        if (linea == null) {
            // El fichero ha terminado
            finFichero = true;
            regActual = null;
        } else {
            // Set before parsing so that getRegLog can overwrite it with 'n' or 'i'.
            tipoArchivo = 'a';
            regActual = getRegLog(linea);

            if (primerTipo == false && tipoArchivo != 'n') {
                if (tipoArchivo == 'i') {
                    tipoLog = 3;
                }
                primerTipo = true;
            }
        }

        numRegs++;
        return regActual;
    }

    /**
     * Walks the line field by field: each field runs up to the next comma and the next one starts
     * two characters later, skipping the comma and one following space. Every field used, the
     * request included, must be followed by a comma, else its getter returns null or -1 and the
     * line is marked 'n'.
     */
    private regLog getRegLog(String reg) {
        int posicionIni, posicionFin;
        int pos = 0;
        regLog registroActual = null;

        posicionFin = reg.indexOf(',', pos);
        posicionIni = pos;

        String remoteHost = getRemoteHost(reg, posicionIni, posicionFin);
        if (remoteHost == null) {
            tipoArchivo = 'n';
        } else {
            // For a line starting "h, u, ..." the first comma is at index 1, so the user field
            // starts at index 3.
            posicionIni = posicionFin + 2;
            posicionFin = reg.indexOf(',', posicionIni);
            String auser = getAuthuser(reg, posicionIni, posicionFin);
            if (auser == null) {
                tipoArchivo = 'n';
            } else {
                posicionIni = posicionFin + 2;
                posicionFin = reg.indexOf(',', posicionIni);
                String[] fecha = getFecha(reg, posicionIni, posicionFin);

                if (fecha == null) {
                    tipoArchivo = 'n';
                } else {
                    // Stored before the later fields are checked, so a line that fails further on
                    // still overwrites probfecha, but such a line is never inserted.
                    probfecha = fecha[1];
                    posicionIni = posicionFin + 2;
                    posicionFin = reg.indexOf(',', posicionIni);
                    String hora = getHora(reg, posicionIni, posicionFin);
                    if (hora == null) {
                        tipoArchivo = 'n';
                    } else {
                        posicionIni = posicionFin + 2;
                        posicionFin = reg.indexOf(',', posicionIni);
                        // Fields five to nine are only checked for a following comma; their text
                        // is discarded.
                        if (getComprobar(reg, posicionIni, posicionFin) == null) {
                            tipoArchivo = 'n';
                        } else {
                            posicionIni = posicionFin + 2;
                            posicionFin = reg.indexOf(',', posicionIni);
                            if (getComprobar(reg, posicionIni, posicionFin) == null) {
                                tipoArchivo = 'n';
                            } else {
                                posicionIni = posicionFin + 2;
                                posicionFin = reg.indexOf(',', posicionIni);
                                if (getComprobar(reg, posicionIni, posicionFin) == null) {
                                    tipoArchivo = 'n';
                                } else {
                                    posicionIni = posicionFin + 2;
                                    posicionFin = reg.indexOf(',', posicionIni);
                                    if (getComprobar(reg, posicionIni, posicionFin) == null) {
                                        tipoArchivo = 'n';
                                    } else {
                                        posicionIni = posicionFin + 2;
                                        posicionFin = reg.indexOf(',', posicionIni);
                                        if (getComprobar(reg, posicionIni, posicionFin) == null) {
                                            tipoArchivo = 'n';
                                        } else {
                                            posicionIni = posicionFin + 2;
                                            posicionFin = reg.indexOf(',', posicionIni);
                                            // The tenth field is kept as bytes and the eleventh as
                                            // estado; -1 from either rejects the line.
                                            int bytes = getBytes(reg, posicionIni, posicionFin);
                                            if (bytes == -1) {
                                                tipoArchivo = 'n';
                                            } else {
                                                posicionIni = posicionFin + 2;
                                                posicionFin = reg.indexOf(',', posicionIni);
                                                int estado = getEstado(reg, posicionIni, posicionFin);
                                                if (estado == -1) {
                                                    tipoArchivo = 'n';
                                                } else {
                                                    posicionIni = posicionFin + 2;
                                                    posicionFin = reg.indexOf(',', posicionIni);
                                                    // The twelfth field is skipped the same way before
                                                    // the method and the request are read.
                                                    if (getComprobar(reg, posicionIni, posicionFin) == null) {
                                                        tipoArchivo = 'n';
                                                    } else {
                                                        posicionIni = posicionFin + 2;
                                                        posicionFin = reg.indexOf(',', posicionIni);
                                                        String metodo = getMetodo(reg, posicionIni, posicionFin);
                                                        if (metodo == null) {
                                                            tipoArchivo = 'n';
                                                        } else {
                                                            posicionIni = posicionFin + 2;
                                                            posicionFin = reg.indexOf(',', posicionIni);
                                                            String solicitud = getSolicitud(reg, posicionIni, posicionFin);
                                                            if (solicitud == null) {
                                                                tipoArchivo = 'n';
                                                            } else {
                                                                // Only fields up to the request are stored; the
                                                                // protocol is filled with a dash, and referrer and
                                                                // agent are not set here.
                                                                registroActual = new regLog();

                                                                registroActual.putHostRemoto(remoteHost);
                                                                registroActual.putAuser(auser);
                                                                registroActual.putFecha(fecha[0]);
                                                                registroActual.putHora(hora);
                                                                registroActual.putMetodo(metodo);
                                                                registroActual.putSolicitud(solicitud);
                                                                registroActual.putProtocolo("-");
                                                                registroActual.putEstado(estado);
                                                                registroActual.putBytes(bytes);
                                                                tipoArchivo = 'i';
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return registroActual;
    }

    private String getRemoteHost(String s, int posicionIni, int posicionFin) {
        String salida;

        if (posicionFin == -1) {
            //  No hay mas separadores
            salida = null;
        } else {
            salida = s.substring(posicionIni, posicionFin);
        }

        return salida;
    }

    private String getRemoteUser(String s, int posicionIni, int posicionFin) {
        String salida;

        if (posicionFin == -1) {
            //  No hay mas separadores
            salida = null;
        } else {
            salida = s.substring(posicionIni, posicionFin);
        }

        return salida;
    }

    private String getAuthuser(String s, int posicionIni, int posicionFin) {
        String salida;

        if (posicionFin == -1) {
            //  No hay mas separadores
            salida = null;
        } else {
            salida = s.substring(posicionIni, posicionFin);
        }
        if (salida != null) {
            salida.trim();
        }

        return salida;
    }

    /**
     * Splits the field on its first two slashes, everything after the second being the year; it
     * returns null when there are fewer than two slashes, and when no comma follows, the array
     * comes back with both entries null.
     */
    private String[] getFecha(String s, int posicionIni, int posicionFin) {
        String mes = "";
        String dia = "";
        String ano = "";
        String mifecha;
        String[] salida = new String[2];

        if (posicionFin == -1) {
            //  No hay mas separadores
            mifecha = null;
        } else {
            mifecha = s.substring(posicionIni, posicionFin);

            int posini = 0;
            int posfin;
            posfin = mifecha.indexOf('/');
            // Checked up front so the substring calls below never receive an index of -1.
            if (posfin == -1 || mifecha.indexOf('/', posfin + 1) == -1) {
                return null;
            }
            mes = mifecha.substring(posini, posfin);
            posini = posfin + 1;
            posfin = mifecha.indexOf('/', posini);
            dia = mifecha.substring(posini, posfin);
            posini = posfin + 1;
            ano = mifecha.substring(posini);

            // The first form suits the DMY date style set in leyendoLog; the second is kept for
            // the retry.
            salida[0] = dia + "-" + mes + "-" + ano;
            salida[1] = mes + "-" + dia + "-" + ano;
        }

        return salida;
    }

    private String getHora(String s, int posicionIni, int posicionFin) {
        String mihora;
        if (posicionFin == -1) {
            //  No hay mas separadores
            mihora = null;
        } else {
            String salida = s.substring(posicionIni, posicionFin);
            mihora = salida;
        }

        return mihora;
    }

    private String getSolicitud(String s, int posicionIni, int posicionFin) {
        String salida;

        if (posicionFin == -1) {
            //  No hay mas separadores
            salida = null;
        } else {
            salida = s.substring(posicionIni, posicionFin);
        }

        return salida;
    }

    private String getMetodo(String s, int posicionIni, int posicionFin) {
        String salida;

        if (posicionFin == -1) {
            //  No hay mas separadores
            salida = null;
        } else {
            salida = s.substring(posicionIni, posicionFin);
        }

        return salida;
    }

    private String getProtocolo(String s, int posicionIni, int posicionFin) {
        String salida;

        if (posicionFin == -1) {
            //  No hay mas separadores
            salida = null;
        } else {
            salida = s.substring(posicionIni, posicionFin);
        }

        return salida;
    }

    /**
     * Parses with Integer, which doesn't trim, so surrounding spaces, a dash or an empty field
     * give -1, as does a missing comma; since -1 is the failure value, a literal -1 is rejected
     * too.
     */
    private int getEstado(String s, int posicionIni, int posicionFin) {
        int salida;

        if (posicionFin == -1) {
            //  No hay mas separadores
            salida = -1;
        } else {
            String cadena = s.substring(posicionIni, posicionFin);
            try {
                Integer aux = new Integer(cadena);
                salida = aux.intValue();
            } catch (NumberFormatException e) {
                salida = -1;
            }
        }

        return salida;
    }

    /**
     * Same parsing and failure value as getEstado.
     */
    private int getBytes(String s, int posicionIni, int posicionFin) {
        int salida;

        if (posicionFin == -1) {
            //  No hay mas separadores
            salida = -1;
        } else {
            String cadena = s.substring(posicionIni, posicionFin);
            try {
                Integer aux = new Integer(cadena);
                salida = aux.intValue();
            } catch (NumberFormatException e) {
                salida = -1;
            }
        }

        return salida;
    }

    /**
     * Used only to confirm that a field exists; the caller ignores the returned text.
     */
    private String getComprobar(String s, int posicionIni, int posicionFin) {
        String si;

        if (posicionFin == -1) {
            //  No hay mas separadores
            si = null;
        } else {
            si = s.substring(posicionIni, posicionFin);
        }

        return si;
    }

    /**
     * Meaningful after the constructor or leyendoLog has run; before either it is empty.
     */
    public String getMensaje() {
        return msj;
    }
}
