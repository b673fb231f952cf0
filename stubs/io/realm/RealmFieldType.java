// Compile-only stand-in for Realm's RealmFieldType, with the types the generated proxies declare.
package io.realm;

public enum RealmFieldType {
    /**
     * Only five constants; the library's enum also has types such as DATE, BINARY, OBJECT and
     * LIST.
     */
    INTEGER, STRING, FLOAT, DOUBLE, BOOLEAN
}
