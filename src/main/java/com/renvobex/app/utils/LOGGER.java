/*
 * Logging entry points whose bodies are all empty, so every call does nothing.
 */
package com.renvobex.app.utils;

public class LOGGER {

    private LOGGER() {
    }

    public static void log(Object cls, String message) {
    }

    public static void log(Object cls, Exception e) {
    }

    public static void log(String message){
    }
}
