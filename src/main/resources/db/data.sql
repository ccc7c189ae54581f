INSERT INTO PARAMETRES (clau, valor) VALUES ('shared_folder_in', 'shared/in/');
INSERT INTO PARAMETRES (clau, valor) VALUES ('shared_folder_out', 'shared/out/');
