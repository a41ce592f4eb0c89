SET password_encryption = 'md5';
CREATE ROLE upolaris LOGIN PASSWORD 'ppolaris';
CREATE DATABASE polaris OWNER upolaris ENCODING 'UTF8' TEMPLATE template0;
GRANT pg_read_server_files TO upolaris;
