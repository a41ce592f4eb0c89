/*
 * Holds one access-log record as plain fields with put and get pairs, filled by the log parsers
 * and turned into a fragment of HTML table cells by toString. The constructor sets defaults so a
 * record lacking some fields still has usable values: user anonimo, method GET, request nada,
 * protocol HTTP/1.0, status 400, zero bytes, empty referrer and agent, and zero ids. Date and time
 * get no default and stay null until set.
 */
package prePro;

/**
 * Clase que representa un registro de acceso
 * <p/>
 * Los datos del registro de acceso implementan las funciones de escritura y lectura necesarias.
 * <p/>
 * Ciertos campos disponen de una serie de valores por defecto. Estos valores por defecto se
 * ponen por si algun registro no tiene alguno de los campos que se rellenan por defecto.
 */
public class regLog {
    //hostremoto, auser, fecha, hora, metodo, peticion, protocolo, estado, bytes, referencia, agenteu
    private String hostRemoto;

    /**
     * Defaults to anonimo; leerIIS replaces it with whatever text the user field held.
     */
    private String usuario;

    private String fecha;

    private String hora;

    private String metodo;

    private String solicitud;

    private String protocolo;

    /**
     * Defaults to 400 for records whose status is never set.
     */
    private int estado;

    /**
     * Stored as a long, though leerIIS can only supply values that fit in an int.
     */
    private long bytes;

    /**
     * Empty text means no referrer; toString then leaves out that cell.
     */
    private String referente;

    private String navegador;

    /**
     * This id and the two below default to 0 and are not used by toString.
     */
    private int idPag;

    private int idRef;

    private int idNav;

    public regLog() {
        hostRemoto = " ";
        usuario = "anonimo";
        metodo = "GET";
        solicitud = "nada";
        protocolo = "HTTP/1.0";
        estado = 400;
        bytes = 0;
        referente = "";
        navegador = "";
        idPag = 0;
        idRef = 0;
        idNav = 0;
    }

    //  Funciones para rellenar el registro
    public void putHostRemoto(String remoteHost) {
        hostRemoto = remoteHost;
    }

    public void putAuser(String aUser) {
        usuario = aUser;
    }

    /**
     * leerIIS may call this twice for one record, first with the day-first date and then with the
     * month-first one for the retry, replacing the earlier value.
     */
    public void putFecha(String Fecha) {
        fecha = Fecha;
    }

    public void putHora(String Hora) {
        hora = Hora;
    }

    public void putMetodo(String metodo) {
        this.metodo = metodo;
    }

    public void putSolicitud(String solicitud) {
        this.solicitud = solicitud;
    }

    public void putProtocolo(String protocolo) {
        this.protocolo = protocolo;
    }

    public void putEstado(int estado) {
        this.estado = estado;
    }

    public void putBytes(long bytes) {
        this.bytes = bytes;
    }

    public void putReferente(String referente) {
        this.referente = referente;
    }

    public void putNavegador(String navegador) {
        this.navegador = navegador;
    }

    public void putIDpag(int id) {
        this.idPag = id;
    }

    public void putIDref(int id) {
        this.idRef = id;
    }

    public void putIDnav(int id) {
        this.idNav = id;
    }

    //  Funciones para leer el contenido del registro
    public String getHostremoto() {
        return hostRemoto;
    }

    public String getaUser() {
        return usuario;
    }

    public String getFecha() {
        return fecha;
    }

    public String getHora() {
        return hora;
    }

    public String getMetodo() {
        return metodo;
    }

    public String getSolicitud() {
        return solicitud;
    }

    public String getProtocolo() {
        return protocolo;
    }

    public int getEstado() {
        return estado;
    }

    public long getBytes() {
        return bytes;
    }

    public String getReferente() {
        return referente;
    }

    public String getNavegador() {
        return navegador;
    }

    public int getIDpag() {
        return idPag;
    }

    public int getIDref() {
        return idRef;
    }

    public int getIDnav() {
        return idNav;
    }

    /**
     * Emits only td cells, each wrapped in a centred div and a span of class Estilo5, with no
     * enclosing tr, so the caller supplies the row tags. Text fields pass through
     * sesionview.escaparHtml, while estado and bytes are appended as numbers. Nine cells are
     * always written and referrer and agent add one each, so a row has nine to eleven cells.
     */
    @Override
    public String toString() {
        String salida = "";

        //html personalizado para la vista
        salida = salida + "\n <td> ";
        salida = salida + "\n        <div align='center'>";
        salida = salida + "\n         <span class='Estilo5'>";
        salida = salida + sesionview.escaparHtml(this.getHostremoto());
        salida = salida + "\n         </span>";
        salida = salida + "\n </div>";
        salida = salida + "</td> ";
        salida = salida + "\n <td> ";
        salida = salida + "\n        <div align='center'>";
        salida = salida + "\n         <span class='Estilo5'>";
        salida = salida + sesionview.escaparHtml(this.getaUser());
        salida = salida + "\n         </span>";
        salida = salida + "\n </div>";
        salida = salida + "</td> ";
        salida = salida + "\n <td> ";
        salida = salida + "\n        <div align='center'>";
        salida = salida + "\n         <span class='Estilo5'>";
        salida = salida + sesionview.escaparHtml(this.getFecha());
        salida = salida + "\n         </span>";
        salida = salida + "\n </div>";
        salida = salida + "</td> ";
        salida = salida + "\n <td> ";
        salida = salida + "\n        <div align='center'>";
        salida = salida + "\n         <span class='Estilo5'>";
        salida = salida + sesionview.escaparHtml(this.getHora());
        salida = salida + "\n         </span>";
        salida = salida + "\n </div>";
        salida = salida + "</td> ";
        salida = salida + "\n <td> ";
        salida = salida + "\n        <div align='center'>";
        salida = salida + "\n         <span class='Estilo5'>";
        salida = salida + sesionview.escaparHtml(this.getMetodo());
        salida = salida + "\n         </span>";
        salida = salida + "\n </div>";
        salida = salida + "</td> ";
        salida = salida + "\n <td> ";
        salida = salida + "\n        <div align='center'>";
        salida = salida + "\n         <span class='Estilo5'>";
        salida = salida + sesionview.escaparHtml(this.getSolicitud());
        salida = salida + "\n         </span>";
        salida = salida + "\n </div>";
        salida = salida + "</td> ";
        salida = salida + "\n <td> ";
        salida = salida + "\n        <div align='center'>";
        salida = salida + "\n         <span class='Estilo5'>";
        salida = salida + sesionview.escaparHtml(this.getProtocolo());
        salida = salida + "\n         </span>";
        salida = salida + "\n </div>";
        salida = salida + "</td> ";
        salida = salida + "\n <td> ";
        salida = salida + "\n        <div align='center'>";
        salida = salida + "\n         <span class='Estilo5'>";
        salida = salida + this.getEstado();
        salida = salida + "\n         </span>";
        salida = salida + "\n </div>";
        salida = salida + "</td> ";
        salida = salida + "\n <td> ";
        salida = salida + "\n        <div align='center'>";
        salida = salida + "\n         <span class='Estilo5'>";
        salida = salida + this.getBytes();
        salida = salida + "\n         </span>";
        salida = salida + "\n </div>";
        salida = salida + "</td> ";
        // A record with empty referrer, as every record from leerIIS has, gets no cell here. The
        // equals call needs referente to be non-null, so putReferente(null) followed by toString
        // throws NullPointerException.
        if (!this.getReferente().equals("")) {
            salida = salida + "\n <td> ";
            salida = salida + "\n        <div align='center'>";
            salida = salida + "\n         <span class='Estilo5'>";
            salida = salida + sesionview.escaparHtml(this.getReferente());
            salida = salida + "\n         </span>";
            salida = salida + "\n </div>";
            salida = salida + "</td> ";
        }
        // Same rule for the agent: empty text adds no cell, and a null navegador makes this equals
        // call throw.
        if (!this.getNavegador().equals("")) {
            salida = salida + "\n <td> ";
            salida = salida + "\n        <div align='center'>";
            salida = salida + "\n         <span class='Estilo5'>";
            salida = salida + sesionview.escaparHtml(this.getNavegador());
            salida = salida + "\n         </span>";
            salida = salida + "\n </div>";
            salida = salida + "</td> ";
        }
        return salida;
    }
}
