/*
 * Gathers the settings a node may use: link-direction filters, protocol and domain lists, PageRank
 * and HITS parameters, text-reader paths, references to other nodes, and Dijkstra route results.
 * The constructor fills the defaults. Fields it leaves unassigned, such as site2, hits,
 * nodo_session, source, target and nom_crawler_db, keep Java's null defaults.
 */
package polaris2.graph;

import polaris2.mining.HITS;
import polaris2.mining.PageRank;
import polaris2.site.pagina;
import polaris2.site.sitio;

public class configuracion {
    public boolean  
                    InternalInLinks=false,
                    InternalOutLinks=false,
                    ExternalInLinks=false,
                    ExternalOutLinks=false;
                    
    public int   totalDataProcces;
    /**
     * Protocols and domains are comma-separated lists, for example "http,https,ftp"; domains holds
     * codes to accept and no_domains codes to reject.
     */
    public String url="",protocols,domains,no_protocols,no_domains;
    public int    search_level,links_by_page;
    public double dampening;
    public int    iterationsPageRank,iterationsHits;
    /*
     * Generador de crawlers
     */
    public sitio site,site2;
    /*
     * Generador de page rank
     */
    public PageRank pague_rank;
    public HITS hits;
    /*
     * Lector de texto
     */
    public String ruta_txt,info_txt;
    /*
     * Conexxion de nodos
     */
    public Nodo nodo_data_source,nodo_links,nodo_session;
        /*
     * Para corrimitento de dijkstra*/
    public String rutas_dijkstra[][];
    /**
     * Number of routes held in rutas_dijkstra, which stays null until routes are stored.
     */
    public int num_rutas_dijkstra;
    /*Para indicar el tipo de algoritmo dijkstra*/
    public String tipo_dijkstra;

    public pagina source,target;
    public String nom_crawler_db;
    
    public configuracion(){
        search_level=2;
        links_by_page=10;
        protocols="http,https,ftp";
        no_protocols="";
        domains="co,com,edu,gov,gob,net,org,pro,us,info,int,jobs,mil,mobi,museum,name,ar,br,bo,cl,cn,cr,do,ec,es,eu,fm,fr,hn,mx,pe,py,ru,sv,tel,travel,tv,uy,ve";
        no_domains="";
        // The excluded list is built in several appends; each piece but the last ends with a
        // comma, so the joined string has no empty entries.
        no_domains+="af,ax,al,ad,ao,ai,aq,ag,an,am,aw,ac,au,at,az,as,ae,bs,bh,bd,bb,be,bz,bj,bm,by,ba,bw,bn,bg,bf,bi,bt,bu,ch,cv,cm,ca,cy,cc,cg,cd,ck,ci,cr,cu,cx,cf,cz,";
        no_domains+="de,dk,dm,dz,dj,eg,er,ee,et,eh,fo,fi,fj,fk,fm,ga,gm,ge,gs,gh,gi,gd,gr,gl,gu,gt,gg,gn,gq,gw,gy,gb,ht,hk,hu,hr,in,id,ir,iq,ie,is,il,it,im,jm,jp,je,jo,";
        no_domains+="jh,kz,ke,kg,ki,kw,ky,kh,km,kp,kr,kn,la,ls,lv,lb,lr,ly,li,lt,lu,lc,lk,mo,mk,mg,my,mw,mv,ml,mt,mp,ma,mh,mu,mr,md,mc,mn,me,ms,mz,mm,na,nr,np,ni,ne,ng,";
        no_domains+="nu,nf,no,nc,nz,nl,om,pk,pw,ps,pa,pg,pn,pf,pl,pt,pr,pm,ph,qa,rw,ro,rs,re,sb,sm,sh,st,sn,sc,sl,sg,sy,so,sz,sd,se,sr,sj,sa,sk,si,su,th,tz,tj,tf,io,tl,";
        no_domains+="tg,tk,to,tt,tn,tc,tm,tr,tv,td,tw,ua,ug,um,uz,uk,vu,va,vn,vg,vi,vc,wf,ws,ye,yu,zm,zw,za,aq,bv,cs,dd,gf,gr,mq,sj,zr";
        // Damping factor for PageRank, defaulting to 0.85 alongside 70 PageRank and 35 HITS
        // iterations.
        dampening=0.85;
        iterationsPageRank=70;
        iterationsHits=35;
        site=null;
        pague_rank=null;
        nodo_data_source=null;
        nodo_links=null;
        ruta_txt="";
        info_txt="";
        totalDataProcces=0;
        rutas_dijkstra=null;
        num_rutas_dijkstra=0;
        tipo_dijkstra="";
    }


}
