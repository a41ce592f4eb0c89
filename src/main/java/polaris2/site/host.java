/*
 * Host entry holding a name and id, with next/previous host references.
 */
package polaris2.site;

public class host {

    public String nom_host; //nombre del host
    public int id_host;
    public host sig_host;
    public host ant_host;
}
