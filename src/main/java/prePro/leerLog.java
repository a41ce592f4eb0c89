package prePro;

import Utils.conexion;

import java.io.BufferedReader;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Clase que lee un fichero de registro de acceso en formato comun (Common Log Format) o
 * extendido (con referente y agente de usuario) y guarda en la tabla log las peticiones
 * que terminan en una de las extensiones indicadas en la clase confpre.
 * <p/>
 * Si ninguna linea tiene uno de los dos formatos el tipo de archivo es 'z':
 * el fichero se lee entonces como IIS (clase leerIIS).
 */
public class leerLog {

    //host ident usuario [dia/mes/ano:hh:mm:ss zona] "metodo peticion protocolo" estado bytes "referente" "agente"
    private static final Pattern formato = Pattern.compile("^(\\S+) \\S+ (\\S+) \\[(\\d+/\\w+/\\d+):(\\d+:\\d+:\\d+)[^\\]]*\\] "
            + "\"(\\S+) (\\S+) ?(\\S*)\" (\\d+) (\\d+|-)(?: \"([^\"]*)\" \"([^\"]*)\")?");

    private FileReader archivo;

    private BufferedReader entrada;

    private char tipoArchivo;

    private int tipoLog;

    conexion conx;

    confpre config;

    String msj = "";

    public leerLog(String ruta) {
        tipoArchivo = 'z';
        tipoLog = 0;

        try {
            archivo = new FileReader(ruta);
            entrada = new BufferedReader(archivo);
            config = new confpre();
        } catch (Exception e) {
            System.out.println("ERROR: La ruta o archivo no existen: " + e);
            msj = "ERROR: File doesn't exist: " + e;
        }
    }

    /**
     * lee cada linea del fichero log e inserta en la tabla log las que tienen el formato
     * comun o extendido; el tipo de log lo da la primera linea reconocida
     */
    public void leyendoLog() {
        conx = new conexion();
        conx.conectar("polaris", conexion.usuario(), conexion.clave());
        conx.non_query("TRUNCATE TABLE log");
        conx.non_query("ALTER SEQUENCE log_id_seq RESTART WITH 1");

        String elemento = "hostremoto, auser, fecha, hora, metodo, peticion, protocolo, estado, bytes, referencia, agenteu";
        SimpleDateFormat fechaLog = new SimpleDateFormat("dd/MMM/yyyy", Locale.ENGLISH);
        SimpleDateFormat fechaBD = new SimpleDateFormat("yyyy-MM-dd");
        int totalreg = 0;

        try {
            String linea;
            while ((linea = entrada.readLine()) != null) {
                Matcher m = formato.matcher(linea);
                if (m.find()) {
                    if (tipoLog == 0) {
                        tipoLog = (m.group(10) == null) ? 1 : 2;
                        tipoArchivo = (tipoLog == 1) ? 'c' : 'e';
                    }
                    if (extension(config, m.group(6)) != null) {
                        regLog leer = new regLog();
                        leer.putHostRemoto(m.group(1));
                        leer.putAuser(m.group(2));
                        leer.putFecha(fechaBD.format(fechaLog.parse(m.group(3))));
                        leer.putHora(m.group(4));
                        leer.putMetodo(m.group(5));
                        leer.putSolicitud(m.group(6));
                        leer.putProtocolo(m.group(7));
                        leer.putEstado(Integer.parseInt(m.group(8)));
                        leer.putBytes(m.group(9).equals("-") ? 0 : Long.parseLong(m.group(9)));
                        if (m.group(10) != null) {
                            leer.putReferente(m.group(10));
                            leer.putNavegador(m.group(11));
                        }
                        String reglog = texto(leer.getHostremoto()) + ", " + texto(leer.getaUser()) + ", '" + leer.getFecha() + "', '" + leer.getHora() + "', "
                                + texto(leer.getMetodo()) + ", " + texto(leer.getSolicitud()) + ", " + texto(leer.getProtocolo()) + ", " + leer.getEstado() + ", "
                                + leer.getBytes() + ", " + texto(leer.getReferente()) + ", " + texto(leer.getNavegador());
                        if (conx.insertar("log", elemento, reglog).equals("")) {
                            totalreg++;
                        }
                    }
                }
            }
            entrada.close();
            archivo.close();
            msj = totalreg + " records are saved...";
        } catch (Exception e) {
            System.out.println("Error al leer el archivo: " + e);
            msj = "Error: File couldn't be read... " + e.getMessage();
        }
        conx.cerrarConexion();
    }

    /**
     * @return la extension habilitada en que termina la ruta de la peticion (sin su consulta), o null si no hay ninguna
     */
    static String extension(confpre config, String pet) {
        pet = pet.replaceAll("\\?.*", "");
        for (int i = 0; i < 30; i++) {
            String ext = config.getExtnom(i);
            if (config.getExtnum(i) == 1 && pet.endsWith("." + ext) && !(ext.equals("txt") && pet.endsWith("robots.txt"))) {
                return ext;
            }
        }
        return null;
    }

    //texto entre comillas para una sentencia SQL
    static String texto(String s) {
        return "'" + s.replace("'", "''") + "'";
    }

    public void ExtValidas(int[] indices, int total) {
        config.extensionesValidas(indices, total);
    }

    public char gettipoArchivo() {
        return tipoArchivo;
    }

    public int getTipoLog() {
        return tipoLog;
    }

    public String getMensaje() {
        return msj;
    }
}
