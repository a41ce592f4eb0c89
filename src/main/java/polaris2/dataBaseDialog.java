/*
 * Swing modal dialog that keeps crawl results in a database: it lists the names in the crawlers
 * table, and it can save the site graph of node n into the crawlers, paginas and enlaces tables,
 * load a stored crawl back into n, or delete one. The Open and Save handlers set a flag and start
 * a thread on run(), which checks calcular_abrir and then calcular_guardar and updates the
 * progress bar as rows are handled. The caller must set n and aT before Open or Save, because run
 * dereferences both. The connection is opened in the constructor, and cerrando closes it when the
 * window is closed while conectado is true.
 */
package polaris2;

import Utils.conexion;

import java.awt.Image;
import java.sql.ResultSet;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import polaris2.graph.Nodo;
import polaris2.graph.area_trabajo;
import polaris2.site.enlace;
import polaris2.site.pagina;
import polaris2.site.sitio;

/**
 * ventana que muestra una caja de dialogos para abrir, guardar o eliminar 
 * crawlers  en una base de datos
 */
public class dataBaseDialog extends javax.swing.JDialog implements Runnable {
    /**
     * referencia al nodo a cargar proveniente de otra ventana
     */
    public Nodo n=null;
    /**
     * Opened once in the constructor and shared by every query, insert and delete in the dialog.
     */
    public conexion conx;//objeto de nuestro controlador de la clase conexion
    /**
     * referencia al area de trabajo 
     */
    public area_trabajo aT=null;
    
    /**
     * Reused by most queries: each new consulta call replaces the previous result, so a result
     * must be fully read before the next query.
     */
    private ResultSet rS; //objeto ResultSet nuestro manejador de querys o consultas a la base de datos  
    /**
     * Holds the link rows during a load, so the page result in rS is not reused for them.
     */
    private ResultSet rS2; //objeto ResultSet nuestro manejador de querys o consultas a la base de datos   
    /**
     * cargar replaces this model and installs it in jList1; Open and Delete read the chosen name
     * from it by the list's selected index, so the indexes agree only after that install.
     */
    private javax.swing.DefaultListModel modelo1=new javax.swing.DefaultListModel();
    /**
     * Set by cargar: an empty connection message from conx counts as connected.
     */
    private boolean conectado; //bandera que indica si hay conexion
    //banderas de calculo
    private boolean calcular_abrir=false;
    /**
     * Set by a button handler before the worker thread starts; run tests the open flag first, then
     * the save flag.
     */
    private boolean calcular_guardar=false;
    //hilos
    private Thread h1;
    //strings para insertar en la bd
    private String elementos_crawler="id_crawler,nom_crawler,num_datos";
    /**
     * The order of these columns must match the order of the quoted values built in run's save
     * branch.
     */
    private String elementos_pagina="id_pagina,url_pagina ,numeracion_pagina,nivel_pagina,enlaces_si,enlaces_ei,enlaces_se,enlaces_ee,id_crawler,id_nodo";
    private String elementos_enlace="id_enlace,tipo_enlace,origen,destino,id_crawler";
    /**
     * Rebuilt for each row inserted in run's save branch.
     */
    private String valores="";
    /**
     * Name of the crawler chosen in the list, used by Open and Delete; after a load it becomes the
     * node's info_txt.
     */
    private String sacar ="";
           
    /**
     * Builds the widgets, connects with the credentials from conexion, then fills the list with
     * the stored crawler names.
     */
    public dataBaseDialog(java.awt.Frame parent, boolean modal) {
        
        super(parent, modal);
        
        initComponents();
        
        setIconImage(getImage("/media/star.png"));//estableciendo el icon de esta ventana 
               
        conx = new conexion();
        conx.conectar("polaris", conexion.usuario(), conexion.clave());//usuario Polaris
                           
        // Must come after conectar, because cargar sets conectado from the message that conx
        // keeps.
        cargar();
            
    }
    
     //metodo para obtener la imagen de propiedades en el paquete
    public Image getImage(String classpath){
        // Resolves the path against the classpath of this class and returns the decoded image.
        return new ImageIcon(getClass().getResource(classpath)).getImage();
    }
        /**
         * Fills the name field with the node's info_txt; does nothing while n is null.
         */
        public void poner_datos(){
        if(n!=null)
            jTextField1.setText(n.conf.info_txt);
    }
    
    //duplica las comillas simples para usar el texto dentro de una cadena SQL
    private String comillas(String s){
        // Doubles single quotes so that a name can sit inside a quoted SQL literal, for example
        // it's becomes it''s; null stays null.
        return s==null ? null : s.replace("'", "''");
    }
    
    /**
     * Worker body: loads a stored crawl into n, or writes n's site to the tables, as the flags
     * select.
     */
    public void run(){
         //hilo para abrir o guardar el crawler en la base de datos
         if(calcular_abrir){
             try {
        
                 // Starts from an empty sitio so that the loaded pages and links replace the
                 // node's previous site.
                 n.conf.site=new sitio();
                 sitio aux_sitio=n.conf.site;
                 int num_datos=0;
                 int num_procesados=0;
                 String line="";
                 //buscando id_crawler
                 rS=conx.consulta("SELECT * FROM crawlers WHERE nom_crawler='"+comillas(sacar)+"'");
                 rS.next();
                 num_datos=rS.getInt(3);
                 int id_crawler=rS.getInt(1);

                 //extrayendo paginas
                 rS=conx.consulta("SELECT * FROM paginas WHERE id_crawler='"+String.valueOf(id_crawler)+"'");
                 while(rS.next()){
                        num_procesados++;
                        progreso(num_datos,num_procesados);
                        // Builds one page line P,id_nodo,numeracion,nivel,url,SI,SE,EI,EE,
                        // followed by a trailing comma. It reads columns 10, 3, 4, 2, 5, 7, 6 and
                        // 8, so SE comes before EI. For example, node 3 at level 1 gives
                        // P,3,1.2,1,u,2,0,1,0, for cargar_pagina to read.
                        line+="P,";
                        line+=String.valueOf(rS.getInt(10))+",";
                        line+=rS.getString(3)+",";
                        line+=String.valueOf(rS.getInt(4))+",";
                        line+=rS.getString(2)+",";
                        line+=String.valueOf(rS.getInt(5))+",";
                        line+=String.valueOf(rS.getInt(7))+",";
                        line+=String.valueOf(rS.getInt(6))+",";
                        line+=String.valueOf(rS.getInt(8))+",";

                        //cargando en la memoria
                        aux_sitio.cargar_pagina(line);
                        line="";
                 }

                 //extrayendo enlaces
                 rS2=conx.consulta("SELECT * FROM enlaces WHERE id_crawler='"+String.valueOf(id_crawler)+"'");
                 while(rS2.next()){
                        // Link line E,tipo,origen,destino with no trailing comma, for example
                        // E,SI,3,7; it goes through the same cargar_pagina call as pages.
                        line+="E,";
                        line+=rS2.getString(2)+",";
                        line+=String.valueOf(rS2.getInt(3))+",";
                        line+=String.valueOf(rS2.getInt(4));

                        //cargando en la memoria
                        aux_sitio.cargar_pagina(line);
                        line="";
                        num_procesados++;
                     progreso(num_datos,num_procesados);
                 }
                 // Forces the bar to 100% even if the stored num_datos does not match the rows
                 // read.
                 progreso(100,100);
                 // Marks the node configured and running and records the crawler name before
                 // handing the node to aT.parar_nodo.
                 n.configurado=true;
                 n.corriendo=true;
                 n.conf.info_txt=sacar;
                 aT.parar_nodo(n);
                 calcular_abrir=false;
                 // After a load, only the Finish button stays active; Save was already disabled by
                 // the Open handler.
                 btn_cancel.setText("Finish");
                 btn_open.setEnabled(false);
                 btn_delete.setEnabled(false);
             } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error "+e.toString(),"Error", JOptionPane.ERROR_MESSAGE);
            }
         }//fin abrir
        
         
         if(calcular_guardar){
            try {
                // First pass over the page list counts each page plus its internal and external
                // outgoing links. For example, 2 pages where the first has 3 SI links and 1 SE
                // link give num_datos = 2+3+1 = 6. That total is stored with the crawler and used
                // as the progress total.
                int num_datos=0;
                int num_procesados=0;
                pagina aux_pagina=null;
                enlace aux_enlace=null;
                aux_pagina=n.conf.site.pagina_inicial;
                while(aux_pagina!=null){
                    num_datos++;
                    aux_enlace=aux_pagina.pri_salientesI;
                    while(aux_enlace!=null){
                        num_datos++;
                        aux_enlace=aux_enlace.sig_enlace;
                    }
                    aux_enlace=aux_pagina.pri_salientesE;
                    while(aux_enlace!=null){
                        aux_enlace=aux_enlace.sig_enlace;
                        num_datos++;
                    }
                    aux_pagina=aux_pagina.sig_pag;
                }

                //solicitando ultimos ids de crawler, pagina y enlace
                rS=conx.consulta("SELECT max(id_crawler) FROM crawlers");
                rS.next();
                int id_crawler=rS.getInt(1);
                rS=conx.consulta("SELECT max(id_pagina) FROM paginas");
                rS.next();
                int id_pagina=rS.getInt(1);
                rS=conx.consulta("SELECT max(id_enlace) FROM enlaces");
                rS.next();
                int id_enlace=rS.getInt(1);
                // The crawler id is incremented once here; the page and link ids are incremented
                // just before each of their inserts.
                id_crawler=id_crawler+1;
                //strings para insertar en la bd
                valores="'"+String.valueOf(id_crawler)+"','"+comillas(jTextField1.getText())+"','"+String.valueOf(num_datos)+"'";
                String msj=conx.insertar("crawlers", elementos_crawler, valores);

                aux_pagina=n.conf.site.pagina_inicial;
                while(aux_pagina!=null){
                    id_pagina++;
                    num_procesados++;
                    progreso(num_datos,num_procesados);
                    // Page row in elementos_pagina order. id_pagina is the new table key, while
                    // id_nodo stores the page's in-memory id_pagina, which a later load reads back
                    // from column 10.
                    valores="'"+String.valueOf(id_pagina)+"','"+comillas(aux_pagina.url_pagina)+"','"+aux_pagina.numeracion+"','";
                    valores=valores+ String.valueOf(aux_pagina.nivel)+"','"+String.valueOf(aux_pagina.num_enlaces_SI)+"','";
                    valores=valores+String.valueOf(aux_pagina.num_enlaces_EI)+"','"+String.valueOf(aux_pagina.num_enlaces_SE)+"','";
                    valores=valores+String.valueOf(aux_pagina.num_enlaces_EE)+"','"+String.valueOf(id_crawler)+"','";
                    valores=valores+String.valueOf(aux_pagina.id_pagina)+"'";
                    msj=conx.insertar("paginas", elementos_pagina, valores);
                    //para los enlaces
                    aux_enlace=aux_pagina.pri_salientesI;
                    while(aux_enlace!=null){
                        id_enlace++;
                        num_procesados++;
                        progreso(num_datos,num_procesados);
                        // Links store origen and destino as in-memory page ids, matching id_nodo
                        // of the saved pages; SI is used for the pri_salientesI list and SE for
                        // the pri_salientesE list.
                        valores="'"+String.valueOf(id_enlace)+"','SI','"+String.valueOf(aux_pagina.id_pagina)+"','";
                        valores=valores+String.valueOf(aux_enlace.destino.id_pagina)+"','"+String.valueOf(id_crawler)+"'";
                        msj=conx.insertar("enlaces", elementos_enlace, valores);
                        aux_enlace=aux_enlace.sig_enlace;
                    }
                    aux_enlace=aux_pagina.pri_salientesE;
                    while(aux_enlace!=null){
                        id_enlace++;
                        num_procesados++;
                        progreso(num_datos,num_procesados);
                        valores="'"+String.valueOf(id_enlace)+"','SE','"+String.valueOf(aux_pagina.id_pagina)+"','";
                        valores=valores+String.valueOf(aux_enlace.destino.id_pagina)+"','"+String.valueOf(id_crawler)+"'";
                        msj=conx.insertar("enlaces", elementos_enlace, valores);
                        aux_enlace=aux_enlace.sig_enlace;
                    }
                    aux_pagina=aux_pagina.sig_pag;
                }
                // Same finishing steps as a load, except that info_txt is not changed.
                progreso(100,100);
                n.configurado=true;
                n.corriendo=true;
                aT.parar_nodo(n);
                btn_cancel.setText("Finish");
                calcular_guardar=false;
            } catch (Exception e) {
                // Clears the flag on failure, so a later run does not repeat the save.
                calcular_guardar=false;
                JOptionPane.showMessageDialog(null, "Error "+e.toString(),"Error", JOptionPane.ERROR_MESSAGE);
            }
        }//fin click guardar
        
    }
 
    
    
    
    
    /**
     * Creates the widgets and the GroupLayout. The sample list model set here is replaced by
     * cargar in the constructor.
     */
    @SuppressWarnings("unchecked") 
    private void initComponents() {
        
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jList1 = new javax.swing.JList();
        btn_open = new javax.swing.JButton();
        btn_cancel = new javax.swing.JButton();
        jProgressBar2 = new javax.swing.JProgressBar();
        btn_save = new javax.swing.JButton();
        btn_delete = new javax.swing.JButton();
        jTextField1 = new javax.swing.JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Database ");
        setModal(true);
        setResizable(false);
        // Routes the user closing the window to cerrando, so the connection is closed.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                cerrando(evt);
            }
        });

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Existing crawlers in Database"));

        jList1.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        jScrollPane1.setViewportView(jList1);

        btn_open.setText("Open");
        btn_open.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_openActionPerformed(evt);
            }
        });

        btn_cancel.setText("Cancel");
        btn_cancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_cancelActionPerformed(evt);
            }
        });

        jProgressBar2.setStringPainted(true);

        btn_save.setText("Save");
        btn_save.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_saveActionPerformed(evt);
            }
        });

        btn_delete.setText("Delete");
        btn_delete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_deleteActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 415, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addComponent(jTextField1, javax.swing.GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btn_save)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btn_delete)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btn_open)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btn_cancel))
                    .addComponent(jProgressBar2, javax.swing.GroupLayout.DEFAULT_SIZE, 415, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 274, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jProgressBar2, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(btn_save)
                    .addComponent(btn_delete)
                    .addComponent(btn_open, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(btn_cancel)
                    .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, 364, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pack();
    }
    
    /**
     * Closes the shared connection only when cargar found it connected.
     */
    private void cerrando(java.awt.event.WindowEvent evt) {                                    
        if(conectado) conx.cerrarConexion();
    }                                   

    /**
     * Hides and releases the dialog; the text becomes Finish after a completed operation.
     */
    private void btn_cancelActionPerformed(java.awt.event.ActionEvent evt) {                                           
        setVisible(false);
        dispose();
    }                                          

    /**
     * Both branches require a list selection. With one, the selected name goes into sacar, and run
     * loads it on a new thread while all three action buttons are disabled.
     */
    private void btn_openActionPerformed(java.awt.event.ActionEvent evt) {                                         
        //funcion para extraer crawler de la bd y cargarlo   
        if(sacar.length()!=0){
            if(jList1.getSelectedIndex()!=-1){
                sacar=modelo1.getElementAt(jList1.getSelectedIndex()).toString(); 
                calcular_abrir=true;
                h1=new Thread(this);
                h1.start();
                btn_save.setEnabled(false);
                btn_open.setEnabled(false);
                btn_delete.setEnabled(false);
            }
            else{              
                JOptionPane.showMessageDialog(null, "first select one from the list","Error", JOptionPane.ERROR_MESSAGE);
            }
        }else if(jList1.getSelectedIndex()!=-1){        
            sacar=modelo1.getElementAt(jList1.getSelectedIndex()).toString();
            calcular_abrir=true;
            h1=new Thread(this);
            h1.start();
            btn_save.setEnabled(false);
            btn_open.setEnabled(false);
            btn_delete.setEnabled(false);
        }else{
            JOptionPane.showMessageDialog(null, "first select one from the list","Error", JOptionPane.ERROR_MESSAGE);
        }
    }                                        

    /**
     * Accepts a name only if it has at least one non-space character, so "   " is rejected. It
     * then counts crawlers with that exact name and starts the save thread only when the count is
     * 0.
     */
    private void btn_saveActionPerformed(java.awt.event.ActionEvent evt) {                                         
        boolean seguir=false;
        if(jTextField1.getText().length()!=0){
            for(int i=0;i<jTextField1.getText().length();i++){
                    if(jTextField1.getText().charAt(i)!=' ' ){
                     seguir=true;
                     break;
                    }
            }
        if(seguir){
            try {             
                //comprueba que no exista otro crawler con el mismo nombre
                rS=conx.consulta("SELECT count(*) FROM crawlers WHERE nom_crawler='"+comillas(jTextField1.getText())+"'");
                rS.next();
                int num_lineas=rS.getInt(1);
                if(num_lineas!=0){
                    JOptionPane.showMessageDialog(null,"Crawler already exists with the same name","Error", JOptionPane.ERROR_MESSAGE);
                }
                else{
                    calcular_guardar=true;
                    h1=new Thread(this);
                    h1.start();
                    btn_save.setEnabled(false);
                    btn_open.setEnabled(false);
                    btn_delete.setEnabled(false);
                }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "error al generar page rank"+e.toString(),"Error", JOptionPane.ERROR_MESSAGE);
              }//end click guardar   
            }//seguir           
        }
        // seguir stays false only for an empty or all-space name; duplicates and query errors
        // already showed their own message.
        if(!seguir){//si no entro a salvar
            JOptionPane.showMessageDialog(null, "You must type a name first","Error", JOptionPane.ERROR_MESSAGE);
        }                  
        
    }                                        

    /**
     * After a YES answer (value 0), the handler looks up the selected crawler's id, deletes its
     * rows from all three tables, reloads the list and disables Open and Delete.
     */
    private void btn_deleteActionPerformed(java.awt.event.ActionEvent evt) {                                           
        if(jList1.getSelectedIndex()!=-1){  
                 String msg="Are you sure to eliminate this crawler of database";
                 int confirmado=JOptionPane.showConfirmDialog(null,msg, "Confirmation", JOptionPane.YES_NO_OPTION);
                 if(0==confirmado){
                        sacar=modelo1.getElementAt(jList1.getSelectedIndex()).toString();
                        try {
                            int id_crawler=0;

                            rS=conx.consulta("SELECT * FROM crawlers WHERE nom_crawler='"+comillas(sacar)+"'");
                            rS.next();
                            id_crawler=rS.getInt(1);

                            conx.eliminar("crawlers", "id_crawler='"+rS.getInt(1)+"'");
                            conx.eliminar("paginas", "id_crawler='"+rS.getInt(1)+"'");
                            conx.eliminar("enlaces", "id_crawler='"+rS.getInt(1)+"'");
                            cargar();
                            btn_cancel.setText("Finish");
                            btn_open.setEnabled(false);
                            btn_delete.setEnabled(false);
                            
                        } catch (Exception e4) {
                            System.out.println("Error: " + e4.getMessage());
                        }
                    }
                }
                else
                {
                   JOptionPane.showMessageDialog(null, "first select one from the list","Error", JOptionPane.ERROR_MESSAGE);
                }      
        
    }                                          
   
   
    /**
     * Standalone launch with a throwaway parent frame; closing the dialog ends the JVM.
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                dataBaseDialog dialog = new dataBaseDialog(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    //funcion que desactiva los controles dependiendo de la operacion indicada
    public void activar_controles(String s){
        if(s.compareTo("guardar")==0){
            btn_open.setEnabled(false);
            btn_delete.setEnabled(false);
            jList1.setEnabled(false);
        }
        if(s.compareTo("abrir")==0){
            btn_save.setEnabled(false);
            jTextField1.setEnabled(false);
        }
    }
    
    /**
     * total 0 is treated as 1 to avoid division by zero. The percentage uses integer division
     * before it becomes a double, for example total 6 and actual 4 give 400/6 = 66.
     */
    private void progreso( int total ,int actual){
        if(total==0) total=1;
        double porcentaje=0;
        porcentaje=(actual*100)/total;
        jProgressBar2.setValue((int)porcentaje);
    }
    
     //metodo para tokenizar una cadena usando como delimitador el que le indique
    public String[] tokenizar(String msj,String token){
        StringTokenizer st = new StringTokenizer(msj,token);
        String []cads=new String[st.countTokens()];//lo declaramos del tamaño de numero de tokens
        for(int i=0;i<cads.length;i++){//llenamos nuestro vector de palabras 
            cads[i]=st.nextToken();
        }
        return cads;
    }
    
    
    /**
     * Sets conectado, installs a fresh list model and adds the name from column 2 of each crawler
     * row, also printing the id and name to standard output. A failed query leaves the list empty.
     */
    private void cargar(){
        
        if(conx.getMensaje().length()!=0)
              conectado=false;
        else
             conectado=true;
        
        //modelo de la lista jList1
        modelo1=new javax.swing.DefaultListModel();
        jList1.setModel(modelo1);
        //buscando crawlers de la base de datos
    	try {
            rS=conx.consulta("SELECT * FROM crawlers");
            while(rS.next()){
         		modelo1.addElement(rS.getString(2));
                System.out.println(String.valueOf(rS.getInt(1))+"  "+rS.getString(2));                   
            }
            jList1.updateUI();//actualizo el panel de esta ventana
                
        }catch(Exception e4) {
        	System.out.println("Error: " + e4.getMessage());
        }
    }
    
    // Variables declaration                     
    private javax.swing.JButton btn_cancel;
    private javax.swing.JButton btn_delete;
    private javax.swing.JButton btn_open;
    private javax.swing.JButton btn_save;
    private javax.swing.JList jList1;
    private javax.swing.JPanel jPanel1;
    /**
     * Shows 0 to 100 percent and is set only through progreso.
     */
    private javax.swing.JProgressBar jProgressBar2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextField jTextField1;
    // End of variables declaration                   
    
}
