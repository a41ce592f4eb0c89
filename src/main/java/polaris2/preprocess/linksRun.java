/*
 * Builds, on a worker thread, two new link graphs from the page graph held by a node's data
 * source, keeping only the link kinds that the node's configuration switches on, while the dialog
 * shows progress and a running clock. Pressing Start arms a timer task that counts hundredths of a
 * second, sets the calcular flag and starts the thread that executes run(). run() reads
 * n.conf.nodo_data_source.conf.site and writes n.conf.site and n.conf.site2. Both graphs grow
 * outward from the source's first page, walking the page chain and copying each linked page the
 * first time its id is met; the second graph also stores every link in reverse on the other page.
 * The outcome is reported through n.corriendo and the result text.
 */
package polaris2.preprocess;

import java.awt.Image;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle;

import polaris2.graph.Nodo;
import polaris2.graph.area_trabajo;
import polaris2.site.enlace;
import polaris2.site.pagina;
import polaris2.site.sitio;

/**
 * Modal dialog that is also the Runnable handed to its own worker thread; the caller must assign n
 * and aT before Start is pressed, since both are dereferenced from then on.
 */
public class linksRun extends javax.swing.JDialog implements Runnable{
    /**
     * Node whose configuration supplies the source site and the four link-kind switches, and which
     * receives the two built sites.
     */
    public Nodo n;
    /**
     * Worker thread created anew by each Start press; its body is run().
     */
    private Thread h1;
    /**
     * Set by the Start handler before the thread starts and cleared at the end of run(), so run()
     * builds at most once per press.
     */
    private boolean calcular = false;
    // Attributes
    public sitio sitioWebActual=null;
    /**
     * Second target graph (n.conf.site2), built alongside sitioWebActual (n.conf.site); in this
     * one every copied link is also recorded in reverse on the other page.
     */
    public sitio sitioWebActual2=null;
    /**
     * Source graph taken from the data source node; run() reads it but never adds pages or links
     * to it.
     */
    public sitio sitioWebInicial=null;
    /**
     * Workspace whose parar_nodo is called with n when Start is pressed.
     */
    public area_trabajo aT=null;
    /**
     * Background timer that fires DoTick every 10 ms once Start is pressed.
     */
    private Timer timer;
    /**
     * Gates DoTick: while false, ticks still fire but change nothing, which is how the clock is
     * frozen at the end of a run.
     */
    private boolean correr_reloj = false;
    /**
     * Clock counters carried over by DoTick: hundredths roll into seconds at 100, seconds into
     * minutes at 60, minutes into hours at 60.
     */
    private int minutos = 0;
    private int segundos = 0;
    private int horas = 0;
    /**
     * Hundredths of a second, 0 to 99 between ticks; with a 10 ms period one tick is one
     * hundredth.
     */
    private int centesimas = 0;
    /** Creates new form linksRun */
    public linksRun(java.awt.Frame parent, boolean modal) {
        // Passing modal as true blocks the caller of setVisible(true) until the dialog is closed.
        super(parent, modal);
        // Components must exist before anything touches them, so the form is built before the icon
        // is set.
        this.initComponents();
        // Window icon loaded from the classpath through getImage.
        this.setIconImage(this.getImage("/media/star.png"));
    }
    
    /**
     * Loads an image by absolute classpath resource name, resolved through this class's
     * getResource and wrapped in an ImageIcon.
     */
    public Image getImage(String classpath){
        return new ImageIcon(this.getClass().getResource(classpath)).getImage();
    }
    //---------------------------------------------------------------------------
    /* clase que genera un flujo continuo de informacion para regresarlo como segundos
       aplica el metodo DoTick el cual actualiza el tiempo en el label
     */
    class DoTick extends TimerTask {
        /**
         * Runs on the timer's thread every 10 ms; each tick adds one hundredth, carries upward,
         * then redraws the label as HH:MM:SS:CC. For example, from 00:00:59:99 one tick makes
         * centesimas 100, which resets to 0 and makes segundos 60, which resets to 0 and adds a
         * minute, giving 00:01:00:00.
         */
        public void run() {
             if (correr_reloj) {
                centesimas++;
                if (centesimas == 100) {
                  centesimas = 0;
                  segundos++;
                  if (segundos == 60) {
                    segundos = 0;
                    minutos++;
                    // Hours have no upper carry, so past 99 hours the first field widens to three
                    // digits.
                    if (minutos == 60) {
                      minutos = 0;
                      horas++;
                    }
                  }
                }
                // Each field is zero-padded to two digits: 1 h 2 min 3 s 5 cs reads 01:02:03:05.
                String str_centesimas = String.valueOf(centesimas);
                if (str_centesimas.length() == 1) str_centesimas = "0"+str_centesimas;
                String tiempo = "";
                if (horas < 10) tiempo= tiempo+"0";
                tiempo = tiempo+horas+":";
                if (minutos < 10) tiempo=tiempo+"0";
                tiempo=tiempo+minutos+":";
                if (segundos < 10) tiempo= tiempo+"0";
                tiempo=tiempo+segundos+":"+str_centesimas;
                timeLabel.setText(tiempo);
            }
            
        }
    }
    
    /**
     * Does nothing unless the Start handler set calcular. The whole build sits in one try block,
     * so any exception, such as a page id the source site cannot find, drops both new sites and
     * marks the node as not running.
     */
    public void run() {

        if(calcular){
            // Progress moves in three fixed steps, 0, 50 and 100 percent, one per completed pass
            // rather than per page.
            this.progreso(100,0);
            // With no source site nothing is built, and the Finish label and clock stop further
            // down are skipped as well.
            if(n.conf.nodo_data_source.conf.site!=null){
                try{
                    this.txt_resultado.setText("Creatind new Site whit selected Links");
                           this.sitioWebInicial = n.conf.nodo_data_source.conf.site;
                           // Both walks start from the source's first page; pages not reachable
                           // from it through the enabled link kinds are never copied.
                           pagina primer_pagina = sitioWebInicial.pagina_inicial;
                           pagina pag_sitio_inicial = null;
                           pagina aux_pag , pag_buscada , nue_pag = null;
                           enlace aux_enlace = null;
                           // Fresh sites replace whatever the node held before, so every run
                           // starts from empty graphs.
                           n.conf.site = new sitio();
                           n.conf.site2 = new sitio();
                           sitioWebActual=n.conf.site;
                           sitioWebActual2=n.conf.site2;
                           // With no first page both new sites stay empty and both walks below end
                           // at once.
                           if (primer_pagina!=null)
                           {
                                // Only url, id, numeracion and nombre_pagina are carried into the
                                // new page; the source page's nivel is passed to adicionar_pagina.
                                nue_pag = new pagina(primer_pagina.url_pagina);
                                nue_pag.id_pagina = primer_pagina.id_pagina;
                                nue_pag.numeracion = primer_pagina.numeracion;
                                nue_pag.nombre_pagina = primer_pagina.nombre_pagina;
                                this.sitioWebActual.adicionar_pagina(nue_pag,primer_pagina.nivel);
                                this.sitioWebActual2.adicionar_pagina(nue_pag,primer_pagina.nivel);
                           }
                           // First pass, over the first new site's page chain. If adicionar_pagina
                           // appends at the end of that chain, pages copied during the walk are
                           // visited later in the same loop, so the walk spreads breadth-first
                           // across every page reachable through the enabled link kinds.
                           aux_pag = this.sitioWebActual.pagina_inicial;
                           while(aux_pag!=null)
                           {
                                // Each of the four blocks reads one link list of the matching
                                // source page (internal outgoing, external outgoing, internal
                                // incoming, external incoming) and runs only when its switch in
                                // n.conf is true.
                                if(n.conf.InternalOutLinks){
                                //Si la pagina apuntada no esta las creo todo muy bonito atado y vacio cojudo
                                   pag_sitio_inicial = this.sitioWebInicial.buscar_pagina(aux_pag.id_pagina);
                                   // The source page is found by id; if buscar_pagina returns
                                   // null, reading its link list throws and the catch below takes
                                   // over.
                                   aux_enlace = pag_sitio_inicial.pri_salientesI;
                                   while(aux_enlace!=null)
                                   {
                                       // Pages are matched across graphs by id_pagina, so each
                                       // source page is copied at most once per new site however
                                       // many links reach it.
                                       pag_buscada = this.sitioWebActual.buscar_pagina(aux_enlace.destino.id_pagina);
                                       if(pag_buscada==null)
                                       {
                                            nue_pag = new pagina(aux_enlace.destino.url_pagina);
                                            nue_pag.id_pagina = aux_enlace.destino.id_pagina;
                                            nue_pag.numeracion = aux_enlace.destino.numeracion;
                                            nue_pag.nombre_pagina = aux_enlace.destino.nombre_pagina;
                                            this.sitioWebActual.adicionar_pagina(nue_pag,aux_enlace.destino.nivel);
                                            // Links to pagina_final, taken as the page
                                            // adicionar_pagina just added; in this pass the link
                                            // is stored only on aux_pag, tagged with the kind it
                                            // was read from.
                                            aux_pag.insertar_enlace(this.sitioWebActual.pagina_final,"saleI");
                                       }
                                       else aux_pag.insertar_enlace(pag_buscada,"saleI");
                                       aux_enlace=aux_enlace.sig_enlace;
                                   }
                                }
                                if(n.conf.ExternalOutLinks){

                                //Si la pagina apuntada no esta las creo todo muy bonito atado y vacio cojudo
                                   pag_sitio_inicial = this.sitioWebInicial.buscar_pagina(aux_pag.id_pagina);
                                   // Same copy-and-link steps over external outgoing links, tagged
                                   // "saleE".
                                   aux_enlace = pag_sitio_inicial.pri_salientesE;
                                   while(aux_enlace!=null)
                                   {
                                        pag_buscada = this.sitioWebActual.buscar_pagina(aux_enlace.destino.id_pagina);
                                       if(pag_buscada==null)
                                       {
                                            nue_pag = new pagina(aux_enlace.destino.url_pagina);
                                            nue_pag.id_pagina = aux_enlace.destino.id_pagina;
                                            nue_pag.numeracion = aux_enlace.destino.numeracion;
                                            nue_pag.nombre_pagina = aux_enlace.destino.nombre_pagina;
                                            this.sitioWebActual.adicionar_pagina(nue_pag,aux_enlace.destino.nivel);
                                            aux_pag.insertar_enlace(this.sitioWebActual.pagina_final,"saleE");
                                       }
                                       else aux_pag.insertar_enlace(pag_buscada,"saleE");
                                       aux_enlace=aux_enlace.sig_enlace;
                                   }

                               }
                             if(n.conf.InternalInLinks){

                               pag_sitio_inicial = this.sitioWebInicial.buscar_pagina(aux_pag.id_pagina);
                               // Incoming lists are read the same way, taking the other page from
                               // destino, and are copied onto aux_pag tagged "entraI".
                               aux_enlace = pag_sitio_inicial.pri_entrantesI;
                               while(aux_enlace!=null)
                               {
                                        pag_buscada = this.sitioWebActual.buscar_pagina(aux_enlace.destino.id_pagina);
                                       if(pag_buscada==null)
                                       {
                                            nue_pag = new pagina(aux_enlace.destino.url_pagina);
                                            nue_pag.id_pagina = aux_enlace.destino.id_pagina;
                                            nue_pag.numeracion = aux_enlace.destino.numeracion;
                                            nue_pag.nombre_pagina = aux_enlace.destino.nombre_pagina;
                                            this.sitioWebActual.adicionar_pagina(nue_pag,aux_enlace.destino.nivel);
                                            aux_pag.insertar_enlace(this.sitioWebActual.pagina_final,"entraI");
                                       }
                                       else aux_pag.insertar_enlace(pag_buscada,"entraI");
                                       aux_enlace=aux_enlace.sig_enlace;
                               }
                             }

                             if(n.conf.ExternalInLinks){

                               pag_sitio_inicial = this.sitioWebInicial.buscar_pagina(aux_pag.id_pagina);
                               // External incoming links, tagged "entraE"; all four blocks can add
                               // to the same page, always in this fixed order.
                               aux_enlace = pag_sitio_inicial.pri_entrantesE;
                               while(aux_enlace!=null)
                               {
                                        pag_buscada = this.sitioWebActual.buscar_pagina(aux_enlace.destino.id_pagina);
                                       if(pag_buscada==null)
                                       {
                                            nue_pag = new pagina(aux_enlace.destino.url_pagina);
                                            nue_pag.id_pagina = aux_enlace.destino.id_pagina;
                                            nue_pag.numeracion = aux_enlace.destino.numeracion;
                                            nue_pag.nombre_pagina = aux_enlace.destino.nombre_pagina;
                                            this.sitioWebActual.adicionar_pagina(nue_pag,aux_enlace.destino.nivel);
                                            aux_pag.insertar_enlace(this.sitioWebActual.pagina_final,"entraE");
                                       }
                                       else aux_pag.insertar_enlace(pag_buscada,"entraE");
                                       aux_enlace=aux_enlace.sig_enlace;
                               }
                             }
                               // Advances along the first new site's chain; the loop ends at a
                               // page with no successor.
                               aux_pag=aux_pag.sig_pag;
                           }

                           // Halfway mark, set once the first graph is complete.
                           this.progreso(100,50);

                           // Second pass: the same walk over the second site, with every lookup
                           // and addition made in sitioWebActual2.
                           aux_pag = this.sitioWebActual2.pagina_inicial;
                           while(aux_pag!=null)
                           {
                                if(n.conf.InternalOutLinks){
                                //Si la pagina apuntada no esta las creo todo muy bonito atado y vacio cojudo
                                   pag_sitio_inicial = this.sitioWebInicial.buscar_pagina(aux_pag.id_pagina);
                                   aux_enlace = pag_sitio_inicial.pri_salientesI;
                                   while(aux_enlace!=null)
                                   {
                                       pag_buscada = this.sitioWebActual2.buscar_pagina(aux_enlace.destino.id_pagina);
                                       if(pag_buscada==null)
                                       {
                                            nue_pag = new pagina(aux_enlace.destino.url_pagina);
                                            nue_pag.id_pagina = aux_enlace.destino.id_pagina;
                                            nue_pag.numeracion = aux_enlace.destino.numeracion;
                                            nue_pag.nombre_pagina = aux_enlace.destino.nombre_pagina;
                                            this.sitioWebActual2.adicionar_pagina(nue_pag,aux_enlace.destino.nivel);
                                            // Besides the forward link, the reverse link goes on
                                            // the other page with the opposite tag, so saleI on
                                            // aux_pag pairs with entraI on the target and both
                                            // ends record the link.
                                            aux_pag.insertar_enlace(this.sitioWebActual2.pagina_final,"saleI");
                                            this.sitioWebActual2.pagina_final.insertar_enlace(aux_pag,"entraI");
                                       }
                                       else {
                                            // An already copied target still gets both directions
                                            // added, exactly as for a newly added one.
                                            aux_pag.insertar_enlace(pag_buscada,"saleI");
                                            pag_buscada.insertar_enlace(aux_pag,"entraI");
                                       }
                                       aux_enlace=aux_enlace.sig_enlace;
                                   }
                                }
                                if(n.conf.ExternalOutLinks){

                                   pag_sitio_inicial = this.sitioWebInicial.buscar_pagina(aux_pag.id_pagina);
                                   aux_enlace = pag_sitio_inicial.pri_salientesE;
                                   while(aux_enlace!=null)
                                   {
                                        pag_buscada = this.sitioWebActual2.buscar_pagina(aux_enlace.destino.id_pagina);
                                       if(pag_buscada==null)
                                       {
                                            nue_pag = new pagina(aux_enlace.destino.url_pagina);
                                            nue_pag.id_pagina = aux_enlace.destino.id_pagina;
                                            nue_pag.numeracion = aux_enlace.destino.numeracion;
                                            nue_pag.nombre_pagina = aux_enlace.destino.nombre_pagina;
                                            this.sitioWebActual2.adicionar_pagina(nue_pag,aux_enlace.destino.nivel);
                                            aux_pag.insertar_enlace(this.sitioWebActual2.pagina_final,"saleE");
                                            this.sitioWebActual2.pagina_final.insertar_enlace(aux_pag,"entraE");
                                       }
                                       else {
                                            aux_pag.insertar_enlace(pag_buscada,"saleE");
                                            pag_buscada.insertar_enlace(aux_pag,"entraE");
                                       }
                                       aux_enlace=aux_enlace.sig_enlace;
                                   }
                               }
                             // Incoming lists flip the tag pair: aux_pag gets entraI and the other
                             // page gets saleI.
                             if(n.conf.InternalInLinks){
                               pag_sitio_inicial = this.sitioWebInicial.buscar_pagina(aux_pag.id_pagina);
                               aux_enlace = pag_sitio_inicial.pri_entrantesI;
                               while(aux_enlace!=null)
                               {
                                        pag_buscada = this.sitioWebActual2.buscar_pagina(aux_enlace.destino.id_pagina);
                                       if(pag_buscada==null)
                                       {
                                            nue_pag = new pagina(aux_enlace.destino.url_pagina);
                                            nue_pag.id_pagina = aux_enlace.destino.id_pagina;
                                            nue_pag.numeracion = aux_enlace.destino.numeracion;
                                            nue_pag.nombre_pagina = aux_enlace.destino.nombre_pagina;
                                            this.sitioWebActual2.adicionar_pagina(nue_pag,aux_enlace.destino.nivel);
                                            aux_pag.insertar_enlace(this.sitioWebActual2.pagina_final,"entraI");
                                            this.sitioWebActual2.pagina_final.insertar_enlace(aux_pag,"saleI");
                                       }
                                       else {
                                            aux_pag.insertar_enlace(pag_buscada,"entraI");
                                            pag_buscada.insertar_enlace(aux_pag,"saleI");
                                       }
                                       aux_enlace=aux_enlace.sig_enlace;
                                   }
                                }
                             // External incoming links pair entraE on aux_pag with saleE on the
                             // other page.
                             if(n.conf.ExternalInLinks){

                               pag_sitio_inicial = this.sitioWebInicial.buscar_pagina(aux_pag.id_pagina);
                               aux_enlace = pag_sitio_inicial.pri_entrantesE;
                               while(aux_enlace!=null)
                               {
                                        pag_buscada = this.sitioWebActual2.buscar_pagina(aux_enlace.destino.id_pagina);
                                       if(pag_buscada==null)
                                       {
                                            nue_pag = new pagina(aux_enlace.destino.url_pagina);
                                            nue_pag.id_pagina = aux_enlace.destino.id_pagina;
                                            nue_pag.numeracion = aux_enlace.destino.numeracion;
                                            nue_pag.nombre_pagina = aux_enlace.destino.nombre_pagina;
                                            this.sitioWebActual2.adicionar_pagina(nue_pag,aux_enlace.destino.nivel);
                                            aux_pag.insertar_enlace(this.sitioWebActual2.pagina_final,"entraE");
                                            this.sitioWebActual2.pagina_final.insertar_enlace(aux_pag,"saleE");
                                       }
                                       else {
                                            aux_pag.insertar_enlace(pag_buscada,"entraE");
                                            pag_buscada.insertar_enlace(aux_pag,"saleE");
                                       }
                                       aux_enlace=aux_enlace.sig_enlace;
                               }
                             }
                               // Advances along the second site's chain.
                               aux_pag=aux_pag.sig_pag;
                           }
                   // The bar reaches 100 only after both passes finish without an exception.
                   this.progreso(100,100);

                    // Marks the node as having its new graphs ready; the failure path sets it
                    // false.
                    this.n.corriendo = true;
                    this.txt_resultado.setText("\nProcess completed, press finish button");
                }catch(Exception e){
                    // Failure leaves both target sites null rather than half built, so readers of
                    // n.conf.site and n.conf.site2 never see a partial graph.
                    System.out.println("fallo al generar nuevo grafo");
                    n.conf.site = null;
                    n.conf.site2 = null;
                    n.corriendo = false;
                    this.txt_resultado.setText("\nProcess failed, press finish button");
                }
            // Reached after success and failure alike; the same button now closes the dialog,
            // since its handler only hides and disposes.
            this.btn_cancelar.setText("Finish");
            // Freezes the clock at the run's elapsed time; the timer itself keeps firing empty
            // ticks.
            this.correr_reloj = false;
            }
        }

    // Cleared on every call, so run() invoked again without a new Start press does nothing.
    calcular = false;
    }
    
    //---------------------------------------------------------------------------
    private void progreso(int total,int actual){
    // Avoids division by zero by treating a total of 0 as 1.
    if(total==0){total = 1;}
    
    double porcentaje = 0;
    // The integer division happens before the widening to double, so fractions are dropped: total
    // 3, actual 1 gives 100/3 = 33. The marks used here, 0, 50 and 100 out of 100, come out
    // exactly.
    porcentaje = (actual*100)/total;
    this.jProgressBar2.setValue((int)porcentaje);
    }
    
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        // Builds the form: a titled panel holding the progress bar, a read-only result area, the
        // clock label and the Start and Cancel buttons.
        jPanel1 = new javax.swing.JPanel();
        jProgressBar2 = new javax.swing.JProgressBar();
        jScrollPane1 = new javax.swing.JScrollPane();
        txt_resultado = new javax.swing.JTextArea();
        jLabel1 = new javax.swing.JLabel();
        btn_cancelar = new javax.swing.JButton();
        btn_start = new javax.swing.JButton();
        timeLabel = new javax.swing.JLabel();

        // Closing from the title bar disposes the dialog, as Cancel does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Links Run");
        setModal(true);
        setResizable(false);

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Links Progress"));

        // Shows the percentage text inside the bar.
        jProgressBar2.setStringPainted(true);

        txt_resultado.setColumns(20);
        txt_resultado.setEditable(false);
        txt_resultado.setRows(5);
        txt_resultado.setText("Press start button to start the process");
        jScrollPane1.setViewportView(txt_resultado);

        jLabel1.setText("Information:");

        btn_cancelar.setText("Cancel");
        // The listener below forwards the event to btn_cancelarActionPerformed without reading
        // this command string.
        btn_cancelar.setActionCommand("INICIAR BUSQUEDA");
        btn_cancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_cancelarActionPerformed(evt);
            }
        });

        btn_start.setText("Start");
        btn_start.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_startActionPerformed(evt);
            }
        });

        timeLabel.setText("00:00:00:00");

        // Inner layout: bar, label and result area stacked, with the clock, Start and Cancel
        // sharing one row at the bottom.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(timeLabel, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 70, Short.MAX_VALUE)
                        .addComponent(btn_start)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btn_cancelar, GroupLayout.PREFERRED_SIZE, 99, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jScrollPane1, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 353, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jProgressBar2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 353, Short.MAX_VALUE)
                    .addComponent(jLabel1, GroupLayout.Alignment.LEADING))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jProgressBar2, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btn_cancelar)
                    .addComponent(btn_start)
                    .addComponent(timeLabel, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
                )
        );

        // Outer layout stretches the panel across the dialog's width with container gaps on each
        // side.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Sizes the dialog to the preferred sizes set above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void btn_cancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_cancelarActionPerformed
        // Closes the dialog only; the worker thread and timer created by Start are not touched
        // here.
        this.setVisible(false);
        this.dispose();
    }//GEN-LAST:event_btn_cancelarActionPerformed

    private void btn_startActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_startActionPerformed
        // A new timer per press, scheduled with no delay and a 10 ms period so each tick adds one
        // hundredth on the clock.
        this.timer = new Timer();
        timer.schedule(new DoTick(), 0, 10);
        this.correr_reloj = true;
        // Must be set before the thread starts, because run() checks it first.
        calcular = true;
      // Shown until the worker replaces it; it stays when the source site is null, since run()
      // then writes nothing.
      txt_resultado.setText("bad working, please restart \n");
        // The build runs on its own thread, so this handler returns at once and the clock keeps
        // ticking during the build.
        this.h1 = new Thread(this);
        this.h1.start();
              
      
      // Passes the node to the workspace's parar_nodo while the worker runs; aT must already be
      // set.
      this.aT.parar_nodo(n);
      // Disabled so one dialog starts at most one build.
      this.btn_start.setEnabled(false);
}//GEN-LAST:event_btn_startActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        // Standalone launch on the Swing event thread with a throwaway parent frame; n and aT stay
        // null here.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                linksRun dialog = new linksRun(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Closing the window from the title bar exits the JVM, which also ends the
                        // timer thread.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btn_cancelar;
    private javax.swing.JButton btn_start;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JProgressBar jProgressBar2;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Clock display written by DoTick on every active tick.
     */
    private javax.swing.JLabel timeLabel;
    /**
     * Status text written by the Start handler and by run().
     */
    private javax.swing.JTextArea txt_resultado;
    // End of variables declaration//GEN-END:variables
    
}
