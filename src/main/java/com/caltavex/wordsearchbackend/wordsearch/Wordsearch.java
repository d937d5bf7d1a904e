package com.caltavex.wordsearchbackend.wordsearch;

/**
 * Service definition for Wordsearch (v1).
 *
 * <p>
 * This service uses {@link WordsearchRequestInitializer} to initialize global parameters via its
 * {@link Builder}.
 * </p>
 */
@SuppressWarnings("javadoc")
public class Wordsearch extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient {

  // Requires google-api-client 1.15 or newer in the 1.x line.
  static {
    // The check runs once, when the class is loaded. On failure checkState throws
    // IllegalStateException from the static initializer, so the first use of Wordsearch fails with
    // ExceptionInInitializerError and every later use with NoClassDefFoundError. A 2.x library is
    // rejected too, because the major version must be exactly 1.
    com.google.api.client.util.Preconditions.checkState(
        com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION == 1 &&
        com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.22.0 of the wordsearch library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
  }

  /**
   * The default encoded root URL of the service.
   */
  public static final String DEFAULT_ROOT_URL = "https://backend.example/_ah/api/";

  /**
   * The default encoded service path of the service.
   */
  public static final String DEFAULT_SERVICE_PATH = "wordsearch/v1/";

  /**
   * The default encoded base URL of the service.
   */
  public static final String DEFAULT_BASE_URL = DEFAULT_ROOT_URL + DEFAULT_SERVICE_PATH;

  /**
   * Constructor.
   *
   * <p>
   * Use {@link Builder} if you need to specify any of the optional parameters.
   * </p>
   *
   * @param transport HTTP transport
   * @param jsonFactory JSON factory
   * @param httpRequestInitializer HTTP request initializer or {@code null} for none
   */
  public Wordsearch(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
      com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
    // This routes through Builder so that the default root URL and service path come from one
    // place.
    this(new Builder(transport, jsonFactory, httpRequestInitializer));
  }

  /**
   * @param builder builder
   */
  Wordsearch(Builder builder) {
    // The constructor is package-private; outside code has to use the public constructor or
    // Builder.build.
    super(builder);
  }

  /**
   * This override only delegates. The superclass applies the request initializer set on the
   * Builder, if there is one, to each request created by the accessors.
   */
  @Override
  protected void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) throws java.io.IOException {
    super.initialize(httpClientRequest);
  }

  /**
   * An accessor for creating requests from the GetPack collection.
   *
   * <p>The typical use is:</p>
   * <pre>
   *   {@code Wordsearch wordsearch = new Wordsearch(...);}
   *   {@code Wordsearch.GetPack get_pack = wordsearch.getPack(parameters ...)}
   * </pre>
   *
   * @param packId
   * @return the request
   */
  public GetPack getPack(java.lang.Long packId) throws java.io.IOException {
    GetPack result = new GetPack(packId);
    // The client-wide initializer runs here, before the request reaches the caller. Values the
    // caller sets afterwards on the returned request can overwrite what the initializer put in.
    initialize(result);
    return result;
  }

  /**
   * A GET to get_pack whose JSON response is parsed into Pack.
   */
  public class GetPack extends WordsearchRequest<com.caltavex.wordsearchbackend.wordsearch.model.Pack> {

    private static final String REST_PATH = "get_pack";

    /**
     * Create a request for the method "get_pack".
     *
     * This request holds the parameters needed by the wordsearch server. After setting any
     * optional parameters, call the {@link GetPack#execute()} method to invoke the remote
     * operation.
     *
     * @param packId
     */
    protected GetPack(java.lang.Long packId) {
      // GET requests carry no body, so content is null.
      super(Wordsearch.this, "GET", REST_PATH, null, com.caltavex.wordsearchbackend.wordsearch.model.Pack.class);
      // A null packId fails here with NullPointerException carrying this message. setPackId below
      // stores its argument without the same check.
      this.packId = com.google.api.client.util.Preconditions.checkNotNull(packId, "Required parameter packId must be specified.");
    }

    /**
     * The library declares this method protected; the override only widens it to public. HEAD is
     * accepted only for GET requests, which is why the POST requests below have no such overrides.
     */
    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    /**
     * The override only widens access to public, as for executeUsingHead. It builds the same GET
     * request with the HEAD method and sends nothing.
     */
    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    /**
     * super returns this, so the cast only narrows the type and keeps chained calls on GetPack.
     */
    @Override
    public GetPack setAlt(java.lang.String alt) {
      return (GetPack) super.setAlt(alt);
    }

    @Override
    public GetPack setFields(java.lang.String fields) {
      return (GetPack) super.setFields(fields);
    }

    @Override
    public GetPack setKey(java.lang.String key) {
      return (GetPack) super.setKey(key);
    }

    @Override
    public GetPack setOauthToken(java.lang.String oauthToken) {
      return (GetPack) super.setOauthToken(oauthToken);
    }

    @Override
    public GetPack setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetPack) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetPack setQuotaUser(java.lang.String quotaUser) {
      return (GetPack) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetPack setUserIp(java.lang.String userIp) {
      return (GetPack) super.setUserIp(userIp);
    }

    /**
     * The field name is the parameter name on the wire. The path has no placeholder, so the value
     * goes out as a query parameter, and renaming the field changes what the server receives.
     */
    @com.google.api.client.util.Key
    private java.lang.Long packId;

    public java.lang.Long getPackId() {
      return packId;
    }

    public GetPack setPackId(java.lang.Long packId) {
      this.packId = packId;
      return this;
    }

    @Override
    public GetPack set(String parameterName, Object value) {
      return (GetPack) super.set(parameterName, value);
    }
  }

  /**
   * An accessor for creating requests from the GetPacks collection.
   *
   * <p>The typical use is:</p>
   * <pre>
   *   {@code Wordsearch wordsearch = new Wordsearch(...);}
   *   {@code Wordsearch.GetPacks get_packs = wordsearch.getPacks()}
   * </pre>
   *
   * @return the request
   */
  public GetPacks getPacks() throws java.io.IOException {
    GetPacks result = new GetPacks();
    initialize(result);
    return result;
  }

  /**
   * A GET to packcollection whose response is parsed into PackCollection. It takes no required
   * parameters.
   */
  public class GetPacks extends WordsearchRequest<com.caltavex.wordsearchbackend.wordsearch.model.PackCollection> {

    private static final String REST_PATH = "packcollection";

    /**
     * Create a request for the "packcollection" path.
     *
     * This request holds the parameters needed by the wordsearch server. After setting any
     * optional parameters, call the {@link GetPacks#execute()} method to invoke the remote
     * operation.
     */
    protected GetPacks() {
      // There is no placeholder and no @Key field, so the request carries no parameters of its
      // own; only the optional standard ones set through the setters are sent.
      super(Wordsearch.this, "GET", REST_PATH, null, com.caltavex.wordsearchbackend.wordsearch.model.PackCollection.class);
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetPacks setAlt(java.lang.String alt) {
      return (GetPacks) super.setAlt(alt);
    }

    @Override
    public GetPacks setFields(java.lang.String fields) {
      return (GetPacks) super.setFields(fields);
    }

    @Override
    public GetPacks setKey(java.lang.String key) {
      return (GetPacks) super.setKey(key);
    }

    @Override
    public GetPacks setOauthToken(java.lang.String oauthToken) {
      return (GetPacks) super.setOauthToken(oauthToken);
    }

    @Override
    public GetPacks setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetPacks) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetPacks setQuotaUser(java.lang.String quotaUser) {
      return (GetPacks) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetPacks setUserIp(java.lang.String userIp) {
      return (GetPacks) super.setUserIp(userIp);
    }

    @Override
    public GetPacks set(String parameterName, Object value) {
      return (GetPacks) super.set(parameterName, value);
    }
  }

  /**
   * An accessor for creating requests from the GetWordListsForPack collection.
   *
   * <p>The typical use is:</p>
   * <pre>
   *   {@code Wordsearch wordsearch = new Wordsearch(...);}
   *   {@code Wordsearch.GetWordListsForPack get_wordlists_for_pack = wordsearch.getWordListsForPack(parameters ...)}
   * </pre>
   *
   * @param packId
   * @return the request
   */
  public GetWordListsForPack getWordListsForPack(java.lang.Long packId) throws java.io.IOException {
    GetWordListsForPack result = new GetWordListsForPack(packId);
    initialize(result);
    return result;
  }

  /**
   * A GET to get_wordlists_for_pack whose response is parsed into WordListCollection.
   */
  public class GetWordListsForPack extends WordsearchRequest<com.caltavex.wordsearchbackend.wordsearch.model.WordListCollection> {

    private static final String REST_PATH = "get_wordlists_for_pack";

    /**
     * Create a request for the method "get_wordlists_for_pack".
     *
     * This request holds the parameters needed by the wordsearch server. After setting any
     * optional parameters, call the {@link GetWordListsForPack#execute()} method to invoke the remote
     * operation.
     *
     * @param packId
     */
    protected GetWordListsForPack(java.lang.Long packId) {
      super(Wordsearch.this, "GET", REST_PATH, null, com.caltavex.wordsearchbackend.wordsearch.model.WordListCollection.class);
      // A null packId fails here with NullPointerException. setPackId below does not repeat this
      // check.
      this.packId = com.google.api.client.util.Preconditions.checkNotNull(packId, "Required parameter packId must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetWordListsForPack setAlt(java.lang.String alt) {
      return (GetWordListsForPack) super.setAlt(alt);
    }

    @Override
    public GetWordListsForPack setFields(java.lang.String fields) {
      return (GetWordListsForPack) super.setFields(fields);
    }

    @Override
    public GetWordListsForPack setKey(java.lang.String key) {
      return (GetWordListsForPack) super.setKey(key);
    }

    @Override
    public GetWordListsForPack setOauthToken(java.lang.String oauthToken) {
      return (GetWordListsForPack) super.setOauthToken(oauthToken);
    }

    @Override
    public GetWordListsForPack setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetWordListsForPack) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetWordListsForPack setQuotaUser(java.lang.String quotaUser) {
      return (GetWordListsForPack) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetWordListsForPack setUserIp(java.lang.String userIp) {
      return (GetWordListsForPack) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.Long packId;

    public java.lang.Long getPackId() {
      return packId;
    }

    public GetWordListsForPack setPackId(java.lang.Long packId) {
      this.packId = packId;
      return this;
    }

    @Override
    public GetWordListsForPack set(String parameterName, Object value) {
      return (GetWordListsForPack) super.set(parameterName, value);
    }
  }

  /**
   * An accessor for creating requests from the GetWordListsForPacks collection.
   *
   * <p>The typical use is:</p>
   * <pre>
   *   {@code Wordsearch wordsearch = new Wordsearch(...);}
   *   {@code Wordsearch.GetWordListsForPacks get_wordlists_for_packs = wordsearch.getWordListsForPacks(parameters ...)}
   * </pre>
   *
   * @param packIds
   * @return the request
   */
  public GetWordListsForPacks getWordListsForPacks(java.util.List<java.lang.Long> packIds) throws java.io.IOException {
    GetWordListsForPacks result = new GetWordListsForPacks(packIds);
    initialize(result);
    return result;
  }

  /**
   * A GET to get_wordlists_for_packs that takes a list of pack ids and returns one
   * WordListCollection.
   */
  public class GetWordListsForPacks extends WordsearchRequest<com.caltavex.wordsearchbackend.wordsearch.model.WordListCollection> {

    private static final String REST_PATH = "get_wordlists_for_packs";

    /**
     * Create a request for the method "get_wordlists_for_packs".
     *
     * This request holds the parameters needed by the wordsearch server. After setting any
     * optional parameters, call the {@link GetWordListsForPacks#execute()} method to invoke the remote
     * operation.
     *
     * @param packIds
     */
    protected GetWordListsForPacks(java.util.List<java.lang.Long> packIds) {
      super(Wordsearch.this, "GET", REST_PATH, null, com.caltavex.wordsearchbackend.wordsearch.model.WordListCollection.class);
      // Only a null list is rejected. An empty list passes this check, and so does a list that
      // contains null elements.
      this.packIds = com.google.api.client.util.Preconditions.checkNotNull(packIds, "Required parameter packIds must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetWordListsForPacks setAlt(java.lang.String alt) {
      return (GetWordListsForPacks) super.setAlt(alt);
    }

    @Override
    public GetWordListsForPacks setFields(java.lang.String fields) {
      return (GetWordListsForPacks) super.setFields(fields);
    }

    @Override
    public GetWordListsForPacks setKey(java.lang.String key) {
      return (GetWordListsForPacks) super.setKey(key);
    }

    @Override
    public GetWordListsForPacks setOauthToken(java.lang.String oauthToken) {
      return (GetWordListsForPacks) super.setOauthToken(oauthToken);
    }

    @Override
    public GetWordListsForPacks setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetWordListsForPacks) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetWordListsForPacks setQuotaUser(java.lang.String quotaUser) {
      return (GetWordListsForPacks) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetWordListsForPacks setUserIp(java.lang.String userIp) {
      return (GetWordListsForPacks) super.setUserIp(userIp);
    }

    /**
     * The field holds the caller's list itself, so changes made to that list before execute are
     * what get sent.
     */
    @com.google.api.client.util.Key
    private java.util.List<java.lang.Long> packIds;

    public java.util.List<java.lang.Long> getPackIds() {
      return packIds;
    }

    /**
     * Unlike the constructor, this setter accepts null.
     */
    public GetWordListsForPacks setPackIds(java.util.List<java.lang.Long> packIds) {
      this.packIds = packIds;
      return this;
    }

    @Override
    public GetWordListsForPacks set(String parameterName, Object value) {
      return (GetWordListsForPacks) super.set(parameterName, value);
    }
  }

  /**
   * An accessor for creating requests from the GetWordlist collection.
   *
   * <p>The typical use is:</p>
   * <pre>
   *   {@code Wordsearch wordsearch = new Wordsearch(...);}
   *   {@code Wordsearch.GetWordlist get_wordlist = wordsearch.getWordlist(parameters ...)}
   * </pre>
   *
   * @param wordlistId
   * @return the request
   */
  public GetWordlist getWordlist(java.lang.Long wordlistId) throws java.io.IOException {
    GetWordlist result = new GetWordlist(wordlistId);
    initialize(result);
    return result;
  }

  /**
   * A GET to get_wordlist whose response is parsed into a single WordList.
   */
  public class GetWordlist extends WordsearchRequest<com.caltavex.wordsearchbackend.wordsearch.model.WordList> {

    private static final String REST_PATH = "get_wordlist";

    /**
     * Create a request for the method "get_wordlist".
     *
     * This request holds the parameters needed by the wordsearch server. After setting any
     * optional parameters, call the {@link GetWordlist#execute()} method to invoke the remote
     * operation.
     *
     * @param wordlistId
     */
    protected GetWordlist(java.lang.Long wordlistId) {
      super(Wordsearch.this, "GET", REST_PATH, null, com.caltavex.wordsearchbackend.wordsearch.model.WordList.class);
      // A null wordlistId fails here. setWordlistId below stores its argument without the same
      // check.
      this.wordlistId = com.google.api.client.util.Preconditions.checkNotNull(wordlistId, "Required parameter wordlistId must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetWordlist setAlt(java.lang.String alt) {
      return (GetWordlist) super.setAlt(alt);
    }

    @Override
    public GetWordlist setFields(java.lang.String fields) {
      return (GetWordlist) super.setFields(fields);
    }

    @Override
    public GetWordlist setKey(java.lang.String key) {
      return (GetWordlist) super.setKey(key);
    }

    @Override
    public GetWordlist setOauthToken(java.lang.String oauthToken) {
      return (GetWordlist) super.setOauthToken(oauthToken);
    }

    @Override
    public GetWordlist setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetWordlist) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetWordlist setQuotaUser(java.lang.String quotaUser) {
      return (GetWordlist) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetWordlist setUserIp(java.lang.String userIp) {
      return (GetWordlist) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.Long wordlistId;

    public java.lang.Long getWordlistId() {
      return wordlistId;
    }

    public GetWordlist setWordlistId(java.lang.Long wordlistId) {
      this.wordlistId = wordlistId;
      return this;
    }

    @Override
    public GetWordlist set(String parameterName, Object value) {
      return (GetWordlist) super.set(parameterName, value);
    }
  }

  /**
   * An accessor for creating requests from the GetWordlists collection.
   *
   * <p>The typical use is:</p>
   * <pre>
   *   {@code Wordsearch wordsearch = new Wordsearch(...);}
   *   {@code Wordsearch.GetWordlists get_wordlists = wordsearch.getWordlists()}
   * </pre>
   *
   * @return the request
   */
  public GetWordlists getWordlists() throws java.io.IOException {
    GetWordlists result = new GetWordlists();
    initialize(result);
    return result;
  }

  /**
   * A GET to wordlistcollection with no required parameters. It returns the same
   * WordListCollection type as the per-pack lookups.
   */
  public class GetWordlists extends WordsearchRequest<com.caltavex.wordsearchbackend.wordsearch.model.WordListCollection> {

    private static final String REST_PATH = "wordlistcollection";

    /**
     * Create a request for the "wordlistcollection" path.
     *
     * This request holds the parameters needed by the wordsearch server. After setting any
     * optional parameters, call the {@link GetWordlists#execute()} method to invoke the remote
     * operation.
     */
    protected GetWordlists() {
      super(Wordsearch.this, "GET", REST_PATH, null, com.caltavex.wordsearchbackend.wordsearch.model.WordListCollection.class);
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetWordlists setAlt(java.lang.String alt) {
      return (GetWordlists) super.setAlt(alt);
    }

    @Override
    public GetWordlists setFields(java.lang.String fields) {
      return (GetWordlists) super.setFields(fields);
    }

    @Override
    public GetWordlists setKey(java.lang.String key) {
      return (GetWordlists) super.setKey(key);
    }

    @Override
    public GetWordlists setOauthToken(java.lang.String oauthToken) {
      return (GetWordlists) super.setOauthToken(oauthToken);
    }

    @Override
    public GetWordlists setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetWordlists) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetWordlists setQuotaUser(java.lang.String quotaUser) {
      return (GetWordlists) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetWordlists setUserIp(java.lang.String userIp) {
      return (GetWordlists) super.setUserIp(userIp);
    }

    @Override
    public GetWordlists set(String parameterName, Object value) {
      return (GetWordlists) super.set(parameterName, value);
    }
  }

  /**
   * An accessor for creating requests from the InitialLoad collection.
   *
   * <p>The typical use is:</p>
   * <pre>
   *   {@code Wordsearch wordsearch = new Wordsearch(...);}
   *   {@code Wordsearch.InitialLoad initialLoad = wordsearch.initialLoad()}
   * </pre>
   *
   * @return the request
   */
  public InitialLoad initialLoad() throws java.io.IOException {
    InitialLoad result = new InitialLoad();
    initialize(result);
    return result;
  }

  /**
   * The response type is Void, so execute returns no parsed body and success shows only as the
   * absence of an exception.
   */
  public class InitialLoad extends WordsearchRequest<Void> {

    private static final String REST_PATH = "initialLoad";

    /**
     * Create a request for the method "initialLoad".
     *
     * This request holds the parameters needed by the wordsearch server. After setting any
     * optional parameters, call the {@link InitialLoad#execute()} method to invoke the remote
     * operation.
     */
    protected InitialLoad() {
      // A POST with null content sends no body. There are no HEAD overrides in this class because
      // the library accepts HEAD only for GET.
      super(Wordsearch.this, "POST", REST_PATH, null, Void.class);
    }

    @Override
    public InitialLoad setAlt(java.lang.String alt) {
      return (InitialLoad) super.setAlt(alt);
    }

    @Override
    public InitialLoad setFields(java.lang.String fields) {
      return (InitialLoad) super.setFields(fields);
    }

    @Override
    public InitialLoad setKey(java.lang.String key) {
      return (InitialLoad) super.setKey(key);
    }

    @Override
    public InitialLoad setOauthToken(java.lang.String oauthToken) {
      return (InitialLoad) super.setOauthToken(oauthToken);
    }

    @Override
    public InitialLoad setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (InitialLoad) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public InitialLoad setQuotaUser(java.lang.String quotaUser) {
      return (InitialLoad) super.setQuotaUser(quotaUser);
    }

    @Override
    public InitialLoad setUserIp(java.lang.String userIp) {
      return (InitialLoad) super.setUserIp(userIp);
    }

    @Override
    public InitialLoad set(String parameterName, Object value) {
      return (InitialLoad) super.set(parameterName, value);
    }
  }

  /**
   * An accessor for creating requests from the InsertPack collection.
   *
   * <p>The typical use is:</p>
   * <pre>
   *   {@code Wordsearch wordsearch = new Wordsearch(...);}
   *   {@code Wordsearch.InsertPack insert_pack = wordsearch.insertPack(parameters ...)}
   * </pre>
   *
   * @param order
   * @param id
   * @param requiresPackId
   * @param name
   * @return the request
   */
  public InsertPack insertPack(java.lang.Integer order, java.lang.Long id, java.lang.Long requiresPackId, java.lang.String name) throws java.io.IOException {
    InsertPack result = new InsertPack(order, id, requiresPackId, name);
    initialize(result);
    return result;
  }

  /**
   * Every value goes out as a parameter, because the request is built with null content rather
   * than a JSON body.
   */
  public class InsertPack extends WordsearchRequest<Void> {

    private static final String REST_PATH = "insert_pack";

    /**
     * Create a request for the method "insert_pack".
     *
     * This request holds the parameters needed by the wordsearch server. After setting any
     * optional parameters, call the {@link InsertPack#execute()} method to invoke the remote
     * operation.
     *
     * @param order
     * @param id
     * @param requiresPackId
     * @param name
     */
    protected InsertPack(java.lang.Integer order, java.lang.Long id, java.lang.Long requiresPackId, java.lang.String name) {
      // With null content the POST has no body; order, id, requiresPackId and name travel as
      // parameters named after the fields.
      super(Wordsearch.this, "POST", REST_PATH, null, Void.class);
      // The checks run in parameter order, so the first null argument decides the message. An
      // empty name passes, since only null is rejected.
      this.order = com.google.api.client.util.Preconditions.checkNotNull(order, "Required parameter order must be specified.");
      this.id = com.google.api.client.util.Preconditions.checkNotNull(id, "Required parameter id must be specified.");
      // This value must be non-null even where a pack depends on no other pack; no value here
      // stands for "none".
      this.requiresPackId = com.google.api.client.util.Preconditions.checkNotNull(requiresPackId, "Required parameter requiresPackId must be specified.");
      this.name = com.google.api.client.util.Preconditions.checkNotNull(name, "Required parameter name must be specified.");
    }

    @Override
    public InsertPack setAlt(java.lang.String alt) {
      return (InsertPack) super.setAlt(alt);
    }

    @Override
    public InsertPack setFields(java.lang.String fields) {
      return (InsertPack) super.setFields(fields);
    }

    @Override
    public InsertPack setKey(java.lang.String key) {
      return (InsertPack) super.setKey(key);
    }

    @Override
    public InsertPack setOauthToken(java.lang.String oauthToken) {
      return (InsertPack) super.setOauthToken(oauthToken);
    }

    @Override
    public InsertPack setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (InsertPack) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public InsertPack setQuotaUser(java.lang.String quotaUser) {
      return (InsertPack) super.setQuotaUser(quotaUser);
    }

    @Override
    public InsertPack setUserIp(java.lang.String userIp) {
      return (InsertPack) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.Integer order;

    public java.lang.Integer getOrder() {
      return order;
    }

    public InsertPack setOrder(java.lang.Integer order) {
      this.order = order;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.Long id;

    public java.lang.Long getId() {
      return id;
    }

    public InsertPack setId(java.lang.Long id) {
      this.id = id;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.Long requiresPackId;

    public java.lang.Long getRequiresPackId() {
      return requiresPackId;
    }

    public InsertPack setRequiresPackId(java.lang.Long requiresPackId) {
      this.requiresPackId = requiresPackId;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.String name;

    public java.lang.String getName() {
      return name;
    }

    public InsertPack setName(java.lang.String name) {
      this.name = name;
      return this;
    }

    @Override
    public InsertPack set(String parameterName, Object value) {
      return (InsertPack) super.set(parameterName, value);
    }
  }

  /**
   * An accessor for creating requests from the InsertWordlist collection.
   *
   * <p>The typical use is:</p>
   * <pre>
   *   {@code Wordsearch wordsearch = new Wordsearch(...);}
   *   {@code Wordsearch.InsertWordlist insert_wordlist = wordsearch.insertWordlist(parameters ...)}
   * </pre>
   *
   * @param title
   * @param packId
   * @param numbers
   * @param words
   * @param message
   * @param id
   * @return the request
   */
  public InsertWordlist insertWordlist(java.lang.String title, java.lang.Long packId, java.lang.Boolean numbers, java.lang.String words, java.lang.String message, java.lang.Long id) throws java.io.IOException {
    InsertWordlist result = new InsertWordlist(title, packId, numbers, words, message, id);
    initialize(result);
    return result;
  }

  /**
   * As with InsertPack, all six values go out as parameters and there is no body, so long words or
   * message strings make the request URL longer.
   */
  public class InsertWordlist extends WordsearchRequest<Void> {

    private static final String REST_PATH = "insert_wordlist";

    /**
     * Create a request for the method "insert_wordlist".
     *
     * This request holds the parameters needed by the wordsearch server. After setting any
     * optional parameters, call the {@link InsertWordlist#execute()} method to invoke the remote
     * operation.
     *
     * @param title
     * @param packId
     * @param numbers
     * @param words
     * @param message
     * @param id
     */
    protected InsertWordlist(java.lang.String title, java.lang.Long packId, java.lang.Boolean numbers, java.lang.String words, java.lang.String message, java.lang.Long id) {
      // A POST with null content; all six fields below are sent as parameters.
      super(Wordsearch.this, "POST", REST_PATH, null, Void.class);
      this.title = com.google.api.client.util.Preconditions.checkNotNull(title, "Required parameter title must be specified.");
      this.packId = com.google.api.client.util.Preconditions.checkNotNull(packId, "Required parameter packId must be specified.");
      // numbers is a Boolean object, so false is accepted but null is not.
      this.numbers = com.google.api.client.util.Preconditions.checkNotNull(numbers, "Required parameter numbers must be specified.");
      // An empty words string passes, because only null is rejected.
      this.words = com.google.api.client.util.Preconditions.checkNotNull(words, "Required parameter words must be specified.");
      // message must be non-null; an empty string is accepted.
      this.message = com.google.api.client.util.Preconditions.checkNotNull(message, "Required parameter message must be specified.");
      this.id = com.google.api.client.util.Preconditions.checkNotNull(id, "Required parameter id must be specified.");
    }

    @Override
    public InsertWordlist setAlt(java.lang.String alt) {
      return (InsertWordlist) super.setAlt(alt);
    }

    @Override
    public InsertWordlist setFields(java.lang.String fields) {
      return (InsertWordlist) super.setFields(fields);
    }

    @Override
    public InsertWordlist setKey(java.lang.String key) {
      return (InsertWordlist) super.setKey(key);
    }

    @Override
    public InsertWordlist setOauthToken(java.lang.String oauthToken) {
      return (InsertWordlist) super.setOauthToken(oauthToken);
    }

    @Override
    public InsertWordlist setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (InsertWordlist) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public InsertWordlist setQuotaUser(java.lang.String quotaUser) {
      return (InsertWordlist) super.setQuotaUser(quotaUser);
    }

    @Override
    public InsertWordlist setUserIp(java.lang.String userIp) {
      return (InsertWordlist) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.String title;

    public java.lang.String getTitle() {
      return title;
    }

    public InsertWordlist setTitle(java.lang.String title) {
      this.title = title;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.Long packId;

    public java.lang.Long getPackId() {
      return packId;
    }

    public InsertWordlist setPackId(java.lang.Long packId) {
      this.packId = packId;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.Boolean numbers;

    public java.lang.Boolean getNumbers() {
      return numbers;
    }

    public InsertWordlist setNumbers(java.lang.Boolean numbers) {
      this.numbers = numbers;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.String words;

    public java.lang.String getWords() {
      return words;
    }

    public InsertWordlist setWords(java.lang.String words) {
      this.words = words;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.String message;

    public java.lang.String getMessage() {
      return message;
    }

    public InsertWordlist setMessage(java.lang.String message) {
      this.message = message;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.Long id;

    public java.lang.Long getId() {
      return id;
    }

    public InsertWordlist setId(java.lang.Long id) {
      this.id = id;
      return this;
    }

    @Override
    public InsertWordlist set(String parameterName, Object value) {
      return (InsertWordlist) super.set(parameterName, value);
    }
  }

  /**
   * Builder for {@link Wordsearch}.
   */
  public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

    /**
     * Returns an instance of a new builder.
     *
     * @param transport HTTP transport
     * @param jsonFactory JSON factory
     * @param httpRequestInitializer HTTP request initializer or {@code null} for none
     */
    public Builder(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
        com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
      // The last argument is the legacy data wrapper flag. With false, requests and responses are
      // plain JSON and are not wrapped in a "data" envelope.
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
    }

    /** Builds a new instance of {@link Wordsearch}. */
    @Override
    public Wordsearch build() {
      // This is the only place where the package-private constructor is called, so all instances
      // get their settings through a Builder.
      return new Wordsearch(this);
    }

    @Override
    public Builder setRootUrl(String rootUrl) {
      // This replaces the default root URL. The service path is still added after it unless
      // setServicePath changes it too.
      return (Builder) super.setRootUrl(rootUrl);
    }

    @Override
    public Builder setServicePath(String servicePath) {
      // This replaces the default "wordsearch/v1/" segment; request paths are resolved after it.
      return (Builder) super.setServicePath(servicePath);
    }

    @Override
    public Builder setHttpRequestInitializer(com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
      // null is allowed and means that no HTTP-level initializer runs.
      return (Builder) super.setHttpRequestInitializer(httpRequestInitializer);
    }

    @Override
    public Builder setApplicationName(String applicationName) {
      return (Builder) super.setApplicationName(applicationName);
    }

    /**
     * This only changes how the library checks parameter patterns; the required-argument checks in
     * this file are unaffected.
     */
    @Override
    public Builder setSuppressPatternChecks(boolean suppressPatternChecks) {
      return (Builder) super.setSuppressPatternChecks(suppressPatternChecks);
    }

    /**
     * The request constructors below call Preconditions.checkNotNull directly, so turning this
     * flag on does not let a required argument be null; those checks always run.
     */
    @Override
    public Builder setSuppressRequiredParameterChecks(boolean suppressRequiredParameterChecks) {
      return (Builder) super.setSuppressRequiredParameterChecks(suppressRequiredParameterChecks);
    }

    /**
     * As with the flag above, this does not skip the checkNotNull calls in the request
     * constructors.
     */
    @Override
    public Builder setSuppressAllChecks(boolean suppressAllChecks) {
      return (Builder) super.setSuppressAllChecks(suppressAllChecks);
    }

    /**
     * Set the {@link WordsearchRequestInitializer}.
     */
    public Builder setWordsearchRequestInitializer(
        WordsearchRequestInitializer wordsearchRequestInitializer) {
      // This fills the same single slot as setGoogleClientRequestInitializer, so whichever of the
      // two is called last replaces the other.
      return (Builder) super.setGoogleClientRequestInitializer(wordsearchRequestInitializer);
    }

    @Override
    public Builder setGoogleClientRequestInitializer(
        com.google.api.client.googleapis.services.GoogleClientRequestInitializer googleClientRequestInitializer) {
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }
  }
}
