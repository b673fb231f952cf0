/*
 * Holds a language code and its display name, set once in the constructor and only read
 * afterwards.
 */
package vn.dortalor.mapswipe.model;

/**
 * A language: its code and its name.
 */
public class LanguageEntity {
    private String code;
    private String name;

    public LanguageEntity(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
