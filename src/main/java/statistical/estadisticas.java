/*
 * Builds a dialog that summarizes an HTTP request log stored in the database table log: record
 * count, first and last timestamps, total bytes sent, and the most frequent status code, weekday,
 * page, client host and referrer. The constructor lays out the components and then calls
 * fillGeneral, which opens a connection, runs the aggregate queries and calls the per-attribute
 * getDatos methods. Those methods share the connection and the result-set field, so they must run
 * after it opens and before it closes. Four of them also fill paired value and count lists, which
 * the View button later passes to a graficas window together with the chosen chart type.
 */
package statistical;

import Utils.conexion;

import java.awt.Image;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle;

public class estadisticas extends javax.swing.JDialog {

    /**
     * Path shown read-only in the Log File field and passed to every chart window the View button
     * opens.
     */
    String logpath;
    /**
     * Opened in fillGeneral and shared by every getDatos method, which query through it without
     * opening it themselves; fillGeneral closes it once all of them have run.
     */
    conexion conx;
    /**
     * Reused for every query in the class, so each new query replaces the previous result set.
     */
    ResultSet rS;
    /**
     * Four pairs of raw lists, read as codigos/ncod, dia/ndia, pagina/npag and cip/ncip; within a
     * pair, index i holds a distinct value and its row count. They are filled once during
     * construction and are not reloaded when the View button is pressed.
     */
    ArrayList codigos, ncod, dia, ndia, pagina, npag, cip, ncip;
    /**
     * Total number of rows in log, as shown in Records Amount.
     */
    int cont;
    /**
     * Scratch buffer holding the date and the time of one row, joined by a single space.
     */
    String paraFechas;

    /**
     * initComponents must run before fillGeneral, because fillGeneral writes into text fields that
     * only exist once initComponents has created them.
     */
    public estadisticas(String dirlog) {
        this.setIconImage(getImage("/media/appicon.png"));
        initComponents();
        this.setTitle("Statisticals of Log");
        logpath = dirlog;
        fillGeneral();
    }
    
    /**
     * Connects to the database named polaris, using the user and password returned by the static
     * conexion helpers. It then fills the summary fields in the order they are queried and calls
     * the five attribute methods before closing the connection. A SQLException thrown by any of
     * the summary queries is printed and ends the method, so none of the later fields are filled.
     */
    public void fillGeneral(){
        txt_log.setText(logpath);
        conx = new conexion();
        conx.conectar("polaris", conexion.usuario(), conexion.clave());
        try {
            //getDatos de Rendimiento
            rS = conx.consulta("SELECT count(*) FROM log");
            // The first next() moves the cursor onto the single row that count(*) returns; reading
            // a column before that call would fail.
            rS.next();
            cont = rS.getInt(1);
            txt_cont.setText(String.valueOf(cont));
            
            // The start is taken from the row with the smallest id, which is the row stored first,
            // not necessarily the one with the earliest date.
            rS = conx.consulta("SELECT fecha, hora FROM log WHERE id=(SELECT min(id) FROM log)");
            rS.next();
            paraFechas = rS.getString(1)+" "+rS.getString(2);
            txt_date.setText(paraFechas);
            
            // The end is taken from the row with the largest id, so it is the last stored row, not
            // necessarily the latest timestamp.
            rS = conx.consulta("SELECT fecha, hora FROM log WHERE id=(SELECT max(id) FROM log)");
            rS.next();
            paraFechas = rS.getString(1)+" "+rS.getString(2);
            txt_datef.setText(paraFechas);
            
            rS = conx.consulta("SELECT sum(bytes) FROM log");
            rS.next();
            // getLong is used because a total of bytes can exceed the int range; JDBC returns 0
            // when the sum is SQL NULL.
            txt_byte.setText(String.valueOf(rS.getLong(1)));
            
            // Each of these methods catches its own SQLException, so a failure in one does not
            // stop the rest. The order does not affect the results, because each one rebuilds its
            // own lists.
            getDatosCodigos();
            getDatosPag();
            getDatosIP();
            getDatosRef();
            getDatosDia();
            
            conx.cerrarConexion();
        } catch (SQLException e) {
            System.out.println("Error: " + e.getMessage());
        }
    }

    /**
     * Works in two passes. The first collects every distinct status, and the second runs one count
     * query per status, keeping both the counts and the most frequent status. For example,
     * statuses 200 (50 rows), 304 (10) and 404 (50) give ncod [50, 10, 50]. Because the comparison
     * is strictly greater, the tie goes to whichever of 200 and 404 was returned first.
     */
    public void getDatosCodigos() {
        String sql;
        int mayor = 0, n = 0;
        //getDatos para Código
        codigos = new ArrayList();
        ncod = new ArrayList();

        sql = "SELECT distinct (estado) FROM log";
        rS = conx.consulta(sql);
        try {
            while (rS.next()) {
                // Status values are boxed Integers, which is why the second pass converts them
                // back through toString and parseInt.
                n = rS.getInt(1);
                codigos.add(n);
            }
            
            //Codigo mayor!!!!
            int nm = 0;
            for (int i = 0; i < codigos.size(); i++) {
                int cod = Integer.parseInt(codigos.get(i).toString());
                sql = "SELECT count(*) FROM log WHERE estado=" + cod + "";
                rS = conx.consulta(sql);
                rS.next();
                n = rS.getInt(1);

                // Strictly greater means the first value to reach the highest count keeps the top
                // place in a tie. This same rule applies in all the getDatos methods.
                if (n > nm) {
                    nm = n;
                    mayor = cod;
                }
                ncod.add(n);
            }
            
            // mayor stays 0 when the loop counted no rows, so the field is left blank instead of
            // showing a code of 0.
            if (mayor > 0) {
                txt_cod.setText(getNomCod(mayor));
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only the exact values 100, 200, 300, 400 and 500 receive a class name. Any other code keeps
     * an empty name, so 404 gives "404 - " and 200 gives "200 - Successful".
     */
    public String getNomCod(int mayor) {
        String nom = "";

        switch (mayor) {
            case 100:
                nom = "Informational";
                break;
            case 200:
                nom = "Successful";
                break;
            case 300:
                nom = "Redirection";
                break;
            case 400:
                nom = "Client Error";
                break;
            case 500:
                nom = "Server Error";
                break;
        }
        return String.valueOf(mayor) + " - " + nom;
    }

    /**
     * Maps 0 to 6 onto weekday names with Sunday as 0, which is the numbering of EXTRACT(DOW) used
     * in getDatosDia. Any other value gives an empty string.
     */
    public String getNomDay(int mayor) {
        String nom = "";
        switch (mayor) {
            case 0:
                nom = "Sunday";
                break;
            case 1:
                nom = "Monday";
                break;
            case 2:
                nom = "Tuesday";
                break;
            case 3:
                nom = "Wednesday";
                break;
            case 4:
                nom = "Thursday";
                break;
            case 5:
                nom = "Friday";
                break;
            case 6:
                nom = "Saturday";
                break;
        }
        return nom;
    }

    /**
     * Unlike the other methods, this one uses the fixed days 0 to 6 rather than a distinct query.
     * The chart lists therefore always hold seven entries, with a zero count for any weekday that
     * has no rows.
     */
    public void getDatosDia() {
        String sql;
        int mayor = 0, n = 0;
        //getDatos para Día
        dia = new ArrayList();
        ndia = new ArrayList();
        try {
            for (int i = 0; i < 7; i++) {
                dia.add(i);
            }

            //Día mayor!!!!
            int nm = 0;
            for (int i = 0; i < dia.size(); i++) {
                int cod = Integer.parseInt(dia.get(i).toString());
                // count of the extracted weekday counts only rows whose fecha is not NULL, so rows
                // without a date do not count toward any day.
                sql = "SELECT count(EXTRACT (DOW FROM fecha)) FROM log WHERE EXTRACT (DOW FROM fecha)=" + cod + "";
                rS = conx.consulta(sql);
                // A null result set from consulta is treated as a count of 0 for that day instead
                // of being read.
                if (rS != null) {
                    rS.next();
                    n = rS.getInt(1);
                } else {
                    n = 0;
                }
                if (n > nm) {
                    nm = n;
                    mayor = cod;
                }
                ndia.add(n);
            }
            
            // Sunday is day 0, so a found maximum is detected by its count
            if (nm > 0) {
                txt_day.setText(getNomDay(mayor));
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Finds the requested resource with the most rows, following the same two-pass approach as
     * getDatosCodigos, and fills pagina and npag for the chart.
     */
    public void getDatosPag() {
        String sql;
        String mayor = "";
        int n = 0;
        String nomp = "";
        //getDatos para Pagina
        pagina = new ArrayList();
        npag = new ArrayList();

        sql = "SELECT distinct (peticion) FROM log";
        rS = conx.consulta(sql);
        try {
            while (rS.next()) {
                nomp = rS.getString(1);
                pagina.add(nomp);
            }
            
            int nm = 0;
            for (int i = 0; i < pagina.size(); i++) {
                nomp = pagina.get(i).toString();
                // Every single quote is doubled so that the value stays inside the SQL string
                // literal; a request such as a'b is sent as 'a''b'.
                sql = "SELECT count(*) FROM log WHERE peticion='" + nomp.replace("'", "''") + "'";
                rS = conx.consulta(sql);
                rS.next();
                n = rS.getInt(1);

                if (n > nm) {
                    nm = n;
                    mayor = nomp;
                }
                npag.add(n);
            }

            // The field stays blank when no page was counted, because mayor then keeps its initial
            // empty string.
            if (!mayor.equals("")) {
                txt_pag.setText(mayor);
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Finds the referrer with the most rows. The values are kept in a local list and no counts are
     * stored, so referrers cannot be chosen in the chart selector.
     */
    public void getDatosRef() {
        String sql;
        String mayor = "";
        int n = 0;
        String nomp = "";
        //getDatos para Página referenciada
        ArrayList ref = new ArrayList();

        sql = "SELECT distinct (referencia) FROM log";
        rS = conx.consulta(sql);
        try {
            while (rS.next()) {
                nomp = rS.getString(1);
                ref.add(nomp);
            }
            //Referencia mayor!!!!
            int nm = 0;
            for (int i = 0; i < ref.size(); i++) {
                nomp = ref.get(i).toString();
                // Quotes are doubled here as in getDatosPag, so referrer values that contain an
                // apostrophe still produce a valid literal.
                sql = "SELECT count(*) FROM log WHERE referencia='" + nomp.replace("'", "''") + "'";
                rS = conx.consulta(sql);
                rS.next();
                n = rS.getInt(1);

                if (n > nm) {
                    nm = n;
                    mayor = nomp;
                }
            }
            if (!mayor.equals("")) {
                txt_ref.setText(mayor);
            }
            // This check runs after the generic assignment, so a top referrer of "-" is replaced
            // by the text "From other site".
            if (mayor.equals("-")) {
                txt_ref.setText("From other site");
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Finds the remote host with the most rows and fills cip and ncip for the Client IP chart,
     * using the same two-pass counting and quote doubling as the page method.
     */
    public void getDatosIP() {
        String sql;
        String mayor = "";
        int n = 0;
        String nomp = "";
        //getDatos para Clientes Remotos
        cip = new ArrayList();
        ncip = new ArrayList();

        sql = "SELECT distinct (hostremoto) FROM log";
        rS = conx.consulta(sql);
        try {
            while (rS.next()) {
                nomp = rS.getString(1);
                cip.add(nomp);
            }
            
            //Ip mayor!!!!
            int nm = 0;
            for (int i = 0; i < cip.size(); i++) {
                nomp = cip.get(i).toString();
                sql = "SELECT count(*) FROM log WHERE hostremoto='" + nomp.replace("'", "''") + "'";
                rS = conx.consulta(sql);
                rS.next();
                n = rS.getInt(1);

                if (n > nm) {
                    nm = n;
                    mayor = nomp;
                }
                ncip.add(n);
            }
            
            // The field is left blank when no host was counted.
            if (!mayor.equals("")) {
                txt_client.setText(mayor);
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Creates the labels, the read-only text fields, the two combo boxes and the View button, and
     * arranges them with nested GroupLayout groups. The General panel contains the Graphics panel,
     * and the content pane stacks the header image above the General panel.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jLabel1 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        txt_log = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        txt_date = new javax.swing.JTextField();
        txt_datef = new javax.swing.JTextField();
        txt_byte = new javax.swing.JTextField();
        txt_pag = new javax.swing.JTextField();
        txt_client = new javax.swing.JTextField();
        jPanel2 = new javax.swing.JPanel();
        lst_graf = new javax.swing.JComboBox();
        lst_graf1 = new javax.swing.JComboBox();
        jButton1 = new javax.swing.JButton();
        jLabel12 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        txt_ref = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        txt_cont = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        txt_cod = new javax.swing.JTextField();
        txt_day = new javax.swing.JTextField();
        jLabel11 = new javax.swing.JLabel();

        // Closing the dialog disposes only this window; it does not end the application.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // getResource looks up the header image on the classpath, so the image must be packaged
        // under /resource.
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resource/nomstat.png")));

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("General"));
        jLabel2.setText("Log File: ");

        txt_log.setEditable(false);

        jLabel3.setText("Start Date: ");

        jLabel4.setText("Final Date:");

        jLabel5.setText("Total of bytes sent: ");

        jLabel6.setText("Popular page download: ");

        jLabel7.setText("Popular client IP: ");

        txt_date.setEditable(false);

        txt_datef.setEditable(false);

        txt_byte.setEditable(false);

        txt_pag.setEditable(false);

        txt_client.setEditable(false);

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder("Graphics"));
        // These labels must match the strings compared in jButton1ActionPerformed exactly, because
        // the selected label decides which pair of lists is charted.
        lst_graf.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "State Codes", "The best download day", "Download Page", "Client IP" }));

        // The selected chart name is passed unchanged to graficas.setGrafico.
        lst_graf1.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "BarChart", "PieChart", "LineChart" }));

        jButton1.setText("View");
        // The listener only forwards the event to jButton1ActionPerformed, which holds the actual
        // logic.
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jLabel12.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel12.setText("Attribute:");

        jLabel13.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel13.setText("Type:");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup().addGap(10, 10, 10).addComponent(jLabel12, GroupLayout.PREFERRED_SIZE, 97, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lst_graf, GroupLayout.PREFERRED_SIZE, 164, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, 97, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lst_graf1, GroupLayout.PREFERRED_SIZE, 164, GroupLayout.PREFERRED_SIZE)
                .addGap(46, 46, 46).addComponent(jButton1).addGap(62, 62, 62)));
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(lst_graf, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel12).addComponent(jLabel13)
                .addComponent(lst_graf1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jButton1)));
        txt_ref.setEditable(false);

        jLabel8.setText("Popular referer: ");

        jLabel9.setText("Records Amount:");

        txt_cont.setEditable(false);

        jLabel10.setText("Popular State Cod:");

        txt_cod.setEditable(false);

        txt_day.setEditable(false);

        jLabel11.setText("Popular day:");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                jPanel1Layout.createSequentialGroup().addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(jPanel2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 727, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(jLabel6)
                .addComponent(jLabel5).addComponent(jLabel3).addComponent(jLabel7).addComponent(jLabel8))
                .addGap(13, 13, 13))
                .addGroup(jPanel1Layout.createSequentialGroup().addComponent(jLabel2).addGap(11, 11, 11)))
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                jPanel1Layout.createSequentialGroup().addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_client, GroupLayout.PREFERRED_SIZE, 143, GroupLayout.PREFERRED_SIZE).addGap(135, 135, 135).addComponent(jLabel10, GroupLayout.DEFAULT_SIZE, 101, Short.MAX_VALUE)
                .addGap(15, 15, 15).addComponent(txt_cod, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE).addGap(67, 67, 67))
                .addComponent(txt_pag, GroupLayout.DEFAULT_SIZE, 595, Short.MAX_VALUE).addComponent(txt_log, GroupLayout.DEFAULT_SIZE, 595, Short.MAX_VALUE)
                .addComponent(txt_ref, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 595, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createSequentialGroup().addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup().addComponent(txt_date, GroupLayout.PREFERRED_SIZE, 254, GroupLayout.PREFERRED_SIZE).addGap(16, 16, 16)
                .addComponent(jLabel4).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_datef, GroupLayout.DEFAULT_SIZE, 269, Short.MAX_VALUE).addGap(0, 0, 0))
                .addGroup(jPanel1Layout.createSequentialGroup().addComponent(txt_byte, GroupLayout.PREFERRED_SIZE, 141, GroupLayout.PREFERRED_SIZE).addGap(14, 14, 14)
                .addComponent(jLabel9).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_cont, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 20, Short.MAX_VALUE)
                .addComponent(jLabel11).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_day, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE))))))).addContainerGap()));
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel2)
                .addComponent(txt_log, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel3)
                .addComponent(txt_date, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel4).addComponent(txt_datef, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(txt_byte, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel5).addComponent(txt_cont, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel9))
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(txt_day, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel11)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(txt_pag, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel6))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel8)
                .addComponent(txt_ref, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(txt_client, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel7).addComponent(txt_cod, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel10)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(69, 69, 69)));
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                layout.createSequentialGroup().addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(jPanel1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jLabel1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 759, Short.MAX_VALUE)).addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addGap(11, 11, 11).addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 299, Short.MAX_VALUE)
                .addContainerGap()));
        pack();
    }//GEN-END:initComponents

    /**
     * Opens a new graficas window on every click, using the selected attribute label and the log
     * path. It sets the chart type first and then supplies the value and count lists filled during
     * construction. An attribute that matches none of the four labels leaves the window without
     * data, but each item in lst_graf matches one branch.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        String tipoG = lst_graf.getSelectedItem().toString();
        String claseG = lst_graf1.getSelectedItem().toString();
        graficas mt = new graficas(tipoG, logpath);
        mt.setGrafico(claseG);
        
        // Each branch passes a value list and its matching count list, and the two lists in a pair
        // line up by index.
        if (tipoG.equals("State Codes")) {
            mt.setDatos(codigos, ncod, "State Codes");
        } else if(tipoG.equals("The best download day")) {
            mt.setDatos(dia, ndia, "The best download day");
        } else if(tipoG.equals("Download Page")) {
            mt.setDatos(pagina, npag, "Download Page");
        } else if(tipoG.equals("Client IP")) {
            mt.setDatos(cip, ncip, "Client IP");
        }
        // The window is positioned relative to its own parent before it is shown.
        mt.setLocationRelativeTo(mt.getParent());
        mt.setVisible(true);
    }//GEN-LAST:event_jButton1ActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JComboBox lst_graf;
    private javax.swing.JComboBox lst_graf1;
    private javax.swing.JTextField txt_byte;
    private javax.swing.JTextField txt_client;
    private javax.swing.JTextField txt_cod;
    private javax.swing.JTextField txt_cont;
    private javax.swing.JTextField txt_date;
    private javax.swing.JTextField txt_datef;
    private javax.swing.JTextField txt_day;
    private javax.swing.JTextField txt_log;
    private javax.swing.JTextField txt_pag;
    private javax.swing.JTextField txt_ref;
    // End of variables declaration//GEN-END:variables
    public Image getImage(String classpath) {
        return new ImageIcon(getClass().getResource(classpath)).getImage();
    }
}
