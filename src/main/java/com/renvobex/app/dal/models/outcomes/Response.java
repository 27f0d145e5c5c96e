/*
 * Empty class with no fields or methods.
 */
package com.renvobex.app.dal.models.outcomes;

public class Response {
}
