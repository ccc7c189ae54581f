INSERT INTO PARAMETRES (clau, valor) VALUES ('shared_folder_in', 'shared/in/');
INSERT INTO PARAMETRES (clau, valor) VALUES ('shared_folder_out', 'shared/out/');
INSERT INTO PARAMETRES (clau, valor) VALUES ('URL_OSB', 'http://127.0.0.1:18082/PICA');
INSERT INTO PARAMETRES (clau, valor) VALUES ('TIMEOUT_OSB', '30000');
INSERT INTO PARAMETRES (clau, valor) VALUES ('USUARI_SARCAT', 'epsig');
INSERT INTO PARAMETRES (clau, valor) VALUES ('PASSWORD_SARCAT', 'sarcat-epsig');
