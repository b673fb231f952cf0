// Compile-only stand-in for Realm's OsSchemaInfo.
package io.realm.internal;

public interface OsSchemaInfo {

    OsObjectSchemaInfo a(String className);

    OsObjectSchemaInfo getObjectSchemaInfo(String className);
}
