/*
 * One category of word books: its name becomes a tab title, and the whole object is passed as a
 * Serializable argument to the WordBookListFragment that shows its list.
 */
package com.selverel.cookbook.module.word.plan.wordbook;

import com.selverel.cookbook.module.word.entity.WordBook;
import com.alsania.base.BaseParams;

import java.util.List;

public class WordBookCategory extends BaseParams {
    private String name;
    private int id;
    private List<WordBook> list;

    public int getId() {
        return this.id;
    }

    public List<WordBook> getList() {
        return this.list;
    }

    public String getName() {
        return this.name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setList(List<WordBook> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }
}
