/*
 * Implements the app's Room database over four tables: Kana, DWord, Word and StudyRecord. Their
 * names in TABLES and their DDL in CREATE_SQL drive table creation, dropping, clearing and change
 * tracking. Room calls createOpenHelper, which wraps a RoomOpenHelper whose delegate builds the
 * tables on a fresh file, checks the stored column, key and index layout against the expected one,
 * and starts the invalidation tracker on open. Callers reach data through four DAO accessors, each
 * of which creates its implementation once under the database lock and then returns that same
 * object. clearAllTables empties every table in one transaction and then compacts the file.
 */
package com.zenlazo.learn.app.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.dao.KanaDao;
import app.database.dao.KanaDaoImpl;
import app.database.dao.StudyRecordDao;
import app.database.dao.StudyRecordDaoImpl;
import app.database.dao.WordDao;
import app.database.dao.WordDao2;
import app.database.dao.WordDaoImpl;
import app.database.dao.WordDaoImpl2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Supplies the abstract hooks of AppDatabase. VERSION, mDatabase, the transaction calls and
 * internalInitInvalidationTracker come from the superclass chain.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /** Names the schema of this build; a database opened with another hash fails the identity check. */
  private static final String IDENTITY_HASH = "zenlazo-schema-1";

  /**
   * clearAllTables, dropAllTables and the invalidation tracker all share this array, so a table
   * left out here is never emptied, dropped or observed. Order carries no meaning because no table
   * declares a foreign key.
   */
  private static final String[] TABLES = {"Kana", "DWord", "Word", "StudyRecord"};

  /** Creates the four tables exactly as createOpenHelper's schema check expects them. */
  private static final String[] CREATE_SQL = {
    "CREATE TABLE IF NOT EXISTS `Kana` (`no` INTEGER NOT NULL, `hiragana` TEXT NOT NULL, `katakana` TEXT NOT NULL, `romaji` TEXT NOT NULL, `type` INTEGER NOT NULL, `associate` TEXT, `source` TEXT, `example` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `familiarity` INTEGER NOT NULL, `errorTimes` INTEGER NOT NULL, `errorReviewTimes` INTEGER NOT NULL, `collect` INTEGER NOT NULL, `easy` INTEGER NOT NULL, `review` INTEGER NOT NULL, `objectId` TEXT NOT NULL, PRIMARY KEY(`objectId`))",
    "CREATE TABLE IF NOT EXISTS `DWord` (`entry` TEXT NOT NULL, `word` TEXT NOT NULL, `num` INTEGER NOT NULL, `sword` TEXT, `romaja` TEXT, `pronun` TEXT, `hanja` TEXT, `foreign` TEXT, `inter` TEXT NOT NULL, `simpleInters` TEXT, `source` TEXT, `exchange` TEXT, `tags` TEXT, `memorySkill` TEXT, `collocation` TEXT, `synonym` TEXT, `antonym` TEXT, `derivative` TEXT, `similar` TEXT, `etymology` TEXT, `components` TEXT, `sameWord` TEXT, `examFrq` TEXT, `nikl` INTEGER NOT NULL, `freq` INTEGER NOT NULL, `item1` TEXT, `item2` TEXT, `item3` TEXT, `item4` TEXT, `item5` TEXT, `item6` TEXT, `inters` TEXT NOT NULL, `krInters` TEXT NOT NULL, `sound` INTEGER NOT NULL, `soundZh` INTEGER NOT NULL, `level` INTEGER NOT NULL, `version` INTEGER NOT NULL, `note` TEXT, `count` INTEGER NOT NULL, `def` INTEGER NOT NULL, `objectId` TEXT NOT NULL, PRIMARY KEY(`objectId`))",
    "CREATE TABLE IF NOT EXISTS `Word` (`no` INTEGER NOT NULL, `wordId` TEXT NOT NULL, `bookId` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `familiarity` INTEGER NOT NULL, `errorTimes` INTEGER NOT NULL, `errorReviewTimes` INTEGER NOT NULL, `collect` INTEGER NOT NULL, `easy` INTEGER NOT NULL, `review` INTEGER NOT NULL, `sync` INTEGER NOT NULL, `planId` TEXT NOT NULL, `word` TEXT, `item1` TEXT, `item2` TEXT, `item3` TEXT, `item4` TEXT, `item5` TEXT, `item6` TEXT, `objectId` TEXT NOT NULL, PRIMARY KEY(`objectId`))",
    "CREATE INDEX IF NOT EXISTS `index_Word_planId` ON `Word` (`planId`)",
    "CREATE INDEX IF NOT EXISTS `index_Word_word` ON `Word` (`word`)",
    "CREATE INDEX IF NOT EXISTS `index_Word_planId_word` ON `Word` (`planId`, `word`)",
    "CREATE TABLE IF NOT EXISTS `StudyRecord` (`studyTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `recitedNum` INTEGER NOT NULL, `reviewedNum` INTEGER NOT NULL, `complete` INTEGER NOT NULL, `sync` INTEGER NOT NULL, `objectId` TEXT NOT NULL, PRIMARY KEY(`objectId`))",
    "CREATE UNIQUE INDEX IF NOT EXISTS `index_StudyRecord_studyTime` ON `StudyRecord` (`studyTime`)",
  };

  /**
   * Removes every row from all four tables but keeps their schema, then shrinks the database file.
   */
  @Override
  public void clearAllTables() {
    // Throws at once when called on the main thread, before any database work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All DELETEs share one transaction. If any of them throws, setTransactionSuccessful is
    // skipped and endTransaction rolls every table back, so tables are never left half cleared.
    try {
      super.beginTransaction();
      for (String _table : TABLES) {
        // A DELETE without WHERE removes every row. Table names here come only from TABLES, never
        // from caller input.
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it also runs after a failed delete. A FULL checkpoint copies
      // write-ahead-log pages into the main file so the following VACUUM can rebuild and shrink
      // it. The cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When the caller already holds an outer
      // transaction, compaction is skipped and only the rows are removed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Cached DAO instances, filled once by their accessors. They are volatile so that a thread
   * taking the unlocked fast path sees a fully built object rather than a partly constructed one.
   */
  public volatile KanaDaoImpl kanaDao;

  public volatile WordDaoImpl wordDao;

  public volatile WordDaoImpl2 wordDao2;

  public volatile StudyRecordDaoImpl studyRecordDao;

  /**
   * There are no views and no FTS shadow tables, so both maps stay empty and only the names in
   * TABLES are watched for changes.
   */
  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // These four table names are the same tables whose schema is checked in onValidateSchema(). Keep the two
    // lists in step when adding or renaming a table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate carries VERSION from the superclass, and RoomOpenHelper compares it with the
    // file's stored version to choose between creating, migrating or just opening. IDENTITY_HASH
    // is passed as both the current hash and the legacy hash, so no second hash is accepted.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // Runs the statements in array order. Each CREATE TABLE comes before its CREATE INDEX
        // lines, which would fail on a table that does not exist yet. IF NOT EXISTS makes a
        // repeated run harmless.
        for (String _sql : CREATE_SQL) {
          _db.execSQL(_sql);
        }
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // SQLite drops a table's indices along with the table, so only tables are named here. IF
        // EXISTS tolerates a partly built file.
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
      }

      // No seed rows and no extra setup run after the tables are first created.
      @Override
      protected final void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened connection in the superclass field and starts change tracking on that
        // same connection, after the open helper has finished creating or upgrading the file.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      // Compares each table found in the database with the schema this build expects.
      // Column arguments: primary key position, origin, name, type, default value, not null.
      @Override
      protected final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes, in order: name, declared type, not-null flag, primary key position,
        // default value and origin. Position 0 means the column is not in the key; 1 marks
        // objectId as the single key column. The map's initial size, 17 here, equals the Kana
        // column count but is only a sizing hint.
        final HashMap<String, TableInfo.Column> _columnsKana = new HashMap<String, TableInfo.Column>(17);
        _columnsKana.put("no", new TableInfo.Column("no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKana.put("hiragana", new TableInfo.Column("hiragana", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKana.put("katakana", new TableInfo.Column("katakana", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKana.put("romaji", new TableInfo.Column("romaji", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKana.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false matches the missing NOT NULL on associate, source and example in CREATE_SQL.
        // Changing nullability on only one side makes validation fail.
        _columnsKana.put("associate", new TableInfo.Column("associate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKana.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKana.put("example", new TableInfo.Column("example", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKana.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKana.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKana.put("familiarity", new TableInfo.Column("familiarity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKana.put("errorTimes", new TableInfo.Column("errorTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKana.put("errorReviewTimes", new TableInfo.Column("errorReviewTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKana.put("collect", new TableInfo.Column("collect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKana.put("easy", new TableInfo.Column("easy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKana.put("review", new TableInfo.Column("review", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKana.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Kana expects no foreign keys and no indices, so the stored table must have none either
        // to compare equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysKana = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKana = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKana = new TableInfo("Kana", _columnsKana, _foreignKeysKana, _indicesKana);
        // Reads the live table's columns, keys and indices from SQLite metadata.
        final TableInfo _existingKana = TableInfo.read(_db, "Kana");
        // The first mismatching table ends the check, so the message names only that table.
        // Returning false makes Room fail the open with this expected-versus-found text.
        if (! _infoKana.equals(_existingKana)) {
          return new RoomOpenHelper.ValidationResult(false, "Kana(com.zenlazo.learn.app.kana.common.Kana).\n"
                  + " Expected:\n" + _infoKana + "\n"
                  + " Found:\n" + _existingKana);
        }
        // 41 columns. As in Kana, objectId at position 1 is the only primary key column, and no
        // indices are expected.
        final HashMap<String, TableInfo.Column> _columnsDWord = new HashMap<String, TableInfo.Column>(41);
        _columnsDWord.put("entry", new TableInfo.Column("entry", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("sword", new TableInfo.Column("sword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("romaja", new TableInfo.Column("romaja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("pronun", new TableInfo.Column("pronun", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("hanja", new TableInfo.Column("hanja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("foreign", new TableInfo.Column("foreign", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("inter", new TableInfo.Column("inter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("simpleInters", new TableInfo.Column("simpleInters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("exchange", new TableInfo.Column("exchange", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("memorySkill", new TableInfo.Column("memorySkill", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("collocation", new TableInfo.Column("collocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("synonym", new TableInfo.Column("synonym", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("antonym", new TableInfo.Column("antonym", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("derivative", new TableInfo.Column("derivative", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("similar", new TableInfo.Column("similar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("etymology", new TableInfo.Column("etymology", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("components", new TableInfo.Column("components", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("sameWord", new TableInfo.Column("sameWord", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("examFrq", new TableInfo.Column("examFrq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("nikl", new TableInfo.Column("nikl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("freq", new TableInfo.Column("freq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("item1", new TableInfo.Column("item1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("item2", new TableInfo.Column("item2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("item3", new TableInfo.Column("item3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("item4", new TableInfo.Column("item4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("item5", new TableInfo.Column("item5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("item6", new TableInfo.Column("item6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("inters", new TableInfo.Column("inters", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("krInters", new TableInfo.Column("krInters", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("sound", new TableInfo.Column("sound", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("soundZh", new TableInfo.Column("soundZh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("def", new TableInfo.Column("def", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDWord.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDWord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDWord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDWord = new TableInfo("DWord", _columnsDWord, _foreignKeysDWord, _indicesDWord);
        final TableInfo _existingDWord = TableInfo.read(_db, "DWord");
        if (! _infoDWord.equals(_existingDWord)) {
          return new RoomOpenHelper.ValidationResult(false, "DWord(com.zenlazo.learn.app.dict.common.DWord).\n"
                  + " Expected:\n" + _infoDWord + "\n"
                  + " Found:\n" + _existingDWord);
        }
        // 21 columns. Word is the only table with several indices.
        final HashMap<String, TableInfo.Column> _columnsWord = new HashMap<String, TableInfo.Column>(21);
        _columnsWord.put("no", new TableInfo.Column("no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("wordId", new TableInfo.Column("wordId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("bookId", new TableInfo.Column("bookId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("familiarity", new TableInfo.Column("familiarity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("errorTimes", new TableInfo.Column("errorTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("errorReviewTimes", new TableInfo.Column("errorReviewTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("collect", new TableInfo.Column("collect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("easy", new TableInfo.Column("easy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("review", new TableInfo.Column("review", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("planId", new TableInfo.Column("planId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("item1", new TableInfo.Column("item1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("item2", new TableInfo.Column("item2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("item3", new TableInfo.Column("item3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("item4", new TableInfo.Column("item4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("item5", new TableInfo.Column("item5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("item6", new TableInfo.Column("item6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWord = new HashSet<TableInfo.ForeignKey>(0);
        // Three non-unique indices, each column ascending. Their names, column lists and unique
        // flags must equal what CREATE_SQL creates.
        final HashSet<TableInfo.Index> _indicesWord = new HashSet<TableInfo.Index>(3);
        _indicesWord.add(new TableInfo.Index("index_Word_planId", false, Arrays.asList("planId"), Arrays.asList("ASC")));
        _indicesWord.add(new TableInfo.Index("index_Word_word", false, Arrays.asList("word"), Arrays.asList("ASC")));
        // Column order is part of the comparison, so an index on (word, planId) would not match
        // this one.
        _indicesWord.add(new TableInfo.Index("index_Word_planId_word", false, Arrays.asList("planId", "word"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoWord = new TableInfo("Word", _columnsWord, _foreignKeysWord, _indicesWord);
        final TableInfo _existingWord = TableInfo.read(_db, "Word");
        if (! _infoWord.equals(_existingWord)) {
          return new RoomOpenHelper.ValidationResult(false, "Word(com.zenlazo.learn.app.word.common.Word).\n"
                  + " Expected:\n" + _infoWord + "\n"
                  + " Found:\n" + _existingWord);
        }
        // 7 columns, with objectId as the only key column.
        final HashMap<String, TableInfo.Column> _columnsStudyRecord = new HashMap<String, TableInfo.Column>(7);
        _columnsStudyRecord.put("studyTime", new TableInfo.Column("studyTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyRecord.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyRecord.put("recitedNum", new TableInfo.Column("recitedNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyRecord.put("reviewedNum", new TableInfo.Column("reviewedNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyRecord.put("complete", new TableInfo.Column("complete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyRecord.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyRecord.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudyRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudyRecord = new HashSet<TableInfo.Index>(1);
        // true marks the index unique. SQLite rejects a second row with the same studyTime unless
        // the writing statement sets a conflict policy, so at most one record exists per studyTime
        // value.
        _indicesStudyRecord.add(new TableInfo.Index("index_StudyRecord_studyTime", true, Arrays.asList("studyTime"), Arrays.asList("ASC")));
        final TableInfo _infoStudyRecord = new TableInfo("StudyRecord", _columnsStudyRecord, _foreignKeysStudyRecord, _indicesStudyRecord);
        final TableInfo _existingStudyRecord = TableInfo.read(_db, "StudyRecord");
        if (! _infoStudyRecord.equals(_existingStudyRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "StudyRecord(com.zenlazo.learn.app.word.common.StudyRecord).\n"
                  + " Expected:\n" + _infoStudyRecord + "\n"
                  + " Found:\n" + _existingStudyRecord);
        }
        // All four tables matched; success carries a null message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // Wraps the callback in a configuration that uses the context and file name from Room's
    // configuration. That configuration's factory then builds the real helper, through which the
    // schema callbacks above are reached.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No auto migrations exist. Moving between schema versions depends on migrations or fallback
   * settings given to Room's builder.
   */
  @Override
  public final List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new Migration[0]);
  }

  /**
   * Empty because there are no auto migrations that would need specs.
   */
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  /**
   * Maps each DAO to one shared, empty, immutable list, telling Room that no DAO needs a type
   * converter. All stored columns are plain INTEGER or TEXT.
   */
  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    final List<Class<?>> _noConverters = Collections.emptyList();
    _typeConvertersMap.put(KanaDao.class, _noConverters);
    _typeConvertersMap.put(WordDao.class, _noConverters);
    _typeConvertersMap.put(WordDao2.class, _noConverters);
    _typeConvertersMap.put(StudyRecordDao.class, _noConverters);
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation. The unlocked read returns quickly once the field is set, and the
   * second null check under the lock stops two racing threads from building two instances.
   */
  @Override
  public final WordDao wordDao() {
    if (wordDao != null) {
      return wordDao;
    } else {
      synchronized(this) {
        if(wordDao == null) {
          wordDao = new WordDaoImpl(this);
        }
        return wordDao;
      }
    }
  }

  /**
   * Same pattern as wordDao(): one KanaDaoImpl for the life of this database object, created on
   * the first call.
   */
  @Override
  public final KanaDao kanaDao() {
    if (kanaDao != null) {
      return kanaDao;
    } else {
      synchronized(this) {
        if(kanaDao == null) {
          kanaDao = new KanaDaoImpl(this);
        }
        return kanaDao;
      }
    }
  }

  /**
   * Same pattern: one StudyRecordDaoImpl, created on the first call and returned on every later
   * call.
   */
  @Override
  public final StudyRecordDao studyRecordDao() {
    if (studyRecordDao != null) {
      return studyRecordDao;
    } else {
      synchronized(this) {
        if(studyRecordDao == null) {
          studyRecordDao = new StudyRecordDaoImpl(this);
        }
        return studyRecordDao;
      }
    }
  }

  /**
   * Same pattern: one WordDaoImpl2, kept separate from the wordDao() instance, created on the
   * first call.
   */
  @Override
  public final WordDao2 wordDao2() {
    if (wordDao2 != null) {
      return wordDao2;
    } else {
      synchronized(this) {
        if(wordDao2 == null) {
          wordDao2 = new WordDaoImpl2(this);
        }
        return wordDao2;
      }
    }
  }
}
