/* Polaris: tablas de la base de datos polaris (las crea Utils.cargarScript como upolaris). */
/* Cada linea se une a la siguiente con un espacio: solo comentarios de bloque. */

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
    nompagreferencia text[],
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
    nombre_so varchar(100)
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
