/* Polaris: tablas de la base de datos polaris (las crea Utils.cargarScript como upolaris). */
/* Cada linea se une a la siguiente con un espacio: solo comentarios de bloque. */

/* preprocesamiento: log (leerLog, leerIIS), candidatos (transformacionLog), sesioncomun y sesionextendida (transSesionComun, transSesionExtendida) */
DROP TABLE IF EXISTS log CASCADE;
CREATE TABLE log (
    id serial PRIMARY KEY,
    hostremoto varchar(255),
    auser varchar(255),
    fecha date,
    hora time,
    metodo varchar(20),
    peticion text,
    protocolo varchar(20),
    estado integer,
    bytes bigint,
    referencia text,
    agenteu text,
    idpeticion integer,
    idreferencia integer,
    idagenteu integer
);

DROP TABLE IF EXISTS candidatos CASCADE;
CREATE TABLE candidatos (
    id serial PRIMARY KEY,
    item text
);

DROP TABLE IF EXISTS sesioncomun CASCADE;
CREATE TABLE sesioncomun (
    id integer PRIMARY KEY,
    hostremoto varchar(255),
    fechahorainicio timestamp,
    fechahorafin timestamp,
    numsolicitudes integer,
    totalbytes double precision,
    pagvisitadas integer[],
    nompagvisitadas integer[],
    tipofichero integer[],
    nomtipofichero text[]
);

DROP TABLE IF EXISTS sesionextendida CASCADE;
CREATE TABLE sesionextendida (
    id integer PRIMARY KEY,
    hostremoto varchar(255),
    agenteu text,
    fechahorainicio timestamp,
    fechahorafin timestamp,
    numsolicitudes integer,
    totalbytes double precision,
    nompagvisitadas integer[],
    tipofichero integer[],
    nomtipofichero text[],
    transacciones text[]
);

/* Tablas de referencia, cargadas de los ficheros csv */

DROP TABLE IF EXISTS codigo_http CASCADE;
CREATE TABLE codigo_http (
    codigo integer PRIMARY KEY,
    descripcion varchar(100)
);

DROP TABLE IF EXISTS lista_so CASCADE;
CREATE TABLE lista_so (
    patron varchar(100),
    nombre_so varchar(100),
    orden integer
);

DROP TABLE IF EXISTS motores_busqueda CASCADE;
CREATE TABLE motores_busqueda (
    dominio varchar(100),
    nombre varchar(100),
    parametro varchar(20)
);

DROP TABLE IF EXISTS tabla_dominios CASCADE;
CREATE TABLE tabla_dominios (
    dominio varchar(20) PRIMARY KEY,
    nombre varchar(100)
);

DROP TABLE IF EXISTS tipo_archivo CASCADE;
CREATE TABLE tipo_archivo (
    extension varchar(20) PRIMARY KEY,
    tipoarchivo varchar(50)
);

DROP TABLE IF EXISTS codigos_utf8 CASCADE;
CREATE TABLE codigos_utf8 (
    codigo varchar(10) PRIMARY KEY,
    caracter varchar(5)
);

DROP TABLE IF EXISTS ua_lista CASCADE;
CREATE TABLE ua_lista (
    ua_nombre varchar(100),
    desc_tipo varchar(50)
);

DROP TABLE IF EXISTS dias_semana CASCADE;
CREATE TABLE dias_semana (
    id integer PRIMARY KEY,
    nombre_dia varchar(20)
);

DROP TABLE IF EXISTS horas_dia CASCADE;
CREATE TABLE horas_dia (
    id integer PRIMARY KEY,
    hora_am varchar(20)
);

/* polaris2: crawlers guardados desde dataBaseDialog */

DROP TABLE IF EXISTS crawlers CASCADE;
CREATE TABLE crawlers (
    id_crawler integer PRIMARY KEY,
    nom_crawler varchar(255),
    num_datos integer
);

DROP TABLE IF EXISTS paginas CASCADE;
CREATE TABLE paginas (
    id_pagina integer PRIMARY KEY,
    url_pagina text,
    numeracion_pagina varchar(255),
    nivel_pagina integer,
    enlaces_si integer,
    enlaces_ei integer,
    enlaces_se integer,
    enlaces_ee integer,
    id_crawler integer,
    id_nodo integer
);

DROP TABLE IF EXISTS enlaces CASCADE;
CREATE TABLE enlaces (
    id_enlace integer PRIMARY KEY,
    tipo_enlace varchar(2),
    origen integer,
    destino integer,
    id_crawler integer
);

/* polaris3: carga del log, sesiones, resumen y actividad */

/* Tabla del log Common / Combined; las columnas las manda CrearTablaCommonLF(Ext) */
CREATE OR REPLACE FUNCTION crear_tabla_log_comonlf(columnas text) RETURNS void AS $$
BEGIN
    DROP TABLE IF EXISTS tabla_log_common_l_f CASCADE;
    EXECUTE 'CREATE TABLE tabla_log_common_l_f (' || columnas || ')';
END;
$$ LANGUAGE plpgsql;

/* Tabla del log W3C; las columnas son los campos de #Fields: (CrearTablaW3C) */
CREATE OR REPLACE FUNCTION crear_tabla_log_w3c(columnas text) RETURNS void AS $$
BEGIN
    DROP TABLE IF EXISTS tabla_log_w3c CASCADE;
    EXECUTE 'CREATE TABLE tabla_log_w3c (' || columnas || ')';
END;
$$ LANGUAGE plpgsql;

/* tabla_sesion: una fila por peticion del log cargado, numeradas (id) por fecha y hora.
   Columnas: id, host, date_time timestamp, fecha date, hora time, request_original (la peticion
   tal como viene en el log), request (ruta sin parametros), status_code text, transferencia numeric
   (bytes, 0 si el log no los da), tipoarchivo (tipo_archivo.tipoarchivo: 'Web Page', 'Image', ...,
   'Other'), extension, archivo (ultimo tramo de la ruta), dia integer (dias_semana.id, 0 = domingo),
   id_sesion integer (lo ponen sesionalizar_timeof / sesionalizar_intervalos), cs_referer y
   cs_user_agent (con '+' en lugar de espacios, '-' si el log no los da). */
CREATE OR REPLACE FUNCTION crear_tabla_sesion() RETURNS void AS $$
BEGIN
    DROP TABLE IF EXISTS tabla_sesion CASCADE;
    CREATE TABLE tabla_sesion (
        id serial PRIMARY KEY,
        host text,
        date_time timestamp,
        fecha date,
        hora time,
        request_original text,
        request text,
        status_code text,
        transferencia numeric,
        tipoarchivo text,
        extension text,
        archivo text,
        dia integer,
        id_sesion integer,
        cs_referer text,
        cs_user_agent text
    );
END;
$$ LANGUAGE plpgsql;

/* Columnas de tabla_sesion que salen de la fecha y de la ruta */
CREATE OR REPLACE FUNCTION completar_tabla_sesion() RETURNS void AS $$
BEGIN
    UPDATE tabla_sesion SET fecha = date_time::date, hora = date_time::time, dia = extract(dow FROM date_time),
        archivo = CASE WHEN request LIKE '%/' THEN request ELSE regexp_replace(request, '^.*/', '') END,
        cs_referer = coalesce(nullif(cs_referer, ''), '-'), cs_user_agent = coalesce(nullif(cs_user_agent, ''), '-');
    UPDATE tabla_sesion SET extension = lower(coalesce(substring(archivo FROM '[.]([^./]*)$'), ''));
    UPDATE tabla_sesion s SET tipoarchivo = coalesce((SELECT t.tipoarchivo FROM tipo_archivo t WHERE t.extension = s.extension),
        CASE WHEN s.extension = '' THEN 'Web Page' ELSE 'Other' END);
END;
$$ LANGUAGE plpgsql;

CREATE OR REPLACE FUNCTION sesionalizar_w3c() RETURNS void AS $$
BEGIN
    PERFORM crear_tabla_sesion();
    INSERT INTO tabla_sesion (host, date_time, request_original, request, status_code, transferencia, cs_referer, cs_user_agent)
        SELECT c_ip, ("date" || ' ' || "time")::timestamp, cs_uri_stem, cs_uri_stem, sc_status,
            CASE WHEN sc_bytes ~ '^[0-9]+$' THEN sc_bytes::numeric ELSE 0 END, cs_referer_, cs_user_agent_
        FROM tabla_log_w3c ORDER BY 2;
    PERFORM completar_tabla_sesion();
END;
$$ LANGUAGE plpgsql;

/* Common y Combined: la fecha real esta en date_time_zone ('10/Oct/2000:13:55:36 -0700'), hora local del servidor */
CREATE OR REPLACE FUNCTION sesionalizar_clf() RETURNS void AS $$
BEGIN
    PERFORM crear_tabla_sesion();
    INSERT INTO tabla_sesion (host, date_time, request_original, request, status_code, transferencia, cs_referer, cs_user_agent)
        SELECT host, regexp_replace(split_part(date_time_zone, ' ', 1), ':', ' ')::timestamp, btrim(recuest, '"'),
            split_part(split_part(btrim(recuest, '"'), ' ', 2), '?', 1), statuscode,
            CASE WHEN bytes ~ '^[0-9]+$' THEN bytes::numeric ELSE 0 END, cs_referer_, cs_user_agent_
        FROM tabla_log_common_l_f ORDER BY 2;
    PERFORM completar_tabla_sesion();
END;
$$ LANGUAGE plpgsql;

/* Sesiones por tiempo de inactividad: mas de 30 minutos sin peticiones del mismo host abren otra sesion */
CREATE OR REPLACE FUNCTION sesionalizar_timeof() RETURNS void AS $$
BEGIN
    UPDATE tabla_sesion t SET id_sesion = n.id_sesion FROM (
        SELECT id, sum(nueva) OVER (ORDER BY host, date_time, id) AS id_sesion FROM (
            SELECT id, host, date_time, CASE WHEN date_time - lag(date_time) OVER (PARTITION BY host ORDER BY date_time, id)
                <= interval '30 minutes' THEN 0 ELSE 1 END AS nueva FROM tabla_sesion) p) n
    WHERE t.id = n.id;
END;
$$ LANGUAGE plpgsql;

/* Sesiones por intervalo: una sesion de un host dura como mucho rango desde su primera peticion */
CREATE OR REPLACE FUNCTION sesionalizar_intervalos(rango interval) RETURNS void AS $$
DECLARE
    r record;
    h text := NULL;
    inicio timestamp;
    n integer := 0;
BEGIN
    FOR r IN SELECT id, host, date_time FROM tabla_sesion ORDER BY host, date_time, id LOOP
        IF h IS DISTINCT FROM r.host OR r.date_time - inicio >= rango THEN
            n := n + 1;
            h := r.host;
            inicio := r.date_time;
        END IF;
        UPDATE tabla_sesion SET id_sesion = n WHERE id = r.id;
    END LOOP;
END;
$$ LANGUAGE plpgsql;

/* Con las sesiones hechas, las estadisticas que leen los graficos y las tablas */
CREATE OR REPLACE FUNCTION crear_resumen_sesion() RETURNS void AS $$
BEGIN
    PERFORM crear_estadisticas();
END;
$$ LANGUAGE plpgsql;

/* Actividad: hits, paginas vistas, visitantes (sesiones) y transferencia (bytes) por fecha, dia de la semana y hora */
CREATE OR REPLACE FUNCTION crear_tabla_actividad_fecha() RETURNS void AS $$
BEGIN
    DROP TABLE IF EXISTS actividad_fecha CASCADE;
    CREATE TABLE actividad_fecha AS
        SELECT fecha, count(*)::integer AS hits, count(*) FILTER (WHERE tipoarchivo = 'Web Page')::integer AS no_paginas_vistas,
            count(DISTINCT id_sesion)::integer AS no_visitantes, sum(transferencia) AS transferencia
        FROM tabla_sesion GROUP BY fecha ORDER BY fecha;
END;
$$ LANGUAGE plpgsql;

CREATE OR REPLACE FUNCTION crear_tabla_actividad_diaria() RETURNS void AS $$
BEGIN
    DROP TABLE IF EXISTS actividad_diaria CASCADE;
    CREATE TABLE actividad_diaria AS
        SELECT d.id AS id_dia, d.nombre_dia AS dia, count(s.id)::integer AS hits,
            count(s.id) FILTER (WHERE s.tipoarchivo = 'Web Page')::integer AS no_paginas_vistas,
            count(DISTINCT s.id_sesion)::integer AS no_visitantes, coalesce(sum(s.transferencia), 0) AS transferencia
        FROM dias_semana d LEFT JOIN tabla_sesion s ON s.dia = d.id GROUP BY d.id, d.nombre_dia ORDER BY d.id;
END;
$$ LANGUAGE plpgsql;

CREATE OR REPLACE FUNCTION crear_tabla_actividad_hora() RETURNS void AS $$
BEGIN
    DROP TABLE IF EXISTS actividad_hora CASCADE;
    CREATE TABLE actividad_hora AS
        SELECT h.id AS id_hora, h.hora_am, count(s.id)::integer AS hits,
            count(s.id) FILTER (WHERE s.tipoarchivo = 'Web Page')::integer AS no_paginas_vistas,
            count(DISTINCT s.id_sesion)::integer AS no_visitantes, coalesce(sum(s.transferencia), 0) AS transferencia
        FROM horas_dia h LEFT JOIN tabla_sesion s ON extract(hour FROM s.hora) = h.id GROUP BY h.id, h.hora_am ORDER BY h.id;
END;
$$ LANGUAGE plpgsql;

/* polaris3: estadisticas de los nodos File Type, Access Statistics, Hosts, agentes de usuario y referentes.
   Cada tabla tiene sus columnas de rotulo y hits (peticiones), visitantes (sesiones distintas) y transferencia (bytes). */

/* Crea la tabla nombre con las columnas de rotulo (lista del SELECT, una por coma) y sus cifras, de las peticiones de origen (FROM ... WHERE) */
CREATE OR REPLACE FUNCTION crear_tabla_estadistica(nombre text, columnas text, origen text) RETURNS void AS $$
BEGIN
    EXECUTE 'DROP TABLE IF EXISTS ' || nombre || ' CASCADE';
    EXECUTE 'CREATE TABLE ' || nombre || ' AS SELECT ' || columnas || ', count(*)::integer AS hits, count(DISTINCT id_sesion)::integer AS visitantes,'
        || ' coalesce(sum(transferencia), 0) AS transferencia FROM ' || origen || ' GROUP BY '
        || array_to_string(ARRAY(SELECT generate_series(1, array_length(string_to_array(columnas, ','), 1))), ',');
END;
$$ LANGUAGE plpgsql;

/* Texto de una busqueda: '+' es un espacio y los %xx se traducen con codigos_utf8 ('%25' el ultimo) */
CREATE OR REPLACE FUNCTION decodificar_url(texto text) RETURNS text AS $$
DECLARE
    r record;
BEGIN
    texto := replace(texto, '+', ' ');
    FOR r IN SELECT codigo, caracter FROM codigos_utf8 ORDER BY codigo = '%25', length(codigo) DESC LOOP
        texto := replace(replace(texto, r.codigo, r.caracter), lower(r.codigo), r.caracter);
    END LOOP;
    RETURN texto;
END;
$$ LANGUAGE plpgsql STRICT;

/* La llama crear_resumen_sesion(), con las sesiones ya hechas */
CREATE OR REPLACE FUNCTION crear_estadisticas() RETURNS void AS $$
BEGIN
    PERFORM crear_tabla_estadistica('acceso_tipoarchivo', 'tipoarchivo', 'tabla_sesion');
    PERFORM crear_tabla_estadistica('acceso_extensiones', 'extension, tipoarchivo', 'tabla_sesion');
    PERFORM crear_tabla_estadistica('acceso_estadisticas', 'request, extension, tipoarchivo', 'tabla_sesion');
    PERFORM crear_tabla_estadistica('estadisticas_visitantes', 'host AS host_remoto', 'tabla_sesion');

    /* Agente de cada peticion: el de ua_lista que aparece en su texto (antes los que no son navegadores, Mozilla el ultimo,
       y si no el que aparece primero), y el sistema operativo: el primero de lista_so (por orden) que aparece */
    DROP TABLE IF EXISTS agentes_peticion;
    CREATE TEMP TABLE agentes_peticion AS
        SELECT t.id_sesion, t.transferencia, u.ua_nombre, coalesce(u.desc_tipo, 'Unknown') AS desc_tipo, coalesce(s.nombre_so, 'Unknown') AS nombre_so
        FROM tabla_sesion t JOIN (SELECT DISTINCT cs_user_agent, lower(replace(cs_user_agent, '+', ' ')) AS texto FROM tabla_sesion) a USING (cs_user_agent)
        LEFT JOIN LATERAL (SELECT ua_nombre, desc_tipo FROM ua_lista WHERE strpos(a.texto, lower(ua_nombre)) > 0
            ORDER BY desc_tipo = 'Browser', ua_nombre = 'Mozilla', strpos(a.texto, lower(ua_nombre)) LIMIT 1) u ON true
        LEFT JOIN LATERAL (SELECT nombre_so FROM lista_so WHERE strpos(a.texto, lower(patron)) > 0 ORDER BY orden LIMIT 1) s ON true;
    PERFORM crear_tabla_estadistica('ua_tipos', 'desc_tipo AS ua_tipo', 'agentes_peticion');
    PERFORM crear_tabla_estadistica('ua_sistemas_operativos', 'nombre_so AS ua_so', 'agentes_peticion');
    PERFORM crear_tabla_estadistica('ua_browsers', 'ua_nombre AS ua_browser', 'agentes_peticion WHERE desc_tipo = ''Browser''');
    PERFORM crear_tabla_estadistica('ua_crawlers', 'ua_nombre AS ua_crawler', 'agentes_peticion WHERE desc_tipo = ''Crawler''');
    PERFORM crear_tabla_estadistica('ua_downloads', 'ua_nombre AS ua_download', 'agentes_peticion WHERE desc_tipo IN (''Offline Browser'', ''Library'')');
    PERFORM crear_tabla_estadistica('ua_spams', 'ua_nombre AS ua_spam', 'agentes_peticion WHERE desc_tipo = ''E-mail Collector''');
    PERFORM crear_tabla_estadistica('ua_links', 'ua_nombre AS ua_link', 'agentes_peticion WHERE desc_tipo IN (''Link Checker'', ''Validator'')');
    PERFORM crear_tabla_estadistica('ua_proxys', 'ua_nombre AS ua_proxy', 'agentes_peticion WHERE desc_tipo = ''Proxy''');

    /* Referente de cada peticion que lo tiene: su sitio, el dominio de este (tabla_dominios), y el buscador (motores_busqueda)
       con las palabras buscadas */
    DROP TABLE IF EXISTS referentes_peticion;
    CREATE TEMP TABLE referentes_peticion AS
        SELECT t.id, t.id_sesion, t.transferencia, r.sitio, coalesce(d.nombre, 'Unknown') AS dominio, m.nombre AS buscador,
            lower(decodificar_url(substring(t.cs_referer FROM '[?&]' || m.parametro || '=([^&#]*)'))) AS busqueda
        FROM tabla_sesion t JOIN (SELECT DISTINCT cs_referer, lower(substring(cs_referer FROM '^[A-Za-z]+://([^/:?#]+)')) AS sitio FROM tabla_sesion) r USING (cs_referer)
        LEFT JOIN tabla_dominios d ON d.dominio = substring(r.sitio FROM '[.]([a-z]+)$')
        LEFT JOIN LATERAL (SELECT nombre, parametro FROM motores_busqueda WHERE strpos(r.sitio, dominio) > 0 LIMIT 1) m ON true
        WHERE r.sitio IS NOT NULL;
    PERFORM crear_tabla_estadistica('est_dominios', 'dominio AS nombre', 'referentes_peticion');
    PERFORM crear_tabla_estadistica('est_buscadores', 'buscador', 'referentes_peticion WHERE buscador IS NOT NULL');
    PERFORM crear_tabla_estadistica('est_sitios_referentes', 'sitio', 'referentes_peticion WHERE buscador IS NULL');
    PERFORM crear_tabla_estadistica('est_palabras', 'palabras2', '(SELECT DISTINCT id, id_sesion, transferencia, palabras2'
        || ' FROM referentes_peticion, regexp_split_to_table(busqueda, ''\s+'') AS palabras2) p WHERE palabras2 <> ''''');
END;
$$ LANGUAGE plpgsql;
