package com.zenvetec.tara365matka.api;

/**
 * The app's server API. The adapters only hold a field of this type and call nothing on it.
 */
public interface api {
}
