/*
 * Reads database settings, asks a stored procedure which tables to refresh, and adds any missing
 * search_table_relation and search_table_column rows using INFORMATION_SCHEMA metadata. The
 * constructor must run first, because it sets the connection fields and the seconds window that
 * updateTableDetails passes to the procedure. updateTableDetails then runs in a fixed order. It
 * finds the tables, loads existing ids and row keys, and runs one thread-pool job per table that
 * fills shared lists. It waits for every job, then bulk-inserts relations and then columns. The
 * static maps and sets hold lookup rules shared by all instances.
 */
package in.oblaro.cb.MetadataFiller;

import in.oblaro.cb.util.threadPool.ThreadJob;
import in.oblaro.cb.util.threadPool.ThreadPool;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * updateTableDetails is the public entry point, and it opens and closes its own connection each
 * time it runs; the other methods receive that connection as an argument.
 */
public class Dao {

    String url;
    String dbName;
    String driver;
    String userName;
    String password;
    String SCHEMA_NAME;
    /**
     * Number of seconds since hibernate-settings.properties was last modified, plus 30; it is sent
     * as the second argument of sp_search_table_master.
     */
    Long timeDiffForDCA;

    /**
     * Maps a table name to the column that is typed IDENTITY. This rule is checked before the
     * foreign-key and "id" rules, so it can mark a column other than "id" as the identity.
     */
    static Map<String, String> tablePKMap = new HashMap<>();

    /**
     * Runs at the start of each updateTableDetails call; put overwrites the same two keys, so
     * calling it again leaves the map unchanged.
     */
    private void loadPKTable() {
        tablePKMap.put("students", "userId");
        tablePKMap.put("staffs", "userId");
    }

    /**
     * Settings are read once here, so a Dao must be rebuilt to pick up edited properties; jdbc.url
     * must be present or url.substring throws a NullPointerException, which is not caught.
     */
    public Dao() {
        Properties prop = new Properties();
        InputStream input = null;

        // If loading fails, the IOException is thrown, so no Dao is made without its settings.
        try {
            // The path is relative to the process working directory, so the program must be
            // started from the project root for this file and the hibernate settings file to be
            // found.
            input = new FileInputStream("src/main/resources/database.properties");
            // load a properties file
            prop.load(input);
            url = prop.getProperty("jdbc.url");
            dbName = url.substring(url.lastIndexOf('/') + 1, url.length());
            userName = prop.getProperty("jdbc.username");
            password = prop.getProperty("jdbc.password");
            SCHEMA_NAME = "${" + dbName + "}";
            // The driver class is fixed to MySQL Connector/J and is loaded by reflection in
            // updateTableDetails, not here.
            driver = "com.mysql.cj.jdbc.Driver";
            // A missing hibernate-settings.properties also raises IOException here, which the
            // catch below turns into UncheckedIOException.
            timeDiffForDCA = fileModificationTimeCalculation("src/main/resources/hibernate-settings.properties");
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        } finally {
            // Closed in finally so the stream is released even when load or the attribute read
            // throws; a failure while closing is only printed.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Takes the current time minus the file's last-modified time in milliseconds, truncates to
     * whole seconds, and adds 30. For example, a file modified 90,500 ms ago gives 90 + 30 = 120.
     */
    private Long fileModificationTimeCalculation(String filePath) throws IOException {

        return TimeUnit.MILLISECONDS.toSeconds(
                        new Date().getTime()
                                - Files.readAttributes(Paths.get(filePath), BasicFileAttributes.class).lastModifiedTime()
                                .toMillis())
                + 30;
    }

    /**
     * Keys are lowercase SQL type names from INFORMATION_SCHEMA.DATA_TYPE. Any type not listed,
     * such as enum or json, maps to null, and the column is then stored with a null dataType
     * unless an enum entry overrides it.
     */
    static Map<String, String> dataTypeMap = new HashMap<String, String>();
    /**
     * Lowercase table names that findSearchTableModels leaves out; the table name is lowercased
     * before the lookup, so the match ignores case.
     */
    static Set<String> skipTablesSet = new HashSet<String>();
    /**
     * Keys have the form tableName + "#" + columnName; a hit turns the column's dataType into ENUM
     * and supplies its enumType.
     */
    static Map<String, String> enumTableColumnMap = EnumColumns.enumTableColumnMap;

    static {
        dataTypeMap.put("varchar", "STRING");
        dataTypeMap.put("bigint", "NUMBER");
        dataTypeMap.put("int", "NUMBER");
        dataTypeMap.put("tinyint", "NUMBER");
        dataTypeMap.put("smallint", "NUMBER");
        dataTypeMap.put("char", "STRING");
        dataTypeMap.put("float", "NUMBER");
        dataTypeMap.put("double", "NUMBER");
        dataTypeMap.put("decimal", "NUMBER");
        dataTypeMap.put("timestamp", "DATE");
        dataTypeMap.put("date", "DATE");
        dataTypeMap.put("datetime", "DATE");
        dataTypeMap.put("time", "DATE");
        dataTypeMap.put("longtext", "STRING");
        dataTypeMap.put("text", "STRING");
        dataTypeMap.put("bit", "BOOLEAN");
        dataTypeMap.put("blob", "BLOB");

        skipTablesSet.add("basic_search_config");
        skipTablesSet.add("basic_search_config_param");
        skipTablesSet.add("default_search_criterias");
        skipTablesSet.add("saved_search");
        skipTablesSet.add("saved_search_criteria");
        skipTablesSet.add("saved_search_sort_criteria");
        skipTablesSet.add("search_aggregation_column");
        skipTablesSet.add("search_config");
        skipTablesSet.add("search_config_table");
        skipTablesSet.add("search_implicit_criteria");
        skipTablesSet.add("search_result_enhancer");
        skipTablesSet.add("search_result_view");
        skipTablesSet.add("search_result_view_column");
        skipTablesSet.add("search_result_view_sort");
        skipTablesSet.add("search_sql_group");
        skipTablesSet.add("search_sql_groupby");
        skipTablesSet.add("search_result_formatter_params");
        skipTablesSet.add("search_table");
        skipTablesSet.add("search_table_column");
        skipTablesSet.add("search_table_relation");
        skipTablesSet.add("search_criteria_operator");
    }

    /**
     * Find updated table list with the help of procudure using db name and
     * the seconds elapsed since the hibernate settings file was last modified.
     */
    private List<SearchTableModel> findSearchTableModels(Connection conn, Set<Integer> searchTableSelectedIds)
            throws Exception {
        // Records every table name seen, including skipped ones, so that a repeated name can be
        // detected; 2000 is only the initial capacity.
        List<String> tableList = new ArrayList<String>(2000);
        List<SearchTableModel> searchTableModels = new ArrayList<SearchTableModel>();
        String query = "call sp_search_table_master(?,?)";
        CallableStatement callStatement = conn.prepareCall(query);
        callStatement.setString(1, this.dbName);
        callStatement.setLong(2, timeDiffForDCA);
        System.out.println("timeDiffForDCA for DB " + this.dbName + " is: " + timeDiffForDCA);
        // Column 1 of each result row is the search_table id and column 2 is the table name.
        ResultSet resultSet = callStatement.executeQuery();

        while (resultSet.next()) {
            // The first repeated name ends the whole loop (break, not continue), so all rows after
            // it are ignored even if they name new tables.
            if (tableList.contains(resultSet.getString(2)))
                break;
            tableList.add(resultSet.getString(2));
            String tableName = resultSet.getString(2);
            // Skipped tables are already in tableList, so a later repeat of a skipped name still
            // stops the loop.
            if (skipTablesSet.contains(tableName.toLowerCase()))
                continue;
            SearchTableModel searchTableModel = new SearchTableModel();
            searchTableModel.setDbTableName(tableName);
            searchTableModel.setI18nDisplayCode("cb." + tableName);
            // getInt returns 0 for SQL NULL as well as for 0. Such tables get a null id and are
            // not added to searchTableSelectedIds, so no existing relations or columns are loaded
            // for them.
            if (resultSet.getInt(1) == 0) {
                searchTableModel.setId(null);
            } else {
                searchTableModel.setId(resultSet.getInt(1));
                searchTableSelectedIds.add(resultSet.getInt(1));
            }
            searchTableModels.add(searchTableModel);
        }
        // The statement and result set are closed only on this normal path; an exception thrown
        // earlier propagates to updateTableDetails.
        resultSet.close();
        callStatement.close();
        return searchTableModels;
    }

    /**
     * Load all search id with table name
     */
    private Map<String, Integer> buildSearchTableIdMap(Connection conn) throws SQLException {
        // Covers every row of search_table, not only the refreshed ones, because relations can
        // point to any table. A repeated dbTableName keeps the last id read. If the query throws,
        // the error is printed and whatever was read so far is returned.
        Statement statement = null;
        ResultSet resultSet = null;
        Map<String, Integer> searchTableMap = new HashMap<>();
        try {
            statement = conn.createStatement();
            String sql = "select id,dbTableName from search_table";
            resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                searchTableMap.put(resultSet.getString(2), resultSet.getInt(1));
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        } finally {
            if (statement != null)
                statement.close();
            if (resultSet != null)
                resultSet.close();
        }
        return searchTableMap;
    }

    /**
     * Load already present search_table_realtion in system with combination of
     * from-table-id + "-" + to-table-id + "-" + join-clause.
     */
    private Set<String> buildSearchTableRelationIdSet(Connection conn, Set<Integer> collection) throws SQLException {

        // A null or empty id set returns an empty set without running any query.
        if (collection == null || collection.isEmpty())
            return new HashSet<>();
        Statement statement = null;
        ResultSet resultSet = null;
        Set<String> searchTableRelationSet = null;
        StringBuilder stringBuilder = new StringBuilder();
        // Builds a single IN list: for ids {3, 7} the SQL ends in "where toTableId in (3,7);". The
        // count check ensures that only the first id gets the select prefix and every later id is
        // preceded by a comma.
        int count = 1;
        // Creating a single query for all updated searchIds instead of call for
        // one by one data.
        for (Integer id : collection) {
            if (count == 1) {
                stringBuilder
                        .append("select fromTableId,toTableId,joinClause from search_table_relation "
                                + "where toTableId in (");

            } else {
                stringBuilder.append(",");
            }
            stringBuilder.append(id);
            count++;
        }
        stringBuilder.append(");");
        try {

            statement = conn.createStatement();
            resultSet = statement.executeQuery(stringBuilder.toString());
            // The set is created only after the query succeeds, so a query exception makes this
            // method return null rather than an empty set.
            searchTableRelationSet = new HashSet<>();
            while (resultSet.next()) {
                // Each key has the same layout that buildSearchTableRelationModel tests, e.g.
                // fromTableId 4, toTableId 9 and join "FROMTABLE.id = TOTABLE.dept_id" give
                // "4-9-FROMTABLE.id = TOTABLE.dept_id".
                searchTableRelationSet.add(
                        resultSet.getLong(1) + "-" + resultSet.getLong(2) + "-" + resultSet.getString(3));
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        } finally {
            if (statement != null)
                statement.close();
            if (resultSet != null)
                resultSet.close();
        }
        return searchTableRelationSet;
    }

    /**
     * Load already present search_table_column in system with combination of
     * searchTableId + "-" +columnName+"-"+criterisPrivilegeLevel+"-"+displayCode
     * + "-" +dataType+"-"+virtualField+"-"+enumType+"-"+whetherOccupied
     */
    private Set<String> buildSearchTableColumnIdSet(Connection conn, Collection<Integer> collection)
            throws SQLException {
        // An empty id set returns an empty set; otherwise one IN query is built the same way as
        // for relations.
        if (collection == null || collection.isEmpty())
            return new HashSet<>();
        Statement statement = null;
        ResultSet resultSet = null;
        Set<String> searchTableColumnSet = null;
        StringBuilder stringBuilder = new StringBuilder();
        int count = 1;
        for (Integer id : collection) {
            if (count == 1) {
                stringBuilder.append(
                        "select searchTableId, columnName, criteriaPrivilegeLevel, displayCode, dataType, ");
                stringBuilder.append(
                        "virtualField, enumType, whetherOccupied from search_table_column where searchTableId in(");

            } else {
                stringBuilder.append(",");
            }
            stringBuilder.append(id);
            count++;
        }
        stringBuilder.append(");");
        try {

            statement = conn.createStatement();
            resultSet = statement.executeQuery(stringBuilder.toString());
            // As with relations, a query exception leaves this null, and null is what gets
            // returned.
            searchTableColumnSet = new HashSet<>();
            while (resultSet.next()) {
                // getBoolean renders whetherOccupied as "true" or "false". A SQL NULL enumType
                // becomes the text "null", which is how buildSearchTableColumnModel writes a
                // missing enum, so the two keys can match.
                searchTableColumnSet.add(resultSet.getLong(1) + "-" + resultSet.getString(2) + "-"
                        + resultSet.getString(3) + "-" + resultSet.getString(4) + "-" + resultSet.getString(5) + "-"
                        + resultSet.getString(6) + "-" + resultSet.getString(7) + "-" + resultSet.getBoolean(8));
            }

        } catch (Exception exc) {
            exc.printStackTrace();
        } finally {
            if (statement != null)
                statement.close();
            if (resultSet != null)
                resultSet.close();
        }
        return searchTableColumnSet;
    }

    /**
     * Catches and prints every exception rather than rethrowing it, so callers see a normal return
     * even when the refresh failed partway.
     */
    public void updateTableDetails() throws Exception {
        Connection connection = null;
        try {
            loadPKTable();
            // Loads the MySQL driver class named in the constructor before DriverManager is asked
            // for a connection.
            Class.forName(driver).newInstance();
            // conn is assigned once, so the anonymous jobs below can capture it, while connection
            // is declared outside the try so that finally can close it; both refer to the same
            // Connection.
            Connection conn = connection = DriverManager.getConnection(url, userName, password);

            System.out.println("searchTable model START- " + new java.util.Date());

            // Set of updated search id for which creating new search_table and new
            // search_table_relations else updation is not required for
            // search_table_relations.
            Set<Integer> searchTableSelectedIds = new HashSet<>();

            // Updated search table models returned by the stored procedure
            List<SearchTableModel> searchTableModels = findSearchTableModels(conn, searchTableSelectedIds);
            // Build searchTableMap to hold searchTableName as key and searchId as value (
            // for all tables)
            Map<String, Integer> searchTableMap = buildSearchTableIdMap(conn);
            System.out.println("searchTable model END- " + new java.util.Date());

            // Find already present search table relation from db to avoid duplicate
            // relation.
            Set<String> searchTableRelationSet = buildSearchTableRelationIdSet(conn, searchTableSelectedIds);

            // Build new search_table_relation models
            System.out.println("searchTable relation model START- " + new java.util.Date());
            // A copy-on-write list because several jobs append to it concurrently; it is read only
            // after the executor has terminated.
            List<SearchTableRelationModel> searchTableRelations = new CopyOnWriteArrayList<SearchTableRelationModel>();

            // Find already present search table columns from db to avoid duplicate
            // columns.
            Set<String> searchTableColumnSet = buildSearchTableColumnIdSet(conn, searchTableSelectedIds);
            // Drops only this local reference once both existing-row sets have been built from it.
            searchTableSelectedIds = null;

            List<SearchTableColumnModel> searchTableColumnModels = new CopyOnWriteArrayList<SearchTableColumnModel>();
            ExecutorService executor = ThreadPool.getExecutor();
            // Each job gets its own number, counting down from the number of tables to 1.
            int counter = searchTableModels.size();
            System.out.println("Total updated table count is: " + counter);
            for (SearchTableModel stRecord : searchTableModels) {
                Runnable newJob = new ThreadJob(counter--) {

                    @Override
                    public void run() {
                        try {
                            System.out.print(stRecord.getId());
                            Set<String> foriegnKeySet = new HashSet<>();
                            // Relations must be built first, because that step fills foriegnKeySet
                            // with this table's foreign-key columns, which the column step then
                            // types as REF_IDENTITY.
                            buildSearchTableRelationModel(conn, searchTableMap, searchTableRelationSet,
                                    searchTableRelations, foriegnKeySet, stRecord);

                            buildSearchTableColumnModel(foriegnKeySet, searchTableColumnSet,
                                    searchTableColumnModels, stRecord, conn);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                executor.execute(newJob);
            }
            try {
                // shutdown stops new submissions, and awaitTermination with Long.MAX_VALUE waits
                // for every queued job to finish before the shared lists are read for the inserts.
                executor.shutdown();
                executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
            } catch (Exception e) {

                e.printStackTrace();
            }

            searchTableModels.clear();
            searchTableMap.clear();
            System.out.println("searchTable relation model END- " + new java.util.Date());

            // Insert all searchTableRelations
            System.out.println("searchTable relation Insert START- " + new java.util.Date());
            // Relations are inserted before columns, each as a single statement, and an empty list
            // skips its insert entirely.
            if (searchTableRelations != null && !searchTableRelations.isEmpty()) {
                insertStatmentOfSearchTableRelation(conn, searchTableRelations);
            }
            System.out.println("searchTable relation Insert END- " + new java.util.Date());

            // Insert all search_table_coluns
            System.out.println("searchTable column Insert START- " + new java.util.Date());
            if (searchTableColumnModels != null && !searchTableColumnModels.isEmpty())
                insertSearchTableColumn(conn, searchTableColumnModels);
            System.out.println("searchTable column Insert END- " + new java.util.Date());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The connection is closed even when an earlier step threw.
            if (connection != null)
                connection.close();
        }

    }

    /**
     * Preparing SQL query for all collected search columns. And insert it in one
     * go.
     */
    private void insertSearchTableColumn(Connection conn, List<SearchTableColumnModel> searchTableColumnModels)
            throws SQLException {
        // Builds one multi-row INSERT. The first row carries the column list, middle rows end with
        // ",", and the last row ends with ");". For three models this gives "insert into ...
        // values('a',...),('b',...),('c',...);".
        StringBuilder sql = new StringBuilder();
        int count = 1;
        Statement statement = conn.createStatement();
        for (SearchTableColumnModel searchtableColumnModel : searchTableColumnModels) {
            // A single model takes the else branch below, which writes the full statement with one
            // row ending in ");".
            if (searchTableColumnModels.size() > 1) {
                if (count == 1) {
                    sql.append(
                            "insert into search_table_column(columnName,criteriaPrivilegeLevel,dataType,displayCode,virtualField,");
                    sql.append("searchTableId,enumType,whetherOccupied) values('");
                    sql.append(searchtableColumnModel.getColumnName());
                    sql.append("','");
                    sql.append(searchtableColumnModel.getCriterisPrivilegeLevel());
                    sql.append("','");
                    sql.append(searchtableColumnModel.getDataType());
                    sql.append("','");
                    sql.append(searchtableColumnModel.getDisplayCode());
                    sql.append("','");
                    sql.append(searchtableColumnModel.getVirtualField());
                    sql.append("',");
                    // searchTableId, enumType and whetherOccupied are written without quotes. A
                    // null id or enum becomes the SQL literal null, the enum text already carries
                    // its own quotes from buildSearchTableColumnModel, and the boolean is written
                    // as true or false.
                    sql.append(searchtableColumnModel.searchTableId);
                    sql.append(",");
                    sql.append(searchtableColumnModel.enumType);
                    sql.append(",");
                    sql.append(searchtableColumnModel.whetherOccupied);
                    sql.append("),");
                } else if (count == searchTableColumnModels.size()) {
                    sql.append("('");
                    sql.append(searchtableColumnModel.getColumnName());
                    sql.append("','");
                    sql.append(searchtableColumnModel.getCriterisPrivilegeLevel());
                    sql.append("','");
                    sql.append(searchtableColumnModel.getDataType());
                    sql.append("','");
                    sql.append(searchtableColumnModel.getDisplayCode());
                    sql.append("','");
                    sql.append(searchtableColumnModel.getVirtualField());
                    sql.append("',");
                    sql.append(searchtableColumnModel.searchTableId);
                    sql.append(",");
                    sql.append(searchtableColumnModel.enumType);
                    sql.append(",");
                    sql.append(searchtableColumnModel.whetherOccupied);
                    sql.append(");");
                } else {
                    sql.append("('");
                    sql.append(searchtableColumnModel.getColumnName());
                    sql.append("','");
                    sql.append(searchtableColumnModel.getCriterisPrivilegeLevel());
                    sql.append("','");
                    sql.append(searchtableColumnModel.getDataType());
                    sql.append("','");
                    sql.append(searchtableColumnModel.getDisplayCode());
                    sql.append("','");
                    sql.append(searchtableColumnModel.getVirtualField());
                    sql.append("',");
                    sql.append(searchtableColumnModel.searchTableId);
                    sql.append(",");
                    sql.append(searchtableColumnModel.enumType);
                    sql.append(",");
                    sql.append(searchtableColumnModel.whetherOccupied + "),");
                }
                count++;
            } else {
                sql.append(
                        "insert into search_table_column(columnName,criteriaPrivilegeLevel,dataType,displayCode,virtualField,");
                sql.append("searchTableId,enumType,whetherOccupied) values('");
                sql.append(searchtableColumnModel.getColumnName());
                sql.append("','");
                sql.append(searchtableColumnModel.getCriterisPrivilegeLevel());
                sql.append("','");
                sql.append(searchtableColumnModel.getDataType());
                sql.append("','");
                sql.append(searchtableColumnModel.getDisplayCode());
                sql.append("','");
                sql.append(searchtableColumnModel.getVirtualField());
                sql.append("',");
                sql.append(searchtableColumnModel.searchTableId);
                sql.append(",");
                sql.append(searchtableColumnModel.enumType);
                sql.append(",");
                sql.append(searchtableColumnModel.whetherOccupied);
                sql.append(");");
            }
        }
        try {
            // The whole batch is sent as one statement. On failure, the SQL text and the error are
            // printed and nothing is rethrown.
            statement.executeUpdate(sql.toString());
        } catch (Exception e) {
            System.out.println("Error in: " + sql.toString());
            e.printStackTrace();
        } finally {
            statement.close();

            // Clears only local references; the caller's list is unaffected.
            sql = null;
            searchTableColumnModels = null;
        }
    }

    /**
     * Preparing the list of column of the table. Load the column, compare it with
     * searchTableColumnSet and put it in searchTableColumnModels. It will used
     * later which we are preparing query for all tables' columns.
     */
    private void buildSearchTableColumnModel(Set<String> refColumns, Set<String> searchTableColumnSet,
                                             List<SearchTableColumnModel> searchTableColumnModels, SearchTableModel stRecord, Connection conn) {
        try {
            // One metadata query per table, run inside that table's job on the shared connection.
            PreparedStatement preparedStatement = conn.prepareStatement(
                    "SELECT COLUMN_NAME, DATA_TYPE FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA = ? and TABLE_NAME=?;");

            preparedStatement.setString(1, this.dbName);
            preparedStatement.setString(2, stRecord.getDbTableName());
            ResultSet columns = preparedStatement.executeQuery();

            while (columns.next()) {
                String sqlDataType = columns.getString(2);
                String columnName = columns.getString(1);
                String dataType = null;
                // tablePKMap.get returns null for unlisted tables, and equalsIgnoreCase(null) is
                // false, so those tables fall through to the later rules.
                if (columnName.equalsIgnoreCase(tablePKMap.get(stRecord.getDbTableName()))) {
                    dataType = "IDENTITY";
                } else if (refColumns != null && refColumns.contains(columnName)) {
                    if (refColumns.contains(columnName))
                        dataType = "REF_IDENTITY";
                } else if ("id".equalsIgnoreCase(columnName)) {
                    // A column named "version" is skipped only if none of the earlier rules
                    // matched it first.
                    dataType = "IDENTITY";
                } else if ("version".equalsIgnoreCase(columnName)) {
                    // Skipping the version column from search_table_column
                    continue;
                } else {
                    // Otherwise, retrieving the data type from the map (used only if the column
                    // is not an identity or reference identity column)
                    dataType = dataTypeMap.get(sqlDataType.toLowerCase());
                }
                // The enum check runs after every type rule, so a column listed in
                // enumTableColumnMap becomes ENUM even if it was typed IDENTITY or REF_IDENTITY.
                String enumType = enumTableColumnMap.get(stRecord.getDbTableName() + "#" + columnName);
                if (enumType != null) {
                    dataType = "ENUM";
                    // Wrapped in single quotes here because insertSearchTableColumn writes
                    // enumType into the SQL without quoting it.
                    enumType = "'" + enumType + "'";
                }
                Boolean whetherOccupied = true;
                // Tables whose names end in "_cd" get whetherOccupied false, which changes both
                // the stored value and the lookup key below.
                if (stRecord.getDbTableName().endsWith("_cd")) {
                    whetherOccupied = false;
                }
                // The key mirrors buildSearchTableColumnIdSet, enum name unquoted as stored: for table
                // id 5, column "name", type STRING, no enum, it is "5-name-1-cb.t.name-STRING-0-null-true".
                // A null table id turns into "null", which never matches a stored row.
                if (!(searchTableColumnSet.contains(stRecord.getId() + "-" + columnName + "-"
                        + "1" + "-cb." + stRecord.getDbTableName() + "."
                        + columnName + "-" + dataType + "-" + "0" + "-"
                        + enumTableColumnMap.get(stRecord.getDbTableName() + "#" + columnName) + "-" + whetherOccupied))) {

                    // Only columns with no exact existing match are queued, so changing any one
                    // part of the key, such as the data type, queues a new row instead of updating
                    // the old one.
                    SearchTableColumnModel searchTableColumnModel = new SearchTableColumnModel();
                    searchTableColumnModel.setColumnName(columnName);
                    searchTableColumnModel.setSearchTableId(stRecord.getId());
                    searchTableColumnModel.setCriterisPrivilegeLevel("1");
                    searchTableColumnModel.setDisplayCode("cb." + stRecord.getDbTableName() + "." + columnName);
                    searchTableColumnModel.setDataType(dataType);
                    searchTableColumnModel.setVirtualField("0");
                    searchTableColumnModel.setEnumType(enumType);
                    searchTableColumnModel.setWhetherOccupied(whetherOccupied);
                    searchTableColumnModels.add(searchTableColumnModel);
                }
            }
            columns.close();
            preparedStatement.close();
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }

    /**
     * Preparing bulk sql query for all table. instead of firing it one by one.
     */
    private void insertStatmentOfSearchTableRelation(Connection conn,
                                                     List<SearchTableRelationModel> searchTableRelations) throws SQLException {
        // Builds one multi-row INSERT with the same first, middle and last row layout as
        // insertSearchTableColumn; joinClause is quoted and the two ids are written as plain
        // numbers.
        Statement statement = conn.createStatement();
        StringBuilder sql = new StringBuilder();
        int count = 1;
        for (SearchTableRelationModel searchTableRelation : searchTableRelations) {
            if (searchTableRelations.size() > 1) {
                if (count == 1) {
                    sql.append("insert into search_table_relation(joinClause,fromTableId,toTableId) values('");
                    sql.append(searchTableRelation.getJoinCondition());
                    sql.append("',");
                    sql.append(searchTableRelation.getFromTableId());
                    sql.append(",");
                    sql.append(searchTableRelation.getToTableId());
                    sql.append("),");
                } else if (count == searchTableRelations.size()) {
                    sql.append("('");
                    sql.append(searchTableRelation.getJoinCondition());
                    sql.append("',");
                    sql.append(searchTableRelation.getFromTableId());
                    sql.append(",");
                    sql.append(searchTableRelation.getToTableId());
                    sql.append(");");
                } else {
                    sql.append("('");
                    sql.append(searchTableRelation.getJoinCondition());
                    sql.append("',");
                    sql.append(searchTableRelation.getFromTableId());
                    sql.append(",");
                    sql.append(searchTableRelation.getToTableId());
                    sql.append("),");
                }
                count++;
            } else {
                sql.append("insert into search_table_relation(joinClause,fromTableId,toTableId) values('");
                sql.append(searchTableRelation.getJoinCondition());
                sql.append("',");
                sql.append(searchTableRelation.getFromTableId());
                sql.append(",");
                sql.append(searchTableRelation.getToTableId());
                sql.append(");");
            }
        }
        try {
            // On failure, the SQL text and the error are printed and not rethrown, so the column
            // insert still runs afterwards.
            statement.executeUpdate(sql.toString());
        } catch (Exception e) {
            System.out.println("Error in: " + sql.toString());
            e.printStackTrace();
        } finally {
            statement.close();

            searchTableRelations = null;
        }

    }

    /**
     * Preparing the list of search_table_relation model which is used later to
     * insert in search_table_relation.
     */
    private void buildSearchTableRelationModel(Connection conn, Map<String, Integer> searchTableMap,
                                               Set<String> searchTableRelationSet, List<SearchTableRelationModel> searchTableRelations,
                                               Set<String> toTableRefColumns, SearchTableModel stRecord) throws SQLException {

        // Auto-unboxing to int means a table name missing from searchTableMap throws a
        // NullPointerException, which ends this table's job in its catch before any relation or
        // column is built.
        int toTableId = searchTableMap.get(stRecord.getDbTableName());

        // Each result row is one foreign-key column of this table: column 1 is the referenced
        // table and column 2 is the local column.
        PreparedStatement preparedStatement = conn
                .prepareStatement("SELECT REFERENCED_TABLE_NAME, COLUMN_NAME FROM"
                        + " INFORMATION_SCHEMA.KEY_COLUMN_USAGE WHERE REFERENCED_TABLE_SCHEMA "
                        + " = ? AND TABLE_NAME  = ?;");
        preparedStatement.setString(1, this.dbName);
        preparedStatement.setString(2, stRecord.getDbTableName());
        ResultSet resultSet = preparedStatement.executeQuery();
        while (resultSet.next()) {
            String fromTableName = resultSet.getString(1);
            String toTableColumnName = resultSet.getString(2);
            boolean isUpperCase = false;
            boolean isLowerCase = false;
            // Looks up the referenced table by its exact name, then its upper-case form, then its
            // lower-case form; if none is found, the row is logged and skipped.
            if (!searchTableMap.containsKey(fromTableName)) {
                if (searchTableMap.containsKey(fromTableName.toUpperCase()))
                    isUpperCase = true;
                else if (searchTableMap.containsKey(fromTableName.toLowerCase()))
                    isLowerCase = true;
                else {
                    System.out.println("Null record in search table fromTableName: " + fromTableName
                            + ", toTableColumnName: " + toTableColumnName);
                    continue;
                }
            }
            int fromTableId;
            if (isUpperCase)
                fromTableId = searchTableMap.get(fromTableName.toUpperCase());
            else if (isLowerCase)
                fromTableId = searchTableMap.get(fromTableName.toLowerCase());
            else
                fromTableId = searchTableMap.get(fromTableName);
            // The column is recorded as a reference even when its relation already exists, so the
            // column step still types it REF_IDENTITY.
            toTableRefColumns.add(toTableColumnName);
            // The join text always names FROMTABLE.id on the referenced side, e.g. column dept_id
            // gives "FROMTABLE.id = TOTABLE.dept_id".
            String joinCondition = "FROMTABLE.id = TOTABLE." + toTableColumnName;
            // Skips relations already stored for this target table; the key uses the same layout
            // as buildSearchTableRelationIdSet.
            if (!searchTableRelationSet
                    .contains((fromTableId + "-" + toTableId + "-" + joinCondition))) {
                SearchTableRelationModel searchTableRelationModel = new SearchTableRelationModel();
                searchTableRelationModel.setFromTableId(fromTableId);
                searchTableRelationModel.setToTableId(toTableId);
                searchTableRelationModel.setJoinCondition(joinCondition);
                searchTableRelations.add(searchTableRelationModel);
            }
        }
        resultSet.close();
        preparedStatement.close();
    }
}
