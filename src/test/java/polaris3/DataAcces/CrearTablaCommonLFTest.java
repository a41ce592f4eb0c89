package polaris3.DataAcces;

import static org.junit.Assert.*;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import org.junit.BeforeClass;
import org.junit.Test;

import Utils.BDPrueba;

public class CrearTablaCommonLFTest {

    @BeforeClass
    public static void base() throws Exception {
        BDPrueba.preparar();
    }

    @Test
    public void unErrorAlLeerElLogTerminaLaCargaYHabilitaAceptar() throws Exception {
        JButton aceptar = new JButton();
        aceptar.setEnabled(false);
        CrearTablaCommonLF carga = new CrearTablaCommonLF(new File("/no/existe.log"), new JProgressBar(), 1, new JLabel(), aceptar);
        carga.start();
        carga.join(10000);
        assertFalse(carga.isAlive());
        assertTrue(aceptar.isEnabled());
    }
}
