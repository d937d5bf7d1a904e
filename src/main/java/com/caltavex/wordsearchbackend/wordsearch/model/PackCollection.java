package com.caltavex.wordsearchbackend.wordsearch.model;

import com.google.api.client.json.GenericJson;

import java.util.List;

/**
 * Model definition for PackCollection.
 * 
 */
public final class PackCollection extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private List<Pack> items;

  /**
   * @return value or {@code null} for none
   */
  public List<Pack> getItems() {
    // Null when the response had no items key, so callers should not assume an empty list.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public PackCollection setItems(List<Pack> items) {
    this.items = items;
    return this;
  }

  @Override
  public PackCollection set(String fieldName, Object value) {
    // Typed override for chaining. Unknown names are kept as extra JSON keys.
    return (PackCollection) super.set(fieldName, value);
  }

  @Override
  public PackCollection clone() {
    return (PackCollection) super.clone();
  }

}
