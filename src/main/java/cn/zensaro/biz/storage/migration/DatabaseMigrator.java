/*
 * Brings an older database up to the current schema by running, inside one transaction, each
 * upgrade step whose version threshold is above the starting version. Steps run in ascending
 * threshold order: several execute a single statement, one is guarded by hasColumn, and two
 * rewrite group rows one by one. The last step, migrateGroupMembers, rebuilds each group's member
 * table from JSON id sets stored on the group row, with help from GroupMemberTables and
 * TableDropper.quoteName. Statements and column names are looked up by index in the strings table,
 * which is filled once when the class is initialized.
 */
package cn.zensaro.biz.storage.migration;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.zensaro.biz.db.GroupMemberTables;
import cn.zensaro.biz.helper.GroupMemberHelper;
import cn.zensaro.biz.model.GroupMember;
import cn.zensaro.common.json.JsonUtils;
import cn.zensaro.common.log.Logger;
import cn.zensaro.core.session.Session;
import cn.zensaro.support.google.gson.reflect.TypeToken;
import cn.jpush.im.android.api.model.GroupMemberInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Upgrades the database schema from an older version.
 */
public final class DatabaseMigrator {
    /**
     * Filled once by the static block and read by index from upgrade, migrateGroupMembers and
     * hasColumn; each index keeps the same meaning in all three.
     */
    private static final String[] strings;

    /**
     * Upgrade the table schema.
     * @param db SQLiteDatabase
     * @param oldV the version the database is upgraded from; every step introduced after it is run.
     */
    public static void upgrade(SQLiteDatabase db, int oldV) {
        // A step runs when its threshold is greater than oldV, so oldV 12 runs only the steps for
        // 13, 14 and 15; any exception skips setTransactionSuccessful, and endTransaction then
        // rolls every step back.
        try {
            db.beginTransaction();
            if (5 > oldV) {
                db.execSQL(strings[2]);
                if (4 >= oldV) {
                    // Reads each group's id and serialized member set, converts the ids through
                    // GroupMemberHelper for the current session uid, and writes the JSON result
                    // back onto the same row.
                    Cursor cursor = db.query(strings[9],
                            new String[]{strings[6], strings[10]},
                            null, null, null, null, null);
                    if (cursor == null || cursor.getCount() <= 0) {
                        if (cursor != null) {
                            cursor.close();
                        }
                    } else {
                        try {
                            // One ContentValues is reused for every row; each pass overwrites its
                            // only key, so no value carries over from the row before.
                            ContentValues cv = new ContentValues();
                            TypeToken<Set<Long>> typeToken = new TypeToken<Set<Long>>() {};
                            while (cursor.moveToNext()){
                                long gid = cursor.getLong(cursor.getColumnIndex(strings[6]));
                                String members = cursor.getString(cursor.getColumnIndex(strings[10]));
                                Set<Long> oldMembers = JsonUtils.fromJson(members, typeToken);
                                List<Long> newUsers = GroupMemberHelper.convertMemberIds(db, oldMembers, Session.getCurrentUid());
                                cv.put(strings[10], JsonUtils.toJson(newUsers));
                                // The where clause strings[11] is bound to the group id, so only
                                // the row just read is updated.
                                db.update(strings[9],cv, strings[11], new String[]{String.valueOf(gid)});
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                }
            }

            if (6 > oldV) {
                db.execSQL(strings[1]);
            }

            if (7 > oldV) {
                // Skips the statement when the column is already present; if the check itself
                // throws, hasColumn reports false and the statement still runs.
                if (!hasColumn(db, strings[9], strings[5])) {
                    db.execSQL(strings[7]);
                }
            }

            if (9 > oldV) {
                db.execSQL(strings[3]);
            }

            if (12 > oldV) {
                db.execSQL(strings[4]);
            }

            if (13 > oldV) {
                db.execSQL(strings[8]);
            }

            if (14 > oldV) {
                db.execSQL(strings[0]);
            }

            if (15 > oldV) {
                // migrateGroupMembers checks the same threshold again, so it is also safe to call
                // on its own.
                migrateGroupMembers(oldV, db);
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Rebuilds the member table of each stored group from the serialized member, manager and
     * contact id sets kept with the group.
     */
    private static void migrateGroupMembers(int oldVersion, SQLiteDatabase db) {
        // For each group row it parses the member, manager and contact sets, builds one
        // GroupMember per member, then clears and refills that group's own member table.
        if (15 > oldVersion) {
            Cursor cursor = db.query(strings[9],
                    new String[]{strings[6], strings[18], strings[10],
                            strings[19], strings[17]},
                    null, null, null, null, null);
            // No rows, or no cursor, means there is nothing to rebuild; the cursor is still closed
            // before returning.
            if (cursor == null || cursor.getCount() <= 0) {
                if (cursor != null) {
                    cursor.close();
                }
                return;
            }

            try {
                while (cursor.moveToNext()) {
                    long gid = cursor.getLong(cursor.getColumnIndex(strings[6]));
                    long ownerUid = cursor.getLong(cursor.getColumnIndex(strings[18]));
                    String jsonMembers = cursor.getString(cursor.getColumnIndex(strings[10]));
                    String jsonManagers = cursor.getString(cursor.getColumnIndex(strings[17]));
                    String jsonContacts = cursor.getString(cursor.getColumnIndex(strings[19]));

                    Set<Long> members = JsonUtils.fromJson(jsonMembers, new TypeToken<Set<Long>>() {
                    });
                    Set<Long> managers = JsonUtils.fromJson(jsonManagers, new TypeToken<Set<Long>>() {
                    });
                    Set<Long> contacts = JsonUtils.fromJson(jsonContacts, new TypeToken<Set<Long>>() {
                    });

                    // LinkedHashMap keeps members in the order the JSON set yields them, which is
                    // also the insert order below.
                    Map<Long /**member uid*/, GroupMember> memberMap = new LinkedHashMap<>();
                    // A null member set leaves the map empty, so the group's table gets no rows
                    // after it is cleared.
                    if (members != null) {
                        for (long member : members) {
                            GroupMember memberInfo = new GroupMember(member, 0L);
                            memberMap.put(memberInfo.getUid(), memberInfo);
                        }
                    }
                    // The owner is marked only if it is also listed as a member; an owner missing
                    // from members gets no row.
                    if (memberMap.containsKey(ownerUid)) {
                        memberMap.get(ownerUid).setType(GroupMemberInfo.Type.group_owner.getValue());
                    }

                    // Managers are applied after the owner, so an owner who is also in the manager
                    // set ends up with the keeper type.
                    if (managers != null) {
                        for (long manager : managers) {
                            if (memberMap.containsKey(manager)) {
                                memberMap.get(manager).setType(GroupMemberInfo.Type.group_keeper.getValue());
                            }
                        }
                    }

                    // Contact and manager ids that are not members are ignored rather than added.
                    if (contacts != null) {
                        for (long contact : contacts) {
                            if (memberMap.containsKey(contact)) {
                                memberMap.get(contact).setContact(true);
                            }
                        }
                    }

                    String tableName = GroupMemberTables.tableName(gid);
                    // The statement built by TableDropper.quoteName for this group's table runs
                    // before any insert, so rows from an earlier state do not mix with the rebuilt
                    // set.
                    db.execSQL(TableDropper.quoteName(tableName));
                    // insert new data
                    for (GroupMember memberInfo : memberMap.values()) {
                        // CONFLICT_IGNORE skips a row that clashes with an existing one instead of
                        // aborting the whole upgrade.
                        db.insertWithOnConflict(tableName, null,
                                GroupMemberTables.toValues(memberInfo), SQLiteDatabase.CONFLICT_IGNORE);
                    }
                }

            } finally {
                cursor.close();
            }
        }

    }

    /**
     * Reports whether the query strings[15], bound to the table name and column name, returns at
     * least one row.
     */
    private static boolean hasColumn(SQLiteDatabase db, String tableName, String columnName) {
        boolean hasColumn = false;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(strings[15], new String[]{tableName, ""+columnName+""});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    hasColumn = true;
                }
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, so a failed lookup reads as a missing column.
            Logger.error(strings[13], new StringBuilder(strings[12]).append(e.getMessage()).toString());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        // The result is logged whether it was found, missing or failed.
        Logger.info(strings[13], new StringBuilder(strings[16]).append(columnName).append(strings[14]).append(hasColumn).toString());
        return hasColumn;
    }

    static {
        // The array is fully filled before being assigned to strings, so no reader sees a partly
        // filled table.
        String[] strArr = new String[20];
        strArr[0] = decode("");
        strArr[1] = decode("");
        strArr[2] = decode("");
        strArr[3] = decode("");
        strArr[4] = decode("");
        strArr[5] = decode("");
        strArr[6] = decode("");
        strArr[7] = decode("");
        strArr[8] = decode("");
        strArr[9] = decode("");
        strArr[10] = decode("");
        strArr[11] = decode("");
        strArr[12] = decode("");
        strArr[13] = decode("");
        strArr[14] = decode("");
        strArr[15] = decode("");
        strArr[16] = decode("");
        strArr[17] = decode("");
        strArr[18] = decode("");
        strArr[19] = decode("");
        strings = strArr;
    }

    /**
     * Removes the XOR mask from an entry of the string table.
     */
    private static String decode(String str) {
        // The key repeats every five characters, so index 7 uses key 28 because 7 % 5 is 2;
        // applying the same XOR twice gives back the input.
        char[] toCharArray = str.toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 51;
                    break;
                case 1:
                    key = 15;
                    break;
                case 2:
                    key = 28;
                    break;
                case 3:
                    key = 46;
                    break;
                default:
                    key = 38;
                    break;
            }
            toCharArray[i] = (char) (toCharArray[i] ^ key);
            i++;
        } while (i < toCharArray.length);
        // intern returns the shared pooled instance for equal text.
        return new String(toCharArray).intern();
    }
}
