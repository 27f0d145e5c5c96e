package com.renvobex.app.dal.models.outcomes;

/**
 * Entry of the data-dictionary list (RequestDataDictionary). No field of it is read by the app.
 */
public class DataDictionary {
}
