package polaris3.DataAcces;

import java.io.File;

/**
 * La clase CargarRegistros.java es la ventana contenedora de la barra de progreso al cargar los registros del log a la tabla.<br><br>
 * 
 * Esta clase permite varias funcionalidades tales como visualizar el progreso de un hilo, asociado a una barra de progreso,
 * que escribe en la tabla_log, cada una de las líneas de registro del log analizado.<br><br>
 * 
 * La clase funciona para todos los formatos de log soportados.
 */


public class CargarRegistros extends javax.swing.JDialog {

    int miFormato;
    int numeroLineas;
    File miArchivoLog;
    CrearTablaW3C miTablaW3C;
    CrearTablaCommonLF miTablaCommonLF;
    CrearTablaCommonLFExt miTablaCommonLFExt;
    private javax.swing.JButton btnAceptar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JProgressBar jProgressBar1;
    private javax.swing.JLabel lblRegistros;

    public CargarRegistros(java.awt.Frame parent, boolean modal, int formato, int cantidadLineas, File miArchivo) {
        super(parent, modal);
        initComponents();
        //El siguiente comando se usa para impedir que el JDialog se cierre:
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setLocationRelativeTo(null);//Se centra la ventana en la pantalla
        miFormato = formato;
        numeroLineas = cantidadLineas;
        miArchivoLog = miArchivo;
        jLabel1.setText("Cargando archivo "+miArchivoLog.getName()+" ...");
        btnAceptar.setEnabled(false);//Se desabilita el botón aceptar hasta que se termine de cargar el archivo log
        jProgressBar1.setMaximum(numeroLineas);//Se define el tamaño que tendrá la barra de progreso
        CargarRegistros();
    }


    private void initComponents() {

        jProgressBar1 = new javax.swing.JProgressBar();
        jLabel1 = new javax.swing.JLabel();
        lblRegistros = new javax.swing.JLabel();
        btnAceptar = new javax.swing.JButton();
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);

        jLabel1.setText("jLabel1");

        lblRegistros.setFont(new java.awt.Font("Tahoma", 2, 9));
        lblRegistros.setText("jLabel2");

        btnAceptar.setText("Aceptar");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(32, 32, 32)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                            .addComponent(jLabel1, javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jProgressBar1, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)
                            .addComponent(lblRegistros, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 374, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(178, 178, 178)
                        .addComponent(btnAceptar)))
                .addContainerGap(19, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(16, 16, 16)
                .addComponent(jLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jProgressBar1, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(lblRegistros)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btnAceptar)
                .addContainerGap())
        );

        pack();
    }//Fin del método initComponents


    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {//Evento clic del botón aceptar
        setVisible(false);
    }//Fin del evento clic del botón aceptar

    /*Se crean los hilos y se invoca el método start para el hilo seleccionado
     * de acuerdo al formato del log que se esté analizando
     */

    public void CargarRegistros() {//Se crean los hilos
       if(miFormato == 1) {
           miTablaW3C = new CrearTablaW3C(miArchivoLog, getJProgresBar1(), numeroLineas, getlblRegistros(), getbtnAceptar());
           miTablaW3C.start(); //Se inicia el hilo para log con formato W3C extended log
       }
       
       if(miFormato == 2){
           miTablaCommonLF = new CrearTablaCommonLF(miArchivoLog, getJProgresBar1(), numeroLineas, getlblRegistros(), getbtnAceptar());
           miTablaCommonLF.start(); //Se inicia el hilo para log con formato Common log file
       }
       
       if(miFormato == 3) {
           miTablaCommonLFExt = new CrearTablaCommonLFExt(miArchivoLog, getJProgresBar1(), numeroLineas, getlblRegistros(), getbtnAceptar());
           miTablaCommonLFExt.start(); //Se inicia el hilo para log con formato Combined Common Log File
      }
    } //Fin de la invocación de los hilos

    public Object getJProgresBar1(){
        return jProgressBar1;
    }

    public Object getlblRegistros() {
        return lblRegistros;
    }

    public Object getbtnAceptar(){
        return btnAceptar;
    }
    


    public static void main(String args[]) {
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
        }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(CargarRegistros.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(CargarRegistros.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(CargarRegistros.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(CargarRegistros.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
    }

}
