package prePro;

import javax.swing.JOptionPane;

/**
 * Esta clase administra la operacion de preprocesamiento
 */
public class ejecutarPrepro {

    String nameFile;

    int[] indVal;

    int n;

    int tipoLog;

    int tsesion;

    leerLog lectura;

    leerIIS lecturaI;

    transformacionLog transLog;

    filtrarDatos filtrarLog;

    transSesionComun tSesionC;

    transSesionExtendida tSesionE;

    String msj = "";

    boolean isMFR;

    public ejecutarPrepro(String nombre, int[] extVal, int cuantos, int tiempo) {
        this.nameFile = nombre;
        this.indVal = extVal;
        this.n = cuantos;
        this.tipoLog = 0;
        this.tsesion = tiempo;
        this.isMFR = false;
    }

    public void setMFR(boolean esmfr) {
        this.isMFR = esmfr;
    }

    public boolean getMFR() {
        return this.isMFR;
    }

    public ejecutarPrepro(int tiempo) {
        this.isMFR = false;
        this.tsesion = tiempo;
    }

    /**
     * este metodo dado el nombre de un fichero log se encarga de saber
     * si tiene una estructura comun, extendida o IIS
     */
    public void leerFile() {
        char ta = 'a';
        try {
            int t = 0;
            lectura = new leerLog(this.nameFile);
            lectura.ExtValidas(indVal, n);
            lectura.leyendoLog();
            ta = lectura.gettipoArchivo();

            msj = lectura.getMensaje();

            if (ta == 'z') {
                lecturaI = new leerIIS(this.nameFile);
                lecturaI.ExtValidas(indVal, n);
                lecturaI.leyendoLog();

                msj = lecturaI.getMensaje();
                t = lecturaI.getTipoLog();
                System.out.println("paso en iis:  " + t);
                if (t == 3) {
                    tipoLog = t;
                    msj = "IIS Server Log - " + msj;
                    System.out.println("paso");
                } else {
                    tipoLog = -1;
                }
            } else {
                t = lectura.getTipoLog();
                tipoLog = t;
                if (t == 1 || t == 2) {
                    tipoLog = t;
                    if (t == 1) {
                        msj = "Comun Server Log - " + msj;
                    }
                    if (t == 2) {
                        msj = "Extends Server Log - " + msj;
                    }
                } else {
                    tipoLog = -1;
                }
            }
        } catch (Exception rr) {
            JOptionPane.showMessageDialog(null, " Please select Open Source in settings", "Source no found", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    public int getTipo() {
        return tipoLog;
    }

    /**
     * este metodo realiza las transformaciones de usuario, estado e ID de peticion
     */
    public void hacerTransfor() {
        transLog = new transformacionLog();
        transLog.transUser();
        transLog.transEstado();
        transLog.transIDpeticion();
        transLog.finalizar();
    }

    /**
     * en este metodo se llama una instancia de la clase transSesionExtendida
     * para hacer la parte de reconstruccion de usuario en estructura extendida
     *
     * @param cs tipo de creacion de sesiones
     */
    public void hacerSesionExt(int cs) {
        tSesionE = new transSesionExtendida(this.isMFR);
        tSesionE.ExtValidas(indVal, n);
        if (tsesion > 0) {
            tSesionE.setTiempoSesion(tsesion);
        }
        if (cs == 1) {
            tSesionE.crearSesionesIntervalo();
        }

        msj = tSesionE.getMensaje();
        if (cs == 2) {
            tSesionE.crearSesionesUmbral();
        }

        msj = tSesionE.getMensaje();
        tSesionE.finalizar();
    }

    /**
     * en este metodo se llama una instancia de la clase transSesionComun
     * para hacer la parte de reconstruccion de usuario en estructura comun
     *
     * @param cs 1 para intervalo, 2 para umbral
     */
    public void hacerSesionComun(int cs) {
        tSesionC = new transSesionComun();
        tSesionC.ExtValidas(indVal, n);

        if (tsesion > 0) {
            tSesionC.setTiempoSesion(tsesion);
        }

        if (cs == 1) {
            tSesionC.crearSesionesIntervalo();
        }
        msj = tSesionC.getMensaje();

        if (cs == 2) {
            tSesionC.crearSesionesUmbral();
        }
        msj = tSesionC.getMensaje();

        tSesionC.finalizar();

    }

    public String getMensaje() {
        return msj;
    }
}
