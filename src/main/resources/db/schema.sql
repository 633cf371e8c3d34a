-- Schema of the configurer's database (MariaDB), loaded into a fresh database by setup-db.sh.
-- The tables of the mapped entities, columns as the mappings name them; foreign-key columns that the
-- tools leave empty are nullable.

create table basic_search_config (
	id bigint not null auto_increment,
	configCode varchar(255),
	searchConfigId bigint not null,
	primary key (id)
) engine=InnoDB;

create table basic_search_config_param (
	id bigint not null auto_increment,
	logicalGroupName varchar(255),
	paramCode varchar(255),
	basicSearchConfigId bigint not null,
	searchConfigTableId bigint,
	searchCriteriaOperatorId bigint,
	searchTableColumnId bigint,
	primary key (id)
) engine=InnoDB;

create table default_search_criterias (
	id bigint not null auto_increment,
	criteriaName varchar(255),
	operandValue varchar(1000),
	searchConfigId bigint not null,
	searchConfigTableId bigint,
	searchCriteriaOperatorId bigint,
	searchTableColumnId bigint,
	primary key (id)
) engine=InnoDB;

create table entitlement (
	id bigint not null auto_increment,
	info1 longtext,
	info2 varchar(255),
	info3 datetime(6),
	primary key (id)
) engine=InnoDB;

create table feature (
	id bigint not null auto_increment,
	code varchar(255),
	featureName varchar(255),
	portalId bigint not null,
	systemModuleId bigint not null,
	primary key (id)
) engine=InnoDB;

create table feature_privilege (
	id bigint not null auto_increment,
	featureId bigint not null,
	privilegeId bigint not null,
	primary key (id)
) engine=InnoDB;

create table login_page_content (
	id bigint not null auto_increment,
	captchaKey varchar(255),
	captchaSecretKey varchar(255),
	htmlContent varchar(8000),
	isCaptchaVisible bit,
	pageName varchar(255),
	primary key (id)
) engine=InnoDB;

create table portal (
	id bigint not null auto_increment,
	portalName varchar(255),
	primary key (id)
) engine=InnoDB;

create table privilege (
	id bigint not null auto_increment,
	privilegeCode varchar(255),
	privilegeName varchar(255),
	primary key (id)
) engine=InnoDB;

create table saved_search (
	id bigint not null auto_increment,
	moduleName varchar(255),
	searchName varchar(255) not null,
	userId bigint,
	whetherPredefined bit,
	searchConfigId bigint not null,
	searchViewId bigint not null,
	primary key (id)
) engine=InnoDB;

create table saved_search_criteria (
	id bigint not null auto_increment,
	criteriaType varchar(255) not null,
	logicalOperator varchar(255),
	operandValue varchar(255),
	savedSearchId bigint,
	parentId bigint,
	searchConfigTableId bigint,
	searchCriteriaOperatorId bigint,
	searchTableColumnId bigint,
	primary key (id)
) engine=InnoDB;

create table saved_search_sort_criteria (
	id bigint not null auto_increment,
	savedSearchId bigint not null,
	searchResultViewColumnId bigint,
	primary key (id)
) engine=InnoDB;

create table search_aggregation_column (
	id bigint not null auto_increment,
	aggregateFunction varchar(255),
	aliasName varchar(255),
	searchTableId bigint,
	searchTableColumnId bigint,
	primary key (id)
) engine=InnoDB;

create table search_config (
	id bigint not null auto_increment,
	configCode varchar(255) not null,
	rootSearchConfigTableId bigint,
	defaultSearchResultViewId bigint,
	primary key (id)
) engine=InnoDB;

create table search_config_table (
	id bigint not null auto_increment,
	alias varchar(255),
	availableForCriteriaSearch bit not null,
	displayCode varchar(255),
	displayOrder bigint,
	whetherSubQuery bit,
	joinType varchar(255) not null,
	searchConfigId bigint not null,
	relationLinkId bigint,
	searchTableId bigint not null,
	joinClause bigint,
	primary key (id)
) engine=InnoDB;

create table search_criteria_operator (
	id bigint not null auto_increment,
	displayCode varchar(255),
	primary key (id)
) engine=InnoDB;

create table search_implicit_criteria (
	id bigint not null auto_increment,
	searchConfigId bigint not null,
	searchConfigTableId bigint,
	primary key (id)
) engine=InnoDB;

create table search_result_enhancer (
	id bigint not null auto_increment,
	searchConfigId bigint not null,
	primary key (id)
) engine=InnoDB;

create table search_result_formatter_params (
	id bigint not null auto_increment,
	paramKey varchar(255),
	param varchar(255),
	whetherResultColumn bit,
	primary key (id)
) engine=InnoDB;

create table search_result_view (
	id bigint not null auto_increment,
	viewCode varchar(255),
	searchConfigId bigint not null,
	primary key (id)
) engine=InnoDB;

create table search_result_view_column (
	id bigint not null auto_increment,
	displayCode varchar(255),
	displayOrder integer not null,
	formatter varchar(255),
	resultKey varchar(255),
	sortable bit not null,
	sqlFunction varchar(255),
	visibility bit not null,
	whetherColorFormat bit,
	whetherHyperlink bit not null,
	whetherSchool bit,
	whetherTotalAmount bit,
	searchAggregateColumnId bigint,
	searchConfigTableId bigint not null,
	formatParams bigint,
	searchResultViewId bigint not null,
	searchSQLGroupId bigint,
	searchTableColumnId bigint not null,
	primary key (id)
) engine=InnoDB;

create table search_result_view_sort (
	id bigint not null auto_increment,
	sortOrder varchar(255),
	sortSequence integer,
	searchResultViewId bigint not null,
	searchResultViewColumnId bigint,
	primary key (id)
) engine=InnoDB;

create table search_sql_group (
	id bigint not null auto_increment,
	groupName varchar(255),
	groupOrder integer not null,
	searchResultViewId bigint not null,
	primary key (id)
) engine=InnoDB;

create table search_sql_groupby (
	id bigint not null auto_increment,
	groupByOrder integer,
	searchResultViewColumnId bigint,
	searchSQLGroupId bigint,
	primary key (id)
) engine=InnoDB;

create table search_table (
	id bigint not null auto_increment,
	dbTableName varchar(255),
	i18nDisplayCode varchar(255),
	primary key (id)
) engine=InnoDB;

create table search_table_column (
	id bigint not null auto_increment,
	columnName varchar(255),
	criteriaPrivilegeLevel varchar(255),
	customFieldConfigId bigint,
	dataType varchar(255),
	displayCode varchar(255),
	enumType varchar(255),
	tableColumnReff varchar(255),
	virtualField varchar(255),
	whetherOccupied bit not null,
	whetherSimpleCatagory bit,
	whetherStandardMaster bit,
	searchTableId bigint not null,
	primary key (id)
) engine=InnoDB;

create table search_table_column_custom_category (
	id bigint not null auto_increment,
	columnName varchar(255),
	searchTableColumnId bigint,
	searchTableId bigint,
	primary key (id)
) engine=InnoDB;

create table search_table_relation (
	id bigint not null auto_increment,
	joinClause varchar(1000),
	fromTableId bigint,
	toTableId bigint,
	primary key (id)
) engine=InnoDB;

create table system_menu (
	id bigint not null auto_increment,
	configCode varchar(255),
	displayCode varchar(255),
	displayOrder integer,
	iconCls varchar(255),
	launchView varchar(255),
	menuColorCls varchar(255),
	viewCode varchar(255),
	featurePrivilegeId bigint,
	parentId bigint,
	portalId bigint not null,
	primary key (id)
) engine=InnoDB;

create table system_module (
	id bigint not null auto_increment,
	displayCode varchar(255),
	moduleDesc varchar(255),
	moduleName varchar(255),
	parentId bigint,
	portalId bigint not null,
	primary key (id)
) engine=InnoDB;

create table ui_translation (
	id bigint not null auto_increment,
	afriLanguage varchar(1000),
	customerDefineValue varchar(1000),
	defaultValue varchar(1000),
	frenLanguage varchar(1000),
	keyName varchar(255),
	objectName varchar(255),
	russLanguage varchar(1000),
	spanLanguage varchar(1000),
	vietLanguage varchar(1000),
	primary key (id)
) engine=InnoDB;

alter table basic_search_config 
	add constraint FK5iola267oae9vfksblhy7cj4i
	foreign key (searchConfigId)
	references search_config (id);

alter table basic_search_config_param 
	add constraint FK51c54ojyppnpvj64qi12xo133
	foreign key (basicSearchConfigId)
	references basic_search_config (id);

alter table basic_search_config_param 
	add constraint FKo7hse6wjtdhupv4jg6q7nxyfs
	foreign key (searchConfigTableId)
	references search_config_table (id);

alter table basic_search_config_param 
	add constraint FK2kaj3aux595s61btv2its0ckq
	foreign key (searchCriteriaOperatorId)
	references search_criteria_operator (id);

alter table basic_search_config_param 
	add constraint FKschxw3q88oqrab07mhov38g96
	foreign key (searchTableColumnId)
	references search_table_column (id);

alter table default_search_criterias 
	add constraint FKkiw6p6jhp3kel47bdx0nn6ddw
	foreign key (searchConfigId)
	references search_config (id);

alter table default_search_criterias 
	add constraint FK2or71ou778gquji8hl6vbia48
	foreign key (searchConfigTableId)
	references search_config_table (id);

alter table default_search_criterias 
	add constraint FKjbh6r6ev3jfom3wxce96wc8h3
	foreign key (searchCriteriaOperatorId)
	references search_criteria_operator (id);

alter table default_search_criterias 
	add constraint FKjn5kjdhabh4xldwwn3nvj0f2m
	foreign key (searchTableColumnId)
	references search_table_column (id);

alter table feature 
	add constraint FKequg8ylqcgucwaf5g52quv1a6
	foreign key (portalId)
	references portal (id);

alter table feature 
	add constraint FKw2mgoop03ft06yh1hgarvp3h
	foreign key (systemModuleId)
	references system_module (id);

alter table feature_privilege 
	add constraint FKfp48vigfvwtnwfcjrrucsxkeg
	foreign key (featureId)
	references feature (id);

alter table feature_privilege 
	add constraint FK5pt43gwc8v7128tan8llh3f6h
	foreign key (privilegeId)
	references privilege (id);

alter table saved_search 
	add constraint FK8ltremidpuqbpsp450u3q4r3l
	foreign key (searchConfigId)
	references search_config (id);

alter table saved_search 
	add constraint FKjgqshw9oxkbvrew5ci8fjkhc6
	foreign key (searchViewId)
	references search_result_view (id);

alter table saved_search_criteria 
	add constraint FK36q9m717c85xia0n9sdfw6eat
	foreign key (savedSearchId)
	references saved_search (id);

alter table saved_search_criteria 
	add constraint FKrfxxongj3v5d0sx1neyiqos82
	foreign key (parentId)
	references saved_search_criteria (id);

alter table saved_search_criteria 
	add constraint FKlimussq5u70lc3334c65jccfs
	foreign key (searchConfigTableId)
	references search_config_table (id);

alter table saved_search_criteria 
	add constraint FKoa3cwp4eta8k5u1nwfohag1v7
	foreign key (searchCriteriaOperatorId)
	references search_criteria_operator (id);

alter table saved_search_criteria 
	add constraint FK2e5exa7wlmcb2ntf997eb9s16
	foreign key (searchTableColumnId)
	references search_table_column (id);

alter table saved_search_sort_criteria 
	add constraint FK5y8fa7p30u27qknfi4hxd9ggx
	foreign key (savedSearchId)
	references saved_search (id);

alter table saved_search_sort_criteria 
	add constraint FKrgeho4hn9f2ujv19yjpi6wf1y
	foreign key (searchResultViewColumnId)
	references search_result_view_column (id);

alter table search_aggregation_column 
	add constraint FK1gxv2t23m52iob2tg2nx9bdcu
	foreign key (searchTableId)
	references search_table (id);

alter table search_aggregation_column 
	add constraint FK6xmea9v2qyei06pbwji2pcce9
	foreign key (searchTableColumnId)
	references search_table_column (id);

alter table search_config 
	add constraint FKg774ybj8aotbdde9s74ubvw8w
	foreign key (rootSearchConfigTableId)
	references search_config_table (id);

alter table search_config 
	add constraint FKipgnit7t2p1vmaipeyop96agf
	foreign key (defaultSearchResultViewId)
	references search_result_view (id);

alter table search_config_table 
	add constraint FK74r52cw0od4m34hufd3puk08p
	foreign key (searchConfigId)
	references search_config (id);

alter table search_config_table 
	add constraint FKaihjxq74jlj41vrpvdtutgnfi
	foreign key (relationLinkId)
	references search_config_table (id);

alter table search_config_table 
	add constraint FKk5ix27b5ajkmewcswpdiglaq6
	foreign key (searchTableId)
	references search_table (id);

alter table search_config_table 
	add constraint FK8rtyhip5pl2ejme2e7a2rrkh3
	foreign key (joinClause)
	references search_table_relation (id);

alter table search_implicit_criteria 
	add constraint FKe1yy9p6p471osxllfaoxlnurk
	foreign key (searchConfigId)
	references search_config (id);

alter table search_implicit_criteria 
	add constraint FK2wck58410k6q6xublxskn448a
	foreign key (searchConfigTableId)
	references search_config_table (id);

alter table search_result_enhancer 
	add constraint FK9ohivfysievc5h7h6m8uqti0n
	foreign key (searchConfigId)
	references search_config (id);

alter table search_result_view 
	add constraint FKjwxju99a2xm1vc2vffshhkkh0
	foreign key (searchConfigId)
	references search_config (id);

alter table search_result_view_column 
	add constraint FKcbb7rpeji93vlam5gpja32ma8
	foreign key (searchAggregateColumnId)
	references search_aggregation_column (id);

alter table search_result_view_column 
	add constraint FKk13l71vg0vsvlngejn8qwn54m
	foreign key (searchConfigTableId)
	references search_config_table (id);

alter table search_result_view_column 
	add constraint FK6ipbuct7nypu9reoqcp0o51ni
	foreign key (formatParams)
	references search_result_formatter_params (id);

alter table search_result_view_column 
	add constraint FKndnrlp1e57rbtktn96jb2vuq
	foreign key (searchResultViewId)
	references search_result_view (id);

alter table search_result_view_column 
	add constraint FKs5ql8nc4ldkij8gon7wnaigjy
	foreign key (searchSQLGroupId)
	references search_sql_group (id);

alter table search_result_view_column 
	add constraint FK3nargjadtu9ddw71j81lhojro
	foreign key (searchTableColumnId)
	references search_table_column (id);

alter table search_result_view_sort 
	add constraint FKqwkwkyrf7kpd8xsxvll21nf1p
	foreign key (searchResultViewId)
	references search_result_view (id);

alter table search_result_view_sort 
	add constraint FKg5oi35d2pjs4yqe3uwoiqqxvt
	foreign key (searchResultViewColumnId)
	references search_result_view_column (id);

alter table search_sql_group 
	add constraint FKk7syb3s1it8doeqpbaau4kpbl
	foreign key (searchResultViewId)
	references search_result_view (id);

alter table search_sql_groupby 
	add constraint FKixy26xtlt6lbatal3j57g7iiv
	foreign key (searchResultViewColumnId)
	references search_result_view_column (id);

alter table search_sql_groupby 
	add constraint FKcqe2ohl8py9wdopkao8x3t57e
	foreign key (searchSQLGroupId)
	references search_sql_group (id);

alter table search_table_column 
	add constraint FK7hqlflbop6amysv8cjval2d9a
	foreign key (searchTableId)
	references search_table (id);

alter table search_table_column_custom_category 
	add constraint FKdphavq79sfitiivv76wfdvge6
	foreign key (searchTableId)
	references search_table (id);

alter table search_table_relation 
	add constraint FKonp2rdd4b94ydmyhfrdld2s2d
	foreign key (fromTableId)
	references search_table (id);

alter table search_table_relation 
	add constraint FKyekjy9df5kak8ls36tx8gvk0
	foreign key (toTableId)
	references search_table (id);

alter table system_menu 
	add constraint FKggkiri6x8sgjymepcx07w7qd1
	foreign key (featurePrivilegeId)
	references feature_privilege (id);

alter table system_menu 
	add constraint FKggjyjk7uvv9dm5g6o8cwc7iyt
	foreign key (parentId)
	references system_menu (id);

alter table system_menu 
	add constraint FK4e0ijowt8neoboe2l1wl3mibg
	foreign key (portalId)
	references portal (id);

alter table system_module 
	add constraint FKmtoqu8bxc2icbibrmwsbkxx97
	foreign key (parentId)
	references system_module (id);

alter table system_module 
	add constraint FKj81594qmwwmi91ia10qam3tuf
	foreign key (portalId)
	references portal (id);

-- Host application tables that the native SQL of the tools reads (only the columns it names).
CREATE TABLE custom_table_configs (
	id BIGINT NOT NULL AUTO_INCREMENT,
	customTableName VARCHAR(255),
	PRIMARY KEY (id)
) ENGINE=InnoDB;

CREATE TABLE column_mappings (
	id BIGINT NOT NULL AUTO_INCREMENT,
	columnName VARCHAR(255),
	customType VARCHAR(255),
	PRIMARY KEY (id)
) ENGINE=InnoDB;

CREATE TABLE standard_master_category (
	id BIGINT NOT NULL AUTO_INCREMENT,
	tableName VARCHAR(255),
	displayColumnName VARCHAR(255),
	PRIMARY KEY (id)
) ENGINE=InnoDB;

CREATE TABLE standard_master (
	id BIGINT NOT NULL AUTO_INCREMENT,
	tableName VARCHAR(255),
	PRIMARY KEY (id)
) ENGINE=InnoDB;

CREATE TABLE custom_field_config (
	id BIGINT NOT NULL AUTO_INCREMENT,
	displayName VARCHAR(255),
	customTableConfigId BIGINT,
	columnMappingId BIGINT,
	whetherCustomField BIT(1),
	whetherStandardMaster BIT(1),
	standardMasterCategoryId BIGINT,
	PRIMARY KEY (id)
) ENGINE=InnoDB;

-- Two small application tables that the shipped example configurations search.
CREATE TABLE programs (
	id BIGINT NOT NULL AUTO_INCREMENT,
	programName VARCHAR(255),
	programCode VARCHAR(50),
	PRIMARY KEY (id)
) ENGINE=InnoDB;

CREATE TABLE courses (
	id BIGINT NOT NULL AUTO_INCREMENT,
	courseName VARCHAR(255),
	courseCode VARCHAR(50),
	credits INT,
	programId BIGINT,
	PRIMARY KEY (id),
	CONSTRAINT fk_courses_program FOREIGN KEY (programId) REFERENCES programs (id)
) ENGINE=InnoDB;

-- One operator row per id of OperatorEnum; displayCode is the enum name after its type prefix.
INSERT INTO search_criteria_operator (id, displayCode) VALUES
	(1, 'contains'), (2, 'ends_with'), (3, 'starts_with'), (4, 'matches'), (5, 'does_not_starts_with'),
	(6, 'does_not_contain'), (7, 'is_not_equal_to'), (8, 'is_null'), (9, 'is_in_list'), (10, 'is_not_in_list'),
	(11, 'equal'), (12, 'notequal'), (13, 'less_than'), (14, 'less_than_or_equal_to'), (15, 'greater_than'),
	(16, 'greater_than_or_equal_to'), (17, 'is_null'), (18, 'is_in_list'), (19, 'is_between'), (20, 'is_not_between'),
	(21, 'is_not_in_list'), (22, 'is'), (23, 'is_not'), (24, 'is_before'), (25, 'is_after'), (26, 'is_between'),
	(27, 'is_null'), (28, 'is_true'), (29, 'is_not_true'), (30, 'equal_to'), (31, 'not_equal_to'),
	(32, 'is_in_list'), (33, 'is_not_in_list'), (34, 'is_null'), (35, 'is_less_or_equal'), (36, 'is_greater_or_equal'),
	(37, 'is_not_null'), (38, 'is_not_null'), (39, 'is_not_between'), (40, 'is_not_null'), (41, 'is_not_null');

DELIMITER //

-- Adds a search_table row for every base table of dbName that has none, then returns
-- (search_table id or 0, table name) for every base table created or updated within the last
-- `seconds` seconds, each name once.
CREATE PROCEDURE sp_search_table_master(IN dbName VARCHAR(64), IN seconds BIGINT)
BEGIN
	INSERT INTO search_table (dbTableName, i18nDisplayCode)
		SELECT t.TABLE_NAME, CONCAT('cb.', t.TABLE_NAME) FROM information_schema.TABLES t
		WHERE t.TABLE_SCHEMA = dbName AND t.TABLE_TYPE = 'BASE TABLE'
			AND NOT EXISTS (SELECT 1 FROM search_table s WHERE s.dbTableName = t.TABLE_NAME);
	SELECT COALESCE(MIN(s.id), 0) AS id, t.TABLE_NAME AS tableName FROM information_schema.TABLES t
		LEFT JOIN search_table s ON s.dbTableName = t.TABLE_NAME
		WHERE t.TABLE_SCHEMA = dbName AND t.TABLE_TYPE = 'BASE TABLE'
			AND GREATEST(t.CREATE_TIME, COALESCE(t.UPDATE_TIME, t.CREATE_TIME)) >= NOW() - INTERVAL seconds SECOND
		GROUP BY t.TABLE_NAME;
END //

-- Moves the saved searches of configuration oldId to configuration newId (its view of the same view
-- code, its tables of the same alias), then deletes oldId with all that belongs to it. With oldId
-- null it changes nothing.
CREATE PROCEDURE search_config_app_data_update(IN oldId BIGINT, IN newId BIGINT)
BEGIN
	IF oldId IS NOT NULL THEN
		UPDATE saved_search ss
			INNER JOIN search_result_view ov ON ov.id = ss.searchViewId
			INNER JOIN search_result_view nv ON nv.searchConfigId = newId AND nv.viewCode = ov.viewCode
			SET ss.searchViewId = nv.id
			WHERE ss.searchConfigId = oldId;
		UPDATE saved_search_criteria c
			INNER JOIN search_config_table ot ON ot.id = c.searchConfigTableId AND ot.searchConfigId = oldId
			INNER JOIN search_config_table nt ON nt.searchConfigId = newId AND nt.alias = ot.alias
			SET c.searchConfigTableId = nt.id;
		UPDATE saved_search SET searchConfigId = newId WHERE searchConfigId = oldId;

		CREATE TEMPORARY TABLE old_view_column AS
			SELECT c.id, c.searchAggregateColumnId, c.formatParams FROM search_result_view_column c
			INNER JOIN search_result_view v ON v.id = c.searchResultViewId WHERE v.searchConfigId = oldId;
		DELETE gb FROM search_sql_groupby gb INNER JOIN search_sql_group g ON g.id = gb.searchSQLGroupId
			INNER JOIN search_result_view v ON v.id = g.searchResultViewId WHERE v.searchConfigId = oldId;
		DELETE s FROM search_result_view_sort s INNER JOIN search_result_view v ON v.id = s.searchResultViewId
			WHERE v.searchConfigId = oldId;
		DELETE c FROM search_result_view_column c INNER JOIN old_view_column o ON o.id = c.id;
		DELETE a FROM search_aggregation_column a INNER JOIN old_view_column o ON o.searchAggregateColumnId = a.id;
		DELETE f FROM search_result_formatter_params f INNER JOIN old_view_column o ON o.formatParams = f.id;
		DROP TEMPORARY TABLE old_view_column;
		DELETE g FROM search_sql_group g INNER JOIN search_result_view v ON v.id = g.searchResultViewId
			WHERE v.searchConfigId = oldId;
		UPDATE search_config SET defaultSearchResultViewId = NULL, rootSearchConfigTableId = NULL WHERE id = oldId;
		DELETE FROM search_result_view WHERE searchConfigId = oldId;

		DELETE p FROM basic_search_config_param p INNER JOIN basic_search_config b ON b.id = p.basicSearchConfigId
			WHERE b.searchConfigId = oldId;
		DELETE FROM basic_search_config WHERE searchConfigId = oldId;
		DELETE FROM default_search_criterias WHERE searchConfigId = oldId;
		DELETE FROM search_implicit_criteria WHERE searchConfigId = oldId;
		DELETE FROM search_result_enhancer WHERE searchConfigId = oldId;
		UPDATE search_config_table SET relationLinkId = NULL WHERE searchConfigId = oldId;
		DELETE FROM search_config_table WHERE searchConfigId = oldId;
		DELETE FROM search_config WHERE id = oldId;
	END IF;
END //

DELIMITER ;
