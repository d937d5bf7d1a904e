package com.caltavex.wordsearchbackend.wordsearch;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.util.Key;

/**
 * Wordsearch request base class.
 *
 * <p>
 * This class implements an extension of {@link AbstractGoogleJsonClientRequest} to make it
 * easier to work with the Wordsearch API.
 * </p>
 */
public abstract class WordsearchRequest<T> extends AbstractGoogleJsonClientRequest<T> {

  /**
   * @param client Google client
   * @param method HTTP Method
   * @param uriTemplate URI template for the path relative to the base URL
   * @param content A POJO that can be serialized into JSON or {@code null} for none
   * @param responseClass response class to parse into
   */
  public WordsearchRequest(
      Wordsearch client,
      String method,
      String uriTemplate,
      Object content,
      Class<T> responseClass) {
    // The client must be a Wordsearch; getAbstractGoogleClient relies on that to cast it back
    // without a check.
    super(client, method, uriTemplate, content, responseClass);
  }

  /** Data format for the response. */
  @Key
  private String alt;

  /** Selector specifying which fields to include in a partial response. */
  @Key
  private String fields;

  /** API key. */
  @Key
  private String key;

  /** OAuth 2.0 token for the current user. */
  @Key("oauth_token")
  private String oauthToken;

  /** Returns response with indentations and line breaks. */
  @Key
  private Boolean prettyPrint;

  /** Quota user parameter. */
  @Key
  private String quotaUser;

  /** IP address of the site where the request originates. */
  @Key
  private String userIp;

  /** Data format for the response.
   */
  public String getAlt() {
    return alt;
  }

  /** Data format for the response.
   */
  public WordsearchRequest<T> setAlt(String alt) {
    // Each @Key field in this class is sent as a URL query parameter named after the field, and a
    // null value leaves it out. Setters return this so calls chain.
    this.alt = alt;
    return this;
  }

  /** Selector specifying which fields to include in a partial response.
   */
  public String getFields() {
    return fields;
  }

  /** Selector specifying which fields to include in a partial response.
   */
  public WordsearchRequest<T> setFields(String fields) {
    this.fields = fields;
    return this;
  }

  /** API key.
   */
  public String getKey() {
    return key;
  }

  /** API key.
   */
  public WordsearchRequest<T> setKey(String key) {
    this.key = key;
    return this;
  }

  /** OAuth 2.0 token for the current user.
   */
  public String getOauthToken() {
    return oauthToken;
  }

  /** OAuth 2.0 token for the current user.
   */
  public WordsearchRequest<T> setOauthToken(String oauthToken) {
    // Sent as oauth_token, not oauthToken, because its @Key annotation names the parameter
    // explicitly.
    this.oauthToken = oauthToken;
    return this;
  }

  /** Returns response with indentations and line breaks.
   */
  public Boolean getPrettyPrint() {
    return prettyPrint;
  }

  /** Returns response with indentations and line breaks.
   */
  public WordsearchRequest<T> setPrettyPrint(Boolean prettyPrint) {
    this.prettyPrint = prettyPrint;
    return this;
  }

  /** Quota user parameter.
   */
  public String getQuotaUser() {
    return quotaUser;
  }

  /** Quota user parameter.
   */
  public WordsearchRequest<T> setQuotaUser(String quotaUser) {
    this.quotaUser = quotaUser;
    return this;
  }

  /** IP address of the site where the request originates.
   */
  public String getUserIp() {
    return userIp;
  }

  /** IP address of the site where the request originates.
   */
  public WordsearchRequest<T> setUserIp(String userIp) {
    this.userIp = userIp;
    return this;
  }

  @Override
  public final Wordsearch getAbstractGoogleClient() {
    // This cast holds because the constructor accepts only a Wordsearch client.
    return (Wordsearch) super.getAbstractGoogleClient();
  }

  @Override
  public WordsearchRequest<T> setDisableGZipContent(boolean disableGZipContent) {
    // Overridden to narrow the return type so chained calls keep the WordsearchRequest methods.
    // The cast holds because the superclass returns this.
    return (WordsearchRequest<T>) super.setDisableGZipContent(disableGZipContent);
  }

  @Override
  public WordsearchRequest<T> setRequestHeaders(HttpHeaders headers) {
    return (WordsearchRequest<T>) super.setRequestHeaders(headers);
  }

  @Override
  public WordsearchRequest<T> set(String parameterName, Object value) {
    // A name that matches a @Key field sets that field. Any other name is still added to the
    // request as an extra parameter.
    return (WordsearchRequest<T>) super.set(parameterName, value);
  }
}
