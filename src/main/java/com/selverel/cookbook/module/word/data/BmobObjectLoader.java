/*
 * Saves a downloaded word book's words into the shared database session through a lazily created
 * singleton.
 */
package com.selverel.cookbook.module.word.data;

import com.selverel.cookbook.module.word.entity.DaoMaster;
import com.selverel.cookbook.module.word.entity.Word;

import java.util.List;

/**
 * Stores a downloaded word book's words on the device, in one transaction.
 */
public class BmobObjectLoader {

    private static BmobObjectLoader instance;

    public static synchronized BmobObjectLoader getInstance() {
        if (instance == null) {
            instance = new BmobObjectLoader();
        }
        return instance;
    }

    public void saveBombObject(List<Word> words) {
        // In one transaction, a row with an existing key is replaced and a new key is inserted.
        DaoMaster.appSession().getWordDao().insertOrReplaceInTx(words);
    }
}
