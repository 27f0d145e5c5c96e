/*
 * Wraps one value of any type; get casts it back unchecked.
 */
package com.renvobex.app.dal.network;

public class Outcome {

    private Object oc;

    public Outcome() {
        
    }
    
    public<T> Outcome(T t) {
        this.oc = t;
    }

    public<T> T get() {
        return (T) oc;
    }
}
