/*
 * Models the rows of a SQLite EXPLAIN QUERY PLAN result. QueryResult reads one row's id, order,
 * from and detail columns from a cursor, reports which subquery a row points to, and prints itself
 * and any attached child rows as an indented tree.
 */
package com.privivio.cura.client.core.database;

import android.database.Cursor;

import com.privivio.cura.client.core.database.sqlite.SQLiteDatabaseInterface;
import com.privivio.cura.client.core.service.database.SearchCriteria;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A helper class for explaining SQLite query plans.
 */
public class SQLiteExplainPlan {

    private final Logger LOGGER = LoggerFactory.getLogger(SQLiteExplainPlan.class);

    final void explainPlan(SQLiteDatabaseInterface database, String query,
            Class resourceType,
            List<SearchCriteria> searchCriterias, long limit) {
    }

    private static final class QueryResult {
        private final int selectId;
        private final int order;
        private final int from;
        private final String explain;
        private final List<QueryResult> subQuery = new ArrayList<>();

        public QueryResult(Cursor cursor) {
            selectId = cursor.getInt(0);
            order = cursor.getInt(1);
            from = cursor.getInt(2);
            explain = cursor.getString(3);
        }

        /**
         * When the detail text contains SUBQUERY, returns the number after the last space, so
         * 'EXECUTE SCALAR SUBQUERY 2' gives 2; otherwise returns -1. If the last word is not a
         * number, Integer.parseInt throws NumberFormatException.
         */
        public int getSubQueryRef() {
            if (explain.contains("SUBQUERY")) {
                return Integer.parseInt(explain.substring(explain.lastIndexOf(' ')).trim());
            }
            return -1;
        }

        public void addSubQuery(QueryResult query) {
            subQuery.add(query);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            print(builder, "");
            return builder.toString();
        }

        /**
         * Each nesting level adds four dashes, so a child row prints as '2|0|0|' followed by a
         * tab, '----' and its detail text.
         */
        private void print(StringBuilder builder, String indent) {
            builder.append(selectId).append('|').append(order).append('|').append(from).append("|\t");
            builder.append(indent).append(explain).append('\n');
            for (QueryResult child : subQuery) {
                child.print(builder, indent + "----");
            }
        }
    }
}
