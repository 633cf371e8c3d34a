#!/usr/bin/env bash
# Sets up the MariaDB database named in src/main/resources/database.properties: installs MariaDB
# from Debian's packages when it is absent, starts it when it is not running, creates the database
# and its user (through the local socket as root) and loads src/main/resources/db/schema.sql into a
# fresh database. Run it from the project root, as root.
set -euo pipefail
cd "$(dirname "$0")"

props=src/main/resources/database.properties
prop() { sed -n "s/^$1=//p" "$props" | tr -d '\r'; }
url=$(prop jdbc.url)
db=${url##*/}
user=$(prop jdbc.username)
password=$(prop jdbc.password)

if ! command -v mariadbd >/dev/null 2>&1 && ! command -v mysqld >/dev/null 2>&1; then
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server mariadb-client
fi

if ! mariadb-admin --user=root ping >/dev/null 2>&1; then
	mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld 2>/dev/null || true
	start-stop-daemon --start --oknodo --background --exec "$(command -v mariadbd || command -v mysqld)"
	for _ in $(seq 1 60); do
		mariadb-admin --user=root ping >/dev/null 2>&1 && break
		sleep 1
	done
	mariadb-admin --user=root ping >/dev/null
fi

# Identifiers and the password cannot be bound as parameters in these statements: quote them.
sql_string() { printf "'%s'" "$(printf '%s' "$1" | sed "s/\\\\/\\\\\\\\/g; s/'/''/g")"; }
sql_name() { printf '`%s`' "$(printf '%s' "$1" | sed 's/`/``/g')"; }

mariadb --user=root <<SQL
DROP DATABASE IF EXISTS $(sql_name "$db");
CREATE DATABASE $(sql_name "$db") CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
CREATE USER IF NOT EXISTS $(sql_string "$user")@'localhost' IDENTIFIED BY $(sql_string "$password");
CREATE USER IF NOT EXISTS $(sql_string "$user")@'127.0.0.1' IDENTIFIED BY $(sql_string "$password");
GRANT ALL PRIVILEGES ON $(sql_name "$db").* TO $(sql_string "$user")@'localhost';
GRANT ALL PRIVILEGES ON $(sql_name "$db").* TO $(sql_string "$user")@'127.0.0.1';
-- The JDBC driver reads a procedure's parameter types from its definition.
GRANT SELECT ON mysql.proc TO $(sql_string "$user")@'localhost';
GRANT SELECT ON mysql.proc TO $(sql_string "$user")@'127.0.0.1';
FLUSH PRIVILEGES;
SQL

mariadb --user=root "$db" < src/main/resources/db/schema.sql
echo "Database $db is ready for user $user."
