package com.caltavex.wordsearchbackend.wordsearch.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Data;

import java.util.List;

/**
 * Model definition for Pack.
 * 
 */
public final class Pack extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  @JsonString
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String name;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer order;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  @JsonString
  private Long requiresPackId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private List<WordList> wordLists;

  static {
    // keeps the WordList class referenced
    Data.nullOf(WordList.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getId() {
    // @JsonString makes the id a quoted string in JSON, so 12 appears as "12". Readers that parse
    // numbers as doubles cannot round large ids.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public Pack setId(Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getName() {
    return name;
  }

  /**
   * @param name name or {@code null} for none
   */
  public Pack setName(String name) {
    this.name = name;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getOrder() {
    return order;
  }

  /**
   * @param order order or {@code null} for none
   */
  public Pack setOrder(Integer order) {
    this.order = order;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getRequiresPackId() {
    // Also a quoted string in JSON, and null means the key is absent.
    return requiresPackId;
  }

  /**
   * @param requiresPackId requiresPackId or {@code null} for none
   */
  public Pack setRequiresPackId(Long requiresPackId) {
    this.requiresPackId = requiresPackId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<WordList> getWordLists() {
    // Returns the stored list itself, so changes to it show up in this Pack.
    return wordLists;
  }

  /**
   * @param wordLists wordLists or {@code null} for none
   */
  public Pack setWordLists(List<WordList> wordLists) {
    this.wordLists = wordLists;
    return this;
  }

  @Override
  public Pack set(String fieldName, Object value) {
    // Names without a matching field are kept as extra JSON keys and written back on
    // serialization.
    return (Pack) super.set(fieldName, value);
  }

  @Override
  public Pack clone() {
    // The cast holds because clone keeps the runtime class.
    return (Pack) super.clone();
  }

}
