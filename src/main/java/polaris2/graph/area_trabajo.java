/*
 * Keeps a workspace of typed nodes and draws it on a Swing panel. The nodes sit in a doubly linked
 * list (pri_nodo to ult_nodo, via sig_nodo/ant_nodo), and each node owns its own doubly linked
 * list of outgoing Conexion objects. insertar_nodo appends nodes with increasing ids.
 * insertar_conexion picks a rule method by the source node's tipo; that method either calls
 * conectar or shows an error dialog. eliminar_nodo removes a node together with every connection
 * pointing at it, and buscar and revisar query the lists. paint reads the same lists, plus the
 * conectando/origen/mouse fields set by the caller, to draw edges and one icon per node.
 */
package polaris2.graph;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import workspace.Main_Set.Main;

/**
 * Node lists, drag/connect flags and icons are public fields, so callers outside this class mutate
 * them directly and then rely on paint to show the result.
 */
public class area_trabajo extends JPanel {

    /**
     * Head of the node list; null means the workspace is empty, and every list walk in this class
     * starts here.
     */
    public Nodo pri_nodo = null;
    /**
     * Tail of the node list; because insertar_nodo only appends with id tail+1, this node always
     * carries the highest id among live nodes.
     */
    public Nodo ult_nodo = null;
    /**
     * Node a connection is being dragged from; paint dereferences it whenever conectando is 1, so
     * it must be set before that flag is raised.
     */
    public Nodo origen = null;
    public Nodo arrastrado = null;
    /**
     * Output slot of revisar: the matched running destination for result 3, or null for result 0;
     * results 1 and 2 leave it unchanged.
     */
    public Nodo encontrado = null;
    public int arrastrando = 0;
    /**
     * Only the value 1 is tested here: it makes paint draw the black line from the mouse to
     * origen.
     */
    public int conectando = 0;
    /**
     * Current mouse position, used as the free end of the line paint draws while conectando is 1.
     */
    public int posX_raton = 0;
    public int posY_raton = 0;
    //imagenes cuando el nodo no esta configurado
    public Image foto1a;
    /**
     * The number in each image name matches the node tipo that paint uses it for: 1 Crawler, 2
     * Database, 3 TXT, 4 Links, 5 Page Rank, 6 HITS, 7 Web Linker, 8 Dijkstra, 9 Graph, 10 Radial,
     * 11 Domain, 12 Table, 13 Tree.
     */
    public Image foto2a;
    public Image foto3a;
    public Image foto4a;
    public Image foto5a;
    public Image foto6a;
    public Image foto7a;
    public Image foto8a;
    public Image foto9a;
    public Image foto10a;
    public Image foto11a;
    public Image foto12a;
    public Image foto13a;
    //imagenes cuando el nodo esta configurado
    public Image foto1b;
    /**
     * paint uses a "b" image when configurado is true and corriendo is false.
     */
    public Image foto2b;
    public Image foto3b;
    public Image foto4b;
    public Image foto5b;
    public Image foto6b;
    public Image foto7b;
    public Image foto8b;
    public Image foto9b;
    public Image foto10b;
    public Image foto11b;
    public Image foto12b;
    public Image foto13b;
    //imagenes cuando el nodo esta corriendo
    public Image foto1c;
    /**
     * paint uses a "c" image whenever corriendo is true, whatever configurado says.
     */
    public Image foto2c;
    public Image foto3c;
    public Image foto4c;
    public Image foto5c;
    public Image foto6c;
    public Image foto7c;
    public Image foto8c;
    public Image foto9c;
    public Image foto10c;
    public Image foto11c;
    public Image foto12c;
    public Image foto13c;

    /**
     * Loads 39 icons, one per type and state, from /media/n<number><a|b|c>.png. createImageIcon
     * returns null for a missing resource and getImage is then called on that null, so every one
     * of the 39 files must be on the class path for the panel to be built.
     */
    public area_trabajo() {
        ImageIcon im = null;

        im = createImageIcon("/media/n1a.png");
        foto1a = im.getImage();
        im = createImageIcon("/media/n1b.png");
        foto1b = im.getImage();
        im = createImageIcon("/media/n1c.png");
        foto1c = im.getImage();

        im = createImageIcon("/media/n2a.png");
        foto2a = im.getImage();
        im = createImageIcon("/media/n2b.png");
        foto2b = im.getImage();
        im = createImageIcon("/media/n2c.png");
        foto2c = im.getImage();

        im = createImageIcon("/media/n3a.png");
        foto3a = im.getImage();
        im = createImageIcon("/media/n3b.png");
        foto3b = im.getImage();
        im = createImageIcon("/media/n3c.png");
        foto3c = im.getImage();

        im = createImageIcon("/media/n4a.png");
        foto4a = im.getImage();
        im = createImageIcon("/media/n4b.png");
        foto4b = im.getImage();
        im = createImageIcon("/media/n4c.png");
        foto4c = im.getImage();

        im = createImageIcon("/media/n5a.png");
        foto5a = im.getImage();
        im = createImageIcon("/media/n5b.png");
        foto5b = im.getImage();
        im = createImageIcon("/media/n5c.png");
        foto5c = im.getImage();

        im = createImageIcon("/media/n6a.png");
        foto6a = im.getImage();
        im = createImageIcon("/media/n6b.png");
        foto6b = im.getImage();
        im = createImageIcon("/media/n6c.png");
        foto6c = im.getImage();

        im = createImageIcon("/media/n7a.png");
        foto7a = im.getImage();
        im = createImageIcon("/media/n7b.png");
        foto7b = im.getImage();
        im = createImageIcon("/media/n7c.png");
        foto7c = im.getImage();

        im = createImageIcon("/media/n8a.png");
        foto8a = im.getImage();
        im = createImageIcon("/media/n8b.png");
        foto8b = im.getImage();
        im = createImageIcon("/media/n8c.png");
        foto8c = im.getImage();

        im = createImageIcon("/media/n9a.png");
        foto9a = im.getImage();
        im = createImageIcon("/media/n9b.png");
        foto9b = im.getImage();
        im = createImageIcon("/media/n9c.png");
        foto9c = im.getImage();

        im = createImageIcon("/media/n10a.png");
        foto10a = im.getImage();
        im = createImageIcon("/media/n10b.png");
        foto10b = im.getImage();
        im = createImageIcon("/media/n10c.png");
        foto10c = im.getImage();

        im = createImageIcon("/media/n11a.png");
        foto11a = im.getImage();
        im = createImageIcon("/media/n11b.png");
        foto11b = im.getImage();
        im = createImageIcon("/media/n11c.png");
        foto11c = im.getImage();

        im = createImageIcon("/media/n12a.png");
        foto12a = im.getImage();
        im = createImageIcon("/media/n12b.png");
        foto12b = im.getImage();
        im = createImageIcon("/media/n12c.png");
        foto12c = im.getImage();

        im = createImageIcon("/media/n13a.png");
        foto13a = im.getImage();
        im = createImageIcon("/media/n13b.png");
        foto13b = im.getImage();
        im = createImageIcon("/media/n13c.png");
        foto13c = im.getImage();

        // An empty workspace is marked by pri_nodo alone; ult_nodo is read only while pri_nodo is
        // non-null.
        pri_nodo = null;
    }

    /**
     * Current component height, which is 0 until the panel has been laid out.
     */
    public int getAlto() {
        return this.getHeight();
    }

    /**
     * Current component width, which is 0 until the panel has been laid out.
     */
    public int getLargo() {
        return this.getWidth();
    }

    /**
     * Clears corriendo on every node that has a connection to n. The test uses reference equality,
     * unlike the id comparison in eliminar_nodo. n's own flag is left as it is. Sources of type
     * Tree, Domain, Graph, Radial or Table are skipped by the nested tests and keep running; every
     * other source type, for example Page Rank or Links, is stopped.
     */
    public void parar_nodo(Nodo n){
         Nodo aux_nodo;
        Conexion aux_conexion;
        // Each node's whole connection list is scanned, so a source with several connections to n
        // is simply reset more than once.
        for (aux_nodo = pri_nodo; aux_nodo != null; aux_nodo = aux_nodo.sig_nodo)
            for (aux_conexion = aux_nodo.pri_conexion; aux_conexion != null; aux_conexion = aux_conexion.sig_conexion)
                if ((aux_conexion.destino == n))
                    if (aux_nodo.tipo.compareTo("Tree") != 0)
                    
                        if (aux_nodo.tipo.compareTo("Domain") != 0)
                    
                            if (aux_nodo.tipo.compareTo("Graph") != 0)
                   
                                if (aux_nodo.tipo.compareTo("Radial") != 0)
                               
                                if (aux_nodo.tipo.compareTo("Table") != 0)
                                        aux_nodo.corriendo = false;

    }

    /**
     * Paints in three passes so that later layers cover earlier ones: background, then the pending
     * line and the edges, then the icons. Because the icons are drawn last, they hide the line
     * ends that meet at each node centre.
     */
    @Override
    public void paint(Graphics g) {
        // Fills the whole panel with mid grey (150,150,150), which erases the previous frame
        // before anything is redrawn.
        g.setColor(new Color(150, 150, 150));
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        Nodo aux_nodo = null;
        Conexion aux_conexion = null;
        // Rubber-band line for a connection still being made, drawn from the mouse position to
        // origen's centre.
        if (conectando == 1) {
            g.setColor(Color.black);
            g.drawLine(posX_raton, posY_raton, origen.cordenadaX, origen.cordenadaY);
        }
               
        // Each connection becomes a white line between the centres of its source and destination
        // nodes; the line has no arrow, so direction is not visible.
        for (aux_nodo = pri_nodo; aux_nodo != null; aux_nodo = aux_nodo.sig_nodo) {
            for (aux_conexion = aux_nodo.pri_conexion; aux_conexion != null; aux_conexion = aux_conexion.sig_conexion) {
                g.setColor(Color.WHITE);
                g.drawLine(aux_conexion.destino.cordenadaX, aux_conexion.destino.cordenadaY, aux_nodo.cordenadaX, aux_nodo.cordenadaY);
            }
        }
        //comienza a mostrar lo nodos
        for (aux_nodo = pri_nodo; aux_nodo != null; aux_nodo = aux_nodo.sig_nodo) {
            // Each tipo test is independent, so a node whose tipo matches none of the 13 names
            // gets no icon and shows only as line endpoints.
            if (aux_nodo.tipo.compareTo("Crawler") == 0) {
                if (aux_nodo.corriendo) {
                    // Icons are 50×50 and centred on the node's coordinates. For example, a node
                    // at (100,80) is drawn from (75,55) to (125,105). The panel is passed as the
                    // ImageObserver so the image can repaint once it finishes loading.
                    g.drawImage(foto1c, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                } else {
                    if (aux_nodo.configurado) {
                        g.drawImage(foto1b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                    } else {
                        g.drawImage(foto1a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                    }
                }
            }
            if (aux_nodo.tipo.compareTo("Database") == 0) {
                if (aux_nodo.corriendo) {
                    g.drawImage(foto2c, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                } else {
                    if (aux_nodo.configurado) {
                        g.drawImage(foto2b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                    } else {
                        g.drawImage(foto2a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                    }
                }
            }
            if (aux_nodo.tipo.compareTo("TXT") == 0) {
                if (aux_nodo.corriendo) {
                    g.drawImage(foto3c, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                } else {
                    if (aux_nodo.configurado) {
                        g.drawImage(foto3b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                    } else {
                        g.drawImage(foto3a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                    }
                }
            }
            if (aux_nodo.tipo.compareTo("Links") == 0) {
                if (aux_nodo.corriendo) {
                    g.drawImage(foto4c, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                } else {
                    if (aux_nodo.configurado) {
                        g.drawImage(foto4b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                    } else {
                        g.drawImage(foto4a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                    }
                }
            }
            if (aux_nodo.tipo.compareTo("Page Rank") == 0) {
                if (aux_nodo.corriendo) {
                    g.drawImage(foto5c, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                } else {
                    if (aux_nodo.configurado) {
                        g.drawImage(foto5b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                    } else {
                        g.drawImage(foto5a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                    }
                }
            }
            if (aux_nodo.tipo.compareTo("HITS") == 0) {
                if (aux_nodo.corriendo) {
                    g.drawImage(foto6c, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                } else {
                    if (aux_nodo.configurado) {
                        g.drawImage(foto6b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                    } else {
                        g.drawImage(foto6a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                    }
                }
            }
            if (aux_nodo.tipo.compareTo("Web Linker") == 0) {
                if (aux_nodo.corriendo) {
                    g.drawImage(foto7c, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                } else {
                    if (aux_nodo.configurado) {
                        g.drawImage(foto7b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                    } else {
                        g.drawImage(foto7a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                    }
                }

            }
            if (aux_nodo.tipo.compareTo("Dijkstra") == 0) {
                if (aux_nodo.corriendo) {
                    g.drawImage(foto8c, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                } else {
                    if (aux_nodo.configurado) {
                        g.drawImage(foto8b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                    } else {
                        g.drawImage(foto8a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                    }
                }
            }
            if (aux_nodo.tipo.compareTo("Graph") == 0) {
                if (aux_nodo.corriendo) {
                    g.drawImage(foto9c, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                } else {
                    if (aux_nodo.configurado) {
                        g.drawImage(foto9b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                    } else {
                        g.drawImage(foto9a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                    }
                }
            }
            if (aux_nodo.tipo.compareTo("Radial") == 0) {
                if (aux_nodo.corriendo) {
                    g.drawImage(foto10c, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                } else {
                    if (aux_nodo.configurado) {
                        g.drawImage(foto10b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                    } else {
                        g.drawImage(foto10a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                    }
                }
            }
            if (aux_nodo.tipo.compareTo("Domain") == 0) {
                if (aux_nodo.corriendo) {
                    g.drawImage(foto11c, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                } else {
                    if (aux_nodo.configurado) {
                        g.drawImage(foto11b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                    } else {
                        g.drawImage(foto11a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                    }
                }
            }
            if (aux_nodo.tipo.compareTo("Table") == 0) {
                if (aux_nodo.corriendo) {

                    g.drawImage(foto12c, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                } else {
                    if (aux_nodo.configurado) {
                        g.drawImage(foto12b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                    } else {
                        g.drawImage(foto12a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                    }
                }

            }
            if (aux_nodo.tipo.compareTo("Tree") == 0) {
                if (aux_nodo.corriendo) {
                    g.drawImage(foto13c, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                } else {
                    if (aux_nodo.configurado) {
                        g.drawImage(foto13b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                    } else {
                        g.drawImage(foto13a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
                    }
                }

            }
        }
    }

    /**
     * Looks the path up through Main's class loader; the leading "/" makes the path absolute from
     * the class-path root rather than relative to Main's package. A missing file is reported on
     * stderr and returns null.
     */
    private static ImageIcon createImageIcon(String path) {

        URL imgURL = Main.class.getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            System.err.println("Could not find file: " + path);
            return null;
        }
    }

    /**
     * Removes nod in two phases. First, every connection in the workspace whose destination has
     * nod's id is unlinked; then nod itself is unlinked from the node list. The list must be
     * non-empty, because pri_nodo.id_nodo is read unconditionally, and nod is expected to be in
     * it. nod's own outgoing list is not cleared, but it is no longer reachable from pri_nodo.
     */
    public void eliminar_nodo(Nodo nod) {
        Nodo aux_nodo = null;
        Conexion aux_conexion = null;
        for (aux_nodo = pri_nodo; aux_nodo != null; aux_nodo = aux_nodo.sig_nodo) {
            aux_conexion = aux_nodo.pri_conexion;
            while (aux_conexion != null) {

                // Matching is by id rather than by reference; ids are unique among live nodes
                // because insertar_nodo always uses the tail id plus one.
                if (aux_conexion.destino.id_nodo == nod.id_nodo) {
                   
                    // Head case: the list advances to the next connection, whose back link is
                    // cleared; if the removed connection was the only one, pri_conexion becomes
                    // null.
                    if (aux_conexion == aux_nodo.pri_conexion) {
                        aux_nodo.pri_conexion = aux_nodo.pri_conexion.sig_conexion;
                        if (aux_nodo.pri_conexion != null) {
                            aux_nodo.pri_conexion.ant_conexion = null;
                        }
                    } else {
                        // Tail case, reached only when the connection is not also the head, so
                        // ult_conexion.ant_conexion is non-null here.
                        if (aux_conexion == aux_nodo.ult_conexion) {
                            aux_nodo.ult_conexion = aux_nodo.ult_conexion.ant_conexion;
                            aux_nodo.ult_conexion.sig_conexion = null;
                        } else {
                            // Middle case: the neighbours on both sides exist and are linked to
                            // each other, skipping the removed connection.
                            aux_conexion.sig_conexion.ant_conexion = aux_conexion.ant_conexion;
                            aux_conexion.ant_conexion.sig_conexion = aux_conexion.sig_conexion;
                        }
                    }
                    // After a removal the scan restarts from the head of this node's list rather
                    // than following the removed connection's links, so several connections to nod
                    // from one source are all removed. For example, a source with connections [A,
                    // nod, B, nod] needs two restarts and ends as [A, B].
                    aux_conexion = aux_nodo.pri_conexion;

                } else {
                    aux_conexion = aux_conexion.sig_conexion;
                }

            }
        }

        // Unlinking nod follows the same head/tail/middle split as the connections. If nod is the
        // only node, pri_nodo becomes null, which insertar_nodo treats as an empty workspace.
        if (nod.id_nodo == pri_nodo.id_nodo) {
            pri_nodo = pri_nodo.sig_nodo;
            if (pri_nodo != null) {
                pri_nodo.ant_nodo = null;
            }
        } else {
            // Tail case: nod is not the head here, so ult_nodo has a predecessor, which becomes
            // the new tail with no successor.
            if (nod.id_nodo == ult_nodo.id_nodo) {
                ult_nodo = ult_nodo.ant_nodo;
                ult_nodo.sig_nodo = null;
            } else {
                // Middle case: nod has neighbours on both sides, and they are linked to each
                // other.
                nod.ant_nodo.sig_nodo = nod.sig_nodo;
                nod.sig_nodo.ant_nodo = nod.ant_nodo;
            }
        }


    }

    /**
     * Appends a new node at the tail. Ids start at 1 in an empty workspace and otherwise continue
     * from the tail. For example, with nodes 1,2,5 the next id is 6; after deleting 6 the next
     * insert reuses 6, since only the current tail id is consulted.
     */
    public void insertar_nodo(String tipo, int pos_x, int pos_y) {
        Nodo nue_nodo = null;
        nue_nodo = new Nodo(tipo, pos_x, pos_y);

        if (pri_nodo == null) {
            nue_nodo.id_nodo = 1;
            pri_nodo = nue_nodo;
            ult_nodo = nue_nodo;
        } else {
            nue_nodo.id_nodo = (ult_nodo.id_nodo) + 1;
            ult_nodo.sig_nodo = nue_nodo;
            nue_nodo.ant_nodo = ult_nodo;
            ult_nodo = nue_nodo;
        }
    }

    /**
     * Appends a connection from fuente to destino at the end of fuente's list without any checks,
     * so duplicates and self-links are possible. Rule checking belongs to insertar_conexion.
     */
    public void conectar(Nodo fuente, Nodo destino) {
        Conexion nue_conexion = new Conexion(destino);
        if (fuente.pri_conexion == null) {
            fuente.pri_conexion = nue_conexion;
            fuente.ult_conexion = nue_conexion;
        } else {
            fuente.ult_conexion.sig_conexion = nue_conexion;
            nue_conexion.ant_conexion = fuente.ult_conexion;
            fuente.ult_conexion = nue_conexion;
        }
    }

    /**
     * Only the first connection, starting at c, whose destination tipo equals t decides the
     * result; later matches are ignored. Pass a node's pri_conexion to scan its whole list.
     */
    public int revisar(Conexion c, String t) {
        //retorna 0 si no hay nodos del tipo rquerido
        //        1 si hay uno pero no esta confirado de este tipo
        //        2 si hay uno de este tipo y esta configurado
        //        3 si ya esta corriendo
        for (Conexion aux_conexion = c; aux_conexion != null; aux_conexion = aux_conexion.sig_conexion) {
            // Result precedence for the first match: unconfigured gives 1, configured but idle
            // gives 2, configured and running gives 3. For example, a first HITS destination with
            // configurado true and corriendo false returns 2.
            if (aux_conexion.destino.tipo.compareTo(t) == 0) {
                if (aux_conexion.destino.configurado == false) {
                    return 1;
                } else {
                    if (aux_conexion.destino.corriendo == false) {
                        return 2;
                    } else {
                        // encontrado is set only on this path and on the no-match path, so after a
                        // 1 or 2 it still holds the value from an earlier call.
                        encontrado = aux_conexion.destino;
                        return 3;
                    }
                }
            }
        }
        // No connection of type t was found, including the case of an empty list where c is null.
        encontrado = null;
        return 0;
    }

    /**
     * Rule for a Links source. It may have at most one connection, and that connection must go to
     * a Crawler, Database or TXT node that has no outgoing connections of its own. It returns 1
     * after connecting, or 0 after showing an error dialog.
     */
    private int conexionLinks(Nodo fuente, Nodo destino) {
        if (fuente.pri_conexion != null) {
            JOptionPane.showMessageDialog(null, "this node already has a Web Data Source",
                    "Invalid connection", JOptionPane.ERROR_MESSAGE);
            return 0;
        }
        // Each of the three accepted targets is also refused if it already has an outgoing
        // connection, checked through destino.pri_conexion.
        if (destino.tipo.compareTo("Crawler") == 0) {
            if (destino.pri_conexion != null) {
                JOptionPane.showMessageDialog(null, "The crawler can have only one connection", "Invalid connection", JOptionPane.ERROR_MESSAGE);
                return 0;
            }
            conectar(fuente, destino);
            return 1;

        } else {
            if (destino.tipo.compareTo("Database") == 0) {
                if (destino.pri_conexion != null) {
                    JOptionPane.showMessageDialog(null, "The Database node can have only one connection", "Invalid connection", JOptionPane.ERROR_MESSAGE);
                    return 0;
                }
                conectar(fuente, destino);
                return 1;
            } else {
                if (destino.tipo.compareTo("TXT") == 0) {
                    if (destino.pri_conexion != null) {
                        JOptionPane.showMessageDialog(null, "The txt can have only one connection", "Invalid connection", JOptionPane.ERROR_MESSAGE);
                        return 0;
                    }
                    conectar(fuente, destino);
                    return 1;
                } else {
                    // Any other destination type is refused.
                    JOptionPane.showMessageDialog(null, "The destination node can not connect to a node type link",
                            "Invalid connection", JOptionPane.ERROR_MESSAGE);
                    return 0;
                }
            }
        }
    }

    /**
     * Rule for a Graph source. It may connect either once to a Links node, or any number of times
     * to Page Rank, HITS or Web Linker nodes, but not both. For example, Graph→Page Rank then
     * Graph→HITS are both accepted, while a later Graph→Links is refused. Duplicate targets are
     * not checked.
     */
    private int conexionGraph(Nodo fuente, Nodo destino) {

        if (fuente.pri_conexion != null) {
            // Checking only the first connection is enough, because a Links connection can only be
            // added while the list is empty and so can only ever be first.
            if (fuente.pri_conexion.destino.tipo.compareTo("Links") == 0) {
                JOptionPane.showMessageDialog(null, "this node does not accept more connections", "Invalid connection", JOptionPane.ERROR_MESSAGE);
                return 0;
            }
            // Once any connection exists, Links is no longer allowed as a new target.
            if (destino.tipo.compareTo("Links") == 0) {
                JOptionPane.showMessageDialog(null, "this node can only be connected to Page Rank, Hits or Web Linker node", "Invalid connection", JOptionPane.ERROR_MESSAGE);
                return 0;
            }
        }
        // With an empty list, or a first connection that is not Links, any of the four target
        // types is connected; other types are refused with a dialog.
        if ((destino.tipo.compareTo("Links") == 0)) {
            conectar(fuente, destino);
            return 1;

        } else {
            if ((destino.tipo.compareTo("Page Rank") == 0)) {
                conectar(fuente, destino);
                return 1;
            } else {
                if (destino.tipo.compareTo("HITS") == 0) {
                    conectar(fuente, destino);
                    return 1;

                } else {
                    if (destino.tipo.compareTo("Web Linker") == 0) {
                        conectar(fuente, destino);
                        return 1;
                    } else {
                        JOptionPane.showMessageDialog(null, "The destination node can not connect to a Graph node type ",
                                "Invalid connection", JOptionPane.ERROR_MESSAGE);
                        return 0;
                    }
                }
            }

        }
    }

    /**
     * Rule for a HITS source: exactly one connection is allowed, and only to a Links node; a
     * second attempt is refused whatever its target.
     */
    private int conexionHits(Nodo fuente, Nodo destino) {
        if (fuente.pri_conexion != null) {
            JOptionPane.showMessageDialog(null, "this node does not accept more connections", "Invalid connection", JOptionPane.ERROR_MESSAGE);
            return 0;

        }
        if ((destino.tipo.compareTo("Links") == 0)) {
            conectar(fuente, destino);
            return 1;

        } else {
            JOptionPane.showMessageDialog(null, "The destination node can not connect to a  Hits node type",
                    "Invalid connection", JOptionPane.ERROR_MESSAGE);
            return 0;
        }
    }

    /**
     * Rule for a Web Linker source, which insertar_conexion routes here: exactly one connection,
     * only to a Links node.
     */
    private int conexionVisits(Nodo fuente, Nodo destino) {
        if (fuente.pri_conexion != null) {
            JOptionPane.showMessageDialog(null, "this node does not accept more connections", "Invalid connection", JOptionPane.ERROR_MESSAGE);
            return 0;

        }
        if ((destino.tipo.compareTo("Links") == 0)) {
            conectar(fuente, destino);
            return 1;

        } else {
            JOptionPane.showMessageDialog(null, "The destination node can not connect to a  Hits Node type",
                    "Invalid connection", JOptionPane.ERROR_MESSAGE);
            return 0;
        }
    }

    /**
     * Rule for a Page Rank source: exactly one connection, only to a Links node.
     */
    private int conexionPageRank(Nodo fuente, Nodo destino) {  //desde aqui puede ir solo a link

        if (fuente.pri_conexion != null) {
            JOptionPane.showMessageDialog(null, "this node does not accept more connections", "Invalid connection", JOptionPane.ERROR_MESSAGE);
            return 0;

        }
        if ((destino.tipo.compareTo("Links") == 0)) {
            conectar(fuente, destino);
            return 1;

        } else {
            JOptionPane.showMessageDialog(null, "The destination node can not connect to a node type Page Rank",
                    "Invalid connection", JOptionPane.ERROR_MESSAGE);
            return 0;
        }
    }

    /**
     * Rule for a Radial source, the same as for Graph: either one Links connection alone, or any
     * number of Page Rank, HITS or Web Linker connections.
     */
    private int conexionRadial(Nodo fuente, Nodo destino) {  //desde aqui puede ir a link, page rank, hits o web linker
        if (fuente.pri_conexion != null) {
            if (fuente.pri_conexion.destino.tipo.compareTo("Links") == 0) {
                JOptionPane.showMessageDialog(null, "this node does not accept more connections", "Invalid connection", JOptionPane.ERROR_MESSAGE);
                return 0;
            }
            if (destino.tipo.compareTo("Links") == 0) {
                JOptionPane.showMessageDialog(null, "this node can only be connected to Page Rank, Hits or Web Linker node", "Invalid connection", JOptionPane.ERROR_MESSAGE);
                return 0;
            }
        }
        if ((destino.tipo.compareTo("Links") == 0)) {
            conectar(fuente, destino);
            return 1;

        } else {
            if ((destino.tipo.compareTo("Page Rank") == 0)) {
                conectar(fuente, destino);
                return 1;
            } else {
                if (destino.tipo.compareTo("HITS") == 0) {
                    conectar(fuente, destino);
                    return 1;

                } else {
                    if (destino.tipo.compareTo("Web Linker") == 0) {
                        conectar(fuente, destino);
                        return 1;
                    } else {
                        JOptionPane.showMessageDialog(null, "The destination node can not connect to a Radial Node type ",
                                "Invalid connection", JOptionPane.ERROR_MESSAGE);
                        return 0;
                    }
                }
            }

        }
    }

    /**
     * Rule for a Domain source, the same as for Graph and Radial: a single Links connection, or
     * any number of the three analysis types.
     */
    private int conexionDomain(Nodo fuente, Nodo destino) {  //desde aqui puede ir a link, page rank, hits o web linker

        if (fuente.pri_conexion != null) {
            if (fuente.pri_conexion.destino.tipo.compareTo("Links") == 0) {
                JOptionPane.showMessageDialog(null, "this node does not accept more connections", "Invalid connection", JOptionPane.ERROR_MESSAGE);
                return 0;
            }
            if (destino.tipo.compareTo("Links") == 0) {
                JOptionPane.showMessageDialog(null, "this node can only be connected to Page Rank, Hits or Web Linker node", "Invalid connection", JOptionPane.ERROR_MESSAGE);
                return 0;
            }

        }
        if ((destino.tipo.compareTo("Links") == 0)) {
            conectar(fuente, destino);
            return 1;

        } else {
            if ((destino.tipo.compareTo("Page Rank") == 0)) {
                conectar(fuente, destino);
                return 1;
            } else {
                if (destino.tipo.compareTo("HITS") == 0) {
                    conectar(fuente, destino);
                    return 1;

                } else {
                    if (destino.tipo.compareTo("Web Linker") == 0) {
                        conectar(fuente, destino);
                        return 1;
                    } else {
                        JOptionPane.showMessageDialog(null, "The destination node can not connect to a Domain Node type ",
                                "Invalid connection", JOptionPane.ERROR_MESSAGE);
                        return 0;
                    }
                }

            }

        }
    }

    /**
     * Rule for a Table source. Links and Dijkstra are both exclusive: either one of them is the
     * only connection, or the list holds only Page Rank, HITS and Web Linker targets. For example,
     * Table→Dijkstra followed by Table→HITS is refused at the first-connection check.
     */
    private int conexionTable(Nodo fuente, Nodo destino) { //desde aqui puede ir a link, page rank, hits, web linker o dijkstra

        if (fuente.pri_conexion != null) {
            // An exclusive target, if present, is always the first connection, because the next
            // check stops one being added to a non-empty list.
            if ((fuente.pri_conexion.destino.tipo.compareTo("Links") == 0) || (fuente.pri_conexion.destino.tipo.compareTo("Dijkstra") == 0)) {
                JOptionPane.showMessageDialog(null, "this node does not accept more connections", "Invalid connection", JOptionPane.ERROR_MESSAGE);
                return 0;
            }
            // With existing connections, neither exclusive type may be added.
            if ((destino.tipo.compareTo("Links") == 0) || (destino.tipo.compareTo("Dijkstra") == 0)) {
                JOptionPane.showMessageDialog(null, "this node can only be connected to Page Rank, Hits or Web Linker node", "Invalid connection", JOptionPane.ERROR_MESSAGE);
                return 0;
            }

        }
        if ((destino.tipo.compareTo("Links") == 0)) {
            conectar(fuente, destino);
            return 1;

        } else {
            if ((destino.tipo.compareTo("Page Rank") == 0)) {
                conectar(fuente, destino);
                return 1;
            } else {
                if (destino.tipo.compareTo("HITS") == 0) {
                    conectar(fuente, destino);
                    return 1;

                } else {
                    if (destino.tipo.compareTo("Web Linker") == 0) {
                        conectar(fuente, destino);
                        return 1;
                    } else {
                        // Dijkstra is accepted only from Table sources among the rule methods
                        // here.
                        if (destino.tipo.compareTo("Dijkstra") == 0) {
                            conectar(fuente, destino);
                            return 1;
                        } else {
                            JOptionPane.showMessageDialog(null, "The destination node can not connect to a Table Node type ",
                                    "Invalid connection", JOptionPane.ERROR_MESSAGE);
                            return 0;
                        }
                    }
                }

            }

        }

    }

    /**
     * Rule for a Tree source, the same as for Graph: a single Links connection, or any number of
     * Page Rank, HITS or Web Linker connections.
     */
    private int conexionTree(Nodo fuente, Nodo destino) { //desde aqui puede ir a link, page rank, hits o web linker
        if (fuente.pri_conexion != null) {
            if (fuente.pri_conexion.destino.tipo.compareTo("Links") == 0) {
                JOptionPane.showMessageDialog(null, "this node does not accept more connections", "Invalid connection", JOptionPane.ERROR_MESSAGE);
                return 0;
            }
            if (destino.tipo.compareTo("Links") == 0) {
                JOptionPane.showMessageDialog(null, "this node can only be connected to Page Rank, Hits or Web Linker node", "Invalid connection", JOptionPane.ERROR_MESSAGE);
                return 0;
            }

        }
        if ((destino.tipo.compareTo("Links") == 0)) {
            conectar(fuente, destino);
            return 1;

        } else {
            if ((destino.tipo.compareTo("Page Rank") == 0)) {
                conectar(fuente, destino);
                return 1;
            } else {
                if (destino.tipo.compareTo("HITS") == 0) {
                    conectar(fuente, destino);
                    return 1;

                } else {
                    if (destino.tipo.compareTo("Web Linker") == 0) {
                        conectar(fuente, destino);
                        return 1;
                    } else {
                        JOptionPane.showMessageDialog(null, "The destination node can not connect to a Tree Node type ",
                                "Invalid connection", JOptionPane.ERROR_MESSAGE);
                        return 0;
                    }
                }

            }

        }

    }

    /**
     * Rule for a Dijkstra source: exactly one connection, to a Links, Page Rank, HITS or Web
     * Linker node.
     */
    private int conexionDijkstra(Nodo fuente, Nodo destino) { //desde aqui puede ir a link, page rank, hits o web linker
        if (fuente.pri_conexion != null) {
            JOptionPane.showMessageDialog(null, "This node does not accept more connections", "Invalid connection", JOptionPane.ERROR_MESSAGE);
            return 0;
        }
        if ((destino.tipo.compareTo("Links") == 0)) {
            conectar(fuente, destino);
            return 1;

        } else {
            if ((destino.tipo.compareTo("Page Rank") == 0)) {
                conectar(fuente, destino);
                return 1;
            } else {
                if (destino.tipo.compareTo("HITS") == 0) {
                    conectar(fuente, destino);
                    return 1;

                } else {
                    if (destino.tipo.compareTo("Web Linker") == 0) {
                        conectar(fuente, destino);
                        return 1;
                    } else {
                        JOptionPane.showMessageDialog(null, "The destination node can not connect to a Dijkstra Node type ",
                                "Invalid connection", JOptionPane.ERROR_MESSAGE);
                        return 0;
                    }
                }

            }

        }

    }

    /**
     * Linear search from the head of the node list; returns the first node with the given id, or
     * null when no node has it, including when the workspace is empty.
     */
    public Nodo buscar(int id) {
        Nodo aux_nodo = null;

        for (aux_nodo = pri_nodo; aux_nodo != null; aux_nodo = aux_nodo.sig_nodo) {
            if (aux_nodo.id_nodo == id) {
                return aux_nodo;
            }
        }
        return null;
    }

    /**
     * Dispatches on the source node's tipo to its rule method and passes on its 1 (connected) or 0
     * (refused) result. Connection order matters because the rules inspect the source's existing
     * first connection.
     */
    public int insertar_conexion(Nodo fuente, Nodo destino) {
        if (fuente.tipo.compareTo("Links") == 0) {
            return conexionLinks(fuente, destino);
        }
        if (fuente.tipo.compareTo("Graph") == 0) {
            return conexionGraph(fuente, destino);
        }
        if (fuente.tipo.compareTo("Page Rank") == 0) {
            return conexionPageRank(fuente, destino);
        }
        if (fuente.tipo.compareTo("HITS") == 0) {
            return conexionHits(fuente, destino);
        }
        if (fuente.tipo.compareTo("Web Linker") == 0) {
            return conexionVisits(fuente, destino);
        }
        if (fuente.tipo.compareTo("Radial") == 0) {
            return conexionRadial(fuente, destino);
        }
        if (fuente.tipo.compareTo("Domain") == 0) {
            return conexionDomain(fuente, destino);
        }
        if (fuente.tipo.compareTo("Table") == 0) {
            return conexionTable(fuente, destino);
        }
        if (fuente.tipo.compareTo("Tree") == 0) {
            return conexionTree(fuente, destino);
        }
        if (fuente.tipo.compareTo("Dijkstra") == 0) {
            return conexionDijkstra(fuente, destino);
        }


        // Sources with any other tipo, such as Crawler, Database or TXT, get 0 without an error
        // dialog and without a connection being added.
        return 0;
    }
}
