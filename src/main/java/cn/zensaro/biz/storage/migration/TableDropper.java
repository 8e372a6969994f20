/*
 * Builds quoted table names for DatabaseMigrator and runs one statement per stored group table.
 * queryTableNames reads ids from one column of a table, turns each into a per-group table name
 * through GroupMemberTables.tableName and collects them in a set. dropTables then executes, for
 * each name, a fixed prefix followed by that name. Its text pieces live in a string table decoded
 * once during class initialization.
 */
package cn.zensaro.biz.storage.migration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.zensaro.biz.db.GroupMemberTables;
import cn.zensaro.common.log.Logger;

import java.util.HashSet;
import java.util.Set;

public class TableDropper {

    /**
     * Places the name between strings[1] and strings[0]; DatabaseMigrator executes the result
     * directly as a statement.
     */
    public static String quoteName(String name) {
        return new StringBuilder(strings[1]).append(name).append(strings[0]).toString();
    }

    private static final String[] strings;
    /**
     * The simple class name serves as the log tag.
     */
    private static final String tag = TableDropper.class.getSimpleName();

    static {
        String[] strArr = new String[6];
        strArr[0] = decode("");
        strArr[1] = decode("");
        strArr[2] = decode("");
        strArr[3] = decode("");
        strArr[4] = decode("");
        strArr[5] = decode("");
        strings = strArr;
    }

    /**
     * Removes the XOR mask from an entry of the string table.
     */
    private static String decode(String str) {
        // Same five-key XOR scheme as in DatabaseMigrator, but with this class's own keys.
        char[] toCharArray = str.toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 68;
                    break;
                case 1:
                    key = 25;
                    break;
                case 2:
                    key = 38;
                    break;
                case 3:
                    key = 53;
                    break;
                default:
                    key = 109;
                    break;
            }
            toCharArray[i] = (char) (toCharArray[i] ^ key);
            i++;
        } while (i < toCharArray.length);
        return new String(toCharArray).intern();
    }

    /**
     * The body is empty; calling it only forces class initialization, which runs the static block
     * that fills the string table.
     */
    public static void init() {

    }

    /**
     * HashSet iteration order is unspecified, so tables are not handled in any fixed order.
     */
    public static void dropTables(SQLiteDatabase db) {
        Set<String> tableNames = queryTableNames(db);
        for (String tableName : tableNames) {
            db.execSQL(new StringBuilder(strings[5]).append(tableName).toString());
        }
    }

    /**
     * An empty result or a null cursor yields an empty set, which makes dropTables do nothing.
     */
    private static Set<String> queryTableNames(SQLiteDatabase db) {
        Set<String> tableNames = new HashSet<>();
        Cursor cursor = db.query(strings[3], new String[]{strings[2]}, null, null, null, null, null);
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
        } else {
            try {
                while (cursor.moveToNext()) {
                    // The set removes duplicates, so ids that map to the same name give only one
                    // entry.
                    tableNames.add(GroupMemberTables.tableName(Long.valueOf(cursor.getLong(cursor.getColumnIndex(strings[2])))));
                }
            } finally {
                cursor.close();
            }
        }
        Logger.info(tag, new StringBuilder(strings[4]).append(tableNames).toString());
        return tableNames;
    }
}
