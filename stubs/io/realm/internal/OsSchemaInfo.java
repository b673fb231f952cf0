// Compile-only stand-in for Realm's OsSchemaInfo.
package io.realm.internal;

public interface OsSchemaInfo {

    OsObjectSchemaInfo getObjectSchemaInfo(String className);
}
