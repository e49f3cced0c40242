/*
 * greenDAO calls this converter on each read and write of the entity property, turning the Example
 * list into JSON array text with Gson and back.
 */
package com.selverel.cookbook.module.word.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores a word's example list as JSON in the EXAMPLE_LIST column.
 */
public class ExampleListConverter implements PropertyConverter<List<Example>, String> {

    @Override
    public List<Example> convertToEntityProperty(String databaseValue) {
        // The anonymous TypeToken subclass keeps List<Example> as the full type, so Gson builds
        // Example objects and not maps. A null column comes back as null.
        return new Gson().fromJson(databaseValue, new TypeToken<List<Example>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<Example> entityProperty) {
        return new Gson().toJson(entityProperty);
    }
}
