/*
 * Declares getters only, so a reply without lines leaves result null; callers check it before
 * indexing.
 */
package com.selverel.cookbook.module.translate;

import com.alsania.base.BaseParams;

import java.util.List;

/**
 * A translation as the translate server returns it: the languages and each source/translated line.
 */
public class TextTranslateEntity extends BaseParams {
    private String from;
    private String to;
    private List<Line> result;

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public List<Line> getResult() {
        return result;
    }

    /**
     * Static nested, so a Line can be created with no outer TextTranslateEntity, as list elements
     * are.
     */
    public static class Line extends BaseParams {
        private String src;
        private String dst;

        public String getSrc() {
            return src;
        }

        public String getDst() {
            return dst;
        }
    }
}
