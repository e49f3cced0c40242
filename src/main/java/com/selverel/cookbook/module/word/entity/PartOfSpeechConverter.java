/*
 * greenDAO calls this on every read and write of the property: Gson writes the PartOfSpeech object
 * as JSON text and reads it back field by field.
 */
package com.selverel.cookbook.module.word.entity;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a word's PartOfSpeech as JSON in the PART_OF_SPEECH column.
 */
public class PartOfSpeechConverter implements PropertyConverter<PartOfSpeech, String> {

    @Override
    public PartOfSpeech convertToEntityProperty(String databaseValue) {
        // A null column gives a null PartOfSpeech, as Gson returns null for null input.
        return new Gson().fromJson(databaseValue, PartOfSpeech.class);
    }

    @Override
    public String convertToDatabaseValue(PartOfSpeech entityProperty) {
        return new Gson().toJson(entityProperty);
    }
}
