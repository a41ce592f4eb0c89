/*
 * Shows crawled site data as a Swing table and exports the same rows to PDF, plain text or HTML.
 * crear_tabla first walks the page list of sitio_web to count rows and store each page's four link
 * counts. It then fills the String matrix datos and the header array nom_columnas in one of three
 * layouts, picked by the view_ flags. The export listeners are attached in the constructor and
 * read datos, nom_columnas, numero_registros, numero_columnas and the same flags back, so the
 * caller must set the public fields and run crear_tabla before any export. Rows whose first cell
 * holds a fixed underscore string mark group boundaries on screen and in every export.
 */
package polaris2.view;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;

import polaris2.graph.Nodo;
import polaris2.site.enlace;
import polaris2.site.pagina;
import polaris2.site.sitio;

/**
 * Holds its inputs as public fields that a caller fills before calling crear_tabla. The table
 * panel and the export buttons are placed in the window only by crear_tabla, so a frame that has
 * just been constructed shows nothing. Because datos and nom_columnas are kept as fields after the
 * table is built, the export buttons can produce their output later without walking the page list
 * again.
 */
public class tableViewFrame extends JFrame {

    private String urlAbrir = "";
    /**
     * Site whose page list, starting at pagina_inicial and chained through sig_pag, drives both
     * passes of crear_tabla. In the Dijkstra layout it also resolves each route's page numbers to
     * build the ROUTE summary text. crear_tabla writes the per-page link counts num_enlaces_EI2,
     * SI2, EE2 and SE2 back into these pages.
     */
    public sitio sitio_web = null;
    /**
     * Second site, used by the Dijkstra layout to look up each page of a route for that page's own
     * row, so its numeration, URL and score fields are what appear under the route. The route
     * summary text uses sitio_web instead. Both lookups use the returned page directly, so every
     * page number in a route has to be found in both sites.
     */
    public sitio sitio_web2 = null;
    /**
     * Only the four flags of links.conf are read here. ExternalInLinks, InternalInLinks,
     * ExternalOutLinks and InternalOutLinks decide which of each page's four link lists are
     * counted and listed. The same flags gate the counting pass and the filling pass, which keeps
     * the row total equal to the number of rows actually written.
     */
    public Nodo links= null;
    /**
     * Source of the Dijkstra settings: tipo_dijkstra names the value type shown,
     * num_rutas_dijkstra and rutas_dijkstra give the routes, and the source and target pages head
     * the PDF, TXT and HTML exports. It is read only when view_Dijkstra is true.
     */
    public Nodo nodo_dijkstra = null;
    public Nodo n = null;
    /**
     * The four view flags choose the layout. All false gives the general link listing, and
     * view_Dijkstra gives the route listing whatever the others are. Otherwise any mix of
     * view_hits, view_pageRank and view_webLinks adds score columns to the link listing. The
     * exports test the flags again, so they must not change between crear_tabla and an export.
     */
    public boolean view_hits = false;
    public boolean view_pageRank = false;
    public boolean view_webLinks = false;
    public boolean view_Dijkstra = false;
    public int dataProcceshits = 0;
    public int dataProccesPageRank = 0;
    public int dataProccesWebLinker = 0;
    /**
     * Row count of datos. The counting pass in crear_tabla only increments it from its current
     * value, which is 0 on a new frame, while the Dijkstra branch resets it to 0 and recounts by
     * routes. Every export uses it as the upper bound of its row loop.
     */
    public int numero_registros = 0;
    /**
     * Shared cursor for walking a page's singly linked enlace lists through sig_enlace. Each loop
     * reassigns it before use and leaves it null at the end.
     */
    public enlace aux_enlace = null;
    /**
     * Column headers passed to JTable. The HTML export for the non-Dijkstra layouts also prints
     * them as its first table row.
     */
    private String [] nom_columnas;
    /**
     * Width of datos outside the Dijkstra layout: 7 for the general view, and 7 plus the score
     * columns for the score view. The Dijkstra branch leaves it untouched, and its exports use a
     * literal 3 columns instead. The score branch adds to it with +=, so it counts up from
     * whatever value it holds at the call.
     */
    private int numero_columnas = 0;
    /**
     * Table cells, indexed by row and then column and filled in page order. Separator rows hold
     * the html underscore string, summary rows hold a page's counts, and detail rows hold one link
     * each. The exports decode this row pattern purely by position.
     */
    private String [][] datos;
    /**
     * Export buttons. Their listeners are attached by eventos_botones in the constructor, but the
     * buttons are only placed into a panel by crear_tabla.
     */
    private JButton btn_pdf = new JButton("PDF");
    private JButton btn_txt = new JButton("TXT");
    private JButton btn_html = new JButton("HTML");
    /**
     * Sets the title, attaches the export listeners, makes closing the window hide and dispose
     * this frame, and loads the icon. It does not build the table; that needs the public fields
     * set and a call to crear_tabla.
     */
    public tableViewFrame()
    {
        //se ponen los eventos de los botones
        super("Table View");
        eventos_botones();
        // Closing hides and disposes only this frame, releasing its native window resources. The
        // listener does not call System.exit, so the rest of the program keeps running.
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                setVisible(false);
                dispose();
            }
        });

        // The leading slash makes getResource look the image up from the classpath root rather
        // than relative to this class's package.
        setIconImage(getImage("/media/star.png"));
    }
    /**
     * Loads an image from the classpath through ImageIcon, which waits for the image to finish
     * loading, and returns the AWT Image so it can be used as the frame icon.
     */
    public Image getImage(String classpath)
    {
        return (new ImageIcon(this.getClass().getResource(classpath))).getImage();
    }
    /**
     * Opens an empty frame for a quick look. crear_tabla is never called, so no table and no
     * export buttons appear.
     */
    public static void main(String args[])
    {
       tableViewFrame frame = new tableViewFrame();
       frame.pack();
       frame.setVisible(true);
    }

    /**
     * Splits msj on any of the characters in token with StringTokenizer, which skips empty pieces.
     * countTokens sizes the array before the tokens are read. For example "4,,9,15" split on ","
     * gives ["4", "9", "15"], and an empty msj gives an empty array.
     */
    public String [] tokenizar(String msj,String token)
    {
        StringTokenizer st  = new StringTokenizer(msj, token);
        String [] cads = new String[st.countTokens()];
        for (int i = 0; i < cads.length; i++)
        {
            cads[i] =  st.nextToken();
        }
        return cads;
    }

    /**
     * Replaces the five characters that are special in HTML text and attribute values with
     * entities, so page URLs and values print as literal text in the HTML export. Null in gives
     * null out, and PrintStream.print then writes the word null. Example: a<b & 'c' becomes a&lt;b
     * &amp; &#39;c&#39;.
     */
    private static String escaparHtml(String texto)
    {
        if (texto == null)
        {
            return null;
        }
        // Sized to the input length because escaping never shortens the text; longer output just
        // makes the builder grow.
        StringBuilder sb = new StringBuilder(texto.length());
        for (int i = 0; i < texto.length(); i++)
        {
            char c = texto.charAt(i);
            // The text is scanned once and entities are appended without being scanned again, so
            // an input that already holds &amp; becomes &amp;amp; and shows literally in the
            // browser.
            switch (c)
            {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Builds datos and nom_columnas for the layout chosen by the view flags, then adds the table
     * and the export button panel to the content pane; the caller still has to pack and show the
     * frame. A counting pass over sitio_web always runs first. It stores each page's four link
     * counts and sums the rows that the general and score layouts need.
     */
    public void crear_tabla()
    {
        

        // Per-list link counter. It is reset before each of the four lists so that each
        // num_enlaces_*2 field holds only the length of its own list.
        int numero_enlaces = 0;
        //calculando el numero de registros

        pagina aux_pagina = sitio_web.pagina_inicial;
        // Counting pass. Each page needs two rows, a separator and a summary, plus one row per
        // link in every list whose flag is on. Example: with InternalInLinks and ExternalOutLinks
        // on, a page with 3 internal incoming links and 2 external outgoing links adds 2 + 3 + 2 =
        // 7 rows.
        while(aux_pagina!=null)
        {
            numero_registros++;
            numero_registros++;
            // A count field is written only when its flag is on. The summary row and the exports
            // both read these fields, so they see freshly counted values for the lists that are
            // also listed below.
            if (links.conf.ExternalInLinks)
            {
                aux_enlace = aux_pagina.pri_entrantesE;
                numero_enlaces = 0;
                
                while(aux_enlace!=null)
                {
                    numero_registros ++;
                    numero_enlaces++;
                    aux_enlace = aux_enlace.sig_enlace;
                }
                // num_enlaces_EE2 later fills the External In Links column of the summary row. The
                // PDF and TXT exports parse it back to know how many detail rows to consume, so it
                // must equal the number of rows the filling pass writes for this list.
                aux_pagina.num_enlaces_EE2 = numero_enlaces;
            }

            if (links.conf.InternalInLinks)
            {
                aux_enlace = aux_pagina.pri_entrantesI;
                    numero_enlaces = 0;
                while(aux_enlace!=null)
                {
                    numero_registros ++;
                    numero_enlaces++;
                    aux_enlace = aux_enlace.sig_enlace;
                }
                aux_pagina.num_enlaces_EI2 = numero_enlaces;
            }

            if(links.conf.ExternalOutLinks)
            {
                aux_enlace = aux_pagina.pri_salientesE;
                    numero_enlaces = 0;
                while(aux_enlace!=null)
                {
                    numero_registros ++;
                    numero_enlaces++;
                    aux_enlace = aux_enlace.sig_enlace;
                }
                aux_pagina.num_enlaces_SE2 = numero_enlaces;
            }
            if(links.conf.InternalOutLinks)
            {
                aux_enlace = aux_pagina.pri_salientesI;
                    numero_enlaces = 0;
                while(aux_enlace!=null)
                {
                    numero_registros ++;
                    numero_enlaces++;
                    aux_enlace = aux_enlace.sig_enlace;
                }
                aux_pagina.num_enlaces_SI2 = numero_enlaces;
            }
            aux_pagina = aux_pagina.sig_pag;
        }
        //para la vista general
        if(view_Dijkstra==false && view_hits==false && view_pageRank==false && view_webLinks ==false)
        {
            // General layout, seven columns. Each detail row repeats the source page's numeration
            // and URL, puts the linked page's URL in the column of its list type, puts dashes in
            // the other three link columns, and ends with the linked page's numeration.
            nom_columnas = new String[7];
            numero_columnas = 7;
            nom_columnas[0] = "Numeration(Source)";
            nom_columnas[1] = "URL";
            nom_columnas[2] = "Internal In Links";
            nom_columnas[3] = "Internal Out Links";
            nom_columnas[4] = "External In Links";
            nom_columnas[5] = "External Out Links";
            nom_columnas[6] = "Numeration(Target)";

            //inicializar arreglo
            datos = new String[numero_registros][7];
            // pos_fila moves forward once per written row. It ends at the counting pass total when
            // both passes used the same flags.
            int pos_fila = 0;
            aux_pagina = sitio_web.pagina_inicial;

            while(aux_pagina!=null)
            {
                    // Separator row. The text starts with <html>, so Swing renders the cell as
                    // HTML and shows a long rule. Every export detects separators by comparing
                    // column 0 with this exact string, so the literal must stay identical in all
                    // of those places.
                    datos[pos_fila][0] = "<html>_________________________________________________________________________________________________</html>";
                    datos[pos_fila][1] = "<html>_________________________________________________________________________________________________</html>";
                    datos[pos_fila][2] = "<html>_________________________________________________________________________________________________</html>";
                    datos[pos_fila][3] = "<html>_________________________________________________________________________________________________</html>";
                    datos[pos_fila][4] = "<html>_________________________________________________________________________________________________</html>";
                    datos[pos_fila][5] = "<html>_________________________________________________________________________________________________</html>";
                    datos[pos_fila][6] = "<html>_________________________________________________________________________________________________</html>";
                    pos_fila++;
                // Summary row. The four counts go in the order internal in, internal out, external
                // in, external out, which is both the header order and the order in which the PDF
                // and TXT exports read columns 2 to 5.
                datos[pos_fila][0] = aux_pagina.numeracion;
                datos[pos_fila][1] = aux_pagina.url_pagina;
                datos[pos_fila][2] = String.valueOf(aux_pagina.num_enlaces_EI2);
                datos[pos_fila][3] = String.valueOf(aux_pagina.num_enlaces_SI2);
                datos[pos_fila][4] = String.valueOf(aux_pagina.num_enlaces_EE2);
                datos[pos_fila][5] = String.valueOf(aux_pagina.num_enlaces_SE2);

                 // A dash in the target column marks this as the page's summary row rather than a
                 // link row.
                 datos[pos_fila][6] = "-";

                pos_fila++;

                //enlaces internos entrante
                if(links.conf.InternalInLinks)
                {
                    // Detail groups are written in the fixed order internal in, internal out,
                    // external in, external out. The PDF and TXT exports consume them in that same
                    // order using the counts in the summary row, so reordering these blocks breaks
                    // the exports.
                    aux_enlace = aux_pagina.pri_entrantesI;
                    while(aux_enlace!=null)
                    {
                        datos[pos_fila][0] = aux_pagina.numeracion;
                        datos[pos_fila][1] = aux_pagina.url_pagina;
                        // The link's destino page supplies the URL here and the numeration in the
                        // last column. This holds for incoming and outgoing lists alike.
                        datos[pos_fila][2] = aux_enlace.destino.url_pagina;
                        datos[pos_fila][3] = "-";
                        datos[pos_fila][4] = "-";
                        datos[pos_fila][5] = "-";
                        datos[pos_fila][6] = aux_enlace.destino.numeracion;
                        pos_fila++;
                        aux_enlace = aux_enlace.sig_enlace;
                    }
                }

                //enlaces internos saliente
                if(links.conf.InternalOutLinks)
                {
                    aux_enlace = aux_pagina.pri_salientesI;
                    while(aux_enlace!=null)
                    {
                        datos[pos_fila][0] = aux_pagina.numeracion;
                        datos[pos_fila][1] = aux_pagina.url_pagina;
                        datos[pos_fila][2] = "-";
                        datos[pos_fila][3] = aux_enlace.destino.url_pagina;
                        datos[pos_fila][4] = "-";
                        datos[pos_fila][5] = "-";
                        datos[pos_fila][6] = aux_enlace.destino.numeracion;
                        pos_fila++;
                        aux_enlace = aux_enlace.sig_enlace;
                    }
                }

                //enlaces externos entrante
                if(links.conf.ExternalInLinks)
                {
                    aux_enlace = aux_pagina.pri_entrantesE;
                    while(aux_enlace!=null)
                    {
                        datos[pos_fila][0] = aux_pagina.numeracion;
                        datos[pos_fila][1] = aux_pagina.url_pagina;
                        datos[pos_fila][2] = "-";
                        datos[pos_fila][3] = "-";
                        datos[pos_fila][4] = aux_enlace.destino.url_pagina;
                        datos[pos_fila][5] = "-";
                        datos[pos_fila][6] = aux_enlace.destino.numeracion;
                        pos_fila++;
                        aux_enlace = aux_enlace.sig_enlace;
                    }
                 }

                //enlaces externo saliente
                if(links.conf.ExternalOutLinks)
                {
                    aux_enlace = aux_pagina.pri_salientesE;
                    while(aux_enlace!=null)
                    {
                        datos[pos_fila][0] = aux_pagina.numeracion;
                        datos[pos_fila][1] = aux_pagina.url_pagina;
                        datos[pos_fila][2] = "-";
                        datos[pos_fila][3] = "-";
                        datos[pos_fila][4] = "-";
                        datos[pos_fila][5] = aux_enlace.destino.url_pagina;
                        datos[pos_fila][6] = aux_enlace.destino.numeracion;
                        pos_fila++;
                        aux_enlace = aux_enlace.sig_enlace;
                    }
                }
                // Next page. The loop ends when sig_pag is null, so a site without pages adds no
                // rows.
                aux_pagina = aux_pagina.sig_pag;
            }
            //si la busqueda es DIJKSTRA
        }
        else if(view_Dijkstra==true)
        {
            // Dijkstra layout, three columns, with the third header naming the value type from
            // conf. The row total from the counting pass is discarded and recomputed from the
            // routes.
            String tipo_dijkstra = nodo_dijkstra.conf.tipo_dijkstra;
            double valor = 0;
           //colocar nombre de columnas
            nom_columnas = new String[3];
            nom_columnas[0] = "Numeration";
            nom_columnas[1] = "URL";
            nom_columnas[2] = "Value "+tipo_dijkstra;
            // Reset because each route takes a separator, a ROUTE header and one row per page on
            // the route. Example: a route listed as "4,9,15" takes 2 + 3 = 5 rows, and two such
            // routes take 10.
            numero_registros = 0;
            int numero_rutas = nodo_dijkstra.conf.num_rutas_dijkstra;
            //calcular longitud de arreglo de datos
             for(int  a = 0; a<numero_rutas;a++)
             {
                numero_registros++;
                numero_registros++;
                // Column 0 of each rutas_dijkstra entry is a comma-separated list of page numbers.
                // Column 2 holds the route's total value as text.
                String [] paginas_ruta = tokenizar(nodo_dijkstra.conf.rutas_dijkstra[a][0],",") ;
                 numero_registros += paginas_ruta.length;
             }
             datos = new String[numero_registros][3];
             //inicializando valores
             int pos_fila = 0;
            // Filling pass per route: a separator, then the ROUTE header row at pos_fila, then
            // each page row, written after pos_fila moves forward.
            for(int a = 0; a<numero_rutas;a++)
            {
                datos[pos_fila][0] =  "<html>_________________________________________________________________________________________________</html>";
                datos[pos_fila][1] =  "<html>_________________________________________________________________________________________________</html>";
                datos[pos_fila][2] =  "<html>_________________________________________________________________________________________________</html>";
                pos_fila++;
                String salida = "";

                String [] paginas_ruta = tokenizar(nodo_dijkstra.conf.rutas_dijkstra[a][0],",") ;
                for(int b = 0; b<paginas_ruta.length;b++)
                {
                    // Each page number is parsed with Integer.parseInt, so a non-numeric entry
                    // throws NumberFormatException out of crear_tabla. The page's numeration is
                    // appended in brackets, giving header text such as " [a]   [b]  " for a
                    // two-page route.
                    pagina p =sitio_web.buscar_pagina(Integer.parseInt(paginas_ruta[b]));
                    salida = salida+ " ["+p.numeracion+"]  ";
                }
                datos[pos_fila][0] = "ROUTE # " + String.valueOf(a+1);
                datos[pos_fila][1] = salida;
                // For the Links type the stored total is negated and truncated to int before
                // display, so "-3.0" shows as 3. Other types show the stored text unchanged.
                if(tipo_dijkstra.compareTo("Links")==0)
                {
                    valor = Double.parseDouble(nodo_dijkstra.conf.rutas_dijkstra[a][2]);
                    valor = valor*(-1);
                    datos[pos_fila][2] = String.valueOf((int)valor);
                }
                else
                {
                    datos[pos_fila][2] = nodo_dijkstra.conf.rutas_dijkstra[a][2];
                }
                // pos_fila moves before each write because it still points at the header row. The
                // pos_fila++ after this loop then steps past the last page row to the next route's
                // separator.
                for(int b = 0; b<paginas_ruta.length;b++)
                {
                    pos_fila++;
                    pagina p =sitio_web2.buscar_pagina(Integer.parseInt(paginas_ruta[b]));
                    datos[pos_fila][0] = p.numeracion;
                    datos[pos_fila][1] = p.url_pagina;
                    // Per-page value. With the Links type each page shows 1. Otherwise the score
                    // field named by tipo_dijkstra is shown, and for a type matching none of the
                    // four names the cell stays null.
                    if(tipo_dijkstra.compareTo("Links")==0)
                    {
                        datos[pos_fila][2] = "1";
                    }
                    else
                    {
                        if(tipo_dijkstra.compareTo("HITS AUTORITY")==0)
                          datos[pos_fila][2] =  String.valueOf(p.ValueHitsAutority);
                        if(tipo_dijkstra.compareTo("HITS HUB")==0)
                          datos[pos_fila][2] = String.valueOf(p.ValueHitsHUB);
                        if(tipo_dijkstra.compareTo("Web Linker")==0)
                          datos[pos_fila][2] = String.valueOf(p.ValueVisit);
                        if(tipo_dijkstra.compareTo("Page Rank")==0)
                          datos[pos_fila][2] = String.valueOf(p.ValuePageRank);
                    }
                }
                pos_fila++;
            }
        }
        //vista con HITS, Page Rank o Web Linker
        else
        {
            // Score layout. It matches the general one, but each row also carries the chosen
            // scores for the source page after its URL and for the target page after the target
            // numeration.
            int pos_fila = 0;
            int pos_columna = 0;
            // Seven base columns (source numeration and URL, four link columns, target
            // numeration), plus 4 for HITS (authority and hub for both source and target), 2 for
            // Page Rank and 2 for Web Linker. Example with all three on: 7 + 4 + 2 + 2 = 15
            // columns.
            numero_columnas +=7;
            if(view_hits)
                numero_columnas +=4;
            if(view_pageRank)
                numero_columnas +=2;
            if(view_webLinks)
                numero_columnas +=2;
            //inicializar columnas
            nom_columnas = new String[numero_columnas];
            pos_columna = 0;
            // Headers follow the exact order used by the row writers below: source block, four
            // link columns, target numeration, target scores. The PDF and TXT exports find each
            // cell by counting the enabled source scores, so this order has to stay in step with
            // them.
            nom_columnas[pos_columna] = "Numeration(source)";
            pos_columna++;
            nom_columnas[pos_columna] = "URL (source)";
                pos_columna++;
            if(view_hits)
            {
                nom_columnas[pos_columna] = "HITS (Authority)(source)";
                pos_columna++;
                nom_columnas[pos_columna] = "HITS (HUB)(source)";
                pos_columna++;
            }
            if(view_pageRank)
            {
                nom_columnas[pos_columna] = "Page Rank(source)";
                pos_columna++;
            }
            if(view_webLinks)
            {
                nom_columnas[pos_columna] = "Web Linker(source)";
                pos_columna++;
            }
            nom_columnas[pos_columna] = "Internal In Links(Target)";
            pos_columna++;
            nom_columnas[pos_columna] = "Internal Out Links(Target)";
            pos_columna++;
            nom_columnas[pos_columna] = "External In Links(Target)";
            pos_columna++;
            nom_columnas[pos_columna] = "External Out Links(Target)";
            pos_columna++;
            nom_columnas[pos_columna] = "Numeration(Target)";
            pos_columna++;
            if(view_hits)
            {
                nom_columnas[pos_columna] = "HITS (Authority)(Target)";
                pos_columna++;
                nom_columnas[pos_columna] = "HITS (HUB)(Target)";
                pos_columna++;
            }
            if(view_pageRank)
            {
                nom_columnas[pos_columna] = "Page Rank (Target)";
                pos_columna++;
            }
            if(view_webLinks)
            {
                nom_columnas[pos_columna] = "Web Linker(Target)";
                pos_columna++;
            }
            //creando datos
            datos = new String[numero_registros][numero_columnas];
            aux_pagina = sitio_web.pagina_inicial;
            while(aux_pagina!=null)
            {

                //el simbolo visible es el que se desea obtener
                 for(int j =0; j<numero_columnas;j++)
                 {
                    datos[pos_fila][j] = "<html>_________________________________________________________________________________________________</html>";
                 }
                pos_fila++;
                pos_columna = 0;
                // Summary row. pos_columna is reset and then advanced after each cell, so the
                // optional score cells push the later cells to the right.
                datos[pos_fila][pos_columna] = aux_pagina.numeracion;
                pos_columna++;
                datos[pos_fila][pos_columna] = aux_pagina.url_pagina;
                pos_columna++;
                if(view_hits)
                {
                    datos[pos_fila][pos_columna] = String.valueOf(aux_pagina.ValueHitsAutority);
                    pos_columna++;
                    datos[pos_fila][pos_columna] = String.valueOf(aux_pagina.ValueHitsHUB);
                    pos_columna++;
                }
                if(view_pageRank)
                {
                    datos[pos_fila][pos_columna] = String.valueOf(aux_pagina.ValuePageRank);
                    pos_columna++;
                }
                //si se selecciono web Linker
                if(view_webLinks)
                {
                       datos[pos_fila][pos_columna] = String.valueOf(aux_pagina.ValueVisit);
                       pos_columna++;
                }
                // The counts sit right after the optional source scores, at column 2 plus the
                // number of enabled source score columns. The exports compute that same offset as
                // desplazar.
                datos[pos_fila][pos_columna] = String.valueOf(aux_pagina.num_enlaces_EI2);
                pos_columna++;
                datos[pos_fila][pos_columna] = String.valueOf(aux_pagina.num_enlaces_SI2);
                pos_columna++;
                datos[pos_fila][pos_columna] = String.valueOf(aux_pagina.num_enlaces_EE2);
                pos_columna++;
                datos[pos_fila][pos_columna] = String.valueOf(aux_pagina.num_enlaces_SE2);
                pos_columna++;
                // In the summary row the target numeration column repeats the page's own
                // numeration, and the target score cells are dashes.
                datos[pos_fila][pos_columna] = aux_pagina.numeracion;
                pos_columna++;
                 if(view_hits)
                {
                    datos[pos_fila][pos_columna] = "-";
                    pos_columna++;
                    datos[pos_fila][pos_columna] = "-";
                    pos_columna++;
                }
                if(view_pageRank)
                {
                    datos[pos_fila][pos_columna] = "-";
                    pos_columna++;
                }
                //si se selecciono web Linker
                if(view_webLinks)
                {
                        datos[pos_fila][pos_columna] = "-";
                        pos_columna++;
                }
                pos_fila++;

                //enlaces internos entrante
                if(links.conf.InternalInLinks)
                {
                    // Each detail row repeats the source page's scores and appends the linked
                    // page's scores, so one row shows both ends of the link.
                    aux_enlace = aux_pagina.pri_entrantesI;
                    while(aux_enlace!=null)
                    {
                        pos_columna = 0;
                        datos[pos_fila][pos_columna] = aux_pagina.numeracion;
                         pos_columna++;
                        datos[pos_fila][pos_columna] = aux_pagina.url_pagina;
                        pos_columna++;
                        if(view_hits)
                        {
                            datos[pos_fila][pos_columna] = String.valueOf(aux_pagina.ValueHitsAutority);
                            pos_columna++;
                            datos[pos_fila][pos_columna] = String.valueOf(aux_pagina.ValueHitsHUB);
                            pos_columna++;
                        }
                        if(view_pageRank)
                        {
                            datos[pos_fila][pos_columna] = String.valueOf(aux_pagina.ValuePageRank);
                            pos_columna++;
                        }
                        //si se selecciono web Linker
                        if(view_webLinks)
                        {
                               datos[pos_fila][pos_columna] = String.valueOf(aux_pagina.ValueVisit);
                               pos_columna++;
                        }

                        // Internal incoming: the linked URL goes in the first link column, with
                        // dashes in the other three.
                        datos[pos_fila][pos_columna] = aux_enlace.destino.url_pagina;
                        pos_columna++;
                        datos[pos_fila][pos_columna] = "-";
                        pos_columna++;
                        datos[pos_fila][pos_columna] = "-";
                        pos_columna++;
                        datos[pos_fila][pos_columna] = "-";
                        pos_columna++;
                        datos[pos_fila][pos_columna] = aux_enlace.destino.numeracion;
                        pos_columna++;
                        if(view_hits)
                        {
                            datos[pos_fila][pos_columna] = String.valueOf(aux_enlace.destino.ValueHitsAutority);
                            pos_columna++;
                            datos[pos_fila][pos_columna] =  String.valueOf(aux_enlace.destino.ValueHitsHUB);
                            pos_columna++;
                        }
                        if(view_pageRank)
                        {
                            datos[pos_fila][pos_columna] =  String.valueOf(aux_enlace.destino.ValuePageRank);
                            pos_columna++;
                        }
                        //si se selecciono web Linker
                        if(view_webLinks)
                        {
                               datos[pos_fila][pos_columna] =  String.valueOf(aux_enlace.destino.ValueVisit);
                               pos_columna++;
                        }

                        pos_fila++;
                        aux_enlace = aux_enlace.sig_enlace;
                    }
                }

                //enlaces internos saliente
                if(links.conf.InternalOutLinks)
                {
                    // Internal outgoing: same row layout, with the linked URL in the second link
                    // column.
                    aux_enlace = aux_pagina.pri_salientesI;
                    while(aux_enlace!=null)
                    {
                        pos_columna = 0;
                         datos[pos_fila][pos_columna] = aux_pagina.numeracion;
                         pos_columna++;
                        datos[pos_fila][pos_columna] = aux_pagina.url_pagina;
                        pos_columna++;
                        if(view_hits)
                        {
                            datos[pos_fila][pos_columna] = String.valueOf(aux_pagina.ValueHitsAutority);
                            pos_columna++;
                            datos[pos_fila][pos_columna] = String.valueOf(aux_pagina.ValueHitsHUB);
                            pos_columna++;
                        }
                        if(view_pageRank)
                        {
                            datos[pos_fila][pos_columna] = String.valueOf(aux_pagina.ValuePageRank);
                            pos_columna++;
                        }
                        //si se selecciono web Linker
                        if(view_webLinks)
                        {
                               datos[pos_fila][pos_columna] = String.valueOf(aux_pagina.ValueVisit);
                               pos_columna++;
                        }

                        datos[pos_fila][pos_columna] = "-";
                        pos_columna++;
                         datos[pos_fila][pos_columna] = aux_enlace.destino.url_pagina;
                         pos_columna++;
                        datos[pos_fila][pos_columna] = "-";
                        pos_columna++;
                        datos[pos_fila][pos_columna] = "-";
                        pos_columna++;
                        datos[pos_fila][pos_columna] = aux_enlace.destino.numeracion;
                        pos_columna++;
                        if(view_hits)
                        {
                            datos[pos_fila][pos_columna] = String.valueOf(aux_enlace.destino.ValueHitsAutority);
                            pos_columna++;
                            datos[pos_fila][pos_columna] =  String.valueOf(aux_enlace.destino.ValueHitsHUB);
                            pos_columna++;
                        }
                        if(view_pageRank)
                        {
                            datos[pos_fila][pos_columna] =  String.valueOf(aux_enlace.destino.ValuePageRank);
                            pos_columna++;
                        }

                        //si se selecciono web Linker
                        if(view_webLinks)
                        {
                               datos[pos_fila][pos_columna] =  String.valueOf(aux_enlace.destino.ValueVisit);
                               pos_columna++;
                        }
                        pos_fila++;
                        aux_enlace = aux_enlace.sig_enlace;
                    }
                }

                //enlaces externos entrante
                if(links.conf.ExternalInLinks)
                {
                    // External incoming: the linked URL goes in the third link column.
                    aux_enlace = aux_pagina.pri_entrantesE;
                    while(aux_enlace!=null)
                    {
                        pos_columna = 0;
                        datos[pos_fila][pos_columna] = aux_pagina.numeracion;
                        pos_columna++;
                        datos[pos_fila][pos_columna] = aux_pagina.url_pagina;
                        pos_columna++;
                        if(view_hits)
                        {
                            datos[pos_fila][pos_columna] = String.valueOf(aux_pagina.ValueHitsAutority);
                            pos_columna++;
                            datos[pos_fila][pos_columna] = String.valueOf(aux_pagina.ValueHitsHUB);
                            pos_columna++;
                        }
                        if(view_pageRank)
                        {
                            datos[pos_fila][pos_columna] = String.valueOf(aux_pagina.ValuePageRank);
                            pos_columna++;
                        }
                        //si se selecciono web Linker
                        if(view_webLinks)
                        {
                               datos[pos_fila][pos_columna] = String.valueOf(aux_pagina.ValueVisit);
                               pos_columna++;
                        }
                        datos[pos_fila][pos_columna] = "-";
                        pos_columna++;
                        datos[pos_fila][pos_columna] = "-";
                        pos_columna++;
                        datos[pos_fila][pos_columna] = aux_enlace.destino.url_pagina;
                        pos_columna++;
                        datos[pos_fila][pos_columna] = "-";
                        pos_columna++;
                        datos[pos_fila][pos_columna] = aux_enlace.destino.numeracion;
                        pos_columna++;
                        if(view_hits)
                        {
                            datos[pos_fila][pos_columna] = String.valueOf(aux_enlace.destino.ValueHitsAutority);
                            pos_columna++;
                            datos[pos_fila][pos_columna] =  String.valueOf(aux_enlace.destino.ValueHitsHUB);
                            pos_columna++;
                        }
                        if(view_pageRank)
                        {
                            datos[pos_fila][pos_columna] =  String.valueOf(aux_enlace.destino.ValuePageRank);
                            pos_columna++;
                        }
                        //si se selecciono web Linker
                        if(view_webLinks)
                        {
                               datos[pos_fila][pos_columna] =  String.valueOf(aux_enlace.destino.ValueVisit);
                               pos_columna++;
                        }
                        pos_fila++;
                        aux_enlace = aux_enlace.sig_enlace;
                    }
                 }

                //enlaces externo saliente
                if(links.conf.ExternalOutLinks)
                {
                    // External outgoing: the linked URL goes in the fourth link column.
                    aux_enlace = aux_pagina.pri_salientesE;
                    while(aux_enlace!=null)
                    {
                        pos_columna = 0;
                         datos[pos_fila][pos_columna] = aux_pagina.numeracion;
                        pos_columna++;
                        datos[pos_fila][pos_columna] = aux_pagina.url_pagina;
                        pos_columna++;
                        if(view_hits)
                        {
                            datos[pos_fila][pos_columna] = String.valueOf(aux_pagina.ValueHitsAutority);
                            pos_columna++;
                            datos[pos_fila][pos_columna] = String.valueOf(aux_pagina.ValueHitsHUB);
                            pos_columna++;
                        }
                        if(view_pageRank)
                        {
                            datos[pos_fila][pos_columna] = String.valueOf(aux_pagina.ValuePageRank);
                            pos_columna++;
                        }
                        //si se selecciono web Linker
                        if(view_webLinks)
                        {
                               datos[pos_fila][pos_columna] = String.valueOf(aux_pagina.ValueVisit);
                               pos_columna++;
                        }

                        datos[pos_fila][pos_columna] = "-";
                        pos_columna++;
                        datos[pos_fila][pos_columna] = "-";
                        pos_columna++;
                        datos[pos_fila][pos_columna] = "-";
                        pos_columna++;
                        datos[pos_fila][pos_columna] = aux_enlace.destino.url_pagina;
                        pos_columna++;
                        datos[pos_fila][pos_columna] = aux_enlace.destino.numeracion;
                        pos_columna++;
                        if(view_hits)
                        {
                            datos[pos_fila][pos_columna] = String.valueOf(aux_enlace.destino.ValueHitsAutority);
                            pos_columna++;
                            datos[pos_fila][pos_columna] =  String.valueOf(aux_enlace.destino.ValueHitsHUB);
                            pos_columna++;
                        }
                        if(view_pageRank)
                        {
                            datos[pos_fila][pos_columna] =  String.valueOf(aux_enlace.destino.ValuePageRank);
                            pos_columna++;
                        }
                        //si se selecciono web Linker
                        if(view_webLinks)
                        {
                               datos[pos_fila][pos_columna] =  String.valueOf(aux_enlace.destino.ValueVisit);
                               pos_columna++;
                        }
                        pos_fila++;
                        aux_enlace = aux_enlace.sig_enlace;
                    }
                }

                aux_pagina = aux_pagina.sig_pag;
            }
        }

        //crear la tabla
        JPanel principal = new JPanel(new BorderLayout(10, 10));
        // Layout: a titled outer panel with the export buttons at the top and the scrolling table
        // in the center.
        JPanel panel_botones = new JPanel(new BorderLayout(10, 10));
        JPanel panel_tabla = new JPanel(new BorderLayout(10, 10));
        JPanel grid_botones = new JPanel(new FlowLayout(FlowLayout.LEFT));
        principal.setBorder(new TitledBorder("Table View"));
        panel_tabla.setBorder(new TitledBorder("Data"));
        panel_botones.setBorder(new TitledBorder("Export to:"));
        // The table is built from the arrays as they stand now. Separator cells show as rules
        // because their text starts with <html>.
        JTable table = new JTable(datos,nom_columnas);
             grid_botones.add(btn_txt);
        grid_botones.add(btn_pdf);
        grid_botones.add(btn_html);

        
        JScrollPane scrollPane = new JScrollPane(table);
        // Minimum size on the data panel only; the frame's own size is not set here.
        panel_tabla.setMinimumSize(new Dimension(2000,2000));
        panel_tabla.add(scrollPane, BorderLayout.CENTER);
        panel_botones.add(grid_botones,BorderLayout.CENTER);
        principal.add(panel_botones,BorderLayout.NORTH);
        principal.add(panel_tabla,BorderLayout.CENTER);

        // Added to the center of the frame's content pane. Nothing here packs or shows the frame.
        this.getContentPane().add(principal,BorderLayout.CENTER);
    }

    //para los eventos de los botones
    private void eventos_botones()
    {
        // PDF export. It asks for a path, adds .pdf when missing and confirms before overwriting.
        // It then uses iText to write either the route listing or, for the other layouts, a nested
        // text listing per page.
        btn_pdf.addActionListener(new ActionListener()
              {
                   public void actionPerformed(ActionEvent e)
                   {
                        JFileChooser fc = new JFileChooser();
                        fc.setDialogTitle("Save PDF file");

                           boolean guardar = true;
                        // 0 is JFileChooser.APPROVE_OPTION. Cancelling or closing the dialog skips
                        // the export entirely.
                        if(0== fc.showSaveDialog(null))
                        {
                             //guardar el archivo
                            String ruta = fc.getSelectedFile().getPath();
                            fc.getSelectedFile().getName();
                            // The suffix is added when .pdf appears nowhere in the path, so report
                            // becomes report.pdf while report.pdf is kept as typed.
                            if(ruta.indexOf(".pdf", 0)==-1)
                            {
                                ruta+=".pdf";
                            }
                            File fFile = new File(ruta);
                            if(fFile.exists())
                            {
                                // 0 is JOptionPane.YES_OPTION. No, or closing the dialog, clears
                                // guardar, and nothing is written.
                                int confirmado = JOptionPane.showConfirmDialog(null, "This file exists, do you want replace?","CONFIRMATION",JOptionPane.YES_NO_OPTION);
                                if(0!=confirmado)
                                {
                                    guardar = false;
                                }
                            }
                        try
                           {
                               //si es 0 presiono guardar
                               if(guardar)
                              {
                                // PdfWriter.getInstance binds the document to the stream, and open
                                // must come before any add.
                                OutputStream file = new FileOutputStream(new File(ruta));
                                Document document = new Document();
                                PdfWriter.getInstance(document, file);

                                //Abrimos el archivo
                                document.open();
                                int entrantesI = 0;
                                int salientesI = 0;
                                int entrantesE = 0;
                                int salientesE = 0;
                                int desplazar = 0;

                                String texto = "";
                                //vista dijkstra
                                if(view_Dijkstra==true)
                                {
                                     // Dijkstra PDF: a blue rule, the source and target pages from
                                     // conf under red headings, then every row of datos.
                                     texto = "_____________________________________________________________________";
                                     document.add( new Paragraph(texto,FontFactory.getFont("arial", 12, Font.BOLD, Color.BLUE)) );

                                     //cabeceras
                                     texto = "SOURCE: ";
                                     document.add( new Paragraph(texto,FontFactory.getFont("arial", 12, Font.BOLD, Color.RED)) );
                                     texto = "  "+nodo_dijkstra.conf.source.numeracion;
                                     document.add( new Paragraph(texto) );
                                     texto = "  "+nodo_dijkstra.conf.source.url_pagina;
                                     document.add( new Paragraph(texto) );


                                     texto = "TARGET PAGE: ";
                                     document.add( new Paragraph(texto,FontFactory.getFont("arial", 12, Font.BOLD, Color.RED)) );
                                     texto = "  "+nodo_dijkstra.conf.target.numeracion;
                                     document.add( new Paragraph(texto) );
                                     texto = "  "+nodo_dijkstra.conf.target.url_pagina;
                                     document.add( new Paragraph(texto) );

                                     texto = "";
                                     document.add( new Paragraph(texto) );
                                     // Separator rows become blue rules. Every other row,
                                     // including the ROUTE header whose middle cell holds the
                                     // bracketed summary, becomes one paragraph with all three
                                     // cells.
                                     for(int i = 0 ;i < numero_registros; i++)
                                     {
                                        //descartamos o realizamos la asignacion
                                        if(datos[i][0].compareTo("<html>_________________________________________________________________________________________________</html>")==0)
                                        {
                                                          //imprimir guiones indicando la separacion entre los demas iguales
                                            texto = "_____________________________________________________________________";
                                            document.add( new Paragraph(texto,FontFactory.getFont("arial", 12, Font.BOLD, Color.BLUE)) );
                                        }
                                        else
                                        {
                                            texto = "          "+datos[i][0]+"  ";
                                            texto += datos[i][1]+"  ";
                                            texto +=" Value "+nodo_dijkstra.conf.tipo_dijkstra+": "+datos[i][2] ;
                                            
                                            document.add( new Paragraph(texto) );
                                        }

                                    }
                                }
                                //vista general
                                else
                                {
                                    // Non-Dijkstra PDF. The loop index i is moved by hand through
                                    // each page group. A separator moves i to the summary row, the
                                    // summary's counts say how many detail rows follow in each of
                                    // the four groups, and each detail row is consumed with i++.
                                    // The loop's own i++ then lands on the next separator.
                                    for(int i = 0 ;i < numero_registros; i++)
                                    {
                                        //descartamos o realizamos la asignacion
                                        if(datos[i][0].compareTo("<html>_________________________________________________________________________________________________</html>")==0)
                                        {
                                              //imprimir guiones indicando la separacion entre los demas iguales
                                            texto = "_____________________________________________________________________";
                                            document.add( new Paragraph(texto,FontFactory.getFont("arial", 12, Font.BOLD, Color.BLUE)) );
                                            // Skips from the separator to the page's summary row,
                                            // which the following lines print.
                                            i++;
                                        }
                                        //presentacion de URL
                                        texto = "URL SOURCE: "+datos[i][1];
                                        document.add( new Paragraph(texto,FontFactory.getFont("arial", 12, Font.BOLD, Color.GREEN)) );
                                        //presentacion de numeracion
                                        texto = "NUMERATION: "+datos[i][0];
                                        document.add( new Paragraph(texto,FontFactory.getFont("arial", 12, Font.BOLD, Color.GREEN)) );
                                        //presentacion HITS AUTHORITY y HITS HUB
                                        desplazar = 0;
                                        if(view_hits)
                                        {
                                            desplazar++;
                                            texto = "HITS AUTHORITY: "+datos[i][1+desplazar];
                                            document.add( new Paragraph(texto) );
                                            desplazar++;
                                            texto = "HITS HUB      : "+datos[i][1+desplazar];
                                            document.add( new Paragraph(texto) );
                                        }
                                        if(view_pageRank)
                                        {
                                            desplazar++;
                                            texto = "PAGE RANK     : "+datos[i][1+desplazar];
                                            document.add( new Paragraph(texto) );
                                        }
                                        //si se selecciono web Linker
                                        if(view_webLinks)
                                        {
                                            desplazar++;
                                               texto = "WEB LINKS     : "+datos[i][1+desplazar];
                                               document.add( new Paragraph(texto) );
                                        }

                                        //tomando valores
                                        entrantesI = Integer.valueOf(datos[i][2+desplazar]).intValue();
                                        // The counts are parsed from the summary row.
                                        // Integer.valueOf throws NumberFormatException on
                                        // non-numeric text, which ends the export in the catch
                                        // below.
                                        salientesI = Integer.valueOf(datos[i][3+desplazar]).intValue();
                                        entrantesE = Integer.valueOf(datos[i][4+desplazar]).intValue();
                                        salientesE = Integer.valueOf(datos[i][5+desplazar]).intValue();
                                        //enlaces entrantes internos
                                        if(entrantesI!=0)
                                        {
                                            texto = "     Internal In Links:";
                                            document.add( new Paragraph(texto,FontFactory.getFont("arial", 12, Font.BOLD, Color.RED)) );
                                            // One detail row per counted link. i++ comes first, so
                                            // the row read is the one after the summary or after
                                            // the previous link.
                                            for(int j = 0; j< entrantesI;j++)
                                            {
                                                i++;
                                                // The target numeration is at 6 + desplazar, and the
                                                // linked URL is in this group's column, here 2 +
                                                // desplazar.
                                                texto = "          ["+datos[i][6+desplazar]+"] "+datos[i][2+desplazar];
                                                document.add( new Paragraph(texto) );

                                                // desplazar2 walks the enabled target score columns.
                                                // They follow the target numeration in the same
                                                // HITS, Page Rank, Web Linker order as the source
                                                // scores.
                                                int desplazar2 = 0;
                                                if(view_hits)
                                                {
                                                    desplazar2++;
                                                    texto = "               HITS AUTHORITY: "+datos[i][6+desplazar+desplazar2];
                                                    document.add( new Paragraph(texto) );
                                                    desplazar2++;
                                                    texto = "               HITS HUB      : "+datos[i][6+desplazar+desplazar2];
                                                    document.add( new Paragraph(texto) );
                                                }
                                                if(view_pageRank)
                                                {
                                                    desplazar2++;
                                                    texto = "               PAGE RANK     : "+datos[i][6+desplazar+desplazar2];
                                                    document.add( new Paragraph(texto) );
                                                }
                                                //si se selecciono web Linker
                                                if(view_webLinks)
                                                {
                                                       desplazar2++;
                                                       texto = "               WEB LINKS     : "+datos[i][6+desplazar+desplazar2];
                                                       document.add( new Paragraph(texto) );
                                                }
                                            }
                                        }
                                        //enlaces salientes internos
                                        if(salientesI!=0)
                                        {
                                            // Internal outgoing links: the URL is read at 3 +
                                            // desplazar.
                                            texto = "     Internal Out Links:";
                                            document.add( new Paragraph(texto,FontFactory.getFont("arial", 12, Font.BOLD, Color.RED)) );
                                            for(int j = 0; j< salientesI;j++)
                                            {
                                                i++;
                                                texto = "          ["+datos[i][6+desplazar]+"] "+datos[i][3+desplazar];
                                                document.add( new Paragraph(texto) );

                                                int desplazar2 = 0;
                                                if(view_hits)
                                                {
                                                    desplazar2++;
                                                    texto = "               HITS AUTHORITY: "+datos[i][6+desplazar+desplazar2];
                                                    document.add( new Paragraph(texto) );
                                                    desplazar2++;
                                                    texto = "               HITS HUB      : "+datos[i][6+desplazar+desplazar2];
                                                    document.add( new Paragraph(texto) );
                                                }
                                                if(view_pageRank)
                                                {
                                                    desplazar2++;
                                                    texto = "               PAGE RANK     : "+datos[i][6+desplazar+desplazar2];
                                                    document.add( new Paragraph(texto) );
                                                }
                                                //si se selecciono web Linker
                                                if(view_webLinks)
                                                {
                                                       desplazar2++;
                                                       texto = "               WEB LINKS     : "+datos[i][6+desplazar+desplazar2];
                                                       document.add( new Paragraph(texto) );
                                                }
                                            }
                                        }
                                        //enlances entrantes externos
                                        if(entrantesE!=0)
                                        {
                                            // External incoming links: the URL is read at 4 +
                                            // desplazar.
                                            texto = "     External In Links:";
                                            document.add( new Paragraph(texto,FontFactory.getFont("arial", 12, Font.BOLD, Color.RED)) );
                                            for(int j = 0; j< entrantesE;j++)
                                            {
                                                i++;
                                                texto = "          ["+datos[i][6+desplazar]+"] "+datos[i][4+desplazar];
                                                document.add( new Paragraph(texto) );

                                                int desplazar2 = 0;
                                                if(view_hits)
                                                {
                                                    desplazar2++;
                                                    texto = "               HITS AUTHORITY: "+datos[i][6+desplazar+desplazar2];
                                                    document.add( new Paragraph(texto) );
                                                    desplazar2++;
                                                    texto = "               HITS HUB      : "+datos[i][6+desplazar+desplazar2];
                                                    document.add( new Paragraph(texto) );
                                                }
                                                if(view_pageRank)
                                                {
                                                    desplazar2++;
                                                    texto = "               PAGE RANK     : "+datos[i][6+desplazar+desplazar2];
                                                    document.add( new Paragraph(texto) );
                                                }
                                                //si se selecciono web Linker
                                                if(view_webLinks)
                                                {
                                                       desplazar2++;
                                                       texto = "               WEB LINKS     : "+datos[i][6+desplazar+desplazar2];
                                                       document.add( new Paragraph(texto) );
                                                }
                                            }
                                        }
                                        //enlaces salientes externos
                                        if(salientesE!=0)
                                        {
                                            // External outgoing links: the URL is read at 5 +
                                            // desplazar.
                                            texto = "     External Out Links:";
                                            document.add( new Paragraph(texto,FontFactory.getFont("arial", 12, Font.BOLD, Color.RED)) );
                                            for(int j = 0; j< salientesE;j++)
                                            {
                                                i++;
                                                texto = "          ["+datos[i][6+desplazar]+"] "+datos[i][5+desplazar];
                                                document.add( new Paragraph(texto) );
                                                
                                                int desplazar2 = 0;
                                                if(view_hits)
                                                {
                                                    desplazar2++;
                                                    texto = "               HITS AUTHORITY: "+datos[i][6+desplazar+desplazar2];
                                                    document.add( new Paragraph(texto) );
                                                    desplazar2++;
                                                    texto = "               HITS HUB      : "+datos[i][6+desplazar+desplazar2];
                                                    document.add( new Paragraph(texto) );
                                                }
                                                if(view_pageRank)
                                                {
                                                    desplazar2++;
                                                    texto = "               PAGE RANK     : "+datos[i][6+desplazar+desplazar2];
                                                    document.add( new Paragraph(texto) );
                                                }
                                                //si se selecciono web Linker
                                                if(view_webLinks)
                                                {
                                                       desplazar2++;
                                                       texto = "               WEB LINKS     : "+datos[i][6+desplazar+desplazar2];
                                                       document.add( new Paragraph(texto) );
                                                }
                                            }
                                        }
                                    }
                                }
                            //Cerramos el archivo
                            document.close();
                            // Closed after document.close has finished writing the PDF.
                            file.close();
                          }
                       }
                       catch (Exception e3) {
                                  // Any failure, from opening the file to a bad count, only prints
                                  // a stack trace; the user sees no message.
                                  e3.printStackTrace();
                       }
                  }
       }
              });
        // TXT export. It runs the same path, suffix and overwrite checks as the PDF button, then
        // writes the same listing as plain lines through a PrintStream.
        btn_txt.addActionListener(new ActionListener()
              {
                   public void actionPerformed(ActionEvent e)
                   {
                        JFileChooser fc = new JFileChooser();
                        fc.setDialogTitle("Save TXT file");
                        boolean guardar = true;
                        if(0== fc.showSaveDialog(null))
                        {
                             //guardar el archivo
                            String ruta = fc.getSelectedFile().getPath();
                            fc.getSelectedFile().getName();
                            // Same suffix rule as for PDF: .txt is added only when it appears
                            // nowhere in the path.
                            if(ruta.indexOf(".txt", 0)==-1)
                            {
                                ruta+=".txt";
                            }
                            File fFile = new File(ruta);
                            if(fFile.exists())
                            {
                                int confirmado = JOptionPane.showConfirmDialog(null, "This file exists, do you want replace?","CONFIRMATION",JOptionPane.YES_NO_OPTION);
                                if(0!=confirmado)
                                {
                                    guardar = false;
                                }
                            }
                        try
                           {
                              //si es 0 presiono guardar
                              if(guardar)
                              {
                                String texto = "";
                                // FileOutputStream truncates an existing file, which is why the
                                // overwrite confirmation comes first.
                                FileOutputStream archivo = new FileOutputStream(ruta);
                                PrintStream p = new PrintStream(archivo);
                                int entrantesI = 0;
                                int salientesI = 0;
                                int entrantesE = 0;
                                int salientesE = 0;
                                int desplazar = 0;
                                // Dijkstra TXT: a header with source and target, then the rows. A
                                // separator here consumes three rows in one pass, printing a rule,
                                // the ROUTE label, the summary with the route value, and then the
                                // first page row. Example for rows sep, header, p1, p2: the first
                                // pass prints the rule, label, summary and p1, and the next pass
                                // prints p2.
                                if(view_Dijkstra)
                                {
                                     texto = "_____________________________________________________________________";
                                     //escribir en el archivo
                                     p.println(texto);

                                     //cabeceras
                                     texto = "SOURCE: ";
                                     p.println(texto);
                                     texto = "  "+nodo_dijkstra.conf.source.numeracion;
                                     p.println(texto);
                                     texto = "  "+nodo_dijkstra.conf.source.url_pagina;
                                     p.println(texto);
                                     texto = "";
                                     p.println(texto);

                                     texto = "TARGET PAGE: ";
                                     p.println(texto);
                                     texto = "  "+nodo_dijkstra.conf.target.numeracion;
                                     p.println(texto);
                                     texto = "  "+nodo_dijkstra.conf.target.url_pagina;
                                     p.println(texto);
                                     texto = "_____________________________________________________________________";
                                     //escribir en el archivo
                                     p.println(texto);
                                     texto = "";
                                     p.println(texto);
                                     for(int i = 0 ;i < numero_registros; i++)
                                     {
                                        //descartamos o realizamos la asignacion
                                        if(datos[i][0].compareTo("<html>_________________________________________________________________________________________________</html>")==0)
                                        {
                                                             //imprimir guiones indicando la separacion entre los demas iguales
                                            texto = "_____________________________________________________________________";
                                            //escribir en el archivo
                                            p.println(texto);
                                            // Moves to the ROUTE header row, whose column 0 holds
                                            // the label and column 1 the bracketed summary.
                                            i++;
                                        //imprimir descripcion ROUTE #
                                            texto = datos[i][0];
                                             //escribir en el archivo
                                            p.println(texto);
                                            //imprimir url de la ruta y dijkstra value
                                            texto = "     "+datos[i][1]+" Value "+nodo_dijkstra.conf.tipo_dijkstra+": "+datos[i][2] ;
                                            // Moves to the route's first page row, which the lines
                                            // after this block print.
                                            i++;
                                             //escribir en el archivo
                                            p.println(texto);
                                         }

                                            //imprimiendo numeracion de paginas
                                            texto = "          "+datos[i][0]+"  ";
                                            //escribir en el archivo
                                            p.print(texto);
                                            //escribir url de pagina
                                            texto = datos[i][1]+"  ";
                                            //escribir en el archivo
                                            p.print(texto);
                                            //escribir el valor de dijkstra
                                            texto =" Value "+nodo_dijkstra.conf.tipo_dijkstra+": "+datos[i][2] ;
                                            //escribir en el archivo
                                            p.print(texto);
                                            // Ends the page line built by the three print calls
                                            // above.
                                            p.println("");
                                    }
                                }
                                //vista general
                                else
                                {
                                     // Non-Dijkstra TXT. It uses the same hand-stepped walk over
                                     // separator, summary and detail rows as the PDF export, with
                                     // the same column offsets.
                                     for(int i = 0 ;i < numero_registros; i++)
                                     {
                                        //descartamos o realizamos la asignacion
                                        if(datos[i][0].compareTo("<html>_________________________________________________________________________________________________</html>")==0)
                                        {
                                                             //imprimir guiones indicando la separacion entre los demas iguales
                                            texto = "_____________________________________________________________________";
                                            //escribir en el archivo
                                            p.println(texto);

                                            i++;
                                        }
                                        //presentacion de URL
                                        texto = "URL SOURCE: "+datos[i][1];
                                        //escribir en el archivo
                                        p.println(texto);
                                        //presentacion de numeracion
                                        texto = "NUMERATION: "+datos[i][0];
                                        //escribir en el archivo
                                        p.println(texto);
                                        //presentacion HITS AUTHORITY y HITS HUB
                                        desplazar = 0;

                                        // desplazar grows by one per enabled source score, so the
                                        // counts are read at 2 + desplazar through 5 + desplazar.
                                        if(view_hits)
                                        {
                                            desplazar++;
                                            texto = "HITS AUTHORITY: "+datos[i][1+desplazar];
                                            //escribir en el archivo
                                            p.println(texto);
                                            desplazar++;
                                            texto = "HITS HUB      : "+datos[i][1+desplazar];
                                            //escribir en el archivo
                                            p.println(texto);
                                        }
                                        if(view_pageRank)
                                        {
                                            desplazar++;
                                            texto = "PAGE RANK     : "+datos[i][1+desplazar];
                                            //escribir en el archivo
                                            p.println(texto);
                                        }
                                        //si se selecciono web Linker
                                        if(view_webLinks)
                                        {
                                               desplazar++;
                                               texto = "WEB LINKS     : "+datos[i][1+desplazar];
                                               //escribir en el archivo
                                               p.println(texto);
                                        }

                                        //tomando valores
                                        entrantesI = Integer.valueOf(datos[i][2+desplazar]).intValue();
                                        salientesI = Integer.valueOf(datos[i][3+desplazar]).intValue();
                                        entrantesE = Integer.valueOf(datos[i][4+desplazar]).intValue();
                                        salientesE = Integer.valueOf(datos[i][5+desplazar]).intValue();
                                        //enlaces entrantes internos
                                        if(entrantesI!=0)
                                        {
                                            texto = "     Internal In Links:";
                                            //escribir en el archivo
                                            p.println(texto);
                                            // Each counted link consumes one detail row. The
                                            // counts must match the rows written by crear_tabla,
                                            // or the walk reads the wrong rows.
                                            for(int j = 0; j< entrantesI;j++)
                                            {
                                                i++;
                                                texto = "          ["+datos[i][6+desplazar]+"] "+datos[i][2+desplazar];
                                                //escribir en el archivo
                                                p.println(texto);
                                                // The target scores start just after the target
                                                // numeration at 6 + desplazar, in HITS, Page Rank,
                                                // Web Linker order.
                                                int desplazar2 = 0;
                                                if(view_hits)
                                                {
                                                    desplazar2++;
                                                    texto = "               HITS AUTHORITY: "+datos[i][6+desplazar+desplazar2];
                                                    //escribir en el archivo
                                                    p.println(texto);
                                                    desplazar2++;
                                                    texto = "               HITS HUB      : "+datos[i][6+desplazar+desplazar2];
                                                    //escribir en el archivo
                                                    p.println(texto);
                                                }
                                                if(view_pageRank)
                                                {
                                                    desplazar2++;
                                                    texto = "               PAGE RANK     : "+datos[i][6+desplazar+desplazar2];
                                                    //escribir en el archivo
                                                    p.println(texto);
                                                }
                                                //si se selecciono web Linker
                                                if(view_webLinks)
                                                {
                                                       desplazar2++;
                                                       texto = "               WEB LINKS     : "+datos[i][6+desplazar+desplazar2];
                                                       //escribir en el archivo
                                                       p.println(texto);
                                                }
                                            }
                                        }
                                        //enla  ces salientes internos
                                        if(salientesI!=0)
                                        {
                                            texto = "     Internal Out Links:";
                                            //escribir en el archivo
                                            p.println(texto);
                                            // Internal outgoing rows: the URL is read at 3 +
                                            // desplazar.
                                            for(int j = 0; j< salientesI;j++)
                                            {
                                                i++;
                                                texto = "          ["+datos[i][6+desplazar]+"] "+datos[i][3+desplazar];
                                                //escribir en el archivo
                                                p.println(texto);
                                                int desplazar2 = 0;
                                                if(view_hits)
                                                {
                                                    desplazar2++;
                                                    texto = "               HITS AUTHORITY: "+datos[i][6+desplazar+desplazar2];
                                                    //escribir en el archivo
                                                    p.println(texto);
                                                    desplazar2++;
                                                    texto = "               HITS HUB      : "+datos[i][6+desplazar+desplazar2];
                                                    //escribir en el archivo
                                                    p.println(texto);
                                                }
                                                if(view_pageRank)
                                                {
                                                    desplazar2++;
                                                    texto = "               PAGE RANK     : "+datos[i][6+desplazar+desplazar2];
                                                    //escribir en el archivo
                                                    p.println(texto);
                                                }
                                                //si se selecciono web Linker
                                                if(view_webLinks)
                                                {
                                                       desplazar2++;
                                                       texto = "               WEB LINKS     : "+datos[i][6+desplazar+desplazar2];
                                                       //escribir en el archivo
                                                       p.println(texto);
                                                }
                                            }
                                        }
                                        //enlances entrantes externos
                                        if(entrantesE!=0)
                                        {
                                            texto = "     External In Links:";
                                            //escribir en el archivo
                                            p.println(texto);
                                            // External incoming rows: the URL is read at 4 +
                                            // desplazar.
                                            for(int j = 0; j< entrantesE;j++)
                                            {
                                                i++;
                                                texto = "          ["+datos[i][6+desplazar]+"] "+datos[i][4+desplazar];
                                                //escribir en el archivo
                                                p.println(texto);
                                                int desplazar2 = 0;
                                                if(view_hits)
                                                {
                                                    desplazar2++;
                                                    texto = "               HITS AUTHORITY: "+datos[i][6+desplazar+desplazar2];
                                                    //escribir en el archivo
                                                    p.println(texto);
                                                    desplazar2++;
                                                    texto = "               HITS HUB      : "+datos[i][6+desplazar+desplazar2];
                                                    //escribir en el archivo
                                                    p.println(texto);
                                                }
                                                if(view_pageRank)
                                                {
                                                    desplazar2++;
                                                    texto = "               PAGE RANK     : "+datos[i][6+desplazar+desplazar2];
                                                    //escribir en el archivo
                                                    p.println(texto);
                                                }
                                                //si se selecciono web Linker
                                                if(view_webLinks)
                                                {
                                                       desplazar2++;
                                                       texto = "               WEB LINKS     : "+datos[i][6+desplazar+desplazar2];
                                                       //escribir en el archivo
                                                       p.println(texto);
                                                }
                                            }
                                        }
                                        //enlaces salientes externos
                                        if(salientesE!=0)
                                        {
                                            texto = "     External Out Links:";
                                            //escribir en el archivo
                                            p.println(texto);
                                            // External outgoing rows: the URL is read at 5 +
                                            // desplazar.
                                            for(int j = 0; j< salientesE;j++)
                                            {
                                                i++;
                                                texto = "          ["+datos[i][6+desplazar]+"] "+datos[i][5+desplazar];
                                                //escribir en el archivo
                                                p.println(texto);
                                                int desplazar2 = 0;
                                                if(view_hits)
                                                {
                                                    desplazar2++;
                                                    texto = "               HITS AUTHORITY: "+datos[i][6+desplazar+desplazar2];
                                                    //escribir en el archivo
                                                    p.println(texto);
                                                    desplazar2++;
                                                    texto = "               HITS HUB      : "+datos[i][6+desplazar+desplazar2];
                                                    //escribir en el archivo
                                                    p.println(texto);
                                                }
                                                if(view_pageRank)
                                                {
                                                    desplazar2++;
                                                    texto = "               PAGE RANK     : "+datos[i][6+desplazar+desplazar2];
                                                    //escribir en el archivo
                                                    p.println(texto);
                                                }
                                                //si se selecciono web Linker
                                                if(view_webLinks)
                                                {
                                                   desplazar2++;
                                                   texto = "               WEB LINKS     : "+datos[i][6+desplazar+desplazar2];
                                                   //escribir en el archivo
                                                   p.println(texto);
                                                }
                                            }
                                        }
                                    }
                                }
                                // Closing the PrintStream also closes the FileOutputStream under
                                // it. Any exception in this export is caught and dropped without
                                // output.
                                p.close();
                              }
                           }
                           catch (Exception e1)
                           {

                            }
                  }
       }
              }
 );//fin del forEvent de crear archivo de texto
        // HTML export into one table. For Dijkstra it prints a source and target cell, a
        // three-column header and every row. Otherwise it prints nom_columnas as the header and
        // every row after the first. Cell text goes through escaparHtml.
        btn_html.addActionListener(new ActionListener()
              {
                   public void actionPerformed(ActionEvent e)
                   {
                        JFileChooser fc = new JFileChooser();
                        fc.setDialogTitle("Save HTML file");
                        boolean guardar = true;
                        if(0== fc.showSaveDialog(null))
                        {
                             //guardar el archivo
                            String ruta = fc.getSelectedFile().getPath();
                            fc.getSelectedFile().getName();
                            // A path containing .htm anywhere keeps its name, so page.htm and
                            // page.html are both kept as typed. Anything else gets .html, so
                            // report becomes report.html.
                            if(ruta.indexOf(".htm", 0)==-1)
                            {
                                ruta+=".html";
                            }
                            File fFile = new File(ruta);
                            if(fFile.exists())
                            {
                                int confirmado = JOptionPane.showConfirmDialog(null, "This file exists, do you want replace?","CONFIRMATION",JOptionPane.YES_NO_OPTION);
                                if(0!=confirmado)
                                {
                                    guardar = false;
                                }
                            }
                        try
                           {
                              //si es 0 presiono guardar
                              if(guardar)
                              {
                                FileOutputStream archivo = new FileOutputStream(ruta);
                                PrintStream p = new PrintStream(archivo);
                                p.println("<html>");
                                p.println("<head>");
                                p.println("<title>");
                                p.println("PAGINA HTML");
                                p.println("</title>");
                                p.println("</head>");
                                p.println("<body>");
                                // border and align are plain HTML table attributes; the page uses
                                // no stylesheet.
                                p.println("<table border=\"1\" align=\"center\">");
                                if(view_Dijkstra==true)
                                {
                                    //impresion del encabesado de los datos del source y target
                                    //source
                                    p.println("<tr>");
                                    // The source and target block is a single cell spanning four
                                    // columns at the top of the table.
                                    p.println("<td colspan=\"4\" align=\"center\">");
                                    p.println("SOURCE: "+escaparHtml(nodo_dijkstra.conf.source.numeracion));
                                    p.println("<br />");
                                    p.println("  "+escaparHtml(nodo_dijkstra.conf.source.url_pagina));
                                    p.println("<br />");
                                    p.println("<br />");
                                    //target
                                    p.println("TARGET PAGE: "+ escaparHtml(nodo_dijkstra.conf.target.numeracion));
                                    p.println("<br />");
                                    p.println("  "+escaparHtml(nodo_dijkstra.conf.target.url_pagina));
                                    p.println("</td>");
                                    p.println("</tr>");
                                    //imprimir cabeceras de la tabla
                                    p.println("<tr>");
                                    p.print("<td>");
                                    p.println("  Numeration ");
                                    p.print("</td>");
                                    p.print("<td>");
                                    p.println("  URL");
                                    p.print("</td>");
                                    p.print("<td>");
                                    p.println("  value "+nodo_dijkstra.conf.tipo_dijkstra);
                                    p.print("</td>");
                                    p.println("</tr>");
                                    // Every Dijkstra row is printed, including the first
                                    // separator. Each separator cell becomes a colored cell
                                    // holding a non-breaking space so that it keeps its height.
                                    for(int i =0; i<numero_registros;i++)
                                    {
                                        p.println("<tr>");
                                       //imprimir datos
                                        for(int j = 0; j<3;j++)
                                        {
                                            if(datos[i][j].compareTo("<html>_________________________________________________________________________________________________</html>")==0)
                                            {
                                                p.print("<td bgcolor=\"#339966\">");
                                                p.print("&nbsp;");
                                                p.println("</td>");
                                            }
                                            else
                                            {
                                               p.print("<td>");
                                               p.print(escaparHtml(datos[i][j]));
                                               p.println("</td>");
                                            }
                                        }
                                        p.println("</tr>");
                                    }
                                }
                                else
                                {
                                    //imprimir encabesados
                                    p.println("<tr>");
                                    // Header cells print nom_columnas unescaped; these are the
                                    // fixed strings set in crear_tabla.
                                    for(int a= 0; a<numero_columnas;a++)
                                    {
                                        
                                        p.print("<td bgcolor=\"#FFCC66\">");
                                        p.print(nom_columnas[a]);
                                        p.println("</td>");
                                        
                                    }
                                    p.println("</tr>");
                                    // Starts at 1 because row 0 is the first page's separator,
                                    // which would otherwise sit directly under the header.
                                    for(int i =1; i<numero_registros;i++)
                                    {
                                        p.println("<tr>");
                                        for(int j = 0; j<numero_columnas;j++)
                                        {
                                            // Only column 0 is tested here, so a separator row
                                            // turns into a full row of colored cells.
                                            if(datos[i][0].compareTo("<html>_________________________________________________________________________________________________</html>")==0)
                                            {
                                                p.print("<td bgcolor=\"#339966\">");
                                                p.print("&nbsp;");
                                                p.println("</td>");
                                            }
                                            else
                                            {
                                                p.print("<td>");
                                                p.print(escaparHtml(datos[i][j]));
                                                p.println("</td>");
                                            }
                                        }
                                        p.println("</tr>");
                                    }
                                }
                                p.println("</table>");
                                p.println("</body>");
                                p.println("</html>");
                                // Closing the PrintStream flushes and closes the file; exceptions
                                // above end in the empty catch.
                                p.close();
                              }
                           }
                           catch (Exception e1)
                           {

                            }
                  }
       }
              }
 );
    }


}
