/*
 * Implements WordDao for Room with hand-written code: every call wraps its work in a Callable and
 * runs it through CoroutinesRoom.execute. Writes pass true as the in-transaction flag, and reads
 * pass false together with a CancellationSignal. The constructor builds the insert and update
 * adapters and the delete-all statement once, and the task objects used by the writes are given
 * this DAO. Reads bind arguments into a pooled RoomSQLiteQuery and walk the cursor row by row.
 * They turn text columns into lists and objects through Gson and StringListConverter before
 * building DWord or WordSelect, then close the cursor and release the query in a finally block.
 */
package app.database.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import com.zenlazo.learn.app.database.AppDatabase_Impl
import com.zenlazo.learn.app.dict.common.DComponents
import com.zenlazo.learn.app.dict.common.DExchange
import com.zenlazo.learn.app.dict.common.DInter
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.word.common.WordSelect
import app.database.converter.ComponentsTypeToken
import app.database.converter.ExchangeTypeToken
import app.database.converter.StringListConverter
import app.database.converter.StringListTypeToken
import java.util.concurrent.Callable

public class WordDaoImpl(
  database: AppDatabase_Impl,
) : WordDao {
  @JvmField val converters: StringListConverter = StringListConverter()

  /**
   * Room database that runs every callable and opens the explicit transaction in clearAll.
   */
  @JvmField val database: AppDatabase_Impl

  /**
   * The insert and update adapters are created once per DAO instance in init, and each is given
   * this DAO and the database.
   */
  @JvmField val insertAdapter: DWordInsertAdapter

  @JvmField val updateAdapter: DWordUpdateAdapter

  /**
   * Reusable DELETE statement for clearAll, borrowed with acquire and handed back with release
   * after each use.
   */
  @JvmField val clearAllStatement: DWordDeleteAllQuery

  /**
   * All four fields are set once here from the constructor parameter, so every method after
   * construction sees the same database and adapters.
   */
  init {
    this.database = database
    this.insertAdapter = DWordInsertAdapter(this, database)
    this.updateAdapter = DWordUpdateAdapter(this, database)
    this.clearAllStatement = DWordDeleteAllQuery(database)
  }

  public override suspend fun insertAll(words: List<DWord>) {
    // The whole list goes to one UpdateTask, so all words are handled by a single callable run.
    val _callable = UpdateTask(this, 0, words)
    // The call suspends until the callable has finished on Room's side, so any exception it throws
    // surfaces to the caller here.
    CoroutinesRoom.execute(database, true, _callable)
  }

  public override suspend fun insert(word: DWord) {
    // The same pattern as insertAll, but with an InsertTask built for the one word.
    val _callable = InsertTask(this, 0, word)
    CoroutinesRoom.execute(database, true, _callable)
  }

  public override suspend fun update(word: DWord) {
    // The update runs through a QueryTask built with the word, in the same suspending write call
    // as the inserts.
    val _callable = QueryTask(this, 0, word)
    CoroutinesRoom.execute(database, true, _callable)
  }

  public override suspend fun clearAll() {
    // Unlike the other writes, this callable is written inline and manages its own transaction.
    CoroutinesRoom.execute(database, true, Callable<Unit> {
      // The shared statement is borrowed before the transaction starts, so the release in finally
      // always has something to return.
      val _stmt: SupportSQLiteStatement = clearAllStatement.acquire()
      database.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        // Marking success before endTransaction makes the delete commit. If executeUpdateDelete
        // throws, this line is skipped and endTransaction rolls the transaction back.
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
        // The statement is handed back only after the transaction has ended, on both the success
        // path and the failure path.
        clearAllStatement.release(_stmt)
      }
    })
  }

  /**
   * The IN clause is built at run time because the number of ids is only known per call. Ids with
   * no row are simply missing from the result, and the result order follows the cursor, not the
   * input list.
   */
  public override suspend fun getByObjectIds(objectIds: List<String>): List<DWord> {
    val _stringBuilder: StringBuilder = StringBuilder("SELECT * FROM dword where objectId IN (")
    val _inputSize: Int = objectIds.size
    // one "?" placeholder per id, separated by commas
    for (i in 0 until _inputSize) {
      // Example: three ids give "?,?,?", with a comma after every placeholder except the last. An
      // empty list gives "IN ()" and binds nothing.
      _stringBuilder.append("?")
      if (i < _inputSize - 1) {
        _stringBuilder.append(",")
      }
    }
    // The argument count passed to acquire equals the number of placeholders, so every index bound
    // below exists.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize)
    // SQLite bind indexes start at 1, not 0.
    var _argIndex: Int = 1
    for (_item: String? in objectIds) {
      // Items are read as nullable, so a null id is bound as SQL NULL, and NULL is never equal to
      // any objectId in an IN comparison.
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    // The signal lets Room cancel the running query if the calling coroutine is cancelled.
    val _cancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal, Callable<List<DWord>> {
      // The query object built above is only executed here, inside the callable, on Room's query
      // dispatcher rather than on the caller's thread.
      val _cursor: Cursor = database.query(_statement)
      try {
        // Columns are found by name, so the column order produced by SELECT * does not matter. A
        // missing column makes the lookup throw before any row is read.
        val _columnIndexOfEntry: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "entry")
        val _columnIndexOfWord: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "word")
        val _columnIndexOfNum: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "num")
        val _columnIndexOfSword: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sword")
        val _columnIndexOfRomaja: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "romaja")
        val _columnIndexOfPronun: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "pronun")
        val _columnIndexOfHanja: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "hanja")
        val _columnIndexOfForeign: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "foreign")
        val _columnIndexOfInter: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "inter")
        val _columnIndexOfSimpleInters: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "simpleInters")
        val _columnIndexOfSource: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "source")
        val _columnIndexOfExchange: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange")
        val _columnIndexOfTags: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tags")
        val _columnIndexOfMemorySkill: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "memorySkill")
        val _columnIndexOfCollocation: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "collocation")
        val _columnIndexOfSynonym: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "synonym")
        val _columnIndexOfAntonym: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "antonym")
        val _columnIndexOfDerivative: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "derivative")
        val _columnIndexOfSimilar: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "similar")
        val _columnIndexOfEtymology: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "etymology")
        val _columnIndexOfComponents: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "components")
        val _columnIndexOfSameWord: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sameWord")
        val _columnIndexOfExamFreq: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "examFrq")
        val _columnIndexOfNIKL: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "nikl")
        val _columnIndexOfFreq: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "freq")
        val _columnIndexOfItem1: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "item1")
        val _columnIndexOfItem2: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "item2")
        val _columnIndexOfItem3: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "item3")
        val _columnIndexOfItem4: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "item4")
        val _columnIndexOfItem5: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "item5")
        val _columnIndexOfItem6: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "item6")
        val _columnIndexOfInters: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "inters")
        val _columnIndexOfKrInters: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "krInters")
        val _columnIndexOfSound: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sound")
        val _columnIndexOfSoundZh: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "soundZh")
        val _columnIndexOfLevel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "level")
        val _columnIndexOfVersion: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "version")
        val _columnIndexOfNote: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "note")
        val _columnIndexOfCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "count")
        val _columnIndexOfDef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "def")
        val _columnIndexOfObjectId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId")
        // The list is presized with the row count so it does not need to grow while it fills.
        val _result: ArrayList<DWord> = ArrayList<DWord>(_cursor.count)
        // The cursor starts before the first row, so this loop visits every row, and an empty
        // cursor yields an empty list.
        while (_cursor.moveToNext()) {
          // Each text column is checked with isNull first and read with getString only when
          // present, so a NULL column gives a Kotlin null.
          val _tmpEntry: String?
          if (_cursor.isNull(_columnIndexOfEntry)) {
            _tmpEntry = null
          } else {
            _tmpEntry = _cursor.getString(_columnIndexOfEntry)
          }
          val _tmpWord: String?
          if (_cursor.isNull(_columnIndexOfWord)) {
            _tmpWord = null
          } else {
            _tmpWord = _cursor.getString(_columnIndexOfWord)
          }
          // Integer columns are read directly with getInt, without an isNull check.
          val _tmpNum: Int = _cursor.getInt(_columnIndexOfNum)
          val _tmpSword: String?
          if (_cursor.isNull(_columnIndexOfSword)) {
            _tmpSword = null
          } else {
            _tmpSword = _cursor.getString(_columnIndexOfSword)
          }
          val _tmpRomaja: String?
          if (_cursor.isNull(_columnIndexOfRomaja)) {
            _tmpRomaja = null
          } else {
            _tmpRomaja = _cursor.getString(_columnIndexOfRomaja)
          }
          val _tmpPronun: String?
          if (_cursor.isNull(_columnIndexOfPronun)) {
            _tmpPronun = null
          } else {
            _tmpPronun = _cursor.getString(_columnIndexOfPronun)
          }
          val _tmpHanja: String?
          if (_cursor.isNull(_columnIndexOfHanja)) {
            _tmpHanja = null
          } else {
            _tmpHanja = _cursor.getString(_columnIndexOfHanja)
          }
          val _tmpForeign: String?
          if (_cursor.isNull(_columnIndexOfForeign)) {
            _tmpForeign = null
          } else {
            _tmpForeign = _cursor.getString(_columnIndexOfForeign)
          }
          val _tmpInter: String?
          if (_cursor.isNull(_columnIndexOfInter)) {
            _tmpInter = null
          } else {
            _tmpInter = _cursor.getString(_columnIndexOfInter)
          }
          val _tmpSimpleInters: List<DInter>?
          val _tmp: String?
          if (_cursor.isNull(_columnIndexOfSimpleInters)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_columnIndexOfSimpleInters)
          }
          // simpleInters is stored as JSON text and parsed with a new Gson and the
          // StringListTypeToken type. A NULL column stays null instead of being parsed.
          if (_tmp != null) {
            val typeToken = StringListTypeToken()
            _tmpSimpleInters = Gson().fromJson(_tmp, typeToken.type)
          } else {
            _tmpSimpleInters = null
          }
          val _tmpSource: String?
          if (_cursor.isNull(_columnIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _cursor.getString(_columnIndexOfSource)
          }
          val _tmpExchange: DExchange?
          val _tmp_1: String?
          if (_cursor.isNull(_columnIndexOfExchange)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_columnIndexOfExchange)
          }
          // exchange takes the same JSON path and is decoded into DExchange through
          // ExchangeTypeToken.
          if (_tmp_1 != null) {
            val typeToken_1 = ExchangeTypeToken()
            _tmpExchange = Gson().fromJson(_tmp_1, typeToken_1.type)
          } else {
            _tmpExchange = null
          }
          val _tmp_2: String?
          if (_cursor.isNull(_columnIndexOfTags)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_columnIndexOfTags)
          }
          // tags is the only column passed to StringListConverter.toArray. The list-style columns
          // below go through fromString, and inters and krInters go through fromString2.
          val _tmpTags = StringListConverter.toArray(_tmp_2)
          val _tmpMemorySkill: String?
          if (_cursor.isNull(_columnIndexOfMemorySkill)) {
            _tmpMemorySkill = null
          } else {
            _tmpMemorySkill = _cursor.getString(_columnIndexOfMemorySkill)
          }
          val _tmp_4: String?
          if (_cursor.isNull(_columnIndexOfCollocation)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getString(_columnIndexOfCollocation)
          }
          val _tmpCollocation = StringListConverter.fromString(_tmp_4)
          val _tmp_6: String?
          if (_cursor.isNull(_columnIndexOfSynonym)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _cursor.getString(_columnIndexOfSynonym)
          }
          val _tmpSynonym = StringListConverter.fromString(_tmp_6)
          val _tmp_8: String?
          if (_cursor.isNull(_columnIndexOfAntonym)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _cursor.getString(_columnIndexOfAntonym)
          }
          val _tmpAntonym = StringListConverter.fromString(_tmp_8)
          val _tmp_10: String?
          if (_cursor.isNull(_columnIndexOfDerivative)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _cursor.getString(_columnIndexOfDerivative)
          }
          val _tmpDerivative = StringListConverter.fromString(_tmp_10)
          val _tmp_12: String?
          if (_cursor.isNull(_columnIndexOfSimilar)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _cursor.getString(_columnIndexOfSimilar)
          }
          val _tmpSimilar = StringListConverter.fromString(_tmp_12)
          val _tmp_14: String?
          if (_cursor.isNull(_columnIndexOfEtymology)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _cursor.getString(_columnIndexOfEtymology)
          }
          val _tmpEtymology = StringListConverter.fromString(_tmp_14)
          val _tmpComponents: DComponents?
          val _tmp_16: String?
          if (_cursor.isNull(_columnIndexOfComponents)) {
            _tmp_16 = null
          } else {
            _tmp_16 = _cursor.getString(_columnIndexOfComponents)
          }
          // components is the third Gson-decoded column and is read as DComponents.
          if (_tmp_16 != null) {
            val typeToken_2 = ComponentsTypeToken()
            _tmpComponents = Gson().fromJson(_tmp_16, typeToken_2.type)
          } else {
            _tmpComponents = null
          }
          val _tmp_17: String?
          if (_cursor.isNull(_columnIndexOfSameWord)) {
            _tmp_17 = null
          } else {
            _tmp_17 = _cursor.getString(_columnIndexOfSameWord)
          }
          val _tmpSameword = StringListConverter.fromString(_tmp_17)
          val _tmp_19: String?
          if (_cursor.isNull(_columnIndexOfExamFreq)) {
            _tmp_19 = null
          } else {
            _tmp_19 = _cursor.getString(_columnIndexOfExamFreq)
          }
          val _tmpExamFreq = StringListConverter.fromString(_tmp_19)
          // nikl and freq are Int columns read straight from the cursor, and sound, soundZh,
          // level, version and count below are read the same way.
          val _tmpNIKL: Int = _cursor.getInt(_columnIndexOfNIKL)
          val _tmpFreq: Int = _cursor.getInt(_columnIndexOfFreq)
          val _tmp_21: String?
          if (_cursor.isNull(_columnIndexOfItem1)) {
            _tmp_21 = null
          } else {
            _tmp_21 = _cursor.getString(_columnIndexOfItem1)
          }
          val _tmpItem1 = StringListConverter.fromString(_tmp_21)
          val _tmp_23: String?
          if (_cursor.isNull(_columnIndexOfItem2)) {
            _tmp_23 = null
          } else {
            _tmp_23 = _cursor.getString(_columnIndexOfItem2)
          }
          val _tmpItem2 = StringListConverter.fromString(_tmp_23)
          val _tmp_25: String?
          if (_cursor.isNull(_columnIndexOfItem3)) {
            _tmp_25 = null
          } else {
            _tmp_25 = _cursor.getString(_columnIndexOfItem3)
          }
          val _tmpItem3 = StringListConverter.fromString(_tmp_25)
          val _tmp_27: String?
          if (_cursor.isNull(_columnIndexOfItem4)) {
            _tmp_27 = null
          } else {
            _tmp_27 = _cursor.getString(_columnIndexOfItem4)
          }
          val _tmpItem4 = StringListConverter.fromString(_tmp_27)
          val _tmp_29: String?
          if (_cursor.isNull(_columnIndexOfItem5)) {
            _tmp_29 = null
          } else {
            _tmp_29 = _cursor.getString(_columnIndexOfItem5)
          }
          val _tmpItem5 = StringListConverter.fromString(_tmp_29)
          val _tmp_31: String?
          if (_cursor.isNull(_columnIndexOfItem6)) {
            _tmp_31 = null
          } else {
            _tmp_31 = _cursor.getString(_columnIndexOfItem6)
          }
          val _tmpItem6 = StringListConverter.fromString(_tmp_31)
          val _tmp_33: String?
          if (_cursor.isNull(_columnIndexOfInters)) {
            _tmp_33 = null
          } else {
            _tmp_33 = _cursor.getString(_columnIndexOfInters)
          }
          val _tmpInters = StringListConverter.fromString2(_tmp_33)
          val _tmp_34: String?
          if (_cursor.isNull(_columnIndexOfKrInters)) {
            _tmp_34 = null
          } else {
            _tmp_34 = _cursor.getString(_columnIndexOfKrInters)
          }
          val _tmpKrInters = StringListConverter.fromString2(_tmp_34)
          val _tmpSound: Int = _cursor.getInt(_columnIndexOfSound)
          val _tmpSoundZh: Int = _cursor.getInt(_columnIndexOfSoundZh)
          val _tmpLevel: Int = _cursor.getInt(_columnIndexOfLevel)
          val _tmpVersion: Int = _cursor.getInt(_columnIndexOfVersion)
          val _tmpNote: String?
          if (_cursor.isNull(_columnIndexOfNote)) {
            _tmpNote = null
          } else {
            _tmpNote = _cursor.getString(_columnIndexOfNote)
          }
          val _tmpCount: Int = _cursor.getInt(_columnIndexOfCount)
          // def is stored as an integer, and any non-zero value reads as true: 1 or 2 give true,
          // and 0 gives false.
          val _tmpDef: Boolean = _cursor.getInt(_columnIndexOfDef) != 0
          // The constructor arguments are positional, so they must stay in this order. entry, word
          // and inter fall back to an empty string when their column is NULL, while the other
          // nullable values pass through as null.
          val _item_1 = DWord(_tmpEntry ?: "", _tmpWord ?: "",_tmpNum,_tmpSword,_tmpRomaja,_tmpPronun,_tmpHanja,_tmpForeign,_tmpInter ?: "",_tmpSimpleInters,_tmpSource,_tmpExchange,_tmpTags,_tmpMemorySkill,_tmpCollocation,_tmpSynonym,_tmpAntonym,_tmpDerivative,_tmpSimilar,_tmpEtymology,_tmpComponents,_tmpSameword,_tmpExamFreq,_tmpNIKL,_tmpFreq,_tmpItem1,_tmpItem2,_tmpItem3,_tmpItem4,_tmpItem5,_tmpItem6,_tmpInters,_tmpKrInters,_tmpSound,_tmpSoundZh,_tmpLevel,_tmpVersion,_tmpNote,_tmpCount,_tmpDef)
          val _tmpObjectId: String?
          if (_cursor.isNull(_columnIndexOfObjectId)) {
            _tmpObjectId = null
          } else {
            _tmpObjectId = _cursor.getString(_columnIndexOfObjectId)
          }
          // objectId is not a constructor argument, so it is set after construction, with NULL
          // mapped to an empty string.
          _item_1.objectId = _tmpObjectId ?: ""
          _result.add(_item_1)
        }
        // This list is the callable's result and becomes the value returned by the suspending
        // call.
        _result
      } finally {
        // The cursor is closed and the pooled query released in finally, so both also happen when
        // a column lookup or a JSON parse throws.
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * The parameter is nullable. A null id is bound as SQL NULL, and objectId = NULL matches no row,
   * so that lookup finds nothing.
   */
  public override suspend fun getByObjectId(objectId: String?): DWord? {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM dword where objectId = ?", 1)
    val _argIndex: Int = 1
    if (objectId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, objectId)
    }
    val _cancellationSignal = CancellationSignal()
    // The prepared statement and this DAO are handed to CursorQueryCallable, and whatever it
    // returns is cast to DWord? below.
    val _callable = CursorQueryCallable(this, 0, _statement)
    return CoroutinesRoom.execute(database, false, _cancellationSignal, _callable) as DWord?
  }

  public override suspend fun getWordSelects(): List<WordSelect> {
    // Zero arguments are bound because the query has no placeholders, and the 500-row limit is
    // written into the SQL itself.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT objectId,word,inter FROM dword limit 500", 0)
    val _cancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal, Callable<List<WordSelect>> {
      val _cursor: Cursor = database.query(_statement)
      try {
        // These indexes are fixed rather than looked up by name. They match the column order
        // objectId, word, inter in the SELECT, so reordering that list changes which value lands
        // in each field.
        val _columnIndexOfObjectId: Int = 0
        val _columnIndexOfWord: Int = 1
        val _columnIndexOfInter: Int = 2
        val _result: ArrayList<WordSelect> = ArrayList<WordSelect>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: WordSelect
          val _tmpWord: String?
          if (_cursor.isNull(_columnIndexOfWord)) {
            _tmpWord = null
          } else {
            _tmpWord = _cursor.getString(_columnIndexOfWord)
          }
          val _tmpInter: String?
          if (_cursor.isNull(_columnIndexOfInter)) {
            _tmpInter = null
          } else {
            _tmpInter = _cursor.getString(_columnIndexOfInter)
          }
          // Unlike DWord, word and inter are passed through even when null. objectId is assigned
          // afterwards, with NULL becoming an empty string.
          _item = WordSelect(_tmpWord,_tmpInter)
          val _tmpObjectId: String?
          if (_cursor.isNull(_columnIndexOfObjectId)) {
            _tmpObjectId = null
          } else {
            _tmpObjectId = _cursor.getString(_columnIndexOfObjectId)
          }
          _item.objectId = _tmpObjectId ?: ""
          _result.add(_item)
        }
        _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }
}
