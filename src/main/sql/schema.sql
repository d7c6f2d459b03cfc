-- MariaDB schema of the Real.Verbas back end (the tables behind the SQL the app posts to banco.php).
-- Creates and selects the database `verbas` itself: load with `mysql -uroot < schema.sql`, or let the
-- endpoint stand-in's reset (verbas.stubs.Endpoint.resetDatabase) drop `verbas` and run each statement.
-- Structure only, no data (the app also needs one versaosistema row '3.4' to log in without the update dialog).
--
-- Column names are spelled as the app's Map.Get keys need them: for `select t.*` / `select c.*` the JSON
-- key is the declared name, for explicit select lists the spelling in the query text. Table names are
-- case-sensitive on Linux: keep them as written. Columns the app reads with equals / number parsing are
-- NOT NULL with a default, log tables are nullable (each insert names other columns). Money and percent
-- of verbas are text (the app writes and reads back what the user typed), Credito limits DECIMAL.
-- sql_mode must contain neither ANSI_QUOTES (the login uses a "double-quoted" literal) nor
-- NO_BACKSLASH_ESCAPES (values are escaped with backslashes); MariaDB's defaults satisfy both.
-- The reset drops the `--` comment lines and splits the rest at semicolons: keep them out of the statements.

CREATE DATABASE IF NOT EXISTS verbas CHARACTER SET utf8mb4;
USE verbas;

-- app users; login by email + plain-text code, status 1 = active (main.java:640/739)
CREATE TABLE tbl_usuarios (
  id            INT          NOT NULL AUTO_INCREMENT,
  email         VARCHAR(150) NOT NULL DEFAULT '',
  code          VARCHAR(100) NOT NULL DEFAULT '',
  nivel         INT          NOT NULL DEFAULT 0,
  nome          VARCHAR(150) NOT NULL DEFAULT '',
  rca           INT          NOT NULL DEFAULT 0,
  supervisor    INT          NOT NULL DEFAULT 0,
  realdecA      VARCHAR(100)          DEFAULT NULL,
  status        INT          NOT NULL DEFAULT 1,
  UltimoAcesso  DATETIME              DEFAULT NULL,
  PRIMARY KEY (id)
);

-- one row; versaorealdec must be the string '3.4' or the app asks to update (main.java:849)
CREATE TABLE versaosistema (
  versaorealdec VARCHAR(20)  NOT NULL DEFAULT ''
);

-- notifications polled by the ini service; DtNotificado NULL = not shown yet (ini.java:233/303)
CREATE TABLE Notificacoes (
  Id            INT          NOT NULL AUTO_INCREMENT,
  Rca           INT          NOT NULL DEFAULT 0,
  Supervisor    INT          NOT NULL DEFAULT 0,
  Titulo        VARCHAR(255) NOT NULL DEFAULT '',
  Descricao     TEXT         NOT NULL DEFAULT '',
  DtNow         DATETIME              DEFAULT NULL,
  DtNotificado  DATETIME              DEFAULT NULL,
  PRIMARY KEY (Id)
);

-- clients (ERP entities); Bloqueio 'S' = blocked (actverbas.java:991, actsolicitacao.6.java:306)
-- CnpjMatriz..ValorAberto3Dias: the request form's client lookup (actsolicitacao BuscaCliente), copied into Credito
CREATE TABLE Entidades (
  CodEnt           VARCHAR(20)   NOT NULL,
  CNPJ             VARCHAR(20)   NOT NULL DEFAULT '',
  RazaoSocial      VARCHAR(255)  NOT NULL DEFAULT '',
  Banco            VARCHAR(10)   NOT NULL DEFAULT '',
  Agencia          VARCHAR(20)   NOT NULL DEFAULT '',
  Conta            VARCHAR(30)   NOT NULL DEFAULT '',
  Inscricao        VARCHAR(30)   NOT NULL DEFAULT '',
  Bloqueio         CHAR(1)       DEFAULT NULL,
  CnpjMatriz       VARCHAR(20)   NOT NULL DEFAULT '',
  Limite           DECIMAL(15,2) NOT NULL DEFAULT 0,
  LimiteUtilizado  DECIMAL(15,2) NOT NULL DEFAULT 0,
  Prazo            VARCHAR(50)   NOT NULL DEFAULT '',
  Cobranca         VARCHAR(100)  NOT NULL DEFAULT '',
  ValorAberto1Dia  DECIMAL(15,2) NOT NULL DEFAULT 0,
  ValorAberto3Dias DECIMAL(15,2) NOT NULL DEFAULT 0,
  PRIMARY KEY (CodEnt)
);

-- bank number -> bank name (actverbas.java:991)
CREATE TABLE tbl_bancos (
  numero        VARCHAR(10)  NOT NULL,
  nomebanco     VARCHAR(100) NOT NULL DEFAULT '',
  PRIMARY KEY (numero)
);

-- industries offered for a verba negotiation (actverbas.java:2604)
CREATE TABLE Industrias (
  NomeIndustria VARCHAR(100) NOT NULL,
  PRIMARY KEY (NomeIndustria)
);

-- verba requests; read via select t.* so names = Map.Get keys; money/percent kept as text
CREATE TABLE tbl_pedverbas (
  id               INT          NOT NULL AUTO_INCREMENT,
  supervisor       INT          NOT NULL DEFAULT 0,
  rca              INT          NOT NULL DEFAULT 0,
  tp_verba         VARCHAR(30)  NOT NULL DEFAULT '',
  cod_cli          VARCHAR(20)  NOT NULL DEFAULT '',
  periodo          VARCHAR(50)  NOT NULL DEFAULT '',
  vl_verba         VARCHAR(30)  NOT NULL DEFAULT '',
  procent          VARCHAR(20)  NOT NULL DEFAULT '',
  vl_total_vb      VARCHAR(30)  NOT NULL DEFAULT '',
  cnpj             VARCHAR(20)  NOT NULL DEFAULT '',
  banco            VARCHAR(100) NOT NULL DEFAULT '',
  agencia          VARCHAR(20)  NOT NULL DEFAULT '',
  conta            VARCHAR(30)  NOT NULL DEFAULT '',
  razao            VARCHAR(255) NOT NULL DEFAULT '',
  negociacao       VARCHAR(100) NOT NULL DEFAULT '',
  neg_realizada    TEXT         NOT NULL DEFAULT '',
  n_pdido          VARCHAR(255) NOT NULL DEFAULT '',
  prod_envolv      TEXT         NOT NULL DEFAULT '',
  status           INT          NOT NULL DEFAULT 0,
  data             DATETIME              DEFAULT NULL,
  Inscricao        VARCHAR(30)  NOT NULL DEFAULT '',
  NomeRep          VARCHAR(150) NOT NULL DEFAULT '',
  RGRep            VARCHAR(30)  NOT NULL DEFAULT '',
  CPFRep           VARCHAR(20)  NOT NULL DEFAULT '',
  motivo           TEXT         NOT NULL DEFAULT '',
  comprovante      VARCHAR(255) NOT NULL DEFAULT '',
  Email            INT          NOT NULL DEFAULT 0,
  dtAcaoInternos   DATETIME              DEFAULT NULL,
  dtAcaoSupervisor DATETIME              DEFAULT NULL,
  PRIMARY KEY (id)
);

-- verba audit log (insert only, column subsets vary)
CREATE TABLE logs (
  id            INT          NOT NULL AUTO_INCREMENT,
  hora          DATETIME              DEFAULT NULL,
  ip            VARCHAR(50)           DEFAULT NULL,
  mensagem      TEXT                  DEFAULT NULL,
  IdVerba       INT                   DEFAULT NULL,
  supervisor    INT                   DEFAULT NULL,
  rca           INT                   DEFAULT NULL,
  cod_cli       VARCHAR(20)           DEFAULT NULL,
  vl_total_vb   VARCHAR(30)           DEFAULT NULL,
  PRIMARY KEY (id)
);

-- credit requests (Solicitações); read via select c.* so names = Map.Get keys
CREATE TABLE Credito (
  id                 INT           NOT NULL AUTO_INCREMENT,
  Supervisor         INT           NOT NULL DEFAULT 0,
  Rca                INT           NOT NULL DEFAULT 0,
  TipoSolicitacao    VARCHAR(100)  NOT NULL DEFAULT '',
  Cnpj               VARCHAR(20)   NOT NULL DEFAULT '',
  CnpjMatriz         VARCHAR(20)   NOT NULL DEFAULT '',
  Cod_Cli            VARCHAR(20)   NOT NULL DEFAULT '',
  Razao              VARCHAR(255)  NOT NULL DEFAULT '',
  LimiteAtual        DECIMAL(15,2) NOT NULL DEFAULT 0,
  LimiteSolicitado   DECIMAL(15,2) NOT NULL DEFAULT 0,
  LimiteUtilizado    DECIMAL(15,2) NOT NULL DEFAULT 0,
  LimiteDisp         DECIMAL(15,2) NOT NULL DEFAULT 0,
  PrazoAtual         VARCHAR(50)   NOT NULL DEFAULT '',
  PrazoSolicitado    VARCHAR(50)   NOT NULL DEFAULT '',
  CobrancaAtual      VARCHAR(100)  NOT NULL DEFAULT '',
  CobrancaSolicitada VARCHAR(100)  NOT NULL DEFAULT '',
  DtSolicitacao      DATETIME               DEFAULT NULL,
  DtAcaoSupervisor   DATETIME               DEFAULT NULL,
  DtAcaoFinanceiro   DATETIME               DEFAULT NULL,
  Obs1               TEXT          NOT NULL DEFAULT '',
  Obs2               TEXT          NOT NULL DEFAULT '',
  Situacao           INT           NOT NULL DEFAULT 0,
  Anexo1             VARCHAR(255)  NOT NULL DEFAULT '',
  Anexo2             VARCHAR(255)  NOT NULL DEFAULT '',
  Anexo3             VARCHAR(255)  NOT NULL DEFAULT '',
  MotivoReprovado    TEXT          NOT NULL DEFAULT '',
  PRIMARY KEY (id)
);

-- credit-request audit log (insert only)
CREATE TABLE logsCredito (
  id            INT          NOT NULL AUTO_INCREMENT,
  idSolicitacao INT                   DEFAULT NULL,
  Rca           INT                   DEFAULT NULL,
  Supervisor    INT                   DEFAULT NULL,
  cod_cli       VARCHAR(20)           DEFAULT NULL,
  Solicitacao   VARCHAR(100)          DEFAULT NULL,
  mensagem      TEXT                  DEFAULT NULL,
  Dispositivo   VARCHAR(20)           DEFAULT NULL,
  DtNow         DATETIME              DEFAULT NULL,
  PRIMARY KEY (id)
);
