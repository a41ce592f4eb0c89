/*
 * Draws a tree of bfsNodo objects on a Swing panel. setNodos stores the list and asks for a
 * repaint. paint then places the nodes level by level, draws an arc from each node to its parent
 * with the node's probability, and draws each node as an image labelled with its id. Coordinates
 * are written back into the nodes on every paint, so the arc and node passes rely on the placement
 * pass running first. The panel's sizes are reset at the end of each paint so an enclosing scroll
 * pane can follow the tree's extent.
 */
package braleren;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.text.DecimalFormat;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 *Panel para dibujar un BFS tree en pantalla.

 */
public class bfsPanel extends JPanel{
    
    /**
     * The list given to setNodos, held by reference. It stays null until then, and while it is
     * null paint draws only the white background.
     */
    private List <bfsNodo> nodos;
    /**
     * Formats probabilities with at most two fraction digits, so 0.3333 shows as 0.33.
     */
    private DecimalFormat df;
    /**
     * Image drawn for every node, loaded once in the constructor.
     */
    Image btn;
    
    /**
     * Constructor de la clase.
     */
    public bfsPanel() {
        initComponents();
        df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        // The leading slash makes the path resolve from the classpath root.
        btn = new ImageIcon( bfsPanel.class.getResource("/media/btnazul.jpg")).getImage();
        }
    
    /**
     * Método para definir los nodos que formarán parte del árbol BFS.
     * @param nodos Lista de nodos del árbol.
     */
    public void setNodos(List <bfsNodo> nodos)
    {
        this.nodos = nodos;
        // Only schedules a repaint; node positions are computed later, inside paint.
        repaint();
    }

    /**
     * Método para dibujar el árbol BFS.
     * @param  g Contexto gráfico.
     */
    @Override
    public void paint(Graphics g){
        
        // This clears the panel.
        g.setColor(new Color(255, 255, 255));
        // Fills the whole panel white first, since paint is overridden directly and nothing else
        // erases the previous tree.
        g.fillRect(0,0,getWidth(), getHeight());
        
        g.setColor(new Color(0, 0, 0)); // Black
        if (nodos!=null)
            {
            int sepHz = 100; //separacion horizontal
            int sepVr = 150; // separacion vertical
            int radio = 10; // raidio de los nodos
            // n counts levels as they are fetched and bigLevel keeps the largest level size seen;
            // both feed the panel size at the end.
            int n=0, bigLevel=0;
            List<bfsNodo> nivel;
                // calcular posiciones de los nodos, nivel por nivel
                do
                {
                    // Each pass asks NodeUtils for the nodes of level n. The loop stops at the
                    // first level that comes back empty, so nodes of any later level get no
                    // position from this pass.
                    nivel = NodeUtils.listarNivel(nodos,n);
                    
                    if(nivel.size()>bigLevel)
                    {
                        bigLevel=nivel.size(); //cual es la maxima cantidad de nodos en un nivel
                    }
                    n++;
                    for(int i=0;i<nivel.size();i++){
                      
                    // Slots in a level are 100 px apart starting at x=110, and each level is 150
                    // px below the last starting at y=60. Level 0 slot 0 lands at (110, 60) and
                    // level 1 slot 2 at (310, 210). n was already incremented, hence n-1.
                    int x=((i+1)*sepHz)+radio;
                    int y=((n-1)*sepVr)+radio + 50;
                    
                    nivel.get(i).setX(x);
                    nivel.get(i).setY(y);
                        
                    }
                }while (nivel.size()>0);


                // dibujar arcos
                Graphics2D g2 = (Graphics2D) g;
                float dash[] = { 2, 4 };
                
                // Dash pattern of 2 px drawn and 4 px skipped, with round caps.
                g2.setStroke(new BasicStroke(2,BasicStroke.CAP_ROUND,BasicStroke.JOIN_MITER,1,dash,0));
                g.setFont(new Font("SansSerif", Font.BOLD, 12));
                // Arcs get a pass of their own before any node is drawn, so node images and labels
                // paint over the arc ends. The parent coordinates read here are the ones set by
                // the placement loop above.
                for(int i=0; i<nodos.size(); i++)
                {
                    if (nodos.get(i).getPadre()!=null)
                    {
                        int x1 = nodos.get(i).getX();
                        int y1 = nodos.get(i).getY();

                        int x2 = nodos.get(i).getPadre().getX();
                        int y2 = nodos.get(i).getPadre().getY();

                        g.setColor(new Color(2,70,138));//color de las flechas
                        //dibuja flecha
                        if(nodos.get(i).getTipo())
                        {
                           // The stroke stays on the Graphics object across iterations, so each
                           // arc sets its own: solid when getTipo is true, dashed otherwise.
                           g2.setStroke(new BasicStroke(2f)); //linea normal
                        }
                        else {
                            //linea punteada
                           g2.setStroke(new BasicStroke(2,BasicStroke.CAP_ROUND,BasicStroke.JOIN_MITER,1,dash,0));
                        }
                        // The arc runs from 10 px above the child's point to 25 px below the
                        // parent's point, both shifted 15 px right.
                        g.drawLine(x1+15, y1-10, x2+15, y2+25);

                        //Dibjar la probabilidad:
                        String ps = String.valueOf(df.format(nodos.get(i).getProb()));
                        int ancho = (int) g.getFontMetrics().getStringBounds(ps, g).getWidth();
                        // The probability sits 5 px right of and 15 px above the child's point. A
                        // light gray copy 2 px down and right is drawn first as a shadow.
                        int pmx=x1+5;
                        int pmy=y1-15;
                        g.setColor(new Color(200,200,200));
                        g.drawString(ps,pmx+2, pmy+2);//dibuja sombra
                        g.setColor(new Color(0,0,0));
                        g.drawString(ps,pmx, pmy);
                    }
                }//end for
                
                // dibujar nodos
                for(int i=0; i<nodos.size(); i++)
                {
                    if (nodos.get(i).getHijos().size() != 0 && nodos.get(i).getPadre() != null)
                    {
                        g.setColor(new Color(3,128,252)); //color de los nodos bucle
                    }
                    else
                    {
                        g.setColor(new Color(171,213,254)); //color de los nodos
                    }
                    // The image's top-left corner is offset by radio, so the node's point lies 10
                    // px inside that corner.
                    g.drawImage(btn, nodos.get(i).getX()-radio, nodos.get(i).getY()-radio, null);
                    
                    int x = nodos.get(i).getX();
                    int y = nodos.get(i).getY()+ 3;
                    String cs = String.valueOf(nodos.get(i).getId());
                    // The node with id -1 is labelled Start and shifted only 2 px right; other ids
                    // shift 10 px. Every label is drawn 23 px below the node's point.
                    if(cs.equals("-1"))
                    {
                        cs="Start";
                        x+=2;
                    }
                    else
                        x+=10;
                    
                    g.setColor(new Color(0,0,0));
                    g.drawString(cs,x, y+20);
                }//end for

            // n ends one past the last non-empty level, so three levels give n=4 and a height of
            // 450 px. The width is (bigLevel-1)*150, so a widest level of 4 nodes gives 450 px.
            // Setting all three sizes here lets the scroll pane holding this panel pick up the new
            // extent on its next layout.
            Dimension dim = new Dimension(((bigLevel-1)*sepVr), ((n-1)*sepVr));
            this.setMaximumSize(dim);
            this.setMinimumSize(dim);
            this.setPreferredSize(dim);
            }
    }
        
        
    private void initComponents() {

        setAutoscrolls(true);

        // Gaps with a preferred size of 400 by 300 that can grow to Short.MAX_VALUE give the panel
        // its starting size before paint sets one from the tree.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
        );
    }

        
 }
