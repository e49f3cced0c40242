package com.zenlazo.learn.app.database;

import androidx.room.c_2;
import androidx.room.i_2;
import androidx.room.k_2;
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

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile is what makes the double-checked locking in the getters work: without it, another
   * thread could see a non-null reference before the object's construction is visible to it. The
   * same holds for the three fields below.
   */
  public volatile KanaDaoImpl kanaDao;

  public volatile WordDaoImpl wordDao;

  public volatile WordDaoImpl2 wordDao2;

  public volatile StudyRecordDaoImpl studyRecordDao;

  @Override
  public final i_2 c() {
    // There are no views and no shadow tables, so both maps stay empty.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // These four table names are the same tables whose schema is checked in d(). Keep the two
    // lists in step when adding or renaming a table.
    return new i_2(this, _shadowTablesMap, _viewTables, "Kana","DWord","Word","StudyRecord");
  }

  @Override
  public final SupportSQLiteOpenHelper d(c_2 config) {
    // The callback reports the first table whose schema differs. Tables are checked in the order
    // Kana, DWord, Word, StudyRecord, and none after the first mismatch are inspected.
    final k_2 _openCallback = new k_2(config, new k_2.a_2() {
      // Compares each table found in the database with the schema this build expects.
      // Column arguments: primary key position, origin, name, type, default value, not null.
      @Override
      public final k_2.b_2 a(SupportSQLiteDatabase _db) {
        // The initial capacity equals the column count: 17 for Kana, 41 for DWord, 21 for Word and
        // 7 for StudyRecord. Adding a column works without changing it.
        final HashMap<String, b0.b_2.a_2> _columnsKana = new HashMap<String, b0.b_2.a_2>(17);
        _columnsKana.put("no", new b0.b_2.a_2(0, 1, "no", "INTEGER", null, true));
        _columnsKana.put("hiragana", new b0.b_2.a_2(0, 1, "hiragana", "TEXT", null, true));
        _columnsKana.put("katakana", new b0.b_2.a_2(0, 1, "katakana", "TEXT", null, true));
        _columnsKana.put("romaji", new b0.b_2.a_2(0, 1, "romaji", "TEXT", null, true));
        _columnsKana.put("type", new b0.b_2.a_2(0, 1, "type", "INTEGER", null, true));
        _columnsKana.put("associate", new b0.b_2.a_2(0, 1, "associate", "TEXT", null, false));
        _columnsKana.put("source", new b0.b_2.a_2(0, 1, "source", "TEXT", null, false));
        _columnsKana.put("example", new b0.b_2.a_2(0, 1, "example", "TEXT", null, false));
        _columnsKana.put("startTime", new b0.b_2.a_2(0, 1, "startTime", "INTEGER", null, true));
        _columnsKana.put("endTime", new b0.b_2.a_2(0, 1, "endTime", "INTEGER", null, true));
        _columnsKana.put("familiarity", new b0.b_2.a_2(0, 1, "familiarity", "INTEGER", null, true));
        _columnsKana.put("errorTimes", new b0.b_2.a_2(0, 1, "errorTimes", "INTEGER", null, true));
        _columnsKana.put("errorReviewTimes", new b0.b_2.a_2(0, 1, "errorReviewTimes", "INTEGER", null, true));
        _columnsKana.put("collect", new b0.b_2.a_2(0, 1, "collect", "INTEGER", null, true));
        _columnsKana.put("easy", new b0.b_2.a_2(0, 1, "easy", "INTEGER", null, true));
        _columnsKana.put("review", new b0.b_2.a_2(0, 1, "review", "INTEGER", null, true));
        // objectId is the only column with primary key position 1, so each table here has a
        // single-column key on objectId. Every other column has 0, meaning it is not part of the
        // key.
        _columnsKana.put("objectId", new b0.b_2.a_2(1, 1, "objectId", "TEXT", null, true));
        // The empty sets declare that Kana has no foreign keys and no indices. They are part of
        // the expected value compared below.
        final HashSet<b0.b_2.b_2> _foreignKeysKana = new HashSet<b0.b_2.b_2>(0);
        final HashSet<b0.b_2.d_2> _indicesKana = new HashSet<b0.b_2.d_2>(0);
        final b0.b_2 _infoKana = new b0.b_2("Kana", _columnsKana, _foreignKeysKana, _indicesKana);
        // The current definition of the table is read from the open database by its name. The name
        // must be spelled exactly as the string checked in the message below.
        final b0.b_2 _existingKana = b0.b_2.a(_db, "Kana");
        // A mismatch returns false with a message naming the table and entity class, plus the
        // expected and found descriptions side by side.
        if (! _infoKana.equals(_existingKana)) {
          return new k_2.b_2(false, "Kana(com.zenlazo.learn.app.kana.common.Kana).\n"
                  + " Expected:\n" + _infoKana + "\n"
                  + " Found:\n" + _existingKana);
        }
        final HashMap<String, b0.b_2.a_2> _columnsDWord = new HashMap<String, b0.b_2.a_2>(41);
        _columnsDWord.put("entry", new b0.b_2.a_2(0, 1, "entry", "TEXT", null, true));
        _columnsDWord.put("word", new b0.b_2.a_2(0, 1, "word", "TEXT", null, true));
        _columnsDWord.put("num", new b0.b_2.a_2(0, 1, "num", "INTEGER", null, true));
        _columnsDWord.put("sword", new b0.b_2.a_2(0, 1, "sword", "TEXT", null, false));
        _columnsDWord.put("romaja", new b0.b_2.a_2(0, 1, "romaja", "TEXT", null, false));
        _columnsDWord.put("pronun", new b0.b_2.a_2(0, 1, "pronun", "TEXT", null, false));
        _columnsDWord.put("hanja", new b0.b_2.a_2(0, 1, "hanja", "TEXT", null, false));
        _columnsDWord.put("foreign", new b0.b_2.a_2(0, 1, "foreign", "TEXT", null, false));
        _columnsDWord.put("inter", new b0.b_2.a_2(0, 1, "inter", "TEXT", null, true));
        _columnsDWord.put("simpleInters", new b0.b_2.a_2(0, 1, "simpleInters", "TEXT", null, false));
        _columnsDWord.put("source", new b0.b_2.a_2(0, 1, "source", "TEXT", null, false));
        _columnsDWord.put("exchange", new b0.b_2.a_2(0, 1, "exchange", "TEXT", null, false));
        _columnsDWord.put("tags", new b0.b_2.a_2(0, 1, "tags", "TEXT", null, false));
        _columnsDWord.put("memorySkill", new b0.b_2.a_2(0, 1, "memorySkill", "TEXT", null, false));
        _columnsDWord.put("collocation", new b0.b_2.a_2(0, 1, "collocation", "TEXT", null, false));
        _columnsDWord.put("synonym", new b0.b_2.a_2(0, 1, "synonym", "TEXT", null, false));
        _columnsDWord.put("antonym", new b0.b_2.a_2(0, 1, "antonym", "TEXT", null, false));
        _columnsDWord.put("derivative", new b0.b_2.a_2(0, 1, "derivative", "TEXT", null, false));
        _columnsDWord.put("similar", new b0.b_2.a_2(0, 1, "similar", "TEXT", null, false));
        _columnsDWord.put("etymology", new b0.b_2.a_2(0, 1, "etymology", "TEXT", null, false));
        _columnsDWord.put("components", new b0.b_2.a_2(0, 1, "components", "TEXT", null, false));
        _columnsDWord.put("sameWord", new b0.b_2.a_2(0, 1, "sameWord", "TEXT", null, false));
        _columnsDWord.put("examFrq", new b0.b_2.a_2(0, 1, "examFrq", "TEXT", null, false));
        _columnsDWord.put("nikl", new b0.b_2.a_2(0, 1, "nikl", "INTEGER", null, true));
        _columnsDWord.put("freq", new b0.b_2.a_2(0, 1, "freq", "INTEGER", null, true));
        _columnsDWord.put("item1", new b0.b_2.a_2(0, 1, "item1", "TEXT", null, false));
        _columnsDWord.put("item2", new b0.b_2.a_2(0, 1, "item2", "TEXT", null, false));
        _columnsDWord.put("item3", new b0.b_2.a_2(0, 1, "item3", "TEXT", null, false));
        _columnsDWord.put("item4", new b0.b_2.a_2(0, 1, "item4", "TEXT", null, false));
        _columnsDWord.put("item5", new b0.b_2.a_2(0, 1, "item5", "TEXT", null, false));
        _columnsDWord.put("item6", new b0.b_2.a_2(0, 1, "item6", "TEXT", null, false));
        _columnsDWord.put("inters", new b0.b_2.a_2(0, 1, "inters", "TEXT", null, true));
        _columnsDWord.put("krInters", new b0.b_2.a_2(0, 1, "krInters", "TEXT", null, true));
        _columnsDWord.put("sound", new b0.b_2.a_2(0, 1, "sound", "INTEGER", null, true));
        _columnsDWord.put("soundZh", new b0.b_2.a_2(0, 1, "soundZh", "INTEGER", null, true));
        _columnsDWord.put("level", new b0.b_2.a_2(0, 1, "level", "INTEGER", null, true));
        _columnsDWord.put("version", new b0.b_2.a_2(0, 1, "version", "INTEGER", null, true));
        _columnsDWord.put("note", new b0.b_2.a_2(0, 1, "note", "TEXT", null, false));
        _columnsDWord.put("count", new b0.b_2.a_2(0, 1, "count", "INTEGER", null, true));
        _columnsDWord.put("def", new b0.b_2.a_2(0, 1, "def", "INTEGER", null, true));
        _columnsDWord.put("objectId", new b0.b_2.a_2(1, 1, "objectId", "TEXT", null, true));
        final HashSet<b0.b_2.b_2> _foreignKeysDWord = new HashSet<b0.b_2.b_2>(0);
        final HashSet<b0.b_2.d_2> _indicesDWord = new HashSet<b0.b_2.d_2>(0);
        final b0.b_2 _infoDWord = new b0.b_2("DWord", _columnsDWord, _foreignKeysDWord, _indicesDWord);
        final b0.b_2 _existingDWord = b0.b_2.a(_db, "DWord");
        if (! _infoDWord.equals(_existingDWord)) {
          return new k_2.b_2(false, "DWord(com.zenlazo.learn.app.dict.common.DWord).\n"
                  + " Expected:\n" + _infoDWord + "\n"
                  + " Found:\n" + _existingDWord);
        }
        final HashMap<String, b0.b_2.a_2> _columnsWord = new HashMap<String, b0.b_2.a_2>(21);
        _columnsWord.put("no", new b0.b_2.a_2(0, 1, "no", "INTEGER", null, true));
        _columnsWord.put("wordId", new b0.b_2.a_2(0, 1, "wordId", "TEXT", null, true));
        _columnsWord.put("bookId", new b0.b_2.a_2(0, 1, "bookId", "TEXT", null, true));
        _columnsWord.put("startTime", new b0.b_2.a_2(0, 1, "startTime", "INTEGER", null, true));
        _columnsWord.put("endTime", new b0.b_2.a_2(0, 1, "endTime", "INTEGER", null, true));
        _columnsWord.put("familiarity", new b0.b_2.a_2(0, 1, "familiarity", "INTEGER", null, true));
        _columnsWord.put("errorTimes", new b0.b_2.a_2(0, 1, "errorTimes", "INTEGER", null, true));
        _columnsWord.put("errorReviewTimes", new b0.b_2.a_2(0, 1, "errorReviewTimes", "INTEGER", null, true));
        _columnsWord.put("collect", new b0.b_2.a_2(0, 1, "collect", "INTEGER", null, true));
        _columnsWord.put("easy", new b0.b_2.a_2(0, 1, "easy", "INTEGER", null, true));
        _columnsWord.put("review", new b0.b_2.a_2(0, 1, "review", "INTEGER", null, true));
        _columnsWord.put("sync", new b0.b_2.a_2(0, 1, "sync", "INTEGER", null, true));
        _columnsWord.put("planId", new b0.b_2.a_2(0, 1, "planId", "TEXT", null, true));
        _columnsWord.put("word", new b0.b_2.a_2(0, 1, "word", "TEXT", null, false));
        _columnsWord.put("item1", new b0.b_2.a_2(0, 1, "item1", "TEXT", null, false));
        _columnsWord.put("item2", new b0.b_2.a_2(0, 1, "item2", "TEXT", null, false));
        _columnsWord.put("item3", new b0.b_2.a_2(0, 1, "item3", "TEXT", null, false));
        _columnsWord.put("item4", new b0.b_2.a_2(0, 1, "item4", "TEXT", null, false));
        _columnsWord.put("item5", new b0.b_2.a_2(0, 1, "item5", "TEXT", null, false));
        _columnsWord.put("item6", new b0.b_2.a_2(0, 1, "item6", "TEXT", null, false));
        _columnsWord.put("objectId", new b0.b_2.a_2(1, 1, "objectId", "TEXT", null, true));
        final HashSet<b0.b_2.b_2> _foreignKeysWord = new HashSet<b0.b_2.b_2>(0);
        final HashSet<b0.b_2.d_2> _indicesWord = new HashSet<b0.b_2.d_2>(3);
        // Index names follow index_<table>_<columns>, for example index_Word_planId_word for the
        // composite one below.
        _indicesWord.add(new b0.b_2.d_2("index_Word_planId", false, Arrays.asList("planId"), Arrays.asList("ASC")));
        _indicesWord.add(new b0.b_2.d_2("index_Word_word", false, Arrays.asList("word"), Arrays.asList("ASC")));
        // The composite index lists planId before word, with one sort order per column. The two
        // lists must stay the same length and in the same order.
        _indicesWord.add(new b0.b_2.d_2("index_Word_planId_word", false, Arrays.asList("planId", "word"), Arrays.asList("ASC", "ASC")));
        final b0.b_2 _infoWord = new b0.b_2("Word", _columnsWord, _foreignKeysWord, _indicesWord);
        final b0.b_2 _existingWord = b0.b_2.a(_db, "Word");
        if (! _infoWord.equals(_existingWord)) {
          return new k_2.b_2(false, "Word(com.zenlazo.learn.app.word.common.Word).\n"
                  + " Expected:\n" + _infoWord + "\n"
                  + " Found:\n" + _existingWord);
        }
        final HashMap<String, b0.b_2.a_2> _columnsStudyRecord = new HashMap<String, b0.b_2.a_2>(7);
        _columnsStudyRecord.put("studyTime", new b0.b_2.a_2(0, 1, "studyTime", "INTEGER", null, true));
        _columnsStudyRecord.put("duration", new b0.b_2.a_2(0, 1, "duration", "INTEGER", null, true));
        _columnsStudyRecord.put("recitedNum", new b0.b_2.a_2(0, 1, "recitedNum", "INTEGER", null, true));
        _columnsStudyRecord.put("reviewedNum", new b0.b_2.a_2(0, 1, "reviewedNum", "INTEGER", null, true));
        _columnsStudyRecord.put("complete", new b0.b_2.a_2(0, 1, "complete", "INTEGER", null, true));
        _columnsStudyRecord.put("sync", new b0.b_2.a_2(0, 1, "sync", "INTEGER", null, true));
        _columnsStudyRecord.put("objectId", new b0.b_2.a_2(1, 1, "objectId", "TEXT", null, true));
        final HashSet<b0.b_2.b_2> _foreignKeysStudyRecord = new HashSet<b0.b_2.b_2>(0);
        final HashSet<b0.b_2.d_2> _indicesStudyRecord = new HashSet<b0.b_2.d_2>(1);
        // The second flag is true here, unlike every Word index. Changing it or the index name
        // alters the expected schema, and the check above then fails.
        _indicesStudyRecord.add(new b0.b_2.d_2("index_StudyRecord_studyTime", true, Arrays.asList("studyTime"), Arrays.asList("ASC")));
        final b0.b_2 _infoStudyRecord = new b0.b_2("StudyRecord", _columnsStudyRecord, _foreignKeysStudyRecord, _indicesStudyRecord);
        final b0.b_2 _existingStudyRecord = b0.b_2.a(_db, "StudyRecord");
        if (! _infoStudyRecord.equals(_existingStudyRecord)) {
          return new k_2.b_2(false, "StudyRecord(com.zenlazo.learn.app.word.common.StudyRecord).\n"
                  + " Expected:\n" + _infoStudyRecord + "\n"
                  + " Found:\n" + _existingStudyRecord);
        }
        // All four tables matched the expected schema.
        return new k_2.b_2(true, null);
      }
    });
    // The schema-checking callback reaches the returned helper only through this configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.b, config.c, _openCallback);
    final SupportSQLiteOpenHelper _helper = config.a.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List<a0.b_2> e() {
    // An empty fixed-size list. Adding to it throws UnsupportedOperationException.
    return Arrays.asList(new a0.b_2[0]);
  }

  @Override
  public final Set<Class<? extends a0.a_2>> f() {
    // A new, empty, mutable set on every call.
    return new HashSet<Class<? extends a0.a_2>>();
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> g() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // One shared immutable empty list serves all four DAOs, so no entry can be added to through
    // this map.
    final List<Class<?>> _noConverters = Collections.emptyList();
    _typeConvertersMap.put(KanaDao.class, _noConverters);
    _typeConvertersMap.put(WordDao.class, _noConverters);
    _typeConvertersMap.put(WordDao2.class, _noConverters);
    _typeConvertersMap.put(StudyRecordDao.class, _noConverters);
    return _typeConvertersMap;
  }

  @Override
  public final WordDao wordDao() {
    // The common case reads the field without locking. The lock is only taken while the DAO has
    // not been created yet.
    if (wordDao != null) {
      return wordDao;
    } else {
      // All four getters lock on this database object. Creating one DAO therefore briefly blocks
      // the first call to any other getter.
      synchronized(this) {
        // A second check is needed under the lock because another thread may have assigned the
        // field while this one waited. Without it, two DAO instances could be created.
        if(wordDao == null) {
          wordDao = new WordDaoImpl(this);
        }
        return wordDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as wordDao().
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
