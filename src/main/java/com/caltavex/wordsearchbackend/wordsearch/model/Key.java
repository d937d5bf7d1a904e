package com.caltavex.wordsearchbackend.wordsearch.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for Key, the datastore key of a word list's pack.
 * 
 */
public final class Key extends GenericJson {

}
