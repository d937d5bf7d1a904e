package com.caltavex.wordsearchbackend.wordsearch;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer;

/**
 * Wordsearch request initializer for setting properties like key and userIp.
 *
 * <p>
 * Subclasses can override {@link #initializeWordsearchRequest(WordsearchRequest)} to add
 * custom logic.
 * </p>
 */
public class WordsearchRequestInitializer extends CommonGoogleJsonClientRequestInitializer {

  /**
   * Leaves key and userIp as they are on every request.
   */
  public WordsearchRequestInitializer() {
    super();
  }

  /**
   * @param key API key or {@code null} to leave it unchanged
   */
  public WordsearchRequestInitializer(String key) {
    super(key);
  }

  /**
   * @param key API key or {@code null} to leave it unchanged
   * @param userIp user IP or {@code null} to leave it unchanged
   */
  public WordsearchRequestInitializer(String key, String userIp) {
    super(key, userIp);
  }

  @Override
  public final void initializeJsonRequest(AbstractGoogleJsonClientRequest<?> request) throws java.io.IOException {
    // Runs first, so the key and userIp from the constructor are applied before the hook, which
    // may then overwrite them.
    super.initializeJsonRequest(request);
    // Every request passed in must be a WordsearchRequest. Any other type fails here with
    // ClassCastException.
    initializeWordsearchRequest((WordsearchRequest<?>) request);
  }

  /**
   * Initializes Wordsearch request.
   *
   * <p>
   * Default implementation does nothing. Called from
   * {@link #initializeJsonRequest(AbstractGoogleJsonClientRequest)}.
   * </p>
   *
   * @param request Wordsearch request
   */
  protected void initializeWordsearchRequest(WordsearchRequest<?> request) {
  }

}
