package app.options;

import androidx.annotation.NonNull;

import app.options.c_2;
import app.options.d_2;
import j2.x_2;

/**
 * buildLoader receives the Options that configure the loader it returns.
 */
public interface OptionsLoader<T> extends d_2<x_2<T>> {
    c_2 buildLoader(@NonNull Options options);
}
