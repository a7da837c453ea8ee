// Stand-in for Glassbox's (com.clarisite.mobile) Action callback type, as the app calls it.
package com.clarisite.mobile.utils;

public interface Action<T, R> {
    R apply(T value);
}
