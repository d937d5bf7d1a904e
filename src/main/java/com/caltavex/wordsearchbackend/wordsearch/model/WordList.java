package com.caltavex.wordsearchbackend.wordsearch.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;

import java.util.List;

/**
 * Model definition for WordList.
 * 
 */
public final class WordList extends GenericJson {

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
  private String message;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean numbers;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Key pack;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  @JsonString
  private Long packId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String title;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private List<String> words;

  /**
   * @return value or {@code null} for none
   */
  public Long getId() {
    // Serialized as a quoted string because of @JsonString, so 42 appears as "42".
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public WordList setId(Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getMessage() {
    return message;
  }

  /**
   * @param message message or {@code null} for none
   */
  public WordList setMessage(String message) {
    this.message = message;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getNumbers() {
    // A Boolean rather than boolean, so null keeps a third state: unset.
    return numbers;
  }

  /**
   * @param numbers numbers or {@code null} for none
   */
  public WordList setNumbers(Boolean numbers) {
    this.numbers = numbers;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Key getPack() {
    // Independent of packId. Setting one leaves the other unchanged, so the two can disagree.
    return pack;
  }

  /**
   * @param pack pack or {@code null} for none
   */
  public WordList setPack(Key pack) {
    this.pack = pack;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getPackId() {
    // Also a quoted string in JSON.
    return packId;
  }

  /**
   * @param packId packId or {@code null} for none
   */
  public WordList setPackId(Long packId) {
    this.packId = packId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getTitle() {
    return title;
  }

  /**
   * @param title title or {@code null} for none
   */
  public WordList setTitle(String title) {
    this.title = title;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<String> getWords() {
    // Returns the stored list itself, so editing it changes this WordList.
    return words;
  }

  /**
   * @param words words or {@code null} for none
   */
  public WordList setWords(List<String> words) {
    // Stores the caller's list without copying, so the caller's later changes are seen here.
    this.words = words;
    return this;
  }

  @Override
  public WordList set(String fieldName, Object value) {
    // The casts here hold because the superclass returns this object or a copy of the same class.
    return (WordList) super.set(fieldName, value);
  }

  @Override
  public WordList clone() {
    return (WordList) super.clone();
  }

}
