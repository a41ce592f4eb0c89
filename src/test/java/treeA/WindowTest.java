/*
 * Trains a C4.5 decision tree on the shared classification sessions with "Schedule" as target,
 * shows it in the tree window and checks its layout and its interval legend. The layout is
 * computed by llenarConfig before the tree is drawn onto an off-screen 1000x400 image, and the
 * legend is then read from the window's JList.
 */
package treeA;

import static org.junit.Assert.*;

import algorithm.classification.ArbolDecisionTest;
import algorithm.classification.c45_1.c45;

import grammar.Componentes;

import java.awt.image.BufferedImage;

import javax.swing.JList;
import javax.swing.ListModel;

import org.junit.Test;

public class WindowTest {

    @Test
    public void dibujaElArbolYExplicaLosIntervalos() throws Exception {
        c45 algoritmo = new c45(ArbolDecisionTest.sesiones(), "Schedule");
        // All three values are null here, and the window below gets null intervals too, so the
        // legend shows the texts that apply when no intervals are chosen.
        algoritmo.colocarValores(null, null, null);
        algoritmo.run();
        Window w = new Window(algoritmo.getArbolDecision(), "access.log", "C4.5", "Schedule");
        w.setIntervalos(null, null, null);
        w.llenarConfig();
        // sigX is read after llenarConfig and before dibujar, so it holds the width the layout
        // needs for the leaves.
        assertEquals(7 * Window.ANCHO, w.sigX);//siete hojas, una al lado de otra
        BufferedImage img = new BufferedImage(1000, 400, BufferedImage.TYPE_INT_RGB);
        w.dibujar(algoritmo.getArbolDecision(), img.getGraphics());

        ListModel m = Componentes.buscar(w.getContentPane(), JList.class).getModel();
        // Nine legend lines; entries 0, 5 and 8 are checked, one for each of Duration, Request
        // amount and Download size.
        assertEquals(9, m.getSize());
        assertEquals("Duration Short: Connected less than 1/3 of the time of session ", m.getElementAt(0));
        assertEquals("Request amount Many: More than 41 requests ", m.getElementAt(5));
        assertEquals("Download size High: Download More than 10001 bytes ", m.getElementAt(8));
        w.dispose();
    }
}
