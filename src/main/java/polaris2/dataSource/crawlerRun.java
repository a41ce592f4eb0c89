package polaris2.dataSource;

import java.awt.Image;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.ImageIcon;

import polaris2.graph.Nodo;
import polaris2.site.enlace;
import polaris2.site.pagina;
import polaris2.site.sitio;

/*****************************************************************************
* * @File Name: crawlerRun.java                                              *
* * @Description: este dialogo es utilizado en el recorrido del sitio web.   *
* * se utiliza un hilo encargado de recorrer el sitio a partir de la url      *
* * especificada en la configuracion de este nodo, utiliza una estructura      *
* * polaris2.site.sitio para almacenar la informacion encontrada.                        *
*****************************************************************************/

public class crawlerRun extends javax.swing.JDialog implements Runnable
{
    public Nodo n=null;//nodo al que pertenece este hilo
    private String resultado;//contenido html o mensaje de informacion para el usuario
    private String url_actual="";//url que se esta procesando actualmente
    private String txt_res="";//resultado actual de la busqueda, para ser presentado al usuario
    private boolean calcular=false;//variable que indica si el hilo esta en ejecucion
    private sitio sitio_web;  //estructura a la cual se le agregaran los datos encontrados
    private int nivel_total=0;//nivel maximo a analizar, obtenido desde la configuracion del nodo
    private int minutos=0;//cantidad de minutos transcurridos desde el inicio del recorrido de este nodo
    private int segundos=0;//cantidad de segundos transcurridos desde el inicio del recorrido de este nodo
    private int centesimas=0;//cantidad de centesimas de segundo transcurridas desde el inicio del recorrido de este nodo
    private int horas=0;//cantidad de horas transcurridas desde el inicio del recorrido de este nodo
    private int max_enlaces=0;//max_enlaces maxima cantidad de enlaces por pagina permitidos
    private int num_pag_procesar=0;//cantidad de paginas a procesar
    private int num_pag_procesadas=0;//cantidad de paginas procesadas
    private int num_pag_encontradas=0;//cantidad de paginas encontradas
    private Thread h1;//hilo que realiza el recorrido
    private int errores;//cantidad de errores en las solicitudes http
    private Timer timer;//variable del reloj utilizada para medir el tiempo transcurrido
    private boolean correr_reloj=false;//verdadero si el reloj esta en ejecucion
    // Variables declaration - do not modify
    private javax.swing.JButton btn_cancelar;
    private javax.swing.JButton btn_start;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JProgressBar jProgressBar2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel timeLabel;
    private javax.swing.JTextArea txt_resultado;
    // End of variables declaration
    
    public crawlerRun(java.awt.Frame parent, boolean modal)
    {
        super(parent, modal);
        initComponents();
        setIconImage(getImage("/media/star.png"));
    }
    
    public Image getImage(String classpath){
        return new ImageIcon(getClass().getResource(classpath)).getImage();
    }
    
    /***************************************************
     * Thread run
     */
    @Override
    public void run() {
        errores=0; 
        //si existe una orden de busqueda valida, se inicia la busqueda
        if(calcular)
        {
            txt_resultado.setText( txt_resultado.getText()+"initial load \n");
            nivel_total=n.conf.search_level;
            max_enlaces=n.conf.links_by_page;
            sitio_web = new sitio();
            pagina p=new pagina(n.conf.url);
            p.numeracion="0";
            sitio_web.insertar_pagina(p, 0);
            
            pagina aux_pagina=null;
            num_pag_procesar++;
            for(int nivel_buscado=0;nivel_buscado<nivel_total && calcular;nivel_buscado++)
            {
                aux_pagina=sitio_web.pagina_inicial;
                while(aux_pagina!=null && calcular)
                {
                    if(aux_pagina.nivel==nivel_buscado)
                    {
                        url_actual=aux_pagina.url_pagina;
                        resultado=getHTML(aux_pagina.url_pagina);
                        if(resultado!=null)
                        {
                            resultado=buscar_enlaces(resultado);
                            resultado=filtrar_enlaces(resultado,url_actual);
                            resultado=eliminar_repetidos(resultado);
                            int n=agregar_paginas(resultado,aux_pagina);
                            if(aux_pagina.nivel<(nivel_total-1)) 
                                num_pag_procesar=num_pag_procesar+n;
                            num_pag_procesadas++;
                            if(calcular)
                            {
                                txt_resultado.setText(
                                     "---------------------------------------------------------------------------------------"+"\n"
                                    +"Pages found: "+String.valueOf(num_pag_encontradas)+"\n"
                                    +"Pages to be processed: "+String.valueOf(num_pag_procesar)+"\n"
                                    +"Finished pages: "+String.valueOf(num_pag_procesadas)+"\n"
                                    +"pages have not responded: "+String.valueOf(errores)+"\n"
                                    +"---------------------------------------------------------------------------------------"
                                );
                            }
                            progreso(num_pag_procesar,num_pag_procesadas);                     
                        }
                        else
                        {
                            errores++;
                        }
                    }
                    aux_pagina=aux_pagina.sig_pag;
                }
            }
            //si se llego al final sin cancelar se borran las paginas desconectadas y el resultado es cargado a la configuracion del nodo
            if(calcular)
            {
                sitio_web.borrar_desconectados();
                progreso(100,100);
                btn_cancelar.setText("Finish");
                correr_reloj=false;
                txt_resultado.setText(txt_resultado.getText()+"\n end");
                n.corriendo=true;
                n.conf.site=sitio_web;
            }
        }
        calcular=false;
    }
    
    /**
     * tiene caracteres
     * @param linea2 evalua si una cadena dada contiene algun caracter alfanumerico
     * @return true si contiene caracter alfanumerico, false en otros casos
     */
    private boolean tiene_caracteres(String linea2)
    {
        if(linea2.indexOf(("a"))!=-1)
            return true;
        else    
        if(linea2.indexOf(("e"))!=-1)
            return true;
        else    
        if(linea2.indexOf(("i"))!=-1)
            return true;
        else    
        if(linea2.indexOf(("o"))!=-1)
            return true;
        else
        if(linea2.indexOf(("u"))!=-1)
            return true;
        else
        if(linea2.indexOf(("A"))!=-1)
            return true;
        else    
        if(linea2.indexOf(("E"))!=-1)
            return true;
        else    
        if(linea2.indexOf(("I"))!=-1)
            return true;
        else    
        if(linea2.indexOf(("O"))!=-1)
            return true;
        else
        if(linea2.indexOf(("U"))!=-1)
            return true;
        else
        if(linea2.indexOf(("1"))!=-1)
            return true;
        else
        if(linea2.indexOf(("2"))!=-1)
            return true;
        else
        if(linea2.indexOf(("3"))!=-1)
            return true;
        else
        if(linea2.indexOf(("4"))!=-1)
            return true;
        else
        if(linea2.indexOf(("5"))!=-1)
            return true;
        else
        if(linea2.indexOf(("6"))!=-1)
            return true;
        else
        if(linea2.indexOf(("7"))!=-1)
            return true;
        else
        if(linea2.indexOf(("8"))!=-1) 
            return true;
        else
        if(linea2.indexOf(("9"))!=-1)
            return true;
        else
        if(linea2.indexOf(("0"))!=-1) 
            return true;
        else
        if(linea2.indexOf(("b"))!=-1)
            return true;
        else
        if(linea2.indexOf(("c"))!=-1) 
            return true;
        else
        if(linea2.indexOf(("d"))!=-1)
            return true;
        else    
        if(linea2.indexOf(("f"))!=-1)
            return true;
        else    
        if(linea2.indexOf(("g"))!=-1)
            return true;
        else
        if(linea2.indexOf(("h"))!=-1) 
            return true;
        else
        if(linea2.indexOf(("j"))!=-1)
            return true;
        else
        if(linea2.indexOf(("k"))!=-1)
            return true;
        else    
        if(linea2.indexOf(("l"))!=-1)
            return true;
        else
        if(linea2.indexOf(("m"))!=-1) 
            return true;
        else
        if(linea2.indexOf(("n"))!=-1)
            return true;
        else
        if(linea2.indexOf(("p"))!=-1) 
            return true;
        else
        if(linea2.indexOf(("q"))!=-1)
            return true;
        else    
        if(linea2.indexOf(("r"))!=-1)
            return true;
        else
        if(linea2.indexOf(("s"))!=-1)
            return true;
        else    
        if(linea2.indexOf(("t"))!=-1)
            return true;
        else    
        if(linea2.indexOf(("v"))!=-1)
            return true;
        else
        if(linea2.indexOf(("w"))!=-1) 
            return true;
        else
        if(linea2.indexOf(("x"))!=-1)
            return true;
        else
        if(linea2.indexOf(("y"))!=-1) 
            return true;
        else
        if(linea2.indexOf(("z"))!=-1)
            return true;
        else
        if(linea2.indexOf(("B"))!=-1)
            return true;
        else
        if(linea2.indexOf(("C"))!=-1)
            return true;
        else
        if(linea2.indexOf(("D"))!=-1)
            return true;
        else
        if(linea2.indexOf(("F"))!=-1)
            return true;
        else
        if(linea2.indexOf(("G"))!=-1)
            return true;
        else
        if(linea2.indexOf(("H"))!=-1)
            return true;
        else
        if(linea2.indexOf(("J"))!=-1)
            return true;
        else
        if(linea2.indexOf(("K"))!=-1)
            return true;
        else
        if(linea2.indexOf(("L"))!=-1)
            return true;
        else
        if(linea2.indexOf(("M"))!=-1)
            return true;
        else
        if(linea2.indexOf(("N"))!=-1)
            return true;
        else
        if(linea2.indexOf(("P"))!=-1)
            return true;
        else
        if(linea2.indexOf(("Q"))!=-1)
            return true;
        else
        if(linea2.indexOf(("R"))!=-1)
            return true;
        else
        if(linea2.indexOf(("S"))!=-1)
            return true;
        else
        if(linea2.indexOf(("T"))!=-1)
            return true;
        else
        if(linea2.indexOf(("V"))!=-1)
            return true;
        else
        if(linea2.indexOf(("W"))!=-1)
            return true;
        else
        if(linea2.indexOf(("X"))!=-1)
            return true;
        else
        if(linea2.indexOf(("Y"))!=-1)
            return true;
        else
        if(linea2.indexOf(("Z"))!=-1)
            return true;
        else
            return false;
    }
    
    /**
     * contador de tiempo
     * realiza las acciones del reloj que se emplea para medir el tiempo
     */
    class DoTick extends TimerTask 
    {
        @Override
        public void run() 
        {
            if(correr_reloj)
            {
                centesimas++;
                if(centesimas==100)
                {
                    centesimas=0;
                    segundos++;
                    if(segundos==60)
                    {
                        segundos=0;
                        minutos++;
                        if(minutos==60)
                        {
                           minutos=0; 
                           horas++;
                        }
                    }
                }
                String str_centesimas=String.valueOf(centesimas);

                //si el numero de centesimas de segundo tiene longitud de 1 
                //se le agrega un cero a la izquierda
                if(str_centesimas.length()==1) 
                    str_centesimas="0"+str_centesimas;

                String tiempo="";
                if(horas<10)
                    tiempo+="0";
                tiempo+=horas+":";
                if(minutos<10)
                    tiempo+="0";
                tiempo+=minutos+":";
                if(segundos<10)
                    tiempo+="0";
                tiempo+=segundos+":"+str_centesimas;
                //escribir el string en el label JLabel timeLabel
                timeLabel.setText(tiempo);
            }
        }    
    } 

  
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jProgressBar2 = new javax.swing.JProgressBar();
        jScrollPane1 = new javax.swing.JScrollPane();
        txt_resultado = new javax.swing.JTextArea();
        jLabel1 = new javax.swing.JLabel();
        btn_cancelar = new javax.swing.JButton();
        btn_start = new javax.swing.JButton();
        timeLabel = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Crawler Run");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosed(java.awt.event.WindowEvent evt) {
                cerrado(evt);
            }
            @Override
            public void windowClosing(java.awt.event.WindowEvent evt) {
                cerrando(evt);
            }
        });

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Crawler progres"));

        jProgressBar2.setStringPainted(true);

        txt_resultado.setColumns(20);
        txt_resultado.setEditable(false);
        txt_resultado.setRows(5);
        jScrollPane1.setViewportView(txt_resultado);

        jLabel1.setText("Information:");

        btn_cancelar.setText("Cancel");
        btn_cancelar.setActionCommand("INICIAR BUSQUEDA");
        btn_cancelar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_cancelarActionPerformed(evt);
            }
        });

        btn_start.setText("Start");
        btn_start.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_startActionPerformed(evt);
            }
        });

        timeLabel.setText("00:00:00:00");

        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel2.setText("0");

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE)
                    .addComponent(jProgressBar2, javax.swing.GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 202, Short.MAX_VALUE)
                        .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 112, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addComponent(timeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 119, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 93, Short.MAX_VALUE)
                        .addComponent(btn_start)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btn_cancelar, javax.swing.GroupLayout.PREFERRED_SIZE, 99, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jProgressBar2, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jLabel2))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(btn_start, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(timeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(btn_cancelar, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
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
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        pack();
    }

    private void btn_cancelarActionPerformed(java.awt.event.ActionEvent evt) {
        calcular=false;
        correr_reloj=false;
        n.accesible=true;
        this.setVisible(false);
        this.dispose();
    }

    private void btn_startActionPerformed(java.awt.event.ActionEvent evt) {
        timer = new Timer();
        timer.schedule(new DoTick(), 0,10);
        correr_reloj=true;
        btn_start.setEnabled(false);
        //se activa antes de iniciar el hilo para que run() lo vea
        calcular=true;
        //procesa el archivo en un thread
        h1=new Thread(this);
        h1.start(); 
        txt_resultado.setText("server not responding, please restart "+'\n');
        btn_start.setEnabled(false);
    }

    private void cerrando(java.awt.event.WindowEvent evt) {
       n.accesible=true;
    }

    private void cerrado(java.awt.event.WindowEvent evt) {
        n.accesible=true;
    }
    public static void main(String args[]) 
    {
        java.awt.EventQueue.invokeLater(new Runnable() 
        {
            @Override
            public void run() 
            {
                crawlerRun dialog = new crawlerRun(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() 
                {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) 
                    {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * progreso
     * @param total cantidad de paginas a analizar
     * @param actual cantidad de paginas analizadas
     */
    private void progreso(int total,int actual)
    {
        if(total==0)
            total=1;

        double porcentaje=0;
        porcentaje=(actual*100)/total;
        jProgressBar2.setValue((int)porcentaje);
    }
    
    /**
     * obtener html
     * descarga el contenido de la direccion dada, leyendo como maximo algo mas de 10000 lineas
     * @param direccionUrl direccion de la pagina a descargar
     * @return contenido html de la pagina, o null si ocurre algun error
     */
    public String getHTML(String direccionUrl){
        //transformar direccionUrl en url

        try{
            System.out.println("construyendo url");
            URL dir = new URL(direccionUrl);
            //abrir conexion con la url y descargar el html
            URLConnection yc =dir.openConnection();
            System.out.println("conexion abierta para "+dir.toString());
            //configurar la conexion
            yc.addRequestProperty("User-Agent","Mozilla/5.0 (Windows; U; Windows NT 5.1; es-ES; rv:1.9.0.10) Gecko/2009042316 Firefox/3.0.10");
            yc.addRequestProperty("Accept","text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
            yc.addRequestProperty("Accept-Language","es-es,es;q=0.8,en-us;q=0.5,en;q=0.3");
            yc.setConnectTimeout(3000);
            yc.setReadTimeout(5000);
            //iniciar la lectura de las lineas del html
            BufferedReader in = new BufferedReader(new InputStreamReader(yc.getInputStream()));
            String retorno="";
            String inputLine;
            int lineas_leidas=0;
            //leer las lineas del archivo linea por linea
            while ((inputLine = in.readLine()) != null)
            {
                 retorno+=inputLine+'\n';//agregar la linea leida al resultado
                 lineas_leidas++;
                 jLabel2.setText(String.valueOf(lineas_leidas)+":Lines read");
                 if(lineas_leidas>10000)
                 {
                     System.out.println("<<<<<<<<<<<<<<<<<<<<<<<<<<TIEMPO DE ESPERA SUPERADO>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ");
                     break;
                 }
            }
            in.close();
            System.out.println("pagina abierta ");
            return retorno;

        }catch(Exception ex){System.out.println("ocurrio una excepcion "+ex.toString());}
        //en caso de ocurrir algun error se devuelve null
        return null;
    }
    
    /**
     * buscar enlaces
     * toma un contenido html y registra todos los enlaces contenidos en el html
     * @param r contenido htl a analizar
     * @return cadena con los enlaces encontrados
     */
    private String buscar_enlaces(String r)
    {
        int posicion=0,x=0;
        boolean continuar=true;
        String resul="";
        String agregar="";
        System.out.println("bucando enlaces ");
        while(continuar)
        { 
            posicion=r.indexOf("href=",posicion);
            if(posicion==-1)
            {
                continuar=false;
            }
            else
            {
                agregar="";
                boolean creando=true;
                //procede a formar un enlace a partir de una posicion de inicio posicion
                int i=6;
                //variable para ver si es un ciclo infinito o encuentra algo
                x=0;
                while(creando)
                {
                    // si x es demasiado alto se rompe el ciclo y se envia una cadena vacia
                    if(x>100)
                    {
                        return "";
                    }
                    x++;
                    if(posicion+i<r.length())
                    {
                        x=0;
                        if(('"'==r.charAt(posicion+i))||('\''==r.charAt(posicion+i)))
                        {
                            //se encontro una comilla doble o una comilla simple
                            //quiere decir que no hay mas caracteres que copiar
                            creando=false;
                        }
                        else
                        {
                            //agregar caracteres al enlace en construccion 
                            agregar=agregar+r.charAt(posicion+i);
                        }
                        i++;
                    }
                }
                //si el tamano del enlace es mayor que 4 se agrega al resultado
                if(agregar.length()>4)
                    resul=resul+agregar+'\n';
            }
            posicion=posicion+10;
        }
        return resul;
    }
    
    /**
     * filtrar enlaces
     * Toma un arreglo de enlaces en el formato de cadenas separadas por caracteres \n
     * e intenta filtrar los enlaces respetando las restricciones establecidas en la configuracion del nodo
     * y eliminando los enlaces que presentan algun error
     * @param r Cadena de enlaces
     * @param url_padre Direccion de la pagina padre
     * @return Cadena con los enlaces validos encontrados
     */
    private String filtrar_enlaces(String r,String url_padre) {
        //intentar tomar la cada linea de enlace
        String linea="";
        String resultado_filtrado="";
        System.out.println("aplicando filtros////////////////////////////////////////////////");
        //recorre toda la cadena con los enlaces, para ir recuperando cada enlace por separado
        for(int i=0;i<r.length();i++)
        {
            //se recupera un enlace
            if('\n'==r.charAt(i))
            {
                boolean continuar=true;
                int revisar_protocolo=1;
                int extension_o_carpeta_valida=0;
                int caracter_valido=1;
                int protocolo_valido=0;
                int dominio_valido=0;
                //parte de revision1
                String linea2="";
                for(int j=0;j<linea.length();j++)
                {
                    //revisar primera parte del enlace
                    if('?'==linea.charAt(j))
                    {//si se encuentra con el simbolo ? se acaba el ciclo for
                        j=linea.length();
                    }
                    else
                    {
                        linea2+=linea.charAt(j);
                    }
                }
                boolean revisar_tiene_caracter=tiene_caracteres(linea2);
                //revision filtro 0
                if(revisar_tiene_caracter==false)
                {
                    continuar=false;
                    if(linea2.length()<4)
                    {
                        //al ser menor que 4 solo puede contener el protocolo http://www
                    }
                }
                //si el enlace cumple con la primera parte se procede con la revision del host
                //revision filtro 1
                try
                {
                    //si no contiene "://", se une la direccion padre con el enlace actual ya que aparentemente es una direccion relativa a la pagina principal
                    //se necesita lograr un tipo de llamada a GetParent 
                     
                    if((continuar==true)&&(linea2.indexOf("://")==-1))
                    {
                        int posicion=linea2.lastIndexOf("/");
                        String cadena=linea2.substring(0,posicion);
                        posicion=url_padre.indexOf(cadena);
                        if(url_padre.indexOf(cadena)!=-1)
                            linea2=url_padre.substring(0,posicion)+"/"+linea2;
                        else
                            linea2=url_padre+"/"+linea2;
                            
                    }
                }
                catch(Exception e){revisar_protocolo=0;}
                if(revisar_protocolo==0)
                {
                    continuar=false;
                }
                //parte de revision1
                
                //revision filtro 2
                if(continuar==true)
                {//revision filtro 2
                    try
                    {//si no tiene extencion html o htm, o si no termina en slash /, no se toma en cuenta
                        //si el ultimo caracter es el slash, hay una posibilidad de que sea un archivo o carpeta valida
                        if(linea2.charAt(linea2.length()-1)=='/')
                        {
                            //intenta verificar si el ultimo item es el que se busca
                            extension_o_carpeta_valida=1;
                        }
                        else
                        {
                            int contador_slash=0;
                            for(int a=0;a<linea2.length();a++)
                            {
                                if(linea2.charAt(a)=='/')
                                {
                                    contador_slash++;
                                }
                            }
                            if(contador_slash<=2)
                            {
                                //no contiene el formato de una carpeta o archivo , se toma y se sigue con la revision
                                extension_o_carpeta_valida=1;
                            }
                            else
                            {
                                //se ubica la parte mas trasera del enlace actual
                                String parte_final="";
                                if(linea2.lastIndexOf("/")==-1)
                                    parte_final=linea2;
                                else
                                    parte_final=linea2.substring(linea2.lastIndexOf("/"));
                                //se realiza la revision en busca de contenido valido
                                //tiene un identificador de archivo
                                if(parte_final.indexOf(".")!=-1)
                                {
                                    String extension=parte_final.substring(parte_final.lastIndexOf(".")+1);
                                    if((extension.compareTo("htm")==0)||(extension.compareTo("html")==0)||(extension.compareTo("aspx")==0)||(extension.compareTo("php")==0)||(extension.compareTo("asp")==0))
                                    {
                                        //en caso de ser una extension de equivalencia a html
                                        extension_o_carpeta_valida=1;
                                    }
                                }
                                else
                                {
                                    //al no tener una denominacion de archivo se considera como una carpeta valida
                                    extension_o_carpeta_valida=1;
                                }
                            }
                        }
                        

                    }
                    catch(Exception e)
                    {
                        extension_o_carpeta_valida=0;
                    }
                }
                if(extension_o_carpeta_valida==0)
                {
                    continuar=false;
                }
                //parte de revision2
                
                //revision filtro 3
                if(continuar==true)
                {
                    //si se acepta el link y antes del protocolo o antes del host del enlace hay dos slashes seguidos ("/") se recorta esta parte del enlace
                    int primer_lugar=linea2.indexOf("://");
                    int segundo_lugar=linea2.lastIndexOf("://");
                    if(primer_lugar!=-1)
                    if(primer_lugar!=segundo_lugar)
                    {
                        linea2=linea2.substring(linea2.indexOf("://")+3);
                    }
                    boolean continuar_=true;
                    while(continuar_)
                    {
                        continuar_=false;
                        primer_lugar=linea2.indexOf("//");
                        segundo_lugar=linea2.lastIndexOf("//");
                        if(primer_lugar!=-1)
                        if(primer_lugar!=segundo_lugar)
                        {
                            String subcadena=linea2.substring(0,segundo_lugar);
                            String subcadena2=linea2.substring(segundo_lugar+1);
                            linea2=subcadena+subcadena2;
                            continuar_=true;
                        }
                    }
                }
                //parte de revision3
                
                //parte revision4
                //<<<<<<<<<probar con mas protocolos
                if(continuar==true)
                {
                    if(linea2.indexOf(";")!=-1)
                        caracter_valido=0;
                    if(linea2.indexOf("'")!=-1)
                        caracter_valido=0;
                    if(linea2.indexOf("&")!=-1)
                        caracter_valido=0;
                    if(linea2.indexOf("@")!=-1)
                        caracter_valido=0;
                    if(linea2.indexOf("#")!=-1)
                        caracter_valido=0;
                    if(linea2.indexOf("(")!=-1)
                        caracter_valido=0;
                    if(linea2.indexOf(")")!=-1)
                        caracter_valido=0;
                    if(linea2.indexOf("<")!=-1)
                        caracter_valido=0;
                    if(linea2.indexOf(">")!=-1)
                        caracter_valido=0;
                    if(linea2.indexOf("?")!=-1)
                        caracter_valido=0;
                    if(linea2.indexOf("%")!=-1)
                        caracter_valido=0;
                    if(linea2.indexOf(",")!=-1)
                        caracter_valido=0;
                    if(linea2.indexOf("/../")!=-1)
                        caracter_valido=0;
                    if(linea2.indexOf("/./")!=-1)
                        caracter_valido=0;
                    if(linea2.indexOf("..")!=-1)
                        caracter_valido=0;
                }
                if(caracter_valido==0)
                    continuar=false;
                //revision filtro 4
                //parte de revision4
                
                try
                {
                    //revision 5, verificar protocolo valido
                    if((continuar==true)&&(linea2.indexOf(":")!=-1))
                    {
                        String protocolo=linea2.substring(0,linea2.indexOf(":"));
                        String []datos=tokenizar(n.conf.protocols, ",");
                        //las posibilidades parametrizables se convierten a vector
                        for(int a=0;a<datos.length;a++)
                        {
                            if(protocolo.compareTo(datos[a])==0)
                                protocolo_valido=1;
                        }
                    }
                }
                catch(Exception e){protocolo_valido=0;}
                if(protocolo_valido==0)
                    continuar=false;
                //revision 5, verificar protocolo valido
                
                try
                {
                    //revision 6, verificar dominio valido
                    if((continuar==true)&&(linea2.indexOf(":")!=-1))
                    {
                        int inicio_host=linea2.indexOf("://")+3;
                        int fin_host=linea2.indexOf("/",inicio_host);
                        String host="";
                        String domain="";
                        int ini_domain=0;
                        if(fin_host==-1)
                        {
                            host=linea2.substring(inicio_host);
                            ini_domain=host.lastIndexOf(".")+1;
                            domain=host.substring(ini_domain);
                        }
                        else
                        {
                            host=linea2.substring(inicio_host,fin_host);
                            ini_domain=host.lastIndexOf(".")+1;
                            domain=host.substring(ini_domain);
                        }
                        String []datos=tokenizar(n.conf.domains, ",");
                        //las posibilidades parametrizables se convierten a vector
                        for(int a=0;a<datos.length;a++)
                        {
                            if(domain.compareTo(datos[a])==0)
                                dominio_valido=1;
                        }
                    }
                }
                catch(Exception e){dominio_valido=0;}
                if(dominio_valido==0)
                    continuar=false;
                //revision 6, verificar dominio valido
                
                //revision filtro 7
                if(continuar==true)
                {
                    if(linea2.length()<4)
                        continuar=false;
                }
                //si la direccion en principio es valida se agrega al resultado de enlaces aceptados
                if(continuar==true)
                {
                    if((linea2.charAt(linea2.length()-1))=='/')//no puede acabar con slash
                    {
                        linea2=linea2.substring(0,(linea2.length()-1));
                    }
                    resultado_filtrado=resultado_filtrado+linea2+'\n';
                }
                linea="";
            }
            else
            {
                //se sigue completando un enlace
                linea=linea+r.charAt(i);
            }
        }
        return resultado_filtrado;
    }
    
    /**
     * tokenizar una cadena
     * @param msj cadena a separar
     * @param token caracter para separar cada corte
     * @return el vector con cada token encontrado
     */
    public String[] tokenizar(String msj, String token)
    {
        StringTokenizer st = new StringTokenizer(msj,token);
        String[] cads = new String[st.countTokens()];
        
        for (int i=0; i<cads.length; i++)
        {
            cads[i]=st.nextToken();
        }
        
        return cads;
    }
    
    /**
     * eliminar repetidos
     * recibe una lista de enlaces separados por saltos de linea y devuelve la misma
     * lista sin enlaces repetidos, limitada a la cantidad maxima de enlaces por pagina
     * @param r enlaces a filtrar repetidos
     * @return enlaces sin repeticion
     */
    private String eliminar_repetidos(String r)
    {
        String resultado_repetidos="";
        String []vector_enlaces= new String[max_enlaces];
        int cant_enlaces=0;
        
        String linea="";
        //recorre toda la cadena con los enlaces, para ir recuperando cada enlace por separado
        for(int i=0;i<r.length();i++)
        {
            //si se recupera un enlace
            if('\n'==r.charAt(i))
            {
                //verifica si ya se alcanzo la cantidad maxima de enlaces
                //si ya se encontraron las maxima cantidad de enlaces, se rompe el ciclo
                if(cant_enlaces==max_enlaces)
                    break;
                
                int ya_esta=0;
                //verifica si el enlace actual esta en el vector de enlaces
                for(int j=0;j<cant_enlaces;j++)
                {
                    if(vector_enlaces[j].compareTo(linea)==0)
                    {
                        //este enlace ya se agrego
                        ya_esta=1;
                        break;
                    }
                    //si el enlace actual termina en slash verifica si eliminandolo el resultado es igual
                    if(linea.charAt(linea.length()-1)=='/')
                    {
                        String subcadena=linea.substring(0,(linea.length()-1));
                        if(vector_enlaces[j].compareTo(subcadena)==0)
                        {
                            //este enlace ya se agrego
                            ya_esta=1;
                            break;
                        }
                    }
                    //verifica si el ultimo caracter es slash en alguno de los elementos ya aceptados del vector
                    if(vector_enlaces[j].charAt(vector_enlaces[j].length()-1)=='/')
                    {
                        String subcadena=vector_enlaces[j].substring(0,(vector_enlaces[j].length()-1));
                        if(linea.compareTo(subcadena)==0)
                        {
                            //este enlace ya se agrego
                            ya_esta=1;
                            break;
                        }
                    }
                }
                if(ya_esta==0)
                {
                    //se inserta en el vector
                    vector_enlaces[cant_enlaces]=linea;
                    cant_enlaces++;
                }
                linea="";
            }
            else
            {
                //si esta en construccion el enlace se agrega caracter por caracter
                linea=linea+r.charAt(i);
            }
        }
        //una vez obtenido el vector de enlaces se procede al resultado
        for(int k=0;k<cant_enlaces;k++)
        {
            if(vector_enlaces[k].compareTo(url_actual)!=0)
                resultado_repetidos=resultado_repetidos+vector_enlaces[k]+'\n';
        }
        return resultado_repetidos;
    }
    
    /**
     * agregar paginas
     * Recibe los enlaces de una pagina y su padre, con estos datos revisa si 
     * los enlaces apuntan a paginas ya existentes y en caso de ser asi solo se crea
     * la relacion, sino se crea la pagina con el enlace encontrado y su relacion
     * correspondiente.
     * @param r conjunto de enlaces de la pagina padre
     * @param padre la pagina a la cual se le agregaron enlaces
     * @return cantidad de paginas nuevas agregadas
     */
    private int agregar_paginas(String r,pagina padre)
    {
        int agregadas=0;
        String ultima_agregada="";
        pagina aux_pagina=null;
        //recuperar cada enlace
        String linea="";
        for(int i=0;i<r.length();i++)
        {
            //se recupera un enlace
            if('\n'==r.charAt(i))
            {
                try
                {
                    //si el enlace empieza con slash, se completa con el protocolo y el host de la pagina padre
                    if(linea.charAt(0)=='/')
                    {
                        URL dir = new URL(padre.url_pagina);
                        linea=dir.getProtocol()+"://"+dir.getHost()+linea;
                    }
                }
                catch(Exception e){}
                aux_pagina=sitio_web.buscar_pagina(linea);
                if(aux_pagina==null)
                {
                    //si el enlace actual no existe en el polaris2.site.sitio se agrega
                     num_pag_encontradas++;
                     agregadas++;
                     pagina p=new pagina(linea);
                     p.id_pagina=sitio_web.pagina_final.id_pagina+1;
                     if(padre.numeracion.compareTo("0")==0)
                        p.numeracion=String.valueOf(agregadas);
                     else
                        p.numeracion=padre.numeracion+"."+String.valueOf(agregadas);
                     sitio_web.insertar_pagina(p,(padre.nivel+1));
                     //se debe determinar a que relacion pertenece
                     String tipo_link=sitio_web.tipo_enlace(linea, padre.url_pagina);
                     if(tipo_link.compareTo("interno")==0)
                     {
                         //crear enlace interno
                         padre.insertar_enlace(sitio_web.pagina_final,"saleI");
                         sitio_web.pagina_final.insertar_enlace(padre,"entraI");
                     }
                     else
                     {
                         //crear enlace externo
                         padre.insertar_enlace(sitio_web.pagina_final,"saleE");
                         sitio_web.pagina_final.insertar_enlace(padre,"entraE");
                     }
                }
                else
                {
                    //si existe se agrega solo el enlace sin la pagina
                    String tipo_link=sitio_web.tipo_enlace(linea, padre.url_pagina);
                    if(tipo_link.compareTo("interno")==0)
                    {
                        //crear enlace interno
                        padre.insertar_enlace(aux_pagina,"saleI");
                         aux_pagina.insertar_enlace(padre,"entraI");
                    }
                    else
                    {
                        //crear enlace externo
                        padre.insertar_enlace(aux_pagina,"saleE");
                         aux_pagina.insertar_enlace(padre,"entraE");
                    }

                }
                linea="";
            }
            else
                linea=linea+r.charAt(i);
        }
        enlace aux_enlace=padre.pri_salientesI;
        return agregadas;
    }

}
