package polaris3.Statistics.Visitantes;

/** Los graficos de este paquete se crean como los de ActividadEstadistica. */
public class CrearGraficos extends polaris3.Statistics.ActividadEstadistica.CrearGraficos {
}
