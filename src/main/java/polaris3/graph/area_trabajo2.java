package polaris3.graph;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import polaris2.graph.Conexion;
import polaris2.graph.Nodo;

import workspace.Main_Set.Main;

public class area_trabajo2 extends JPanel {
	public Nodo pri_nodo = null;
	public Nodo ult_nodo = null;
	public Nodo origen = null;
	public Nodo arrastrado = null;
	public Nodo encontrado = null;
	public int arrastrando = 0; // Flag para validar si se arrastra un nodo
	public int conectando = 0; // Flag para indicar si se debe dibujar un linia en
						// modo de conexion
	public int posX_raton = 0; // Posicion en X del raton
	public int posY_raton = 0; // Posicion en Y del raton
	public Image foto1a;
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
	public Image foto14a;
	public Image foto15a;
	public Image foto16a;
	public Image foto17a;
	public Image foto18a;
	public Image foto19a;
	public Image foto20a;
        public Image foto21a;
        public Image foto22a;
        public Image foto1b;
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
        public Image foto14b;
        public Image foto15b;
        public Image foto16b;
        public Image foto17b;
        public Image foto18b;
        public Image foto19b;
        public Image foto20b;
        public Image foto21b;
        public Image foto22b;
        public Image foto1c;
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
        public Image foto14c;
        public Image foto15c;
        public Image foto16c;
        public Image foto17c;
        public Image foto18c;
        public Image foto19c;
        public Image foto20c;
        public Image foto21c;
        public Image foto22c;

	public area_trabajo2() {
                 ImageIcon im = null;
		// Obtener el recurso de la imagen
		im = createImageIcon("/media/polaris3/miWebServer1.png");
		// Cargar la imagen en el buffer
               foto1a = im.getImage();
		im = createImageIcon("/media/polaris3/miWebServer2.png");
		// Cargar la imagen en el buffer
               foto1b = im.getImage();
	        im = createImageIcon("/media/polaris3/miWebServer3.png");
		// Cargar la imagen en el buffer
               foto1c = im.getImage();
		im = createImageIcon("/media/polaris3/miSesion1.png");
		// Cargar la imagen en el buffer
               foto2a = im.getImage();
		im = createImageIcon("/media/polaris3/miSesion2.png");
		// Cargar la imagen en el buffer
               foto2b = im.getImage();
		im = createImageIcon("/media/polaris3/miSesion3.png");
		// Cargar la imagen en el buffer
               foto2c = im.getImage();
		im = createImageIcon("/media/polaris3/miResumenGeneral1.png");
		// Cargar la imagen en el buffer
                foto3a = im.getImage();
		im = createImageIcon("/media/polaris3/miResumenGeneral2.png");
		// Cargar la imagen en el buffer
                foto3b = im.getImage();
		im = createImageIcon("/media/polaris3/miResumenGeneral3.png");
		// Cargar la imagen en el buffer
                foto3c = im.getImage();
		im = createImageIcon("/media/polaris3/miActividadFecha1.png");
		// Cargar la imagen en el buffer
                foto4a = im.getImage();
                im = createImageIcon("/media/polaris3/miActividadFecha2.png");
		// Cargar la imagen en el buffer
                foto4b = im.getImage();
		 im = createImageIcon("/media/polaris3/miActividadFecha3.png");
		// Cargar la imagen en el buffer
                foto4c = im.getImage();
		im = createImageIcon("/media/polaris3/miActividadDia1.png");
		// Cargar la imagen en el buffer
                foto5a = im.getImage();
                im = createImageIcon("/media/polaris3/miActividadDia2.png");
		// Cargar la imagen en el buffer
                foto5b = im.getImage();
		 im = createImageIcon("/media/polaris3/miActividadDia3.png");
		// Cargar la imagen en el buffer
                foto5c = im.getImage();
		im = createImageIcon("/media/polaris3/miActividadHora1.png");
		// Cargar la imagen en el buffer
                foto6a = im.getImage();
                im = createImageIcon("/media/polaris3/miActividadHora2.png");
		// Cargar la imagen en el buffer
                foto6b = im.getImage();
		 im = createImageIcon("/media/polaris3/miActividadHora3.png");
		// Cargar la imagen en el buffer
                foto6c = im.getImage();
		im = createImageIcon("/media/polaris3/miTabla1.png");
		// Cargar la imagen en el buffer
                foto7a = im.getImage();
                im = createImageIcon("/media/polaris3/miTabla2.png");
		// Cargar la imagen en el buffer
                foto7b = im.getImage();
		 im = createImageIcon("/media/polaris3/miTabla3.png");
		// Cargar la imagen en el buffer
                foto7c = im.getImage();
		im = createImageIcon("/media/polaris3/miChart1.png");
		// Cargar la imagen en el buffer
                foto8a = im.getImage();
                im = createImageIcon("/media/polaris3/miChart2.png");
		// Cargar la imagen en el buffer
                foto8b = im.getImage();
		 im = createImageIcon("/media/polaris3/miChart3.png");
		// Cargar la imagen en el buffer
                foto8c = im.getImage();
		im = createImageIcon("/media/polaris3/FileType1.png");
		// Cargar la imagen en el buffer
                foto9a = im.getImage();
                im = createImageIcon("/media/polaris3/FileType2.png");
		// Cargar la imagen en el buffer
                foto9b = im.getImage();
		 im = createImageIcon("/media/polaris3/FileType3.png");
		// Cargar la imagen en el buffer
                foto9c = im.getImage();
		im = createImageIcon("/media/polaris3/EstadisticaAcceso1.png");
		// Cargar la imagen en el buffer
                foto10a = im.getImage();
                im = createImageIcon("/media/polaris3/EstadisticaAcceso2.png");
		// Cargar la imagen en el buffer
                foto10b = im.getImage();
		 im = createImageIcon("/media/polaris3/EstadisticaAcceso3.png");
		// Cargar la imagen en el buffer
                foto10c = im.getImage();
		im = createImageIcon("/media/polaris3/Visitantes1.png");
		// Cargar la imagen en el buffer
                foto11a = im.getImage();
                im = createImageIcon("/media/polaris3/Visitantes2.png");
		// Cargar la imagen en el buffer
                foto11b = im.getImage();
		 im = createImageIcon("/media/polaris3/Visitantes3.png");
		// Cargar la imagen en el buffer
                foto11c = im.getImage();
                 im = createImageIcon("/media/polaris3/CodigoHttp1.png");
		// Cargar la imagen en el buffer
                foto12a = im.getImage();
                im = createImageIcon("/media/polaris3/CodigoHttp2.png");
		// Cargar la imagen en el buffer
                foto12b = im.getImage();
		 im = createImageIcon("/media/polaris3/CodigoHttp3.png");
		// Cargar la imagen en el buffer
                foto12c = im.getImage();
                 im = createImageIcon("/media/polaris3/TipoUserAgent1.png");
		// Cargar la imagen en el buffer
                foto13a = im.getImage();
                im = createImageIcon("/media/polaris3/TipoUserAgent2.png");
		// Cargar la imagen en el buffer
                foto13b = im.getImage();
		 im = createImageIcon("/media/polaris3/TipoUserAgent3.png");
		// Cargar la imagen en el buffer
                foto13c = im.getImage();
                 im = createImageIcon("/media/polaris3/os1.png");
		// Cargar la imagen en el buffer
                foto14a = im.getImage();
                im = createImageIcon("/media/polaris3/os2.png");
		// Cargar la imagen en el buffer
                foto14b = im.getImage();
		 im = createImageIcon("/media/polaris3/os3.png");
		// Cargar la imagen en el buffer
                foto14c = im.getImage();
                 im = createImageIcon("/media/polaris3/Browser1.png");
		// Cargar la imagen en el buffer
                foto15a = im.getImage();
                im = createImageIcon("/media/polaris3/Browser2.png");
		// Cargar la imagen en el buffer
                foto15b = im.getImage();
		 im = createImageIcon("/media/polaris3/Browser3.png");
		// Cargar la imagen en el buffer
                foto15c = im.getImage();
                 im = createImageIcon("/media/polaris3/Crawler1.png");
		// Cargar la imagen en el buffer
                foto16a = im.getImage();
                im = createImageIcon("/media/polaris3/Crawler2.png");
		// Cargar la imagen en el buffer
                foto16b = im.getImage();
		 im = createImageIcon("/media/polaris3/Crawler3.png");
		// Cargar la imagen en el buffer
                foto16c = im.getImage();
                 im = createImageIcon("/media/polaris3/OtrosUA1.png");
		// Cargar la imagen en el buffer
                foto17a = im.getImage();
                im = createImageIcon("/media/polaris3/OtrosUA2.png");
		// Cargar la imagen en el buffer
                foto17b = im.getImage();
		 im = createImageIcon("/media/polaris3/OtrosUA3.png");
		// Cargar la imagen en el buffer
   
                foto17c = im.getImage();
                            im = createImageIcon("/media/polaris3/Dominios1.png");
		// Cargar la imagen en el buffer
                foto18a = im.getImage();
                im = createImageIcon("/media/polaris3/Dominios2.png");
		// Cargar la imagen en el buffer
                foto18b = im.getImage();
		 im = createImageIcon("/media/polaris3/Dominios3.png");
		// Cargar la imagen en el buffer
                foto18c = im.getImage();
                         im = createImageIcon("/media/polaris3/MotorBusqueda1.png");
		// Cargar la imagen en el buffer
                foto19a = im.getImage();
                im = createImageIcon("/media/polaris3/MotorBusqueda2.png");
		// Cargar la imagen en el buffer
                foto19b = im.getImage();
		 im = createImageIcon("/media/polaris3/MotorBusqueda3.png");
		// Cargar la imagen en el buffer
                foto19c = im.getImage();
                im = createImageIcon("/media/polaris3/RefSitio1.png");
		// Cargar la imagen en el buffer
                foto20a = im.getImage();
                im = createImageIcon("/media/polaris3/RefSitio2.png");
		// Cargar la imagen en el buffer
                foto20b = im.getImage();
		 im = createImageIcon("/media/polaris3/RefSitio3.png");
		// Cargar la imagen en el buffer
                foto20c = im.getImage();
		im = createImageIcon("/media/polaris3/Palabras1.png");
		// Cargar la imagen en el buffer
                foto21a = im.getImage();
                im = createImageIcon("/media/polaris3/Palabras2.png");
		// Cargar la imagen en el buffer
                foto21b = im.getImage();
		 im = createImageIcon("/media/polaris3/Palabras3.png");
		// Cargar la imagen en el buffer
                 foto21c = im.getImage();
        		im = createImageIcon("/media/polaris3/Filtro1.png");
		// Cargar la imagen en el buffer
                foto22a = im.getImage();
                im = createImageIcon("/media/polaris3/Filtro2.png");
		// Cargar la imagen en el buffer
                foto22b = im.getImage();
		 im = createImageIcon("/media/polaris3/Filtro3.png");
		// Cargar la imagen en el buffer
                 foto22c = im.getImage();
		pri_nodo = null;
	}

	public int getAlto() {
		return this.getHeight();
	}

	public int getLargo() {
		return this.getWidth();
	}

	public void parar_nodo(Nodo n) {
		Nodo aux_nodo = null;
		Conexion aux_conexion = null;

		aux_nodo = pri_nodo;
		while (aux_nodo != null) {
			aux_conexion = aux_nodo.pri_conexion;
			while (aux_conexion != null) {
				if (aux_conexion.destino == n) {
					if (aux_nodo.tipo.compareTo("Tree") != 0 && aux_nodo.tipo.compareTo("Domain") != 0 && aux_nodo.tipo.compareTo("Graph") != 0 && aux_nodo.tipo.compareTo("Radial") != 0
							&& aux_nodo.tipo.compareTo("Table") != 0) {
						aux_nodo.corriendo = false;
					}
				}
				aux_conexion = aux_conexion.sig_conexion;
			}
			aux_nodo = aux_nodo.sig_nodo;
		}
	}

	@Override
	public void paint(Graphics g) {
		g.setColor(new Color(150, 150, 150));
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
		
		Nodo aux_nodo = null;
		Conexion aux_conexion = null;

		// Cuando se encuentra en modo conectar dibujar una linea de el origen a
		// la posicion del raton
		if (conectando == 1) {
			g.setColor(Color.black);
			g.drawLine(posX_raton, posY_raton, origen.cordenadaX, origen.cordenadaY);
		}

		// Ciclo para dibujar las conexiones de ida
		aux_nodo = pri_nodo;
		while (aux_nodo != null) {
			aux_conexion = aux_nodo.pri_conexion;
			while (aux_conexion != null) {
				g.setColor(Color.WHITE);
				g.drawLine(aux_conexion.destino.cordenadaX, aux_conexion.destino.cordenadaY, aux_nodo.cordenadaX, aux_nodo.cordenadaY);// Dibuja
																																									// la
																																									// linia
				aux_conexion = aux_conexion.sig_conexion;
			}
			aux_nodo = aux_nodo.sig_nodo;
		}

		// ciclo para dibujar los nodos
		aux_nodo = pri_nodo;
		while (aux_nodo != null) {
			if (aux_nodo.tipo.compareTo("Web Server") == 0) {
				if (aux_nodo.corriendo) {
					g.drawImage(foto1c, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else if (aux_nodo.configurado) {
					g.drawImage(foto1b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else {
					g.drawImage(foto1a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				}
			}
			if (aux_nodo.tipo.compareTo("Session") == 0) {
				if (aux_nodo.corriendo) {
					g.drawImage(foto2c, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else if (aux_nodo.configurado) {
					g.drawImage(foto2b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else {
					g.drawImage(foto2a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				}
			}
			if (aux_nodo.tipo.compareTo("Summary") == 0) {
				if (aux_nodo.corriendo) {
					g.drawImage(foto3c, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else if (aux_nodo.configurado) {
					g.drawImage(foto3b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else {
					g.drawImage(foto3a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				}
			}
			if (aux_nodo.tipo.compareTo("Activity Statistics by Date") == 0) {
				if (aux_nodo.corriendo) {
					g.drawImage(foto4c, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else if (aux_nodo.configurado) {
					g.drawImage(foto4b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else {
					g.drawImage(foto4a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				}
			}
			if (aux_nodo.tipo.compareTo("Activity Statistics by Day") == 0) {
				if (aux_nodo.corriendo) {
					g.drawImage(foto5c, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else if (aux_nodo.configurado) {
					g.drawImage(foto5b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else {
					g.drawImage(foto5a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				}
			}
			if (aux_nodo.tipo.compareTo("Activity Statistics by Hour") == 0) {
				if (aux_nodo.corriendo) {
					g.drawImage(foto6c, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY- 25, 50, 50, this);
				} else if (aux_nodo.configurado) {
					g.drawImage(foto6b, aux_nodo.cordenadaX- 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else {
					g.drawImage(foto6a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				}
			}
			if (aux_nodo.tipo.compareTo("Table") == 0) {
				if (aux_nodo.corriendo) {
					g.drawImage(foto7c, aux_nodo.cordenadaX- 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else if (aux_nodo.configurado) {
					g.drawImage(foto7b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else {
					g.drawImage(foto7a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				}
			}
			if (aux_nodo.tipo.compareTo("Chart") == 0) {
				if (aux_nodo.corriendo) {
					g.drawImage(foto8c, aux_nodo.cordenadaX- 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else if (aux_nodo.configurado) {
					g.drawImage(foto8b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else {
					g.drawImage(foto8a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				}
			}
			if (aux_nodo.tipo.compareTo("File Type") == 0) {
				if (aux_nodo.corriendo) {
					g.drawImage(foto9c, aux_nodo.cordenadaX- 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else if (aux_nodo.configurado) {
					g.drawImage(foto9b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else {
					g.drawImage(foto9a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				}
			}
                        if (aux_nodo.tipo.compareTo("Access Statistics") == 0) {
				if (aux_nodo.corriendo) {
					g.drawImage(foto10c, aux_nodo.cordenadaX- 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else if (aux_nodo.configurado) {
					g.drawImage(foto10b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else {
					g.drawImage(foto10a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				}
			}
                        if (aux_nodo.tipo.compareTo("Hosts") == 0) {
				if (aux_nodo.corriendo) {
					g.drawImage(foto11c, aux_nodo.cordenadaX- 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else if (aux_nodo.configurado) {
					g.drawImage(foto11b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else {
					g.drawImage(foto11a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				}
			}
                        if (aux_nodo.tipo.compareTo("Codes Statistics") == 0) {
				if (aux_nodo.corriendo) {
					g.drawImage(foto12c, aux_nodo.cordenadaX- 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else if (aux_nodo.configurado) {
					g.drawImage(foto12b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else {
					g.drawImage(foto12a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				}
			}
                        if (aux_nodo.tipo.compareTo("User Agents Types") == 0) {
				if (aux_nodo.corriendo) {
					g.drawImage(foto13c, aux_nodo.cordenadaX- 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else if (aux_nodo.configurado) {
					g.drawImage(foto13b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else {
					g.drawImage(foto13a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				}
			}
                        if (aux_nodo.tipo.compareTo("Operating Systems") == 0) {
				if (aux_nodo.corriendo) {
					g.drawImage(foto14c, aux_nodo.cordenadaX- 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else if (aux_nodo.configurado) {
					g.drawImage(foto14b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else {
					g.drawImage(foto14a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				}
			}
                        if (aux_nodo.tipo.compareTo("Browsers") == 0) {
				if (aux_nodo.corriendo) {
					g.drawImage(foto15c, aux_nodo.cordenadaX- 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else if (aux_nodo.configurado) {
					g.drawImage(foto15b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else {
					g.drawImage(foto15a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				}
			}
                        if (aux_nodo.tipo.compareTo("Crawlers") == 0) {
				if (aux_nodo.corriendo) {
					g.drawImage(foto16c, aux_nodo.cordenadaX- 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else if (aux_nodo.configurado) {
					g.drawImage(foto16b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else {
					g.drawImage(foto16a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				}
			}
                        if (aux_nodo.tipo.compareTo("Others") == 0) {
				if (aux_nodo.corriendo) {
					g.drawImage(foto17c, aux_nodo.cordenadaX- 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else if (aux_nodo.configurado) {
					g.drawImage(foto17b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else {
					g.drawImage(foto17a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				}
			}
                        if (aux_nodo.tipo.compareTo("Domains") == 0) {
				if (aux_nodo.corriendo) {
					g.drawImage(foto18c, aux_nodo.cordenadaX- 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else if (aux_nodo.configurado) {
					g.drawImage(foto18b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else {
					g.drawImage(foto18a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				}
			}
                        if (aux_nodo.tipo.compareTo("Search Engines") == 0) {
				if (aux_nodo.corriendo) {
					g.drawImage(foto19c, aux_nodo.cordenadaX- 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else if (aux_nodo.configurado) {
					g.drawImage(foto19b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else {
					g.drawImage(foto19a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				}
			}
                        if (aux_nodo.tipo.compareTo("Referring Sites") == 0) {
				if (aux_nodo.corriendo) {
					g.drawImage(foto20c, aux_nodo.cordenadaX- 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else if (aux_nodo.configurado) {
					g.drawImage(foto20b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else {
					g.drawImage(foto20a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				}
			}
                        if (aux_nodo.tipo.compareTo("Search Words") == 0) {
				if (aux_nodo.corriendo) {
					g.drawImage(foto21c, aux_nodo.cordenadaX- 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else if (aux_nodo.configurado) {
					g.drawImage(foto21b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else {
					g.drawImage(foto21a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				}
			}
                        if (aux_nodo.tipo.compareTo("Filter") == 0) {
				if (aux_nodo.corriendo) {
					g.drawImage(foto22c, aux_nodo.cordenadaX- 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else if (aux_nodo.configurado) {
					g.drawImage(foto22b, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				} else {
					g.drawImage(foto22a, aux_nodo.cordenadaX - 25, aux_nodo.cordenadaY - 25, 50, 50, this);
				}
			}

			aux_nodo = aux_nodo.sig_nodo;
		}
	}

        //Metodo para obtener el icono con la imagen
    private static ImageIcon createImageIcon(String path) {
        // Referenciar el URL de la imagen
        URL imgURL = Main.class.getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            System.err.println("Could not find file: " + path);
            return null;
        }
    }

	/*
	 * Recibe como parametro el nodo a eliminar
	 */
	public void eliminar_nodo(Nodo nod) {
		Nodo aux_nodo = null;
		Conexion aux_conexion = null;

		aux_nodo = pri_nodo;
		while (aux_nodo != null) {
			aux_conexion = aux_nodo.pri_conexion;
			while (aux_conexion != null) { //Busqueda en tos los nodos las conexexiones que llegan al nodo a eleminar
				if (aux_conexion.destino.id_nodo == nod.id_nodo) {//Encontrado
					//Elminar las conexiones
					if (aux_conexion == aux_nodo.pri_conexion) {
						aux_nodo.pri_conexion = aux_nodo.pri_conexion.sig_conexion;// Eliminar al inicio
						if (aux_nodo.pri_conexion != null) {
							aux_nodo.pri_conexion.ant_conexion = null;
						}
					} else if (aux_conexion == aux_nodo.ult_conexion) {
						aux_nodo.ult_conexion = aux_nodo.ult_conexion.ant_conexion;
						aux_nodo.ult_conexion.sig_conexion = null;
					} else {
						aux_conexion.sig_conexion.ant_conexion = aux_conexion.ant_conexion;
						aux_conexion.ant_conexion.sig_conexion = aux_conexion.sig_conexion;
					}
					// Como se elimino toca regresar el ciclo
					aux_conexion = aux_nodo.pri_conexion;
				} else {
					aux_conexion = aux_conexion.sig_conexion;
				}
			}
			aux_nodo = aux_nodo.sig_nodo; //Siguiente nodos
		}

		// Eliminar el nodo
		if (nod.id_nodo == pri_nodo.id_nodo) {
			pri_nodo = pri_nodo.sig_nodo;
			if (pri_nodo != null) {
				pri_nodo.ant_nodo = null;
			}
		} else if (nod.id_nodo == ult_nodo.id_nodo) {
			ult_nodo = ult_nodo.ant_nodo;
			ult_nodo.sig_nodo = null;
		} else {
			nod.ant_nodo.sig_nodo = nod.sig_nodo;
			nod.sig_nodo.ant_nodo = nod.ant_nodo;
		}

	}
	/*
	 * Metodo para insertar un nuevo nodo al final y asignarle el id
	 */
	public void insertar_nodo(String tipo, int pos_x, int pos_y) {
		Nodo nue_nodo = null;

		nue_nodo = new Nodo(tipo, pos_x, pos_y);
		if (pri_nodo == null) {
			nue_nodo.id_nodo = 1;
			pri_nodo = nue_nodo;
			ult_nodo = nue_nodo;
		} else { // Insertar al final de la lista
			nue_nodo.id_nodo = ult_nodo.id_nodo + 1; // Asignar el numero del
														// id del nodo (como el
														// identificador es
														// secuencial es
														// posible realizar
														// esto)
			ult_nodo.sig_nodo = nue_nodo;
			nue_nodo.ant_nodo = ult_nodo;
			ult_nodo = nue_nodo;
		}
	}

	/*
	 * Metodo para conectar un nodo origen con un destino
	 */
	public void conectar(Nodo fuente, Nodo destino) {
		Conexion nue_conexion = null;

		nue_conexion = new Conexion(destino);
		if (fuente.pri_conexion == null) {
			fuente.pri_conexion = nue_conexion;
			fuente.ult_conexion = nue_conexion;
		} else {
			fuente.ult_conexion.sig_conexion = nue_conexion;
			nue_conexion.ant_conexion = fuente.ult_conexion;
			fuente.ult_conexion = nue_conexion;
		}
	}

	/*
	 * Recibe el primer nodo de la conexion y el tipo de nodo a buscar
	 */
	public int revisar(Conexion c, String t) {
		Conexion aux_conexion = null;

		// Revisa que tipo de nodos tiene conectados
		aux_conexion = c;
		while (aux_conexion != null) { //primer nodo
			// Verificar si la conexion es del tipo buscado
			if (aux_conexion.destino.tipo.compareTo(t) == 0) {
				// Si se encuentra el tipo de nodo revisar si ha sido
				// configurado
				if (aux_conexion.destino.configurado == false) {
					return 1; //El tipo de nodo buscado no esta configurado, retorna 1
				} else if (aux_conexion.destino.corriendo == false) {
					return 2;// Si no se cumple la condicion y el tipo se corresponde a config entonces no correr =2
				} else {
					encontrado = aux_conexion.destino; //El tipo  de nodo está fue configurado y corrido
					return 3;// si se cumple todas las condiciones entonces validar corriendo=3
				}
			}
			aux_conexion = aux_conexion.sig_conexion;//siguiente nodo
		}
		encontrado = null;//Ningunos de los tipos de nodos buscados
		return 0;// No existe ninguno de los parametros buscados inexistente=0
	}

	/*
	 * Metodo que revisa una conexion si esuna válida o no en el caso de un
	 * nodo source session
	 */
	private int conexionSession(Nodo fuente, Nodo destino) {
		if (destino.tipo.compareTo("Web Server") == 0) {//Si es el tipo de conexion valida
			conectar(fuente, destino);//Conecta los nodos
			return 1;
		} else {//si no envia un mensaje al usuario y retorna siempre 0
			JOptionPane.showMessageDialog(null, "The destination node can not connect to a node type Session", "Invalid connection", JOptionPane.ERROR_MESSAGE);
			return 0;
		}
	}

        private int conexionFilter(Nodo fuente, Nodo destino) {
		if (destino.tipo.compareTo("Web Server") == 0) {//Si es el tipo de conexion valida
			conectar(fuente, destino);//Conecta los nodos
			return 1;
		} else {//si no envia un mensaje al usuario y retorna siempre 0
			JOptionPane.showMessageDialog(null, "The destination node can not connect to a node type Filter", "Invalid connection", JOptionPane.ERROR_MESSAGE);
			return 0;
		}
	}
        
        private int conexionResumenGeneral(Nodo fuente, Nodo destino) {
		if (destino.tipo.compareTo("Session") == 0) {//Si es el tipo de conexion valida
			conectar(fuente, destino);//Conecta los nodos
			return 1;
		} else {//si no envia un mensaje al usuario y retorna siempre 0
			JOptionPane.showMessageDialog(null, "The destination node can not connect to a node type Resumen", "Invalid connection", JOptionPane.ERROR_MESSAGE);
			return 0;
		}
	}
        
        private int conexionActividadFecha(Nodo fuente, Nodo destino) {
		if (destino.tipo.compareTo("Session") == 0) {//Si es el tipo de conexion valida
			conectar(fuente, destino);//Conecta los nodos
			return 1;
		} else {//si no envia un mensaje al usuario y retorna siempre 0
			JOptionPane.showMessageDialog(null, "The destination node can not connect to a node type Activity Statistics", "Invalid connection", JOptionPane.ERROR_MESSAGE);
			return 0;
		}
	}
        
        private int conexionActividadDia(Nodo fuente, Nodo destino) {
		if (destino.tipo.compareTo("Session") == 0) {//Si es el tipo de conexion valida
			conectar(fuente, destino);//Conecta los nodos
			return 1;
		} else {//si no envia un mensaje al usuario y retorna siempre 0
			JOptionPane.showMessageDialog(null, "The destination node can not connect to a node type Activity Statistics", "Invalid connection", JOptionPane.ERROR_MESSAGE);
			return 0;
		}
	}
        
        private int conexionActividadHora(Nodo fuente, Nodo destino) {
		if (destino.tipo.compareTo("Session") == 0) {//Si es el tipo de conexion valida
			conectar(fuente, destino);//Conecta los nodos
			return 1;
		} else {//si no envia un mensaje al usuario y retorna siempre 0
			JOptionPane.showMessageDialog(null, "The destination node can not connect to a node type Activity Statistics", "Invalid connection", JOptionPane.ERROR_MESSAGE);
			return 0;
		}
	}
        
        private int conexionFileType(Nodo fuente, Nodo destino) {
		if (destino.tipo.compareTo("Session") == 0) {//Si es el tipo de conexion valida
			conectar(fuente, destino);//Conecta los nodos
			return 1;
		} else {//si no envia un mensaje al usuario y retorna siempre 0
			JOptionPane.showMessageDialog(null, "The destination node can not connect to a node type Acces Statistics", "Invalid connection", JOptionPane.ERROR_MESSAGE);
			return 0;
		}
	}
        
        private int conexionAccessStatistics(Nodo fuente, Nodo destino) {
		if (destino.tipo.compareTo("Session") == 0) {//Si es el tipo de conexion valida
			conectar(fuente, destino);//Conecta los nodos
			return 1;
		} else {//si no envia un mensaje al usuario y retorna siempre 0
			JOptionPane.showMessageDialog(null, "The destination node can not connect to a node type Acces Statistics", "Invalid connection", JOptionPane.ERROR_MESSAGE);
			return 0;
		}
	}
        
        private int conexionHosts(Nodo fuente, Nodo destino) {
		if (destino.tipo.compareTo("Session") == 0) {//Si es el tipo de conexion valida
			conectar(fuente, destino);//Conecta los nodos
			return 1;
		} else {//si no envia un mensaje al usuario y retorna siempre 0
			JOptionPane.showMessageDialog(null, "The destination node can not connect to a node type Visitors", "Invalid connection", JOptionPane.ERROR_MESSAGE);
			return 0;
		}
	}
        
        private int conexionCodigos(Nodo fuente, Nodo destino) {
		if (destino.tipo.compareTo("Session") == 0) {//Si es el tipo de conexion valida
			conectar(fuente, destino);//Conecta los nodos
			return 1;
		} else {//si no envia un mensaje al usuario y retorna siempre 0
			JOptionPane.showMessageDialog(null, "The destination node can not connect to a node type Status Code", "Invalid connection", JOptionPane.ERROR_MESSAGE);
			return 0;
		}
	}
        
        private int conexionTiposUA(Nodo fuente, Nodo destination) {
		if (destination.tipo.compareTo("Session") == 0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} else {//si no envia un mensaje al usuario y retorna siempre 0
			JOptionPane.showMessageDialog(null, "The destination node can not connect to a node type User Agent Code", "Invalid connection", JOptionPane.ERROR_MESSAGE);
			return 0;
		}
	}
        
        private int conexionSO(Nodo fuente, Nodo destination) {
		if (destination.tipo.compareTo("Session") == 0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} else {//si no envia un mensaje al usuario y retorna siempre 0
			JOptionPane.showMessageDialog(null, "The destination node can not connect to a node type User Agent Code", "Invalid connection", JOptionPane.ERROR_MESSAGE);
			return 0;
		}
	}
 
        private int conexionBrowsers(Nodo fuente, Nodo destination) {
		if (destination.tipo.compareTo("Session") == 0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} else {//si no envia un mensaje al usuario y retorna siempre 0
			JOptionPane.showMessageDialog(null, "The destination node can not connect to a node type User Agent Code", "Invalid connection", JOptionPane.ERROR_MESSAGE);
			return 0;
		}
	}
        
        private int conexionCrawlers(Nodo fuente, Nodo destination) {
		if (destination.tipo.compareTo("Session") == 0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} else {//si no envia un mensaje al usuario y retorna siempre 0
			JOptionPane.showMessageDialog(null, "The destination node can not connect to a node type User Agent Code", "Invalid connection", JOptionPane.ERROR_MESSAGE);
			return 0;
		}
	}
        private int conexionOthersUA(Nodo fuente, Nodo destination) {
		if (destination.tipo.compareTo("Session") == 0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} else {//si no envia un mensaje al usuario y retorna siempre 0
			JOptionPane.showMessageDialog(null, "The destination node can not connect to a node type User Agent Code", "Invalid connection", JOptionPane.ERROR_MESSAGE);
			return 0;
		}
	}
        private int conexionDomains(Nodo fuente, Nodo destination) {
		if (destination.tipo.compareTo("Session") == 0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} else {//si no envia un mensaje al usuario y retorna siempre 0
			JOptionPane.showMessageDialog(null, "The destination node can not connect to a node type Domains", "Invalid connection", JOptionPane.ERROR_MESSAGE);
			return 0;
		}
	}
        private int conexionBuscadores(Nodo fuente, Nodo destination) {
		if (destination.tipo.compareTo("Session") == 0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} else {//si no envia un mensaje al usuario y retorna siempre 0
			JOptionPane.showMessageDialog(null, "The destination node can not connect to a node type Search Engines", "Invalid connection", JOptionPane.ERROR_MESSAGE);
			return 0;
		}
	}
        private int conexionReferring(Nodo fuente, Nodo destination) {
		if (destination.tipo.compareTo("Session") == 0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} else {//si no envia un mensaje al usuario y retorna siempre 0
			JOptionPane.showMessageDialog(null, "The destination node can not connect to a node type Referring Sites", "Invalid connection", JOptionPane.ERROR_MESSAGE);
			return 0;
		}
	}
        private int conexionPalabras(Nodo fuente, Nodo destination) {
		if (destination.tipo.compareTo("Session") == 0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} else {//si no envia un mensaje al usuario y retorna siempre 0
			JOptionPane.showMessageDialog(null, "The destination node can not connect to a node type Search Words", "Invalid connection", JOptionPane.ERROR_MESSAGE);
			return 0;
		}
	}
        


         /*
	 * Metodo que revisa una conexion si esuna válida o no en el caso de un
	 * nodo Source Chart
	 */
	private int conexionChart(Nodo fuente, Nodo destination) {
		if (destination.tipo.compareTo("Activity Statistics by Date")==0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		}
                 
                if (destination.tipo.compareTo("Activity Statistics by Day")==0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} 
                 if (destination.tipo.compareTo("Activity Statistics by Hour")==0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} 
                 if (destination.tipo.compareTo("File Type")==0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} 
                 if (destination.tipo.compareTo("Access Statistics")==0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} 
                 if (destination.tipo.compareTo("Hosts")==0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} 
                 if (destination.tipo.compareTo("Codes Statistics")==0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} 
                 if (destination.tipo.compareTo("User Agents Types")==0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} 
                 if (destination.tipo.compareTo("Operating Systems")==0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} 
                 if (destination.tipo.compareTo("Browsers")==0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} 
                 if (destination.tipo.compareTo("Crawlers")==0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} 
                 if (destination.tipo.compareTo("Others")==0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} 
                 if (destination.tipo.compareTo("Domains")==0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} 
                 if (destination.tipo.compareTo("Search Engines")==0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} 
                 if (destination.tipo.compareTo("Referring Sites")==0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} 
                 if (destination.tipo.compareTo("Search Words")==0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} 
 JOptionPane.showMessageDialog(null, "The destination node can not connect to a node type  Statistics Chart", "Invalid connection", JOptionPane.ERROR_MESSAGE);
			return 0;

		}
       
          /*
	 * Metodo que revisa una conexion si esuna válida o no en el caso de un
	 * nodo Source Table
	 */
	private int conexionTable(Nodo fuente, Nodo destination) {
		if (destination.tipo.compareTo("Session")==0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		}
                 
                if (destination.tipo.compareTo("Access Statistics")==0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} 
                 if (destination.tipo.compareTo("Hosts")==0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} 
                 if (destination.tipo.compareTo("Codes Statistics")==0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} 
                 if (destination.tipo.compareTo("User Agents Types")==0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} 
                 if (destination.tipo.compareTo("Operating Systems")==0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} 
                 if (destination.tipo.compareTo("Browsers")==0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} 
                 if (destination.tipo.compareTo("Crawlers")==0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} 
                 if (destination.tipo.compareTo("Others")==0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} 
                 if (destination.tipo.compareTo("Domains")==0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} 
                 if (destination.tipo.compareTo("Search Engines")==0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} 
                 if (destination.tipo.compareTo("Referring Sites")==0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} 
                 if (destination.tipo.compareTo("Search Words")==0) {//Si es el tipo de conexion valida
			conectar(fuente, destination);//Conecta los nodos
			return 1;
		} 
 JOptionPane.showMessageDialog(null, "The destination node can not connect to a Table Node type ", "Invalid connection", JOptionPane.ERROR_MESSAGE);
			return 0;

		}

	/*
	 * Metodo para buscar un nodo basado en su id y retorna el objeto
	 */
	public Nodo buscar(int id) {
		Nodo aux_nodo = null;
		aux_nodo = pri_nodo;
		while (aux_nodo != null) {
			if (aux_nodo.id_nodo == id) {
				return aux_nodo;
			}
			aux_nodo = aux_nodo.sig_nodo;
		}
		return null;
	}

	/*
	 * Revisar todas las reglas para verificar si se puede conectar 2 nodos
	 */
	public int insertar_conexion(Nodo fuente, Nodo destino) {
		if (fuente.tipo.compareTo("Session") == 0) {
			return conexionSession(fuente, destino);
		} else if (fuente.tipo.compareTo("Filter") == 0) {
			return conexionFilter(fuente, destino);
		}else if(fuente.tipo.compareTo("Activity Statistics by Date") == 0 ){
                    return conexionActividadFecha(fuente, destino);
                }else if(fuente.tipo.compareTo("Activity Statistics by Day") == 0 ){
                    return conexionActividadDia(fuente, destino);
                }else if(fuente.tipo.compareTo("Activity Statistics by Hour") == 0 ){
                    return conexionActividadHora(fuente, destino);
                }else if(fuente.tipo.compareTo("File Type") == 0 ){
                    return conexionFileType(fuente, destino);
                }else if(fuente.tipo.compareTo("Access Statistics") == 0 ){
                    return conexionAccessStatistics(fuente, destino);
                }else if(fuente.tipo.compareTo("Hosts") == 0 ){
                    return conexionHosts(fuente, destino);
                }else if(fuente.tipo.compareTo("Codes Statistics") == 0 ){
                    return conexionCodigos(fuente, destino);
                }else if(fuente.tipo.compareTo("User Agents Types") == 0 ){
                    return conexionTiposUA(fuente, destino);
                }else if(fuente.tipo.compareTo("Operating Systems") == 0 ){
                    return conexionSO(fuente, destino);
                }else if(fuente.tipo.compareTo("Browsers") == 0 ){
                    return conexionBrowsers(fuente, destino);
                }else if(fuente.tipo.compareTo("Crawlers") == 0 ){
                    return conexionCrawlers(fuente, destino);
                }else if(fuente.tipo.compareTo("Others") == 0 ){
                    return conexionOthersUA(fuente, destino);
                }else if(fuente.tipo.compareTo("Domains") == 0 ){
                    return conexionDomains(fuente, destino);
                }else if(fuente.tipo.compareTo("Search Engines") == 0 ){
                    return conexionBuscadores(fuente, destino);
                }else if(fuente.tipo.compareTo("Referring Sites") == 0 ){
                    return conexionReferring(fuente, destino);
                }else if(fuente.tipo.compareTo("Search Words") == 0 ){
                    return conexionPalabras(fuente, destino);
                }else if (fuente.tipo.compareTo("Summary") == 0 ){
                    return conexionResumenGeneral(fuente, destino);
                }else if(fuente.tipo.compareTo("Chart") == 0 ){
                    return conexionChart(fuente, destino);
                }else if(fuente.tipo.compareTo("Table") == 0 ){
                    return conexionTable(fuente, destino);
                }  return 0;
	}
}
