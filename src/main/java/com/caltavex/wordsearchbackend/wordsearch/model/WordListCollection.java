package com.caltavex.wordsearchbackend.wordsearch.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;

import java.util.List;

/**
 * Model definition for WordListCollection.
 * 
 */
public final class WordListCollection extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private List<WordList> items;

  static {
    // keeps the WordList class referenced
    Data.nullOf(WordList.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public List<WordList> getItems() {
    // Null when the response carried no items key, so check before iterating.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public WordListCollection setItems(List<WordList> items) {
    // The list is stored as given, not copied.
    this.items = items;
    return this;
  }

  @Override
  public WordListCollection set(String fieldName, Object value) {
    return (WordListCollection) super.set(fieldName, value);
  }

  @Override
  public WordListCollection clone() {
    // The cast holds because clone keeps the runtime class.
    return (WordListCollection) super.clone();
  }

}
